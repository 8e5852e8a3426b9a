/*
 * Loads the newest-questions tab page by page, passing the page number and lastId to the request.
 * The first page is cached in PmCacheHelper, and the banners come from the first page's reply.
 * Page 1 uses the cache when offline, after a failure, or after an empty reply, and shows an error
 * or empty view only when the cache has nothing. Later pages never touch the cache: they report
 * failures as a toast with a null list, and an empty reply as a toast.
 */
package com.zenlavex.wen.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.util.NetworkUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.question.WenItemBaseEntity;
import com.zenlavex.common.entity.question.WenTabListEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.wen.R;

import java.util.List;

public class TabWenNewestContract {

    public static class Presenter extends BasePresenter<TabWenNewestView> {

        public Presenter(TabWenNewestView mView) {
            super(mView);
        }

        /**
         * 加载最新列表
         */
        public void loadNewest(final int page, long lastId) {
            // Only page 1 with no network and a non-empty cache skips the request. In every other
            // case the request is sent, even offline.
            if (1 == page && !NetworkUtils.hasNetworkCapability(mContext)) {
                // 如果是第一页在没有网络的时候尝试加载缓存数据
                List<WenItemBaseEntity> data = PmCacheHelper.getInstance().getTabWenNewest();
                if (!ListUtils.isEmpty(data)) {
                    mView.showNewestList(false, data);
                    return;
                }
            }
            parse(QuestionApiManager.getInstance().getApis().getIndexQuesList(page, lastId),
                    new HttpCallback<HttpResult<WenTabListEntity>>() {
                        @Override
                        public void onErrorMessage(int errCode, String errMessage) {
                            if (1 == page) {
                                List<WenItemBaseEntity> data = PmCacheHelper.getInstance().getTabWenNewest();
                                if (ListUtils.isEmpty(data)) {
                                    // On page 1, an empty cache replaces the screen with an error
                                    // view. A cached list is shown with loadedSuccess false
                                    // instead.
                                    mView.showErrorView(TextUtils.isEmpty(errMessage) ? mContext.getString(R.string.status_error_load_fail_tips) : errMessage);
                                } else {
                                    mView.showNewestList(false, data);
                                }
                            } else {
                                // Later pages show a toast and pass null with false, leaving the
                                // already loaded rows on screen.
                                mView.showIconToastError(TextUtils.isEmpty(errMessage) ? mContext.getString(R.string.status_error_load_fail_tips) : errMessage);
                                mView.showNewestList(false, null);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // ErrorMessages turns the throwable into text, with the same fallback
                            // and branches as onErrorMessage.
                            String error = ErrorMessages.error(mContext, throwable);
                            if (1 == page) {
                                List<WenItemBaseEntity> data = PmCacheHelper.getInstance().getTabWenNewest();
                                if (ListUtils.isEmpty(data)) {
                                    mView.showErrorView(TextUtils.isEmpty(error) ? mContext.getString(R.string.status_error_load_fail_tips) : error);
                                } else {
                                    mView.showNewestList(false, data);
                                }
                            } else {
                                mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.status_error_load_fail_tips) : error);
                                mView.showNewestList(false, null);
                            }
                        }

                        @Override
                        public void onNext(HttpResult<WenTabListEntity> detail, boolean success) {
                            List<WenItemBaseEntity> list = null;
                            if (detail != null && detail.getResult() != null) {
                                // On page 1, banners are shown from the reply even when its
                                // records are empty. A non-empty record list replaces the cache,
                                // while an empty one is swapped for the cached list.
                                list = detail.getResult().getRecords();
                                if (1 == page) {
                                    mView.showBanners(detail.getResult().getRecommendBanner());
                                    if (!ListUtils.isEmpty(list)) {
                                        PmCacheHelper.getInstance().updateTabWenNewest(list);
                                    } else {
                                        list = PmCacheHelper.getInstance().getTabWenNewest();
                                    }
                                }
                            } else if (1 == page) {
                                list = PmCacheHelper.getInstance().getTabWenNewest();
                            }
                            // Reports true even when the list came from the cache or is null. The
                            // empty check that follows then shows the empty view for page 1, or a
                            // request_data_empty toast for page 2 onward.
                            mView.showNewestList(true, list);
                            if (ListUtils.isEmpty(list)) {
                                if (1 == page) {
                                    mView.showEmptyView();
                                } else {
                                    mView.showToast(mContext.getString(R.string.request_data_empty));
                                }
                            }
                        }
                    });
        }
    }

    public interface TabWenNewestView extends BaseView {
        void showNewestList(boolean loadedSuccess, List<WenItemBaseEntity> list);

        void showBanners(List<WenTabListEntity.RecommendBannerBean> recommendBanner);
    }
}
