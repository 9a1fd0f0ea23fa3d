/*
 * View binding for a chat row. It inflates R.layout.elemento_chat or wraps an already inflated
 * row, finds five required TextViews by id, and keeps them in final fields. Both inflate overloads
 * end in bind, which either returns a complete binding or throws, so a binding never holds a
 * missing view.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

/**
 * Holds the views of R.layout.elemento_chat: one row carries both the sent and the received
 * bubble, and ChatAdapter hides the pair that does not apply.
 */
public final class ElementoChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvHoraEnviado;

  @NonNull
  public final TextView tvHoraRecibido;

  @NonNull
  public final TextView tvMensajeEnviado;

  @NonNull
  public final TextView tvMensajeRecibido;

  private ElementoChatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFecha,
      @NonNull TextView tvHoraEnviado, @NonNull TextView tvHoraRecibido,
      @NonNull TextView tvMensajeEnviado, @NonNull TextView tvMensajeRecibido) {
    this.rootView = rootView;
    this.tvFecha = tvFecha;
    this.tvHoraEnviado = tvHoraEnviado;
    this.tvHoraRecibido = tvHoraRecibido;
    this.tvMensajeEnviado = tvMensajeEnviado;
    this.tvMensajeRecibido = tvMensajeRecibido;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.elemento_chat, parent, false);
    // With attachToParent false, the row is returned unattached, as list adapters need. A non-null
    // parent still supplies the layout params during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error below,
    // without nested ifs.
    missingId: {
      // Lookups run in field order, so only the first missing view is reported. For example, if
      // tvHoraRecibido is absent, id still holds R.id.tvHoraRecibido when the block is left.
      id = R.id.tvFecha;
      TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      id = R.id.tvHoraEnviado;
      TextView tvHoraEnviado = ViewBindings.findChildViewById(rootView, id);
      if (tvHoraEnviado == null) {
        break missingId;
      }

      id = R.id.tvHoraRecibido;
      TextView tvHoraRecibido = ViewBindings.findChildViewById(rootView, id);
      if (tvHoraRecibido == null) {
        break missingId;
      }

      id = R.id.tvMensajeEnviado;
      TextView tvMensajeEnviado = ViewBindings.findChildViewById(rootView, id);
      if (tvMensajeEnviado == null) {
        break missingId;
      }

      id = R.id.tvMensajeRecibido;
      TextView tvMensajeRecibido = ViewBindings.findChildViewById(rootView, id);
      if (tvMensajeRecibido == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ElementoChatBinding((LinearLayout) rootView, tvFecha, tvHoraEnviado,
          tvHoraRecibido, tvMensajeEnviado, tvMensajeRecibido);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
