/*
 * Shows a vertical list in an LRecyclerView, with a header view inflated above its rows and a tv01
 * button. Views are bound in onCreateView, the list and header are built in onActivityCreated, and
 * the binding is released in onDestroyView, so these steps depend on that order. Tapping tv01 asks
 * the server for the logged-in user's member info and opens one of three activities based on the
 * returned people_type.
 */
package com.lc.model.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.user.ChooseProfessionActivity;
import com.lc.model.activity.user.PublishActivity;
import com.lc.model.activity.user.SimpleCompleteInfoActivity;
import com.lc.model.adapter.recyclerview.ModelGeneralizeRvAdapter;
import com.lc.model.conn.CheckUserMemberAsyPost;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * A simple {@link Fragment} subclass.
 */
public class VModelGeneralizeFragment extends AppV4Fragment {


    @BindView(R.id.lrv)
    LRecyclerView mLrv;
    @BindView(R.id.tv01)
    TextView mTv01;
    /**
     * Returned by ButterKnife.bind in onCreateView. Calling unbind in onDestroyView nulls mLrv and
     * mTv01, so neither may be used after that.
     */
    Unbinder unbinder;
    private LinearLayoutManager mLayoutManager;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ModelGeneralizeRvAdapter mModelGeneralizeRvAdapter;
    private ConvenientBanner mBanner;
    private ImageView mHeadIv02;

    public VModelGeneralizeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass inflates the layout named by layoutId(). Binding must target this view so
        // that mLrv and mTv01 are set before onActivityCreated reads them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        mModelGeneralizeRvAdapter = new ModelGeneralizeRvAdapter(getContext());
        // The wrapper lets header views sit before the inner adapter's rows; mLrv is given the
        // wrapper, not ModelGeneralizeRvAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mModelGeneralizeRvAdapter);
        mLrv.setLayoutManager(mLayoutManager);
        mLrv.setAdapter(mLRecyclerViewAdapter);

        // Must come after the wrapper is created, because addHeader adds its view to
        // mLRecyclerViewAdapter.
        addHeader();
    }


    private void addHeader() {
        // Inflated with mLrv as parent but not attached, so the list's layout params apply; the
        // wrapper adapter places the view instead.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_model_generalize_head, mLrv, false));
        mBanner = view.findViewById(R.id.banner);
        mHeadIv02 = view.findViewById(R.id.iv02);
        mLRecyclerViewAdapter.addHeaderView(view);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static VModelGeneralizeFragment newInstance(int pos) {

        Bundle args = new Bundle();

        VModelGeneralizeFragment fragment = new VModelGeneralizeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_v_model_generalize;
    }


    @OnClick(R.id.tv01)
    public void onViewClicked() {
        // Uses the stored uid of the logged-in user. A people_type of "0" or "3" opens
        // ChooseProfessionActivity, and "-1" opens SimpleCompleteInfoActivity with
        // MyUtils.FROM_CHAGE. Any other value opens PublishActivity with "1" and that type, so
        // type "2" leads to toPublish(context, "1", "2").
        new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo info) throws Exception {
                super.onSuccess(toast, type, o, info);

                if (info.getPeople_type().equals("0") || info.getPeople_type().equals("3")) {
                    ChooseProfessionActivity.toChooseProfession(getContext());
                } else if (info.getPeople_type().equals("-1")) {
                    SimpleCompleteInfoActivity.toSimpleComplete(getContext(), MyUtils.FROM_CHAGE);
                } else {
                    PublishActivity.toPublish(getContext(), "1", info.getPeople_type());
                }

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // The server's message is shown as a short toast, and no activity is opened.
                Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
            }
        }).setUserId(BaseApplication.basePreferences.getUid()).execute(false);


    }
}
