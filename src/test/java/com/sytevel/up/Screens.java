package com.sytevel.up;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.stub.mall.MallServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: opens screens against the mall server stand-in (started by the test) and waits for their calls. */
public final class Screens {
    private Screens() {
    }

    /** Reloads the mall server with a changed copy of its seed (stubs/data/mall.json); the next reset() goes back to the seed. */
    public static void reseed(UnaryOperator<String> change) throws Exception {
        Path changed = Paths.get("target/mall-changed.json");
        Files.write(changed, change.apply(new String(Files.readAllBytes(Paths.get("stubs/data/mall.json")), StandardCharsets.UTF_8))
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("mall.data", changed.toString());
        MallServer.reset();
        System.clearProperty("mall.data");
    }

    /** Runs the main looper for about the given time while background calls finish. */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        }
    }

    /** Runs the main looper until the condition holds, fifteen seconds at most (a busy machine is slow); returns the condition. */
    public static boolean await(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep();
        }
        return condition.getAsBoolean();
    }

    /** Signs in as the seed user 1 of the mall server stand-in (its ready token). */
    public static void signIn(Context context) {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(context);
        prefs.saveUserId("1");
        prefs.saveUserName("小明");
        prefs.saveToken("seed-token-1");
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        enableClicks();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(500);
        return activity;
    }

    /** Presses a view; a ButterKnife click after another in one test needs this (see enableClicks). */
    public static void click(View view) {
        enableClicks();
        view.performClick();
    }

    private static void enableClicks() {
        // ButterKnife's click debouncer is switched back on by a post that dies with the first test's looper.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Hosts a fragment that no screen of the app holds (as a tab would) in a bare AppCompatActivity. */
    public static <T extends android.support.v4.app.Fragment> T host(T fragment) {
        android.support.v7.app.AppCompatActivity activity = open(android.support.v7.app.AppCompatActivity.class, new Intent());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle(500);
        return fragment;
    }

    /** The next screen the app started (from any activity). */
    public static Intent next() {
        settle(50);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first shown TextView under a view that shows the text, or null. */
    public static TextView find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** A GET on the mall server stand-in as user 1, to see its state; returns the reply. */
    public static String mall(String path) {
        return mall("GET", path, null, "seed-token-1");
    }

    /** Calls the mall server stand-in directly (a JSON body; no token when null), to set up its state; returns the reply. */
    public static String mall(String method, String path, String body, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(MallServer.start() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("token", token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
                return s.useDelimiter("\\A").hasNext() ? s.next() : "";
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown TextViews of a screen, in layout order. */
    public static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** Waits until the screen shows the text; returns its root view. */
    public static View shows(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        if (!await(() -> texts(root).contains(text))) throw new AssertionError(text + " not in " + texts(root));
        return root;
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
