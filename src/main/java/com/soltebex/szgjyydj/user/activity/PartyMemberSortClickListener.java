/*
 * Switches the member list between level-first order and score order. It gives the adapter one of
 * the two lists PartyMemberActivity keeps and flips scoreSorted, so the next tap switches back.
 */
package com.soltebex.szgjyydj.user.activity;

import android.view.View;

class PartyMemberSortClickListener implements View.OnClickListener {
    final PartyMemberActivity activity;

    PartyMemberSortClickListener(PartyMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.scoreSorted) {
            activity.scoreSorted = false;
            // No request is made; both lists were already built by the last parseResponse.
            activity.adapter.setNewData(activity.allMembers);
        } else { // Switch to the list sorted by score
            activity.scoreSorted = true;
            activity.adapter.setNewData(activity.sortedByScore);
        }
    }
}
