/*
 * Binds hot-course entries to item_course_special rows. Each row shows a cover, a name, a learner
 * count, and either one price or a discounted price next to a struck-through original. A tap
 * records an event location on the host activity, then passes the course id to
 * ScenesJumpHelper.getCanWatch with the same location string.
 */
package com.zenlavex.course.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.course.CourseIndexEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.course.R;

import java.util.List;

import androidx.annotation.NonNull;

public class CourseSpecialAdapter extends BaseAdapter<CourseIndexEntity.HotCourseListBean.ListBeanX> {

    public CourseSpecialAdapter(RecyclerView rcy, @Nullable List<CourseIndexEntity.HotCourseListBean.ListBeanX> data) {
        super(rcy, R.layout.item_course_special, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CourseIndexEntity.HotCourseListBean.ListBeanX item) {
        if (item == null) {
            return;
        }

        ImageView ivCover = holder.getView(R.id.riv_img);
        ImageLoaderUtils.loadImage(item.getCoverUrl(), ivCover);

        holder.setText(R.id.tv_course_name, item.getName());
        // The real and extra study counts are added together: 10 and 5 give "15人学过". A sum of zero
        // or less hides the view.
        if ((item.getStydyUserCount() + item.getDummyStydyUserCount()) > 0) {
            holder.setText(R.id.tv_study_count, (item.getStydyUserCount() + item.getDummyStydyUserCount()) + "人学过")
                    .setGone(R.id.tv_study_count, true);
        } else {
            holder.setGone(R.id.tv_study_count, false);
        }

        // When info1 is null, neither price view is written on this bind.
        if (item.getInfo1() != null) {
            // With no discount, tv_price1 shows the plain price, or "0.00" when that is empty, and
            // tv_price2 is hidden. With a discount, tv_price1 shows the discount price and
            // tv_price2 shows the original price.
            if (TextUtils.isEmpty(item.getInfo1().getDiscountPrice())) {
                holder.setText(R.id.tv_price1, "¥" + (TextUtils.isEmpty(item.getInfo1().getPrice()) ? "0.00" : item.getInfo1().getPrice()))
                        .setGone(R.id.tv_price2, false);
            } else {
                holder.setText(R.id.tv_price1, "¥" + item.getInfo1().getDiscountPrice())
                        .setText(R.id.tv_price2, "¥" + item.getInfo1().getPrice()).setVisible(R.id.tv_price2, true);

                TextView tvOriginalPrice = holder.getView(R.id.tv_price2);
                // setFlags replaces the paint's current flags with strike-through plus
                // anti-aliasing instead of adding to them.
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //添加中划线
            }
        }

        holder.itemView.setOnClickListener(v -> openCourse(item, v));
    }

    /**
     * mContext is cast to BaseBindingActivity, so the host must be that type. The location string
     * recorded first is passed again to getCanWatch along with the course id.
     */
    private void openCourse(CourseIndexEntity.HotCourseListBean.ListBeanX item, View v) {
        EventTrackingHelper.newInstance(mContext)
                .updatePageLastEventLocation(
                        ((BaseBindingActivity) mContext),
                        "course::course_home@course_special_items");
        ScenesJumpHelper.getCanWatch(mContext, item.getId(), "fromMain", "course::course_home@course_special_items");
    }
}
