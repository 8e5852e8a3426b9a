/*
 * Shows the player menu outline as unit rows, each holding its own chapter list built by a nested
 * chapter adapter, and tracks which unit and chapter are playing. A chapter tap checks login,
 * moves the highlight and posts a ClickPlayerItemEvent with the course id, unit, chapter and video
 * over the event bus. updateSelection moves the highlight from outside without posting an event.
 */
package com.zenlavex.course.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.common.entity.course.special.DirectoryBean;
import com.zenlavex.common.event.course.ClickPlayerItemEvent;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.course.R;

import java.util.List;

public class PlayerMenuOutlineRcyAdapter extends BaseAdapter<DirectoryBean> {

    private final int courseId;
    private int unitPosition;
    private int chapterPosition;

    public PlayerMenuOutlineRcyAdapter(RecyclerView recyclerView, int courseId, List<DirectoryBean> directory, int unitPosition, int chapterPosition) {
        super(recyclerView, R.layout.item_player_menu_outline, directory);
        this.courseId = courseId;
        this.unitPosition = unitPosition;
        this.chapterPosition = chapterPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DirectoryBean item) {
        if (item == null) return;
        helper.setText(R.id.tv_unit_name, item.getName());
        RecyclerView rcyChapter = helper.getView(R.id.rcy_chapter);
        rcyChapter.setLayoutManager(new LinearLayoutManager(mContext));
        // Every bind creates a fresh nested adapter. Only the row at unitPosition passes
        // chapterPosition; all other rows pass -1, so none of their chapters is highlighted.
        PlayerMenuChapterRcyAdapter adapter = new PlayerMenuChapterRcyAdapter(rcyChapter, item.getVideos(),
                unitPosition == helper.getLayoutPosition() ? chapterPosition : -1);
        adapter.setOnItemClickListener((adapter1, view, chapterPosition) ->
                onChapterClick(item, adapter, helper, adapter1, view, chapterPosition));
    }

    private void onChapterClick(DirectoryBean item, PlayerMenuChapterRcyAdapter menuChapterRcyAdapter, BaseViewHolder holder, BaseQuickAdapter baseQuickAdapter, View view, int chapterPosition) {
        // Without a login, nothing changes and no event is posted.
        if (PmAppUtils.checkLogin(mContext)) {
            DirectoryBean.VideosBean video = item.getVideos().get(chapterPosition);
            menuChapterRcyAdapter.setSelectedPosition(chapterPosition);
            // Switching units refreshes the former unit row, so its rebuilt nested adapter drops
            // the old highlight. The new row was already updated through setSelectedPosition
            // above.
            if (unitPosition != holder.getLayoutPosition()) {
                /*更新单元*/
                notifyItemChanged(unitPosition);
                unitPosition = holder.getLayoutPosition();
            }
            this.chapterPosition = chapterPosition;
            EventBusHelper.getInstance().post(new ClickPlayerItemEvent(courseId, unitPosition, this.chapterPosition, video));
        }
    }

    public void updateSelection(int unitIndex, int chapterIndex) {
        // The former unit row is refreshed only when the unit changes, and the current one always
        // is. For example, (1,3) to (2,0) rebinds rows 1 and 2, and row 2 then highlights chapter
        // 0.
        if (unitPosition != unitIndex) {
            notifyItemChanged(unitPosition);
            unitPosition = unitIndex;
        }
        this.chapterPosition = chapterIndex;
        notifyItemChanged(unitPosition);
    }
}
