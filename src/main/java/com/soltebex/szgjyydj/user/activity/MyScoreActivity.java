/*
 * Shows the user's own score records in a sticky-header list. Once the content view is set up,
 * ButterKnife binds the list and the header behaviour is configured. A token-refreshing request
 * with act=my is then sent, and MyScoreCallback turns the reply into the list's adapter.
 */
package com.soltebex.szgjyydj.user.activity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.common.activity.BaseActivity;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;

import app.net.request.ApiRequest;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MyScoreActivity extends BaseActivity {
    @BindView(R.id.slv_point)
    StickyListHeadersListView slvPoint;

    private void loadScores() {
        ApiRequest request = new TokenRefreshRequest(
                "http://api.partyapp.example:18088/v2/score/query.jsp");
        request.putParam("act", "my");
        new TokenHandler().send(this, request, new MyScoreCallback(this));
    }

    @Override
    public int getPageId() {
        return R.layout.activity_my_score;
    }

    @Override
    public void initContentView() {
        // Bind first: slvPoint is null until this runs, and the next lines use it.
        ButterKnife.bind(this);
        titleView.setText(R.string.title_my_score);
        slvPoint.setAreHeadersSticky(true);
        // Rows scroll beneath the pinned header instead of starting below it.
        slvPoint.setDrawingListUnderStickyHeader(true);
        loadScores();
    }
}
