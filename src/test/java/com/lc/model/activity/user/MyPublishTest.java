/*
 * Tests MyPublishActivity, the list of notices the signed-in user has sent. It seeds notices
 * through notice.php, checks their order and the photo viewer, deletes them, then pages through a
 * larger set. The list mixes notice rows with other items, so noticeRows picks out the notice rows
 * by their ll_01 view.
 */
package com.lc.model.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lc.model.R;
import com.lc.model.activity.business.LookPhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class MyPublishTest extends UserScreenTest {

    private static List<View> noticeRows(RecyclerView list) {
        // Only children currently attached to the RecyclerView are scanned, so the result covers
        // laid-out rows, not the whole adapter.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.ll_01) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    @Test
    public void listsOpensPicturesAndDeletesMyNotice() throws Exception {
        String uid = signIn("13800008201");
        post("member.php", "act", "join_address", "userId", uid, "address_id", "31");
        for (String content : new String[]{"甲", "乙", "成都商拍"}) {
            post("notice.php", "act", "send", "userId", uid, "content", content, "type", "normal", "img", "iVBORw0KGgo=",
                    "imgstr", "", "pay_type", "weixin", "city_id", "31,");
        }

        MyPublishActivity activity = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_01);
        waitUntil(() -> !noticeRows(list).isEmpty());
        // Newest first: the last notice sent is the first notice row.
        assertEquals("成都商拍", ((TextView) noticeRows(list).get(0).findViewById(R.id.tv02)).getText().toString());

        // iv03 on a notice row starts LookPhotoActivity.
        noticeRows(list).get(0).findViewById(R.id.iv03).performClick();
        assertEquals(LookPhotoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Two deletes, the second tapped before the first reply is handled: each removes its own post
        // (newest first: 成都商拍, 乙, 甲).
        waitUntil(() -> noticeRows(list).size() == 2);
        // Tapping ll_01 deletes the notice, and the server list must drop below three before the
        // second tap.
        noticeRows(list).get(0).findViewById(R.id.ll_01).performClick();
        awaitServer(() -> post("notice.php", "act", "list", "userId", uid).getJSONArray("data").length() != 3);
        noticeRows(list).get(1).findViewById(R.id.ll_01).performClick();
        // Two deletes leave one notice row while the adapter still counts three items, so two of
        // its items are not notices; the one left is the oldest notice.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && noticeRows(list).size() == 1);
        assertEquals("甲", ((TextView) noticeRows(list).get(0).findViewById(R.id.tv02)).getText().toString());

        noticeRows(list).get(0).findViewById(R.id.ll_01).performClick();
        waitUntil(() -> noticeRows(list).isEmpty());
        assertEquals(0, post("notice.php", "act", "list", "userId", uid).getJSONArray("data").length());

        // a refresh that finds more pages turns load-more on again; a failed load-more asks the same page again
        for (int i = 0; i < 11; i++) {
            // Eleven new notices: the refresh fills page 1 with ten rows and leaves one for page
            // 2.
            post("notice.php", "act", "send", "userId", uid, "content", "n" + i, "type", "normal", "city_id", "31,");
        }
        activity.onRefresh();
        waitUntil(() -> rows(list).getItemCount() == 10);
        // onLoadMore fails offline; scrolling to the end then loads that same page and brings the
        // count to 11.
        failsOffline(() -> activity.onLoadMore());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> rows(list).getItemCount() == 11);
    }
}
