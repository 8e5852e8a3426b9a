/*
 * Gives typed access to the root and eleven child views of the item_resume_work layout. Company,
 * industry, job and work time each appear as an AverageAlignTextView paired with a plain TextView
 * field, alongside delete, edit and titleSn. bind finds every child by id under the given root and
 * builds the binding only if none is missing. The inflate overloads are thin wrappers that create
 * that root first.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.AverageAlignTextView;
import com.zenlavex.user.R;

public final class ItemResumeWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AverageAlignTextView company;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final AverageAlignTextView industry;

  @NonNull
  public final TextView industryName;

  @NonNull
  public final AverageAlignTextView job;

  @NonNull
  public final TextView jobName;

  /**
   * tv_title_sn is the same id constant that item_resume_edu uses, but bind only finds the view
   * inside the rootView passed to it.
   */
  @NonNull
  public final TextView titleSn;

  @NonNull
  public final AverageAlignTextView workTime;

  @NonNull
  public final TextView workTimePeriod;

  private ItemResumeWorkBinding(@NonNull ConstraintLayout root,
      @NonNull AverageAlignTextView company, @NonNull TextView companyName,
      @NonNull TextView delete, @NonNull TextView edit, @NonNull AverageAlignTextView industry,
      @NonNull TextView industryName, @NonNull AverageAlignTextView job,
      @NonNull TextView jobName, @NonNull TextView titleSn,
      @NonNull AverageAlignTextView workTime, @NonNull TextView workTimePeriod) {
    this.root = root;
    this.company = company;
    this.companyName = companyName;
    this.delete = delete;
    this.edit = edit;
    this.industry = industry;
    this.industryName = industryName;
    this.job = job;
    this.jobName = jobName;
    this.titleSn = titleSn;
    this.workTime = workTime;
    this.workTimePeriod = workTimePeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemResumeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: the root is created with no parent, and the
    // returned binding's root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only informs the root's layout parameters at this step; attachment
    // happens separately, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_resume_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeWorkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step overwrites id before searching, so on a break id names exactly the missing view.
      // A layout lacking both tv_industry and tv_job reports only tv_industry.
      id = R.id.tv_company;
      AverageAlignTextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      AverageAlignTextView industry = ViewBindings.findChildViewById(rootView, id);
      if (industry == null) {
        break missingId;
      }

      id = R.id.tv_industry_name;
      TextView industryName = ViewBindings.findChildViewById(rootView, id);
      if (industryName == null) {
        break missingId;
      }

      id = R.id.tv_job;
      AverageAlignTextView job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      id = R.id.tv_job_name;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.tv_title_sn;
      TextView titleSn = ViewBindings.findChildViewById(rootView, id);
      if (titleSn == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      AverageAlignTextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      id = R.id.tv_work_time_period;
      TextView workTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (workTimePeriod == null) {
        break missingId;
      }

      // All eleven views were found, so the cast of rootView to ConstraintLayout is the last thing
      // that can fail; it throws ClassCastException for another root type.
      return new ItemResumeWorkBinding((ConstraintLayout) rootView, company, companyName, delete,
          edit, industry, industryName, job, jobName, titleSn, workTime, workTimePeriod);
    }
    // Runs only after a break. The resolved resource name goes into a NullPointerException, so a
    // layout that dropped or renamed one of these ids fails here during bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
