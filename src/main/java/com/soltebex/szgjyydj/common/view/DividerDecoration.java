package com.soltebex.szgjyydj.common.view;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * Thin divider between the rows of a list; orientation 1 is a vertical list.
 */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
