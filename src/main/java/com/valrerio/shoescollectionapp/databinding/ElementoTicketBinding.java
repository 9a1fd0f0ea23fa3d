/*
 * Binds the elemento_ticket layout to typed fields. inflate builds the view tree from that layout
 * and passes its root to bind. bind looks up five child views by id and stores them, with the
 * LinearLayout root, in an immutable instance. Callers either inflate a fresh tree or bind one
 * that already exists, and in both cases a missing child stops construction with a
 * NullPointerException that names the first absent id.
 */
package com.valrerio.shoescollectionapp.databinding;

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

import com.valrerio.shoescollectionapp.R;

public final class ElementoTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCollapse;

  @NonNull
  public final LinearLayout cabecetaTicket;

  @NonNull
  public final RecyclerView lvTicketDetalle;

  @NonNull
  public final TextView txtInfoTicket;

  @NonNull
  public final TextView verTicket;

  /**
   * Private, so instances come only from bind, which has already checked every reference for null.
   */
  private ElementoTicketBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCollapse,
      @NonNull LinearLayout cabecetaTicket, @NonNull RecyclerView lvTicketDetalle,
      @NonNull TextView txtInfoTicket, @NonNull TextView verTicket) {
    this.rootView = rootView;
    this.btnCollapse = btnCollapse;
    this.cabecetaTicket = cabecetaTicket;
    this.lvTicketDetalle = lvTicketDetalle;
    this.txtInfoTicket = txtInfoTicket;
    this.verTicket = verTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is done separately below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.elemento_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoTicketBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in field order and each one sets id first, so a break leaves id on the first
    // absent view. If btnCollapse is found but cabecetaTicket is not, the message names
    // cabecetaTicket and the later views are never searched.
    missingId: {
      id = R.id.btnCollapse;
      ImageView btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.cabecetaTicket;
      LinearLayout cabecetaTicket = ViewBindings.findChildViewById(rootView, id);
      if (cabecetaTicket == null) {
        break missingId;
      }

      id = R.id.lvTicketDetalle;
      RecyclerView lvTicketDetalle = ViewBindings.findChildViewById(rootView, id);
      if (lvTicketDetalle == null) {
        break missingId;
      }

      id = R.id.txtInfoTicket;
      TextView txtInfoTicket = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoTicket == null) {
        break missingId;
      }

      id = R.id.verTicket;
      TextView verTicket = ViewBindings.findChildViewById(rootView, id);
      if (verTicket == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout, otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ElementoTicketBinding((LinearLayout) rootView, btnCollapse, cabecetaTicket,
          lvTicketDetalle, txtInfoTicket, verTicket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
