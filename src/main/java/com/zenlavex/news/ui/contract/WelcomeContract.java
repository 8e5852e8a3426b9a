/*
 * Declares an empty view interface and a presenter that only passes its view to BasePresenter,
 * adding no behaviour of its own.
 */
package com.zenlavex.news.ui.contract;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;

public class WelcomeContract {

    public static interface WelcomeView extends BaseView {

    }

    public static class WelcomePresenter extends BasePresenter<WelcomeView> {

        public WelcomePresenter(WelcomeView view) {
            super(view);
        }
    }
}
