/*
 * Validates the phone sign-up form before anything is sent; it makes no network calls itself.
 * checkInput stops at the first failure and shows a warning toast. For phone or code errors it
 * also marks the faulty field through the view.
 */
package com.zenlavex.account.ui.contract;

import android.text.TextUtils;

import com.zenlavex.account.R;
import com.zenlavex.basic.util.PhoneUtils;

public class RegisterContract {

    public interface RegisterView extends BaseAccountContract.AccountView {

        void showPhoneError();

        void showCodeError();

    }

    public static class Presenter extends BaseAccountContract.Presenter<RegisterView> {

        public Presenter(RegisterView view) {
            super(view);
        }


        /**
         * 检测输入
         *
         * @param phone     手机号
         * @param code      验证码
         * @param isChecked 是否阅读相关条言
         * @return true 通过
         */
        public boolean checkInput(String phone, String code, boolean isChecked) {
            if (TextUtils.isEmpty(phone)) {
                mView.showIconToastWarning("请输入手机号码");
                mView.showPhoneError();
                return false;
            } else if (phone.length() != 11 || !PhoneUtils.isMobileExact(phone)) {
                mView.showIconToastWarning("请输入有效的手机号码");
                mView.showPhoneError();
                return false;
            } else if (TextUtils.isEmpty(code)) {
                mView.showIconToastWarning("请输入验证码");
                mView.showCodeError();
                return false;
            } else if (!isChecked) {
                String warn = mContext.getString(R.string.account_service_agreement_and_privacy_policy);
                mView.showIconToastWarning("请先阅读并同意\n" + warn);
                return false;
            }
            return true;
        }


    }
}
