package com.zalveno.frame.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import app.adapter.BaseItemAdapter;
import app.adapter.model.ListItem;

/**
 * Same binding as ListAdapter1, but for ListBean2 items and the list_item2 layout.
 */
public class ListAdapter2 extends BaseItemAdapter<ListItem1> {

    @Override
    public int getLayoutId() {
        return R.layout.list_item2;
    }

    @Override
    public ListItem1 getViewHolder() {
        return new ListItem1();
    }

    @Override
    public void initViewHolder(ListItem1 holder, View view) {
        // list_item2 must contain the ids text and image.
        holder.textView = (TextView) view.findViewById(R.id.text);
        holder.imageView = (ImageView) view.findViewById(R.id.image);
    }

    @Override
    public void showView(ListItem1 holder, ListItem item) {
        // Only ListBean2 items may reach this adapter; any other type throws ClassCastException.
        ListBean2 bean = (ListBean2) item;
        holder.textView.setText(bean.name);
        holder.imageView.setImageResource(bean.photo);
    }
}
