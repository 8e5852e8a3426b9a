/*
 * Holds typed references to the twenty-nine child views of the act_qa_activity_detail layout,
 * whose root is a RelativeLayout. Callers either use an inflate overload, which inflates the
 * layout and hands its root to bind, or call bind directly on a root that is already inflated.
 * bind looks up each id in a fixed order and stops at the first one that is absent, throwing with
 * that id's resource name. Only when every lookup succeeds does it call the private constructor,
 * so every public field of a returned instance is non-null. The fields are final and set once;
 * instances share no state.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.wen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot, while the
 * public final fields give direct typed access to each bound child view.
 */
public final class ActQaActivityDetailBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to RelativeLayout; a root of any other type throws
   * ClassCastException, and only after all twenty-nine lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.appbar, which is written without the underscore that the field name would
   * suggest.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * allGuest, answered and askQues drop the tv_ prefix of their ids: they come from
   * R.id.tv_all_guest, R.id.tv_answered and R.id.tv_ask_ques.
   */
  @NonNull
  public final TextView allGuest;

  @NonNull
  public final TextView answered;

  @NonNull
  public final TextView askQues;

  @NonNull
  public final CircleImageView civGuestAvatar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout cdlContent;

  @NonNull
  public final TagFlowLayout flyGuestBadge;

  @NonNull
  public final IconTextView itvBack;

  @NonNull
  public final IconTextView itvMoreAvatar;

  @NonNull
  public final IconTextView itvShare;

  @NonNull
  public final ImageView ivSpecialBg;

  @NonNull
  public final LinearLayout llyOtherGuest;

  @NonNull
  public final LocalViewPager lvContent;

  /**
   * Bound from R.id.tv_question, not from an id named question.
   */
  @NonNull
  public final TextView question;

  @NonNull
  public final RecyclerView rcyGuestAvatar;

  @NonNull
  public final SmartRefreshLayout refreshLayoutDetail;

  @NonNull
  public final ConstraintLayout rlyGuestInfo;

  /**
   * specialState, specialTime and specialTitle come from R.id.tv_special_state,
   * R.id.tv_special_time and R.id.tv_special_title.
   */
  @NonNull
  public final TextView specialState;

  @NonNull
  public final TextView specialTime;

  @NonNull
  public final TextView specialTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGuest;

  @NonNull
  public final TextView tvGuestDes;

  @NonNull
  public final TextView tvGuestIntro;

  @NonNull
  public final TextView tvGuestName;

  @NonNull
  public final TextView tvHeaderState;

  @NonNull
  public final TextView tvHeaderTime;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null; the parameter order follows the field order, not the order in which bind
   * looks views up.
   */
  private ActQaActivityDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView allGuest, @NonNull TextView answered, @NonNull TextView askQues,
      @NonNull CircleImageView civGuestAvatar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout cdlContent, @NonNull TagFlowLayout flyGuestBadge,
      @NonNull IconTextView itvBack, @NonNull IconTextView itvMoreAvatar,
      @NonNull IconTextView itvShare, @NonNull ImageView ivSpecialBg,
      @NonNull LinearLayout llyOtherGuest, @NonNull LocalViewPager lvContent,
      @NonNull TextView question, @NonNull RecyclerView rcyGuestAvatar,
      @NonNull SmartRefreshLayout refreshLayoutDetail, @NonNull ConstraintLayout rlyGuestInfo,
      @NonNull TextView specialState, @NonNull TextView specialTime,
      @NonNull TextView specialTitle, @NonNull Toolbar toolbar, @NonNull TextView tvGuest,
      @NonNull TextView tvGuestDes, @NonNull TextView tvGuestIntro, @NonNull TextView tvGuestName,
      @NonNull TextView tvHeaderState, @NonNull TextView tvHeaderTime,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.allGuest = allGuest;
    this.answered = answered;
    this.askQues = askQues;
    this.civGuestAvatar = civGuestAvatar;
    this.collapsingToolbar = collapsingToolbar;
    this.cdlContent = cdlContent;
    this.flyGuestBadge = flyGuestBadge;
    this.itvBack = itvBack;
    this.itvMoreAvatar = itvMoreAvatar;
    this.itvShare = itvShare;
    this.ivSpecialBg = ivSpecialBg;
    this.llyOtherGuest = llyOtherGuest;
    this.lvContent = lvContent;
    this.question = question;
    this.rcyGuestAvatar = rcyGuestAvatar;
    this.refreshLayoutDetail = refreshLayoutDetail;
    this.rlyGuestInfo = rlyGuestInfo;
    this.specialState = specialState;
    this.specialTime = specialTime;
    this.specialTitle = specialTitle;
    this.toolbar = toolbar;
    this.tvGuest = tvGuest;
    this.tvGuestDes = tvGuestDes;
    this.tvGuestIntro = tvGuestIntro;
    this.tvGuestName = tvGuestName;
    this.tvHeaderState = tvHeaderState;
    this.tvHeaderTime = tvHeaderTime;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast; the result is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes are not turned into LayoutParams here;
   * whatever container receives the root later must supply them.
   */
  @NonNull
  public static ActQaActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQaActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root rather than parent; passing
    // parent still lets the root's layout_* attributes produce LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.act_qa_activity_detail, parent, false);
    // Attaching is done by hand after inflation, so a caller passing true must also pass a
    // non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing and bind throws, the root stays
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout; each call repeats all lookups and returns a
   * new instance.
   */
  @NonNull
  public static ActQaActivityDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw below,
    // with id still holding the id that was not found.
    missingId: {
      // Lookups run in alphabetical order of id name, not field order; if both R.id.toolbar and
      // R.id.tv_guest were absent, the message would name toolbar, because it is checked first.
      id = R.id.appbar;
      // findChildViewById searches the views inside rootView and returns null when none of them
      // has this id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cdl_content;
      CoordinatorLayout cdlContent = ViewBindings.findChildViewById(rootView, id);
      if (cdlContent == null) {
        break missingId;
      }

      id = R.id.civ_guest_avatar;
      CircleImageView civGuestAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civGuestAvatar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fly_guest_badge;
      TagFlowLayout flyGuestBadge = ViewBindings.findChildViewById(rootView, id);
      if (flyGuestBadge == null) {
        break missingId;
      }

      id = R.id.itv_back;
      IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
      if (itvBack == null) {
        break missingId;
      }

      id = R.id.itv_more_avatar;
      IconTextView itvMoreAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itvMoreAvatar == null) {
        break missingId;
      }

      id = R.id.itv_share;
      IconTextView itvShare = ViewBindings.findChildViewById(rootView, id);
      if (itvShare == null) {
        break missingId;
      }

      id = R.id.iv_special_bg;
      ImageView ivSpecialBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialBg == null) {
        break missingId;
      }

      id = R.id.lly_other_guest;
      LinearLayout llyOtherGuest = ViewBindings.findChildViewById(rootView, id);
      if (llyOtherGuest == null) {
        break missingId;
      }

      id = R.id.lv_content;
      LocalViewPager lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.rcy_guest_avatar;
      RecyclerView rcyGuestAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rcyGuestAvatar == null) {
        break missingId;
      }

      id = R.id.refresh_layout_detail;
      SmartRefreshLayout refreshLayoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutDetail == null) {
        break missingId;
      }

      id = R.id.rly_guest_info;
      ConstraintLayout rlyGuestInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlyGuestInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all_guest;
      TextView allGuest = ViewBindings.findChildViewById(rootView, id);
      if (allGuest == null) {
        break missingId;
      }

      id = R.id.tv_answered;
      TextView answered = ViewBindings.findChildViewById(rootView, id);
      if (answered == null) {
        break missingId;
      }

      id = R.id.tv_ask_ques;
      TextView askQues = ViewBindings.findChildViewById(rootView, id);
      if (askQues == null) {
        break missingId;
      }

      id = R.id.tv_guest;
      TextView tvGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvGuest == null) {
        break missingId;
      }

      id = R.id.tv_guest_des;
      TextView tvGuestDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestDes == null) {
        break missingId;
      }

      id = R.id.tv_guest_intro;
      TextView tvGuestIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestIntro == null) {
        break missingId;
      }

      id = R.id.tv_guest_name;
      TextView tvGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestName == null) {
        break missingId;
      }

      id = R.id.tv_header_state;
      TextView tvHeaderState = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderState == null) {
        break missingId;
      }

      id = R.id.tv_header_time;
      TextView tvHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTime == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.tv_special_state;
      TextView specialState = ViewBindings.findChildViewById(rootView, id);
      if (specialState == null) {
        break missingId;
      }

      id = R.id.tv_special_time;
      TextView specialTime = ViewBindings.findChildViewById(rootView, id);
      if (specialTime == null) {
        break missingId;
      }

      id = R.id.tv_special_title;
      TextView specialTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups found a view, so the constructor never receives
      // null.
      return new ActQaActivityDetailBinding((RelativeLayout) rootView, appBar, allGuest, answered,
          askQues, civGuestAvatar, collapsingToolbar, cdlContent, flyGuestBadge, itvBack,
          itvMoreAvatar, itvShare, ivSpecialBg, llyOtherGuest, lvContent, question, rcyGuestAvatar,
          refreshLayoutDetail, rlyGuestInfo, specialState, specialTime, specialTitle, toolbar,
          tvGuest, tvGuestDes, tvGuestIntro, tvGuestName, tvHeaderState, tvHeaderTime,
          tvHeaderTitle);
    }
    // getResourceName returns the full package:type/entry form, so a missing R.id.toolbar shows up
    // in the message with an id/toolbar suffix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding; every failure surfaces as
    // this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
