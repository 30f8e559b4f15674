package com.lc.model.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lc.model.ServerTest;

/** Helpers shared by the search, message, block and setting screen tests. */
public abstract class UserScreenTest extends ServerTest {

    /** The row view at the adapter position, once the list has laid it out. */
    protected static View row(RecyclerView rv, int position) throws Exception {
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A signed-in user with a completed profile (people_type "0"). */
    protected static String member(String mobile) throws Exception {
        String uid = signIn(mobile);
        post("member.php", "act", "perfect_info", "userId", uid, "username", "m" + mobile.substring(7), "sex", "1");
        return uid;
    }
}
