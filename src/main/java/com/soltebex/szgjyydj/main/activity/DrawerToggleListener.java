/*
 * Click handler for the title bar's left button that opens MainActivity's drawer layout.
 */
package com.soltebex.szgjyydj.main.activity;

import android.view.View;

/**
 * Opens the left drawer.
 */
class DrawerToggleListener implements View.OnClickListener {
    final MainActivity mainActivity;

    DrawerToggleListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.drawerLayout.open();
    }
}
