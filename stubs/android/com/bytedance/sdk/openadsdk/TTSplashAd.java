// Stand-in for the ad SDK's splash ad (the ad SDK is not served): a plain view saying "广告" with a
// countdown; tapping it skips, and at zero it times over.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {
    public static final int COUNTDOWN_SECONDS = 3;
    private final TextView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    private int secondsLeft = COUNTDOWN_SECONDS;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(24);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
        view.setOnClickListener(v -> finish(true));
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        return 0;
    }

    /**
     * Empty body: the listener is dropped and never called, while the SDK reports download
     * progress to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** Starts the countdown; the listener hears skip (a tap) or time over (zero). */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        listener.onAdShow(view, getInteractionType());
        tick();
    }

    private void tick() {
        if (listener == null) {
            return;
        }
        if (secondsLeft == 0) {
            finish(false);
            return;
        }
        view.setText("广告  跳过 " + secondsLeft);
        secondsLeft--;
        handler.postDelayed(this::tick, 1000);
    }

    private void finish(boolean skipped) {
        AdInteractionListener l = listener;
        listener = null;
        handler.removeCallbacksAndMessages(null);
        if (l != null) {
            if (skipped) {
                l.onAdSkip();
            } else {
                l.onAdTimeOver();
            }
        }
    }
}
