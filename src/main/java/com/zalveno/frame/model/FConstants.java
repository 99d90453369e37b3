/*
 * Bundle key strings for a class type, a simple adapter model and a title.
 */
package com.zalveno.frame.model;

public class FConstants {
    public static final String CLASSTYPE="com.android.frame.bundle.class_type";//key,不同类跳转的类型
    public static final String SIMPLEADAPTERMODEL="com.android.frame.bundle.simple_adpter_model";
    public static final String TITLE="com.android.frame.bundle.title";
}
