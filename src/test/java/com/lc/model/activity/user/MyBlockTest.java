/*
 * Tests MyBlockActivity, the signed-in user's list of blocked members, against the backend. Three
 * defriend_one posts give three rows, two unblocks in quick succession each drop their own row,
 * and a tap on a row opens PersonalHomePageActivity. With eleven blocked members, a failed
 * load-more is retried.
 */
package com.lc.model.activity.user;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lc.model.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyBlockTest extends UserScreenTest {

    @Test
    public void unblockRemovesRowAndTapOpensPage() throws Exception {
        String b = member("13909050002"), c = member("13909050003"), d = member("13909050004");
        String uid = signIn("13909050001");
        // Blocks b, c and d for uid, so the list loads three rows.
        for (String other : new String[]{b, c, d}) {
            post("member.php", "act", "defriend_one", "userId", uid, "uid", other);
        }
        MyBlockActivity a = Robolectric.buildActivity(MyBlockActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_01);
        waitUntil(() -> rows(list).getItemCount() == 3);
        // the start loads page 1 twice (initData and onResume): both replies are in before a row is used
        runFor(1000);

        // the second row unblocked before the list is redrawn after the first: the third stays
        String third = ((TextView) row(list, 3).findViewById(R.id.item_my_block_list_txt_name)).getText().toString();
        View first = row(list, 1).findViewById(R.id.item_my_block_list_btn_block), second = row(list, 2).findViewById(R.id.item_my_block_list_btn_block);
        first.performClick();
        awaitServer(() -> post("member.php", "act", "defriend_list", "userId", uid, "page", "1").getJSONArray("data").length() != 3); // its reply waits on the main thread
        // second still refers to the row-2 button captured before the first unblock, so three rows
        // minus two leaves one.
        second.performClick();
        waitUntil(() -> rows(list).getItemCount() == 1);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(third, ((TextView) row(list, 1).findViewById(R.id.item_my_block_list_txt_name)).getText().toString());
        assertEquals(1, post("member.php", "act", "defriend_list", "userId", uid, "page", "1").getJSONArray("data").length());

        // Tapping the remaining row starts PersonalHomePageActivity.
        click(row(list, 1));
        assertEquals(PersonalHomePageActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void failedLoadMoreAsksTheSamePageAgain() throws Exception {
        String[] others = new String[11];
        for (int i = 1; i <= 11; i++) {
            // For i from 1 to 11 the numbers end in 11 through 21, which gives eleven distinct
            // members.
            others[i - 1] = member("139090510" + (10 + i));
        }
        String uid = signIn("13909051000");
        for (String other : others) {
            post("member.php", "act", "defriend_one", "userId", uid, "uid", other);
        }
        MyBlockActivity a = Robolectric.buildActivity(MyBlockActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_01);
        // Page 1 holds ten rows, so the eleventh needs a second page.
        waitUntil(() -> rows(list).getItemCount() == 10);
        // The first load-more fails offline. Scrolling to the top and back to the bottom asks for
        // page 2 again, and the count reaching 11 shows it was the same page.
        failsOffline(() -> list.scrollToPosition(list.getAdapter().getItemCount() - 1));
        list.scrollToPosition(0);
        waitUntil(() -> row(list, 1) != null);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> rows(list).getItemCount() == 11);
    }
}
