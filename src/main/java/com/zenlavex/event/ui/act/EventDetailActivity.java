/*
 * Shows one activity article: onCreate calls loadArticle, which asks the presenter for the detail
 * and reports a "view" read when the id is positive. showArticleDetail, the view callback for the
 * loaded detail, chooses one of four fragments by post type and adds it to the content container
 * once. It sends analytics once, or redirects to the generic article page for non-activity or
 * unknown types. A text-size dialog maps a four-step seek bar to zoom constants, caches the choice
 * in PmCacheHelper and hands it to a listener, and getLastTextZoomIndex maps the cached value back
 * to a step. onResume records this route in ResumeActHelper except for ad-welcome launches.
 */
package com.zenlavex.event.ui.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.constant.Keys;
import com.zenlavex.common.entity.article.ArticleDetailEntity;
import com.zenlavex.common.helper.ResumeActHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.widget.seekbar.SignSeekBar;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.event.R;
import com.zenlavex.event.databinding.ActEventDetailBinding;
import com.zenlavex.event.ui.contract.EventDetailContract;
import com.zenlavex.event.ui.frag.EventDetailFragment;
import com.zenlavex.event.ui.frag.OfflineDetailFragment;
import com.zenlavex.event.ui.frag.OnlineDetailFragment;
import com.zenlavex.event.ui.frag.OpenCourseDetailFragment;

import java.util.Locale;

/**
 * 活动详情页面
 */
@Route(path = "/Event/EventDetail")
public class EventDetailActivity extends BaseBindingActivity<EventDetailContract.Presenter, ActEventDetailBinding>
        implements EventDetailContract.EventDetailView {

    /**
     * 链接来源
     */
    @Autowired(name = "from")
    String source;

    /**
     * 文章id
     */
    @Autowired(name = "id")
    int articleId;

    /**
     * 文章封面图片地址
     */
    @Autowired(name = "imgUrl")
    String imageUrl;

    /**
     * A null field means that post type has not been shown yet; a later callback for the same type
     * finds the field set and keeps the existing fragment without passing it the new entity.
     */
    private EventDetailFragment eventFragment;
    private OnlineDetailFragment onlineFragment;
    private OfflineDetailFragment offlineFragment;
    private OpenCourseDetailFragment openCourseFragment;

    /**
     * Set after the first matched post type so repeated calls to showArticleDetail send the
     * analytics events only once.
     */
    private boolean isStatsSent;

    /**
     * 设置字号弹窗的进度条
     */
    private void setupTextZoomSeekBar(TextZoomListener listener, BindViewHolder viewHolder, BasePopupView basePopupView) {
        SignSeekBar seekBarTextZoom = viewHolder.getView(R.id.seek_text_zoom);
        // Range 0–3 with 3 sections gives four positions, 0 to 3, which match the cases in
        // applyTextZoom; the starting position comes from the cached zoom via
        // getLastTextZoomIndex.
        seekBarTextZoom.getConfigBuilder()
                .min(0.0f)//最小值
                .max(3.0f)//最大值
                .progress(getLastTextZoomIndex())//初始化进度
                .sectionCount(3)//总共分段数
                .trackColor(ContextCompat.getColor(getContext(), R.color.lv_weak_fill2)) //可以直接设置进度条的color
                .secondTrackColor(ContextCompat.getColor(getContext(), R.color.lv_medium_fill)) //可以直接设置进度条的color
                .thumbColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong))//可以直接设置滑块的color
                .sectionColor(ContextCompat.getColor(getContext(), R.color.transparent))
                .sectionTextColor(ContextCompat.getColor(getContext(), R.color.text_ultrastrong))//区域文字颜色
                .sectionTextSize(14)//区域文字大小
                .sectionTextPosition(SignSeekBar.TEXT_POSITION_BELOW_SECTION_MARK)//文字位置
                .build();


        // Only getProgressOnFinally applies the zoom; the change and action-up callbacks just log.
        seekBarTextZoom.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                LogUtils.logD("SignSeekBar--" + String.format(Locale.CHINA, "onChanged int:%d, float:%.1f", progress, progressFloat));
            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
                LogUtils.logD("SignSeekBar--" + String.format(Locale.CHINA, "onActionUp int:%d, float:%.1f", progress, progressFloat));
            }

            @Override
            public void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                LogUtils.logD("SignSeekBar--" + String.format(Locale.CHINA, "onFinally int:%d, float:%.1f", progress, progressFloat));
                applyTextZoom(progress, listener);
            }
        });
    }

    /**
     * 设置字号
     *
     * @param progress 字号进度值
     * @param listener 回调监听
     */
    private void applyTextZoom(int progress, TextZoomListener listener) {
        float zoom;
        // Maps the step to a zoom constant, e.g. progress 2 gives LARGE; any value outside 0–3
        // falls back to 1.0f.
        switch (progress) {
            case 0:
                zoom = Keys.TextZoomValue.SMALL;
                break;
            case 1:
                zoom = Keys.TextZoomValue.NORMAL;
                break;
            case 2:
                zoom = Keys.TextZoomValue.LARGE;
                break;
            case 3:
                zoom = Keys.TextZoomValue.EXTRA_LARGE;
                break;
            default:
                zoom = 1.0f;
                break;
        }
        // The value is cached before the listener runs, so the next dialog opens at this step; a
        // null listener only skips the callback.
        PmCacheHelper.getInstance().updateLastArticleTextZoomValue(zoom);
        if (listener != null) {
            listener.onTextZoomChanged(zoom);
        }
    }

    /**
     * 详情数据返回
     *
     * @param articleDetailEntity 文章详情数据对象
     */
    @Override
    public void showArticleDetail(ArticleDetailEntity articleDetailEntity, boolean isCache) {
        // A detail without news info counts as empty: a warning toast is shown and the page
        // closes.
        if (articleDetailEntity.getNewsInfo() != null) {
            // Only type "active" stays here; every other type goes to /Article/ArticleDetail with
            // the same id and this page finishes.
            if ("active".equals(articleDetailEntity.getNewsInfo().getType())) {
                String statsTag;
                // The post type picks both the fragment and the analytics tag; a value other than
                // "event", "online", "offline" or "open" redirects like a non-activity article and
                // returns before analytics and showContent.
                if ("event".equals(articleDetailEntity.getNewsInfo().getYypPostType())) {
                    if (eventFragment == null) {
                        eventFragment = new EventDetailFragment();
                        // Each fragment gets the id, source, entity and the presenter's
                        // readProgress before being added; commitAllowingStateLoss lets the add go
                        // through even after state has been saved.
                        eventFragment.setEventParams(articleId, source, articleDetailEntity, getPresenter().readProgress);
                        getSupportFragmentManager().beginTransaction().add(R.id.content, eventFragment).commitAllowingStateLoss();
                    }
                    statsTag = "meetingDetail_show";
                } else if ("online".equals(articleDetailEntity.getNewsInfo().getYypPostType())) {
                    if (onlineFragment == null) {
                        onlineFragment = new OnlineDetailFragment();
                        onlineFragment.setLaunchParams(articleId, source, articleDetailEntity, getPresenter().readProgress);
                        getSupportFragmentManager().beginTransaction().add(R.id.content, onlineFragment).commitAllowingStateLoss();
                    }
                    statsTag = "onlineDetail_show";
                } else if ("offline".equals(articleDetailEntity.getNewsInfo().getYypPostType())) {
                    if (offlineFragment == null) {
                        offlineFragment = new OfflineDetailFragment();
                        offlineFragment.setArgs(articleId, source, articleDetailEntity, getPresenter().readProgress);
                        getSupportFragmentManager().beginTransaction().add(R.id.content, offlineFragment).commitAllowingStateLoss();
                    }
                    statsTag = "offlineDetail_show";
                } else if ("open".equals(articleDetailEntity.getNewsInfo().getYypPostType())) {
                    if (openCourseFragment == null) {
                        openCourseFragment = new OpenCourseDetailFragment();
                        openCourseFragment.initArguments(articleId, source, articleDetailEntity, getPresenter().readProgress);
                        getSupportFragmentManager().beginTransaction().add(R.id.content, openCourseFragment).commitAllowingStateLoss();
                    }
                    statsTag = "openCourseDetail_show";
                } else {
                    //未知活动类型跳转到文章详情页
                    RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", articleId);
                    finish();
                    return;
                }

                // Sends the type-specific tag plus the shared category tag, at most once per
                // activity instance.
                if (!isStatsSent) {
                    //事件分析
                    UMengHelper.onEvent(getContext(), statsTag);
                    UMengHelper.onEvent(getContext(), "activeCategoryDetail_show");
                    isStatsSent = true;
                }
                //数据加载完毕
                showContent();
            } else {
                //非活动文章跳转到文章详情页详情界面
                RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", articleId);
                finish();
            }
        } else {
            showIconToastWarning(getString(R.string.toast_data_empty));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareHelper.UMShareActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArticle();
    }

    @Override
    protected EventDetailContract.Presenter createPresenter() {
        return new EventDetailContract.Presenter(this);
    }

    /**
     * 获取上一次阅读文章时设置的字号索引
     */
    public int getLastTextZoomIndex() {
        // Reverse of applyTextZoom, comparing the cached zoom with each constant by exact float
        // equality; any value that matches none gives step 1.
        float textZoom = PmCacheHelper.getInstance().getLastArticleTextZoomValue();
        if (Keys.TextZoomValue.SMALL == textZoom) {
            return 0;
        } else if (Keys.TextZoomValue.NORMAL == textZoom) {
            return 1;
        } else if (Keys.TextZoomValue.LARGE == textZoom) {
            return 2;
        } else if (Keys.TextZoomValue.EXTRA_LARGE == textZoom) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public ActEventDetailBinding initViewBinding() {
        return ActEventDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finishAfterTransition runs on key down, and the event still goes on to super.
            finishAfterTransition();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back always ends through finishAfterTransition instead of the
        // default handling.
        finishAfterTransition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ad-welcome launches are not recorded and clear any saved record for this route; every
        // other launch saves this route with the article id.
        if (!TextUtils.isEmpty(source) && source.equals("fromAdWelcome")) {
            //广告点击进入不记录页面
            if (ResumeActHelper.getInstance().getCacheResumeActName().equals("/Event/EventDetail")) {
                ResumeActHelper.getInstance().clearAct();
            }
        } else {
            //保存当前页面路由
            ResumeActHelper.getInstance().saveAct("/Event/EventDetail", String.valueOf(articleId));
        }
    }

    /**
     * Nothing is written and super is skipped, so the fragment manager's state is not saved either
     * and the system does not restore the fragments.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(@NonNull Bundle outState) {
        //不保存页面状态
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarTransparentAndFontEnforce(this, false);
    }

    public void loadArticle() {
        // A non-positive id, e.g. 0 when the "id" extra is missing, loads and reports nothing.
        if (articleId > 0) {
            // The third argument is true on every call here, including the one from retryLoad.
            getPresenter().loadArticleDetail(articleId, DensityUtils.getWindowWidth(this), true);
            //阅读上报事件
            getPresenter().reportReading(articleId, "view");
        }
    }

    /**
     * The dialog is destroyed on dismiss, so each call builds a fresh seek bar set from the cached
     * zoom; only the close view dismisses it from the click handler.
     */
    public void showSetTextZoomDialog(TextZoomListener listener) {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((viewHolder, basePopupView) -> {
                    setupTextZoomSeekBar(listener, viewHolder, basePopupView);
                })
                .addOnClickListener(R.id.tv_close)
                .setOnViewClickListener((viewHolder, view, basePopupView) -> {
                    if (R.id.tv_close == view.getId()) {
                        basePopupView.smartDismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_set_text_zoom))
                .show();
    }

    /**
     * Passes the entity and zoom to the presenter's saveReadHistory; nothing in this method
     * reloads the page itself.
     */
    public void reloadWithTextZoom(ArticleDetailEntity articleDetailEntity, float textZoom) {
        getPresenter().saveReadHistory(articleDetailEntity, textZoom);
    }

    @Override
    public void retryLoad() {
        loadArticle();
    }

    /**
     * Given to showSetTextZoomDialog and called by applyTextZoom after the new zoom is cached.
     */
    public interface TextZoomListener {
        void onTextZoomChanged(float textZoom);
    }
}
