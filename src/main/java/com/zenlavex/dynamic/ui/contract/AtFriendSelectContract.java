/*
 * Declares the view and presenter pair for the at-friend selection screen, with no view callbacks
 * or presenter logic beyond construction.
 */
package com.zenlavex.dynamic.ui.contract;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;

public class AtFriendSelectContract {

    public interface AtFriendSelectView extends BaseView {

    }

    public static class Presenter extends BasePresenter<AtFriendSelectView> {

        public Presenter(AtFriendSelectView view) {
            super(view);
        }

    }

}
