/*
 * Pairs a page's id from getPageId with initContentView, which builds the page's content.
 */
package app.ui.base;

public interface BasePage {

    int getPageId();

    void initContentView();

}
