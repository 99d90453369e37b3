/*
 * Toggles the login password field between shown and masked whenever the checkbox changes.
 */
package com.soltebex.szgjyydj.main.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity loginActivity;

    PasswordVisibilityListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked swaps in a transformation that displays the characters; unchecked restores the
        // usual dot masking.
        if (isChecked) {
            loginActivity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            loginActivity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
