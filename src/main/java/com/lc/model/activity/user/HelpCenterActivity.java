/*
 * Lists help topics from HelpListAsyPost in a vertical list; tapping a row opens WebActivity with
 * that topic's title and url. The list stays null until the request succeeds, and getItemCount
 * treats null as empty, so the list is blank before data arrives and after a failure, which shows
 * the server's text in a toast. The back row closes the screen through onWidgetClick.
 */
package com.lc.model.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.conn.HelpListAsyPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity {

    private TextView titleTv;
    private RecyclerView rv01;
    private HelpRvAdapter helpRvAdapter;
    /**
     * Replaced as a whole by each successful load, and null until the first one.
     */
    private List<HelpListAsyPost.HelpListInfo.DataBean> mDataList;

    public static void toHelp(Context context) {
        context.startActivity(new Intent(context, HelpCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
    }

    @Override
    public void findView() {
        titleTv = findViewById(R.id.title_tv);
        rv01 = findViewById(R.id.rv_01);
    }

    @Override
    public void initView() {
        titleTv.setText("帮助中心");
        helpRvAdapter = new HelpRvAdapter();
        rv01.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter is attached before initData starts the request, so the success callback can
        // notify it.
        rv01.setAdapter(helpRvAdapter);
    }

    @Override
    public void initData() {
        new HelpListAsyPost(new AsyCallBack<HelpListAsyPost.HelpListInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, HelpListAsyPost.HelpListInfo info) throws Exception {
                super.onSuccess(toast, type, o, info);
                // Takes the server list as it is, without copying it, then redraws.
                mDataList = info.getData();
                helpRvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(HelpCenterActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).execute(false);
    }

    @Override
    public void bindEvent() {
        findViewById(R.id.back_ll).setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.back_ll) {
            finish();
        }
    }

    public class HelpRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflated row passes through ScaleScreenHelperFactory's loadViewGroup before it
            // is wrapped in a holder.
            return new HelpHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_help, parent, false)));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only called when getItemCount is above zero, so mDataList is not null here.
            final HelpListAsyPost.HelpListInfo.DataBean data = mDataList.get(position);
            ((HelpHolder) holder).mTv01.setText(data.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title serves both as the row text and as the page title of the web
                    // screen.
                    WebActivity.ToWeb(context, data.getTitle(), data.getUrl());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero while no data has arrived, e.g. before the first success.
            return mDataList != null ? mDataList.size() : 0;
        }

        public class HelpHolder extends RecyclerView.ViewHolder {
            TextView mTv01;

            public HelpHolder(View itemView) {
                super(itemView);
                mTv01 = itemView.findViewById(R.id.tv_01);
            }
        }
    }
}
