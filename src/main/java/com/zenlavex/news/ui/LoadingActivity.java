/*
 * Splash screen that fades its layout in and leads on to MainActivity. onCreate stores the saved
 * resolution in AppConfig before anything else. On first launch only, it clears the cache silently
 * and records that the first launch has happened. gotoMain passes on any NewsBean received in the
 * "data" extra, so MainActivity can open that story. SplashAnimationListener is given this
 * activity.
 */
package com.zenlavex.news.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import com.zenlavex.news.AppConfig;
import com.zenlavex.news.R;
import com.zenlavex.news.entity.NewsBean;
import com.zenlavex.news.task.ClearCacheTask;
import com.zenlavex.news.ui.base.BaseActivity;
import com.zenlavex.news.utils.PreferenceUtils;

/**
 * 启动页面
 */
public class LoadingActivity extends BaseActivity {

    private NewsBean newsBean;

    private View splashView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取分辨率
        AppConfig.resolution = PreferenceUtils.getResolution(activity);
        // 渐变展示启动屏
        splashView = View.inflate(activity, R.layout.ac_loading, null);
        setContentView(splashView);
        // Null for a normal launch. gotoMain chooses its route from this value.
        newsBean = getIntent().getParcelableExtra("data");
        startSplashAnimation();
        // 是否首次登陆
        if (PreferenceUtils.isAppFirstLogin(activity)) {
            // 清理缓存
            new ClearCacheTask(activity, false).execute();
            // The flag is set right away, without waiting for the cache task to finish.
            PreferenceUtils.setIsAppFirstLogin(activity, false);
        }
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 开始动画
     */
    private void startSplashAnimation() {
        // Alpha goes from 0.4 to 1.0 over 2000 ms, so the splash starts partly visible.
        AlphaAnimation aan = new AlphaAnimation(0.4f, 1.0f);
        aan.setDuration(2000);
        splashView.startAnimation(aan);
        // The listener is attached right after startAnimation in the same UI-thread call, before
        // the animation can end.
        aan.setAnimationListener(new SplashAnimationListener(LoadingActivity.this));
    }

    final void gotoMain() {
        if (newsBean == null) {
            openActivity(MainActivity.class);
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("data", newsBean);
            startActivity(intent);
        }
    }
}
