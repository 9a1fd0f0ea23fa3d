/*
 * Gives typed access to the views of activity_catalogo_seccion, rooted in a RelativeLayout.
 * Callers obtain it through inflate or bind; inflate builds the tree and delegates to bind, which
 * finds nine child views by id and wraps the app bar and search view in nested bindings. bind
 * either returns a fully populated instance or throws, naming the first missing id. The fields are
 * final and never reassigned, so the binding stays tied to the views found at bind time.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

/**
 * The private constructor makes bind the only way to get an instance, and bind passes it only
 * views it has already null-checked.
 */
public final class ActivityCatalogoSeccionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included app bar, not the bare view.
   */
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final ImageView ivCatalogo;

  @NonNull
  public final ProgressBar progressBarCatalogoSeccion;

  /**
   * rv and rvCatalogoSeccion are separate RecyclerViews resolved from different ids, so adapters
   * wired to one do not affect the other.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvCatalogoSeccion;

  /**
   * Nested binding around the view whose id is exactly searchView, with a capital V.
   */
  @NonNull
  public final SearchviewBinding searchView;

  @NonNull
  public final TextView tvSeccion;

  @NonNull
  public final TextView tvTitulo;

  private ActivityCatalogoSeccionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayoutBinding appBarLayout, @NonNull CardView cvVideo,
      @NonNull ImageView ivCatalogo, @NonNull ProgressBar progressBarCatalogoSeccion,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvCatalogoSeccion,
      @NonNull SearchviewBinding searchView, @NonNull TextView tvSeccion,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cvVideo = cvVideo;
    this.ivCatalogo = ivCatalogo;
    this.progressBarCatalogoSeccion = progressBarCatalogoSeccion;
    this.rv = rv;
    this.rvCatalogoSeccion = rvCatalogoSeccion;
    this.searchView = searchView;
    this.tvSeccion = tvSeccion;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogoSeccionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogoSeccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root LayoutParams from parent;
    // the manual addView keeps the method returning the layout root.
    View root = inflater.inflate(R.layout.activity_catalogo_seccion, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogoSeccionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Only reached for a non-null view, so the nested binder always gets a real view.
      AppBarLayoutBinding binding_appBarLayout = AppBarLayoutBinding.bind(appBarLayout);

      id = R.id.cvVideo;
      CardView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.ivCatalogo;
      ImageView ivCatalogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalogo == null) {
        break missingId;
      }

      id = R.id.progressBarCatalogoSeccion;
      ProgressBar progressBarCatalogoSeccion = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCatalogoSeccion == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvCatalogoSeccion;
      RecyclerView rvCatalogoSeccion = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogoSeccion == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      SearchviewBinding binding_searchView = SearchviewBinding.bind(searchView);

      id = R.id.tvSeccion;
      TextView tvSeccion = ViewBindings.findChildViewById(rootView, id);
      if (tvSeccion == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityCatalogoSeccionBinding((RelativeLayout) rootView, binding_appBarLayout,
          cvVideo, ivCatalogo, progressBarCatalogoSeccion, rv, rvCatalogoSeccion, binding_searchView,
          tvSeccion, tvTitulo);
    }
    // getResourceName gives the package-qualified name, such as
    // com.valrerio.shoescollectionapp:id/rvCatalogoSeccion, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
