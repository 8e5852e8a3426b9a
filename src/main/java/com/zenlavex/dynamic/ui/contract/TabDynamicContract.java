/*
 * Asks the server, with the fixed key view-follow, whether recent data exists and passes the
 * answer to the tab view.
 */
package com.zenlavex.dynamic.ui.contract;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.entity.other.CheckRecentlyDataEntity;

public class TabDynamicContract {

    public interface TabDynamicView extends BaseView {

        void showHasRecentData(boolean hasRecentData);

    }

    public static class Presenter extends BasePresenter<TabDynamicView> {

        public Presenter(TabDynamicView view) {
            super(view);
        }

        public void checkRecentData() {
            parse(OtherApiManager.getInstance().getApis().checkUpToDate("view-follow"), new HttpCallback<HttpResult<CheckRecentlyDataEntity>>() {
                @Override
                public void onNext(HttpResult<CheckRecentlyDataEntity> result, boolean success) {
                    // The view is updated only for a successful reply with a body. Errors and
                    // empty replies leave it unchanged, because this callback overrides only
                    // onNext.
                    if (success && result != null && result.getResult() != null) {
                        mView.showHasRecentData(result.getResult().isHasRecentlyData());
                    }
                }
            });
        }

    }
}
