/*
 * Shows a full-screen dialog that asks the user to confirm deleting one workout. The caller passes
 * the workout in through setWorkout before showing the dialog. Yes hands that workout to the host
 * MainActivity's deleteExercise and closes; No only closes.
 */
package com.zalvimex;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.smartapp.intervaltimer.hiit.R;

public class DeleteWorkoutDialog extends DialogFragment {

    private Button confirmButton;
    private Button cancelButton;

    /**
     * The workout to delete. It stays null unless setWorkout is called, and in that case
     * deleteExercise receives null.
     */
    private Exercise workout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.workout_delete, container, false);

        confirmButton = view.findViewById(R.id.deleteButtonYes);
        cancelButton = view.findViewById(R.id.deleteButtonNo);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast fails with ClassCastException if the result of getActivity() is not a
                // MainActivity.
                MainActivity main = (MainActivity) getActivity();
                main.deleteExercise(workout);

                // Dismissed only after deleteExercise returns, so if that call throws, the dialog
                // stays open.
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style has to be in place before the fragment builds its
        // dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    public void setWorkout(Exercise workout) {
        this.workout = workout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        // getDialog() is null when the fragment is embedded instead of shown as a dialog, so the
        // full-screen size is applied only to a real dialog window.
        if (d != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            d.getWindow().setLayout(width, height);
        }
    }
}
