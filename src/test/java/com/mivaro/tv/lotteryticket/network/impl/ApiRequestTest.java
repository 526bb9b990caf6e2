/*
 * Runs request classes and NetworkClient against LotteryServer and against local sockets. run
 * calls a request the way screens do: set a callback, execute, then idle the main looper between
 * short sleeps until the background work posts its answer. Result records that one callback and
 * checks that it arrived on the main thread. The tests cover JSONP unwrapping, null values for an
 * unreachable server or an unreadable answer, following a meta refresh, and a POST cut off by a
 * reset that is sent only once.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.mivaro.tv.lotteryticket.config.UrlConfig;
import com.mivaro.tv.lotteryticket.model.BaseModel;
import com.mivaro.tv.lotteryticket.network.http.NetworkClient;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.NameValuePair;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.LotteryServer;

/** Requests run against the stand-in as their screens run them: setCallback, execute, main looper. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    private Activity activity;

    @BeforeClass
    public static void startServer() {
        // The server is started once per class. setUp resets its state before each test.
        LotteryServer.start();
    }

    @Before
    public void setUp() {
        LotteryServer.reset();
        // The requests take an Activity, and a plain Activity that has been set up is enough.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Records the single callback made and checks it came on the main thread. */
    static final class Result implements ResultCallback {
        boolean done;
        boolean failure;
        Object value;

        public void onSuccess(Object result) {
            finish(result, false);
        }

        public void onFailure(Object result) {
            finish(result, true);
        }

        private void finish(Object result, boolean failed) {
            // Fails if a request calls back from its worker thread instead of posting the callback
            // to the main looper.
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            done = true;
            failure = failed;
            value = result;
        }
    }

    static Result run(ApiRequest request) throws InterruptedException {
        Result result = new Result();
        request.setCallback(result);
        assertTrue(request.execute());
        // Up to 500 rounds of about 20 ms, roughly 10 s, before the test fails with "no callback".
        for (int i = 0; i < 500 && !result.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no callback", result.done);
        return result;
    }

    @Test
    public void couponCampaignUnwrapsJsonp() throws Exception {
        assertEquals(7, ((BaseModel) run(new ChannelCallbackRequest(activity)).value).getResult());
    }

    @Test
    public void serverDownOrGarbageGivesNull() throws Exception {
        // UrlConfig.baseUrl is a mutable static shared by every test, so the finally block
        // restores it.
        String base = UrlConfig.baseUrl;
        try {
            // Port 1 on loopback, so the connection attempt fails and the result value must be
            // null.
            UrlConfig.baseUrl = "http://127.0.0.1:1/";
            Result down = run(new LotteryTicketListRequest(activity));
            assertNull(down.value);
            // Points the base URL at a LotteryServer control path, built from the lottery.server
            // system property, whose answer the list request cannot parse. The request must report
            // a failure with a null value.
            UrlConfig.baseUrl = System.getProperty("lottery.server") + "/control/ping?path=";
            Result garbage = run(new LotteryTicketListRequest(activity));
            assertTrue(garbage.failure);
            assertNull(garbage.value);
        } finally {
            UrlConfig.baseUrl = base;
        }
    }

    @Test
    public void metaRefreshFollowsRelativeTargetAndCutPostIsSentOnce() throws Exception {
        // Port 0 lets the system choose a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String query = ex.getRequestURI().getQuery();
            // /shop/next answers "done". /shop/page?x=1 answers a meta refresh to the relative
            // "next", which resolves against /shop/page to /shop/next. Any other request answers
            // "wrong" plus its query, so a lost query or a wrongly resolved target makes the
            // assertion differ.
            byte[] body = (ex.getRequestURI().getPath().equals("/shop/next") ? "done" : "x=1".equals(query)
                    ? "<meta http-equiv=\"refresh\" content=\"0; url=next\" />" : "wrong " + query).getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // A raw socket accepts each POST, reads it, counts it, and then resets the connection
        // instead of answering.
        final ServerSocket cutting = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        final AtomicInteger posts = new AtomicInteger();
        new Thread(() -> {
            try {
                while (true) {
                    Socket s = cutting.accept();
                    // Counting happens once per accepted connection, so a retried POST would raise
                    // the count above 1.
                    posts.incrementAndGet();
                    s.getInputStream().read(new byte[8192]);
                    s.setSoLinger(true, 0); // reset, as a dropped connection does
                    s.close();
                }
            } catch (IOException e) {
            }
        }).start();
        try {
            NetworkClient client = NetworkClient.getInstance();
            assertEquals("done", client.getPath("http://127.0.0.1:" + server.getAddress().getPort() + "/shop/page?x=1", ""));
            // The reset connection must make postWithParams return null.
            assertNull(client.postWithParams(new ArrayList<NameValuePair>(), "http://127.0.0.1:" + cutting.getLocalPort() + "/buy"));
            assertEquals(1, posts.get());
        } finally {
            server.stop(0);
            cutting.close();
        }
    }
}
