/*
 * Runs a three-step editor on one circular seek bar: workout seconds, then rest seconds, then the
 * number of rounds, with Next moving between steps. bind loads an existing or new Exercise and
 * shows its workout time. Each Next saves currentValue into the Exercise, switches the shared
 * TimerStateManager to the next step and preloads that step's stored value. The bar spans only one
 * lap of a resource-defined max, so counter carries whole laps and the value is counter plus the
 * bar's progress. After the rounds step, the finished Exercise goes to the
 * ExerciseSelectionListener.
 */
package com.zalvimex;

import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.devadvance.circularseekbar.CircularSeekBar;
import com.smartapp.intervaltimer.hiit.R;

public class ExerciseConfigurator implements CircularSeekBar.OnCircularSeekBarChangeListener {

    private Exercise workout = new Exercise();
    /**
     * Whole laps already passed, in the same units as the value.
     */
    private int counter = 0;
    private TimerStateManager stateManager;
    private ExerciseSelectionListener listener;
    private View rootView;
    private Button nextButton;
    /**
     * The current step's value as shown to the user; Next saves it into workout.
     */
    private int currentValue = 0;
    private TimerState state = TimerState.WORKOUT;

    public ExerciseConfigurator(View rootView, TimerStateManager stateManager) {
        this.stateManager = stateManager;
        // Registers this object as the bar's listener, so every drag reaches onProgressChanged.
        this.stateManager.setSeekBarListener(this);
        this.rootView = rootView;

        nextButton = this.rootView.findViewById(R.id.nextButton);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextPressed();
            }
        });
    }

    private void onNextPressed() {
        Log.d("@ExerciseConfigurator", "Next pressed! state:" + state);
        Log.d("@ExerciseConfigurator", "Exercise:" + workout);
        switch (state) {
            case WORKOUT:
                workout.setWorkoutTime(currentValue);
                state = TimerState.REST;
                // setState runs before the preload because it resets the bar to 0 and to the
                // step's max; the preload then moves the bar to the stored value.
                stateManager.setState(state);
                setRestValue(workout.getRestTime());
                break;
            case REST:
                workout.setRestTime(currentValue);
                state = TimerState.ROUNDS;
                stateManager.setState(state);
                setRoundsValue(workout.getNumberOfRounds());
                break;
            case ROUNDS:
                workout.setNumberOfRounds(currentValue);
                nextButton.setVisibility(View.GONE);
                // listener is assigned only in bind, so bind must run before the final Next.
                listener.onExerciseSelected(workout);
                break;
            default:
                workout = new Exercise();
                currentValue = 0;
                state = TimerState.WORKOUT;
                nextButton.setVisibility(View.VISIBLE);
                stateManager.setState(state);
        }
    }

    private void setWorkoutValue(int value) {
        int max = rootView.getResources().getInteger(R.integer.workoutProgressMaxValue);
        updateCounter(value, max);
        // Assigned directly so that pressing Next without touching the bar keeps the stored value.
        currentValue = value;
    }

    // The counter holds the full laps of the seek bar; the bar itself shows the remainder.
    private void updateCounter(int value, int max) {
        // Example with a max of 60 and a value of 135: 135/60 floors to 2, so counter becomes 120,
        // the bar shows 135 % 60 = 15 and the text shows 135.
        counter = (int) Math.floor(((double) value / max)) * max;
        Log.d("@ExerciseConfigurator", "counter:" + counter + " seconds:" + value + " max:" + max + " remainder:" + value % max);
        stateManager.setProgressText(value);
        stateManager.setProgress(value % max);
    }

    private void setRestValue(int value) {
        int max = rootView.getResources().getInteger(R.integer.restProgressMaxValue);
        updateCounter(value, max);
        currentValue = value;
    }

    private void setRoundsValue(int value) {
        int max = rootView.getResources().getInteger(R.integer.roundsProgressMaxValue);
        updateCounter(value, max);
        currentValue = value;
    }

    public void bind(ExerciseSelectionListener listener, Exercise exercise) {
        if (exercise != null) {
            workout = exercise;
        } else {
            workout = new Exercise();
        }
        Log.d("@ExerciseConfigurator", workout.toString());

        this.listener = listener;
        nextButton.setVisibility(View.VISIBLE);
        stateManager.setState(TimerState.WORKOUT);
        setWorkoutValue(workout.getWorkoutTime());
        // Hides the progress panel that ExerciseRunner.loadWorkout makes visible.
        rootView.findViewById(R.id.progressPanel).setVisibility(View.GONE);
    }

    @Override
    public void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser) {
        currentValue = counter + progress;
        // counter can drop below zero through onMinReached, so the sum is clamped to keep the
        // value non-negative.
        if (currentValue < 0) {
            currentValue = 0;
        }

        stateManager.setProgressText(currentValue);
    }

    @Override
    public void onStopTrackingTouch(CircularSeekBar seekBar) {

    }

    @Override
    public void onStartTrackingTouch(CircularSeekBar seekBar) {

    }

    @Override
    public void onMaxReached(CircularSeekBar seekBar, int maxReached) {
        // Adds the amount the bar reports on reaching its max, so the value can keep growing past
        // one lap.
        counter += maxReached;
    }

    @Override
    public void onMinReached(CircularSeekBar seekBar, int minReached) {
        // Subtracts only while counter is non-negative; one subtraction from 0 can still leave it
        // negative, which onProgressChanged clamps.
        if (counter >= 0) {
            counter -= minReached;
        }
    }
}
