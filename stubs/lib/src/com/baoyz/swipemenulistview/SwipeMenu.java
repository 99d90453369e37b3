// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview, not served): only the members this
// app calls.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/** The buttons of one row's menu, in order: a button's index is its place here. */
public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
