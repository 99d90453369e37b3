package com.soltebex.szgjyydj.fee.popup;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Item decoration for grid-style RecyclerViews. The helper methods classify an adapter position as
 * last row or last column using the layout manager type, its orientation and the span count.
 * getItemOffsets reads the span count and adapter item count, runs those checks, and then gives
 * every item zero offsets on all sides.
 */
public class QrCodeGridDecoration extends RecyclerView.ItemDecoration {

    /**
     * For a grid, spanCount 3 marks positions 2, 5 and 8 as last column because (pos + 1) % 3 ==
     * 0. A horizontal staggered grid fills columns instead, so with 7 items and 3 spans the count
     * rounds down to 6, and only position 6 is last.
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                // Rounds the count down to a whole number of full spans; positions at or past it
                // sit in the final, possibly partial, column.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)
                    return true;
            }
        }
        return false;
    }

    /**
     * Rows mirror columns. With a grid, 7 items and 3 spans give 7 - 1 = 6, so position 6 is in
     * the last row. A horizontal staggered grid uses the modulo test instead, because there a span
     * is a row.
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (pos >= childCount - childCount % spanCount)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)
                    return true;
            } else
            {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns -1 for any other layout manager; both helpers check the manager type first, so they
     * return false for it rather than using that value.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition,
                               RecyclerView parent) {

        int spanCount = getSpanCount(parent);
        // The adapter must already be attached, because the item count comes from it, not from the
        // visible children.
        int childCount = parent.getAdapter().getItemCount();
        if (!isLastRow(parent, itemPosition, spanCount, childCount)) {
            isLastColumn(parent, itemPosition, spanCount, childCount);
        }
        // 所有条目均不留间距
        outRect.set(0, 0, 0, 0);
    }

}
