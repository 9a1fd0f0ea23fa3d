/*
 * Wraps the activity_busqueda layout so callers get typed references to its views instead of
 * repeated lookups. Both inflate overloads build the view tree and end in bind, which resolves
 * every required id under the root, wraps the app bar and search view in their own nested
 * bindings, and throws if any id is absent. The instance keeps only final references, so it
 * reflects the view tree as it was at bind time. getRoot returns the top-level CoordinatorLayout
 * for the caller to show or attach.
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

/**
 * The constructor is private, so instances exist only through bind, and every field is non-null
 * once construction succeeds.
 */
public final class ActivityBusquedaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding for the included app bar rather than the raw view.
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
   * Refers to the same object as the root, cast in bind, so this field and getRoot() return one
   * view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout layoutFound;

  @NonNull
  public final ProgressBar progressBarBusqueda;

  @NonNull
  public final RecyclerView rvBusqueda;

  /**
   * Nested binding around the view found under the searchview id.
   */
  @NonNull
  public final SearchviewBinding searchview;

  @NonNull
  public final TextView tvTitulo;

  private ActivityBusquedaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appBarLayout, @NonNull Button btnFiltrar,
      @NonNull Button btnOrdenar, @NonNull LinearLayout btns, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout layoutFound, @NonNull ProgressBar progressBarBusqueda,
      @NonNull RecyclerView rvBusqueda, @NonNull SearchviewBinding searchview,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnFiltrar = btnFiltrar;
    this.btnOrdenar = btnOrdenar;
    this.btns = btns;
    this.coordinator = coordinator;
    this.layoutFound = layoutFound;
    this.progressBarBusqueda = progressBarBusqueda;
    this.rvBusqueda = rvBusqueda;
    this.searchview = searchview;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusquedaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusquedaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from it without attaching;
    // attaching by hand below keeps the return value the layout root, which inflate with true
    // would replace with parent.
    View root = inflater.inflate(R.layout.activity_busqueda, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusquedaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind never receives a null view.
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

      // The root must itself be a CoordinatorLayout; otherwise this cast throws ClassCastException
      // before any later id is checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.layoutFound;
      LinearLayout layoutFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutFound == null) {
        break missingId;
      }

      id = R.id.progressBarBusqueda;
      ProgressBar progressBarBusqueda = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBusqueda == null) {
        break missingId;
      }

      id = R.id.rvBusqueda;
      RecyclerView rvBusqueda = ViewBindings.findChildViewById(rootView, id);
      if (rvBusqueda == null) {
        break missingId;
      }

      id = R.id.searchview;
      View searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }
      SearchviewBinding binding_searchview = SearchviewBinding.bind(searchview);

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      return new ActivityBusquedaBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          btnFiltrar, btnOrdenar, btns, coordinator, layoutFound, progressBarBusqueda, rvBusqueda,
          binding_searchview, tvTitulo);
    }
    // Turns the numeric id into its full resource name, e.g. a missing btnFiltrar gives "Missing
    // required view with ID: com.valrerio.shoescollectionapp:id/btnFiltrar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
