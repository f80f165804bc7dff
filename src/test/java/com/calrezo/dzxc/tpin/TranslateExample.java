/*
 * Runs BaiduTranslator once on two texts and once on a picture against a translation server,
 * printing every callback. Each callback comes from print, which counts it as pending while the
 * argument is built, before the translate call starts. The run then turns the main looper until
 * every callback has answered with success or an error.
 */
package com.calrezo.dzxc.tpin;

import androidx.lifecycle.LifecycleOwner;

import com.calrezo.dzxc.tpin.activity.FeedbackActivity;
import com.calrezo.dzxc.tpin.common.AppConfig;
import com.calrezo.dzxc.tpin.translate.BaiduTranslator;
import com.calrezo.dzxc.tpin.translate.TranslateCallback;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's translation example, not a test: with the stand-in server on localhost:8090, turns
 * the translation switch on, translates two texts and a picture and prints what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslateExample {
    /**
     * Number of calls whose callback has not answered yet; print raises it and either callback
     * method lowers it.
     */
    private int pending;

    private TranslateCallback print(String what) {
        pending++;
        return new TranslateCallback() {
            @Override
            public void onSuccess(String transStr) {
                System.out.println(what + " -> " + transStr);
                pending--;
            }

            @Override
            public void onError(String msg) {
                System.out.println(what + " -> error: " + msg);
                pending--;
            }
        };
    }

    @Test
    public void run() throws Exception {
        // Keeps an rxhttp.host already given as a system property; otherwise it uses
        // localhost:8090.
        System.setProperty("rxhttp.host", System.getProperty("rxhttp.host", "http://localhost:8090"));
        AppConfig.featureEnabled = true;
        LifecycleOwner owner = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        BaiduTranslator.translateText(owner, "hello world", "en", "zh", print("hello world"));
        BaiduTranslator.translateText(owner, "谢谢", "zh", "en", print("谢谢"));
        // The path is relative to the directory the run starts in. Nothing is asserted: idleUntil
        // fails the run only if some callback has not answered within 10 s.
        File image = new File("src/main/res/mipmap-xhdpi/ic_complete.png");
        BaiduTranslator.translateImage(owner, image.getPath(), "en", "zh", print(image.getName()));
        TestSupport.idleUntil(() -> pending == 0);
    }
}
