/*
 * Drives the app's main screen under Robolectric through its casting flows: tabs, connecting to a
 * display, picking pictures, a video and audio, and permission requests. Each test builds
 * MainActivity with main(), or with connectedMain() when it needs a display; connectedMain adds an
 * external display before the activity exists and then connects. A click on the main screen starts
 * another activity, and nextStarted() waits for that intent and takes it. The test then either
 * feeds a result back with receiveResult or builds that activity itself from the intent. Casting
 * screens show their content in the latest Dialog, a presentation on the added display, and the
 * tests inspect the first child of its content view.
 */
package com.calrezo.dzxc.tpin;

import static com.calrezo.dzxc.tpin.TestSupport.idleUntil;
import static com.calrezo.dzxc.tpin.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.calrezo.dzxc.tpin.activity.AudioTPActivity;
import com.calrezo.dzxc.tpin.activity.ImageTPActivity;
import com.calrezo.dzxc.tpin.activity.PickerActivity;
import com.calrezo.dzxc.tpin.activity.VideoTPActivity;
import com.calrezo.dzxc.tpin.entity.MediaModel;
import com.calrezo.dzxc.tpin.fragment.SettingFragment;
import com.calrezo.dzxc.tpin.util.PermissionUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainCastTest {

    /**
     * Builds and resumes MainActivity, then removes the intent it starts at launch from
     * Robolectric's queue. Later nextStarted calls therefore return the intent started by the
     * test's own click rather than this earlier one.
     */
    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity(); // the location permission request
        return main;
    }

    /**
     * The display is added before main() builds the activity, and connectDevice is then called
     * directly rather than through the connect button. The assertion stops a test here if
     * connecting did not set the app-wide isConnected flag.
     */
    static MainActivity connectedMain() {
        // an external display (type 2, Display.TYPE_EXTERNAL), which can show presentations
        ShadowDisplayManager.addDisplay("w640dp-h360dp", 2);
        MainActivity main = main();
        main.connectDevice();
        assertTrue(App.getContext().isConnected);
        return main;
    }

    /**
     * Writes the string's bytes, in the platform's default charset, to path under the external
     * storage directory and returns the file. Missing parent folders are created, and an existing
     * file is overwritten, because Files.write truncates by default.
     */
    static File file(String path, String content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    @Test
    public void mainShowsFiveTabs_andSwitches() {
        MainActivity main = main();
        RadioGroup tabs = main.findViewById(R.id.tabs);
        // The tab group is expected to hold exactly five buttons.
        assertEquals(5, tabs.getChildCount());
        // No display was added, and the label must read "current network: mobile network".
        assertEquals("当前网络：移动网络", ((TextView) main.findViewById(R.id.tv_network_name)).getText().toString());
        // Checking the setting tab must leave a visible SettingFragment among the activity's
        // fragments.
        tabs.check(R.id.tab_setting);
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SettingFragment && f.isVisible()));
    }

    @Test
    public void connect_withoutDisplay_opensCastSettings() {
        MainActivity main = main();
        // With no display added, the connect button must send the user to the system cast settings
        // and leave the app disconnected.
        main.findViewById(R.id.iv_connect).performClick();
        assertEquals(Settings.ACTION_CAST_SETTINGS, nextStarted(main).getAction());
        assertFalse(App.getContext().isConnected);
    }

    @Test
    public void pictures_notConnected_asksToConnect() {
        // Clearing the connected flag by hand is enough for the picture button to refuse with a
        // toast that asks to connect a device first.
        App.getContext().isConnected = false;
        main().findViewById(R.id.iv_image).performClick();
        assertEquals("请先连接设备", TestSupport.latestToast());
    }

    @Test
    public void pickedPictures_areCastToTheDisplay() throws Exception {
        MainActivity main = connectedMain();
        main.findViewById(R.id.iv_image).performClick();
        // Main started the picker, so receiveResult below needs this exact intent to find the
        // request code that main used for it.
        Intent picker = nextStarted(main);
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<MediaModel> picked = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            // Each file holds a single text byte rather than image data; only its path goes into
            // the MediaModel.
            picked.add(new MediaModel(file("DCIM/" + name + ".png", "x").getPath()));
        }
        // The result carries request code 1 under PickerActivity's own extra, which is separate
        // from RESULT_OK, together with the three picked models. Main is expected to answer by
        // starting the image cast screen with all three under MODEL_LIST.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra(PickerActivity.EXTRA_REQUEST_CODE, 1).putExtra(PickerActivity.EXTRA_RESULT, picked));
        Intent cast = nextStarted(main);
        assertEquals(ImageTPActivity.class.getName(), cast.getComponent().getClassName());
        assertEquals(3, ((ArrayList<?>) cast.getSerializableExtra("MODEL_LIST")).size());

        // Building the cast screen from that intent must show a presentation dialog. One next
        // click then moves the index label to 2/3, and the presentation's first content child must
        // be an ImageView.
        ImageTPActivity screen = Robolectric.buildActivity(ImageTPActivity.class, cast).setup().get();
        Dialog presentation = ShadowDialog.getLatestDialog();
        assertTrue(presentation.isShowing());
        assertNotNull(presentation.findViewById(android.R.id.content));
        screen.findViewById(R.id.btn_next).performClick();
        assertEquals("2/3", ((TextView) screen.findViewById(R.id.tv_index)).getText().toString());
        assertTrue(((android.view.ViewGroup) presentation.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
    }

    @Test
    public void pickedVideo_playsOnTheDisplay() throws Exception {
        // The clip is written before the picker is built, so it exists when the picker lists
        // media. It is the only file this test writes, and row 0 is the one the test checks.
        File clip = file("Movies/clip.mp4", "x");
        MainActivity main = connectedMain();
        main.findViewById(R.id.iv_video).performClick();
        Intent request = nextStarted(main);
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, request).setup().get();
        ((ListView) picker.findViewById(R.id.list_media)).setItemChecked(0, true);
        picker.findViewById(R.id.picker_confirm).performClick();
        // Forwards the result code and intent that the picker set on confirm, paired with the
        // request intent main started it with, so main handles them as it would a real return.
        shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent cast = nextStarted(main);
        assertEquals(VideoTPActivity.class.getName(), cast.getComponent().getClassName());
        // Building and resuming the video screen must be enough to start playback. The
        // presentation's first content child is a VideoView that must hold the clip's path and be
        // playing.
        Robolectric.buildActivity(VideoTPActivity.class, cast).setup();
        VideoView screen = (VideoView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(clip.getPath(), shadowOf(screen).getVideoPath());
        assertTrue(screen.isPlaying());
    }

    @Test
    public void castScreen_withoutDisplay_saysSoAndCloses() {
        App.getContext().isConnected = false;
        // The screen gets no intent and there is no connection, so it must finish during setup and
        // show the same connect-first toast.
        ImageTPActivity screen = Robolectric.buildActivity(ImageTPActivity.class).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals("请先连接设备", TestSupport.latestToast());
    }

    @Test
    public void audio_showsThePlayingName_clearedWhenAFileFails() throws Exception {
        // The bytes are not real audio. addMediaInfo registers this path with ShadowMediaPlayer as
        // 1000 ms long with no preparation delay, so a player given this path can prepare and
        // play.
        File song = file("Music/song.mp3", "id3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = connectedMain();
        main.findViewById(R.id.iv_audio).performClick();
        Intent cast = nextStarted(main);
        assertEquals(AudioTPActivity.class.getName(), cast.getComponent().getClassName());
        AudioTPActivity audio = Robolectric.buildActivity(AudioTPActivity.class, cast).setup().get();
        ListView list = audio.findViewById(R.id.list_audio);
        assertEquals(1, list.getCount());
        // Clicking row 0 (no view, id 0) must put "now playing: song.mp3" on the presentation's
        // TextView.
        list.performItemClick(null, 0, 0);
        TextView screen = (TextView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("正在播放：song.mp3", screen.getText().toString());
        // From here on, ShadowMediaPlayer throws this IOException when the same data source is
        // set. The second click therefore takes the failure path, and the shown name must be
        // cleared to an empty string.
        ShadowMediaPlayer.addException(DataSource.toDataSource(song.getPath()), new java.io.IOException());
        list.performItemClick(null, 0, 0);
        assertEquals("", screen.getText().toString());
    }

    @Test
    public void permissions_deniedRunsNothing_allFilesOpensSettings() {
        // FeedbackActivity only hosts the permission helper here.
        Activity main = Robolectric.buildActivity(com.calrezo.dzxc.tpin.activity.FeedbackActivity.class).setup().get();
        AtomicBoolean granted = new AtomicBoolean();
        PermissionUtils.requestPermission(main, () -> granted.set(true), Manifest.permission.ACCESS_FINE_LOCATION);
        // The location request must start some activity and be recorded by Robolectric. The denied
        // result is then delivered under that recorded request code, and the grant callback must
        // not run.
        Intent request = shadowOf(main).getNextStartedActivity();
        assertNotNull(request);
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        main.onRequestPermissionsResult(code, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(granted.get());

        // With all-files access refused through app ops, asking for MANAGE_EXTERNAL_STORAGE must
        // open the all-files access settings page instead of calling back.
        TestSupport.allFilesAccess(false);
        PermissionUtils.requestPermission(main, () -> granted.set(true), Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, nextStarted(main).getAction());
        assertFalse(granted.get());
    }
}
