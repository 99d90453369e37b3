package com.zalveno.frame.model;

import app.adapter.model.ListItem;
import app.adapter.model.ViewProvider;

/**
 * Fields are read by ListBeanAdapter.showView; photo is used as a drawable resource id.
 */
public class ListBean implements ListItem {
    String name;
    int photo;
    public ListBean(String name, int photo) {
        this.name = name;
        this.photo = photo;
    }

    public Class<? extends ViewProvider> getProviderClass() {
        return ListBeanAdapter.class;
    }
}
