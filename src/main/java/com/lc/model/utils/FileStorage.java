/*
 * Creates uniquely named empty JPEG files in a "crop" folder under the app's external pictures
 * directory; the constructor creates that folder if it is missing.
 */
package com.lc.model.utils;

import android.os.Environment;

import com.lc.model.BaseApplication;

import java.io.File;
import java.io.IOException;

/**
 * 拍照、裁剪用的图片文件
 */
public class FileStorage {

    private final File cropDir;

    public FileStorage() {
        cropDir = new File(BaseApplication.INSTANCE.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "crop");
        cropDir.mkdirs();
    }

    public File createCropFile() {
        File file = new File(cropDir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            // createNewFile returns false when the name is taken, so a counter suffix is added and
            // the create is retried until a new file is made.
            for (int i = 1; !file.createNewFile(); i++) {
                file = new File(cropDir, "IMG_" + System.currentTimeMillis() + "_" + i + ".jpg");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
