/*
 * Gives typed access to the four child views of the act_reward_ques_list layout, whose root is a
 * LinearLayout. Inflating through either inflate method leads to bind, which finds each view by id
 * in order. It returns an instance only when all four are present; otherwise it throws, naming the
 * first absent id. The binding keeps no state besides these final view references.
 */
package com.zenlavex.wen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.wen.R;

public final class ActRewardQuesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView backButton;

  @NonNull
  public final IconTextView pushQuestionButton;

  @NonNull
  public final LocalViewPager rewardQuesPager;

  @NonNull
  public final TabPageIndicator rewardQuesTabs;

  /**
   * Called only from bind after all four lookups succeed, so none of the public fields is ever
   * null.
   */
  private ActRewardQuesListBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView backButton, @NonNull IconTextView pushQuestionButton,
      @NonNull LocalViewPager rewardQuesPager, @NonNull TabPageIndicator rewardQuesTabs) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.pushQuestionButton = pushQuestionButton;
    this.rewardQuesPager = rewardQuesPager;
    this.rewardQuesTabs = rewardQuesTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActRewardQuesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root directly; a parent only lends layout params, and addView
   * attaches it when attachToParent is true. That case requires parent to be non-null.
   */
  @NonNull
  public static ActRewardQuesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_reward_ques_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before every lookup, so after a break it holds the id of the view that was not
   * found. rootView must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static ActRewardQuesListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below if its view is missing.
    int id;
    missingId: {
      id = R.id.itv_back;
      IconTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.itv_push_ques;
      IconTextView pushQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (pushQuestionButton == null) {
        break missingId;
      }

      id = R.id.lvp_reward_ques;
      LocalViewPager rewardQuesPager = ViewBindings.findChildViewById(rootView, id);
      if (rewardQuesPager == null) {
        break missingId;
      }

      id = R.id.tab_reward_ques;
      TabPageIndicator rewardQuesTabs = ViewBindings.findChildViewById(rootView, id);
      if (rewardQuesTabs == null) {
        break missingId;
      }

      return new ActRewardQuesListBinding((LinearLayout) rootView, backButton, pushQuestionButton,
          rewardQuesPager, rewardQuesTabs);
    }
    // Reports the missing view by its resource name rather than its int value, so the failing id
    // can be read in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
