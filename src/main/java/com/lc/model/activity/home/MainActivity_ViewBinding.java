/*
 * Looks up MainActivity's eleven bound views under a root view, casting each to its field's type,
 * and assigns them. unbind sets every field to null and refuses a second call. The one-argument
 * constructor uses the activity's decor view, so setContentView must already have run.
 */
package com.lc.model.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, raises an exception whose message names the
    // field.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
    target.mLl01 = Utils.findRequiredViewAsType(source, R.id.ll01, "field 'mLl01'", LinearLayout.class);
    target.mLl02 = Utils.findRequiredViewAsType(source, R.id.ll02, "field 'mLl02'", LinearLayout.class);
    target.mLl03 = Utils.findRequiredViewAsType(source, R.id.ll03, "field 'mLl03'", LinearLayout.class);
    target.mLl04 = Utils.findRequiredViewAsType(source, R.id.ll04, "field 'mLl04'", LinearLayout.class);
    target.mIv05 = Utils.findRequiredViewAsType(source, R.id.iv05, "field 'mIv05'", ImageView.class);
    target.mLl05 = Utils.findRequiredViewAsType(source, R.id.ll05, "field 'mLl05'", LinearLayout.class);
    // The indicator views are taken as plain View, so any widget class under these ids is
    // accepted.
    target.view01 = Utils.findRequiredView(source, R.id.view_01, "field 'view01'");
    target.view02 = Utils.findRequiredView(source, R.id.view_02, "field 'view02'");
    target.view03 = Utils.findRequiredView(source, R.id.view_03, "field 'view03'");
    target.view04 = Utils.findRequiredView(source, R.id.view_04, "field 'view04'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before the fields, so a repeat unbind fails here instead of clearing the
    // activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mLl01 = null;
    target.mLl02 = null;
    target.mLl03 = null;
    target.mLl04 = null;
    target.mIv05 = null;
    target.mLl05 = null;
    target.view01 = null;
    target.view02 = null;
    target.view03 = null;
    target.view04 = null;
  }
}
