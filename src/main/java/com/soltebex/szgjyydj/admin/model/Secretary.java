/*
 * Holds one secretary record: identity, display data, score and the party it belongs to, each in a
 * private field with a plain getter and setter. Gson, which SecretaryListTypeToken uses for
 * ArrayList<Secretary>, matches fields to JSON keys by name. A renamed field such as card_number
 * or party_id would no longer be filled unless the key changed too.
 */
package com.soltebex.szgjyydj.admin.model;

public class Secretary {

    /**
     * This int uid is what SecretaryRemoveClickListener turns into text for removeSecretary.
     */
    private int uid;
    private String name;
    private String avatar;
    private String gender;
    private String card_number;
    /**
     * Score is kept as a String, not a number.
     */
    private String score;
    private int party_id;
    private String party_name;
    private int level;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getParty_id() {
        return party_id;
    }

    public void setParty_id(int party_id) {
        this.party_id = party_id;
    }

    public String getParty_name() {
        return party_name;
    }

    public void setParty_name(String party_name) {
        this.party_name = party_name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
