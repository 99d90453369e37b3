/*
 * Handles the password-change reply: success shows a toast and closes ModifyPwdActivity. Failure
 * shows the server message and re-enables the title bar's right text view, so the form can be sent
 * again.
 */
package com.soltebex.szgjyydj.user.activity;

import android.widget.Toast;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

class ModifyPwdCallback implements ApiClient.ResponseListener {
	final ModifyPwdActivity activity;

	ModifyPwdCallback(ModifyPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ApiResponse response) {
		ToastUtil.show(activity, "密码修改成功！");
		activity.finish();
	}

	@Override
	public void onFailure(ApiResponse response) {
		Toast.makeText(activity, response.getErrMsg(), Toast.LENGTH_SHORT).show();
		activity.rightTextView.setEnabled(true);
	}
}
