/*
 * Drives the new-workout editor by touch. After the name dialog, each Next sets the work time,
 * then the rest time, then the rounds on the ring seek bar. The last Next stores the workout and
 * shows it ready to run.
 */
package com.zalvimex;

import static com.zalvimex.Screens.dialogView;
import static com.zalvimex.Screens.tap;
import static com.zalvimex.Screens.text;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.devadvance.circularseekbar.CircularSeekBar;
import com.smartapp.intervaltimer.hiit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /** Drags a finger along the bar's ring through the given clock angles (0 top, clockwise). */
    private static void drag(CircularSeekBar bar, int... degrees) {
        // The radius matches the bar's ring when the bar has no padding and a pointer no bigger
        // than the default 10 dp. The formula x = cx + r·sin, y = cy − r·cos puts 0° at the top
        // and turns clockwise, as the bar's angleOf does.
        float radius = Math.min(bar.getWidth(), bar.getHeight()) / 2f
                - 10 * bar.getResources().getDisplayMetrics().density;
        for (int i = 0; i < degrees.length; i++) {
            // The first point goes down, the last goes up and the rest move. The bar ignores where
            // the up lands, so callers repeat the final angle to end there.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == degrees.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            double angle = Math.toRadians(degrees[i]);
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, action, (float) (bar.getWidth() / 2f + radius * Math.sin(angle)),
                    (float) (bar.getHeight() / 2f - radius * Math.cos(angle)), 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void newWorkoutIsSetOnTheRingStepByStepThenSavedAndRun() {
        MainActivity activity = Screens.start();
        tap(activity, R.id.newWorkoutButton);
        ((EditText) dialogView(activity, R.id.workoutName)).setText("ladder");
        tap(dialogView(activity, R.id.settingNameNext));
        CircularSeekBar bar = (CircularSeekBar) activity.findViewById(R.id.timeSeekBar);

        // One lap of the 60-second bar and half a turn more.
        drag(bar, 300, 350, 10, 90, 180, 180);
        assertEquals("01:30", text(activity, R.id.timeSeekBarProgress));
        tap(activity, R.id.nextButton);
        assertEquals("REST", text(activity, R.id.timeSeekBarDescription));
        drag(bar, 90, 90);
        assertEquals("00:15", text(activity, R.id.timeSeekBarProgress));
        tap(activity, R.id.nextButton);
        assertEquals("ROUNDS", text(activity, R.id.timeSeekBarDescription));
        // Back past the top from the first lap shows 0 until the pointer passes the top again.
        drag(bar, 30, 350, 350);
        assertEquals("0", text(activity, R.id.timeSeekBarProgress));
        // Going from 350° to 10° passes the top clockwise again before the pointer stops at half a
        // turn.
        drag(bar, 350, 10, 180, 180);
        assertEquals("10", text(activity, R.id.timeSeekBarProgress));
        tap(activity, R.id.nextButton);

        Exercise saved = Screens.stored("LADDER");
        assertEquals(90, saved.getWorkoutTime());
        assertEquals(15, saved.getRestTime());
        assertEquals(10, saved.getNumberOfRounds());
        assertEquals("LADDER", text(activity, R.id.exerciseName));
        // 10 rounds of 90 s work plus 15 s rest make 1050 s, which is 17:30.
        assertEquals("17:30", text(activity, R.id.totalTime));
        assertEquals("1/10", text(activity, R.id.rounds));

        tap(activity, R.id.runButton);
        // A drag during a run must leave the set work time on the readout.
        drag(bar, 0, 90, 90);
        assertEquals("01:30", text(activity, R.id.timeSeekBarProgress));
    }
}
