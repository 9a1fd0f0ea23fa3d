/*
 * Wraps the dialog_pedido_resumen layout so callers reach its eight child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind resolves every child by ID and throws on the first one that is
 * absent. Only when all are found does it run the private constructor, so any instance holds
 * non-null views throughout.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class DialogPedidoResumenBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind casts it to
   * LinearLayout, so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final Button btnCancelarPedido;

  @NonNull
  public final Button btnEnviarPedido;

  @NonNull
  public final TextView titulo;

  @NonNull
  public final TextView tvDestino;

  @NonNull
  public final TextView tvSubtotalImporte;

  @NonNull
  public final TextView tvTotalImporte;

  @NonNull
  public final TextView tvTotalPares;

  private DialogPedidoResumenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout botones,
      @NonNull Button btnCancelarPedido, @NonNull Button btnEnviarPedido, @NonNull TextView titulo,
      @NonNull TextView tvDestino, @NonNull TextView tvSubtotalImporte,
      @NonNull TextView tvTotalImporte, @NonNull TextView tvTotalPares) {
    this.rootView = rootView;
    this.botones = botones;
    this.btnCancelarPedido = btnCancelarPedido;
    this.btnEnviarPedido = btnEnviarPedido;
    this.titulo = titulo;
    this.tvDestino = tvDestino;
    this.tvSubtotalImporte = tvSubtotalImporte;
    this.tvTotalImporte = tvTotalImporte;
    this.tvTotalPares = tvTotalPares;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to resolve against
   * and the view is left detached for the caller to place.
   */
  @NonNull
  public static DialogPedidoResumenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false so that it returns the layout's own root rather than the
   * parent, which is the view bind must cast. parent still supplies layout params during
   * inflation. If attachToParent is true, parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static DialogPedidoResumenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pedido_resumen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and stops at the first miss. For
   * example, if both titulo and tvDestino are absent, titulo is checked first, so only its name
   * appears in the message.
   */
  @NonNull
  public static DialogPedidoResumenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error below.
    int id;
    missingId: {
      id = R.id.botones;
      LinearLayout botones = ViewBindings.findChildViewById(rootView, id);
      if (botones == null) {
        break missingId;
      }

      id = R.id.btnCancelarPedido;
      Button btnCancelarPedido = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarPedido == null) {
        break missingId;
      }

      id = R.id.btnEnviarPedido;
      Button btnEnviarPedido = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarPedido == null) {
        break missingId;
      }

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

      id = R.id.tvSubtotalImporte;
      TextView tvSubtotalImporte = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalImporte == null) {
        break missingId;
      }

      id = R.id.tvTotalImporte;
      TextView tvTotalImporte = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalImporte == null) {
        break missingId;
      }

      id = R.id.tvTotalPares;
      TextView tvTotalPares = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPares == null) {
        break missingId;
      }

      return new DialogPedidoResumenBinding((LinearLayout) rootView, botones, btnCancelarPedido,
          btnEnviarPedido, titulo, tvDestino, tvSubtotalImporte, tvTotalImporte, tvTotalPares);
    }
    // Resolves the numeric ID to its resource name so the exception names the missing view instead
    // of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
