/*
 * Hosts a TpinFileFragment in R.id.fl_container under a 文件管理 bar, passing 0 and the intent's type
 * extra, which defaults to 2.
 */
package com.calrezo.dzxc.tpin.activity;

import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.base.BaseActivity;
import com.calrezo.dzxc.tpin.fragment.TpinFileFragment;

/**
 * The file manager opened from the cast home: all files, and the "type" extra as the row action
 * (2: a tap opens the file).
 */
public class WjActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wj;
    }

    @Override
    protected void init() {
        initTopBar("文件管理");
        // replace, rather than add, keeps a single fragment in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new TpinFileFragment(0, getIntent().getIntExtra("type", 2)))
                .commit();
    }
}
