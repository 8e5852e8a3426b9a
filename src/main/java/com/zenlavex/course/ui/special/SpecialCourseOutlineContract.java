/*
 * Declares a presenter that adds nothing beyond its base class and a view interface with no
 * methods of its own.
 */
package com.zenlavex.course.ui.special;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;

public class SpecialCourseOutlineContract {
    public static class Presenter extends BasePresenter<OutlineView> {
        public Presenter(OutlineView view) {
            super(view);
        }
    }

    public interface OutlineView extends BaseView{

    }
}
