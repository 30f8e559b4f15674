/*
 * Shows the area list as one flat RecyclerView in which each group's name row is followed by its
 * cities. A letter side bar jumps to a group's name row. initData reads the list from the bundle
 * extra passed by the caller, or from the JSON cached in preferences if that fails, and fills
 * mBeanList and the side-bar marks. Tapping a city stores it as the user's area. With a from extra
 * present, the screen returns the id as result code 11, broadcasts it under the refresh action and
 * closes; without one, it saves the choice to the server and then opens AdvertActivity.
 */
package com.lc.model.activity.register;

import android.content.Intent;
import android.os.Bundle;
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

import com.alibaba.fastjson.JSON;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.bean.BaseBean;
import com.lc.model.bean.SlideBean;
import com.lc.model.conn.SaveUserAddressAsyPost;
import com.lc.model.conn.UserAreaListAsyPost;
import com.lc.model.view.SlideView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity implements SlideView.OnTouchLetterListener{


    @BindView(R.id.city_rv)
    RecyclerView mCityRv;
    @BindView(R.id.slide_view)
    SlideView mSlideView;
    @BindView(R.id.center_tv)
    TextView mCenterTv;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.title_back_ll)
    LinearLayout mTitleBackLl;
    @BindView(R.id.back_iv)
    ImageView backIv;
    /**
     * Shared by the adapter, onTouch and the click handlers; an index into this list is an adapter
     * position.
     */
    List<SlideBean> mBeanList = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Non-null only when the caller passed a from extra, which switches the screen into
     * pick-and-return mode.
     */
    private String from;
    private UserAreaListAsyPost. UserAreaListInfo info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mTextTitle.setText("选择城市");
        mSlideView.setPromptBox(mCenterTv);

    }

    @Override
    public void initData() {
        try {
            from=getIntent().getStringExtra("from");
            info=getIntent().getBundleExtra("bundle").getParcelable("data");
            // One mark per group, in list order, for the side bar.
            String[] marks = new String[info.getData().size()];
            // Example: groups A with cities x and y, and B with city z, give the rows A, x, y, B,
            // z and the marks A, B. A group with no cities adds a mark but no name row.
            for (int j = 0; j < info.getData().size(); j++) {
                for (int k = 0; k < info.getData().get(j).getList().size(); k++) {
                    if (k == 0) {
                        mBeanList.add(new SlideBean("" , info.getData().get(j).getName()));
                    }
                    mBeanList.add(new SlideBean(info.getData().get(j).getList().get(k).getId(),info.getData().get(j).getList().get(k).getClassname()));
                }
                marks[j] = info.getData().get(j).getName();
            }
            mSlideView.setMark(marks);
        }catch (Exception e){
            // fall back to the area list cached in preferences, without the rows added before the failure
            mBeanList.clear();
            try {
                parseData();
            }catch (Exception e1){
                // no usable cached list either: the list stays empty
                mBeanList.clear();
            }
        }


        mLinearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mCityRv.setLayoutManager(mLinearLayoutManager);
        mCityRv.setAdapter(new SlideRvadapter());
        mSlideView.setListener(this);


    }

    private void parseData() {
        // Builds the list the same way as initData, but from the area list JSON stored in
        // preferences.
        info= JSON.parseObject(BaseApplication.basePreferences.getAreaList(),UserAreaListAsyPost. UserAreaListInfo.class);
        String[] marks = new String[info.getData().size()];
        for (int j = 0; j < info.getData().size(); j++) {
            for (int k = 0; k < info.getData().get(j).getList().size(); k++) {
                if (k == 0) {
                    mBeanList.add(new SlideBean("" , info.getData().get(j).getName()));
                }
                mBeanList.add(new SlideBean(info.getData().get(j).getList().get(k).getId(),info.getData().get(j).getList().get(k).getClassname()));
            }
            marks[j] = info.getData().get(j).getName();
        }
        mSlideView.setMark(marks);

    }

    @Override
    public void bindEvent() {
        // Depends on from having already been read in initData.
        if (from!=null){
            mTitleBackLl.setVisibility(View.VISIBLE);
            backIv.setImageResource(R.mipmap.back_black);
        }else {
            mTitleBackLl.setVisibility(View.GONE);
        }
        mTitleBackLl.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_ll:
                finish();
                break;

        }
    }

    @Override
    public void onTouch(String letter) {
        // Scans every row and scrolls each match to the top with no offset. When several rows
        // match, the last one found sets the final position.
        for (int i = 0; i < mBeanList.size(); i++) {
            if (letter.equals(mBeanList.get(i).getLetter())) {
                mLinearLayoutManager.scrollToPositionWithOffset(i , 0);
            }
        }
    }

    private void moveToPosition(int n) {
        // Brings row n into view. Rows outside the visible range use smoothScrollToPosition. A
        // visible row is scrolled to the top by its child's top offset; for example, first visible
        // 10 and n 13 use child 3.
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mCityRv.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mCityRv.getChildAt(n - firstItem).getTop();
            mCityRv.scrollBy(0, top);
        } else {
            mCityRv.smoothScrollToPosition(n);
        }
    }

    private void smoothMoveToPosition(int n) {
        // Makes the same choice as moveToPosition, but moves a visible row with an animated
        // scroll.
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mCityRv.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mCityRv.getChildAt(n - firstItem).getTop();
            mCityRv.smoothScrollBy(0, top);
        } else {
            mCityRv.smoothScrollToPosition(n);
        }
    }

    public class SlideRvadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Each inflated item layout is passed through the screen-scale helper before the
            // holder wraps it.
            return new SlideHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_slde_city, viewGroup, false)));

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
            SlideHolder slideHolder = (SlideHolder) viewHolder;
            slideHolder.mTv01.setText(mBeanList.get(i).getLetter());
            // Highlights the row whose city id equals the stored user area. The empty-id check
            // keeps group name rows out of the match.
            if (!mBeanList.get(i).getCityId().isEmpty()&&mBeanList.get(i).getCityId().equals(BaseApplication.basePreferences.getUserArea())){
                slideHolder.mTv01.setBackgroundColor(getResources().getColor(R.color.color_f5));
            }else {
                slideHolder.mTv01.setBackgroundColor(getResources().getColor(R.color.white));

            }

                // The listener captures the position i it was bound with and reads mBeanList at
                // that position when tapped.
                slideHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // section headers have no city id and are not selectable
                        if (mBeanList.get(i).getCityId().isEmpty()){

                        }else {
                            if (from!=null){
                                // The chosen id goes back to the caller as result code 11, is
                                // stored locally, and is broadcast under the refresh action before
                                // the screen closes.
                                setResult(11,new Intent().putExtra("city_id",mBeanList.get(i).getCityId()));
                                BaseApplication.basePreferences.setUserArea(mBeanList.get(i).getCityId());
                                sendBroadcast(new Intent("refresh").putExtra("city_id",mBeanList.get(i).getCityId()));
                                finish();

                            }else {
                                // Stored locally before the server request starts.
                                BaseApplication.basePreferences.setUserArea(mBeanList.get(i).getCityId());

                                new SaveUserAddressAsyPost(new AsyCallBack<BaseBean>() {
                                    @Override
                                    public void onSuccess(String toast, int type, Object o, BaseBean baseBean) throws Exception {
                                        super.onSuccess(toast, type, o, baseBean);
                                        // AdvertActivity opens only after the server reply arrives
                                        // through onSuccess.
                                        startVerifyActivity(AdvertActivity.class);
                                    }
                                }).setUserId(BaseApplication.basePreferences.getUid()).setAddress_id(mBeanList.get(i).getCityId()).execute(false);

                            }


                        }

                    }
                });



        }

        @Override
        public int getItemCount() {
            // Counts group name rows and city rows together.
            return mBeanList.size();
        }


        public class SlideHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv01)
            TextView mTv01;
            @BindView(R.id.line_01)
            View line;
            @BindView(R.id.choose_iv)
            ImageView chooseIv;

            public SlideHolder(View view) {
                super(view);
                // ButterKnife fills the annotated fields through the matching SlideHolder binding
                // class.
                ButterKnife.bind(this,view);
            }
        }
    }

}
