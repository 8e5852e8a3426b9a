/*
 * Backs a favorited golden-sentences list with three presenter actions: paged loading, fetching a
 * share-card URL for one sentence, and cancelling a favorite. Loading and cancelling report to
 * UserFavoriteGoldenSentencesView. The share-card result goes to a caller-supplied
 * SentenceCardCallback instead, so each share request gets its own receiver. Page 1 alone sets the
 * total count and may switch to the empty or error view. Share and cancel requests open a loading
 * dialog, and each of their three callbacks closes it before reporting.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.article.GoldenSentenceCardEntitiy;
import com.zenlavex.common.entity.user.FavoriteGoldenSentencesEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.user.R;

import java.util.List;

public class UserFavoriteGoldenSentencesFragContract {

    /**
     * Receives either a card URL with a null msg, or a null URL with an error message. The URL is
     * also null when the reply had no body, and msg may be null or empty.
     */
    public interface SentenceCardCallback {

        void onShareCardReady(String cardUrl, String msg);

    }

    public interface UserFavoriteGoldenSentencesView extends BaseView {

        void showSentenceCount(int totalSize);

        /**
         * When success is false the list is null. When success is true the list comes from the
         * fetched page and may be null.
         */
        void showSentences(List<FavoriteGoldenSentencesEntity.GoldenSentencesBean> sentences,
                           boolean success);

        /**
         * Receives the same bean and index that were passed to unFavoriteSentence.
         */
        void removeSentence(FavoriteGoldenSentencesEntity.GoldenSentencesBean sentence, int position);

    }

    public static class Presenter extends BasePresenter<UserFavoriteGoldenSentencesView> {

        public Presenter(UserFavoriteGoldenSentencesView userFavoriteGoldenSentencesView) {
            super(userFavoriteGoldenSentencesView);
        }

        /**
         * page 1 is the first page, and the fixed second argument is 20.
         */
        public void loadGoldenSentences(final int page) {
            parse(UserApiManager.getInstance()
                    .getUserApis()
                    .getGoldenSentences(page, 20),
                    new HttpCallback<HttpResult<FavoriteGoldenSentencesEntity>>() {
                @Override
                public void onNext(HttpResult<FavoriteGoldenSentencesEntity> httpResult, boolean success) {
                    mView.showContent();
                    if (success) {
                        // A success flag without a body shows the empty view on page 1 and reports
                        // null with success false on later pages.
                        if (httpResult == null || httpResult.getResult() == null) {
                            // 当前请求不成功
                            if (page == 1) { // 第一页
                                mView.showEmptyView();
                            } else {
                                mView.showSentences(null, false);
                            }
                        } else { // 当前请求成功
                            mView.showSentences(httpResult.getResult().getGoldenSentences(),
                                    true);
                            if (page == 1) {
                                mView.showSentenceCount(httpResult.getResult().getTotalSize());
                            }

                        }
                    } else { // 请求接口失败
                        // An unsuccessful reply shows a warning on every page and adds the error
                        // view only on page 1.
                        mView.showIconToastWarning(mContext.getString(R.string.request_data_fail));
                        if (page == 1) { // 第一页
                            mView.showErrorView(mContext.getString(R.string.request_data_fail),
                                    null);
                        }
                    }

                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // An empty msg falls back to the generic failure string in both the error view
                    // and the warning.
                    if (page == 1) {
                        mView.showErrorView(
                                TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) :
                                        msg, null);
                    }
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                    // Every page ends with a null, unsuccessful result.
                    mView.showSentences(null, false);
                }

                @Override
                public void onError(Throwable e) {
                    mView.showContent();
                    // The text is computed before the page check because the page-1 error view and
                    // the warning shown on every page both use it.
                    String content = ErrorMessages.error(mContext, e);
                    if (page == 1) {
                        mView.showErrorView(TextUtils.isEmpty(content) ?
                                        mContext.getString(R.string.request_data_fail) :
                                        content,
                                mContext.getString(R.string.status_error_load_fail_tips));
                    }
                    mView.showIconToastWarning(TextUtils.isEmpty(content) ?
                            mContext.getString(R.string.request_data_fail) :
                            content);
                    mView.showSentences(null, false);
                }
            });
        }

        /**
         * callback may be null. In that case the result is dropped after the dialog closes.
         */
        public void fetchShareCard(int cardID, final SentenceCardCallback callback) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_share_card));
            parse(ArticlesApiManager.getInstance()
                    .getApis()
                    .getSentenceCard(cardID),
                    new HttpCallback<HttpResult<GoldenSentenceCardEntitiy>>() {
                @Override
                public void onNext(HttpResult<GoldenSentenceCardEntitiy> httpResult, boolean success) {
                    mView.closeLoadingDialog();
                    if (callback != null) {
                        // A reply without a body yields a null URL and a null msg, so the callback
                        // has to handle both being null.
                        callback.onShareCardReady(httpResult.getResult() != null ? httpResult.getResult().getShareCardUrl() : null, null);
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.closeLoadingDialog();
                    if (callback != null) {
                        callback.onShareCardReady(null, msg);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String content = ErrorMessages.error(mContext, e);
                    if (callback != null) {
                        callback.onShareCardReady(null, content);
                    }
                }
            });
        }

        public void unFavoriteSentence(final FavoriteGoldenSentencesEntity.GoldenSentencesBean sentence,
                                       final int index) {
            // A null sentence returns before any dialog is opened, so nothing needs closing.
            if (sentence == null) {
                return;
            }

            mView.showLoadingDialog(mContext.getString(R.string.loading_un_favorite));

            // The activity from getActivity() is cast to BaseBindingActivity to read
            // mEventLocationPre. Only the sentence's ID and the tag string go with it.
            parse(ArticlesApiManager.getInstance()
                    .getApis()
                    .unFavoriteGoldenSentence(sentence.getId(), "article::user_favorited_sentence_list@items_unfavorite",
                            ((BaseBindingActivity) getActivity()).mEventLocationPre),
                    new HttpCallback<HttpResult<JsonObject>>() {
                @Override
                public void onNext(HttpResult<JsonObject> jsonObjectHttpResult, boolean success) {
                    mView.closeLoadingDialog();
                    // A false success flag shows the retry warning and returns, so removeSentence
                    // is skipped.
                    if (!success) {
                        mView.showIconToastWarning(mContext.getString(R.string.toast_un_favorite_fail_please_retry));
                        return;
                    }
                    // Removal is left to the view using the original index, and no bus event is
                    // posted here.
                    mView.removeSentence(sentence, index);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // The dialog is closed before the warning, and an empty msg falls back to the
                    // retry text.
                    mView.closeLoadingDialog();
                    mView.showIconToastWarning(
                            TextUtils.isEmpty(msg) ?
                                    mContext.getString(R.string.toast_un_favorite_fail_please_retry) :
                                    msg
                    );
                }

                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String msg = ErrorMessages.error(mContext, e);
                    mView.showIconToastWarning(
                            TextUtils.isEmpty(msg) ?
                                    mContext.getString(R.string.toast_un_favorite_fail_please_retry) :
                                    msg
                    );
                }
            });
        }

    }
}
