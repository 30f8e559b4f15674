/*
 * Wires ModelFragment's four bound view fields from the inflated layout and gives local_ll and
 * search_ll debounced click listeners that both call onViewClicked. unbind nulls the fields and
 * removes both listeners, and may be called only once.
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

public class ModelFragment_ViewBinding implements Unbinder {
  private ModelFragment target;

  /**
   * Kept so unbind can remove the local_ll click listener.
   */
  private View view2131296528;

  /**
   * Kept so unbind can remove the search_ll click listener.
   */
  private View view2131296617;

  @UiThread
  public ModelFragment_ViewBinding(final ModelFragment target, View source) {
    this.target = target;

    View view;
    // Finding the view fails if local_ll is not in the layout; the text names the field and method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.local_ll, "field 'mLocalLl' and method 'onViewClicked'");
    target.mLocalLl = Utils.castView(view, R.id.local_ll, "field 'mLocalLl'", LinearLayout.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // search_ll is bound the same way and routed to the same onViewClicked, which tells the two
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'mSearchLl' and method 'onViewClicked'");
    target.mSearchLl = Utils.castView(view, R.id.search_ll, "field 'mSearchLl'", LinearLayout.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTab = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'mTitleTab'", TabLayout.class);
    target.mVp01 = Utils.findRequiredViewAsType(source, R.id.vp01, "field 'mVp01'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocalLl = null;
    target.mSearchLl = null;
    target.mTitleTab = null;
    target.mVp01 = null;

    // Removes both listeners so the views no longer call into the fragment.
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
  }
}
