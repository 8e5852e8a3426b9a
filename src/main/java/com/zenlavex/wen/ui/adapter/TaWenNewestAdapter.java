/*
 * Binds a RecyclerView feed of question-section items. Each row's layout is chosen from the item's
 * integer type (0 to 5), and the item's raw payload is parsed into a typed entity with JsonUtils
 * before the views are filled. Holders are recycled, so each bind first restores the row's
 * visibility. Rows with a null payload, an empty list or an unbound type are then collapsed
 * through setItemVisible. Question rows set badge visibility, then indent the title around the
 * visible badges, fill an avatar strip and build a horizontal tag list; activity and topic rows
 * host nested horizontal lists. Clicks record a tracking location against the owning fragment,
 * sometimes log a UMengHelper event, and navigate by RouterHelper route strings.
 */
package com.zenlavex.wen.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.entity.question.WenItemActivityEntity;
import com.zenlavex.common.entity.question.WenItemAdEntity;
import com.zenlavex.common.entity.question.WenItemBaseEntity;
import com.zenlavex.common.entity.question.WenItemQuestionEntity;
import com.zenlavex.common.entity.question.WenItemRewardEntity;
import com.zenlavex.common.entity.question.WenItemTopicEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.wen.R;
import com.zenlavex.wen.ui.frag.TabWenNewestFragment;

import java.util.ArrayList;
import java.util.List;

import com.zenlavex.wen.entity.TagItem;

/**
 * Type codes 0 to 5 map one-to-one to layouts here; convert binds only types 0, 1, 3, 4 and 5.
 */
public class TaWenNewestAdapter extends BaseMultiItemAdapter<WenItemBaseEntity> {
    /**
     * Passed to every EventTrackingHelper call so the tracked location belongs to the hosting
     * fragment's page.
     */
    private final TabWenNewestFragment fragment;
    /**
     * Created lazily once per adapter, on the first activity row that is bound, and attached to
     * that row's list only.
     */
    private LinearSnapHelper snapHelper;

    /**
     * The RecyclerView goes to the base class; the item types registered here must match what
     * getItemType returns on the entities.
     */
    public TaWenNewestAdapter(RecyclerView recyclerView, TabWenNewestFragment fragment) {
        super(recyclerView);
        this.fragment = fragment;
        addItemType(0, R.layout.item_tab_wen_normal);
        addItemType(1, R.layout.item_tab_recommend_activity);
        addItemType(2, R.layout.item_tab_wen_reward);
        addItemType(3, R.layout.item_tab_wen_recommend_ad);
        addItemType(4, R.layout.item_tab_ques_new_reward);
        addItemType(5, R.layout.item_tab_wen_topics);
    }

    @Override
    protected void convert(BaseViewHolder holder, WenItemBaseEntity entity) {
        // A null payload means there is nothing to parse, so the row is collapsed rather than
        // bound.
        if (entity.getItem() == null) {
            setItemVisible(false, holder.itemView);
            return;
        }
        // A recycled holder may have been collapsed by an earlier bind, so visibility and full
        // size are restored before any branch can hide it again.
        setItemVisible(true, holder.itemView);
        // item type 2 has no binding and is hidden by the default branch
        switch (entity.getItemType()) {
            case 0://问答栏目-普通问题
                // The payload is converted to a question entity; the branches below choose which
                // of the three title badges show, in priority order: daily recommendation, pinned,
                // then question types 1 or 2.
                WenItemQuestionEntity ques = JsonUtils.parseToObject(entity.getItem(), WenItemQuestionEntity.class);
                TextView tv_recommend_answer = holder.getView(R.id.tv_recommend_answer);
                // Resets the padding because a recycled holder may still carry the 20dp top
                // padding from a daily-recommended question.
                tv_recommend_answer.setPadding(0, 0, 0, 0);
                if (ques.isDailyRecommendQuestion()) {
                    holder.setGone(R.id.itv_tag, false)
                            .setGone(R.id.tv_reward_value, false)
                            .setGone(R.id.iv_daily_ques_tag, true);
                    tv_recommend_answer.setPadding(0, DensityUtils.dip2px(mContext, 20), 0, 0);
                } else if (ques.getAtTop() == 1) {//置顶
                    holder.setGone(R.id.itv_tag, true)
                            .setGone(R.id.tv_reward_value, false)
                            .setGone(R.id.iv_daily_ques_tag, false)
                            .setText(R.id.itv_tag, mContext.getString(R.string.ic_common_hot));
                } else if (ques.getQuestionType() == 1 || ques.getQuestionType() == 2) {
                    holder.setGone(R.id.itv_tag, true)
                            .setGone(R.id.iv_daily_ques_tag, false)
                            .setText(R.id.itv_tag, mContext.getString(R.string.ic_common_red_envelope));
                    // The reward amount is shown only when rewardState is 0 and the reward is
                    // positive; otherwise only the red-envelope icon remains.
                    if (ques.getRewardState() == 0 && ques.getReward() > 0) {
                        holder.setText(R.id.tv_reward_value, String.valueOf(ques.getReward()))
                                .setGone(R.id.tv_reward_value, true);
                    } else {
                        holder.setGone(R.id.tv_reward_value, false);
                    }
                } else {
                    holder.setGone(R.id.itv_tag, false)
                            .setGone(R.id.tv_reward_value, false)
                            .setGone(R.id.iv_daily_ques_tag, false);
                }

                // Must run after the badge visibility calls above, because buildTitleSpan measures
                // the indent from whichever badges are currently visible.
                holder.setText(R.id.tv_question_title, buildTitleSpan(holder, String.valueOf(ques.getReward()), ques.getTitle()))
                        .setText(R.id.tv_read_count, "阅读 " + ques.getClickCountStr());

                // The answer preview needs both a commenter name and a comment text; if either is
                // empty the view is hidden.
                if (TextUtils.isEmpty(ques.getCommentUserName()) || TextUtils.isEmpty(ques.getCommentStr())) {
                    holder.setGone(R.id.tv_recommend_answer, false);
                } else {
                    holder.setVisible(R.id.tv_recommend_answer, true)
                            .setText(R.id.tv_recommend_answer, ques.getCommentUserName() + "：" + ques.getCommentStr());
                }
                //头像
                List<String> ques_avatars = new ArrayList<>();
                RecyclerView avatarView = holder.getView(R.id.rcy_ques_avatar);
                avatarView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                // With no participant list, the strip holds only the asker's avatar and the "more"
                // icon is hidden.
                if (ListUtils.isEmpty(ques.getLUInfos())) {
                    holder.setText(R.id.tv_ques_tips, "发起了提问")
                            .setGone(R.id.itv_more_avatar, false);
                    ques_avatars = new ArrayList<>();
                    ques_avatars.add(ques.getUAvatar());
                } else {
                    avatarView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    // More than five comments caps the strip at four avatars. Example:
                    // commentCount 8 with 6 participants shows the first 4 avatars, the "more"
                    // icon and "等8人参与讨论"; with 3 participants all 3 show and no icon.
                    if (ques.getCommentCount() > 5) {
                        if (ques.getLUInfos().size() > 4) {
                            ques_avatars = collectAvatars(ques_avatars, ques.getLUInfos().subList(0, 4));
                            holder.setGone(R.id.itv_more_avatar, true);
                        } else {
                            ques_avatars = collectAvatars(ques_avatars, ques.getLUInfos());
                            holder.setGone(R.id.itv_more_avatar, false);
                        }
                        holder.setText(R.id.tv_ques_tips, "等" + ques.getCommentCount() + "人参与讨论");
                    } else {
                        ques_avatars = collectAvatars(ques_avatars, ques.getLUInfos());
                        holder.setText(R.id.tv_ques_tips, ques.getCommentCount() + "人参与讨论")
                                .setGone(R.id.itv_more_avatar, false);
                    }
                }

                // The constructed adapter is not kept; it receives the avatar list view and the
                // collected URLs.
                new QuesAvatarRcyAdapter(avatarView, ques_avatars);

                //问题标签
                RecyclerView topic_tags = holder.getView(R.id.rcy_topic_tags);
                // Every question tag is built with type 1, the topic style, using the tag's name
                // and id.
                if (!ListUtils.isEmpty(ques.getTopicTagList())) {
                    List<TagItem> datas = new ArrayList<>();
                    for (int i = 0; i < ques.getTopicTagList().size(); i++) {
                        datas.add(new TagItem(
                                1,
                                ques.getTopicTagList().get(i).getName(),
                                ques.getTopicTagList().get(i).getId()));
                    }
                    setupTagList(topic_tags, datas);
                } else {
                    // Hidden explicitly because a recycled holder may have shown tags for a
                    // previous question.
                    topic_tags.setVisibility(View.GONE);
                }

                break;

            case 1://问答栏目-活动
                // The payload is serialized back to JSON text and parsed as a list of activities;
                // an empty or missing list collapses the row.
                List<WenItemActivityEntity> activities = JsonUtils.parseToPureList(JsonUtils.parseToJson(entity.getItem()), WenItemActivityEntity.class);
                if (!ListUtils.isEmpty(activities)) {
                    TextView tv_activity = holder.getView(R.id.tv_all_activity);
                    RecyclerView rcy_activity = holder.getView(R.id.rcy_activity);
                    rcy_activity.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    if (snapHelper == null) {
                        snapHelper = new LinearSnapHelper();
                        snapHelper.attachToRecyclerView(rcy_activity);
                    }
                    BaseQuickAdapter adapter = new MainActivityRcyAdapter(rcy_activity, activities);
                    // The "all activities" header and each item click go through separate paths;
                    // an item navigates only when its id is non-zero.
                    tv_activity.setOnClickListener(this::openActivityList);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            WenItemActivityEntity activity = activities.get(position);
                            if (activity.getId() != 0) {
                                EventTrackingHelper.newInstance(mContext)
                                        .updatePageLastEventLocation(fragment, "wen::recommended_question_list@activities_items");
                                RouterHelper.getInstance()
                                        .navigate("/Wen/QuesActivityDetail", "quesTopicId", String.valueOf(activity.getId()));
                            }
                        }
                    });
                } else {
                    setItemVisible(false, holder.itemView);
                }

                break;
            // A null reward collapses the row, both its visibility and its layout params.
            case 4://问答栏目-新问题悬赏
                // Unlike the other types, this branch checks the parsed entity for null before
                // using it.
                WenItemRewardEntity reward = JsonUtils.parseToObject(entity.getItem(), WenItemRewardEntity.class);
                if (reward != null) {
                    ImageLoaderUtils.loadImage(reward.getImageUrl(), holder.getView(R.id.riv_img), R.drawable.bg_loading_logo);//图片
                } else {
                    setItemVisible(false, holder.itemView);
                }

                break;
            case 3://问答栏目-广告
                WenItemAdEntity ad = JsonUtils.parseToObject(entity.getItem(), WenItemAdEntity.class);
                // The ad title view is shown only when the text is non-empty; the image loads
                // either way.
                if (!TextUtils.isEmpty(ad.getText())) {
                    holder.setGone(R.id.tv_ad_title, true)
                            .setText(R.id.tv_ad_title, ad.getText());
                } else {
                    holder.setGone(R.id.tv_ad_title, false);
                }
                ImageLoaderUtils.loadImage(ad.getImgUrl(), holder.getView(R.id.riv_ad_img));//图片

                break;
            case 5://问答栏目-推荐话题
                // Same list parsing as the activity row; an empty topic list collapses the row.
                List<WenItemTopicEntity> topics = JsonUtils.parseToPureList(JsonUtils.parseToJson(entity.getItem()), WenItemTopicEntity.class);
                if (!ListUtils.isEmpty(topics)) {

                    TextView tv_topic = holder.getView(R.id.tv_all_wen_topic);

                    RecyclerView rcy_topic = holder.getView(R.id.rcy_wen_topics);
                    rcy_topic.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    BaseAdapter topicAdapter = new MainWenTopicRcyAdapter(rcy_topic, topics);
                    topicAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            EventTrackingHelper.newInstance(mContext)
                                    .updatePageLastEventLocation(fragment, "wen::recommended_question_list@topics_items");
                            UMengHelper.onEvent(mContext, "mainQuesRecommend_wenTopic_item");
                            // Tracking and the UMengHelper event are recorded on every click, but
                            // navigation happens only for a positive topic id.
                            if (topics.get(position).getId() > 0) {
                                RouterHelper.getInstance()
                                        .navigate("/Wen/WenTopicDetail", "quesTopicId", topics.get(position).getId());
                            }
                        }
                    });

                    tv_topic.setOnClickListener(this::openTopicList);
                } else {
                    setItemVisible(false, holder.itemView);
                }
                break;
            default:
                setItemVisible(false, holder.itemView);
        }
    }

    /**
     * @param visible 是否展示view
     * @param view    要操作的视图
     */
    public void setItemVisible(boolean visible, View view) {
        // Collapses with zero width and height as well as GONE, so the hidden row takes no space
        // in the list; showing restores WRAP_CONTENT height and MATCH_PARENT width.
        ViewGroup.LayoutParams param = view.getLayoutParams();
        if (visible) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            // Zero, not WRAP_CONTENT, so no layout can give the hidden row any space.
            param.height = 0;//这里注意是0
            param.width = 0;
            view.setVisibility(View.GONE);
        }
        // The params object is reassigned so the view requests a new layout with the changed size.
        view.setLayoutParams(param);
    }

    /**
     * Appends each participant's avatar URL to the given list, creating it if null, and returns
     * that list; an empty participant list returns it unchanged.
     */
    private List<String> collectAvatars(List<String> origin, List<WenItemQuestionEntity.LUInfos> infos) {
        if (origin == null) origin = new ArrayList<>();
        if (ListUtils.isEmpty(infos)) return origin;
        for (WenItemQuestionEntity.LUInfos info : infos) {
            origin.add(info.getLUAvatar());
        }
        return origin;
    }

    /**
     * Returns the title with a first-line indent that leaves room for the badges drawn over its
     * start; later lines have no indent.
     */
    private SpannableString buildTitleSpan(BaseViewHolder holder, String reward, String title) {

        SpannableString message = new SpannableString(title);
        TextView tv_question_title = holder.getView(R.id.tv_question_title);
        IconTextView itv_tag = holder.getView(R.id.itv_tag);
        TextView tv_reward_value = holder.getView(R.id.tv_reward_value);
        ImageView iv_daily_ques_tag = holder.getView(R.id.iv_daily_ques_tag);

        // The icon width is estimated as 16dp per character of its text, and is 0 when the icon is
        // hidden. Example: a one-character glyph at density 2.0 gives 32px.
        int tag_length = itv_tag.getVisibility() == View.VISIBLE ? (int) (((TextView) holder.getView(R.id.itv_tag)).getText().toString().length() * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics())) : 0;
        // The reward width is estimated as 14dp per character, or a fixed 4dp gap when the reward
        // is hidden. Example: "50" at density 2.0 gives 56px, so with the icon above the indent is
        // 88px.
        int reward_length = tv_reward_value.getVisibility() == View.VISIBLE ? (int) (reward.length() * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics())) : DensityUtils.dip2px(mContext, 4);
        // The daily tag is placed beside the title rather than inside the text, so it adds a 5dp
        // left margin instead of indent width.
        if (iv_daily_ques_tag.getVisibility() == View.VISIBLE) {
            ((ConstraintLayout.LayoutParams) tv_question_title.getLayoutParams()).leftMargin = DensityUtils.dip2px(mContext, 5);
        } else {
            ((ConstraintLayout.LayoutParams) tv_question_title.getLayoutParams()).leftMargin = 0;
        }

        // INCLUSIVE_EXCLUSIVE covers the whole title; an empty title gives a zero-length span.
        message.setSpan(new LeadingMarginSpan.Standard(
                tag_length + reward_length
                , 0), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return message;
    }

    /**
     * Bound as a method reference to the "all activities" header click.
     */
    private void openActivityList(View view) {
        EventTrackingHelper.newInstance(mContext)
                .updatePageLastEventLocation(fragment, "wen::recommended_question_list@activities_all");
        RouterHelper.getInstance().navigate("/Wen/WenActivityList");
    }

    /**
     * Opens the main screen with three integer extras (index 0, position 1, thirdTab 1) after
     * recording tracking and an analytics event.
     */
    private void openTopicList(View view) {
        EventTrackingHelper.newInstance(mContext)
                .updatePageLastEventLocation(fragment, "wen::recommended_question_list@topics_all");
        UMengHelper.onEvent(mContext, "mainQuesRecommend_wenTopic_all");

        RouterHelper.getInstance().navigate("/APP/Main",
                "index", 0,
                "position", 1,
                "thirdTab", 1);
    }

    /**
     * =========================
     * 标签设置
     * =========================
     **/

    private void setupTagList(RecyclerView tagRcy, List<TagItem> tags) {

        // Sets the layout manager and visibility on each bind because the list view is recycled
        // together with its row.
        tagRcy.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        tagRcy.setVisibility(View.VISIBLE);
        BaseAdapter tag_adapter = new BaseAdapter<TagItem>(tagRcy, R.layout.item_ques_tag, tags) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, TagItem item) {
                // Type 1 uses the sky-blue topic style and type 2 the grey label style; any other
                // type hides the chip.
                if (item.getType() == 1) {
                    helper.setText(R.id.itv_tag_type, R.string.ic_wen_topics_fill)
                            .setText(R.id.tv_tag_name, item.getName())
                            .setBackgroundColor(R.id.itv_tag_type, 0)
                            .setTextColor(R.id.itv_tag_type, ContextCompat.getColor(mContext, R.color.skyblue_strong))
                            .setTextColor(R.id.tv_tag_name, ContextCompat.getColor(mContext, R.color.skyblue_strong));
                    helper.itemView.setBackgroundResource(R.drawable.shape_skyblue_light_radius12);
                    helper.itemView.setVisibility(View.VISIBLE);
                } else if (item.getType() == 2) {
                    helper.setText(R.id.itv_tag_type, R.string.ic_wen_label_fill)
                            .setText(R.id.tv_tag_name, item.getName())
                            .setBackgroundRes(R.id.itv_tag_type, R.drawable.shape_oval_lv_default_fill)
                            .setTextColor(R.id.itv_tag_type, ContextCompat.getColor(mContext, R.color.text_medium))
                            .setTextColor(R.id.tv_tag_name, ContextCompat.getColor(mContext, R.color.text_medium));
                    helper.itemView.setBackgroundResource(R.drawable.shape_lv_medium_fill1_radius13);
                    helper.itemView.setVisibility(View.VISIBLE);
                } else {
                    helper.itemView.setVisibility(View.GONE);
                }
            }
        };
        // The lambda captures this bind's tag list, so a click resolves the position against the
        // tags shown in that row.
        tag_adapter.setOnItemClickListener((adapter, view, position) -> onTagItemClick(tags, adapter, view, position));
    }

    /**
     * 标签点击回调
     */
    private void onTagItemClick(List<TagItem> tags, BaseQuickAdapter adapter, View view, int position) {
        // A topic tag records tracking and an analytics event, then opens the topic detail by id;
        // a label tag opens the tag search by name without tracking.
        if (1 == tags.get(position).getType()) {//话题
            EventTrackingHelper.newInstance(mContext)
                    .updatePageLastEventLocation(fragment, "wen::recommended_question_list@questions_items_topic");
            UMengHelper.onEvent(mContext, "mainQuesRecommend_click_item_wenTopic");

            RouterHelper.getInstance().navigate("/Wen/WenTopicDetail",
                    "quesTopicId", tags.get(position).getId());
        } else if (2 == tags.get(position).getType()) {//标签
            RouterHelper.getInstance().navigate("/Wen/TagSearchQuestions",
                    "tag", tags.get(position).getName());
        }
    }
}
