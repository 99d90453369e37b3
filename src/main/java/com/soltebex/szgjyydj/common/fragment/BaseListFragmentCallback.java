/*
 * Carries a network result back to its BaseListFragment: success replaces the adapter data with
 * the fragment's converted list and sets the empty view, failure goes to the fragment's showError.
 */
package com.soltebex.szgjyydj.common.fragment;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;

import java.util.List;

class BaseListFragmentCallback implements ApiClient.ResponseListener {
    final BaseListFragment fragment;

    BaseListFragmentCallback(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse result) {
        List<Object> list = fragment.convertData(result);
        fragment.listAdapter.setNewData(list);
        // Set after the data so it appears when convertData yields an empty or null list.
        fragment.listAdapter.setEmptyView(fragment.emptyView);
    }

    @Override
    public void onFailure(ApiResponse error) {
        fragment.showError(error);
    }
}
