// Stand-in for the support library's fragment manager, as the app calls it; hands on to the
// framework's android.app.FragmentManager.
package android.support.v4.app;

import android.support.v4.a.x;

public class FragmentManager {

    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public x a() {
        return new x(manager.beginTransaction());
    }

    public android.app.Fragment a(int id) {
        return manager.findFragmentById(id);
    }
}
