/*
 * Serializable pair that links a marker string in News content to the image address that replaces
 * it.
 */
package com.soltebex.szgjyydj.news.model;

import java.io.Serializable;

public class NewsImage implements Serializable {

    private String ref; //正文中被替换的标记
    private String src; //图片地址

    public String getRef() {
        return ref;
    }

    public String getSrc() {
        return src;
    }
}
