/*
 * Shows a full-screen video feed by placing one feed fragment in the layout and feeding it the
 * dynamic id, user id and favorite flag. onCreate builds the fragment from the autowired route
 * values, keeps the screen on and stops the floating video service if it is running. A later
 * intent sent to the running activity updates the existing fragment rather than adding another,
 * and picture-in-picture changes are passed on to it. The fragment field links all three paths.
 */
package com.zenlavex.dynamic.ui.act;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.databinding.CommonAddFragmentBinding;
import com.zenlavex.common.service.VideoFloatingWindowService;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.dynamic.R;
import com.zenlavex.dynamic.ui.frag.DynamicVideoFlowFragment;

@Route(path = "/Dynamic/DynamicVideoFlow")
public class DynamicVideoFlowActivity extends BaseBindingActivity<BasePresenter, CommonAddFragmentBinding> {

    /**
     * These three fields are filled from route parameters of the same names and read in onCreate;
     * onNewIntent overwrites them.
     */
    @Autowired(name = "dynamicId")
    int dynamicId;
    @Autowired(name = "uid")
    int uid;
    @Autowired(name = "isFavorite")
    boolean isFavorite;
    private DynamicVideoFlowFragment videoFragment;


    /**
     * Scans the running services for one whose class name equals the given class's name; returns
     * false when there is no match.
     */
    public boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment captures the values autowired for this launch.
        videoFragment = new DynamicVideoFlowFragment(isFavorite, dynamicId, uid);
        // commitAllowingStateLoss lets the transaction go through even if state was already saved;
        // the fragment would then not be restored. replace drops a fragment the system restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_parent, videoFragment).commitAllowingStateLoss();

        // The screen stays on for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 进入视频流时停止悬浮窗服务
        if (isServiceRunning(getApplicationContext(), VideoFloatingWindowService.class)) {
            Intent stopIntent = new Intent(DynamicVideoFlowActivity.this, VideoFloatingWindowService.class);
            stopService(stopIntent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Intent extras that are missing fall back to -1 for the ids and false for the
            // favorite flag.
            dynamicId = intent.getIntExtra("dynamicId", -1);
            uid = intent.getIntExtra("uid", -1);
            isFavorite = intent.getBooleanExtra("isFavorite", false);

            LogUtils.logD("reJump onNewIntent   mIsFavorite:--" + isFavorite);


            // An existing fragment is reloaded in place; a new one is created only if none was
            // kept.
            if (videoFragment != null) {
                videoFragment.resetVideoFlow(isFavorite, dynamicId, uid);
            } else {
                videoFragment = new DynamicVideoFlowFragment(isFavorite, dynamicId, uid);
                getSupportFragmentManager().beginTransaction().replace(R.id.ll_parent, videoFragment).commitAllowingStateLoss();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NonNull Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        LogUtils.log("切换PIP模式：" + isInPictureInPictureMode);
        // The new picture-in-picture state is passed on to the fragment, if one exists.
        if (videoFragment != null) {
            videoFragment.onPipModeChanged(isInPictureInPictureMode);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public CommonAddFragmentBinding initViewBinding() {
        return CommonAddFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }
}
