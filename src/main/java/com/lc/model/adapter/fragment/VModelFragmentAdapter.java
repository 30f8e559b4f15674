/*
 * Supplies ViewPager pages whose count follows the title list. Positions 2 and 3 both create a
 * VModelLatestFragment, and every other position creates a VModelReuseFragment. Each fragment
 * receives its position.
 */
package com.lc.model.adapter.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lc.model.fragment.VModelLatestFragment;
import com.lc.model.fragment.VModelReuseFragment;

import java.util.List;

public class VModelFragmentAdapter extends FragmentStatePagerAdapter {


    private List<String> title;
    private Context context;

    /**
     * notifyDataSetChanged makes the pager read getCount again, so the number of pages follows the
     * new list's size.
     */
    public void setTitle(List<String> title) {
        this.title = title;
        notifyDataSetChanged();
    }

    public VModelFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        // With four titles, positions 0 and 1 give Reuse and positions 2 and 3 both give Latest.
        // The position passed in is the only thing that tells those two apart.
        if (position == 3) {
            return VModelLatestFragment.newInstance(position);
        } else if (position == 2) {
            return VModelLatestFragment.newInstance(position);
        } else {
            return VModelReuseFragment.newInstance(position);

        }

    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager stays empty until setTitle is called.
        return title != null ? title.size() : 0;
    }

}
