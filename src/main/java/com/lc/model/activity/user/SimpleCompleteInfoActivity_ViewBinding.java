/*
 * Wires a SimpleCompleteInfoActivity layout into the activity's fields and sends clicks on eleven
 * views to the activity's single onViewClicked method, then undoes all of it in unbind. The
 * constructor looks up each view by id under a root view and casts it to the field's declared
 * type. A missing id or a wrong view type fails at once with an exception whose message quotes the
 * description string. Each clickable view is also kept in a private field of this binding, so
 * unbind can detach its listener after clearing the activity's fields. Construct it on the UI
 * thread after the layout is set, and call unbind at most once.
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

public class SimpleCompleteInfoActivity_ViewBinding implements Unbinder {
  private SimpleCompleteInfoActivity target;

  /**
   * These references are how unbind reaches the clickable views; cardIvView matters most, since
   * the activity has no field for card_iv.
   */
  private View titleLeftLlView;
  private View titleRightLlView;
  private View iv02View;
  private View iv04View;
  private View ll02View;
  private View ll03View;
  private View mLl04View;
  private View mLl05View;
  private View uoLoadIvView;
  private View closeIvView;
  private View cardIvView;

  @UiThread
  public SimpleCompleteInfoActivity_ViewBinding(SimpleCompleteInfoActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleCompleteInfoActivity_ViewBinding(final SimpleCompleteInfoActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: found as a plain View, cast into the activity
    // field, kept in this binding, then given a listener.
    View view;
    target.titleLeftIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_left_ll, "field 'titleLeftLl' and method 'onViewClicked'");
    target.titleLeftLl = Utils.castView(view, R.id.title_left_ll, "field 'titleLeftLl'", LinearLayout.class);
    titleLeftLlView = view;
    // The debouncing listener ignores a repeat click posted before listeners are re-enabled on the
    // main thread, so a double tap runs onViewClicked once; the clicked view is passed on so the
    // activity can tell the eleven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_ll, "field 'titleRightLl' and method 'onViewClicked'");
    target.titleRightLl = Utils.castView(view, R.id.title_right_ll, "field 'titleRightLl'", LinearLayout.class);
    titleRightLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    // iv_02 is bound both as a typed field and as a click source; plain lookups such as iv_01
    // above get no listener.
    view = Utils.findRequiredView(source, R.id.iv_02, "field 'iv02' and method 'onViewClicked'");
    target.iv02 = Utils.castView(view, R.id.iv_02, "field 'iv02'", ImageView.class);
    iv02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edt06 = Utils.findRequiredViewAsType(source, R.id.edt_06, "field 'edt06'", EditText.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.edt01 = Utils.findRequiredViewAsType(source, R.id.edt_01, "field 'edt01'", EditText.class);
    target.edt02 = Utils.findRequiredViewAsType(source, R.id.edt_02, "field 'edt02'", EditText.class);
    target.edt03 = Utils.findRequiredViewAsType(source, R.id.edt_03, "field 'edt03'", EditText.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.iv03 = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'iv03'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_04, "field 'iv04' and method 'onViewClicked'");
    target.iv04 = Utils.castView(view, R.id.iv_04, "field 'iv04'", ImageView.class);
    iv04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_02, "field 'll02' and method 'onViewClicked'");
    target.ll02 = Utils.castView(view, R.id.ll_02, "field 'll02'", LinearLayout.class);
    ll02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_03, "field 'll03' and method 'onViewClicked'");
    target.ll03 = Utils.castView(view, R.id.ll_03, "field 'll03'", LinearLayout.class);
    ll03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The ll_04 and ll_05 ids fill fields prefixed with m, as the description strings record,
    // while ll_02 and ll_03 use unprefixed fields.
    view = Utils.findRequiredView(source, R.id.ll_04, "field 'mLl04' and method 'onViewClicked'");
    target.mLl04 = Utils.castView(view, R.id.ll_04, "field 'mLl04'", LinearLayout.class);
    mLl04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_05, "field 'mLl05' and method 'onViewClicked'");
    target.mLl05 = Utils.castView(view, R.id.ll_05, "field 'mLl05'", LinearLayout.class);
    mLl05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_07 and confirm_card are looked up for their fields only, so clicks on them do not reach
    // onViewClicked through this binding.
    target.mLl07 = Utils.findRequiredViewAsType(source, R.id.ll_07, "field 'mLl07'", LinearLayout.class);
    target.confirmCard = Utils.findRequiredViewAsType(source, R.id.confirm_card, "field 'confirmCard'", CardView.class);
    // The upload_iv view fills the field named uoLoadIv, and that quoted name is what the
    // exception reports if the id is missing.
    view = Utils.findRequiredView(source, R.id.upload_iv, "field 'uoLoadIv' and method 'onViewClicked'");
    target.uoLoadIv = Utils.castView(view, R.id.upload_iv, "field 'uoLoadIv'", ImageView.class);
    uoLoadIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // card_iv is bound only for its click, so cardIvView alone keeps the reference needed to
    // detach this listener later.
    view = Utils.findRequiredView(source, R.id.card_iv, "method 'onViewClicked'");
    cardIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and then nulling the field makes a second unbind throw instead
    // of clearing everything twice.
    SimpleCompleteInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines any activity code that touches these fields sees null, so view access must
    // stop once unbind has run.
    target.titleLeftIv = null;
    target.titleLeftLl = null;
    target.titleRightTv = null;
    target.titleRightLl = null;
    target.titleTv = null;
    target.iv01 = null;
    target.iv02 = null;
    target.edt06 = null;
    target.ll01 = null;
    target.edt01 = null;
    target.edt02 = null;
    target.edt03 = null;
    target.tv01 = null;
    target.tv02 = null;
    target.iv03 = null;
    target.iv04 = null;
    target.ll02 = null;
    target.ll03 = null;
    target.mLl04 = null;
    target.mLl05 = null;
    target.mLl07 = null;
    target.confirmCard = null;
    target.uoLoadIv = null;
    target.closeIv = null;

    // Setting each listener to null drops the anonymous listener's captured target; the binding's
    // own view reference is then released.
    titleLeftLlView.setOnClickListener(null);
    titleLeftLlView = null;
    titleRightLlView.setOnClickListener(null);
    titleRightLlView = null;
    iv02View.setOnClickListener(null);
    iv02View = null;
    iv04View.setOnClickListener(null);
    iv04View = null;
    ll02View.setOnClickListener(null);
    ll02View = null;
    ll03View.setOnClickListener(null);
    ll03View = null;
    mLl04View.setOnClickListener(null);
    mLl04View = null;
    mLl05View.setOnClickListener(null);
    mLl05View = null;
    uoLoadIvView.setOnClickListener(null);
    uoLoadIvView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    cardIvView.setOnClickListener(null);
    cardIvView = null;
  }
}
