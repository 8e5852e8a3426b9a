/*
 * Feeds an ExpandableListView with industry categories as groups and each category's items as
 * children, and marks one chosen child. Group and child rows inflate a data-binding layout once
 * and keep the binding in the view tag, so recycled rows are rebound without inflating again. The
 * selection lives in two int fields. setSelectedPosition updates them and forces a full redraw,
 * and getChildView compares against them on every bind.
 */
package com.zenlavex.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.common.IndustryCategoriesEntity;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ItemIndustryChildBinding;
import com.zenlavex.user.databinding.ItemIndustryGroupBinding;

import java.util.List;

public class IndustryCategoriesAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<IndustryCategoriesEntity.CategoriesBean> categories;
    /**
     * Both default to 0, so until setSelectedPosition runs, the first child of the first group
     * shows the check mark.
     */
    private int selectedGroup;
    private int selectedChild;

    public IndustryCategoriesAdapter(Context context, List<IndustryCategoriesEntity.CategoriesBean> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setSelectedPosition(int group, int child) {
        this.selectedGroup = group;
        this.selectedChild = child;
        // Redraws every visible row, so the old selection's mark is hidden and the new one shown;
        // without it, marks change only as rows are rebound.
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return categories.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemIndustryChildBinding binding;
        if (convertView == null) {
            binding = ItemIndustryChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            // Storing the binding in the tag lets the else branch reuse it when the list hands
            // this view back for another position.
            convertView.setTag(binding);
        } else {
            binding = (ItemIndustryChildBinding) convertView.getTag();
        }

        binding.tvType.setText(categories.get(groupPosition).getItems().get(childPosition).getName());

        // Both indices must match, since child 2 of group 0 and child 2 of group 1 are different
        // rows; INVISIBLE keeps the mark's space, so the row layout does not shift.
        if (groupPosition == selectedGroup && childPosition == selectedChild) {
            binding.itvSelect.setVisibility(View.VISIBLE);
        } else {
            binding.itvSelect.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return categories.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Reports no groups when ListUtils.isEmpty says the list is empty, so the list asks the
        // other methods for no position.
        return ListUtils.isEmpty(categories) ? 0 : categories.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemIndustryGroupBinding binding;
        if (convertView == null) {
            binding = ItemIndustryGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemIndustryGroupBinding) convertView.getTag();
        }

        binding.tvCategory.setText(categories.get(groupPosition).getName());
        // The arrow icon text comes from string resources and flips with isExpanded, so it follows
        // each expand or collapse when the group row is rebound.
        binding.itvExpand.setText(isExpanded ? context.getResources().getString(R.string.ic_common_up_arrow) :
                context.getResources().getString(R.string.ic_common_on_arrow));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
