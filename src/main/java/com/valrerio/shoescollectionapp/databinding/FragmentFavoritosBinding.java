/*
 * Holds typed references to the fragment_favoritos layout. Its CoordinatorLayout root is also
 * exposed as fragmentFavoritos, alongside a progress bar, the rvFavoritos list, a swipe-refresh
 * container and three text views including tvSinElementos. Either inflate overload builds the tree
 * and calls bind. bind fills every field or throws, naming the first view it could not find.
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

public final class FragmentFavoritosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root itself.
   */
  @NonNull
  public final CoordinatorLayout fragmentFavoritos;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFavoritos;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titulo;

  /**
   * Required like the other views: a layout without tvSinElementos makes bind throw.
   */
  @NonNull
  public final TextView tvSinElementos;

  @NonNull
  public final TextView tvSubtitulo;

  private FragmentFavoritosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fragmentFavoritos, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvFavoritos, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView titulo, @NonNull TextView tvSinElementos, @NonNull TextView tvSubtitulo) {
    this.rootView = rootView;
    this.fragmentFavoritos = fragmentFavoritos;
    this.progressBar = progressBar;
    this.rvFavoritos = rvFavoritos;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titulo = titulo;
    this.tvSinElementos = tvSinElementos;
    this.tvSubtitulo = tvSubtitulo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become LayoutParams and the view is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favoritos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out with id naming that view. The lookups run progressBar,
    // rvFavoritos, swipeRefreshLayout, titulo, tvSinElementos, tvSubtitulo, so only the first
    // missing one is reported.
    missingId: {
      // findChildViewById searches only below rootView, so the root is taken by cast; a root of
      // another class throws ClassCastException before any lookup.
      CoordinatorLayout fragmentFavoritos = (CoordinatorLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvFavoritos;
      RecyclerView rvFavoritos = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoritos == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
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

      return new FragmentFavoritosBinding((CoordinatorLayout) rootView, fragmentFavoritos,
          progressBar, rvFavoritos, swipeRefreshLayout, titulo, tvSinElementos, tvSubtitulo);
    }
    // For a missing rvFavoritos, for example, id holds R.id.rvFavoritos and the message ends with
    // its full resource name, whose entry is rvFavoritos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
