/*
 * Supports the exchange-info form: loading province and city data and submitting the exchange
 * request. The constructor calls loadCityData, which fetches city data only when PmCacheHelper
 * holds none, caches it and passes its province list to the view. submitExchange shows a loading
 * dialog that each of its three callbacks closes. A successful submit reports through
 * showSubmitResult; exceptions and non-success replies show a warning toast; error messages go to
 * showSubmitResult with false.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.DefaultBean;
import com.zenlavex.common.entity.address.CityDivision;
import com.zenlavex.common.entity.address.Province;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.user.R;

import java.util.List;

import okhttp3.RequestBody;

public class SubmitExchangeInfoContract {

    public interface SubmitExchangeView extends BaseView{

        void showSubmitResult(boolean success, String message);

        void showProvinces(List<Province> provinces);
    }

    public static class Presenter extends BasePresenter<SubmitExchangeView>{

        public Presenter(SubmitExchangeView view) {
            super(view);
            // The city data request starts during construction, so showProvinces can arrive before
            // any other presenter call.
            loadCityData();
        }

        private void loadCityData(){
            // When the cache already holds city data, no request is made and showProvinces is not
            // called from here.
            if(PmCacheHelper.getInstance().getCityDivision() == null){
                parse(OtherApiManager.getInstance().getApis().getCityData(null),
                        new HttpCallback<HttpResult<CityDivision>>(){

                            @Override
                            public void onNext(HttpResult<CityDivision> result, boolean success) {
                                // The three null checks guard caching, so a reply without city
                                // data leaves the cache empty and the next presenter requests it
                                // again.
                                if(result != null && result.getResult() != null && result.getResult().getAllCityData() != null){
                                    PmCacheHelper.getInstance().updateCityDivision(result.getResult());
                                    mView.showProvinces(result.getResult().getAllCityData());
                                }
                            }
                        });
            }
        }

        /**
         *  提交兑换信息
         */
        public void submitExchange(RequestBody bodyParams) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_submitting));
            // The request body is forwarded as given, together with mEventLocationPre read through
            // a cast of mContext to BaseBindingActivity.
            parse(UserApiManager.getInstance().getUserApis().exchangeMaterial(bodyParams,
                    "user::real_goods_integrals_exchange_info@submit", ((BaseBindingActivity)mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<DefaultBean>>() {

                        @Override
                        public void onError(Throwable e) {
                            mView.closeLoadingDialog();
                            String msg = ErrorMessages.error(mContext, e);
                            mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.operation_data_fail) : msg);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.closeLoadingDialog();
                            // Error messages go to showSubmitResult, while exceptions and
                            // non-success replies only toast, so the view reacts differently to
                            // the two failure kinds.
                            mView.showSubmitResult(false, TextUtils.isEmpty(msg) ? mContext.getString(R.string.operation_data_fail) : msg);
                        }

                        @Override
                        public void onNext(HttpResult<DefaultBean> result, boolean success) {
                            mView.closeLoadingDialog();
                            if(success){
                                // The shown message prefers the result's own message and falls
                                // back to the envelope's MESSAGE when the result is null.
                                mView.showSubmitResult(true, result.getResult() != null ? result.getResult().getMessage() : result.getMESSAGE());
                            } else {
                                mView.showIconToastWarning(mContext.getString(R.string.operation_data_fail));
                            }
                        }
                    });
        }
    }
}
