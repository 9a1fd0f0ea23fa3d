/*
 * Binds the activity_registro layout, a form with six TextInputEditText fields, the six
 * TextInputLayout wrappers declared alongside them, a register button, a progress bar, a title and
 * an included app bar. Both inflate overloads delegate to bind, which must find every one of these
 * views in the tree before the private constructor runs. An instance therefore always has all
 * sixteen references set. They stay fixed, and getRoot returns the CoordinatorLayout at the root.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;

public final class ActivityRegistroBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding built in bind from the included view with id appBarLayout.
   */
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final Button btnRegistro;

  /**
   * The et fields are the editable TextInputEditText views from which the form's text is read.
   */
  @NonNull
  public final TextInputEditText etCodigo;

  @NonNull
  public final TextInputEditText etCorreo;

  @NonNull
  public final TextInputEditText etIdSocio;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPasswordConfirmar;

  @NonNull
  public final TextInputEditText etSerie;

  /**
   * The input fields are the Material TextInputLayout views, the type that carries hint and error
   * text. Each one is bound under its own id, separate from its et counterpart, so both must exist
   * in the layout.
   */
  @NonNull
  public final TextInputLayout inputCodigo;

  @NonNull
  public final TextInputLayout inputCorreo;

  @NonNull
  public final TextInputLayout inputIdSocio;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final TextInputLayout inputPasswordConfirmar;

  @NonNull
  public final TextInputLayout inputSerie;

  @NonNull
  public final ProgressBar progressBarRegistro;

  @NonNull
  public final TextView titulo;

  private ActivityRegistroBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appBarLayout, @NonNull Button btnRegistro,
      @NonNull TextInputEditText etCodigo, @NonNull TextInputEditText etCorreo,
      @NonNull TextInputEditText etIdSocio, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPasswordConfirmar, @NonNull TextInputEditText etSerie,
      @NonNull TextInputLayout inputCodigo, @NonNull TextInputLayout inputCorreo,
      @NonNull TextInputLayout inputIdSocio, @NonNull TextInputLayout inputPassword,
      @NonNull TextInputLayout inputPasswordConfirmar, @NonNull TextInputLayout inputSerie,
      @NonNull ProgressBar progressBarRegistro, @NonNull TextView titulo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnRegistro = btnRegistro;
    this.etCodigo = etCodigo;
    this.etCorreo = etCorreo;
    this.etIdSocio = etIdSocio;
    this.etPassword = etPassword;
    this.etPasswordConfirmar = etPasswordConfirmar;
    this.etSerie = etSerie;
    this.inputCodigo = inputCodigo;
    this.inputCorreo = inputCorreo;
    this.inputIdSocio = inputIdSocio;
    this.inputPassword = inputPassword;
    this.inputPasswordConfirmar = inputPasswordConfirmar;
    this.inputSerie = inputSerie;
    this.progressBarRegistro = progressBarRegistro;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistroBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no parent layout params are generated for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to the explicit addView, so the root is added at most
    // once. The parent is still passed so that the root's layout params are created for it.
    View root = inflater.inflate(R.layout.activity_registro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returning through bind means an inflated form that lacks any of the sixteen views fails
    // immediately.
    return bind(root);
  }

  @NonNull
  public static ActivityRegistroBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // A null from the lookup means no view with that id exists below rootView. A view of another
      // class under the id throws ClassCastException at the typed assignment instead.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_appBarLayout = AppBarLayoutBinding.bind(appBarLayout);

      id = R.id.btnRegistro;
      Button btnRegistro = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistro == null) {
        break missingId;
      }

      // The et views are checked first and the input wrappers after, so the order of these blocks
      // decides which id is reported when several are missing.
      id = R.id.etCodigo;
      TextInputEditText etCodigo = ViewBindings.findChildViewById(rootView, id);
      if (etCodigo == null) {
        break missingId;
      }

      id = R.id.etCorreo;
      TextInputEditText etCorreo = ViewBindings.findChildViewById(rootView, id);
      if (etCorreo == null) {
        break missingId;
      }

      id = R.id.etIdSocio;
      TextInputEditText etIdSocio = ViewBindings.findChildViewById(rootView, id);
      if (etIdSocio == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordConfirmar;
      TextInputEditText etPasswordConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirmar == null) {
        break missingId;
      }

      id = R.id.etSerie;
      TextInputEditText etSerie = ViewBindings.findChildViewById(rootView, id);
      if (etSerie == null) {
        break missingId;
      }

      id = R.id.inputCodigo;
      TextInputLayout inputCodigo = ViewBindings.findChildViewById(rootView, id);
      if (inputCodigo == null) {
        break missingId;
      }

      id = R.id.inputCorreo;
      TextInputLayout inputCorreo = ViewBindings.findChildViewById(rootView, id);
      if (inputCorreo == null) {
        break missingId;
      }

      id = R.id.inputIdSocio;
      TextInputLayout inputIdSocio = ViewBindings.findChildViewById(rootView, id);
      if (inputIdSocio == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      TextInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.inputPasswordConfirmar;
      TextInputLayout inputPasswordConfirmar = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordConfirmar == null) {
        break missingId;
      }

      id = R.id.inputSerie;
      TextInputLayout inputSerie = ViewBindings.findChildViewById(rootView, id);
      if (inputSerie == null) {
        break missingId;
      }

      id = R.id.progressBarRegistro;
      ProgressBar progressBarRegistro = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRegistro == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A non-CoordinatorLayout root throws
      // ClassCastException here, not the missing-view exception.
      return new ActivityRegistroBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          btnRegistro, etCodigo, etCorreo, etIdSocio, etPassword, etPasswordConfirmar, etSerie,
          inputCodigo, inputCorreo, inputIdSocio, inputPassword, inputPasswordConfirmar, inputSerie,
          progressBarRegistro, titulo);
    }
    // For example, if etCorreo and inputSerie are both absent, the break at etCorreo leaves id set
    // to R.id.etCorreo. The message ends with id/etCorreo, and inputSerie is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
