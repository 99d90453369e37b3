// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview, not served): only the members this
// app calls.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/** One menu button: its background, width in pixels, title, title size in sp and title colour. */
public class SwipeMenuItem {
    Drawable background;
    int width;
    String title;
    int titleSize = 16;
    int titleColor = Color.WHITE;

    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
