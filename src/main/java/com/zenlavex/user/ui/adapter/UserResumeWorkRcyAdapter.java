/*
 * Binds work entries of a resume list the same way: numbered heading, company, job, industry text
 * and a formatted time period, with delete and edit taps reported as child clicks.
 */
package com.zenlavex.user.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.common.entity.user.UserWorkInfoEntity;
import com.zenlavex.user.R;

import java.util.List;

public class UserResumeWorkRcyAdapter extends BaseAdapter<UserWorkInfoEntity> {
    public UserResumeWorkRcyAdapter(RecyclerView recyclerView, List<UserWorkInfoEntity> list) {
        super(recyclerView, R.layout.item_resume_work, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserWorkInfoEntity item) {
        if (item != null) {
            // The heading number is the layout position plus one, for example 工作经历1 for the first
            // row.
            holder.setText(R.id.tv_title_sn, "工作经历" + (holder.getLayoutPosition() + 1))
                    .setText(R.id.tv_company_name, item.getCompany())
                    .setText(R.id.tv_job_name, item.getJob())
                    .setText(R.id.tv_industry_name, item.getIndustry())
                    .addOnClickListener(R.id.tv_delete, R.id.tv_edit);

            String workFormTimeText = item.getFromTime();
            String workEndTimeText = item.getEndTime();
            // getFromTime and getEndTime must be non-null, since their length is read. A start of
            // 202003 and an end of -1 yield 2020.03-至今; a five-character value passes through
            // unchanged.
            if (item.getFromTime().length() == 6) {
                workFormTimeText = item.getFromTime().substring(0, 4) + "." + item.getFromTime().substring(4);
            }
            if (item.getEndTime().length() == 6) {
                workEndTimeText = item.getEndTime().substring(0, 4) + "." + item.getEndTime().substring(4);
            } else if ("-1".equals(item.getEndTime())) {
                workEndTimeText = "至今";
            }
            holder.setText(R.id.tv_work_time_period, workFormTimeText + "-" + workEndTimeText);
        }
    }
}
