/*
 * Screen for choosing a payment type and uploading a payment code image for it. onImagesSelected
 * stores the picked image paths and previews the first one. The drop-down menu sets payType.
 * Upload opens a confirmation dialog that leads to confirmUpload, which uploads the images through
 * the base photo activity. QrCodeUploadPhotoCallback then passes the first returned address to
 * uploadQrCode, which sends it with the user's party id and payType; the result appears as a
 * toast.
 */
package com.soltebex.szgjyydj.fee.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import app.net.request.ApiRequest;
import app.lib.core.util.DensityUtil;
import app.util.ToastUtil;
import popup.MenuItem;
import popup.PopupMenu;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BasePhotoActivity;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.update.UserSession;

import java.util.ArrayList;
import java.util.List;

public class QrCodeUploadActivity extends BasePhotoActivity {

    @BindView(R.id.ll_content_pick)
    LinearLayout mLlPickContent;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_pick_down)
    ImageView mIvPick;
    @BindView(R.id.iv_code)
    ImageView mIvCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    /**
     * Sent as the type parameter. It starts as "2" in initContentView and is changed by
     * QrCodeUploadMenuListener.
     */
    String payType;
    /**
     * Stays null until the first selection. Only the first path is previewed, and only the first
     * uploaded address is sent.
     */
    List<String> codes;

    @Override
    public int getPageId() {
        return R.layout.activity_code_upload;
    }

    @Override
    public void onImagesSelected(ArrayList<String> pics) {
        codes = pics;
        Glide.with(this).load(pics.get(0)).into(mIvCode);
    }

    @Override
    public void initContentView() {
        titleView.setText("上传收款码");
        // This default matches menu position 0: the same icon, label and "2" that
        // QrCodeUploadMenuListener sets.
        payType = "2";
        mIvIcon.setImageResource(R.drawable.ic_code_alipay_light);
        mTvName.setText("支付宝");
    }

    /**
     * One handler for four views, reached through the view binding's debouncing listeners, that
     * branches on the view id.
     */
    @OnClick({R.id.ll_content_pick, R.id.tv_code_mine, R.id.iv_code, R.id.tv_code_upload})
    public void onMyCodeClick(View view) {
        if (view.getId() == R.id.ll_content_pick) {
            showPayTypePicker();
        } else if (view.getId() == R.id.tv_code_upload) {
            // Upload is refused with a toast until at least one image has been selected.
            if (codes != null && codes.size() > 0) {
                showUploadDialog();
            } else {
                ToastUtil.show(this, "请选择收款码");
            }
        } else if (view.getId() == R.id.iv_code) {
            openGallery();
        } else if (view.getId() == R.id.tv_code_mine) {
            QrCodeListActivity.start(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hint text stays hidden on every resume once an image has been chosen.
        if (codes != null && codes.size() > 0) {
            mTvCode.setVisibility(View.GONE);
        }
    }

    /**
     * The confirm button continues to confirmUpload; the cancel button only closes the dialog.
     */
    private void showUploadDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("上传提示");
        builder.setMessage("请确认您上传的收款码与选择的支付方式是否相同");
        builder.setPositiveButton("确认并上传收款码", new QrCodeUploadConfirmListener(this));
        builder.setNegativeButton("取消", new QrCodeUploadCancelListener(this));
        builder.show();
    }

    private void showPayTypePicker() {
        PopupMenu popupMenu = new PopupMenu(this);
        List<MenuItem> types = new ArrayList<>();
        types.add(new MenuItem(R.drawable.ic_code_alipay, "支付宝"));
        types.add(new MenuItem(R.drawable.ic_code_wechat, "微信"));
        types.add(new MenuItem(R.drawable.ic_code_icbc, "工行"));
        // The width is 130 dp converted to pixels. The x offset of minus 28 dp below moves the
        // menu left of the icon.
        popupMenu.setWidth(DensityUtil.dp2px(this, 130.0F));
        popupMenu.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        popupMenu.setAnimStyle(R.style.TRM_ANIM_STYLE);
        // The entry order must match QrCodeUploadMenuListener, which maps positions 0, 1 and 2 to
        // these entries.
        popupMenu.addItems(types);
        popupMenu.addItemClickListener(new QrCodeUploadMenuListener(this));
        popupMenu.showAsDropDown(mIvIcon, -DensityUtil.dp2px(this, 28.0F), 0);
    }

    /**
     * Checks codes again, then uploads the images with a callback that continues in uploadQrCode.
     */
    final void confirmUpload() {
        if (codes != null && codes.size() > 0) {
            this.uploadImages(codes, new QrCodeUploadPhotoCallback(this));
        } else {
            ToastUtil.show(this, "请选择收款码");
        }
    }

    /**
     * accessory is the first address returned by the image upload. The request sends the party id,
     * payType and that address.
     */
    void uploadQrCode(String accessory) {
        ApiRequest request = new TokenRefreshRequest("http://api.example:18088/v2/charge/updateImg.jsp");
        request.putParam("partyId", UserSession.getPartyId(this));
        request.putParam("type", payType);
        request.putParam("url", accessory);
        TokenHandler handler = new TokenHandler();
        handler.send(this, request, new QrCodeUploadRequestCallback(this));
    }
}
