/*
 * Gathers the act_interest_selection layout's two lists and three text views under its
 * LinearLayout root. inflate creates the tree and delegates to bind, which searches for the five
 * children in a fixed order. bind returns a filled binding only if all five are found. Otherwise
 * it throws a NullPointerException naming the first missing ID.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.user.R;

public final class ActInterestSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView industryFieldList;

  @NonNull
  public final RecyclerView professionalList;

  @NonNull
  public final TextView chooseTips;

  @NonNull
  public final TextView goQuesTab;

  @NonNull
  public final TextView skipButton;

  private ActInterestSelectionBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView industryFieldList, @NonNull RecyclerView professionalList,
      @NonNull TextView chooseTips, @NonNull TextView goQuesTab, @NonNull TextView skipButton) {
    this.root = root;
    this.industryFieldList = industryFieldList;
    this.professionalList = professionalList;
    this.chooseTips = chooseTips;
    this.goQuesTab = goQuesTab;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActInterestSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInterestSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching happens below by hand, so that the
    // view handed to bind is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.act_interest_selection, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInterestSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set before each search and read after the block, so a break reports the ID that
    // failed. For example, if rcy_industry_field resolves and rcy_professional does not, the
    // message names rcy_professional and the three text views are not searched.
    missingId: {
      id = R.id.rcy_industry_field;
      RecyclerView industryFieldList = ViewBindings.findChildViewById(rootView, id);
      if (industryFieldList == null) {
        break missingId;
      }

      id = R.id.rcy_professional;
      RecyclerView professionalList = ViewBindings.findChildViewById(rootView, id);
      if (professionalList == null) {
        break missingId;
      }

      id = R.id.tv_choose_tips;
      TextView chooseTips = ViewBindings.findChildViewById(rootView, id);
      if (chooseTips == null) {
        break missingId;
      }

      id = R.id.tv_go_ques_tab;
      TextView goQuesTab = ViewBindings.findChildViewById(rootView, id);
      if (goQuesTab == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Reached only after all five lookups found a view. The cast requires the layout root to be
      // a LinearLayout or it throws ClassCastException.
      return new ActInterestSelectionBinding((LinearLayout) rootView, industryFieldList,
          professionalList, chooseTips, goQuesTab, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
