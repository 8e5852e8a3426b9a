/*
 * Defines the view callbacks and the presenter for an article list filtered by type and paged by
 * publish time. The presenter sends the type and time to getArticlesByType and routes the response
 * to the view. On the first page it also sends the pinned articles. For any page with records it
 * sends the list with its has-more flag, then reports the publish time of the last article record.
 * Failures show a full error view on the first page or a failed list update on later pages,
 * followed by an error toast in both cases.
 */
package com.zenlavex.article.ui.contract;

import android.text.TextUtils;

import com.zenlavex.article.R;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.ArticlesApiManager;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.article.ItemArticleEntity;
import com.zenlavex.common.entity.article.TypeArticlesEntity;
import com.zenlavex.common.entity.recommend.HomeItemBaseEntity;
import com.zenlavex.common.entity.recommend.ItemAdEntity;

import java.util.List;

public class TypeArticleListContract {
    /**
     * Callbacks the presenter drives: pinned articles on the first page only, each page of mixed
     * items with a has-more flag, and the publish time of the last article item.
     */
    public interface TypeArticleListView extends BaseView{
        void showStickArticles(boolean isSuccess, List<HomeItemBaseEntity<ItemArticleEntity>> stickArticles);
        void showArticleList(boolean isSuccess, List<HomeItemBaseEntity<?>> infos, boolean isHasMore);
        void showLastPublishTime(long lastPublishTime);
    }

    public static class Presenter extends BasePresenter<TypeArticleListView> {
        public Presenter(TypeArticleListView view) {
            super(view);
        }

        /**
         * An empty or null type becomes "all"; lastPublishTime is passed to the request unchanged.
         */
        public void loadTypeArticles(boolean isFirstPage, String type, long lastPublishTime){
            if (TextUtils.isEmpty(type))
                type = "all";
            parse(ArticlesApiManager.getInstance().getApis().getArticlesByType(type, lastPublishTime),
                    new HttpCallback<HttpResult<TypeArticlesEntity>>(){
                        @Override
                        public void onError(Throwable e) {
                            // A blank converted message falls back to request_data_fail for the
                            // error view and to status_error_load_fail for the toast.
                            String errorMessage = ErrorMessages.error(mContext, e);
                            if (isFirstPage) {
                                mView.showErrorView(null, TextUtils.isEmpty(errorMessage) ?
                                        mContext.getString(R.string.request_data_fail) : errorMessage);
                            } else {
                                // A failed later page keeps the list already shown and passes
                                // hasMore true, unlike the empty-success branch, which passes
                                // false.
                                mView.showArticleList(false, null, true);
                            }
                            mView.showIconToastError(TextUtils.isEmpty(errorMessage) ?
                                    mContext.getString(R.string.status_error_load_fail) : errorMessage);
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            // Same routing as onError, but it uses the server's message directly
                            // instead of converting a throwable.
                            if (isFirstPage) {
                                mView.showErrorView(null, TextUtils.isEmpty(message) ?
                                        mContext.getString(R.string.request_data_fail) : message);
                            } else {
                                mView.showArticleList(false, null, true);
                            }
                            mView.showIconToastError(TextUtils.isEmpty(message) ?
                                    mContext.getString(R.string.status_error_load_fail) : message);
                        }

                        @Override
                        public void onNext(HttpResult<TypeArticlesEntity> result, boolean isSuccess) {
                            // A response with no payload is reported as an empty page with hasMore
                            // true.
                            if (result != null && result.getResult() != null){
                                // Pinned articles are sent before the list, and only for the first
                                // page.
                                if (isFirstPage)
                                    mView.showStickArticles(isSuccess, result.getResult().getStickArticles());
                                if ((result.getResult().getArticles() != null && !ListUtils.isEmpty(result.getResult().getArticles().getRecords()))){
                                    mView.showArticleList(isSuccess, result.getResult().getArticles().getRecords(),
                                            result.getResult().getArticles().isHasMore());
                                    // Only the last record is inspected, because its publish time
                                    // is what the view receives for the next request.
                                    HomeItemBaseEntity<?> entity = result.getResult().getArticles().getRecords()
                                            .get(result.getResult().getArticles().getRecords().size()-1);
                                    // 根据最后一条的类型取其发布时间
                                    switch (entity.getItemType()){
                                        case Type.ItemView.ARTICLE_LIST_SMALL:
                                        case Type.ItemView.ARTICLE_LIST_LARGE:
                                            // Both list layouts carry article JSON. If parsing
                                            // yields null, or the last record is an ad or an
                                            // unknown type, showLastPublishTime is not called and
                                            // the view keeps its previous value.
                                            ItemArticleEntity articleEntity = JsonUtils.parseToObject(entity.getData(), ItemArticleEntity.class);
                                            if (articleEntity != null)
                                                mView.showLastPublishTime(articleEntity.getPublishTime());
                                            break;
                                        case Type.ItemView.AD_LARGE:
                                            ItemAdEntity adEntity = JsonUtils.parseToObject(entity.getData(), ItemAdEntity.class);
                                            // 广告数据暂未处理
                                            break;
                                        default:
                                            break;
                                    }
                                }else {
                                    // A successful payload with no records reports hasMore false,
                                    // so an empty page ends the list.
                                    mView.showArticleList(isSuccess, null, false);
                                }
                            }else {
                                mView.showArticleList(isSuccess, null, true);
                            }
                        }
                    });
        }
    }
}
