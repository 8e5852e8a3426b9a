/*
 * Binds each recommended author into an item_search_result_user row: nickname, a follow button,
 * post and fan counts, a recommendation line, badge tags and an avatar. The follow button's text,
 * color and background follow the entity's follow flag. Its taps are registered as child clicks,
 * so whatever handles the adapter's child clicks decides what following does.
 */
package com.zenlavex.search.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.search.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SearchRecommendUsersAdapter extends BaseAdapter<RecommendAuthorEntity> {

    public SearchRecommendUsersAdapter(RecyclerView recyclerView, List<RecommendAuthorEntity> data) {
        super(recyclerView, R.layout.item_search_result_user, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecommendAuthorEntity entity) {
        if(entity !=null){
            // setGone(id, true) makes a view VISIBLE and false makes it GONE, so the follow button
            // shows only when the cached user uid differs from the author's uid, hiding it on the
            // user's own entry. A followed author gets 已关注 in medium text on a filled shape;
            // otherwise the button reads + 关注 in default text on the sky-blue shape.
            holder.setText(R.id.tv_user_name,entity.getNickName())
                    .setGone(R.id.tv_follow, PmCacheHelper.getInstance().getUserUid()!=entity.getUid())
                    .setText(R.id.tv_follow, entity.isFollow() ?"已关注":"+ 关注")
                    .setTextColor(R.id.tv_follow, ContextCompat.getColor(mContext,entity.isFollow()?R.color.text_medium:R.color.text_default) )
                    .setBackgroundRes(R.id.tv_follow,entity.isFollow()? R.drawable.shape_lv_medium_fill_radius12:R.drawable.shape_skyblue_strong_radius12);
            // The stats row appears when either count is positive, and inside it each count hides
            // at zero, e.g. 3 posts and 0 fans shows only 3文章. The course, answer and follow
            // counts are always hidden.
            boolean isShowCnt = entity.getPostedCount()>0 || entity.getFansCount()>0;
            if (isShowCnt){
                holder.setText(R.id.tv_article_count,entity.getPostedCount()+"文章")
                        .setGone(R.id.tv_article_count,entity.getPostedCount()>0)
                        .setGone(R.id.tv_course_count,false)
                        .setGone(R.id.tv_answer_count,false)
                        .setGone(R.id.tv_follow_count,false)
                        .setText(R.id.tv_fans_count,entity.getFansCount()+"粉丝")
                        .setGone(R.id.tv_fans_count,entity.getFansCount()>0)
                        .setGone(R.id.lly_data,true);
            }else{
                holder.setGone(R.id.lly_data,false);
            }



            // setVisible uses INVISIBLE rather than GONE, so an empty recommendation still keeps
            // its line's space.
            if(!TextUtils.isEmpty(entity.getRecommendInfo())){
                holder.setText(R.id.tv_desc,entity.getRecommendInfo())
                        .setVisible(R.id.tv_desc,true);
            }else {
                holder.setVisible(R.id.tv_desc,false);

            }

            TagFlowLayout flyUserBadge = holder.getView(R.id.fly_user_badge);
            UserBadgeUtils.showUserTags(mContext, entity.getTags(),flyUserBadge);
            CircleImageView civAvatar=holder.getView(R.id.civ_avatar);
            ImageLoaderUtils.loadImage(entity.getAvatar(),civAvatar);
            holder.addOnClickListener(R.id.tv_follow);

        }
    }
}
