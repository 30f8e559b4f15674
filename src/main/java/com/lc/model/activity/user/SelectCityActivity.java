package com.lc.model.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.bean.ProvinceListBean;

import java.util.List;

/**
 * Lists the cities of one province ("province", "data") and returns the chosen one as "city".
 */
public class SelectCityActivity extends BaseActivity {

    private TextView mTitleTv;
    private View mBackLl;
    private RecyclerView mRv;
    private List<ProvinceListBean.CityBean> mCities;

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
        mTitleTv.setText(getIntent().getStringExtra("province"));
    }

    @Override
    public void initData() {
        mCities = getIntent().getParcelableArrayListExtra("data");
        mRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(new CityAdapter());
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

    private class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_area, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TextView btn01 = holder.itemView.findViewById(R.id.btn_01);
            btn01.setText(mCities.get(position).getClassname());
            btn01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setResult(RESULT_OK, new Intent().putExtra("city", mCities.get(position).getClassname()));
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCities.size();
        }
    }
}
