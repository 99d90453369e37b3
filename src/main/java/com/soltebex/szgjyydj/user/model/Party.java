/*
 * Read-only branch record: ids and names are strings, while the level code and the member count
 * are ints.
 */
package com.soltebex.szgjyydj.user.model;

public class Party {

    private String party_id;
    private String party_name;
    private String name;
    private String branch;
    private int level; //1 党员，2 支部书记，3、4 管理员
    private int count; //党员人数

    public String getBranch() {
        return branch;
    }

    public int getCount() {
        return count;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getParty_id() {
        return party_id;
    }

    public String getParty_name() {
        return party_name;
    }
}
