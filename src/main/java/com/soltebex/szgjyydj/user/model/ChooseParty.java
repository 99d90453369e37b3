/*
 * Holds one branch choice: a branch name, a Party and an integer type, all set by the only
 * constructor. The parties list is not set by that constructor and stays null until setParties is
 * called, so callers of getParties must allow for null.
 */
package com.soltebex.szgjyydj.user.model;

import java.util.List;

public class ChooseParty {
    private List<Party> parties;
    private String branch_name;
    private Party party;
    private int type;

    public ChooseParty(String branch_name, Party party, int type) {
        this.branch_name = branch_name;
        this.party = party;
        this.type = type;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public List<Party> getParties() {
        return parties;
    }

    public Party getParty() {
        return party;
    }

    public int getType() {
        return type;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public void setParties(List<Party> parties) {
        this.parties = parties;
    }

    public void setParty(Party party) {
        this.party = party;
    }

    public void setType(int type) {
        this.type = type;
    }
}
