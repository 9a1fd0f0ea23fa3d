/*
 * Binds the fragment_ordenes layout to final typed references: a RelativeLayout root with a
 * ProgressBar, a RecyclerView, a SwipeRefreshLayout and three TextViews. inflate builds the tree
 * and passes the root to bind. bind finds all six children by id and calls the private
 * constructor, or throws a NullPointerException naming the first id missing.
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

public final class FragmentOrdenesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarOrdenesFragment;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout sRefresh;

  @NonNull
  public final TextView titulo;

  @NonNull
  public final TextView tvSubtitulo;

  @NonNull
  public final TextView tvTutorial;

  /**
   * Private; only bind calls it, after all six lookups succeeded.
   */
  private FragmentOrdenesBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarOrdenesFragment, @NonNull RecyclerView rv,
      @NonNull SwipeRefreshLayout sRefresh, @NonNull TextView titulo,
      @NonNull TextView tvSubtitulo, @NonNull TextView tvTutorial) {
    this.rootView = rootView;
    this.progressBarOrdenesFragment = progressBarOrdenesFragment;
    this.rv = rv;
    this.sRefresh = sRefresh;
    this.titulo = titulo;
    this.tvSubtitulo = tvSubtitulo;
    this.tvTutorial = tvTutorial;
  }

  /**
   * Returns the RelativeLayout given to bind, the object itself rather than a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ordenes, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdenesBinding bind(@NonNull View rootView) {
    // Any required child view that is missing breaks out with its id for the error below.
    int id;
    // Lookups run in field order. If progressBarOrdenesFragment is missing, id stays
    // R.id.progressBarOrdenesFragment and none of the other five views are searched for.
    missingId: {
      id = R.id.progressBarOrdenesFragment;
      ProgressBar progressBarOrdenesFragment = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOrdenesFragment == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sRefresh;
      SwipeRefreshLayout sRefresh = ViewBindings.findChildViewById(rootView, id);
      if (sRefresh == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      id = R.id.tvSubtitulo;
      TextView tvSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitulo == null) {
        break missingId;
      }

      id = R.id.tvTutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; another class throws ClassCastException
      // after the six lookups.
      return new FragmentOrdenesBinding((RelativeLayout) rootView, progressBarOrdenesFragment, rv,
          sRefresh, titulo, tvSubtitulo, tvTutorial);
    }
    // getResourceName maps the failing int id to a package:id/entry string, for example one ending
    // in id/tvTutorial when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
