// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): the tap detection that
// OnItemClickListener and OnItemChildClickListener share.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Watches the RecyclerView's touches without taking them. A tap on a row reports a child click
 * when it lands on a shown view whose id the row registered with addOnClickListener, and an item
 * click otherwise. The empty view's row reports nothing.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        recyclerView = rv;
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(rv.getContext(), new TapListener());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Only single taps are detected. The library's listener also reports long presses on rows and
     * on registered children through further abstract callbacks.
     */
    private class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
                return false;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION
                    || holder.getItemViewType() == BaseQuickAdapter.EMPTY_VIEW) {
                return false;
            }
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            if (holder instanceof BaseViewHolder) {
                for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                    View child = row.findViewById(id);
                    if (child != null && child.isShown() && contains(child, e)) {
                        onItemChildClick(adapter, child, position);
                        return true;
                    }
                }
            }
            onItemClick(adapter, row, position);
            return true;
        }

        private boolean contains(View child, MotionEvent e) {
            Rect rect = new Rect();
            child.getDrawingRect(rect);
            recyclerView.offsetDescendantRectToMyCoords(child, rect);
            return rect.contains((int) e.getX(), (int) e.getY());
        }
    }
}
