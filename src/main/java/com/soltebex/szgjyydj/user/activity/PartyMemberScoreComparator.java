/*
 * Orders party members by score from highest to lowest, parsing each score string to an int.
 */
package com.soltebex.szgjyydj.user.activity;

import com.soltebex.szgjyydj.user.model.PartyMember;

import java.util.Comparator;

class PartyMemberScoreComparator implements Comparator<PartyMember> {
    final PartyMemberActivity activity;

    PartyMemberScoreComparator(PartyMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(PartyMember lhs, PartyMember rhs) {
        // A score that is not an integer string throws NumberFormatException. Example: scores "80"
        // and "95" give 95 - 80 = 15, which is above zero, so the 95 member sorts first.
        int lScore = Integer.valueOf(lhs.getScore());
        int rScore = Integer.valueOf(rhs.getScore());
        return rScore - lScore;
    }
}
