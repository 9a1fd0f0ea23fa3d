/*
 * Binds the elemento_catalogo layout: a RelativeLayout root with a CardView, an image view and a
 * text view. Either inflate overload builds the tree and hands the root to bind. bind finds the
 * three children by id in order and returns a binding whose final fields keep them. The first
 * child not found ends binding with a NullPointerException that carries its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ElementoCatalogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivPreventa;

  @NonNull
  public final TextView tvNombre;

  private ElementoCatalogoBinding(@NonNull RelativeLayout rootView, @NonNull CardView cv,
      @NonNull ImageView ivPreventa, @NonNull TextView tvNombre) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivPreventa = ivPreventa;
    this.tvNombre = tvNombre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoCatalogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoCatalogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.elemento_catalogo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoCatalogoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    // cv is checked first, then ivPreventa, then tvNombre. When several are absent, only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.ivPreventa;
      ImageView ivPreventa = ViewBindings.findChildViewById(rootView, id);
      if (ivPreventa == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ElementoCatalogoBinding((RelativeLayout) rootView, cv, ivPreventa, tvNombre);
    }
    // For example, a missing tvNombre leaves id at R.id.tvNombre, and the message reads "Missing
    // required view with ID: " followed by a name of the form package:id/tvNombre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
