/*
 * Lists the app entries that MoreAppsManager last saved to its preferences and opens the chosen
 * entry's link through an ACTION_VIEW intent. It reads only the stored copy, so before any
 * successful load it shows an empty list.
 */
package com.smartapps.moreapps;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the maker's apps by name; choosing one opens its link.
 */
public class MoreAppsActivity extends ListActivity {

    /**
     * Kept so that a clicked position maps back to the same JSON entry whose name filled that row.
     */
    private JSONArray apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apps = MoreAppsManager.readApps(getSharedPreferences(MoreAppsManager.PREFERENCES, MODE_PRIVATE));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < apps.length(); i++) {
            // optString returns an empty string for a missing name. The row is still added, so
            // list positions stay aligned with the array's indexes.
            names.add(apps.optJSONObject(i).optString("name"));
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        JSONObject app = apps.optJSONObject(position);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.optString("link"))));
    }
}
