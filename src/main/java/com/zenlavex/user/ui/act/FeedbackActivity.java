/*
 * Opens a web feedback page by POSTing form-encoded user and device fields, and serves the page's
 * file chooser behind the read-storage permission through FeedbackActivityPermissionsDispatcher.
 * onShowFileChooser keeps the chooser intent and its callback. With the permission it starts the
 * chooser at once; without it, the rationale dialog leads through the dispatcher to getReadSdCard,
 * which starts the kept intent. onActivityResult hands the chosen URIs to the callback, and
 * refusals answer it with null through releaseFileChooser. Back navigation walks web history up to
 * a count kept in PmCacheHelper.
 */
package com.zenlavex.user.ui.act;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.AppLaunchUtils;
import com.zenlavex.basic.util.DeviceInfo;
import com.zenlavex.basic.util.DeviceInfoUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.NetworkUtils;
import com.zenlavex.basic.util.PermissionUtil;
import com.zenlavex.basic.util.RomUtils;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActFeedBackBinding;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/User/Feedback")
@RuntimePermissions
public class FeedbackActivity extends BaseBindingUiActivity<BasePresenter, ActFeedBackBinding> {

    /**
     * Request codes for startActivityForResult: this one matches the single-URI callback, the next
     * one the array callback.
     */
    public final static int FILECHOOSER_RESULTCODE = 5173;
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;
    /**
     * Kept from the latest onShowFileChooser so getReadSdCard can start it after the permission
     * arrives.
     */
    private Intent fileChooserIntent;
    private ValueCallback<Uri> filePathCallback;
    /**
     * At most one pending page request; it must be answered once, with null when no file is
     * chosen, so the page can ask again.
     */
    private ValueCallback<Uri[]> filePathCallbackLollipop;
    /**
     * Set once the user accepts the rationale or the retry dialog; after that,
     * showStorageRationale skips its dialog.
     */
    private boolean readStorageGranted;
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();

            try {
                if (url.startsWith("weixin://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return false;
            }

            // Every other URL loads in this same web view, and returning true marks the request as
            // handled here.
            view.loadUrl(url);
            return true;
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides at 100 and shows for any lower value, so a new page load brings it
            // back.
            getBinding().webProgress.setProgress(newProgress);
            if (newProgress >= 100) {
                getBinding().webProgress.hide();
            } else {
                getBinding().webProgress.show();
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The intent is built before the permission check so the later grant path can reuse
            // it.
            fileChooserIntent = fileChooserParams.createIntent();

            // Without storage permission, the callback is kept for the chooser that getReadSdCard
            // opens once the permission is granted, and the rationale is shown with no request
            // object.
            if (PermissionUtil.lacksPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE")) {
                filePathCallbackLollipop = filePathCallback;
                FeedbackActivity.this.showStorageRationale(null);
                return true;
            }

            // An earlier request still pending is answered with null before it is replaced, so it
            // is not left waiting.
            if (filePathCallbackLollipop != null) {
                filePathCallbackLollipop.onReceiveValue(null);
                filePathCallbackLollipop = null;
            }
            filePathCallbackLollipop = filePathCallback;

            try {
                // The result comes back to onActivityResult under the Android 5 request code.
                FeedbackActivity.this.startActivityForResult(fileChooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            } catch (ActivityNotFoundException e) {
                // Returning false hands the request back to the web view, so the callback is
                // dropped without being answered.
                filePathCallbackLollipop = null;
                return false;
            }
            return true;
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public ActFeedBackBinding initViewBinding() {
        return ActFeedBackBinding.inflate(getLayoutInflater());
    }

    private void initWebView() {
        mItvClose.setVisibility(View.VISIBLE);
        getBinding().webProgress.setColor(ContextCompat.getColor(getContext(), R.color.transparent), ContextCompat.getColor(getContext(), R.color.azure_strong));
        getBinding().webContent.getBuilder()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .initView();
        getBinding().webContent.setVerticalScrollBarEnabled(true);
        getBinding().webContent.setHorizontalScrollBarEnabled(false);
        getBinding().webContent.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // A logged-in user adds nickname, avatar and uid as openid; a guest sends only the device
        // fields, and its clientInfo uses Build.DISPLAY instead of the device name.
        if (PmCacheHelper.getInstance().getUserInfo() != null) {
            int uid = PmCacheHelper.getInstance().getUserInfo().getUid();
            String nickName = PmCacheHelper.getInstance().getUserInfo().getNickName();
            // Names longer than 8 characters keep their first 8; a null name passes through, and
            // formEncode turns it into the text "null".
            if (!TextUtils.isEmpty(nickName) && nickName.length() > 8) {
                nickName = nickName.substring(0, 8);
            }
            String avartar = PmCacheHelper.getInstance().getUserInfo().getAvartar();
            String clientVersion = AppUtils.getAppVersionName(this);
            String osVersion = android.os.Build.VERSION.RELEASE;
            String clientInfo = "Android_" + osVersion + "/" + DeviceInfoUtils.getDeviceName();
            String netType = NetworkUtils.strNetworkType(this);
            String IMEI = DeviceInfo.getCombinedID(this);

            // Each value is URL-encoded so spaces and '&' cannot break the form; for example "Ann
            // Lee" is sent as "Ann+Lee".
            String postData = "nickname=" + formEncode(nickName) + "&avatar=" + formEncode(avartar) + "&openid=" + uid + "&clientInfo=" + formEncode(clientInfo) + "&clientVersion=" + formEncode(clientVersion) + "&os=Android&osVersion=" + formEncode(osVersion) + "&netType=" + formEncode(netType) + "&imei=" + formEncode(IMEI);
            LogUtils.logD("postData:" + postData);
            getBinding().webContent.postUrl("https://support.qq.com/product/YOUR_PRODUCT_ID", postData.getBytes());
        } else {
            String osVersion = android.os.Build.VERSION.RELEASE;
            String clientInfo = "Android_" + osVersion + "/" + android.os.Build.DISPLAY;
            String clientVersion = AppUtils.getAppVersionName(this);
            String netType = NetworkUtils.strNetworkType(this);
            String IMEI = DeviceInfo.getCombinedID(this);
            String postData = "clientInfo=" + formEncode(clientInfo) + "&clientVersion=" + formEncode(clientVersion) + "&os=Android&osVersion=" + formEncode(osVersion) + "&netType=" + formEncode(netType) + "&imei=" + formEncode(IMEI);
            LogUtils.logD("postData:" + postData);
            getBinding().webContent.postUrl("https://support.qq.com/product/YOUR_PRODUCT_ID", postData.getBytes());
        }
    }

    /**
     * String.valueOf turns null into "null" before encoding; for example "a&b" becomes "a%26b".
     * UTF-8 is always available, so the catch only returns the raw text.
     */
    private static String formEncode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * With any "from" extra, only "fromAdWelcome" acts, by opening the main screen, and other
     * values do nothing. Without it, each back steps web history while the stored count is below 5
     * and adds 1. For example, at count 4 it goes back and stores 5, and the next back finishes
     * and resets to 0.
     */
    @Override
    public void clickBack() {
        if (getIntent().getStringExtra("from") != null) {
            if ("fromAdWelcome".equals(getIntent().getStringExtra("from"))) {
                RouterHelper.getInstance().navigate("/APP/Main");
            }
        } else {
            if (getBinding().webContent.canGoBack()) {
                if (PmCacheHelper.getInstance().getWebViewCanBackCount() < 5) {
                    getBinding().webContent.goBack();
                    int webViewCanBackCount = PmCacheHelper.getInstance().getWebViewCanBackCount();
                    webViewCanBackCount++;
                    PmCacheHelper.getInstance().updateWebViewCanBackCount(webViewCanBackCount);
                } else {
                    finish();
                    PmCacheHelper.getInstance().updateWebViewCanBackCount(0);
                }
            } else {
                finish();
                PmCacheHelper.getInstance().updateWebViewCanBackCount(0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Routing through clickBack keeps the default finish from skipping web history.
        clickBack();
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancel or a missing intent delivers null.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == filePathCallback) {
                return;
            }
            Uri result = null;
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == filePathCallbackLollipop) {
                return;
            }
            // parseResult gives null on a cancel or an empty result, and that null still answers
            // the page.
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
            filePathCallbackLollipop.onReceiveValue(results);
            filePathCallbackLollipop = null;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For "fromAdWelcome" the main screen is opened here and the key is consumed; other keys
        // go to super for default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (getIntent().getStringExtra("from") != null) {
                if ("fromAdWelcome".equals(getIntent().getStringExtra("from"))) {
                    RouterHelper.getInstance().navigate("/APP/Main");
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher then calls getReadSdCard, onPermissionDenied or
        // onPermissionNeverAskAgain, depending on the grant.
        FeedbackActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission("android.permission.READ_EXTERNAL_STORAGE")
    public void getReadSdCard() {
        if (fileChooserIntent != null) {
            try {
                FeedbackActivity.this.startActivityForResult(fileChooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            } catch (ActivityNotFoundException e) {
                releaseFileChooser();
            }
        }
    }

    /**
     * Answers the kept chooser request with null when no chooser opens for it, so the web view
     * offers the chooser again.
     */
    private void releaseFileChooser() {
        if (filePathCallbackLollipop != null) {
            filePathCallbackLollipop.onReceiveValue(null);
            filePathCallbackLollipop = null;
        }
    }

    @OnPermissionDenied("android.permission.READ_EXTERNAL_STORAGE")
    public void onPermissionDenied() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null,
                        getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_retry_authorize),
                        getString(R.string.dialog_cancel),
                        getString(R.string.dialog_re_authorize),
                        (reAuthorize) -> this.onRetryAuthorizeResult(reAuthorize));
    }

    private void onRetryAuthorizeResult(boolean reAuthorize) {
        if (reAuthorize) {
            readStorageGranted = true;
            FeedbackActivityPermissionsDispatcher.getReadSdCardWithPermissionCheck(this);
        } else {
            releaseFileChooser();
        }
    }

    @OnNeverAskAgain("android.permission.READ_EXTERNAL_STORAGE")
    public void onPermissionNeverAskAgain() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null,
                        getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_go_open),
                        getString(R.string.dialog_cancel),
                        getString(R.string.dialog_go_to_open),
                        (goOpen) -> this.onOpenSettingResult(goOpen));
    }

    private void onOpenSettingResult(boolean goOpen) {
        // The chooser cannot open now, so the pending request is answered first, whatever the user
        // picks.
        releaseFileChooser();
        if (goOpen) {
            // On MIUI the security center app is launched and a toast follows if that fails;
            // elsewhere the app's system details page opens for this package.
            if (RomUtils.isMiui()) {
                if (!AppLaunchUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter")) {
                    showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                }
            } else {
                Intent it = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                it.setData(Uri.parse("package:" + getPackageName()));
                startActivity(it);
            }
        } else {
            showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
        }
    }

    /**
     * Called by the dispatcher with a request, and by onShowFileChooser with null. With null there
     * is nothing to proceed, so acceptance goes through onWriteAuthorizeResult, which starts a new
     * check; once the flag is set, a call with null answers the kept chooser request with null.
     */
    @OnShowRationale("android.permission.READ_EXTERNAL_STORAGE")
    public void showStorageRationale(PermissionRequest request) {
        if (readStorageGranted) {
            if (request != null) {
                request.proceed();
            } else {
                releaseFileChooser();
            }
        } else {
            // The dialog carries the same request, or null, on to onWriteAuthorizeResult.
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(getString(R.string.dialog_reminder),
                            getString(R.string.dialog_no_write_permission_need_album_please_open),
                            getString(R.string.dialog_cancel),
                            getString(R.string.dialog_authorize),
                            (authorize) -> this.onWriteAuthorizeResult(request, authorize));
        }
    }

    /**
     * With a request, the dispatcher continues or cancels it. With null, acceptance sets the flag
     * and starts a fresh permission check, and refusal answers the kept chooser request with null.
     */
    private void onWriteAuthorizeResult(PermissionRequest request, boolean authorize) {
        if (authorize) {
            if (request != null) {
                request.proceed();
            } else {
                readStorageGranted = true;
                FeedbackActivityPermissionsDispatcher.getReadSdCardWithPermissionCheck(this);
            }
        } else if (request != null) {
            // Cancelling lets the dispatcher report the refusal as a denial.
            request.cancel();
        } else {
            releaseFileChooser();
        }
    }
}
