/*
 * Shows article poster images in a RecyclerView, one rounded image per string in the list, with
 * each string passed straight to the image loader as the image source.
 */
package com.zenlavex.article.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.article.R;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;

import java.util.List;

public class ArticlePostersAdapter extends BaseAdapter<String> {
    public ArticlePostersAdapter(RecyclerView rcyView, List<String> data) {
        super(rcyView, R.layout.item_share_article_poster, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageLoaderUtils.loadImage(item, (RoundedImageView) helper.getView(R.id.iv_article_poster));
    }
}
