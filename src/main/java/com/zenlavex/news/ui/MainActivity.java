/*
 * Home screen built on a DrawerLayout. The news content fragment goes in left_menu_content, and a
 * menu fragment goes in right_menu_content, whose width is set to three quarters of the window.
 * The content fragment is registered as the menu fragment's listener. While either drawer slides,
 * onDrawerSlide moves and scales the main content and drives the content fragment's loading
 * drawable as a slide indicator. Startup also opens a news detail when a NewsBean arrives in the
 * "data" extra, and runs a silent update check. Key presses go first to BackKeyHandler.
 */
package com.zenlavex.news.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.DrawerLayout.DrawerListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;
import com.zenlavex.news.R;
import com.zenlavex.news.entity.NewsBean;
import com.zenlavex.news.ui.base.BaseActivity;
import com.zenlavex.news.ui.frag.MainContentFragment;
import com.zenlavex.news.ui.frag.MainLeftMenuFragment;
import com.zenlavex.news.utils.BackKeyHandler;
import com.zenlavex.news.utils.DensityUtils;
import com.zenlavex.news.utils.UpdateHelper;
import com.zenlavex.news.widget.view.LoadingSpinnerDrawable;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements DrawerListener {

    private MainContentFragment contentFragment;

    private BackKeyHandler backKeyHandler;

    /** 抽屉布局：用于侧滑菜单 */
    private DrawerLayout drawerLayout;

    /** 侧滑菜单展开 */
    private boolean slideOpened;

    private float slideOffset;

    /** 加载loading辅助标,用于侧滑 */
    private LoadingSpinnerDrawable slideHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.main_content);
        // 设置菜单区域宽度为屏幕的3/4
        findViewById(R.id.right_menu_content).getLayoutParams().width = DensityUtils.getWindowWidth(activity) * 3 / 4;
        // 实例 Fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        contentFragment = new MainContentFragment();
        MainLeftMenuFragment menuFragment = new MainLeftMenuFragment();
        // Both fragments are created here, so the listener link exists before the transaction is
        // committed.
        menuFragment.setMenuListener(contentFragment);
        // 覆盖fragment
        transaction.replace(R.id.left_menu_content, contentFragment);
        transaction.replace(R.id.right_menu_content, menuFragment);
        transaction.commit();
        drawerLayout.setDrawerListener(this);
        // 跳转新闻详情
        try {
            // Wrapped in try so that failing to read the parcel does not stop startup, and the
            // update check below still runs.
            NewsBean data = getIntent().getParcelableExtra("data");
            if (data != null) {
                NewsDetailActivity.showPage(activity, data);
            }
        } catch (Exception e) {

        }
        // 检测更新
        UpdateHelper.update(activity, false);
    }

    @Override
    public void onDrawerClosed(View arg0) {

    }

    @Override
    public void onDrawerOpened(View arg0) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The DrawerLayout's first child is treated as the main content.
        final View mContent = drawerLayout.getChildAt(0);
        // The content scale falls from 1.0 when closed to 0.8 when fully open. For example, offset
        // 0.5 gives 0.8 + 0.2 * 0.5 = 0.9.
        final float scale = 0.8f + 0.2f * (1 - slideOffset);
        final Object tag = drawerView.getTag();
        // Drawers are told apart by their view tag. "LEFT" selects the left branch, and any other
        // tag is handled as the right drawer.
        if (tag.equals("LEFT")) {
            // 获取缩放比例
            float leftScaleDrawer = 1 - 0.3f * (1 - slideOffset);
            ViewHelper.setScaleX(drawerView, leftScaleDrawer);
            ViewHelper.setScaleY(drawerView, leftScaleDrawer);
            // The content shifts right by the drawer's unscaled measured width times the offset.
            // For example, a 600px drawer at offset 0.5 moves it 300px.
            float offset = drawerView.getMeasuredWidth() * slideOffset;
            // 侧滑内容偏移
            ViewHelper.setTranslationX(mContent, offset);
            // 设置侧滑元素中心点
            ViewHelper.setPivotX(mContent, 0);
            ViewHelper.setPivotY(mContent, mContent.getMeasuredHeight() / 2);
            mContent.invalidate();
            // 缩放侧滑内容区域
            ViewHelper.setScaleX(mContent, scale);
            ViewHelper.setScaleY(mContent, scale);
        } else {
            // For the right drawer, the content shifts left and pivots on its right edge,
            // mirroring the left case. The drawer view itself is not scaled here.
            float offset = drawerView.getMeasuredWidth() * slideOffset;
            ViewHelper.setTranslationX(mContent, -offset);
            // 设置侧滑元素中心点
            ViewHelper.setPivotX(mContent, mContent.getMeasuredWidth());
            ViewHelper.setPivotY(mContent, mContent.getMeasuredHeight() / 2);
            mContent.invalidate();
            // 缩放侧滑内容区域
            ViewHelper.setScaleX(mContent, scale);
            ViewHelper.setScaleY(mContent, scale);
        }
        // Kept for the progress update at the end of this method.
        this.slideOffset = slideOffset;
        // The drawable is fetched on the first slide rather than in onCreate, where the fragment
        // transaction has only just been committed.
        if (slideHelper == null) {
            slideHelper = contentFragment.getLoadingDrawable();
        }
        // The active state changes only near the ends, at 0.995 and 0.005. Offsets in between keep
        // the last state, so small movements do not toggle it.
        if (slideOffset >= 0.995) {
            slideOpened = true;
            slideHelper.setActive(slideOpened);
        } else if (slideOffset <= 0.005) {
            slideOpened = false;
            slideHelper.setActive(slideOpened);
        }
        // Progress follows the offset on every slide event, whichever drawer is moving.
        slideHelper.setProgress(this.slideOffset);
    }

    /** 打开左侧菜单 */
    public void openLeftDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    /** 关闭左侧菜单 */
    public void closeLeftDrawer() {
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    /** 打开、关闭左侧菜单 */
    public void toggleLeftDrawer() {
        // Only the left drawer's state decides the toggle.
        final boolean isDrawerOpen = drawerLayout.isDrawerOpen(Gravity.LEFT);
        if (isDrawerOpen) {
            closeLeftDrawer();
        } else {
            openLeftDrawer();
        }
    }

    @Override
    public void onDrawerStateChanged(int arg0) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Created on the first key press and reused for every later one.
        if (backKeyHandler == null) {
            backKeyHandler = new BackKeyHandler(this);
        }
        // When the handler consumes the key, the default handling is skipped.
        if (backKeyHandler.handleKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
