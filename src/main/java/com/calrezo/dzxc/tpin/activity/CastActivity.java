/*
 * Base for screens that mirror content to a second display. A subclass calls cast in init with a
 * view constructor, gets back the view that lives on the presentation, and drives it from its own
 * controls. Casting needs the isConnected flag and a presentation display found at that moment.
 */
package com.calrezo.dzxc.tpin.activity;

import android.app.Presentation;
import android.content.Context;
import android.view.Display;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.calrezo.dzxc.tpin.App;
import com.calrezo.dzxc.tpin.base.BaseActivity;

import java.util.function.Function;

/**
 * A casting screen: what it shows goes to the connected display as a Presentation.
 */
public abstract class CastActivity extends BaseActivity {
    protected Presentation presentation;

    /**
     * Shows the view, made for the display, on the connected display. Without one it says so,
     * closes the screen and returns null.
     */
    protected <V extends View> V cast(Function<Context, V> makeView) {
        // The flag alone isn't enough: getCastDisplay is asked again in case the display has gone
        // away.
        Display display = App.getContext().isConnected ? App.getContext().getCastDisplay() : null;
        if (display == null) {
            ToastUtils.showShort("请先连接设备");
            finish();
            return null;
        }
        presentation = new Presentation(this, display);
        // The view is made with the presentation's context, so it takes the resources and metrics
        // of that display, not of the phone.
        V view = makeView.apply(presentation.getContext());
        presentation.setContentView(view);
        presentation.show();
        return view;
    }

    @Override
    protected void onDestroy() {
        // Stays null when cast found no display.
        if (presentation != null) {
            presentation.dismiss();
        }
        super.onDestroy();
    }
}
