/*
 * Holds typed references to the views of the activity_pedido_cliente layout: a CoordinatorLayout
 * root, an included app bar, a progress bar, a RecyclerView and three text views. Both inflate
 * overloads build the view tree from the layout resource and then hand it to bind, and callers
 * with an existing tree call bind directly. bind looks up every required view before the private
 * constructor runs, so an instance exists only when all of them were found. The fields are final,
 * and getRoot returns the same root view for the lifetime of the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ActivityPedidoClienteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the nested binding that bind builds from the included view with id appBarLayout, not a
   * plain View.
   */
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final ProgressBar progressBarPedidoCliente;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNoPedidos;

  @NonNull
  public final TextView tvSubtitulo;

  @NonNull
  public final TextView tvTitulo;

  private ActivityPedidoClienteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appBarLayout, @NonNull ProgressBar progressBarPedidoCliente,
      @NonNull RecyclerView rv, @NonNull TextView tvNoPedidos, @NonNull TextView tvSubtitulo,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.progressBarPedidoCliente = progressBarPedidoCliente;
    this.rv = rv;
    this.tvNoPedidos = tvNoPedidos;
    this.tvSubtitulo = tvSubtitulo;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPedidoClienteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater generates no layout params for the root, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPedidoClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params suited to it. Attaching is
    // always left to the addView below, so when attachToParent is true the root is added exactly
    // once.
    View root = inflater.inflate(R.layout.activity_pedido_cliente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree still goes through bind, so a layout that lacks a required id fails
    // here rather than at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityPedidoClienteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The lookup searches below rootView. A null result means this layout has no view with that
      // id.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_appBarLayout = AppBarLayoutBinding.bind(appBarLayout);

      id = R.id.progressBarPedidoCliente;
      ProgressBar progressBarPedidoCliente = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPedidoCliente == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvNoPedidos;
      TextView tvNoPedidos = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPedidos == null) {
        break missingId;
      }

      id = R.id.tvSubtitulo;
      TextView tvSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitulo == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout. Any other root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new ActivityPedidoClienteBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          progressBarPedidoCliente, rv, tvNoPedidos, tvSubtitulo, tvTitulo);
    }
    // For example, if appBarLayout is found but progressBarPedidoCliente is not, id still holds
    // R.id.progressBarPedidoCliente. getResourceName turns it into its
    // package:id/progressBarPedidoCliente form, and the exception message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
