/*
 * Pairs an order view interface, which adds nothing to BaseView, with a presenter that only binds
 * that view and defines no requests.
 */
package com.zenlavex.user.ui.contract;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;

/**
 * 用户中心-订单contract
 *
 */

public class UserOrderContract {


    public interface UserOrderView extends BaseView {

    }

    public static class Presenter extends BasePresenter<UserOrderView> {

        public Presenter(UserOrderView view) {
            super(view);
        }
    }
}
