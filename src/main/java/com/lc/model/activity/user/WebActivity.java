/*
 * Shows a titled page in a WebView. Callers start it through ToWeb with a title and a relative URL
 * path. initView puts the title in the title bar, configures the WebView, and loads the path
 * appended to the API base URL after passing it through AsyPost.rehost.
 */
package com.lc.model.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.model.R;
import com.lc.model.activity.BaseActivity;
import com.zcx.helper.http.AsyPost;

public class WebActivity extends BaseActivity {
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * url is a relative path, not a full URL, because initView prefixes it with the API base.
     */
    public static void ToWeb(Context context, String title, String url) {
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra("title", title)
                .putExtra("url", url)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText(getIntent().getStringExtra("title"));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setBuiltInZoomControls(false);//禁用内置缩放
        settings.setDisplayZoomControls(false);//隐藏缩放按钮
        // Together with the wide viewport, this lays the page out at its declared width and zooms
        // out to fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setTextSize(WebSettings.TextSize.LARGEST);//设置网页字体大小
        // Every load fetches from the network and ignores the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from API 21. Where it is available, the page may not
        // load insecure http subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.loadUrl(AsyPost.rehost("https://app-host.example/app/Api/" + getIntent().getStringExtra("url")));
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @OnClick(R.id.back_ll)
    public void onViewClicked() {
        finish();
    }
}
