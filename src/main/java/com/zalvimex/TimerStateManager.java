/*
 * Owns the circular seek bar, its caption and its value text, and reconfigures them for each
 * TimerState used by the editor and the runner. setState sets the colors, caption, side margin,
 * pointer size, read-only mode and the formatter for the value text. setProgressText, setProgress
 * and setMaxAndProgress then change only the value. Because setState picks the formatter, callers
 * set the state before writing the value of a new phase. The editing states reset the bar to 0 and
 * a resource max, while the running states leave max and progress to setMaxAndProgress.
 */
package com.zalvimex;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lantelix.zalvimex.format.DurationFormatter;
import com.lantelix.zalvimex.format.Formatter;
import com.lantelix.zalvimex.format.PlainFormatter;
import com.devadvance.circularseekbar.CircularSeekBar;
import com.smartapp.intervaltimer.hiit.R;

public class TimerStateManager {

    private TextView descriptionText;
    private TextView progressText;
    private CircularSeekBar seekBar;

    private Formatter formatter;
    private DurationFormatter workoutFormatter = new DurationFormatter();
    private PlainFormatter roundsFormatter = new PlainFormatter();
    private View rootView;
    /**
     * One params object is reused for every margin change; setSideMargin changes it and applies it
     * to the bar again.
     */
    private FrameLayout.LayoutParams layoutParams;

    public TimerStateManager(View rootView) {
        formatter = workoutFormatter;
        this.rootView = rootView;
        layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        bindViews();
    }

    private void bindViews() {
        descriptionText = rootView.findViewById(R.id.timeSeekBarDescription);
        progressText = rootView.findViewById(R.id.timeSeekBarProgress);
        seekBar = rootView.findViewById(R.id.timeSeekBar);

        // Shows a zero value before any state is set, using the duration formatter chosen in the
        // constructor.
        progressText.setText(formatter.format(0));
    }

    private void applyWorkoutColors() {
        progressText.setTextColor(rootView.getResources().getColor(R.color.workoutSeekBarBorderMarked));
        seekBar.setCircleColor(rootView.getResources().getColor(R.color.workoutSeekBarBorder));
        seekBar.setPointerColor(rootView.getResources().getColor(R.color.workoutSeekBarBorderMarked));
        seekBar.setCircleProgressColor(rootView.getResources().getColor(R.color.workoutSeekBarBorderMarked));
        seekBar.setCircleFillColor(rootView.getResources().getColor(R.color.workoutSeekBarBg));
    }

    private void applyRestColors() {
        progressText.setTextColor(rootView.getResources().getColor(R.color.restSeekBarBorderMarked));
        seekBar.setCircleColor(rootView.getResources().getColor(R.color.restSeekBarBorder));
        seekBar.setPointerColor(rootView.getResources().getColor(R.color.restSeekBarBorderMarked));
        seekBar.setCircleProgressColor(rootView.getResources().getColor(R.color.restSeekBarBorderMarked));
        seekBar.setCircleFillColor(rootView.getResources().getColor(R.color.restSeekBarBg));
    }

    private void applyRoundsColors() {
        progressText.setTextColor(rootView.getResources().getColor(R.color.roundsSeekBarBorderMarked));
        seekBar.setCircleColor(rootView.getResources().getColor(R.color.roundsSeekBarBorder));
        seekBar.setPointerColor(rootView.getResources().getColor(R.color.roundsSeekBarBorderMarked));
        seekBar.setCircleProgressColor(rootView.getResources().getColor(R.color.roundsSeekBarBorderMarked));
        seekBar.setCircleFillColor(rootView.getResources().getColor(R.color.roundsSeekBarBg));
    }

    private void setSideMargin(int marginPx) {
        // Only the left and right margins change; top and bottom are always 0.
        layoutParams.setMargins(marginPx, 0, marginPx, 0);
        seekBar.setLayoutParams(layoutParams);
    }

    private void applyEditMargin() {
        // getDimension returns pixels as a float, and the cast truncates them to whole pixels.
        int margin = (int)rootView.getResources().getDimension(R.dimen.timerEditSideMarginSize);
        setSideMargin(margin);
    }

    private void applyRunMargin() {
        int margin = (int)rootView.getResources().getDimension(R.dimen.timerRunSideMarginSize);
        setSideMargin(margin);
    }

    /**
     * Uses whichever formatter the last setState chose, so the same number reads as a duration or
     * as a plain count.
     */
    public void setProgressText(int seconds) {
        progressText.setText(formatter.format(seconds));
    }

    public void setState(TimerState state) {
        Log.d("@TimerStateManager", "SET State: " + state);
        switch (state) {
            case WORKOUT:
                // Only WORKOUT and WORKOUT_RUNNING set margins. REST and ROUNDS keep the editing
                // margin, and REST_RUNNING keeps the running margin. Editing always begins here, so
                // this is also where the pointer hidden while running comes back.
                applyEditMargin();
                seekBar.setPointerRadius(rootView.getResources().getDimension(R.dimen.timerPointerRadius));
                seekBar.unlock();
                formatter = workoutFormatter;
                descriptionText.setText("WORKOUT");
                // Cleared to 0 here; the editor then writes the stored value back through
                // setProgressText and setProgress.
                progressText.setText(formatter.format(0));
                applyWorkoutColors();
                seekBar.setProgress(0);
                // This max comes from the same resource the editor uses to split values into laps.
                seekBar.setMax(rootView.getResources().getInteger(R.integer.workoutProgressMaxValue));
                seekBar.setReadOnly(false);
                break;
            case REST:
                seekBar.unlock();
                formatter = workoutFormatter;
                descriptionText.setText("REST");
                progressText.setText(formatter.format(0));
                applyRestColors();
                seekBar.setProgress(0);
                seekBar.setMax(rootView.getResources().getInteger(R.integer.restProgressMaxValue));
                seekBar.setReadOnly(false);
                break;
            case ROUNDS:
                seekBar.unlock();
                formatter = roundsFormatter;
                descriptionText.setText("ROUNDS");
                progressText.setText(formatter.format(0));
                applyRoundsColors();
                seekBar.setProgress(0);
                seekBar.setMax(rootView.getResources().getInteger(R.integer.roundsProgressMaxValue));
                seekBar.setReadOnly(false);
                break;
            case WORKOUT_RUNNING:
                // FINISHED sets no margin either, so the finish screen keeps the run margin.
                applyRunMargin();
                seekBar.unlock();
                formatter = workoutFormatter;
                descriptionText.setText("WORKOUT");
                applyWorkoutColors();
                // A pointer radius of zero hides the handle while the timer runs.
                seekBar.setPointerRadius(0);
                seekBar.setReadOnly(true);
                break;
            case REST_RUNNING:
                seekBar.unlock();
                formatter = workoutFormatter;
                descriptionText.setText("REST");
                applyRestColors();
                seekBar.setPointerRadius(0);
                seekBar.setReadOnly(true);
                break;
            case FINISHED:
                // Only this state locks the bar; every other case unlocks it. The value text
                // becomes a fixed word instead of going through the formatter.
                seekBar.lock();
                progressText.setTextColor(rootView.getResources().getColor(R.color.buttonText));
                progressText.setText("FINISH");
                descriptionText.setText("CONGRATULATIONS!");
                break;
            default:
        }
    }

    public void setSeekBarListener(CircularSeekBar.OnCircularSeekBarChangeListener seekBarListener) {
        seekBar.setOnSeekBarChangeListener(seekBarListener);
    }

    public void setProgress(int progress) {
        // Sets only the bar; the text is updated separately through setProgressText.
        seekBar.setProgress(progress);
    }

    /**
     * Sets the max first, then a progress equal to it, so each running phase starts with a full
     * bar that ExerciseRunner counts down through setProgress.
     */
    public void setMaxAndProgress(int max) {
        seekBar.setMax(max);
        seekBar.setProgress(max);
    }
}
