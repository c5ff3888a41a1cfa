/*
 * Checks the first start, which seeds three workouts and shows TABATA ready to run, and checks
 * that back finishes the activity.
 */
package com.zalvimex;

import static com.zalvimex.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.smartapp.intervaltimer.hiit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstStartSeedsThreeWorkoutsOnceAndOpensTabata() {
        MainActivity activity = Screens.start();

        assertEquals("TABATA", text(activity, R.id.exerciseName));
        assertEquals("04:00", text(activity, R.id.totalTime));
        // 8 rounds with 20 s of work each give the 04:00 total above only if each round also has
        // 10 s of rest.
        assertEquals("1/8", text(activity, R.id.rounds));
        assertEquals("WORKOUT", text(activity, R.id.timeSeekBarDescription));
        assertEquals("00:20", text(activity, R.id.timeSeekBarProgress));

        // A second start over the same store must not seed again, so the count stays at three.
        Screens.start();
        assertEquals(3, Exercise.listAll(Exercise.class).size());
        assertEquals(10, Screens.stored("JUMP ROPE").getWorkoutTime());
        assertEquals(30, Screens.stored("SPRINTING").getWorkoutTime());
    }

    @Test
    public void backClosesTheApp() {
        MainActivity activity = Screens.start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
