/*
 * Shows each outline unit as a row holding a nested list of its videos, building a new chapter
 * adapter and layout manager on every bind. The units share one list of clicked ids, which is
 * passed as the same object to every chapter adapter. They also share the unfinished-video bean
 * and the selectedUnit/selectedChapter pair, which tells only one unit which chapter is playing. A
 * logged-in chapter click records the id, updates that chapter adapter, clears a matching bean,
 * rebinds the previously selected unit and posts a ClickChapterItemEvent. updatePlaying applies
 * the same selection from outside, and setFirstNotFinish only affects rows bound after it is
 * called.
 */
package com.zenlavex.course.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.common.entity.course.special.DirectoryBean;
import com.zenlavex.common.entity.course.special.FirstNotFinishBean;
import com.zenlavex.common.event.course.ClickChapterItemEvent;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.course.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 专栏大纲
 */

public class SpecialCourseOutlineRcyAdapter extends BaseAdapter<DirectoryBean> {

    /**
     * Only ever added to, with duplicates skipped, so ids stay marked as clicked across rebinds of
     * any unit.
     */
    private final List<Integer> clickedIds = new ArrayList<>();
    private final int courseId;
    private FirstNotFinishBean firstNotFinish;
    /**
     * Position of the unit holding the playing chapter; -1 means none yet.
     */
    private int selectedUnit = -1;
    private int selectedChapter = -1;

    public SpecialCourseOutlineRcyAdapter(RecyclerView rcyOutline, int courseId) {
        super(rcyOutline, R.layout.item_special_course_outline);
        this.courseId = courseId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DirectoryBean directoryBean) {
        if (directoryBean != null) {
            helper.setText(R.id.tv_unit_name, directoryBean.getName());
            RecyclerView rcyChapter = helper.getView(R.id.rcy_chapter);
            rcyChapter.setLayoutManager(new LinearLayoutManager(mContext));
            // Only the unit at selectedUnit receives selectedChapter; every other unit gets -1, so
            // none of its rows draws as playing.
            SpecialCourseChapterRcyAdapter chapterAdapter =
                    new SpecialCourseChapterRcyAdapter(rcyChapter, firstNotFinish, clickedIds, directoryBean.getVideos(), selectedUnit == helper.getLayoutPosition() ? selectedChapter : -1);
            //大纲adapter，点击了某一小节
            chapterAdapter.setOnItemClickListener((adapter, view, position) -> {
                //根据登录情况判断是否可以点击或播放视频
                if (PmAppUtils.checkLogin(mContext)) {
                    //更新上次学习标识

                    DirectoryBean.VideosBean video = directoryBean.getVideos().get(position);
                    if (!clickedIds.contains(video.getId())) {
                        clickedIds.add(video.getId());
                    }
                    // The clicked unit's own adapter repaints itself here, which is why it is not
                    // notified below.
                    chapterAdapter.updateSelection(clickedIds, video.getId(), position);

                    if (firstNotFinish != null && video.getId() == firstNotFinish.getId()) {
                        //取消上次学习标识
                        firstNotFinish = null;
                    }

                    // When the click lands in another unit, the old unit is rebound so its new
                    // chapter adapter gets -1 and drops the playing mark.
                    if (selectedUnit != helper.getLayoutPosition()) {
                        notifyItemChanged(selectedUnit);
                        selectedUnit = helper.getLayoutPosition();
                    }
                    selectedChapter = position;
                    // Listeners get the course id, the unit and chapter positions and the clicked
                    // video.
                    EventBusHelper.getInstance().post(
                            new ClickChapterItemEvent(courseId,
                                    selectedUnit,
                                    selectedChapter,
                                    video));
                }
            });
        }
    }

    /**
     * Moving from unit 1 to unit 2 rebinds unit 1 without a playing row, then rebinds unit 2 so
     * its chapter adapter is rebuilt with chapter as the playing position; the id is also added to
     * the shared clicked list first.
     */
    public void updatePlaying(int unit, int chapter, int videoId) {
        //更新当前播放
        if (selectedUnit != unit) {
            notifyItemChanged(selectedUnit);
            selectedUnit = unit;
        }
        selectedChapter = chapter;
        if (!clickedIds.contains(videoId)) {
            clickedIds.add(videoId);
        }
        notifyItemChanged(selectedUnit);
    }

    /**
     * No notify call, so rows already bound keep their old last-study tag until they are rebound.
     */
    public void setFirstNotFinish(FirstNotFinishBean bean) {
        firstNotFinish = bean;
    }
}
