/*
 * Wraps one elemento_pedido view tree, whose root must be a RelativeLayout, and exposes 22
 * descendant views as final fields so callers reach them without repeated findViewById calls.
 * Either inflate overload builds the tree and hands it to bind, or a caller passes an existing
 * tree to bind directly. bind resolves every field before the private constructor runs, so a
 * returned instance never has a null field. Apart from these references the object holds no state,
 * and getRoot returns the same view that was bound.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ElementoPedidoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAgregarProducto;

  @NonNull
  public final CardView btnCancelar;

  @NonNull
  public final CardView btnEnvios;

  @NonNull
  public final CardView btnProrroga;

  /**
   * Typed ImageView, not ImageButton, so only ImageView members are available on it without a
   * cast.
   */
  @NonNull
  public final ImageView btnSucursal;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final RelativeLayout cabecera;

  @NonNull
  public final CardView cv;

  @NonNull
  public final LinearLayout datos;

  @NonNull
  public final RelativeLayout destino;

  @NonNull
  public final ImageView ivProducto;

  @NonNull
  public final ImageView ivSucursal;

  @NonNull
  public final RelativeLayout pedido;

  @NonNull
  public final TextView tvCanal;

  @NonNull
  public final TextView tvClienteDetalle;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvDestino;

  @NonNull
  public final TextView tvEstatus;

  @NonNull
  public final TextView tvFechaPrometida;

  @NonNull
  public final TextView tvGanancia;

  @NonNull
  public final TextView tvMarca;

  @NonNull
  public final TextView tvProductoPrecioSocio;

  /**
   * Private so bind is the only way to create an instance; it stores references without checking
   * them, relying on bind having rejected nulls.
   */
  private ElementoPedidoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAgregarProducto, @NonNull CardView btnCancelar,
      @NonNull CardView btnEnvios, @NonNull CardView btnProrroga, @NonNull ImageView btnSucursal,
      @NonNull LinearLayout btns, @NonNull RelativeLayout cabecera, @NonNull CardView cv,
      @NonNull LinearLayout datos, @NonNull RelativeLayout destino, @NonNull ImageView ivProducto,
      @NonNull ImageView ivSucursal, @NonNull RelativeLayout pedido, @NonNull TextView tvCanal,
      @NonNull TextView tvClienteDetalle, @NonNull TextView tvCodigo, @NonNull TextView tvDestino,
      @NonNull TextView tvEstatus, @NonNull TextView tvFechaPrometida, @NonNull TextView tvGanancia,
      @NonNull TextView tvMarca, @NonNull TextView tvProductoPrecioSocio) {
    this.rootView = rootView;
    this.btnAgregarProducto = btnAgregarProducto;
    this.btnCancelar = btnCancelar;
    this.btnEnvios = btnEnvios;
    this.btnProrroga = btnProrroga;
    this.btnSucursal = btnSucursal;
    this.btns = btns;
    this.cabecera = cabecera;
    this.cv = cv;
    this.datos = datos;
    this.destino = destino;
    this.ivProducto = ivProducto;
    this.ivSucursal = ivSucursal;
    this.pedido = pedido;
    this.tvCanal = tvCanal;
    this.tvClienteDetalle = tvClienteDetalle;
    this.tvCodigo = tvCodigo;
    this.tvDestino = tvDestino;
    this.tvEstatus = tvEstatus;
    this.tvFechaPrometida = tvFechaPrometida;
    this.tvGanancia = tvGanancia;
    this.tvMarca = tvMarca;
    this.tvProductoPrecioSocio = tvProductoPrecioSocio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no LayoutParams to build from the root's layout attributes,
    // and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, not parent; a non-null
    // parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.elemento_pedido, parent, false);
    // Attachment is done here by hand instead, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoPedidoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the labeled block is left by break, it holds the id of
    // the first view not found.
    int id;
    // Any failed lookup breaks out of this block to the error path after it; the block's only
    // normal exit is the return, so the code below runs only after a break.
    missingId: {
      id = R.id.btnAgregarProducto;
      // findChildViewById searches rootView's descendants for this id; the generic result is cast
      // to the declared type on assignment, so a view with this id but an incompatible class
      // throws ClassCastException instead of yielding null.
      ImageButton btnAgregarProducto = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregarProducto == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      CardView btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnEnvios;
      CardView btnEnvios = ViewBindings.findChildViewById(rootView, id);
      if (btnEnvios == null) {
        break missingId;
      }

      id = R.id.btnProrroga;
      CardView btnProrroga = ViewBindings.findChildViewById(rootView, id);
      if (btnProrroga == null) {
        break missingId;
      }

      id = R.id.btnSucursal;
      ImageView btnSucursal = ViewBindings.findChildViewById(rootView, id);
      if (btnSucursal == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.cabecera;
      RelativeLayout cabecera = ViewBindings.findChildViewById(rootView, id);
      if (cabecera == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.datos;
      LinearLayout datos = ViewBindings.findChildViewById(rootView, id);
      if (datos == null) {
        break missingId;
      }

      id = R.id.destino;
      RelativeLayout destino = ViewBindings.findChildViewById(rootView, id);
      if (destino == null) {
        break missingId;
      }

      id = R.id.ivProducto;
      ImageView ivProducto = ViewBindings.findChildViewById(rootView, id);
      if (ivProducto == null) {
        break missingId;
      }

      id = R.id.ivSucursal;
      ImageView ivSucursal = ViewBindings.findChildViewById(rootView, id);
      if (ivSucursal == null) {
        break missingId;
      }

      id = R.id.pedido;
      RelativeLayout pedido = ViewBindings.findChildViewById(rootView, id);
      if (pedido == null) {
        break missingId;
      }

      // Lookups run in a fixed order: if tvCanal and tvMarca were both absent, the break happens
      // here with id set to R.id.tvCanal, tvMarca is never checked, and only tvCanal is reported.
      id = R.id.tvCanal;
      TextView tvCanal = ViewBindings.findChildViewById(rootView, id);
      if (tvCanal == null) {
        break missingId;
      }

      id = R.id.tvClienteDetalle;
      TextView tvClienteDetalle = ViewBindings.findChildViewById(rootView, id);
      if (tvClienteDetalle == null) {
        break missingId;
      }

      id = R.id.tvCodigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      id = R.id.tvDestino;
      TextView tvDestino = ViewBindings.findChildViewById(rootView, id);
      if (tvDestino == null) {
        break missingId;
      }

      id = R.id.tvEstatus;
      TextView tvEstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEstatus == null) {
        break missingId;
      }

      id = R.id.tvFechaPrometida;
      TextView tvFechaPrometida = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaPrometida == null) {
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

      id = R.id.tvProductoPrecioSocio;
      TextView tvProductoPrecioSocio = ViewBindings.findChildViewById(rootView, id);
      if (tvProductoPrecioSocio == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ElementoPedidoBinding((RelativeLayout) rootView, btnAgregarProducto, btnCancelar,
          btnEnvios, btnProrroga, btnSucursal, btns, cabecera, cv, datos, destino, ivProducto,
          ivSucursal, pedido, tvCanal, tvClienteDetalle, tvCodigo, tvDestino, tvEstatus,
          tvFechaPrometida, tvGanancia, tvMarca, tvProductoPrecioSocio);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and
    // itself throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what lets every field be @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
