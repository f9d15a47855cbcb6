/*
 * init stores the application context and the three base URLs in static fields. Each public
 * request method builds an okhttp request with get or post and hands it to send. send adds the
 * token, fails fast when offline, enqueues the call and turns the reply into a result or a
 * NetworkException; deliver then posts it to the main thread. Client, Gson and context are static
 * and shared by all instances, and until init runs the context is null, so no token is sent and no
 * connectivity check happens.
 */
package com.sytevel.up.api;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sytevel.net.NetworkException;
import com.sytevel.net.NetworkResultMessage;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncEmptyCallback;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.net.request.IAsyncRequestState;
import com.sytevel.net.utils.SharedPreferencesUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the mall requests with okhttp and reads the reply envelope
 * {"status": 200, "message": "...", "result": ...}. GET sends the request bean's non-null fields
 * as query parameters, POST sends the bean as a JSON body. The saved token goes in the "token"
 * header. Callbacks run on the main thread and are dropped once the request is cancelled.
 * Errors: 10005 when there is no network or the server can't be reached, 10002 for an HTTP error
 * or an unreadable reply, 10001 when status != 200 (carrying the server's message).
 */
public class BaseApi {
    private static final String RELEASE_HOST = "http://app.shop.example";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client for all requests, so its connection pool and threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();
    private static Context context;

    /**
     * Null until init runs.
     */
    public static String baseUrl;
    public static String secondaryBaseUrl;
    public static String ynwBaseUrl;

    /**
     * The host comes from the system property "mall.server" (no trailing slash), else the
     * release host.
     */
    public static void init(Context ctx, boolean isDebug) {
        context = ctx.getApplicationContext();
        // For a property value S, baseUrl is S, secondaryBaseUrl is S plus a slash and ynwBaseUrl
        // is S plus /ynw/login.
        String server = System.getProperty("mall.server", RELEASE_HOST);
        baseUrl = server;
        secondaryBaseUrl = server + "/";
        ynwBaseUrl = server + "/ynw/login";
        // Only an Application context gets the lifecycle callbacks registered, so init from an
        // activity leaves no cancel-on-destroy hook.
        if (ctx instanceof Application) {
            ((Application) ctx).registerActivityLifecycleCallbacks(new BaseActivityLifecycleCallbacks());
        }
    }

    public <T> IAsyncRequestState apiGetRequest(Type respType, String url, Object request, IAsyncResultCallback<T> callback, Object tag) {
        return send(get(url, request), respType, false, callback, null, tag);
    }

    public <T> IAsyncRequestState apiGetRequest(Type respType, String url, IAsyncResultCallback<T> callback, Object tag) {
        return send(get(url, null), respType, false, callback, null, tag);
    }

    /**
     * A null respType means the reply's result is never parsed.
     */
    public IAsyncRequestState apiGetRequest(String url, IAsyncEmptyCallback callback, Object tag) {
        return send(get(url, null), null, false, null, callback, tag);
    }

    public <T> IAsyncRequestState apiPostRequest(Type respType, String url, Object body, IAsyncResultCallback<T> callback, Object tag) {
        return send(post(url, body), respType, false, callback, null, tag);
    }

    public IAsyncRequestState apiPostRequest(String url, Object body, IAsyncEmptyCallback callback, Object tag) {
        return send(post(url, body), null, false, null, callback, tag);
    }

    public IAsyncRequestState apiPostRequest(String url, IAsyncEmptyCallback callback, Object tag) {
        return send(post(url, null), null, false, null, callback, tag);
    }

    /**
     * The YNW reply is read whole into respType, not out of an envelope.
     */
    public <T> IAsyncRequestState apiPostRequestYNW(Class<T> respType, String url, Object body, IAsyncResultCallback<T> callback, Object tag) {
        return send(post(url, body), respType, true, callback, null, tag);
    }

    private static Request.Builder get(String url, Object request) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, on the caller's thread
        // and before any callback.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (request != null) {
            // Gson leaves null fields out by default, so they add no parameter. Primitives go as
            // plain text and arrays or objects as JSON text: page 1 with ids [1, 2] gives
            // page=1&ids=[1,2] before encoding. The bean must serialize to a JSON object.
            for (Map.Entry<String, JsonElement> e : gson.toJsonTree(request).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                builder.addQueryParameter(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        return new Request.Builder().url(builder.build());
    }

    private static Request.Builder post(String url, Object body) {
        // No body means an empty POST with no content type.
        RequestBody requestBody = body == null ? RequestBody.create(null, new byte[0])
                : RequestBody.create(JSON, gson.toJson(body));
        return new Request.Builder().url(url).post(requestBody);
    }

    private static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private IAsyncRequestState send(Request.Builder builder, final Type respType, final boolean whole,
                                    final IAsyncResultCallback callback, final IAsyncEmptyCallback emptyCallback,
                                    final Object tag) {
        // Read fresh for each request, so a new or cleared token applies from the next call.
        String token = context == null ? null : SharedPreferencesUtils.getInstance(context).getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        final Call call = client.newCall(builder.build());
        // Cancelling marks the call cancelled, which deliver checks on the main thread to drop any
        // pending callback.
        IAsyncRequestState state = new IAsyncRequestState() {
            @Override
            public void cancel() {
                call.cancel();
            }
        };
        // The offline error still goes through deliver, so it arrives on the main thread after
        // this method returns, never inside it.
        if (context != null && !isNetworkConnected()) {
            deliver(call, null, new NetworkException(NetworkException.NO_NETWORK, "网络已断开", null), callback, emptyCallback, tag);
            return state;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // okhttp also reports a cancelled call here, but deliver drops it because the call
                // is marked cancelled.
                deliver(call, null, new NetworkException(NetworkException.NO_NETWORK, "网络已断开", e.getMessage()), callback, emptyCallback, tag);
            }

            @Override
            public void onResponse(Call c, Response response) {
                Object result = null;
                NetworkException error = null;
                try {
                    // The whole body is read as text first; an HTTP error status then wins over
                    // whatever it contains.
                    String text = response.body().string();
                    if (!response.isSuccessful()) {
                        error = new NetworkException(NetworkException.ERROR_PAGE, "服务器错误", "HTTP " + response.code());
                    } else if (whole) {
                        result = gson.fromJson(text, respType);
                    } else {
                        NetworkResultMessage message = gson.fromJson(text, NetworkResultMessage.class);
                        // Gson returns null for empty text, which is treated as an error page.
                        if (message == null) {
                            error = new NetworkException(NetworkException.ERROR_PAGE, "服务器错误", "empty reply");
                        } else if (message.getStatus() != 200) {
                            error = new NetworkException(NetworkException.SERVER_ERROR, message.getMessage(), message.getMessage());
                        } else if (respType instanceof Class) {
                            result = message.ToResult((Class<?>) respType, gson);
                        } else if (respType != null) {
                            result = message.ToTypeResult(respType, gson);
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading or parsing, such as malformed JSON, becomes an
                    // error page with the exception's message as detail.
                    error = new NetworkException(NetworkException.ERROR_PAGE, "服务器错误", e.getMessage());
                } finally {
                    // Closing in finally releases the connection even when parsing throws.
                    response.close();
                }
                deliver(call, result, error, callback, emptyCallback, tag);
            }
        });
        return state;
    }

    private static void deliver(final Call call, final Object result, final NetworkException error,
                                final IAsyncResultCallback callback, final IAsyncEmptyCallback emptyCallback,
                                final Object tag) {
        // A new main-looper Handler for each delivery, so callbacks never run on okhttp's threads.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, so a cancel made after the reply arrived but
                // before this point still silences the callbacks.
                if (call.isCanceled()) {
                    return;
                }
                // When both callbacks are set, the empty one wins; with neither set, the reply is
                // dropped.
                if (emptyCallback != null) {
                    if (error != null) {
                        emptyCallback.onError(error, tag);
                    } else {
                        emptyCallback.onComplete(tag);
                    }
                } else if (callback != null) {
                    if (error != null) {
                        callback.onError(error, tag);
                    } else {
                        callback.onComplete(result, tag);
                    }
                }
            }
        });
    }
}
