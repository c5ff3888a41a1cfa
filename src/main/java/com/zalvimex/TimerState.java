/*
 * Three editing steps, two running phases and the finish screen.
 */
package com.zalvimex;

public enum TimerState {
    WORKOUT,
    REST,
    ROUNDS,
    WORKOUT_RUNNING,
    REST_RUNNING,
    FINISHED
}
