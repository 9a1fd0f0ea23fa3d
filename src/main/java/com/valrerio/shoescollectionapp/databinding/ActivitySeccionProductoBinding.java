/*
 * Wraps the product-section screen, whose root is a CoordinatorLayout, and exposes its buttons,
 * spinner, list, progress widgets and title as typed final fields. Either inflate overload builds
 * the view tree from the layout resource and passes it to bind. bind looks up each required child
 * by id in a fixed order and wraps the two included sections in their own bindings. The
 * constructor runs only after every view is found, so each public field is non-null; if a view is
 * missing, bind throws an exception that names its id.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ActivitySeccionProductoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnFiltrar;

  @NonNull
  public final Button btnOrdenar;

  @NonNull
  public final LinearLayout btns;

  /**
   * This field holds a nested binding rather than a raw view, so the included toolbar is reached
   * as cargaLayout.toolbar.
   */
  @NonNull
  public final AppBarLayoutBinding cargaLayout;

  @NonNull
  public final CardView cvCargando;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSeccionProducto;

  /**
   * Like cargaLayout, this field is a binding built by its own bind method, so the children of the
   * search view section are reached through this object.
   */
  @NonNull
  public final SearchviewBinding searchview;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvTitulo;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is present.
   */
  private ActivitySeccionProductoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnFiltrar, @NonNull Button btnOrdenar, @NonNull LinearLayout btns,
      @NonNull AppBarLayoutBinding cargaLayout, @NonNull CardView cvCargando,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSeccionProducto,
      @NonNull SearchviewBinding searchview, @NonNull Spinner spinner, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnFiltrar = btnFiltrar;
    this.btnOrdenar = btnOrdenar;
    this.btns = btns;
    this.cargaLayout = cargaLayout;
    this.cvCargando = cvCargando;
    this.progressBar = progressBar;
    this.rvSeccionProducto = rvSeccionProducto;
    this.searchview = searchview;
    this.spinner = spinner;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeccionProductoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root's XML layout params are not resolved
    // against any container, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeccionProductoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attachment is done by hand below. If a parent is
    // given, it still lets the inflater build the root's layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_seccion_producto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeccionProductoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.cargaLayout;
      View cargaLayout = ViewBindings.findChildViewById(rootView, id);
      if (cargaLayout == null) {
        break missingId;
      }
      // Binding the included layout here means that a toolbar missing inside it throws from
      // AppBarLayoutBinding.bind with that inner id, before the remaining ids of this layout are
      // checked.
      AppBarLayoutBinding binding_cargaLayout = AppBarLayoutBinding.bind(cargaLayout);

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

      id = R.id.rvSeccionProducto;
      RecyclerView rvSeccionProducto = ViewBindings.findChildViewById(rootView, id);
      if (rvSeccionProducto == null) {
        break missingId;
      }

      id = R.id.searchview;
      View searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }
      SearchviewBinding binding_searchview = SearchviewBinding.bind(searchview);

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type fails with
      // ClassCastException even when every child is present.
      return new ActivitySeccionProductoBinding((CoordinatorLayout) rootView, btnFiltrar, btnOrdenar,
          btns, binding_cargaLayout, cvCargando, progressBar, rvSeccionProducto, binding_searchview,
          spinner, tvTitulo);
    }
    // Control reaches this line only through a break, so id holds the first absent view.
    // getResourceName turns it into a full name such as com.valrerio.shoescollectionapp:id/spinner
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
