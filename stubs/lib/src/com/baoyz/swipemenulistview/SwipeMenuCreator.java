// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview, not served): only the members this
// app calls.
package com.baoyz.swipemenulistview;

/** Fills the menu that a row of a SwipeMenuListView reveals. */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
