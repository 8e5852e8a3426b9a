/*
 * Binds the submit-exchange-info layout to typed view references, so callers reach its name,
 * phone, address and remark inputs, tip labels, receipt-city row and submit label without repeated
 * id lookups. A caller either inflates the layout through an inflate overload, which ends in bind,
 * or passes an already inflated root to bind directly. bind resolves every required id in a fixed
 * order. It either builds the holder or throws naming the first id it could not find, so an
 * instance exists only with all references set.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.ClearEditText;
import com.zenlavex.common.widget.adaptscroll.ScrollEditText;
import com.zenlavex.user.R;

public final class ActSubmitExchangeInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to ConstraintLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText etAddress;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etRealName;

  @NonNull
  public final ScrollEditText etRemark;

  @NonNull
  public final LinearLayout llyReceiptCity;

  @NonNull
  public final TextView tvAddressTips;

  @NonNull
  public final TextView tvNameTips;

  @NonNull
  public final TextView tvPhoneTips;

  @NonNull
  public final TextView tvReceiptCity;

  @NonNull
  public final TextView tvSubmitExchangeInfo;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActSubmitExchangeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText etAddress, @NonNull ClearEditText etPhone,
      @NonNull ClearEditText etRealName, @NonNull ScrollEditText etRemark,
      @NonNull LinearLayout llyReceiptCity, @NonNull TextView tvAddressTips,
      @NonNull TextView tvNameTips, @NonNull TextView tvPhoneTips, @NonNull TextView tvReceiptCity,
      @NonNull TextView tvSubmitExchangeInfo) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etPhone = etPhone;
    this.etRealName = etRealName;
    this.etRemark = etRemark;
    this.llyReceiptCity = llyReceiptCity;
    this.tvAddressTips = tvAddressTips;
    this.tvNameTips = tvNameTips;
    this.tvPhoneTips = tvPhoneTips;
    this.tvReceiptCity = tvReceiptCity;
    this.tvSubmitExchangeInfo = tvSubmitExchangeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSubmitExchangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout params are not built
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSubmitExchangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only to build the root's layout params; attaching is a
    // separate step done by addView below when requested.
    View root = inflater.inflate(R.layout.act_submit_exchange_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout lacking any required id fails at inflation
    // rather than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActSubmitExchangeInfoBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The labeled block gives failures a single exit: each null lookup breaks out with id still
    // holding the failing resource id, and only the success path returns from inside the block.
    missingId: {
      id = R.id.et_address;
      ClearEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      ClearEditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.et_remark;
      ScrollEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.lly_receipt_city;
      LinearLayout llyReceiptCity = ViewBindings.findChildViewById(rootView, id);
      if (llyReceiptCity == null) {
        break missingId;
      }

      id = R.id.tv_address_tips;
      TextView tvAddressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTips == null) {
        break missingId;
      }

      id = R.id.tv_name_tips;
      TextView tvNameTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTips == null) {
        break missingId;
      }

      id = R.id.tv_phone_tips;
      TextView tvPhoneTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTips == null) {
        break missingId;
      }

      id = R.id.tv_receipt_city;
      TextView tvReceiptCity = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptCity == null) {
        break missingId;
      }

      id = R.id.tv_submit_exchange_info;
      TextView tvSubmitExchangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitExchangeInfo == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which is what lets every field be
      // declared NonNull.
      return new ActSubmitExchangeInfoBinding((ConstraintLayout) rootView, etAddress, etPhone,
          etRealName, etRemark, llyReceiptCity, tvAddressTips, tvNameTips, tvPhoneTips,
          tvReceiptCity, tvSubmitExchangeInfo);
    }
    // Turns the numeric id into its resource name so the message points at the absent layout
    // entry; e.g. if et_phone is missing, et_address was found, id equals R.id.et_phone here, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
