/*
 * Binds the fragment_membresia layout to final typed references: a CoordinatorLayout root and ten
 * required children, namely a CardView, three ImageViews, a RelativeLayout and five TextViews.
 * inflate creates the tree and passes the root to bind. bind finds each child by id and calls the
 * private constructor, or throws a NullPointerException naming the first id not found. The object
 * only holds references and sets no text or images itself.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class FragmentMembresiaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cv;

  /**
   * The three ImageView fields are bound by separate ids and checked one by one, so a layout
   * missing any one of them fails the whole bind.
   */
  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivInferior;

  @NonNull
  public final ImageView ivSuperior;

  @NonNull
  public final RelativeLayout rlTitulo;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final TextView tvNumero;

  @NonNull
  public final TextView tvSubtitulo;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Private; reached only from bind once all ten lookups are non-null.
   */
  private FragmentMembresiaBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cv,
      @NonNull ImageView ivBarcode, @NonNull ImageView ivInferior, @NonNull ImageView ivSuperior,
      @NonNull RelativeLayout rlTitulo, @NonNull TextView tvFecha, @NonNull TextView tvNombre,
      @NonNull TextView tvNumero, @NonNull TextView tvSubtitulo, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivBarcode = ivBarcode;
    this.ivInferior = ivInferior;
    this.ivSuperior = ivSuperior;
    this.rlTitulo = rlTitulo;
    this.tvFecha = tvFecha;
    this.tvNombre = tvNombre;
    this.tvNumero = tvNumero;
    this.tvSubtitulo = tvSubtitulo;
    this.tvTitulo = tvTitulo;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembresiaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembresiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of parent, so bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_membresia, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembresiaBinding bind(@NonNull View rootView) {
    // Any required child view that is missing breaks out with its id for the error below.
    int id;
    // For example, if ivBarcode exists but ivInferior does not, id is R.id.ivInferior at the
    // break, and ivSuperior through tvTitulo are never looked up.
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.ivBarcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.ivInferior;
      ImageView ivInferior = ViewBindings.findChildViewById(rootView, id);
      if (ivInferior == null) {
        break missingId;
      }

      id = R.id.ivSuperior;
      ImageView ivSuperior = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperior == null) {
        break missingId;
      }

      id = R.id.rlTitulo;
      RelativeLayout rlTitulo = ViewBindings.findChildViewById(rootView, id);
      if (rlTitulo == null) {
        break missingId;
      }

      id = R.id.tvFecha;
      TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      id = R.id.tvNumero;
      TextView tvNumero = ViewBindings.findChildViewById(rootView, id);
      if (tvNumero == null) {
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

      // The cast requires the root to be a CoordinatorLayout; otherwise ClassCastException is
      // thrown after all ten children were found.
      return new FragmentMembresiaBinding((CoordinatorLayout) rootView, cv, ivBarcode, ivInferior,
          ivSuperior, rlTitulo, tvFecha, tvNombre, tvNumero, tvSubtitulo, tvTitulo);
    }
    // getResourceName gives the id's package:id/entry name for the message, such as one ending in
    // id/tvNumero.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
