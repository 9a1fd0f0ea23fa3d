/*
 * Binds the dialog_recupera_password layout, giving typed access to its title, button row, two
 * buttons and two Material text fields along with two TextInputLayout views. inflate builds the
 * tree, and bind resolves all eight children by ID or throws on the first one missing, before
 * calling the private constructor. Both the TextInputEditText and TextInputLayout views are bound.
 * The entered text is read from the former, while the Material error and hint calls belong to the
 * latter.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;

public final class DialogRecuperaPasswordBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it must be a LinearLayout, since bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnContinuar;

  /**
   * Typed text is read from etCorreo and etSocio; inputCorreo and inputSocio are separate views
   * with their own IDs.
   */
  @NonNull
  public final TextInputEditText etCorreo;

  @NonNull
  public final TextInputEditText etSocio;

  @NonNull
  public final TextInputLayout inputCorreo;

  @NonNull
  public final TextInputLayout inputSocio;

  @NonNull
  public final TextView titulo;

  /**
   * Called only from bind once all eight lookups succeeded, so no field is ever null.
   */
  private DialogRecuperaPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout botones, @NonNull Button btnCancelar, @NonNull Button btnContinuar,
      @NonNull TextInputEditText etCorreo, @NonNull TextInputEditText etSocio,
      @NonNull TextInputLayout inputCorreo, @NonNull TextInputLayout inputSocio,
      @NonNull TextView titulo) {
    this.rootView = rootView;
    this.botones = botones;
    this.btnCancelar = btnCancelar;
    this.btnContinuar = btnContinuar;
    this.etCorreo = etCorreo;
    this.etSocio = etSocio;
    this.inputCorreo = inputCorreo;
    this.inputSocio = inputSocio;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to resolve the root's layout attributes.
   */
  @NonNull
  public static DialogRecuperaPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false so it returns the layout root rather than parent. attachToParent true
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogRecuperaPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recupera_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run from botones to titulo, and the first miss ends the search. The IDs botones
   * and titulo are also looked up by the order summary dialog's binding. findChildViewById
   * searches only within the given rootView, so each dialog finds its own views.
   */
  @NonNull
  public static DialogRecuperaPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error below.
    int id;
    missingId: {
      id = R.id.botones;
      LinearLayout botones = ViewBindings.findChildViewById(rootView, id);
      if (botones == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnContinuar;
      Button btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.etCorreo;
      TextInputEditText etCorreo = ViewBindings.findChildViewById(rootView, id);
      if (etCorreo == null) {
        break missingId;
      }

      id = R.id.etSocio;
      TextInputEditText etSocio = ViewBindings.findChildViewById(rootView, id);
      if (etSocio == null) {
        break missingId;
      }

      id = R.id.inputCorreo;
      TextInputLayout inputCorreo = ViewBindings.findChildViewById(rootView, id);
      if (inputCorreo == null) {
        break missingId;
      }

      id = R.id.inputSocio;
      TextInputLayout inputSocio = ViewBindings.findChildViewById(rootView, id);
      if (inputSocio == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      // Reached only after all eight children were found; a non-LinearLayout root raises
      // ClassCastException here.
      return new DialogRecuperaPasswordBinding((LinearLayout) rootView, botones, btnCancelar,
          btnContinuar, etCorreo, etSocio, inputCorreo, inputSocio, titulo);
    }
    // Looks up the resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
