/*
 * Binds the activity_pedidos layout: a CoordinatorLayout root holding an included app bar, a
 * progress bar, a RecyclerView and three text views. It has the same views as the customer-order
 * binding, except that the progress bar id is progressBarPedidos. Both inflate overloads end in
 * bind, which finds every required view in a fixed order and only then constructs the instance.
 * After that the references never change, and getRoot always hands back the same root.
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

public final class ActivityPedidosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wraps the included app bar view in AppBarLayoutBinding instead of exposing the raw View.
   */
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final ProgressBar progressBarPedidos;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNoPedidos;

  @NonNull
  public final TextView tvSubtitulo;

  @NonNull
  public final TextView tvTitulo;

  private ActivityPedidosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appBarLayout, @NonNull ProgressBar progressBarPedidos,
      @NonNull RecyclerView rv, @NonNull TextView tvNoPedidos, @NonNull TextView tvSubtitulo,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.progressBarPedidos = progressBarPedidos;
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
  public static ActivityPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so no parent layout params are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root itself. Attaching happens only
    // through the explicit addView, which avoids adding the same root twice.
    View root = inflater.inflate(R.layout.activity_pedidos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a missing view is caught the same way whichever
    // overload the caller uses.
    return bind(root);
  }

  @NonNull
  public static ActivityPedidosBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // An included layout's id marks its root view, which is why it is bound as a whole instead
      // of through its own children.
      AppBarLayoutBinding binding_appBarLayout = AppBarLayoutBinding.bind(appBarLayout);

      id = R.id.progressBarPedidos;
      ProgressBar progressBarPedidos = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPedidos == null) {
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

      // The root is cast only after every lookup has passed. A layout whose root is not a
      // CoordinatorLayout fails with ClassCastException rather than with the missing-view message.
      return new ActivityPedidosBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          progressBarPedidos, rv, tvNoPedidos, tvSubtitulo, tvTitulo);
    }
    // getResourceName turns the numeric id into a readable package:id/name string. For example, a
    // layout without tvSubtitulo but with the three views checked before it yields a message
    // ending in id/tvSubtitulo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
