/*
 * Binds TabCourseSectionsBean live entries into the same row layout as CourseLiveAdapter. Here the
 * time label always holds the start-time description. The jump label serves as an action label for
 * live and upcoming sessions.
 */
package com.zenlavex.course.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.course.TabCourseSectionsBean;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.course.R;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class CourseLivesAdapter extends BaseAdapter<TabCourseSectionsBean.LiveBean> {

    public CourseLivesAdapter(RecyclerView rcy, List<TabCourseSectionsBean.LiveBean> list) {
        super(rcy, R.layout.item_course_live, list);
    }


    /**
     * The tracking location is set before the watch check, and both use the same live-items tag as
     * CourseLiveAdapter, so taps in either list report one location.
     */
    private void onItemClick(TabCourseSectionsBean.LiveBean item, View view) {
        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation((BaseBindingActivity) mContext, "course::course_home@live_items");
        ScenesJumpHelper.getCanWatch(mContext, item.getCourseId(), "fromMain", "course::course_home@live_items");
    }


    @Override
    protected void convert(BaseViewHolder helper, TabCourseSectionsBean.LiveBean item) {
        GifImageView ivAnim = helper.getView(R.id.iv_live_animation);
        if (item != null) {
            ImageLoaderUtils.loadImage(item.getUrl(), helper.getView(R.id.riv_live_img));
            helper.setText(R.id.tv_live_title, item.getName())
                    .setText(R.id.tv_live_time, item.getStartTimeDes());
            // State -1 hides both the indicator and the jump label. State 1 shows the indicator
            // and a jump label with the enter text, and state 0 does the same with the booking
            // text. Any other state leaves the indicator and jump label as the recycled row had
            // them.
            switch (item.getLiveState()) {
                case -1://已结束
                    ivAnim.setVisibility(View.GONE);
                    helper.setGone(R.id.tv_jump, false);
                    break;
                case 1:// 直播中
                    ivAnim.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.tv_jump, true).setText(R.id.tv_jump,"进入");

                    break;
                case 0:// 未开始
                    ivAnim.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.tv_jump, true).setText(R.id.tv_jump,"预约");
                    break;
                default:
                    break;
            }
            helper.itemView.setOnClickListener(v -> onItemClick(item, v));
        }
    }
}
