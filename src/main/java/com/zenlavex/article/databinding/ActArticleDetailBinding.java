/*
 * Gives typed access to the views of the act_article_detail layout, so callers can reach them
 * without doing their own id lookups. Both inflate overloads build the layout from
 * R.layout.act_article_detail and pass its root to bind. bind finds each required child by its
 * R.id value, in a fixed order, and hands them all to the private constructor. A binding exists
 * only when every required child is present and the root is a ConstraintLayout; otherwise bind
 * throws before any instance is made. All fields are final, so a binding stays tied to the view
 * tree it was bound against.
 */
package com.zenlavex.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.article.R;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements ViewBinding, so code written against that interface can take this binding and call
 * getRoot. An instance holds no state beyond the view references captured when bind ran.
 */
public final class ActArticleDetailBinding implements ViewBinding {
  /**
   * The layout's root. It is private and exposed only through getRoot, which narrows the return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Every public view field is assigned once, in the constructor, from the lookup in bind. None
   * can be null, because bind stops at the first absent view. A field refers to whatever view held
   * its id when bind ran, so a view swapped into the tree later is not reflected here.
   */
  @NonNull
  public final CircleImageView civAuthorAvatar;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ConstraintLayout clyAd;

  @NonNull
  public final ConstraintLayout clyArticleTopic;

  @NonNull
  public final ConstraintLayout clyAuthorTop;

  @NonNull
  public final ConstraintLayout clyComment;

  @NonNull
  public final ConstraintLayout clyComments;

  @NonNull
  public final ConstraintLayout clyContent;

  @NonNull
  public final ConstraintLayout clyFollow;

  @NonNull
  public final ConstraintLayout clyPraise;

  @NonNull
  public final ConstraintLayout clyShare;

  @NonNull
  public final ConstraintLayout clyTitle;

  @NonNull
  public final TagFlowLayout flyAuthorBadge;

  @NonNull
  public final FrameLayout flyParentWeb;

  @NonNull
  public final IconTextView itvBackTop;

  @NonNull
  public final IconTextView itvComment;

  @NonNull
  public final IconTextView itvFollow;

  @NonNull
  public final IconTextView itvMore;

  @NonNull
  public final IconTextView itvPlayAudio;

  @NonNull
  public final IconTextView itvPraise;

  @NonNull
  public final IconTextView itvShare;

  @NonNull
  public final IconTextView itvSwitchingMode;

  @NonNull
  public final IconTextView itvTitleBack;

  @NonNull
  public final LinearLayout llyArticleTail;

  @NonNull
  public final LinearLayout llyBottomBar;

  @NonNull
  public final LinearLayout llyCommentEmpty;

  @NonNull
  public final LinearLayout llyContentBottom;

  @NonNull
  public final LinearLayout llyFollowFloating;

  @NonNull
  public final LinearLayout llyRecommendArticleTag;

  @NonNull
  public final LinearLayout llyReward;

  @NonNull
  public final LinearLayout llySwitchingModeTips;

  @NonNull
  public final LinearLayout llyTitleUser;

  /**
   * bind only locates views and configures none of them. Adapters, layout managers, listeners,
   * text and web content are all left to the code that owns the binding.
   */
  @NonNull
  public final RecyclerView rcyArticleRecommend;

  @NonNull
  public final RecyclerView rcyComment;

  @NonNull
  public final RecyclerView rcyEvaluate;

  @NonNull
  public final RecyclerView rcyRewardAvatar;

  @NonNull
  public final RoundedImageView rivAdImg;

  @NonNull
  public final RoundedImageView rivTopicImg;

  @NonNull
  public final NestedScrollView scrollViewContent;

  @NonNull
  public final TagFlowLayout tagFly;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final TextView tvArticleTime;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvAuthorNick;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvEvaluateTips;

  @NonNull
  public final TextView tvEvaluateTitle;

  @NonNull
  public final TextView tvFavoriteTopic;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvFollowState;

  @NonNull
  public final TextView tvGoReward;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvPublishComment;

  @NonNull
  public final TextView tvRewardCount;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvTagAd;

  @NonNull
  public final TextView tvTitleFollowState;

  @NonNull
  public final TextView tvTopicData;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final OriginalWebView webContent;

  /**
   * Private, so instances come only from bind. It stores each argument in the same-named field
   * without checks, relying on bind having already rejected null lookups. Many parameters share a
   * type, so the parameter order must match the argument order at the end of bind exactly; a swap
   * would still compile but wire the wrong view to a field.
   */
  private ActArticleDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CircleImageView civAuthorAvatar, @NonNull CircleImageView civAvatar,
      @NonNull ConstraintLayout clyAd, @NonNull ConstraintLayout clyArticleTopic,
      @NonNull ConstraintLayout clyAuthorTop, @NonNull ConstraintLayout clyComment,
      @NonNull ConstraintLayout clyComments, @NonNull ConstraintLayout clyContent,
      @NonNull ConstraintLayout clyFollow, @NonNull ConstraintLayout clyPraise,
      @NonNull ConstraintLayout clyShare, @NonNull ConstraintLayout clyTitle,
      @NonNull TagFlowLayout flyAuthorBadge, @NonNull FrameLayout flyParentWeb,
      @NonNull IconTextView itvBackTop, @NonNull IconTextView itvComment,
      @NonNull IconTextView itvFollow, @NonNull IconTextView itvMore,
      @NonNull IconTextView itvPlayAudio, @NonNull IconTextView itvPraise,
      @NonNull IconTextView itvShare, @NonNull IconTextView itvSwitchingMode,
      @NonNull IconTextView itvTitleBack, @NonNull LinearLayout llyArticleTail,
      @NonNull LinearLayout llyBottomBar, @NonNull LinearLayout llyCommentEmpty,
      @NonNull LinearLayout llyContentBottom, @NonNull LinearLayout llyFollowFloating,
      @NonNull LinearLayout llyRecommendArticleTag, @NonNull LinearLayout llyReward,
      @NonNull LinearLayout llySwitchingModeTips, @NonNull LinearLayout llyTitleUser,
      @NonNull RecyclerView rcyArticleRecommend, @NonNull RecyclerView rcyComment,
      @NonNull RecyclerView rcyEvaluate, @NonNull RecyclerView rcyRewardAvatar,
      @NonNull RoundedImageView rivAdImg, @NonNull RoundedImageView rivTopicImg,
      @NonNull NestedScrollView scrollViewContent, @NonNull TagFlowLayout tagFly,
      @NonNull TextView tvAddComment, @NonNull TextView tvArticleTime,
      @NonNull TextView tvArticleTitle, @NonNull TextView tvAuthorNick, @NonNull TextView tvComment,
      @NonNull TextView tvCommentNum, @NonNull TextView tvCommentTitle,
      @NonNull TextView tvEvaluateTips, @NonNull TextView tvEvaluateTitle,
      @NonNull TextView tvFavoriteTopic, @NonNull TextView tvFollowNum,
      @NonNull TextView tvFollowState, @NonNull TextView tvGoReward, @NonNull TextView tvPraiseNum,
      @NonNull TextView tvPublishComment, @NonNull TextView tvRewardCount,
      @NonNull TextView tvShareNum, @NonNull TextView tvTagAd,
      @NonNull TextView tvTitleFollowState, @NonNull TextView tvTopicData,
      @NonNull TextView tvTopicTitle, @NonNull TextView tvUserName,
      @NonNull OriginalWebView webContent) {
    this.rootLayout = rootLayout;
    this.civAuthorAvatar = civAuthorAvatar;
    this.civAvatar = civAvatar;
    this.clyAd = clyAd;
    this.clyArticleTopic = clyArticleTopic;
    this.clyAuthorTop = clyAuthorTop;
    this.clyComment = clyComment;
    this.clyComments = clyComments;
    this.clyContent = clyContent;
    this.clyFollow = clyFollow;
    this.clyPraise = clyPraise;
    this.clyShare = clyShare;
    this.clyTitle = clyTitle;
    this.flyAuthorBadge = flyAuthorBadge;
    this.flyParentWeb = flyParentWeb;
    this.itvBackTop = itvBackTop;
    this.itvComment = itvComment;
    this.itvFollow = itvFollow;
    this.itvMore = itvMore;
    this.itvPlayAudio = itvPlayAudio;
    this.itvPraise = itvPraise;
    this.itvShare = itvShare;
    this.itvSwitchingMode = itvSwitchingMode;
    this.itvTitleBack = itvTitleBack;
    this.llyArticleTail = llyArticleTail;
    this.llyBottomBar = llyBottomBar;
    this.llyCommentEmpty = llyCommentEmpty;
    this.llyContentBottom = llyContentBottom;
    this.llyFollowFloating = llyFollowFloating;
    this.llyRecommendArticleTag = llyRecommendArticleTag;
    this.llyReward = llyReward;
    this.llySwitchingModeTips = llySwitchingModeTips;
    this.llyTitleUser = llyTitleUser;
    this.rcyArticleRecommend = rcyArticleRecommend;
    this.rcyComment = rcyComment;
    this.rcyEvaluate = rcyEvaluate;
    this.rcyRewardAvatar = rcyRewardAvatar;
    this.rivAdImg = rivAdImg;
    this.rivTopicImg = rivTopicImg;
    this.scrollViewContent = scrollViewContent;
    this.tagFly = tagFly;
    this.tvAddComment = tvAddComment;
    this.tvArticleTime = tvArticleTime;
    this.tvArticleTitle = tvArticleTitle;
    this.tvAuthorNick = tvAuthorNick;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvCommentTitle = tvCommentTitle;
    this.tvEvaluateTips = tvEvaluateTips;
    this.tvEvaluateTitle = tvEvaluateTitle;
    this.tvFavoriteTopic = tvFavoriteTopic;
    this.tvFollowNum = tvFollowNum;
    this.tvFollowState = tvFollowState;
    this.tvGoReward = tvGoReward;
    this.tvPraiseNum = tvPraiseNum;
    this.tvPublishComment = tvPublishComment;
    this.tvRewardCount = tvRewardCount;
    this.tvShareNum = tvShareNum;
    this.tvTagAd = tvTagAd;
    this.tvTitleFollowState = tvTitleFollowState;
    this.tvTopicData = tvTopicData;
    this.tvTopicTitle = tvTopicTitle;
    this.tvUserName = tvUserName;
    // Last assignment; since every field is final, the full set of references is fixed once this
    // constructor returns.
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, which for the inflate overloads is the newly
    // inflated layout rather than any parent.
    return rootLayout;
  }

  /**
   * Inflates with no parent and without attaching. The root's parent-dependent layout params are
   * therefore not resolved against any container, and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately below, so the returned view is
    // the inflated layout itself, which is what bind expects. A non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.act_article_detail, parent, false);
    // When attachToParent is true, parent is dereferenced, so a caller asking to attach must pass
    // a non-null parent. The view is added before bind checks its children, so if bind then
    // throws, the tree stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated tree, and any exception from bind propagates unchanged
    // to the caller of inflate.
    return bind(root);
  }

  @NonNull
  public static ActArticleDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed. The code after the block turns that id into a readable name.
    int id;
    // Labeled block used as the single exit for every failed lookup. Each break jumps past the
    // constructor call to the exception below, so reaching the return means every lookup
    // succeeded.
    missingId: {
      // The id is assigned before each lookup, not after, so it is current when a null result
      // triggers the break. For example, if civ_avatar is absent, id equals R.id.civ_avatar when
      // control leaves the block.
      id = R.id.civ_author_avatar;
      // findChildViewById returns a generic View subtype, so assigning it to a CircleImageView
      // local casts implicitly. A view present under this id but of another class raises
      // ClassCastException here instead of the missing-view error.
      CircleImageView civAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this id. The checks run in field
      // declaration order, so only the first absent id is reported, even when several are missing.
      if (civAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.cly_ad;
      ConstraintLayout clyAd = ViewBindings.findChildViewById(rootView, id);
      if (clyAd == null) {
        break missingId;
      }

      id = R.id.cly_article_topic;
      ConstraintLayout clyArticleTopic = ViewBindings.findChildViewById(rootView, id);
      if (clyArticleTopic == null) {
        break missingId;
      }

      id = R.id.cly_author_top;
      ConstraintLayout clyAuthorTop = ViewBindings.findChildViewById(rootView, id);
      if (clyAuthorTop == null) {
        break missingId;
      }

      id = R.id.cly_comment;
      ConstraintLayout clyComment = ViewBindings.findChildViewById(rootView, id);
      if (clyComment == null) {
        break missingId;
      }

      id = R.id.cly_comments;
      ConstraintLayout clyComments = ViewBindings.findChildViewById(rootView, id);
      if (clyComments == null) {
        break missingId;
      }

      id = R.id.cly_content;
      ConstraintLayout clyContent = ViewBindings.findChildViewById(rootView, id);
      if (clyContent == null) {
        break missingId;
      }

      id = R.id.cly_follow;
      ConstraintLayout clyFollow = ViewBindings.findChildViewById(rootView, id);
      if (clyFollow == null) {
        break missingId;
      }

      id = R.id.cly_praise;
      ConstraintLayout clyPraise = ViewBindings.findChildViewById(rootView, id);
      if (clyPraise == null) {
        break missingId;
      }

      id = R.id.cly_share;
      ConstraintLayout clyShare = ViewBindings.findChildViewById(rootView, id);
      if (clyShare == null) {
        break missingId;
      }

      id = R.id.cly_title;
      ConstraintLayout clyTitle = ViewBindings.findChildViewById(rootView, id);
      if (clyTitle == null) {
        break missingId;
      }

      // The remaining lookups repeat the same assign, look up, check pattern. Adding a required
      // view means adding a field, a constructor parameter and assignment, a block here, and an
      // argument in the final call, all in matching positions.
      id = R.id.fly_author_badge;
      TagFlowLayout flyAuthorBadge = ViewBindings.findChildViewById(rootView, id);
      if (flyAuthorBadge == null) {
        break missingId;
      }

      id = R.id.fly_parent_web;
      FrameLayout flyParentWeb = ViewBindings.findChildViewById(rootView, id);
      if (flyParentWeb == null) {
        break missingId;
      }

      id = R.id.itv_back_top;
      IconTextView itvBackTop = ViewBindings.findChildViewById(rootView, id);
      if (itvBackTop == null) {
        break missingId;
      }

      id = R.id.itv_comment;
      IconTextView itvComment = ViewBindings.findChildViewById(rootView, id);
      if (itvComment == null) {
        break missingId;
      }

      id = R.id.itv_follow;
      IconTextView itvFollow = ViewBindings.findChildViewById(rootView, id);
      if (itvFollow == null) {
        break missingId;
      }

      id = R.id.itv_more;
      IconTextView itvMore = ViewBindings.findChildViewById(rootView, id);
      if (itvMore == null) {
        break missingId;
      }

      id = R.id.itv_play_audio;
      IconTextView itvPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (itvPlayAudio == null) {
        break missingId;
      }

      id = R.id.itv_praise;
      IconTextView itvPraise = ViewBindings.findChildViewById(rootView, id);
      if (itvPraise == null) {
        break missingId;
      }

      id = R.id.itv_share;
      IconTextView itvShare = ViewBindings.findChildViewById(rootView, id);
      if (itvShare == null) {
        break missingId;
      }

      id = R.id.itv_switching_mode;
      IconTextView itvSwitchingMode = ViewBindings.findChildViewById(rootView, id);
      if (itvSwitchingMode == null) {
        break missingId;
      }

      id = R.id.itv_title_back;
      IconTextView itvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (itvTitleBack == null) {
        break missingId;
      }

      // Lookup order is also reporting order: if both lly_article_tail and lly_bottom_bar were
      // missing, the message would name lly_article_tail, because its check runs first.
      id = R.id.lly_article_tail;
      LinearLayout llyArticleTail = ViewBindings.findChildViewById(rootView, id);
      if (llyArticleTail == null) {
        break missingId;
      }

      id = R.id.lly_bottom_bar;
      LinearLayout llyBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llyBottomBar == null) {
        break missingId;
      }

      id = R.id.lly_comment_empty;
      LinearLayout llyCommentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llyCommentEmpty == null) {
        break missingId;
      }

      id = R.id.lly_content_bottom;
      LinearLayout llyContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyContentBottom == null) {
        break missingId;
      }

      id = R.id.lly_follow_floating;
      LinearLayout llyFollowFloating = ViewBindings.findChildViewById(rootView, id);
      if (llyFollowFloating == null) {
        break missingId;
      }

      id = R.id.lly_recommend_article_tag;
      LinearLayout llyRecommendArticleTag = ViewBindings.findChildViewById(rootView, id);
      if (llyRecommendArticleTag == null) {
        break missingId;
      }

      id = R.id.lly_reward;
      LinearLayout llyReward = ViewBindings.findChildViewById(rootView, id);
      if (llyReward == null) {
        break missingId;
      }

      id = R.id.lly_switching_mode_tips;
      LinearLayout llySwitchingModeTips = ViewBindings.findChildViewById(rootView, id);
      if (llySwitchingModeTips == null) {
        break missingId;
      }

      id = R.id.lly_title_user;
      LinearLayout llyTitleUser = ViewBindings.findChildViewById(rootView, id);
      if (llyTitleUser == null) {
        break missingId;
      }

      id = R.id.rcy_article_recommend;
      RecyclerView rcyArticleRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcyArticleRecommend == null) {
        break missingId;
      }

      id = R.id.rcy_comment;
      RecyclerView rcyComment = ViewBindings.findChildViewById(rootView, id);
      if (rcyComment == null) {
        break missingId;
      }

      id = R.id.rcy_evaluate;
      RecyclerView rcyEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rcyEvaluate == null) {
        break missingId;
      }

      id = R.id.rcy_reward_avatar;
      RecyclerView rcyRewardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rcyRewardAvatar == null) {
        break missingId;
      }

      id = R.id.riv_ad_img;
      RoundedImageView rivAdImg = ViewBindings.findChildViewById(rootView, id);
      if (rivAdImg == null) {
        break missingId;
      }

      id = R.id.riv_topic_img;
      RoundedImageView rivTopicImg = ViewBindings.findChildViewById(rootView, id);
      if (rivTopicImg == null) {
        break missingId;
      }

      id = R.id.scrollView_content;
      NestedScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.tag_fly;
      TagFlowLayout tagFly = ViewBindings.findChildViewById(rootView, id);
      if (tagFly == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextView tvAddComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tv_article_time;
      TextView tvArticleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTime == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_author_nick;
      TextView tvAuthorNick = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorNick == null) {
        break missingId;
      }

      // tv_comment, itv_comment and cly_comment are separate ids with separate lookups; each must
      // be present in the layout on its own for bind to succeed.
      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_tips;
      TextView tvEvaluateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTips == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_title;
      TextView tvEvaluateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTitle == null) {
        break missingId;
      }

      id = R.id.tv_favorite_topic;
      TextView tvFavoriteTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteTopic == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_follow_state;
      TextView tvFollowState = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowState == null) {
        break missingId;
      }

      id = R.id.tv_go_reward;
      TextView tvGoReward = ViewBindings.findChildViewById(rootView, id);
      if (tvGoReward == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_publish_comment;
      TextView tvPublishComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishComment == null) {
        break missingId;
      }

      id = R.id.tv_reward_count;
      TextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tv_tag_ad;
      TextView tvTagAd = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAd == null) {
        break missingId;
      }

      id = R.id.tv_title_follow_state;
      TextView tvTitleFollowState = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFollowState == null) {
        break missingId;
      }

      id = R.id.tv_topic_data;
      TextView tvTopicData = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicData == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last required lookup; passing this check is the only way to reach the constructor call
      // below.
      id = R.id.web_content;
      OriginalWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found. A tree with every
      // id present but a different root class therefore fails here with ClassCastException rather
      // than the missing-view message. The arguments follow the constructor's parameter order one
      // for one.
      return new ActArticleDetailBinding((ConstraintLayout) rootView, civAuthorAvatar, civAvatar,
          clyAd, clyArticleTopic, clyAuthorTop, clyComment, clyComments, clyContent, clyFollow,
          clyPraise, clyShare, clyTitle, flyAuthorBadge, flyParentWeb, itvBackTop, itvComment,
          itvFollow, itvMore, itvPlayAudio, itvPraise, itvShare, itvSwitchingMode, itvTitleBack,
          llyArticleTail, llyBottomBar, llyCommentEmpty, llyContentBottom, llyFollowFloating,
          llyRecommendArticleTag, llyReward, llySwitchingModeTips, llyTitleUser, rcyArticleRecommend,
          rcyComment, rcyEvaluate, rcyRewardAvatar, rivAdImg, rivTopicImg, scrollViewContent, tagFly,
          tvAddComment, tvArticleTime, tvArticleTitle, tvAuthorNick, tvComment, tvCommentNum,
          tvCommentTitle, tvEvaluateTips, tvEvaluateTitle, tvFavoriteTopic, tvFollowNum,
          tvFollowState, tvGoReward, tvPraiseNum, tvPublishComment, tvRewardCount, tvShareNum,
          tvTagAd, tvTitleFollowState, tvTopicData, tvTopicTitle, tvUserName, webContent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, such as <package>:id/civ_avatar, so the message names the layout id
    // that was absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a caller never receives a partial set of references;
    // it gets either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
