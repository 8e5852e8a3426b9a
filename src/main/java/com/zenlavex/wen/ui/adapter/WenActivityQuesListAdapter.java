/*
 * Binds one activity question per row. Each row is numbered from its layout position, and the
 * title is padded so it starts after the number badge. The row then shows the description when
 * present, the avatar, the name and the creation time, and registers tap targets. Last,
 * updateStatusViews chooses between a delete button and an answer button, using the item's delete
 * flag and the adapter-wide showAnswer switch.
 */
package com.zenlavex.wen.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.common.entity.question.ActivityAskQuesListEntity;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.wen.R;

/**
 * 问集问题列表适配器
 */
public class WenActivityQuesListAdapter extends BaseAdapter<ActivityAskQuesListEntity.QuestionListBean> {
    /**
     * Applies only to rows that are not deleted, and only to rows bound after the value changes.
     */
    private boolean showAnswer;// 是否展示'回答按钮'

    public WenActivityQuesListAdapter(RecyclerView recyclerView, boolean showAnswer) {
        super(recyclerView, R.layout.item_qa_activity_ques);
        this.showAnswer = showAnswer;
    }

    @Override
    protected void convert(BaseViewHolder help, ActivityAskQuesListEntity.QuestionListBean item) {
        TextView tv_question_no = help.getView(R.id.tv_que_index);
        TextView tv_question_title = help.getView(R.id.tv_ques_title);
        TextView tv_question_desc = help.getView(R.id.tv_ques_des);
        CircleImageView civ_avatar = help.getView(R.id.civ_fans_avatar);
        TextView tv_name = help.getView(R.id.tv_fans_name);
        TextView tv_date = help.getView(R.id.tv_que_time);
        TextView tv_delete = help.getView(R.id.tv_delete);
        TextView tv_answer = help.getView(R.id.tv_answer);

        // Registers these ids so the adapter's child-click listener receives taps on the avatar,
        // answer and delete views.
        help.addOnClickListener(R.id.civ_fans_avatar);
        help.addOnClickListener(R.id.tv_answer);
        help.addOnClickListener(R.id.tv_delete);

        // Row numbers are one-based: layout position 0 shows "1".
        tv_question_no.setText(String.valueOf(help.getLayoutPosition() + 1));
        // The prefix is one full-width space plus one ASCII space per digit of the row number. For
        // example, position 11 shows "12", giving a full-width space and two spaces before the
        // title.
        StringBuilder spaceBuilder = new StringBuilder();
        spaceBuilder.append("　");
        for (int i = 0; i < tv_question_no.length(); i++) {
            spaceBuilder.append(" ");
        }
        String finalTitle = spaceBuilder + item.getTitle();
        tv_question_title.setText(finalTitle);

        if (!TextUtils.isEmpty(item.getDesc())) {
            tv_question_desc.setText(item.getDesc());
            tv_question_desc.setVisibility(View.VISIBLE);
        } else {
            tv_question_desc.setVisibility(View.GONE);
        }

        //头像
        String avatarTemp = item.getUAvatar();
        // Avatar URLs containing Chinese characters are converted with utf8ToGb2312 before
        // loading; a null URL skips this step.
        if (avatarTemp != null && StringUtils.isContainChinese(avatarTemp)) {
            avatarTemp = StringUtils.utf8ToGb2312(avatarTemp);
        }
        ImageLoaderUtils.loadImage(avatarTemp, civ_avatar, R.drawable.ic_default_avatar);

        tv_name.setText(item.getUName());
        tv_date.setText(" · " + item.getCreateTimeStr());
        updateStatusViews(tv_delete, tv_answer, item);
    }

    /**
     * 更新状态
     */
    private void updateStatusViews(TextView tv_delete, TextView tv_answer, ActivityAskQuesListEntity.QuestionListBean item) {
        // A deleted item always shows delete and hides answer, whatever showAnswer is. Otherwise
        // delete is hidden and answer follows showAnswer.
        if (item.isIsDelete()) {
            tv_delete.setVisibility(View.VISIBLE);
            tv_answer.setVisibility(View.GONE);
        } else {
            if (showAnswer) {
                tv_delete.setVisibility(View.GONE);
                tv_answer.setVisibility(View.VISIBLE);
            } else {
                tv_delete.setVisibility(View.GONE);
                tv_answer.setVisibility(View.GONE);
            }
        }
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }
}
