/*
 * Validates form input. Each method shows a toast for the first rule that fails and returns false,
 * or returns true when every rule passes. Rules run in a fixed order, so that order decides which
 * message the user sees when several fail. Identity numbers are checked by IdCardUtil.isValid.
 */
package com.soltebex.szgjyydj.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import app.util.ToastUtil;

import com.soltebex.szgjyydj.R;

import java.util.regex.Pattern;

public class InputValidator {

	/**
	 * <p>概述：验证身份证号码</p>
	 */
	public static boolean validateIdCard(final Context context,
										 final EditText editTextIdCard) {

		// Trimmed here, so surrounding spaces are ignored before the IdCardUtil check.
		String idCard = editTextIdCard.getText().toString().trim();
		if (TextUtils.isEmpty(idCard)) {
			ToastUtil.show(context, R.string.toast_input_ID_Card);
			return false;
		}

		if (!IdCardUtil.isValid(idCard)) {
			ToastUtil.show(context, R.string.toast_regex_id_card);
			return false;
		}
		
		return true;
	}
	
	/**
	 * <p>概述：验证密码更改</p>
	 */
	public static boolean validatePasswordChange(final Context context,
			 final EditText oldPwdEditText,
			 final EditText newPwdEditText,
			 final EditText confirmPwdEditText) {
		
		String oldPwd = oldPwdEditText.getText().toString().trim();
		String newPwd = newPwdEditText.getText().toString(); // 请勿 trim()，去除空格后密码可能合法
		String confirmPwd = confirmPwdEditText.getText().toString().trim();
		
		if (TextUtils.isEmpty(oldPwd)) {
			ToastUtil.show(context, R.string.toast_input_old_pwd);
			return false;
		}
		
		if (TextUtils.isEmpty(newPwd)) {
			ToastUtil.show(context, R.string.toast_input_new_pwd);
			return false;
		}
		
		// Because newPwd is not trimmed, any space, including a leading or trailing one, is
		// rejected here.
		if (newPwd.contains(" ")) {
			ToastUtil.show(context, R.string.toast_contain_blank);
			return false;
		}
		
		// The whole string must consist of characters outside the CJK range, so a single such
		// character fails.
		if (!Pattern.matches("[^\\u4e00-\\u9fa5]+", newPwd)) {
			ToastUtil.show(context, R.string.toast_contain_chinese);
			return false;
		}
		
		// Length is counted in chars, and 6 to 20 inclusive is allowed.
		if (newPwd.length() < 6 || newPwd.length() > 20) {
			ToastUtil.show(context, R.string.toast_length_pwd);
			return false;
		}
		
		// Rejects a new password equal to the trimmed old one.
		if (oldPwd.equals(newPwd)) {
			ToastUtil.show(context, R.string.toast_equal_pwd);
			return false;
		}
		
		if (TextUtils.isEmpty(confirmPwd)) {
			ToastUtil.show(context, R.string.toast_input_confirm_pwd);
			return false;
		}
		
		// The confirmation is trimmed, so trailing spaces typed there still match the space-free
		// new password.
		if (!newPwd.equals(confirmPwd)) {
			ToastUtil.show(context, R.string.toast_check_confirm_pwd);
			return false;
		}
		
		return true;
	}

	/**
	 * <p>概述：验证金额</p>
	 */
	public static boolean validateAmount(final Context context, final String amount) {
		if (TextUtils.isEmpty(amount)) {
			ToastUtil.show(context, "请输入缴费金额");
			return false;
		}

		// Pattern.matches must match the whole string, so one branch must cover all of it: 12,
		// 12.5, 0 and 0.05 pass, while 012 and 1.234 fail.
		final String pattern = "^[1-9]\\d*(\\.\\d{1,2})?|0(\\.\\d{1,2})?$";
		if (!Pattern.matches(pattern, amount)) {
			ToastUtil.show(context, "金额输入不正确");
			return false;
		}

		return true;
	}

	/**
	 * <p>概述：验证姓名</p>
	 */
	public static boolean validateName(final Context context, final EditText nameEdit) {

		String name = nameEdit.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			ToastUtil.show(context, R.string.toast_input_name);
			return false;
		}

		// Length is checked before the character rule, so a wrong-length name gets the length
		// message even if it also has non-CJK characters.
		if (name.length() < 2 || name.length() > 10) {
			ToastUtil.show(context, R.string.toast_length_name);
			return false;
		}

		// Every character must be in the CJK unified range, so names with spaces or Latin letters
		// fail.
		if (!Pattern.matches("[\u4e00-\u9fa5]{2,10}", name)) {
			ToastUtil.show(context, R.string.toast_regex_name);
			return false;
		}

		return true;
	}

}
