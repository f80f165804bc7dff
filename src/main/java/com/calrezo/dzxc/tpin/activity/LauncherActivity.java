/*
 * Runs the launch screen: it fetches remote configuration, turns it into global ad settings in
 * AppConfig, then either shows a splash ad or goes straight to MainActivity. init picks
 * fetchConfigFallback or fetchAdConfig. Both parse the response into AppConfig.adClosed, vacation
 * and the two ad intervals, retry failed requests through the shared retryCount, and end in
 * proceedAfterConfig. That method waits 500 ms and calls checkAdAndProceed, which starts analytics
 * and the ad SDK and then loadSplashAd, unless ads are closed. Ads closed, SDK init failure, load
 * error, timeout, skip and time over each end in openMain, which also finishes this activity.
 */
package com.calrezo.dzxc.tpin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.calrezo.dzxc.tpin.MainActivity;
import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.base.BaseActivity;
import com.calrezo.dzxc.tpin.common.AdManager;
import com.calrezo.dzxc.tpin.common.AppConfig;
import com.calrezo.dzxc.tpin.common.ScreenUtils;
import com.calrezo.dzxc.tpin.entity.AdConfigModel;
import com.rxjava.rxlife.h_2;
import io.reactivex.rxjava3.observers.DisposableObserver;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import l.f.i.r;
import l.f.i.t;

public class LauncherActivity extends BaseActivity {

    /**
     * Holds the splash ad view once it loads; it is assigned by LauncherActivity_ViewBinding and
     * emptied in onDestroy.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Shared by both fetch methods. It starts at 1 and each error increments it until it exceeds
     * 2, so there is one request plus two retries (three attempts) before proceedAfterConfig runs
     * without any response data.
     */
    private int retryCount = 1;
    /**
     * Created anew on each loadSplashAd call from the ad manager, with this activity as its
     * context.
     */
    private TTAdNative adNative;

    /**
     * When true, loadSplashAd asks for an ad only four fifths of the screen height.
     */
    private boolean compactSplash = false;

    /**
     * Finishing here means Back from MainActivity does not return to the splash screen; the
     * overridden finish also drops the exit animation.
     */
    private void openMain() {
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    private void fetchAdConfig() {
        t build = r.r("api/queryConfigByKey");
        build.u("key", AppConfig.getConfigKey());
        (build.b(AdConfigModel.class).to(h_2.c(this))).c(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                // A response is parsed in full only when it is a 200 with a non-null obj map.
                // Otherwise adClosed becomes closeAd == 1, and vacation and the intervals keep
                // their earlier values.
                if (model.getCode() == 200) {
                    Map<String, String> obj = model.getObj();
                    if (obj != null) {
                        String status = obj.get("status");
                        // Status "0" together with a "1.1" entry (case-insensitive) under this
                        // build's channel name closes ads without looking at closeAd.
                        if ("0".equals(status) && "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                            AppConfig.adClosed = true;
                        } else {
                            String currentChannel = getString(R.string.channel);
                            // closeAd decides only for the huawei and vivo channels, and only when
                            // it is not -1. In every other case the channel's own map entry
                            // decides. Example: channel xiaomi, closeAd 1 and entry "1.0" gives
                            // adClosed false.
                            if (model.getCloseAd() == -1 || (!"huawei".equals(currentChannel) && !"vivo".equals(currentChannel))) {
                                AppConfig.adClosed = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                            } else {
                                AppConfig.adClosed = model.getCloseAd() == 1;
                            }
                        }

                        AppConfig.vacation = model.getVacation();

                        // Status "0" forces vacation 0 and intervals 10/8 whatever the model says.
                        // Otherwise vacation 0, 1 and 2 map to 10/8, 3/3 and 1/1, and any other
                        // vacation value keeps the previous intervals.
                        if ("0".equals(status)) {
                            AppConfig.vacation = 0;
                            AppConfig.primaryAdInterval = 10;
                            AppConfig.secondaryAdInterval = 8;
                        } else {
                            if (AppConfig.vacation == 0) {
                                AppConfig.primaryAdInterval = 10;
                                AppConfig.secondaryAdInterval = 8;
                            } else if (AppConfig.vacation == 1) {
                                AppConfig.primaryAdInterval = 3;
                                AppConfig.secondaryAdInterval = 3;
                            } else if (AppConfig.vacation == 2) {
                                AppConfig.primaryAdInterval = 1;
                                AppConfig.secondaryAdInterval = 1;
                            }
                        }

                        // A non-empty meizu entry replaces the primary interval and a baidu entry
                        // replaces the secondary one. Unparsable text is printed and ignored, so
                        // the value from the vacation step stays. Example: vacation 1 with meizu
                        // "5" gives 5/3.
                        String primaryInterval = obj.get("meizu");
                        if (!TextUtils.isEmpty(primaryInterval)) {
                            try {
                                AppConfig.primaryAdInterval = Integer.parseInt(primaryInterval);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        String secondaryInterval = obj.get("baidu");
                        if (!TextUtils.isEmpty(secondaryInterval)) {
                            try {
                                AppConfig.secondaryAdInterval = Integer.parseInt(secondaryInterval);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                            // Applied last, so the wandoujia entry overrides vacation and both
                            // intervals, including any meizu or baidu values. Example: meizu "5"
                            // with wandoujia "2" ends as vacation 2 with intervals 1/1.
                            String vacationOverride = obj.get("wandoujia");
                            if ("1".equals(vacationOverride)) {
                                AppConfig.vacation = 1;
                                AppConfig.primaryAdInterval = 3;
                                AppConfig.secondaryAdInterval = 3;
                            } else if ("2".equals(vacationOverride)) {
                                AppConfig.vacation = 2;
                                AppConfig.primaryAdInterval = 1;
                                AppConfig.secondaryAdInterval = 1;
                            }
                        } else {
                            AppConfig.adClosed = model.getCloseAd() == 1;
                        }
                    } else {
                        AppConfig.adClosed = model.getCloseAd() == 1;
                    }
                // Reached for every delivered response, whether or not it was a 200, so the launch
                // flow always continues.
                proceedAfterConfig();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // The retry calls fetchAdConfig again rather than the fallback, so a given launch
                // keeps using one configuration key.
                if (retryCount > 2) {
                    proceedAfterConfig();
                } else {
                    retryCount++;
                    fetchAdConfig();
                }
            }
        });
    }

    /**
     * Starts Umeng analytics with the build's channel and automatic page collection. It runs only
     * on the path where ads are not closed.
     */
    private void initStatistics() {
        UMConfigure.init(this, AppConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Must run after the configuration step, because adClosed and the splash code id it relies on
     * are set there.
     */
    private void checkAdAndProceed() {
        if (AppConfig.adClosed) {
            openMain();
            return;
        }

        initStatistics();
        Log.i("广告TAG", "开始初始化");

        // The SDK may already be initialised earlier in the process; in that case the ad loads
        // directly without a second init.
        if (TTAdSdk.isInitSuccess()) {
            Log.i("广告TAG", "初始化成功1");
            loadSplashAd();
        } else {
            AdManager.initSdk(new TTAdSdk.InitCallback() {
                @Override
                public void fail(int code, String msg) {
                    Log.i("广告TAG", "初始化失败");
                    // Failure marks ads closed globally in AppConfig, so later code that reads the
                    // flag also treats ads as off.
                    AppConfig.adClosed = true;
                    openMain();
                }

                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    loadSplashAd();
                }
            });
        }
    }

    private void loadSplashAd() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // The express size is given in dp (width, adHeight), while the image size is given in
        // pixels (adWidth, height).
        float width = ScreenUtils.getScreenWidthDp(this);
        int adWidth = ScreenUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);
        float adHeight = ScreenUtils.px2dp(this, height);

        // Example: a 2400 px screen that is 800 dp high becomes a 1920 px and 640 dp request.
        if (compactSplash) {
            adHeight = adHeight * 4.0F / 5.0F;
            height = (int) (height * 4 / 5.0F);
        }

        adNative = AdManager.getTTAdManager().createAdNative(this);
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AppConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(width, adHeight)
                .setImageAcceptedSize(adWidth, height)
                .build();

        // The trailing 3000 is the load timeout in milliseconds; when it runs out, onTimeout goes
        // to the main screen.
        adNative.loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                openMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd splashAd) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (splashAd == null) {
                    return;
                }

                View adView = splashAd.getSplashView();
                // The ad is shown only if the view and the container exist and the activity is not
                // already finishing; otherwise the app goes straight to main.
                if (adView != null && mSplashContainer != null && !isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(adView);
                    mSplashContainer.setVisibility(View.VISIBLE);

                    // When ads have been closed, the container and the ad view still show the ad
                    // but stop accepting clicks.
                    if (AppConfig.adClosed) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        adView.setClickable(false);
                        adView.setEnabled(false);
                    }
                } else {
                    openMain();
                }

                // Only skip and time over navigate; click and show events are logged only.
                splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        openMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        openMain();
                    }
                });

                // A download listener is attached only for interaction type 4; its callbacks
                // record nothing beyond the started flag.
                if (splashAd.getInteractionType() == 4) {
                    splashAd.setDownloadListener(new TTAppDownloadListener() {
                        boolean started = false;

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!started) {
                                started = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onIdle() {
                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                openMain();
            }
        }, 3000);
    }

    /**
     * Same flow as fetchAdConfig, but uses the fixed key "com.calrezo.dzxc.tpin" and also stores the
     * app name and per-channel settings. There is no status-0 plus "1.1" shortcut, and vacation 1
     * gives intervals 4/3 instead of 3/3.
     */
    private void fetchConfigFallback() {
        t build = r.r("api/queryConfigByKey");
        build.u("key", "com.calrezo.dzxc.tpin");
        (build.b(AdConfigModel.class).to(h_2.c(this))).c(new DisposableObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel model) {
                if (model.getCode() == 200) {
                    Map<String, String> obj = model.getObj();
                    if (obj != null) {
                        // Stores the app name and each per-channel string before the ad rules run;
                        // these values are read only outside this activity.
                        AppConfig.setAppName(obj.get("appName"));
                        AppConfig.setHuaweiConfig(obj.get("huawei"));
                        AppConfig.setVivoConfig(obj.get("vivo"));
                        AppConfig.setXiaomiConfig(obj.get("xiaomi"));
                        AppConfig.setOppoConfig(obj.get("oppo"));
                        AppConfig.setThreeConfig(obj.get("three"));

                        String currentChannel = getString(R.string.channel);
                        if (model.getCloseAd() == -1 || (!"huawei".equals(currentChannel) && !"vivo".equals(currentChannel))) {
                            AppConfig.adClosed = "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                        } else {
                            AppConfig.adClosed = model.getCloseAd() == 1;
                        }

                        AppConfig.vacation = model.getVacation();

                        if ("0".equals(obj.get("status"))) {
                            AppConfig.vacation = 0;
                            AppConfig.primaryAdInterval = 10;
                            AppConfig.secondaryAdInterval = 8;
                        } else {
                            if (AppConfig.vacation == 0) {
                                AppConfig.primaryAdInterval = 10;
                                AppConfig.secondaryAdInterval = 8;
                            } else if (AppConfig.vacation == 1) {
                                AppConfig.primaryAdInterval = 4;
                                AppConfig.secondaryAdInterval = 3;
                            } else if (AppConfig.vacation == 2) {
                                AppConfig.primaryAdInterval = 1;
                                AppConfig.secondaryAdInterval = 1;
                            }
                        }

                        String primaryInterval = obj.get("meizu");
                        if (!TextUtils.isEmpty(primaryInterval)) {
                            try {
                                AppConfig.primaryAdInterval = Integer.parseInt(primaryInterval);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        String secondaryInterval = obj.get("baidu");
                        if (!TextUtils.isEmpty(secondaryInterval)) {
                            try {
                                AppConfig.secondaryAdInterval = Integer.parseInt(secondaryInterval);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                            // Unlike vacation 1 in the step above, which gives 4/3, a wandoujia
                            // entry of "1" gives 3/3.
                            String vacationOverride = obj.get("wandoujia");
                            if ("1".equals(vacationOverride)) {
                                AppConfig.vacation = 1;
                                AppConfig.primaryAdInterval = 3;
                                AppConfig.secondaryAdInterval = 3;
                            } else if ("2".equals(vacationOverride)) {
                                AppConfig.vacation = 2;
                                AppConfig.primaryAdInterval = 1;
                                AppConfig.secondaryAdInterval = 1;
                            }
                        } else {
                            AppConfig.adClosed = model.getCloseAd() == 1;
                        }
                    } else {
                        AppConfig.adClosed = model.getCloseAd() == 1;
                    }

                proceedAfterConfig();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    proceedAfterConfig();
                } else {
                    retryCount++;
                    // Retries the fallback request itself and uses the same retryCount budget as
                    // fetchAdConfig.
                    fetchConfigFallback();
                }
            }
        });
    }

    /**
     * An empty splash code id leaves no ad slot to request, so ads are treated as closed. The
     * no-argument Handler posts the 500 ms delayed step to the calling thread's looper, which
     * means that thread must have one.
     */
    private void proceedAfterConfig() {
        if (TextUtils.isEmpty(AppConfig.getSplashCodeId())) {
            AppConfig.adClosed = true;
        }
        new Handler().postDelayed(() -> checkAdAndProceed(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after every finish, including the one in openMain, so the splash screen closes
        // without a transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void init() {
        // A launch that only brings an existing task to the front finishes at once, so the splash
        // flow does not run again over screens already open.
        boolean isProbablyLauncher = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (isProbablyLauncher) {
            finish();
            return;
        }

        // Each fresh launch resets both ad counters to zero before configuration is fetched.
        AppConfig.primaryAdCount = 0;
        AppConfig.secondaryAdCount = 0;

        // The fallback request, with its fixed key, is used when the configured key is "1" or no
        // splash code id is known yet.
        if ("1".equals(AppConfig.getConfigKey()) || TextUtils.isEmpty(AppConfig.getSplashCodeId())) {
            fetchConfigFallback();
            return;
        }
        fetchAdConfig();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both stay before super.onCreate because window features must be requested before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Removes the ad view so the container no longer holds it after the activity is destroyed.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
