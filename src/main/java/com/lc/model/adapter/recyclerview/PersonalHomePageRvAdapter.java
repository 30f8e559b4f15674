/*
 * Adapter for a RecyclerView of personal home page items. onCreateViewHolder inflates
 * item_personal_home_page and wraps it in a HomePageHolder, whose constructor binds five views
 * through ButterKnife.
 */
package com.lc.model.adapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.model.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class PersonalHomePageRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    public PersonalHomePageRvAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The layout is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches item views itself. The root must be a ViewGroup for the cast and
        // for ScaleScreenHelperFactory's loadViewGroup, whose result becomes the holder's
        // itemView.
        return new HomePageHolder(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) LayoutInflater.from(context)
                        .inflate(R.layout.item_personal_home_page, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }


    /**
     * The fields are package-private so that the binding class in the same package can assign and
     * clear them.
     */
    public class HomePageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv01)
        ImageView iv01;
        @BindView(R.id.tv01)
        TextView tv01;
        @BindView(R.id.tv02)
        TextView tv02;
        @BindView(R.id.iv02)
        ImageView iv02;
        @BindView(R.id.tv03)
        TextView tv03;
        public HomePageHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
