/*
 * Connects the views of an inflated layout to the fields of an IndexInfoFragment and sends taps on
 * sixteen of them to its onViewClicked method. The constructor looks up each view by resource id
 * under source, casts it to the declared field type and assigns it to target. For each clickable
 * view it also keeps the view in a private field and attaches a debouncing listener that forwards
 * to target. unbind is the counterpart and may run only once: it drops target, nulls every field
 * it set on the fragment, then removes the sixteen listeners through the kept references.
 * Construction needs the layout already inflated, since every lookup is required.
 */
package com.lc.model.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.model.R;

public class IndexInfoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; it is non-null from construction until the first
     * unbind, which also uses it as the already-cleared flag.
     */
    private IndexInfoFragment target;

    /**
     * These sixteen fields each keep a raw view that got a click listener, so unbind can detach
     * the listener after the fragment's own fields are nulled.
     */
    private View iv01View;
    private View iv03View;
    private View edit02View;
    private View edit03View;
    private View edit04View;
    private View edit05View;
    private View edit06View;
    private View tv01View;
    private View tv02View;
    private View edit07View;
    private View edit08View;
    private View edit09View;
    private View edit10View;
    private View clickLookLlView;
    private View reportIvView;
    private View edit12View;

    /**
     * Must run on the main thread, as the annotation marks. Any lookup failure throws
     * IllegalStateException part way through, and fields assigned before that point stay set on
     * target.
     */
    @UiThread
    public IndexInfoFragment_ViewBinding(final IndexInfoFragment target, View source) {
        this.target = target;

        // Reused holder for each clickable view. It is reassigned before every listener is
        // attached, so each listener lands on the view looked up just above it.
        View view;
        // Clickable views are fetched untyped first because the same View is needed for the cast
        // field, the kept reference and the listener. The description string only feeds the
        // exception message when iv_01 is absent.
        view = Utils.findRequiredView(source, R.id.iv_01, "field 'iv01' and method 'onViewClicked'");
        // castView checks that the view is an ImageView. Otherwise it throws IllegalStateException
        // naming field 'iv01', rather than a bare ClassCastException.
        target.iv01 = Utils.castView(view, R.id.iv_01, "field 'iv01'", ImageView.class);
        iv01View = view;
        // Every listener forwards to the single onViewClicked(View), so the handler must branch on
        // v's id. DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it on the next main-thread message. As a result, two quick taps, even on two
        // different bound views, produce one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and casts in one step and
        // gets no listener or kept reference.
        target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv02'", ImageView.class);
        target.edt01 = Utils.findRequiredViewAsType(source, R.id.edt_01, "field 'edt01'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_03, "field 'iv03' and method 'onViewClicked'");
        target.iv03 = Utils.castView(view, R.id.iv_03, "field 'iv03'", ImageView.class);
        iv03View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll_01, "field 'll01'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_02, "field 'edit02' and method 'onViewClicked'");
        // edit02 is typed LinearLayout, so the tappable row and the text field edt02 are separate
        // bindings. The same split holds for edit03 to edit10 and edit12.
        target.edit02 = Utils.castView(view, R.id.edit_02, "field 'edit02'", LinearLayout.class);
        edit02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edt02 = Utils.findRequiredViewAsType(source, R.id.edt_02, "field 'edt02'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_03, "field 'edit03' and method 'onViewClicked'");
        target.edit03 = Utils.castView(view, R.id.edit_03, "field 'edit03'", LinearLayout.class);
        edit03View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edt03 = Utils.findRequiredViewAsType(source, R.id.edt_03, "field 'edt03'", EditText.class);
        target.edt04 = Utils.findRequiredViewAsType(source, R.id.edt_04, "field 'edt04'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_04, "field 'edit04' and method 'onViewClicked'");
        target.edit04 = Utils.castView(view, R.id.edit_04, "field 'edit04'", LinearLayout.class);
        edit04View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edt05 = Utils.findRequiredViewAsType(source, R.id.edt_05, "field 'edt05'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_05, "field 'edit05' and method 'onViewClicked'");
        target.edit05 = Utils.castView(view, R.id.edit_05, "field 'edit05'", LinearLayout.class);
        edit05View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edt06 = Utils.findRequiredViewAsType(source, R.id.edt_06, "field 'edt06'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_06, "field 'edit06' and method 'onViewClicked'");
        target.edit06 = Utils.castView(view, R.id.edit_06, "field 'edit06'", LinearLayout.class);
        edit06View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv01 and tv02 are TextViews that receive clicks, unlike idTv, weChatTv and
        // txtCompanyRed, which are bound only for display.
        view = Utils.findRequiredView(source, R.id.tv_01, "field 'tv01' and method 'onViewClicked'");
        target.tv01 = Utils.castView(view, R.id.tv_01, "field 'tv01'", TextView.class);
        tv01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_02, "field 'tv02' and method 'onViewClicked'");
        target.tv02 = Utils.castView(view, R.id.tv_02, "field 'tv02'", TextView.class);
        tv02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_07, "field 'edit07' and method 'onViewClicked'");
        target.edit07 = Utils.castView(view, R.id.edit_07, "field 'edit07'", LinearLayout.class);
        edit07View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // edt07 to edt14 follow one after another with no clickable row between them, and none of
        // them gets a listener.
        target.edt07 = Utils.findRequiredViewAsType(source, R.id.edt_07, "field 'edt07'", EditText.class);
        target.edt08 = Utils.findRequiredViewAsType(source, R.id.edt_08, "field 'edt08'", EditText.class);
        target.edt09 = Utils.findRequiredViewAsType(source, R.id.edt_09, "field 'edt09'", EditText.class);
        target.edt10 = Utils.findRequiredViewAsType(source, R.id.edt_10, "field 'edt10'", EditText.class);
        target.edt11 = Utils.findRequiredViewAsType(source, R.id.edt_11, "field 'edt11'", EditText.class);
        target.edt12 = Utils.findRequiredViewAsType(source, R.id.edt_12, "field 'edt12'", EditText.class);
        target.edt13 = Utils.findRequiredViewAsType(source, R.id.edt_13, "field 'edt13'", EditText.class);
        target.edt14 = Utils.findRequiredViewAsType(source, R.id.edt_14, "field 'edt14'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_08, "field 'edit08' and method 'onViewClicked'");
        target.edit08 = Utils.castView(view, R.id.edit_08, "field 'edit08'", LinearLayout.class);
        edit08View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The RecyclerViews rv01, rv02, rv03 and modelStateRv are only located here; this binding
        // sets no adapter or layout manager on them.
        target.rv01 = Utils.findRequiredViewAsType(source, R.id.rv_01, "field 'rv01'", RecyclerView.class);
        target.rv02 = Utils.findRequiredViewAsType(source, R.id.rv_02, "field 'rv02'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.edit_09, "field 'edit09' and method 'onViewClicked'");
        target.edit09 = Utils.castView(view, R.id.edit_09, "field 'edit09'", LinearLayout.class);
        edit09View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edt15 = Utils.findRequiredViewAsType(source, R.id.edt_15, "field 'edt15'", EditText.class);
        // Ids iv_04 to iv_11 go to fields with an m prefix, mIv04 to mIv11, while iv_12, iv_13 and
        // iv_14 go to iv12, iv13 and iv14. Field names must match the fragment exactly as written.
        target.mIv04 = Utils.findRequiredViewAsType(source, R.id.iv_04, "field 'mIv04'", ImageView.class);
        target.mIv05 = Utils.findRequiredViewAsType(source, R.id.iv_05, "field 'mIv05'", ImageView.class);
        target.mIv06 = Utils.findRequiredViewAsType(source, R.id.iv_06, "field 'mIv06'", ImageView.class);
        target.mIv07 = Utils.findRequiredViewAsType(source, R.id.iv_07, "field 'mIv07'", ImageView.class);
        target.mIv08 = Utils.findRequiredViewAsType(source, R.id.iv_08, "field 'mIv08'", ImageView.class);
        target.mIv09 = Utils.findRequiredViewAsType(source, R.id.iv_09, "field 'mIv09'", ImageView.class);
        target.mIv10 = Utils.findRequiredViewAsType(source, R.id.iv_10, "field 'mIv10'", ImageView.class);
        target.mIv11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'mIv11'", ImageView.class);
        target.iv12 = Utils.findRequiredViewAsType(source, R.id.iv_12, "field 'iv12'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.edit_10, "field 'edit10' and method 'onViewClicked'");
        target.edit10 = Utils.castView(view, R.id.edit_10, "field 'edit10'", LinearLayout.class);
        edit10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.modelStateRv = Utils.findRequiredViewAsType(source, R.id.model_state_rv, "field 'modelStateRv'", RecyclerView.class);
        // Cards card05 to card07 here, and card08 further down, are bound without listeners.
        target.card05 = Utils.findRequiredViewAsType(source, R.id.card_05, "field 'card05'", CardView.class);
        target.card06 = Utils.findRequiredViewAsType(source, R.id.card_06, "field 'card06'", CardView.class);
        target.card07 = Utils.findRequiredViewAsType(source, R.id.card_07, "field 'card07'", CardView.class);
        target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
        // edit11 is bound like the other editNN rows but gets no listener and no kept reference.
        // Taps on it never reach onViewClicked, and unbind does not touch its listener.
        target.edit11 = Utils.findRequiredViewAsType(source, R.id.edit_11, "field 'edit11'", LinearLayout.class);
        target.iv13 = Utils.findRequiredViewAsType(source, R.id.iv_13, "field 'iv13'", ImageView.class);
        target.rv03 = Utils.findRequiredViewAsType(source, R.id.rv_03, "field 'rv03'", RecyclerView.class);
        target.contactLl = Utils.findRequiredViewAsType(source, R.id.contact_ll, "field 'contactLl'", LinearLayout.class);
        // Id click_look_ll maps to field clickLl, while the kept reference is named
        // clickLookLlView. The description string uses the field name, which is what a failure
        // message shows.
        view = Utils.findRequiredView(source, R.id.click_look_ll, "field 'clickLl' and method 'onViewClicked'");
        target.clickLl = Utils.castView(view, R.id.click_look_ll, "field 'clickLl'", LinearLayout.class);
        clickLookLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Id report_iv is stored in field photo_report_iv, and unbind nulls it under that same
        // field name.
        view = Utils.findRequiredView(source, R.id.report_iv, "field 'photo_report_iv' and method 'onViewClicked'");
        target.photo_report_iv = Utils.castView(view, R.id.report_iv, "field 'photo_report_iv'", ImageView.class);
        reportIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Here ids differ from field names: info_intro_iv becomes infoIv and info_we_chat_tv
        // becomes weChatTv. Searching by id alone will not find these fields.
        target.infoIv = Utils.findRequiredViewAsType(source, R.id.info_intro_iv, "field 'infoIv'", ImageView.class);
        target.weChatTv = Utils.findRequiredViewAsType(source, R.id.info_we_chat_tv, "field 'weChatTv'", TextView.class);
        target.standInfoIv = Utils.findRequiredViewAsType(source, R.id.stand_info_iv, "field 'standInfoIv'", ImageView.class);
        target.modelStateIv = Utils.findRequiredViewAsType(source, R.id.model_state_iv, "field 'modelStateIv'", ImageView.class);
        target.modelInfoIv = Utils.findRequiredViewAsType(source, R.id.model_info_iv, "field 'modelInfoIv'", ImageView.class);
        target.personalTagIv = Utils.findRequiredViewAsType(source, R.id.personal_tag_iv, "field 'personalTagIv'", ImageView.class);
        target.card08 = Utils.findRequiredViewAsType(source, R.id.card_08, "field 'card08'", CardView.class);
        target.iv14 = Utils.findRequiredViewAsType(source, R.id.iv_14, "field 'iv14'", ImageView.class);
        target.edt16 = Utils.findRequiredViewAsType(source, R.id.edt_16, "field 'edt16'", EditText.class);
        // edit12 is the last clickable view, and its kept reference is also the last one cleared
        // in unbind.
        view = Utils.findRequiredView(source, R.id.edit_12, "field 'edit12' and method 'onViewClicked'");
        target.edit12 = Utils.castView(view, R.id.edit_12, "field 'edit12'", LinearLayout.class);
        edit12View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Final lookup. If the layout lacks txt_company_name_red, construction fails only after
        // every earlier field and listener has been set.
        target.txtCompanyRed = Utils.findRequiredViewAsType(source, R.id.txt_company_name_red, "field 'txtCompanyRed'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexInfoFragment target = this.target;
        // A second call throws because the first nulls this.target before any other step, so this
        // check doubles as a once-only guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is nulled here, so the fragment stops holding
        // views once its view hierarchy is gone. A field added to the constructor needs a matching
        // line in this list.
        target.iv01 = null;
        target.iv02 = null;
        target.edt01 = null;
        target.iv03 = null;
        target.ll01 = null;
        target.edit02 = null;
        target.edt02 = null;
        target.edit03 = null;
        target.edt03 = null;
        target.edt04 = null;
        target.edit04 = null;
        target.edt05 = null;
        target.edit05 = null;
        target.edt06 = null;
        target.edit06 = null;
        target.tv01 = null;
        target.tv02 = null;
        target.edit07 = null;
        target.edt07 = null;
        target.edt08 = null;
        target.edt09 = null;
        target.edt10 = null;
        target.edt11 = null;
        target.edt12 = null;
        target.edt13 = null;
        target.edt14 = null;
        target.edit08 = null;
        target.rv01 = null;
        target.rv02 = null;
        target.edit09 = null;
        target.edt15 = null;
        target.mIv04 = null;
        target.mIv05 = null;
        target.mIv06 = null;
        target.mIv07 = null;
        target.mIv08 = null;
        target.mIv09 = null;
        target.mIv10 = null;
        target.mIv11 = null;
        target.iv12 = null;
        target.edit10 = null;
        target.modelStateRv = null;
        target.card05 = null;
        target.card06 = null;
        target.card07 = null;
        target.idTv = null;
        target.edit11 = null;
        target.iv13 = null;
        target.rv03 = null;
        target.contactLl = null;
        target.clickLl = null;
        target.photo_report_iv = null;
        target.infoIv = null;
        target.weChatTv = null;
        target.standInfoIv = null;
        target.modelStateIv = null;
        target.modelInfoIv = null;
        target.personalTagIv = null;
        target.card08 = null;
        target.iv14 = null;
        target.edt16 = null;
        target.edit12 = null;
        target.txtCompanyRed = null;

        // Listeners are removed through the binding's own references because target's fields are
        // already null. Each anonymous listener captures target, so clearing it stops these views
        // from keeping the fragment reachable.
        iv01View.setOnClickListener(null);
        iv01View = null;
        iv03View.setOnClickListener(null);
        iv03View = null;
        edit02View.setOnClickListener(null);
        edit02View = null;
        edit03View.setOnClickListener(null);
        edit03View = null;
        edit04View.setOnClickListener(null);
        edit04View = null;
        edit05View.setOnClickListener(null);
        edit05View = null;
        edit06View.setOnClickListener(null);
        edit06View = null;
        tv01View.setOnClickListener(null);
        tv01View = null;
        tv02View.setOnClickListener(null);
        tv02View = null;
        edit07View.setOnClickListener(null);
        edit07View = null;
        edit08View.setOnClickListener(null);
        edit08View = null;
        edit09View.setOnClickListener(null);
        edit09View = null;
        edit10View.setOnClickListener(null);
        edit10View = null;
        clickLookLlView.setOnClickListener(null);
        clickLookLlView = null;
        reportIvView.setOnClickListener(null);
        reportIvView = null;
        edit12View.setOnClickListener(null);
        edit12View = null;
    }
}
