/*
 * Covers the home dramas tab, the MoreActivity listings, the ad-interval counter, PickerActivity,
 * the settings pages, posting feedback and the filter mapping. Most tests build MainActivity
 * through MainCastTest.main and check a tab. They then lay out a RecyclerView with laidOut, click
 * a row holder and read the started intent with nextStarted. The feedback tests point the app at a
 * local server from TestSupport, or at none, to force a failure. AppConfig fields are static, and
 * tests set them directly before relying on them.
 */
package com.calrezo.dzxc.tpin;

import static com.calrezo.dzxc.tpin.TestSupport.idleUntil;
import static com.calrezo.dzxc.tpin.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.dzxc.tpin.activity.FeedbackActivity;
import com.calrezo.dzxc.tpin.activity.ImageDetailsActivity;
import com.calrezo.dzxc.tpin.activity.MoreActivity;
import com.calrezo.dzxc.tpin.activity.PickerActivity;
import com.calrezo.dzxc.tpin.activity.PrivacyActivity;
import com.calrezo.dzxc.tpin.activity.SimplePlayer;
import com.calrezo.dzxc.tpin.common.AdManager;
import com.calrezo.dzxc.tpin.common.AppConfig;
import com.calrezo.dzxc.tpin.entity.FilterModel;
import com.calrezo.dzxc.tpin.entity.PickerMediaParameter;
import com.calrezo.dzxc.tpin.entity.PickerMediaResult;
import com.calrezo.dzxc.tpin.view.PickerMediaContract;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Dramas, media picker, settings: one test a job and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Shared with the other test classes: the fixed 1080 by 20000 layout binds every row, so a
     * view holder exists for any position.
     */
    static RecyclerView laidOut(Activity activity, View parent, int id) {
        RecyclerView rv = parent.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private View tab(MainActivity main, int tabId) {
        ((RadioGroup) main.findViewById(R.id.tabs)).check(tabId);
        return main.findViewById(R.id.fl_main);
    }

    @Test
    public void dramas_listVideosAndStills_andOpenThem() {
        MainActivity main = MainCastTest.main();
        View home = tab(main, R.id.tab_home);
        RecyclerView videos = laidOut(main, home, R.id.rv);
        RecyclerView stills = laidOut(main, home, R.id.rv1);
        assertEquals(2, videos.getAdapter().getItemCount());
        // The home tab lists two videos and thirteen stills.
        assertEquals(13, stills.getAdapter().getItemCount());
        assertEquals("逆天奇案", title(stills.findViewHolderForAdapterPosition(0).itemView).trim());
        videos.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent player = nextStarted(main);
        assertEquals(SimplePlayer.class.getName(), player.getComponent().getClassName());
        // A video row starts SimplePlayer with an https URL.
        assertTrue(player.getStringExtra(SimplePlayer.EXTRA_URL).startsWith("https://"));
        stills.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent details = nextStarted(main);
        // The clicked position travels in EXTRA_POSITION; from index 3, next moves to index 4,
        // which the title shows as 5 of 13.
        assertEquals(3, details.getIntExtra(ImageDetailsActivity.EXTRA_POSITION, -1));
        ImageDetailsActivity still = Robolectric.buildActivity(ImageDetailsActivity.class, details).setup().get();
        still.findViewById(R.id.btn_next).performClick();
        assertTrue(title(still.getWindow().getDecorView()).endsWith("（5/13）"));
        home.findViewById(R.id.ivmore2).performClick();
        // The stills' more button opens the More screen with type 2.
        assertEquals(2, nextStarted(main).getIntExtra("type", 0));
    }

    private static String title(View view) {
        return ((TextView) view.findViewById(R.id.tv_title)).getText().toString();
    }

    private RecyclerView more(int type) {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, new Intent().putExtra("type", type)).setup().get();
        return laidOut(more, more.getWindow().getDecorView(), R.id.list1);
    }

    @Test
    public void more_typesListVideosStillsAndInfo() {
        RecyclerView videos = more(1);
        // Type 1 lists twenty videos; type 2 gives the same thirteen stills as the home tab; type
        // 3 gives four info rows.
        assertEquals(20, videos.getAdapter().getItemCount());
        assertEquals("韩剧剧情解说", ((TextView) videos.findViewHolderForAdapterPosition(18).itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(13, more(2).getAdapter().getItemCount());
        RecyclerView info = more(3);
        assertEquals(4, info.getAdapter().getItemCount());
        info.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Tapping an info row starts no activity.
        assertNull(shadowOf((Activity) info.getContext()).getNextStartedActivity());
    }

    @Test
    public void adInterval_everyIntervalthActionIsDue() {
        // Interval 3 with count 0: the first two calls are false, the third is due, and the count
        // starts over, so the fourth is false.
        AppConfig.adClosed = false;
        AppConfig.primaryAdInterval = 3;
        AppConfig.primaryAdCount = 0;
        assertFalse(AdManager.isAdDue(true));
        assertFalse(AdManager.isAdDue(true));
        assertTrue(AdManager.isAdDue(true));
        assertFalse(AdManager.isAdDue(true));
        // With ads closed, the call that would be the third is not due, even with the count at 2.
        AppConfig.adClosed = true;
        AppConfig.primaryAdCount = 2;
        assertFalse(AdManager.isAdDue(true));
    }

    private PickerActivity picker(PickerMediaParameter parameter) throws Exception {
        // Seeds three images and one video; picture() lists only the three images.
        for (String name : new String[]{"p1.jpg", "p2.jpg", "p3.png", "clip.mp4"}) {
            MainCastTest.file("DCIM/" + name, "x");
        }
        return Robolectric.buildActivity(PickerActivity.class, new PickerMediaContract()
                .createIntent(org.robolectric.RuntimeEnvironment.getApplication(), parameter)).setup().get();
    }

    @Test
    public void picker_returnsThePickedFiles_orNothingOnBack() throws Exception {
        PickerActivity picker = picker(new PickerMediaParameter().picture().max(20).requestCode(1));
        ListView list = picker.findViewById(R.id.list_media);
        assertEquals(3, list.getCount());
        for (int i = 0; i < 3; i++) {
            list.setItemChecked(i, true);
        }
        picker.findViewById(R.id.picker_confirm).performClick();
        // parseResult turns the code and intent back into a PickerMediaResult, which echoes
        // requestCode 1 and lists the files in row order.
        PickerMediaResult result = new PickerMediaContract().parseResult(shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(result.isPicker);
        assertEquals(1, result.requestCode);
        assertEquals(3, result.resultData.size());
        assertTrue(result.resultData.get(0).path.endsWith("p1.jpg"));

        PickerActivity back = picker(new PickerMediaParameter().video());
        // Leaving with back, without confirming, gives a result whose isPicker is false.
        back.onBackPressed();
        assertFalse(new PickerMediaContract().parseResult(shadowOf(back).getResultCode(), shadowOf(back).getResultIntent()).isPicker);
    }

    @Test
    public void picker_refusesCountsOutsideMinAndMax() throws Exception {
        // With a minimum of 2, one checked row is refused: the screen stays open and the toast
        // names the range.
        PickerActivity picker = picker(new PickerMediaParameter().picture().min(2).max(20));
        ((ListView) picker.findViewById(R.id.list_media)).setItemChecked(0, true);
        picker.findViewById(R.id.picker_confirm).performClick();
        assertFalse(picker.isFinishing());
        assertEquals("请选择2到20个文件", TestSupport.latestToast());
    }

    @Test
    public void settings_rowsOpenFeedbackAndBothPages() {
        MainActivity main = MainCastTest.main();
        View settings = tab(main, R.id.tab_setting);
        settings.findViewById(R.id.feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        settings.findViewById(R.id.layoutPrivacy).performClick();
        Intent privacy = nextStarted(main);
        settings.findViewById(R.id.policy).performClick();
        Intent agreement = nextStarted(main);
        // Both rows open PrivacyActivity; only the intent differs, so each page's text starts with
        // its own heading.
        for (Intent page : new Intent[]{privacy, agreement}) {
            PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class, page).setup().get();
            String text = ((TextView) screen.findViewById(R.id.tv_content)).getText().toString();
            assertTrue(text.startsWith(page == privacy ? "隐私政策" : "用户协议"));
        }
    }

    @Test
    public void feedback_reachesTheServer_emptyIsRefused() throws Exception {
        // Points the app at the local stub server; the test then reads what it received from
        // target/test-feedback.txt.
        HttpServer server = TestSupport.stubServer();
        TestSupport.useServer(server);
        try {
            FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
            feedback.findViewById(R.id.btn_submit).performClick();
            // An empty submit is refused with a toast before any request is made.
            assertEquals("请输入反馈内容", TestSupport.latestToast());
            ((EditText) feedback.findViewById(R.id.et_content)).setText("测试反馈");
            feedback.findViewById(R.id.btn_submit).performClick();
            // A successful post closes the screen, which marks the end of the request.
            idleUntil(feedback::isFinishing);
            assertTrue(new String(Files.readAllBytes(Paths.get("target/test-feedback.txt")), "UTF-8").contains("测试反馈"));
        } finally {
            // Stops the server even when an assert fails, so later tests can start their own.
            server.stop(0);
        }
    }

    @Test
    public void feedback_failedPost_keepsTheText() {
        // With no server, the post fails.
        TestSupport.useServer(null);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("留着");
        feedback.findViewById(R.id.btn_submit).performClick();
        // The failure arrives asynchronously, so the test waits for its toast.
        idleUntil(() -> "提交失败，请稍后重试".equals(TestSupport.latestToast()));
        assertFalse(feedback.isFinishing());
        // After a failed post the typed text stays in the field.
        assertEquals("留着", ((EditText) feedback.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void filterMapping() {
        assertTrue(FilterModel.initFilter(R.drawable.filter_gray) instanceof f.f.a.f.c_2);
        assertTrue(FilterModel.initFilter(R.drawable.filter_cameo) instanceof f.f.a.f.b_2);
        // The default filter maps to null, meaning no filter.
        assertNull(FilterModel.initFilter(R.drawable.filter_default));
    }
}
