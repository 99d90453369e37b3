/*
 * Shows a list of branch-change applications in a ListView, with a no-data text shown when the
 * list is empty. onCreateView inflates the layout, finds both views and hands the fragment's own
 * list to a new ApplicationAdapter. setApplications later replaces that list's contents and
 * refreshes both views, so it needs onCreateView to have run first.
 */
package com.soltebex.szgjyydj.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.user.adapter.ApplicationAdapter;
import com.soltebex.szgjyydj.user.model.ApplicationData;

import java.util.ArrayList;
import java.util.List;

public class ApplicationFragment extends Fragment {

    private ListView listView;
    private TextView emptyView;

    private ApplicationAdapter adapter;
    /**
     * Created once and only ever cleared and refilled, never replaced, so the object handed to the
     * adapter stays the one setApplications updates.
     */
    private List<ApplicationData> applications = new ArrayList<>();

    public void setApplications(List<ApplicationData> applications) {
        this.applications.clear();
        this.applications.addAll(applications);
        updateEmptyView();
        adapter.notifyDataSetChanged();
    }

    private void updateEmptyView() {
        // For example, an empty list makes the text VISIBLE and three items make it GONE; the
        // ListView itself is never hidden here.
        emptyView.setVisibility(applications.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_party, container, false);
        listView = ((ListView) view.findViewById(R.id.lv_party));
        emptyView = ((TextView) view.findViewById(R.id.tv_nodata));

        adapter = new ApplicationAdapter(getContext(), applications);
        listView.setAdapter(adapter);
        return view;
    }
}
