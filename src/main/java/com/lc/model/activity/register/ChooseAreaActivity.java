/*
 * Lists the provinces read from a bundled area.json file. Tapping one opens SelectCityActivity
 * with that province's cities, and the chosen city is passed back to this screen's own caller.
 * initView parses the file into mBean before attaching the adapter, which reads mBean on every
 * count and bind call. A result travels from the row click, through startActivityForResult with
 * REQUEST_CITY, to onActivityResult. There it is returned with RESULT_OK and the screen closes.
 */
package com.lc.model.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.activity.user.SelectCityActivity;
import com.lc.model.bean.ProvinceListBean;
import com.lc.model.utils.Tools;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

public class ChooseAreaActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the city picker's reply.
     */
    private int REQUEST_CITY=20;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.iv_01)
    ImageView mIv01;
    @BindView(R.id.back_ll)
    LinearLayout mBackLl;
    @BindView(R.id.rv)
    RecyclerView mRv;

    private LinearLayoutManager mLinearLayoutManager;
    private SelectCityRvAdapter mCityRvAdapter;
    private ProvinceListBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mTitleTv.setText("选择省/市");
        // Parsed before the adapter is created, because getItemCount and onBindViewHolder read
        // mBean and would fail on null.
        String json = Tools.getJson(context, "area.json");
        mBean = JSON.parseObject(json, ProvinceListBean.class);
        mLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mCityRvAdapter = new SelectCityRvAdapter();
        mRv.setLayoutManager(mLinearLayoutManager);
        mRv.setAdapter(mCityRvAdapter);

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @OnClick(R.id.back_ll)
    public void onViewClicked() {
        finish();
    }

    public class SelectCityRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row view passes through the screen-scaling helper before the holder binds
            // btn_01.
            return new CityHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_area, parent, false)));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CityHolder cityHolder = (CityHolder) holder;
            // Row position maps directly to the province index in mBean, so row 0 shows the first
            // province in area.json.
            cityHolder.btn_01.setText(mBean.getProvince().get(position).getClassname());
            cityHolder.btn_01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the province name and its city list as a parcelable ArrayList.
                    // position comes from this bind, so a row rebound for another index gets a new
                    // listener.
                    Intent intent=new Intent(context, SelectCityActivity.class);
                    intent.putExtra("province",mBean.getProvince().get(position).getClassname());
                    intent.putParcelableArrayListExtra("data",(ArrayList) mBean.getProvince().get(position).getCity());
                    startActivityForResult(intent,REQUEST_CITY);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mBean.getProvince().size();
        }

        public class CityHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.btn_01)
            TextView btn_01;

            public CityHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to REQUEST_CITY is forwarded; a cancel leaves this list open. The
        // picked value arrives under "city" and is sent onward under "province", so callers must
        // read that key.
        if (requestCode==REQUEST_CITY&&resultCode==RESULT_OK){
            setResult(RESULT_OK,new Intent().putExtra("province",data.getStringExtra("city")));
            finish();
        }
    }
}
