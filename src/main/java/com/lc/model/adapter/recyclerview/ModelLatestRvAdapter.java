/*
 * Feeds a RecyclerView of user pictures from userListBeans, with an optional banner row built from
 * lists. getItemCount decides whether the banner gets its slot, hasBannerSlot reads that back, and
 * getItemViewType and onBindViewHolder both use it to pick the row type and to shift user indexes.
 * Tapping a picture reports the user's uid to clickUser. Tapping a banner page checks the member
 * type over the network and opens a profile screen. The banner turns every 3000 ms and uses
 * distinct selected and unselected indicators only when it has more than one page.
 */
package com.lc.model.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.lc.model.R;
import com.lc.model.activity.user.IndexActivity;
import com.lc.model.activity.user.PersonalHomePageActivity;
import com.lc.model.bean.ModelLatestInfo;
import com.lc.model.conn.CheckUserMemberAsyPost;
import com.lc.model.inter.OnClickUser;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Shows a list of user pictures with one banner row at adapter position 10 when getItemCount adds
 * its slot. Rows after the banner read userListBeans at position - 1.
 */
public class ModelLatestRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder, so the two
     * values must stay distinct.
     */
    public static int TYPE_PIC = 0;

    public static int TYPE_BIG_PIC = 1;

    /**
     * User rows; while this is null the adapter reports no items, whatever lists holds.
     */
    private List<ModelLatestInfo.DataBean.UserListBean> userListBeans;

    /**
     * Banner pages; they add a row only when userListBeans has at least 11 entries and this list
     * is non-empty.
     */
    private List<ModelLatestInfo.DataBean.BannerBotListBean> lists;

    private Context context;

    /**
     * Optional; while null, taps on picture rows do nothing.
     */
    private OnClickUser clickUser;

    public void setClickUser(OnClickUser clickUser){
        this.clickUser = clickUser;
    }

    public ModelLatestRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Each setter swaps its list and notifies, so the item count and the banner slot are
     * recomputed; the two setters can be called in either order.
     */
    public void setLists(List<ModelLatestInfo.DataBean.BannerBotListBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    public void setUserListBeans(List<ModelLatestInfo.DataBean.UserListBean> userListBeans) {
        this.userListBeans = userListBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PIC) {
            // Each row is inflated without attaching it to parent, passed through the scale
            // helper's loadViewGroup, and wrapped in a holder whose constructor binds its views.
            return new PicHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_latest_model_pic, parent, false)));
        } else if (viewType == TYPE_BIG_PIC) {
            return new BigPicHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_latest_model_big_pic, parent, false)));
        }
        // getItemViewType yields only TYPE_PIC or TYPE_BIG_PIC, so this adapter's own types never
        // reach this return.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only position 10 with a banner slot reaches the else branch, and a slot needs a
        // non-empty lists, so lists is non-null when the banner is filled.
        if (getItemViewType(position) == TYPE_PIC) {
            PicHolder picHolder = (PicHolder) holder;
            // The listener captures the position passed to this bind call and resolves the uid
            // from it when tapped.
            picHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(clickUser!=null){
                        // items after the banner slot are shifted by one
                        if (position > 10 && hasBannerSlot()) {
                            clickUser.onClickUser(userListBeans.get(position - 1).getUid());
                        } else {
                            clickUser.onClickUser(userListBeans.get(position).getUid());
                        }
                    }
                }
            });
            // Example: with 15 users and a banner, position 11 shows user 10 and position 15 shows
            // user 14. Without a banner slot no row is shifted.
            if (position > 10 && hasBannerSlot()) {
                GlideLoader.getInstance().get("http://images.example/app/Api/" + userListBeans.get(position - 1).getUrl(), picHolder.iv01);
            } else {
                GlideLoader.getInstance().get("http://images.example/app/Api/" + userListBeans.get(position).getUrl(), picHolder.iv01);

            }
        } else {
            ((BigPicHolder) holder).banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    // ConvenientBanner calls createHolder for its pages; each Holder keeps the
                    // ImageView made in createView so UpdateUI can load that page's picture into
                    // it.
                    return new Holder<ModelLatestInfo.DataBean.BannerBotListBean>() {
                        ImageView imageView;

                        @Override
                        public View createView(final Context context) {
                            imageView = new ImageView(context);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            return imageView;
                        }

                        @Override
                        public void UpdateUI(final Context context, int i, final ModelLatestInfo.DataBean.BannerBotListBean data) {
                            GlideLoader.getInstance().get("http://images.example/app/Api/" + data.getPicurl(), imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Pages with an empty uid do nothing when tapped.
                                    if(data.getUid().isEmpty()){
                                        return;
                                    }
                                    // The member check runs asynchronously for the page's uid, and
                                    // navigation happens only in onSuccess.
                                    new CheckUserMemberAsyPost(new AsyCallBack<CheckUserMemberAsyPost.CheckMemberInfo>() {
                                        @Override
                                        public void onSuccess(String toast, int type, Object o, CheckUserMemberAsyPost.CheckMemberInfo info) throws Exception {
                                            super.onSuccess(toast, type, o, info);
                                            // A people_type of -1 opens nothing; 0 or 3 opens the
                                            // personal home page; any other value opens the index
                                            // screen with that type, so type 1 goes to
                                            // IndexActivity.
                                            if (!info.getPeople_type().equals("-1")) {
                                                if (info.getPeople_type().equals("0") || info.getPeople_type().equals("3")) {
                                                    PersonalHomePageActivity.toPersonalHomePage(context,data.getUid());
                                                } else {
                                                    IndexActivity.toIndex(context, data.getUid(), info.getPeople_type());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFail(String toast, int type, Object o) throws Exception {
                                            // A failed check does nothing beyond the base
                                            // callback.
                                            super.onFail(toast, type, o);
                                        }
                                    }).setUserId(data.getUid()).execute(true);
                                }
                            });
                        }
                    };
                }
            }, lists).setPageIndicator(lists != null && lists.size() > 1 ? new int[]{R.mipmap.banner_unselected, R.mipmap.banner_selected} : new int[]{R.mipmap.defaule_banner_indcater, R.mipmap.defaule_banner_indcater}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).startTurning(3000);


        }
    }


    @Override
    public int getItemCount() {

        // Example: 15 users and 3 banner pages give 16; 10 users give 10; 15 users with an empty
        // lists give 15; a null userListBeans gives 0.
        if (userListBeans != null && lists != null) {
            // one extra slot for the banner once there are at least 11 users
            return userListBeans.size() + (userListBeans.size() < 11 || lists.size() <= 0 ? 0 : 1);
        } else if (userListBeans != null && lists == null) {
            return userListBeans.size();
        } else if (userListBeans == null && lists != null) {
            return 0;
        } else {
            return 0;
        }
    }

    /** Whether getItemCount added the banner's slot, which shifts the rows after position 10. */
    private boolean hasBannerSlot() {
        // RecyclerView asks only for positions below getItemCount, and a non-zero count needs a
        // non-null userListBeans, so the list is set whenever this runs for a row.
        return getItemCount() > userListBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // only position 10 shows the banner, and only when getItemCount added its slot
        if (position < 12 && hasBannerSlot()) {
            if (position == 0) {
                return TYPE_PIC;
            } else {
                // Within positions 1 to 11, only 10 satisfies position % 11 == 10; position 11
                // gives 0 and stays a picture row.
                if (position % 11 == 10) {
                    return TYPE_BIG_PIC;
                } else {
                    return TYPE_PIC;
                }
            }
        } else {
            return TYPE_PIC;
        }
    }

    /**
     * One picture row; ButterKnife.bind fills iv01 through its generated binding class.
     */
    public class PicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv01)
        ImageView iv01;

        public PicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The banner row; ButterKnife.bind fills banner through its generated binding class.
     */
    public class BigPicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        ConvenientBanner banner;

        public BigPicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
