/*
 * Looks up schools by a search key and hands the matching list to the view. Each response replaces
 * the whole list shown. No loading dialog is opened and only a successful response reaches the
 * view.
 */
package com.zenlavex.user.ui.contract;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.entity.common.SearchUniversityEntity;

import java.util.ArrayList;
import java.util.List;

public class EditOrSelectSchoolContract {

    public interface EditOrSelectSchoolView extends BaseView {
        void showSchools(List<SearchUniversityEntity> schools);
    }

    public static class Presenter extends BasePresenter<EditOrSelectSchoolView> {

        public Presenter(EditOrSelectSchoolView view) {
            super(view);
        }

        /**
         * The key is sent unchanged, so any trimming or minimum length must be handled by the
         * caller.
         */
        public void searchSchools(String key) {
            parse(OtherApiManager.getInstance().getApis().searchSchools(key), new HttpCallback<HttpResult<List<SearchUniversityEntity>>>() {
                @Override
                public void onNext(HttpResult<List<SearchUniversityEntity>> result, boolean success) {
                    // The view is updated with a non-empty list. A null result or an empty
                    // search shows an empty list instead of the previously shown schools.
                    if (result != null && !ListUtils.isEmpty(result.getResult())) {
                        mView.showSchools(result.getResult());
                    } else {
                        // A fresh empty list is passed instead of null, so showSchools can rely on
                        // a non-null argument.
                        mView.showSchools(new ArrayList<SearchUniversityEntity>());
                    }
                }
            });
        }
    }

}
