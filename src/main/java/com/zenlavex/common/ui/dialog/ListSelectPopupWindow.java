/*
 * Shows a dropdown popup with a vertical list in which at most one row is marked checked by taps.
 * The constructors inflate the layout and fix the list width. setData builds the adapter and its
 * click handling on the first call and only swaps the data on later calls. A tap updates the check
 * marks, notifies the caller's listener and then dismisses the popup. Both showAsDropDown
 * overrides set the popup height to the space below the anchor, on API 24 only.
 */
package com.zenlavex.common.ui.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.common.R;

import java.util.List;

public class ListSelectPopupWindow extends PopupWindow {

    private Context mContext;
    private RecyclerView mRvList;
    /**
     * Stays null until the first setData call; after that it tells setData whether to create or
     * refresh.
     */
    private ListSelectAdapter mAdapter;
    private OnSelectItemClickListener mItemClickListener;
    /**
     * The list width in dp; zero (the one-argument constructor's default) or negative selects 120
     * dp.
     */
    private int mRcyWidth;

    public ListSelectPopupWindow(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * mRcyWidth must be set before initView, because initView reads it to size the list.
     */
    public ListSelectPopupWindow(Context context, int rcyWidth) {
        super(context);
        mContext = context;
        mRcyWidth = rcyWidth;
        initView();
    }

    /**
     * Runs at the end of initView, once mRvList has been found in the inflated layout.
     */
    private void initRecyclerView() {
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.divider_line_border_weak_left15_right15);
        mRvList.addItemDecoration(new DividerItemDecoration(drawable, 1));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRvList.setHasFixedSize(true);
        mRvList.setItemAnimator(new DefaultItemAnimator());
    }

    private void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.list_select_pop_window, null);
        mRvList = contentView.findViewById(R.id.rv_list);
        ViewGroup.LayoutParams layoutParams = mRvList.getLayoutParams();
        // For example, a rcyWidth of 200 gives 200 dp, and 0 gives 120 dp. Either value is
        // converted to pixels and written into the list's own layout params.
        int width = mRcyWidth > 0 ? mRcyWidth : 120;
        layoutParams.width = DensityUtils.dip2px(mContext, width);
        setContentView(contentView);
        setFocusable(true);
        setAnimationStyle(R.style.popup_anim_style);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setTouchable(true);

        initRecyclerView();
    }

    /**
     * Returns this so calls can be chained with setOnItemClickListener.
     */
    public ListSelectPopupWindow setData(List<ListSelectBean> data) {
        if (mAdapter == null) {
            mAdapter = new ListSelectAdapter(mRvList, data);
            mAdapter.setOnItemClickListener(new ItemClickListener<ListSelectAdapter, ListSelectBean>() {
                @Override
                protected void onItemClick(ListSelectAdapter adapter, View view, int position, ListSelectBean data) {
                    // A tap on an unchecked row clears every row's flag, checks the tapped one and
                    // redraws the list. A tap on an already checked row changes nothing.
                    if (!data.isCheck) {
                        for (ListSelectBean bean : adapter.getData()) {
                            bean.isCheck = false;
                        }
                        data.isCheck = true;
                        adapter.notifyDataSetChanged();
                    }
                    // The listener fires even when the tapped row was already checked.
                    if (null != mItemClickListener) {
                        mItemClickListener.onItemClick(data);
                    }
                    if (ListSelectPopupWindow.this.isShowing()) {
                        ListSelectPopupWindow.this.dismiss();
                    }
                }
            });
        } else {
            // Later calls keep the adapter and its click handler and only replace the rows.
            mAdapter.setNewData(data);
        }
        View contentView = getContentView();
        // Measures the content with unspecified constraints so it has a measured size for the new
        // rows before it is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        return this;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // On API 24 the height becomes the screen height minus the anchor's visible bottom. For
        // example, 1920 px minus 400 px gives 1520 px.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor) {

        // This applies the same API 24 height rule as the offset overload, for callers that give
        // only an anchor.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }

        super.showAsDropDown(anchor);
    }

    public ListSelectPopupWindow setOnItemClickListener(OnSelectItemClickListener listener) {
        mItemClickListener = listener;
        return this;
    }

    public interface OnSelectItemClickListener {
        void onItemClick(ListSelectBean bean);
    }

    /**
     * isCheck is also read and written directly by the popup's click handler, not only through its
     * getter.
     */
    public static class ListSelectBean {

        private int type;
        private String content;
        private boolean isCheck;

        public ListSelectBean(int type, String content, boolean isCheck) {
            this.type = type;
            this.content = content;
            this.isCheck = isCheck;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public boolean isCheck() {
            return isCheck;
        }
    }

    public static class ListSelectAdapter extends BaseAdapter<ListSelectBean> {

        /**
         * The constructor is private, so only the popup creates an adapter, in setData.
         */
        private ListSelectAdapter(RecyclerView rcy, List<ListSelectBean> data) {
            super(rcy, R.layout.item_list_select_pop_window, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ListSelectBean item) {
            // Checked rows use the skyblue_strong colour and other rows use text_strong.
            helper.setText(R.id.tv_content, item.getContent())
                    .setTextColor(R.id.tv_content, getColor(item.isCheck ? R.color.skyblue_strong : R.color.text_strong));
        }

        private int getColor(@ColorRes int color) {
            return ContextCompat.getColor(mContext, color);
        }
    }
}
