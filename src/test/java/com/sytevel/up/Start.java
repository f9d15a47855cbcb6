/*
 * Runs one screen of the app under Robolectric and records what it shows. The class to open comes
 * from the start.activity property or, when that is empty, from the first activity resolved for
 * the launcher intent. Extras from start.extras are typed as int, boolean or string. A support
 * fragment is hosted first, and whatever it starts becomes the first hop. Up to five started
 * activities are then built in turn, and the last screen reached is drawn to a PNG and its texts
 * are printed.
 */
package com.sytevel.up;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sytevel.net.utils.SharedPreferencesUtils;
import com.sytevel.stub.mall.MallServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: opens the launcher activity (or -Dstart.activity=class, an activity or a fragment, with -Dstart.extras=key=value,...) under
 * Robolectric with the mall server stand-in running, follows the screens it starts, leaves target/start.png and
 * prints the visible texts. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @BeforeClass
    public static void server() {
        // Started once for the class, before any test builds a screen that talks to the server.
        MallServer.start();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean is true only when the start.guide property exists and reads "true",
        // ignoring case, so the first-enter flag is false unless the guide is asked for.
        SharedPreferencesUtils.getInstance(context).saveFirstEnter(Boolean.getBoolean("start.guide"));
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
            // Takes the first match, so with several launcher activities the order from the
            // package manager decides; with none, get(0) throws.
            name = found.get(0).activityInfo.name;
        }
        Intent intent = new Intent().setClassName(context, name);
        // An empty property splits to one empty string, which has no '=' and is skipped. A pair is
        // split at its first '=', so "a=b=c" gives key "a" and value "b=c".
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = pair.substring(0, eq), value = pair.substring(eq + 1);
            // At most nine digits always fit an int: "12" becomes int 12, while "1234567890" stays
            // a String. Only lowercase "true" and "false" become booleans.
            if (value.matches("-?\\d{1,9}")) intent.putExtra(key, Integer.parseInt(value));
            else if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        Activity activity = null;
        // The fragment is made through its no-arg constructor and gets the extras as arguments.
        // The activity it starts after 3000 ms becomes the loop's input; if it starts none, intent
        // is null and the host activity is the one drawn.
        if (android.support.v4.app.Fragment.class.isAssignableFrom(Class.forName(name))) {
            android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) Class.forName(name).newInstance();
            fragment.setArguments(intent.getExtras());
            activity = Screens.host(fragment).getActivity();
            Screens.settle(3000);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // On the activity path the first hop builds the named class itself. Each hop drives the
        // full setup lifecycle, waits 3000 ms, then takes the next started intent. After five hops
        // the last built screen is used even if it started another.
        for (int hop = 0; intent != null && hop < 5; hop++) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Screens.settle(3000);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        // Width and height are raised to at least 1 because createBitmap rejects a zero size,
        // which a view that was never laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
        for (String text : Screens.texts(root)) System.out.println("text: " + text);
    }
}
