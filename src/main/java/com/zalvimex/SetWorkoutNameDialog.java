/*
 * Shows a full-screen dialog that asks for a workout name and turns the input to upper case as it
 * is typed. Next passes the text to the host MainActivity's showNamedWorkout, and Cancel only
 * closes. The keyboard is raised on start, and the field is cleared both when the view is built
 * and on every start.
 */
package com.zalvimex;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.smartapp.intervaltimer.hiit.R;

public class SetWorkoutNameDialog extends DialogFragment {

    private Button nextButton;
    private Button cancelButton;
    private EditText nameInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.set_workout_name, container, false);

        nextButton = view.findViewById(R.id.settingNameNext);
        cancelButton = view.findViewById(R.id.settingNameCancel);
        nameInput = view.findViewById(R.id.workoutName);
        nameInput.setText("");
        // setFilters replaces the whole filter list, so any other filter has to go into this array
        // too.
        nameInput.setFilters(new InputFilter[] {new InputFilter.AllCaps()});


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is looked up before dismiss() and the text is read after it; an empty
                // name is passed on unchanged.
                MainActivity main = (MainActivity) getActivity();
                dismiss();
                main.showNamedWorkout(nameInput.getText().toString());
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
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if (d != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            d.getWindow().setLayout(width, height);
            // Keeps the keyboard open and resizes the window to fit above it.
            d.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Cleared on every start, so showing the same fragment again begins with an empty field.
        nameInput.setText("");
    }
}
