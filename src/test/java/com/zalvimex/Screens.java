package com.zalvimex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.smartapp.intervaltimer.hiit.R;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Starts MainActivity as the host does and reads and taps its screen as a user would. */
final class Screens {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the window frame by frame for a second, as the device does, so that a drawer's slide ends. */
    static void frames(Activity activity) {
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(canvas);
        }
    }

    /** Lets the main looper's clock run, one second at a time. */
    static void seconds(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The view with the given id in the drawer's row of the named workout. */
    static View row(Activity activity, String name, int id) {
        ListView list = activity.findViewById(R.id.workoutList);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.workoutName)).getText().toString().equals(name)) {
                return row.findViewById(id);
            }
        }
        throw new AssertionError("no drawer row " + name);
    }

    /** The shown dialog's view with the given id, or null when no dialog is shown. */
    static View dialogView(MainActivity activity, int id) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("workoutName");
        return dialog == null ? null : dialog.getDialog().findViewById(id);
    }

    static Exercise stored(String name) {
        for (Exercise e : Exercise.listAll(Exercise.class)) {
            if (name.equals(e.getName())) {
                return e;
            }
        }
        return null;
    }
}
