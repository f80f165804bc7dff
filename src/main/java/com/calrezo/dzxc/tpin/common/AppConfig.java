/*
 * Holds process-wide static settings. One group is the ad switch and the interval counters that
 * AdManager.isAdDue reads and writes. The other is the per-channel config strings stored through
 * the setters. channelPart picks the string for the build's channel resource and splits it at
 * commas; getConfigKey reads its first field and getSplashCodeId its second. Nothing is persisted,
 * so a new process starts again from the defaults written here.
 */
package com.calrezo.dzxc.tpin.common;

import com.calrezo.dzxc.tpin.App;
import com.calrezo.dzxc.tpin.R;

/**
 * Settings fetched from the app server at launch, kept for the life of the process.
 */
public class AppConfig {

    /**
     * When true, no banner loads and isAdDue stops counting and always answers false.
     */
    public static boolean adClosed = false;
    public static int vacation = 0;
    /** Taps on tab pages between two interstitial ads. */
    public static int primaryAdInterval = 10;
    /** Taps in list screens between two interstitial ads. */
    public static int secondaryAdInterval = 8;
    /**
     * Taps counted since the last interstitial; isAdDue resets each counter to 0 when it reaches
     * its interval.
     */
    public static int primaryAdCount = 0;
    public static int secondaryAdCount = 0;
    public static String umengAppKey = "YOUR_UMENG_APP_KEY";

    /** Translation switch: featureSwitch stays "0"; a caller turns translation on with featureEnabled. */
    private static String featureSwitch = "0";
    public static boolean featureEnabled = false;

    private static String appName;
    private static String huaweiConfig;
    private static String vivoConfig;
    private static String xiaomiConfig;
    private static String oppoConfig;
    private static String threeConfig;

    public static String getFeatureSwitch() {
        return featureSwitch;
    }

    public static void setAppName(String name) {
        appName = name;
    }

    public static void setHuaweiConfig(String config) {
        huaweiConfig = config;
    }

    public static void setVivoConfig(String config) {
        vivoConfig = config;
    }

    public static void setXiaomiConfig(String config) {
        xiaomiConfig = config;
    }

    public static void setOppoConfig(String config) {
        oppoConfig = config;
    }

    public static void setThreeConfig(String config) {
        threeConfig = config;
    }

    /**
     * The stored config of this build's channel, "configKey,splashCodeId"; the "three" entry
     * serves every channel without one of its own.
     */
    private static String channelPart(int index) {
        String config;
        // The channel name comes from a string resource, so it is fixed per build. Any name not
        // listed falls to threeConfig.
        switch (App.getContext().getString(R.string.channel)) {
            case "huawei":
                config = huaweiConfig;
                break;
            case "vivo":
                config = vivoConfig;
                break;
            case "xiaomi":
                config = xiaomiConfig;
                break;
            case "oppo":
                config = oppoConfig;
                break;
            default:
                config = threeConfig;
        }
        // A null config yields no parts. For example, "k1, 9876" splits into "k1" and " 9876", and
        // index 1 trims to "9876"; index 1 of "k1" alone gives "".
        String[] parts = config == null ? new String[0] : config.split(",");
        return parts.length > index ? parts[index].trim() : "";
    }

    /** The key to ask the server with; "1" while no channel config is stored. */
    public static String getConfigKey() {
        String key = channelPart(0);
        // An empty first field, as in ",9876" or an unset config, also falls back to "1".
        return key.isEmpty() ? "1" : key;
    }

    public static String getSplashCodeId() {
        return channelPart(1);
    }
}
