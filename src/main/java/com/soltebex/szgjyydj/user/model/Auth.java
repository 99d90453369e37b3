/*
 * Pairs an access token with its expires_in value as plain fields; nothing here tracks time or
 * checks whether the token has expired.
 */
package com.soltebex.szgjyydj.user.model;

public class Auth {

    private int expires_in;
    private String token;

    public int getExpires_in() {
        return expires_in;
    }

    public String getToken() {
        return token;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
