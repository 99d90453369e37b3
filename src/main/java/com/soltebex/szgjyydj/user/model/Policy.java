/*
 * Serializable record of one scoring policy: an id, a title, a minimum and maximum score, a
 * category and a currentScore value. Equality and hashing use id, title, both score bounds and
 * category but leave out currentScore, so two copies that differ only in currentScore are equal
 * and hash the same.
 */
package com.soltebex.szgjyydj.user.model;

import java.io.Serializable;

public class Policy implements Serializable {
    /**
     * id : 1
     * max_score : 0
     * min_score : 0
     * title : 党费优惠
     */

    private int id;
    private int max_score;
    private int min_score;
    private String title;

    private int category; //0积分可兑换的政策，1积分不可兑换的政策

    private int currentScore;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a subclass instance never equals a Policy, which keeps
        // equals symmetric.
        if (o == null || Policy.class != o.getClass()) return false;

        Policy policy = (Policy) o;

        if (id != policy.id) return false;
        if (max_score != policy.max_score) return false;
        if (category != policy.category) return false;
        if (min_score != policy.min_score) return false;
        // Two null titles count as equal; a null title against a non-null one does not.
        return title != null ? title.equals(policy.title) : policy.title == null;

    }

    @Override
    public int hashCode() {
        // Folds the same five fields equals compares with the multiplier 31; with id 1, max 0,
        // category 0, a null title and min 0, the steps give 1, 31, 961, 29791 and 923521.
        int result = id;
        result = 31 * result + max_score;
        result = 31 * result + category;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + min_score;
        return result;
    }

    public int getCategory() {
        return category;
    }

    public int getCurrentScore() {
        return currentScore;
    }

    public int getId() {
        return id;
    }

    public int getMax_score() {
        return max_score;
    }

    public int getMin_score() {
        return min_score;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCurrentScore(int currentScore) {
        this.currentScore = currentScore;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMax_score(int max_score) {
        this.max_score = max_score;
    }

    public void setMin_score(int min_score) {
        this.min_score = min_score;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
