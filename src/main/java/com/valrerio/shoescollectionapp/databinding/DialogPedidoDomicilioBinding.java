/*
 * Binds the 25 views of the dialog_pedido_domicilio layout, a ScrollView root holding buttons,
 * text input layouts with their edit texts, and containers, to typed final fields. Callers use
 * inflate, which creates the view tree and hands it to bind, or call bind directly on an already
 * inflated tree. bind checks each id in a fixed order: buttons and btns first, then the ten edit
 * texts, then the ten text input layouts, then llColonia. It builds the binding only when every
 * view is found, and otherwise throws naming the first absent id. No state exists beyond the
 * references set once in the constructor.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;

public final class DialogPedidoDomicilioBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final ImageButton btnBusca;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final LinearLayout btns;

  /**
   * Each et field has an input field with the same suffix; the two are looked up by separate ids,
   * and nothing here checks that an edit text actually sits inside its layout.
   */
  @NonNull
  public final TextInputEditText etCalle;

  @NonNull
  public final TextInputEditText etCiudad;

  @NonNull
  public final TextInputEditText etCodigoPostal;

  @NonNull
  public final TextInputEditText etColonia;

  @NonNull
  public final TextInputEditText etEstado;

  @NonNull
  public final TextInputEditText etNombre;

  @NonNull
  public final TextInputEditText etNumExt;

  @NonNull
  public final TextInputEditText etNumInt;

  @NonNull
  public final TextInputEditText etReferencia;

  @NonNull
  public final TextInputEditText etTelefono;

  @NonNull
  public final TextInputLayout inputCalle;

  @NonNull
  public final TextInputLayout inputCiudad;

  @NonNull
  public final TextInputLayout inputCodigoPostal;

  @NonNull
  public final TextInputLayout inputColonia;

  @NonNull
  public final TextInputLayout inputEstado;

  @NonNull
  public final TextInputLayout inputNombre;

  @NonNull
  public final TextInputLayout inputNumExt;

  @NonNull
  public final TextInputLayout inputNumInt;

  @NonNull
  public final TextInputLayout inputReferencia;

  @NonNull
  public final TextInputLayout inputTelefono;

  /**
   * The last view checked, so a missing llColonia is reported only when the other 24 views are all
   * present.
   */
  @NonNull
  public final LinearLayout llColonia;

  /**
   * Private, with bind as its only caller; the arguments there follow this parameter order, so
   * adding or moving a view means changing both places together.
   */
  private DialogPedidoDomicilioBinding(@NonNull ScrollView rootView, @NonNull Button btnAceptar,
      @NonNull ImageButton btnBusca, @NonNull Button btnCancelar, @NonNull LinearLayout btns,
      @NonNull TextInputEditText etCalle, @NonNull TextInputEditText etCiudad,
      @NonNull TextInputEditText etCodigoPostal, @NonNull TextInputEditText etColonia,
      @NonNull TextInputEditText etEstado, @NonNull TextInputEditText etNombre,
      @NonNull TextInputEditText etNumExt, @NonNull TextInputEditText etNumInt,
      @NonNull TextInputEditText etReferencia, @NonNull TextInputEditText etTelefono,
      @NonNull TextInputLayout inputCalle, @NonNull TextInputLayout inputCiudad,
      @NonNull TextInputLayout inputCodigoPostal, @NonNull TextInputLayout inputColonia,
      @NonNull TextInputLayout inputEstado, @NonNull TextInputLayout inputNombre,
      @NonNull TextInputLayout inputNumExt, @NonNull TextInputLayout inputNumInt,
      @NonNull TextInputLayout inputReferencia, @NonNull TextInputLayout inputTelefono,
      @NonNull LinearLayout llColonia) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnBusca = btnBusca;
    this.btnCancelar = btnCancelar;
    this.btns = btns;
    this.etCalle = etCalle;
    this.etCiudad = etCiudad;
    this.etCodigoPostal = etCodigoPostal;
    this.etColonia = etColonia;
    this.etEstado = etEstado;
    this.etNombre = etNombre;
    this.etNumExt = etNumExt;
    this.etNumInt = etNumInt;
    this.etReferencia = etReferencia;
    this.etTelefono = etTelefono;
    this.inputCalle = inputCalle;
    this.inputCiudad = inputCiudad;
    this.inputCodigoPostal = inputCodigoPostal;
    this.inputColonia = inputColonia;
    this.inputEstado = inputEstado;
    this.inputNombre = inputNombre;
    this.inputNumExt = inputNumExt;
    this.inputNumInt = inputNumInt;
    this.inputReferencia = inputReferencia;
    this.inputTelefono = inputTelefono;
    this.llColonia = llColonia;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPedidoDomicilioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the returned root is detached
    // and its own layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPedidoDomicilioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the addView below is the only attach step and
    // parent only supplies layout params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pedido_domicilio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView, never rootView itself, and types each result
   * through the assignment, so a view of another class under one of these ids throws
   * ClassCastException instead of breaking out.
   */
  @NonNull
  public static DialogPedidoDomicilioBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAceptar;
      Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btnBusca;
      ImageButton btnBusca = ViewBindings.findChildViewById(rootView, id);
      if (btnBusca == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      // All edit texts are checked before any text input layout, so if etCalle and inputCalle are
      // both absent, the error names etCalle.
      id = R.id.etCalle;
      TextInputEditText etCalle = ViewBindings.findChildViewById(rootView, id);
      if (etCalle == null) {
        break missingId;
      }

      id = R.id.etCiudad;
      TextInputEditText etCiudad = ViewBindings.findChildViewById(rootView, id);
      if (etCiudad == null) {
        break missingId;
      }

      id = R.id.etCodigoPostal;
      TextInputEditText etCodigoPostal = ViewBindings.findChildViewById(rootView, id);
      if (etCodigoPostal == null) {
        break missingId;
      }

      id = R.id.etColonia;
      TextInputEditText etColonia = ViewBindings.findChildViewById(rootView, id);
      if (etColonia == null) {
        break missingId;
      }

      id = R.id.etEstado;
      TextInputEditText etEstado = ViewBindings.findChildViewById(rootView, id);
      if (etEstado == null) {
        break missingId;
      }

      id = R.id.etNombre;
      TextInputEditText etNombre = ViewBindings.findChildViewById(rootView, id);
      if (etNombre == null) {
        break missingId;
      }

      id = R.id.etNumExt;
      TextInputEditText etNumExt = ViewBindings.findChildViewById(rootView, id);
      if (etNumExt == null) {
        break missingId;
      }

      id = R.id.etNumInt;
      TextInputEditText etNumInt = ViewBindings.findChildViewById(rootView, id);
      if (etNumInt == null) {
        break missingId;
      }

      id = R.id.etReferencia;
      TextInputEditText etReferencia = ViewBindings.findChildViewById(rootView, id);
      if (etReferencia == null) {
        break missingId;
      }

      id = R.id.etTelefono;
      TextInputEditText etTelefono = ViewBindings.findChildViewById(rootView, id);
      if (etTelefono == null) {
        break missingId;
      }

      // From here the layouts are checked; a missing inputCalle is reported only after all ten
      // edit texts have been found.
      id = R.id.inputCalle;
      TextInputLayout inputCalle = ViewBindings.findChildViewById(rootView, id);
      if (inputCalle == null) {
        break missingId;
      }

      id = R.id.inputCiudad;
      TextInputLayout inputCiudad = ViewBindings.findChildViewById(rootView, id);
      if (inputCiudad == null) {
        break missingId;
      }

      id = R.id.inputCodigoPostal;
      TextInputLayout inputCodigoPostal = ViewBindings.findChildViewById(rootView, id);
      if (inputCodigoPostal == null) {
        break missingId;
      }

      id = R.id.inputColonia;
      TextInputLayout inputColonia = ViewBindings.findChildViewById(rootView, id);
      if (inputColonia == null) {
        break missingId;
      }

      id = R.id.inputEstado;
      TextInputLayout inputEstado = ViewBindings.findChildViewById(rootView, id);
      if (inputEstado == null) {
        break missingId;
      }

      id = R.id.inputNombre;
      TextInputLayout inputNombre = ViewBindings.findChildViewById(rootView, id);
      if (inputNombre == null) {
        break missingId;
      }

      id = R.id.inputNumExt;
      TextInputLayout inputNumExt = ViewBindings.findChildViewById(rootView, id);
      if (inputNumExt == null) {
        break missingId;
      }

      id = R.id.inputNumInt;
      TextInputLayout inputNumInt = ViewBindings.findChildViewById(rootView, id);
      if (inputNumInt == null) {
        break missingId;
      }

      id = R.id.inputReferencia;
      TextInputLayout inputReferencia = ViewBindings.findChildViewById(rootView, id);
      if (inputReferencia == null) {
        break missingId;
      }

      id = R.id.inputTelefono;
      TextInputLayout inputTelefono = ViewBindings.findChildViewById(rootView, id);
      if (inputTelefono == null) {
        break missingId;
      }

      id = R.id.llColonia;
      LinearLayout llColonia = ViewBindings.findChildViewById(rootView, id);
      if (llColonia == null) {
        break missingId;
      }

      // The cast runs only after all 25 lookups succeed and throws ClassCastException if the root
      // is not a ScrollView.
      return new DialogPedidoDomicilioBinding((ScrollView) rootView, btnAceptar, btnBusca,
          btnCancelar, btns, etCalle, etCiudad, etCodigoPostal, etColonia, etEstado, etNombre,
          etNumExt, etNumInt, etReferencia, etTelefono, inputCalle, inputCiudad, inputCodigoPostal,
          inputColonia, inputEstado, inputNombre, inputNumExt, inputNumInt, inputReferencia,
          inputTelefono, llColonia);
    }
    // id is the value set just before the failing break, and getResourceName turns it into the
    // full package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built on this path, so a caller never receives an instance with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
