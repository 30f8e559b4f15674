/*
 * Fills the seven view fields of a message row holder by looking up required child views under the
 * row's root view, and clears them again on unbind. The constructor must run before any of the
 * holder's fields are read. unbind works only once: the first call drops the target, so a second
 * call finds it null and throws.
 */
package com.lc.model.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.model.R;
import com.lc.model.view.SwipeMenuView;

public class MessageActivity$MessageRvAdapter$MessageHolder_ViewBinding implements Unbinder {
    private MessageActivity.MessageRvAdapter.MessageHolder target;

    @UiThread
    public MessageActivity$MessageRvAdapter$MessageHolder_ViewBinding(MessageActivity.MessageRvAdapter.MessageHolder target, View source) {
        this.target = target;

        // Each lookup passes the field's name, so a view that is missing from the row layout or
        // has another type fails with a readable error instead of a later null access.
        target.mTv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'mTv01'", TextView.class);
        target.mTv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'mTv02'", TextView.class);
        target.mTv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'mTv03'", TextView.class);
        target.MessageStatusTv = Utils.findRequiredViewAsType(source, R.id.message_status_tv, "field 'MessageStatusTv'", TextView.class);
        target.swipeMenuView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeMenuView'", SwipeMenuView.class);
        target.delBtn = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'delBtn'", Button.class);
        target.swipeContent = Utils.findRequiredViewAsType(source, R.id.swipe_content, "field 'swipeContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageActivity.MessageRvAdapter.MessageHolder target = this.target;
        // A null target marks a binding that was already released. Clearing it before nulling the
        // fields makes a repeat call throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv01 = null;
        target.mTv02 = null;
        target.mTv03 = null;
        target.MessageStatusTv = null;
        target.swipeMenuView = null;
        target.delBtn = null;
        target.swipeContent = null;
    }
}
