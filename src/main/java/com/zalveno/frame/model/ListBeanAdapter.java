/*
 * Row provider for ListBean items: it inflates list_item, stores the text and image views in an
 * ImageTextHolder, and sets each item's name and photo on them.
 */
package com.zalveno.frame.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import app.adapter.BaseItemAdapter;
import app.adapter.model.ListItem;

public class ListBeanAdapter extends BaseItemAdapter<ImageTextHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.list_item;
    }

    @Override
    public ImageTextHolder getViewHolder() {
        return new ImageTextHolder();
    }

    @Override
    public void initViewHolder(ImageTextHolder holder, View view) {
        // 绑定界面
        holder.textView = (TextView) view.findViewById(R.id.text);
        holder.imageView = (ImageView) view.findViewById(R.id.image);
    }

    @Override
    public void showView(ImageTextHolder holder, ListItem item) {
        // Only ListBean items may reach this adapter; any other ListItem type throws
        // ClassCastException here.
        ListBean bean = (ListBean) item;
        //将界面与数据进行绑定
        holder.textView.setText(bean.name);
        // photo is used as a drawable resource id.
        holder.imageView.setImageResource(bean.photo);
    }
}
