/*
 * Connects ReportActivity's eight view fields to views found by id under a source view. The left
 * and right title containers also get debounced click listeners that both call onViewClicked(View)
 * with the clicked view. unbind clears everything, detaches both listeners and may be called only
 * once.
 */
package com.lc.model.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.model.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * References to the two clickable title containers, held only so that unbind can remove their
   * listeners.
   */
  private View titleLeftLlClickView;
  private View titleRightLlClickView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // The decor view is searched, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    target.edt01 = Utils.findRequiredViewAsType(source, R.id.edt_01, "field 'edt01'", EditText.class);
    // rv01 is required to be a plain RecyclerView, so a view of another type under this id throws.
    target.rv01 = Utils.findRequiredViewAsType(source, R.id.rv_01, "field 'rv01'", RecyclerView.class);
    target.titleLeftIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "field 'titleLeftLl' and method 'onViewClicked'");
    target.titleLeftLl = Utils.castView(view, R.id.title_left_ll, "field 'titleLeftLl'", LinearLayout.class);
    titleLeftLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both title containers share this handler, which tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_ll, "field 'titleRightLl' and method 'onViewClicked'");
    target.titleRightLl = Utils.castView(view, R.id.title_right_ll, "field 'titleRightLl'", LinearLayout.class);
    titleRightLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv01 = null;
    target.edt01 = null;
    target.rv01 = null;
    target.titleLeftIv = null;
    target.titleLeftLl = null;
    target.titleRightTv = null;
    target.titleRightLl = null;
    target.titleTv = null;

    // Listeners are detached after the fields are cleared; neither container will call back into
    // the activity afterwards.
    titleLeftLlClickView.setOnClickListener(null);
    titleLeftLlClickView = null;
    titleRightLlClickView.setOnClickListener(null);
    titleRightLlClickView = null;
  }
}
