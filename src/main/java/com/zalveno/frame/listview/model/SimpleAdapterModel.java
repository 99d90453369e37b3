/*
 * Describes a custom list row for an adapter: the row layout id, model field names, view ids
 * inside the row and optional default values.
 */
package com.zalveno.frame.listview.model;

/**
 * 为支持自定义listItem而需要的model
 */
public class SimpleAdapterModel {
    /**
     * listItem布局文件id
     */
    public int layoutId;
    /**
     * model 中的字段名
     */
    public String[] from;
    /**
     * ListItem中的id
     */
    public int[] to;
    /**
     * model 中的默认字段值(如果有）
     */
    public int[] strings;

    public SimpleAdapterModel(int layoutId, String[] from, int[] to) {
        // The three-argument form leaves strings null, so any reader of strings must handle a
        // missing array.
        this(layoutId, from, to, null);
    }

    /**
     * @param strings  默认字段
     */
    public SimpleAdapterModel(int layoutId, String[] from, int[] to, int[] strings) {
        super();
        this.layoutId = layoutId;
        this.from = from;
        this.to = to;
        this.strings = strings;
    }

}
