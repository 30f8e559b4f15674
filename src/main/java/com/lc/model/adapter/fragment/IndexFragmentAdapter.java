/*
 * Supplies the pages of a pager from a given fragment list, with fixed tab titles matched by
 * position.
 */
package com.lc.model.adapter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lc.model.fragment.BaseIndexFragment;

import java.util.List;

public class IndexFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by the page position, so the list can hold at most three fragments for every page to
     * have a title.
     */
    private String[] titles = {"照片", "视频", "资料"};

    private List<BaseIndexFragment> fragments;

    public IndexFragmentAdapter(FragmentManager fm, List<BaseIndexFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
