/*
 * Binds training-camp entries to item_course_train_camp rows with an image, title, description, an
 * optional course tag and an optional price. Tapping a row opens the entry's target URL through
 * the common web route.
 */
package com.zenlavex.course.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.course.CourseIndexEntity;
import com.zenlavex.course.R;

import java.util.List;

public class CourseTrainCampAdapter extends BaseAdapter<CourseIndexEntity.TrainingCampBean.ListBeanXXX> {

    public CourseTrainCampAdapter(RecyclerView recyclerView, List<CourseIndexEntity.TrainingCampBean.ListBeanXXX> listBeanList) {
        super(recyclerView, R.layout.item_course_train_camp, listBeanList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CourseIndexEntity.TrainingCampBean.ListBeanXXX item) {
        if (item == null) {
            return;
        }

        ImageView ivImage = holder.getView(R.id.riv_img);
        ImageLoaderUtils.loadImage(item.getImgUrl(), ivImage);

        holder.setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_course_desc, item.getDescription());
        // When info is null, neither the tag view nor the price view is written on this bind.
        if (item.getInfo() != null) {
            // The tag view is shown with the tag text only when it is nonempty, and is otherwise
            // removed from the layout.
            if (!TextUtils.isEmpty(item.getInfo().getCourseTag())) {
                holder.setText(R.id.tv_study_type, item.getInfo().getCourseTag())
                        .setGone(R.id.tv_study_type, true);
            } else {
                holder.setGone(R.id.tv_study_type, false);
            }

            // An integer price above zero is shown with a yuan sign, so 199 gives "¥199".
            // Otherwise setVisible(false) makes the view invisible, and it still takes up its
            // space.
            if (item.getInfo().getCoursePrice() > 0) {
                holder.setText(R.id.tv_price, "¥" + item.getInfo().getCoursePrice())
                        .setGone(R.id.tv_price, true);
            } else {
                holder.setVisible(R.id.tv_price, false);
            }
        }

        // The tap passes only web_url, taken from getTargetUrl, with no title or "from" extra.
        holder.itemView.setOnClickListener(v -> {
            RouterHelper.getInstance()
                    .navigate("/Common/CommonWeb"
                            , "web_url", item.getTargetUrl());
        });
    }
}
