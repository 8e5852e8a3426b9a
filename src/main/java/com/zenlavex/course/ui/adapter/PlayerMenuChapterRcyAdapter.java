/*
 * Renders the chapter rows of one unit in the player menu and highlights a single selected row.
 * The highlight is an animated playing GIF plus an accent color. Selection is tracked by layout
 * position, with -1 meaning none, and setSelectedPosition refreshes just the old and new rows.
 */
package com.zenlavex.course.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.entity.course.special.DirectoryBean;
import com.zenlavex.course.R;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public class PlayerMenuChapterRcyAdapter extends BaseAdapter<DirectoryBean.VideosBean> {

    /**
     * Layout position of the highlighted row; a value that matches no row, such as -1, leaves
     * every row unhighlighted.
     */
    private int selectedPosition;
    private final List<DirectoryBean.VideosBean> videos;

    public PlayerMenuChapterRcyAdapter(RecyclerView recyclerView, List<DirectoryBean.VideosBean> videos, int selectedPosition) {
        super(recyclerView, R.layout.item_player_menu_chapter, videos);
        this.videos = videos;
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DirectoryBean.VideosBean item) {
        // Returns early when the row position falls outside the video list held here; for example,
        // position 4 with a list of four videos.
        if (item == null || ListUtils.isEmpty(videos) ||
                videos.size() <= helper.getLayoutPosition())
            return;
        ImageView ivLiving = helper.getView(R.id.iv_living);
        IconTextView tvPlayIcon = helper.getView(R.id.itv_play_tag);
        TextView tvChapterName = helper.getView(R.id.tv_chapter_name);
        tvChapterName.setText(item.getName());
        if (selectedPosition == helper.getLayoutPosition()) {
            // The GIF is decoded from resources on each bind of the selected row. A decoding
            // failure is printed, and the row still gets its highlight color and icon states
            // below.
            try {
                GifDrawable illu = new GifDrawable(mContext.getResources(), R.drawable.playing_blue);
                ivLiving.setImageDrawable(illu);
                ivLiving.setColorFilter(ContextCompat.getColor(mContext, R.color.azure_strongest));
                ivLiving.setVisibility(View.VISIBLE);
                if (ivLiving.getDrawable() != null && ivLiving.getDrawable() instanceof GifDrawable) {
                    ((GifDrawable) ivLiving.getDrawable()).start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvChapterName.setTextColor(ContextCompat.getColor(mContext, R.color.azure_strongest));
            ivLiving.setVisibility(View.VISIBLE);
            tvPlayIcon.setVisibility(View.INVISIBLE);
        } else {
            // Unselected rows get white text, hide the GIF and show the play icon, undoing any
            // highlight left on a recycled holder.
            tvChapterName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            ivLiving.setVisibility(View.GONE);
            tvPlayIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换选中的章节位置并刷新新旧两项
     */
    public void setSelectedPosition(int position) {
        // Moving from 2 to 5 refreshes row 2 and then row 5. Passing the same position does
        // nothing, and a former -1 skips the first refresh.
        if (selectedPosition != position) {
            int formerPosition = selectedPosition;
            selectedPosition = position;
            if (formerPosition >= 0) {
                notifyItemChanged(formerPosition);
            }
            notifyItemChanged(selectedPosition);
        }
    }
}
