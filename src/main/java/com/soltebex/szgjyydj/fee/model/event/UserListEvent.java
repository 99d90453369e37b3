/*
 * Event holding a users list as a raw JSON string; unlike the other events, its payload can be
 * replaced through the setter.
 */
package com.soltebex.szgjyydj.fee.model.event;

/**
 * 暂时保存用户列表
 */
public class UserListEvent {
    private String usersJson;

    public UserListEvent(String usersJson) {
        this.usersJson = usersJson;
    }

    public String getUsersJson() {
        return usersJson;
    }

    public void setUsersJson(String usersJson) {
        this.usersJson = usersJson;
    }
}
