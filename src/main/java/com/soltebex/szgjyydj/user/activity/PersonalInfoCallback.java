/*
 * Applies the profile reply to PersonalActivity. It stores the user and party on the activity and
 * in preferences as JSON, keeps the message field as pendingCount, and shows the score for parties
 * below level 3. It then calls loadUserInfo(true). A missing user sends the activity back to main,
 * and failures are ignored.
 */
package com.soltebex.szgjyydj.user.activity;

import com.soltebex.szgjyydj.main.activity.LoginActivity;
import com.soltebex.szgjyydj.user.model.Party;
import com.soltebex.szgjyydj.user.model.User;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.JsonUtils;
import app.util.PrefUtils;

class PersonalInfoCallback implements ApiClient.ResponseListener {
    final PersonalActivity activity;

    PersonalInfoCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.user = response.getObject("user", User.class);
        PrefUtils.put(activity, LoginActivity.class.getName(), JsonUtils.toJson(activity.user));
        // With no user in the reply, the party, the message and the score are never read.
        if (activity.user == null) {
            activity.backToMain();
            return;
        }
        activity.party = response.getObject("party", Party.class);
        PrefUtils.put(activity, "party", JsonUtils.toJson(activity.party));
        activity.pendingCount = response.getString("message");
        // For a level 2 party the score text is shown; at level 3 or 4 scoreView is left as it
        // was.
        if (!(activity.party.getLevel() >= 3)) {
            activity.scoreView.setText("积分：" + response.getString("score"));
        }
        activity.loadUserInfo(true);
    }

    @Override
    public void onFailure(ApiResponse response) {
    }
}
