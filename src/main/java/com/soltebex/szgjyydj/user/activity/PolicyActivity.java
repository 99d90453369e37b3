/*
 * Lists policy entries for a category taken from the launching intent. Category 1 uses the add
 * title and can preselect a row; any other value uses the sub title. Cached JSON for the category
 * is shown first. When a server response is parsed, categories 1 and 2 write the fresh list back
 * to their cache key. submitScore posts a score entry for one policy, always with category 2 and a
 * uid read from the intent.
 */
package com.soltebex.szgjyydj.user.activity;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;
import com.soltebex.szgjyydj.common.activity.BaseListActivity;
import com.soltebex.szgjyydj.user.adapter.PolicyAdapter;
import com.soltebex.szgjyydj.user.model.Policy;

import java.util.List;

import app.net.request.ApiResponse;
import app.util.JsonUtils;
import app.util.PrefUtils;

public class PolicyActivity extends BaseListActivity<Policy> {
    int category;
    PolicyAdapter policyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that every override below sees the category if the base
        // class calls it during creation.
        category = getIntent().getIntExtra("key_1", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseQuickAdapter<Policy, BaseViewHolder> createAdapter(List<Policy> data) {
        policyAdapter = new PolicyAdapter(data, category);
        return policyAdapter;
    }

    @Override
    protected void initViews() {
        String key;
        if (category == 1) {
            titleView.setText(R.string.title_add_policy);
            key = "cache_policy_add";
            // The default of -1 means no row is preselected.
            int pos = getIntent().getIntExtra("key_2", -1);
            if (pos >= 0) policyAdapter.setSelectedPosition(pos);
        } else {
            titleView.setText(R.string.title_sub_policy);
            key = "cache_policy_sub";
        }
        // The cached list for this category's key is displayed before any network data arrives.
        List<Policy> cache = JsonUtils.fromJson(
                (String) PrefUtils.get(this, key, ""), new PolicyCacheListType(this));
        setAdapterData(cache);
        rightTextView.setText(R.string.confirm);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setOnClickListener(new PolicyItemClickListener(this));
        mRecyclerView.addOnItemTouchListener(new PolicyChildClickListener(this));
    }

    @Override
    protected List<Policy> parseResponse(ApiResponse response) {
        final List<Policy> list = response.getList("data", new PolicyResponseListType(this));
        String key;
        // Only categories 1 and 2 have cache keys; any other value returns the parsed list without
        // saving it.
        if (category == 1) {
            key = "cache_policy_add";
        } else if (category == 2) {
            key = "cache_policy_sub";
        } else return list;
        saveList(key, list);
        return list;
    }

    @Override
    protected TokenRefreshRequest createRequest() {
        TokenRefreshRequest r = new TokenRefreshRequest("http://api.server.example:18088/v2/order/query.jsp");
        // The server query is filtered by the same category that chose the title and cache key.
        r.putParam("category", category);
        return r;
    }

    void submitScore(Policy policy) {
        TokenRefreshRequest request = new TokenRefreshRequest("http://api.server.example:18088/v2/score/create.jsp");
        // Always sends category 2, whatever this screen's category is. The score is the policy's
        // current score, and the uid is the key_2 string extra.
        request.putParam("category", 2);
        request.putParam("activity_id", policy.getId());
        request.putParam("score", policy.getCurrentScore());
        request.putParam("uid", getIntent().getStringExtra("key_2"));
        new TokenHandler().send(this, request, new PolicySubScoreCallback(this, policy));
    }
}
