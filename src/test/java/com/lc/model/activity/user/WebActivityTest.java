package com.lc.model.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.lc.model.R;
import com.lc.model.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WebActivityTest extends ServerTest {

    @Test
    public void showsTheAgreementFromThisServer() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.ToWeb(caller, "用户协议", "../m/app_article_show.php?id=77");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        // Worked case: the lc.server base + "/app/Api/" + "../m/app_article_show.php?id=77", with
        // the ".." kept in the loaded URL.
        assertEquals(System.getProperty("lc.server") + "/app/Api/../m/app_article_show.php?id=77",
                shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) activity.findViewById(R.id.web_view)).getSettings().getMixedContentMode());

        // clearProperty returns the old value, which the finally block puts back so later tests
        // still reach the server.
        String server = System.clearProperty("lc.server");
        try {
            WebActivity own = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            assertTrue(shadowOf((WebView) own.findViewById(R.id.web_view)).getLastLoadedUrl().startsWith("https://"));
        } finally {
            System.setProperty("lc.server", server);
        }
    }
}
