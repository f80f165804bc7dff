/*
 * Launches the app the way a launcher would, twice in one process, and follows the chain of
 * activities each launch starts, saving a PNG of each screen under target/. start asks the package
 * manager for the launcher intent, then keeps calling run until it returns null. run builds the
 * activity and steps the main looper 100 ms at a time, up to 100 times. It takes one screenshot at
 * the ninth step and returns the first started intent that names a component. The rxhttp.host
 * property keeps any value given on the command line and otherwise gets a local default.
 */
package com.calrezo.dzxc.tpin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (tools/start.sh), not a test: launches the app from the manifest's launcher
 * intent twice (first launch, then a later one), runs the main looper through its delays, follows
 * each activity the app starts and saves a screenshot of each under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Numbers the screenshots across both launches, so a screen reached twice does not overwrite
     * its earlier file.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        // Sets the property to itself when it was given, otherwise to the local default, before
        // any activity reads it.
        System.setProperty("rxhttp.host", System.getProperty("rxhttp.host", "http://localhost:8090"));
        Context context = RuntimeEnvironment.getApplication();
        for (int launch = 1; launch <= 2; launch++) {
            System.out.println("== launch " + launch);
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            while (intent != null) {
                intent = run(intent);
            }
        }
    }

    /** Starts the activity, screenshots it, and returns what it starts next (null after 10 s). */
    private Intent run(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("activity: " + type.getName());
        Intent next = null;
        // 100 steps of 100 ms is ten seconds of looper time; the real 10 ms sleep gives background
        // threads wall time to progress between steps.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            // Index 8 is the ninth step, so the screenshot shows the screen after 900 ms of looper
            // time.
            if (i == 8) {
                save(activity.getWindow().getDecorView(), type.getSimpleName());
            }
            next = shadowOf(activity).getNextStartedActivity();
            // An intent with no component targets a system screen that cannot be built here, so it
            // is logged and the wait continues.
            if (next != null && next.getComponent() == null) {
                System.out.println("system screen asked for: " + next.getAction());
                next = null;
            }
        }
        return next;
    }

    private void save(View view, String name) throws Exception {
        // The view must already be laid out: Bitmap.createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target directory must exist, or FileOutputStream fails.
        File out = new File(System.getProperty("user.dir"), "target/start-" + (++shots) + "-" + name + ".png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out);
    }
}
