/*
 * Drives each public part under Robolectric and prints what happens: two random trailer URLs, two
 * synchronous lookups, an item search and a list search, then an edge scroll on a 200-row list. It
 * sets no stubs.url, so StringDecoder's default root on port 8080 must have a server listening.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.api.LookupApiClient;
import app.api.SearchApiClient;
import app.catalog.Catalog;
import app.model.RegistrationData;

import java.time.Duration;
import java.util.Collections;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import retrofit2.Response;

/**
 * The library as a caller uses it, run under Robolectric against the server stand-in
 * (java stubs/ApiServer.java). Not part of the test run: mvn test -Dtest=LibraryExample
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample
{
    @Test
    public void run() throws Exception
    {
        // Sends Android log output to the console, so the clients' log lines appear next to the
        // printed results.
        ShadowLog.stream = System.out;

        System.out.println("pickRandom: " + Catalog.pickRandom());
        System.out.println("pickRandom: " + Catalog.pickRandom());

        LookupApiClient lookup = new LookupApiClient();
        for (String email : new String[]{"ann@example.com", "nobody@example.com"})
        {
            // execute() blocks and returns even for an error status, so a 404 is printed as its
            // code and message rather than thrown.
            Response<RegistrationData> reply = lookup.buildCall(email).execute();
            System.out.println("lookup " + email + ": " + reply.code() + " " + reply.message());
        }

        SearchApiClient search = new SearchApiClient();
        search.loadItem("42");
        search.loadList("lists/top");
        OkHttpClient http = (OkHttpClient) search.retrofit.callFactory();
        // loadItem and loadList return before their calls finish; polling the dispatcher's running
        // count waits until both are done.
        while (http.dispatcher().runningCallsCount() > 0)
        {
            Thread.sleep(50);
        }
        System.out.println("search: item and list sent");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                Collections.nCopies(200, "row")));
        activity.setContentView(list);
        // While paused, frame callbacks run only as the looper clock is advanced, so scrolling
        // moves forward frame by frame.
        ShadowChoreographer.setPaused(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        widget.scroll.ListViewEdgeScroller scroller = new widget.scroll.ListViewEdgeScroller(list);
        scroller.enabled = true;
        list.setOnTouchListener(scroller);
        System.out.println("first visible before: " + list.getFirstVisiblePosition());
        long now = SystemClock.uptimeMillis();
        // Pressing 2 px above the bottom edge, with no release afterwards, keeps the scroller in
        // its bottom zone.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, list.getHeight() - 2, 0));
        // 120 frames of 16 ms come to 1920 ms, about the 2 s the next line reports.
        for (int frame = 0; frame < 120; frame++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        System.out.println("first visible after 2 s held near the bottom: " + list.getFirstVisiblePosition());
    }
}
