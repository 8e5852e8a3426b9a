/*
 * Shows the user's favorited golden sentences as a paged, refreshable list, where each row can be
 * copied, turned into a shareable poster card, opened in its source article or removed from
 * favorites. Paging state lives in page: getData derives it from the base class's mIsLoadMore flag
 * and asks the presenter for that page, and showSentences rolls it back when a load-more fails
 * before handing results to updateData. removeSentence does not edit the list itself but posts a
 * ChangeFavoriteSentencesEvent, and this fragment's own subscriber then drops the row and
 * decrements favoriteCount, so the list and the count shown by UserFavoritesActivity change in one
 * place. Events that are not cancellations reload the list from page one.
 */
package com.zenlavex.user.ui.frag;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.common.entity.user.FavoriteGoldenSentencesEntity.GoldenSentencesBean;
import com.zenlavex.common.event.user.ChangeFavoriteSentencesEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.helper.share.SharePosterViewHelper;
import com.zenlavex.common.helper.share.ShareResultHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.R;
import com.zenlavex.user.ui.act.UserFavoritesActivity;
import com.zenlavex.user.ui.adapter.UserFavoriteGoldenSentencesAdapter;
import com.zenlavex.user.ui.contract.UserFavoriteGoldenSentencesFragContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserFavoriteGoldenSentencesFragment extends BaseBindingListFragment<UserFavoriteGoldenSentencesFragContract.Presenter, CommonRefreshListBinding, GoldenSentencesBean, UserFavoriteGoldenSentencesAdapter> implements UserFavoriteGoldenSentencesFragContract.UserFavoriteGoldenSentencesView {
    /**
     * Page number last requested from the presenter, starting at 1. It is reset to 1 on refresh,
     * raised by one on load-more and lowered again if that load fails.
     */
    private int page = 1;//当前页码
    /**
     * Total reported by the presenter through showSentenceCount, then decremented locally on each
     * removal so the activity's counter updates without a reload. Every decrement is guarded by
     * favoriteCount > 0, so it never goes below zero.
     */
    private int favoriteCount;

    @Override
    public void showSentenceCount(int sentenceCount) {
        // The total is always stored, but it is pushed to the host only when that host is a
        // UserFavoritesActivity. In any other host it is kept and not displayed.
        this.favoriteCount = sentenceCount;
        if (getActivity() instanceof UserFavoritesActivity) {
            ((UserFavoritesActivity) getActivity()).showResultCount(favoriteCount);
        }
    }

    @Override
    protected void getData() {
        // mIsLoadMore is set by the base list fragment. For example, after pages 1 and 2 have
        // loaded, a load-more requests page 3, while a refresh requests page 1 again.
        if (mIsLoadMore) {
            page++;
        } else {
            page = 1;
        }
        getPresenter().loadGoldenSentences(page);
    }

    @Override
    public void removeSentence(GoldenSentencesBean bean, int position) {
        // The cancel flag is true, so handleFavoriteChanged treats this event as a removal and
        // deletes the row by position or id instead of reloading.
        showToast(getString(R.string.toast_remove_favorite_success));
        //发送event事件通知列表移除
        EventBusHelper.getInstance().post(new ChangeFavoriteSentencesEvent(bean.getId(), position, true));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // After the base setup, the fragment subscribes to favorite-change events so that removals
        // posted by removeSentence or any other sender reach handleFavoriteChanged. It then wires
        // the row buttons.
        super.onViewCreated(view, savedInstanceState);
        //初始化监听收藏事件
        EventBusHelper.getInstance()
                .toObservable(this, ChangeFavoriteSentencesEvent.class)
                .subscribe(this::handleFavoriteChanged)
                .isDisposed();

        setupItemChildClickListener();
    }

    /**
     * A cancellation first tries the given position, and removes that row only if it still holds
     * the same sentence id, which guards against positions that went stale after the list changed.
     * Otherwise the whole list is searched for the id. In both branches favoriteCount drops by
     * one, floored at zero, and is pushed to UserFavoritesActivity. A null event is ignored.
     */
    private void handleFavoriteChanged(ChangeFavoriteSentencesEvent event) throws Exception {
        if (event != null) {
            if (event.isCancelFavorite()) {
                // Example: an event with id 42 and position 3 on a five-row list removes row 3
                // only if that row's id is 42. With only three rows, or if row 3 holds id 57,
                // control falls through to the id scan.
                if (event.getPosition() >= 0 && getAdapter().getData().size() > event.getPosition() && event.getSentenceId() == getAdapter().getData().get(event.getPosition()).getId()) {
                    //移除数据
                    removeData(event.getPosition());
                    if (favoriteCount > 0) {
                        favoriteCount--;
                        if (getActivity() instanceof UserFavoritesActivity) {
                            ((UserFavoritesActivity) getActivity()).showResultCount(favoriteCount);
                        }
                    }
                } else {
                    //没找到相同数据，有可能是顺序变了，或者是位置不对、
                    if (event.getSentenceId() > 0 && getAdapter().getData() != null) {
                        // Only positive ids are searched, one row at a time. The return after the
                        // first match means at most one row is removed per event, and when nothing
                        // matches, the list and count stay unchanged.
                        for (int i = 0; i < getAdapter().getData().size(); i++) {
                            if (event.getSentenceId() == getAdapter().getData().get(i).getId()) {
                                //找到并执行移除
                                removeData(i);
                                //减少数量
                                if (favoriteCount > 0) {
                                    favoriteCount--;
                                    if (getActivity() instanceof UserFavoritesActivity) {
                                        ((UserFavoritesActivity) getActivity()).showResultCount(favoriteCount);
                                    }
                                }
                                return;
                            }
                        }
                    }

                }
            } else {
                //加载全部数据
                mIsLoadMore = false;
                // mIsLoadMore is cleared first so that getData resets page to 1 and the whole list
                // is reloaded instead of a page being appended.
                getData();
            }

        }
    }

    @Override
    protected Drawable getItemDecoration() {//不需要分割线
        return null;
    }

    @Override
    protected UserFavoriteGoldenSentencesAdapter createAdapter() {
        return new UserFavoriteGoldenSentencesAdapter(mRvList);
    }

    @Override
    protected UserFavoriteGoldenSentencesFragContract.Presenter createPresenter() {
        return new UserFavoriteGoldenSentencesFragContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());


    }

    private void setupItemChildClickListener() {
        setOnItemChildClickListener(new ChildClickListener<UserFavoriteGoldenSentencesAdapter, GoldenSentencesBean>() {
            @Override
            protected void handleItemChildClick(UserFavoriteGoldenSentencesAdapter adapter, View childView, int id, int pos, GoldenSentencesBean bean) {
                // Dispatch is on the clicked child view id. Clicks on any other child do nothing.
                if (R.id.itv_text_copy == id) {
                    // Empty or null content skips the copy, the toast and the tracking event
                    // together.
                    if (!TextUtils.isEmpty(bean.getContent())) {
                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Builds a plain-text clip with a null label. setPrimaryClip replaces
                        // whatever is on the system clipboard.
                        ClipData clipData = ClipData.newPlainText(null, bean.getContent());
                        clipboard.setPrimaryClip(clipData);
                        if (clipboard.hasPrimaryClip()) {
                            clipboard.getPrimaryClip().getItemAt(0).getText();
                        }
                        //提示文本已复制到剪切板
                        showToast(getContext().getString(R.string.toast_content_copied_to_the_clipboard));
                        // The copy is reported to tracking only for type 1, the same type that
                        // showMoreDialog opens as an article keyed by bizId. Other types are
                        // copied without a tracking event.
                        if (1 == bean.getType()) {
                            //上报复制
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("article_id", bean.getBizId());
                            EventTrackingHelper.newInstance(getContext()).addEvent(UserFavoriteGoldenSentencesFragment.this, "copy", "article_sentence", "article::user_favorited_sentence_list@items_copy", map);
                        }
                    }
                } else if (R.id.itv_generate_picture == id) {
                    shareSentenceCard(bean);
                } else if (R.id.itv_more == id) {
                    showMoreDialog(bean, pos);
                }
            }
        });
    }

    /**
     * Builds a two-entry bottom sheet. The callback index follows the order in which the entries
     * are added, so 0 opens the source and 1 removes the item. Reordering the entries requires
     * changing the switch to match.
     */
    private void showMoreDialog(GoldenSentencesBean bean, int pos) {
        List<String> operationDesc = new ArrayList<>();
        operationDesc.add("查看原文");
        operationDesc.add("移除");
        new PmDialog.Builder(getContext())
                .showBottomOperationDialog(operationDesc, (desc, index) -> {
                    switch (index) {
                        case 0:
                            //查看原文
                            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "article::user_favorited_sentence_list@items_view_source");//更新最后事件的埋点触发源
                            // Only type 1 can be opened, as an article detail keyed by bizId with
                            // the sentence id passed along. Any other type shows a toast asking
                            // the user to update.
                            if (1 == bean.getType()) {
                                //跳转文章详情
                                RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", bean.getBizId(), "sentenceId", bean.getId());
                            } else {
                                showToast(getString(R.string.toast_unknown_type_please_try_update_app));
                            }
                            break;
                        case 1:
                            // Removal needs a second confirmation, and only a confirmed dialog
                            // calls the presenter. The row position travels with the bean, the
                            // same pair that removeSentence posts and that handleFavoriteChanged
                            // checks against the list before trusting the position.
                            new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, getString(R.string.dialog_cannot_be_restored_after_removal), getString(R.string.dialog_cancel), getString(R.string.dialog_confirm_remove), true, isConfirmed -> {
                                if (isConfirmed) {
                                    if (bean != null) {
                                        getPresenter().unFavoriteSentence(bean, pos);
                                    } else {
                                        showToast(getString(R.string.toast_unknown_golden_id_unable_to_perform_operation));
                                    }
                                }
                            });
                            break;
                        default:
                            break;
                    }
                });
    }


    /**
     * For type 1 the card-creation click is reported first. When the bean already carries a
     * shareCardUrl, that URL is shared directly. Otherwise the presenter fetches the card: a
     * non-empty URL is shared, and a failure shows the returned error, or a generic retry message
     * when the error is empty.
     */
    private void shareSentenceCard(GoldenSentencesBean bean) {
        //上报点击海报
        if (1 == bean.getType()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("article_id", bean.getBizId());
            EventTrackingHelper.newInstance(getContext()).addEvent(UserFavoriteGoldenSentencesFragment.this, "create", "article_sentence_card", "article::user_favorited_sentence_list@items_create_card", map);
        }
        if (TextUtils.isEmpty(bean.getShareCardUrl())) {
            getPresenter().fetchShareCard(bean.getId(), (shareCardUrl, error) -> {
                if (!TextUtils.isEmpty(shareCardUrl)) {
                    //分享金句海报
                    sharePoster(bean, shareCardUrl);
                } else {
                    showIconToastWarning(TextUtils.isEmpty(error) ? getString(R.string.toast_share_card_not_available_please_retry) : error);
                }
            });
        } else {
            //直接调用缓存的海报url分享
            sharePoster(bean, bean.getShareCardUrl());
        }
    }

    /**
     * The host activity is cast to UserFavoritesActivity, so sharing requires this fragment to be
     * hosted by that activity.
     */
    private void sharePoster(GoldenSentencesBean bean, String shareCardPosterUrl) {
        ShareHelper.showShareLeafletPosterDialog((UserFavoritesActivity) getActivity(), shareCardPosterUrl, new ShareHelper.OnSharePosterViewListener() {
                    @Override
                    public void initStubPoster(View posterView) {
                        if (posterView != null) {
                            RoundedImageView roundedImageView = posterView.findViewById(R.id.riv_share_img);
                            // Loading the poster image is posted 10 ms later on the image view
                            // instead of running inline in initStubPoster.
                            roundedImageView.postDelayed(() -> ImageLoaderUtils.showBigImage(shareCardPosterUrl, roundedImageView, -1), 10);
                        }
                    }

                    @Override
                    public String getSelectedImage() {
                        return SharePosterViewHelper.getSelectedImage(this);
                    }
                }, new ShareHelper.OnPlatSelectedListener() {
                    @Override
                    public void onPlatSelected(String plat) {
                        // Maps the platform key to a numeric share_channel: Wechat gives 11,
                        // WechatMoments 12 and SavePoster 101. Any other key keeps the default of
                        // 11.
                        int channelId = 11;
                        switch (plat) {
                            case "Wechat":
                                channelId = 11;
                                break;
                            case "WechatMoments":
                                channelId = 12;
                                break;
                            case "SavePoster":
                                channelId = 101;
                                break;
                        }
                        // As with the other tracking calls here, the share is reported only for
                        // type 1 items. share_style is fixed at 1.
                        if (1 == bean.getType()) {
                            //上报分享渠道事件
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("article_id", bean.getBizId());
                            map.put("share_channel", channelId);
                            map.put("share_style", 1);
                            EventTrackingHelper.newInstance(getContext()).addEvent(UserFavoriteGoldenSentencesFragment.this, "share", "article_sentence_card", "article::user_favorited_sentence_list@items_card_share", map);
                            UMengHelper.onEvent(getContext(), "myFavorite_click_sentence_card_share");
                        }
                    }
                },
                new ShareHelper.OnShareResultListener() {
                    @Override
                    public void onStart(String shareMedia) {
                        // onStart only notifies ShareResultHelper. Result, error and cancel each
                        // close the loading dialog and show their own toast.
                        ShareResultHelper.notifyShareSuccess(this, shareMedia);
                    }

                    @Override
                    public void onResult(String shareMedia) {
                        closeLoadingDialog();
                        showIconToastOk(getString(R.string.share_success));
                    }

                    @Override
                    public void onError(String shareMedia, Throwable error) {
                        closeLoadingDialog();
                        showIconToastError(getString(R.string.share_fail));
                    }

                    @Override
                    public void onCancel(String shareMedia) {
                        closeLoadingDialog();
                        showIconToastWarning(getString(R.string.share_cancel));
                    }
                });
    }

    @Override
    public void showSentences(List<GoldenSentencesBean> beans, boolean isSuccess) {
        // A failed load-more undoes the page++ from getData, so the next load-more asks for the
        // same page. For example, if page 2 fails, page returns to 1 and the retry requests 2
        // again. A failed refresh leaves page at 1.
        if (!isSuccess && mIsLoadMore) page--;
        updateData(beans, isSuccess);
    }
}
