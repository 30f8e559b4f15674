/*
 * Shows a filter screen with four grids (profession, gender, and two style lists fetched from the
 * server) and turns the confirmed picks into a search, or looks up one user by a typed id.
 * initView builds the grids and their backing lists, then requests both style lists. Picking a
 * profession re-requests those two lists for the matching people type. The backing lists are
 * shared by the adapters, the tap callbacks and the network callbacks, and are refilled in place.
 * The id search chains a user lookup with a membership check to choose the target screen.
 */
package com.lc.model.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.lc.model.adapter.recyclerview.ChooseStyleRvAdapter;
import com.lc.model.bean.ChooseStyleBean;
import com.lc.model.bean.StyleBean;
import com.lc.model.conn.CheckUserMemberAsyPost;
import com.lc.model.conn.SearchByIdAsyPost;
import com.lc.model.conn.StyleListAsyPost;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择风格
 */
public class ChooseStyleActivity extends BaseActivity {

    /**
     * Views injected by ButterKnife.bind in findView; they stay null until that call, so any code
     * touching them has to run after it.
     */
    @BindView(R.id.title_left_iv)
    ImageView titleLeftIv;
    @BindView(R.id.title_left_ll)
    LinearLayout titleLeftLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_right_ll)
    LinearLayout titleRightLl;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.id_edt)
    EditText idEdt;
    @BindView(R.id.tv_01)
    TextView tv_01;
    @BindView(R.id.rv_01)
    RecyclerView rv01;
    @BindView(R.id.tv_02)
    TextView tv_02;
    @BindView(R.id.rv_02)
    RecyclerView rv02;
    @BindView(R.id.rv_03)
    RecyclerView rv03;
    @BindView(R.id.rv_04)
    RecyclerView rv04;
    @BindView(R.id.sv_01)
    ScrollView sv01;
    /**
     * One adapter per grid: 1 profession, 2 gender, 3 the attr_type "1" style list, 4 the
     * attr_type "2" style list; rvAdapter3 and rvAdapter4 are notified by the request callbacks
     * after their lists are refilled.
     */
    private ChooseStyleRvAdapter rvAdapter1;
    private ChooseStyleRvAdapter rvAdapter2;
    private ChooseStyleRvAdapter rvAdapter3;
    private ChooseStyleRvAdapter rvAdapter4;
    /**
     * layoutManager1 is created in initView rather than in initPartOne, so initView has to build
     * it before calling initPartOne, which installs it on rv01.
     */
    private GridLayoutManager layoutManager1;
    private GridLayoutManager layoutManager2;
    private GridLayoutManager layoutManager3;
    private GridLayoutManager layoutManager4;
    /**
     * Backing data for the four grids; each list object is given to its adapter once and
     * afterwards only cleared and refilled, never reassigned, since the refill code only calls
     * notifyDataSetChanged on the adapter.
     */
    private List<ChooseStyleBean> list1 = new ArrayList<>();
    private List<ChooseStyleBean> list2 = new ArrayList<>();
    private List<ChooseStyleBean> list3 = new ArrayList<>();
    private List<ChooseStyleBean> list4 = new ArrayList<>();
    /**
     * Selected beans per grid, rebuilt from scratch on every confirm tap; chooseList3 and
     * chooseList4 are also emptied when a profession change reloads the style lists.
     */
    private List<ChooseStyleBean> chooseList1 = new ArrayList<>();
    private List<ChooseStyleBean> chooseList2 = new ArrayList<>();
    private List<ChooseStyleBean> chooseList3 = new ArrayList<>();
    private List<ChooseStyleBean> chooseList4 = new ArrayList<>();//选择的数据集合

    /**
     * Starts the screen with a bare intent; nothing is read from extras, so all starting state
     * comes from initView and the server.
     */
    public static void toChooseStyle(Context context){
        Intent intent = new Intent(context, ChooseStyleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind in findView looks the annotated ids up in this content view, so binding
        // only works once the layout has been set here.
        setContentView(R.layout.activity_choose_style);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleLeftIv.setImageResource(R.mipmap.back);
        titleRightTv.setText("确定");
        mTitleTv.setText("选择风格");
        // Three columns with vertical scrolling turned off, so the profession grid does not scroll
        // on its own.
        layoutManager1 = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;// 禁止滑动
            }
        };

        // The four parts are built before the requests below because those callbacks write into
        // list3 and list4 and notify rvAdapter3 and rvAdapter4, which only exist after
        // initpartThree and initPartFour have run; an exception is printed and the parts after it
        // are skipped.
        try {
            initPartOne();
            initPartTwo();
            initpartThree();
            initPartFour();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 失败时重试一次
        new StyleListAsyPost(new AsyCallBack<StyleListAsyPost.StyleListInfo>() {
            @Override
            public void onSuccess(String toast, int what, Object o, StyleListAsyPost.StyleListInfo info) throws Exception {
                super.onSuccess(toast, what, o, info);
                // The list is rebuilt from zero: a 不限 entry with id "0" at index 0, then one
                // unselected bean per StyleBean carrying its id and classname.
                list3.clear();
                ChooseStyleBean sb=new ChooseStyleBean();
                sb.setName("不限");
                sb.setId("0");
                sb.setSelected(false);
                list3.add(sb);
                for (StyleBean modelStyle : info.getData()) {
                    ChooseStyleBean bean = new ChooseStyleBean();
                    bean.setSelected(false);
                    bean.setId(modelStyle.getId());
                    bean.setName(modelStyle.getClassname());
                    list3.add(bean);

                }
                // Index 0 is the 不限 entry added above, so a fresh list starts with only 不限
                // selected, and a confirm tap sends "0" for this group unless the user picks
                // otherwise.
                if (list3.size()>0){
                    list3.get(0).setSelected(true);
                }

                rvAdapter3.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error, int what) throws Exception {
                super.onFail(error, what);
                // The retry sends the same request with identical parameters and does the same
                // refill; if it fails too, list3 keeps what it held before, which is empty on
                // first load.
                new StyleListAsyPost(new AsyCallBack<StyleListAsyPost.StyleListInfo>() {
                    @Override
                    public void onSuccess(String toast, int what, Object o, StyleListAsyPost.StyleListInfo info) throws Exception {
                        super.onSuccess(toast, what, o, info);
                        list3.clear();
                        ChooseStyleBean sb=new ChooseStyleBean();
                        sb.setName("不限");
                        sb.setId("0");
                        sb.setSelected(false);
                        list3.add(sb);
                        for (StyleBean modelStyle : info.getData()) {
                            ChooseStyleBean bean = new ChooseStyleBean();
                            bean.setSelected(false);
                            bean.setId(modelStyle.getId());
                            bean.setName(modelStyle.getClassname());
                            list3.add(bean);

                        }
                        if (list3.size()>0){
                            list3.get(0).setSelected(true);
                        }

                        rvAdapter3.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String error, int what) throws Exception {
                        super.onFail(error, what);

                    }
                }).setAttr_type("1").setPeople_type("1").execute(false);
            }
        }).setAttr_type("1").setPeople_type("1").execute(false);
        // Same flow as the request above but with attr_type "2", filling list4 for the fourth
        // grid, with one identical retry on failure.
        new StyleListAsyPost(new AsyCallBack<StyleListAsyPost.StyleListInfo>() {
            @Override
            public void onSuccess(String toast, int what, Object o, StyleListAsyPost.StyleListInfo info) throws Exception {
                super.onSuccess(toast, what, o, info);
                list4.clear();
                ChooseStyleBean sb=new ChooseStyleBean();
                sb.setName("不限");
                sb.setId("0");
                sb.setSelected(false);
                list4.add(sb);
                for (StyleBean shootStyle : info.getData()) {
                    ChooseStyleBean bean = new ChooseStyleBean();
                    bean.setSelected(false);
                    bean.setId(shootStyle.getId());
                    bean.setName(shootStyle.getClassname());
                    list4.add(bean);

                }
                if (list4.size()>0){
                    list4.get(0).setSelected(true);
                }

                rvAdapter4.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error, int what) throws Exception {
                super.onFail(error, what);
                new StyleListAsyPost(new AsyCallBack<StyleListAsyPost.StyleListInfo>() {
                    @Override
                    public void onSuccess(String toast, int what, Object o, StyleListAsyPost.StyleListInfo info) throws Exception {
                        super.onSuccess(toast, what, o, info);
                        list4.clear();
                        ChooseStyleBean sb=new ChooseStyleBean();
                        sb.setName("不限");
                        sb.setId("0");
                        sb.setSelected(false);
                        list4.add(sb);
                        for (StyleBean shootStyle : info.getData()) {
                            ChooseStyleBean bean = new ChooseStyleBean();
                            bean.setSelected(false);
                            bean.setId(shootStyle.getId());
                            bean.setName(shootStyle.getClassname());
                            list4.add(bean);

                        }
                        if (list4.size()>0){
                            list4.get(0).setSelected(true);
                        }

                        rvAdapter4.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String error, int what) throws Exception {
                        super.onFail(error, what);

                    }
                }).setAttr_type("2").setPeople_type("1").execute(false);
            }
        }).setAttr_type("2").setPeople_type("1").execute(false);

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * title_left_ll closes the screen, title_right_ll runs the filtered search, and search_tv runs
     * the search by id.
     */
    @OnClick({R.id.title_left_ll, R.id.title_right_ll,R.id.search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
            case R.id.title_right_ll:
                chooseList1.clear();
                chooseList2.clear();
                chooseList3.clear();
                chooseList4.clear();
                // Each adapter's getList is scanned for selected beans in grid order; with the
                // defaults untouched and both style lists loaded this yields V模 id "3", 不限 id "0",
                // 不限 id "0" and 不限 id "0".
                for (ChooseStyleBean bean : rvAdapter1.getList()) {
                    if (bean.isSelected()) {
                        chooseList1.add(bean);
                    }
                }
                for (ChooseStyleBean bean : rvAdapter2.getList()) {
                    if (bean.isSelected()) {
                        chooseList2.add(bean);
                    }
                }
                for (ChooseStyleBean bean : rvAdapter3.getList()) {
                    if (bean.isSelected()) {
                        chooseList3.add(bean);
                    }
                }
                for (ChooseStyleBean bean : rvAdapter4.getList()) {
                    if (bean.isSelected()) {
                        chooseList4.add(bean);
                    }
                }

                // The checks run in grid order and return at the first empty group, so at most one
                // toast shows per tap and no search starts.
                if (chooseList1.size() == 0) {
                    Toast.makeText(context, "至少选择一个职业", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (chooseList2.size() == 0) {
                    Toast.makeText(context, "请选择您的性别", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (chooseList3.size() == 0) {
                    Toast.makeText(context, "至少选择一个类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (chooseList4.size() == 0) {
                    Toast.makeText(context, "至少选择一个风格", Toast.LENGTH_SHORT).show();
                    return;
                }
                String modelStyle = "";
                String photographerType = "";

                // Joins the selected ids with commas, skipping the comma after the last one: ids
                // "5" and "7" give "5,7", and a single "0" gives "0".
                for (int i = 0; i < chooseList3.size(); i++) {
                    if (i == chooseList3.size() - 1) {
                        modelStyle += chooseList3.get(i).getId();
                        break;
                    }
                    modelStyle += chooseList3.get(i).getId() + ",";
                }

                // Same join for the fourth grid, producing photographerType.
                for (int i = 0; i < chooseList4.size(); i++) {
                    if (i == chooseList4.size() - 1) {
                        photographerType += chooseList4.get(i).getId();
                        break;
                    }
                    photographerType += chooseList4.get(i).getId() + ",";
                }

                // Profession and gender are built with CHOOSE_SINGLE, so only the first selected
                // id of each is passed, while the two style groups go as comma lists. The four
                // lists are cleared before collecting, so a tap stopped by a check leaves nothing
                // behind.
                SearchResultActivity.ToSearchResult(context, chooseList1.get(0).getId(), chooseList2.get(0).getId(), modelStyle, photographerType,"search");
                break;
            case R.id.search_tv://搜索id
                // An empty field is stopped before any request is sent; text made only of spaces
                // passes this check.
                if (idEdt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "搜索id不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Searches page "1" with the typed text as the word; on success only the first hit
                // is used, and its id drives the member check and the screen opened.
                new SearchByIdAsyPost(new AsyCallBack<SearchByIdAsyPost.SearchByIdInfo>() {
                    @Override
                    public void onSuccess(String toast, int what, SearchByIdAsyPost.SearchByIdInfo searchByIdInfo) throws Exception {
                        super.onSuccess(toast, what, searchByIdInfo);
                        // A null data list and an empty one both mean no match and show the same
                        // toast.
                        if (searchByIdInfo.getData() == null) {
                            Toast.makeText(ChooseStyleActivity.this, "没有找到该用户", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (searchByIdInfo.getData().size() == 0) {
                            Toast.makeText(ChooseStyleActivity.this, "没有找到该用户", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //判断是否是会员
                        new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                            @Override
                            public void onSuccess(String toast, int what, Object o, CheckUserMemberAsyPost.CheckMemberInfo info) throws Exception {
                                super.onSuccess(toast, what, o, info);
                                // people_type "0" or "3" opens PersonalHomePageActivity with the
                                // found id; any other value, for example "1", opens IndexActivity
                                // with the id and that type.
                                if (info.getPeople_type().equals("0") || info.getPeople_type().equals("3")) {

                                    PersonalHomePageActivity.toPersonalHomePage(context, searchByIdInfo.getData().get(0).getId());
                                    return;
                                }
                                IndexActivity.toIndex(context, searchByIdInfo.getData().get(0).getId(), info.getPeople_type());

                            }

                            @Override
                            public void onFail(String error, int what, Object o) throws Exception {
                                super.onFail(error, what, o);

                            }
                        }).setUserId(searchByIdInfo.getData().get(0).getId()).execute(true);

                    }

                    @Override
                    public void onFail(String error, int what) throws Exception {
                        super.onFail(error, what);
                        // A failed id search shows the server's error text directly as the toast.
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onEnd(String toast, int what) throws Exception {
                        super.onEnd(toast, what);
                    }
                }).setPage("1").setWord(idEdt.getText().toString()).execute(false);
                break;
        }
    }

    private void initPartFour() {
        // Four columns with scrolling disabled, like the other grids.
        layoutManager4 = new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;// 禁止滑动
            }
        };
        // The style grid allows several picks (CHOOSE_DOUBLE); the callback below keeps 不限
        // exclusive with the real entries.
        rvAdapter4 = new ChooseStyleRvAdapter(context, 6, ChooseStyleRvAdapter.CHOOSE_DOUBLE, ChooseStyleRvAdapter.TYPE_STYLE, list4);
        rv04.setLayoutManager(layoutManager4);
        rvAdapter4.setCallBack(new ChooseStyleRvAdapter.OnChooseProfessionCallBack() {
            @Override
            public void chooseProfession(String id) {
                // Tapping 不限 (id "0") clears every bean and selects only index 0; tapping any
                // other id only deselects index 0 and leaves the tapped bean's state to the
                // adapter. For example, with 不限 selected and A, B unselected, a tap on A turns 不限
                // off.
                if (id.equals("0")) {
                    for (ChooseStyleBean bean : list4) {
                        bean.setSelected(false);
                    }
                    list4.get(0).setSelected(true);
                }else {
                    list4.get(0).setSelected(false);

                }
                rvAdapter4.notifyDataSetChanged();
            }
        });
        rv04.setAdapter(rvAdapter4);
    }

    private void initpartThree() {
        layoutManager3 = new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;// 禁止滑动
            }
        };
        // Built like the fourth grid; this layout manager is the one initPartOne later casts to
        // GridLayoutManager to swap the span lookup, so it has to stay a GridLayoutManager.
        rvAdapter3 = new ChooseStyleRvAdapter(context, 3, ChooseStyleRvAdapter.CHOOSE_DOUBLE, ChooseStyleRvAdapter.TYPE_STYLE, list3);
        rv03.setLayoutManager(layoutManager3);

        rvAdapter3.setCallBack(new ChooseStyleRvAdapter.OnChooseProfessionCallBack() {
            @Override
            public void chooseProfession(String id) {
                Log.d("ChooseStyleActivity",id);
                // Same 不限 exclusivity rule as the fourth grid, applied to list3.
                if (id.equals("0")) {
                    for (ChooseStyleBean bean : list3) {
                        bean.setSelected(false);
                    }
                    list3.get(0).setSelected(true);
                }else {
                  list3.get(0).setSelected(false);

                }
                rvAdapter3.notifyDataSetChanged();
            }
        });
        rv03.setAdapter(rvAdapter3);
    }

    private void initPartTwo() {
        // Builds three gender beans in fixed order: index 0 不限 (id "0", preselected), index 1 男
        // (id "1"), index 2 女 (id "2").
        for (int i = 0; i < 3; i++) {
            ChooseStyleBean bean = new ChooseStyleBean();
            bean.setSelected(false);
            if (i == 1) {
                bean.setName("男");
                bean.setId("1");
            } else if (i == 2) {
                bean.setName("女");
                bean.setId("2");
            } else {
                bean.setName("不限");
                bean.setId("0");
                bean.setSelected(true);
            }
            list2.add(bean);
        }
        layoutManager2 = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;// 禁止滑动
            }
        };
        // Single choice with no callback, so a gender tap does not change the other grids.
        rvAdapter2 = new ChooseStyleRvAdapter(context, 1, ChooseStyleRvAdapter.CHOOSE_SINGLE, ChooseStyleRvAdapter.TYPE_CLASSIFY, list2);
        rv02.setLayoutManager(layoutManager2);
        rv02.setAdapter(rvAdapter2);
    }

    private void initPartOne() {
        // Three professions in display order: V模 id "3" (preselected), 模特 id "1", 摄影师 id "2"; list
        // order is not id order.
        for (int i = 0; i < 3; i++) {
            ChooseStyleBean bean = new ChooseStyleBean();
            bean.setSelected(false);
            if (i == 0) {
                bean.setName("V模");
                bean.setId("3");
                bean.setSelected(true);
            } else if (i == 1) {
                bean.setName("模特");
                bean.setId("1");
            } else {
                bean.setName("摄影师");
                bean.setId("2");
            }
            list1.add(bean);
        }
        // Unlike the other adapters, this one gets its callback through the constructor; it fires
        // on a profession tap and reloads both style lists for that profession.
        rvAdapter1 = new ChooseStyleRvAdapter(context, 1, ChooseStyleRvAdapter.CHOOSE_SINGLE, ChooseStyleRvAdapter.TYPE_CLASSIFY, list1, new ChooseStyleRvAdapter.OnChooseProfessionCallBack() {
            @Override
            public void chooseProfession(final String id) {
                ((GridLayoutManager) rv03.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (id.equals("3") || id.equals("1")) {
                            return 1;
                        } else {
                            return 1;
                        }
                    }
                });
                // 按所选职业重新加载列表
                new StyleListAsyPost(new AsyCallBack<StyleListAsyPost.StyleListInfo>() {
                    @Override
                    public void onSuccess(String toast, int what, Object o, StyleListAsyPost.StyleListInfo info) throws Exception {
                        super.onSuccess(toast, what, o, info);
                        // Rebuilds list3 like the initial load and also empties chooseList3, so
                        // picks made under the previous profession are dropped.
                        list3.clear();
                        ChooseStyleBean sb=new ChooseStyleBean();
                        sb.setName("不限");
                        sb.setId("0");
                        sb.setSelected(false);
                        list3.add(sb);
                        chooseList3.clear();
                        for (StyleBean modelStyle : info.getData()) {
                            ChooseStyleBean bean = new ChooseStyleBean();
                            bean.setSelected(false);
                            bean.setId(modelStyle.getId());
                            bean.setName(modelStyle.getClassname());
                            list3.add(bean);

                        }
                        if (list3.size()>0){
                            list3.get(0).setSelected(true);
                        }
                        rvAdapter3.notifyDataSetChanged();
                    }

                }).setAttr_type("1").setPeople_type(id.equals("3") || id.equals("1") ? "1" : "2").execute(false);
                // Both reloads map V模 ("3") and 模特 ("1") to people_type "1", and 摄影师 ("2") to "2";
                // tapping 摄影师 requests the attr_type "1" and "2" lists with people_type "2". The
                // two requests run independently and each touches only its own list. Neither has
                // an onFail override or retry, so a failure leaves the old list shown.
                new StyleListAsyPost(new AsyCallBack<StyleListAsyPost.StyleListInfo>() {
                    @Override
                    public void onSuccess(String toast, int what, Object o, StyleListAsyPost.StyleListInfo info) throws Exception {
                        super.onSuccess(toast, what, o, info);
                        list4.clear();
                        ChooseStyleBean sb=new ChooseStyleBean();
                        sb.setName("不限");
                        sb.setId("0");
                        sb.setSelected(false);
                        list4.add(sb);
                        // Empties chooseList4 here, as the other reload does with chooseList3.
                        chooseList4.clear();
                        for (StyleBean shootStyle : info.getData()) {
                            ChooseStyleBean bean = new ChooseStyleBean();
                            bean.setSelected(false);
                            bean.setId(shootStyle.getId());
                            bean.setName(shootStyle.getClassname());
                            list4.add(bean);

                        }
                        if (list4.size()>0){
                            list4.get(0).setSelected(true);
                        }
                        rvAdapter4.notifyDataSetChanged();
                    }

                }).setAttr_type("2").setPeople_type(id.equals("3") || id.equals("1") ? "1" : "2").execute(false);
            }
        });
        // Uses layoutManager1, which initView creates before calling this method.
        rv01.setLayoutManager(layoutManager1);
        rv01.setAdapter(rvAdapter1);
    }
}
