// Stand-in for the com.zcx.helper image loader (not served): loads through Glide 3 (BaseApplication points Glide at the server setting).
package com.zcx.helper.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideLoader {

    private static final GlideLoader INSTANCE = new GlideLoader();

    public static GlideLoader getInstance() {
        return INSTANCE;
    }

    public void get(String url, ImageView iv) {
        Glide.with(iv.getContext()).load(url).into(iv);
    }
}
