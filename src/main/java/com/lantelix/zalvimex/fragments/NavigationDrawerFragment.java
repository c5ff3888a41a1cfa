package com.lantelix.zalvimex.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvimex.Exercise;
import com.smartapp.intervaltimer.hiit.R;

import java.util.List;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment {

    /**
     * Row adapter for the stored exercises. Rows are recycled through a holder kept in each row's
     * tag.
     */
    public class NavigationDrawerAdapter extends ArrayAdapter<Exercise> {
        private List<Exercise> items = null;
        private Context context;
        private int layoutResource;

        class ItemViewHolder {
            TextView nameView;
            ImageView editButton;
            ImageView deleteButton;
        }

        public NavigationDrawerAdapter(Context context, int layoutResource, List<Exercise> items) {
            super(context, layoutResource, items);
            this.layoutResource = layoutResource;
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;

            ItemViewHolder viewHolder;
            if (rowView == null) {
                // The adapter's context must be an Activity, or this cast throws
                // ClassCastException.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                rowView = inflater.inflate(layoutResource, parent, false);

                viewHolder = new ItemViewHolder();
                viewHolder.nameView = rowView.findViewById(R.id.workoutName);
                viewHolder.editButton = rowView.findViewById(R.id.workoutEdit);
                viewHolder.deleteButton = rowView.findViewById(R.id.workoutDelete);
                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ItemViewHolder) rowView.getTag();
            }

            Exercise workout = items.get(position);


            viewHolder.nameView.setText(workout.getName());
            // All three widgets carry the bound Exercise in their tags. Recycled rows previously
            // held another item, so the tags are rewritten on every bind.
            viewHolder.nameView.setTag(workout);
            viewHolder.editButton.setTag(workout);
            viewHolder.deleteButton.setTag(workout);
            return rowView;
        }
    }

    /**
     * Shared preference that records whether the user has opened the drawer.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private NavigationDrawerCallbacks callbacks;

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    private ActionBarDrawerToggle drawerToggle;

    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private View fragmentContainerView;

    /**
     * Index restored from saved state under STATE_SELECTED_POSITION; defaults to the first row.
     */
    private int selectedPosition = 0;
    private boolean drawerLearned;
    /**
     * Set only when recreated from saved state; it suppresses the automatic opening in setUp.
     */
    private boolean fromSavedState;

    public NavigationDrawerFragment() {
    }

    /**
     * Called from onCreate before onCreateView and setUp, so the list and layout may still be
     * null. In that case only the position is recorded and the callbacks are notified.
     */
    private void selectItem(int position) {
        selectedPosition = position;
        if (drawerList != null) {
            drawerList.setItemChecked(position, true);
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(fragmentContainerView);
        }
        if (callbacks != null) {
            callbacks.onNavigationDrawerItemSelected(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("@DRAWER", "onCreate");
        // Read in the flag indicating whether or not the user has demonstrated awareness of the
        // drawer. See PREF_USER_LEARNED_DRAWER for details.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // A missing preference counts as not learned, so setUp opens the drawer automatically
        // until the user has opened it.
        drawerLearned = sp.getBoolean(PREF_USER_LEARNED_DRAWER, false);

        if (savedInstanceState != null) {
            // getInt returns 0 when the key is absent. The key must match the one written in
            // onSaveInstanceState.
            selectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);

            fromSavedState = true;
        }

        // Select either the default item (0) or the last selected item.
        selectItem(selectedPosition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("@DRAWER", "onCreateView");
        View view = inflater.inflate(
                R.layout.drawer_fragment, container, false);
        drawerList = view.findViewById(R.id.workoutList);

        // Reads every stored Exercise on each view creation; an empty store gives an empty list.
        List<Exercise> savedWorkouts = Exercise.listAll(Exercise.class);

        final NavigationDrawerAdapter drawerAdapter = new NavigationDrawerAdapter(getActivity(), R.layout.menu_list_item, savedWorkouts);

        drawerList.setAdapter(drawerAdapter);
        return view;
    }

    public View getFragmentContainerView() {
        return fragmentContainerView;
    }

    public boolean isDrawerOpen() {
        // Stays false until setUp has supplied the layout.
        return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView);
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        Log.d("@DRAWER", "setUp");
        // The host layout holding fragmentId must already be in place, because
        // fragmentContainerView is used by every later open check.
        fragmentContainerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        // ActionBarDrawerToggle ties together the the proper interactions
        // between the navigation drawer and the action bar app icon.
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
                Gravity.START);
        final ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        drawerToggle = new ActionBarDrawerToggle(
                getActivity(),                    /* host Activity */
                 this.drawerLayout,          /* DrawerLayout object */
                R.drawable.ic_menu_white_36dp,  /* nav drawer image to replace 'Up' caret */
                R.string.navigation_drawer_open,  /* "open drawer" description for accessibility */
                R.string.navigation_drawer_close  /* "close drawer" description for accessibility */
        ) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!NavigationDrawerFragment.this.isAdded()) {
                    return;
                }

                // Persisted only once, the first time this callback passes the isAdded() check. apply
                // writes in the background.
                if (!drawerLearned) {
                    drawerLearned = true;
                    SharedPreferences sp = PreferenceManager
                            .getDefaultSharedPreferences(NavigationDrawerFragment.this.getActivity());
                    sp.edit().putBoolean(PREF_USER_LEARNED_DRAWER, true).apply();
                }

                 NavigationDrawerFragment.this.getActivity().supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (!NavigationDrawerFragment.this.isAdded()) {
                    return;
                }
                 NavigationDrawerFragment.this.getActivity().supportInvalidateOptionsMenu();
            }
        };

        // If the user hasn't 'learned' about the drawer, open it to introduce them to the drawer.
        if (!drawerLearned && !fromSavedState) {
            this.drawerLayout.openDrawer(fragmentContainerView);
        }

        // Defer code dependent on restoration of previous instance state.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                // drawerToggle is assigned before this task is posted, so it is never null here.
                drawerToggle.syncState();
            }
        });

        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.d("@DRAWER", "onAttach");
        try {
            // The host activity must implement NavigationDrawerCallbacks, or attachment fails with
            // this message.
            callbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("@DRAWER", "onDetach");
        // Cleared so that selectItem stops notifying a detached host.
        callbacks = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("@DRAWER", "onActivityCreated");
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("@DRAWER", "onSaveInstanceState");
        // Read back by onCreate when the fragment is recreated.
        outState.putInt(STATE_SELECTED_POSITION, selectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // drawerToggle is assigned only in setUp, so setUp must run before any configuration
        // change reaches here.
        super.onConfigurationChanged(newConfig);
        Log.d("@DRAWER", "onConfigurationChanged");
        // Forward the new configuration the drawer toggle component.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // If the drawer is open, set up the action bar for the drawer.
        Log.d("@DRAWER", "onCreateOptionsMenu");
        if (drawerLayout != null && isDrawerOpen()) {
            setUpActionBar();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    private final static String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    /**
     * Reloads the workout list when the drawer toggle handles the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d("@DRAWER", "onOptionsItemSelected");
        // When the toggle consumes the item, the list is rebuilt from storage so that exercises
        // saved since onCreateView appear. drawerList must already exist.
        if (drawerToggle.onOptionsItemSelected(item)) {
            List<Exercise> savedWorkouts = Exercise.listAll(Exercise.class);

            final NavigationDrawerAdapter drawerAdapter = new NavigationDrawerAdapter(getActivity(), R.layout.menu_list_item, savedWorkouts);

            drawerList.setAdapter(drawerAdapter);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setUpActionBar() {
        final ActionBar actionBar = getActionBar();

        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle(com.orm.R.string.app_name);
    }

    private ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Callbacks interface that all activities using this fragment must implement.
     */
    public static interface NavigationDrawerCallbacks {
        /**
         * Called when an item in the navigation drawer is selected.
         */
        void onNavigationDrawerItemSelected(int position);
    }
}
