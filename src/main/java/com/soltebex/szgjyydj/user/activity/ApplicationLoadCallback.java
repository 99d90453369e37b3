/*
 * Handles the response that loads application records; on success it appends the exit and enter
 * lists to the activity's record lists and hands each list to its fragment, and on failure it
 * shows the server's error message as a toast.
 */
package com.soltebex.szgjyydj.user.activity;

import android.widget.Toast;

import app.net.request.ApiClient.ResponseListener;
import app.net.request.ApiResponse;

class ApplicationLoadCallback implements ResponseListener {

    final ApplicationActivity activity;

    ApplicationLoadCallback(ApplicationActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        // addAll appends, so records already in the lists are kept; each TypeToken subclass gives
        // Gson the List<ApplicationData> element type at runtime.
        activity.outRecords.addAll(apiResponse.getList("exit_list", new ExitListType(this)));
        activity.inRecords.addAll(apiResponse.getList("enter_list", new EnterListType(this)));
        activity.inFragment.setApplications(activity.inRecords);
        activity.outFragment.setApplications(activity.outRecords);
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        Toast.makeText(activity, apiResponse.getErrMsg(), Toast.LENGTH_SHORT).show();
    }
}
