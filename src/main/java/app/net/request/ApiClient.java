/*
 * Posts API requests through xUtils and routes each reply to a ResponseListener via
 * RequestCallback, or via TokenRefreshCallback when a token must be fetched first. send checks
 * connectivity, may show one shared progress dialog, and chooses between the token path and the
 * normal post. Both callbacks dismiss and clear progressDialog when they finish. Subclasses supply
 * the TokenHandler decisions: whether a token is needed, and what to do when a fetch succeeds or
 * fails.
 */
package app.net.request;

import android.app.ProgressDialog;
import android.content.Context;

import com.soltebex.szgjyydj.R;
import app.util.CryptoUtil;
import app.util.JsonUtils;
import app.util.NetworkUtil;
import app.util.ToastUtil;

import org.xutils.http.RequestParams;
import org.xutils.x;

public abstract class ApiClient implements TokenHandler {

    static final String TAG = "c";

    boolean showLog = false;

    /**
     * A reply errcode equal to either value makes RequestCallback fetch a token and resend,
     * instead of reporting to the listener.
     */
    int tokenInvalidCode = 20002;
    int tokenExpiredCode = 20004;

    private String bodyParamName = "json";

    ProgressDialog progressDialog;

    /**
     * Posts the request's preset body to its token URL. TokenRefreshCallback then passes on the
     * token and calls send again with the same listener.
     */
    final void postWithToken(Context context, ApiRequest request, final ResponseListener listener) {

        RequestParams params = new RequestParams(request.getTokenUrl());
        params.setConnectTimeout(10 * 1000);
        params.addBodyParameter(bodyParamName, request.getBody());
        x.http().post(params, new TokenRefreshCallback(this, context, request, listener));

    }

    public void send(Context context, ApiRequest request, final ResponseListener listener) {

        RequestParams params = new RequestParams(request.getUrl());
        params.setConnectTimeout(10 * 1000);

        // With no network the call ends here: no dialog is shown, nothing is posted, and the
        // listener never hears back.
        if (!NetworkUtil.isAvailable(context)) {
            ToastUtil.show(context, R.string.connection_err);
            return;
        }

        // 加载动画
        if (progressDialog == null && request.isShowDialog()) {
            progressDialog = ProgressDialog.show(context, null, "加载中...", false, true);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        if (request.hasToken()) {
            request.prepare();
            if (needsToken()) {
                postWithToken(context, request, listener);
                return;
            }
        }

        // Requests built with useToken true get no body parameter from their params. Otherwise the
        // params map goes out as JSON under bodyParamName, encrypted when isEncrypt() holds.
        if (!request.isUseToken()) {
            if (request.isEncrypt()) {
                params.addBodyParameter(bodyParamName, CryptoUtil.encrypt(JsonUtils.toJson(request.getParams())));
            } else {
                params.addBodyParameter(bodyParamName, JsonUtils.toJson(request.getParams()));
            }

        }

        x.http().post(params, new RequestCallback(this, request, context, listener));
    }


    public interface ResponseListener {
        public void onSuccess(ApiResponse response);

        public void onFailure(ApiResponse response);
    }

}
