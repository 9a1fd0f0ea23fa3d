/*
 * Gives typed access to the six required views of the activity_lista_seccion layout. inflate
 * builds the layout and hands its root to bind. bind looks up each view by ID below that root and
 * builds the object only when all are present. Otherwise it throws, naming the first missing ID.
 * The app bar is wrapped in its own binding, and getRoot returns the top-level CoordinatorLayout.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ActivityListaSeccionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Stores the result of AppBarLayoutBinding.bind, not the raw view found under R.id.appBarLayout.
   */
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final ImageView ivLista;

  @NonNull
  public final ProgressBar progressBarListaSeccion;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Reachable only from bind, after every lookup has returned a non-null view.
   */
  private ActivityListaSeccionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appBarLayout, @NonNull ImageButton btnInfo,
      @NonNull ImageView ivLista, @NonNull ProgressBar progressBarListaSeccion,
      @NonNull RecyclerView rv, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnInfo = btnInfo;
    this.ivLista = ivLista;
    this.progressBarListaSeccion = progressBarListaSeccion;
    this.rv = rv;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaSeccionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaSeccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_lista_seccion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaSeccionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A lookup that returns null jumps out of this block to the throw, leaving id at that view's
    // ID.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_appBarLayout = AppBarLayoutBinding.bind(appBarLayout);

      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.ivLista;
      ImageView ivLista = ViewBindings.findChildViewById(rootView, id);
      if (ivLista == null) {
        break missingId;
      }

      id = R.id.progressBarListaSeccion;
      ProgressBar progressBarListaSeccion = ViewBindings.findChildViewById(rootView, id);
      if (progressBarListaSeccion == null) {
        break missingId;
      }

      id = R.id.rv;
      // The lookup result is assigned as RecyclerView, so a view of another type under R.id.rv
      // throws ClassCastException instead of being reported as missing.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityListaSeccionBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          btnInfo, ivLista, progressBarListaSeccion, rv, tvTitulo);
    }
    // Example: with ivLista absent, the message ends in
    // com.valrerio.shoescollectionapp:id/ivLista.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
