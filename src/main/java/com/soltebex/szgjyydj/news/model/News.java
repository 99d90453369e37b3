/*
 * Serializable news article made of an id, title, summary, time text, HTML content and two lists.
 * Spots in the content are marked by strings that match a NewsImage ref, and that NewsImage's src
 * gives the picture for the spot. attachs holds the article's attachments.
 */
package com.soltebex.szgjyydj.news.model;

import java.io.Serializable;
import java.util.List;

public class News implements Serializable {

    private int news_id;
    private String title;
    private String summary;
    private String time;
    private String content; //HTML，图片位置为 img 的 ref
    private List<NewsImage> img;
    private List<AttachsBean> attachs; //附件

    public List<AttachsBean> getAttachs() {
        return attachs;
    }

    public String getContent() {
        return content;
    }

    public List<NewsImage> getImg() {
        return img;
    }

    public int getNews_id() {
        return news_id;
    }

    public String getSummary() {
        return summary;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
