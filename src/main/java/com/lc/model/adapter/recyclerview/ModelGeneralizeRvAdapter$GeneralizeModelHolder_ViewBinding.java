/*
 * Connects the holder's view fields to the views in one item layout and later releases them. The
 * constructor looks up eleven views by layout id inside the item's root view and stores each in
 * the holder field of the same name. unbind then nulls those fields and this object's own
 * reference. The constructor must run first, and unbind can succeed only once.
 */
package com.lc.model.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;
import com.lc.model.view.LikesView;

public class ModelGeneralizeRvAdapter$GeneralizeModelHolder_ViewBinding implements Unbinder {
  private ModelGeneralizeRvAdapter.GeneralizeModelHolder target;

  @UiThread
  public ModelGeneralizeRvAdapter$GeneralizeModelHolder_ViewBinding(ModelGeneralizeRvAdapter.GeneralizeModelHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has another
    // class, and puts the quoted field description in the message, so the layout must contain
    // every id listed here with the matching view class.
    target.mIv01 = Utils.findRequiredViewAsType(source, R.id.iv01, "field 'mIv01'", ImageView.class);
    target.mIv02 = Utils.findRequiredViewAsType(source, R.id.iv02, "field 'mIv02'", ImageView.class);
    target.mTv01 = Utils.findRequiredViewAsType(source, R.id.tv01, "field 'mTv01'", TextView.class);
    target.mTv02 = Utils.findRequiredViewAsType(source, R.id.tv02, "field 'mTv02'", TextView.class);
    target.mRv01 = Utils.findRequiredViewAsType(source, R.id.rv01, "field 'mRv01'", RecyclerView.class);
    target.mTv03 = Utils.findRequiredViewAsType(source, R.id.tv03, "field 'mTv03'", TextView.class);
    target.mIv03 = Utils.findRequiredViewAsType(source, R.id.iv03, "field 'mIv03'", ImageView.class);
    target.mRv02 = Utils.findRequiredViewAsType(source, R.id.rv02, "field 'mRv02'", RecyclerView.class);
    target.zanIv = Utils.findRequiredViewAsType(source, R.id.zan_iv, "field 'zanIv'", ImageView.class);
    target.likesView = Utils.findRequiredViewAsType(source, R.id.likes_views, "field 'likesView'", LikesView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelGeneralizeRvAdapter.GeneralizeModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference before the fields makes any second unbind call fail the null check
    // above.
    this.target = null;

    // Nulling each field drops the holder's references to the item's views.
    target.mIv01 = null;
    target.mIv02 = null;
    target.mTv01 = null;
    target.mTv02 = null;
    target.mRv01 = null;
    target.mTv03 = null;
    target.mIv03 = null;
    target.mRv02 = null;
    target.zanIv = null;
    target.likesView = null;
    target.confirmTv = null;
  }
}
