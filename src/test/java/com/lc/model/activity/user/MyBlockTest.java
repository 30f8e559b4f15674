package com.lc.model.activity.user;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.lc.model.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyBlockTest extends UserScreenTest {

    @Test
    public void unblockRemovesRowAndTapOpensPage() throws Exception {
        String b = member("13909050002"), c = member("13909050003");
        String uid = signIn("13909050001");
        for (String other : new String[]{b, c}) {
            post("member.php", "act", "defriend_one", "userId", uid, "uid", other);
        }
        MyBlockActivity a = Robolectric.buildActivity(MyBlockActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_01);
        waitUntil(() -> rows(list).getItemCount() == 2);

        click(row(list, 1).findViewById(R.id.item_my_block_list_btn_block));
        waitUntil(() -> rows(list).getItemCount() == 1);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, post("member.php", "act", "defriend_list", "userId", uid, "page", "1").getJSONArray("data").length());

        click(row(list, 1));
        assertEquals(PersonalHomePageActivity.class.getName(), started(a).getComponent().getClassName());
    }
}
