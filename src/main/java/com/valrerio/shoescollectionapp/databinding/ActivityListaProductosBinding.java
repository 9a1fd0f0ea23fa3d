/*
 * Holds typed references to the views of the activity_lista_productos layout so callers need no
 * per-view lookups. An instance comes either from inflate, which builds the layout from resources
 * and then delegates to bind, or from bind on a view tree that already exists. The private
 * constructor is reached only after bind has found all ten required views. The app bar and search
 * view are exposed as nested binding objects rather than raw views, and getRoot returns the
 * CoordinatorLayout at the top of the tree.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ActivityListaProductosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the object returned by AppBarLayoutBinding.bind for the view found under
   * R.id.appBarLayout, not that raw view.
   */
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final Button btnFiltrar;

  @NonNull
  public final Button btnOrdenar;

  @NonNull
  public final Button btnTipoVista;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final CardView cvCargando;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvListaProductos;

  /**
   * Like appBarLayout, this is the result of SearchviewBinding.bind on the view found under
   * R.id.searchview.
   */
  @NonNull
  public final SearchviewBinding searchview;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Private, so each instance passes through bind, which checks every argument for null first;
   * each one is stored as-is in a final field.
   */
  private ActivityListaProductosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appBarLayout, @NonNull Button btnFiltrar,
      @NonNull Button btnOrdenar, @NonNull Button btnTipoVista, @NonNull LinearLayout btns,
      @NonNull CardView cvCargando, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvListaProductos, @NonNull SearchviewBinding searchview,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnFiltrar = btnFiltrar;
    this.btnOrdenar = btnOrdenar;
    this.btnTipoVista = btnTipoVista;
    this.btns = btns;
    this.cvCargando = cvCargando;
    this.progressBar = progressBar;
    this.rvListaProductos = rvListaProductos;
    this.searchview = searchview;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaProductosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaProductosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here because the third argument is false; parent only supplies
    // layout params, and attaching is done by hand below. With attachToParent true and parent
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_lista_productos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout lacking any required ID fails with bind's
    // exception.
    return bind(root);
  }

  @NonNull
  public static ActivityListaProductosBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks to the throw below with id still holding the ID just tried, which
    // skips the constructor; reaching the return means all ten views were found.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Only the included view's presence is checked here; what it must contain is left to
      // AppBarLayoutBinding.bind.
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

      id = R.id.btnTipoVista;
      Button btnTipoVista = ViewBindings.findChildViewById(rootView, id);
      if (btnTipoVista == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.cvCargando;
      CardView cvCargando = ViewBindings.findChildViewById(rootView, id);
      if (cvCargando == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvListaProductos;
      RecyclerView rvListaProductos = ViewBindings.findChildViewById(rootView, id);
      if (rvListaProductos == null) {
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

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here even after every lookup succeeded.
      return new ActivityListaProductosBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          btnFiltrar, btnOrdenar, btnTipoVista, btns, cvCargando, progressBar, rvListaProductos,
          binding_searchview, tvTitulo);
    }
    // Example: if btnOrdenar is absent, id is R.id.btnOrdenar and the message ends in
    // com.valrerio.shoescollectionapp:id/btnOrdenar, because getResourceName returns package, type
    // and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
