/*
 * Drives an article or event detail screen: loadArticleDetail first restores any stored reading
 * progress into readProgress, shows a cached detail at once if one exists, then requests the
 * server copy and falls back to the cached copy when the request fails or returns nothing.
 * saveReadHistory keeps the local read-history list sorted newest first, persists it through
 * PmCacheHelper and posts an UpdateReadHistoryEvent after each write. reportReading sends a view
 * report and does nothing with the reply. All output goes to the view through mView, with strings
 * taken from mContext.
 */
package com.zenlavex.event.ui.contract;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.entity.article.ArticleDetailEntity;
import com.zenlavex.common.entity.article.ArticleReadLocalRecordEntity;
import com.zenlavex.common.event.user.UpdateReadHistoryEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.event.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventDetailContract {

    public static class Presenter extends BasePresenter<EventDetailContract.EventDetailView> {

        /**
         * Only loadLocalReadProgress writes this field, and only when a history record matches the
         * article, so it keeps its current value (initially 0) for an article with no stored
         * progress.
         */
        public float readProgress = 0;

        public Presenter(EventDetailContract.EventDetailView view) {
            super(view);
        }

        /**
         * 获取文章详情
         *
         * @param aid       文章ID
         */
        public void loadArticleDetail(int aid, final int watermark, final boolean update) {
            // Captured before any work so the log in onComplete reports the full time from the
            // call to the end of the request.
            final long startTime = System.currentTimeMillis();

            mView.showLoadingView();

            // Runs synchronously before anything is shown, so readProgress already holds the
            // stored value when the first showArticleDetail call reaches the view.
            loadLocalReadProgress(aid);

            //读取缓存数据
            ArticleDetailEntity cachedDetail = PmCacheHelper.getInstance().getArticleDetailById(aid);
            // The cached copy is always passed with update true, whatever the caller asked for, so
            // the screen fills before the network answers.
            if (cachedDetail != null) {
                mView.showArticleDetail(cachedDetail, true);
            }

            //请求服务器数据
            parse(ArticlesApiManager.getInstance().getApis().getArtOrActiveDetail(aid, watermark),
                    new HttpCallback<HttpResult<ArticleDetailEntity>>() {
                        @Override
                        public void onNext(HttpResult<ArticleDetailEntity> result, boolean cache) {
                            // Order of preference is server result, then cached copy, then empty
                            // view plus warning toast; the caller's update flag goes to the view
                            // in the first two cases.
                            if (result.getResult() != null) {
                                mView.showArticleDetail(result.getResult(), update);
                            } else if (cachedDetail != null) {
                                mView.showArticleDetail(cachedDetail, update);
                            } else {
                                mView.showEmptyView();
                                mView.showIconToastWarning(mContext.getString(R.string.request_data_empty));
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            // Without a cached copy, the error view and toast appear only when
                            // update is true; with update false the failure produces no error UI.
                            if (cachedDetail != null) {
                                mView.showArticleDetail(cachedDetail, update);
                            } else {
                                if (update) {
                                    mView.showErrorView();
                                    mView.showToast(TextUtils.isEmpty(msg) ? mContext.getString(R.string.request_data_fail) : msg);
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (cachedDetail != null) {
                                mView.showArticleDetail(cachedDetail, update);
                            } else {
                                if (update) {
                                    mView.showErrorView();
                                    // An empty mapped message is replaced by the generic
                                    // request_data_fail text, so the toast is never blank.
                                    String errorMessage = ErrorMessages.error(mContext, e);
                                    mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.request_data_fail) : errorMessage);
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            // The super call comes first; the log line only reports elapsed
                            // milliseconds.
                            super.onComplete();
                            LogUtils.logD("文章加载>>----------请求 完成:耗时ms>>" + (System.currentTimeMillis() - startTime));
                        }
                    });
        }

        /**
         * 处理阅读进度与历史记录
         *
         * @param articleDetailEntity 文章详情实体类，用于获取配图url
         * @param readProgress        阅读进度
         */
        public void saveReadHistory(ArticleDetailEntity articleDetailEntity, float readProgress) {
            // The record is built entirely from getNewsInfo() plus the given progress and the
            // current time, which later decides its place in the sorted list.
            ArticleReadLocalRecordEntity readLocalRecordEntity = new ArticleReadLocalRecordEntity();
            readLocalRecordEntity.setArticleId(articleDetailEntity.getNewsInfo().getID());
            readLocalRecordEntity.setTitle(articleDetailEntity.getNewsInfo().getTitle());
            readLocalRecordEntity.setArticleType(articleDetailEntity.getNewsInfo().getType());
            readLocalRecordEntity.setCover(articleDetailEntity.getNewsInfo().getFirstHighImage());
            readLocalRecordEntity.setAuthorName(articleDetailEntity.getNewsInfo().getUName());
            readLocalRecordEntity.setAuthorId(articleDetailEntity.getNewsInfo().getUID());
            readLocalRecordEntity.setReadProgress(readProgress);
            readLocalRecordEntity.setLastReadTime(System.currentTimeMillis());

            // A missing list is replaced with a new one, so the first saved record starts the
            // history.
            List<ArticleReadLocalRecordEntity> localRecordEntityList = PmCacheHelper.getInstance().getArticleReadHistoryList();
            if (localRecordEntityList == null) {
                localRecordEntityList = new ArrayList<>();
            }

            // Matching relies on ArticleReadLocalRecordEntity.equals. Only the first match is
            // replaced.
            if (!ListUtils.isEmpty(localRecordEntityList)) {
                // Scans in list order and stops at the first equal record, replacing it in place
                // so the list never gains a second copy of that record.
                for (int i = 0; i < localRecordEntityList.size(); i++) {
                    if (readLocalRecordEntity.equals(localRecordEntityList.get(i))) {
                        //更新存在的元素
                        localRecordEntityList.set(i, readLocalRecordEntity);
                        //按时间排序
                        Collections.sort(localRecordEntityList, (o1, o2) ->
                                -Long.compare(o1.getLastReadTime(), o2.getLastReadTime()));

                        // Logs the whole list as JSON after sorting, before it is written back.
                        LogUtils.logD("ArticleReadHistory:---->>" + "本地阅读历史记录\n" + JsonUtils.parseToJson(localRecordEntityList));
                        //覆盖本地记录
                        PmCacheHelper.getInstance().updateArticleReadHistoryList(localRecordEntityList);

                        //发送事件
                        EventBusHelper.getInstance().post(new UpdateReadHistoryEvent());
                        // Returning here skips the append below, which would otherwise add the
                        // updated record a second time.
                        return;
                    }
                }
            }

            // Reached when the list was empty or no record matched, so the new record is appended.
            localRecordEntityList.add(readLocalRecordEntity);
            // The negated comparison sorts by lastReadTime descending: times 100, 300, 200 end up
            // as 300, 200, 100.
            Collections.sort(localRecordEntityList, (o1, o2) -> -Long.compare(o1.getLastReadTime(), o2.getLastReadTime()));

            //更新本地记录
            LogUtils.logD("ArticleReadHistory:---->>" + "本地阅读历史记录\n" + JsonUtils.parseToJson(localRecordEntityList));
            // The whole sorted list overwrites the stored one, and the event is posted only after
            // this write.
            PmCacheHelper.getInstance().updateArticleReadHistoryList(localRecordEntityList);

            //发送事件
            EventBusHelper.getInstance().post(new UpdateReadHistoryEvent());
        }


        /**
         * Reads the stored history and copies the progress of the first record whose article id
         * equals aid into readProgress.
         */
        private void loadLocalReadProgress(int aid) {
            List<ArticleReadLocalRecordEntity> localRecordEntityList = PmCacheHelper.getInstance().getArticleReadHistoryList();
            // A null or empty history leaves readProgress untouched.
            if (ListUtils.isEmpty(localRecordEntityList)) {
                return;
            }

            for (int i = 0; i < localRecordEntityList.size(); i++) {
                if (aid == localRecordEntityList.get(i).getArticleId()) {
                    readProgress = localRecordEntityList.get(i).getReadProgress();
                    LogUtils.logD("ArticleReadHistory:---->>" + "存在本地阅读进度记录\n" + JsonUtils.parseToJson(localRecordEntityList.get(i)));
                    // Stops at the first match, so a later record with the same article id is
                    // never read.
                    break;
                }
            }
        }

        /**
         * 上报文章阅读
         *
         * @param aid  文章ID
         */
        public void reportReading(int aid, String type) {
            // The callback has an empty onNext, so a successful report changes nothing on screen.
            parse(ArticlesApiManager.getInstance().getApis().viewReading(aid, type),
                    new HttpCallback<JsonObject>() {
                        @Override
                        public void onNext(JsonObject result, boolean cache) {
                        }
                    });
        }

    }


    /**
     * The view receives every detail through showArticleDetail; update is true for the cached copy
     * shown at open and otherwise carries the caller's flag.
     */
    public interface EventDetailView extends BaseView {

        void showArticleDetail(ArticleDetailEntity articleDetailEntity, boolean update);
    }
}
