/*
 * Lists a user's published posts. Each row shows a round avatar, the name, text and time, and
 * either one cover picture or a nested grid of pictures. canDel is fixed at construction and shows
 * or hides the delete control on every row. onBindViewHolder picks the layout from the post's type
 * and wires taps that open the photo viewer or a follow list. The delete control sends a delete
 * request and removes the post from the shared list once the server confirms.
 */
package com.lc.model.adapter.recyclerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lc.model.BaseApplication;
import com.lc.model.R;
import com.lc.model.activity.business.LookPhotoActivity;
import com.lc.model.activity.user.SearchResultActivity;
import com.lc.model.bean.BaseBean;
import com.lc.model.conn.DelCircularAsyPost;
import com.lc.model.conn.UserPublishAsyPost;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class MyPublishRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<UserPublishAsyPost.UserPublishInfo.DataBean> list;

    private boolean canDel;

    private boolean disPlayPrice;

    public MyPublishRvAdapter(Context context, boolean canDel, boolean disPlayPrice) {
        this.context =context;
        this.canDel =canDel;
        this.disPlayPrice = disPlayPrice;
    }

    public void setList(List<UserPublishAsyPost.UserPublishInfo.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MyPublicHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_my_publish,parent,false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        MyPublicHolder publicHolder=(MyPublicHolder)  holder;

        final UserPublishAsyPost.UserPublishInfo.DataBean dataBean=list.get(position);

        // iv02 is hidden on every row.
        publicHolder.iv02.setVisibility(View.GONE);

        // Loads the avatar as a bitmap and replaces the image with a circular drawable made from
        // it, so the avatar shows round without changing the file.
        Glide.with(context).load("http://app.example/service/Api/"+dataBean.getAvatar()).asBitmap().into(new BitmapImageViewTarget(publicHolder.iv01) {
            @Override
            protected void setResource(Bitmap resource) {
                super.setResource(resource);
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                publicHolder.iv01.setImageDrawable(circularBitmapDrawable);
            }
        });


        publicHolder.tv01.setText(dataBean.getUsername());
        publicHolder.tv02.setText(dataBean.getContent());
        publicHolder.tv03.setText(dataBean.getTime());

        // Type "1" posts show at most the first picture in a card, and other types show all
        // pictures in a nested three-column grid. Because rows are reused, each branch sets every
        // view it touches to visible or gone.
        if(dataBean.getType().equals("1")){
            publicHolder.tv04.setVisibility(View.VISIBLE);
            publicHolder.rv01.setVisibility(View.GONE);

            if (dataBean.getPic() == null || dataBean.getPic().size() == 0) {
                publicHolder.iv03.setVisibility(View.GONE);
                publicHolder.cardView.setVisibility(View.GONE);
            } else {
                publicHolder.iv03.setVisibility(View.VISIBLE);
                publicHolder.cardView.setVisibility(View.VISIBLE);
                GlideLoader.getInstance().get("http://app.example/service/Api/" + dataBean.getPic().get(0), publicHolder.iv03);
            }

            // Opens the viewer at index 0 with the post's full picture list; the cast needs that
            // list to be an ArrayList.
            publicHolder.iv03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    LookPhotoActivity.toPhoto(context, (ArrayList<String>) dataBean.getPic(), 0);

                }
            });

            // This overrides the VISIBLE set at the top of this branch, so type "1" rows end with
            // tv04 hidden.
            publicHolder.tv04.setVisibility(View.GONE);

        } else {
            publicHolder.tv04.setVisibility(View.VISIBLE);
            publicHolder.rv01.setVisibility(View.VISIBLE);
            publicHolder.iv03.setVisibility(View.GONE);
            publicHolder.cardView.setVisibility(View.GONE);
            // Vertical scrolling is turned off so the inner grid does not scroll inside the outer
            // list.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // A new inner adapter and layout manager are made on every bind, so no grid state
            // carries over from a reused row.
            MyPublishGeneralizeRvAdapter adapter = new MyPublishGeneralizeRvAdapter(context);
            publicHolder.rv01.setLayoutManager(layoutManager);
            publicHolder.rv01.setAdapter(adapter);
            adapter.setPicList(dataBean.getPic());
        }
        if(canDel){
            publicHolder.ll01.setVisibility(View.VISIBLE);
        }else {
            publicHolder.ll01.setVisibility(View.GONE);
        }
        publicHolder.tv04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SearchResultActivity for this post's id with the mode string "zan".
                SearchResultActivity.ToFollowFans(context,dataBean.getId(),"zan");
            }
        });

        publicHolder.ll01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DelCircularAsyPost(new AsyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(String toast, int type, Object mod, BaseBean data) throws Exception {
                        super.onSuccess(toast, type, mod, data);

                        // Removed by identity: the position captured at bind time may have been
                        // shifted by an earlier delete whose reply came first.
                        list.remove(dataBean);
                        // A full refresh rebinds the remaining rows, so each one captures its new
                        // position again.
                        notifyDataSetChanged();
                    }
                }).setUserId(BaseApplication.basePreferences.getUid()).setNoticeId(list.get(position).getId()).execute(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }



    /**
     * ButterKnife.bind fills these ten package-visible fields from the annotated ids, which the
     * binding class assigns and clears.
     */
    public class MyPublicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv01)
        ImageView iv01;
        @BindView(R.id.iv02)
        ImageView iv02;
        @BindView(R.id.tv01)
        TextView tv01;
        @BindView(R.id.tv_04)
        TextView tv04;
        @BindView(R.id.tv02)
        TextView tv02;
        @BindView(R.id.rv01)
        RecyclerView rv01;
        @BindView(R.id.tv03)
        TextView tv03;
        @BindView(R.id.ll_01)
        LinearLayout ll01;
        @BindView(R.id.iv03)
        ImageView iv03;
        @BindView(R.id.card_01)
        CardView cardView;

        public MyPublicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
