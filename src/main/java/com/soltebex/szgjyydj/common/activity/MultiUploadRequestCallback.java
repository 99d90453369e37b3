/*
 * Handles the xUtils reply to BasePhotoActivity.uploadImages and dismisses its progress dialog in
 * onFinished, whatever the outcome.
 */
package com.soltebex.szgjyydj.common.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.util.JsonUtils;
import app.util.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

class MultiUploadRequestCallback implements Callback.CommonCallback<String> {
    final BasePhotoActivity activity;
    final BasePhotoActivity.MultiUploadCallback callback;
    final ProgressDialog dialog;

    MultiUploadRequestCallback(BasePhotoActivity activity, BasePhotoActivity.MultiUploadCallback callback, ProgressDialog dialog) {
        this.activity = activity;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {
        ToastUtil.show(activity, "");
    }

    @Override
    public void onError(Throwable e, boolean isOnCallback) {
        // Shows the no-network toast only when the message exactly matches this host lookup
        // failure text; every error still reaches callback.onFailure.
        if ("Unable to resolve host \"cloud.appserver.example\": No address associated with hostname".equals(e.getLocalizedMessage())) {
            Toast.makeText(activity, "网络未连接，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onFinished() {
        dialog.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        try {
            // An errcode of 0, or a missing errcode, which optInt reads as 0, means success: the
            // result field is parsed as a JSON array of strings. Any other code passes errmsg to
            // onFailure, and a body that isn't JSON passes the raw body.
            JSONObject json = new JSONObject(result);
            if (json.optInt("errcode") == 0) {
                List<String> list = JsonUtils.fromJson(json.optString("result"), new StringListTypeToken(this));
                callback.onSuccess(list);
            } else {
                callback.onFailure(json.optString("errmsg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(result);
        }
    }
}
