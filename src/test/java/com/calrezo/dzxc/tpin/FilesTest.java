/*
 * Checks file actions in the file tab of MainActivity and in WjActivity against real files. Before
 * each test, docs/note.txt (five bytes) and docs/inner/deep.txt are seeded, along with an empty
 * backup folder beside docs. Row buttons are tapped by id: qtv1 copies, qtv3 moves, qtv4 asks to
 * delete and qtv5 shows details. For copy and move, the started SelectActivity is not run; the
 * test answers it through receiveResult with a movePath extra. The final test calls FileOperations
 * directly and checks that each invalid source or target returns false.
 */
package com.calrezo.dzxc.tpin;

import static com.calrezo.dzxc.tpin.MainCastTest.file;
import static com.calrezo.dzxc.tpin.TestSupport.idleUntil;
import static com.calrezo.dzxc.tpin.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.dzxc.tpin.activity.SelectActivity;
import com.calrezo.dzxc.tpin.activity.WjActivity;
import com.calrezo.dzxc.tpin.adapter.FileAdapter;
import com.calrezo.dzxc.tpin.entity.FileBean;
import com.calrezo.dzxc.tpin.util.FileOperations;
import com.calrezo.dzxc.tpin.util.FileRepository;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    /**
     * The seeded five-byte file; its parent is the docs folder the tests copy and delete.
     */
    private File note;
    /**
     * The backup folder that copy and move results land in.
     */
    private File dst;

    @Before
    public void files() throws Exception {
        note = file("docs/note.txt", "hello");
        file("docs/inner/deep.txt", "x");
        // Going up two parents from note puts backup next to docs, so both show as rows in the
        // tab.
        dst = new File(note.getParentFile().getParentFile(), "backup");
        dst.mkdirs();
    }

    private RecyclerView filesTab(AppCompatActivity activity) {
        // MainActivity keeps the list inside the fl_main tab container, while WjActivity holds rv
        // directly.
        RecyclerView rv = activity.findViewById(R.id.fl_main) != null
                ? activity.findViewById(R.id.fl_main).findViewById(R.id.rv) : activity.findViewById(R.id.rv);
        // Loading is asynchronous, and an empty list still reports one item (the empty view), so
        // more than one item means real rows have arrived.
        idleUntil(() -> rv.getAdapter().getItemCount() > 1);
        return rv;
    }

    private int row(RecyclerView rv, String name) {
        FileAdapter adapter = (FileAdapter) rv.getAdapter();
        // A linear scan that returns -1 when no row has the name; tests use -1 to prove a row was
        // removed.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps a row button of the named row in the 文件 tab. */
    private void tap(RecyclerView rv, String name, int button) {
        // A fixed 1080 by 20000 layout binds every row, since findViewHolderForAdapterPosition
        // returns null for rows that have no view.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        rv.findViewHolderForAdapterPosition(row(rv, name)).itemView.findViewById(button).performClick();
        // Runs the work posted by the click, such as starting an activity or showing a dialog,
        // before the caller checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private MainActivity mainOnFiles() {
        MainActivity main = MainCastTest.main();
        ((android.widget.RadioGroup) main.findViewById(R.id.tabs)).check(R.id.tab_file);
        return main;
    }

    @Test
    public void copyFileAndFolder_intoThePickedFolder_cancelSaysSo() {
        MainActivity main = mainOnFiles();
        RecyclerView rv = filesTab(main);
        assertTrue(row(rv, "note.txt") >= 0);
        tap(rv, "note.txt", R.id.qtv1);
        Intent select = nextStarted(main);
        assertEquals(SelectActivity.class.getName(), select.getComponent().getClassName());
        // RESULT_OK with movePath is the answer the activity reads as the target folder.
        shadowOf(main).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("movePath", dst.getPath()));
        assertTrue(new File(dst, "note.txt").isFile());
        // Copying leaves the source in place.
        assertTrue(note.isFile());

        tap(rv, "docs", R.id.qtv1);
        shadowOf(main).receiveResult(nextStarted(main), Activity.RESULT_OK, new Intent().putExtra("movePath", dst.getPath()));
        // Copying a folder also copies nested folders, so deep.txt arrives under
        // backup/docs/inner.
        assertTrue(new File(dst, "docs/inner/deep.txt").isFile());

        tap(rv, "note.txt", R.id.qtv1);
        // A cancel with no data gives only the toast checked below.
        shadowOf(main).receiveResult(nextStarted(main), Activity.RESULT_CANCELED, null);
        assertEquals("您取消了操作！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void move_removesTheRow_andTheFileLands() {
        MainActivity main = mainOnFiles();
        RecyclerView rv = filesTab(main);
        tap(rv, "note.txt", R.id.qtv3);
        shadowOf(main).receiveResult(nextStarted(main), Activity.RESULT_OK, new Intent().putExtra("movePath", dst.getPath()));
        assertTrue(new File(dst, "note.txt").isFile());
        assertFalse(note.exists());
        // A move also drops the row from the adapter.
        assertEquals(-1, row(rv, "note.txt"));
    }

    @Test
    public void delete_asksThenRemovesTheFolder_detailsShowSize() {
        MainActivity main = mainOnFiles();
        RecyclerView rv = filesTab(main);
        tap(rv, "note.txt", R.id.qtv5);
        Dialog details = ShadowDialog.getLatestDialog();
        // The content "hello" is five bytes, which the dialog shows as 5 B.
        assertEquals("大小：5 B", ((TextView) details.findViewById(R.id.tv_size)).getText().toString());
        details.dismiss();

        tap(rv, "docs", R.id.qtv4);
        // Picks the QMUIDialog, because the details dialog dismissed above may still be among the
        // shown dialogs.
        Dialog confirm = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof com.qmuiteam.qmui.widget.dialog.QMUIDialog).findFirst().get();
        java.util.ArrayList<View> texts = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any text that contains the word, so both the message and
        // the button are collected; the message comes first.
        confirm.getWindow().getDecorView().findViewsWithText(texts, "确定", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(((TextView) texts.get(0)).getText().toString().startsWith("确定删除"));
        // Nothing is deleted until the confirm button is pressed.
        assertTrue(note.isFile());
        texts.stream().filter(b -> "确定".contentEquals(((TextView) b).getText())).findFirst().get().performClick();
        // The folder is deleted with its contents, including the nested inner folder.
        assertFalse(note.getParentFile().exists());
        assertEquals(-1, row(rv, "docs"));
        assertEquals("删除成功！", TestSupport.latestToast());
    }

    @Test
    public void checkMark_toggles() {
        RecyclerView rv = filesTab(mainOnFiles());
        FileAdapter adapter = (FileAdapter) rv.getAdapter();
        tap(rv, "note.txt", R.id.iv_item_home_file_check);
        // The first tap marks the row as checked; the second tap on the same row clears it back to
        // -1.
        assertEquals(row(rv, "note.txt"), adapter.getCheckedPosition());
        tap(rv, "note.txt", R.id.iv_item_home_file_check);
        assertEquals(-1, adapter.getCheckedPosition());
    }

    @Test
    public void fileManager_tapOpensTheFile() {
        TestSupport.allFilesAccess(true);
        MainActivity main = MainCastTest.main();
        main.findViewById(R.id.iv_file).performClick();
        Intent manager = nextStarted(main);
        assertEquals(WjActivity.class.getName(), manager.getComponent().getClassName());
        WjActivity wj = Robolectric.buildActivity(WjActivity.class, manager).setup().get();
        RecyclerView rv = filesTab(wj);
        JobsTest.laidOut(wj, wj.getWindow().getDecorView(), R.id.rv);
        rv.findViewHolderForAdapterPosition(row(rv, "note.txt")).itemView.performClick();
        Intent view = nextStarted(wj);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is opened through a content URI, not a file URI.
        assertEquals("content", view.getData().getScheme());
    }

    @Test
    public void fileManager_closedBeforeTheListLoads_doesNotCrash() throws Exception {
        TestSupport.allFilesAccess(true);
        java.util.concurrent.atomic.AtomicReference<Throwable> crash = new java.util.concurrent.atomic.AtomicReference<>();
        // An exception on the list's worker thread goes to the default handler, which records it
        // so the assert below can see it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        // The list's query waits on FileRepository.getInstance until the screen is gone.
        synchronized (FileRepository.class) {
            Robolectric.buildActivity(WjActivity.class).setup().pause().stop().destroy();
        }
        // Waits up to five seconds for each new Thread- worker, so any crash is recorded before
        // the handler is reset.
        for (Thread worker : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(worker) && worker.getName().startsWith("Thread-")) {
                worker.join(5000);
            }
        }
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals(null, crash.get());
    }

    @Test
    public void emptyStorage_showsTheEmptyView() {
        // Removing both seeded folders leaves storage with nothing to list.
        FileOperations.deleteDirectory(note.getParentFile().getPath());
        FileOperations.deleteDirectory(dst.getPath());
        MainActivity main = mainOnFiles();
        RecyclerView list = main.findViewById(R.id.fl_main).findViewById(R.id.rv);
        // One item and empty data means only the empty view is shown.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && ((FileAdapter) list.getAdapter()).getData().isEmpty());
    }

    @Test
    public void fileOperations_refuseMissingSourcesAndExistingTargets() {
        String missing = new File(dst, "nope.txt").getPath();
        // A missing source is refused.
        assertFalse(FileOperations.copyFile(missing, new File(dst, "x").getPath()));
        // Copying a file onto itself is refused.
        assertFalse(FileOperations.copyFile(note.getPath(), note.getPath()));
        assertFalse(FileOperations.moveFile(new File(missing), new File(dst, "y").getPath()));
        // Copying a folder into its own subfolder is refused.
        assertFalse(FileOperations.copyDirectory(note.getParent(), new File(note.getParentFile(), "inner/copy").getPath()));
        // The delete helpers are refused the wrong kind: deleteDirectory a file, and deleteFile a
        // folder.
        assertFalse(FileOperations.deleteDirectory(note.getPath()));
        assertFalse(FileOperations.deleteFile(dst.getPath()));
        // None of the refused calls touched the seeded file.
        assertTrue(note.isFile());
    }
}
