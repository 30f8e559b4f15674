/*
 * Drives the V-model tab's newest list against the server that post() reaches. Eleven members are
 * seeded in city 63 and the main screen opens on that tab. The steps then check paging, a failed
 * load-more asked again, a pull refresh back to page one, a city switch through the
 * refresh_v_model broadcast, rebinding after the intros change, and that each receiver follows its
 * fragment's view. Each step starts from the list state the one before it left, so their order
 * matters.
 */
package com.lc.model.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lc.model.R;
import com.lc.model.activity.home.MainActivity;
import com.lc.model.activity.user.ChooseStyleActivity;
import com.lc.model.adapter.recyclerview.ModelLatestRvAdapter;
import com.lc.model.fragment.main.VModelFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class VModelLatestFragmentTest extends ListTest {

    @Test
    public void newestPagesRefreshFromPageOneAndFollowTheCity() throws Exception {
        List<String> uids = new ArrayList<>();
        // i runs 10 to 20, giving eleven numbers, 13900072010 to 13900072020: one more than the
        // ten rows of page one, so a second page of one row exists.
        for (int i = 10; i < 21; i++) {
            uids.add(member("139000720" + i, "63", true));
            post("member.php", "act", "edit_intro", "userId", uids.get(uids.size() - 1), "intro", "短简介");
        }
        member("13900072099", "63", false);
        final MainActivity main = main(R.id.ll02);
        VModelFragment vModel = tab(main, VModelFragment.class);
        waitUntil(() -> child(vModel, VModelLatestFragment.class, 2) != null);
        final VModelLatestFragment newest = child(vModel, VModelLatestFragment.class, 2);
        waitUntil(() -> rows(newest, 1) == 10);
        vModel.getView().findViewById(R.id.search_ll).performClick();
        assertEquals(ChooseStyleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The first load-more is made to fail. The plain toEnd after it must bring the eleventh
        // row and the no-more footer, so the failed page is asked for again rather than skipped.
        failsOffline(() -> toEnd(newest));
        toEnd(newest);
        waitUntil(() -> rows(newest, 1) > 10 && footer(newest).equals("没有更多了"));
        // Without a lower banner list there is no banner slot, so row 10 is a picture.
        ModelLatestRvAdapter latest = (ModelLatestRvAdapter) rows(lrv(newest));
        latest.setLists(null);
        assertEquals(11, latest.getItemCount());
        assertEquals(ModelLatestRvAdapter.TYPE_PIC, latest.getItemViewType(10));
        // A refresh starts again from page one, so the count falls from eleven back to ten instead
        // of growing.
        lrv(newest).forceToRefresh();
        waitUntil(() -> rows(newest, 1) == 10);

        // No member was seeded in city 99, so an empty list shows that the broadcast's city_id is
        // used.
        main.sendBroadcast(new Intent("refresh_v_model").putExtra("city_id", "99"));
        waitUntil(() -> rows(newest, 1) == 0);
        // The intros change while city 99 is shown, so the rows that come back for city 63 carry
        // the longer text.
        for (String uid : uids) {
            post("member.php", "act", "edit_intro", "userId", uid, "intro", "一段超过十个字的个人简介");
        }
        main.sendBroadcast(new Intent("refresh_v_model").putExtra("city_id", "63"));
        waitUntil(() -> rows(newest, 1) == 10);
        // The video and picture lists rebind their holders, first bound with short intros: the second line shows.
        for (int pos = 0; pos < 2; pos++) {
            VModelReuseFragment reuse = child(vModel, VModelReuseFragment.class, pos);
            waitUntil(() -> first(reuse, R.id.tv02) != null && ((TextView) first(reuse, R.id.tv01)).getText().length() > 3);
            assertEquals(View.VISIBLE, first(reuse, R.id.tv02).getVisibility());
        }
        // Scrolling to the last position lets the list's scroll listener ask for page two.
        lrv(newest).scrollToPosition(lrv(newest).getAdapter().getItemCount() - 1);
        waitUntil(() -> rows(newest, 1) > 10);

        // The HOT tab asks a failed page again.
        final VModelReuseFragment hot = child(vModel, VModelReuseFragment.class, 1);
        waitUntil(() -> rows(hot, 1) == 10);
        failsOffline(() -> toEnd(hot));
        toEnd(hot);
        // Eleven rows, not ten: had the failed page been skipped, the next request would be for
        // page three, which has no rows.
        waitUntil(() -> rows(hot, 1) == 11);

        // A view torn down while the fragment lives lets go of its receiver; the new view registers one.
        assertEquals(2, receivers(VModelLatestFragment.RefreshReceiver.class));
        assertEquals(2, receivers(VModelReuseFragment.BackReceiver.class));
        vModel.getChildFragmentManager().beginTransaction().detach(newest).detach(hot).commitNow();
        assertEquals(1, receivers(VModelLatestFragment.RefreshReceiver.class));
        assertEquals(1, receivers(VModelReuseFragment.BackReceiver.class));
        // Sent while neither fragment has a view, so neither of their receivers is registered.
        main.sendBroadcast(new Intent("refresh_v_model").putExtra("city_id", "63"));
        vModel.getChildFragmentManager().beginTransaction().attach(newest).attach(hot).commitNow();
        assertEquals(2, receivers(VModelLatestFragment.RefreshReceiver.class));
        assertEquals(2, receivers(VModelReuseFragment.BackReceiver.class));
        waitUntil(() -> rows(newest, 1) > 0 && rows(hot, 1) > 0);
    }
}
