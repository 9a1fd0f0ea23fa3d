/*
 * Exposes the dialog_pregunta_pdf layout's two buttons, two check boxes and options container as
 * typed final fields. inflate produces the view tree, and bind looks up each child by ID. bind
 * either builds the binding or throws on the first missing view, so an instance always holds all
 * five. The check boxes are bound as independent CheckBox fields, and nothing here ties their
 * checked states together.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class DialogPreguntaPdfBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It must be a LinearLayout because bind casts it to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final CheckBox checkboxConPrecio;

  @NonNull
  public final CheckBox checkboxSinPrecio;

  @NonNull
  public final LinearLayout options;

  private DialogPreguntaPdfBinding(@NonNull LinearLayout rootView, @NonNull Button btnAceptar,
      @NonNull Button btnCancelar, @NonNull CheckBox checkboxConPrecio,
      @NonNull CheckBox checkboxSinPrecio, @NonNull LinearLayout options) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.checkboxConPrecio = checkboxConPrecio;
    this.checkboxSinPrecio = checkboxSinPrecio;
    this.options = options;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static DialogPreguntaPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the returned view the layout root; attaching is then done
   * by hand if asked. A true attachToParent with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static DialogPreguntaPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pregunta_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides which ID the error names. btnAceptar is checked first and options
   * last, so a layout lacking both buttons reports only btnAceptar.
   */
  @NonNull
  public static DialogPreguntaPdfBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error below.
    int id;
    missingId: {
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

      id = R.id.checkboxConPrecio;
      CheckBox checkboxConPrecio = ViewBindings.findChildViewById(rootView, id);
      if (checkboxConPrecio == null) {
        break missingId;
      }

      id = R.id.checkboxSinPrecio;
      CheckBox checkboxSinPrecio = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSinPrecio == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // The cast is reached only after all five children were found; a root that is not a
      // LinearLayout raises ClassCastException here.
      return new DialogPreguntaPdfBinding((LinearLayout) rootView, btnAceptar, btnCancelar,
          checkboxConPrecio, checkboxSinPrecio, options);
    }
    // Turns the ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
