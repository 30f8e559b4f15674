package com.lc.model.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
        paid(author);
        final String me = member("13900073002", "42", false);
        final MainActivity main = main(R.id.ll03);
        waitUntil(() -> child(tab(main, ModelFragment.class), ModelGeneralizeFragment.class, -1) != null);
        final ModelGeneralizeFragment notices = child(tab(main, ModelFragment.class), ModelGeneralizeFragment.class, -1);
        waitUntil(() -> rows(notices, 1) == 10 && first(notices, R.id.zan_iv) != null);
        assertEquals("夏季拍摄", ((TextView) first(notices, R.id.tv02)).getText().toString());

        first(notices, R.id.zan_iv).performClick();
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

        notices.getView().findViewById(R.id.tv01).performClick();
        waitUntil(() -> "请认证后重试".equals(ShadowToast.getTextOfLatestToast()));
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ChooseProfessionActivity.class.getName(), next[0].getComponent().getClassName());

        BaseApplication.basePreferences.setUserArea("99");
        main.sendBroadcast(new Intent("refresh"));
        waitUntil(() -> rows(notices, 1) == 0);
        BaseApplication.basePreferences.setUserArea("42");
        main.sendBroadcast(new Intent("refresh"));
        waitUntil(() -> rows(notices, 1) == 10);
        lrv(notices).scrollToPosition(lrv(notices).getAdapter().getItemCount() - 1);
        waitUntil(() -> rows(notices, 1) == 11);
    }

    private static JSONObject notice(String viewer) throws Exception {
        return post("notice_index.php", "act", "model_notice", "userId", viewer, "city_id", "42", "page", "1")
                .getJSONObject("data").getJSONArray("notice_list").getJSONObject(0);
    }

    /** Marks the author's notices as paid, as the payment service would (its stand-in always answers unpaid). */
    private static void paid(String author) throws Exception {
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
            if (String.valueOf(uid.getInt(n)).equals(author)) {
                paid.setBoolean(n, true);
            }
        }
    }
}
