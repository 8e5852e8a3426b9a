/*
 * Hosts a tabbed pager of reward question lists, with pages from RewardQuesActAdapter and a
 * TabPageIndicator bound to the pager and then styled. The back button finishes the page. The
 * publish button is blocked when the publish config state is 2; otherwise it records the event
 * location before routing to question publishing.
 */
package com.zenlavex.wen.ui.act;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.wen.R;
import com.zenlavex.wen.databinding.ActRewardQuesListBinding;
import com.zenlavex.wen.ui.adapter.RewardQuesActAdapter;

/**
 * <p>
 * 悬赏问题列表页面。
 *
 */
@Route(path = "/Wen/RewardQuesList")
public class RewardQuesListActivity extends BaseBindingActivity<BasePresenter, ActRewardQuesListBinding> {

    /**
     * 初始化TAB指示器
     */
    private void initTabIndicator() {
        // Styling only: transparent divider and underline, zero underline height, and the same
        // normal typeface for selected and unselected tabs.
        getBinding().rewardQuesTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_NOEXPAND_NOSAME);
        getBinding().rewardQuesTabs.setDividerColor(Color.TRANSPARENT);
        getBinding().rewardQuesTabs.setDividerPadding(10);
        getBinding().rewardQuesTabs.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.text_ultrastrong));
        getBinding().rewardQuesTabs.setTextColorSelected(ContextCompat.getColor(getContext(), R.color.text_ultrastrong));
        getBinding().rewardQuesTabs.setTextColor(ContextCompat.getColor(getContext(), R.color.text_strong));
        // Converts 17dp to pixels before passing it as the text size.
        getBinding().rewardQuesTabs.setTextSize(DensityUtils.dip2px(getContext(), 17));
        getBinding().rewardQuesTabs.setTextStyle(Typeface.NORMAL, Typeface.NORMAL);
        getBinding().rewardQuesTabs.setUnderlineColor(Color.TRANSPARENT);
        getBinding().rewardQuesTabs.setUnderlineHeight(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.itv_back) {
            finish();
        } else if (id == R.id.itv_push_ques) {
            // 检测配置
            if (CommonConfigCheckHelper.getInstance().getQuestionPublishState() == 2) {
                showIconToastWarning(getString(R.string.toast_config_ban));
                return;
            }
            // The event location is recorded before navigating, so it refers to this page's
            // publish button.
            EventTrackingHelper.newInstance(getContext())
                    .updatePageLastEventLocation(this, "wen::rewarded_question_list@publish_question");
            RouterHelper.getInstance().navigate("/Wen/QuestionPublish");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // The page has no presenter of its own.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pager gets its adapter before the indicator is bound to it, and styling is applied
        // after binding.
        RewardQuesActAdapter adapter = new RewardQuesActAdapter(getSupportFragmentManager());
        getBinding().rewardQuesPager.setAdapter(adapter);
        getBinding().rewardQuesTabs.setViewPager(getBinding().rewardQuesPager);
        initTabIndicator();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().backButton.setOnClickListener(this);
        getBinding().pushQuestionButton.setOnClickListener(this);
    }

    @Override
    public ActRewardQuesListBinding initViewBinding() {
        return ActRewardQuesListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        // The status bar follows the lv_default_fill colour.
        ImmersionBarUtil.statusBarFollowMode(this, R.color.lv_default_fill);
    }
}
