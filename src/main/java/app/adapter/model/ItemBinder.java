package app.adapter.model;

import android.view.View;

/**
 * Makes a row's view holder and fills it from the row's view.
 */
public interface ItemBinder<T> {

    T getViewHolder();

    void initViewHolder(T holder, View view);

}
