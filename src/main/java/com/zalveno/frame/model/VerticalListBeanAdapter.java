package com.zalveno.frame.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import app.adapter.BaseItemAdapter;
import app.adapter.model.ListItem;

/**
 * Same binding as ListBeanAdapter, but for VerticalListBean items and the list_item2 layout.
 */
public class VerticalListBeanAdapter extends BaseItemAdapter<ImageTextHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.list_item2;
    }

    @Override
    public ImageTextHolder getViewHolder() {
        return new ImageTextHolder();
    }

    @Override
    public void initViewHolder(ImageTextHolder holder, View view) {
        // list_item2 must contain the ids text and image.
        holder.textView = (TextView) view.findViewById(R.id.text);
        holder.imageView = (ImageView) view.findViewById(R.id.image);
    }

    @Override
    public void showView(ImageTextHolder holder, ListItem item) {
        // Only VerticalListBean items may reach this adapter; any other type throws ClassCastException.
        VerticalListBean bean = (VerticalListBean) item;
        holder.textView.setText(bean.name);
        holder.imageView.setImageResource(bean.photo);
    }
}
