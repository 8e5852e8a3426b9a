/*
 * Fetches the hot audio list for an article audio playback screen and hands it to the view. The
 * view interface declares the one callback the presenter drives. loadHotAudios sends the request
 * through the inherited parse helper and routes each outcome back through mView. The showLoading
 * flag decides whether a loading dialog appears and whether failures show error toasts, and it is
 * passed on to showHotAudios as isManualRefresh.
 */
package com.zenlavex.article.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.entity.article.HotAudiosEntity;

import java.util.List;

public class ArticleAudioPlaybackContract {

    public interface ArticleAudioPlaybackView extends BaseView {

        void showHotAudios(List<HotAudiosEntity.HotNewsAudioListBean> audios, boolean success, boolean isManualRefresh);
    }

    public static class Presenter extends BasePresenter<ArticleAudioPlaybackView> {

        public Presenter(ArticleAudioPlaybackView view) {
            super(view);
        }

        /**
         * With showLoading false, every failure is silent and the view hears nothing, so a
         * background refresh leaves what is on screen unchanged.
         */
        public void loadHotAudios(boolean showLoading) {
            if (showLoading) {
                mView.showLoadingDialog("获取热门音频中...");
            }

            this.parse(ArticlesApiManager.getInstance().getApis()
                    .getHotAudios(), new HttpCallback<HttpResult<HotAudiosEntity>>() {
                @Override
                public void onError(Throwable e) {
                    if (showLoading) {
                        String error = ErrorMessages.error(mContext, e);
                        mView.showIconToastError(TextUtils.isEmpty(error) ? "获取热门音频为空失败，请稍后重试" : error);
                    }
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    if (showLoading) {
                        mView.showIconToastError(TextUtils.isEmpty(message) ? "获取热门音频为空失败，请稍后重试" : message);
                    }
                }

                @Override
                public void onNext(HttpResult<HotAudiosEntity> data, boolean success) {
                    // A successful response with a null result drops into the else branch. Only a
                    // non-null result reaches the view, and it is always reported with success
                    // true.
                    if (success && data.getResult() != null) {
                        mView.showHotAudios(data.getResult().getHotNewsAudioList(), true, showLoading);
                    } else {
                        if (showLoading) {
                            mView.showIconToastError(success ? "获取热门音频为空" : "获取热门音频失败");
                        }
                    }
                }
            });
        }
    }
}
