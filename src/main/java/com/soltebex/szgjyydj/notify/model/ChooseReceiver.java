/*
 * Picker state for one branch: its name, a group tag and the members, each with its own tag. A
 * group tag of "1" means the whole branch is selected, and a member tag of "1" means that member
 * is. Only the branch fields and the tags have setters; member identity fields are read-only.
 * AddmessageActivity.chosenReceiver holds one of these objects.
 */
package com.soltebex.szgjyydj.notify.model;

import java.util.List;

public class ChooseReceiver {

    private String branch_name;
    private String tag; //"1" 整组选中
    private List<PartyMembers> partyMemberses;

    public String getBranch_name() {
        return branch_name;
    }

    public List<PartyMembers> getPartyMemberses() {
        return partyMemberses;
    }

    public String getTag() {
        return tag;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public void setPartyMemberses(List<PartyMembers> partyMemberses) {
        this.partyMemberses = partyMemberses;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * One member as shown in the picker. setTag is its only setter, so selection is the only
     * member state that can change.
     */
    public static class PartyMembers {

        private String uid;
        private String name;
        private String avatar;
        private String gender; // "0" 女，其他 男
        private String party_name;
        private String tag; //"1" 选中

        public String getAvatar() {
            return avatar;
        }

        public String getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public String getParty_name() {
            return party_name;
        }

        public String getTag() {
            return tag;
        }

        public String getUid() {
            return uid;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
