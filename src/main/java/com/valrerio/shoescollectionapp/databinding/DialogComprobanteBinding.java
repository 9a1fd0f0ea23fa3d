/*
 * Binds the dialog_comprobante layout, whose root is a ScrollView, to fourteen typed fields:
 * buttons, image buttons, two text inputs, an ImageView, a ProgressBar and grouping layouts.
 * inflate turns the layout resource into a view tree and passes it to bind, which can also be
 * called on a tree inflated elsewhere. bind resolves every ID in a fixed order and constructs the
 * object only after all fourteen are found, so each public field is non-null once an instance
 * exists.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;

public final class DialogComprobanteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final ImageButton btnAyuda;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnEnviar;

  @NonNull
  public final ImageButton btnFoto;

  @NonNull
  public final Button btnSeleccionar;

  /**
   * etComentario is a plain EditText. The folio field is bound as two objects: inputFolio, a
   * Material TextInputLayout, and etFolio, a TextInputEditText. Its text is read through etFolio.
   */
  @NonNull
  public final EditText etComentario;

  @NonNull
  public final TextInputEditText etFolio;

  @NonNull
  public final ImageView imageViewFoto;

  @NonNull
  public final TextInputLayout inputFolio;

  @NonNull
  public final ProgressBar progressBarComprobante;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tituloComprobante;

  @NonNull
  public final TextView tvComentario;

  private DialogComprobanteBinding(@NonNull ScrollView rootView, @NonNull LinearLayout botones,
      @NonNull ImageButton btnAyuda, @NonNull Button btnCancelar, @NonNull Button btnEnviar,
      @NonNull ImageButton btnFoto, @NonNull Button btnSeleccionar, @NonNull EditText etComentario,
      @NonNull TextInputEditText etFolio, @NonNull ImageView imageViewFoto,
      @NonNull TextInputLayout inputFolio, @NonNull ProgressBar progressBarComprobante,
      @NonNull RelativeLayout rl, @NonNull TextView tituloComprobante,
      @NonNull TextView tvComentario) {
    this.rootView = rootView;
    this.botones = botones;
    this.btnAyuda = btnAyuda;
    this.btnCancelar = btnCancelar;
    this.btnEnviar = btnEnviar;
    this.btnFoto = btnFoto;
    this.btnSeleccionar = btnSeleccionar;
    this.etComentario = etComentario;
    this.etFolio = etFolio;
    this.imageViewFoto = imageViewFoto;
    this.inputFolio = inputFolio;
    this.progressBarComprobante = progressBarComprobante;
    this.rl = rl;
    this.tituloComprobante = tituloComprobante;
    this.tvComentario = tvComentario;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView itself, narrowing ViewBinding's View return type, so callers get
    // ScrollView methods without a cast.
    return rootView;
  }

  @NonNull
  public static DialogComprobanteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComprobanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the call returns the inflated ScrollView rather than
    // parent. When attachToParent is set, the root is added by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_comprobante, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComprobanteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for lookup failures: every null result breaks out to
    // the exception below. The only normal way out is the return that builds the binding.
    missingId: {
      id = R.id.botones;
      LinearLayout botones = ViewBindings.findChildViewById(rootView, id);
      if (botones == null) {
        break missingId;
      }

      id = R.id.btnAyuda;
      ImageButton btnAyuda = ViewBindings.findChildViewById(rootView, id);
      if (btnAyuda == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnEnviar;
      Button btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.btnFoto;
      ImageButton btnFoto = ViewBindings.findChildViewById(rootView, id);
      if (btnFoto == null) {
        break missingId;
      }

      id = R.id.btnSeleccionar;
      Button btnSeleccionar = ViewBindings.findChildViewById(rootView, id);
      if (btnSeleccionar == null) {
        break missingId;
      }

      id = R.id.etComentario;
      EditText etComentario = ViewBindings.findChildViewById(rootView, id);
      if (etComentario == null) {
        break missingId;
      }

      id = R.id.etFolio;
      // The generic lookup is cast to the declared local type on assignment. A view with this ID
      // of another class, such as a plain EditText, raises ClassCastException here rather than a
      // missing-view error.
      TextInputEditText etFolio = ViewBindings.findChildViewById(rootView, id);
      if (etFolio == null) {
        break missingId;
      }

      id = R.id.imageViewFoto;
      ImageView imageViewFoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFoto == null) {
        break missingId;
      }

      id = R.id.inputFolio;
      TextInputLayout inputFolio = ViewBindings.findChildViewById(rootView, id);
      if (inputFolio == null) {
        break missingId;
      }

      id = R.id.progressBarComprobante;
      ProgressBar progressBarComprobante = ViewBindings.findChildViewById(rootView, id);
      if (progressBarComprobante == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tituloComprobante;
      TextView tituloComprobante = ViewBindings.findChildViewById(rootView, id);
      if (tituloComprobante == null) {
        break missingId;
      }

      id = R.id.tvComentario;
      TextView tvComentario = ViewBindings.findChildViewById(rootView, id);
      if (tvComentario == null) {
        break missingId;
      }

      // The root is cast to ScrollView without a check, so a tree whose root is another class
      // passes every lookup above and then fails here with ClassCastException.
      return new DialogComprobanteBinding((ScrollView) rootView, botones, btnAyuda, btnCancelar,
          btnEnviar, btnFoto, btnSeleccionar, etComentario, etFolio, imageViewFoto, inputFolio,
          progressBarComprobante, rl, tituloComprobante, tvComentario);
    }
    // Reached only after a break, when id still holds the ID that was not found. getResourceName
    // turns it into package:type/entry form, e.g. com.valrerio.shoescollectionapp:id/btnFoto when
    // btnFoto is absent, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
