/*
 * Gives typed access to the required views of the frag_special_course_intro layout, whose root is
 * a NestedScrollView. The inflate overloads build the tree and pass the root to bind, which finds
 * the children by id and constructs the binding once all are present. The child with id
 * layout_intro is not kept as a plain view but wrapped in a LayoutCourseDetailIntroBinding, so its
 * inner views are reached through layoutIntro. A child missing from this layout makes binding fail
 * with a NullPointerException naming it instead of yielding a partial object.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenlavex.course.R;

public final class FragSpecialCourseIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivErrorState;

  @NonNull
  public final LayoutCourseDetailIntroBinding layoutIntro;

  @NonNull
  public final LinearLayout llyCommentError;

  /**
   * Always the same object as rootView, since bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rcyComment;

  @NonNull
  public final SmartRefreshLayout refreshComment;

  @NonNull
  public final TextView tvCourseDifficulty;

  @NonNull
  public final TextView tvCourseGuide;

  @NonNull
  public final TextView tvCourseScore;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvEvaluationScore;

  @NonNull
  public final TextView tvFootTips;

  @NonNull
  public final TextView tvLearnedNumber;

  /**
   * Private, so instances come only from bind with every reference already checked for null.
   */
  private FragSpecialCourseIntroBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivErrorState, @NonNull LayoutCourseDetailIntroBinding layoutIntro,
      @NonNull LinearLayout llyCommentError, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rcyComment, @NonNull SmartRefreshLayout refreshComment,
      @NonNull TextView tvCourseDifficulty, @NonNull TextView tvCourseGuide,
      @NonNull TextView tvCourseScore, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvErrorTips, @NonNull TextView tvEvaluationScore,
      @NonNull TextView tvFootTips, @NonNull TextView tvLearnedNumber) {
    this.rootView = rootView;
    this.ivErrorState = ivErrorState;
    this.layoutIntro = layoutIntro;
    this.llyCommentError = llyCommentError;
    this.nestedScrollView = nestedScrollView;
    this.rcyComment = rcyComment;
    this.refreshComment = refreshComment;
    this.tvCourseDifficulty = tvCourseDifficulty;
    this.tvCourseGuide = tvCourseGuide;
    this.tvCourseScore = tvCourseScore;
    this.tvCourseTitle = tvCourseTitle;
    this.tvErrorTips = tvErrorTips;
    this.tvEvaluationScore = tvEvaluationScore;
    this.tvFootTips = tvFootTips;
    this.tvLearnedNumber = tvLearnedNumber;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSpecialCourseIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML yield no layout parameters
    // until the caller supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSpecialCourseIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the root itself; attaching afterwards with addView
    // keeps the return value the same whether or not attachToParent is set, and needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.frag_special_course_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSpecialCourseIntroBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break out of the labelled block, it still holds the id
    // of the view that was not found, which the message below reports.
    int id;
    missingId: {
      id = R.id.iv_error_state;
      ImageView ivErrorState = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorState == null) {
        break missingId;
      }

      id = R.id.layout_intro;
      // Looked up as a plain View because it is the root of an included layout; only after its
      // null check is it handed to the nested binding's bind.
      View layoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro == null) {
        break missingId;
      }
      LayoutCourseDetailIntroBinding binding_layoutIntro = LayoutCourseDetailIntroBinding.bind(layoutIntro);

      id = R.id.lly_comment_error;
      LinearLayout llyCommentError = ViewBindings.findChildViewById(rootView, id);
      if (llyCommentError == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check, so it can never cause the break; the
      // cast throws ClassCastException if the root is not a NestedScrollView.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.rcy_comment;
      RecyclerView rcyComment = ViewBindings.findChildViewById(rootView, id);
      if (rcyComment == null) {
        break missingId;
      }

      // Example of the fixed order: if rcy_comment is found but refresh_comment is absent, id
      // equals R.id.refresh_comment at the break, the exception names that view and the eight text
      // views after it are not searched.
      id = R.id.refresh_comment;
      SmartRefreshLayout refreshComment = ViewBindings.findChildViewById(rootView, id);
      if (refreshComment == null) {
        break missingId;
      }

      id = R.id.tv_course_difficulty;
      TextView tvCourseDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_course_guide;
      TextView tvCourseGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseGuide == null) {
        break missingId;
      }

      id = R.id.tv_course_score;
      TextView tvCourseScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseScore == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_score;
      TextView tvEvaluationScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationScore == null) {
        break missingId;
      }

      id = R.id.tv_foot_tips;
      TextView tvFootTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFootTips == null) {
        break missingId;
      }

      id = R.id.tv_learned_number;
      TextView tvLearnedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnedNumber == null) {
        break missingId;
      }

      return new FragSpecialCourseIntroBinding((NestedScrollView) rootView, ivErrorState,
          binding_layoutIntro, llyCommentError, nestedScrollView, rcyComment, refreshComment,
          tvCourseDifficulty, tvCourseGuide, tvCourseScore, tvCourseTitle, tvErrorTips,
          tvEvaluationScore, tvFootTips, tvLearnedNumber);
    }
    // getResourceName gives the package:type/entry form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
