/*
 * Read-only detail of one application: name, time, title, content, an ArrayList of image strings
 * and the int review flag. It has no setters.
 */
package com.soltebex.szgjyydj.user.model;

import java.util.ArrayList;

public class ApplyDetail {

    private String name;
    private String time;
    private String title;
    private String content;
    private ArrayList<String> img;
    private int flag; // 0 待审核，1 已同意，2 已拒绝

    public String getContent() {
        return content;
    }

    public int getFlag() {
        return flag;
    }

    public ArrayList<String> getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
