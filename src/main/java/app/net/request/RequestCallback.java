package app.net.request;

import android.content.Context;
import android.util.Log;

import app.util.CryptoUtil;
import app.util.JsonUtils;

import org.xutils.common.Callback;

/**
 * Handles a normal response: decrypts it, routes the token errcodes to a token fetch, and
 * otherwise reports success or failure.
 */
class RequestCallback implements Callback.CommonCallback<String> {
    final ApiClient request;
    final ApiRequest params;
    final Context context;
    final ApiClient.ResponseListener listener;

    RequestCallback(ApiClient request, ApiRequest r, Context context, ApiClient.ResponseListener listener) {
        this.request = request;
        this.params = r;
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void onSuccess(String result) {
        // log has no setter and starts true, so unless isLog() is overridden, every response is
        // decrypted.
        if (this.params.isLog()) {
            result = CryptoUtil.decrypt(result);
        }

        final ApiResponse response = new ApiResponse(result);

        if (request.showLog) {
            Log.e(ApiClient.TAG, "-----------------------------------------------------------------------");
            Log.e(ApiClient.TAG, "url: " + this.params.getUrl());
            Log.e(ApiClient.TAG, "params: " + JsonUtils.toJson(this.params.getParams()));
            Log.e(ApiClient.TAG, "success: " + result);
            Log.e(ApiClient.TAG, "-----------------------------------------------------------------------");
        }

        // these codes make the client fetch a token first and then resend the request
        if (response.getErrCode() == this.request.successCode || response.getErrCode() == this.request.failCode) {
            // TokenRefreshCallback calls send again after onTokenRefreshed, so the same listener
            // gets the final result.
            this.request.postWithToken(this.context, this.params, this.listener);
        } else if (response.isSuccess()) {
            this.listener.onSuccess(response);
        } else {
            this.listener.onFailure(response);
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        if (this.request.showLog) {
            Log.e(ApiClient.TAG, "-----------------------------------------------------------------------");
            Log.e(ApiClient.TAG, "url: " + this.params.getUrl());
            Log.e(ApiClient.TAG, "params: " + JsonUtils.toJson(this.params.getParams()));
            Log.e(ApiClient.TAG, "error: " + ex.getMessage());
            Log.e(ApiClient.TAG, "-----------------------------------------------------------------------");
        }
        this.listener.onFailure(new ApiResponse(String.valueOf(ex)));
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {

        if (request.progressDialog != null) {
            request.progressDialog.dismiss();
            request.progressDialog = null;
        }

    }
}
