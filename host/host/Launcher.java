// The start: Robolectric plays the Android host, creates MainActivity as a launcher tap does and
// prints what the screen shows. Run by the README's start command; not part of the test run.
package host;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.smartapp.intervaltimer.hiit.R;
import com.zalvimex.Exercise;
import com.zalvimex.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The more-apps list loads in the background: give it a moment to arrive.
        for (int i = 0; i < 20 && activity.findViewById(R.id.moreAppsButton).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        System.out.println("title: " + activity.getTitle());
        System.out.println("more apps button: " + (activity.findViewById(R.id.moreAppsButton).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        System.out.println("timer: " + text(activity, R.id.exerciseName) + " | total " + text(activity, R.id.totalTime)
                + " | rounds " + text(activity, R.id.rounds) + " | " + text(activity, R.id.timeSeekBarDescription)
                + " " + text(activity, R.id.timeSeekBarProgress));
        ListView list = activity.findViewById(R.id.workoutList);
        StringBuilder names = new StringBuilder("drawer:");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.append(' ').append(((Exercise) list.getAdapter().getItem(i)).getName()).append(';');
        }
        System.out.println(names);
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
