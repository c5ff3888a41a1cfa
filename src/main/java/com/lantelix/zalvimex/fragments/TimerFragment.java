/*
 * Hosts the timer screen. The fragment inflates the layout and creates one TimerStateManager,
 * which both the ExerciseRunner and the ExerciseConfigurator use. onAttach runs before
 * onCreateView and reads the exercise and editMode arguments. onCreateView then either configures
 * a new exercise, edits an existing one, or loads it into the runner. When configuration finishes,
 * onExerciseSelected saves the exercise, loads it into the runner and tells the activity. onPause
 * stops the runner.
 */
package com.lantelix.zalvimex.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvimex.Exercise;
import com.zalvimex.ExerciseChangeListener;
import com.zalvimex.ExerciseConfigurator;
import com.zalvimex.ExerciseRunner;
import com.zalvimex.ExerciseSelectionListener;
import com.zalvimex.MainActivity;
import com.zalvimex.TimerStateManager;
import com.smartapp.intervaltimer.hiit.R;

public class TimerFragment extends Fragment implements ExerciseSelectionListener {
    private ExerciseRunner runner;
    private ExerciseConfigurator timerView;
    private Exercise exercise;
    private boolean editMode = false;

    private ExerciseChangeListener activityCallbacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.timer_fragment, container,
                false);
        // The runner and the configurator share this one state manager.
        TimerStateManager timerStateManager = new TimerStateManager(view);
        runner = new ExerciseRunner(inflater.getContext(), view, timerStateManager, getActivity());
        timerView = new ExerciseConfigurator(view, timerStateManager);

        // With no exercise argument, a new unsaved Exercise is configured. Its name comes from the
        // "workoutName" entry of getArguments(), so the arguments must be non-null on this path.
        if (exercise == null) {
            Exercise newExercise = new Exercise();
            newExercise.setName(getArguments().getString("workoutName"));
            timerView.bind(this, newExercise);
        } else {
            // In editMode the given exercise is opened for editing; otherwise it is loaded
            // straight into the runner.
            if(editMode){
                timerView.bind(this, exercise);
            }
            else{
                runner.loadWorkout(exercise);
            }
        }

        // This passes the exercise field, which is still null on the new-exercise path above.
        activityCallbacks.onExerciseChanged(exercise);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.d("@@@TIMER", "onAttach");
        //if args has exercise, then use it, else null
        if (getArguments() != null) {
            // getParcelable returns null when the key is absent, which sends onCreateView down the
            // new-exercise path.
            exercise = getArguments().getParcelable("exercise");

            editMode = getArguments().getBoolean("editMode");

            // The host must be a MainActivity, otherwise this cast throws ClassCastException.
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.updateTitleFromExercise(exercise);
        }
        // The callbacks are assigned even without arguments, because onCreateView and
        // onExerciseSelected call them unconditionally.
        activityCallbacks = (MainActivity) activity;
    }


    @Override
    public void onExerciseSelected(Exercise exercise) {
        // The exercise is saved before it is loaded, so the runner and the activity work with the
        // stored exercise.
        exercise.save();
        Log.d("@@@TIMER", "Configuration is Finished, call runner prepare. Exercise:" + exercise);
        runner.loadWorkout(exercise);
        activityCallbacks.onExerciseChanged(exercise);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("@@@TIMER", "onPause");
        // runner is only assigned in onCreateView, so it stays null if the view was never created.
        if (runner != null)
            runner.stop();
    }
}
