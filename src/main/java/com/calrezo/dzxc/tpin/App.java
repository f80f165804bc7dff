/*
 * Sets up app-wide state when the process starts: the singleton reached through getContext, the
 * utility library, the two public album folders and the LitePal database. The database is seeded
 * with the built-in stills only while it holds no DataModel row. isConnected is written by
 * MainActivity.connectDevice and read by CastActivity.cast, so casting works only after the user
 * has connected once in this process. getCastDisplay looks the display up again on each call
 * instead of keeping a Display.
 */
package com.calrezo.dzxc.tpin;

import android.app.Application;
import android.hardware.display.DisplayManager;
import android.os.Environment;
import android.view.Display;

import com.blankj.utilcode.util.Utils;
import com.calrezo.dzxc.tpin.entity.DataModel;

import java.io.File;

import org.litepal.LitePal;

/**
 * The application: opens the database, seeds the stills on first start, and holds the album
 * folders and the casting state.
 */
public class App extends Application {

    /**
     * Set in onCreate, which runs before any activity of the app, so screens can read it through
     * getContext.
     */
    private static App instance;

    /** True once MainActivity.connectDevice found a presentation display. */
    public boolean isConnected;
    /** Where the drama stills are copied for the album maker. */
    public String imageDir;
    /** Where exported album videos are written. */
    public String videoDir;

    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        imageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "tpin").getAbsolutePath();
        videoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "tpin").getAbsolutePath();
        LitePal.initialize(this);
        // Reads at most one row. An empty table means first start, so both seed lists are saved;
        // on later starts nothing is added, so restarts don't save the seeds a second time.
        if (LitePal.limit(1).find(DataModel.class).isEmpty()) {
            for (DataModel model : DataModel.getData()) {
                model.save();
            }
            for (DataModel model : DataModel.getDian()) {
                model.save();
            }
        }
    }

    /** The first display that can show a presentation (a cast screen), or null when none is there. */
    public Display getCastDisplay() {
        Display[] displays = ((DisplayManager) getSystemService(DISPLAY_SERVICE))
                .getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
        return displays.length > 0 ? displays[0] : null;
    }
}
