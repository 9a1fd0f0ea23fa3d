/*
 * Binds the fragment_clientes layout, whose root is a CoordinatorLayout, to typed fields for an
 * add button, a progress bar, a RecyclerView, a swipe-refresh container and three text views.
 * inflate builds the tree and passes its root to bind, which looks up seven children by id. The
 * root is reused as the coordinator field instead of being searched for. Any absent child stops
 * construction with a NullPointerException naming its id.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class FragmentClientesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnAgregar;

  /**
   * Same object as rootView: bind assigns the cast root here, so getRoot() and coordinator return
   * one view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressBar progressBarClientes;

  @NonNull
  public final RecyclerView rvClientes;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoClientes;

  @NonNull
  public final TextView tvSubtitulo;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Only reachable through bind, so every field is already known to be non-null when this runs.
   */
  private FragmentClientesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnAgregar, @NonNull CoordinatorLayout coordinator,
      @NonNull ProgressBar progressBarClientes, @NonNull RecyclerView rvClientes,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoClientes,
      @NonNull TextView tvSubtitulo, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnAgregar = btnAgregar;
    this.coordinator = coordinator;
    this.progressBarClientes = progressBarClientes;
    this.rvClientes = rvClientes;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoClientes = tvNoClientes;
    this.tvSubtitulo = tvSubtitulo;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root. It is added to parent only on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clientes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first absent child. With
    // btnAgregar and progressBarClientes found but rvClientes missing, the message names
    // rvClientes and the four later views are never searched.
    missingId: {
      id = R.id.btnAgregar;
      ImageButton btnAgregar = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregar == null) {
        break missingId;
      }

      // Reuses the root with no lookup or null check, so this step can never be the reported
      // missing id. A root that is not a CoordinatorLayout throws ClassCastException here, after
      // btnAgregar has been found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.progressBarClientes;
      ProgressBar progressBarClientes = ViewBindings.findChildViewById(rootView, id);
      if (progressBarClientes == null) {
        break missingId;
      }

      id = R.id.rvClientes;
      RecyclerView rvClientes = ViewBindings.findChildViewById(rootView, id);
      if (rvClientes == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The generic result is cast to SwipeRefreshLayout at assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvNoClientes;
      TextView tvNoClientes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoClientes == null) {
        break missingId;
      }

      id = R.id.tvSubtitulo;
      TextView tvSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitulo == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The same root object is passed twice, once as
      // rootView and once as coordinator.
      return new FragmentClientesBinding((CoordinatorLayout) rootView, btnAgregar, coordinator,
          progressBarClientes, rvClientes, swipeRefreshLayout, tvNoClientes, tvSubtitulo, tvTitulo);
    }
    // Only reached by a break, so id holds the failing view's id, rendered by getResourceName as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
