/*
 * Binds similar-question rows with the title and two counters as text. For example, attentionCount
 * 12 becomes "12 查看" and commentCount 3 becomes "3 回答".
 */
package com.zenlavex.wen.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.common.entity.question.SimilarQuesResultEntity;
import com.zenlavex.wen.R;

import java.util.List;

/**
 * 相似问题适配器
 */
public class SimilarQuesRcyAdapter extends BaseAdapter<SimilarQuesResultEntity.ListBean> {


    public SimilarQuesRcyAdapter(RecyclerView recyclerView, List<SimilarQuesResultEntity.ListBean> data) {
        super(recyclerView, R.layout.item_similar_ques, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimilarQuesResultEntity.ListBean item) {
        // Null entries bind nothing.
        if (null == item) {
            return;
        }
        helper.setText(R.id.tv_ques_title, item.getTitle())
                .setText(R.id.tv_ques_read_num, item.getAttentionCount() + " 查看")
                .setText(R.id.tv_ques_answer_num, item.getCommentCount() + " 回答");
    }
}
