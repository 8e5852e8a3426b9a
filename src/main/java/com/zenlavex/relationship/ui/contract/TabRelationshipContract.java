/*
 * Pairs an empty view interface with a presenter that adds nothing beyond BasePresenter's
 * constructor.
 */
package com.zenlavex.relationship.ui.contract;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;

public class TabRelationshipContract {
    public interface TabRelationshipView extends BaseView {
    }

    public static class Presenter extends BasePresenter<TabRelationshipView> {

        public Presenter(TabRelationshipView view) {
            super(view);
        }
    }
}
