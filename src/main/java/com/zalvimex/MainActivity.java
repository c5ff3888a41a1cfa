/*
 * Hosts a navigation drawer beside a container that shows one TimerFragment at a time for the
 * chosen workout. On first launch, onCreate seeds three default workouts and stores the first
 * one's id under "LastWorkout". Picking a drawer item reopens that workout, or the first stored
 * row if it is gone. Click handlers read the Exercise from the clicked view's tag to show, edit or
 * delete it. Fragments report back through onExerciseChanged, so deleteExercise knows whether the
 * removed row was on screen. onCreate also loads an interstitial ad, shown on back press, and sets
 * up a more-apps button that is refreshed in onStart.
 */
package com.zalvimex;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lantelix.zalvimex.fragments.NavigationDrawerFragment;
import com.lantelix.zalvimex.fragments.TimerFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.smartapp.intervaltimer.hiit.R;
import com.smartapps.moreapps.MoreAppsActivity;
import com.smartapps.moreapps.MoreAppsManager;
import com.smartapps.moreapps.PreferenceStore;
import com.smartapps.moreapps.ScreenUtils;

import java.util.List;

public class MainActivity extends AppCompatActivity implements ExerciseChangeListener, NavigationDrawerFragment.NavigationDrawerCallbacks {

    private NavigationDrawerFragment navigationDrawerFragment;
    private CharSequence currentTitle;
    /**
     * Id of the exercise on screen, as last reported through onExerciseChanged; 0 stands for none,
     * and deleteExercise compares it with the removed row's id.
     */
    private long currentExerciseId;
    private SetWorkoutNameDialog newWorkoutScreen;
    private DeleteWorkoutDialog workoutDeleter;
    private InterstitialAd interstitialAd;
    private DrawerLayout drawerLayout;
    private FrameLayout contentFrame;
    /**
     * Previous drawer offset, used as the start point of the next pre-Honeycomb translate
     * animation, since each new animation needs an explicit from-position.
     */
    private float lastTranslationX = 0;
    private PreferenceStore settings;
    private MoreAppsManager moreAppsHelper;

    @Override
    public void onExerciseChanged(Exercise e) {
        if (e == null) {
            currentExerciseId = 0;
        } else {
            currentExerciseId = e.getId();
        }
        Log.d("@@@MainActivity", "onExerciseChange currentExerciseId:" + currentExerciseId);
    }

    /**
     * Opens a TimerFragment by workout name rather than by Exercise object, then re-applies the
     * stored title and closes the drawer.
     */
    public void showNamedWorkout(String workoutName) {
        TimerFragment fragment = new TimerFragment();
        Bundle args = new Bundle();
        args.putString("workoutName", workoutName);
        fragment.setArguments(args);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace drops whatever fragment was in the container, so only one timer screen exists at
        // a time.
        transaction.replace(R.id.container, fragment).commit();

        restoreActionBar();
        drawerLayout.closeDrawers();
    }

    private void showExerciseFragment(Exercise exercise, boolean inEditMode) {
        TimerFragment fragment = new TimerFragment();
        fillFragmentArguments(fragment, exercise, inEditMode);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment).commit();
    }

    /**
     * The fragment reads these back under the keys "exercise" and "editMode".
     */
    private void fillFragmentArguments(TimerFragment fragment, Exercise exercise, boolean inEditMode) {
        Bundle args = new Bundle();
        args.putParcelable("exercise", exercise);
        args.putBoolean("editMode", inEditMode);
        fragment.setArguments(args);
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
        Log.d("@@@MainActivity", "onNavigationDrawerItemSelected pos:" + position);

        // Looks up the id saved by seeding or showWorkout; if that row no longer exists, it falls
        // back to the first stored exercise, which is null when the table is empty.
        long lastWorkoutId = settings.getLong("LastWorkout");
        Exercise exercise = Exercise.findById(Exercise.class, lastWorkoutId);
        if (exercise == null) {
            exercise = findFirstExercise();
        }
        showExerciseFragment(exercise, false);
    }

    public void updateTitleFromExercise(Exercise e) {
        if (e != null) {
            // The title is only stored here; restoreActionBar is what puts it on the action bar.
            currentTitle = e.getName();
        } else {
            currentTitle = "NEW";
        }
    }

    public void deleteExercise(Exercise exercise) {
        // The id is read before delete because the comparison below needs it after the row is
        // gone.
        long deletedExerciseId = exercise.getId();
        exercise.delete();

        Log.d("@@@MainActivity", " currentExerciseId:" + currentExerciseId +
                " deletedExerciseId:" + deletedExerciseId);

        // The container is replaced only when the deleted workout is the one on screen; it then
        // shows the first remaining exercise, or null if none remain.
        if (currentExerciseId == deletedExerciseId) {
            Exercise nextExercise = findFirstExercise();
            showExerciseFragment(nextExercise, false);
        }
    }

    private Exercise findFirstExercise() {
        Exercise nextExercise = null;
        List<Exercise> allExercises = Exercise.listAll(Exercise.class);
        if (allExercises.size() > 0) {
            // Takes the first row listAll returns, and null stays the result on an empty table.
            nextExercise = allExercises.get(0);
        }
        return nextExercise;
    }

    public void createNewWorkout(View view) { // show create workout screen
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Reuses the single dialog instance created in onCreate; "workoutName" is the fragment
        // tag.
        newWorkoutScreen.show(ft, "workoutName");
    }

    // show delete dialog for the workout attached to the view
    public void deleteWorkout(View view) {
        // The view's tag must hold an Exercise; the dialog is given it before being shown so it
        // knows which row to remove.
        Exercise e = (Exercise) view.getTag();
        workoutDeleter.setWorkout(e);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        workoutDeleter.show(ft, "workoutName");

        drawerLayout.closeDrawers();
    }

    // open timer fragment with the tagged exercise for edit
    public void editWorkout(View view) {
        Exercise e = (Exercise) view.getTag();
        showExerciseFragment(e, true);
        drawerLayout.closeDrawers();
    }

    public void restoreActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);
        // Depends on currentTitle having been set by onCreate or updateTitleFromExercise.
        actionBar.setTitle(currentTitle);
    }

    @Override
    public void onBackPressed() {
        // The ad is shown only if it has finished loading; the activity is finished in either
        // case.
        if (interstitialAd.isLoaded()) {
            Log.d("@@@MainActivity", "interstitial.show");
            interstitialAd.show();
        }
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The preference store must exist before seeding, which writes to it.
        settings = PreferenceStore.getInstance(this);
        seedDefaultWorkouts();

        setContentView(R.layout.activity_main);

        setupCustomActionBar();

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        contentFrame = (FrameLayout) findViewById(R.id.container);

        // The drawer fragment is declared in the layout, so it can only be found after
        // setContentView.
        navigationDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);

        // Starts with the activity label as the title restoreActionBar shows.
        currentTitle = getTitle();
        // Set up the drawer.
        navigationDrawerFragment.setUp(
                R.id.navigation_drawer,
                drawerLayout);

        setupDrawerToggle();

        // The volume keys control the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // The manager must exist before onStart, which queries its app count.
        setupMoreApps();

        newWorkoutScreen = new SetWorkoutNameDialog();
        workoutDeleter = new DeleteWorkoutDialog();

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.adMobFullScreenKey));
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("@@@MainActivity", "interstitial.onAdClosed");
                // Once the interstitial is dismissed, the activity finishes 1000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("@@@MainActivity", "interstitial.close.run");
                        finish();
                    }
                }, 1000);
            }
        });

        Log.d("@@@MainActivity", "***** Screen data: " + ScreenUtils.getScreenData(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The button is refreshed here only if apps are already loaded; otherwise onAppsLoaded
        // does it when loading completes.
        if (moreAppsHelper.getAppCount() > 0) {
            updateMoreAppsButton();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void setupCustomActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // Hides the built-in home icon and title and shows the inflated custom_actionbar view in
        // their place.
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.custom_actionbar, null);
        actionBar.setCustomView(v);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    private void setupDrawerToggle() {
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.drawable.ic_menu_white_36dp, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            @SuppressLint("NewApi")
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Shifts the content by the drawer's width times the open fraction, so it slides
                // along with the drawer; for example, a 300 px drawer at slideOffset 0.5 moves it
                // 150 px.
                float moveFactor = (navigationDrawerFragment.getFragmentContainerView().getWidth() * slideOffset);
                // setTranslationX exists from Honeycomb on; older versions use a zero-length
                // animation that holds its end position through setFillAfter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    contentFrame.setTranslationX(moveFactor);
                } else {
                    TranslateAnimation anim = new TranslateAnimation(lastTranslationX, moveFactor, 0, 0);
                    anim.setDuration(0);
                    anim.setFillAfter(true);
                    contentFrame.startAnimation(anim);

                    lastTranslationX = moveFactor;
                }
            }
        };
        // Added beside the drawer fragment's own toggle, which records that the user has opened
        // the drawer.
        drawerLayout.addDrawerListener(drawerToggle);
    }

    private void seedDefaultWorkouts() {
        // Runs only while the "INIT" flag is unset; the TABATA row's id is read after save, which
        // assigns it, and becomes the default "LastWorkout".
        if (!isDataSeeded()) {
            long id;

            // Arguments are name, work time, rest time and rounds, so TABATA totals 8 * (20 + 10)
            // = 240 in computeTotalDuration.
            Exercise e = new Exercise("TABATA", 20, 10, 8);
            e.save();
            id = e.getId();

            new Exercise("JUMP ROPE", 10, 10, 8).save();

            new Exercise("SPRINTING", 30, 10, 8).save();

            settings.putLong("LastWorkout", id);

            // The flag is written last, so seeding runs again on a later launch if anything before
            // it throws.
            markDataSeeded();
        }
    }

    private boolean isDataSeeded() {
        return settings.getBoolean("INIT");
    }

    private void markDataSeeded() {
        settings.putBoolean("INIT", true);
    }

    private void setupMoreApps() {
        moreAppsHelper = new MoreAppsManager(this);
        moreAppsHelper.setListener(new MoreAppsManager.Listener() {
            @Override
            public void onAppsLoaded(int numApps) {
                updateMoreAppsButton();
            }
        });
    }

    private void updateMoreAppsButton() {
        ImageView iv = (ImageView) findViewById(R.id.moreAppsButton);
        iv.setVisibility(View.VISIBLE);
        // Picks the highlighted drawable when the manager reports highlighting, and the plain one
        // otherwise.
        if (moreAppsHelper.isHighlighted()) {
            iv.setBackgroundResource(R.drawable.moreapps1);
        } else {
            iv.setBackgroundResource(R.drawable.moreapps_01);
        }
    }

    public void showMoreApps(View v) {
        // Records that the list has been shown, then opens MoreAppsActivity.
        moreAppsHelper.setShown(true);
        Intent intentMyIntent = new Intent(this, MoreAppsActivity.class);
        startActivity(intentMyIntent);
    }

    public void showWorkout(View v) {
        // Shows the tagged workout outside edit mode and stores its id under "LastWorkout", so a
        // drawer selection reopens it later.
        Exercise e = (Exercise) v.getTag();
        showExerciseFragment(e, false);

        settings.putLong("LastWorkout", e.getId());

        drawerLayout.closeDrawers();
    }
}
