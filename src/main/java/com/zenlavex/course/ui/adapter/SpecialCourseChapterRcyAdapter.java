/*
 * Binds the videos of one outline unit into rows, showing each name with its duration in brackets,
 * and marks at most one row as playing with a tinted animated GIF and blue text. Rows that are not
 * playing use muted colors when their id is in the clicked list and strong colors otherwise, and a
 * "last studied" tag appears on the row whose id matches the unfinished-video bean. The playing
 * position, the clicked ids and that bean come in through the constructor. updateSelection later
 * swaps the clicked list, clears the bean when its video is clicked, moves the playing position
 * and rebinds the rows.
 */
package com.zenlavex.course.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.entity.course.special.DirectoryBean;
import com.zenlavex.common.entity.course.special.FirstNotFinishBean;
import com.zenlavex.course.R;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public class SpecialCourseChapterRcyAdapter extends BaseAdapter<DirectoryBean.VideosBean> {

    /**
     * The same list given to the base adapter as its data; kept here only to bound-check the row
     * position in convert.
     */
    private final List<DirectoryBean.VideosBean> videos;
    private FirstNotFinishBean firstNotFinish;
    /**
     * Ids of videos already opened; may be null, so every lookup checks for null before calling
     * contains.
     */
    private List<Integer> clickedIds;
    /**
     * Layout position of the row drawn as playing; a value such as -1 matches no row, so every row
     * takes the non-playing branch.
     */
    private int playingPosition;

    public SpecialCourseChapterRcyAdapter(RecyclerView rcyChapter, FirstNotFinishBean bean, List<Integer> clickedIds, List<DirectoryBean.VideosBean> videos, int playingPosition) {
        super(rcyChapter, R.layout.item_special_course_chapter, videos);
        firstNotFinish = bean;
        this.videos = videos;
        this.clickedIds = clickedIds;
        this.playingPosition = playingPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DirectoryBean.VideosBean videosBean) {
        // Skips binding when the row position is past the end of the list, for example position 3
        // with only 3 videos.
        if (videosBean != null && !ListUtils.isEmpty(videos) && videos.size() > helper.getLayoutPosition()) {
            helper.setText(R.id.tv_chapter_name, videosBean.getName())
                    .setText(R.id.tv_chapter_time, "(" + DateUtils2.change(videosBean.getTotalDuration()) + ")");
            ImageView ivLiving = helper.getView(R.id.iv_living);
            IconTextView tvPlayTag = helper.getView(R.id.itv_play_tag);
            if (playingPosition == helper.getLayoutPosition()) {
                try {
                    // A new GifDrawable is decoded on every bind of the playing row; its
                    // constructor can throw, so the catch prints the error and the rest of the row
                    // is still styled below.
                    ivLiving.setImageDrawable(new GifDrawable(mContext.getResources(), R.drawable.playing_blue));
                    ivLiving.setColorFilter(ContextCompat.getColor(mContext, R.color.skyblue_strong));
                    ivLiving.setVisibility(View.VISIBLE);//可见

                    // start is only called when the drawable really is a GifDrawable, guarding the
                    // cast.
                    if (ivLiving.getDrawable() != null && ivLiving.getDrawable() instanceof GifDrawable) {
                        ((GifDrawable) ivLiving.getDrawable()).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                helper.setTextColor(R.id.tv_chapter_name, ContextCompat.getColor(mContext, R.color.skyblue_strong))
                        .setTextColor(R.id.tv_chapter_time, ContextCompat.getColor(mContext, R.color.skyblue_strong));
                ivLiving.setVisibility(View.VISIBLE);//可见
                tvPlayTag.setVisibility(View.INVISIBLE);//不可见，占位
            } else {
                ivLiving.setVisibility(View.GONE);//不可见，没有占位
                tvPlayTag.setVisibility(View.VISIBLE);//可见
                // The same contains test picks each of the three colors, so a clicked video greys
                // its tag, name and time together.
                helper.setTextColor(R.id.itv_play_tag, ContextCompat.getColor(mContext, (clickedIds != null && clickedIds.contains(videosBean.getId())) ? R.color.icon_basegray_medium : R.color.icon_basegray_strong))
                        .setTextColor(R.id.tv_chapter_name, ContextCompat.getColor(mContext, (clickedIds != null && clickedIds.contains(videosBean.getId())) ? R.color.text_medium : R.color.text_ultrastrong))
                        .setTextColor(R.id.tv_chapter_time, ContextCompat.getColor(mContext, (clickedIds != null && clickedIds.contains(videosBean.getId())) ? R.color.text_medium : R.color.text_ultrastrong));
            }

            // setGone with false hides the trial tag on every row; the last-study tag shows only
            // where the bean's id equals this video's id.
            helper.setGone(R.id.tv_try_tag, false)//试看标识
                    .setGone(R.id.tv_last_study, firstNotFinish != null && firstNotFinish.getId() == videosBean.getId());//上次学习标识
        }
    }


    /**
     * Replaces the clicked list and clears the last-study bean if the clicked id matches it. If
     * the position changed, for example from 2 to 0, it notifies rows 2 and 0, skipping the old
     * row when it was below 0. The final full refresh still rebinds every row when the position
     * did not change, so new grey colors and a removed tag get drawn.
     */
    public void updateSelection(List<Integer> allChapters, int clickVideoId, int clickPosition) {
        clickedIds = allChapters;
        //消除上次学习标识
        if (firstNotFinish != null && clickVideoId == firstNotFinish.getId()) {
            //取消上次学习标识
            firstNotFinish = null;
        }
        //更新当前选择
        if (playingPosition != clickPosition) {
            int lastPosition = playingPosition;
            playingPosition = clickPosition;
            if (lastPosition >= 0) {
                notifyItemChanged(lastPosition);
            }
            notifyItemChanged(playingPosition);
        }
        notifyDataSetChanged();
    }
}
