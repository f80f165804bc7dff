/*
 * Connects HomeFrament to its inflated layout: the constructor looks up each required view by id
 * in source, casts it to the field's type and assigns it to the fragment. ivmore1 and ivmore2 also
 * get DebouncingOnClickListeners that forward to HomeFrament.onClick, and those two views are kept
 * so unbind can detach the listeners.
 */
package com.calrezo.dzxc.tpin.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrezo.dzxc.tpin.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {
  private View ivmore1View;

  private View ivmore2View;

  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivrm = Utils.findRequiredViewAsType(source, R.id.ivrm, "field 'ivrm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivmore1, "field 'ivmore1' and method 'onClick'");
    target.ivmore1 = Utils.castView(view, R.id.ivmore1, "field 'ivmore1'", ImageView.class);
    // Held only so unbind can reach this view and clear its listener.
    ivmore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivjz = Utils.findRequiredViewAsType(source, R.id.ivjz, "field 'ivjz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivmore2, "field 'ivmore2' and method 'onClick'");
    target.ivmore2 = Utils.castView(view, R.id.ivmore2, "field 'ivmore2'", ImageView.class);
    ivmore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // unbind must run at most once, because a second call would dereference the fields nulled
    // here.
    ivmore1View.setOnClickListener(null);
    ivmore1View = null;
    ivmore2View.setOnClickListener(null);
    ivmore2View = null;
  }
}
