/*
 * Plain holder of view references for a list row: eight text views, one image view, a button, a
 * check box and a linear layout.
 */
package com.zalveno.frame.listview.model;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CViewHolder {
    public TextView textView_1;
    public TextView textView_2;
    public TextView textView_3;
    public TextView textView_4;
    public TextView textView_5;
    public TextView textView_6;
    public TextView textView_7;
    public TextView textView_8;
    public ImageView imageView_1;
    public Button button;
    public CheckBox checkBox;
    public LinearLayout layout;
}
