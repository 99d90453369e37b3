/*
 * Base for screens that pick, crop and upload photos. openGallery and openCamera start Album and
 * hand results to AlbumPickAction, CameraShotAction and PickCancelAction. cropImages opens Durban
 * with request code 101, and onActivityResult catches that code, scans the cropped files into the
 * media store and passes their paths to the subclass's onImagesSelected. Upload methods post files
 * with xUtils and report through UploadCallback or MultiUploadCallback. uploadAvatar sends an
 * avatar address to the user avatar endpoint.
 */
package com.soltebex.szgjyydj.common.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import app.net.request.ApiRequest;
import app.util.ToastUtil;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.util.CacheDirUtil;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.durban.Durban;
import com.yanzhenjie.mediascanner.MediaScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public abstract class BasePhotoActivity extends BaseActivity {
    /**
     * Primary color from resources, set in onCreate and used to tint the picker and cropper
     * toolbars and status bars.
     */
    private int themeColor;

    /**
     * 选择好图片之后do something
     */
    public abstract void onImagesSelected(ArrayList<String> paths);

    /**
     * 修改头像接口
     *
     * @param path     头像url地址
     * @param callback 返回回调
     */
    public void uploadAvatar(final String path, final BasePhotoActivity.AvatarCallback callback) {
        // Sent through TokenHandler; AvatarRequestCallback shows the result and calls
        // callback.onSuccess with this same path only on success.
        ApiRequest request = new TokenRefreshRequest("http://api.appserver.example:18088/v2/user/avatar");
        request.putParam("avatar", path);
        new TokenHandler().send(this, request, new AvatarRequestCallback(this, callback, path));
    }

    /**
     * 上传单张照片
     */
    protected void uploadImage(final String filename, final UploadCallback callback) {
        // Single-file upload as the form fields name, type and file. A non-cancelable progress
        // dialog stays up until UploadRequestCallback.onFinished dismisses it.
        File file = new File(filename);
        RequestParams params = new RequestParams("http://cloud.appserver.example/pu/upload.php");
        params.addBodyParameter("name", file.getName());
        params.addBodyParameter("type", "file");
        params.addBodyParameter("file", file);
        final ProgressDialog dialog = ProgressDialog.show(BasePhotoActivity.this, null, "加载中...", false, false);
        x.http().post(params, new UploadRequestCallback(this, callback, dialog));
    }

    public void uploadImages(final List<String> paths, final MultiUploadCallback callback) {
        final ProgressDialog dialog = ProgressDialog.show(this, null, "加载中...", false, false);
        RequestParams params = new RequestParams("http://cloud.appserver.example/pu/upload.php");
        // Null or empty paths are skipped, so passing "" and "/a.jpg" uploads one file. Every kept
        // file goes under the same repeated field name file[].
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i) != null && paths.get(i).length() > 0) {
                params.addBodyParameter("file[]", new File(paths.get(i)));
            }
        }
        params.setMultipart(true);
        // The act field marks a multi-file upload; MultiUploadRequestCallback parses the returned
        // list and dismisses the dialog.
        params.addBodyParameter("act", "multi");
        x.http().post(params, new MultiUploadRequestCallback(this, callback, dialog));
    }

    /**
     * 打开相册
     */
    public void openGallery() {
        // Single choice in a three-column grid with a camera entry; results and cancellation go to
        // the action classes.
        Album.image(this).singleChoice()
                .widget(Widget.newDarkBuilder(this)
                        .toolBarColor(themeColor)
                        .statusBarColor(themeColor)
                        .title("图库")
                        .build())
                .columnCount(3)
                .camera(true)
                .onResult(new AlbumPickAction(this))
                .onCancel(new PickCancelAction(this))
                .start();
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        Album.camera(this).image()
                .onResult(new CameraShotAction(this))
                .onCancel(new PickCancelAction(this))
                .start();
    }

    /**
     * 从相册或相机返回，进入裁剪
     */
    final void cropImages(ArrayList<String> paths) {
        // Crops to a 1:1 square of at most 500 by 500 pixels with scale gesture only and quality
        // 90, writing into the cache directory. Request code 101 is the one onActivityResult
        // handles.
        Durban.with(this)
                .title("图片裁剪")
                .toolBarColor(themeColor)
                .statusBarColor(themeColor)
                .inputImagePaths(paths)
                .outputDirectory(CacheDirUtil.getCachePath())
                .aspectRatio(1f, 1f)
                .maxWidthHeight(500, 500)
                .gesture(Durban.GESTURE_SCALE)
                .compressQuality(90)
                .requestCode(101)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> pathList;
        // Only request code 101 is handled, and within it only RESULT_OK and RESULT_CANCELED;
        // every other code or result does nothing here.
        switch (requestCode) {
            //裁剪结果返回
            case 101: {
                if (resultCode == RESULT_OK) {
                    pathList = Durban.parseResult(data);
                    // The cropped files are scanned before onImagesSelected so they appear in the
                    // media store.
                    new MediaScanner(this)
                            .scan(pathList);
                    onImagesSelected(pathList);
                } else if (resultCode == RESULT_CANCELED) {
                    ToastUtil.show(this, "取消");
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, which already runs initContentView; a picker opened from
        // initContentView would still see color 0.
        themeColor = ContextCompat.getColor(BasePhotoActivity.this, R.color.colorPrimary);
    }

    public interface UploadCallback {
        void onSuccess(String result);

        void onFailure(String result);
    }

    public interface MultiUploadCallback {
        void onSuccess(List<String> result);

        void onFailure(String result);
    }

    /**
     * Has only a success method; failures reach the user through the toast alone.
     */
    public interface AvatarCallback {
        void onSuccess(String path);
    }

}
