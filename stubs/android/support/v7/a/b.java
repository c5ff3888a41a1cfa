// Stand-in for the support library's action-bar activity under its short name; the framework's
// Activity does the work.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;

public class b extends Activity {

    public FragmentManager g() {
        return new FragmentManager(getFragmentManager());
    }

    public ActionBar h() {
        return new ActionBar(getActionBar());
    }

    public void e() {
        invalidateOptionsMenu();
    }
}
