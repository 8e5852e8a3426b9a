/*
 * Binds album cards in a RecyclerView: cover, name, introduction, course count and optional
 * chapter and learner counts. Tapping a card opens the album's target URL through the common web
 * page route.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.course.CourseIndexEntity;
import com.zenlavex.course.R;

import java.util.List;

public class CourseAlbumAdapter extends BaseAdapter<CourseIndexEntity.CourseAlbumListBean.ListBeanXX> {

    public CourseAlbumAdapter(RecyclerView rcy, List<CourseIndexEntity.CourseAlbumListBean.ListBeanXX> list) {
        super(rcy, R.layout.item_course_album, list);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseIndexEntity.CourseAlbumListBean.ListBeanXX item) {

        if (item != null) {
            ImageLoaderUtils.loadImage(item.getCoverUrl(), helper.getView(R.id.riv_album));
            helper.setText(R.id.tv_album_name, item.getName())
                    .setText(R.id.tv_album_des, item.getIntroduce())
                    .setText(R.id.tv_course_counts, item.getCourseCount() + "门课程");

            // Rows are recycled, so both branches set the chapter-count visibility. It is shown
            // with a leading separator only for a positive count and hidden otherwise.
            if (item.getVideoCount() > 0) {
                helper.setText(R.id.tv_chapter_counts, " | " + item.getVideoCount() + "个课时")
                        .setGone(R.id.tv_chapter_counts, true);
            } else {
                helper.setGone(R.id.tv_chapter_counts, false);
            }

            // Shown learners are the real and dummy counts added together: for example, 120 real
            // plus 30 dummy gives 150. A sum of zero or less hides the label.
            int studys = item.getStydyUserCount() + item.getDummyStydyUserCount();
            if (studys > 0) {
                helper.setText(R.id.tv_study_counts, " | " + studys + "人学过")
                        .setGone(R.id.tv_study_counts, true);
            } else {
                helper.setGone(R.id.tv_study_counts, false);
            }

            // The lambda captures the item bound here, so a reused row's listener always follows
            // its current binding.
            helper.itemView.setOnClickListener(v -> RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", item.getTargetUrl()));

        }
    }
}
