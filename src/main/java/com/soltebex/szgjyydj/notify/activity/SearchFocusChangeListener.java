/*
 * Ties the content layout to the search field's focus: gaining focus shows it, and losing focus
 * hides it and, if an input method manager exists and is active, closes the keyboard.
 */
package com.soltebex.szgjyydj.notify.activity;

import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final ChooseReceiverActivity activity;

    SearchFocusChangeListener(ChooseReceiverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.activity.contentLayout.setVisibility(View.VISIBLE);
        } else {
            this.activity.contentLayout.setVisibility(View.GONE);
            if (this.activity.inputMethodManager != null && this.activity.inputMethodManager.isActive()) {
                this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.searchEdit.getWindowToken(), 0);
            }
        }
    }
}
