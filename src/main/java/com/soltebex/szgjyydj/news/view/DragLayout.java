/*
 * DrawerLayout subclass with open and close shortcuts, each acting on the drawer at
 * GravityCompat.START, so the child with start gravity is the one that moves.
 */
package com.soltebex.szgjyydj.news.view;

import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

/**
 * 左侧抽屉菜单；抽屉内容是 layout_gravity="start" 的子布局
 */
public class DragLayout extends DrawerLayout {

    /**
     * 菜单宽度占屏幕宽度的比例
     */
    public float menuWidthRatio = 0.8f;

    /**
     * Code-built instances go through the two-argument constructor with null attributes.
     */
    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void open() {
        openDrawer(GravityCompat.START);
    }

    public void close() {
        closeDrawer(GravityCompat.START);
    }
}
