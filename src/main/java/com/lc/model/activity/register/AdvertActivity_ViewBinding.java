/*
 * Connects AdvertActivity's annotated fields and its skip click to the views of its layout, and
 * undoes that in unbind. The one-argument constructor searches the window's decor view; the
 * two-argument form takes any root view. unbind works only once: a second call throws because
 * target has already been cleared.
 */
package com.lc.model.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.model.R;

public class AdvertActivity_ViewBinding implements Unbinder {
  private AdvertActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131296705;

  @UiThread
  public AdvertActivity_ViewBinding(AdvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertActivity_ViewBinding(final AdvertActivity target, View source) {
    this.target = target;

    View view;
    target.mIv01 = Utils.findRequiredViewAsType(source, R.id.iv01, "field 'mIv01'", ImageView.class);
    // Throws with this description if the layout has no tv01, so a missing view fails at bind time
    // rather than later.
    view = Utils.findRequiredView(source, R.id.tv01, "field 'mTv01' and method 'onViewClicked'");
    target.mTv01 = Utils.castView(view, R.id.tv01, "field 'mTv01'", TextView.class);
    view2131296705 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.mIv01 = null;
    target.mTv01 = null;

    view2131296705.setOnClickListener(null);
    view2131296705 = null;
  }
}
