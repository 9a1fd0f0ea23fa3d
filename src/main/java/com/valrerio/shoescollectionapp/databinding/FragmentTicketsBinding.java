/*
 * Holds typed references to the views of the fragment_tickets layout: a RecyclerView, a
 * ProgressBar, a LinearLayout and three TextViews under a CoordinatorLayout root. inflate builds
 * the tree and passes it to bind. bind resolves each view under the root in field order and
 * returns a binding only when all six lookups succeed. The coordinator field is the root itself,
 * taken by a cast rather than a lookup, so it and getRoot return the same instance.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class FragmentTicketsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView Ttitulo;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout linearListTickets;

  @NonNull
  public final ProgressBar progressBarTickets;

  @NonNull
  public final RecyclerView rvTickets;

  @NonNull
  public final TextView tvNoTickets;

  @NonNull
  public final TextView tvSubtitulo;

  /**
   * The argument order matches the order used in bind. Every argument is non-null, because bind
   * reaches this call only after every check has passed.
   */
  private FragmentTicketsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView Ttitulo,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout linearListTickets,
      @NonNull ProgressBar progressBarTickets, @NonNull RecyclerView rvTickets,
      @NonNull TextView tvNoTickets, @NonNull TextView tvSubtitulo) {
    this.rootView = rootView;
    this.Ttitulo = Ttitulo;
    this.coordinator = coordinator;
    this.linearListTickets = linearListTickets;
    this.progressBarTickets = progressBarTickets;
    this.rvTickets = rvTickets;
    this.tvNoTickets = tvNoTickets;
    this.tvSubtitulo = tvSubtitulo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is manual so that bind gets the layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.Ttitulo;
      TextView Ttitulo = ViewBindings.findChildViewById(rootView, id);
      if (Ttitulo == null) {
        break missingId;
      }

      // This cast comes after the Ttitulo lookup. With a wrong root type and a missing Ttitulo,
      // the NullPointerException for Ttitulo is raised, not the ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.linearListTickets;
      LinearLayout linearListTickets = ViewBindings.findChildViewById(rootView, id);
      if (linearListTickets == null) {
        break missingId;
      }

      id = R.id.progressBarTickets;
      ProgressBar progressBarTickets = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTickets == null) {
        break missingId;
      }

      id = R.id.rvTickets;
      // Cast to RecyclerView on assignment; a differently typed view with this id throws
      // ClassCastException here.
      RecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      id = R.id.tvNoTickets;
      TextView tvNoTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTickets == null) {
        break missingId;
      }

      id = R.id.tvSubtitulo;
      TextView tvSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitulo == null) {
        break missingId;
      }

      return new FragmentTicketsBinding((CoordinatorLayout) rootView, Ttitulo, coordinator,
          linearListTickets, progressBarTickets, rvTickets, tvNoTickets, tvSubtitulo);
    }
    // For instance, a layout without tvNoTickets leaves id at R.id.tvNoTickets, because id is
    // updated before each lookup, not after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
