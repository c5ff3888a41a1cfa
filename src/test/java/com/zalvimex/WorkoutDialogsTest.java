/*
 * Checks the dialogs around workouts: the name dialog for a new workout, the edit icon that
 * reopens the editor on stored values, and the delete question with yes and no. dialogView looks
 * only for the fragment tagged workoutName, so the delete question is reached through that same
 * tag. A null from dialogView means the dialog has closed.
 */
package com.zalvimex;

import static com.zalvimex.Screens.dialogView;
import static com.zalvimex.Screens.row;
import static com.zalvimex.Screens.stored;
import static com.zalvimex.Screens.tap;
import static com.zalvimex.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.smartapp.intervaltimer.hiit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkoutDialogsTest {

    @Test
    public void newWorkoutAsksForANameInUpperCaseAndNextOpensTheEditor() {
        MainActivity activity = Screens.start();
        tap(activity, R.id.newWorkoutButton);
        EditText name = (EditText) dialogView(activity, R.id.workoutName);
        name.setText("hill sprints");
        // The field keeps text set into it in upper case, which is why stored names such as LADDER
        // are upper case.
        assertEquals("HILL SPRINTS", name.getText().toString());

        tap(dialogView(activity, R.id.settingNameNext));
        assertNull(dialogView(activity, R.id.settingNameNext));
        assertEquals("WORKOUT", text(activity, R.id.timeSeekBarDescription));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nextButton).getVisibility());
        // The editor shows the Next button and hides the progress panel.
        assertEquals(View.GONE, activity.findViewById(R.id.progressPanel).getVisibility());

        tap(activity, R.id.newWorkoutButton);
        // A reopened name dialog starts empty; the last name typed is not kept.
        assertEquals("", ((EditText) dialogView(activity, R.id.workoutName)).getText().toString());
        tap(dialogView(activity, R.id.settingNameCancel));
        assertNull(dialogView(activity, R.id.settingNameCancel));
    }

    @Test
    public void editIconOpensTheEditorOnThatWorkoutsValuesAndSavesThem() {
        MainActivity activity = Screens.start();
        tap(row(activity, "JUMP ROPE", R.id.workoutEdit));
        assertEquals("00:10", text(activity, R.id.timeSeekBarProgress));
        tap(activity, R.id.nextButton);
        // Each Next steps the editor through JUMP ROPE's stored values: 10 s work, 10 s rest, then
        // 8 rounds.
        assertEquals("REST", text(activity, R.id.timeSeekBarDescription));
        assertEquals("00:10", text(activity, R.id.timeSeekBarProgress));
        tap(activity, R.id.nextButton);
        assertEquals("8", text(activity, R.id.timeSeekBarProgress));
        tap(activity, R.id.nextButton);

        assertEquals("JUMP ROPE", text(activity, R.id.exerciseName));
        // 8 rounds of 10 s work and 10 s rest give 160 s. The count staying at 3 shows that an
        // edit updates the workout in place.
        assertEquals("02:40", text(activity, R.id.totalTime));
        assertEquals(3, Exercise.listAll(Exercise.class).size());
    }

    @Test
    public void deleteAsksAndYesRemovesTheWorkoutReplacingItOnlyWhenItWasShown() {
        MainActivity activity = Screens.start();
        tap(row(activity, "JUMP ROPE", R.id.workoutDelete));
        tap(dialogView(activity, R.id.deleteButtonNo));
        assertNotNull(stored("JUMP ROPE"));

        tap(row(activity, "JUMP ROPE", R.id.workoutDelete));
        tap(dialogView(activity, R.id.deleteButtonYes));
        assertNull(dialogView(activity, R.id.deleteButtonYes));
        assertNull(stored("JUMP ROPE"));
        // JUMP ROPE was not the shown workout, so TABATA stays on screen.
        assertEquals("TABATA", text(activity, R.id.exerciseName));

        tap(row(activity, "TABATA", R.id.workoutDelete));
        tap(dialogView(activity, R.id.deleteButtonYes));
        assertNull(stored("TABATA"));
        // Deleting the shown workout replaces it on screen with a remaining one, here SPRINTING.
        assertEquals("SPRINTING", text(activity, R.id.exerciseName));
    }
}
