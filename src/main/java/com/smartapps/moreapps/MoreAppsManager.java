/*
 * Fetches a JSON array from the address in a string resource on a thread that the constructor
 * starts. It then stores the array in private preferences on the main thread and passes its length
 * to a listener. readApps, which MoreAppsActivity also calls, parses the stored text back, so
 * counts reflect the last saved list even while a fetch is still running. A separately stored
 * shown count lets isHighlighted tell whether the list has grown since setShown(true).
 */
package com.smartapps.moreapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.smartapp.intervaltimer.hiit.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads the maker's list of apps (a JSON array of objects with a name and a link) in the
 * background and keeps the last list it got, so that the count is known at the next start.
 */
public class MoreAppsManager {

    public interface Listener {
        void onAppsLoaded(int numApps);
    }

    static final String PREFERENCES = "moreapps";
    static final String APPS = "apps";
    private static final String SHOWN_COUNT = "shownCount";

    private final SharedPreferences preferences;
    /**
     * Posting to the main looper keeps the preference write and the listener call off the fetch
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read only inside the posted runnable on the main thread. A result that arrives before a
     * listener is set is still stored but reported to no one.
     */
    private Listener listener;

    public MoreAppsManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        final String address = context.getString(R.string.moreAppsUrl);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The fetch starts as soon as the manager is built and runs exactly once per
                // instance.
                load(address);
            }
        }).start();
    }

    private void load(String address) {
        try (InputStream in = new URL(address).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies chunks until read returns -1 at end of stream. The whole body is held in
            // memory before parsing.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            // A body that is not a JSON array throws JSONException here, before anything is
            // posted, so the previously stored list stays.
            final JSONArray apps = new JSONArray(body.toString("UTF-8"));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    preferences.edit().putString(APPS, apps.toString()).apply();
                    if (listener != null) {
                        listener.onAppsLoaded(apps.length());
                    }
                }
            });
        } catch (IOException | JSONException e) {
            // A failed fetch or parse is only logged: the stored list stays unchanged and the
            // listener is not called.
            Log.w("MoreAppsManager", "more apps not loaded: " + e);
        }
    }

    static JSONArray readApps(SharedPreferences preferences) {
        try {
            // An absent key reads as "[]", an empty array. Stored text that does not parse also
            // yields an empty array, so callers never receive null.
            return new JSONArray(preferences.getString(APPS, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public int getAppCount() {
        return readApps(preferences).length();
    }

    /**
     * True while the list holds apps that were not yet shown.
     */
    public boolean isHighlighted() {
        // For example, 5 stored apps with a shown count of 3 gives true. After setShown(true)
        // stores 5, it gives false. With no shown count stored, any non-empty list is highlighted.
        return getAppCount() > preferences.getInt(SHOWN_COUNT, 0);
    }

    public void setShown(boolean shown) {
        // setShown(false) stores 0, so any non-empty list is highlighted again.
        preferences.edit().putInt(SHOWN_COUNT, shown ? getAppCount() : 0).apply();
    }
}
