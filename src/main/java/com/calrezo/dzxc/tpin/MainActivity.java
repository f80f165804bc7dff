/*
 * Hosts the bottom tab bar, switches its fragments and offers connectDevice to the cast buttons.
 * The five fragments are made once, with the activity. The RadioGroup listener maps the checked
 * button to its child index, and that index must match the order of the fragments array. A switch
 * hides the current fragment and shows the next one, adding it the first time, so each tab keeps
 * its state between switches.
 */
package com.calrezo.dzxc.tpin;

import android.content.Intent;
import android.provider.Settings;
import android.view.Display;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.calrezo.dzxc.tpin.base.BaseActivity;
import com.calrezo.dzxc.tpin.fragment.HomeFrament;
import com.calrezo.dzxc.tpin.fragment.SettingFragment;
import com.calrezo.dzxc.tpin.fragment.Tab3kFragment;
import com.calrezo.dzxc.tpin.fragment.TpinFileFragment;
import com.calrezo.dzxc.tpin.fragment.TpinHomeFragment;

/**
 * The main screen: five tabs (投屏, 文件, 影视, 相册, 我的), each a fragment that is added the first
 * time its tab is chosen and hidden while another tab shows.
 */
public class MainActivity extends BaseActivity {

    /**
     * The order must match the children of R.id.tabs, because showTab uses the child index as the
     * array index.
     */
    private final Fragment[] fragments = {new TpinHomeFragment(), new TpinFileFragment(0, 1),
            new HomeFrament(), new Tab3kFragment(), new SettingFragment()};
    private Fragment current;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        RadioGroup tabs = findViewById(R.id.tabs);
        // Turns the checked id into its position in the group: the third child gives index 2,
        // which is HomeFrament.
        tabs.setOnCheckedChangeListener((group, checkedId) ->
                showTab(group.indexOfChild(group.findViewById(checkedId))));
        // Checking tab_tp fires the listener, so the start tab goes through showTab like any other
        // tab.
        tabs.check(R.id.tab_tp);
    }

    private void showTab(int index) {
        Fragment next = fragments[index];
        // Re-selecting the tab that is already shown does nothing.
        if (next == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (next.isAdded()) {
            transaction.show(next);
        } else {
            transaction.add(R.id.fl_main, next);
        }
        // commitNow applies the change at once, so isAdded is already true for this fragment at
        // the next switch.
        transaction.commitNow();
        current = next;
    }

    /**
     * Connects to the first presentation display (a cast screen). With none, the system cast
     * settings open so the user can connect one.
     */
    public void connectDevice() {
        Display display = App.getContext().getCastDisplay();
        // Only sets the flag; each cast screen looks the display up again for itself.
        if (display != null) {
            App.getContext().isConnected = true;
            ToastUtils.showShort("已连接：" + display.getName());
        } else {
            startActivity(new Intent(Settings.ACTION_CAST_SETTINGS));
        }
    }
}
