// Stand-in for SwipeMenuListView (com.zalveno.sliplistview, not served): only the members this
// app calls.
package com.zalveno.sliplistview;

/** Fills the menu that a row of a SwipeMenuListView reveals. */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
