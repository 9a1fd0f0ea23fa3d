/*
 * Holds typed references to the views of the activity_afiliacion_registro layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves each required child by id in a fixed order and wraps the appBarLayout child in its own
 * AppBarLayoutBinding. It then hands all references to the private constructor. If any lookup
 * fails, bind throws instead of returning a partly filled object, so every public field of a
 * returned instance refers to a found view. The fields are final, so a fresh view tree needs a
 * fresh bind call.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;

public final class ActivityAfiliacionRegistroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a raw view: bind finds the view with id R.id.appBarLayout and
   * wraps it with AppBarLayoutBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final Button btnAfiliate;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final CheckBox cbPolitica;

  /**
   * Each etX edit text below has a matching inputX TextInputLayout field further down, twelve
   * pairs in all; each member of a pair is looked up by its own id, so neither is derived from the
   * other.
   */
  @NonNull
  public final TextInputEditText etBusqueda;

  @NonNull
  public final TextInputEditText etColonia;

  @NonNull
  public final TextInputEditText etCorreo;

  @NonNull
  public final TextInputEditText etCp;

  @NonNull
  public final TextInputEditText etDireccion;

  @NonNull
  public final TextInputEditText etEstado;

  @NonNull
  public final TextInputEditText etMunicipio;

  @NonNull
  public final TextInputEditText etNombre;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPasswordConf;

  @NonNull
  public final TextInputEditText etPromotor;

  @NonNull
  public final TextInputEditText etTelefono;

  @NonNull
  public final TextInputLayout inputBusqueda;

  @NonNull
  public final TextInputLayout inputColonia;

  @NonNull
  public final TextInputLayout inputCorreo;

  @NonNull
  public final TextInputLayout inputCp;

  @NonNull
  public final TextInputLayout inputDireccion;

  @NonNull
  public final TextInputLayout inputEstado;

  @NonNull
  public final TextInputLayout inputMunicipio;

  @NonNull
  public final TextInputLayout inputNombre;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final TextInputLayout inputPasswordConf;

  @NonNull
  public final TextInputLayout inputPromotor;

  @NonNull
  public final TextInputLayout inputTelefono;

  @NonNull
  public final LinearLayout llPolitica;

  @NonNull
  public final ProgressBar progressBarAR;

  @NonNull
  public final Spinner spPais;

  @NonNull
  public final TextView tvPais;

  @NonNull
  public final TextView tvPolitica;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Stores references only and does no lookup or null check of its own, relying on bind to have
   * resolved all 36 arguments; parameter order must match the call in bind exactly.
   */
  private ActivityAfiliacionRegistroBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayoutBinding appBarLayout, @NonNull LinearLayout botones,
      @NonNull Button btnAfiliate, @NonNull Button btnCancelar, @NonNull CheckBox cbPolitica,
      @NonNull TextInputEditText etBusqueda, @NonNull TextInputEditText etColonia,
      @NonNull TextInputEditText etCorreo, @NonNull TextInputEditText etCp,
      @NonNull TextInputEditText etDireccion, @NonNull TextInputEditText etEstado,
      @NonNull TextInputEditText etMunicipio, @NonNull TextInputEditText etNombre,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etPasswordConf,
      @NonNull TextInputEditText etPromotor, @NonNull TextInputEditText etTelefono,
      @NonNull TextInputLayout inputBusqueda, @NonNull TextInputLayout inputColonia,
      @NonNull TextInputLayout inputCorreo, @NonNull TextInputLayout inputCp,
      @NonNull TextInputLayout inputDireccion, @NonNull TextInputLayout inputEstado,
      @NonNull TextInputLayout inputMunicipio, @NonNull TextInputLayout inputNombre,
      @NonNull TextInputLayout inputPassword, @NonNull TextInputLayout inputPasswordConf,
      @NonNull TextInputLayout inputPromotor, @NonNull TextInputLayout inputTelefono,
      @NonNull LinearLayout llPolitica, @NonNull ProgressBar progressBarAR,
      @NonNull Spinner spPais, @NonNull TextView tvPais, @NonNull TextView tvPolitica,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.botones = botones;
    this.btnAfiliate = btnAfiliate;
    this.btnCancelar = btnCancelar;
    this.cbPolitica = cbPolitica;
    this.etBusqueda = etBusqueda;
    this.etColonia = etColonia;
    this.etCorreo = etCorreo;
    this.etCp = etCp;
    this.etDireccion = etDireccion;
    this.etEstado = etEstado;
    this.etMunicipio = etMunicipio;
    this.etNombre = etNombre;
    this.etPassword = etPassword;
    this.etPasswordConf = etPasswordConf;
    this.etPromotor = etPromotor;
    this.etTelefono = etTelefono;
    this.inputBusqueda = inputBusqueda;
    this.inputColonia = inputColonia;
    this.inputCorreo = inputCorreo;
    this.inputCp = inputCp;
    this.inputDireccion = inputDireccion;
    this.inputEstado = inputEstado;
    this.inputMunicipio = inputMunicipio;
    this.inputNombre = inputNombre;
    this.inputPassword = inputPassword;
    this.inputPasswordConf = inputPasswordConf;
    this.inputPromotor = inputPromotor;
    this.inputTelefono = inputTelefono;
    this.llPolitica = llPolitica;
    this.progressBarAR = progressBarAR;
    this.spPais = spPais;
    this.tvPais = tvPais;
    this.tvPolitica = tvPolitica;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, so callers can use RelativeLayout
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static ActivityAfiliacionRegistroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is inflated without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfiliacionRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the inflated root
    // itself, not the parent, is what gets bound; a non-null parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_afiliacion_registro, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a required view is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAfiliacionRegistroBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Any lookup that finds nothing breaks out of this labeled block; the only normal exit is the
    // return at its end, so control reaching the code after the block means a view was missing.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches rootView's descendants for the id and yields null when none
      // matches, which is the signal for the break.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Bound straight away, before the remaining lookups; any exception from
      // AppBarLayoutBinding.bind propagates unchanged, since nothing here catches it.
      AppBarLayoutBinding binding_appBarLayout = AppBarLayoutBinding.bind(appBarLayout);

      id = R.id.botones;
      LinearLayout botones = ViewBindings.findChildViewById(rootView, id);
      if (botones == null) {
        break missingId;
      }

      id = R.id.btnAfiliate;
      // The declared local type fixes the generic result of findChildViewById, so a view with this
      // id but another class fails with ClassCastException at this assignment rather than being
      // reported as missing.
      Button btnAfiliate = ViewBindings.findChildViewById(rootView, id);
      if (btnAfiliate == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.cbPolitica;
      CheckBox cbPolitica = ViewBindings.findChildViewById(rootView, id);
      if (cbPolitica == null) {
        break missingId;
      }

      // Edit texts are looked up before their layouts, and this order decides which id is reported
      // when several are absent: with both etNombre and inputNombre missing, the message names
      // etNombre.
      id = R.id.etBusqueda;
      TextInputEditText etBusqueda = ViewBindings.findChildViewById(rootView, id);
      if (etBusqueda == null) {
        break missingId;
      }

      id = R.id.etColonia;
      TextInputEditText etColonia = ViewBindings.findChildViewById(rootView, id);
      if (etColonia == null) {
        break missingId;
      }

      id = R.id.etCorreo;
      TextInputEditText etCorreo = ViewBindings.findChildViewById(rootView, id);
      if (etCorreo == null) {
        break missingId;
      }

      id = R.id.etCp;
      TextInputEditText etCp = ViewBindings.findChildViewById(rootView, id);
      if (etCp == null) {
        break missingId;
      }

      id = R.id.etDireccion;
      TextInputEditText etDireccion = ViewBindings.findChildViewById(rootView, id);
      if (etDireccion == null) {
        break missingId;
      }

      id = R.id.etEstado;
      TextInputEditText etEstado = ViewBindings.findChildViewById(rootView, id);
      if (etEstado == null) {
        break missingId;
      }

      id = R.id.etMunicipio;
      TextInputEditText etMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (etMunicipio == null) {
        break missingId;
      }

      id = R.id.etNombre;
      TextInputEditText etNombre = ViewBindings.findChildViewById(rootView, id);
      if (etNombre == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordConf;
      TextInputEditText etPasswordConf = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConf == null) {
        break missingId;
      }

      id = R.id.etPromotor;
      TextInputEditText etPromotor = ViewBindings.findChildViewById(rootView, id);
      if (etPromotor == null) {
        break missingId;
      }

      id = R.id.etTelefono;
      TextInputEditText etTelefono = ViewBindings.findChildViewById(rootView, id);
      if (etTelefono == null) {
        break missingId;
      }

      // The TextInputLayout lookups start here; each is independent of the edit text found earlier
      // for the same field.
      id = R.id.inputBusqueda;
      TextInputLayout inputBusqueda = ViewBindings.findChildViewById(rootView, id);
      if (inputBusqueda == null) {
        break missingId;
      }

      id = R.id.inputColonia;
      TextInputLayout inputColonia = ViewBindings.findChildViewById(rootView, id);
      if (inputColonia == null) {
        break missingId;
      }

      id = R.id.inputCorreo;
      TextInputLayout inputCorreo = ViewBindings.findChildViewById(rootView, id);
      if (inputCorreo == null) {
        break missingId;
      }

      id = R.id.inputCp;
      TextInputLayout inputCp = ViewBindings.findChildViewById(rootView, id);
      if (inputCp == null) {
        break missingId;
      }

      id = R.id.inputDireccion;
      TextInputLayout inputDireccion = ViewBindings.findChildViewById(rootView, id);
      if (inputDireccion == null) {
        break missingId;
      }

      id = R.id.inputEstado;
      TextInputLayout inputEstado = ViewBindings.findChildViewById(rootView, id);
      if (inputEstado == null) {
        break missingId;
      }

      id = R.id.inputMunicipio;
      TextInputLayout inputMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (inputMunicipio == null) {
        break missingId;
      }

      id = R.id.inputNombre;
      TextInputLayout inputNombre = ViewBindings.findChildViewById(rootView, id);
      if (inputNombre == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      TextInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.inputPasswordConf;
      TextInputLayout inputPasswordConf = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordConf == null) {
        break missingId;
      }

      id = R.id.inputPromotor;
      TextInputLayout inputPromotor = ViewBindings.findChildViewById(rootView, id);
      if (inputPromotor == null) {
        break missingId;
      }

      id = R.id.inputTelefono;
      TextInputLayout inputTelefono = ViewBindings.findChildViewById(rootView, id);
      if (inputTelefono == null) {
        break missingId;
      }

      id = R.id.llPolitica;
      LinearLayout llPolitica = ViewBindings.findChildViewById(rootView, id);
      if (llPolitica == null) {
        break missingId;
      }

      id = R.id.progressBarAR;
      ProgressBar progressBarAR = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAR == null) {
        break missingId;
      }

      // The declared type fixes what the view with this id must be; a view of another class here
      // fails with ClassCastException at the assignment, as for every lookup.
      id = R.id.spPais;
      Spinner spPais = ViewBindings.findChildViewById(rootView, id);
      if (spPais == null) {
        break missingId;
      }

      id = R.id.tvPais;
      TextView tvPais = ViewBindings.findChildViewById(rootView, id);
      if (tvPais == null) {
        break missingId;
      }

      id = R.id.tvPolitica;
      TextView tvPolitica = ViewBindings.findChildViewById(rootView, id);
      if (tvPolitica == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, all 36 references for the constructor are in hand.
      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      // Several neighbouring arguments share a type, so a swapped pair would still compile and
      // bind the wrong view.
      return new ActivityAfiliacionRegistroBinding((RelativeLayout) rootView, binding_appBarLayout,
          botones, btnAfiliate, btnCancelar, cbPolitica, etBusqueda, etColonia, etCorreo, etCp,
          etDireccion, etEstado, etMunicipio, etNombre, etPassword, etPasswordConf, etPromotor,
          etTelefono, inputBusqueda, inputColonia, inputCorreo, inputCp, inputDireccion, inputEstado,
          inputMunicipio, inputNombre, inputPassword, inputPasswordConf, inputPromotor, inputTelefono,
          llPolitica, progressBarAR, spPais, tvPais, tvPolitica, tvTitulo);
    }
    // Reached only by a break, so id still holds the id of the first view not found;
    // getResourceName turns it into a full name such as
    // com.valrerio.shoescollectionapp:id/btnCancelar when btnCancelar is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Views found before the failure are dropped with their locals, so no partial binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
