/*
 * Holds typed references to the views of the act_question_tagging layout, so callers reach them
 * without repeated id lookups. Both inflate methods end in bind, and callers who already have the
 * view tree can call bind directly. bind looks up fourteen child views by id in a fixed order and
 * builds an instance only when every lookup succeeds. Otherwise it throws an error that names the
 * first missing id. An instance holds only final view references and no other state.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.wen.R;

public final class ActQuestionTaggingBinding implements ViewBinding {
  /**
   * Root of the hierarchy and the value returned by getRoot. bind stores the same object in
   * rootLayout, so the two always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout industryScopeLayout;

  @NonNull
  public final LinearLayout professionalFieldLayout;

  @NonNull
  public final LinearLayout stepLayout;

  @NonNull
  public final RecyclerView groupIndustryRecycler;

  @NonNull
  public final RecyclerView groupProfessionalRecycler;

  @NonNull
  public final RecyclerView tagsIndustryRecycler;

  @NonNull
  public final RecyclerView tagsProfessionalRecycler;

  /**
   * Not a looked-up child: bind fills it with rootView cast to RelativeLayout, so it is identical
   * to getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView lastText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView questionTitleText;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView stepTipsText;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. That is what makes
   * the NonNull marks on the fields hold.
   */
  private ActQuestionTaggingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout industryScopeLayout, @NonNull LinearLayout professionalFieldLayout,
      @NonNull LinearLayout stepLayout, @NonNull RecyclerView groupIndustryRecycler,
      @NonNull RecyclerView groupProfessionalRecycler, @NonNull RecyclerView tagsIndustryRecycler,
      @NonNull RecyclerView tagsProfessionalRecycler, @NonNull RelativeLayout rootLayout,
      @NonNull TextView backText, @NonNull TextView completeText, @NonNull TextView lastText,
      @NonNull TextView nextText, @NonNull TextView questionTitleText, @NonNull TextView stepText,
      @NonNull TextView stepTipsText) {
    this.rootView = rootView;
    this.industryScopeLayout = industryScopeLayout;
    this.professionalFieldLayout = professionalFieldLayout;
    this.stepLayout = stepLayout;
    this.groupIndustryRecycler = groupIndustryRecycler;
    this.groupProfessionalRecycler = groupProfessionalRecycler;
    this.tagsIndustryRecycler = tagsIndustryRecycler;
    this.tagsProfessionalRecycler = tagsProfessionalRecycler;
    this.rootLayout = rootLayout;
    this.backText = backText;
    this.completeText = completeText;
    this.lastText = lastText;
    this.nextText = nextText;
    this.questionTitleText = questionTitleText;
    this.stepText = stepText;
    this.stepTipsText = stepTipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached anywhere nor given layout params from a
   * container. The caller must add getRoot to a window or container itself.
   */
  @NonNull
  public static ActQuestionTaggingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true. This lets the parent only
   * supply layout params during inflation, and addView then attaches the root. When attachToParent
   * is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActQuestionTaggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_question_tagging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, sets id to the id being looked up. When a lookup returns null, the break
   * leaves id naming that view for the error message. A rootView that is not a RelativeLayout
   * fails the cast with ClassCastException.
   */
  @NonNull
  public static ActQuestionTaggingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if its view is missing.
    int id;
    // The only normal exit from this block is the return at its end. Every break skips the return
    // and falls through to the throw below.
    missingId: {
      id = R.id.lly_industry_scope;
      LinearLayout industryScopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (industryScopeLayout == null) {
        break missingId;
      }

      id = R.id.lly_professional_field;
      LinearLayout professionalFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (professionalFieldLayout == null) {
        break missingId;
      }

      id = R.id.lly_step;
      LinearLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.rcy_group_industry;
      RecyclerView groupIndustryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (groupIndustryRecycler == null) {
        break missingId;
      }

      id = R.id.rcy_group_professional;
      RecyclerView groupProfessionalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (groupProfessionalRecycler == null) {
        break missingId;
      }

      id = R.id.rcy_tags_industry;
      RecyclerView tagsIndustryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagsIndustryRecycler == null) {
        break missingId;
      }

      id = R.id.rcy_tags_professional;
      RecyclerView tagsProfessionalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagsProfessionalRecycler == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, since the lookups above search inside
      // rootView.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_back;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView lastText = ViewBindings.findChildViewById(rootView, id);
      if (lastText == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView questionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (questionTitleText == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.tv_step_tips;
      TextView stepTipsText = ViewBindings.findChildViewById(rootView, id);
      if (stepTipsText == null) {
        break missingId;
      }

      return new ActQuestionTaggingBinding((RelativeLayout) rootView, industryScopeLayout,
          professionalFieldLayout, stepLayout, groupIndustryRecycler, groupProfessionalRecycler,
          tagsIndustryRecycler, tagsProfessionalRecycler, rootLayout, backText, completeText,
          lastText, nextText, questionTitleText, stepText, stepTipsText);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if tv_back
    // were absent, the message would end in id/tv_back, which names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
