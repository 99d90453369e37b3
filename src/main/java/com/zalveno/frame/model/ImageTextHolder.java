package com.zalveno.frame.model;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder shared by ListBeanAdapter and VerticalListBeanAdapter; both fill the same two views.
 */
public class ImageTextHolder {
    public TextView textView;
    public ImageView imageView;
}
