/*
 * Handles the reply to a token fetch posted by ApiClient.postWithToken. On errcode 0 it hands the
 * new token and the pending request to onTokenRefreshed, then resends the request via send with
 * the same listener. Any other errcode, an unparseable reply or a transport error goes to
 * onTokenFailed, and in those cases the listener is not called. Like RequestCallback, it clears
 * the client's progress dialog when done.
 */
package app.net.request;

import android.content.Context;
import android.util.Log;

import app.util.CryptoUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

class TokenRefreshCallback implements Callback.CommonCallback<String> {
    final ApiClient client;
    final Context context;
    final ApiRequest request;
    final ApiClient.ResponseListener listener;

    TokenRefreshCallback(ApiClient client, Context context, ApiRequest request, ApiClient.ResponseListener listener) {
        this.client = client;
        this.context = context;
        this.request = request;
        this.listener = listener;
    }


    @Override
    public void onSuccess(String result) {
        // Token replies are always decrypted, whatever isDecryptReply() returns.
        result = CryptoUtil.decrypt(result);

        if (client.showLog) {
            Log.e(ApiClient.TAG, "--------------------------------------");
            Log.d(ApiClient.TAG, "refresh token success: " + result);
            Log.e(ApiClient.TAG, "--------------------------------------");
        }

        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("errcode") == 0) {
                // onTokenRefreshed runs first, so any change it makes to the request or the stored
                // token is in place when send calls prepare and needsToken again.
                this.client.onTokenRefreshed(this.context, this.request, json.getString("token"));

                this.client.send(this.context, this.request, this.listener);
            } else {
                this.client.onTokenFailed(this.context);
            }
        } catch (JSONException e) {
            // A reply that is not JSON, or that lacks errcode or token, also lands here.
            this.client.onTokenFailed(this.context);
        }

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

        if (this.client.showLog) {
            Log.e(ApiClient.TAG, "--------------------------------------");
            Log.e(ApiClient.TAG, "refresh token error: " + ex.getMessage());
            Log.e(ApiClient.TAG, "--------------------------------------");
        }
        this.client.onTokenFailed(this.context);

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {
        if (client.progressDialog != null) {
            client.progressDialog.dismiss();
            client.progressDialog = null;
        }
    }
}
