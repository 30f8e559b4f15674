/*
 * Shows a tab bar above a ViewPager whose four pages come from ModelFragmentAdapter, with a custom
 * tab view for each title and the selected tab in bold. Each tab change, and each show or hide of
 * this fragment, sends a "close" broadcast so that listening video players stop. The city picker's
 * result is stored as the selected area and announced with a "refresh_model" broadcast. The search
 * button opens the style chooser.
 */
package com.lc.model.fragment.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.register.SelectCityActivity;
import com.lc.model.activity.user.ChooseStyleActivity;
import com.lc.model.adapter.fragment.ModelFragmentAdapter;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 模特 fragment
 */
public class ModelFragment extends AppV4Fragment {

    /**
     * Released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.local_ll)
    LinearLayout mLocalLl;
    @BindView(R.id.search_ll)
    LinearLayout mSearchLl;
    @BindView(R.id.title_tab)
    TabLayout mTitleTab;
    @BindView(R.id.vp01)
    ViewPager mVp01;
    // 导航栏条目
    private List<String> title = new ArrayList<>();
    private ModelFragmentAdapter mFragmentAdapter;
    /**
     * Scratch holder, reassigned for each tab it styles; it holds no state between calls.
     */
    private TabHolder mTabHolder;
    // 选择城市的请求码
    private int REQUEST_LOCAL = 1;

    @Override
    protected int layoutId() {
        return R.layout.fragment_model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //设置适配器的数据
        title.add("潮模");
        // The order here sets the tab order, and the loop below runs over one tab per entry.
        title.add("HOT");
        title.add("新秀");
        title.add("推广");
        // 初始化滑动fragment的导航栏适配器
        mFragmentAdapter = new ModelFragmentAdapter(getChildFragmentManager());
        mFragmentAdapter.setTitle(title);
        mVp01.setAdapter(mFragmentAdapter);
        // tab 和 viewpager 绑定
        mTitleTab.setupWithViewPager(mVp01);
        // 为每一个tab设置自定义样式
        for (int i = 0; i < title.size(); i++) {
            TabLayout.Tab currentTab = mTitleTab.getTabAt(i);
            ViewGroup inflateView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.item_tab_view, null);
            View itemView = ScaleScreenHelperFactory.getInstance().loadViewGroup(inflateView);
            currentTab.setCustomView(itemView);
            mTabHolder = new TabHolder(currentTab.getCustomView());
            mTabHolder.tabTv.setText(title.get(i));
            // The listener is added only after the tabs exist, so the first tab gets its selected
            // style here.
            if (i == 0) {
                mTabHolder.tabTv.setSelected(true);
                mTabHolder.tabTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
        mTitleTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTabHolder = new TabHolder(tab.getCustomView());
                mTabHolder.tabTv.setSelected(true);
                mTabHolder.tabTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Keeps the pager on the page of the tapped tab.
                mVp01.setCurrentItem(tab.getPosition());
                // Stops any playing video, for example through CoverFragment's BackReceiver.
                getContext().sendBroadcast(new Intent("close"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Puts the previous tab back to normal weight and clears its selected state.
                mTabHolder = new TabHolder(tab.getCustomView());
                mTabHolder.tabTv.setSelected(false);
                mTabHolder.tabTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A limit of 5 covers all four pages, so each page stays alive once created.
        mVp01.setOffscreenPageLimit(5);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // "close" is sent both when shown and when hidden.
            getContext().sendBroadcast(new Intent("close"));
        } else {
            getContext().sendBroadcast(new Intent("close"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.local_ll, R.id.search_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.local_ll:
                // 选择城市
                startActivityForResult(new Intent(getContext(), SelectCityActivity.class).putExtra("from", "local"), REQUEST_LOCAL);
                break;
            case R.id.search_ll:
                // 打开风格筛选页
                ChooseStyleActivity.toChooseStyle(getContext());
                break;
        }
    }

    /**
     * 自定义 tab 视图的持有者
     */
    public class TabHolder {
        TextView tabTv;

        /**
         * The given view must be a tab's custom view that contains tab_tv.
         */
        public TabHolder(View view) {
            tabTv = view.findViewById(R.id.tab_tv);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same result code 11 and "city_id" extra as the city picker result in CoverFragment.
        if (requestCode == REQUEST_LOCAL && resultCode == 11) {
            String city = data.getStringExtra("city_id");
            // 切换城市的时候通知刷新数据
            getContext().sendBroadcast(new Intent("refresh_model").putExtra("city_id", city));
            // 此条数据存到本地 数据共享
            BaseApplication.basePreferences.setSelectArea(city);
        }
    }
}
