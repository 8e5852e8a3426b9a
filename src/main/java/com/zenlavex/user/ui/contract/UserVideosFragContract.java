/*
 * Loads one page of a user's videos for the My Videos screen: the presenter calls the dynamic
 * video API with the page, -1 and the user id, and reports the outcome to the view through
 * showVideos and, on the first page, showTotal. Every path ends in exactly one showVideos call.
 * hasMore is true when the request succeeded, even with a null body, and false on any failure.
 * Every failure also raises a warning toast.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.common.api.manager.DynamicApiManager;
import com.zenlavex.common.entity.dynamic.DynamicVideoEntity;
import com.zenlavex.user.R;

import java.util.List;

public class UserVideosFragContract{

    /**
     * 视图接口-我的视频
     */
    public interface UserVideosView extends BaseView {
        /**
         * 显示获取到的视频数据
         *  @param list       视频列表实体
         * @param hasMore    是否请求成功
         */
        void showVideos(List<DynamicVideoEntity> list, boolean hasMore);
        /**
         * 显示总视频数
         * @param total      总数
         */
        void showTotal(int total);
    }

    /**
     * Presenter-我的视频
     */
    public static class Presenter extends BasePresenter<UserVideosView> {

        public Presenter(UserVideosView mView) {
            super(mView);
        }

        /**
         * 加载视频
         * @param page     页码
         * @param userId   用户 id
         */
        public void loadVideos(int page, int userId) {
            parse(DynamicApiManager.getInstance().getApis().getDynamicVideos(page,-1,userId),new HttpCallback<HttpResult<ListResult<DynamicVideoEntity>>>() {
                @Override
                public void onNext(HttpResult<ListResult<DynamicVideoEntity>> result, boolean success) {
                  // When success is false the request counts as failed, so the view gets a null
                  // list and the generic failure warning.
                  if(success){
                      if(null != result && null != result.getResult()){
                          //第一页数据时返回总条数
                          if(1 == page){
                              mView.showTotal(result.getResult().getTotal());
                          }
                          mView.showVideos(result.getResult().getRecords(),true);
                      }else{
                          // A successful response without a result body still counts as success:
                          // the view gets a null list but hasMore true, and no toast is shown.
                          mView.showVideos(null, true);
                      }
                  }else{
                      mView.showVideos(null, false);
                      mView.showIconToastWarning(mContext.getString(R.string.request_data_fail));
                  }
                }

                @Override
                public void onError(Throwable e) {
                    mView.showVideos(null, false);
                    // ErrorMessages turns the throwable into display text; when that text is
                    // empty, the generic request-failed string is shown instead.
                    String errMsg = ErrorMessages.error(mContext, e);
                    mView.showIconToastWarning((TextUtils.isEmpty(errMsg) ? mContext.getString(R.string.request_data_fail) : errMsg));
                }

                @Override
                public void onErrorMessage(int code, String errorMsg) {
                    mView.showVideos(null, false);
                    // Server error messages are shown as sent, falling back to the generic string
                    // only when null or empty; the code is not used.
                    mView.showIconToastWarning((TextUtils.isEmpty(errorMsg) ? mContext.getString(R.string.request_data_fail) : errorMsg));
                }
            });
        }
    }
}
