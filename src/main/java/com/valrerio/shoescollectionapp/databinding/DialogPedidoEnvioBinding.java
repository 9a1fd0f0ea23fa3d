/*
 * Binds the five child views of the dialog_pedido_envio layout, two buttons, their container and
 * two checkboxes, to typed fields under a CoordinatorLayout root. inflate creates the tree and
 * calls bind, which checks each id in field order and either builds the binding or throws, naming
 * the first missing id. The references are fixed at construction.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class DialogPedidoEnvioBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final CheckBox cbDomicilio;

  @NonNull
  public final CheckBox cbTienda;

  private DialogPedidoEnvioBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnAceptar,
      @NonNull Button btnCancelar, @NonNull LinearLayout btns, @NonNull CheckBox cbDomicilio,
      @NonNull CheckBox cbTienda) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.btns = btns;
    this.cbDomicilio = cbDomicilio;
    this.cbTienda = cbTienda;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPedidoEnvioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPedidoEnvioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, leaving addView as the only attach step; parent
    // still supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pedido_envio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, not rootView itself; checking order decides the error, so with
   * cbDomicilio and cbTienda both missing, cbDomicilio is named.
   */
  @NonNull
  public static DialogPedidoEnvioBinding bind(@NonNull View rootView) {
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

      id = R.id.cbDomicilio;
      CheckBox cbDomicilio = ViewBindings.findChildViewById(rootView, id);
      if (cbDomicilio == null) {
        break missingId;
      }

      id = R.id.cbTienda;
      CheckBox cbTienda = ViewBindings.findChildViewById(rootView, id);
      if (cbTienda == null) {
        break missingId;
      }

      // The cast runs after all five lookups succeed and throws ClassCastException if the root is
      // not a CoordinatorLayout.
      return new DialogPedidoEnvioBinding((CoordinatorLayout) rootView, btnAceptar, btnCancelar,
          btns, cbDomicilio, cbTienda);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
