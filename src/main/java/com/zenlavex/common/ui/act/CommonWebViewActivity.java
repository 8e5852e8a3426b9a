/*
 * Hosts web pages in an embedded WebView and connects them to native login, payment, sharing,
 * image saving and file choosing. onCreate exits at once when no URL was injected; otherwise it
 * builds the title bar, configures the WebView with the two clients below, loads the URL with
 * token parameters for site hosts, and subscribes to login and scroll events. Every navigation
 * passes through checkUrlScheme, which either lets the WebView load it, hands it to an external
 * app, starts payment interception, opens login or asks the presenter to check course access.
 * mShowUrl is shared state that page callbacks, login results and pay results overwrite and
 * loadUrl reads, while mRedirectUrl holds a return address consumed once by onResume or the login
 * event.
 */
package com.zenlavex.common.ui.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.AppLaunchUtils;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.PermissionUtil;
import com.zenlavex.basic.util.RomUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;
import com.zenlavex.common.databinding.ActCommonWebBinding;
import com.zenlavex.common.entity.user.LoginEntity;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.PmJavascriptInterface;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.ui.contract.CommonWebContract;
import com.zenlavex.common.utils.AndroidBug5497Workaround;
import com.zenlavex.common.utils.DecryptUrlUtils;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.UiModeUtils;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.news.wxapi.WxApiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.config.AppConfig;

import retry.ApiConstants;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 通用WebView 承载页面
 */
@Route(path = "/Common/CommonWeb")
@RuntimePermissions
public class CommonWebViewActivity extends BaseBindingActivity<CommonWebContract.Presenter, ActCommonWebBinding> implements CommonWebContract.UiView {

    /**
     * 请求码
     */
    public static final int FILE_CHOOSE_RESULT_CODE = 5173;
    /**
     * Request code for the multi-URI file chooser; onActivityResult uses it to route the result to
     * mUploadMessage5 rather than the single-URI callback.
     */
    public static final int FILE_CHOOSE_RESULT_CODE_FOR_21 = 5174;
    /**
     * WebView加载url
     */
    @Autowired(name = "web_url")
    String mShowUrl;
    /**
     * 标题
     */
    @Autowired(name = "web_title")
    String mTitle;
    /**
     * 是否添加token信息
     */
    @Autowired(name = "web_isAddToken")
    boolean mIsAddToken = true;
    /**
     * 是否添加更多选项
     */
    @Autowired(name = "web_isAddRightMore")
    boolean mIsAddRightMore = true;
    /**
     * 是否开启cache
     */
    @Autowired(name = "web_canCache")
    boolean mCanCache = true;
    /**
     * 支付或登录后需要返回的地址
     */
    private String mRedirectUrl;
    /**
     * Set when a course detail link is opened from a page that is not a course detail page; while
     * true, backOrFinish(false) does not step back.
     */
    private boolean mIsExistBeforeUrl;
    //根据网页内容的url以制定显示样式
    private List<String> mImmersivePaths = new ArrayList<>();
    /**
     * 上一个页面的透明状态栏风格
     */
    private boolean mLastPageTransStatusStyle;
    /**
     * True while the page counts as scrolled to the top; onScrollChanged clears it on the first
     * scroll past 10 px so the bar style switches once per departure, and onPageTop sets it again.
     */
    private boolean mPageScrollTop = true;
    /**
     * Single-URI upload callback answered and cleared in onActivityResult under
     * FILE_CHOOSE_RESULT_CODE.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending multi-URI callback stored by onShowFileChooser; it is cleared after delivery or when
     * no chooser can start, so each callback is answered once.
     */
    private ValueCallback<Uri[]> mUploadMessage5;
    /**
     * 将要保存到本地的图片url
     */
    private String mWillSaveImgUrl;
    /**
     * 再次申请权限
     */
    private boolean mIsReapply;

    /**
     * webview client
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {

        // At 100 or more the bar hides and any lower value shows it again, so a new navigation
        // starting at low progress brings the bar back; the method returns early when getBinding()
        // is null.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (getBinding() == null) return;
            getBinding().webProgress.setProgress(newProgress);
            if (newProgress >= 100) {
                getBinding().webProgress.hide();
            } else {
                getBinding().webProgress.show();
            }
        }

        // The page title is used only while no title has been injected or received, so once mTitle
        // is set every later page keeps it.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(mTitle)) {
                //根据网页内容获取title
                mTitle = title;
                getBinding().tvTitle.setText(mTitle);
            }
        }

        //For Android > 5.0.0
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // A chooser opened while another is pending first answers the old callback with null,
            // finishing that earlier request with no files before the new one is stored.
            if (mUploadMessage5 != null) {
                mUploadMessage5.onReceiveValue(null);
                mUploadMessage5 = null;
            }
            mUploadMessage5 = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            try {
                // The result returns through onActivityResult under
                // FILE_CHOOSE_RESULT_CODE_FOR_21. When no chooser app exists, the callback is
                // cleared and false is returned, telling the WebView this callback will not be
                // used.
                startActivityForResult(intent, FILE_CHOOSE_RESULT_CODE_FOR_21);
            } catch (ActivityNotFoundException e) {
                mUploadMessage5 = null;
                return false;
            }
            return true;
        }
    };
    /**
     * Routes navigations through checkUrlScheme, keeps mShowUrl in step with started and finished
     * pages, refuses pages with certificate errors and adds a Referer header to WeChat pay
     * requests.
     */
    private final WebViewClient mWebViewClient = new WebViewClient() {

        // Returning true means the URL was handled natively and the WebView must not load it;
        // false lets the WebView continue normally.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.logD("loadUrl:----shouldOverrideUrlLoading2>>" + url);
            if (checkUrlScheme(url)) {
                return true;
            }
            return false;
        }

        // Same rule as the string overload, reading the URL from the request so both API levels
        // take the same path.
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            LogUtils.logD("loadUrl:----shouldOverrideUrlLoading>>" + url);
            if (checkUrlScheme(url)) {
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.logD("loadUrl:----onPageStarted>>" + url);
            // Recording the URL here keeps mShowUrl current for sharing, course checks and
            // reloads, and the path immediately decides whether the title bar turns transparent.
            mShowUrl = url;
            checkLoadStatusBar(Uri.parse(url).getPath());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Overwriting mShowUrl again picks up redirects since onPageStarted; a finished URL
            // that does not start with http, such as a custom scheme, then triggers checkBack.
            mShowUrl = url;
            LogUtils.logD("loadUrl:----PageFinished>>" + mShowUrl);
            //判断是否需要返回上一页
            if (!url.startsWith("http")) checkBack();
        }

        // The handler is cancelled for every error type, so no certificate error is ever passed
        // through to loading.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书校验失败时不加载页面
            handler.cancel();
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Only the WeChat pay host is handled; all other requests fall straight through to the
            // default interception.
            if (url.startsWith("https://wx.tenpay.com")) {
                // Without a header map, the URL is reloaded with Referer as an extra header; with
                // one, the header is put into the request's own map.
                if (request.getRequestHeaders() == null) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "zenlavex.com://");
                    view.loadUrl(url, extraHeaders);
                } else {
                    //为微信h5支付请求添加 Referer Header
                    request.getRequestHeaders().put("Referer", "zenlavex.com://");
                }
                LogUtils.logD("WebViewClient-headers:" + request.getRequestHeaders());
                // The redirect_url query parameter is kept in mRedirectUrl so that onResume can
                // ask the presenter to check the payment result.
                String redirectUrl = Uri.parse(url).getQueryParameter("redirect_url");
                if (!TextUtils.isEmpty(redirectUrl)) {
                    //用于支付返回的时候使用
                    mRedirectUrl = redirectUrl;
                    LogUtils.logD("WebViewClient-WechatPayOrderNo:" + mRedirectUrl);
                }
                LogUtils.logD("WebViewClient-redirectUrl:" + redirectUrl);
            }
            // The default response is returned in every case, so the WebView fetches each resource
            // itself and no content is replaced here.
            return super.shouldInterceptRequest(view, request);
        }
    };

    /**
     * 检测外部app 安装的状态
     */
    private boolean checkAppInstallStatus(String url) {
        // Returns false with a warning naming the app only when a known scheme's target app is
        // missing; any other scheme returns true, so the caller still tries an external intent.
        if (url.startsWith("weixin://")) {
            if (!AppUtils.isWeChatInstalled(getApplicationContext())) {
                showIconToastWarning(String.format(getString(R.string.toast_not_check_external_app_please_confirm_installation_and_retry), "微信"));
                return false;
            }
        } else if (url.startsWith("tencentedu://")) {
            boolean isInstall = AppUtils.isAppInstalled(getApplicationContext(), "com.tencent.edu");
            if (!isInstall) {
                showIconToastWarning(String.format(getString(R.string.toast_not_check_external_app_please_confirm_installation_and_retry), "腾讯课堂"));
                return false;
            }
        } else if (url.startsWith("tmast://")) {
            if (!AppUtils.isQQDownloaderInstalled(getApplicationContext())) {
                showIconToastWarning(String.format(getString(R.string.toast_not_check_external_app_please_confirm_installation_and_retry), "应用宝"));
                return false;
            }
        } else if (url.startsWith("QQ-mqqwpa//") || url.startsWith("wtloginmqq//") || url.startsWith("mqqapi://") || url.startsWith("mqqopensdkapi//")) {
            if (!AppUtils.isQQOrTIMInstalled(getApplicationContext())) {
                showIconToastWarning(String.format(getString(R.string.toast_not_check_external_app_please_confirm_installation_and_retry), "QQ"));
                return false;
            }
        } else if (url.startsWith("alipays://")) {
            if (!AppUtils.isAlipayInstalled(getApplicationContext())) {
                showIconToastWarning(String.format(getString(R.string.toast_not_check_external_app_please_confirm_installation_and_retry), "支付宝"));
                return false;
            }
        }
        return true;
    }

    /**
     * 根据path 切在配置列表中的页面，则有全透的状态栏
     * 否则加载默认风格
     */
    private void checkLoadStatusBar(String path) {
        // The style changes only on a transition. Entering a listed path from an opaque bar makes
        // it transparent, and leaving the list from a transparent bar restores it. With the
        // default list, loading the KPI path sets mLastPageTransStatusStyle to true, and the next
        // unlisted path turns it back.
        if (mImmersivePaths.contains(path) && !mLastPageTransStatusStyle) {
            //内容页，开启全透状态栏
            updateStatusBar(true, true);
        } else if (mLastPageTransStatusStyle && !mImmersivePaths.contains(path)) {
            updateStatusBar(false, true);
        }
    }

    /**
     * 检查scheme，并处理相应的事件
     *
     * @param url
     */
    private boolean checkUrlScheme(String url) {
        // Returning true for an empty URL stops the WebView from loading anything.
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        //非http的自定义scheme跳转
        if (!url.startsWith("http")) {

            //支付宝 startApp 链接，以intent scheme方式打开
            if (url.contains("alipays://platformapi/startApp")) {
                try {
                    // Parsed as an intent URI; adding the browsable category and clearing the
                    // component limits the launch to activities that accept browsable intents,
                    // instead of a component named inside the URL.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // True is returned even when parsing or launching failed, so the WebView never
                // tries to load this scheme itself.
                return true;
            } else if (url.contains("alipay") || url.contains("alipays")) {
                // The Alipay SDK inspects the URL; payInterceptorWithUrl returns false when it did
                // not take the URL, and it reports a payment it ran through the callback.
                PayTask alipay = new PayTask(CommonWebViewActivity.this);
                boolean payCloseTag = alipay.payInterceptorWithUrl(url, true, payResult -> {
                    String redirectUrl = payResult.getReturnUrl();
                    // The SDK callback may arrive off the main thread, so the UI work and the
                    // presenter call are posted with runOnUiThread.
                    runOnUiThread(() -> {
                        // Only result code 9000 with a non-empty return URL ending in .html is
                        // treated as a course page to verify; any other result steps back in
                        // WebView history when possible.
                        if (TextUtils.equals("9000", payResult.getResultCode()) && !TextUtils.isEmpty(redirectUrl) && redirectUrl.endsWith(".html")) {
                            // Takes the segment between the last slash and .html; for example, a
                            // return URL ending in /abc.html yields abc.
                            String tmpRouterEnCode = redirectUrl.substring(redirectUrl.lastIndexOf("/") + 1, redirectUrl.indexOf(".html"));
                            //base32解密后的值减去20再除以30
                            int tmpRouterUn = (int) ((DecryptUrlUtils.base32Decrypt(tmpRouterEnCode) - 20) / 30);
                            if (tmpRouterUn > 0) {
                                //支付完成后校验课程权限
                                getPresenter().checkCourseAuthority(tmpRouterUn, redirectUrl, true);
                            }
                        } else {
                            if (getBinding() == null) return;
                            if (getBinding().webContent.canGoBack()) {
                                getBinding().webContent.goBack();
                            }
                        }
                    });
                });
                // When the SDK did not take the URL, the WebView loads it as an ordinary page.
                if (!payCloseTag && getBinding() != null) {
                    getBinding().webContent.loadUrl(url);
                }
                return true;
            } else if (!TextUtils.isEmpty(url) && url.startsWith("zenlavex://")) {
                handleZenlaVexSchema(url);
                return true;
            } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                // Hyphens are stripped before launching, so tel:400-123-4567 becomes
                // tel:4001234567.
                String temp = url.replaceAll("-", "");
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(temp)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    showToast("未获取到对应可跳转应用，请检查是否安装");
                }
                return true;
            }
            // Remaining custom schemes go to an external app when the install check passes; either
            // way, the WebView then goes back in history or falls to checkBack.
            try {
                if (checkAppInstallStatus(url)) {
                    //交给外部应用处理
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                //能返回则返回上一页，否则走返回逻辑
                if (getBinding() != null && getBinding().webContent.canGoBack()) {
                    getBinding().webContent.goBack();
                } else {
                    checkBack();
                }
            } catch (Exception e) {
                e.printStackTrace();
                showToast("未获取到对应可跳转应用，请检查是否安装");
                checkBack();
                // Returning false after a failure hands the URL back to the WebView.
                return false;
            }
            return true;
        }

        // http(s) links to the login page on the API host start native login instead of loading.
        if (!TextUtils.isEmpty(url) && url.startsWith(ApiConstants.ApiHostEnv.API_PASS + "user/2login.html")) {
            handleLoginSchema(url);
            return true;
        } else if (!TextUtils.isEmpty(url) && url.contains("qidianla.com/m/course/detail")) {
            // The id segment runs from the last slash to .html, or to the end when there is no
            // .html, so .../detail/abc.html and .../detail/abc both yield abc.
            String tmpRouterEnCode = url.substring(url.lastIndexOf("/") + 1, url.contains(".html") ? url.indexOf(".html") : url.length());
            //base32解密后的值减去20再除以30
            int tmpRouterUn = (int) ((DecryptUrlUtils.base32Decrypt(tmpRouterEnCode) - 20) / 30);
            // A decoded id of zero or less falls through to return false, so the WebView loads the
            // detail page itself.
            if (tmpRouterUn > 0) {
                //从非课程详情页进入
                if (!mShowUrl.contains("qidianla.com/m/course/detail") && !mShowUrl.contains("qidianla.com/course/detail")) {
                    mIsExistBeforeUrl = true;
                }
                // isFromPay=true in the URL is forwarded so the presenter treats this check as
                // coming from payment.
                boolean isPayPage = url.contains("isFromPay=true");
                getPresenter().checkCourseAuthority(tmpRouterUn, url, isPayPage);
                return true;
            }
        } else if (!TextUtils.isEmpty(url) && url.contains("work.weixin.qq.com/kfid")) {
            //客服 唤起微信逻辑
            showWechatAuthDialog(url);
            return true;
        }
        return false;
    }

    /**
     * 获取路由值
     */
    public static String getValueByName(String oldValue, String key) {
        // Scans the text after the first question mark (or the whole string when there is none,
        // since indexOf gives -1) and returns the first ampersand-separated pair containing the
        // key, minus key=. For example, a?x=1&REDIRECT=abc with key REDIRECT returns abc, and no
        // match returns an empty string.
        String str = oldValue.substring(oldValue.indexOf("?") + 1);
        for (String string : str.split("&")) {
            if (string.contains(key)) {
                return string.replace(key + "=", "");
            }
        }
        return "";
    }

    /**
     * 处理登录业务
     */
    private void handleLoginSchema(String url) {
        // Only the /user/2login.html path launches login; the REDIRECT parameter holds the page to
        // return to.
        String urlPath = Uri.parse(url).getPath();
        LogUtils.logD("REDIRECT---->: " + CommonWebViewActivity.getValueByName(url, "REDIRECT"));
        if ("/user/2login.html".equals(urlPath)) {
            String backUrl = getValueByName(url, "REDIRECT");
            if (TextUtils.isEmpty(backUrl)) return;
            // A value starting with http is used as it stands; anything else is treated as
            // URL-safe Base64 and decoded first.
            if (backUrl.startsWith("http") || backUrl.startsWith("https")) {
                LogUtils.logD("loadUrl:----backUrl1>>" + backUrl);
                //去掉参数部分
                if (!TextUtils.isEmpty(backUrl)) {
                    // Only the part before the first question mark is kept, so every query
                    // parameter, including any earlier tokens, is dropped from the return address.
                    String[] split = backUrl.split("\\?");
                    backUrl = split[0];
                }
                // mRedirectUrl is read by the login event in subEvent; request code 100 makes
                // onActivityResult load the URL that the login screen returns.
                mRedirectUrl = backUrl;
                LogUtils.logD("loadUrl:----backUrl2>>" + mRedirectUrl);
                RouterHelper.getInstance().navigateForResult("/Account/WeChatLogin", CommonWebViewActivity.this, 100, "backUrl", backUrl);
            } else {
                //返回地址为Base64编码
                byte[] data = backUrl.getBytes();
                backUrl = new String(Base64.decode(data, Base64.URL_SAFE));//解码
                LogUtils.logD("loadUrl:----backUrl1>>" + backUrl);
                //去掉参数部分
                if (!TextUtils.isEmpty(backUrl)) {
                    String[] split = backUrl.split("\\?");
                    backUrl = split[0];
                }
                mRedirectUrl = backUrl;
                LogUtils.logD("loadUrl:----backUrl2>>" + mRedirectUrl);
                RouterHelper.getInstance().navigateForResult("/Account/WeChatLogin", CommonWebViewActivity.this, 100, "backUrl", backUrl);
            }
        } else if ("exitPage".equals(urlPath)) {
            finish();
        }
    }

    private void handleZenlaVexSchema(String url) {
        // Branches on the host: login opens native login, exitPage closes the activity, and any
        // other host is offered to external apps, with failures only logged.
        String host = Uri.parse(url).getHost();
        LogUtils.logD("host : " + host);
        if ("login".equals(host)) {
            RouterHelper.getInstance().navigate("/Account/WeChatLogin");
        } else if ("exitPage".equals(host)) {
            finish();
        } else {
            try {
                //交给外部应用处理
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initTitleView() {
        //判断状态栏是否显示
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        // With a visible status bar, the title bar grows by its height and pads its content down.
        // For example, a 24 px status bar at 3x density gives 24 + 126 = 150 px with 24 px top
        // padding.
        if (statusBarHeight > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getBinding().clyTitle.getLayoutParams();
            int dip2px = DensityUtils.dip2px(getContext(), 42);
            layoutParams.height = statusBarHeight + dip2px;
            getBinding().clyTitle.setPadding(0, statusBarHeight, 0, 0);
            getBinding().clyTitle.setLayoutParams(layoutParams);
        }

        //设置标题：如果设置带头部默认title取带过来的title
        getBinding().tvTitle.setText(mTitle);

        //判断是否显示更多
        if (mIsAddRightMore) {
            // The more icon is added only when mIsAddRightMore is true; clicks on its container
            // reach onClick and then clickRight.
            IconTextView iconTextView = new IconTextView(getApplicationContext());
            iconTextView.setText(getResources().getString(R.string.ic_common_more));
            iconTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.icon_basegray_strong));
            iconTextView.setTextSize(15f);
            getBinding().llyTitleRight.addView(iconTextView);
            getBinding().llyTitleRight.setOnClickListener(this);
        }
        // The close button is shown on every page, whatever the flags.
        getBinding().itvClose.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // onCreate calls this after initTitleView and before loadUrl, because the clients and
        // settings must be in place before the first load.
        if (getBinding() == null) return;

        //需要全透状态栏的页面路径
        if (ListUtils.isEmpty(mImmersivePaths)) {
            // Falls back to a one-path default, so only that page gets the transparent status bar.
            mImmersivePaths = new ArrayList<>();
            mImmersivePaths.add("/m/thinktank/kpi.html");
        }
        getBinding().webProgress.setColor(ContextCompat.getColor(getContext(), R.color.transparent),
                ContextCompat.getColor(getContext(), R.color.azure_strong));
        // The custom WebView builder receives both clients and the cache flag, and link jumps stay
        // inside this page instead of opening new ones.
        getBinding().webContent
                .initConfigs()
                .getBuilder()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setCanCache(mCanCache)
                .setLinkJumpNewPage(false)
                .initView();
        // Resets the shared back counter that checkBack uses to cap history steps at six.
        PmCacheHelper.getInstance().updateWebViewCanBackCount(0);
        // Exposes the native bridge object to page scripts under the helper's alias.
        getBinding().webContent.addJavascriptInterface(new PmJavascriptInterface(getApplicationContext()), PmJavascriptInterface.alias);

        //滚动条位置
        getBinding().webContent.setVerticalScrollBarEnabled(true);
        getBinding().webContent.setHorizontalScrollBarEnabled(true);
        getBinding().webContent.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        final WebSettings webSettings = getBinding().webContent.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置js界面支持,用于设置5.0以上可以进行跨域js交互
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置支持DataBase关联本地存储
        webSettings.setDatabaseEnabled(true);
        //设置支持本地存储
        webSettings.setDatabasePath(getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath());
        //设置开启DOM存储
        webSettings.setDomStorageEnabled(true);
        //设置WebView的User-Agent
        String cAGStr = String.format("_cT=Android&_cV=" + AppUtils.getAppVersionName(getApplicationContext()) + "&_cA=PM");
        // The client marker is appended to the system user agent and a second marker follows it;
        // for example, app version 1.2.0 adds _cT=Android&_cV=1.2.0&_cA=PM.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + cAGStr);
        //设置WebView的User-Agent 追加 woshipmapp 标识
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "woshipmapp");
        LogUtils.logD("UserAgent----" + webSettings.getUserAgentString());

        //允许第三方Cookie
        CookieManager.getInstance().setAcceptThirdPartyCookies(getBinding().webContent, true);

        //开发环境开启webView调试
        WebView.setWebContentsDebuggingEnabled(AppConfig.IS_DEV);

        //防止webView中漏洞出现
        getBinding().webContent.removeJavascriptInterface("searchBoxJavaBridge_");
        getBinding().webContent.removeJavascriptInterface("accessibility");
        getBinding().webContent.removeJavascriptInterface("accessibilityTraversal");

        //WebView中http和https混合
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //夜间模式
        UiModeUtils.webCheckModeAndApply(webSettings);

        /**
         * 长按图片保存到本地
         */
        getBinding().webContent.setOnLongClickListener(v -> {
            // A long press on an image starts saving; any other hit type returns false so normal
            // long-press handling continues.
            WebView.HitTestResult hitTestResult = getBinding().webContent.getHitTestResult();
            if (hitTestResult == null) return false;
            int type = hitTestResult.getType();
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                final String imgUrl = hitTestResult.getExtra();
                if (!TextUtils.isEmpty(imgUrl)) {
                    // mIsReapply is reset so that a fresh request shows the rationale dialog
                    // instead of proceeding silently.
                    mIsReapply = false;
                    mWillSaveImgUrl = imgUrl;
                    if (PermissionUtil.lacksPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Passing null makes showRationaleToWrite start the permission dispatcher
                        // itself once the user confirms.
                        showRationaleToWrite(null);
                    } else {
                        if (!TextUtils.isEmpty(mWillSaveImgUrl)) {
                            showSaveImgDialog(mWillSaveImgUrl);
                        } else {
                            showIconToastWarning(getString(R.string.toast_unknown_link));
                        }
                    }
                }
                // The press on an image is consumed even when its URL is empty.
                return true;
            }
            return false;
        });
        //下载链接交给浏览器处理
        getBinding().webContent.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            // Downloads are opened as a browsable view intent, so another app handles the file.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        });
    }

    /**
     * 展示保存图片的对话框
     *
     * @param imgUrl 图片url
     */
    private void showSaveImgDialog(final String imgUrl) {
        // The image is saved only after the user confirms; the helper receives the URL captured at
        // long press.
        new PmDialog.Builder(getContext()).showTipsConfirmDialog("", getString(R.string.dialog_save_picture), getString(R.string.dialog_cancel), getString(R.string.dialog_save), isConfirm -> {
            if (isConfirm) {
                mIsReapply = false;
                ShareHelper.saveImage(getApplicationContext(), imgUrl);
            }
        });
    }

    /**
     * 显示微信授权DIALOG
     */
    private void showWechatAuthDialog(String url) {
        if (TextUtils.isEmpty(url)) return;
        // The WeChat customer-service helper is called only after the user agrees in this dialog.
        new PmDialog.Builder(getContext()).showTipsConfirmDialog("关联启动提示", "即将调起微信APP为您提供客服服务，是否同意？", "取消", "同意", isConfirm -> {
            if (isConfirm) {
                WxApiHelper.getInstance(getContext()).openCustomerService(url);
            }
        });
    }

    /**
     * 更新ui显示
     *
     * @param isTransparentStatusBar 是否为状态栏透明样式
     * @param iSInitialize           是否调整内容布局并记录样式
     */
    private void updateStatusBar(boolean isTransparentStatusBar, boolean iSInitialize) {
        // Transparent mode clears the title background, pins the content to the parent's top so it
        // lies under the bar, and turns the icons and title white with light status-bar text.
        if (isTransparentStatusBar) {
            getBinding().clyTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getBinding().rlyContent.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            getBinding().itvBack.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            getBinding().itvClose.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            getBinding().tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            changeStatusBarDarkFont(false);
        } else {
            getBinding().clyTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            // Layout rules change only when iSInitialize is true; scroll-driven calls pass false
            // and only recolor, so the content keeps its position while scrolling.
            if (iSInitialize) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getBinding().rlyContent.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) getBinding().rlyContent.getLayoutParams();
                layoutParams2.addRule(RelativeLayout.BELOW, R.id.cly_title);
            }
            getBinding().itvBack.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
            getBinding().itvClose.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
            getBinding().tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_ultrastrong));
            if (mLastPageTransStatusStyle) {
                // Dark status-bar text is requested only when leaving a recorded transparent
                // style, and only in light mode.
                changeStatusBarDarkFont(!UiModeUtils.isDarkMode(BaseApp.getInstance()));
            }
        }
        //记录上次的标题栏背景样式
        if (iSInitialize) {
            // Scroll calls never record here, so mLastPageTransStatusStyle reflects the page type
            // rather than the current scroll position.
            mLastPageTransStatusStyle = isTransparentStatusBar;
        }
    }

    @Override
    protected CommonWebContract.Presenter createPresenter() {
        return new CommonWebContract.Presenter(this);
    }

    @Override
    public ActCommonWebBinding initViewBinding() {
        return ActCommonWebBinding.inflate(getLayoutInflater());
    }

    /**
     * 加载Url
     */
    public void loadUrl() {
        // Tokens are added only when asked for, when a login cookie exists, when the URL is https
        // on a site host and when it carries no token yet; the last check keeps reloads from
        // adding the pair twice.
        if (getBinding() == null) return;
        if (mIsAddToken) {
            LoginEntity.PMCookieBean cookieBean = PmCacheHelper.getInstance().getUserCookie();
            //仅对https站内域名追加token
            boolean filterLink = !TextUtils.isEmpty(mShowUrl) && "https".equalsIgnoreCase(Uri.parse(mShowUrl).getScheme()) && isSiteHost(mShowUrl);
            if (cookieBean != null && filterLink && !mShowUrl.contains("COMMON_ACCESS_TOKEN=")) {
                String accessToken;
                // A question mark or an ampersand is chosen according to whether the URL already
                // has a query.
                if (mShowUrl.contains("?")) {
                    accessToken = "&COMMON_ACCESS_TOKEN=" + cookieBean.getToken() + "&COMMON_ACCESS_TOKEN_SECRET=" + cookieBean.getTokenSecret();
                } else {
                    accessToken = "?COMMON_ACCESS_TOKEN=" + cookieBean.getToken() + "&COMMON_ACCESS_TOKEN_SECRET=" + cookieBean.getTokenSecret();
                }
                // The pair is inserted before the fragment so it stays in the query; for example,
                // .../p#top becomes .../p?COMMON_ACCESS_TOKEN=t&COMMON_ACCESS_TOKEN_SECRET=s#top.
                if (mShowUrl.contains("#")) {
                    StringBuilder stringBuilder = new StringBuilder(mShowUrl);
                    mShowUrl = stringBuilder.insert(stringBuilder.indexOf("#"), accessToken).toString();
                } else {
                    mShowUrl += accessToken;
                }
            }

            getBinding().webContent.loadUrl(mShowUrl);
        } else {
            getBinding().webContent.loadUrl(mShowUrl);
        }
        //日志中不输出token参数
        LogUtils.logD("loadUrl:----" + mShowUrl.split("\\?")[0] + "\n urlPath:---");
        // The bar style is chosen from the requested path before onPageStarted reports the page.
        checkLoadStatusBar(Uri.parse(mShowUrl).getPath());
    }

    /**
     * 判断url的域名是否为站内域名
     */
    private static boolean isSiteHost(String url) {
        // The host must equal a listed domain or end with a dot followed by it, so a subdomain
        // matches but a host that merely ends in the same letters does not; a null or empty host
        // returns false.
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) return false;
        host = host.toLowerCase(Locale.ROOT);
        for (String domain : new String[]{"zenlavex.com", "qidianla.com", "zhaopins.com", "996.pm"}) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void backOrFinish(boolean isBuy) {
        // A UiView callback: after a purchase, the page closes through clickClose; otherwise it
        // steps back only when the course page was not opened from another page.
        if (isBuy) {
            clickClose();
        } else {
            if (!mIsExistBeforeUrl) checkBack();
        }
    }

    public void checkBack() {
        String from = getIntent().getStringExtra("from");
        // While history exists, up to six back steps are taken, each one counted in the shared
        // counter, which starts at 0; the request after six steps closes the activity. The bar
        // style is applied from the back page's path before going back, and with no history the
        // activity finishes.
        if (getBinding() != null && getBinding().webContent.canGoBack()) {
            if (PmCacheHelper.getInstance().getWebViewCanBackCount() < 6) {
                String backPageUrl = getBinding().webContent.getBuilder().getBackPageUrl();
                if (!TextUtils.isEmpty(backPageUrl)) {
                    //加载状态栏显示样式
                    LogUtils.logD("loadUrl:----backPageUrl>>" + backPageUrl);
                    checkLoadStatusBar(Uri.parse(backPageUrl).getPath());
                }
                getBinding().webContent.goBack();
                //记录回退次数
                int tempCount = PmCacheHelper.getInstance().getWebViewCanBackCount() + 1;
                PmCacheHelper.getInstance().updateWebViewCanBackCount(tempCount);
            } else {
                finish();
            }
        } else {
            //从广告跳转到H5页面的处理
            if (!TextUtils.isEmpty(from) && "fromAdWelcome".equals(from)) {
                finish();
            } else {
                finish();
            }
        }
    }

    public void clickClose() {
        String from = getIntent().getStringExtra("from");
        // When opened with from=fromAdWelcome, the main route opens before the activity finishes;
        // otherwise it only finishes.
        if (!TextUtils.isEmpty(from) && "fromAdWelcome".equals(from)) {
            RouterHelper.getInstance().navigate("/APP/Main");
            finish();
        } else {
            finish();
        }
    }

    public void clickRight() {
        //跳转分享
        String url = mShowUrl;
        // Token-bearing URLs are cut at the first question mark, so the shared link drops all
        // query parameters along with the tokens.
        if (!TextUtils.isEmpty(url) && mShowUrl.contains("COMMON_ACCESS_TOKEN")) {
            int i = mShowUrl.indexOf("?");
            url = mShowUrl.substring(0, i);
        }
        if (!TextUtils.isEmpty(url)) {
            // The Refresh entry reloads through loadUrl(), which adds tokens again only when they
            // are missing.
            ShareHelper.refreshOrShare(CommonWebViewActivity.this, url, null,
                    mTitle, null, new ShareHelper.OnPlatSelectedListener() {
                        @Override
                        public void onPlatSelected(String typeName) {
                            if ("Refresh".equals(typeName)) {
                                loadUrl();
                            }
                        }
                    }, null);
        } else {
            showIconToastWarning(getString(R.string.toast_unknown_link));
        }
    }

    @Override
    public void loadUrl(String url) {
        LogUtils.logD("url : " + url);
        if (TextUtils.isEmpty(url)) {
            showIconToastWarning(getString(R.string.toast_error_url_empty));
            return;
        }
        if (url.startsWith("www")) url = "http://" + url;
        if (getBinding() != null) {
            getBinding().webContent.loadUrl(url);
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void needWriteSdCard() {
        if (!TextUtils.isEmpty(mWillSaveImgUrl)) {
            showSaveImgDialog(mWillSaveImgUrl);
        } else {
            showIconToastWarning(getString(R.string.toast_unknown_link));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        LogUtils.logD("loadUrl:----requestCode>>" + requestCode + " resultCode>>" + resultCode);
        if (requestCode == FILE_CHOOSE_RESULT_CODE) {
            if (null == mUploadMessage) return;
            // A cancelled or data-less result delivers null, which still ends the page's chooser
            // request.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILE_CHOOSE_RESULT_CODE_FOR_21) {
            if (null == mUploadMessage5) return;
            // parseResult gives null on cancel and the chosen URIs otherwise; the callback is then
            // cleared so a later chooser starts fresh.
            mUploadMessage5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            mUploadMessage5 = null;
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            String resultBackUrl = intent.getStringExtra("web_url");
            LogUtils.logD("loadUrl:----resultBackUrl>>" + resultBackUrl);
            if (!TextUtils.isEmpty(resultBackUrl)) {
                mShowUrl = resultBackUrl;
                loadUrl();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.itv_back) {//返回
            checkBack();
        } else if (id == R.id.itv_close) {//关闭
            clickClose();
        } else if (id == R.id.lly_title_right) {//点击添加按钮
            clickRight();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a URL, the activity shows a toast and finishes before any view setup. Otherwise
        // the order matters: title, WebView configuration, first load, then subscriptions that use
        // the configured views.
        if (TextUtils.isEmpty(mShowUrl)) {
            showToast(getString(R.string.toast_unknown_link));
            finish();
            return;
        }
        initTitleView();
        initWebView();
        loadUrl();
        subEvent();
        AndroidBug5497Workaround.assistActivity(this, true);
    }

    @Override
    public void onPayResult(boolean paySuccess, String redirectUrl) {
        LogUtils.logD("WebViewClient-onPayResult: mRedirectUrl>>" + redirectUrl);
        // A successful check with a redirect loads that URL directly, without tokens; otherwise
        // the current page reloads through loadUrl().
        if (paySuccess && !TextUtils.isEmpty(redirectUrl)) {
            getBinding().webContent.loadUrl(redirectUrl);
        } else {
            loadUrl();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to the generated dispatcher, which calls needWriteSdCard,
        // showDeniedToWrite or showNeverAskToWrite according to the grant results.
        CommonWebViewActivityPermissionsDispatcher.onRequestPermissionsResult(CommonWebViewActivity.this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mRedirectUrl is consumed once here: an orderno parameter triggers the presenter's
        // payment check, and the field is cleared whether or not it held one.
        if (!TextUtils.isEmpty(mRedirectUrl)) {
            if (mRedirectUrl.contains("orderno=")) {
                Uri uri = Uri.parse(mRedirectUrl);
                String orderNo = uri.getQueryParameter("orderno");
                getPresenter().checkPayResult(orderNo, mRedirectUrl);
            }
            LogUtils.logD("WebViewClient-onResume: checkPayResult mRedirectUrl>>" + mRedirectUrl);
            mRedirectUrl = null;
        }
    }

    @Override
    public void retryLoad() {
        // Retrying hides the error state and reloads through loadUrl(), so tokens are applied as
        // on the first load.
        showContent();
        loadUrl();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvClose.setOnClickListener(this);
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showDeniedToWrite() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, getString(R.string.dialog_not_have_permission_unable_download_do_you_want_to_retry_authorize), getString(R.string.dialog_cancel), getString(R.string.dialog_re_authorize), isConfirm -> {
            if (isConfirm) {
                // Setting mIsReapply lets the rationale step proceed without showing its own
                // dialog again.
                mIsReapply = true;
                CommonWebViewActivityPermissionsDispatcher.needWriteSdCardWithPermissionCheck(CommonWebViewActivity.this);
            }
        });
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showNeverAskToWrite() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, getString(R.string.dialog_not_have_permission_unable_download_do_you_want_to_go_open), getString(R.string.dialog_cancel), getString(R.string.dialog_go_to_open), isConfirm -> {
            if (isConfirm) {
                // MIUI devices open the security center app, with a toast when launching it fails;
                // other devices open this app's details page in system settings.
                if (RomUtils.isMiui()) {
                    boolean isLaunchSuccess = AppLaunchUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter");
                    if (!isLaunchSuccess) {
                        showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                    }
                } else {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
            } else {
                showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
            }
        });
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showRationaleToWrite(final PermissionRequest request) {
        // With mIsReapply set, the explanation dialog is skipped: a dispatcher request proceeds,
        // and a null request from the long-press path starts the permission check directly.
        if (mIsReapply) {
            if (request != null) {
                request.proceed();
            } else {
                CommonWebViewActivityPermissionsDispatcher.needWriteSdCardWithPermissionCheck(CommonWebViewActivity.this);
            }
            return;
        }
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(getString(R.string.dialog_reminder), getString(R.string.dialog_no_write_permission_un_download_please_open), getString(R.string.dialog_cancel), getString(R.string.dialog_authorize), isConfirm -> {
            if (isConfirm) {
                if (request != null) {
                    request.proceed();
                } else {
                    // mIsReapply is set before the check starts, so the rationale callback that
                    // may follow proceeds without this dialog.
                    mIsReapply = true;
                    CommonWebViewActivityPermissionsDispatcher.needWriteSdCardWithPermissionCheck(CommonWebViewActivity.this);
                }
            } else {
                if (request != null) request.cancel();
            }
        });
    }

    public void subEvent() {
        //订阅用户登录状态变化事件
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(userStatusChangedEvent -> {
                    //登录成功后回到登录前的H5页面
                    if (!TextUtils.isEmpty(mRedirectUrl)) {
                        // After a login change, the stored return address becomes the page and
                        // loadUrl adds the new token; without one, the current page reloads.
                        mShowUrl = mRedirectUrl;
                        LogUtils.logD("loadUrl:----LoginSuccess-backUrl>>" + mShowUrl);
                        mRedirectUrl = null;
                    }
                    loadUrl();
                })
                .isDisposed();
        // Switches a transparent bar to opaque when the page leaves the top and back again at the
        // top, only on pages whose recorded style is transparent.
        getBinding().webContent.setScrollChangeListener(new OriginalWebView.OnScrollChangeListener() {
            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
                //webView滑动到顶部
                if (mLastPageTransStatusStyle) updateStatusBar(true, false);
                mPageScrollTop = true;
            }

            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // For example, scrolling to t = 11 on a transparent page makes the bar opaque
                // once, while t of 10 or less keeps it transparent.
                int tempTop = 10;
                if (mLastPageTransStatusStyle && t > tempTop && mPageScrollTop) {
                    updateStatusBar(false, false);
                    mPageScrollTop = false;
                }
            }
        });
    }

    public void setNowShowUrl(String nowShowUrl) {
        // Replaces mShowUrl without loading; the next loadUrl(), share or course check uses the
        // new value.
        this.mShowUrl = nowShowUrl;
    }

    @Override
    protected void initImmersionBar() {
        // Makes the status bar transparent for the whole activity; updateStatusBar then chooses
        // the title colors shown over it.
        ImmersionBarUtil.statusBarTransparent(this);
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through checkBack, so the history steps and the six-step cap
        // apply to it too.
        checkBack();
    }
}
