/*
 * Copies the four views of one search-result row into the holder's fields when the holder is
 * built, and clears them again on unbind. SearchHolder's constructor starts this through
 * ButterKnife.bind, so the row layout must contain all four ids.
 */
package com.lc.model.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;

public class SearchResultActivity$SearchRvAdapter$SearchHolder_ViewBinding implements Unbinder {
  private SearchResultActivity.SearchRvAdapter.SearchHolder target;

  @UiThread
  public SearchResultActivity$SearchRvAdapter$SearchHolder_ViewBinding(
      SearchResultActivity.SearchRvAdapter.SearchHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or its view is not of the named class,
    // so a layout change fails here first.
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.noTv = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'noTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity.SearchRvAdapter.SearchHolder target = this.target;
    // The target is dropped before its fields are cleared, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv01 = null;
    target.tv01 = null;
    target.tv02 = null;
    target.noTv = null;
  }
}
