/*
 * Forwards drawer list taps to MainActivity.switchTab, ignoring the first row.
 */
package com.soltebex.szgjyydj.main.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Switch fragment upon drawer item selected.
 */
class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity mainActivity;

    DrawerItemClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is the date header added in initLeftDrawer, so only the title rows 1 to 3 switch
        // content.
        if (position != 0) {
            mainActivity.switchTab(position);
        }
    }
}
