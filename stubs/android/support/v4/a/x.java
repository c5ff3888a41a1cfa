// Stand-in for the support library's FragmentTransaction under its short name; hands on to the
// framework's android.app.FragmentTransaction.
package android.support.v4.a;

import android.app.FragmentTransaction;

public class x {

    final FragmentTransaction transaction;

    public x(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public x a(int containerId, android.app.Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    public int b() {
        return transaction.commit();
    }
}
