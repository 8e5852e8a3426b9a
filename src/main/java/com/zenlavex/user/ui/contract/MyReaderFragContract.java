/*
 * Loads one page of the user's reader list and hands the outcome to a view. loadReaders sends the
 * page number to the user API, and each callback path ends in a single showReaders call. The
 * success flag and message tell the view which case occurred: a successful reply with readers or
 * null, a failed reply with no message, or a failure carrying a message.
 */
package com.zenlavex.user.ui.contract;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.ReaderListEntity;

import java.util.List;

public class MyReaderFragContract {

    public static class MyReaderFragPresenter extends BasePresenter<MyReaderFragView>{

        public MyReaderFragPresenter(MyReaderFragView view) {
            super(view);
        }

        /**
         * page is passed unchanged to getReaderList and no paging state is kept here, so the
         * caller must track which page to request next.
         */
        public void loadReaders(int page){
            parse(UserApiManager.getInstance().getUserApis().getReaderList(page),
                    new HttpCallback<HttpResult<ReaderListEntity>>(){

                        @Override
                        public void onError(Throwable e) {
                            String msg = ErrorMessages.error(mContext, e);
                            mView.showReaders(false, null, msg);
                        }

                        @Override
                        public void onNext(HttpResult<ReaderListEntity> result, boolean success) {
                            // showContent runs before the success check, so the content view is
                            // shown even when success is false.
                            mView.showContent();
                            if(success){
                               // A missing result and an empty readers list both reach the view as
                               // null, so the view tests one value for an empty page.
                               List<ReaderListEntity.ReadersBean> readers = result.getResult() != null && !ListUtils.isEmpty(result.getResult().getReaders())
                                                                           ? result.getResult().getReaders() : null;
                               mView.showReaders(true, readers, null);
                            } else {
                                mView.showReaders(false, null, null);
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showReaders(false, null, msg);
                        }
                    });
        }
    }

    public interface MyReaderFragView extends BaseView{

        void showReaders(boolean success, List<ReaderListEntity.ReadersBean> readers, String message);
    }
}
