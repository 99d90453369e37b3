/*
 * User profile: an int uid, name, avatar, gender code, card number and phone. Only avatar and
 * phone have setters, so they are the only fields that can change after the object is built.
 */
package com.soltebex.szgjyydj.user.model;

public class User {

    private int uid;
    private String name;
    private String avatar;
    private String gender; // "0" 女，其他 男
    private String card_number;
    private String phone;

    public String getAvatar() {
        return avatar;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getUid() {
        return uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
