/*
 * Drives the album tab end to end under Robolectric and checks what an export leaves behind.
 * MainActivity's album tab opens MakeAlbumActivity in one of two ways: from a template card, or
 * from the create button. In the second case, photos and music are fed to the album through the
 * real PickerActivity. The export helper reads the newest DzxcModel row from LitePal, so it must
 * run only after the album screen has finished. The written video is read back as text lines
 * starting with photo, filter, transition or audio, which the tests count and match.
 */
package com.calrezo.dzxc.tpin;

import static com.calrezo.dzxc.tpin.TestSupport.idleUntil;
import static com.calrezo.dzxc.tpin.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.dzxc.tpin.activity.MakeAlbumActivity;
import com.calrezo.dzxc.tpin.activity.PickerActivity;
import com.calrezo.dzxc.tpin.activity.SimplePlayer;
import com.calrezo.dzxc.tpin.entity.DzxcModel;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 相册 tab: cards, an album made from picked photos and music, export and the saved list. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * Checking a tab's radio button swaps that tab's content into fl_main, so callers search that
     * container rather than the whole activity.
     */
    private static View albumTab(MainActivity main) {
        ((RadioGroup) main.findViewById(R.id.tabs)).check(R.id.tab_album);
        return main.findViewById(R.id.fl_main);
    }

    /** Taps the export button and waits for the screen to close; returns the written video. */
    private static List<String> export(MakeAlbumActivity album) throws Exception {
        album.findViewById(R.id.top_bar_right_image).performClick();
        // The album finishing is the sign that export is done; reading LitePal any earlier would
        // find no saved row.
        idleUntil(album::isFinishing);
        assertEquals("保存成功！可在系统相册查看~", TestSupport.latestToast());
        // Takes the last row that findAll returns, so the helper still finds the newest export
        // when older rows exist.
        List<DzxcModel> saved = LitePal.findAll(DzxcModel.class);
        File video = new File(saved.get(saved.size() - 1).path);
        assertEquals(App.getContext().videoDir, video.getParent());
        // The name must be video_, then eight digits, an underscore, six digits and .mp4.
        assertTrue(video.getName().matches("video_\\d{8}_\\d{6}\\.mp4"));
        // The video is read as text lines because the tests assert on its photo, filter,
        // transition and audio lines.
        return Files.readAllLines(video.toPath());
    }

    /** Runs the real picker on the album's request and hands its answer back to the album. */
    private static void pick(MakeAlbumActivity album, int button, int count) {
        album.findViewById(button).performClick();
        // peek leaves the request queued, and this same Intent is handed to receiveResult so the
        // album can match the answer to its pending request.
        Intent request = shadowOf(album).peekNextStartedActivityForResult().intent;
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, request).setup().get();
        ListView list = picker.findViewById(R.id.list_media);
        // Checks the first count rows; each test seeds only the files it wants picked, so the
        // first rows are those files.
        for (int i = 0; i < count; i++) {
            list.setItemChecked(i, true);
        }
        picker.findViewById(R.id.picker_confirm).performClick();
        // Delivers the picker's result code and data to the album, as the system would when the
        // picker finishes.
        shadowOf(album).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void card_opensItsNineStills_exportSavesAVideoThatTheTabPlays() throws Exception {
        TestSupport.allFilesAccess(true);
        MainActivity main = MainCastTest.main();
        RecyclerView cards = JobsTest.laidOut(main, albumTab(main), R.id.rv);
        assertEquals(4, cards.getAdapter().getItemCount());
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = nextStarted(main);
        assertEquals(1, open.getIntExtra("type", 0));

        MakeAlbumActivity album = Robolectric.buildActivity(MakeAlbumActivity.class, open).setup().get();
        // Advances the main looper 600 ms so work the album posts with a delay runs before the
        // export tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        List<String> video = export(album);
        // A card opened with type 1 exports nine photo lines.
        assertEquals(9, video.stream().filter(line -> line.startsWith("photo ")).count());
        DzxcModel saved = LitePal.findAll(DzxcModel.class).get(0);
        // imgpaths is comma separated; after this export it holds five entries, and the first two
        // are equal.
        String[] thumbs = saved.imgpaths.split(",");
        assertEquals(5, thumbs.length);
        assertEquals(thumbs[0], thumbs[1]);

        // A fresh MainActivity reloads the saved-albums list, so the new row appears in rv1.
        MainActivity back = MainCastTest.main();
        RecyclerView albums = JobsTest.laidOut(back, albumTab(back), R.id.rv1);
        assertEquals(1, albums.getAdapter().getItemCount());
        albums.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent player = nextStarted(back);
        assertEquals(SimplePlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(saved.path, player.getStringExtra(SimplePlayer.EXTRA_URL));
    }

    @Test
    public void create_withPickedPhotosMusicFilterAndTransition_exports_noPhotosIsRefused() throws Exception {
        TestSupport.allFilesAccess(true);
        for (String name : new String[]{"DCIM/a.jpg", "DCIM/b.jpg", "DCIM/c.jpg", "Music/song.mp3"}) {
            MainCastTest.file(name, "x");
        }
        MainActivity main = MainCastTest.main();
        albumTab(main).findViewById(R.id.iv_cjyj).performClick();
        Intent open = nextStarted(main);
        // The create button sends no type extra, unlike a card, which sends type 1.
        assertFalse(open.hasExtra("type"));
        MakeAlbumActivity album = Robolectric.buildActivity(MakeAlbumActivity.class, open).setup().get();

        // Exporting before any photo is picked only shows a toast, and the screen stays open.
        album.findViewById(R.id.top_bar_right_image).performClick();
        assertEquals("未选择图片", TestSupport.latestToast());
        assertFalse(album.isFinishing());

        pick(album, R.id.qib_add, 3);
        pick(album, R.id.qib_music, 1);
        View screen = album.getWindow().getDecorView();
        // Filter row 1 and transition row 2; the asserts below show that these become the c_2
        // filter line and transition SCALE.
        JobsTest.laidOut(album, screen, R.id.rv_filter).findViewHolderForAdapterPosition(1).itemView.performClick();
        JobsTest.laidOut(album, screen, R.id.rv_turn).findViewHolderForAdapterPosition(2).itemView.performClick();
        List<String> video = export(album);
        assertTrue(video.contains("filter " + f.f.a.f.c_2.class.getName()));
        assertTrue(video.contains("transition SCALE"));
        assertEquals(3, video.stream().filter(line -> line.startsWith("photo ")).count());
        assertTrue(video.contains("audio " + new File(android.os.Environment.getExternalStorageDirectory(), "Music/song.mp3").getPath()));
        // Three picked photos leave four comma-separated entries in imgpaths.
        assertEquals(4, LitePal.findAll(DzxcModel.class).get(0).imgpaths.split(",").length);
    }
}
