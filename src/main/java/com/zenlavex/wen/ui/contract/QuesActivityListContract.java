/*
 * Loads pages of question activities, turns them into typed list rows and hands them to the view,
 * sometimes splicing in a guest scroller row. buildActivityItems makes every activity a type 0
 * row, except that the fifth becomes type 1 when its id is not positive. On loads where refresh is
 * false, the presenter empties its stored guest list. If that response has more than 7 guests, it
 * keeps the new list and inserts one type 1 row carrying it. getGuestList hands out that stored
 * list. The refresh flag also picks the failure handling: a toast plus a null list when true, the
 * full error view when false.
 */
package com.zenlavex.wen.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.ApiObserver;
import com.zenlavex.basic.http.exception.ExceptionHandler;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.question.QuesActivityListEntity;
import com.zenlavex.wen.R;

import java.util.ArrayList;
import java.util.List;

import com.zenlavex.wen.entity.ListItemEntry;

public class QuesActivityListContract {

    public interface QuesActivityListView extends BaseView {
        void showEmptyView2();

        void showActivityList(List<ListItemEntry> itemEntries, boolean isWifiInfo);
    }

    public static class Presenter extends BasePresenter<QuesActivityListView> {
        /**
         * Holds the guest list from the last non-refresh load that had more than 7 guests. It
         * persists between calls and is read through getGuestList.
         */
        private List<QuesActivityListEntity.GuestListBean> guestList;

        public Presenter(QuesActivityListView mView) {
            super(mView);
        }

        public void loadActivityList(int activityPage, final boolean refresh) {
            parse(QuestionApiManager.getInstance().getApis().getQuesActivityList(activityPage), new ApiObserver<HttpResult<QuesActivityListEntity>>() {
                @Override
                public void onError(Throwable e) {
                    String message = ExceptionHandler.error(mContext, e);
                    if (refresh) {
                        mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                        mView.showActivityList(null, false);
                    } else {
                        // Empty text from ExceptionHandler falls back to the load-fail tip, which
                        // then fills both arguments.
                        mView.showErrorView(TextUtils.isEmpty(message) ? mContext.getString(R.string.status_error_load_fail_tips) : message, mContext.getString(R.string.status_error_load_fail_tips));
                    }
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    if (refresh) {
                        mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                        mView.showActivityList(null, false);
                    } else {
                        // Here an empty message falls back to the numeric code as text, so code
                        // 500 with no message shows "500".
                        mView.showErrorView(TextUtils.isEmpty(message) ? String.valueOf(code) : message, mContext.getString(R.string.status_error_load_fail_tips));
                    }
                }

                @Override
                public void onNext(HttpResult<QuesActivityListEntity> res, boolean isEmptyRes) {
                    List<ListItemEntry> items = null;
                    if (res != null && res.getResult() != null) {
                        items = buildActivityItems(res.getResult().getIndexActives());
                        if (refresh) {
                            // showEmptyView2 does not end the method; showActivityList still runs
                            // below with the null or empty items.
                            if (ListUtils.isEmpty(items)) {
                                mView.showEmptyView2();
                            }
                        } else {
                            // clear empties the stored list object itself, which getGuestList
                            // returned to callers, so any reference they kept becomes empty. If
                            // this response has 7 or fewer guests, the field keeps the cleared
                            // list and getGuestList returns it empty.
                            if (!ListUtils.isEmpty(guestList)) {//清空数据
                                guestList.clear();
                            }
                            //动态控制 是否加载嘉宾列表滚动列表
                            if (!ListUtils.isEmpty(res.getResult().getGuestList()) && res.getResult().getGuestList().size() > 7) {
                                guestList = res.getResult().getGuestList();
                                ListItemEntry itemEntry = new ListItemEntry(1, new QuesActivityListEntity.IndexActivesBean());
                                itemEntry.setGuestList(guestList);//设置嘉宾列表
                                if (!ListUtils.isEmpty(items)) {//在第五个位置插入
                                    // Insertion needs at least one activity row. The row goes at
                                    // index 4, the fifth spot, or at the end of a shorter list:
                                    // with 10 rows it lands at index 4, with 3 rows at index 3.
                                    items.add(Math.min(4, items.size()), itemEntry);
                                }
                            }
                        }
                    }
                    // Reached on every response, so a response without a result passes null items
                    // with true.
                    mView.showActivityList(items, true);
                }
            });
        }



        /**
         * Returns null, not an empty list, for null or empty input. For example, six activities
         * whose fifth has id 0 give types 0,0,0,0,1,0.
         */
        public List<ListItemEntry> buildActivityItems(List<QuesActivityListEntity.IndexActivesBean> indexActivesBeans) {
            if (ListUtils.isEmpty(indexActivesBeans)) {
                return null;
            }
            List<ListItemEntry> itemEntries = new ArrayList<>();
            for (int i = 0; i < indexActivesBeans.size(); i++) {
                if (i == 4) {
                    // 第五条：有活动 id 时按普通活动显示，否则使用类型 1
                    if (indexActivesBeans.get(i).getId() > 0) {
                        itemEntries.add(new ListItemEntry(0, indexActivesBeans.get(i)));
                    } else {
                        itemEntries.add(new ListItemEntry(1, indexActivesBeans.get(i)));
                    }
                    continue;
                }
                itemEntries.add(new ListItemEntry(0, indexActivesBeans.get(i)));
            }
            return itemEntries;
        }

        /**
         * Never returns null: it gives a new empty list when nothing was stored, otherwise the
         * stored list itself, which later non-refresh loads clear in place.
         */
        public List<QuesActivityListEntity.GuestListBean> getGuestList() {
            if (guestList == null) {
                return new ArrayList<>();
            }
            return guestList;
        }
    }
}
