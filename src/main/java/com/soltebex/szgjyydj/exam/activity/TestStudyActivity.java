/*
 * Acts as the exam and study hub. It restores the saved user and party from preferences and shows
 * the avatar, the name and the party name. It links three entries to the question-type choice, the
 * exam and the history list. Loading must come before bindViews, because bindViews reads user and
 * party.
 */
package com.soltebex.szgjyydj.exam.activity;

import android.widget.ImageView;
import android.widget.TextView;

import app.util.JsonUtils;
import app.util.PrefUtils;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.main.activity.LoginActivity;
import com.soltebex.szgjyydj.user.model.Party;
import com.soltebex.szgjyydj.user.model.User;
import com.soltebex.szgjyydj.util.ImageDisplayUtil;

public class TestStudyActivity extends BaseActivity {

    private TextView modelEntryView;
    private TextView examEntryView;
    private TextView historyEntryView;
    private TextView nameView;
    private TextView partyView;
    private ImageView headerView;
    User user;
    Party party;


    @Override
    public int getPageId() {
        return R.layout.activity_test_study;
    }

    @Override
    public void initContentView() {
        titleView.setText("考试学习");
        loadUserAndParty();
        bindViews();
        setClickListeners();
    }

    private void loadUserAndParty(){
        // Reads JSON stored under the login screen's class name. user is still null at this point,
        // so the fallback value is JsonUtils's form of null.
        String userString = (String) PrefUtils.get(this, LoginActivity.class.getName(), JsonUtils.toJson(user));
        user = JsonUtils.fromJson(userString, User.class);
        // The party is restored the same way, from the key party.
        String partyString = (String) PrefUtils.get(this, "party", JsonUtils.toJson(party));
        party = JsonUtils.fromJson(partyString, Party.class);
    }

    private void bindViews(){
        modelEntryView = (TextView) findViewById(R.id.tv_teststudy_1);
        examEntryView = (TextView) findViewById(R.id.tv_teststudy_2);
        historyEntryView = (TextView) findViewById(R.id.tv_teststudy_3);
        nameView = (TextView) findViewById(R.id.tv_teststudy_name);
        partyView = (TextView) findViewById(R.id.tv_teststudy_part);
        headerView = (ImageView) findViewById(R.id.im_teststudy_header);
        // These lines need user and party already loaded, and the call order in initContentView
        // ensures that.
        ImageDisplayUtil.displayImage(headerView, user.getAvatar());
        nameView.setText(user.getName());
        partyView.setText(party.getName());
    }

    /**
     * Each entry gets its own listener, which holds this activity so it can start the next screen.
     */
    private void setClickListeners(){
        modelEntryView.setOnClickListener(new TestStudyToModelClickListener(this));
        examEntryView.setOnClickListener(new TestStudyToExamClickListener(this));
        historyEntryView.setOnClickListener(new TestStudyToHistoryClickListener(this));
    }


}
