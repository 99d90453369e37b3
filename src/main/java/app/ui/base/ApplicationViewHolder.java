/*
 * Declares one setup step, initContentView, that implementers use to build their content view.
 */
package app.ui.base;

public interface ApplicationViewHolder {

    void initContentView();

}
