/*
 * Shows a settings screen with a titled top bar and three clickable rows. A click only records the
 * view in clickedView and calls requestAction; handleAction then posts a switch on the row's id
 * that opens FeedbackActivity or one of two PrivacyActivity modes.
 */
package com.calrezo.dzxc.tpin.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.activity.FeedbackActivity;
import com.calrezo.dzxc.tpin.activity.PrivacyActivity;
import com.calrezo.dzxc.tpin.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * Last clicked row, read and then cleared by the runnable in handleAction; null means there is
     * nothing to open.
     */
    private View clickedView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {

        topBar.setTitle("个人中心");
     }

    @OnClick({R.id.feedback, R.id.policy,R.id.layoutPrivacy})
    public void viewClick(View view) {
        clickedView = view;
        requestAction();
    }

    @Override
    protected void handleAction() {
        // BaseFragment's handleAction runs first, before the navigation is posted.
        super.handleAction();
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    switch (clickedView.getId()) {
                        case R.id.feedback:
                            startActivity(new Intent(getActivity(), FeedbackActivity.class));
                            break;
                        case R.id.layoutPrivacy:
                            // Both privacy rows open the same activity and differ only in the mode
                            // number: 0 here, 1 for policy.
                            PrivacyActivity.launch(getContext(), 0);
                            break;
                        case R.id.policy:
                            PrivacyActivity.launch(getContext(), 1);
                            break;
                    }
                }
                // Cleared after every run, so a later handleAction without a new click opens
                // nothing.
                clickedView = null;
            }
        });

    }
}
