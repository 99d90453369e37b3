/*
 * Read-only member record in which every field, uid and level included, is a String, unlike User,
 * whose uid is an int. Because level is compared as text, "2" marks a secretary. It has no
 * setters.
 */
package com.soltebex.szgjyydj.user.model;

public class PartyMember {

    private String uid;
    private String name;
    private String avatar;
    private String gender; // "0" 女，其他 男
    private String phone;
    private String score;
    private String title; // 支部书记、组织委员、宣传委员
    private String level; // "2" 书记
    private String party_name;

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getParty_name() {
        return party_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }
}
