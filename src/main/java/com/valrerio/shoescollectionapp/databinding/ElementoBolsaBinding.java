/*
 * Binds the elemento_bolsa layout: a RelativeLayout root holding an image button, an image view
 * and eight text views. Either inflate overload builds the tree and passes its root to bind. bind
 * resolves all ten children by id, in the order the fields are declared, before it constructs
 * anything. One absent child aborts the whole bind with a NullPointerException, so a partly filled
 * binding is never returned. The fields are public and final, which lets callers reach each view
 * directly for the life of the binding.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ElementoBolsaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnEliminar;

  @NonNull
  public final ImageView ivProducto;

  @NonNull
  public final TextView tvCliente;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvGanancia;

  @NonNull
  public final TextView tvMarca;

  @NonNull
  public final TextView tvPrecioCliente;

  @NonNull
  public final TextView tvPrecioSocio;

  @NonNull
  public final TextView tvProducto;

  @NonNull
  public final TextView tvTiempo;

  /**
   * Private and called only from bind. It takes every view already resolved and non-null, and
   * stores each one in its field unchanged.
   */
  private ElementoBolsaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnEliminar, @NonNull ImageView ivProducto,
      @NonNull TextView tvCliente, @NonNull TextView tvCodigo, @NonNull TextView tvGanancia,
      @NonNull TextView tvMarca, @NonNull TextView tvPrecioCliente,
      @NonNull TextView tvPrecioSocio, @NonNull TextView tvProducto, @NonNull TextView tvTiempo) {
    this.rootView = rootView;
    this.btnEliminar = btnEliminar;
    this.ivProducto = ivProducto;
    this.tvCliente = tvCliente;
    this.tvCodigo = tvCodigo;
    this.tvGanancia = tvGanancia;
    this.tvMarca = tvMarca;
    this.tvPrecioCliente = tvPrecioCliente;
    this.tvPrecioSocio = tvPrecioSocio;
    this.tvProducto = tvProducto;
    this.tvTiempo = tvTiempo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoBolsaBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflate with a null parent and no attaching. The root comes back detached and
    // without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoBolsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller gets a root that has layout parameters from parent but
    // is not yet inside it, so the caller decides when to add it.
    View root = inflater.inflate(R.layout.elemento_bolsa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoBolsaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    // Ten lookups run in sequence, and each sets id before searching. For example, if tvMarca is
    // missing, id stays at R.id.tvMarca even though btnEliminar through tvGanancia were found, and
    // the four lookups after it never run.
    missingId: {
      id = R.id.btnEliminar;
      ImageButton btnEliminar = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminar == null) {
        break missingId;
      }

      id = R.id.ivProducto;
      ImageView ivProducto = ViewBindings.findChildViewById(rootView, id);
      if (ivProducto == null) {
        break missingId;
      }

      id = R.id.tvCliente;
      TextView tvCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvCliente == null) {
        break missingId;
      }

      id = R.id.tvCodigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      id = R.id.tvGanancia;
      TextView tvGanancia = ViewBindings.findChildViewById(rootView, id);
      if (tvGanancia == null) {
        break missingId;
      }

      id = R.id.tvMarca;
      TextView tvMarca = ViewBindings.findChildViewById(rootView, id);
      if (tvMarca == null) {
        break missingId;
      }

      id = R.id.tvPrecioCliente;
      TextView tvPrecioCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioCliente == null) {
        break missingId;
      }

      id = R.id.tvPrecioSocio;
      TextView tvPrecioSocio = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioSocio == null) {
        break missingId;
      }

      id = R.id.tvProducto;
      TextView tvProducto = ViewBindings.findChildViewById(rootView, id);
      if (tvProducto == null) {
        break missingId;
      }

      id = R.id.tvTiempo;
      TextView tvTiempo = ViewBindings.findChildViewById(rootView, id);
      if (tvTiempo == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ElementoBolsaBinding((RelativeLayout) rootView, btnEliminar, ivProducto,
          tvCliente, tvCodigo, tvGanancia, tvMarca, tvPrecioCliente, tvPrecioSocio, tvProducto,
          tvTiempo);
    }
    // Reached only through a break. getResourceName needs id to exist in the resources, which
    // holds because id always comes from an R.id constant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
