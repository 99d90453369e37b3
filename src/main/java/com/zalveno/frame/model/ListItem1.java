package com.zalveno.frame.model;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder shared by ListAdapter1 and ListAdapter2; both fill the same two views.
 */
public class ListItem1 {
    public TextView textView;
    public ImageView imageView;
}
