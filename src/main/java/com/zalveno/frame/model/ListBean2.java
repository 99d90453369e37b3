package com.zalveno.frame.model;

import app.adapter.model.ListItem;
import app.adapter.model.ViewProvider;

/**
 * Fields are read by ListAdapter2.showView; photo is used as a drawable resource id.
 */
public class ListBean2 implements ListItem {
    String name;
    int photo;
    public ListBean2(String name, int photo) {
        this.name = name;
        this.photo = photo;
    }

    public Class<? extends ViewProvider> getProviderClass() {
        return ListAdapter2.class;
    }
}
