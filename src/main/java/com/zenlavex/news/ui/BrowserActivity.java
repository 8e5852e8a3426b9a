/*
 * In-app web page viewer. It has a WebView with zoom, images and JavaScript enabled, a progress
 * bar, and a refresh button in the title bar. Other screens open it through showPage, which passes
 * the title and URL as "title" and "url" extras; onCreate falls back to the app name and a fixed
 * default URL when these are missing. Back presses step through the WebView history before leaving
 * the activity. Both web clients are given this activity.
 */
package com.zenlavex.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlavex.news.R;
import com.zenlavex.news.ui.base.BaseActivity;

/**
 * 内置浏览器
 */
public class BrowserActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both clients are built by field initializers before onCreate runs, and are attached to the
     * WebView in initWebSettings.
     */
    private WebViewClient webClient = new BrowserWebViewClient(this);

    private WebChromeClient chromeClient = new BrowserChromeClient(this);

    private WebView webView;

    /**
     * Package-private, like refreshView, so other classes in this package can reach it.
     */
    ProgressBar progressBar;

    TextView refreshView;

    public static void showPage(Activity activity, String pageTitle, String pageUrl) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("title", pageTitle);
        intent.putExtra("url", pageUrl);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_browser);

        // 初始化控件
        progressBar = (ProgressBar) findViewById(R.id.pb_show);
        webView = (WebView) findViewById(R.id.wv_web);
        refreshView = (TextView) findViewById(R.id.menu_right);
        refreshView.setText("刷新");
        refreshView.setOnClickListener(this);

        // 初始化浏览器设置
        initWebSettings();

        // 页面跳转，加载数据
        Bundle extras = getIntent().getExtras();
        String title = getString(R.string.app_name);
        String url = "http://portal.example";
        if (extras != null) {
            // Each extra falls back on its own. For example, an intent with only a URL keeps the
            // app-name title.
            title = extras.getString("title", title);
            url = extras.getString("url", url);
        }
        initTitleBar(title);
        // Loading starts only after initWebSettings has attached the clients, so the first page's
        // progress and navigation already go through them.
        webView.loadUrl(url);
    }

    /**
     * 浏览器设置
     */
    private void initWebSettings() {
        WebSettings settings = webView.getSettings();
        // 设置可以缩放
        settings.setSupportZoom(true);
        // 设置渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 启动支持图片加载
        settings.setLoadsImagesAutomatically(true);
        // 启用JavaScript
        settings.setJavaScriptEnabled(true);

        // 设置浏览器客户端
        webView.setWebChromeClient(this.chromeClient);
        webView.setWebViewClient(this.webClient);
    }

    /**
     * 设置浏览器背景
     */
    protected void setWebBackground(int color) {
        webView.setBackgroundColor(0);
        webView.setBackgroundColor(color);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isDone;
        // On back, the WebView goes to its previous page and the event is consumed. Only when
        // there is no history left does the default back handling close the activity.
        switch (event.getKeyCode()) {
        case KeyEvent.KEYCODE_BACK:
            if (webView.canGoBack()) {
                webView.goBack();
                isDone = true;
            } else {
                isDone = super.onKeyDown(keyCode, event);
            }
            break;
        default:
            isDone = super.onKeyDown(keyCode, event);
            break;
        }
        return isDone;
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the refresh view is handled, and it reloads the current page rather than the URL
        // the activity was opened with.
        switch (id) {
        case R.id.menu_right:
            webView.reload();
            break;

        default:
            break;
        }
    }
}
