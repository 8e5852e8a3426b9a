/*
 * Hosts a WebView page. newInstance stores the URL in the arguments, and onViewCreated sets up the
 * progress bar and WebView and passes the URL to loadUrl. loadUrl normalises the URL, records the
 * hide-title flag and, for https links on the listed hosts, adds the cached token pair. The
 * fragment also hands file-chooser results to pending ValueCallbacks and reports share results to
 * the page on resume. Saving an image goes through the generated permission dispatcher, whose
 * callbacks show dialogs that may request again, open settings, or offer to save.
 */
package com.zenlavex.common.ui.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlavex.basic.util.AppLaunchUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.RomUtils;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.common.R;
import com.zenlavex.common.databinding.FragBaseWebviewBinding;
import com.zenlavex.common.entity.user.LoginEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.ui.contract.CommonWebFragContract;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.widget.xpopup.PmDialog;

import java.util.Locale;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CommonWebViewFragment extends BaseBindingFragment<CommonWebFragContract.Presenter, FragBaseWebviewBinding> implements CommonWebFragContract.UiView {

    /**
     * Request codes for the two file-chooser paths; onActivityResult uses them to pick the
     * single-Uri callback or the Uri-array callback.
     */
    public static final int FILECHOOSER_RESULTCODE = 5173;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;
    /**
     * Matched with contains anywhere in the URL, not only as a query parameter.
     */
    private final String FLAG_HIDE_TITLE = "hideTitle=1";
    private boolean mIsHideTitle;
    private ValueCallback<Uri> mUploadMessage;//上传图片掉起的相册
    private ValueCallback<Uri[]> mUploadMessage5;
    /**
     * Share platform name read in onResume; while it is null, no share callback is sent to the
     * page.
     */
    private String mPlat = null;
    // 记录保存图片地址
    private String mWillSaveImgUrl;

    public CommonWebViewFragment() {
        mIsHideTitle = false;
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void needWriteSdCard() {
        if (!TextUtils.isEmpty(mWillSaveImgUrl)) {
            showSaveImgDialog(mWillSaveImgUrl);
        } else {
            showIconToastWarning(getString(R.string.toast_unknown_link));
        }
    }

    /**
     * Set once the user agrees to retry, so showRationaleToWrite skips the tips dialog and goes
     * straight to the system prompt.
     */
    private boolean mIsReapply; // 是否重新申请权限


    /**
     * 初始化控件
     */
    private void initView() {
        // The progress bar runs from transparent to azure_strong. This reads the binding, so it
        // must run after the view exists, as it does from onViewCreated.
        getBinding().webProgress.setColor(ContextCompat.getColor(getContext().getApplicationContext(), R.color.transparent),
                ContextCompat.getColor(getContext().getApplicationContext(), R.color.azure_strong));
        getBinding().webContent.getBuilder().initView();
    }


    public static CommonWebViewFragment newInstance(String webUrl) {
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        Bundle args = new Bundle();
        args.putString("web_url", webUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 显示提示的对话框
     */
    private void showPermissionRequestSdCardTips(final PermissionRequest permissionRequest) {
        // Confirming with a pending request continues it. Confirming without one sets mIsReapply
        // and restarts the check, so no further rationale dialog appears. Cancelling a pending
        // request leads, through the dispatcher, to showDeniedToWrite.
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(getString(R.string.dialog_reminder), getString(R.string.dialog_no_write_permission_un_download_please_open), getString(R.string.dialog_cancel), getString(R.string.dialog_authorize), confirmed -> {
            if (confirmed) {
                if (permissionRequest != null) {
                    permissionRequest.proceed(); // 继续申请权限
                } else {
                    mIsReapply = true;
                    // 去调用权限
                    CommonWebViewFragmentPermissionsDispatcher.needWriteSdCardWithPermissionCheck(CommonWebViewFragment.this);
                }
            } else {
                if (permissionRequest != null) {
                    permissionRequest.cancel(); // 取消申请
                }
            }
        });
    }


    private void showSaveImgDialog(String url) {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, getString(R.string.dialog_save_picture), getString(R.string.dialog_cancel), getString(R.string.dialog_save),
                confirmed -> {
                    if (confirmed) {
                        ShareHelper.saveImage(getContext(), url);
                    }
                });
    }

    /**
     * @return 若WebView可后退则后退并返回true
     */
    public boolean checkBack() {
        // A null binding counts as "cannot go back", so the host handles the back press itself.
        if (getBinding() != null && getBinding().webContent.canGoBack()) {
            getBinding().webContent.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void loadUrl(String url) {
        LogUtils.logD("url : " + url);
        if (getBinding() == null) {
            LogUtils.logE("需先调用RegisterWebViewAndProgress做初始化操作！！！");
            return;
        }
        // Empty input stops here with a toast, so the WebView is never asked to load an empty
        // string.
        if (TextUtils.isEmpty(url)) {
            showIconToastWarning(getString(R.string.toast_error_url_empty));
            return;
        }
        // 解析URL
        if (url.startsWith("www")) {
            url = "http://" + url;
        }
        mIsHideTitle = url.contains(FLAG_HIDE_TITLE);
        // 只针对职场的链接添加token
        LoginEntity.PMCookieBean bean = PmCacheHelper.getInstance().getUserCookie();
        // The token pair is added only when a cookie is cached, the URL uses https and isTokenHost
        // accepts the host.
        boolean isOpen = bean != null && (!TextUtils.isEmpty(url) && "https".equalsIgnoreCase(Uri.parse(url).getScheme()) && isTokenHost(url));
        if (isOpen) {
            String temp;
            if (url.contains("?")) {
                temp = "&COMMON_ACCESS_TOKEN=" + bean.getToken() + "&COMMON_ACCESS_TOKEN_SECRET=" + bean.getTokenSecret();
            } else {
                temp = "?COMMON_ACCESS_TOKEN=" + bean.getToken() + "&COMMON_ACCESS_TOKEN_SECRET=" + bean.getTokenSecret();
            }
            if (url.contains("#")) {
                StringBuilder builder = new StringBuilder(url);
                // indexOf finds the first '#', so the pair always lands before the fragment.
                int i = builder.indexOf("#");
                builder.insert(i, temp);
                url = builder.toString();
            } else {
                url = url + temp;
            }
        }
        getBinding().webContent.loadUrl(url);
    }

    private static boolean isTokenHost(String url) {
        String host = Uri.parse(url).getHost();
        // A URI without a host part yields null and is never given tokens.
        if (host == null) {
            return false;
        }
        // Lowercasing with Locale.ROOT keeps the comparison independent of the device language. A
        // host matches one of the four domains exactly or as a subdomain; the leading '.' keeps a
        // host such as "xproductsite.example" from matching.
        host = host.toLowerCase(Locale.ROOT);
        String[] domains = {"productsite.example", "startsite.example", "jobsite.example", "worksite.example"};
        for (String domain : domains) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {//图片的回调
            if (null == mUploadMessage)
                return;
            // A cancelled pick or a missing intent passes null, and the callback is cleared
            // afterwards so it is answered only once.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;

        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessage5)
                return;
            // parseResult turns the result code and intent into a Uri array, or null on cancel;
            // the callback is then cleared.
            mUploadMessage5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            mUploadMessage5 = null;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher can only continue the flow after the system prompt if results are
        // forwarded here.
        CommonWebViewFragmentPermissionsDispatcher.onRequestPermissionsResult(CommonWebViewFragment.this, requestCode, grantResults);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The four platform strings map, in order, to first arguments 0 to 3 of AppShareCallBack,
        // each with second argument 0; any other value sends nothing.
        if (mPlat != null) {
            if (mPlat.equals("QQ")) {
                getBinding().webContent.loadUrl("javascript:AppShareCallBack(0" + "," + "0" + ")");
            } else if (mPlat.equals("Wechat")) {
                getBinding().webContent.loadUrl("javascript:AppShareCallBack(1" + "," + "0" + ")");
            } else if (mPlat.equals("WechatMoments")) {
                getBinding().webContent.loadUrl("javascript:AppShareCallBack(2" + "," + "0" + ")");
            } else if ("Copy".equals(mPlat)) {
                getBinding().webContent.loadUrl("javascript:AppShareCallBack(3" + "," + "0" + ")");
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // With no arguments or no "web_url" key, nothing loads and no toast is shown; an empty URL
        // shows the unknown-link toast.
        if (getArguments() != null && getArguments().getString("web_url") != null) {
            String url = getArguments().getString("web_url");
            if (!StringUtils.isEmpty(url)) {
                loadUrl(url);
            } else {
                showIconToastWarning(getString(R.string.toast_unknown_link));
            }
        }
    }


    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showDeniedToWrite() {
        // Choosing re-authorize sets mIsReapply, so any rationale step in the repeated check goes
        // straight to the system prompt.
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, getString(R.string.dialog_not_have_permission_unable_download_do_you_want_to_retry_authorize), getString(R.string.dialog_cancel), getString(R.string.dialog_re_authorize), confirmed -> {
            if (confirmed) {
                mIsReapply = true;
                CommonWebViewFragmentPermissionsDispatcher.needWriteSdCardWithPermissionCheck(CommonWebViewFragment.this);
            }
        });
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showNeverAskToWrite() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, getString(R.string.dialog_not_have_permission_unable_download_do_you_want_to_go_open), getString(R.string.dialog_cancel), getString(R.string.dialog_go_to_open), confirmed -> {
            if (confirmed) {
                // When RomUtils.isMiui() reports true, it tries to launch the security center
                // package and shows a long toast if that launch fails. Otherwise it opens the
                // system app-details settings for this package. Declining only shows a warning
                // toast.
                if (RomUtils.isMiui()) {
                    boolean success = AppLaunchUtils.doStartApplicationWithPackageName(getContext().getApplicationContext(), "com.miui.securitycenter");
                    if (!success)
                        showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                } else {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + getContext().getPackageName());
                    intent.setData(uri);
                    startActivity(intent);
                }
            } else {
                showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
            }
        });
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showRationaleToWrite(final PermissionRequest permissionRequest) {
        // After the user has already agreed once, the rationale is skipped and the system prompt
        // is requested straight away.
        if (mIsReapply) {
            permissionRequest.proceed();
            return;
        }
        showPermissionRequestSdCardTips(permissionRequest);
    }

    @Override
    protected CommonWebFragContract.Presenter createPresenter() {
        return new CommonWebFragContract.Presenter(this);
    }

    @Override
    public FragBaseWebviewBinding initViewBinding() {
        return FragBaseWebviewBinding.inflate(getLayoutInflater());
    }

}
