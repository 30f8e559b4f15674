/*
 * Holds process-wide state. On start, the application publishes itself in INSTANCE, opens the
 * private "model" preferences file behind basePreferences, and replaces Glide's loader for
 * GlideUrl so every image address goes through AsyPost.rehost before it is fetched. It also keeps
 * the list of live activities: BaseActivity adds to it in onCreate and removes from it in
 * onDestroy, and finishAllActivity closes everything still listed. BasePreferences wraps that one
 * SharedPreferences file with typed getters and setters, each key read with a fixed default.
 */
package com.lc.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpUrlGlideUrlLoader;
import com.zcx.helper.http.AsyPost;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {

    /**
     * Assigned in onCreate, so static callers only see a value once the application object has
     * been created.
     */
    public static BaseApplication INSTANCE;

    /**
     * Set in onCreate together with INSTANCE, so it has the same lifetime.
     */
    public static BasePreferences basePreferences;

    /**
     * Activities in the order they were created; a duplicate add would list one activity twice,
     * and each removeActivity call drops only one entry.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so that code reached from the later steps can already use
        // INSTANCE.
        INSTANCE = this;
        basePreferences = new BasePreferences(getSharedPreferences("model", Context.MODE_PRIVATE));
        // Every picture that Glide fetches goes to the server the requests use (the lc.server setting).
        Glide.get(this).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                return new HttpUrlGlideUrlLoader() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(GlideUrl url, int width, int height) {
                        // Builds a new GlideUrl from the rehosted string, then lets the stock HTTP
                        // fetcher load it at the requested width and height.
                        return super.getResourceFetcher(new GlideUrl(AsyPost.rehost(url.toStringUrl())), width, height);
                    }
                };
            }

            // The factory holds no resources, so there is nothing to release.
            @Override
            public void teardown() {
            }
        });
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy, so the loop is not disturbed if the list changes while activities are
        // finishing.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared at once because each activity's onDestroy, which calls removeActivity, runs only
        // later; those later calls then find nothing to remove.
        activities.clear();
    }

    /**
     * 本地保存的用户信息
     */
    public static class BasePreferences {

        private final SharedPreferences sp;

        /**
         * Package-private, so only BaseApplication creates the wrapper, around the "model" file.
         */
        BasePreferences(SharedPreferences sp) {
            this.sp = sp;
        }

        private String get(String key, String def) {
            return sp.getString(key, def);
        }

        private void put(String key, String value) {
            // apply() updates the in-memory copy at once and writes to disk in the background, so
            // a get right after a put already returns the new value.
            sp.edit().putString(key, value).apply();
        }

        /**
         * Returns "" when no uid has been stored.
         */
        public String getUid() { return get("uid", ""); }

        public void setUid(String uid) { put("uid", uid); }

        public String getUserName() { return get("user_name", ""); }

        public void setUserName(String name) { put("user_name", name); }

        public String getUserArea() { return get("user_area", ""); }

        public void setUserArea(String area) { put("user_area", area); }

        public String getSelectArea() { return get("select_area", ""); }

        public void setSelectArea(String area) { put("select_area", area); }

        public String getUserCity() { return get("user_city", ""); }

        public void setUserCity(String city) { put("user_city", city); }

        public void setUserType(String type) { put("user_type", type); }

        public String getAreaList() { return get("area_list", ""); }

        public void setAreaList(String list) { put("area_list", list); }

        public String getImgPath() { return get("img_path", ""); }

        public void setImgPath(String path) { put("img_path", path); }

        /**
         * Prices are kept as text, and the default is the string "0".
         */
        public String getCircularPrice() { return get("circular_price", "0"); }

        public void setCircularPrice(String price) { put("circular_price", price); }

        public String getSellCircularPrice() { return get("sell_circular_price", "0"); }

        public void setSellCircularPrice(String price) { put("sell_circular_price", price); }

        /**
         * Ints and booleans go through their own typed SharedPreferences calls; reading a key that
         * was stored with another type throws ClassCastException.
         */
        public int getImgCode() { return sp.getInt("img_code", 0); }

        public void setImgCode(int code) { sp.edit().putInt("img_code", code).apply(); }

        public int getVideoCode() { return sp.getInt("video_code", 0); }

        public boolean getSaveInfo() { return sp.getBoolean("save_info", false); }

        public void setSaveInfo(boolean save) { sp.edit().putBoolean("save_info", save).apply(); }

        public boolean getCoverShow() { return sp.getBoolean("cover_show", false); }

        public void setCoverShow(boolean show) { sp.edit().putBoolean("cover_show", show).apply(); }

        public boolean getChaoShow() { return sp.getBoolean("chao_show", false); }

        public void setChaoShow(boolean show) { sp.edit().putBoolean("chao_show", show).apply(); }

        public boolean getRecommendShow() { return sp.getBoolean("recommend_show", false); }

        public void setRecommendShow(boolean show) { sp.edit().putBoolean("recommend_show", show).apply(); }
    }
}
