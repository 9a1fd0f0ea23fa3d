/*
 * Binds the fragment_catalogos layout: a RelativeLayout root with a progress bar, two
 * RecyclerViews, a swipe-refresh container, two title text views and an included search layout.
 * inflate builds the tree and calls bind, which finds each child by id in field order. The
 * searchview child is not kept as a plain view but wrapped in its own SearchviewBinding, so
 * callers reach its inner views through that nested binding. A missing child aborts construction
 * with a NullPointerException naming its id.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class FragmentCatalogosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarCatalogos;

  @NonNull
  public final RecyclerView rvCatalogos;

  @NonNull
  public final RecyclerView rvProductos;

  /**
   * Nested binding built in bind from the view found under R.id.searchview, not a widget
   * reference.
   */
  @NonNull
  public final SearchviewBinding searchview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTituloCatalogos;

  @NonNull
  public final TextView tvTituloDestacados;

  private FragmentCatalogosBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarCatalogos, @NonNull RecyclerView rvCatalogos,
      @NonNull RecyclerView rvProductos, @NonNull SearchviewBinding searchview,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvTituloCatalogos,
      @NonNull TextView tvTituloDestacados) {
    this.rootView = rootView;
    this.progressBarCatalogos = progressBarCatalogos;
    this.rvCatalogos = rvCatalogos;
    this.rvProductos = rvProductos;
    this.searchview = searchview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTituloCatalogos = tvTituloCatalogos;
    this.tvTituloDestacados = tvTituloDestacados;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root itself. Attaching, when asked,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_catalogos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogosBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is set before each lookup so a break reports the first absent view. For example, a layout
    // lacking rvProductos fails naming that id, and searchview and the later views are never
    // searched.
    missingId: {
      id = R.id.progressBarCatalogos;
      ProgressBar progressBarCatalogos = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCatalogos == null) {
        break missingId;
      }

      id = R.id.rvCatalogos;
      RecyclerView rvCatalogos = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogos == null) {
        break missingId;
      }

      id = R.id.rvProductos;
      RecyclerView rvProductos = ViewBindings.findChildViewById(rootView, id);
      if (rvProductos == null) {
        break missingId;
      }

      id = R.id.searchview;
      // Looked up as a plain View because the included layout is bound by its own class below, not
      // held as a widget type.
      View searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }
      // Hands the checking of the included layout's own children to SearchviewBinding.bind. Any
      // exception it throws propagates straight out of this method, past the missingId block, so
      // the id here does not name it.
      SearchviewBinding binding_searchview = SearchviewBinding.bind(searchview);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTituloCatalogos;
      TextView tvTituloCatalogos = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloCatalogos == null) {
        break missingId;
      }

      id = R.id.tvTituloDestacados;
      TextView tvTituloDestacados = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloDestacados == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout, otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new FragmentCatalogosBinding((RelativeLayout) rootView, progressBarCatalogos,
          rvCatalogos, rvProductos, binding_searchview, swipeRefreshLayout, tvTituloCatalogos,
          tvTituloDestacados);
    }
    // Only reached by a break, so id holds the failing view's id, rendered by getResourceName as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
