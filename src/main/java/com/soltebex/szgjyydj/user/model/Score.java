/*
 * Read-only score entry: id, title, time text, point value, category code, review flag and
 * applicant name. A category of 1 marks an addition.
 */
package com.soltebex.szgjyydj.user.model;

public class Score {

    private int id;
    private String title;
    private String time; // yyyy-MM-dd HH:mm
    private int score;
    private int category; // 1 加分
    private int flag; // 0 待审核，1 已同意，2 已拒绝
    private String name; // 申请人

    public int getCategory() {
        return category;
    }

    public int getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
