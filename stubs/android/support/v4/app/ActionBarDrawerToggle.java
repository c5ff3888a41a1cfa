// Stand-in for the support library's ActionBarDrawerToggle, with the short names the app calls:
// the drawer's listener, and the action bar's home button that opens and closes the drawer.
package android.support.v4.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

public class ActionBarDrawerToggle {

    private final Activity activity;
    private final DrawerLayout drawerLayout;
    private final int drawerImage;
    private final int openText;
    private final int closeText;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImage, int openText, int closeText) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.drawerImage = drawerImage;
        this.openText = openText;
        this.closeText = closeText;
    }

    /** The drawer slid to slideOffset, from 0 (closed) to 1 (open). */
    public void a(View drawerView, float slideOffset) {
    }

    /** The drawer opened. */
    public void a(View drawerView) {
        activity.getActionBar().setHomeActionContentDescription(closeText);
    }

    /** The drawer closed. */
    public void b(View drawerView) {
        activity.getActionBar().setHomeActionContentDescription(openText);
    }

    /** Shows the drawer image as the home-as-up indicator. */
    public void a() {
        activity.getActionBar().setHomeAsUpIndicator(drawerImage);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        a();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        View drawer = drawerLayout.findDrawer();
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        if (drawerLayout.j(drawer)) {
            drawerLayout.i(drawer);
        } else {
            drawerLayout.h(drawer);
        }
        return true;
    }
}
