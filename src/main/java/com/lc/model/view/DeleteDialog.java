/*
 * Yes/no dialog whose behaviour depends on an int type given at construction, with an optional
 * payment-method picker. onCreate sets the layout, scales the window's decor view and binds views
 * and clicks through ButterKnife; click then dispatches on the view id. Type 1 shows the message
 * and the pay row, type 3 shows the message without the pay row, and type 2 leaves the layout's
 * text as it is. Confirm sends the chosen pay_type to the listener for every type except 2, while
 * cancel reports, as an empty string, only for type 2.
 */
package com.lc.model.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.model.R;
import com.zcx.helper.bound.BoundHelper;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class DeleteDialog extends AlertDialog {
    @BindView(R.id.content_delete)
    TextView contentDelete;
    @BindView(R.id.affirm_delete)
    TextView affirmDelete;
    @BindView(R.id.cancel_delete)
    TextView cancelDelete;
    private DialogListener listener;
    /**
     * Only 1, 2 and 3 have their own branches. Any other value hits the default cases, which
     * change nothing on screen, and confirm still calls listener.affirm for it.
     */
    private int type;
    private String content;
    private Context context;

    public DeleteDialog(Context context, DialogListener listener, int type, String content) {
        super(context, R.style.myDialog);
        this.listener = listener;
        this.type = type;
        this.content = content;
        this.context=context;
    }

    @BindView(R.id.ll_pay)
    LinearLayout payLl;
    @BindView(R.id.iv_04)
    ImageView pay_iv_01;
    @BindView(R.id.iv_05)
    ImageView pay_iv_02;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete);
        // The decor view is scaled and given to BoundHelper before ButterKnife.bind looks up the
        // annotated views by id on the same window.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        BoundHelper.boundView(this, ScaleScreenHelperFactory.getInstance().loadViewGroup(rootView));
        ButterKnife.bind(this);
        affirmDelete.setText("是");
        cancelDelete.setText("否");
        switch (type) {
            case 1:
                contentDelete.setText(content);
                payLl.setVisibility(View.VISIBLE);
                break;
            case 2:
                break;
            case 3:
                contentDelete.setText(content);
                payLl.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Payment choice passed to affirm on confirm. It starts as "weixin" and is changed only by the
     * ll_03 and ll_04 rows.
     */
    private String pay_type = "weixin";

    @OnClick({R.id.affirm_delete, R.id.cancel_delete, R.id.ll_03, R.id.ll_04})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.affirm_delete:
                // The dialog is dismissed before the listener runs. For example, type 1 with the
                // second row picked sends "alipay", while type 2 sends nothing on confirm.
                dismiss();
                if (type != 2) {
                    listener.affirm(pay_type);
                }
                break;
            case R.id.cancel_delete:
                dismiss();
                switch (type) {
                    case 1:
                        break;
                    case 2:
                        // Type 2 is the only type that reports a cancel, and it does so through
                        // affirm with an empty string. Its listener therefore receives nothing on
                        // confirm and "" on cancel.
                        listener.affirm("");
                        break;
                    case 3:
                        break;
                    default:
                        break;
                }
                break;
            case R.id.ll_03:
                // The two check images act as a radio pair: showing one hides the other, and
                // pay_type follows the visible one.
                pay_iv_01.setImageResource(R.mipmap.choose_pay);
                pay_iv_02.setVisibility(View.GONE);
                pay_iv_01.setVisibility(View.VISIBLE);
                pay_type = "weixin";
                break;
            case R.id.ll_04:
                pay_iv_02.setImageResource(R.mipmap.choose_pay);
                pay_iv_02.setVisibility(View.VISIBLE);
                pay_iv_01.setVisibility(View.GONE);
                pay_type = "alipay";
                break;
        }
    }
}
