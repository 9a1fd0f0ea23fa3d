/*
 * Binds the elemento_seccion_hijo layout, rooted at a RelativeLayout, to its single TextView
 * tvSeccion. inflate creates the tree and passes it to bind, which throws if tvSeccion is absent,
 * so a returned instance always holds both references.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ElementoSeccionHijoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSeccion;

  private ElementoSeccionHijoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSeccion) {
    this.rootView = rootView;
    this.tvSeccion = tvSeccion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoSeccionHijoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoSeccionHijoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams; attaching happens through addView and needs
    // parent non-null.
    View root = inflater.inflate(R.layout.elemento_seccion_hijo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoSeccionHijoBinding bind(@NonNull View rootView) {
    // With one required view, a plain if replaces the labeled block the other bindings use to
    // report the first missing id.
    int id = R.id.tvSeccion;
    TextView tvSeccion = ViewBindings.findChildViewById(rootView, id);
    if (tvSeccion == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new ElementoSeccionHijoBinding((RelativeLayout) rootView, tvSeccion);
  }
}
