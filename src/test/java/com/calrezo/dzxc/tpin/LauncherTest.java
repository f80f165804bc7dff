/*
 * Exercises the startup config fetch in LauncherActivity against local HTTP servers from
 * TestSupport, then checks the AppConfig statics it leaves behind. reset puts those statics into a
 * first-launch state before each test, and is also called mid-test so a second launch starts
 * clean. keyPathWith stores a key config, which makes the launcher take the key path. Every launch
 * must end by starting MainActivity and finishing. stop shuts down whatever server the last test
 * created.
 */
package com.calrezo.dzxc.tpin;

import static com.calrezo.dzxc.tpin.TestSupport.idleUntil;
import static com.calrezo.dzxc.tpin.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.calrezo.dzxc.tpin.activity.LauncherActivity;
import com.calrezo.dzxc.tpin.common.AppConfig;
import com.sun.net.httpserver.HttpServer;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private HttpServer server;

    @Before
    public void reset() {
        // A null key config is the first-launch state; the statics outlive a single test, so each
        // one is set explicitly here.
        AppConfig.setHuaweiConfig(null);
        AppConfig.adClosed = false;
        AppConfig.vacation = 0;
        AppConfig.primaryAdInterval = 10;
        AppConfig.secondaryAdInterval = 8;
    }

    @After
    public void stop() {
        // Tests that make no server leave the field null.
        if (server != null) {
            server.stop(0);
        }
    }

    private LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    private void assertOpensMain(LauncherActivity launcher) {
        assertEquals(MainActivity.class.getName(), nextStarted(launcher).getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void failingServer_isAskedThreeTimes_thenOpensMain() throws Exception {
        // Every request gets status 500 with an empty body.
        server = TestSupport.fixedServer(500, "");
        TestSupport.useServer(server);
        assertOpensMain(launch());
        assertTrue(AppConfig.adClosed);
        // The launcher asks three times, then opens main with ads closed.
        assertEquals(3, TestSupport.requests.get());
    }

    @Test
    public void firstLaunch_fallbackConfig_showsSplash_thenSecondLaunch_keyPathTurnsAdsOff() throws Exception {
        server = TestSupport.stubServer();
        TestSupport.useServer(server);
        LauncherActivity first = launch();
        View splash = first.findViewById(R.id.splash_container);
        // On first launch the splash container becomes visible while the fetch runs.
        idleUntil(() -> splash.getVisibility() == View.VISIBLE);
        assertEquals("huawei", UMConfigure.channel);
        // The first launch sets the channel and a primary interval of 4 from the fallback config.
        assertEquals(4, AppConfig.primaryAdInterval);
        assertOpensMain(first);
        // The first launch stores the config key that the second launch uses.
        assertEquals("tpin_huawei", AppConfig.getConfigKey());

        LauncherActivity second = launch();
        assertOpensMain(second);
        assertTrue(AppConfig.adClosed);
        // On the key path the stub answer sets the intervals to 12 and 9 and closes ads.
        assertEquals(12, AppConfig.primaryAdInterval);
        assertEquals(9, AppConfig.secondaryAdInterval);
    }

    /** Launches through the key path with the server answering the given config. */
    private void keyPathWith(String json) throws Exception {
        // Storing a key config makes the next launch take the key path.
        AppConfig.setHuaweiConfig("k1,887");
        server = TestSupport.fixedServer(200, json);
        TestSupport.useServer(server);
        assertOpensMain(launch());
    }

    @Test
    public void status0_withChannel11_closesAds_andForcesIntervals() throws Exception {
        // With status "0" and channel value "1.1", ads close and vacation is 0, and the intervals
        // keep 10 and 8, even though the answer sends closeAd -1 and vacation 2.
        keyPathWith("{\"code\":200,\"closeAd\":-1,\"vacation\":2,\"obj\":{\"status\":\"0\",\"huawei\":\"1.1\"}}");
        assertTrue(AppConfig.adClosed);
        assertEquals(0, AppConfig.vacation);
        assertEquals(10, AppConfig.primaryAdInterval);
        assertEquals(8, AppConfig.secondaryAdInterval);
    }

    @Test
    public void huaweiChannel_followsCloseAd_unlessMinusOne() throws Exception {
        // On this channel closeAd 1 closes ads; after reset, closeAd 0 leaves them open.
        keyPathWith("{\"code\":200,\"closeAd\":1,\"obj\":{\"status\":\"1\",\"huawei\":\"2.0\"}}");
        assertTrue(AppConfig.adClosed);
        reset();
        // The old server is stopped before keyPathWith replaces the field with a new one.
        server.stop(0);
        keyPathWith("{\"code\":200,\"closeAd\":0,\"obj\":{\"status\":\"1\",\"huawei\":\"2.0\"}}");
        assertFalse(AppConfig.adClosed);
    }

    @Test
    public void meizuAndBaiduOverride_thenWandoujiaWins() throws Exception {
        // A non-numeric value leaves the primary interval at 10, while the numeric "6" sets the
        // secondary interval to 6.
        keyPathWith("{\"code\":200,\"closeAd\":0,\"vacation\":0,\"obj\":{\"status\":\"1\",\"meizu\":\"x\",\"baidu\":\"6\"}}");
        assertEquals(10, AppConfig.primaryAdInterval);
        assertEquals(6, AppConfig.secondaryAdInterval);
        server.stop(0);
        // Adding the third channel key "2" overrides the others: vacation becomes 2 and both
        // intervals become 1.
        keyPathWith("{\"code\":200,\"closeAd\":0,\"vacation\":0,\"obj\":{\"status\":\"1\",\"meizu\":\"5\",\"baidu\":\"6\",\"wandoujia\":\"2\"}}");
        assertEquals(2, AppConfig.vacation);
        assertEquals(1, AppConfig.primaryAdInterval);
        assertEquals(1, AppConfig.secondaryAdInterval);
    }

    @Test
    public void broughtToFront_closesWithoutFetching() {
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // With the brought-to-front flag the launcher finishes during setup, with no server and no
        // fetch.
        assertTrue(Robolectric.buildActivity(LauncherActivity.class, intent).setup().get().isFinishing());
    }
}
