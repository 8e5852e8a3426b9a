/*
 * Binds the ticket item layout: an IconTextView, an ImageView, a RecyclerView and a TextView under
 * a LinearLayout root that is also exposed as container. inflate creates the tree and hands it to
 * bind. bind resolves four child ids in a fixed order and takes the root as container between the
 * second and third lookups. It throws, naming the first id not found.
 */
package com.zenlavex.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.event.R;

public final class ItemMeetingTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvTicketConsultation;

  @NonNull
  public final ImageView ivSeat;

  /**
   * Same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rcyTicketSpecies;

  @NonNull
  public final TextView tvTicketConsultation;

  private ItemMeetingTicketBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvTicketConsultation, @NonNull ImageView ivSeat,
      @NonNull LinearLayout container, @NonNull RecyclerView rcyTicketSpecies,
      @NonNull TextView tvTicketConsultation) {
    this.rootView = rootView;
    this.itvTicketConsultation = itvTicketConsultation;
    this.ivSeat = ivSeat;
    this.container = container;
    this.rcyTicketSpecies = rcyTicketSpecies;
    this.tvTicketConsultation = tvTicketConsultation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meeting_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingTicketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is itv_ticket_consultation, iv_seat, rcy_ticket_species,
    // tv_ticket_consultation. The first null decides which id is reported.
    missingId: {
      id = R.id.itv_ticket_consultation;
      IconTextView itvTicketConsultation = ViewBindings.findChildViewById(rootView, id);
      if (itvTicketConsultation == null) {
        break missingId;
      }

      id = R.id.iv_seat;
      ImageView ivSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivSeat == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException only after the first two children are found; if either of them is
      // missing, the missing-view exception comes first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rcy_ticket_species;
      RecyclerView rcyTicketSpecies = ViewBindings.findChildViewById(rootView, id);
      if (rcyTicketSpecies == null) {
        break missingId;
      }

      id = R.id.tv_ticket_consultation;
      TextView tvTicketConsultation = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketConsultation == null) {
        break missingId;
      }

      // The root is cast again here; the cast above has already confirmed its type.
      return new ItemMeetingTicketBinding((LinearLayout) rootView, itvTicketConsultation, ivSeat,
          container, rcyTicketSpecies, tvTicketConsultation);
    }
    // The IconTextView and TextView ids differ only by prefix, so the full resource name in the
    // message tells which of the two is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
