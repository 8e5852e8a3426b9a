/*
 * Shows share-poster image URLs, sizing each image view by the poster type given to the
 * constructor before loading the URL into it.
 */
package com.zenlavex.wen.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.wen.R;

import java.util.List;

public class QuesPostersAdapter extends BaseAdapter<String> {
    /**
     * Fixed at construction, so every row in one adapter gets the same frame size.
     */
    private int posterType;

    public QuesPostersAdapter(RecyclerView parentView, List<String> list, int type) {
        super(parentView, R.layout.item_share_ques_poster, list);
        this.posterType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView roundedImageView = helper.getView(R.id.iv_ques_poster);
        ViewGroup.LayoutParams layoutParams = roundedImageView.getLayoutParams();
        // Types 1 and 2 get a 226 by 400 dp portrait frame; any other type, 0 included, gets a 283
        // dp square. DensityUtils converts these dp values to pixels for the current screen.
        if(1 == posterType || 2 == posterType){
            layoutParams.width = DensityUtils.dip2px(mContext, 226.0F);
            layoutParams.height = DensityUtils.dip2px(mContext, 400.0F);
        } else{
            layoutParams.width = DensityUtils.dip2px(mContext, 283.0F);
            layoutParams.height = DensityUtils.dip2px(mContext, 283.0F);
        }

        ImageLoaderUtils.loadImage(item, roundedImageView);
    }
}
