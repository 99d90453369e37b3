/*
 * Shows a grid of image sources loaded with Glide, where a null entry draws the add-photo
 * placeholder instead of an image. When deletable is true, each real photo shows a delete icon
 * whose clicks go to the adapter's child click listener.
 */
package com.soltebex.szgjyydj.user.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.szgjyydj.R;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final boolean deletable;

    public PhotoAdapter(List<String> data, boolean deletable) {
        super(R.layout.grid_item_photo, data);
        this.deletable = deletable;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null item is the "add photo" placeholder
        if (item == null) {
            // The placeholder never gets a delete icon, even in a deletable grid.
            helper.setVisible(R.id.iv_delete, false);
            helper.setImageResource(R.id.iv_photo, R.mipmap.ic_score_add_photo);
        } else {
            // dontAnimate turns off Glide's fade, so reused cells switch images at once.
            Glide.with(mContext).load(item).dontAnimate().into((ImageView) helper.getView(R.id.iv_photo));
            if (deletable) {
                helper.setVisible(R.id.iv_delete, true);
                helper.addOnClickListener(R.id.iv_delete);
            } else {
                helper.setVisible(R.id.iv_delete, false);
            }
        }
    }
}
