/*
 * Checks the workout drawer of MainActivity. Tapping a row's name loads that workout and makes it
 * the one a later start opens. The home button toggles the drawer, and the drawer opens at start
 * until the user has opened it once. Each Screens.start() builds a new activity over the stored
 * workouts and preferences of the running test, so a later start shows what earlier ones left
 * behind.
 */
package com.zalvimex;

import static com.zalvimex.Screens.row;
import static com.zalvimex.Screens.tap;
import static com.zalvimex.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.smartapp.intervaltimer.hiit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void tappingANameOpensThatWorkoutAndTheNextStartReopensIt() {
        MainActivity activity = Screens.start();
        ListView list = (ListView) activity.findViewById(R.id.workoutList);
        // getChildCount counts the laid-out rows, one for each of the three workouts seeded at
        // first start; row() finds its row among these views.
        assertEquals(3, list.getChildCount());

        tap(row(activity, "SPRINTING", R.id.workoutName));
        assertEquals("SPRINTING", text(activity, R.id.exerciseName));
        assertEquals("05:20", text(activity, R.id.totalTime));

        assertEquals("SPRINTING", text(Screens.start(), R.id.exerciseName));
    }

    @Test
    public void drawerOpensAtEachStartUntilTheUserOpensItAndHomeTogglesItSlidingTheContentAndReloadingTheList() {
        MainActivity activity = Screens.start();
        View drawer = activity.findViewById(R.id.navigation_drawer);
        View content = activity.findViewById(R.id.container);
        // It is saved after the list is built, so the adapter count of 4 below shows that opening
        // the drawer reloads the list.
        new Exercise("ROWING", 40, 20, 5).save();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // frames() draws for a second, so the slide ends before visibility or translation is read.
        Screens.frames(activity);
        assertEquals(View.INVISIBLE, drawer.getVisibility());
        // Closing the drawer with home does not count as the user opening it, so a fresh start
        // still shows it open.
        assertEquals(View.VISIBLE, Screens.start().findViewById(R.id.navigation_drawer).getVisibility());

        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        Screens.frames(activity);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertTrue(drawer.getWidth() > 0);
        // When open, the content slides right by exactly the drawer's width.
        assertEquals(drawer.getWidth(), content.getTranslationX(), 0f);
        assertEquals(4, ((ListView) activity.findViewById(R.id.workoutList)).getAdapter().getCount());

        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        Screens.frames(activity);
        assertEquals(View.INVISIBLE, drawer.getVisibility());
        assertEquals(0f, content.getTranslationX(), 0f);
        // The drawer was opened once by the user above, so from now on it stays shut at start.
        assertEquals(View.INVISIBLE, Screens.start().findViewById(R.id.navigation_drawer).getVisibility());
    }
}
