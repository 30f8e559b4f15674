/*
 * Offers a fixed list of countries and returns the tapped one under the "country" key. It reuses
 * the city picker's layout and its NameAdapter, so the row, result and finish behaviour match
 * SelectCityActivity, and back closes with no result.
 */
package com.lc.model.activity.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lc.model.R;
import com.lc.model.activity.BaseActivity;

import java.util.Arrays;

/**
 * Picks a country from a bundled list and returns its name as "country".
 */
public class SelectCountryActivity extends BaseActivity {

    /**
     * Array order is the row order on screen.
     */
    private static final String[] COUNTRIES = {"中国", "美国", "英国", "法国", "德国", "意大利", "日本", "韩国", "俄罗斯", "加拿大", "澳大利亚", "新加坡"};

    private TextView mTitleTv;
    private View mBackLl;
    private RecyclerView mRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
    }

    @Override
    public void findView() {
        mTitleTv = findViewById(R.id.title_tv);
        mBackLl = findViewById(R.id.back_ll);
        mRv = findViewById(R.id.rv);
    }

    @Override
    public void initView() {
        mTitleTv.setText("选择国家");
        mRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Works because activity_choose_city supplies the same title_tv, back_ll and rv ids that
        // findView looks up.
        mRv.setAdapter(new SelectCityActivity.NameAdapter(this, Arrays.asList(COUNTRIES), "country"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {
        mBackLl.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.back_ll) {
            finish();
        }
    }
}
