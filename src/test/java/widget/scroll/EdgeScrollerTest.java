/*
 * Robolectric tests of ListViewEdgeScroller on a 200-row list. A press near an edge must start
 * scrolling only after a delay, keep scrolling while held, coast after release and then stop.
 * Touches go straight to the list, and time moves in 16 ms frames with the choreographer paused,
 * so positions can be read at exact moments.
 */
package widget.scroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class EdgeScrollerTest
{
    private ListView list;
    private ListViewEdgeScroller scroller;

    @Before
    public void attachList()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Collections.nCopies(200, "row")));
        activity.setContentView(list);
        ShadowChoreographer.setPaused(true);
        scroller = new ListViewEdgeScroller(list);
        scroller.enabled = true;
        list.setOnTouchListener(scroller);
        // Lets the first layout happen, so getHeight and getFirstVisiblePosition return real
        // values.
        idle(100);
    }

    @Test
    public void scrollsWhileHeldNearTheBottomAndStopsAfterRelease()
    {
        // 2 px above the bottom edge, inside the zone where a hold scrolls downward.
        float bottom = list.getHeight() - 2;
        touch(MotionEvent.ACTION_DOWN, bottom);
        // Half of EdgeScroller.tapTimeout after the press the list must not have moved yet, so
        // scrolling waits at least that long.
        idle(EdgeScroller.tapTimeout / 2);
        assertEquals(0, list.getFirstVisiblePosition());

        idle(500);
        int held = list.getFirstVisiblePosition();
        assertTrue(held > 0);

        touch(MotionEvent.ACTION_UP, bottom);
        idle(1000);
        int released = list.getFirstVisiblePosition();
        // After release the list keeps moving and then goes inactive; another second with no
        // change shows that it has stopped for good.
        assertTrue(released > held);
        assertFalse(scroller.active);
        idle(1000);
        assertEquals(released, list.getFirstVisiblePosition());
    }

    @Test
    public void scrollsUpOnlyWhenEnabledAndTheListCanScrollThatWay()
    {
        // The list is already at the top, so a hold near the top edge must neither scroll it nor
        // mark the scroller active.
        touch(MotionEvent.ACTION_DOWN, 2);
        idle(1000);
        assertEquals(0, list.getFirstVisiblePosition());
        assertFalse(scroller.active);
        touch(MotionEvent.ACTION_UP, 2);

        list.setSelection(100);
        idle(100);
        // With enabled false, a hold near the top leaves the list at row 100 even though it could
        // scroll up.
        scroller.enabled = false;
        touch(MotionEvent.ACTION_DOWN, 2);
        idle(1000);
        assertEquals(100, list.getFirstVisiblePosition());
        touch(MotionEvent.ACTION_UP, 2);

        scroller.enabled = true;
        touch(MotionEvent.ACTION_DOWN, 2);
        idle(1000);
        assertTrue(list.getFirstVisiblePosition() < 100);
    }

    private void touch(int action, float y)
    {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, list.getWidth() / 2f, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Advances the clock a frame at a time, so that each frame's callbacks run in turn. */
    private static void idle(long millis)
    {
        // Steps in 16 ms frames and rounds up: idle(100) runs 7 frames, 112 ms in all.
        for (long t = 0; t < millis; t += 16)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
