/*
 * Gives typed access to a card row with a category image and a name. inflate builds the tree from
 * the layout, and bind looks up the card, the image and the text by id. bind fails with a
 * NullPointerException naming the first one absent. The resulting binding keeps final references
 * and exposes the root through getRoot.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

/**
 * Holds the views of R.layout.elemento_oferta_linea: a clickable card with an image and a name.
 */
public final class ElementoOfertaLineaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Card container of the row; it is found by id under the root, so it is a descendant and not the
   * root itself.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivCategoria;

  @NonNull
  public final TextView tvNombre;

  private ElementoOfertaLineaBinding(@NonNull LinearLayout rootView, @NonNull CardView cv,
      @NonNull ImageView ivCategoria, @NonNull TextView tvNombre) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivCategoria = ivCategoria;
    this.tvNombre = tvNombre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoOfertaLineaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoOfertaLineaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.elemento_oferta_linea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoOfertaLineaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    // cv is checked first, then ivCategoria, then tvNombre; the first miss ends the block with id
    // set to that view's id.
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.ivCategoria;
      ImageView ivCategoria = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoria == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      // Because the cast happens here, a root that is not a LinearLayout fails with
      // ClassCastException only after all three children were found.
      return new ElementoOfertaLineaBinding((LinearLayout) rootView, cv, ivCategoria, tvNombre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
