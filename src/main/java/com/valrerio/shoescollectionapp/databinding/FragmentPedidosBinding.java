/*
 * Holds typed references to the views of the fragment_pedidos layout, so callers read fields
 * instead of looking views up by id. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required view under the root in a fixed order. It either returns a fully
 * filled binding or throws on the first view that is absent. Every field is final and is set once
 * by the private constructor, so no binding exists with a missing view. The root is a
 * CoordinatorLayout that also serves as the coordinator field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class FragmentPedidosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressBar progressBarPedidosFragment;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titulo;

  @NonNull
  public final TextView tvCamino;

  @NonNull
  public final TextView tvDisponible;

  @NonNull
  public final TextView tvHistorial;

  @NonNull
  public final TextView tvProceso;

  @NonNull
  public final TextView tvSubtitulo;

  /**
   * Private so that bind, which checks every view first, is the only way to create an instance.
   */
  private FragmentPedidosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull ProgressBar progressBarPedidosFragment,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView titulo,
      @NonNull TextView tvCamino, @NonNull TextView tvDisponible, @NonNull TextView tvHistorial,
      @NonNull TextView tvProceso, @NonNull TextView tvSubtitulo) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.progressBarPedidosFragment = progressBarPedidosFragment;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titulo = titulo;
    this.tvCamino = tvCamino;
    this.tvDisponible = tvDisponible;
    this.tvHistorial = tvHistorial;
    this.tvProceso = tvProceso;
    this.tvSubtitulo = tvSubtitulo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the inflater has no parent to build the root's
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and passes parent only so the root gets layout params of the
    // parent's kind. Attaching is done by hand below because inflating with attach on would return
    // the parent, not the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_pedidos, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null when attachToParent is true, or
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPedidosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before any missing view is reported.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.progressBarPedidosFragment;
      // findChildViewById searches below rootView and casts to the declared type, so a view with
      // this id but another class throws ClassCastException rather than yielding null.
      ProgressBar progressBarPedidosFragment = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPedidosFragment == null) {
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

      id = R.id.tvCamino;
      TextView tvCamino = ViewBindings.findChildViewById(rootView, id);
      if (tvCamino == null) {
        break missingId;
      }

      id = R.id.tvDisponible;
      TextView tvDisponible = ViewBindings.findChildViewById(rootView, id);
      if (tvDisponible == null) {
        break missingId;
      }

      id = R.id.tvHistorial;
      TextView tvHistorial = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorial == null) {
        break missingId;
      }

      id = R.id.tvProceso;
      TextView tvProceso = ViewBindings.findChildViewById(rootView, id);
      if (tvProceso == null) {
        break missingId;
      }

      id = R.id.tvSubtitulo;
      TextView tvSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitulo == null) {
        break missingId;
      }

      return new FragmentPedidosBinding((CoordinatorLayout) rootView, coordinator,
          progressBarPedidosFragment, swipeRefreshLayout, titulo, tvCamino, tvDisponible,
          tvHistorial, tvProceso, tvSubtitulo);
    }
    // Example: if the layout lacked tvCamino, the block is left with id equal to R.id.tvCamino.
    // The message then ends with the package:type/entry name for id/tvCamino, which names the view
    // to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
