/*
 * Binds free-course tiles showing cover and name. A tap records a tracking location before asking
 * ScenesJumpHelper whether the course can be watched.
 */
package com.zenlavex.course.ui.adapter;

import android.view.View;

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

public class CourseFreeAdapter extends BaseAdapter<CourseIndexEntity.FreeCourseListBean.ListBean> {
    public CourseFreeAdapter(RecyclerView rcy, List<CourseIndexEntity.FreeCourseListBean.ListBean> list) {
        super(rcy, R.layout.item_course_free, list);
    }


    /**
     * The tracking location is updated before getCanWatch, and both receive the same location tag.
     * Because of the cast, the adapter's context must be a BaseBindingActivity; otherwise the
     * click throws ClassCastException.
     */
    private void onItemClick(CourseIndexEntity.FreeCourseListBean.ListBean item,View view){
        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation((BaseBindingActivity) mContext, "course::course_home@course_free_items");
        ScenesJumpHelper.getCanWatch(mContext,item.getId(),"fromMain","course::course_home@course_free_items");
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseIndexEntity.FreeCourseListBean.ListBean item) {
        // A null item leaves the recycled row as it was, including any earlier click listener.
        if (item!=null){
            ImageLoaderUtils.loadImage(item.getCoverUrl(),helper.getView(R.id.riv_free));
            helper.setText(R.id.tv_course_name,item.getName());
            helper.itemView.setOnClickListener(v->onItemClick(item,v));
        }
    }
}
