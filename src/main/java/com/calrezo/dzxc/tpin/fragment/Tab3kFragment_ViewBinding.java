package com.calrezo.dzxc.tpin.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.calrezo.dzxc.tpin.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3kFragment_ViewBinding implements Unbinder {
  private View ivmore1View;

  private View ivCjyjView;

  private View ivmore2View;

  public Tab3kFragment_ViewBinding(final Tab3kFragment target, View source) {
    View view;
    target.topbar = c_2.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.ivrm = c_2.c(source, R.id.ivrm, "field 'ivrm'", ImageView.class);
    // ivmore1, iv_cjyj and ivmore2 all forward to onClick, which acts only on iv_cjyj.
    view = c_2.b(source, R.id.ivmore1, "field 'ivmore1' and method 'onClick'");
    target.ivmore1 = c_2.a(view, R.id.ivmore1, "field 'ivmore1'", ImageView.class);
    ivmore1View = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.rv = c_2.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = c_2.b(source, R.id.iv_cjyj, "field 'ivCjyj' and method 'onClick'");
    target.ivCjyj = c_2.a(view, R.id.iv_cjyj, "field 'ivCjyj'", ImageView.class);
    ivCjyjView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.ivjz = c_2.c(source, R.id.ivjz, "field 'ivjz'", ImageView.class);
    view = c_2.b(source, R.id.ivmore2, "field 'ivmore2' and method 'onClick'");
    target.ivmore2 = c_2.a(view, R.id.ivmore2, "field 'ivmore2'", ImageView.class);
    ivmore2View = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.rv1 = c_2.c(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
  }
}
