/*
 * Routed as /APP/Splash, this screen shows a three-page image pager with the enter button visible
 * only on the last page. Tapping the button saves the current app version name through
 * PmCacheHelper, opens the main screen and closes the splash. The back key is consumed, so back
 * cannot close this screen.
 */
package com.zenlavex.news.ui.act;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.common.adapter.BasePagerAdapter;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.news.R;
import com.zenlavex.news.databinding.ActSplashBinding;

@Route(path = "/APP/Splash")
public class SplashActivity extends BaseBindingActivity<BasePresenter, ActSplashBinding> {

    private BasePagerAdapter<Integer, ImageView> pagerAdapter;

    private void initPager() {
        // When a non-null child is passed in, it is reused and only its image is replaced. A new
        // ImageView with full-width layout and center-crop scaling is built only when child is
        // null.
        pagerAdapter = new BasePagerAdapter<Integer, ImageView>(this) {
            @Override
            public ImageView getView(LayoutInflater inflater, int position, Integer data, ImageView child) {
                if (child == null) {
                    child = new ImageView(getContext());
                    child.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    child.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                child.setImageResource(data);
                return child;
            }
        };
        // The data is the three splash drawable IDs, so pager positions run from 0 to 2.
        pagerAdapter.setPagerData(new Integer[]{R.drawable.splash1, R.drawable.splash2, R.drawable.splash3});
        getBinding().vpSplash.setAdapter(pagerAdapter);
        getBinding().vpSplash.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is the last of the three pages. If drawables are added to or removed
                // from the array above, this index must change with it.
                if (position == 2) {
                    getBinding().tvEnter.setVisibility(View.VISIBLE);
                } else {
                    getBinding().tvEnter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getBinding().tvEnter.setOnClickListener(view -> navigateToMain(view));
    }

    private void navigateToMain(View view) {
        String showVersion = AppUtils.getAppVersionName(SplashActivity.this.getApplicationContext());
        // The version name is saved before navigating. finish then closes the splash, so it is not
        // returned to from the main screen.
        PmCacheHelper.getInstance().updateShowSplashPageLastVersion(showVersion);
        RouterHelper.getInstance().navigate("/APP/Main");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarTransparent(this);
    }

    @Override
    public ActSplashBinding initViewBinding() {
        return ActSplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the base class never handles it here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
