/*
 * Callback for reporting the exercise now shown; MainActivity treats null as none.
 */
package com.zalvimex;

public interface ExerciseChangeListener {
    public void onExerciseChanged(Exercise e);
}
