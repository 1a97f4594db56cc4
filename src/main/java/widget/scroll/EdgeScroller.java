package widget.scroll;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ListViewCompat;

/*
 * Scrolls a list while the pointer is held near one of its edges.
 */
public abstract class EdgeScroller implements View.OnTouchListener
{
    /**
     * Default start delay, so a tap near an edge does not start a scroll.
     */
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    /*
     * The view.
     */
    public final View view;

    public final ClampedScroller scroller = new ClampedScroller();

    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();

    public float[] relativeEdges = {0f, 0f}; // how much of the view is an "edge"
    public float[] maxEdges = {Float.MAX_VALUE, Float.MAX_VALUE}; // maximum size of an edge
    public float[] relativeVelocity = {0f, 0f}; // in fractions of view size per millisecond
    public float[] minVelocity = {0f, 0f};
    public float[] maxVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};

    /*
     * How the edge zone is measured: 0 and 1 inside the view (1 also keeps full speed outside the
     * view while active), 2 outside the view.
     */
    public int edgeType;

    /*
     * The amount of time, in milliseconds, to wait between activation and scrolling.
     */
    public int delay;

    /*
     * When true, touch events are handled.
     */
    public boolean enabled;

    /*
     * Whether the scrolling is currently active.
     */
    public boolean active;

    /*
     * When true, the scroller has yet to be started.
     */
    public boolean needsStart;

    /*
     * When true, the touch event needs to be cancelled.
     */
    public boolean needsCancel;

    /*
     * When true, scrolling has been scheduled.
     */
    public boolean scheduled;

    /*
     * The runnable that performs the scrolling.
     */
    public ScrollRunnable scrollAction;

    /*
     * Constructs a new edge scroller.
     */
    public EdgeScroller(View view)
    {
        this.view = view;

        float density = Resources.getSystem().getDisplayMetrics().density;
        // Converts dp per second to pixels per millisecond, rounded to whole pixels: at density
        // 2.0, 315 gives 0.63 and 1575 gives 3.15.
        minVelocity[0] = minVelocity[1] = ((int) ((315 * density) + 0.5f)) / 1000f;
        maxVelocity[0] = maxVelocity[1] = ((int) ((1575 * density) + 0.5f)) / 1000f;

        edgeType = 1;

        maxEdges[0] = Float.MAX_VALUE;
        maxEdges[1] = Float.MAX_VALUE;

        // The edge zone is 20% of the touched view, e.g. 200 px of a 1000 px height.
        relativeEdges[0] = 0.2f;
        relativeEdges[1] = 0.2f;

        // A 1000 px view gives 1 px/ms before the min/max clamp.
        relativeVelocity[0] = 0.001f;
        relativeVelocity[1] = 0.001f;

        delay = tapTimeout;

        scroller.rampUpDuration = 500;

        scroller.rampDownDuration = 500;
    }

    /*
     * Computes the target velocity for a given axis (0 = x, 1 = y).
     */
    public final float computeTargetVelocity(int axis,
                                             float coordinate,
                                             float originalSize,
                                             float size) {
        float relativeEdge = relativeEdges[axis];
        float edge = clamp(relativeEdge * originalSize, 0, maxEdges[axis]);
        // Example: size 1000, edge 200, y 950 gives depth 0 at the start edge and 0.75 at the end
        // edge, so delta is 0.75.
        float delta = computeEdge(coordinate, edge);

        // check the opposite edge
        delta = computeEdge(originalSize - coordinate, edge) - delta;

        // Also catches NaN, which fails both comparisons.
        if (!(delta < 0f) && !(delta > 0f)) {
            return 0f;
        }

        float targetVelocity = delta < 0
                ? -interpolator.getInterpolation(-delta)
                : interpolator.getInterpolation(delta);
        // Type 2 depths can exceed 1, so the interpolated value is capped.
        targetVelocity = clamp(targetVelocity, -1, 1);

        if (targetVelocity == 0f) {
            return 0f;
        }

        // calculate speed in pixels per millisecond
        float relativeVelocity = this.relativeVelocity[axis];
        float minVelocity = this.minVelocity[axis];
        float maxVelocity = this.maxVelocity[axis];

        float targetSpeed = relativeVelocity * size;
        // Only the magnitude is clamped, so the minimum speed holds in both directions; 0.5625 x 1
        // px/ms rises to 0.63.
        return targetVelocity > 0
                ? clamp(targetVelocity * targetSpeed, minVelocity, maxVelocity)
                : -clamp(-targetVelocity * targetSpeed, minVelocity, maxVelocity);
    }

    /*
     * Computes whether the list can scroll in the current vertical direction.
     */
    public final boolean canScroll()
    {
        // A zero delta gives 0/0, NaN, which casts to 0, so no velocity means no scroll.
        int directionY = (int) (scroller.deltaY / Math.abs(scroller.deltaY));

        if (directionY != 0) {
            // Requires this to be a ListViewEdgeScroller; any other subclass throws
            // ClassCastException.
            ListView listView = ((ListViewEdgeScroller) this).listView;
            int count = listView.getCount();
            if (count == 0) {
                return false;
            }
            int childCount = listView.getChildCount();
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            if (directionY > 0) {
                return firstVisiblePosition + childCount < count
                        || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight();
            }
            return directionY < 0
                    && (firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < 0);
        }

        return false;
    }

    /*
     * Starts, updates or stops the scrolling as the pointer moves, if enabled.
     */
    @Override
    public final boolean onTouch(View v,
                                 MotionEvent event) {
        if (!enabled) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture waits the delay again and cancels the view's touch on its first
                // scroll frame.
                scheduled = false;
                needsCancel = true;
                // fall through

            case MotionEvent.ACTION_MOVE:
                // Edge zones use the touched view's size; speed uses the scrolled view's size.
                scroller.deltaX = computeTargetVelocity(0, event.getX(), v.getWidth(), view.getWidth());
                scroller.deltaY = computeTargetVelocity(1, event.getY(), v.getHeight(), view.getHeight());

                if (!active && canScroll()) {
                    if (scrollAction == null) {
                        scrollAction = new ScrollRunnable();
                    }

                    active = true;
                    needsStart = true;

                    // Only the first activation in a gesture waits; reactivating within it runs at
                    // once.
                    if ((!scheduled) && (delay > 0)) {
                        ViewCompat.postOnAnimationDelayed(view, scrollAction, delay);
                    }
                    else {
                        scrollAction.run();
                    }

                    scheduled = true;
                }

                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                stop();
        }

        // Always false, so the view still gets the touch.
        return false;
    }

    public static float clamp(float value,
                              float min,
                              float max) {
        return value > max ? max : value < min ? min : value;
    }

    /*
     * A scroll action that reschedules itself on every animation frame while scrolling is possible.
     */
    public final class ScrollRunnable implements Runnable {
        @Override
        public final void run() {
            if (!active) {
                return;
            }

            if (needsStart) {
                needsStart = false;
                // start the ramp-up
                long start = AnimationUtils.currentAnimationTimeMillis();
                scroller.startTime = start;
                scroller.stopTime = -1L;
                scroller.lastUpdate = start;
                scroller.amplitude = 0.5f;
            }

            // Finished only after a stop's ramp-down has run out; a stopTime of -1 means no stop
            // yet.
            boolean finished = scroller.stopTime > 0L
                    && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.effectiveRampDown;

            if ((!finished) && canScroll()) {
                // Sent once per gesture so the view treats its own gesture as aborted while the
                // list scrolls.
                if (needsCancel) {
                    needsCancel = false;
                    long now = SystemClock.uptimeMillis();
                    MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                    view.onTouchEvent(cancel);
                    cancel.recycle();
                }

                // Never 0 here, because the first run sets lastUpdate above.
                if (scroller.lastUpdate == 0L) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                float value = scroller.computeIntensity(currentTime);
                // 16 ms at intensity 0.5 with deltaY 0.63 moves 10 px; the int cast drops
                // fractions, and because lastUpdate advances anyway they are lost.
                long elapsed = currentTime - scroller.lastUpdate;
                scroller.lastUpdate = currentTime;
                // ease the velocity with a parabola that peaks at half intensity
                int scrollDelta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.deltaY);

                // Only the vertical velocity is applied.
                ListViewCompat.scrollListBy(((ListViewEdgeScroller) EdgeScroller.this).listView, scrollDelta);
                ViewCompat.postOnAnimation(view, this);
            } else {
                active = false;
            }
        }
    }

    /*
     * A class that generates a smooth, clamped scroll function.
     */
    public static final class ClampedScroller {
        public int rampDownDuration;
        public int rampUpDuration;
        public float amplitude;

        public long startTime;
        public long stopTime;
        public long lastUpdate;

        public float deltaX; // The target velocity along x.
        public float deltaY; // The target velocity along y.

        /*
         * The duration of the ramp-down while stopping.
         */
        public int effectiveRampDown;

        public ClampedScroller() {
            startTime = Long.MIN_VALUE;
            stopTime = -1;
            lastUpdate = 0L;
        }

        /*
         * Computes the scroll intensity at the given time.
         *
         * @return a value between {@code 0.0} (no scroll) and {@code 1.0} (full scroll).
         */
        public final float computeIntensity(long now) {
            final long stopTime = this.stopTime;
            final long startTime = this.startTime;

            if (now < startTime) {
                return 0f;
            }

            float intensity;

            if ((stopTime < 0) || (now < stopTime)) {
                // The ramp-up reaches only 0.5, where the easing peaks; 250 ms of 500 gives 0.25.
                intensity = clamp((float) (now - startTime) / rampUpDuration, 0, 1);
                return 0.5f * intensity;
            }

            final float amplitude = this.amplitude;
            // Runs from 1 - amplitude up to 1; 4v(1-v) is symmetric about 0.5, so speed continues
            // from its stop value down to 0.
            intensity = amplitude * clamp((float) (now - stopTime) / effectiveRampDown, 0, 1);
            return 1.0f - amplitude + intensity;
        }
    }

    /*
     * Gets how deep the pointer is in the edge zone, as a fraction of the edge size.
     */
    public final float computeEdge(float coordinate,
                                   float edge) {
        // Avoids dividing by a zero-size edge.
        if (edge == 0f) {
            return 0f;
        }

        switch (edgeType) {
            case 0:
            case 1:
                // Depth is 1 at the view border and 0 at the inner limit; past the border, type 1
                // gives 1 only while active.
                return ((coordinate < edge)
                        ? (coordinate >= 0)
                        ? 1 - (coordinate / edge)
                        : (active && (edgeType == 1)) ? 1f : 0f
                        : 0f);

            case 2:
                // Grows with distance outside: -100 with edge 200 gives 0.5.
                return (coordinate < 0) ? coordinate / -edge : 0f;

            default:
                return 0f;
        }
    }

    /*
     * Handles when the touch event is finished. If the scroller hasn't been started yet, cancel
     * the scrolling. Otherwise, start ramping the scroller down.
     */
    public final void stop() {
        // Not yet started: the pending run sees active false and returns.
        if (needsStart) {
            active = false;
        }
        else {
            long now = AnimationUtils.currentAnimationTimeMillis();

            // The ramp-down lasts as long as the scroll ran, capped: 200 ms gives 200, 2 s gives
            // 500.
            int rampDown = (int) (now - scroller.startTime);
            int maxRampDown = scroller.rampDownDuration;

            scroller.effectiveRampDown = (rampDown > maxRampDown)
                    ? maxRampDown
                    : (rampDown >= 0) ? rampDown : 0;

            // Must come before stopTime is set, so the ramp-up branch computes the current
            // intensity.
            scroller.amplitude = scroller.computeIntensity(now);
            scroller.stopTime = now;
        }
    }
}
