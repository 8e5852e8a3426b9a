/*
 * A generic ViewPager adapter that turns a list of items into pages, with subclasses building each
 * page in getView. setPagerData stores the list and calls notifyDataSetChanged. That makes
 * getItemPosition report every existing page as changed, so the pager rebuilds them with the new
 * data. release drops the list and the view cache.
 */
package com.zenlavex.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zenlavex.basic.util.ListUtils;

import java.util.Arrays;
import java.util.List;

public abstract class BasePagerAdapter<T, V extends View> extends PagerAdapter {

    /**
     * Counts how many pages are still to be reported as changed since the last
     * notifyDataSetChanged.
     */
    private int mChildCount;

    private SparseArray<V> mCacheViews;

    private List<T> mPagerData;

    protected Context mContext;

    public BasePagerAdapter(Context context) {
        mContext = context.getApplicationContext();
        mCacheViews = new SparseArray<V>();
    }

    @Override
    public int getItemPosition(Object object) {
        // After a data change, ViewPager asks about each live page. The first mChildCount calls
        // return POSITION_NONE, so those pages are destroyed and rebuilt. With 3 items, calls one
        // to three return NONE and bring the counter to 0, and after that super's answer is used.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cached view for this position may be null. getView receives it as currentView and
        // must return a non-null view; that view is added to the container and also serves as the
        // page key that isViewFromObject compares.
        View v = mCacheViews.get(position);
        V view = getView(LayoutInflater.from(mContext), position, mPagerData.get(position), (V) v);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public abstract V getView(LayoutInflater inflate, int position, T data, V currentView);

    protected Context getContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(mPagerData) ? 0 : mPagerData.size();
    }

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    public void release() {
        // Each step has its own try, so a failure in the first step still lets the second run, and
        // a second call on the already-null fields does not throw.
        try {
            mPagerData.clear();
            mPagerData = null;
        } catch (Exception ignored) {
        }
        try {
            mCacheViews.clear();
            mCacheViews = null;
        } catch (Exception ignored) {
        }
    }

    public void setPagerData(List<T> mData) {
        this.mPagerData = mData;
        notifyDataSetChanged();
    }

    public void setPagerData(T... data) {
        // A null array is stored as a null list.
        setPagerData(data != null ? Arrays.asList(data) : null);
    }
}
