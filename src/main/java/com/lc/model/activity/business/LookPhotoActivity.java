/*
 * Shows the pictures passed in the "pics" extra in a swipeable pager, starting at the "position"
 * extra, with a "current/total" label. Each picture is loaded through GlideLoader from the
 * server's Api base path plus its relative path. Tapping a picture goes through
 * BaseActivity.onClick to onWidgetClick, which closes the screen.
 */
package com.lc.model.activity.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.zcx.helper.glide.GlideLoader;

import java.util.ArrayList;

/**
 * Full-screen viewer of server pictures (relative paths), swiped page by page; a tap closes it.
 */
public class LookPhotoActivity extends BaseActivity {

    private ViewPager mVp;
    private TextView mTv01;
    private ArrayList<String> mPics;

    /**
     * Opens the viewer; pics are relative paths and position is the index of the first page to
     * show.
     */
    public static void toPhoto(Context context, ArrayList<String> pics, int position) {
        context.startActivity(new Intent(context, LookPhotoActivity.class).putStringArrayListExtra("pics", pics).putExtra("position", position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_photo);
    }

    @Override
    public void findView() {
        mVp = findViewById(R.id.vp);
        mTv01 = findViewById(R.id.tv_01);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mPics = getIntent().getStringArrayListExtra("pics");
        mVp.setAdapter(new PhotoAdapter());
        // Must come after setAdapter, because the pager needs an adapter before it can move to a
        // page.
        mVp.setCurrentItem(getIntent().getIntExtra("position", 0));
        // Needed because the page listener is only added later, in bindEvent; it reads the pager's
        // actual current page instead of the raw extra.
        showIndex(mVp.getCurrentItem());
    }

    @Override
    public void bindEvent() {
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {
        finish();
    }

    private void showIndex(int position) {
        // Turns the 0-based page into a 1-based label: page 0 of 3 pictures shows "1/3".
        mTv01.setText((position + 1) + "/" + mPics.size());
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPics.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a plain identity
            // check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Every page sends its taps to this activity, which finishes in onWidgetClick.
            imageView.setOnClickListener(LookPhotoActivity.this);
            GlideLoader.getInstance().get("http://server.example/app/Api/" + mPics.get(position), imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the ImageView added in instantiateItem, so it is removed
            // directly.
            container.removeView((View) object);
        }
    }
}
