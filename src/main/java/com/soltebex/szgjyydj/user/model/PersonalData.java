/*
 * Mutable pair of an int image value and a text, both set and read through plain accessors.
 */
package com.soltebex.szgjyydj.user.model;

public class PersonalData {

    private int image;
    private String text;

    public int getImage() {
        return image;
    }

    public String getText() {
        return text;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setText(String text) {
        this.text = text;
    }
}
