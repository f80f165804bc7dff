/*
 * Connects Tab3kFragment to its layout: the constructor finds each required view by id, casts it
 * and assigns the fragment field. ivmore1, iv_cjyj and ivmore2 also get debounced listeners that
 * forward to Tab3kFragment.onClick, and these three views are kept so unbind can remove the
 * listeners. Any id that is absent from the layout or has the wrong view type makes the
 * constructor throw.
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

public class Tab3kFragment_ViewBinding implements Unbinder {
  private View ivmore1View;

  private View ivCjyjView;

  private View ivmore2View;

  public Tab3kFragment_ViewBinding(final Tab3kFragment target, View source) {
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.ivrm = Utils.findRequiredViewAsType(source, R.id.ivrm, "field 'ivrm'", ImageView.class);
    // findRequiredView followed by castView is used here because the same view is needed both as a
    // field and as the holder of a listener.
    view = Utils.findRequiredView(source, R.id.ivmore1, "field 'ivmore1' and method 'onClick'");
    target.ivmore1 = Utils.castView(view, R.id.ivmore1, "field 'ivmore1'", ImageView.class);
    ivmore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The layout id iv_cjyj binds to the field ivCjyj; the string names both field and method for
    // the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_cjyj, "field 'ivCjyj' and method 'onClick'");
    target.ivCjyj = Utils.castView(view, R.id.iv_cjyj, "field 'ivCjyj'", ImageView.class);
    ivCjyjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // Clears each listener and reference; calling unbind again would dereference the nulls, so it
    // must run only once.
    ivmore1View.setOnClickListener(null);
    ivmore1View = null;
    ivCjyjView.setOnClickListener(null);
    ivCjyjView = null;
    ivmore2View.setOnClickListener(null);
    ivmore2View = null;
  }
}
