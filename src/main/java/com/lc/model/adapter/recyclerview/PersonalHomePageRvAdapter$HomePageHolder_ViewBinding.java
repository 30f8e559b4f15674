/*
 * Connects a PersonalHomePageRvAdapter.HomePageHolder to the views of its item layout. The
 * constructor looks up two image views and three text views by id and stores them in the holder's
 * package-private fields. unbind later sets those fields back to null. ButterKnife.bind in the
 * holder's constructor creates this object, and unbind may run only once.
 */
package com.lc.model.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class PersonalHomePageRvAdapter$HomePageHolder_ViewBinding implements Unbinder {
  private PersonalHomePageRvAdapter.HomePageHolder target;

  @UiThread
  public PersonalHomePageRvAdapter$HomePageHolder_ViewBinding(
      PersonalHomePageRvAdapter.HomePageHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv01, "field 'iv01'", ImageView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv02, "field 'tv02'", TextView.class);
    target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv02, "field 'iv02'", ImageView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv03, "field 'tv03'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomePageRvAdapter.HomePageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first is what makes a second unbind call hit the
    // IllegalStateException above.
    this.target = null;

    target.iv01 = null;
    target.tv01 = null;
    target.tv02 = null;
    target.iv02 = null;
    target.tv03 = null;
  }
}
