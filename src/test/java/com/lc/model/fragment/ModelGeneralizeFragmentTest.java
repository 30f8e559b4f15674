/*
 * Tests the model tab's child lists against the server. The first test seeds eleven promoted
 * notices in city 42, sets their paid flag by reflection, and checks like, unlike, comment, and
 * the publish entry's redirect to authentication. It then covers area refresh broadcasts, paging
 * after an offline failure, and the receiver being dropped on detach and registered again on
 * attach. The second test checks paging retries and receiver counts for the latest and hot lists.
 * Helpers read the viewer's first notice and set the paid flags.
 */
package com.lc.model.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.home.MainActivity;
import com.lc.model.activity.user.ChooseProfessionActivity;
import com.lc.model.fragment.main.ModelFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import server.ApiServer;

public class ModelGeneralizeFragmentTest extends ListTest {

    @Test
    public void promotedNoticesLikeUnlikeCommentAndPublishEntry() throws Exception {
        String author = member("13900073001", "42", false);
        for (int i = 0; i < 10; i++) {
            post("notice.php", "act", "send", "userId", author, "type", "super", "content", "往期" + i, "imgstr", "iVBORw0KGgo=", "pay_type", "alipay", "city_id", "42,");
        }
        post("notice.php", "act", "send", "userId", author, "type", "super", "content", "夏季拍摄", "imgstr", "iVBORw0KGgo=",
                "pay_type", "alipay", "city_id", "42,");
        // Runs after all eleven sends, so every notice of the author gets the flag.
        paid(author);
        // member also sets the user area to 42, so the viewer sees the author's city.
        final String me = member("13900073002", "42", false);
        final MainActivity main = main(R.id.ll03);
        // The child fragment is created asynchronously; position -1 accepts it at any position.
        waitUntil(() -> child(tab(main, ModelFragment.class), ModelGeneralizeFragment.class, -1) != null);
        final ModelGeneralizeFragment notices = child(tab(main, ModelFragment.class), ModelGeneralizeFragment.class, -1);
        // rows subtracts the one header this list adds, plus the refresh header and footer. Ten
        // rows show one full page of the eleven notices, newest first.
        waitUntil(() -> rows(notices, 1) == 10 && first(notices, R.id.zan_iv) != null);
        assertEquals("夏季拍摄", ((TextView) first(notices, R.id.tv02)).getText().toString());

        first(notices, R.id.zan_iv).performClick();
        // The liker's name is "u" plus mobile.substring(7); for 13900073002 that gives "u3002".
        waitUntil(() -> first(notices, R.id.likes_views).getVisibility() == View.VISIBLE
                && ((TextView) first(notices, R.id.likes_views)).getText().toString().contains("u3002"));
        assertEquals("1", notice(me).getString("is_like"));
        first(notices, R.id.zan_iv).performClick();
        waitUntil(() -> notice(me).getString("is_like").equals("0"));

        first(notices, R.id.iv03).performClick();
        PopupWindow pop = shadowOf(main.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.edt_01)).setText("期待合作");
        pop.getContentView().findViewById(R.id.tv_01).performClick();
        waitUntil(() -> notice(me).getJSONArray("review").length() == 1);

        // The viewer only filled in a profile and never authenticated, so the publish entry toasts
        // and opens the profession chooser.
        notices.getView().findViewById(R.id.tv01).performClick();
        waitUntil(() -> "请认证后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ChooseProfessionActivity.class.getName(), started(main).getComponent().getClassName());

        BaseApplication.basePreferences.setUserArea("99");
        main.sendBroadcast(new Intent("refresh"));
        // Area 99 has no notices, so the list empties; switching back to 42 restores one page of
        // ten.
        waitUntil(() -> rows(notices, 1) == 0);
        BaseApplication.basePreferences.setUserArea("42");
        main.sendBroadcast(new Intent("refresh"));
        waitUntil(() -> rows(notices, 1) == 10);
        // A page that fails offline is asked for again; reaching 11 rows shows page 2 was retried
        // rather than skipped.
        failsOffline(() -> toEnd(notices));
        toEnd(notices);
        waitUntil(() -> rows(notices, 1) == 11);

        // A city change loads the chosen city once.
        final int[] loads = {0};
        // The counter lives in an array so the anonymous observer can increment it; each onChanged
        // counts as one load.
        lrv(notices).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        main.sendBroadcast(new Intent("refresh_model").putExtra("city_id", "99"));
        waitUntil(() -> rows(notices, 1) == 0);
        // Waits long enough for a duplicate load to show up; the count must still be one.
        runFor(500);
        assertEquals(1, loads[0]);
        assertEquals(0, rows(notices, 1));

        // A view torn down while the fragment lives lets go of its receiver; the new view registers one.
        tab(main, ModelFragment.class).getChildFragmentManager().beginTransaction().detach(notices).commitNow();
        // receivers counts registered receivers of the class, so zero means the detached view
        // released its receiver.
        assertEquals(0, receivers(ModelGeneralizeFragment.RefreshReceiver.class));
        // Sent while detached, this broadcast reaches no receiver of this fragment; after attach
        // the list still ends with city 42's ten rows.
        main.sendBroadcast(new Intent("refresh_model").putExtra("city_id", "42"));
        shadowOf(Looper.getMainLooper()).idle();
        tab(main, ModelFragment.class).getChildFragmentManager().beginTransaction().attach(notices).commitNow();
        assertEquals(1, receivers(ModelGeneralizeFragment.RefreshReceiver.class));
        waitUntil(() -> rows(notices, 1) == 10);
    }

    @Test
    public void latestAndHotAskAFailedPageAgainAndLetGoOfTheirReceivers() throws Exception {
        // With i from 10 to 20 this gives 13900076010 to 13900076020: eleven authenticated models
        // in city 41, one more than a page.
        for (int i = 10; i < 21; i++) {
            String uid = member("139000760" + i, "41", false);
            post("member.php", "act", "authenticate", "userId", uid, "check_type", "model", "intro", "hi");
        }
        final MainActivity main = main(R.id.ll03);
        final ModelFragment model = tab(main, ModelFragment.class);
        waitUntil(() -> child(model, ModelLatestFragment.class, -1) != null && child(model, ModelReuseFragment.class, 1) != null);
        final ModelLatestFragment latest = child(model, ModelLatestFragment.class, -1);
        final ModelReuseFragment hot = child(model, ModelReuseFragment.class, 1);
        waitUntil(() -> rows(latest, 1) > 0 && rows(hot, 1) > 0);

        failsOffline(() -> toEnd(latest));
        failsOffline(() -> toEnd(hot));
        toEnd(latest);
        toEnd(hot);
        // The hot list holds exactly the eleven seeded models; the latest list only has to pass
        // ten.
        waitUntil(() -> rows(latest, 1) > 10 && rows(hot, 1) == 11);

        assertEquals(1, receivers(ModelLatestFragment.RefreshReceiver.class));
        assertEquals(2, receivers(ModelReuseFragment.RefreshReceiver.class));
        model.getChildFragmentManager().beginTransaction().detach(latest).detach(hot).commitNow();
        assertEquals(0, receivers(ModelLatestFragment.RefreshReceiver.class));
        // The count drops from two to one, so one other registered ModelReuseFragment receiver is
        // left in place by this detach.
        assertEquals(1, receivers(ModelReuseFragment.RefreshReceiver.class));
        // "close" is broadcast while both lists are detached; after they are attached again both
        // reload rows.
        main.sendBroadcast(new Intent("close"));
        shadowOf(Looper.getMainLooper()).idle();
        model.getChildFragmentManager().beginTransaction().attach(latest).attach(hot).commitNow();
        assertEquals(1, receivers(ModelLatestFragment.RefreshReceiver.class));
        assertEquals(2, receivers(ModelReuseFragment.RefreshReceiver.class));
        waitUntil(() -> rows(latest, 1) > 0 && rows(hot, 1) > 0);
    }

    /**
     * Asks the server directly for the viewer's first notice on page 1 of city 42, including its
     * is_like flag and review array.
     */
    private static JSONObject notice(String viewer) throws Exception {
        return post("notice_index.php", "act", "model_notice", "userId", viewer, "city_id", "42", "page", "1")
                .getJSONObject("data").getJSONArray("notice_list").getJSONObject(0);
    }

    /** Marks the author's notices as paid, as the payment service would (its stand-in always answers unpaid). */
    private static void paid(String author) throws Exception {
        // Reaches the private store of the ApiServer instance held in server, then its private
        // notices list.
        Field store = ApiServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(server);
        Field notices = s.getClass().getDeclaredField("notices");
        notices.setAccessible(true);
        for (Object n : (List<?>) notices.get(s)) {
            Field uid = n.getClass().getDeclaredField("uid");
            Field paid = n.getClass().getDeclaredField("paid");
            uid.setAccessible(true);
            paid.setAccessible(true);
            // A notice's uid is an int field while author is a string uid, so it is converted
            // before comparing.
            if (String.valueOf(uid.getInt(n)).equals(author)) {
                paid.setBoolean(n, true);
            }
        }
    }
}
