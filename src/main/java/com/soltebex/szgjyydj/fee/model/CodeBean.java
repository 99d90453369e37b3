/*
 * Holds a pay-type code and the image URL of its collection code.
 */
package com.soltebex.szgjyydj.fee.model;

/**
 * 收款码
 */
public class CodeBean {

    private String type; //1 工行，2 支付宝，3 微信
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
