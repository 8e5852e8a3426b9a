/*
 * Shows a tabbed pager of the user's questions and answers, with a third page added only for users
 * whose cached role marks them as guests. The page list is built once in onCreate from cached user
 * info and handed to the adapter. The tab strip is then bound and styled. This screen has no
 * presenter, and the back icon closes it directly.
 */
package com.zenlavex.user.ui.act;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActUserQuesAnsBinding;
import com.zenlavex.user.ui.adapter.UserQuesAnsAdapter;
import com.zenlavex.user.ui.frag.UserAnswersFragment;
import com.zenlavex.user.ui.frag.UserQuesActivityFragment;
import com.zenlavex.user.ui.frag.UserQuestionsFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/User/UserQuesAns", extras = ARouterExtras.IS_LOGIN)
public class UserQuesAnsActivity extends BaseBindingActivity<BasePresenter,ActUserQuesAnsBinding> {
    /**
     * No presenter backs this screen, so null is returned.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarTransparent(this);
    }

    @Override
    public ActUserQuesAnsBinding initViewBinding() {
        return ActUserQuesAnsBinding.inflate(getLayoutInflater());
    }

    /**
     * Uses the same tab styling as the other user screens: 16dp text converted to pixels, with no
     * visible underline or divider.
     */
    private void initIndicator() {
        getBinding().tabQueAns.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        getBinding().tabQueAns.setDividerColor(Color.TRANSPARENT);
        getBinding().tabQueAns.setDividerPadding(10);
        getBinding().tabQueAns.setIndicatorColor(ContextCompat.getColor(this, R.color.text_ultrastrong));
        getBinding().tabQueAns.setTextColorSelected(ContextCompat.getColor(this, R.color.text_ultrastrong));
        getBinding().tabQueAns.setTextColor(ContextCompat.getColor(this, R.color.text_medium));
        getBinding().tabQueAns.setTextSize(DensityUtils.dip2px(this, 16));
        getBinding().tabQueAns.setUnderlineColor(Color.TRANSPARENT);
        getBinding().tabQueAns.setUnderlineHeight(0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // List order is page order: questions at 0, answers at 1, and the optional page at 2.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new UserQuestionsFragment());
        fragments.add(new UserAnswersFragment());
        // The cache may have no user, or a user with no role info. Either case leaves just the two
        // base pages.
        UserCenterInfoEntity userCenterInfoEntity = PmCacheHelper.getInstance().getUserInfo();
        // Example: a guestRole of 1 gives three pages, while 0 or any other value gives two.
        if (userCenterInfoEntity != null && userCenterInfoEntity.getUserRoleInfo() != null && 1 == userCenterInfoEntity.getUserRoleInfo().getGuestRole()) {
            fragments.add(new UserQuesActivityFragment());
        }
        getBinding().lvpQueAns.setCurrentItem(0);
        // A limit of 2 keeps up to two pages on each side of the current one. With at most three
        // pages, all of them stay loaded once created.
        getBinding().lvpQueAns.setOffscreenPageLimit(2);
        getBinding().lvpQueAns.setAdapter(new UserQuesAnsAdapter(getSupportFragmentManager(), fragments));
        // The tabs are bound after the adapter is set, so they reflect the final two or three
        // pages.
        getBinding().tabQueAns.setViewPager(getBinding().lvpQueAns);
        initIndicator();
        initListeners();
    }

    private void initListeners() {
        // The back icon closes the screen straight away, with no per-page back handling.
        getBinding().itvBack.setOnClickListener(this::onBackClick);
        getBinding().lvpQueAns.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Closes the screen.
     */
    private void onBackClick(View view) {
        finish();
    }
}
