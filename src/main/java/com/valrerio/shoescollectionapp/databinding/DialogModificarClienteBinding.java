/*
 * Binds the dialog_modificar_cliente layout, a LinearLayout with a title and two text entries, to
 * final fields. Each entry appears twice: as its TextInputEditText and as the TextInputLayout
 * wrapping it. No buttons are bound, so any confirm or cancel action has to come from whatever
 * hosts this view. inflate builds the layout and passes its root to bind, which requires all five
 * children before creating the object.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;

public final class DialogModificarClienteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Edit text of the first entry; its wrapper is inputNombre, bound separately.
   */
  @NonNull
  public final TextInputEditText etNombre;

  @NonNull
  public final TextInputEditText etTel;

  /**
   * Wrappers are bound as required views as well, so dropping a wrapper id from the layout makes
   * bind throw even if the edit text remains.
   */
  @NonNull
  public final TextInputLayout inputNombre;

  @NonNull
  public final TextInputLayout inputTel;

  @NonNull
  public final TextView titulo;

  private DialogModificarClienteBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etNombre, @NonNull TextInputEditText etTel,
      @NonNull TextInputLayout inputNombre, @NonNull TextInputLayout inputTel,
      @NonNull TextView titulo) {
    this.rootView = rootView;
    this.etNombre = etNombre;
    this.etTel = etTel;
    this.inputNombre = inputNombre;
    this.inputTel = inputTel;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModificarClienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModificarClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps the parent's layout params;
    // attachToParent true requires a non-null parent, since addView on null throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_modificar_cliente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModificarClienteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The two edit texts are looked up before their wrappers and the title last, so with several
    // views absent the error names etNombre first.
    missingId: {
      id = R.id.etNombre;
      TextInputEditText etNombre = ViewBindings.findChildViewById(rootView, id);
      if (etNombre == null) {
        break missingId;
      }

      id = R.id.etTel;
      TextInputEditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.inputNombre;
      TextInputLayout inputNombre = ViewBindings.findChildViewById(rootView, id);
      if (inputNombre == null) {
        break missingId;
      }

      id = R.id.inputTel;
      TextInputLayout inputTel = ViewBindings.findChildViewById(rootView, id);
      if (inputTel == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise this throws
      // ClassCastException after all five lookups pass.
      return new DialogModificarClienteBinding((LinearLayout) rootView, etNombre, etTel,
          inputNombre, inputTel, titulo);
    }
    // Reached only through a break; converting id to its resource name puts the name of the absent
    // view into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
