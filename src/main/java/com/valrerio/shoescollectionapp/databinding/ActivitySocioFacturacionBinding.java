/*
 * Wraps the billing-details form, whose root is a RelativeLayout, and exposes its text fields,
 * input layouts, spinners, labels, progress bar and accept button as typed final fields. inflate
 * builds the tree from the layout resource and hands it to bind. bind checks nineteen ids one
 * after another and builds a nested binding for the included app bar. An instance exists only when
 * every view was found. Otherwise bind throws a NullPointerException naming the first id, in check
 * order, that could not be found.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivitySocioFacturacionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is a nested binding, so the screen's toolbar is reached as appBarLayout.toolbar
   * rather than by a separate lookup.
   */
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final Button btnAceptar;

  /**
   * The edit texts and the input layouts below are separate fields, each found by its own id; bind
   * never derives one from the other, so renaming an id in the layout affects only its own field.
   */
  @NonNull
  public final TextInputEditText etCP;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etRazonSocial;

  @NonNull
  public final TextInputEditText etRfc;

  @NonNull
  public final TextInputEditText etTelefono;

  @NonNull
  public final TextInputLayout inputCP;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout inputRazonSocial;

  @NonNull
  public final TextInputLayout inputRfc;

  @NonNull
  public final TextInputLayout inputTelefono;

  @NonNull
  public final ProgressBar progressBarFactura;

  /**
   * The two spinners are only located here; their adapters, items and selection listeners are not
   * set by this class.
   */
  @NonNull
  public final Spinner spinnerRegimenFiscal;

  @NonNull
  public final Spinner spinnerUsoComprobante;

  @NonNull
  public final TextView titulo;

  @NonNull
  public final TextView tvRegimenFiscal;

  @NonNull
  public final TextView tvSubtitulo;

  @NonNull
  public final TextView tvUsoComprobante;

  /**
   * The argument order must match the call at the end of bind. Five TextInputEditText and five
   * TextInputLayout parameters sit side by side, so swapping two of the same type still compiles
   * but binds the wrong widget to a field.
   */
  private ActivitySocioFacturacionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayoutBinding appBarLayout, @NonNull Button btnAceptar,
      @NonNull TextInputEditText etCP, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etRazonSocial, @NonNull TextInputEditText etRfc,
      @NonNull TextInputEditText etTelefono, @NonNull TextInputLayout inputCP,
      @NonNull TextInputLayout inputEmail, @NonNull TextInputLayout inputRazonSocial,
      @NonNull TextInputLayout inputRfc, @NonNull TextInputLayout inputTelefono,
      @NonNull ProgressBar progressBarFactura, @NonNull Spinner spinnerRegimenFiscal,
      @NonNull Spinner spinnerUsoComprobante, @NonNull TextView titulo,
      @NonNull TextView tvRegimenFiscal, @NonNull TextView tvSubtitulo,
      @NonNull TextView tvUsoComprobante) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAceptar = btnAceptar;
    this.etCP = etCP;
    this.etEmail = etEmail;
    this.etRazonSocial = etRazonSocial;
    this.etRfc = etRfc;
    this.etTelefono = etTelefono;
    this.inputCP = inputCP;
    this.inputEmail = inputEmail;
    this.inputRazonSocial = inputRazonSocial;
    this.inputRfc = inputRfc;
    this.inputTelefono = inputTelefono;
    this.progressBarFactura = progressBarFactura;
    this.spinnerRegimenFiscal = spinnerRegimenFiscal;
    this.spinnerUsoComprobante = spinnerUsoComprobante;
    this.titulo = titulo;
    this.tvRegimenFiscal = tvRegimenFiscal;
    this.tvSubtitulo = tvSubtitulo;
    this.tvUsoComprobante = tvUsoComprobante;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocioFacturacionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to the window or a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocioFacturacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; that is done by hand below. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_socio_facturacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocioFacturacionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The ids are checked in alphabetical order of the field names. That order decides which id is
    // reported when several are missing: with both etEmail and titulo absent, the message names
    // etEmail.
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The included app bar is bound before any other view is checked, so a toolbar missing
      // inside it is reported ahead of every other missing id in this form.
      AppBarLayoutBinding binding_appBarLayout = AppBarLayoutBinding.bind(appBarLayout);

      id = R.id.btnAceptar;
      Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.etCP;
      TextInputEditText etCP = ViewBindings.findChildViewById(rootView, id);
      if (etCP == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etRazonSocial;
      TextInputEditText etRazonSocial = ViewBindings.findChildViewById(rootView, id);
      if (etRazonSocial == null) {
        break missingId;
      }

      id = R.id.etRfc;
      TextInputEditText etRfc = ViewBindings.findChildViewById(rootView, id);
      if (etRfc == null) {
        break missingId;
      }

      id = R.id.etTelefono;
      TextInputEditText etTelefono = ViewBindings.findChildViewById(rootView, id);
      if (etTelefono == null) {
        break missingId;
      }

      id = R.id.inputCP;
      TextInputLayout inputCP = ViewBindings.findChildViewById(rootView, id);
      if (inputCP == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputRazonSocial;
      TextInputLayout inputRazonSocial = ViewBindings.findChildViewById(rootView, id);
      if (inputRazonSocial == null) {
        break missingId;
      }

      id = R.id.inputRfc;
      TextInputLayout inputRfc = ViewBindings.findChildViewById(rootView, id);
      if (inputRfc == null) {
        break missingId;
      }

      id = R.id.inputTelefono;
      TextInputLayout inputTelefono = ViewBindings.findChildViewById(rootView, id);
      if (inputTelefono == null) {
        break missingId;
      }

      // The progress bar is located here only; its visibility is left as the layout declares it
      // until other code changes it.
      id = R.id.progressBarFactura;
      ProgressBar progressBarFactura = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFactura == null) {
        break missingId;
      }

      id = R.id.spinnerRegimenFiscal;
      Spinner spinnerRegimenFiscal = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegimenFiscal == null) {
        break missingId;
      }

      id = R.id.spinnerUsoComprobante;
      Spinner spinnerUsoComprobante = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUsoComprobante == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      id = R.id.tvRegimenFiscal;
      TextView tvRegimenFiscal = ViewBindings.findChildViewById(rootView, id);
      if (tvRegimenFiscal == null) {
        break missingId;
      }

      id = R.id.tvSubtitulo;
      TextView tvSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitulo == null) {
        break missingId;
      }

      id = R.id.tvUsoComprobante;
      TextView tvUsoComprobante = ViewBindings.findChildViewById(rootView, id);
      if (tvUsoComprobante == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root type throws
      // ClassCastException after all nineteen lookups have succeeded.
      return new ActivitySocioFacturacionBinding((RelativeLayout) rootView, binding_appBarLayout,
          btnAceptar, etCP, etEmail, etRazonSocial, etRfc, etTelefono, inputCP, inputEmail,
          inputRazonSocial, inputRfc, inputTelefono, progressBarFactura, spinnerRegimenFiscal,
          spinnerUsoComprobante, titulo, tvRegimenFiscal, tvSubtitulo, tvUsoComprobante);
    }
    // Control reaches this line only through a break, so id names the first missing view, for
    // example com.valrerio.shoescollectionapp:id/etRfc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
