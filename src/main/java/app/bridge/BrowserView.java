/*
 * Joins the base view, browser callbacks and activity-result handling in one view contract, and
 * adds loading, permission, closing, back, error and title controls.
 */
package app.bridge;

import banner.BaseView;

public interface BrowserView extends BaseView, BrowserCallbacks, ActivityResultHandler {

    void setLoading(boolean loading);
    void requestPermissions(String[] permissions, int requestCode);
    void setCloseable(boolean closeable);
    void setBackEnabled(boolean enabled);
    void hideView();
    void showError();
    void setTitleText(String title);
}
