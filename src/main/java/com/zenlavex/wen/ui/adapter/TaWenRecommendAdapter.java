/*
 * Binds the mixed rows of a recommended-questions feed, picking a layout by item type: plain
 * questions, an activities carousel, reward questions, ads and a hot-topics strip. convert first
 * re-expands the recycled row. It collapses the row when the item or the list it needs is missing,
 * and otherwise fills the views for that type, building nested horizontal lists for avatars,
 * activities, topics and topic tags. buildTitleSpan indents question titles by measuring the tag
 * and reward views that convert has just shown or hidden, so those visibility calls must run
 * first. Clicks record the last event location against the owning fragment before routing to
 * another screen.
 */
package com.zenlavex.wen.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.base.BaseMultiItemAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.entity.question.QuesRecommendListEntity;
import com.zenlavex.common.entity.question.WenItemActivityEntity;
import com.zenlavex.common.entity.question.WenItemTopicEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.wen.R;
import com.zenlavex.wen.ui.frag.TabWenRecommendFragment;

import java.util.ArrayList;
import java.util.List;

import com.zenlavex.wen.entity.TagItem;

/**
 * 推荐问答列表适配器
 */
public class TaWenRecommendAdapter extends BaseMultiItemAdapter<QuesRecommendListEntity.ListBean> {
    /**
     * Owning fragment, handed to event tracking so click locations are recorded against this page.
     */
    private final TabWenRecommendFragment fragment;
    /**
     * Created on the first bind of an activities row and attached only to that row's RecyclerView;
     * later binds find it non-null and skip attaching.
     */
    private LinearSnapHelper snapHelper;

    /**
     * Registers each item type code with its layout; codes 0, 1, 2, 3 and 5 are mapped, and
     * convert's default branch collapses rows of any other type.
     */
    public TaWenRecommendAdapter(RecyclerView recyclerView, TabWenRecommendFragment fragment) {
        super(recyclerView);
        this.fragment = fragment;

        //单行普通
        addItemType(0, R.layout.item_tab_wen_normal);
        //推荐活动
        addItemType(1, R.layout.item_tab_recommend_activity);
        //赏金问答
        addItemType(2, R.layout.item_tab_wen_reward);
        //广告
        addItemType(3, R.layout.item_tab_wen_recommend_ad);
        //热门话题
        addItemType(5, R.layout.item_tab_wen_topics);
    }

    /**
     * Wraps the title in a span whose first line is indented by the combined width estimated for
     * the tag icon and the reward amount, so the text leaves room for those views. Widths come
     * from the views' current visibility, so this must be called after convert has set it.
     */
    private SpannableString buildTitleSpan(BaseViewHolder helper, String reward, String tagStr) {
        SpannableString spanStr = new SpannableString(tagStr);
        TextView tvTitle = helper.getView(R.id.tv_question_title);
        IconTextView tvTag = helper.getView(R.id.itv_tag);
        TextView tvReward = helper.getView(R.id.tv_reward_value);
        ImageView imTag = helper.getView(R.id.iv_daily_ques_tag);

        //计算标签长度
        int tagSpan = 0;

        // Tag width is the tag text's character count times 16dp in pixels; for example, a
        // one-character icon at density 3 gives 1 × 48 = 48px.
        if (tvTag.getVisibility() == View.VISIBLE) {
            TextView tag = helper.getView(R.id.itv_tag);
            int len = tag.getText().toString().length();
            tagSpan = (int) (len * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    16, mContext.getResources().getDisplayMetrics()));
        }

        //计算赏金宽度
        int rewardSpan = 0;
        // Reward width is the amount's character count times 14dp; for example, "50" at density 3
        // gives 2 × 42 = 84px, so with a one-character tag the first line is indented 132px. When
        // the reward is hidden, a fixed 4dp gap is used instead.
        if (tvReward.getVisibility() == View.VISIBLE) {
            rewardSpan = (int) (reward.length() * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    14, mContext.getResources().getDisplayMetrics()));
        } else {
            rewardSpan = DensityUtils.dip2px(mContext, 4);
        }

        // Recycled rows may carry the 5dp margin from an earlier bind, so it is reset to 0
        // whenever the daily image is not shown.
        if (imTag.getVisibility() == View.VISIBLE) {
            ((ConstraintLayout.LayoutParams) tvTitle.getLayoutParams()).leftMargin = DensityUtils.dip2px(mContext, 5);
        } else {
            ((ConstraintLayout.LayoutParams) tvTitle.getLayoutParams()).leftMargin = 0;
        }

        // The first argument indents only the first line; the second, 0, keeps wrapped lines
        // flush. The span covers the whole string.
        LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(tagSpan + rewardSpan, 0);
        spanStr.setSpan(leadingMarginSpan, 0, tagStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuesRecommendListEntity.ListBean listBean) {
        // An earlier bind of an empty item may have collapsed this recycled view, so every bind
        // starts by restoring its full size.
        setItemVisible(true, helper.itemView);
        QuesRecommendListEntity.ListBean.ItemBean itemBean = listBean.getItem();

        // Items without a payload are collapsed to zero size, and nothing else is bound.
        if (itemBean == null) {
            setItemVisible(false, helper.itemView);
            return;
        }
        switch (listBean.getItemType()) {
            // Plain question row.
            case 0:
                TextView tvRecommendAnswer = helper.getView(R.id.tv_recommend_answer);
                // Only the daily-recommend branch adds top padding, so it is cleared first or
                // recycled rows would keep it.
                tvRecommendAnswer.setPadding(0, 0, 0, 0);


                //设置标签
                if (itemBean.isDailyRecommendQuestion()) {
                    //每日推荐问题
                    helper.setGone(R.id.itv_tag, false).setGone(R.id.tv_reward_value, false).setGone(R.id.iv_daily_ques_tag, true);
                    // Daily recommended questions hide the tag and reward, show the daily image,
                    // and push the comment preview down 20dp.
                    tvRecommendAnswer.setPadding(0, DensityUtils.dip2px(mContext, 20), 0, 0);
                } else if (itemBean.getAtTop() == 1) {
                    //置顶
                    helper.setGone(R.id.itv_tag, true).setGone(R.id.tv_reward_value, false).setGone(R.id.iv_daily_ques_tag, false)
                            .setText(R.id.itv_tag, mContext.getString(R.string.ic_common_hot));
                } else if (itemBean.getQuestionType() == 1 || itemBean.getQuestionType() == 2) {
                    //悬赏
                    helper.setGone(R.id.itv_tag, true)
                            .setGone(R.id.iv_daily_ques_tag, false)
                            .setText(R.id.itv_tag, mContext.getString(R.string.ic_common_red_envelope));

                    // The amount is shown only when rewardState is 0 and the reward is positive;
                    // otherwise it is hidden, and buildTitleSpan falls back to the 4dp gap.
                    if (itemBean.getRewardState() == 0 && itemBean.getReward() > 0) {
                        helper.setText(R.id.tv_reward_value, String.valueOf(itemBean.getReward())).setGone(R.id.tv_reward_value, true);
                    } else {
                        helper.setGone(R.id.tv_reward_value, false);
                    }
                } else {
                    // Ordinary questions hide all three markers, which a recycled row may still be
                    // showing.
                    helper.setGone(R.id.itv_tag, false).setGone(R.id.tv_reward_value, false).setGone(R.id.iv_daily_ques_tag, false);
                }


                // The span is built only here, once marker visibility is final; the reward is
                // passed as text so its character count sets the width.
                helper.setText(R.id.tv_question_title, buildTitleSpan(helper, String.valueOf(itemBean.getReward()), itemBean.getTitle()))
                        .setText(R.id.tv_read_count, "阅读 " + itemBean.getClickCountStr());

                // The preview "name：comment" appears only when both parts are non-empty; otherwise
                // the view is gone.
                if (!TextUtils.isEmpty(itemBean.getCommentUserName()) && !TextUtils.isEmpty(itemBean.getCommentStr())) {
                    helper.setVisible(R.id.tv_recommend_answer, true).setText(R.id.tv_recommend_answer,
                            itemBean.getCommentUserName() + "：" + itemBean.getCommentStr());
                } else {
                    helper.setGone(R.id.tv_recommend_answer, false);
                }

                //是否有参与回答用户
                List<String> avatarList = new ArrayList<>();
                // With more than 5 commenters, at most the first 4 avatars are shown plus the
                // "more" icon; for example, 12 commenters and 7 avatars give 4 avatars and
                // "等12人参与讨论". With 5 or fewer commenters the whole list is shown.
                if (!ListUtils.isEmpty(itemBean.getAvartarList())) {
                    if (itemBean.getCommentCount() > 5) {
                        //超过四个显示四个头像+更多
                        if (itemBean.getAvartarList().size() > 4) {
                            avatarList = itemBean.getAvartarList().subList(0, 4);
                        } else {
                            avatarList = itemBean.getAvartarList();
                        }
                        helper.setText(R.id.tv_ques_tips, "等" + itemBean.getCommentCount() + "人参与讨论").setGone(R.id.itv_more_avatar, true);
                    } else {
                        avatarList = itemBean.getAvartarList();
                        helper.setText(R.id.tv_ques_tips, itemBean.getCommentCount() + "人参与讨论").setGone(R.id.itv_more_avatar, false);
                    }
                } else {
                    // With no commenters the asker is shown instead, using the avatar from
                    // userInfo and falling back to the item's own avatar field; the list stays
                    // empty if neither exists.
                    helper.setText(R.id.tv_ques_tips, "发起了提问").setGone(R.id.itv_more_avatar, false);
                    if (itemBean.getUserInfo() != null) {
                        avatarList.add(itemBean.getUserInfo().getAvartar());
                    } else if (!TextUtils.isEmpty(itemBean.getAvartar())) {
                        avatarList.add(itemBean.getAvartar());
                    }
                }

                //加载参与评论用户
                RecyclerView quesAvatarRcy = helper.getView(R.id.rcy_ques_avatar);
                // A new layout manager and avatar adapter are created on every bind, replacing
                // whatever the recycled view held.
                quesAvatarRcy.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                QuesAvatarRcyAdapter quesAvatarRcyAdapter = new QuesAvatarRcyAdapter(quesAvatarRcy, avatarList);

                //加载话题标签
                RecyclerView tagRecyclerView = helper.getView(R.id.rcy_topic_tags);
                // Each topic becomes a type-1 TagItem, so a tap opens that topic's detail by id.
                // Without topics the strip is hidden, and setupTagList makes it visible again for
                // later items that reuse this view.
                if (!ListUtils.isEmpty(itemBean.getTopicTagList())) {
                    List<TagItem> tagList = new ArrayList<>();
                    for (int i = 0; i < itemBean.getTopicTagList().size(); i++) {
                        tagList.add(new TagItem(1, itemBean.getTopicTagList().get(i).getNameX(), itemBean.getTopicTagList().get(i).getIdX()));
                    }
                    setupTagList(tagRecyclerView, tagList);
                } else {
                    tagRecyclerView.setVisibility(View.GONE);
                }


                break;
            // Activities carousel, collapsed when there are no activities.
            case 1:
                //活动
                TextView tvAllActivity = helper.getView(R.id.tv_all_activity);
                RecyclerView rcy = helper.getView(R.id.rcy_activity);
                if (itemBean == null || (ListUtils.isEmpty(itemBean.getActives()))) {
                    setItemVisible(false, helper.itemView);
                } else {
                    rcy.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    if (snapHelper == null) {
                        snapHelper = new LinearSnapHelper();
                        snapHelper.attachToRecyclerView(rcy);
                    }
                    BaseQuickAdapter rcyAdapter = new MainActivityRcyAdapter(rcy, itemBean.getActives());
                    // The "all" link opens the full activity list.
                    tvAllActivity.setOnClickListener(this::openActivityList);

                    rcyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            WenItemActivityEntity activityEntity = itemBean.getActives().get(position);
                            // Activities whose id is 0 ignore taps; the others open the detail
                            // page with the id passed as a string.
                            if (activityEntity.getId() != 0) {
                                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(fragment,
                                        "wen::recommended_question_list@activities_items");
                                RouterHelper.getInstance().navigate("/Wen/QuesActivityDetail",
                                        "quesTopicId", String.valueOf(activityEntity.getId()));
                            }
                        }
                    });

                }
                break;
            // Hot-topics strip; when there are no topics it collapses the row and returns early.
            case 5:
                //话题标签
                TextView tvAllTopic = helper.getView(R.id.tv_all_wen_topic);
                RecyclerView rv = helper.getView(R.id.rcy_wen_topics);

                if (itemBean == null || (ListUtils.isEmpty(itemBean.getTopics()))) {
                    setItemVisible(false, helper.itemView);
                    return;
                }

                rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                MainWenTopicRcyAdapter mainWenTopicRcyAdapter = new MainWenTopicRcyAdapter(rv, itemBean.getTopics());
                mainWenTopicRcyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tracking location and analytics event are recorded on every tap,
                        // before the id check; only ids above 0 navigate, and the id is passed
                        // without string conversion.
                        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(fragment,
                                "wen::recommended_question_list@topics_items");
                        UMengHelper.onEvent(mContext, "mainQuesRecommend_wenTopic_item");
                        WenItemTopicEntity entity = itemBean.getTopics().get(position);
                        if (entity.getId() > 0) {
                            RouterHelper.getInstance().navigate("/Wen/WenTopicDetail", "quesTopicId", entity.getId());
                        }
                    }
                });
                tvAllTopic.setOnClickListener(this::openTopicList);
                break;
            // Reward question card.
            case 2:
                //问答
                RecyclerView quesAvatarRcy2 = helper.getView(R.id.rcy_ques_avatar);
                quesAvatarRcy2.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                // Taps on these two views are reported through the adapter's child click listener,
                // not its item click.
                helper.addOnClickListener(R.id.lly_reward_qa).addOnClickListener(R.id.tv_all_reward);
                // questionType 1 and 2 each choose a tip text; any other type hides the reward
                // block.
                if (itemBean.getQuestionType() == 1) {
                    helper.setText(R.id.tv_type_tips, "最佳回答者可获得红包").setGone(R.id.lly_reward, true);
                } else if (itemBean.getQuestionType() == 2) {
                    helper.setText(R.id.tv_type_tips, "回答者有机会获得随机红包").setGone(R.id.lly_reward, true);
                } else {
                    helper.setGone(R.id.lly_reward, false);
                }
                // Unlike the plain row, an unpaid or zero reward here clears the text instead of
                // hiding the view.
                if (itemBean.getRewardState() == 0 && itemBean.getReward() > 0) {
                    helper.setText(R.id.tv_reward_value, "¥" + itemBean.getReward());
                } else {
                    helper.setText(R.id.tv_reward_value, "");
                }
                helper.setText(R.id.tv_que_title, itemBean.getTitle());
                if (!ListUtils.isEmpty(itemBean.getAvartarList())) {
                    List<String> list;
                    // This card keeps up to 5 avatars when more than 5 people commented: a list of
                    // 5 or more is cut to its first 5.
                    if (itemBean.getCommentCount() > 5) {
                        if (itemBean.getAvartarList().size() >= 5) {
                            list = itemBean.getAvartarList().subList(0, 5);
                        } else {
                            list = itemBean.getAvartarList();
                        }
                        helper.setText(R.id.tv_ques_tips, "等" + itemBean.getCommentCount() + "人参与讨论").
                                setGone(R.id.itv_more_avatar, true);
                    } else {
                        list = itemBean.getAvartarList();
                        helper.setText(R.id.tv_ques_tips, itemBean.getCommentCount() + "人参与讨论").
                                setGone(R.id.itv_more_avatar, false);
                    }
                    QuesAvatarRcyAdapter quesAvatarRcyAdapter2 = new QuesAvatarRcyAdapter(quesAvatarRcy2, list);
                } else {
                    // With no commenters, only the asker's avatar from userInfo is used, with no
                    // fallback field, so the list can be empty.
                    helper.setText(R.id.tv_ques_tips, "发起了提问").setGone(R.id.itv_more_avatar, false);
                    List<String> list = new ArrayList<>();
                    if (itemBean.getUserInfo() != null) {
                        list.add(itemBean.getUserInfo().getAvartar());
                    }
                    quesAvatarRcy2.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    QuesAvatarRcyAdapter quesAvatarRcyAdapter2 = new QuesAvatarRcyAdapter(quesAvatarRcy2, list);
                }
                break;
            // Ad row: the title is shown only when the text is non-empty, and the image is loaded
            // from imgUrl.
            case 3:
                //广告
                if (!TextUtils.isEmpty(itemBean.getText())) {
                    helper.setGone(R.id.tv_ad_title, true).setText(R.id.tv_ad_title, itemBean.getText());
                } else {
                    helper.setGone(R.id.tv_ad_title, false);
                }
                ImageLoaderUtils.loadImage(itemBean.getImgUrl(), (ImageView) helper.getView(R.id.riv_ad_img));
                break;
            // Rows of unknown type are collapsed.
            default:
                setItemVisible(false, helper.itemView);
                break;
        }

    }

    /**
     * 展开或收起整个ItemView布局
     */
    public void setItemVisible(boolean isOpen, View convertView) {

        // Collapsing sets the size to 0×0 as well as GONE, so the row takes no space in the list;
        // expanding restores wrap-content height and match-parent width. The params are set again
        // so the layout picks up the change.
        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        if (isOpen) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            convertView.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = 0;
            layoutParams.width = 0;
            convertView.setVisibility(View.GONE);
        }
        convertView.setLayoutParams(layoutParams);
    }

    /**
     * Records the "all activities" tap location, then opens the full activity list.
     */
    private void openActivityList(View view) {
        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(fragment,
                "wen::recommended_question_list@activities_all");
        RouterHelper.getInstance().navigate("/Wen/WenActivityList");
    }

    /**
     * Records the location and an analytics event, then navigates to the main screen, passing the
     * index, position and thirdTab extras.
     */
    private void openTopicList(View view) {
        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(fragment,
                "wen::recommended_question_list@topics_all");
        UMengHelper.onEvent(mContext, "mainQuesRecommend_wenTopic_all");
        RouterHelper.getInstance().navigate("/APP/Main", "index", 0, "position", 1, "thirdTab", 1);
    }

    //回调
    private void onTagItemClick(List<TagItem> objectList, BaseQuickAdapter adapter, View view, int position) {
        // Type-1 tags open the topic detail by id, with tracking; type-2 tags open a tag search by
        // name, without tracking; other types do nothing. This file builds only type-1 items.
        if (1 == objectList.get(position).getType()) {
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(fragment,
                    "wen::recommended_question_list@questions_items_topic");
            UMengHelper.onEvent(mContext, "mainQuesRecommend_click_item_wenTopic");
            RouterHelper.getInstance().navigate("/Wen/WenTopicDetail", "quesTopicId",
                    objectList.get(position).getId());
        } else if (2 == objectList.get(position).getType()) {
            RouterHelper.getInstance().navigate("/Wen/TagSearchQuestions", "tag",
                    objectList.get(position).getName());
        }
    }

    /**
     * Tag列表
     */
    private void setupTagList(RecyclerView recyclerView, List<TagItem> tagItemList) {
        // Visibility is restored here because convert hides the strip when an earlier item had no
        // topics.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerView.setVisibility(View.VISIBLE);

        BaseAdapter adapter = new BaseAdapter<TagItem>(recyclerView, R.layout.item_ques_tag, tagItemList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, TagItem item) {
                // Type 1 is styled blue, with the topic icon and no icon background; type 2 is
                // grey, with the label icon on an oval; any other type is hidden.
                if (item.getType() == 1) {
                    int tagColor = R.color.skyblue_strong;
                    helper.setText(R.id.itv_tag_type, R.string.ic_wen_topics_fill).
                            setText(R.id.tv_tag_name, item.getName()).
                            setBackgroundColor(R.id.itv_tag_type, 0).
                            setTextColor(R.id.itv_tag_type, ContextCompat.getColor(mContext, tagColor)).
                            setTextColor(R.id.tv_tag_name, ContextCompat.getColor(mContext, tagColor));
                    helper.itemView.setBackgroundResource(R.drawable.shape_skyblue_light_radius12);
                    helper.itemView.setVisibility(View.VISIBLE);
                } else if (item.getType() == 2) {
                    int tagColor = R.color.text_medium;
                    helper.setText(R.id.itv_tag_type, R.string.ic_wen_label_fill).
                            setText(R.id.tv_tag_name, item.getName()).
                            setBackgroundRes(R.id.itv_tag_type, R.drawable.shape_oval_lv_default_fill).
                            setTextColor(R.id.itv_tag_type, ContextCompat.getColor(mContext, tagColor)).
                            setTextColor(R.id.tv_tag_name, ContextCompat.getColor(mContext, tagColor));
                    helper.itemView.setBackgroundResource(R.drawable.shape_lv_medium_fill1_radius13);
                    helper.itemView.setVisibility(View.VISIBLE);
                } else {
                    helper.itemView.setVisibility(View.GONE);
                }
            }
        };

        // The position indexes into the same list the adapter was given.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onTagItemClick(tagItemList, adapter1, view, position);
        });

    }
}
