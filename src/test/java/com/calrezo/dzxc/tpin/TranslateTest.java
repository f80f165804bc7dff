/*
 * Tests BaiduTranslator's text and image calls against a loopback server, and Md5Utils on fixed
 * inputs. serve() records the server for teardown, points the app's URLs at it and turns the
 * translation switch on. The shared callback stores a success in answer[0] and an error in
 * answer[1], and each test polls these with idleUntil. After every test the switch is turned off
 * again and any server is stopped, because the switch is static and would otherwise carry into the
 * next test.
 */
package com.calrezo.dzxc.tpin;

import static com.calrezo.dzxc.tpin.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.LifecycleOwner;

import com.calrezo.dzxc.tpin.activity.FeedbackActivity;
import com.calrezo.dzxc.tpin.common.AppConfig;
import com.calrezo.dzxc.tpin.translate.BaiduTranslator;
import com.calrezo.dzxc.tpin.translate.Md5Utils;
import com.calrezo.dzxc.tpin.translate.TranslateCallback;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

/** BaiduTranslator against the translation-API stand-in: the sign, results and error branches. */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    /**
     * Index 0 holds the last success text and index 1 the last error message; a slot that is still
     * null means that callback never ran.
     */
    private final String[] answer = new String[2];
    private final TranslateCallback callback = new TranslateCallback() {
        @Override
        public void onSuccess(String transStr) {
            answer[0] = transStr;
        }

        @Override
        public void onError(String msg) {
            answer[1] = msg;
        }
    };
    private HttpServer server;

    /**
     * A fresh FeedbackActivity each time, used only as the lifecycle owner the translator is
     * given.
     */
    private LifecycleOwner owner() {
        return Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    private void serve(HttpServer stub) {
        server = stub;
        TestSupport.useServer(stub);
        AppConfig.featureEnabled = true;
    }

    @After
    public void stop() {
        AppConfig.featureEnabled = false;
        // server stays null in tests that never call serve, such as the MD5 and server-down tests.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void md5_knownVectors() throws Exception {
        // Expected MD5 values of the empty string and of "abc" in lower-case hex. The file version
        // must agree with the string version for the same bytes, and a directory must give null.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Utils.md5OfString(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5OfString("abc"));
        File file = File.createTempFile("md5", ".txt");
        Files.write(file.toPath(), "abc".getBytes());
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5OfFile(file));
        assertNull(Md5Utils.md5OfFile(file.getParentFile()));
    }

    @Test
    public void translateText_returnsTheTranslation() throws Exception {
        serve(TestSupport.stubServer());
        BaiduTranslator.translateText(owner(), "hello world", "en", "zh", callback);
        // Only the success slot is awaited, so an error answer leaves it null and fails after 10 s
        // rather than at the assertion.
        idleUntil(() -> answer[0] != null);
        assertEquals("你好，世界", answer[0]);
    }

    @Test
    public void translateImage_answerReflectsTheImage() throws Exception {
        serve(TestSupport.stubServer());
        File image = File.createTempFile("pic", ".png");
        // Five known bytes, so the answer can be checked for their MD5 and for a size of 5. The
        // answer is also the assertion message, so a mismatch prints it.
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4, 5});
        BaiduTranslator.translateImage(owner(), image.getPath(), "en", "zh", callback);
        idleUntil(() -> answer[0] != null);
        assertTrue(answer[0], answer[0].contains("\"image_md5\":\"" + Md5Utils.md5OfFile(image) + "\""));
        assertTrue(answer[0].contains("\"image_size\":5"));
    }

    @Test
    public void wrongKey_givesAnEmptyResult() throws Exception {
        Path data = Files.createTempDirectory("otherkey");
        Files.copy(Paths.get("stubs/server/data/glossary.txt"), data.resolve("glossary.txt"));
        // Same glossary as the usual data, but the server gets a different key than usual. The app
        // is then expected to report success with an empty string, not an error.
        Files.write(data.resolve("translate.properties"), "appid=YOUR_APP_ID\nkey=ANOTHER_KEY\n".getBytes());
        serve(StubServer.start(0, data, data.resolve("feedback.txt")));
        BaiduTranslator.translateText(owner(), "hello", "en", "zh", callback);
        idleUntil(() -> answer[0] != null);
        assertEquals("", answer[0]);
    }

    @Test
    public void switchOff_noCallback() throws Exception {
        serve(TestSupport.fixedServer(200, "{}"));
        // serve turned the switch on, so it is turned off here. The looper then runs 2 s of posted
        // work, and neither callback may fire nor may any request reach the counting server.
        AppConfig.featureEnabled = false;
        BaiduTranslator.translateText(owner(), "hello", "en", "zh", callback);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNull(answer[0]);
        assertNull(answer[1]);
        assertEquals(0, TestSupport.requests.get());
    }

    @Test
    public void serverDown_givesRequestError() {
        // serve is not used, so the switch is set by hand and @After finds server null. The failed
        // connection must come back through onError as "request error".
        TestSupport.useServer(null);
        AppConfig.featureEnabled = true;
        BaiduTranslator.translateText(owner(), "hello", "en", "zh", callback);
        idleUntil(() -> answer[1] != null);
        assertEquals("request error", answer[1]);
        assertNull(answer[0]);
    }
}
