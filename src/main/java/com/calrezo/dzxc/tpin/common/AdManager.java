/*
 * Wraps the ad SDK. initSdk configures it with the app id and the app's name. Each show call
 * builds an AdSlot for a fixed code id and loads through a new TTAdNative made for the given
 * activity. isAdDue keeps its counters in AppConfig's static fields, which every screen in the
 * process shares, and its answer is what callers pass to showInterstitial. showInterstitial runs
 * the caller's action on every path: not due, load failed, or ad dismissed.
 */
package com.calrezo.dzxc.tpin.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.calrezo.dzxc.tpin.App;
import com.calrezo.dzxc.tpin.R;

/**
 * The ad SDK's set-up and the app's banner and interstitial ads.
 */
public class AdManager {

    private static final String AD_APP_ID = "YOUR_AD_APP_ID";
    private static final String BANNER_CODE_ID = "YOUR_BANNER_CODE_ID";
    private static final String INTERSTITIAL_CODE_ID = "YOUR_INTERSTITIAL_CODE_ID";

    public static void initSdk(TTAdSdk.InitCallback callback) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AD_APP_ID)
                .appName(App.getContext().getString(R.string.app_name))
                .build();
        TTAdSdk.init(App.getContext(), config, callback);
    }

    public static TTAdManager getTTAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Counts one action on the primary (tab pages) or secondary (list screens) counter. With ads
     * on, every interval-th action is due for an ad and restarts its counter.
     */
    public static boolean isAdDue(boolean primary) {
        // With ads closed the counters are not advanced, so turning ads back on resumes from
        // wherever they stood.
        if (AppConfig.adClosed) {
            return false;
        }
        if (primary) {
            // Pre-increment, then compare. With interval 10, calls 1 to 9 return false; the 10th
            // reaches 10, resets to 0 and returns true. An interval of 1 or less makes every call
            // due.
            if (++AppConfig.primaryAdCount < AppConfig.primaryAdInterval) {
                return false;
            }
            AppConfig.primaryAdCount = 0;
        } else {
            if (++AppConfig.secondaryAdCount < AppConfig.secondaryAdInterval) {
                return false;
            }
            AppConfig.secondaryAdCount = 0;
        }
        return true;
    }

    /** Loads a banner into the container; with no ad the container stays empty. */
    public static void showBanner(Activity activity, FrameLayout container) {
        // A null container is skipped quietly, so a layout without a banner slot can still call
        // this.
        if (AppConfig.adClosed || container == null) {
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(BANNER_CODE_ID).build();
        getTTAdManager().createAdNative(activity).loadBannerExpressAd(slot, new TTAdNative.ExpressAdListener() {
            // A failed load is ignored, and the container keeps whatever it already held.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onAdLoad(View adView) {
                // The container is cleared first so a reload replaces the old banner instead of
                // adding a second one.
                container.removeAllViews();
                container.addView(adView);
            }
        });
    }

    /**
     * Runs the action at once when no ad is due; otherwise after the interstitial closes, or when
     * none could be loaded.
     */
    public static void showInterstitial(Activity activity, boolean due, Runnable action) {
        // With no ad due, the action runs synchronously, before this method returns.
        if (!due) {
            action.run();
            return;
        }
        AdSlot slot = new AdSlot.Builder().setCodeId(INTERSTITIAL_CODE_ID).build();
        getTTAdManager().createAdNative(activity).loadInteractionExpressAd(slot, new TTAdNative.ExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load still runs the action; otherwise the tap would do nothing.
                action.run();
            }

            @Override
            public void onAdLoad(View adView) {
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(adView);
                // The action waits for the dialog's dismissal, which happens whether it is closed
                // from the ad or cancelled with back.
                dialog.setOnDismissListener(d -> action.run());
                dialog.show();
            }
        });
    }
}
