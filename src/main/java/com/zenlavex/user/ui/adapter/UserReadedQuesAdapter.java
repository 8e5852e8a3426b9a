/*
 * Binds question-history rows of type QuesHistory with the asker's head picture, the question
 * title, and a line naming the asker followed by the fixed suffix 发起了提问.
 */
package com.zenlavex.user.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.db.dao.QuesHistory;
import com.zenlavex.user.R;

public class UserReadedQuesAdapter extends BaseAdapter<QuesHistory> {
    public UserReadedQuesAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_user_readed_ques);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuesHistory item) {
        // Unlike the other adapters here, item is used without a null guard, so each bound entry
        // must be non-null.
        ImageView imageView = holder.getView(R.id.civ_ques_avatar);
        ImageLoaderUtils.loadImage(item.getQuesHeadPic(), imageView);
        holder.setText(R.id.tv_question_title, item.getQuesTitle())
                .setText(R.id.tv_ques_tips, item.getQuesName() + " 发起了提问");
    }
}
