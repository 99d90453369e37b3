/*
 * Base for list-row binders: getItemView inflates a row from getLayoutId only when no recycled
 * view is given, fills a fresh holder from getViewHolder through initViewHolder, and stores that
 * holder as the view's tag. A recycled view yields its tag back instead. Either way showView then
 * writes the item into the holder, so subclasses supply only the layout, the holder and the two
 * binding steps.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.model.ItemBinder;
import app.adapter.model.ListItem;
import app.adapter.model.ViewProvider;

public abstract class BaseItemAdapter<T> implements ViewProvider, ItemBinder<T> {

    public Context context;

    public BaseItemAdapter() {

    }

    public BaseItemAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract void showView(T viewHolder, ListItem item);

    public View getItemView(LayoutInflater inflater, int position,
                            View convertView, ViewGroup parent, ListItem item) {

        T viewHolder;

        if (convertView == null) {

            // 初始化视图缓存
            viewHolder = getViewHolder();

            // 数据项布局
            convertView = inflater.inflate(getLayoutId(), parent, false);

            // 初始化视图
            initViewHolder(viewHolder, convertView);

            // 为条目视图设置缓存
            convertView.setTag(viewHolder);
        } else {

            // 获取视图缓存
            viewHolder = (T) convertView.getTag();
        }

        // 显示数据
        showView(viewHolder, item);

        return convertView;
    }

}
