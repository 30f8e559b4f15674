/*
 * Runs video upload from picker to server. A content provider registered under the "media"
 * authority serves one row pointing at a small cache file. Shadow metadata and extractor entries
 * give that file a duration and a video track. The picker passes the chosen path to the trimmer
 * for a result. The test then calls the trimmer's callbacks directly and presses finish, after
 * which both screens close and the server lists one video for the user.
 */
package com.lc.model.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.lc.model.R;
import com.lc.model.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

public class VideoUploadTest extends ServerTest {

    /**
     * Static so the provider, which Robolectric creates itself, can read the file the test assigns
     * before any query runs.
     */
    private static File video;

    /** The device's video list: one 15 s video. */
    public static class Videos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores every argument; each call returns a new cursor holding the same single row with
         * a duration of 15000 ms.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION});
            c.addRow(new Object[]{video.getPath(), 15000L});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void selectTrimAndUploadReachesTheServer() throws Exception {
        String uid = signIn("13800008101");
        video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // The same 4096-byte buffer is written to the file and later given to the extractor as the
        // track's samples.
        byte[] samples = new byte[4096];
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(samples);
        }
        Robolectric.setupContentProvider(Videos.class, "media");
        // DataSource.toDataSource gives a different key for a file URI and a bare-path URI, so the
        // 15000 ms duration is registered under both forms.
        for (Uri uri : new Uri[]{Uri.fromFile(video), Uri.parse(video.getPath())}) {
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()), MediaFormat.createVideoFormat("video/avc", 320, 240), samples);

        VideoSelectActivity select = Robolectric.buildActivity(VideoSelectActivity.class).setup().get();
        RecyclerView grid = select.findViewById(R.id.rv_01);
        // Idling lets the provider's rows reach the grid before its first child is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(0).performClick();
        select.findViewById(R.id.tv_01).performClick();
        // The picker starts the trimmer for a result, and the selected file's path travels as the
        // "path" extra.
        ShadowActivity.IntentForResult trim = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(video.getPath(), trim.intent.getStringExtra("path"));

        VideoTrimmerActivity trimmer = Robolectric.buildActivity(VideoTrimmerActivity.class, trim.intent).setup().get();
        // a trim whose compression fails closes the progress dialog
        trimmer.onStartTrim();
        // The finish callback names a file that was never written, so compressing it fails.
        trimmer.onFinishTrim(new File(video.getParent(), "gone.mp4").getPath());
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        trimmer.findViewById(R.id.finish_tv).performClick();
        // Finishing the trimmer with RESULT_OK also closes the picker; both flags must turn true.
        waitUntil(() -> trimmer.isFinishing() && select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(trimmer).getResultCode());
        assertEquals(1, post("member_video.php", "act", "list", "userId", uid).getJSONArray("data").length());
    }
}
