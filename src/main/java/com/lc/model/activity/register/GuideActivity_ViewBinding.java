/*
 * Finds the GuideView with id guide in the activity window, or in a given root, and assigns it to
 * mGuide. Binding fails if that view is missing or of another type. unbind clears the field and
 * throws if it is called a second time.
 */
package com.lc.model.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;
import com.lc.model.view.GuideView;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.mGuide = Utils.findRequiredViewAsType(source, R.id.guide, "field 'mGuide'", GuideView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuide = null;
  }
}
