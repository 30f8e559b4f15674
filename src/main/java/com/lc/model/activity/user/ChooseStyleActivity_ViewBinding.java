/*
 * Connects ChooseStyleActivity's annotated fields to views found by id under a root view, and
 * sends clicks on title_left_ll, title_right_ll and search_tv to target.onViewClicked. Each lookup
 * fails with its description string if the id is missing, so a layout without any of these views
 * cannot be bound. unbind reverses the work, clearing every field and listener, and may be called
 * only once.
 */
package com.lc.model.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.model.R;

public class ChooseStyleActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private ChooseStyleActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners.
   */
  private View titleLeftLlView;

  private View titleRightLlView;

  private View searchTvView;

  @UiThread
  public ChooseStyleActivity_ViewBinding(ChooseStyleActivity target) {
    // With no root view given, the search starts from the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseStyleActivity_ViewBinding(final ChooseStyleActivity target, View source) {
    this.target = target;

    View view;
    target.titleLeftIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "field 'titleLeftLl' and method 'onViewClicked'");
    target.titleLeftLl = Utils.castView(view, R.id.title_left_ll, "field 'titleLeftLl'", LinearLayout.class);
    titleLeftLlView = view;
    // Clicks go through DebouncingOnClickListener, which ignores a repeat click that arrives
    // before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click targets share one handler, so onViewClicked tells them apart by the view
        // it receives.
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_ll, "field 'titleRightLl' and method 'onViewClicked'");
    target.titleRightLl = Utils.castView(view, R.id.title_right_ll, "field 'titleRightLl'", LinearLayout.class);
    titleRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    target.idEdt = Utils.findRequiredViewAsType(source, R.id.id_edt, "field 'idEdt'", EditText.class);
    target.tv_01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv_01'", TextView.class);
    target.rv01 = Utils.findRequiredViewAsType(source, R.id.rv_01, "field 'rv01'", RecyclerView.class);
    target.tv_02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv_02'", TextView.class);
    target.rv02 = Utils.findRequiredViewAsType(source, R.id.rv_02, "field 'rv02'", RecyclerView.class);
    target.rv03 = Utils.findRequiredViewAsType(source, R.id.rv_03, "field 'rv03'", RecyclerView.class);
    target.rv04 = Utils.findRequiredViewAsType(source, R.id.rv_04, "field 'rv04'", RecyclerView.class);
    target.sv01 = Utils.findRequiredViewAsType(source, R.id.sv_01, "field 'sv01'", ScrollView.class);
    // Bound only for its click method, so no field is set for search_tv.
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseStyleActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftIv = null;
    target.titleLeftLl = null;
    target.mTitleTv = null;
    target.titleRightTv = null;
    target.titleRightLl = null;
    target.iv01 = null;
    target.idEdt = null;
    target.tv_01 = null;
    target.rv01 = null;
    target.tv_02 = null;
    target.rv02 = null;
    target.rv03 = null;
    target.rv04 = null;
    target.sv01 = null;

    // Listeners are removed so the views no longer hold the handlers, which refer back to the
    // target.
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
