/*
 * Gives typed access to the views of the activity_ofertas layout. inflate builds the layout and
 * passes its root to bind. bind checks each required ID in turn and either builds the object or
 * throws with the first missing ID. The coordinator field is not looked up at all: bind takes it
 * from the root itself, so it and getRoot return the same object. The app bar is wrapped in its
 * own nested binding.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityOfertasBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds what AppBarLayoutBinding.bind returns for the view found under R.id.appBarLayout.
   */
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final Button btnFiltrar;

  @NonNull
  public final Button btnOrdenar;

  @NonNull
  public final LinearLayout btns;

  /**
   * Same object as rootView, filled by casting the root, not by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Must be a TextView; a view of another type under R.id.layoutFound throws ClassCastException in
   * bind.
   */
  @NonNull
  public final TextView layoutFound;

  @NonNull
  public final ProgressBar progressBarOfertas;

  @NonNull
  public final RecyclerView recyclerViewOfertas;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Only bind calls this, and both rootView and coordinator receive the same root view.
   */
  private ActivityOfertasBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appBarLayout, @NonNull Button btnFiltrar,
      @NonNull Button btnOrdenar, @NonNull LinearLayout btns, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView layoutFound, @NonNull ProgressBar progressBarOfertas,
      @NonNull RecyclerView recyclerViewOfertas, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnFiltrar = btnFiltrar;
    this.btnOrdenar = btnOrdenar;
    this.btns = btns;
    this.coordinator = coordinator;
    this.layoutFound = layoutFound;
    this.progressBarOfertas = progressBarOfertas;
    this.recyclerViewOfertas = recyclerViewOfertas;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfertasBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfertasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; with attachToParent true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ofertas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfertasBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks to the throw with id set to the ID just tried; the return inside is
    // reached only when every lookup succeeds.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_appBarLayout = AppBarLayoutBinding.bind(appBarLayout);

      id = R.id.btnFiltrar;
      Button btnFiltrar = ViewBindings.findChildViewById(rootView, id);
      if (btnFiltrar == null) {
        break missingId;
      }

      id = R.id.btnOrdenar;
      Button btnOrdenar = ViewBindings.findChildViewById(rootView, id);
      if (btnOrdenar == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root that is not a
      // CoordinatorLayout throws ClassCastException even if a later view is missing.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.layoutFound;
      TextView layoutFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutFound == null) {
        break missingId;
      }

      id = R.id.progressBarOfertas;
      ProgressBar progressBarOfertas = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOfertas == null) {
        break missingId;
      }

      id = R.id.recyclerViewOfertas;
      RecyclerView recyclerViewOfertas = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOfertas == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The root is cast again for rootView; both casts target the same object.
      return new ActivityOfertasBinding((CoordinatorLayout) rootView, binding_appBarLayout, btnFiltrar,
          btnOrdenar, btns, coordinator, layoutFound, progressBarOfertas, recyclerViewOfertas,
          tvTitulo);
    }
    // Example: with progressBarOfertas absent, the message ends in
    // com.valrerio.shoescollectionapp:id/progressBarOfertas.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
