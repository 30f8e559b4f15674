/*
 * Shows the current user's blocked list in a pull-to-refresh, paged RecyclerView and lets the user
 * unblock an entry or open that user's page. initData wires the refresh and load-more callbacks to
 * getData. getData requests one page for the uid, replaces or extends mDataBeans and records
 * whether a next page exists; onEnd then stops the refresh spinner and sets the footer. The inner
 * adapter reads mDataBeans directly, and its row button calls defriendOne, which removes the entry
 * after the server confirms. onResume forces a refresh each time the screen returns, so the list
 * restarts from page 1.
 */
package com.lc.model.activity.user;

import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.conn.CheckUserMemberAsyPost;
import com.lc.model.conn.DefriendOneAsyPost;
import com.lc.model.conn.MyBlockAsyPost;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的屏蔽
 */
public class MyBlockActivity extends BaseActivity {
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rv_01)
    LRecyclerView rv01;
    @BindView(R.id.iv_01)
    ImageView iv01;

    /**
     * Shared by the activity and the inner adapter. The adapter reads it by position, so every
     * change to it is followed by notifyDataSetChanged.
     */
    private List<MyBlockAsyPost.MyBlockInfo.DataBean> mDataBeans = new ArrayList<>();
    /**
     * The last page requested; it is 1-based and reset to 1 on each refresh.
     */
    private int page = 1;
    /**
     * Set from the last successful response's is_next flag and read in onEnd to choose the footer
     * state; a failed request leaves it at its previous value.
     */
    private boolean canLoadMore = false;
    private LinearLayoutManager mLayoutManager;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private MyBlockRvAdapter myBlockRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findView binds, because the activity binding
        // searches the window's decor view.
        setContentView(R.layout.activity_my_block);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText("我的屏蔽");
    }

    @Override
    public void initData() {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv01.setLayoutManager(mLayoutManager);
        myBlockRvAdapter = new MyBlockRvAdapter();
        // LRecyclerViewAdapter wraps the plain adapter so the LRecyclerView can add its refresh
        // header and load-more footer around the rows.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(myBlockRvAdapter);
        rv01.setAdapter(mLRecyclerViewAdapter);
        rv01.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(false);
            }
        });
        rv01.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(true);
            }
        });
        // Starts the first load through the refresh path, which ends in getData(false).
        rv01.forceToRefresh();
    }

    /**
     * Example: after a refresh, page is 1, and two load-mores then request pages 2 and 3. If page
     * 3 fails, page drops back to 2, so the next load-more asks for 3 again.
     */
    private void getData(final boolean isLoadMore) {
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        // The page number is sent as a string along with the stored uid; the captured isLoadMore
        // decides whether the results replace or extend the list.
        new MyBlockAsyPost(page + "", BaseApplication.basePreferences.getUid(), new AsyCallBack<MyBlockAsyPost.MyBlockInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object attach, MyBlockAsyPost.MyBlockInfo info) throws Exception {
                super.onSuccess(toast, type, attach, info);
                // A refresh clears the list before adding, so rows from earlier pages disappear; a
                // load-more appends after the rows already shown.
                if (isLoadMore) {
                    mDataBeans.addAll(info.getData());
                } else {
                    mDataBeans.clear();
                    mDataBeans.addAll(info.getData());
                }
                myBlockRvAdapter.notifyDataSetChanged();
                // Any is_next value other than "1" ends paging.
                if (info.getIs_next().equals("1")) {
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
                // A failed load-more asks for the same page again next time.
                if (isLoadMore) {
                    page--;
                }
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                // Only the refresh path calls refreshComplete, which closes the header after a
                // pull or a forced refresh.
                if (!isLoadMore) {
                    rv01.refreshComplete(1);
                }
                // The footer follows canLoadMore, so after a failed request it keeps the state set
                // by the last successful page.
                if (canLoadMore) {
                    rv01.setNoMore(false);
                } else {
                    rv01.setNoMore(true);
                }
            }
        }).execute(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the activity comes to the foreground, dropping any later
        // pages already loaded.
        rv01.forceToRefresh();
    }

    /**
     * Bound to back_ll by the activity's view binding; it closes the screen.
     */
    @OnClick(R.id.back_ll)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onWidgetClick(View v) {

    }

    /**
     * 取消屏蔽
     *
     * @param userId     用户ID
     * @param defriendId 对方ID
     */
    public void defriendOne(String userId, String defriendId, final int position) {
        // Captures the entry now, and the callback later removes that object rather than the
        // index. position must be within mDataBeans, or get throws IndexOutOfBoundsException.
        final MyBlockAsyPost.MyBlockInfo.DataBean bean = mDataBeans.get(position);
        new DefriendOneAsyPost(userId, defriendId, new AsyCallBack<DefriendOneAsyPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, DefriendOneAsyPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // Only a response whose type is "2" removes the row and shows the success toast;
                // any other type leaves the list unchanged and shows no message.
                if (info.type.equals("2")) {
                    mDataBeans.remove(bean);
                    myBlockRvAdapter.notifyDataSetChanged();
                    UtilToast.show("取消成功");
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).execute();
    }

    /**
     * Holds no list of its own: it reads the enclosing activity's mDataBeans, so it shows changes
     * only after notifyDataSetChanged.
     */
    public class MyBlockRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflates the row without attaching it to the parent, then passes it through the
            // screen-scaling helper before the holder binds its views.
            return new MyBlockHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_my_block_list, viewGroup, false)));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
            MyBlockHolder myBlockHolder = (MyBlockHolder) viewHolder;
            // Each bind re-reads the entry at position for the text, the avatar and both click
            // handlers. The entry's avatar path is appended to a fixed server prefix before Glide
            // loads it.
            myBlockHolder.txtName.setText(mDataBeans.get(position).getUsername());
            myBlockHolder.txtId.setText("ID:" + mDataBeans.get(position).getIdno());
            myBlockHolder.txtContent.setText(mDataBeans.get(position).getIntro());
            GlideLoader.getInstance().get("http://api.example/app/Api/" + mDataBeans.get(position).getAvatar(), myBlockHolder.imgPic);
            myBlockHolder.btnBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unblocks the row's user for the current uid; the position passed lets
                    // defriendOne capture the matching entry.
                    defriendOne(BaseApplication.basePreferences.getUid(), mDataBeans.get(position).getId(), position);
                }
            });
            myBlockHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Asks the server for the row user's member type before navigating. A type of
                    // "-1" does nothing, "0" or "3" opens the personal home page, and any other
                    // type opens IndexActivity with that type; for example, "1" goes to
                    // IndexActivity.
                    new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                        @Override
                        public void onSuccess(String toast, int type, Object attach, CheckUserMemberAsyPost.CheckMemberInfo info) throws Exception {
                            super.onSuccess(toast, type, attach, info);
                            if (!info.getPeople_type().equals("-1")) {
                                if (info.getPeople_type().equals("0") || info.getPeople_type().equals("3")) {
                                    PersonalHomePageActivity.toPersonalHomePage(context, mDataBeans.get(position).getId());
                                } else {
                                    IndexActivity.toIndex(context, mDataBeans.get(position).getId(), info.getPeople_type());
                                }
                            }
                        }

                        // Failures go only to the base callback; no toast or navigation happens
                        // here.
                        @Override
                        public void onFail(String toast, int type, Object attach) throws Exception {
                            super.onFail(toast, type, attach);
                        }
                    }).setUserId(mDataBeans.get(position).getId()).execute(true);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list, although the field is initialised at its declaration.
            return mDataBeans != null ? mDataBeans.size() : 0;
        }

        public class MyBlockHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_my_block_list_img_pic)
            ImageView imgPic;
            @BindView(R.id.item_my_block_list_txt_name)
            TextView txtName;
            @BindView(R.id.item_my_block_list_txt_id)
            TextView txtId;
            @BindView(R.id.item_my_block_list_txt_content)
            TextView txtContent;
            @BindView(R.id.item_my_block_list_btn_block)
            Button btnBlock;

            public MyBlockHolder(View itemView) {
                super(itemView);
                // Binds the five fields through the holder's own view binding, using the item root
                // as the lookup source.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
