/*
 * Shows a confirm/cancel dialog from the view_cinfirm_dialog layout, scaled by
 * ScaleScreenHelperFactory before it is set as the content view. Cancel just dismisses. Confirm
 * first notifies the ClickCallBack and then dismisses, so a callback must be registered through
 * setCallBack before confirm can be tapped.
 */
package com.lc.model.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.model.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ConfirmDiaLog extends Dialog {
    /**
     * Stored so onCreate can build its LayoutInflater from the same context the dialog was created
     * with.
     */
    private Context context;
    private ClickCallBack callBack;

    public void setCallBack(ClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Single notification point, used only by the confirm button; cancel gives the caller no
     * signal.
     */
    public interface ClickCallBack {
        void onClickConfirm();
    }

    public ConfirmDiaLog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ConfirmDiaLog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        // A null parent means the root view's own layout params are not applied against a
        // container before scaling.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.view_cinfirm_dialog, null);
        layout = ScaleScreenHelperFactory.getInstance().loadViewGroup(layout);
        setContentView(layout);
        TextView cancel_tv = layout.findViewById(R.id.cancel_tv);
        TextView confirm_tv = layout.findViewById(R.id.confirm_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notify first, dismiss second, so the caller's handler runs while the dialog is
                // still on screen.
                callBack.onClickConfirm();
                dismiss();
            }
        });
    }
}
