/*
 * Binds the dialog_modifica_password layout, a LinearLayout with a title, three password entries
 * and a row with cancel and modify buttons, to final fields. Each entry is bound twice: as its
 * TextInputLayout wrapper and as the TextInputEditText inside it, so a caller reads text from one
 * field and works with the wrapper through the other. inflate builds the view tree and hands its
 * root to bind; bind requires all ten children and constructs the object only when each one is
 * found. getRoot returns the bound root.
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

public final class DialogModificaPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnModificar;

  /**
   * Edit-text field of the confirmation entry; the matching wrapper is inputConfirmacionPassword,
   * a separate view with its own id.
   */
  @NonNull
  public final TextInputEditText etConfirmacionPassword;

  @NonNull
  public final TextInputEditText etNuevaPassword;

  @NonNull
  public final TextInputEditText etPasswordActual;

  /**
   * Wrapper layouts are required too, so a layout that keeps the edit texts but drops a wrapper id
   * still makes bind throw.
   */
  @NonNull
  public final TextInputLayout inputConfirmacionPassword;

  @NonNull
  public final TextInputLayout inputNuevaPassword;

  @NonNull
  public final TextInputLayout inputPasswordActual;

  @NonNull
  public final TextView titulo;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private DialogModificaPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout botones, @NonNull Button btnCancelar, @NonNull Button btnModificar,
      @NonNull TextInputEditText etConfirmacionPassword,
      @NonNull TextInputEditText etNuevaPassword, @NonNull TextInputEditText etPasswordActual,
      @NonNull TextInputLayout inputConfirmacionPassword,
      @NonNull TextInputLayout inputNuevaPassword, @NonNull TextInputLayout inputPasswordActual,
      @NonNull TextView titulo) {
    this.rootView = rootView;
    this.botones = botones;
    this.btnCancelar = btnCancelar;
    this.btnModificar = btnModificar;
    this.etConfirmacionPassword = etConfirmacionPassword;
    this.etNuevaPassword = etNuevaPassword;
    this.etPasswordActual = etPasswordActual;
    this.inputConfirmacionPassword = inputConfirmacionPassword;
    this.inputNuevaPassword = inputNuevaPassword;
    this.inputPasswordActual = inputPasswordActual;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModificaPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModificaPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; with attachToParent true it must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_modifica_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModificaPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the alphabetical order of their id names, botones through titulo, so when
    // several views are absent the one reported is the first in that order.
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

      id = R.id.btnModificar;
      Button btnModificar = ViewBindings.findChildViewById(rootView, id);
      if (btnModificar == null) {
        break missingId;
      }

      // All three edit texts are looked up before any of their wrappers, so a layout missing both
      // kinds of view reports an edit text first.
      id = R.id.etConfirmacionPassword;
      TextInputEditText etConfirmacionPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmacionPassword == null) {
        break missingId;
      }

      id = R.id.etNuevaPassword;
      TextInputEditText etNuevaPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNuevaPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordActual;
      TextInputEditText etPasswordActual = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordActual == null) {
        break missingId;
      }

      id = R.id.inputConfirmacionPassword;
      TextInputLayout inputConfirmacionPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmacionPassword == null) {
        break missingId;
      }

      id = R.id.inputNuevaPassword;
      TextInputLayout inputNuevaPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputNuevaPassword == null) {
        break missingId;
      }

      id = R.id.inputPasswordActual;
      TextInputLayout inputPasswordActual = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordActual == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; another root type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogModificaPasswordBinding((LinearLayout) rootView, botones, btnCancelar,
          btnModificar, etConfirmacionPassword, etNuevaPassword, etPasswordActual,
          inputConfirmacionPassword, inputNuevaPassword, inputPasswordActual, titulo);
    }
    // id still holds the lookup that failed, and getResourceName turns it into
    // "package:type/name", so the message names one view, e.g. the titulo id if only the title is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
