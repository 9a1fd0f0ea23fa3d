/*
 * Binds the activity_categoria_ofertas layout to typed fields so callers can reach its
 * RecyclerView, SwipeRefreshLayout, progress bar and text views directly. inflate builds the view
 * tree and hands it to bind. bind resolves each id under the root, exposes the root a second time
 * as coordinator, and throws on the first missing id. Because every field is final and set once,
 * the binding cannot be re-pointed at another tree; a new tree needs a new bind call.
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

/**
 * Created only by bind through the private constructor, which receives already-checked views.
 */
public final class ActivityCategoriaOfertasBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  /**
   * The same CoordinatorLayout as getRoot(), exposed under its own name.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressBar progressBarCategoriaOferta;

  @NonNull
  public final RecyclerView rvCategoriaOfertas;

  /**
   * Resolved as a descendant of the root, so it is a separate view from coordinator.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * tvSinElementos and tvSubtitulo are distinct TextViews, and both must be present for bind to
   * succeed.
   */
  @NonNull
  public final TextView tvSinElementos;

  @NonNull
  public final TextView tvSubtitulo;

  private ActivityCategoriaOfertasBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull ProgressBar progressBarCategoriaOferta, @NonNull RecyclerView rvCategoriaOfertas,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvSinElementos,
      @NonNull TextView tvSubtitulo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.progressBarCategoriaOferta = progressBarCategoriaOferta;
    this.rvCategoriaOfertas = rvCategoriaOfertas;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSinElementos = tvSinElementos;
    this.tvSubtitulo = tvSubtitulo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoriaOfertasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoriaOfertasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it produce matching LayoutParams;
    // attaching by hand afterwards means the returned binding still wraps the layout root instead
    // of the parent.
    View root = inflater.inflate(R.layout.activity_categoria_ofertas, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoriaOfertasBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_appBarLayout = AppBarLayoutBinding.bind(appBarLayout);

      // Needs no lookup and so no null check, but throws ClassCastException if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.progressBarCategoriaOferta;
      ProgressBar progressBarCategoriaOferta = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCategoriaOferta == null) {
        break missingId;
      }

      id = R.id.rvCategoriaOfertas;
      RecyclerView rvCategoriaOfertas = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriaOfertas == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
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

      return new ActivityCategoriaOfertasBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          coordinator, progressBarCategoriaOferta, rvCategoriaOfertas, swipeRefreshLayout,
          tvSinElementos, tvSubtitulo);
    }
    // For example, a layout without tvSinElementos yields "Missing required view with ID:
    // com.valrerio.shoescollectionapp:id/tvSinElementos".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
