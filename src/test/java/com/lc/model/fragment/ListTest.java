package com.lc.model.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.ServerTest;
import com.lc.model.activity.home.MainActivity;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** Users on the server stand-in and the main screen's lists, for the tests of the five tabs. */
public abstract class ListTest extends ServerTest {

    /** Signs in a user who has completed the profile in the city (people_type "0"), with a cover video if asked. */
    protected static String member(String mobile, String city, boolean video) throws Exception {
        String uid = signIn(mobile);
        post("member.php", "act", "perfect_info", "userId", uid, "username", "u" + mobile.substring(7), "sex", "2",
                "intro", "intro " + mobile, "address_id", city);
        if (video) {
            post("member_video.php", "act", "update", "userId", uid, "video_url", "upload/seed/login.mp4");
        }
        BaseApplication.basePreferences.setUserArea(city);
        return uid;
    }

    /** The main screen with the tab of the given bar item shown. */
    protected static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        return main;
    }

    protected static <T extends Fragment> T tab(MainActivity main, Class<T> cls) {
        return cls.cast(main.getSupportFragmentManager().findFragmentByTag(cls.getName()));
    }

    protected static <T extends Fragment> T child(Fragment parent, Class<T> cls, int pos) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f) && (pos < 0 || f.getArguments().getInt("pos") == pos)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    protected static LRecyclerView lrv(Fragment fragment) {
        return fragment.getView().findViewById(R.id.lrv);
    }

    /** The number of rows of the app's adapter: the list less its refresh header, the added headers and the footer. */
    protected static int rows(Fragment fragment, int headers) {
        return lrv(fragment).getAdapter().getItemCount() - 2 - headers;
    }

    /** The view with the id in the first shown row of the list. */
    protected static View first(Fragment fragment, int id) {
        LRecyclerView lrv = lrv(fragment);
        for (int i = 0; i < lrv.getChildCount(); i++) {
            View v = lrv.getChildAt(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Scrolls the list to its top and then to its end, which asks for the next page. */
    protected static void toEnd(Fragment fragment) {
        lrv(fragment).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        lrv(fragment).scrollToPosition(lrv(fragment).getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the list's load-more footer: "正在加载...", "没有更多了" or "". */
    protected static String footer(Fragment fragment) throws Exception {
        Field footer = LRecyclerView.class.getDeclaredField("loadMoreFooter");
        footer.setAccessible(true);
        return ((TextView) footer.get(lrv(fragment))).getText().toString();
    }
}
