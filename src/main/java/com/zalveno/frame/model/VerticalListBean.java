package com.zalveno.frame.model;

import app.adapter.model.ListItem;
import app.adapter.model.ViewProvider;

/**
 * Fields are read by VerticalListBeanAdapter.showView; photo is used as a drawable resource id.
 */
public class VerticalListBean implements ListItem {
    String name;
    int photo;
    public VerticalListBean(String name, int photo) {
        this.name = name;
        this.photo = photo;
    }

    public Class<? extends ViewProvider> getProviderClass() {
        return VerticalListBeanAdapter.class;
    }
}
