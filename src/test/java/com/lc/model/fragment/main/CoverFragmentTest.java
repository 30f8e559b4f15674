/*
 * Tests the cover tab against the server. Eleven members are seeded in city 72, and pages one and
 * two are read straight from the server to know the expected total. The test then opens a user's
 * home page, plays and closes a video, pages to the end, blocks the first user, and sends close
 * after the view is detached.
 */
package com.lc.model.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.home.MainActivity;
import com.lc.model.activity.user.PersonalHomePageActivity;
import com.lc.model.fragment.ListTest;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CoverFragmentTest extends ListTest {

    @Test
    public void coverListPagesOpensTheUserPlaysAndBlockReloads() throws Exception {
        for (int i = 10; i < 21; i++) {
            member("139000710" + i, "72", true);
        }
        String me = member("13900071099", "72", false);
        // Kept to get the uid of the first row's user for the block check.
        JSONArray page1 = post("index.php", "act", "vmodel_super", "userId", me, "city_id", "72", "page", "1").getJSONArray("data");
        // Page one counts as a full ten rows; page two adds whatever length the server returns.
        final int total = 10 + post("index.php", "act", "vmodel_super", "userId", me, "city_id", "72", "page", "2").getJSONArray("data").length();
        final MainActivity main = main(R.id.ll01);
        final CoverFragment cover = tab(main, CoverFragment.class);
        waitUntil(() -> rows(cover, 0) == 10 && first(cover, R.id.iv01) != null);

        first(cover, R.id.iv01).performClick();
        assertEquals(PersonalHomePageActivity.class.getName(), started(main).getComponent().getClassName());

        first(cover, R.id.play_01).performClick();
        assertEquals(View.VISIBLE, cover.getView().findViewById(R.id.jz_player).getVisibility());
        // Playing also sets the cover-show preference.
        assertTrue(BaseApplication.basePreferences.getCoverShow());
        main.sendBroadcast(new Intent("close"));
        waitUntil(() -> cover.getView().findViewById(R.id.jz_player).getVisibility() == View.GONE);

        // the last page ends the load-more: the footer says so
        waitUntil(() -> {
            lrv(cover).scrollToPosition(lrv(cover).getAdapter().getItemCount() - 1);
            return rows(cover, 0) == total && lrv(cover).findViewHolderForAdapterPosition(lrv(cover).getAdapter().getItemCount() - 1) != null
                    && footer(cover).equals("没有更多了");
        });
        lrv(cover).scrollToPosition(0);
        // Back at the top and idle, so first() finds the first row, the user at index 0 of page
        // one.
        shadowOf(Looper.getMainLooper()).idle();

        first(cover, R.id.btnBlock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        waitUntil(() -> "屏蔽成功".equals(ShadowToast.getTextOfLatestToast()));
        // Built as the JSON text "uid":"<id>" to search for in the raw reply.
        String blocked = "\"uid\":\"" + page1.getJSONObject(0).getString("uid") + "\"";
        assertFalse(post("index.php", "act", "vmodel_super", "userId", me, "city_id", "72", "page", "1").toString().contains(blocked));
        lrv(cover).scrollToPosition(lrv(cover).getAdapter().getItemCount() - 1);
        // After the block, the list holds one row fewer than the total.
        waitUntil(() -> rows(cover, 0) == total - 1);

        // its view gone (kept on the back stack), a "close" from elsewhere reaches no receiver of it
        main.getSupportFragmentManager().beginTransaction().detach(cover).commit();
        main.getSupportFragmentManager().executePendingTransactions();
        main.sendBroadcast(new Intent("close"));
        // No assertion follows: the test passes when delivering close throws nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
