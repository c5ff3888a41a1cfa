// Stand-in for the support library's DialogFragment under its short name; the framework's
// android.app.DialogFragment does the work and its lifecycle calls reach the short hooks.
package android.support.v4.a;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    public void a(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        e();
    }

    public void e() {
    }

    public void a(int style, int theme) {
        setStyle(style, theme);
    }

    public Dialog b() {
        return getDialog();
    }

    public void a() {
        dismiss();
    }

    public Activity j() {
        return getActivity();
    }

    public int a(x transaction, String tag) {
        return show(transaction.transaction, tag);
    }
}
