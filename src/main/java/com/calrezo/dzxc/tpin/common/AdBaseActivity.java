/*
 * Activities using this base gate item-opening on the list-screen ad counter and get
 * onViewsReady() once the way is clear.
 */
package com.calrezo.dzxc.tpin.common;

import android.widget.FrameLayout;

import com.calrezo.dzxc.tpin.base.BaseActivity;

/**
 * A screen with a banner ad and an interstitial ad before it opens an item.
 */
public abstract class AdBaseActivity extends BaseActivity {

    public void showBannerAd(FrameLayout container) {
        initAd(container);
    }

    /** Counts the tap against the ad interval, shows an ad when one is due, then onViewsReady(). */
    public void showInterstitialAd() {
        // false selects the secondary counter, which all list screens share; when an ad is due,
        // onViewsReady waits for the dialog to close.
        AdManager.showInterstitial(this, AdManager.isAdDue(false), this::onViewsReady);
    }

    protected void onViewsReady() {
    }
}
