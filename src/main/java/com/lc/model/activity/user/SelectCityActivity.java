/*
 * Shows the cities of one province as a tappable list and hands the chosen name back to the
 * caller. The title comes from the "province" extra and the rows from the "data" extra, a
 * parcelable list of city beans reduced to their names. The NameAdapter row click sets RESULT_OK
 * with the name under the "city" key and finishes, so the caller reads it in its onActivityResult.
 * The back button finishes with no result.
 */
package com.lc.model.activity.user;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cities of one province ("province", "data") and returns the chosen one as "city".
 */
public class SelectCityActivity extends BaseActivity {

    private TextView mTitleTv;
    private View mBackLl;
    private RecyclerView mRv;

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
        // The province name only labels the screen; it is not returned.
        mTitleTv.setText(getIntent().getStringExtra("province"));
    }

    @Override
    public void initData() {
        List<String> names = new ArrayList<>();
        // Requires the "data" extra; the order of the list is the order of the rows.
        for (ProvinceListBean.CityBean city : getIntent().<ProvinceListBean.CityBean>getParcelableArrayListExtra("data")) {
            names.add(city.getClassname());
        }
        mRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Passing this activity lets the adapter set the result and finish the screen itself.
        mRv.setAdapter(new NameAdapter(this, names, "city"));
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

    /**
     * One row per name; a tap returns that name under the given extra key and closes the screen.
     * SelectCountryActivity lists its countries with it too.
     */
    static class NameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final Activity activity;
        private final List<String> names;
        /**
         * Extra name the chosen text is returned under, "city" here and "country" in
         * SelectCountryActivity.
         */
        private final String key;

        NameAdapter(Activity activity, List<String> names, String key) {
            this.activity = activity;
            this.names = names;
            this.key = key;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An anonymous subclass is needed because ViewHolder is abstract; it keeps no view
            // references, so onBindViewHolder looks up btn_01 again on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_area, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TextView btn01 = holder.itemView.findViewById(R.id.btn_01);
            btn01.setText(names.get(position));
            btn01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns the tapped name under key and closes, so one tap ends the picker.
                    activity.setResult(RESULT_OK, new Intent().putExtra(key, names.get(position)));
                    activity.finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }
}
