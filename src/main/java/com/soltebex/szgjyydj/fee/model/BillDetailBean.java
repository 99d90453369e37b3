/*
 * Read-only record of one member's fee payment, with every value kept as a string. The pay type
 * and the state are codes explained beside their fields.
 */
package com.soltebex.szgjyydj.fee.model;

/**
 * 支部某季度一名党员的缴费记录
 */
public class BillDetailBean {

    private String id;
    private String userId;
    private String userName;
    private String partyId;
    private String year;
    private String quarter;
    /**
     * Stored as text, so callers must parse or format it before doing any arithmetic.
     */
    private String money;
    private String type; //1 工行，2 支付宝，3 微信，4 现金
    private String state; //1 已缴费待确认，2 已确认，3 未缴费
    /**
     * Milliseconds held as a string, so it must be parsed to a long before it is used as a time.
     */
    private String create_time; //毫秒

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getQuarter() {
        return quarter;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getYear() {
        return year;
    }
}
