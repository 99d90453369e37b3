/*
 * Read-only model of one year of fee bills: the year plus a list of per-quarter entries, each with
 * its amount, creation time and state.
 */
package com.soltebex.szgjyydj.fee.model;

import java.io.Serializable;
import java.util.List;

/**
 * 一年的党费账单
 */
public class BillBean {

    private String year;
    /**
     * Despite its singular name, this holds the entries for every quarter of the year.
     */
    private List<BillItem> quarter;

    public List<BillItem> getQuarter() {
        return quarter;
    }

    public String getYear() {
        return year;
    }

    /**
     * 一个季度的账单
     */
    public static class BillItem implements Serializable {

        private String year;
        private String quarter; //"1".."4"
        private String money;
        private String create_time; //毫秒
        private String state; //"2" 已确认

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }

        public String getQuarter() {
            return quarter;
        }

        public String getState() {
            return state;
        }

        public String getYear() {
            return year;
        }
    }
}
