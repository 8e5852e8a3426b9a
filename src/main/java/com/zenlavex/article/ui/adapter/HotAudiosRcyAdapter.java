/*
 * Lists hot audio titles and marks the one whose id equals playingId: that row turns the title
 * blue and shows a started animated playing icon in place of the hot tag. setPlayingId swaps the
 * marked id and rebinds every row.
 */
package com.zenlavex.article.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.article.R;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.entity.article.HotAudiosEntity;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

/**
 * @describe 热门音频 Adapter
 */
public class HotAudiosRcyAdapter extends BaseAdapter<HotAudiosEntity.HotNewsAudioListBean> {

    /**
     * Compared with each item's id; a value matching no item leaves every row unmarked.
     */
    private int playingId;

    public HotAudiosRcyAdapter(RecyclerView recyclerView, List<HotAudiosEntity.HotNewsAudioListBean> data, int playingId) {
        super(recyclerView, R.layout.item_hot_audio, data);
        this.playingId = playingId;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotAudiosEntity.HotNewsAudioListBean item) {
        ImageView ivStatus = helper.getView(R.id.iv_living);
        IconTextView itvAudioHot = helper.getView(R.id.itv_play_tag);
        TextView tvTitle = helper.getView(R.id.tv_title);

        if (null != item) {
            tvTitle.setText(item.getTitle());

            if (playingId == item.getId()) {
                try {
                    // GifDrawable's constructor declares IOException, so loading runs inside the
                    // try; a failure is printed and the row is still marked.
                    ivStatus.setImageDrawable(new GifDrawable(mContext.getResources(), R.drawable.playing_blue));
                    ivStatus.setColorFilter(ContextCompat.getColor(mContext, R.color.skyblue_strong));
                    ivStatus.setVisibility(View.VISIBLE);

                    if (null != ivStatus.getDrawable()) {
                        if (ivStatus.getDrawable() instanceof GifDrawable) {
                            ((GifDrawable) ivStatus.getDrawable()).start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.skyblue_strong));
                // Visibility is set again outside the try, so the icon slot shows even if loading
                // failed partway.
                ivStatus.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the tag's space, unlike GONE in the other branch.
                itvAudioHot.setVisibility(View.INVISIBLE);
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_ultrastrong));
                ivStatus.setVisibility(View.GONE);
                itvAudioHot.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setPlayingId(int playingId) {
        this.playingId = playingId;
        // A full refresh is used because both the previously and newly playing rows change.
        notifyDataSetChanged();
    }
}
