/*
 * Displays and edits the signed-in user's profile: name, gender, masked ID card number, masked
 * phone, party name and avatar. A title-bar toggle switches the phone field between a read-only
 * masked value and an empty input. Submitting validates the number and sends it with the session
 * token. Tapping the avatar opens one of two popups: in edit mode a camera/album chooser (selected
 * images are uploaded), otherwise a square preview. Listener classes in this package read and
 * write the package-private fields, and a static RefreshListener lets another screen be told to
 * reload.
 */
package com.soltebex.szgjyydj.user.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.util.ImageDisplayUtil;
import com.soltebex.szgjyydj.common.activity.BasePhotoActivity;
import com.soltebex.szgjyydj.update.UserSession;
import com.soltebex.szgjyydj.user.model.User;
import com.soltebex.szgjyydj.user.util.PermissionsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

import app.util.TextStyler;
import app.util.ToastUtil;

public class PersonalInfoActivity extends BasePhotoActivity implements View.OnClickListener {
    ImageView avatarView;
    private TextView sexView;
    private TextView departmentView;
    EditText cardNumView;
    EditText phoneEdit;
    ImageView bigAvatarView;
    PopupWindow headPopup;
    PopupWindow avatarPopup;

    /**
     * Static, so it outlives this instance and holds only the last listener passed to setListener.
     */
    public static RefreshListener listener;

    public static void setListener(RefreshListener listener) {
        PersonalInfoActivity.listener = listener;
    }

    User user;
    InputMethodManager inputMethodManager;
    /**
     * True while the phone field is editable. AvatarClickListener reads it to pick which popup to
     * open.
     */
    boolean editing = false;
    /**
     * Holds the masked phone number from loadUserInfo. toggleEdit restores it when edit mode is
     * left.
     */
    String phone = "";
    /**
     * Set on entering edit mode. PhoneFocusListener empties the field on the next focus and then
     * resets this flag, so later focus changes keep the typed text.
     */
    boolean phoneNeedsClear = true;
    private Bitmap bitmap = null;
    private File cacheFile = null;
    private String avatarPath = "";

    private void initAvatarPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.popupwindow_avatar, null);
        bigAvatarView = (ImageView) popupView.findViewById(R.id.im_big_avatar);
        // Reads user, so loadUserInfo must run before this method.
        ImageDisplayUtil.displayImage(bigAvatarView, user.getAvatar());

        WindowManager manager = getWindowManager();
        // Width and height are both the display width, which makes the preview a square.
        avatarPopup = new PopupWindow(popupView, manager.getDefaultDisplay().getWidth(), manager.getDefaultDisplay().getWidth(), true);
        // Setting a background drawable lets the popup be dismissed by touching outside it.
        avatarPopup.setBackgroundDrawable(new BitmapDrawable());
        avatarPopup.setAnimationStyle(R.style.AnimHead);
        popupView.setOnTouchListener(new PersonalInfoAvatarPopupTouchListener(this));
        avatarPopup.setOnDismissListener(new PersonalInfoAvatarPopupDismissListener(this));
    }

    final void toggleEdit() {
        // The editing flag is flipped only at the end, so both branches test the state from before
        // the toggle. Leaving edit mode shows the masked phone again, not the text that was typed.
        if (!editing) {
            phoneNeedsClear = true;
            rightTextView.setText("提交");
            phoneEdit.setFocusable(true);
            phoneEdit.setFocusableInTouchMode(true);
            phoneEdit.setText("");
            phoneEdit.setHint("请输入手机号码");
            phoneEdit.setTextColor(getResources().getColor(R.color.TextColor1));
        } else {
            rightTextView.setText("编辑");
            phoneEdit.setFocusable(false);
            phoneEdit.setFocusableInTouchMode(false);
            phoneEdit.setHint("");
            phoneEdit.setText(phone);
            phoneEdit.setTextColor(getResources().getColor(R.color.TextColor3));
        }
        editing = !editing;
    }

    /**
     * <p><b>提交电话</b></p>
     **/
    final void savePhone() {
        // Compares the trimmed input with the full stored phone. Entering edit mode empties the
        // field, so an empty or identical number just leaves edit mode without sending a request.
        boolean unchanged = phoneEdit.getText().toString().trim().equals(user.getPhone());
        if (unchanged || phoneEdit.getText().length() == 0) {
            toggleEdit();
        } else if (!Pattern.matches("^1\\d{10}$", phoneEdit.getText().toString().trim())) {
            ToastUtil.show(this, "手机号码格式不正确！");
        } else {
            TokenRefreshRequest request = new TokenRefreshRequest("http://api.server.example:18088/v2/user/modify");
            request.putParam("token", UserSession.getToken(this));
            request.putParam("phone", phoneEdit.getText().toString().trim());
            // ProfileSaveCallback receives the response. On this path, edit mode is not left here.
            new TokenHandler().send(this, request, new ProfileSaveCallback(this));
        }
    }

    private void initHeadPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.popupwindow_head, null);
        TextView cameraTextview = (TextView) popupView.findViewById(R.id.take_photo);
        TextView photoTextview = (TextView) popupView.findViewById(R.id.choose_album);
        TextView cancelTextview = (TextView) popupView.findViewById(R.id.cancel);
        cameraTextview.setOnClickListener(this);
        photoTextview.setOnClickListener(this);
        cancelTextview.setOnClickListener(this);

        // Full width, height wrapping the three options, and focusable so it takes touch input
        // while shown.
        headPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        headPopup.setBackgroundDrawable(new BitmapDrawable());
        headPopup.setAnimationStyle(R.style.AnimBottom);
        popupView.setOnTouchListener(new PersonalInfoHeadPopupTouchListener(this));
        headPopup.setOnDismissListener(new PersonalInfoHeadPopupDismissListener(this));
    }

    private void bindViews() {
        avatarView = (ImageView) findViewById(R.id.img_perInf_avatar);
        sexView = (TextView) findViewById(R.id.tv_perInf_sex);
        departmentView = (TextView) findViewById(R.id.tv_perInf_departments);
        cardNumView = (EditText) findViewById(R.id.et_perInf_cardNum);
        phoneEdit = (EditText) findViewById(R.id.et_perInf_phone);
    }

    private void bindListeners() {
        rightTextView.setOnClickListener(new PersonalEditClickListener(this));
        leftTextView.setOnClickListener(new PersonalResetClickListener(this));
        avatarView.setOnClickListener(new AvatarClickListener(this));
        phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
    }

    private void loadUserInfo() {
        user = UserSession.getUser(this);
        titleView.setText(user.getName());
        // A gender of "0" shows 女, any other non-empty value shows 男, and null or empty shows
        // nothing.
        sexView.setText(user.getGender() != null && !user.getGender().isEmpty()
                ? "0".equals(user.getGender()) ? "女" : "男" : "");
        String cardNumber = user.getCard_number();
        if (cardNumber != null) {
            // Keeps the first 3 and last 4 characters. An 18-character number becomes 3 + 11 stars
            // + 4 = 18; a 15-character number becomes 3 + 8 stars + 4 = 15. Any other length
            // leaves the field untouched.
            if (cardNumber.length() == 15 || cardNumber.length() == 18) {
                String str = cardNumber.length() == 15 ? "********" : "***********";
                String card = cardNumber.substring(0, 3) + str
                        + cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
                cardNumView.setText(card);
            }
        }
        phone = user.getPhone();
        // An 11-character phone keeps 3 leading and 4 trailing digits. For example, 12345678901
        // shows as 123****8901. Other lengths are shown unchanged.
        if (phone != null && phone.length() == 11) {
            phone = phone.substring(0, 3) + "****"
                    + phone.substring(phone.length() - 4, phone.length());
        }
        phoneEdit.setText(phone);
        departmentView.setText(UserSession.getPartyName(this));
        ImageDisplayUtil.displayImage(avatarView, user.getAvatar());
        // Both fields start read-only. Only the phone field is made editable again, by toggleEdit.
        cardNumView.setFocusable(false);
        cardNumView.setFocusableInTouchMode(false);
        phoneEdit.setFocusable(false);
        phoneEdit.setFocusableInTouchMode(false);
    }

    private String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};//定义自己要申请的权限;

    final void requestPermissions() {
        // Runtime permissions exist only from API 23, so the request is made only there. Request
        // code 50 is passed to PermissionsActivity.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionsActivity.start(this, 50, permissions);
        }
    }

    @Override
    public int getPageId() {
        return R.layout.activity_personal_info;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        // Sets the alpha of this activity's window, where 1.0 is fully opaque. Callers pass 0.7 or
        // 0.1 before showing a popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 清除缓存目录
     */
    public void clearCache(File cacheFile) {
        // Deletes the direct children of TextStyler.cacheDir, then the directory itself. Each path
        // is logged, and any exception is printed and swallowed.
        File file = TextStyler.cacheDir;
        Log.e("file", file.getPath());
        try {
            if (file.exists()) {
                if (file.isFile()) {
                    file.delete();
                }
                // 如果它是一个目录
                else if (file.isDirectory()) {
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        Log.e("media", files[i].getPath());
                        files[i].delete();
                    }
                }
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onImagesSelected(ArrayList<String> list) {
        // Uploads only the first selected image path, and PhotoPickCallback receives the result.
        uploadImage(list.get(0), new PhotoPickCallback(this));
    }

    @Override
    public void initContentView() {
        // bindViews must come before bindListeners and loadUserInfo, which both use the views.
        // loadUserInfo must come before initAvatarPopup, which reads user.
        titleView.setText("个人信息");
        rightTextView.setText("编辑");
        rightTextView.setVisibility(View.VISIBLE);
        bindViews();
        bindListeners();
        loadUserInfo();
        initHeadPopup();
        initAvatarPopup();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        cacheFile = TextStyler.getCacheFile(this);
    }

    @Override
    public void onClick(View v) {
        // Every option first dismisses the chooser popup. Camera and album are then opened through
        // methods inherited from BasePhotoActivity.
        switch (v.getId()) {
            case R.id.take_photo:
                headPopup.dismiss();
                openCamera();
                break;
            case R.id.choose_album:
                headPopup.dismiss();
                openGallery();
                break;
            case R.id.cancel:
                headPopup.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null && bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        // cacheFile is taken from TextStyler.getCacheFile in initContentView, so the cleanup runs
        // only when that file exists.
        if (cacheFile != null && cacheFile.exists()) {
            clearCache(cacheFile);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the avatar from the current user each time the screen resumes.
        ImageDisplayUtil.displayImage(avatarView, user.getAvatar());
    }

    /**
     * <p><b>监听器</b></p>
     **/
    public interface RefreshListener {
        void onRefresh(boolean success);
    }
}
