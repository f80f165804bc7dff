// Stand-in for the ad SDK's ad loader (the ad SDK is not served). The splash ad is a plain view
// that counts down and times over; banner and interstitial requests report no fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTAdNative {
    public static final int NO_FILL = 20001;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface ExpressAdListener {
        void onError(int code, String message);

        void onAdLoad(View adView);
    }

    /**
     * Ignores slot and timeoutMs and always loads; the SDK fetches an ad and may call onError or
     * onTimeout.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
        handler.post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    public void loadBannerExpressAd(AdSlot slot, ExpressAdListener listener) {
        handler.post(() -> listener.onError(NO_FILL, "no fill"));
    }

    public void loadInteractionExpressAd(AdSlot slot, ExpressAdListener listener) {
        handler.post(() -> listener.onError(NO_FILL, "no fill"));
    }
}
