package com.calrezo.dzxc.tpin.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.calrezo.dzxc.tpin.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
  private View feedbackView;

  private View policyView;

  private View layoutPrivacyView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    View view;
    target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // feedback, policy and layoutPrivacy all forward to viewClick. Only the views are kept, not
    // fields on the target.
    view = c_2.b(source, R.id.feedback, "method 'viewClick'");
    feedbackView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.viewClick(v);
      }
    });
    view = c_2.b(source, R.id.policy, "method 'viewClick'");
    policyView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.viewClick(v);
      }
    });
    view = c_2.b(source, R.id.layoutPrivacy, "method 'viewClick'");
    layoutPrivacyView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.viewClick(v);
      }
    });
  }
}
