/*
 * Diagnostic screen that fills a column of rows with app version, device, system, CPU ABI,
 * network, screen size and account, and writes a fuller device report to the debug log. In dev
 * builds a double tap on the account row opens a hidden test panel, but only after a passcode
 * dialog, and a tap on the panel hides it again. The panel's switch writes the debug flag into
 * AppConfig and persists it through PmCacheHelper.
 */
package com.zenlavex.user.ui.act;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.listener.DoubleClickListener;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.basic.util.DeviceInfo;
import com.zenlavex.basic.util.DeviceInfoUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.NetworkUtils;
import com.zenlavex.basic.util.RomUtils;
import com.zenlavex.basic.util.ScreenUtils;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActLogTestInfoBinding;

import app.config.AppConfig;

@Route(path = "/User/LogTest")
public class LogTestInfoActivity extends BaseBindingUiActivity<BasePresenter, ActLogTestInfoBinding> {

    /**
     * 收集设备信息
     */
    private String buildDeviceInfo(Context context) {
        // Assembles hardware, software and app sections, one value per utility call. It is only
        // written to the debug log at the end of initInfoItems. The sensor line appends no newline
        // of its own.
        StringBuilder sb = new StringBuilder();
        //获取设备信息
        sb.append("信息获取-------------\n");
        sb.append("-----------硬件信息-------------\n");
        sb.append("设备ID(自定义组合):").append(DeviceInfoUtils.getUniqueID(context)).append("\n");
        sb.append("制造商:").append(DeviceInfoUtils.getManufacturer()).append("  品牌:").append(DeviceInfoUtils.getBrand()).append("\n");
        sb.append("型号:").append(DeviceInfoUtils.getModel()).append("  设备名称(用户可改):").append(DeviceInfoUtils.getDeviceName()).append("\n");
        sb.append("处理器:").append(DeviceInfoUtils.getCpuName()).append(" 支持架构:").append(DeviceInfoUtils.getCpuSupportedABI()).append(" 最大频率:").append(DeviceInfoUtils.getMaxCpuFreq()).append("\n");
        sb.append("屏幕分辨率:").append(DeviceInfoUtils.getResolution(context)).append(" 密度DPI:").append(DeviceInfoUtils.getScreenDensityDpi()).append("\n");
        sb.append("运行内存(RAM):").append(DeviceInfoUtils.getTotalInternalMemorySize(context)).append(" 可用内存:").append(DeviceInfoUtils.getRAMAvailableMemorySize(context)).append("\n");
        sb.append("存储容量(RAM):").append(DeviceInfoUtils.getROMTotalSize(context)).append(" 可用存储:").append(DeviceInfoUtils.getROMAvailableSize(context)).append("\n");
        sb.append("传感器支持:").append(DeviceInfoUtils.showSensorInfo(context));
        sb.append("------------软件信息------------\n");
        sb.append("系统Rom(厂商UI):").append(RomUtils.getName()).append("\n");
        sb.append("Android版本:").append(DeviceInfo.getSDKVersionName()).append("\n");
        sb.append("是否为鸿蒙系统:").append(DeviceInfo.isHarmonyOS()).append("\n");
        sb.append("系统版本号:").append(DeviceInfo.getSystemVersionName()).append("\n");
        sb.append("网络类型(5G获取暂有问题):").append(NetworkUtils.strNetworkType(context)).append("\n");
        sb.append("网络IP地址:").append(NetworkUtils.getIPAddress(context)).append("\n");
        sb.append("运营商:").append(NetworkUtils.getNetworkOperatorName(context)).append("\n");
        sb.append("当前系统语言:").append(RomUtils.getSystemLanguage()).append("\n");
        sb.append("------------APP信息------------\n");
        sb.append("APP版本:").append(AppUtils.getAppVersionName(context)).append("\n");
        // The last login account is shown only while a user is logged in.
        sb.append("用户账号:").append(PmCacheHelper.getInstance().isUserLogin() ? PmCacheHelper.getInstance().getLastLoginAccount() : "未登录").append("\n");
        return sb.toString();
    }


    /**
     * Hiding the panel needs no check, but showing it always goes through the passcode dialog.
     */
    private void toggleInfoPanel() {
        if (getBinding().openTestLayout.getVisibility() == View.VISIBLE) {
            getBinding().openTestLayout.setVisibility(View.GONE);
        } else {
            showPasswordDialog();
        }
    }

    /**
     * The switch's new state becomes IS_DEBUG and is saved through the cache. The warning asks the
     * user to kill and restart the app so environment data is checked again.
     */
    private void onDebugSwitchChanged(View v) {
        AppConfig.IS_DEBUG = getBinding().testSwitch.isChecked();
        getBinding().testSwitch.setChecked(AppConfig.IS_DEBUG);
        PmCacheHelper.getInstance().updateOpenDevTestStatus(AppConfig.IS_DEBUG);
        showIconToastWarning("请手动杀死APP后重启校验环境数据");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the toolbar background so it blends with the page.
        mPageToolbar.setBackground(null);
        initInfoItems();
    }


    private void initInfoItems() {
        Point outSize = new Point();
        // Pixel size of the default display, shown in the display row as width X height.
        getWindowManager().getDefaultDisplay().getSize(outSize);
        int width = outSize.x;
        int height = outSize.y;
        getBinding().appVersionItem.setRightHint(AppUtils.getAppVersionName(this));
        getBinding().deviceNameItem.setRightHint(DeviceInfoUtils.getDeviceName());
        getBinding().phoneModelItem.setRightHint(Build.BRAND + " " + Build.MODEL);
        getBinding().androidVersionItem.setRightHint(Build.VERSION.RELEASE);
        getBinding().sysVersionItem.setRightHint(Build.DISPLAY);
        // Uses the first supported ABI and falls back to CPU_ABI when that entry is an empty
        // string.
        getBinding().cpuItem.setRightHint(Build.HARDWARE + "\t\t" + (Build.SUPPORTED_ABIS[0].length() > 0 ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI));
        getBinding().netTypeItem.setRightHint(NetworkUtils.strNetworkType(this));
        getBinding().phoneDisplayItem.setRightHint(width + " X " + height);
        LogUtils.logD("WebKit:--" + ScreenUtils.getScreenWidth(getContext()) + "----" + ScreenUtils.getScreenDensity());
        if (PmCacheHelper.getInstance().isUserLogin()) {
            // A logged-in user with no cached user info shows a placeholder instead of failing on
            // null.
            getBinding().accountNameItem.setRightHint(PmCacheHelper.getInstance().getUserInfo() != null ? PmCacheHelper.getInstance().getUserInfo().getLoginUser() : "未知");
        } else {
            getBinding().accountNameItem.setRightHint("未登录");
        }
        // The panel starts hidden in every build; only dev builds wire the gestures that can
        // reveal it.
        getBinding().openTestLayout.setVisibility(View.GONE);
        if (AppConfig.IS_DEV) {
            // DoubleClickListener calls toggleInfoPanel on a double tap of the account row; the
            // switch first shows the current IS_DEBUG value.
            getBinding().accountNameItem.setOnTouchListener(new DoubleClickListener(this::toggleInfoPanel));
            getBinding().testSwitch.setChecked(AppConfig.IS_DEBUG);
            getBinding().testSwitch.setOnClickListener(this::onDebugSwitchChanged);
            getBinding().openTestLayout.setOnClickListener(this::hideInfoPanel);
        }
        LogUtils.logD(buildDeviceInfo(getApplicationContext()));
    }

    /**
     * 校验弹窗（确认更改）
     */
    public void showPasswordDialog() {
        // Confirm checks the input against a passcode computed on the spot. A match toggles the
        // panel and dismisses the dialog, a wrong entry warns and keeps the dialog open, and
        // cancel just dismisses it.
        new PmDialog.Builder(getContext()).isDestroyOnDismiss(true)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                .setOnViewClickListener((viewHolder, view, basePopupView) -> {

                    int viewId = view.getId();
                    if (R.id.tv_confirm == viewId) {
                        EditText et = viewHolder.getView(R.id.et_change_code);
                        // Empty input is rejected before the passcode is computed.
                        if (TextUtils.isEmpty(et.getText().toString())) {
                            showIconToastWarning("请输入有效口令");
                            return;
                        }
                        String version = AppUtils.getAppVersionName(this) != null ? AppUtils.getAppVersionName(this) : "";
                        // The expected passcode is the version name with its dots removed,
                        // followed by the current month and day as four MMdd digits. For example,
                        // version 3.1.0 gives "310" and then those four digits. A null version
                        // name contributes nothing, and the value changes each day.
                        String psd = version.replace(".", "") + DateUtils2.getDateToString(System.currentTimeMillis(), "MMdd");
                        if (psd.equals(et.getText().toString())) {
                            getBinding().openTestLayout.setVisibility(getBinding().openTestLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                            basePopupView.dismiss();
                        } else {
                            showIconToastWarning("口令错误,请确认或联系官方");
                        }
                    } else if (R.id.tv_cancel == viewId) {
                        basePopupView.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_check_change_test)).show();
    }


    private void hideInfoPanel(View v) {
        getBinding().openTestLayout.setVisibility(View.GONE);
    }

    /**
     * This screen uses no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public ActLogTestInfoBinding initViewBinding() {
        return ActLogTestInfoBinding.inflate(getLayoutInflater());
    }


}
