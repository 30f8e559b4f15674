/*
 * Connects a UserFragment to the views of its inflated layout with ButterKnife. The constructor
 * looks up each id under source and stores the typed view in the fragment's fields. Fifteen of
 * those views also get a debounced click listener that forwards to the fragment's onViewClicked,
 * and they are kept in this object's own fields. unbind must come after the constructor, once,
 * when the fragment's views are torn down: it clears the fragment's fields and those listeners and
 * leaves this object unusable.
 */
package com.lc.model.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.model.R;
import com.lc.model.view.JZPlayer;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null in unbind, which is how a second unbind call is
   * detected.
   */
  private UserFragment target;

  /**
   * Views kept only so unbind can remove their click listeners; views bound without a listener,
   * such as backLl or jzPlayer, have no field here.
   */
  private View iv01View;
  private View tv01View;
  private View tv05View;
  private View tv02View;
  private View tv03View;
  private View tv04View;
  private View ll01View;
  private View l02View;
  private View ll03View;
  private View ll04View;
  private View ll05View;
  private View ll06View;
  private View llytBlockView;
  private View editBgIvView;
  private View playView;

  /**
   * Runs on the UI thread, as marked. Every lookup is required: an id missing from source, or a
   * view of another class than the one asked for, fails binding at once instead of leaving a null
   * field. The quoted description names the field in that failure.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener: it is looked up once, cast for
    // the field, then saved and given its listener.
    View view;
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Two-step form for clickable views: findRequiredView gets the plain View, castView checks its
    // type for the field, and the same object is kept in iv01View for unbind.
    view = Utils.findRequiredView(source, R.id.iv01, "field 'iv01' and method 'onViewClicked'");
    target.iv01 = Utils.castView(view, R.id.iv01, "field 'iv01'", ImageView.class);
    iv01View = view;
    // DebouncingOnClickListener drops further clicks that arrive before the previous one has been
    // handled, then calls doClick. Every listener here passes the clicked view on, so
    // onViewClicked receives it as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv01, "field 'tv01' and method 'onViewClicked'");
    target.tv01 = Utils.castView(view, R.id.tv01, "field 'tv01'", TextView.class);
    tv01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and type-checks in one
    // call and needs no saved View.
    target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv02, "field 'iv02'", ImageView.class);
    // The layout id tv_05 differs from the field name tv05; the description quotes the field, so a
    // failure names the Java field rather than the id.
    view = Utils.findRequiredView(source, R.id.tv_05, "field 'tv05' and method 'onViewClicked'");
    target.tv05 = Utils.castView(view, R.id.tv_05, "field 'tv05'", TextView.class);
    tv05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl01 = Utils.findRequiredViewAsType(source, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_02, "field 'tv02' and method 'onViewClicked'");
    target.tv02 = Utils.castView(view, R.id.tv_02, "field 'tv02'", TextView.class);
    tv02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_03, "field 'tv03' and method 'onViewClicked'");
    target.tv03 = Utils.castView(view, R.id.tv_03, "field 'tv03'", TextView.class);
    tv03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_04, "field 'tv04' and method 'onViewClicked'");
    target.tv04 = Utils.castView(view, R.id.tv_04, "field 'tv04'", TextView.class);
    tv04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll01, "field 'll01' and method 'onViewClicked'");
    target.ll01 = Utils.castView(view, R.id.ll01, "field 'll01'", LinearLayout.class);
    ll01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l02, "field 'l02' and method 'onViewClicked'");
    target.l02 = Utils.castView(view, R.id.l02, "field 'l02'", LinearLayout.class);
    l02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_03, "field 'll03' and method 'onViewClicked'");
    target.ll03 = Utils.castView(view, R.id.ll_03, "field 'll03'", LinearLayout.class);
    ll03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_04, "field 'll04' and method 'onViewClicked'");
    target.ll04 = Utils.castView(view, R.id.ll_04, "field 'll04'", LinearLayout.class);
    ll04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_05, "field 'll05' and method 'onViewClicked'");
    target.ll05 = Utils.castView(view, R.id.ll_05, "field 'll05'", LinearLayout.class);
    ll05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_06, "field 'll06' and method 'onViewClicked'");
    target.ll06 = Utils.castView(view, R.id.ll_06, "field 'll06'", LinearLayout.class);
    ll06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_block, "field 'llytBlock' and method 'onViewClicked'");
    target.llytBlock = Utils.castView(view, R.id.ll_block, "field 'llytBlock'", LinearLayout.class);
    llytBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_bg_iv, "field 'edit_bg_iv' and method 'onViewClicked'");
    target.edit_bg_iv = Utils.castView(view, R.id.edit_bg_iv, "field 'edit_bg_iv'", ImageView.class);
    editBgIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a JZPlayer; binding fails if the view at jz_player is of any other class.
    target.jzPlayer = Utils.findRequiredViewAsType(source, R.id.jz_player, "field 'jzPlayer'", JZPlayer.class);
    // The field play is bound from id play_iv, so renaming either side means editing both the id
    // and the description here.
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'play' and method 'onViewClicked'");
    target.play = Utils.castView(view, R.id.play_iv, "field 'play'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup. If any earlier lookup fails, the exception stops the constructor and leaves the
    // fragment only partly bound.
    target.messageCountTv = Utils.findRequiredViewAsType(source, R.id.unread_message_count_tv, "field 'messageCountTv'", TextView.class);
  }

  /**
   * Copies target into a local and nulls this.target first, so a repeated call hits the check and
   * throws IllegalStateException rather than clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty-two view fields the constructor set on the fragment, so it no longer holds
    // views of a destroyed layout.
    target.backLl = null;
    target.titleTv = null;
    target.iv01 = null;
    target.tv01 = null;
    target.iv02 = null;
    target.tv05 = null;
    target.rl01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.tv04 = null;
    target.ll01 = null;
    target.l02 = null;
    target.ll03 = null;
    target.ll04 = null;
    target.ll05 = null;
    target.ll06 = null;
    target.llytBlock = null;
    target.bgIv = null;
    target.edit_bg_iv = null;
    target.jzPlayer = null;
    target.play = null;
    target.messageCountTv = null;

    // Removes each listener before dropping the saved view. The anonymous listeners capture the
    // fragment as target, so leaving them attached would keep the fragment reachable from its old
    // views.
    iv01View.setOnClickListener(null);
    iv01View = null;
    tv01View.setOnClickListener(null);
    tv01View = null;
    tv05View.setOnClickListener(null);
    tv05View = null;
    tv02View.setOnClickListener(null);
    tv02View = null;
    tv03View.setOnClickListener(null);
    tv03View = null;
    tv04View.setOnClickListener(null);
    tv04View = null;
    ll01View.setOnClickListener(null);
    ll01View = null;
    l02View.setOnClickListener(null);
    l02View = null;
    ll03View.setOnClickListener(null);
    ll03View = null;
    ll04View.setOnClickListener(null);
    ll04View = null;
    ll05View.setOnClickListener(null);
    ll05View = null;
    ll06View.setOnClickListener(null);
    ll06View = null;
    llytBlockView.setOnClickListener(null);
    llytBlockView = null;
    editBgIvView.setOnClickListener(null);
    editBgIvView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
