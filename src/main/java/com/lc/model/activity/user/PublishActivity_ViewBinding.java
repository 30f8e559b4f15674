/*
 * Connects PublishActivity's 22 annotated view fields to views found by id under a source view.
 * Eight of them also get debounced click listeners that all call the same onViewClicked(View),
 * passing the clicked view. That method must therefore tell the sources apart by the view it
 * receives. unbind nulls every field, detaches all eight listeners and may be called only once.
 */
package com.lc.model.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.model.R;
import com.lc.model.view.MRecyclerView;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * One reference per clickable view, kept only so that unbind can remove the listener it set.
   */
  private View titleLeftLlClickView;
  private View titleRightLlClickView;
  private View ll01ClickView;
  private View ll02ClickView;
  private View tv02ClickView;
  private View tv03ClickView;
  private View ll03ClickView;
  private View ll04ClickView;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the field, remembered for unbind
    // and given its listener.
    View view;
    target.titleLeftIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
    // Clickable views are found with findRequiredView and then cast, because the untyped view is
    // needed for the listener; a missing id throws here, leaving the earlier fields already set.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "field 'titleLeftLl' and method 'onViewClicked'");
    target.titleLeftLl = Utils.castView(view, R.id.title_left_ll, "field 'titleLeftLl'", LinearLayout.class);
    titleLeftLlClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick, so one tap on
    // a title button reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which is how the shared handler knows which of the eight
        // views was tapped.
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
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_01, "field 'll01' and method 'onViewClicked'");
    target.ll01 = Utils.castView(view, R.id.ll_01, "field 'll01'", LinearLayout.class);
    ll01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_02, "field 'll02' and method 'onViewClicked'");
    target.ll02 = Utils.castView(view, R.id.ll_02, "field 'll02'", LinearLayout.class);
    ll02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rv01 and rv02 are checked against MRecyclerView, so a plain RecyclerView with these ids in
    // the layout fails the cast.
    target.rv01 = Utils.findRequiredViewAsType(source, R.id.rv_01, "field 'rv01'", MRecyclerView.class);
    target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv02'", ImageView.class);
    target.iv03 = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'iv03'", ImageView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.iv04 = Utils.findRequiredViewAsType(source, R.id.iv_04, "field 'iv04'", ImageView.class);
    target.iv05 = Utils.findRequiredViewAsType(source, R.id.iv_05, "field 'iv05'", ImageView.class);
    target.edt01 = Utils.findRequiredViewAsType(source, R.id.edt_01, "field 'edt01'", EditText.class);
    // tv02 and tv03 are text views, yet they are bound for clicks in the same way as the layout
    // containers.
    view = Utils.findRequiredView(source, R.id.tv_02, "field 'tv02' and method 'onViewClicked'");
    target.tv02 = Utils.castView(view, R.id.tv_02, "field 'tv02'", TextView.class);
    tv02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_03, "field 'tv03' and method 'onViewClicked'");
    target.tv03 = Utils.castView(view, R.id.tv_03, "field 'tv03'", TextView.class);
    tv03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_03, "field 'll03' and method 'onViewClicked'");
    target.ll03 = Utils.castView(view, R.id.ll_03, "field 'll03'", LinearLayout.class);
    ll03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_04, "field 'll04' and method 'onViewClicked'");
    target.ll04 = Utils.castView(view, R.id.ll_04, "field 'll04'", LinearLayout.class);
    ll04ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll05 = Utils.findRequiredViewAsType(source, R.id.ll_05, "field 'll05'", LinearLayout.class);
    target.card01 = Utils.findRequiredViewAsType(source, R.id.card_01, "field 'card01'", CardView.class);
    target.rv02 = Utils.findRequiredViewAsType(source, R.id.rv_02, "field 'rv02'", MRecyclerView.class);
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, including the clickable ones, so the activity keeps no view
    // references after unbinding.
    target.titleLeftIv = null;
    target.titleLeftLl = null;
    target.titleRightTv = null;
    target.titleRightLl = null;
    target.iv01 = null;
    target.ll01 = null;
    target.ll02 = null;
    target.rv01 = null;
    target.iv02 = null;
    target.iv03 = null;
    target.tv01 = null;
    target.iv04 = null;
    target.iv05 = null;
    target.edt01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.ll03 = null;
    target.ll04 = null;
    target.ll05 = null;
    target.card01 = null;
    target.rv02 = null;
    target.titleIv = null;

    // Each listener is removed before its reference is dropped; after that, taps on these views no
    // longer reach the activity.
    titleLeftLlClickView.setOnClickListener(null);
    titleLeftLlClickView = null;
    titleRightLlClickView.setOnClickListener(null);
    titleRightLlClickView = null;
    ll01ClickView.setOnClickListener(null);
    ll01ClickView = null;
    ll02ClickView.setOnClickListener(null);
    ll02ClickView = null;
    tv02ClickView.setOnClickListener(null);
    tv02ClickView = null;
    tv03ClickView.setOnClickListener(null);
    tv03ClickView = null;
    ll03ClickView.setOnClickListener(null);
    ll03ClickView = null;
    ll04ClickView.setOnClickListener(null);
    ll04ClickView = null;
  }
}
