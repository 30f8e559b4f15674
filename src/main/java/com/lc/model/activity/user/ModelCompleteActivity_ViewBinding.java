/*
 * Connects a ModelCompleteActivity to the views in its layout. The constructor looks up each
 * required view by id under a source view, casts it to the declared type and stores it in the
 * matching activity field. It also gives seven of those views debounced click listeners, all of
 * which call the activity's onViewClicked(View). Those seven views are kept in private fields so
 * that unbind can later detach their listeners. unbind clears every activity field and each of
 * those listeners, and it may run only once per binding.
 */
package com.lc.model.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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

/**
 * Implements Unbinder so the owner can release every view reference it received here by calling
 * unbind once.
 */
public class ModelCompleteActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private ModelCompleteActivity target;

  /**
   * Each view field keeps one clickable view found in the constructor so unbind can remove its
   * listener: view2131296688 is title_left_ll, view2131296689 is title_right_ll, view2131296470 is
   * iv_02, view2131296724 is tv_01, view2131296725 is tv_02, view2131296471 is iv_03 and
   * view2131296472 is iv_04.
   */
  private View view2131296688;

  private View view2131296689;

  private View view2131296470;

  private View view2131296724;

  private View view2131296725;

  private View view2131296471;

  private View view2131296472;

  /**
   * Uses the window's decor view as the lookup root, so it finds the views only after the
   * activity's content view has been set; calling it earlier makes the first required lookup
   * throw.
   */
  @UiThread
  public ModelCompleteActivity_ViewBinding(ModelCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up views under source in a fixed order. If any id is absent, or the view found has the
   * wrong type, the ButterKnife helper throws an IllegalStateException whose message includes the
   * quoted field description, and the fields after it stay unset.
   */
  @UiThread
  public ModelCompleteActivity_ViewBinding(final ModelCompleteActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because each one needs both its field cast and a listener
    // attached.
    View view;
    target.titleLeftIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
    // findRequiredView plus a separate castView is used here instead of findRequiredViewAsType
    // because the raw view is needed twice, for the field below and for the listener.
    view = Utils.findRequiredView(source, R.id.title_left_ll, "field 'titleLeftLl' and method 'onViewClicked'");
    target.titleLeftLl = Utils.castView(view, R.id.title_left_ll, "field 'titleLeftLl'", LinearLayout.class);
    view2131296688 = view;
    // The debounced listener suppresses a repeat click that arrives before the previous one has
    // been dispatched. Every clickable view forwards to the same onViewClicked, so the activity
    // must tell them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_ll, "field 'titleRightLl' and method 'onViewClicked'");
    target.titleRightLl = Utils.castView(view, R.id.title_right_ll, "field 'titleRightLl'", LinearLayout.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_02, "field 'iv02' and method 'onViewClicked'");
    target.iv02 = Utils.castView(view, R.id.iv_02, "field 'iv02'", ImageView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edt01 = Utils.findRequiredViewAsType(source, R.id.edt_01, "field 'edt01'", EditText.class);
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
    target.edt03 = Utils.findRequiredViewAsType(source, R.id.edt_03, "field 'edt03'", EditText.class);
    target.edt02 = Utils.findRequiredViewAsType(source, R.id.edt_02, "field 'edt02'", EditText.class);
    target.edt04 = Utils.findRequiredViewAsType(source, R.id.edt_04, "field 'edt04'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_01, "field 'tv01' and method 'onViewClicked'");
    target.tv01 = Utils.castView(view, R.id.tv_01, "field 'tv01'", TextView.class);
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_02, "field 'tv02' and method 'onViewClicked'");
    target.tv02 = Utils.castView(view, R.id.tv_02, "field 'tv02'", TextView.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll_02, "field 'll02'", LinearLayout.class);
    target.edt05 = Utils.findRequiredViewAsType(source, R.id.edt_05, "field 'edt05'", EditText.class);
    target.ll04 = Utils.findRequiredViewAsType(source, R.id.ll_04, "field 'll04'", LinearLayout.class);
    target.edt06 = Utils.findRequiredViewAsType(source, R.id.edt_06, "field 'edt06'", EditText.class);
    target.edt07 = Utils.findRequiredViewAsType(source, R.id.edt_07, "field 'edt07'", EditText.class);
    target.edt08 = Utils.findRequiredViewAsType(source, R.id.edt_08, "field 'edt08'", EditText.class);
    target.edt09 = Utils.findRequiredViewAsType(source, R.id.edt_09, "field 'edt09'", EditText.class);
    target.edt10 = Utils.findRequiredViewAsType(source, R.id.edt_10, "field 'edt10'", EditText.class);
    target.edt11 = Utils.findRequiredViewAsType(source, R.id.edt_11, "field 'edt11'", EditText.class);
    target.edt12 = Utils.findRequiredViewAsType(source, R.id.edt_12, "field 'edt12'", EditText.class);
    target.edt13 = Utils.findRequiredViewAsType(source, R.id.edt_13, "field 'edt13'", EditText.class);
    target.edt14 = Utils.findRequiredViewAsType(source, R.id.edt_14, "field 'edt14'", EditText.class);
    // rv01 and rv02 are only looked up here; their adapters and layout managers are not set by
    // this binding.
    target.rv01 = Utils.findRequiredViewAsType(source, R.id.rv_01, "field 'rv01'", RecyclerView.class);
    target.rv02 = Utils.findRequiredViewAsType(source, R.id.rv_02, "field 'rv02'", RecyclerView.class);
    target.ll03 = Utils.findRequiredViewAsType(source, R.id.ll_03, "field 'll03'", LinearLayout.class);
    target.edt15 = Utils.findRequiredViewAsType(source, R.id.edt_15, "field 'edt15'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_03, "field 'iv03' and method 'onViewClicked'");
    target.iv03 = Utils.castView(view, R.id.iv_03, "field 'iv03'", ImageView.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_04, "field 'iv04' and method 'onViewClicked'");
    target.iv04 = Utils.castView(view, R.id.iv_04, "field 'iv04'", ImageView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll05 = Utils.findRequiredViewAsType(source, R.id.ll_05, "field 'll05'", LinearLayout.class);
    target.card02 = Utils.findRequiredViewAsType(source, R.id.card_02, "field 'card02'", CardView.class);
    target.card03 = Utils.findRequiredViewAsType(source, R.id.card_03, "field 'card03'", CardView.class);
    target.modelStateRv = Utils.findRequiredViewAsType(source, R.id.model_state_rv, "field 'modelStateRv'", RecyclerView.class);
    target.card04 = Utils.findRequiredViewAsType(source, R.id.card_04, "field 'card04'", CardView.class);
    target.card05 = Utils.findRequiredViewAsType(source, R.id.card_05, "field 'card05'", CardView.class);
    target.edt16 = Utils.findRequiredViewAsType(source, R.id.edt_16, "field 'edt16'", EditText.class);
    target.signIv = Utils.findRequiredViewAsType(source, R.id.sign_iv, "field 'signIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelCompleteActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer keeps the activity reachable.
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives its
    // window.
    target.titleLeftIv = null;
    target.titleLeftLl = null;
    target.titleRightTv = null;
    target.titleRightLl = null;
    target.titleTv = null;
    target.iv01 = null;
    target.iv02 = null;
    target.edt01 = null;
    target.ll01 = null;
    target.edt03 = null;
    target.edt02 = null;
    target.edt04 = null;
    target.tv01 = null;
    target.tv02 = null;
    target.ll02 = null;
    target.edt05 = null;
    target.ll04 = null;
    target.edt06 = null;
    target.edt07 = null;
    target.edt08 = null;
    target.edt09 = null;
    target.edt10 = null;
    target.edt11 = null;
    target.edt12 = null;
    target.edt13 = null;
    target.edt14 = null;
    target.rv01 = null;
    target.rv02 = null;
    target.ll03 = null;
    target.edt15 = null;
    target.iv03 = null;
    target.iv04 = null;
    target.ll05 = null;
    target.card02 = null;
    target.card03 = null;
    target.modelStateRv = null;
    target.card04 = null;
    target.card05 = null;
    target.edt16 = null;
    target.signIv = null;

    // Listeners are removed because each anonymous listener captures the activity; left in place,
    // they would keep the activity reachable through the views.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
  }
}
