/*
 * Wraps the views of the elemento_opcion_envio layout so callers get typed references to its radio
 * button, container and two text views without repeated lookups. Both inflate overloads end in
 * bind, which resolves each child id in turn and builds the instance, or throws a
 * NullPointerException naming the first id it could not find. The RelativeLayout root is exposed
 * twice, through getRoot and as llElemento.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ElementoOpcionEnvioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContenedor;

  /**
   * Same object as the root view; bind assigns it from a cast of rootView rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout llElemento;

  @NonNull
  public final RadioButton rb;

  @NonNull
  public final TextView tvCosto;

  @NonNull
  public final TextView tvNombre;

  private ElementoOpcionEnvioBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContenedor, @NonNull RelativeLayout llElemento,
      @NonNull RadioButton rb, @NonNull TextView tvCosto, @NonNull TextView tvNombre) {
    this.rootView = rootView;
    this.llContenedor = llContenedor;
    this.llElemento = llElemento;
    this.rb = rb;
    this.tvCosto = tvCosto;
    this.tvNombre = tvNombre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoOpcionEnvioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoOpcionEnvioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, because attaching here would
    // make inflate return parent instead of the layout root that bind expects; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.elemento_opcion_envio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoOpcionEnvioBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first missing view and the
    // code after the block reports that one.
    missingId: {
      id = R.id.llContenedor;
      LinearLayout llContenedor = ViewBindings.findChildViewById(rootView, id);
      if (llContenedor == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, but only after llContenedor
      // was found.
      RelativeLayout llElemento = (RelativeLayout) rootView;

      id = R.id.rb;
      RadioButton rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.tvCosto;
      TextView tvCosto = ViewBindings.findChildViewById(rootView, id);
      if (tvCosto == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      return new ElementoOpcionEnvioBinding((RelativeLayout) rootView, llContenedor, llElemento,
          rb, tvCosto, tvNombre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
