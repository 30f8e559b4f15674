/*
 * Checks MessageActivity's list against the backend. Two follow_one posts plus the welcome message
 * give three rows. Opening a row marks it read both on the server and in its row, and two deletes
 * in quick succession each remove their own row.
 */
package com.lc.model.activity.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lc.model.R;
import com.lc.model.activity.business.MessageDetailsActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MessageTest extends UserScreenTest {

    @Test
    public void openMarksReadAndDeleteRemovesRow() throws Exception {
        String fan = member("13909040002"), fan2 = member("13909040003");
        String uid = signIn("13909040001");
        post("member.php", "act", "follow_one", "userId", uid, "fansId", fan);
        post("member.php", "act", "follow_one", "userId", uid, "fansId", fan2);
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_01);
        waitUntil(() -> rows(list).getItemCount() == 3);

        // Row 1 matches the first item of the server's message_list, whose status is checked after
        // the row is opened.
        View first = row(list, 1);
        assertEquals("未读", ((TextView) first.findViewById(R.id.message_status_tv)).getText().toString());
        click(first.findViewById(R.id.swipe_content));
        Intent details = started(a);
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen is built from the started intent; once its title has loaded, the
        // server reports the message read and the list row follows.
        MessageDetailsActivity d = Robolectric.buildActivity(MessageDetailsActivity.class, details).setup().get();
        waitUntil(() -> ((TextView) d.findViewById(R.id.tv_title)).getText().toString().equals("新的关注"));
        assertEquals("已读", post("member.php", "act", "message_list", "userId", uid).getJSONArray("data").getJSONObject(0).getString("status"));
        waitUntil(() -> ((TextView) first.findViewById(R.id.message_status_tv)).getText().toString().equals("已读"));

        // the second follow message deleted before the list is redrawn after the first: the welcome row stays
        View del1 = row(list, 1).findViewById(R.id.del_btn), del2 = row(list, 2).findViewById(R.id.del_btn);
        del1.performClick();
        awaitServer(() -> post("member.php", "act", "message_list", "userId", uid).getJSONArray("data").length() != 3); // its reply waits on the main thread
        // del2 was captured before del1's row left the list, so it targets the second follow
        // message and not whatever has moved into row 2.
        del2.performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rows(list).getItemCount() == 1);
        // Only the welcome message remains, both in the list and on the server.
        assertEquals("欢迎加入", ((TextView) row(list, 1).findViewById(R.id.tv_01)).getText().toString());
        JSONArray left = post("member.php", "act", "message_list", "userId", uid).getJSONArray("data");
        assertEquals("欢迎加入", left.getJSONObject(0).getString("title"));
        assertEquals(1, left.length());
    }
}
