/*
 * Shows a row of four titled tabs over a ViewPager whose pages come from VModelFragmentAdapter,
 * and styles the selected tab's text as bold and selected. ButterKnife binds the views in
 * onCreateView and unbinds them in onDestroyView. The tabs are built later, in onActivityCreated,
 * from the bound TabLayout and ViewPager. Switching tabs or showing the fragment again sends a
 * "close" broadcast. The location button opens SelectCityActivity, and a result of 11 broadcasts
 * "refresh_v_model" with the chosen city_id and stores it through basePreferences.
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
import com.lc.model.adapter.fragment.VModelFragmentAdapter;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class VModelFragment extends AppV4Fragment {
    @BindView(R.id.local_ll)
    LinearLayout mLocalLl;
    @BindView(R.id.search_ll)
    LinearLayout mSearchLl;
    @BindView(R.id.title_tab)
    TabLayout mTitleTab;
    @BindView(R.id.vp01)
    ViewPager mVp01;
    /**
     * Tab titles in page order; the same list is passed to the adapter and read again by index in
     * the tab loop.
     */
    private List<String> title = new ArrayList<>();
    private VModelFragmentAdapter mFragmentAdapter;
    /**
     * Holds only the most recently wrapped tab view; it is replaced on every loop pass and tab
     * event and carries no state between them.
     */
    private TabHolder mTabHolder;
    /**
     * Request code 1 for SelectCityActivity; onActivityResult matches on it.
     */
    private int REQUEST_LOCAL = 0x1;
    Unbinder unbinder;

    @Override
    protected int layoutId() {
        return R.layout.fragment_v_model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release the bindings; the generated binding
        // throws if unbind is called twice.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        title.add("推荐");
        title.add("HOT");
        title.add("最新");
        title.add("摄影");
        mFragmentAdapter = new VModelFragmentAdapter(getChildFragmentManager(), getContext());
        mFragmentAdapter.setTitle(title);
        mVp01.setAdapter(mFragmentAdapter);
        mTitleTab.setupWithViewPager(mVp01);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) relies on the
        // adapter having a page for each of the four titles.
        for (int i = 0; i < title.size(); i++) {
            TabLayout.Tab tab = mTitleTab.getTabAt(i);
            final ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.item_tab_view, null);
            tab.setCustomView(ScaleScreenHelperFactory.getInstance().loadViewGroup(view));
            mTabHolder = new TabHolder(tab.getCustomView());
            mTabHolder.tabTv.setText(title.get(i));
            // Tab 0 is styled by hand because it is already selected when the listener below is
            // added, so onTabSelected never fires for it.
            if (i == 0) {
                mTabHolder.tabTv.setSelected(true);
                mTabHolder.tabTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
        mTitleTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Wraps a fresh holder around the custom view set in the loop above, where each
                // tab got one containing tab_tv.
                mTabHolder = new TabHolder(tab.getCustomView());
                mTabHolder.tabTv.setSelected(true);
                mTabHolder.tabTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mVp01.setCurrentItem(tab.getPosition());
                getContext().sendBroadcast(new Intent("close"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                mTabHolder = new TabHolder(tab.getCustomView());
                mTabHolder.tabTv.setSelected(false);
                mTabHolder.tabTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With four pages, a limit of 5 keeps every page alive: from any page the other three are
        // at most 3 away, so none is destroyed while swiping.
        mVp01.setOffscreenPageLimit(5);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Sends "close" only when the fragment becomes visible again, as after a hide/show
        // transaction, not when it is hidden.
        if (!hidden) {
            getContext().sendBroadcast(new Intent("close"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public class TabHolder {
        TextView tabTv;

        public TabHolder(View view) {
            tabTv = view.findViewById(R.id.tab_tv);
        }
    }

    /**
     * The generated binding attaches this method as the click listener of both layouts; the view
     * id picks the screen to open.
     */
    @OnClick({R.id.local_ll, R.id.search_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.local_ll:
                startActivityForResult(new Intent(getContext(), SelectCityActivity.class).putExtra("from", "local"), REQUEST_LOCAL);
                break;
            case R.id.search_ll:
                ChooseStyleActivity.toChooseStyle(getContext());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 1 with result code 11; any other result, including a cancel,
        // is ignored. The city_id extra is broadcast first and then saved as the selected area.
        if (requestCode == REQUEST_LOCAL && resultCode == 11) {
            final String city_id = data.getStringExtra("city_id");
            getContext().sendBroadcast(new Intent("refresh_v_model").putExtra("city_id", city_id));
            BaseApplication.basePreferences.setSelectArea(city_id);
        }
    }
}
