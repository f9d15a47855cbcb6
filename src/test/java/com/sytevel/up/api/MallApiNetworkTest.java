/*
 * Exercises MallApi through BaseApi against a JDK HttpServer on a loopback port. Each context
 * either echoes parts of the request back inside a result envelope or scripts a failure. Before
 * each test the server URL goes into the mall.server property and BaseApi is initialised again. A
 * Result records the callback's outcome, its tag and its thread. await pumps the main looper until
 * that result is done or time runs out. The tests cover a GET with query and token, a POST with a
 * JSON body, error codes, and cancelling on activity destroy.
 */
package com.sytevel.up.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sytevel.lib_commom.api.newApi.response.ConfigResponse;
import com.sytevel.lib_commom.api.newApi.response.FindPasswordRequest;
import com.sytevel.lib_commom.api.newApi.response.UserCountResponse;
import com.sytevel.lib_commom.api.sytevel.goods.request.UpdateAppRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.UpdateAppResponse;
import com.sytevel.lib_commom.api.sytevel.user.request.LoginRequest;
import com.sytevel.lib_commom.api.sytevel.user.response.LoginResponse;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

/** MallApi over BaseApi against a small local HTTP server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MallApiNetworkTest {
    /**
     * Shared by every test; started once for the class and stopped after the last test.
     */
    private static HttpServer server;
    private static String url;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and backlog 0 uses the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // GET: the query and the token header come back in the result
        server.createContext("/common/check_app_version", ex -> reply(ex, 200, envelope(200, "ok",
                "{\"description\":" + new Gson().toJson(ex.getRequestURI().getQuery() + "|" + ex.getRequestHeaders().getFirst("token")) + "}")));
        // POST: method, content type and body come back in the result
        server.createContext("/account/login", ex -> reply(ex, 200, envelope(200, "ok", "{\"name\":" + new Gson().toJson(
                ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Content-Type") + " " + read(ex.getRequestBody())) + "}")));
        // A 500 status with a non-JSON body is expected to surface as error code 10002.
        server.createContext("/common/config", ex -> reply(ex, 500, "<html>error</html>"));
        // HTTP succeeds, but the envelope's status 400 is a business error: code 10001, with the
        // envelope message as both message and detail.
        server.createContext("/account/password/reset", ex -> reply(ex, 200, envelope(400, "验证码错误", "null")));
        // The 500 ms delay keeps the call in flight while the activity is destroyed.
        server.createContext("/account/get/count", ex -> {
            try { Thread.sleep(500); } catch (InterruptedException ignored) { }
            reply(ex, 200, envelope(200, "ok", "{}"));
        });
        server.start();
        // Built after start so it holds the port that was actually bound.
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Cleared so later test classes in the same JVM do not pick up a URL to a stopped server.
        System.clearProperty("mall.server");
    }

    private static String envelope(int status, String message, String result) {
        // The message is inserted without escaping, and result is inserted as raw JSON:
        // envelope(400, "验证码错误", "null") gives {"status":400,"message":"验证码错误","result":null}.
        return "{\"status\":" + status + ",\"message\":\"" + message + "\",\"result\":" + result + "}";
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Stops when read returns -1 at end of stream (or 0), then decodes the whole body as
        // UTF-8.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Sends the exact byte length so the response is fixed-length; every body here is
        // non-empty.
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** Keeps one callback's outcome and the thread it ran on. */
    static class Result<T> implements IAsyncResultCallback<T>, IAsyncEmptyCallback {
        /**
         * One class serves both the result and the empty callbacks, so any API method can report
         * into it.
         */
        T value; NetworkException error; Object tag; Thread thread; boolean done;
        /**
         * Records the delivering thread so a test can check which thread the callbacks arrive on;
         * done is set last.
         */
        private void end(Object tag) { this.tag = tag; thread = Thread.currentThread(); done = true; }
        @Override public void onComplete(T result, Object tag) { value = result; end(tag); }
        @Override public void onComplete(Object tag) { end(tag); }
        @Override public void onError(NetworkException e, Object tag) { error = e; end(tag); }
    }

    /**
     * Callbacks are posted to the main looper, which Robolectric only runs when idled, so the loop
     * drains it every 10 ms. On timeout it returns quietly, and the caller's assertions report the
     * failure.
     */
    private static void await(Result<?> r, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!r.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private MallApi api;

    @Before
    public void setUp() {
        // Set before init so that init reads the local server's URL; a changed URL also needs a
        // fresh init.
        System.setProperty("mall.server", url);
        BaseApi.init(RuntimeEnvironment.getApplication(), false);
        api = new MallApi();
    }

    @Test
    public void getSendsBeanAsQueryWithTokenAndDeliversBeanOnMainThread() throws Exception {
        // Stored so that the request carries it in the token header, which the server echoes back.
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).saveToken("tok");
        UpdateAppRequest request = new UpdateAppRequest();
        request.setPlatform("android");
        request.setVersion(3);
        Result<UpdateAppResponse> r = new Result<>();
        api.checkAppVersion(request, r, 7);
        await(r, 5000);
        assertNull(r.error);
        // The bean's fields become the query "platform=android&version=3", and the echoed token
        // follows the '|'.
        assertEquals("platform=android&version=3|tok", r.value.getDescription());
        // The tag passed in comes back unchanged with the result.
        assertEquals(7, r.tag);
        assertEquals(Looper.getMainLooper().getThread(), r.thread);
    }

    @Test
    public void postSendsBeanAsJsonBody() throws Exception {
        LoginRequest request = new LoginRequest();
        request.setPhone("13800000000");
        Result<LoginResponse> r = new Result<>();
        api.login(request, r, 0);
        await(r, 5000);
        // Only the phone is in the body, so fields left unset are expected to be absent from the
        // JSON.
        assertEquals("POST application/json; charset=utf-8 {\"phone\":\"13800000000\"}", r.value.getName());
    }

    @Test
    public void errorPaths() throws Exception {
        Result<ConfigResponse> http500 = new Result<>();
        api.getConfig(http500, 0);
        await(http500, 5000);
        assertEquals(10002, http500.error.getCode());

        Result<Object> business = new Result<>();
        api.resetPassword(new FindPasswordRequest(), business, 0);
        await(business, 5000);
        assertEquals(10001, business.error.getCode());
        assertEquals("验证码错误", business.error.getMessage());
        assertEquals("验证码错误", business.error.getDetail());

        // nothing listens on this port: the server can't be reached, which reads as no network
        ServerSocket socket = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
        System.setProperty("mall.server", "http://127.0.0.1:" + socket.getLocalPort());
        socket.close();
        // Needed so that BaseApi uses the new, unreachable URL.
        BaseApi.init(RuntimeEnvironment.getApplication(), false);
        Result<ConfigResponse> unreachable = new Result<>();
        api.getConfig(unreachable, 0);
        await(unreachable, 5000);
        assertEquals(10005, unreachable.error.getCode());
    }

    @Test
    public void destroyingTheActivityCancelsItsCalls() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Result<UserCountResponse> r = new Result<>();
        // Registers the call under the activity's class name; destroying that activity is expected
        // to cancel it. The server waits 500 ms and the test waits 1500 ms, so done staying false
        // means neither a result nor an error was delivered.
        BaseActivityLifecycleCallbacks.putCall(Activity.class.getName(), api.getUserCount(r, 0));
        controller.destroy();
        await(r, 1500);
        assertFalse(r.done);
    }
}
