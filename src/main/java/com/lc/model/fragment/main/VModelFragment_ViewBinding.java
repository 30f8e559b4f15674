/*
 * Binds VModelFragment to its layout with ButterKnife. Both clickable layouts get a debounced
 * listener that calls the fragment's onViewClicked, while the TabLayout and ViewPager are bound as
 * plain fields. unbind clears the four fields and both listeners, and throws if called a second
 * time.
 */
package com.lc.model.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.model.R;

public class VModelFragment_ViewBinding implements Unbinder {
  private VModelFragment target;

  private View localLlView;
  private View searchLlView;

  @UiThread
  public VModelFragment_ViewBinding(final VModelFragment target, View source) {
    this.target = target;

    View view;
    // Fails at once if local_ll is missing or is not a LinearLayout; the view is saved so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.local_ll, "field 'mLocalLl' and method 'onViewClicked'");
    target.mLocalLl = Utils.castView(view, R.id.local_ll, "field 'mLocalLl'", LinearLayout.class);
    localLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'mSearchLl' and method 'onViewClicked'");
    target.mSearchLl = Utils.castView(view, R.id.search_ll, "field 'mSearchLl'", LinearLayout.class);
    searchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener here, so only the typed field is set and no View is kept for unbind.
    target.mTitleTab = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'mTitleTab'", TabLayout.class);
    target.mVp01 = Utils.findRequiredViewAsType(source, R.id.vp01, "field 'mVp01'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VModelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind throw at the check above
    // instead of repeating.
    this.target = null;

    target.mLocalLl = null;
    target.mSearchLl = null;
    target.mTitleTab = null;
    target.mVp01 = null;

    localLlView.setOnClickListener(null);
    localLlView = null;
    searchLlView.setOnClickListener(null);
    searchLlView = null;
  }
}
