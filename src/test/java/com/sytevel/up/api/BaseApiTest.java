package com.sytevel.up.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sytevel.lib_commom.api.newApi.request.FreeDetealRequest;
import com.sytevel.lib_commom.api.newApi.response.ConfigResponse;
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
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

/** The network layer against a small local HTTP server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseApiTest {
    private static HttpServer server;
    private static String url;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // GET: echoes the query parameter and the token header back as the result
        server.createContext("/common/config", ex -> reply(ex, 200, "{\"status\":200,\"message\":\"ok\",\"result\":{\"basePicPrefix\":\""
                + ex.getRequestURI().getQuery() + "|" + ex.getRequestHeaders().getFirst("token") + "\"}}"));
        // POST: echoes the JSON body back as the result
        server.createContext("/echo", ex -> reply(ex, 200, "{\"status\":200,\"message\":\"ok\",\"result\":{\"basePicPrefix\":"
                + new Gson().toJson(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Content-Type")
                + " " + read(ex.getRequestBody())) + "}}"));
        server.createContext("/boom", ex -> reply(ex, 500, "<html>error</html>"));
        server.createContext("/business", ex -> reply(ex, 200, "{\"status\":401,\"message\":\"登录已过期\",\"result\":null}"));
        server.createContext("/slow", ex -> {
            try { Thread.sleep(500); } catch (InterruptedException ignored) { }
            reply(ex, 200, "{\"status\":200,\"message\":\"ok\"}");
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("mall.server", url);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.clearProperty("mall.server");
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int code, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** Collects one callback. */
    static class Result<T> implements IAsyncResultCallback<T>, IAsyncEmptyCallback {
        T value; NetworkException error; Object tag; boolean done;
        @Override public void onComplete(T result, Object tag) { value = result; this.tag = tag; done = true; }
        @Override public void onComplete(Object tag) { this.tag = tag; done = true; }
        @Override public void onError(NetworkException e, Object tag) { error = e; this.tag = tag; done = true; }
    }

    private static void await(Result<?> r, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!r.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private BaseApi api;

    @Before
    public void setUp() {
        BaseApi.init(RuntimeEnvironment.getApplication(), false);
        api = new BaseApi();
    }

    @Test
    public void getSendsBeanAsQueryAndTokenAndDeliversResultOnMainThread() throws Exception {
        assertEquals(url, BaseApi.baseUrl);
        assertEquals(url + "/", BaseApi.secondaryBaseUrl);
        SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).saveToken("tok");
        FreeDetealRequest request = new FreeDetealRequest();
        request.setZeroConcretId(7);
        final Thread[] thread = new Thread[1];
        Result<ConfigResponse> r = new Result<ConfigResponse>() {
            @Override public void onComplete(ConfigResponse result, Object tag) { thread[0] = Thread.currentThread(); super.onComplete(result, tag); }
        };
        api.apiGetRequest(ConfigResponse.class, BaseApi.baseUrl + "/common/config", request, r, 3);
        await(r, 5000);
        assertNull(r.error);
        assertEquals("zeroConcretId=7|tok", r.value.getBasePicPrefix());
        assertEquals(3, r.tag);
        assertEquals(Looper.getMainLooper().getThread(), thread[0]);
    }

    @Test
    public void postSendsBeanAsJsonBody() throws Exception {
        FreeDetealRequest request = new FreeDetealRequest();
        request.setZeroConcretId(9);
        Result<ConfigResponse> r = new Result<>();
        api.apiPostRequest(ConfigResponse.class, BaseApi.baseUrl + "/echo", request, r, 0);
        await(r, 5000);
        assertEquals("POST application/json; charset=utf-8 {\"zeroConcretId\":9}", r.value.getBasePicPrefix());
    }

    @Test
    public void errorPaths() throws Exception {
        Result<ConfigResponse> http500 = new Result<>();
        api.apiGetRequest(ConfigResponse.class, BaseApi.baseUrl + "/boom", http500, 0);
        await(http500, 5000);
        assertEquals(10002, http500.error.getCode());

        Result<Object> business = new Result<>();
        api.apiPostRequest(BaseApi.baseUrl + "/business", new FreeDetealRequest(), business, 0);
        await(business, 5000);
        assertEquals(10001, business.error.getCode());
        assertEquals("登录已过期", business.error.getMessage());
        assertEquals("登录已过期", business.error.getDetail());

        // nothing listens on this port: the server can't be reached, reported as no network
        ServerSocket socket = new ServerSocket(0, 0, java.net.InetAddress.getByName("127.0.0.1"));
        int port = socket.getLocalPort();
        socket.close();
        Result<Object> unreachable = new Result<>();
        api.apiGetRequest("http://127.0.0.1:" + port + "/x", unreachable, 0);
        await(unreachable, 5000);
        assertEquals(10005, unreachable.error.getCode());
    }

    @Test
    public void destroyingTheActivityCancelsItsCalls() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Result<Object> r = new Result<>();
        BaseActivityLifecycleCallbacks.putCall(Activity.class.getName(), api.apiGetRequest(BaseApi.baseUrl + "/slow", r, 0));
        controller.destroy();
        await(r, 1500);
        assertFalse(r.done);
    }
}
