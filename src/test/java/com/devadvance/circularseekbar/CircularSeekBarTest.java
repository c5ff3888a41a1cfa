package com.devadvance.circularseekbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lap rules the exercise editor rests on: passing the top adds or removes one lap. */
@RunWith(RobolectricTestRunner.class)
public class CircularSeekBarTest {

    private CircularSeekBar bar;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        bar = new CircularSeekBar(RuntimeEnvironment.getApplication());
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 400);
        bar.setMax(60);
        bar.setOnSeekBarChangeListener(new CircularSeekBar.a_2() {
            public void a(CircularSeekBar b, int progress, boolean fromUser) { events.add("p" + progress + fromUser); }
            public void a(CircularSeekBar b) { events.add("up"); }
            public void b(CircularSeekBar b) { events.add("down"); }
            public void a(CircularSeekBar b, int maxReached) { events.add("max" + maxReached); }
            public void b(CircularSeekBar b, int minReached) { events.add("min" + minReached); }
        });
    }

    /** Sends a touch at a clock angle (0 top, clockwise) on the ring. */
    private boolean touch(int action, double degrees) {
        double rad = Math.toRadians(degrees);
        float x = (float) (200 + 180 * Math.sin(rad));
        float y = (float) (200 - 180 * Math.cos(rad));
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        boolean handled = bar.onTouchEvent(e);
        e.recycle();
        return handled;
    }

    @Test
    public void dragClockwisePastTopReportsOneLapAndRestartsFromZero() {
        touch(MotionEvent.ACTION_DOWN, 303);
        touch(MotionEvent.ACTION_MOVE, 345);
        touch(MotionEvent.ACTION_MOVE, 15);
        touch(MotionEvent.ACTION_MOVE, 33);
        touch(MotionEvent.ACTION_UP, 33);
        assertEquals(List.of("down", "p50true", "p57true", "max60", "p2true", "p5true", "up"), events);
        assertEquals(5, bar.getProgress());
    }

    @Test
    public void dragBackCounterClockwisePastTopReportsMinReached() {
        touch(MotionEvent.ACTION_DOWN, 33);
        touch(MotionEvent.ACTION_MOVE, 9);
        touch(MotionEvent.ACTION_MOVE, 333);
        touch(MotionEvent.ACTION_UP, 333);
        assertEquals(List.of("down", "p5true", "p1true", "min60", "p55true", "up"), events);
    }

    @Test
    public void readOnlyIgnoresTouches() {
        bar.setProgress(10);
        bar.setReadOnly(true);
        assertFalse(touch(MotionEvent.ACTION_DOWN, 90));
        assertFalse(touch(MotionEvent.ACTION_MOVE, 120));
        assertEquals(List.of(), events);
        assertEquals(10, bar.getProgress());
    }
}
