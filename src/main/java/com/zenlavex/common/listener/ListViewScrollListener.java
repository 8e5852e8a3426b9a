/*
 * Estimates and logs how far an AbsListView has scrolled vertically. onScroll stores the height
 * and top of the first visible row, keyed by position. When scrolling goes idle, getScrollY adds
 * up the stored heights above that row, subtracts its top, and passes the total to
 * lastTotalScrollY.
 */
package com.zenlavex.common.listener;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

import com.zenlavex.basic.util.LogUtils;

/**
 * @Description：通过 ListView 判断滚动距离
 */
public class ListViewScrollListener implements AbsListView.OnScrollListener {

    //用来记录每个Item的标志值
    private SparseArray recordSp = new SparseArray(0);
    //记录顶部第一个ItemView位置
    private int mCurrentFirstVisibleItem = 0;

    /**
     * Last measured height and top of a row, stored under its adapter position.
     */
    static class ItemRecord {

        int height = 0;
        int top = 0;
    }

    /**
     * 计算Y轴滚动的距离
     */
    private int getScrollY() {

        int height = 0;
        ItemRecord itemRecord = null;
        // A row that was never the first visible row has no record and adds nothing, so a fast
        // fling makes the total too small.
        for (int i = 0; i < mCurrentFirstVisibleItem; i++) {
            itemRecord = (ItemRecord) recordSp.get(i);
            if (itemRecord != null) {
                height += itemRecord.height;
            }
        }

        itemRecord = (ItemRecord) recordSp.get(mCurrentFirstVisibleItem);
        // The top is zero or negative once the row slides up, so subtracting it adds the hidden
        // part; for example, rows of 100 and 120 above and a top of -30 give 250.
        return height - (itemRecord == null ? new ItemRecord() : itemRecord).top;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mCurrentFirstVisibleItem = firstVisibleItem;
        View firstVisibleItemView = view.getChildAt(0);
        if (null != firstVisibleItemView) {
            //判断当前界面显示的item是否存在记录中
            ItemRecord itemRecord = (ItemRecord) recordSp.get(firstVisibleItem);
            if (null == itemRecord) {
                itemRecord = new ItemRecord();
            }
            itemRecord.height = firstVisibleItemView.getHeight();
            itemRecord.top = firstVisibleItemView.getTop();
            recordSp.append(firstVisibleItem, itemRecord);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            //滚动停止
            lastTotalScrollY(getScrollY());
        }
    }

    /**
     * 最终滚动距离
     */
    public void lastTotalScrollY(int lastY) {
        LogUtils.logD("ListView Y轴滚动距离：" + lastY);
    }
}
