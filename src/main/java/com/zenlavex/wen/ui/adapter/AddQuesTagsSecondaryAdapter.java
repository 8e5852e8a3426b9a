/*
 * Lists the tag groups again, this time each with a two-column grid of its second-level tags,
 * built by a nested SecondTagAdapter that marks tags whose ids are in the selected list. Clicking
 * a tag toggles it and writes its group and child indexes onto the tag. It then reads the tag's
 * window position and reports to OnTagSelectListener. Id 0 is exclusive: picking it replaces the
 * selection with just that tag and sets hasUnlimitedTag. Picking any other tag while that flag is
 * set replaces the selection with the new tag and clears the flag. setSelectedTags swaps the
 * selection and rebinds every group, which rebuilds each nested grid.
 */
package com.zenlavex.wen.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.other.TagListEntity;
import com.zenlavex.wen.R;

import java.util.ArrayList;
import java.util.List;

public class AddQuesTagsSecondaryAdapter extends BaseAdapter<TagListEntity.ListBean.FirstListBean> {

    /**
     * Used to build each group's grid layout manager.
     */
    private Context context;
    /**
     * Nested grid last bound at each layout position.
     */
    private SparseArray<RecyclerView> recyclerViews = new SparseArray<>();

    private OnTagSelectListener listener;

    /**
     * Current selection, shared by every group's nested adapter on each bind.
     */
    private List<TagListEntity.ListBean.FirstListBean.SecondListBean> selectedTags;
    /**
     * Ids of selectedTags; only built from a non-empty list and stays null until then.
     */
    private List<Integer> selectedIds;

    /**
     * True while the selection holds the tag with id 0.
     */
    private boolean hasUnlimitedTag;

    /**
     * Takes the starting selection and sets hasUnlimitedTag if any tag in it has id 0.
     */
    public AddQuesTagsSecondaryAdapter(Context context, RecyclerView recyclerView, List<TagListEntity.ListBean.FirstListBean> data, List<TagListEntity.ListBean.FirstListBean.SecondListBean> selectedTags) {
        super(recyclerView, R.layout.item_add_ques_tag_second, data);
        this.context = context;
        this.selectedTags = selectedTags;
        if (!ListUtils.isEmpty(selectedTags)) {
            selectedIds = new ArrayList<>();
            for (int i = 0; i < this.selectedTags.size(); ++i) {
                selectedIds.add(this.selectedTags.get(i).getId());
                if (this.selectedTags.get(i).getId() == 0) {
                    hasUnlimitedTag = true;
                }
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TagListEntity.ListBean.FirstListBean item) {
        // A group with no second-level tags gets no grid, adapter or click handling on this bind.
        if (item == null || ListUtils.isEmpty(item.getSecondList())) {
            return;
        }

        RecyclerView tagRV = holder.getView(R.id.rcy_tag);
        // A new two-column vertical layout manager and a new nested adapter are made on every
        // bind.
        tagRV.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));

        // Keeps each selected tag whose id is in selectedIds. It stays null when there are none,
        // and then the nested adapter leaves each item's selected state untouched.
        List<TagListEntity.ListBean.FirstListBean.SecondListBean> selectedSecondTags = null;
        if (!ListUtils.isEmpty(selectedTags)) {
            for (int i = 0; i < selectedTags.size(); ++i) {
                if (!ListUtils.isEmpty(selectedIds) && selectedIds.contains(selectedTags.get(i).getId())) {
                    if (selectedSecondTags == null) {
                        selectedSecondTags = new ArrayList<>();
                    }
                    selectedSecondTags.add(selectedTags.get(i));
                }
            }
        }

        // The header tip shows only when the group has exactly one tag and its id is 0.
        holder.setGone(R.id.tv_header_tips, item.getSecondList().size() == 1 && item.getSecondList().get(0).getId() == 0);

        SecondTagAdapter adapter = new SecondTagAdapter(tagRV, item.getSecondList(), selectedSecondTags);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            int id = item.getSecondList().get(position).getId();
            // A click counts when it deselects, when the tag's id is 0, or when the listener's
            // canSelectTag agrees for this position. With no listener, only deselecting or
            // clicking the id 0 tag passes.
            if (view.isSelected() || id == 0 || (listener != null && listener.canSelectTag(position))) {
                view.setSelected(!view.isSelected());
                item.getSecondList().get(position).setSelected(view.isSelected());
                // Stores the outer row's layout position as the tag's group index. The primary
                // adapter's refreshTagCounts counts tags by this index.
                item.getSecondList().get(position).setGroupIndex(holder.getLayoutPosition());
                item.getSecondList().get(position).setChildIndex(position);

                // 获取真实坐标的数组
                int[] startPoi = new int[2];
                //获取在当前窗口内的绝对坐标
                view.getLocationInWindow(startPoi);
                // A new selection goes one of three ways: the id 0 tag, leaving the unlimited
                // state, or a normal addition.
                if (view.isSelected()) {
                    // The selection becomes only this tag. Every group is rebound and the listener
                    // gets onUnlimitedChanged with true.
                    if (item.getSecondList().get(position).getId() == 0) {
                        List<TagListEntity.ListBean.FirstListBean.SecondListBean> unlimitedTags = new ArrayList<>();
                        unlimitedTags.add(item.getSecondList().get(position));
                        hasUnlimitedTag = true;
                        setSelectedTags(unlimitedTags);
                        if (this.listener != null) {
                            listener.onUnlimitedChanged(item.getSecondList().get(position), hasUnlimitedTag, startPoi);
                        }
                    } else {
                        // The id 0 tag was selected, so the selection becomes only this new tag
                        // and the flag is cleared before onUnlimitedChanged is called with false.
                        if (hasUnlimitedTag) {
                            List<TagListEntity.ListBean.FirstListBean.SecondListBean> unlimitedTags = new ArrayList<>();
                            unlimitedTags.add(item.getSecondList().get(position));
                            setSelectedTags(unlimitedTags);
                            hasUnlimitedTag = false;
                            if (this.listener != null) {
                                listener.onUnlimitedChanged(item.getSecondList().get(position), hasUnlimitedTag, startPoi);
                            }
                        } else {
                            // Normal case: the selection list is not changed here, and the
                            // listener gets onTagSelected with true.
                            if (this.listener != null) {
                                listener.onTagSelected(item.getSecondList().get(position), view.isSelected(), startPoi);
                            }
                        }
                    }
                } else {
                    // Every deselection, including the id 0 tag, is reported through onTagSelected
                    // with false; hasUnlimitedTag is not changed.
                    if (this.listener != null) {
                        listener.onTagSelected(item.getSecondList().get(position), view.isSelected(), startPoi);
                    }
                }
            }
        });

        // Stores the grid for this layout position, replacing any earlier one.
        recyclerViews.put(holder.getLayoutPosition(), tagRV);
    }

    /**
     * Ids are rebuilt only for a non-empty list. notifyDataSetChanged then rebinds every group,
     * giving each one a new nested adapter.
     */
    public void setSelectedTags(List<TagListEntity.ListBean.FirstListBean.SecondListBean> tags) {
        this.selectedTags = tags;
        if (!ListUtils.isEmpty(tags)) {
            selectedIds = new ArrayList<>();
            for (int i = 0; i < selectedTags.size(); ++i) {
                selectedIds.add(selectedTags.get(i).getId());
            }
        }

        // rv 数据相关 只能在主线程里面调用
        notifyDataSetChanged();
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.listener = listener;
    }

    /**
     * canSelectTag receives the tag's position within its group, not its id.
     */
    public interface OnTagSelectListener {

        void onTagSelected(TagListEntity.ListBean.FirstListBean.SecondListBean tag, boolean selected, int[] startPosi);

        boolean canSelectTag(int position);

        void onUnlimitedChanged(TagListEntity.ListBean.FirstListBean.SecondListBean tag, boolean hasUnlimitedTag, int[] startPosi);

    }

    /**
     * Binds one group's tags into the grid and marks those in the selection it was given.
     */
    class SecondTagAdapter extends BaseAdapter<TagListEntity.ListBean.FirstListBean.SecondListBean> {

        private List<TagListEntity.ListBean.FirstListBean.SecondListBean> selectedTags;
        private List<Integer> selectedIds;

        /**
         * Builds the id list only from a non-empty selection.
         */
        SecondTagAdapter(RecyclerView recyclerView, List<TagListEntity.ListBean.FirstListBean.SecondListBean> data, List<TagListEntity.ListBean.FirstListBean.SecondListBean> selectedTags) {
            super(recyclerView, R.layout.item_question_select_tag, data);
            this.selectedTags = selectedTags;
            if (!ListUtils.isEmpty(selectedTags)) {
                selectedIds = new ArrayList<>();
                for (int i = 0; i < this.selectedTags.size(); ++i) {
                    selectedIds.add(this.selectedTags.get(i).getId());
                }
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, TagListEntity.ListBean.FirstListBean.SecondListBean item) {
            if (item == null) {
                return;
            }

            holder.setText(R.id.tv_ques_tag, item.getTag());
            // With an empty selection the item's selected state is not set here, so it keeps
            // whatever the last click left.
            if (!ListUtils.isEmpty(selectedTags)) {
                holder.itemView.setSelected(!ListUtils.isEmpty(selectedIds) && selectedIds.contains(item.getId()));
            }
        }
    }

}
