/*
 * Supplies the pages of a ViewPager. The number of pages equals the number of titles, and the
 * fragment type depends on the position. FragmentStatePagerAdapter destroys pages that go off
 * screen and saves their state, so getItem must build a new fragment each time.
 */
package com.lc.model.adapter.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lc.model.fragment.ModelGeneralizeFragment;
import com.lc.model.fragment.ModelLatestFragment;
import com.lc.model.fragment.ModelReuseFragment;

import java.util.List;

public class ModelFragmentAdapter extends FragmentStatePagerAdapter {


    private List<String> title;


    /**
     * notifyDataSetChanged makes the pager read the new count again, so setting a list of a
     * different size adds or removes pages.
     */
    public void setTitle(List<String> title) {
        this.title = title;
        notifyDataSetChanged();
    }

    public ModelFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        // With four titles, positions 0 and 1 give a Reuse page, 2 gives Latest and 3 gives
        // Generalize. Any position above 3 also falls through to Reuse.
        if (position == 3) {
            return ModelGeneralizeFragment.newInstance(position);
        } else if (position == 2) {
            return ModelLatestFragment.newInstance(position);
        } else {
            return ModelReuseFragment.newInstance(position);

        }

    }

    @Override
    public int getCount() {
        // Gives zero pages until setTitle supplies a non-null list.
        return title != null ? title.size() : 0;
    }

}
