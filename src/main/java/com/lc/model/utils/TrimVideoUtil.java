/*
 * Lists the device's videos from MediaStore, newest first, and cuts a time range out of a video
 * file without re-encoding. trim calls onStartTrim on the caller's thread and runs cut on a new
 * thread. It then posts either onFinishTrim with the output path or the onError runnable to the
 * main looper. cut copies the audio and video samples between a seek point and the end time from a
 * MediaExtractor into an MP4 MediaMuxer, shifting timestamps so the output starts at zero.
 */
package com.lc.model.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import com.lc.model.bean.VideoInfo;
import com.lc.model.inter.TrimVideoListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地视频列表和视频裁剪
 */
public class TrimVideoUtil {

    /**
     * Main-looper handler that delivers trim results on the UI thread, whatever thread cut ran on.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static List<VideoInfo> getAllVideoFiles(Context context) {
        List<VideoInfo> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        // Only the path and duration columns are read. DATE_ADDED DESC puts the newest first, and
        // a null cursor yields an empty list.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VideoInfo info = new VideoInfo();
                info.setVideoPath(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)));
                // MediaStore stores DURATION in milliseconds.
                info.setDuration(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)));
                videos.add(info);
            }
            cursor.close();
        }
        return videos;
    }

    /**
     * Cuts startMs..endMs of inputFile into outputFile off the main thread; the result comes back on the main thread.
     */
    public static void trim(final String inputFile, final String outputFile, final long startMs, final long endMs,
                            final TrimVideoListener callback, final Runnable onError) {
        // Called before the worker thread starts, so the caller always sees the start before any
        // result.
        callback.onStartTrim();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                try {
                    // Milliseconds become microseconds, the unit MediaExtractor and MediaMuxer
                    // use; e.g. 2500 ms becomes 2,500,000.
                    cut(inputFile, outputFile, startMs * 1000, endMs * 1000);
                    done = true;
                } catch (Exception e) {
                    Log.e("TrimVideoUtil", "trim failed", e);
                }
                // Any exception from cut counts as failure. The flag is copied into a final local
                // so the posted Runnable can read it.
                final boolean success = done;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onFinishTrim(outputFile);
                        } else {
                            onError.run();
                        }
                    }
                });
            }
        }).start();
    }

    private static void cut(String inputFile, String outputFile, long startUs, long endUs) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(inputFile);
            muxer = new MediaMuxer(outputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Maps each input track index to its muxer track. Tracks that are neither audio nor
            // video stay unselected, so the extractor never returns their samples.
            int[] indexMap = new int[extractor.getTrackCount()];
            // Starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE that any kept track
            // declares, so one sample always fits.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    // MediaMuxer accepts addTrack only before start, so every track is added in
                    // this loop first.
                    indexMap[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                    if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                        // Copies the rotation as an orientation hint so rotated recordings keep
                        // their display orientation; this too must happen before start.
                        muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                    }
                }
            }
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Seeking to the previous sync sample can start the cut before startUs, so the first
            // written sample is a keyframe that decoders can begin from.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // Time of the first written sample; -1 means none has been written yet.
            long firstUs = -1;
            muxer.start();
            while (true) {
                buffer.clear();
                info.offset = 0;
                // A negative size means end of stream. Reading stops there or at the first sample
                // after endUs, so a sample exactly at endUs is still written.
                info.size = extractor.readSampleData(buffer, 0);
                long sampleUs = extractor.getSampleTime();
                if (info.size < 0 || sampleUs > endUs) {
                    break;
                }
                if (firstUs < 0) {
                    firstUs = sampleUs;
                }
                // Shifts timestamps so the output starts at 0; e.g. if the seek lands at 1,800,000
                // µs, a sample at 2,300,000 is written at 500,000. max keeps an earlier
                // interleaved sample from going negative.
                info.presentationTimeUs = Math.max(0, sampleUs - firstUs);
                info.flags = extractor.getSampleFlags();
                // Looks up the muxer track for the input track this sample came from.
                muxer.writeSampleData(indexMap[extractor.getSampleTrackIndex()], buffer, info);
                // advance returns false when no samples remain.
                if (!extractor.advance()) {
                    break;
                }
            }
            // Finalises the MP4. If an exception is thrown earlier this is skipped, but the
            // finally block still releases both objects.
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }
}
