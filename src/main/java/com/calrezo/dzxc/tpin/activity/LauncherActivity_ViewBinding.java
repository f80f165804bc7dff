/*
 * Finds the splash container in the given source view and assigns it to LauncherActivity's
 * mSplashContainer field. Butterknife's required lookup fails if the id is absent, and unbind
 * leaves the field set.
 */
package com.calrezo.dzxc.tpin.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrezo.dzxc.tpin.R;

/**
 * 视图绑定类
 */
public class LauncherActivity_ViewBinding implements Unbinder {
    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        // 绑定开屏广告容器视图
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Nothing to clear: this binding sets no listeners.
    }
}
