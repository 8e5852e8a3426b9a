/*
 * Binds a list of emoji value strings into RecyclerView rows inflated from item_chat_emoji, each
 * row showing the drawable resource that ChatFaceUtils maps its string to.
 */
package com.zenlavex.message.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.common.utils.ChatFaceUtils;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.message.R;

import java.util.List;

public class ChatEmojiRcyAdapter extends BaseAdapter<String> {


    /**
     * 通过 RecyclerViewHolder 绑定数据
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // Null or empty values skip binding, so the image view is not touched for them.
        if(!TextUtils.isEmpty(item)) {
            RoundedImageView rivEmoji = holder.getView(R.id.riv_emoji);
            rivEmoji.setImageResource(ChatFaceUtils.transFaceValue2ResId(mContext,item));
        }
    }

    public ChatEmojiRcyAdapter(RecyclerView recyclerView, List<String> datas) {
        super(recyclerView, R.layout.item_chat_emoji, datas);
    }
}
