/*
 * Carries one home banner's url string, readable only through its getter.
 */
package com.soltebex.szgjyydj.main.model;

public class HomeBannerBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
