package com.lc.model.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lc.model.R;
import com.lc.model.activity.home.MainActivity;
import com.lc.model.activity.user.ChooseStyleActivity;
import com.lc.model.fragment.main.VModelFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VModelLatestFragmentTest extends ListTest {

    @Test
    public void newestPagesRefreshFromPageOneAndFollowTheCity() throws Exception {
        for (int i = 10; i < 21; i++) {
            member("139000720" + i, "63", true);
        }
        member("13900072099", "63", false);
        final MainActivity main = main(R.id.ll02);
        VModelFragment vModel = tab(main, VModelFragment.class);
        waitUntil(() -> child(vModel, VModelLatestFragment.class, 2) != null);
        final VModelLatestFragment newest = child(vModel, VModelLatestFragment.class, 2);
        waitUntil(() -> rows(newest, 1) == 10);
        vModel.getView().findViewById(R.id.search_ll).performClick();
        assertEquals(ChooseStyleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        online(false);
        toEnd(newest);
        waitUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        online(true);
        toEnd(newest);
        waitUntil(() -> rows(newest, 1) > 10 && footer(newest).equals("没有更多了"));
        lrv(newest).forceToRefresh();
        waitUntil(() -> rows(newest, 1) == 10);

        main.sendBroadcast(new Intent("refresh_v_model").putExtra("city_id", "99"));
        waitUntil(() -> rows(newest, 1) == 0);
        main.sendBroadcast(new Intent("refresh_v_model").putExtra("city_id", "63"));
        waitUntil(() -> rows(newest, 1) == 10);
        lrv(newest).scrollToPosition(lrv(newest).getAdapter().getItemCount() - 1);
        waitUntil(() -> rows(newest, 1) > 10);

        // The HOT tab asks a failed page again.
        final VModelReuseFragment hot = child(vModel, VModelReuseFragment.class, 1);
        waitUntil(() -> rows(hot, 1) == 10);
        ShadowToast.reset();
        online(false);
        toEnd(hot);
        waitUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        online(true);
        toEnd(hot);
        waitUntil(() -> rows(hot, 1) == 11);

        // A view torn down while the fragment lives lets go of its receiver; the new view registers one.
        assertEquals(2, receivers(VModelLatestFragment.RefreshReceiver.class));
        assertEquals(2, receivers(VModelReuseFragment.BackReceiver.class));
        vModel.getChildFragmentManager().beginTransaction().detach(newest).detach(hot).commitNow();
        assertEquals(1, receivers(VModelLatestFragment.RefreshReceiver.class));
        assertEquals(1, receivers(VModelReuseFragment.BackReceiver.class));
        main.sendBroadcast(new Intent("refresh_v_model").putExtra("city_id", "63"));
        vModel.getChildFragmentManager().beginTransaction().attach(newest).attach(hot).commitNow();
        assertEquals(2, receivers(VModelLatestFragment.RefreshReceiver.class));
        assertEquals(2, receivers(VModelReuseFragment.BackReceiver.class));
        waitUntil(() -> rows(newest, 1) > 0 && rows(hot, 1) > 0);
    }
}
