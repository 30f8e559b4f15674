/*
 * Checks that reporting another member first refuses an empty reason with a toast, then sends once
 * a reason is typed and finishes with a success toast.
 */
package com.lc.model.activity.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.lc.model.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ReportTest extends UserScreenTest {

    @Test
    public void reportNeedsReasonThenSends() throws Exception {
        String other = member("13908080011");
        signIn("13908080012");
        // The reported member is created first, then a different user signs in, so buid names
        // someone other than the reporter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("buid", other);
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();

        click(a.findViewById(R.id.title_right_ll));
        assertEquals("举报内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.edt_01)).setText("虚假信息");
        click(a.findViewById(R.id.title_right_ll));
        waitUntil(a::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }
}
