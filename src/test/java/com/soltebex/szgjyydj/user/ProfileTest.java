/*
 * Opens the profile as an ordinary member after first building the personal centre. One test
 * checks the masked ID and phone numbers and the avatar zoom popup. Another walks the edit and
 * submit toggle on the title bar's right-hand text, the phone format check and the save, after
 * which the number is masked again and stored in UserSession. The third takes the avatar path:
 * permissions and a photo popup in edit mode, a file returned through the camera callback, and
 * crop results fed back. A successful upload stores a new avatar address, and a cancelled crop or
 * a missing file each gives its own toast.
 */
package com.soltebex.szgjyydj.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.user.activity.PersonalActivity;
import com.soltebex.szgjyydj.user.activity.PersonalInfoActivity;
import com.soltebex.szgjyydj.user.util.PermissionsActivity;
import com.yanzhenjie.album.app.camera.CameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3, 4 and 5: the profile, editing the phone and changing the avatar. */
public class ProfileTest extends AppTest {

    /**
     * Set by openProfile, so the centre activity stays referenced for the whole test.
     */
    private PersonalActivity centre;

    /**
     * Login comes first because the centre, as PersonalTest shows, finishes at once when no user
     * is stored.
     */
    private PersonalInfoActivity openProfile() {
        login(MEMBER, PASSWORD);
        centre = PersonalTest.openCentre();
        return Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the latest popup from the application's shadow, so it finds popups shown by either
     * activity.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void profileShowsMaskedNumbersAndZoomsTheAvatar() {
        PersonalInfoActivity activity = openProfile();
        assertEquals("张伟", activity.titleView.getText().toString());
        assertEquals("男", text(activity, R.id.tv_perInf_sex));
        assertEquals("第一党支部", text(activity, R.id.tv_perInf_departments));
        // Masking keeps the first 3 and last 4 characters: the 18-character ID shows 3 + 11 stars
        // + 4, and the 11-digit phone shows 3 + 4 stars + 4.
        assertEquals("440***********001X", text(activity, R.id.et_perInf_cardNum));
        assertEquals("138****1001", text(activity, R.id.et_perInf_phone));
        assertFalse(activity.findViewById(R.id.et_perInf_phone).isFocusable());
        activity.findViewById(R.id.img_perInf_avatar).performClick();
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        assertTrue(popup.getContentView().findViewById(R.id.im_big_avatar) != null);
    }

    @Test
    public void phoneEditChecksInputThenSavesAndMasks() {
        PersonalInfoActivity activity = openProfile();
        EditText phone = activity.findViewById(R.id.et_perInf_phone);
        // The first press enters edit mode and empties the field. A second press with the field
        // still empty goes back to edit, and the third enters edit mode again for the real input.
        activity.rightTextView.performClick();
        assertEquals("提交", activity.rightTextView.getText().toString());
        assertEquals("", phone.getText().toString());
        activity.rightTextView.performClick();
        assertEquals("编辑", activity.rightTextView.getText().toString());
        activity.rightTextView.performClick();
        // Having eleven digits is not enough: this number is rejected, while 13912345678 below is
        // accepted.
        phone.setText("23800001001");
        activity.rightTextView.performClick();
        assertEquals("手机号码格式不正确！", lastToast());
        phone.setText("13912345678");
        activity.rightTextView.performClick();
        waitUntil(() -> "资料更新成功".equals(lastToast()));
        assertEquals("139****5678", phone.getText().toString());
        assertEquals("编辑", activity.rightTextView.getText().toString());
        assertEquals("13912345678", UserSession.getPhone(activity));
    }

    @Test
    public void avatarIsShotCroppedUploadedAndStored() throws Exception {
        PersonalInfoActivity activity = openProfile();
        // Edit mode is entered first; in it, an avatar tap starts PermissionsActivity for a result
        // and shows a popup with a take-photo entry.
        activity.rightTextView.performClick();
        activity.findViewById(R.id.img_perInf_avatar).performClick();
        assertEquals(PermissionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        latestPopup().getContentView().findViewById(R.id.take_photo).performClick();
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        // A four-byte file is written so that a real path exists to hand to the camera callback.
        Files.write(shot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The camera hands its picture back through the callback it was given.
        CameraActivity.sResult.onAction(shot.getPath());
        // The crop screen is started for a result after the camera callback, and the same intent
        // is reused to deliver each result below.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> cropped = new ArrayList<>();
        cropped.add(shot.getPath());
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", cropped));
        waitUntil(() -> "头像修改成功".equals(lastToast()));
        // After the upload the stored user's avatar points into the upload server's path.
        assertTrue(UserSession.getUser(activity).getAvatar().startsWith("http://cloud.service.example/pu/upload/"));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_CANCELED, null);
        assertEquals("取消", lastToast());
        // a picture that can't be sent says so
        cropped.set(0, new File(shot.getParent(), "gone.png").getPath());
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", cropped));
        waitUntil(() -> "头像修改失败，请重试".equals(lastToast()));
    }
}
