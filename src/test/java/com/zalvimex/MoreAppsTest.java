/*
 * Checks the more-apps button. A list served by a local HTTP server during the start makes the
 * button visible with one icon. Tapping it leads to MoreAppsActivity, whose rows open each app's
 * link. A later start without the server still shows the button, with another icon. With nothing
 * served, the button stays gone and the workout screen still loads.
 */
package com.zalvimex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.smartapp.intervaltimer.hiit.R;
import com.smartapps.moreapps.MoreAppsActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    /** Starts the app and waits a little for the background load of the more-apps list. */
    private static View startAndWaitForMoreApps() throws InterruptedException {
        MainActivity activity = Screens.start();
        View button = activity.findViewById(R.id.moreAppsButton);
        // Polls up to 50 times, waiting 50 ms of real time each time. It runs the main looper
        // after each wait so that results posted from the background load take effect.
        for (int i = 0; i < 50 && button.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        return button;
    }

    @Test
    public void servedListShowsTheButtonThatOpensTheAppsAndIsMarkedSeenAfterwards() throws Exception {
        // Path.of with a relative path resolves against the working directory.
        byte[] list = Files.readAllBytes(Path.of("stubs/moreapps/apps.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/apps.json", exchange -> {
            exchange.sendResponseHeaders(200, list.length);
            exchange.getResponseBody().write(list);
            exchange.close();
        });
        server.start();
        try {
            View button = startAndWaitForMoreApps();
            assertEquals(View.VISIBLE, button.getVisibility());
            assertEquals(R.drawable.moreapps1, shadowOf(button.getBackground()).getCreatedFromResId());

            Screens.tap(button);
            // The tap only records the intent, so the activity is built from that intent here.
            Intent intent = shadowOf((MainActivity) button.getContext()).getNextStartedActivity();
            MoreAppsActivity apps = Robolectric.buildActivity(MoreAppsActivity.class, intent).setup().get();
            ListView names = apps.getListView();
            assertEquals("Stand-in App One", names.getAdapter().getItem(0));
            assertEquals("Stand-in App Two", names.getAdapter().getItem(1));
            // Index 1 is the second row; the intent it starts carries that app's link as its data.
            shadowOf(names).performItemClick(1);
            assertEquals("http://127.0.0.1:8765/two", shadowOf(apps).getNextStartedActivity().getDataString());
        } finally {
            // Stopping the server in finally frees port 8765 even when an assertion fails, so a
            // later bind in the same JVM can take the port.
            server.stop(0);
        }
        // The server is stopped now, so the visible button and its changed icon come from what the
        // earlier load left behind.
        View next = startAndWaitForMoreApps();
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(R.drawable.moreapps_01, shadowOf(next.getBackground()).getCreatedFromResId());
    }

    @Test
    public void withNothingServedTheButtonStaysHiddenAndTheAppRuns() throws Exception {
        View button = startAndWaitForMoreApps();
        assertEquals(View.GONE, button.getVisibility());
        assertEquals("TABATA", Screens.text((MainActivity) button.getContext(), R.id.exerciseName));
    }
}
