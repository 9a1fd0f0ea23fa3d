/*
 * Binds the fragment_notificaciones layout to typed references: a CoordinatorLayout root, seven
 * children found by id, and a coordinator field that is the root itself. inflate builds the tree
 * and passes the root to bind. bind performs the lookups in field order and calls the private
 * constructor, or throws a NullPointerException naming the first id it could not find.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentNotificacionesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnEliminar;

  /**
   * coordinator and rootView reference one object, so getRoot() == coordinator; it is not a child
   * view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ProgressBar progressBarNotificaciones;

  @NonNull
  public final RecyclerView rvNotificaciones;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titulo;

  @NonNull
  public final TextView tvSinElementos;

  @NonNull
  public final TextView tvSubtitulo;

  /**
   * Private; only bind calls it, passing the same instance as both rootView and coordinator.
   */
  private FragmentNotificacionesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnEliminar, @NonNull CoordinatorLayout coordinator,
      @NonNull ProgressBar progressBarNotificaciones, @NonNull RecyclerView rvNotificaciones,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView titulo,
      @NonNull TextView tvSinElementos, @NonNull TextView tvSubtitulo) {
    this.rootView = rootView;
    this.btnEliminar = btnEliminar;
    this.coordinator = coordinator;
    this.progressBarNotificaciones = progressBarNotificaciones;
    this.rvNotificaciones = rvNotificaciones;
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

  /**
   * Null parent and no attach, so the root is left detached for the caller to place.
   */
  @NonNull
  public static FragmentNotificacionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than parent; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_notificaciones, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificacionesBinding bind(@NonNull View rootView) {
    // Any required child view that is missing breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnEliminar;
      Button btnEliminar = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminar == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast. id stays R.id.btnEliminar, so this step
      // can never reach the missing-view error. A root of another class throws ClassCastException
      // instead.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.progressBarNotificaciones;
      ProgressBar progressBarNotificaciones = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNotificaciones == null) {
        break missingId;
      }

      id = R.id.rvNotificaciones;
      RecyclerView rvNotificaciones = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificaciones == null) {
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

      // rootView is cast again for the private field, so this field and coordinator end up as the
      // same CoordinatorLayout.
      return new FragmentNotificacionesBinding((CoordinatorLayout) rootView, btnEliminar,
          coordinator, progressBarNotificaciones, rvNotificaciones, swipeRefreshLayout, titulo,
          tvSinElementos, tvSubtitulo);
    }
    // For example, a layout without tvSinElementos breaks with id equal to R.id.tvSinElementos.
    // The message then ends with that id's package:id/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
