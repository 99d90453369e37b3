/*
 * Shows a payment QR code whose background and tip text depend on a page type, and loads the code
 * image from a URL with Glide. A long press on the image opens a save dialog when the URL is
 * non-empty. Confirming there checks write-storage permission through EasyPermissions, downloads
 * the URL with xUtils into the cache root, and on success adds the file to the media store and
 * broadcasts a scan. Permission results are forwarded to EasyPermissions, which calls saveTask
 * again through request code 100.
 */
package com.soltebex.szgjyydj.fee.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.util.CacheDirUtil;
import com.soltebex.szgjyydj.fee.popup.SaveConfirmDialog;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.common.util.MD5;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class QrCodeFragment extends Fragment {

    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.iv_code)
    ImageView mIvCode;

    /**
     * Replaced from the arguments in onActivityCreated and may become null there; every check on
     * it uses TextUtils.isEmpty, which treats null as empty.
     */
    private String codeUrl = "";
    private int pageType;

    public static QrCodeFragment newInstance(int type, String codeUrl) {
        QrCodeFragment fragment = new QrCodeFragment();
        Bundle b = new Bundle();
        b.putInt("page", type);
        b.putString("code_url", codeUrl);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fee_code, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing page argument defaults to 1. Type 0 reuses type 2's background with an empty
        // tip, and any other value keeps the layout's defaults.
        pageType = getArguments().getInt("page", 1);
        codeUrl = getArguments().getString("code_url");
        if (pageType == 1) {
            mLlBg.setBackgroundResource(R.drawable.fee_alipay_code);
            mTvTip.setText(getString(R.string.fee_pay_hint_alipay));
        } else if (pageType == 2) {
            mLlBg.setBackgroundResource(R.drawable.fee_icbc_code);
            mTvTip.setText(getString(R.string.fee_pay_hint_icbc));
        } else if (pageType == 3) {
            mLlBg.setBackgroundResource(R.drawable.fee_wechat_code);
            mTvTip.setText(getString(R.string.fee_pay_hint_wechat));
        } else if (pageType == 0) {
            mLlBg.setBackgroundResource(R.drawable.fee_icbc_code);
            mTvTip.setText("");
        }
        // With no URL, the hint is shown and no image load starts.
        if (TextUtils.isEmpty(codeUrl)) {
            mTvHint.setVisibility(View.VISIBLE);
        } else {
            mTvHint.setVisibility(View.GONE);
            Glide.with(this).load(codeUrl).placeholder(R.mipmap.ic_launcher).into(mIvCode);
        }
    }

    @OnClick(R.id.iv_code)
    public void onSaveClick() {
    }

    /**
     * Returns false, so the long press is not consumed and a click may follow, which reaches the
     * empty onSaveClick.
     */
    @OnLongClick(R.id.iv_code)
    public boolean onSaveLongClick() {
        if (!TextUtils.isEmpty(codeUrl)) {
            showSaveDialog();
        }
        return false;
    }

    private void showSaveDialog() {
        SaveConfirmDialog saveConfirmDialog = new SaveConfirmDialog(getActivity());
        saveConfirmDialog.setListener(new SaveConfirmDialog.SaveConfirmDialogListener() {
            @Override
            public void onSave(SaveConfirmDialog dialog) {
                saveTask();
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
        saveConfirmDialog.show(getActivity());
    }

    /**
     * Request code 100 must match the one passed to requestPermissions, so that EasyPermissions
     * calls this method again once the permission is granted.
     */
    @AfterPermissionGranted(100)
    final void saveTask() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            saveImage();
        } else {
            EasyPermissions.requestPermissions(this, "需要读写本地权限", 100, perms);
        }
    }

    /**
     * Does nothing when external storage is unavailable.
     */
    private void saveImage() {
        if (CacheDirUtil.isExternalStorageAvailable()) {
            if (TextUtils.isEmpty(codeUrl)) {
                ToastUtil.show(getActivity(), "保存失败, 图片地址有误");
                return;
            }
            // The file name defaults to the URL's MD5 and is replaced by a fixed name for types 1
            // to 3. A later save of the same type therefore writes to the same path, and type 0
            // reuses a path only for the same URL.
            String name = MD5.md5(codeUrl);
            if (pageType == 1) {
                name = "slyydj_alipay_code";
            } else if (pageType == 2) {
                name = "slyydj_icbc_code";
            } else if (pageType == 3) {
                name = "slyydj_wechat_code";
            }
            RequestParams downloadRequest = new RequestParams(codeUrl);
            downloadRequest.setSaveFilePath(CacheDirUtil.getRootPath() + name + ".jpg");
            x.http().get(downloadRequest, new Callback.CommonCallback<File>() {
                @Override
                public void onSuccess(File file) {
                    ToastUtil.show(getActivity(), "图片保存在 sdcard/slyydj/" + file.getName());
                    saveToGallery(file);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    /**
     * Inserts a copy into MediaStore and broadcasts a scan for the file. Any exception is printed
     * and swallowed, so a gallery failure does not undo the download.
     */
    final void saveToGallery(File file) {
        try {
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            getActivity().sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
