/*
 * Binds a list of evaluation levels, each shown with its name and an emoji image. The level whose
 * id equals the selectedId fixed at construction loads its click image with strong text color, and
 * every other level loads its unClick image with medium color. Because selectedId is final,
 * showing a different selection needs a new adapter.
 */
package com.zenlavex.article.ui.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.article.R;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.article.ArticleDetailEntity;

import java.util.List;

public class ArticleEvaluateRcyAdapter extends BaseAdapter<ArticleDetailEntity.NewsInfoBean.EvaluateTypeBean>{

    private final int selectedId;

    public ArticleEvaluateRcyAdapter(RecyclerView rcyView, int selectedId, List<ArticleDetailEntity.NewsInfoBean.EvaluateTypeBean> data) {
        super(rcyView, R.layout.item_article_evaluate, data);
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleDetailEntity.NewsInfoBean.EvaluateTypeBean bean) {

        ImageView ivEmoji = helper.getView(R.id.iv_evaluate_emoji);
        helper.setText(R.id.tv_evaluate_level, bean.getName());

        // If no level has this id, every row gets the unselected look.
        if (selectedId == bean.getId()) {
            ImageLoaderUtils.loadImage(bean.getClick(), ivEmoji);

            helper.setTextColor(R.id.tv_evaluate_level, ContextCompat.getColor(mContext, R.color.text_ultrastrong));
        } else {
            ImageLoaderUtils.loadImage(bean.getUnClick(), ivEmoji);

            helper.setTextColor(R.id.tv_evaluate_level, ContextCompat.getColor(mContext, R.color.text_medium));
        }
    }
}
