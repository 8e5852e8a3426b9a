/*
 * Binds study-class entries to item_course_study_class rows with an image, title, description and
 * optional start time. Tapping a row opens that entry's target URL through the common web route.
 */
package com.zenlavex.course.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.course.CourseIndexEntity;
import com.zenlavex.course.R;

import java.util.List;

import androidx.annotation.NonNull;

public class CourseStudyClassAdapter extends BaseAdapter<CourseIndexEntity.StudyClassBean.ListBeanXXXX> {

    public CourseStudyClassAdapter(RecyclerView recyclerView, List<CourseIndexEntity.StudyClassBean.ListBeanXXXX> listBeanList) {
        super(recyclerView, R.layout.item_course_study_class, listBeanList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CourseIndexEntity.StudyClassBean.ListBeanXXXX item) {
        if (item == null) {
            return;
        }

        ImageView ivImage = holder.getView(R.id.riv_study_class);
        ImageLoaderUtils.loadImage(item.getImgUrl(), ivImage);

        holder.setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_course_desc, item.getDescription());
        // The start-time view is shown only when info exists and its time string is nonempty.
        // Otherwise it is hidden, so a reused row never keeps an old time.
        if (item.getInfo() != null && !TextUtils.isEmpty(item.getInfo().getCourseStartTimeStr())) {
            holder.setText(R.id.tv_start_time, item.getInfo().getCourseStartTimeStr())
                    .setGone(R.id.tv_start_time, true);
        } else {
            holder.setGone(R.id.tv_start_time, false);
        }

        // Unlike the course module adapters, this route passes only web_url and no "from" extra.
        holder.itemView.setOnClickListener(v -> {
            RouterHelper.getInstance()
                    .navigate("/Common/CommonWeb"
                            , "web_url", item.getTargetUrl());
        });
    }
}
