package com.lc.model.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.model.ServerTest;


import java.lang.reflect.Method;

/** Helpers shared by the search, message, block and setting screen tests. */
public abstract class UserScreenTest extends ServerTest {

    /** The row view at the adapter position, once the list has laid it out. */
    protected static View row(RecyclerView rv, int position) throws Exception {
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Rows of an LRecyclerView: the wrapped adapter (wrapper position = row + 1, after the refresh header). */
    protected static RecyclerView.Adapter rows(RecyclerView rv) throws Exception {
        Method inner = LRecyclerViewAdapter.class.getDeclaredMethod("getInnerAdapter");
        inner.setAccessible(true);
        return (RecyclerView.Adapter) inner.invoke(rv.getAdapter());
    }

    /** A signed-in user with a completed profile (people_type "0"). */
    protected static String member(String mobile) throws Exception {
        String uid = signIn(mobile);
        post("member.php", "act", "perfect_info", "userId", uid, "username", "m" + mobile.substring(7), "sex", "1");
        return uid;
    }
}
