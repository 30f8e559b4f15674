/*
 * Customer service screen with a back button and one row that opens the phone dialer with the
 * service number. The number is read from the service_phone string resource and prefixed with
 * "tel:".
 */
package com.lc.model.activity.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lc.model.R;
import com.lc.model.activity.BaseActivity;

/**
 * 客服
 */
public class ServerActivity extends BaseActivity {

    private TextView titleTv;

    public static void toServer(Context context) {
        context.startActivity(new Intent(context, ServerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
    }

    @Override
    public void findView() {
        titleTv = findViewById(R.id.title_tv);
    }

    @Override
    public void initView() {
        titleTv.setText("客服");
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {
        findViewById(R.id.back_ll).setOnClickListener(this);
        findViewById(R.id.tv_01).setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.tv_01://拨打客服电话
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone))));
                break;
        }
    }
}
