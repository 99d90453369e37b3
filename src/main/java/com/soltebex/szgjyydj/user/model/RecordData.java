/*
 * Plain data holder for one branch-transfer record, which TransferFragment obtains from the list
 * array of its response through TransferRecordListType. It keeps the application and user ids,
 * original and target branch ids, the application date, entry and exit dates and names, and the
 * review state with its explanation. Each of the eleven private fields has one getter and one
 * setter with no checks; unset ints stay 0 and unset strings stay null.
 */
package com.soltebex.szgjyydj.user.model;

public class RecordData {

    private int id; //变动申请ID
    private int uid;
    private int original;   //原支部ID
    private int dest;// 目标支部ID
    /**
     * Kept as the received text; nothing here parses it.
     */
    private String date;
    private String exit_date; //退党时间
    private String exit_name;
    private String enter_date;  //入党日期
    private String enter_name;
    /**
     * Stored as is; this class gives no meaning to its numbers.
     */
    private int state;  //审核状态
    private String state_info; //审核未通过的说明信息

    public String getDate() {
        return date;
    }

    public int getDest() {
        return dest;
    }

    public String getEnter_date() {
        return enter_date;
    }

    public String getEnter_name() {
        return enter_name;
    }

    public String getExit_date() {
        return exit_date;
    }

    public String getExit_name() {
        return exit_name;
    }

    public int getId() {
        return id;
    }

    public int getOriginal() {
        return original;
    }

    public int getState() {
        return state;
    }

    public String getState_info() {
        return state_info;
    }

    public int getUid() {
        return uid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDest(int dest) {
        this.dest = dest;
    }

    public void setEnter_date(String enter_date) {
        this.enter_date = enter_date;
    }

    public void setEnter_name(String enter_name) {
        this.enter_name = enter_name;
    }

    public void setExit_date(String exit_date) {
        this.exit_date = exit_date;
    }

    public void setExit_name(String exit_name) {
        this.exit_name = exit_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOriginal(int original) {
        this.original = original;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setState_info(String state_info) {
        this.state_info = state_info;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
