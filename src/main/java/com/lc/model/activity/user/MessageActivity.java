/*
 * Shows the stored user's messages in a vertical list where each row opens its details on a tap
 * and can be deleted from a swipe menu. initView builds the inner adapter, and initData posts the
 * list request whose success callback stores the reply in mDataList and notifies that adapter. For
 * this to work, initView must have run before that reply arrives. Every adapter method reads the
 * shared mDataList, so the list shows no rows until a reply replaces it. Delete replies then
 * shrink mDataList in place and redraw.
 */
package com.lc.model.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.activity.business.MessageDetailsActivity;
import com.lc.model.bean.BaseBean;
import com.lc.model.conn.DelMessageAsyPost;
import com.lc.model.conn.MessageListAsyPost;
import com.lc.model.view.SwipeMenuView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 消息列表
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.rv_01)
    LRecyclerView rv01;

    /**
     * Wraps messageRvAdapter. The list view is given this wrapper, while data changes are notified
     * on the inner adapter.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    private MessageRvAdapter messageRvAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Null until the first successful list reply, replaced whole on each reply, and shrunk in
     * place when a delete succeeds.
     */
    private List<MessageListAsyPost.MessageListInfo.Data> mDataList;

    /**
     * No extras are put on the intent, because the user id is read from stored preferences later.
     */
    public static void toMessage(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText("我的消息");
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        messageRvAdapter = new MessageRvAdapter();
        lRecyclerViewAdapter = new LRecyclerViewAdapter(messageRvAdapter);
        rv01.setLayoutManager(linearLayoutManager);
        rv01.setAdapter(lRecyclerViewAdapter);
        // Pull-to-refresh is off, so the list is loaded only by initData.
        rv01.setPullRefreshEnabled(false);

    }

    @Override
    public void initData() {
        new MessageListAsyPost(new AsyCallBack<MessageListAsyPost.MessageListInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, MessageListAsyPost.MessageListInfo messageListInfo) throws Exception {
                super.onSuccess(toast, type, o, messageListInfo);
                // Replacing the reference and notifying the inner adapter redraws every row, and
                // getItemCount then returns the reply's size.
                mDataList = messageListInfo.getData();
                messageRvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // On failure the server's message is shown and any list already held stays in
                // place.
                Toast.makeText(MessageActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setUserId(BaseApplication.basePreferences.getUid()).execute(false);

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onWidgetClick(View v) {

    }


    @OnClick(R.id.back_ll)
    public void onViewClicked() {
        finish();
    }


    public class MessageRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            // The row is inflated without attaching it to the parent and passed through the screen
            // scale helper before the holder binds its views.
            return new MessageHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_message, parent, false)));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

            final MessageHolder messageHolder = (MessageHolder) holder;
            // The item is captured as final, so the click and delete callbacks act on this row's
            // item even after the holder is reused for another position.
            final MessageListAsyPost.MessageListInfo.Data data = mDataList.get(position);
            messageHolder.mTv01.setText(mDataList.get(position).getTitle());
            messageHolder.mTv02.setText(mDataList.get(position).getTime());
            messageHolder.mTv03.setText(mDataList.get(position).getContent());
            messageHolder.swipeContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageDetailsActivity.toMessageDetails(context, data.getId());
                    // Show the message as read shortly after opening its details
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            messageHolder.MessageStatusTv.setTextColor(getResources().getColor(R.color.black));
                            messageHolder.MessageStatusTv.setText("已读");
                        }
                    };
                    // The 500 ms delay lets the details screen open before the row changes. Only
                    // this holder's view changes, not data's status, so a later rebind shows the
                    // status from the list again.
                    handler.postDelayed(r, 500);
                }
            });
            // The swipe settings are applied again on every bind because holders are recycled.
            messageHolder.swipeMenuView.setIos(false).setLeftSwipe(true);
            // Rows whose status equals the read label are shown in black, and every other status
            // value is shown in the money-red colour.
            if (data.getStatus().equals("已读")) {
                messageHolder.MessageStatusTv.setText(data.getStatus());
                messageHolder.MessageStatusTv.setTextColor(getResources().getColor(R.color.black));
            } else {
                messageHolder.MessageStatusTv.setText(data.getStatus());
                messageHolder.MessageStatusTv.setTextColor(getResources().getColor(R.color.color_money_red));
            }
            messageHolder.delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the stored user id and this row's message id. On success the captured
                    // item is removed by object rather than by position, so the right entry goes
                    // even if rows have shifted since the bind. The whole list is then redrawn.
                    new DelMessageAsyPost(new AsyCallBack<BaseBean>() {
                        @Override
                        public void onSuccess(String toast, int type, BaseBean baseBean) throws Exception {
                            super.onSuccess(toast, type, baseBean);
                            mDataList.remove(data);
                            notifyDataSetChanged();
                            Toast.makeText(MessageActivity.this, toast, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            Toast.makeText(MessageActivity.this, toast, Toast.LENGTH_SHORT).show();
                        }
                    }).setUserId(BaseApplication.basePreferences.getUid())
                            .setMessageId(data.getId()).execute(true);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns zero rows while mDataList is still null, before the first reply arrives.
            return mDataList != null ? mDataList.size() : 0;
        }

        /**
         * Its fields are filled from the row layout by ButterKnife.bind in the constructor.
         */
        public class MessageHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_01)
            TextView mTv01;
            @BindView(R.id.tv_02)
            TextView mTv02;
            @BindView(R.id.tv_03)
            TextView mTv03;
            @BindView(R.id.message_status_tv)
            TextView MessageStatusTv;
            @BindView(R.id.swipe_view)
            SwipeMenuView swipeMenuView;
            @BindView(R.id.del_btn)
            Button delBtn;
            @BindView(R.id.swipe_content)
            LinearLayout swipeContent;


            public MessageHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
