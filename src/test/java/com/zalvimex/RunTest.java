/*
 * Runs a short stored workout through the timer. Each second counts down the phase, the rounds and
 * the total, pause holds the count, reset returns to the start, and the finish shows a big reset
 * button. While the timer runs, a wake lock is held and the window keeps the screen on; both are
 * released at the finish and on reset. Time moves only through the main looper's clock, one second
 * per seconds(1).
 */
package com.zalvimex;

import static com.zalvimex.Screens.seconds;
import static com.zalvimex.Screens.tap;
import static com.zalvimex.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;

import com.smartapp.intervaltimer.hiit.R;
import com.smartapps.moreapps.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class RunTest {

    /** Starts the app on a stored workout of 3 s work, 2 s rest and 2 rounds. */
    private MainActivity startShortWorkout() {
        MainActivity first = Screens.start();
        Exercise shortWorkout = new Exercise("SHORT", 3, 2, 2);
        shortWorkout.save();
        // The first start seeds the store and gives a context. The second start opens this workout
        // through the id stored under LastWorkout.
        PreferenceStore.getInstance(first).putLong("LastWorkout", shortWorkout.getId());
        return Screens.start();
    }

    private static String screen(MainActivity activity) {
        return text(activity, R.id.timeSeekBarDescription) + " " + text(activity, R.id.timeSeekBarProgress)
                + " " + text(activity, R.id.rounds) + " " + text(activity, R.id.totalTime);
    }

    private static boolean keepsScreenOn(MainActivity activity) {
        // FLAG_KEEP_SCREEN_ON is one bit among the window's flags, so it is masked out.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void runCountsEveryPhaseDownPausesResumesAndFinishes() {
        MainActivity activity = startShortWorkout();
        tap(activity, R.id.runButton);
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        assertTrue(keepsScreenOn(activity));
        assertEquals("PAUSE", text(activity, R.id.runButton));
        // The total of 00:10 is 2 rounds of 3 s work plus 2 s rest.
        assertEquals("WORKOUT 00:03 1/2 00:10", screen(activity));
        seconds(1);
        assertEquals("WORKOUT 00:02 1/2 00:09", screen(activity));

        tap(activity, R.id.runButton);
        seconds(5);
        assertEquals("WORKOUT 00:02 1/2 00:09", screen(activity));
        assertEquals("RUN", text(activity, R.id.runButton));
        tap(activity, R.id.runButton);

        // The first entry is already one second below the paused screen, although no clock has run
        // since the resume tap. Each phase counts down to 00:01, and the next second starts the
        // next phase at its full length.
        String[] expected = {"WORKOUT 00:01 1/2 00:08", "REST 00:02 1/2 00:07", "REST 00:01 1/2 00:06",
                "WORKOUT 00:03 2/2 00:05", "WORKOUT 00:02 2/2 00:04", "WORKOUT 00:01 2/2 00:03",
                "REST 00:02 2/2 00:02", "REST 00:01 2/2 00:01"};
        for (String shown : expected) {
            assertEquals(shown, screen(activity));
            seconds(1);
        }
        // After the last rest second, the description and progress switch to the finish texts and
        // the total reaches 00:00.
        assertEquals("CONGRATULATIONS! FINISH 2/2 00:00", screen(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bigResetButton).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.resetButton).getVisibility());
        assertFalse(wakeLock.isHeld());
        assertFalse(keepsScreenOn(activity));

        tap(activity, R.id.bigResetButton);
        assertEquals("WORKOUT 00:03 1/2 00:10", screen(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.bigResetButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resetButton).getVisibility());
    }

    @Test
    public void resetPutsARunningWorkoutBackToItsStart() {
        MainActivity activity = startShortWorkout();
        tap(activity, R.id.runButton);
        seconds(4);
        // Four seconds in, three work seconds and the first rest second have passed, leaving 10 −
        // 4 = 6 s.
        assertEquals("REST 00:01 1/2 00:06", screen(activity));

        tap(activity, R.id.resetButton);
        assertEquals("WORKOUT 00:03 1/2 00:10", screen(activity));
        assertEquals("RUN", text(activity, R.id.runButton));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertFalse(keepsScreenOn(activity));
        // With the timer stopped, three seconds of clock leave the screen unchanged.
        seconds(3);
        assertEquals("WORKOUT 00:03 1/2 00:10", screen(activity));

        tap(activity, R.id.runButton);
        // Starting after a reset first shows the full 00:03, unlike resuming from pause.
        assertEquals("WORKOUT 00:03 1/2 00:10", screen(activity));
        seconds(1);
        assertEquals("WORKOUT 00:02 1/2 00:09", screen(activity));
    }
}
