/*
 * Serializable message row, so it can travel as an Intent extra to the detail screen. is_confirmed
 * is compared as text, and MessageListCallback counts anything but "已确认" as unconfirmed.
 */
package com.soltebex.szgjyydj.notify.model;

import java.io.Serializable;
import java.util.List;

public class Message implements Serializable {

    private String ID;
    private String user_name; //发送人
    private String content;
    private String is_confirmed; //"已确认" / "未确认"
    private String create_time; //yyyy-MM-dd HH:mm:ss
    private List<String> receiver; //收件人姓名

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getID() {
        return ID;
    }

    public String getIs_confirmed() {
        return is_confirmed;
    }

    public List<String> getReceiver() {
        return receiver;
    }

    public String getUser_name() {
        return user_name;
    }
}
