/*
 * Plain data holder for one branch-change application: the applicant and branch identifiers,
 * personal details, the review state with its rejection reason, and entry and exit records. Each
 * of its sixteen private fields has one getter and one setter that read or write it directly with
 * no checks, so unset ints stay 0 and unset strings stay null. RecordData carries the same change
 * fields without the personal ones, and ApplicationFragment shows lists of these objects.
 */
package com.soltebex.szgjyydj.user.model;

public class ApplicationData {

    private int id;   //	变动申请ID
    private int uid;  //	用户ID
    private int original;   //用户原支部ID
    private int dest;   //目标支部
    /**
     * Held as text, so leading zeros or a trailing letter in the number are kept as received.
     */
    private String card_number;//身份证号
    /**
     * Stored as an int code whose values this class does not define.
     */
    private int gender; //	性别
    private int age;    //年龄
    private String phone;   //手机号
    /**
     * Dates are kept as the strings received; nothing in this class parses or validates them.
     */
    private String date;   //申请时间
    /**
     * Stored and returned as is; this class gives no meaning to its values.
     */
    private int state;  //状态
    private String state_info;  //审核未通过理由
    private String enter_date;  //入党时间
    private String enter_name;
    private String exit_date;//	离开时间
    private String exit_name;
    private String name;    //党员姓名

    public int getAge() {
        return age;
    }

    public String getCard_number() {
        return card_number;
    }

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

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOriginal() {
        return original;
    }

    public String getPhone() {
        return phone;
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
    public void setAge(int age) {
        this.age = age;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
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

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginal(int original) {
        this.original = original;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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
