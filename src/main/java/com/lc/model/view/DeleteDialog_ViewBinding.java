/*
 * Connects a DeleteDialog's annotated fields and its click method to views found by id under a
 * source view, and undoes that wiring in unbind. The one-argument constructor uses the dialog's
 * window decor view as the source. Each required lookup fails with an exception naming the field
 * or method if the id is absent or has the wrong type. All four clickable views forward to
 * DeleteDialog.click through DebouncingOnClickListener and are kept in fields so unbind can detach
 * their listeners.
 */
package com.lc.model.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.model.R;

public class DeleteDialog_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, which lets a repeated unbind be detected.
     */
    private DeleteDialog target;

    private View affirmDeleteView;
    private View cancelDeleteView;
    private View ll03View;
    private View ll04View;

    @UiThread
    public DeleteDialog_ViewBinding(DeleteDialog target) {
        // Uses the decor view as the lookup root, so the dialog's content must already be set for
        // the ids to resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeleteDialog_ViewBinding(final DeleteDialog target, View source) {
        this.target = target;

        target.contentDelete = Utils.findRequiredViewAsType(source, R.id.content_delete, "field 'contentDelete'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.affirm_delete, "field 'affirmDelete' and method 'click'");
        target.affirmDelete = Utils.castView(view, R.id.affirm_delete, "field 'affirmDelete'", TextView.class);
        affirmDeleteView = view;
        // Debouncing ignores a further tap that arrives before the listener is re-enabled on the
        // main thread, so a quick double tap reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_delete, "field 'cancelDelete' and method 'click'");
        target.cancelDelete = Utils.castView(view, R.id.cancel_delete, "field 'cancelDelete'", TextView.class);
        cancelDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The pay row and both check images are only assigned; they get no listeners here.
        target.payLl = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'payLl'", LinearLayout.class);
        target.pay_iv_01 = Utils.findRequiredViewAsType(source, R.id.iv_04, "field 'pay_iv_01'", ImageView.class);
        target.pay_iv_02 = Utils.findRequiredViewAsType(source, R.id.iv_05, "field 'pay_iv_02'", ImageView.class);
        // ll_03 and ll_04 have no matching field on the dialog, so only the view and its listener
        // are held here for later unbinding.
        view = Utils.findRequiredView(source, R.id.ll_03, "method 'click'");
        ll03View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_04, "method 'click'");
        ll04View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DeleteDialog target = this.target;
        // A second unbind throws instead of silently passing over already cleared state.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The field references are dropped so the dialog no longer points at the bound views.
        target.contentDelete = null;
        target.affirmDelete = null;
        target.cancelDelete = null;
        target.payLl = null;
        target.pay_iv_01 = null;
        target.pay_iv_02 = null;

        // The listeners are removed so the views stop referencing the anonymous classes, and
        // through them the dialog.
        affirmDeleteView.setOnClickListener(null);
        affirmDeleteView = null;
        cancelDeleteView.setOnClickListener(null);
        cancelDeleteView = null;
        ll03View.setOnClickListener(null);
        ll03View = null;
        ll04View.setOnClickListener(null);
        ll04View = null;
    }
}
