/*
 * Checks the verification code typed on the password-recovery screen locally, without any request,
 * and warns through the view when it cannot be used.
 */
package com.zenlavex.account.ui.contract;

import android.text.TextUtils;

import com.zenlavex.account.R;

public class BackPwdVerifyContract {

    public interface BackPwdVerifyView extends BaseAccountContract.AccountView{

    }

    public static class Presenter extends BaseAccountContract.Presenter<BackPwdVerifyView>{

        public Presenter(BackPwdVerifyView view) {
            super(view);
        }

        /**
         * 验证code
         */
        public boolean validateCode(String code) {

            if(TextUtils.isEmpty(code)){
                mView.showIconToastWarning(mContext.getString(R.string.please_input_ver_code));
                return false;
            }

            // Only the length is checked: null or empty gets the enter-code warning, fewer than 6
            // characters such as 12345 gets the incomplete-code warning, and any 6 or more
            // characters pass.
            if (code.length() < 6) {
                mView.showIconToastWarning(mContext.getString(R.string.toast_please_input_complete_ver_code));
                return false;
            }

            return true;
        }
    }
}
