/*
 * Binds BusinessFragment's title views and list from its inflated layout, and sends clicks on both
 * title containers to onViewClicked. The constructor fills the fragment's fields and keeps the two
 * clickable views, so that unbind can later null those fields and detach the listeners. Each Utils
 * lookup is required: a view missing from the layout fails when binding runs, and the message
 * names the field.
 */
package com.lc.model.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.model.R;

public class BusinessFragment_ViewBinding implements Unbinder {
  private BusinessFragment target;

  /**
   * Kept so that unbind can remove the click listener from the left title container.
   */
  private View view2131296688;

  /**
   * Kept so that unbind can remove the click listener from the right title container.
   */
  private View view2131296689;

  @UiThread
  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleLeftIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'mTitleLeftIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "field 'mTitleLeftLl' and method 'onViewClicked'");
    target.mTitleLeftLl = Utils.castView(view, R.id.title_left_ll, "field 'mTitleLeftLl'", LinearLayout.class);
    view2131296688 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it forwards a click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'mTitleRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_ll, "field 'mTitleRightLl' and method 'onViewClicked'");
    target.mTitleRightLl = Utils.castView(view, R.id.title_right_ll, "field 'mTitleRightLl'", LinearLayout.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mLrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'mLrv'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessFragment target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLeftIv = null;
    target.mTitleLeftLl = null;
    target.mTitleRightTv = null;
    target.mTitleRightLl = null;
    target.mTitleTv = null;
    target.mLrv = null;

    // Removing the listeners drops their hold on the fragment after the fields are cleared.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
  }
}
