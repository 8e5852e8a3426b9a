/*
 * Declares a contract whose view can only load a URL and whose presenter adds nothing to the base
 * presenter.
 */
package com.zenlavex.common.ui.contract;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;

public class CommonWebFragContract {

    public interface UiView extends BaseView {
        void loadUrl(String url);
    }

    public static class Presenter extends BasePresenter<UiView> {

        public Presenter(UiView view) {
            super(view);
        }
    }
}
