/*
 * Looks up the list, the banner container and the top bar by id in the source view and assigns
 * them to MoreActivity's list1, bannerView and topBar fields. Each lookup is required, so a layout
 * missing any of these ids makes Butterknife throw during binding. unbind does nothing, so all
 * three fields stay assigned.
 */
package com.calrezo.dzxc.tpin.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrezo.dzxc.tpin.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 视图绑定类
 */
public class MoreActivity_ViewBinding implements Unbinder {
    public MoreActivity_ViewBinding(MoreActivity target, View source) {
        // 绑定列表视图
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        // 绑定横幅容器
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // 绑定顶部标题栏
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
        // Nothing to clear: this binding sets no listeners.
    }
}
