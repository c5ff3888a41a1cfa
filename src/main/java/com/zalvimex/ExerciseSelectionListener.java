/*
 * Callback for reporting which exercise the user picked.
 */
package com.zalvimex;

public interface ExerciseSelectionListener {
    public void onExerciseSelected(Exercise e);
}
