/*
 * Opens the detail page for the tapped history row. It passes the item's id as a string and its
 * send time, which becomes the title.
 */
package com.soltebex.szgjyydj.exam.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener{
    final ExamHistoryActivity activity;

    HistoryItemClickListener(ExamHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ExamHistoryDetails.class);
        // position indexes the same historyItems list that the adapter displays, so the two must
        // stay in step.
        intent.putExtra("id", "" + activity.historyItems.get(position).getId());
        intent.putExtra("date", activity.historyItems.get(position).getSend_time());
        activity.startActivity(intent);
    }
}
