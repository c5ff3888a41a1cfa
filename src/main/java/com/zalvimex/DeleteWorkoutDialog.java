package com.zalvimex;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.a.m;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.smartapp.intervaltimer.hiit.R;

/**
 * Confirms deletion of the exercise given to setWorkout. Without a prior setWorkout call, null
 * goes to deleteExercise.
 */
public class DeleteWorkoutDialog extends m {

    private Button confirmButton;
    private Button cancelButton;

    private Exercise workout;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.workout_delete, container, false);

        confirmButton = view.findViewById(R.id.deleteButtonYes);
        cancelButton = view.findViewById(R.id.deleteButtonNo);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast fails with ClassCastException if the result of j() is not a
                // MainActivity.
                MainActivity main = (MainActivity) j();
                main.deleteExercise(workout);

                a();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a();
            }
        });

        return view;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        a(0, R.style.DialogTheme);
    }

    public void setWorkout(Exercise workout) {
        this.workout = workout;
    }

    @Override
    public void e() {
        super.e();
        Dialog d = b();
        if (d != null) {
            // Stretches the dialog window over the whole screen. This is skipped when there is no
            // dialog.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            d.getWindow().setLayout(width, height);
        }
    }
}
