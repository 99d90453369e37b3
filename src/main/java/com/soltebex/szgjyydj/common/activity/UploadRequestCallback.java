/*
 * Handles the xUtils reply to BasePhotoActivity.uploadImage and dismisses its progress dialog in
 * onFinished for every outcome.
 */
package com.soltebex.szgjyydj.common.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

class UploadRequestCallback implements Callback.CommonCallback<String> {
    final BasePhotoActivity activity;
    final BasePhotoActivity.UploadCallback callback;
    final ProgressDialog dialog;

    UploadRequestCallback(BasePhotoActivity activity, BasePhotoActivity.UploadCallback callback, ProgressDialog dialog) {
        this.activity = activity;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {
        // Cancellation is only logged; the caller's callback gets neither success nor failure.
        Log.e("BasePhotoActivity", e.getMessage());
    }

    @Override
    public void onError(Throwable e, boolean isOnCallback) {
        Log.e("BasePhotoActivity", e.getMessage());
        // The no-network toast appears only for this exact host lookup message; the error text
        // still goes to callback.onFailure.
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
            // An errcode of 0, or none at all since optInt defaults to 0, passes the img field to
            // onSuccess, which is an empty string if absent. Other codes pass errmsg, and an
            // unparsable body passes the raw text.
            JSONObject json = new JSONObject(result);
            if (json.optInt("errcode") == 0) {
                callback.onSuccess(json.optString("img"));
            } else {
                callback.onFailure(json.optString("errmsg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFailure(result);
        }
    }
}
