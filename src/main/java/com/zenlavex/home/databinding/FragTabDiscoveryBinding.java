/*
 * Binds the frag_tab_discovery layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up thirty-one required child views by ID and hands them, with the
 * root, to the private constructor. The root must be a SmartRefreshLayout, and that one object is
 * exposed both through getRoot and the refreshLayout field. Lookups stop at the first absent ID,
 * and bind then throws a NullPointerException naming it, so an instance exists only when every
 * listed view was found. Callers reach the views through public final fields that are set once and
 * never reassigned.
 */
package com.zenlavex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenlavex.basic.widget.refreshcustom.CustomRefreshHeader;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.home.R;

/**
 * Holds direct references into one inflated frag_tab_discovery tree; to bind a different tree,
 * create a new instance through bind or inflate.
 */
public final class FragTabDiscoveryBinding implements ViewBinding {
  /**
   * The same object as refreshLayout. It is kept private so the root is reached through getRoot,
   * which the ViewBinding interface requires.
   */
  @NonNull
  private final SmartRefreshLayout rootLayout;

  /**
   * The avatars form a group of five fields numbered 1 to 5, as do the tops layouts, name texts
   * and score texts below. Each field is bound to the ID with the matching suffix, for example
   * civAvatar3 to civ_avatar3.
   */
  @NonNull
  public final CircleImageView civAvatar1;

  @NonNull
  public final CircleImageView civAvatar2;

  @NonNull
  public final CircleImageView civAvatar3;

  @NonNull
  public final CircleImageView civAvatar4;

  @NonNull
  public final CircleImageView civAvatar5;

  @NonNull
  public final ConstraintLayout newsPaperLayout;

  @NonNull
  public final ConstraintLayout recommendAuthorLayout;

  @NonNull
  public final LinearLayout rankTopLayout;

  @NonNull
  public final LinearLayout topsLayout1;

  @NonNull
  public final LinearLayout topsLayout2;

  @NonNull
  public final LinearLayout topsLayout3;

  @NonNull
  public final LinearLayout topsLayout4;

  @NonNull
  public final LinearLayout topsLayout5;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final RecyclerView recommendAuthorRecyclerView;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so refreshLayout == getRoot()
   * holds for every instance.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomRefreshHeader refreshHeader;

  @NonNull
  public final TextView allNewsText;

  @NonNull
  public final TextView moreAuthorsText;

  @NonNull
  public final TextView nameText1;

  @NonNull
  public final TextView nameText2;

  @NonNull
  public final TextView nameText3;

  @NonNull
  public final TextView nameText4;

  @NonNull
  public final TextView nameText5;

  @NonNull
  public final TextView paperDateText;

  @NonNull
  public final TextView paperTitleText;

  @NonNull
  public final TextView quesScoreText1;

  @NonNull
  public final TextView quesScoreText2;

  @NonNull
  public final TextView quesScoreText3;

  @NonNull
  public final TextView quesScoreText4;

  @NonNull
  public final TextView quesScoreText5;

  @NonNull
  public final TextView rankText;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private FragTabDiscoveryBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CircleImageView civAvatar1, @NonNull CircleImageView civAvatar2,
      @NonNull CircleImageView civAvatar3, @NonNull CircleImageView civAvatar4,
      @NonNull CircleImageView civAvatar5, @NonNull ConstraintLayout newsPaperLayout,
      @NonNull ConstraintLayout recommendAuthorLayout, @NonNull LinearLayout rankTopLayout,
      @NonNull LinearLayout topsLayout1, @NonNull LinearLayout topsLayout2,
      @NonNull LinearLayout topsLayout3, @NonNull LinearLayout topsLayout4,
      @NonNull LinearLayout topsLayout5, @NonNull RecyclerView newsRecyclerView,
      @NonNull RecyclerView recommendAuthorRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomRefreshHeader refreshHeader, @NonNull TextView allNewsText,
      @NonNull TextView moreAuthorsText, @NonNull TextView nameText1, @NonNull TextView nameText2,
      @NonNull TextView nameText3, @NonNull TextView nameText4, @NonNull TextView nameText5,
      @NonNull TextView paperDateText, @NonNull TextView paperTitleText,
      @NonNull TextView quesScoreText1, @NonNull TextView quesScoreText2,
      @NonNull TextView quesScoreText3, @NonNull TextView quesScoreText4,
      @NonNull TextView quesScoreText5, @NonNull TextView rankText) {
    this.rootLayout = rootView;
    this.civAvatar1 = civAvatar1;
    this.civAvatar2 = civAvatar2;
    this.civAvatar3 = civAvatar3;
    this.civAvatar4 = civAvatar4;
    this.civAvatar5 = civAvatar5;
    this.newsPaperLayout = newsPaperLayout;
    this.recommendAuthorLayout = recommendAuthorLayout;
    this.rankTopLayout = rankTopLayout;
    this.topsLayout1 = topsLayout1;
    this.topsLayout2 = topsLayout2;
    this.topsLayout3 = topsLayout3;
    this.topsLayout4 = topsLayout4;
    this.topsLayout5 = topsLayout5;
    this.newsRecyclerView = newsRecyclerView;
    this.recommendAuthorRecyclerView = recommendAuthorRecyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshHeader = refreshHeader;
    this.allNewsText = allNewsText;
    this.moreAuthorsText = moreAuthorsText;
    this.nameText1 = nameText1;
    this.nameText2 = nameText2;
    this.nameText3 = nameText3;
    this.nameText4 = nameText4;
    this.nameText5 = nameText5;
    this.paperDateText = paperDateText;
    this.paperTitleText = paperTitleText;
    this.quesScoreText1 = quesScoreText1;
    this.quesScoreText2 = quesScoreText2;
    this.quesScoreText3 = quesScoreText3;
    this.quesScoreText4 = quesScoreText4;
    this.quesScoreText5 = quesScoreText5;
    this.rankText = rankText;
  }

  /**
   * Returns the top of the inflated tree, the same reference stored in refreshLayout.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragTabDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it directly with no check.
   */
  @NonNull
  public static FragTabDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the return value equal
    // to the inflated root. With attach set to true, LayoutInflater returns the parent instead,
    // and bind would then search and cast the wrong view. Passing parent still lets the root's
    // layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.frag_tab_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, not only one made by inflate. Each lookup
   * searches the views below rootView and does not match rootView itself. That is why the root is
   * taken by a cast rather than found by ID.
   */
  @NonNull
  public static FragTabDiscoveryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break, it therefore names the view that was
    // missing.
    int id;
    // The labelled block lets every failed lookup jump straight to the error code after it,
    // without nesting thirty-one ifs. Reaching the return inside the block means every lookup
    // succeeded.
    missingId: {
      id = R.id.civ_avatar1;
      CircleImageView civAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar1 == null) {
        break missingId;
      }

      id = R.id.civ_avatar2;
      CircleImageView civAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar2 == null) {
        break missingId;
      }

      id = R.id.civ_avatar3;
      CircleImageView civAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar3 == null) {
        break missingId;
      }

      id = R.id.civ_avatar4;
      CircleImageView civAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar4 == null) {
        break missingId;
      }

      id = R.id.civ_avatar5;
      CircleImageView civAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar5 == null) {
        break missingId;
      }

      id = R.id.cly_news_paper;
      ConstraintLayout newsPaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsPaperLayout == null) {
        break missingId;
      }

      id = R.id.cly_recommend_author;
      ConstraintLayout recommendAuthorLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendAuthorLayout == null) {
        break missingId;
      }

      id = R.id.lly_rank_top;
      LinearLayout rankTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankTopLayout == null) {
        break missingId;
      }

      id = R.id.lly_tops1;
      LinearLayout topsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (topsLayout1 == null) {
        break missingId;
      }

      id = R.id.lly_tops2;
      LinearLayout topsLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (topsLayout2 == null) {
        break missingId;
      }

      id = R.id.lly_tops3;
      LinearLayout topsLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (topsLayout3 == null) {
        break missingId;
      }

      id = R.id.lly_tops4;
      LinearLayout topsLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (topsLayout4 == null) {
        break missingId;
      }

      id = R.id.lly_tops5;
      LinearLayout topsLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (topsLayout5 == null) {
        break missingId;
      }

      id = R.id.rcy_news;
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      id = R.id.rcy_recommend_author;
      RecyclerView recommendAuthorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendAuthorRecyclerView == null) {
        break missingId;
      }

      // If the inflated root is not a SmartRefreshLayout, this cast throws ClassCastException
      // rather than the NullPointerException used for missing IDs. The cast runs only after the
      // first fifteen lookups have passed.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The header is searched for below the root like any other child, so it must sit inside the
      // refresh layout's tree.
      id = R.id.refresh_header;
      CustomRefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.tv_all_news;
      TextView allNewsText = ViewBindings.findChildViewById(rootView, id);
      if (allNewsText == null) {
        break missingId;
      }

      id = R.id.tv_more_authors;
      TextView moreAuthorsText = ViewBindings.findChildViewById(rootView, id);
      if (moreAuthorsText == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView nameText1 = ViewBindings.findChildViewById(rootView, id);
      if (nameText1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView nameText2 = ViewBindings.findChildViewById(rootView, id);
      if (nameText2 == null) {
        break missingId;
      }

      id = R.id.tv_name3;
      TextView nameText3 = ViewBindings.findChildViewById(rootView, id);
      if (nameText3 == null) {
        break missingId;
      }

      id = R.id.tv_name4;
      TextView nameText4 = ViewBindings.findChildViewById(rootView, id);
      if (nameText4 == null) {
        break missingId;
      }

      id = R.id.tv_name5;
      TextView nameText5 = ViewBindings.findChildViewById(rootView, id);
      if (nameText5 == null) {
        break missingId;
      }

      id = R.id.tv_paper_date;
      TextView paperDateText = ViewBindings.findChildViewById(rootView, id);
      if (paperDateText == null) {
        break missingId;
      }

      id = R.id.tv_paper_title;
      TextView paperTitleText = ViewBindings.findChildViewById(rootView, id);
      if (paperTitleText == null) {
        break missingId;
      }

      id = R.id.tv_ques_score1;
      TextView quesScoreText1 = ViewBindings.findChildViewById(rootView, id);
      if (quesScoreText1 == null) {
        break missingId;
      }

      id = R.id.tv_ques_score2;
      TextView quesScoreText2 = ViewBindings.findChildViewById(rootView, id);
      if (quesScoreText2 == null) {
        break missingId;
      }

      id = R.id.tv_ques_score3;
      TextView quesScoreText3 = ViewBindings.findChildViewById(rootView, id);
      if (quesScoreText3 == null) {
        break missingId;
      }

      id = R.id.tv_ques_score4;
      TextView quesScoreText4 = ViewBindings.findChildViewById(rootView, id);
      if (quesScoreText4 == null) {
        break missingId;
      }

      id = R.id.tv_ques_score5;
      TextView quesScoreText5 = ViewBindings.findChildViewById(rootView, id);
      if (quesScoreText5 == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts yield the same object as refreshLayout.
      return new FragTabDiscoveryBinding((SmartRefreshLayout) rootView, civAvatar1, civAvatar2,
          civAvatar3, civAvatar4, civAvatar5, newsPaperLayout, recommendAuthorLayout, rankTopLayout,
          topsLayout1, topsLayout2, topsLayout3, topsLayout4, topsLayout5, newsRecyclerView,
          recommendAuthorRecyclerView, refreshLayout, refreshHeader, allNewsText, moreAuthorsText,
          nameText1, nameText2, nameText3, nameText4, nameText5, paperDateText, paperTitleText,
          quesScoreText1, quesScoreText2, quesScoreText3, quesScoreText4, quesScoreText5, rankText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form. For example, if the first thirty lookups pass and tv_rank is
    // absent, id still holds R.id.tv_rank and the message ends in id/tv_rank. Lookups after the
    // failing one never run, so only the first missing view is reported, in the fixed order
    // written above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
