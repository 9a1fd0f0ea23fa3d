/*
 * Gives typed access to the seven required views of the activity_ordenes layout. inflate builds
 * the layout and passes its root to bind. bind looks up each ID below that root and builds the
 * object only when all are present; otherwise it throws with the first missing ID. The app bar is
 * exposed as its own nested binding, and getRoot returns the top-level CoordinatorLayout.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityOrdenesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the result of AppBarLayoutBinding.bind on the view found under R.id.appBarLayout.
   */
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final ProgressBar progressBarOrdenes;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSinElementos;

  @NonNull
  public final TextView tvSubtitulo;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Private; bind supplies every argument after checking each one for null.
   */
  private ActivityOrdenesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appBarLayout, @NonNull ProgressBar progressBarOrdenes,
      @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvSinElementos, @NonNull TextView tvSubtitulo, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.progressBarOrdenes = progressBarOrdenes;
    this.rv = rv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSinElementos = tvSinElementos;
    this.tvSubtitulo = tvSubtitulo;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdenesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches; parent only shapes layout params, and
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_ordenes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdenesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup jumps from this block to the throw with id holding that view's ID; a full
    // set reaches the return and skips the throw.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_appBarLayout = AppBarLayoutBinding.bind(appBarLayout);

      id = R.id.progressBarOrdenes;
      ProgressBar progressBarOrdenes = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOrdenes == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The SwipeRefreshLayout is found by ID like the other views, not taken from the root, so it
      // is a separate view from the CoordinatorLayout returned by getRoot.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvSinElementos;
      TextView tvSinElementos = ViewBindings.findChildViewById(rootView, id);
      if (tvSinElementos == null) {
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

      // Throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new ActivityOrdenesBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          progressBarOrdenes, rv, swipeRefreshLayout, tvSinElementos, tvSubtitulo, tvTitulo);
    }
    // Example: with tvSinElementos absent, id is R.id.tvSinElementos and the message ends in
    // com.valrerio.shoescollectionapp:id/tvSinElementos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
