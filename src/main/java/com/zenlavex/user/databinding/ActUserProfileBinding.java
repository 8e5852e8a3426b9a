/*
 * Binds the views of the act_user_profile layout to typed fields, so callers reach them without
 * repeated lookups. Control runs from inflate to bind to the private constructor. inflate builds
 * the view tree from the layout, bind finds each required child by id under the root and fails on
 * the first one absent, and the constructor only stores the references. The root must be a
 * CoordinatorLayout, which getRoot returns and which is also held as coordinatorLayout. The
 * binding keeps no other state: every field is final and set once.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.material.tabs.TabLayout;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds one final reference per required view. Instances come only from bind, so a binding that
 * exists never holds a missing view.
 */
public final class ActUserProfileBinding implements ViewBinding {
  /**
   * The inflated or supplied root, kept private and exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is one view that bind found by id under the root. The field names
   * differ from the ids: avatar comes from civ_avatar, description from tv_des and unattestedDot
   * from view_dot_un_attestation.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CircleImageView titleAvatar;

  /**
   * Same object as rootView, not a child. bind casts the root itself instead of searching for an
   * id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout editUserInfoLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout recommendAuthorLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TagFlowLayout userTags1;

  @NonNull
  public final TagFlowLayout userTags2;

  @NonNull
  public final IconTextView closeRecommend;

  @NonNull
  public final IconTextView privateLetter;

  @NonNull
  public final IconTextView sex;

  @NonNull
  public final IconTextView titleBack;

  @NonNull
  public final IconTextView titleMore;

  @NonNull
  public final ImageView realTag;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final LinearLayout articleCountLayout;

  @NonNull
  public final LinearLayout educationLayout;

  @NonNull
  public final LinearLayout fansCountLayout;

  @NonNull
  public final LinearLayout favoriteCountLayout;

  @NonNull
  public final LinearLayout industryCityLayout;

  @NonNull
  public final LinearLayout pmAgeLayout;

  @NonNull
  public final LinearLayout priseCountLayout;

  @NonNull
  public final LinearLayout readCountLayout;

  @NonNull
  public final LinearLayout userDataLayout;

  @NonNull
  public final LinearLayout userDetailLayout;

  @NonNull
  public final LinearLayout workCompanyLayout;

  /**
   * Found from rcy_recommend_author; it is held here as found, with nothing else set on it.
   */
  @NonNull
  public final RecyclerView recommendAuthorList;

  @NonNull
  public final TabLayout userProfileTabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView articleCount;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView editUserInfo;

  @NonNull
  public final TextView education;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView favoriteCount;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView industry;

  @NonNull
  public final TextView ipAddress;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pmAge;

  @NonNull
  public final TextView priseCount;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final TextView titleFollow;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView workCompany;

  /**
   * Declared as plain View, so bind checks only that views with these ids exist, not their
   * subtype.
   */
  @NonNull
  public final View unattestedDot;

  @NonNull
  public final View topRadius;

  @NonNull
  public final LocalViewPager viewPager;

  /**
   * Stores the references as given, with no null checks of its own. It is private, so bind, which
   * has already checked every lookup, is its only caller.
   */
  private ActUserProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CircleImageView avatar, @NonNull CircleImageView titleAvatar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout editUserInfoLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout recommendAuthorLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TagFlowLayout userTags1,
      @NonNull TagFlowLayout userTags2, @NonNull IconTextView closeRecommend,
      @NonNull IconTextView privateLetter, @NonNull IconTextView sex,
      @NonNull IconTextView titleBack, @NonNull IconTextView titleMore, @NonNull ImageView realTag,
      @NonNull ImageView topBg, @NonNull LinearLayout articleCountLayout,
      @NonNull LinearLayout educationLayout, @NonNull LinearLayout fansCountLayout,
      @NonNull LinearLayout favoriteCountLayout, @NonNull LinearLayout industryCityLayout,
      @NonNull LinearLayout pmAgeLayout, @NonNull LinearLayout priseCountLayout,
      @NonNull LinearLayout readCountLayout, @NonNull LinearLayout userDataLayout,
      @NonNull LinearLayout userDetailLayout, @NonNull LinearLayout workCompanyLayout,
      @NonNull RecyclerView recommendAuthorList, @NonNull TabLayout userProfileTabs,
      @NonNull Toolbar toolbar, @NonNull TextView articleCount, @NonNull TextView city,
      @NonNull TextView description, @NonNull TextView editUserInfo, @NonNull TextView education,
      @NonNull TextView fansCount, @NonNull TextView favoriteCount, @NonNull TextView follow,
      @NonNull TextView industry, @NonNull TextView ipAddress, @NonNull TextView name,
      @NonNull TextView pmAge, @NonNull TextView priseCount, @NonNull TextView readCount,
      @NonNull TextView titleFollow, @NonNull TextView titleName, @NonNull TextView workCompany,
      @NonNull View unattestedDot, @NonNull View topRadius, @NonNull LocalViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatar = avatar;
    this.titleAvatar = titleAvatar;
    this.coordinatorLayout = coordinatorLayout;
    this.editUserInfoLayout = editUserInfoLayout;
    this.headerLayout = headerLayout;
    this.recommendAuthorLayout = recommendAuthorLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.userTags1 = userTags1;
    this.userTags2 = userTags2;
    this.closeRecommend = closeRecommend;
    this.privateLetter = privateLetter;
    this.sex = sex;
    this.titleBack = titleBack;
    this.titleMore = titleMore;
    this.realTag = realTag;
    this.topBg = topBg;
    this.articleCountLayout = articleCountLayout;
    this.educationLayout = educationLayout;
    this.fansCountLayout = fansCountLayout;
    this.favoriteCountLayout = favoriteCountLayout;
    this.industryCityLayout = industryCityLayout;
    this.pmAgeLayout = pmAgeLayout;
    this.priseCountLayout = priseCountLayout;
    this.readCountLayout = readCountLayout;
    this.userDataLayout = userDataLayout;
    this.userDetailLayout = userDetailLayout;
    this.workCompanyLayout = workCompanyLayout;
    this.recommendAuthorList = recommendAuthorList;
    this.userProfileTabs = userProfileTabs;
    this.toolbar = toolbar;
    this.articleCount = articleCount;
    this.city = city;
    this.description = description;
    this.editUserInfo = editUserInfo;
    this.education = education;
    this.fansCount = fansCount;
    this.favoriteCount = favoriteCount;
    this.follow = follow;
    this.industry = industry;
    this.ipAddress = ipAddress;
    this.name = name;
    this.pmAge = pmAge;
    this.priseCount = priseCount;
    this.readCount = readCount;
    this.titleFollow = titleFollow;
    this.titleName = titleName;
    this.workCompany = workCompany;
    this.unattestedDot = unattestedDot;
    this.topRadius = topRadius;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's return type to CoordinatorLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The root then receives no LayoutParams from a parent
   * until some caller adds it to one.
   */
  @NonNull
  public static ActUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies LayoutParams to that root, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.act_user_profile, parent, false);
    // Adding after inflation keeps root pointing at the layout's root view, which bind needs as
    // its starting point.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required view is absent from the inflated tree, bind throws, so a mismatch between
    // the layout and this class surfaces here.
    return bind(root);
  }

  /**
   * Searches under rootView for each required id in a fixed order and builds the binding only if
   * every lookup succeeds. rootView may come from inflate or from a view inflated elsewhere, but
   * it must be a CoordinatorLayout.
   */
  @NonNull
  public static ActUserProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, and only a full pass
    // reaches the return inside.
    missingId: {
      // The lookup order decides which id is reported. For example, if both tv_city and tv_name
      // are absent, tv_city is checked first, so its name is the one in the exception.
      id = R.id.app_bar;
      // findChildViewById returns a value inferred to the declared type. A view under this id that
      // is of another class therefore fails with a ClassCastException, not the missing-view
      // message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.civ_title_avatar;
      CircleImageView titleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (titleAvatar == null) {
        break missingId;
      }

      // The root itself is taken as coordinatorLayout. A root of any other type throws
      // ClassCastException here, but only after the first three lookups have passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.cly_edit_user_info;
      ConstraintLayout editUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (editUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.cly_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.cly_recommend_author;
      ConstraintLayout recommendAuthorLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendAuthorLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The two tag layouts use separate ids, fly_user_tags1 and fly_user_tags2, and each is
      // checked on its own.
      id = R.id.fly_user_tags1;
      TagFlowLayout userTags1 = ViewBindings.findChildViewById(rootView, id);
      if (userTags1 == null) {
        break missingId;
      }

      id = R.id.fly_user_tags2;
      TagFlowLayout userTags2 = ViewBindings.findChildViewById(rootView, id);
      if (userTags2 == null) {
        break missingId;
      }

      id = R.id.itv_close_recommend;
      IconTextView closeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (closeRecommend == null) {
        break missingId;
      }

      id = R.id.itv_private_letter;
      IconTextView privateLetter = ViewBindings.findChildViewById(rootView, id);
      if (privateLetter == null) {
        break missingId;
      }

      id = R.id.itv_sex;
      IconTextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.itv_title_back;
      IconTextView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.itv_title_more;
      IconTextView titleMore = ViewBindings.findChildViewById(rootView, id);
      if (titleMore == null) {
        break missingId;
      }

      id = R.id.iv_real_tag;
      ImageView realTag = ViewBindings.findChildViewById(rootView, id);
      if (realTag == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.lly_article_count;
      LinearLayout articleCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleCountLayout == null) {
        break missingId;
      }

      id = R.id.lly_education;
      LinearLayout educationLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationLayout == null) {
        break missingId;
      }

      id = R.id.lly_fans_count;
      LinearLayout fansCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansCountLayout == null) {
        break missingId;
      }

      id = R.id.lly_favorite_count;
      LinearLayout favoriteCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCountLayout == null) {
        break missingId;
      }

      id = R.id.lly_industry_city;
      LinearLayout industryCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (industryCityLayout == null) {
        break missingId;
      }

      id = R.id.lly_pm_age;
      LinearLayout pmAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pmAgeLayout == null) {
        break missingId;
      }

      id = R.id.lly_prise_count;
      LinearLayout priseCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (priseCountLayout == null) {
        break missingId;
      }

      id = R.id.lly_read_count;
      LinearLayout readCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (readCountLayout == null) {
        break missingId;
      }

      id = R.id.lly_user_data;
      LinearLayout userDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDataLayout == null) {
        break missingId;
      }

      id = R.id.lly_user_detail;
      LinearLayout userDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailLayout == null) {
        break missingId;
      }

      id = R.id.lly_work_company;
      LinearLayout workCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (workCompanyLayout == null) {
        break missingId;
      }

      id = R.id.rcy_recommend_author;
      RecyclerView recommendAuthorList = ViewBindings.findChildViewById(rootView, id);
      if (recommendAuthorList == null) {
        break missingId;
      }

      id = R.id.tab_user_profile;
      TabLayout userProfileTabs = ViewBindings.findChildViewById(rootView, id);
      if (userProfileTabs == null) {
        break missingId;
      }

      // The field type is the androidx appcompat Toolbar, so a platform android.widget.Toolbar
      // under this id would fail the cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_article_count;
      TextView articleCount = ViewBindings.findChildViewById(rootView, id);
      if (articleCount == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_edit_user_info;
      TextView editUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (editUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView education = ViewBindings.findChildViewById(rootView, id);
      if (education == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView fansCount = ViewBindings.findChildViewById(rootView, id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.tv_favorite_count;
      TextView favoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCount == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView industry = ViewBindings.findChildViewById(rootView, id);
      if (industry == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_pm_age;
      TextView pmAge = ViewBindings.findChildViewById(rootView, id);
      if (pmAge == null) {
        break missingId;
      }

      id = R.id.tv_prise_count;
      TextView priseCount = ViewBindings.findChildViewById(rootView, id);
      if (priseCount == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView readCount = ViewBindings.findChildViewById(rootView, id);
      if (readCount == null) {
        break missingId;
      }

      id = R.id.tv_title_follow;
      TextView titleFollow = ViewBindings.findChildViewById(rootView, id);
      if (titleFollow == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_work_company;
      TextView workCompany = ViewBindings.findChildViewById(rootView, id);
      if (workCompany == null) {
        break missingId;
      }

      id = R.id.view_dot_un_attestation;
      View unattestedDot = ViewBindings.findChildViewById(rootView, id);
      if (unattestedDot == null) {
        break missingId;
      }

      id = R.id.view_top_radius;
      View topRadius = ViewBindings.findChildViewById(rootView, id);
      if (topRadius == null) {
        break missingId;
      }

      // This is the last lookup; control reaches the constructor only after it succeeds.
      id = R.id.vp_user_profile;
      LocalViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as coordinatorLayout. The arguments must
      // keep the constructor's order, because many share a type and a swap would still compile.
      return new ActUserProfileBinding((CoordinatorLayout) rootView, appBar, avatar, titleAvatar,
          coordinatorLayout, editUserInfoLayout, headerLayout, recommendAuthorLayout,
          collapsingToolbar, userTags1, userTags2, closeRecommend, privateLetter, sex, titleBack,
          titleMore, realTag, topBg, articleCountLayout, educationLayout, fansCountLayout,
          favoriteCountLayout, industryCityLayout, pmAgeLayout, priseCountLayout, readCountLayout,
          userDataLayout, userDetailLayout, workCompanyLayout, recommendAuthorList, userProfileTabs,
          toolbar, articleCount, city, description, editUserInfo, education, fansCount,
          favoriteCount, follow, industry, ipAddress, name, pmAge, priseCount, readCount,
          titleFollow, titleName, workCompany, unattestedDot, topRadius, viewPager);
    }
    // id still holds the lookup that failed. getResourceName turns it into a full name of the form
    // package:id/entry, and it would itself throw Resources.NotFoundException for an id unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message ends with the resource
    // name, for example id/tv_city.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
