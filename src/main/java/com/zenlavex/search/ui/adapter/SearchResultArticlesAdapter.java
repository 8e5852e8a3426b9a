/*
 * Binds article search results into item_common_article_small rows: cover image, a title whose
 * color codes are rewritten, the author name and a collect count. The title carries markup such as
 * font tags, so it is rendered with Html.fromHtml rather than set as plain text.
 */
package com.zenlavex.search.ui.adapter;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.ColorUtils2;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.PhoneUtils;
import com.zenlavex.common.entity.search.SearchArticleEntity;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.search.R;

import java.util.List;

/**
 * 搜索
 */
public class SearchResultArticlesAdapter extends BaseAdapter<SearchArticleEntity.DataBean.RecordsBean> {
    /**
     * Creates the adapter with no starting list, unlike the constructor below.
     */
    public SearchResultArticlesAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_common_article_small);
    }

    public SearchResultArticlesAdapter(RecyclerView recyclerView, List<SearchArticleEntity.DataBean.RecordsBean> data) {
        super(recyclerView, R.layout.item_common_article_small, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchArticleEntity.DataBean.RecordsBean item) {

        RoundedImageView rivImg = holder.getView(R.id.riv_img);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvUserName = holder.getView(R.id.tv_user_name);
        TextView tvFavoriteCount = holder.getView(R.id.tv_favorite_count);
        ImageLoaderUtils.loadImage(item.getImage(), rivImg);
        //  <font color="#ddfff4">大数据</font>
        String newTitle = PhoneUtils.replaceMatches("#([a-fA-F0-9]{6}|[a-fA-F0-9]{3})"
                , item.getPostTitle()
                , ColorUtils2.colorToHex(ContextCompat.getColor(mContext, R.color.skyblue_strong)));
        // newTitle is the post title after replaceMatches gets a pattern for #-prefixed 3- or
        // 6-digit hex codes, such as #ddfff4 in the example tag, along with the skyblue_strong
        // color as hex; it is logged before parsing.
        LogUtils.logD("newTitle:---------" + newTitle);
        // The one-argument fromHtml is deprecated from API 24, so newer devices use the flag
        // overload, and FROM_HTML_MODE_LEGACY matches the older parsing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvTitle.setText(Html.fromHtml(newTitle, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvTitle.setText(Html.fromHtml(newTitle));
        }

        tvUserName.setText(item.getAuthorName());
        // The count is formatted with %d, e.g. 12 gives 12收藏, and the label is GONE when the count
        // is zero or below.
        tvFavoriteCount.setText(String.format("%d收藏", item.getCollectNum()));
        tvFavoriteCount.setVisibility(item.getCollectNum() > 0 ? View.VISIBLE : View.GONE);
    }


}
