/*
 * Connects a MyBlockActivity to its layout. The constructor finds back_ll, title_tv, rv_01 and
 * iv_01 and stores them in the activity's fields. It also gives back_ll a debounced listener that
 * calls onViewClicked(). unbind clears those fields and that listener, and it can run only once.
 */
package com.lc.model.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.model.R;

public class MyBlockActivity_ViewBinding implements Unbinder {
  private MyBlockActivity target;

  /**
   * Keeps back_ll so that unbind can remove its click listener.
   */
  private View view2131296296;

  /**
   * Searches the decor view, so the activity's content view must already be set.
   */
  @UiThread
  public MyBlockActivity_ViewBinding(MyBlockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBlockActivity_ViewBinding(final MyBlockActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131296296 = view;
    // Forwards to the no-argument onViewClicked, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rv01 = Utils.findRequiredViewAsType(source, R.id.rv_01, "field 'rv01'", LRecyclerView.class);
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBlockActivity target = this.target;
    // Throws on a second unbind because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.rv01 = null;
    target.iv01 = null;

    // Removing the listener drops the view's reference to the activity that the listener captured.
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
  }
}
