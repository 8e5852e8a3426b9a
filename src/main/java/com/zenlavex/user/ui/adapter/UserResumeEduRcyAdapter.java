/*
 * Binds education entries of a resume list with a numbered heading, school, degree text, major and
 * a formatted time period, and reports delete and edit taps as child clicks.
 */
package com.zenlavex.user.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.common.entity.user.UserEducationInfoEntity;
import com.zenlavex.common.utils.UserResumeUtils;
import com.zenlavex.user.R;

import java.util.List;

public class UserResumeEduRcyAdapter extends BaseAdapter<UserEducationInfoEntity> {
    public UserResumeEduRcyAdapter(RecyclerView recyclerView, List<UserEducationInfoEntity> list) {
        super(recyclerView, R.layout.item_resume_edu, list);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserEducationInfoEntity item) {
        if (item != null) {
            // The number is the layout position plus one, so position 0 reads 教育经历1.
            holder.setText(R.id.tv_title_sn, "教育经历" + (holder.getLayoutPosition() + 1))
                    .setText(R.id.tv_school_name, item.getSchool())
                    .setText(R.id.tv_degree_name, UserResumeUtils.changeToDegreeStr(item.getDegree()))
                    .setText(R.id.tv_edu_background_name, item.getMajor())
                    .addOnClickListener(R.id.tv_delete, R.id.tv_edit);

            String eduFormTimeText = item.getFromTime();
            String eduEndTimeText = item.getEndTime();
            // Both time strings must be non-null, since their length is read. Six characters are
            // read as year then month, so 201809 becomes 2018.09. An end time of -1 becomes 至今,
            // giving 2018.09-至今; any other value is shown as given.
            if (item.getFromTime().length() == 6) {
                eduFormTimeText = item.getFromTime().substring(0, 4) + "." + item.getFromTime().substring(4);
            }
            if (item.getEndTime().length() == 6) {
                eduEndTimeText = item.getEndTime().substring(0, 4) + "." + item.getEndTime().substring(4);
            } else if ("-1".equals(item.getEndTime())) {
                eduEndTimeText = "至今";
            }

            holder.setText(R.id.tv_edu_time_period, eduFormTimeText + "-" + eduEndTimeText);
        }
    }
}
