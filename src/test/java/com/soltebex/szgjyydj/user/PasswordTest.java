/*
 * Walks the change-password form through its input checks, one table row per case holding the old,
 * new and repeated password and the toast expected. A valid submission is then confirmed in the
 * dialog, the activity finishes, and a fresh login with the new password is made. A second test
 * confirms with a wrong old password and expects the server's message, with the submit control
 * enabled again.
 */
package com.soltebex.szgjyydj.user;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.main.activity.LoginActivity;
import com.soltebex.szgjyydj.user.activity.ModifyPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.util.PrefUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 6: changing the password, with the code's input checks. */
public class PasswordTest extends AppTest {

    /**
     * Fills all three fields and presses the title bar's right-hand text, which acts as submit;
     * every call overwrites all three fields, so no case carries values into the next.
     */
    private static void submit(ModifyPwdActivity activity, String old, String fresh, String again) {
        ((EditText) activity.findViewById(R.id.cp_oldpass)).setText(old);
        ((EditText) activity.findViewById(R.id.cp_newpass)).setText(fresh);
        ((EditText) activity.findViewById(R.id.cp_renewpass)).setText(again);
        activity.rightTextView.performClick();
    }

    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认要修改密码?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void eachRuleHasItsToastThenTheNewPasswordLogsIn() {
        login(MEMBER, PASSWORD);
        ModifyPwdActivity activity = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        // Each case gets past every earlier check and stops at the next one. For example, 12345
        // has five characters, one short of the 6–20 range. 654321 with an empty repeat passes
        // length and sameness and stops only at the missing repeat.
        String[][] cases = {
                {"", "", "", "请输入原密码"},
                {PASSWORD, "", "", "请输入新密码"},
                {PASSWORD, "abc 123", "", "密码不能包含空格"},
                {PASSWORD, "密码123456", "", "密码不能包含中文"},
                {PASSWORD, "12345", "", "密码长度为6-20位"},
                {PASSWORD, PASSWORD, "", "新密码不能与原密码相同"},
                {PASSWORD, "654321", "", "请再次输入新密码"},
                {PASSWORD, "654321", "654320", "两次输入的新密码不一致"}};
        for (String[] c : cases) {
            submit(activity, c[0], c[1], c[2]);
            assertEquals(c[3], lastToast());
        }
        submit(activity, PASSWORD, "654321", "654321");
        confirm();
        waitUntil(activity::isFinishing);
        assertEquals("密码修改成功！", lastToast());
        // Removes the preference stored under LoginActivity's class name before logging in again,
        // this time with the new password.
        PrefUtils.remove(activity, LoginActivity.class.getName());
        login(MEMBER, "654321");
    }

    @Test
    public void wrongOldPasswordShowsServerMessageAndReenablesConfirm() {
        login(MEMBER, PASSWORD);
        ModifyPwdActivity activity = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        submit(activity, "000000", "654321", "654321");
        confirm();
        waitUntil(() -> "原密码错误".equals(lastToast()));
        assertTrue(activity.rightTextView.isEnabled());
    }
}
