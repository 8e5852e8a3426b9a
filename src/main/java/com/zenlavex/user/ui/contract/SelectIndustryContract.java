/*
 * Fetches the industry category list as soon as the presenter is built and moves the view through
 * loading, content, empty and error states. Failures show both an error view and a toast, using a
 * fixed fallback text when no message is available.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.entity.common.IndustryCategoriesEntity;

import java.util.List;

public class SelectIndustryContract {

    public interface SelectIndustryView extends BaseView{

        void showIndustries(List<IndustryCategoriesEntity.CategoriesBean> industries);
    }

    public static class Presenter extends BasePresenter<SelectIndustryView>{

        public Presenter(SelectIndustryView view) {
            super(view);
            // Loading starts inside the constructor, so the view must already accept
            // showLoadingView calls when it creates the presenter; calling loadIndustries later
            // reloads the list.
            loadIndustries();
        }

        public void loadIndustries(){
            mView.showLoadingView();
            parse(OtherApiManager.getInstance().getApis().getIndustries(),
                    new HttpCallback<HttpResult<IndustryCategoriesEntity>>(){

                        @Override
                        public void onError(Throwable e) {
                            String msg = ErrorMessages.error(mContext, e);
                            mView.showErrorView(null, TextUtils.isEmpty(msg) ? "获取行业数据失败" : msg);
                            mView.showToast(TextUtils.isEmpty(msg) ? "获取行业数据失败" : msg);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showErrorView(null, TextUtils.isEmpty(msg) ? "获取行业数据失败" : msg);
                            mView.showToast(TextUtils.isEmpty(msg) ? "获取行业数据失败" : msg);
                        }

                        @Override
                        public void onNext(HttpResult<IndustryCategoriesEntity> result, boolean success) {
                            if(success){
                                mView.showContent();
                                // A missing result or an empty categories list leads to the empty
                                // view rather than the error view, since the request itself
                                // succeeded.
                                if(result != null && result.getResult() != null && !ListUtils.isEmpty(result.getResult().getCategories())){
                                    mView.showIndustries(result.getResult().getCategories());
                                } else {
                                    mView.showEmptyView();
                                }

                            } else {
                                mView.showErrorView();
                                // When success is false, the server's MESSAGE is shown if it is
                                // non-empty; otherwise the fixed fallback text is shown.
                                mView.showToast(TextUtils.isEmpty(result.getMESSAGE()) ? "获取行业数据失败" : result.getMESSAGE());
                            }
                        }
                    });
        }
    }
}
