/*
 * Binds the dialog_compartir_descargar layout to typed fields: a LinearLayout root holding three
 * LinearLayouts, a Button and three TextViews. inflate builds the tree from the layout resource
 * and hands it to bind, and bind also works on a tree built elsewhere. bind looks up all seven IDs
 * before the private constructor runs, so an instance never carries a null field.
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

public final class DialogCompartirDescargarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout botonesCD;

  @NonNull
  public final LinearLayout btnAceptarC;

  /**
   * Though named like buttons, btnAceptarC and btnAceptarD are bound as LinearLayout, so any click
   * listener goes on the container, and a cast to Button would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout btnAceptarD;

  @NonNull
  public final Button btnCancelarCD;

  @NonNull
  public final TextView tvPreguntaCD;

  @NonNull
  public final TextView tvSubtituloCD;

  @NonNull
  public final TextView tvTituloCD;

  private DialogCompartirDescargarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout botonesCD, @NonNull LinearLayout btnAceptarC,
      @NonNull LinearLayout btnAceptarD, @NonNull Button btnCancelarCD,
      @NonNull TextView tvPreguntaCD, @NonNull TextView tvSubtituloCD,
      @NonNull TextView tvTituloCD) {
    this.rootView = rootView;
    this.botonesCD = botonesCD;
    this.btnAceptarC = btnAceptarC;
    this.btnAceptarD = btnAceptarD;
    this.btnCancelarCD = btnCancelarCD;
    this.tvPreguntaCD = tvPreguntaCD;
    this.tvSubtituloCD = tvSubtituloCD;
    this.tvTituloCD = tvTituloCD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompartirDescargarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompartirDescargarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. parent only lends its
    // layout params; if it were attached, LayoutInflater would return the parent instead of the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_compartir_descargar, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompartirDescargarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so a break out of this labeled block leaves
    // id naming the first view not found. For example, if btnAceptarC is absent, the lookups stop
    // there and the remaining four are never tried.
    missingId: {
      id = R.id.botonesCD;
      LinearLayout botonesCD = ViewBindings.findChildViewById(rootView, id);
      if (botonesCD == null) {
        break missingId;
      }

      id = R.id.btnAceptarC;
      LinearLayout btnAceptarC = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptarC == null) {
        break missingId;
      }

      id = R.id.btnAceptarD;
      LinearLayout btnAceptarD = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptarD == null) {
        break missingId;
      }

      id = R.id.btnCancelarCD;
      Button btnCancelarCD = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarCD == null) {
        break missingId;
      }

      id = R.id.tvPreguntaCD;
      TextView tvPreguntaCD = ViewBindings.findChildViewById(rootView, id);
      if (tvPreguntaCD == null) {
        break missingId;
      }

      id = R.id.tvSubtituloCD;
      TextView tvSubtituloCD = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtituloCD == null) {
        break missingId;
      }

      id = R.id.tvTituloCD;
      TextView tvTituloCD = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloCD == null) {
        break missingId;
      }

      return new DialogCompartirDescargarBinding((LinearLayout) rootView, botonesCD, btnAceptarC,
          btnAceptarD, btnCancelarCD, tvPreguntaCD, tvSubtituloCD, tvTituloCD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
