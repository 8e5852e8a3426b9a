/*
 * Reads the locally stored question reading history through QuesHistoryDaoUtil and shows it on a
 * ReadedQuesView. No request goes through parse here, so the outcome reaches the view before
 * loadReadQues returns.
 */
package com.zenlavex.user.ui.contract;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.db.dao.QuesHistory;
import com.zenlavex.common.db.util.QuesHistoryDaoUtil;

import java.util.List;

public class UserReadedQuesContract {

    public interface ReadedQuesView extends BaseView {

        void showReadQues(List<QuesHistory> quesHistoryList, boolean success);

    }

    public static class Presenter extends BasePresenter<ReadedQuesView> {

        public Presenter(ReadedQuesView view) {
            super(view);
        }

        public void loadReadQues() {
            List<QuesHistory> quesHistoryList = QuesHistoryDaoUtil.getInstance(mContext).queryAllQuesHistory(true);
            // An empty or null list shows the empty view without calling showReadQues, so
            // showReadQues only ever receives a non-empty list.
            if (ListUtils.isEmpty(quesHistoryList)) {
                mView.showEmptyView();

            } else {
                mView.showContent();
                mView.showReadQues(quesHistoryList, true);
            }


        }
    }
}
