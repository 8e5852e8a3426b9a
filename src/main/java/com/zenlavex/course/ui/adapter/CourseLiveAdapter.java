/*
 * Binds live-course rows from CourseIndexEntity: cover, title, a state-driven time label, the
 * animated live indicator and the jump label. A tap records tracking and then checks whether the
 * course can be watched.
 */
package com.zenlavex.course.ui.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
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

import pl.droidsonroids.gif.GifImageView;

public class CourseLiveAdapter extends BaseAdapter<CourseIndexEntity.LiveCourseListBean> {


    public CourseLiveAdapter(RecyclerView rcy, List<CourseIndexEntity.LiveCourseListBean> list) {
        super(rcy, R.layout.item_course_live, list);
    }


    /**
     * Passes getCourseId, not an item id, to the watch check. The live-items tag is used for both
     * tracking and the check, and the context cast needs a BaseBindingActivity.
     */
    private void onItemClick(CourseIndexEntity.LiveCourseListBean item,View view){
        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation((BaseBindingActivity) mContext, "course::course_home@live_items");
        ScenesJumpHelper.getCanWatch(mContext,item.getCourseId(),"fromMain","course::course_home@live_items");
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseIndexEntity.LiveCourseListBean item) {
        // The GIF view is fetched before the null check but is only changed when an item exists.
        GifImageView ivAnim=helper.getView(R.id.iv_live_animation);
        if (item!=null){

            ImageLoaderUtils.loadImage(item.getUrl(),helper.getView(R.id.riv_live_img));
            helper.setText(R.id.tv_live_title,item.getName());
            // State -1 (ended) hides the indicator and jump label and shows a fixed ended text.
            // State 1 (live) shows a fixed live text, hides the jump label and shows the indicator
            // tinted orange. State 0 (not started) shows the start-time description and the jump
            // label and hides the indicator. Other values change none of these views.
            switch (item.getLiveState()) {
                case -1://已结束
                    ivAnim.setVisibility(View.GONE);
                    helper.setText(R.id.tv_live_time, "直播已结束")
                            .setGone(R.id.iv_live_animation, false);
                    helper.setGone(R.id.tv_jump,false);
                    break;

                case 1:// 直播中
                    helper.setText(R.id.tv_live_time, "正在直播");
                    helper.setGone(R.id.tv_jump,false);
                    ivAnim.setVisibility(View.VISIBLE);
                    ivAnim.setColorFilter(ContextCompat.getColor(mContext, R.color.orange_ultrastrong));
                    break;
                case 0:// 未开始
                    ivAnim.setVisibility(View.GONE);
                    helper.setText(R.id.tv_live_time, item.getStartTimeDes());
                    helper.setGone(R.id.tv_jump,true);
                    break;
                default:
                    break;
            }
            helper.itemView.setOnClickListener(v->onItemClick(item,v));
        }
    }

}
