// Stand-in for the support library's ActionBar, with the short names the app calls; hands on to
// the framework's android.app.ActionBar.
package android.support.v7.app;

import android.view.View;

public class ActionBar {

    private final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void a(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }

    public void b(boolean homeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void c(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }

    public void d(boolean showCustom) {
        actionBar.setDisplayShowCustomEnabled(showCustom);
    }

    public void e(boolean homeButtonEnabled) {
        actionBar.setHomeButtonEnabled(homeButtonEnabled);
    }

    public void b(int navigationMode) {
        actionBar.setNavigationMode(navigationMode);
    }

    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }

    public void a(int titleId) {
        actionBar.setTitle(titleId);
    }

    public void a(View customView) {
        actionBar.setCustomView(customView);
    }
}
