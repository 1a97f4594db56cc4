/*
 * Robolectric tests that point the clients at a MockWebServer through the stubs.url property, send
 * calls and then inspect the recorded requests for path, query, X-Client-Tag and X-Signature.
 * Replies and failures are checked only through the Android log. The signature check recomputes
 * the text that SignedHeaderInterceptor hashes. A test may shut the server down to force
 * connection failures, because each test starts its own server.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import app.model.RegistrationData;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

@RunWith(RobolectricTestRunner.class)
public class ApiClientsTest
{
    /** A call made on a client's own retrofit, to an absolute URL. */
    interface Probe
    {
        @GET
        Call<Object> get(@Url String url);
    }

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh server, and shutting it
     * down in one test never affects another.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception
    {
        server.start();
        // StringDecoder.decode reads this property, so any base URL it returns lies under this
        // server's root; it has to be set before the test bodies build their clients.
        System.setProperty("stubs.url", server.url("/").toString());
    }

    @After
    public void stop() throws Exception
    {
        // Cleared so that later tests do not inherit a URL to a server that is gone.
        System.clearProperty("stubs.url");
        server.shutdown();
    }

    @Test
    public void lookupAsksForTheEmailsRegistrationAndLogsTheReply() throws Exception
    {
        LookupApiClient client = new LookupApiClient();
        server.enqueue(new MockResponse().setBody("{}"));
        // execute() runs the call synchronously, so the first reply is checked right here; the 404
        // later goes through enqueue, with the client itself as the callback.
        assertNotNull(client.buildCall("a@b.c").execute().body());

        RecordedRequest request = server.takeRequest();
        assertEquals("a@b.c", request.getRequestUrl().queryParameter("email"));
        assertNotNull(request.getRequestUrl().queryParameter("key"));
        assertTrue(request.getRequestUrl().encodedPath().endsWith("/lookup"));
        assertEquals("3", request.getHeader("X-Client-Tag"));

        // The reason phrase is custom, so finding it in the log shows that the client logs the
        // status message of an error reply.
        server.enqueue(new MockResponse().setResponseCode(404).setStatus("HTTP/1.1 404 No such registration"));
        client.buildCall("x@y.z").enqueue(client);
        awaitLog("No such registration");
        assertFailureWithoutMessageLogged(client);
    }

    @Test
    public void searchSendsSignedItemAndListRequests() throws Exception
    {
        SearchApiClient client = new SearchApiClient();
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("[]"));

        // loadItem sends asynchronously, so takeRequest waits up to five seconds rather than
        // assuming the request has already arrived.
        client.loadItem("42");
        RecordedRequest item = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(item.getPath(), item.getRequestUrl().encodedPath().endsWith("/items/42"));
        assertNotNull(item.getRequestUrl().queryParameter("key"));
        // Expects tag 5 with a signature; the hash covers the URL the server recorded, including
        // the key query.
        assertSigned(item, "5");

        client.loadList("lists/top");
        RecordedRequest list = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(list.getPath(), list.getRequestUrl().encodedPath().endsWith("/lists/top"));
        assertSigned(list, "5");
    }

    @Test
    public void searchSendsNothingForAnEmptyIdOrLinkAndLogsAFailure() throws Exception
    {
        SearchApiClient client = new SearchApiClient();
        // A null or empty id or link must be dropped before any request is made, so the request
        // count stays at zero.
        client.loadItem(null);
        client.loadItem("");
        client.loadList(null);
        client.loadList("");
        assertEquals(0, server.getRequestCount());

        // With the server shut down the next call cannot connect, and the client must log that at
        // ERROR level.
        server.shutdown();
        client.loadItem("42");
        awaitLog(Log.ERROR, "Failed to connect");
        assertFailureWithoutMessageLogged(client);
    }

    @Test
    public void eachClientSendsItsHeadersAndLogsTheReplyOrTheFailure() throws Exception
    {
        // Each row holds a client, its expected X-Client-Tag, whether a signature is expected, and
        // the expected connect and read timeout in milliseconds.
        Object[][] clients = {
                {new AppLogApiClient(), "2", true, 30_000},
                {new EventApiClient(), "4", false, 10_000},
                {new ItemApiClient(), "2", false, 10_000},
                {new ProfileApiClient(), "5", false, 10_000},
                {new SiteApiClient(), "6", false, 10_000},
                {new SyncApiClient(), "6", true, 30_000},
        };
        for (Object[] row : clients)
        {
            // Every client exposes a public field named retrofit; it is read by reflection because
            // the rows hold the clients as Object.
            Retrofit retrofit = (Retrofit) row[0].getClass().getField("retrofit").get(row[0]);
            Callback callback = (Callback) row[0];
            OkHttpClient http = (OkHttpClient) retrofit.callFactory();
            assertEquals(row[3], http.connectTimeoutMillis());
            assertEquals(row[3], http.readTimeoutMillis());
            // The logging interceptor must come last among the application interceptors, so that
            // it sees the headers the earlier ones add.
            assertTrue(http.interceptors().get(http.interceptors().size() - 1) instanceof HttpLoggingInterceptor);

            // SiteApiClient logs the reply body instead of the status message: {} on success, and
            // null for the 500 reply, whose body is null.
            boolean site = row[0] instanceof SiteApiClient;
            server.enqueue(new MockResponse().setBody("{}").setStatus("HTTP/1.1 200 Fine " + row[1]));
            // Probe calls an absolute URL through the client's own retrofit, which uses its
            // interceptors, timeouts and callback without needing its endpoints.
            retrofit.create(Probe.class).get(server.url("/probe").toString()).enqueue(callback);
            awaitLog(site ? "{}" : "Fine " + row[1]);

            RecordedRequest request = server.takeRequest();
            assertEquals(row[1], request.getHeader("X-Client-Tag"));
            if ((Boolean) row[2])
            {
                assertSigned(request, (String) row[1]);
            }
            else
            {
                assertNull(request.getHeader("X-Signature"));
            }

            // Cleared so the 500 check cannot match a line logged for the success reply.
            ShadowLog.clear();
            server.enqueue(new MockResponse().setResponseCode(500));
            retrofit.create(Probe.class).get(server.url("/probe").toString()).enqueue(callback);
            awaitLog(site ? "null" : "Server Error");
            // Removes the 500 request from the queue so that the next row's takeRequest gets its
            // own request.
            server.takeRequest();
        }

        // With the server down, every client must log the connection failure and must also cope
        // with a failure that has no message.
        server.shutdown();
        for (Object[] row : clients)
        {
            Retrofit retrofit = (Retrofit) row[0].getClass().getField("retrofit").get(row[0]);
            ShadowLog.clear();
            retrofit.create(Probe.class).get(server.url("/probe").toString()).enqueue((Callback) row[0]);
            awaitLog("Failed to connect");
            assertFailureWithoutMessageLogged((Callback) row[0]);
        }
    }

    /** Android's Log throws on a null message, so a failure with none must still log a text. */
    private static void assertFailureWithoutMessageLogged(Callback callback)
    {
        ShadowLog.clear();
        // Both the call and the exception's message are null, and the first logged text must be
        // exactly null.
        callback.onFailure(null, new IOException());
        assertEquals("null", ShadowLog.getLogs().get(0).msg);
    }

    private static void assertSigned(RecordedRequest request, String number) throws Exception
    {
        String text = number + " GET " + request.getRequestUrl();
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%064x", new BigInteger(1, digest)), request.getHeader("X-Signature"));
        assertEquals(number, request.getHeader("X-Client-Tag"));
    }

    private static void awaitLog(String text) throws InterruptedException
    {
        awaitLog(Log.DEBUG, text);
    }

    /** Waits for a log entry of that type holding the text; callbacks may come on another thread. */
    private static void awaitLog(int type, String text) throws InterruptedException
    {
        // Up to 500 tries 10 ms apart, about five seconds, before the test fails.
        for (int i = 0; i < 500; i++)
        {
            // Runs queued main-looper tasks before each look, since Retrofit on Android delivers
            // callbacks there.
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowLog.getLogs().stream().anyMatch(l -> l.type == type && l.msg != null && l.msg.contains(text)))
            {
                return;
            }
            Thread.sleep(10);
        }
        fail("no log with " + text + " in " + ShadowLog.getLogs());
    }
}
