/*
 * Runs a loaded Exercise as alternating workout and rest countdowns, with sounds, a round counter
 * and a total-time display. loadWorkout builds two CountdownRunnable tasks that name each other as
 * next, and start posts the pending one on a Handler; the task then reposts itself every second.
 * Pause removes every posted callback and keeps the active countdown in pendingTimer so that start
 * resumes it. The shared running flag gates every tick. A window flag and a wake lock keep the
 * screen on; the wake lock is acquired on Run and released by reset, stop or the end of the run.
 */
package com.zalvimex;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lantelix.zalvimex.format.DurationFormatter;
import com.lantelix.zalvimex.format.Formatter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.smartapp.intervaltimer.hiit.R;

public class ExerciseRunner {

    private final Activity activity;
    private Exercise workout;

    private TimerStateManager stateManager;
    private View rootView;

    private TextView totalTimeText;
    private TextView exerciseNameText;
    private TextView roundsText;
    private Button runButton;
    private Button resetButton;
    private Button bigResetButton;

    /**
     * 1-based. It passes getNumberOfRounds() only after the last rest ends, and that is what ends
     * the run.
     */
    private int roundNumber = 1;
    /**
     * Seconds left in the whole run, decremented once per tick except the tick that ends a phase.
     */
    private int remainingSeconds = 0;
    /**
     * Every CountdownRunnable.run checks this first, so clearing it makes an already posted task
     * do nothing.
     */
    private boolean running = false;
    private CountdownRunnable workoutTimer;
    private CountdownRunnable restTimer;
    /**
     * The countdown that last scheduled its next tick, or null after loadWorkout; start resumes it
     * so a paused run continues in the same phase.
     */
    private CountdownRunnable pendingTimer;
    private InterstitialAd interstitialAd;

    private Handler handler;

    private PowerManager.WakeLock wakeLock;

    private SoundPool soundPool;
    private int tickSoundId;
    private int beepSoundId;

    private void playTick() {
        // Full volume on both channels, priority 1, no loop, normal rate.
        soundPool.play(tickSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
    }

    private void playBeep() {
        soundPool.play(beepSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
    }

    private Formatter formatter;

    public ExerciseRunner(Context context, View rootView, TimerStateManager stateManager, Activity activity) {
        this.stateManager = stateManager;
        this.rootView = rootView;
        this.activity = activity;

        formatter = new DurationFormatter();
        handler = new Handler();
        // Allows one stream at a time, on the music stream.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        tickSoundId = soundPool.load(context, R.raw.tick, 1);
        beepSoundId = soundPool.load(context, R.raw.beep, 1);


        bindViews();

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The lock keeps the screen on but dimmed. acquireWakeLock and releaseWakeLock check
        // isHeld, so a held lock is never acquired twice and an unheld lock is never released.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "ExerciseON");

        final AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.adMobFullScreenKey));
        // The first ad loads here; resetCountdown shows it once it has loaded.
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("@ExerciseRunner", "*** onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("@ExerciseRunner", "*** onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                Log.d("@ExerciseRunner", "*** onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("@ExerciseRunner", "*** onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d("@ExerciseRunner", "*** onAdClosed");
                final AdRequest adRequest = new AdRequest.Builder().build();
                // An interstitial can be shown only once, so a new one is requested after each
                // close for the next reset.
                interstitialAd.loadAd(adRequest);
            }
        });
    }

    private void bindViews() {
        totalTimeText = rootView.findViewById(R.id.totalTime);
        exerciseNameText = rootView.findViewById(R.id.exerciseName);
        roundsText = rootView.findViewById(R.id.rounds);

        resetButton = rootView.findViewById(R.id.resetButton);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloading the same Exercise rebuilds both countdowns and clears all progress.
                loadWorkout(workout);
            }
        });

        bigResetButton = rootView.findViewById(R.id.bigResetButton);
        bigResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This large button appears only when a run finishes; it resets the run and brings
                // the normal reset button back.
                loadWorkout(workout);
                bigResetButton.setVisibility(View.GONE);
                resetButton.setVisibility(View.VISIBLE);
            }
        });

        runButton = rootView.findViewById(R.id.runButton);
        runButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button pauses an active countdown, or starts or resumes one.
                if (running) {
                    pauseRun();
                } else {
                    acquireWakeLock();
                    start();
                }
            }
        });
    }

    private Activity getActivity() {
        return activity;
    }

    private void pauseRun() {
        // Drops every queued tick, so nothing runs until start posts again; secondsLeft and
        // pendingTimer keep the point to resume from. The wake lock stays held.
        handler.removeCallbacksAndMessages(null);
        runButton.setText(rootView.getResources().getString(R.string.run));
        running = false;

        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Returns the display to round 1 at the start of the workout phase with a full bar, and
     * restores both countdowns to their full durations. Both timers must already exist, which is
     * why loadWorkout calls this only after creating them.
     */
    private void resetRun() {
        releaseWakeLock();
        handler.removeCallbacksAndMessages(null);

        roundNumber = 1;
        remainingSeconds = workout.computeTotalDuration();
        totalTimeText.setText(formatter.format(remainingSeconds));
        updateRoundsText();
        stateManager.setState(TimerState.WORKOUT_RUNNING);
        stateManager.setProgressText(workout.getWorkoutTime());
        stateManager.setMaxAndProgress(workout.getWorkoutTime());
        running = false;
        runButton.setText(rootView.getResources().getString(R.string.run));
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Each resetCountdown call shows the interstitial if one has loaded, so any reset can show
        // an ad.
        restTimer.resetCountdown();
        workoutTimer.resetCountdown();
    }

    private void updateRoundsText() {
        roundsText.setText(roundNumber + "/" + workout.getNumberOfRounds());
    }

    private void acquireWakeLock() {
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    private void releaseWakeLock() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    public void start() {
        Log.d("@ExerciseRunner", workout.toString());
        running = true;
        runButton.setText(rootView.getResources().getString(R.string.pause));
        // pendingTimer is null after loadWorkout, so a fresh run begins with the workout phase.
        if (pendingTimer == null) {
            handler.postDelayed(workoutTimer, 0);
        } else {
            handler.postDelayed(pendingTimer, 0);
        }

        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void loadWorkout(Exercise workout) {
        this.workout = workout;

        stateManager.setState(TimerState.WORKOUT_RUNNING);
        stateManager.setProgressText(workout.getWorkoutTime());
        stateManager.setMaxAndProgress(workout.getWorkoutTime());

        runButton.setVisibility(View.VISIBLE);
        resetButton.setVisibility(View.VISIBLE);

        rootView.findViewById(R.id.progressPanel).setVisibility(View.VISIBLE);

        remainingSeconds = workout.computeTotalDuration();
        totalTimeText.setText(formatter.format(remainingSeconds));
        exerciseNameText.setText(workout.getName());
        updateRoundsText();

        // New countdowns are built on every load, so their durations always match the Exercise
        // just loaded.
        workoutTimer = new CountdownRunnable(workout.getWorkoutTime(), false);
        restTimer = new CountdownRunnable(workout.getRestTime(), true);

        resetRun();

        // Links the two phases into a cycle, workout to rest and rest back to workout; only the
        // round check in run ends it.
        workoutTimer.setNextTask(restTimer);
        restTimer.setNextTask(workoutTimer);
        pendingTimer = null;

    }

    public void stop() {
        // Releases the wake lock, which pauseRun alone does not do, then pauses.
        releaseWakeLock();
        handler.removeCallbacksAndMessages(null);
        pauseRun();
    }

    private class CountdownRunnable implements Runnable {

        /**
         * Length of this phase in seconds; secondsLeft returns to it when the phase ends or is
         * reset.
         */
        private int durationSeconds;
        private int secondsLeft;
        private Runnable nextTask;
        // Set on the rest countdown: when it ends, the workout of the next round begins.
        private boolean workPhase;

        private CountdownRunnable(int durationSeconds, boolean workPhase) {
            this.durationSeconds = durationSeconds;
            this.secondsLeft = durationSeconds;
            this.workPhase = workPhase;
        }

        /**
         * Restores the full duration, so the next run of this task starts the phase over.
         */
        public void resetCountdown() {
            secondsLeft = durationSeconds;

            if(interstitialAd.isLoaded()) {
                Log.d("@ExerciseRunner", "reset - interstitial.show");
                interstitialAd.show();
            }

        }

        public void setNextTask(Runnable nextTask) {
            this.nextTask = nextTask;
        }

        @Override
        public void run() {
            // A tick that was posted before running was cleared does nothing and does not repost,
            // which ends the chain.
            if (running) {

                boolean tick = true;
                boolean finished = false;

                // Ticks in the middle of a phase and beeps on its first second and at 2, 1 and 0.
                // Example with 5 seconds: beep at 5, tick at 4 and 3, beep at 2, 1 and 0.
                if (secondsLeft > 2 && secondsLeft != durationSeconds) {
                    playTick();
                } else {
                    playBeep();
                }

                // At 0 the phase is over. It resets itself for its next turn, posts the other
                // phase at once and cancels its own repost, and the display switches to the phase
                // that is starting.
                if (secondsLeft <= 0) {
                    secondsLeft = durationSeconds;
                    finished = true;
                    handler.removeCallbacks(this);
                    handler.postDelayed(nextTask, 0);
                    if (workPhase) {
                        stateManager.setState(TimerState.WORKOUT_RUNNING);
                        stateManager.setProgressText(workout.getWorkoutTime());
                        stateManager.setMaxAndProgress(workout.getWorkoutTime());
                        // A round counts as done only after its rest ends.
                        roundNumber++;
                    } else {
                        stateManager.setState(TimerState.REST_RUNNING);
                        stateManager.setProgressText(workout.getRestTime());
                        stateManager.setMaxAndProgress(workout.getRestTime());
                    }
                }

                // Example with 2 rounds: roundNumber becomes 3 when the second rest ends, so the
                // run finishes here, and the workout task just posted finds running false and
                // stops.
                if (roundNumber > workout.getNumberOfRounds()) {
                    running = false;

                    totalTimeText.setText(formatter.format(remainingSeconds));

                    stateManager.setState(TimerState.FINISHED);
                    bigResetButton.setVisibility(View.VISIBLE);
                    resetButton.setVisibility(View.GONE);
                    tick = false;

                    releaseWakeLock();
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    updateRoundsText();
                    stateManager.setProgressText(secondsLeft);
                    stateManager.setProgress(secondsLeft);
                    totalTimeText.setText(formatter.format(remainingSeconds));
                }

                // The ending tick neither reposts nor counts down, because the next phase is
                // already posted. Values drop after they are shown, so each run displays what the
                // previous run left.
                if (tick && !finished) {
                    // Recorded on every scheduled tick so that pause and start resume this phase.
                    pendingTimer = this;
                    handler.postDelayed(this, 1000);
                    secondsLeft--;
                    remainingSeconds--;
                }

            }
        }
    }

}
