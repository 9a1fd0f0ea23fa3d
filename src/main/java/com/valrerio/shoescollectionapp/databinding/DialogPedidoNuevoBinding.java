/*
 * Binds the ten child views of the dialog_pedido_nuevo layout to typed final fields under a
 * LinearLayout root: two buttons and their container, a checkbox, two spinners and four text
 * views. inflate builds the view tree and passes it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind checks each id in field order and builds the binding only when all are
 * present, otherwise throwing with the first missing id's name. The instance keeps nothing but
 * these references, set once in the private constructor.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class DialogPedidoNuevoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Spinner spinnerEstados;

  @NonNull
  public final Spinner spinnerSucursales;

  @NonNull
  public final TextView titulo;

  @NonNull
  public final TextView tvDestino;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvSucursal;

  /**
   * Private, so instances come only from bind, which passes its lookups in this same parameter
   * order.
   */
  private DialogPedidoNuevoBinding(@NonNull LinearLayout rootView, @NonNull Button btnAceptar,
      @NonNull Button btnCancelar, @NonNull LinearLayout btns, @NonNull CheckBox checkbox,
      @NonNull Spinner spinnerEstados, @NonNull Spinner spinnerSucursales, @NonNull TextView titulo,
      @NonNull TextView tvDestino, @NonNull TextView tvEstado, @NonNull TextView tvSucursal) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.btns = btns;
    this.checkbox = checkbox;
    this.spinnerEstados = spinnerEstados;
    this.spinnerSucursales = spinnerSucursales;
    this.titulo = titulo;
    this.tvDestino = tvDestino;
    this.tvEstado = tvEstado;
    this.tvSucursal = tvSucursal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPedidoNuevoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root stays detached and its layout_
    // attributes give no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPedidoNuevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, which makes addView the only attach step; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pedido_nuevo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView. Each found view is typed by its assignment, so a
   * view of a different class under one of these ids throws ClassCastException rather than
   * breaking out.
   */
  @NonNull
  public static DialogPedidoNuevoBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAceptar;
      Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.spinnerEstados;
      Spinner spinnerEstados = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEstados == null) {
        break missingId;
      }

      id = R.id.spinnerSucursales;
      Spinner spinnerSucursales = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSucursales == null) {
        break missingId;
      }

      // Checked after both spinners, so if spinnerSucursales and titulo are both absent, the
      // message names spinnerSucursales.
      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      id = R.id.tvDestino;
      TextView tvDestino = ViewBindings.findChildViewById(rootView, id);
      if (tvDestino == null) {
        break missingId;
      }

      id = R.id.tvEstado;
      TextView tvEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvSucursal;
      TextView tvSucursal = ViewBindings.findChildViewById(rootView, id);
      if (tvSucursal == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed and throws ClassCastException when the
      // root is not a LinearLayout.
      return new DialogPedidoNuevoBinding((LinearLayout) rootView, btnAceptar, btnCancelar, btns,
          checkbox, spinnerEstados, spinnerSucursales, titulo, tvDestino, tvEstado, tvSucursal);
    }
    // Reached only through a break, so id holds the first absent id, and getResourceName expands
    // it to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
