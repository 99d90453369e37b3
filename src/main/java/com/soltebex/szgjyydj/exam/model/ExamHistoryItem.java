/*
 * Plain data holder for one exam history entry, with an id, score, period and send-time string.
 * Fields default to 0 and an empty string, so the getters return these values until the setters
 * are called.
 */
package com.soltebex.szgjyydj.exam.model;

public class ExamHistoryItem {
    private int id = 0;
    private int score = 0;
    private String send_time = "";
    private int period = 0;

    public int getId() {
        return id;
    }

    public int getPeriod() {
        return period;
    }

    public int getScore() {
        return score;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }
}
