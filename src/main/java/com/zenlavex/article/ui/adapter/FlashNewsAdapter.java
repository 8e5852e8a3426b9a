/*
 * Binds single flash-news rows: each row shows its time and title, and rows marked important also
 * show a tag whose measured width becomes the title's first-line indent. The indent is applied in
 * a posted task after layout by setIndentedTitle, which wraps the whole title in a leading-margin
 * span and sets it again. A click records the tracking location through the held fragment, then
 * routes to the detail page with the item id.
 */
package com.zenlavex.article.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.article.R;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.entity.recommend.FlashNewsListEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;

import java.util.List;

/**
 * @describe 单条快讯 Adapter
 */
public class FlashNewsAdapter extends BaseAdapter<FlashNewsListEntity.Records> {

    /**
     * Passed to event tracking on each click as the page whose last event location is updated.
     */
    private final Fragment fragment;

    public FlashNewsAdapter(RecyclerView recyclerView, List<FlashNewsListEntity.Records> data, Fragment fragment) {
        super(recyclerView, R.layout.item_flash_news, data);
        this.fragment = fragment;
    }

    /**
     * 设置缩进文本
     */
    private void setIndentedTitle(TextView textView, SpannableString spannableString, FlashNewsListEntity.Records item, BaseViewHolder helper) {
        // 缩进
        spannableString.setSpan(new LeadingMarginSpan.Standard(
                        // 计算首行缩进宽度
                        textView.getMeasuredWidth() + DensityUtils.dip2px(mContext, 4),
                        // 其余行缩进的像素值
                        0),
                // 缩进起始位置
                0,
                // 缩进结束位置
                item.getTitle().length(),
                // flag：用于指定如何处理新插入文本的范围
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 新设置数据
        helper.setText(R.id.tv_title, spannableString);
    }

    /**
     * A null item is skipped, leaving the recycled row as it was last bound.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, FlashNewsListEntity.Records item) {
        if (null != item) {
            helper.setText(R.id.tv_time, item.getCreateTime());

            SpannableString spannableString = new SpannableString(item.getTitle());
            // The title is shown at once and the row remembers which item it is bound to.
            helper.setText(R.id.tv_title, spannableString);
            helper.getView(R.id.tv_title).setTag(R.id.tv_title, item);
            if (item.isImportant()) {
                // 显示
                helper.setGone(R.id.tv_tag_blockbuster, true);

                // 将大爆点文本框的宽度，作为标题首行缩进的宽度
                TextView textView = helper.getView(R.id.tv_tag_blockbuster);
                textView.post(() -> {
                    // The row may have been rebound to another item before the task runs; the
                    // identity check on the tag stops an old title overwriting the new one.
                    if (helper.getView(R.id.tv_title).getTag(R.id.tv_title) == item) {
                        setIndentedTitle(textView, spannableString, item, helper);
                    }
                });
            } else {
                // 隐藏
                helper.setGone(R.id.tv_tag_blockbuster, false);
                helper.setText(R.id.tv_title, spannableString);
            }

            // 点击回调
            helper.itemView.setOnClickListener(v -> openFlashNewsDetail(item, v));
        }
    }

    /**
     * 打开快讯详情
     */
    private void openFlashNewsDetail(FlashNewsListEntity.Records item, View v) {
        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(fragment, "article::flashnews_list@items");
        RouterHelper.getInstance().navigate("/Article/FlashNewsDetail", "id", item.getId());
    }
}
