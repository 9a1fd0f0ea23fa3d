/*
 * Binds the elemento_producto_ticket layout, rooted at a LinearLayout, to four TextView fields.
 * inflate builds the tree and delegates to bind, which finds each TextView among the root's
 * descendants in declaration order and throws naming the first one absent, so any instance it
 * returns has all four set.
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

public final class ElementoProductoTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCodBar;

  @NonNull
  public final TextView txtCodigo;

  @NonNull
  public final TextView txtDescripcion;

  @NonNull
  public final TextView txtPrecio;

  private ElementoProductoTicketBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCodBar,
      @NonNull TextView txtCodigo, @NonNull TextView txtDescripcion, @NonNull TextView txtPrecio) {
    this.rootView = rootView;
    this.txtCodBar = txtCodBar;
    this.txtCodigo = txtCodigo;
    this.txtDescripcion = txtDescripcion;
    this.txtPrecio = txtPrecio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoProductoTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoProductoTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachment, when asked for, is the addView below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.elemento_producto_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoProductoTicketBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that after a break it names the missing view; with all four
    // present the block returns and this value is unused.
    int id;
    missingId: {
      id = R.id.txtCodBar;
      TextView txtCodBar = ViewBindings.findChildViewById(rootView, id);
      if (txtCodBar == null) {
        break missingId;
      }

      id = R.id.txtCodigo;
      TextView txtCodigo = ViewBindings.findChildViewById(rootView, id);
      if (txtCodigo == null) {
        break missingId;
      }

      id = R.id.txtDescripcion;
      TextView txtDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (txtDescripcion == null) {
        break missingId;
      }

      id = R.id.txtPrecio;
      TextView txtPrecio = ViewBindings.findChildViewById(rootView, id);
      if (txtPrecio == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is of
      // another class.
      return new ElementoProductoTicketBinding((LinearLayout) rootView, txtCodBar, txtCodigo,
          txtDescripcion, txtPrecio);
    }
    // Resolves the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
