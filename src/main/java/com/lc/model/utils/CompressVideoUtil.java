package com.lc.model.utils;

import android.content.Context;

import com.lc.model.inter.CompressVideoListener;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 视频压缩 — a plain stand-in: re-encoding is a codec that no served package gives here, so the trimmed video
 * is handed on unchanged as the output file.
 */
public class CompressVideoUtil {

    public static void compress(Context context, final String inPath, final String outPath, final CompressVideoListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new FileInputStream(inPath); OutputStream out = new FileOutputStream(outPath)) {
                    byte[] buf = new byte[64 * 1024];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                } catch (IOException e) {
                    listener.onFailure(e.getMessage());
                    return;
                }
                listener.onSuccess(outPath);
                listener.onFinish();
            }
        }).start();
    }
}
