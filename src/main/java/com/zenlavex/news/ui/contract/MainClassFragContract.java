/*
 * Fetches the hot search keywords as soon as the presenter is constructed and hands them to the
 * view. A successful response with a non-null keys array is cached as JSON through PmCacheHelper
 * and then passed to the view as a list. Both failure callbacks show a short toast with the error
 * text, or a fixed fallback text when that text is empty.
 */
package com.zenlavex.news.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.api.manager.SearchApiManager;
import com.zenlavex.common.entity.search.HotKeysEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;

import java.util.List;

public class MainClassFragContract {

    public static interface MainClassView extends BaseView {
        void showHotKeywords(List<String> hotKeywordList);
    }

    public static class Presenter extends BasePresenter<MainClassView> {

        public Presenter(MainClassView view) {
            super(view);
            // The request starts during construction, so callers never trigger it themselves; each
            // later call to loadHotKeywords issues another request.
            loadHotKeywords();
        }

        public void loadHotKeywords() {
            parse(SearchApiManager.getInstance().getApis().getHotKeywords(), new HttpCallback<HttpResult<HotKeysEntity>>() {
                @Override
                public void onError(Throwable e) {
                    String msg = ErrorMessages.error(mContext, e);
                    ToastUtils.showShort(TextUtils.isEmpty(msg) ? "获取热搜词失败" : msg);

                }

                @Override
                public void onNext(HttpResult<HotKeysEntity> data, boolean isCache) {
                    // A null result or a null keys array leaves both the cache and the view
                    // untouched, while an empty array still passes and overwrites the cache.
                    if(data.getResult() != null){
                        String[] hotKeywords = data.getResult().getKeys();
                        if(hotKeywords != null) {
                            // The cache is written before the view is told, so the stored keywords
                            // are updated even if showHotKeywords then does nothing with an empty
                            // list.
                            PmCacheHelper.getInstance().updateSearchHotKeys(JsonUtils.parseToJson(hotKeywords));
                            mView.showHotKeywords(ListUtils.transArrayToList(hotKeywords));
                        }
                    }
                }

                @Override
                public void onErrorMessage(int code, String errorMessage) {
                    ToastUtils.showShort(TextUtils.isEmpty(errorMessage) ? "获取热搜词失败" : errorMessage);
                }
            });
        }

    }
}
