/*
 * Handles the reply to a normal ApiClient post. It decrypts the reply when the request asks, wraps
 * it in ApiResponse, and then triggers a token fetch or passes the response to the listener's
 * onSuccess or onFailure. Transport errors become a failure response built from the exception's
 * text. It reads the client's showLog flag, token codes and progressDialog directly, and clears
 * the dialog once the call finishes.
 */
package app.net.request;

import android.content.Context;
import android.util.Log;

import app.util.CryptoUtil;
import app.util.JsonUtils;

import org.xutils.common.Callback;

class RequestCallback implements Callback.CommonCallback<String> {
    final ApiClient client;
    final ApiRequest request;
    final Context context;
    final ApiClient.ResponseListener listener;

    RequestCallback(ApiClient client, ApiRequest request, Context context, ApiClient.ResponseListener listener) {
        this.client = client;
        this.request = request;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void onSuccess(String result) {
        // decryptReply has no setter and starts true, so unless isDecryptReply() is overridden,
        // every response is decrypted.
        if (this.request.isDecryptReply()) {
            result = CryptoUtil.decrypt(result);
        }

        final ApiResponse response = new ApiResponse(result);

        if (client.showLog) {
            Log.e(ApiClient.TAG, "-----------------------------------------------------------------------");
            Log.e(ApiClient.TAG, "url: " + this.request.getUrl());
            Log.e(ApiClient.TAG, "params: " + JsonUtils.toJson(this.request.getParams()));
            Log.e(ApiClient.TAG, "success: " + result);
            Log.e(ApiClient.TAG, "-----------------------------------------------------------------------");
        }

        // these codes make the client fetch a token first and then resend the request
        if (response.getErrCode() == this.client.tokenInvalidCode || response.getErrCode() == this.client.tokenExpiredCode) {
            // The listener is passed on, so it hears only the result of the resent request, not
            // this reply.
            this.client.postWithToken(this.context, this.request, this.listener);
        } else if (response.isSuccess()) {
            this.listener.onSuccess(response);
        } else {
            // Any other code ends up here, including -999 for an unparseable reply.
            this.listener.onFailure(response);
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        if (this.client.showLog) {
            Log.e(ApiClient.TAG, "-----------------------------------------------------------------------");
            Log.e(ApiClient.TAG, "url: " + this.request.getUrl());
            Log.e(ApiClient.TAG, "params: " + JsonUtils.toJson(this.request.getParams()));
            Log.e(ApiClient.TAG, "error: " + ex.getMessage());
            Log.e(ApiClient.TAG, "-----------------------------------------------------------------------");
        }
        // an exception thrown by the listener itself (isOnCallback) is no failed request
        if (!isOnCallback) {
            // String.valueOf(ex) is not JSON, so this response holds an empty json object. Its
            // errcode is -999, its errmsg is null and its raw text is the exception text.
            this.listener.onFailure(new ApiResponse(String.valueOf(ex)));
        }
    }

    /**
     * Cancellation calls neither listener method.
     */
    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    /**
     * xUtils runs this after onSuccess or onError, so the dialog stays up until the listener has
     * been called.
     */
    @Override
    public void onFinished() {

        if (client.progressDialog != null) {
            client.progressDialog.dismiss();
            client.progressDialog = null;
        }

    }
}
