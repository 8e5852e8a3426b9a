/*
 * Binds one user search result per row of item_search_result_user. Each row gets an HTML-rendered
 * nickname, a follow button, a strip of non-zero content counts, an optional description, badge
 * tags and an avatar. The current user's uid, read from PmCacheHelper, decides whether the follow
 * button appears. Follow clicks are registered as child clicks, so the host's child-click listener
 * handles them with the row position. Because rows are recycled, every optional view is set to
 * visible or gone on each bind.
 */
package com.zenlavex.search.ui.adapter;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.PhoneUtils;
import com.zenlavex.basic.util.ColorUtils2;
import com.zenlavex.common.entity.search.SearchUsersEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.search.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SearchResultUsersAdapter extends BaseAdapter<SearchUsersEntity.Data.Records> {

    public SearchResultUsersAdapter(RecyclerView view) {
        super(view, R.layout.item_search_result_user);
    }

    public SearchResultUsersAdapter(RecyclerView view, List<SearchUsersEntity.Data.Records> data) {
        super(view, R.layout.item_search_result_user, data);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void convert(@NonNull BaseViewHolder helper, SearchUsersEntity.Data.Records entity) {
        // Skips the whole bind when the entity or the context is null, which leaves the recycled
        // row as it was. The follow button is shown only when the cached uid differs from
        // entity.getId(). Its label, text color and background each switch between two fixed
        // choices on isFollow.
        if (null != entity && null != mContext) {
            //设置用户名
            String textColor = ColorUtils2.colorToHex(ContextCompat.getColor(mContext, R.color.skyblue_strong));
            // The regex matches a '#' followed by six or three hex digits, for example '#1a2B3c'
            // or '#abc'. PhoneUtils.replaceMatches receives these matches and the skyblue_strong
            // color as a hex string, and its output is then parsed as HTML.
            String userName = PhoneUtils.replaceMatches("#([a-fA-F0-9]{6}|[a-fA-F0-9]{3})", entity.getNickName(), textColor);
            helper.setText(R.id.tv_user_name, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(userName, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(userName));
            //当前自己不显示关注按钮
            helper.setGone(R.id.tv_follow, PmCacheHelper.getInstance().getUserUid() != entity.getId())
                    .setText(R.id.tv_follow, entity.isFollow() ? "\u5df2\u5173\u6ce8" : "+\u5173\u6ce8")
                    .setTextColor(R.id.tv_follow, entity.isFollow() ? ContextCompat.getColor(mContext, R.color.text_medium) : ContextCompat.getColor(mContext, R.color.text_default))
                    .setBackgroundRes(R.id.tv_follow, entity.isFollow() ? R.drawable.shape_lv_medium_fill_radius12 : R.drawable.shape_skyblue_strong_radius12);
            //显示文章、课程、回答、粉丝数
            boolean isGoneArticle = entity.getArticleCount() > 0 || entity.getCourseCount() > 0 || entity.getAnswerCount() > 0 || entity.getFollowCount() > 0 || entity.getFansCount() > 0;
            // The stats strip appears if any of five counts is positive. followCount counts toward
            // this but has no view of its own, so a user whose only non-zero count is followCount
            // 5 gets a visible strip with all four count views gone.
            if (isGoneArticle) {
                // Each count text is the number plus a fixed suffix, and each view is shown only
                // for a positive count: articleCount 3 with the rest at 0 leaves only the article
                // view.
                helper.setText(R.id.tv_article_count, entity.getArticleCount() + "\u6587\u7ae0").setGone(R.id.tv_article_count, entity.getArticleCount() > 0)
                        .setText(R.id.tv_course_count, entity.getCourseCount() + "\u8bfe\u7a0b").setGone(R.id.tv_course_count, entity.getCourseCount() > 0)
                        .setText(R.id.tv_answer_count, entity.getAnswerCount() + "\u56de\u7b54").setGone(R.id.tv_answer_count, entity.getAnswerCount() > 0)
                        .setText(R.id.tv_fans_count, entity.getFansCount() + "\u7c89\u4e1d").setGone(R.id.tv_fans_count, entity.getFansCount() > 0)
                        .setGone(R.id.lly_data, true);
            } else {
                helper.setGone(R.id.lly_data, false);
            }
            //描述
            if (!TextUtils.isEmpty(entity.getDescription())) {
                // The description gets the same hex-token replacement and HTML parsing as the
                // nickname; a null or empty description hides the view.
                String description = PhoneUtils.replaceMatches("#([a-fA-F0-9]{6}|[a-fA-F0-9]{3})", entity.getDescription(), textColor);
                helper.setText(R.id.tv_desc, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(description))
                        .setGone(R.id.tv_desc, true);
            } else {
                helper.setGone(R.id.tv_desc, false);
            }
            //展示标签
            UserBadgeUtils.showUserTags(mContext, entity.getTags(), (TagFlowLayout) helper.getView(R.id.fly_user_badge));
            //设置头像
            ImageLoaderUtils.loadImage(entity.getAvartar(), (CircleImageView) helper.getView(R.id.civ_avatar));
            //添加关注监听
            helper.addOnClickListener(R.id.tv_follow);
        }
    }
}
