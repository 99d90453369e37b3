/*
 * Immutable event carrying three string values (a number, a total and a total amount), set once in
 * the constructor and exposed only through getters.
 */
package com.soltebex.szgjyydj.fee.model.event;

/**
 * 所有费用详情返回事件
 */
public class BillDetailEvent {
    private String number;
    private String total;
    private String total_amount;

    public BillDetailEvent(String number, String total, String total_amount) {
        this.number = number;
        this.total = total;
        this.total_amount = total_amount;
    }

    public String getNumber() {
        return number;
    }

    public String getTotal() {
        return total;
    }

    public String getTotal_amount() {
        return total_amount;
    }
}
