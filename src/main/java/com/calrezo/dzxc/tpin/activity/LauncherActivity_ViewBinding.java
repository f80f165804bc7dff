package com.calrezo.dzxc.tpin.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.calrezo.dzxc.tpin.R;

/**
 * 视图绑定类
 */
public class LauncherActivity_ViewBinding implements Unbinder {
    /**
     * The splash container field is only filled once this binding runs against the activity's
     * view.
     */
    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        // 绑定开屏广告容器视图
        target.mSplashContainer = c_2.c(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }
}
