// Stand-in for FlycoTabLayout (not served): only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equal tabs, each a title with its icon above. The current tab shows its selected icon
 * and a red title; the others their unselected icon and a grey title.
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * These colours are fixed here, while the library reads the selected and unselected title
     * colours from layout attributes.
     */
    static final int SELECTED_COLOR = Color.parseColor("#E53935");
    static final int UNSELECTED_COLOR = Color.parseColor("#666666");

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty list just leaves the layout with no tabs. The library's setTabData throws an
     * IllegalStateException for a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        this.tabEntities = tabEntities;
        removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(tabEntities.get(i).getTabTitle());
            tab.setOnClickListener(new TabClick(i));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            CustomTabEntity entity = tabEntities.get(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setCompoundDrawablesWithIntrinsicBounds(0,
                    selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
        }
    }

    private class TabClick implements View.OnClickListener {
        private final int position;

        TabClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (position == currentTab) {
                if (listener != null) listener.onTabReselect(position);
                return;
            }
            setCurrentTab(position);
            if (listener != null) listener.onTabSelect(position);
        }
    }
}
