// Stand-in for the support library's Fragment under the short names the app calls; the
// framework's android.app.Fragment does the work and its lifecycle calls reach the short hooks.
package android.support.v4.app;

import android.os.Bundle;
import android.view.MenuItem;

public class Fragment extends android.app.Fragment {

    public void g(Bundle args) {
        setArguments(args);
    }

    public Bundle i() {
        return getArguments();
    }

    public android.support.v7.a.b j() {
        return (android.support.v7.a.b) getActivity();
    }

    public boolean n() {
        return isAdded();
    }

    public void c(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    public void a(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d(savedInstanceState);
    }

    public void d(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        e(outState);
    }

    public void e(Bundle outState) {
    }

    @Override
    public void onPause() {
        super.onPause();
        r();
    }

    public void r() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        d();
    }

    public void d() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    public boolean a(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
