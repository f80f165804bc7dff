/*
 * Shows one of two text files from the app's assets. The page extra indexes TITLES and FILES
 * together, so the two arrays must keep the same length and order.
 */
package com.calrezo.dzxc.tpin.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;

import okio.Okio;

/**
 * Page 0 shows the privacy policy, page 1 the user agreement, from the app's assets.
 */
public class PrivacyActivity extends BaseActivity {
    private static final String[] TITLES = {"隐私政策", "用户协议"};
    private static final String[] FILES = {"privacy.txt", "agreement.txt"};

    public static void launch(Context context, int page) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("page", page));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        int page = getIntent().getIntExtra("page", 0);
        initTopBar(TITLES[page]);
        // The whole file is read as UTF-8 in one go, and try-with-resources closes the asset
        // stream even when reading fails.
        try (InputStream in = getAssets().open(FILES[page])) {
            ((TextView) findViewById(R.id.tv_content)).setText(Okio.buffer(Okio.source(in)).readUtf8());
        } catch (IOException e) {
            // A read failure leaves the text view empty, while the title still shows.
            e.printStackTrace();
        }
    }
}
