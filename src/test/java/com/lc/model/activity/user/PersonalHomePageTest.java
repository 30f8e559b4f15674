/*
 * Tests PersonalHomePageActivity as seen by a second signed-in member. The owner's eleven notices
 * page in as ten and then eleven, a failed load-more is retried, and a load-more with nothing left
 * changes nothing. Following updates the fan label, and report opens ReportActivity for the owner.
 */
package com.lc.model.activity.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lc.model.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PersonalHomePageTest extends UserScreenTest {

    @Test
    public void pagesNoticesFollowsAndOpensReport() throws Exception {
        String owner = member("13908080001");
        post("member.php", "act", "join_address", "userId", owner, "address_id", "21");
        for (int i = 0; i < 11; i++) post("notice.php", "act", "send", "userId", owner, "content", "n" + i, "type", "normal", "city_id", "21,");
        signIn("13908080002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class).putExtra("id", owner);
        // a tag tapped while the profile has not arrived does nothing
        offline(() -> click(Robolectric.buildActivity(PersonalHomePageActivity.class, intent).setup().get().findViewById(R.id.tv07)));
        // A fresh activity is used for the checks; the one built offline above is not used again.
        PersonalHomePageActivity a = Robolectric.buildActivity(PersonalHomePageActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.lrv);
        TextView fans = a.findViewById(R.id.tv04);
        waitUntil(() -> rows(list).getItemCount() == 10 && "0粉丝".equals(fans.getText().toString()));

        failsOffline(() -> a.onLoadMore());
        // After the failed call, the next onLoadMore fetches page 2 and adds the eleventh row; the
        // third call finds no more and the count stays 11.
        a.onLoadMore();
        waitUntil(() -> rows(list).getItemCount() == 11);
        a.onLoadMore();
        assertEquals(11, rows(list).getItemCount());

        click(a.findViewById(R.id.btnFollow));
        waitUntil(() -> "1粉丝".equals(fans.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.btnReport));
        Intent report = started(a);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report intent carries the owner's id as buid.
        assertEquals(owner, report.getStringExtra("buid"));
    }
}
