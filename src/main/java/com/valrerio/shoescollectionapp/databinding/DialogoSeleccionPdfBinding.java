/*
 * Binds the dialogo_seleccion_pdf layout: a LinearLayout root holding a nested LinearLayout, two
 * buttons and a radio group. The inflate overloads build the tree from the layout and pass its
 * root to bind. bind looks up the four children by id in a fixed order and builds the binding only
 * when all are present. Every field is final and set once, so an instance stays tied to the one
 * view tree it was built from.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class DialogoSeleccionPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final RadioGroup rgSecciones;

  private DialogoSeleccionPdfBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout botones,
      @NonNull Button btnAceptar, @NonNull Button btnCancelar, @NonNull RadioGroup rgSecciones) {
    this.rootView = rootView;
    this.botones = botones;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.rgSecciones = rgSecciones;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoSeleccionPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoSeleccionPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogo_seleccion_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoSeleccionPdfBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    // The lookup order decides which id is reported when several children are absent. For example,
    // if both btnAceptar and rgSecciones are missing, the break happens at btnAceptar, and
    // rgSecciones is never searched.
    missingId: {
      id = R.id.botones;
      LinearLayout botones = ViewBindings.findChildViewById(rootView, id);
      if (botones == null) {
        break missingId;
      }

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

      id = R.id.rgSecciones;
      RadioGroup rgSecciones = ViewBindings.findChildViewById(rootView, id);
      if (rgSecciones == null) {
        break missingId;
      }

      // Both the root and botones are LinearLayouts, but only the root is cast here; botones comes
      // typed from its own lookup.
      return new DialogoSeleccionPdfBinding((LinearLayout) rootView, botones, btnAceptar,
          btnCancelar, rgSecciones);
    }
    // getResourceName turns the int id into a readable name of the form package:id/btnCancelar, so
    // the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
