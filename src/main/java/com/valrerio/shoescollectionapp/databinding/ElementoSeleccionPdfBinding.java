/*
 * Binds the elemento_seleccion_pdf layout, rooted at a LinearLayout, to a RadioButton and a
 * TextView. inflate builds the tree and hands it to bind, which finds rbSeccion then tvSeccion
 * among the root's descendants and throws naming the first absent one, so any returned instance
 * has both fields set.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ElementoSeleccionPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbSeccion;

  @NonNull
  public final TextView tvSeccion;

  private ElementoSeleccionPdfBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbSeccion, @NonNull TextView tvSeccion) {
    this.rootView = rootView;
    this.rbSeccion = rbSeccion;
    this.tvSeccion = tvSeccion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoSeleccionPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoSeleccionPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching so the layout root comes back; the manual addView below
    // requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.elemento_seleccion_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoSeleccionPdfBinding bind(@NonNull View rootView) {
    // Example: if rbSeccion is absent the break occurs with id equal to R.id.rbSeccion, and
    // tvSeccion is never looked up.
    int id;
    missingId: {
      id = R.id.rbSeccion;
      RadioButton rbSeccion = ViewBindings.findChildViewById(rootView, id);
      if (rbSeccion == null) {
        break missingId;
      }

      id = R.id.tvSeccion;
      TextView tvSeccion = ViewBindings.findChildViewById(rootView, id);
      if (tvSeccion == null) {
        break missingId;
      }

      return new ElementoSeleccionPdfBinding((LinearLayout) rootView, rbSeccion, tvSeccion);
    }
    // Converts the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
