/*
 * Serializable attachment entry of a news item: a display title and its href.
 */
package com.soltebex.szgjyydj.news.model;

import java.io.Serializable;

public class AttachsBean implements Serializable {

    private String title;
    private String href;

    public String getHref() {
        return href;
    }

    public String getTitle() {
        return title;
    }
}
