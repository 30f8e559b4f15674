/*
 * Exercises the search flow. The style picker validates its choices and launches a result list,
 * which pages through server users ten rows at a time. The ID box either opens a profile or shows
 * a toast. The same result screen serves fans, follows and likers lists. The private list helper
 * builds that screen from the exact intent recorded by ToFollowFans.
 */
package com.lc.model.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.adapter.recyclerview.ChooseStyleRvAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class SearchTest extends UserScreenTest {

    @Test
    public void filtersOpenPagedResults() throws Exception {
        // Eleven users share one area, type and style, one more than a first page holds, so the
        // second page must add exactly one row.
        for (int i = 0; i < 11; i++) {
            // With i from 0 to 10 this gives 13909011000 to 13909011010, so no two users share a
            // number.
            String uid = signIn("1390901" + (1000 + i));
            post("member.php", "act", "join_address", "userId", uid, "address_id", "23");
            post("member.php", "act", "authenticate", "userId", uid, "username", "分页" + i, "sex", "2",
                    "check_type", "photographer", "type", "21", "style", "31");
        }
        // The picker searches the selected area, which is set to the area these users joined.
        BaseApplication.basePreferences.setSelectArea("23");
        ChooseStyleActivity a = Robolectric.buildActivity(ChooseStyleActivity.class).setup().get();
        RecyclerView types = a.findViewById(R.id.rv_03);
        waitUntil(() -> types.getAdapter().getItemCount() > 1);
        // every type unticked: the search is refused
        click(row(types, 1));
        click(row(types, 1));
        click(a.findViewById(R.id.title_right_ll));
        assertEquals("至少选择一个类型", ShadowToast.getTextOfLatestToast());

        // Picking row 2 of the first list reloads the type list; the wait checks that the reloaded
        // type at position 1 has id "21" before the search is sent.
        click(row(a.findViewById(R.id.rv_01), 2));
        waitUntil(() -> "21".equals(((ChooseStyleRvAdapter) types.getAdapter()).getList().get(1).getId()));
        click(row(a.findViewById(R.id.rv_02), 2));
        click(a.findViewById(R.id.title_right_ll));
        Intent search = started(a);
        assertEquals("2", search.getStringExtra("people_type"));
        assertEquals("2", search.getStringExtra("sex"));
        assertEquals("0", search.getStringExtra("type_str"));

        SearchResultActivity r = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        RecyclerView list = r.findViewById(R.id.rv_01);
        waitUntil(() -> rows(list).getItemCount() == 10);
        // The load-more request fails offline, and the same call online then brings the count from
        // 10 to 11. If the failed attempt had moved on to page 3, the count would have stayed at
        // 10.
        failsOffline(() -> r.onLoadMore());
        r.onLoadMore();
        waitUntil(() -> rows(list).getItemCount() == 11);

        // Every seeded username starts with this text, so the search by name again fills one page
        // of 10 and then adds 1.
        SearchResultActivity byId = list("分页", "search_id");
        waitUntil(() -> rows(byId.findViewById(R.id.rv_01)).getItemCount() == 10);
        byId.onLoadMore();
        waitUntil(() -> rows(byId.findViewById(R.id.rv_01)).getItemCount() == 11);
    }

    @Test
    public void idBoxOpensTheUserOrToasts() throws Exception {
        String uid = member("13909020001");
        // The member number "no" comes from the server profile and is what the ID box searches by,
        // not the uid.
        String no = post("member.php", "act", "member_index", "userId", uid, "uid", uid).getJSONObject("data").getString("no");
        ChooseStyleActivity a = Robolectric.buildActivity(ChooseStyleActivity.class).setup().get();
        EditText box = a.findViewById(R.id.id_edt);
        click(a.findViewById(R.id.search_tv));
        assertEquals("搜索id不能为空", ShadowToast.getTextOfLatestToast());
        box.setText("9999999");
        click(a.findViewById(R.id.search_tv));
        waitUntil(() -> "没有找到该用户".equals(ShadowToast.getTextOfLatestToast()));
        box.setText(no);
        click(a.findViewById(R.id.search_tv));
        assertEquals(PersonalHomePageActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void followFansAndLikersLists() throws Exception {
        String b = member("13909030002"), c = member("13909030003");
        String a = signIn("13909030001");
        post("member.php", "act", "join_address", "userId", a, "address_id", "31");
        for (String fan : new String[]{b, c}) {
            // Afterwards a's fans list holds both b and c, and b's follow list holds a, as the
            // counts below assert.
            post("member.php", "act", "follow_one", "userId", a, "fansId", fan);
        }
        post("notice.php", "act", "send", "userId", a, "content", "hi", "type", "normal", "city_id", "31,");
        String nid = post("notice.php", "act", "list", "userId", a, "page", "1").getJSONArray("data").getJSONObject(0).getString("id");
        // Exactly one like, by b, so the likers list must show a single row.
        post("notice.php", "act", "like", "userId", b, "nid", nid);

        SearchResultActivity fans = list(a, "fans");
        assertEquals("粉丝列表", ((TextView) fans.findViewById(R.id.title_tv)).getText().toString());
        waitUntil(() -> rows(fans.findViewById(R.id.rv_01)).getItemCount() == 2);
        click(row(fans.findViewById(R.id.rv_01), 1));
        assertEquals(PersonalHomePageActivity.class.getName(), started(fans).getComponent().getClassName());

        SearchResultActivity follows = list(b, "follow");
        waitUntil(() -> rows(follows.findViewById(R.id.rv_01)).getItemCount() == 1);
        SearchResultActivity likers = list(nid, "zan");
        waitUntil(() -> rows(likers.findViewById(R.id.rv_01)).getItemCount() == 1);
        // likers of a notice that is gone: the refresh header closes and the reply's message shows
        SearchResultActivity gone = list("0", "zan");
        waitUntil(() -> "通告不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Reads LRecyclerView's private refreshing field by reflection to confirm the header
        // closed after the error reply.
        Field refreshing = LRecyclerView.class.getDeclaredField("refreshing");
        refreshing.setAccessible(true);
        assertFalse(refreshing.getBoolean(gone.findViewById(R.id.rv_01)));
    }

    /**
     * ToFollowFans records a start intent on a throwaway caller, and that intent builds a new
     * result screen on each call.
     */
    private static SearchResultActivity list(String id, String from) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SearchResultActivity.ToFollowFans(caller, id, from);
        return Robolectric.buildActivity(SearchResultActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }
}
