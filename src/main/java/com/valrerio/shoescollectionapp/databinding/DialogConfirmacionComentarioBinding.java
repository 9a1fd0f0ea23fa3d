/*
 * Binds the dialog_confirmacion_comentario layout, a LinearLayout root, to eight typed views: two
 * Buttons, an EditText, two inner LinearLayouts and three TextViews. Both inflate overloads end in
 * bind, which can also wrap a tree built elsewhere. The private constructor only stores what bind
 * found, so every public field is non-null.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class DialogConfirmacionComentarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final EditText etComentario;

  @NonNull
  public final LinearLayout llComentario;

  @NonNull
  public final TextView tvNota;

  @NonNull
  public final TextView tvSubtitulo;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Takes views that bind has already resolved and does no checking of its own. rootView is kept
   * private and exposed only through getRoot.
   */
  private DialogConfirmacionComentarioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout botones, @NonNull Button btnAceptar, @NonNull Button btnCancelar,
      @NonNull EditText etComentario, @NonNull LinearLayout llComentario, @NonNull TextView tvNota,
      @NonNull TextView tvSubtitulo, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.botones = botones;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.etComentario = etComentario;
    this.llComentario = llComentario;
    this.tvNota = tvNota;
    this.tvSubtitulo = tvSubtitulo;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmacionComentarioBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the same as passing no parent and no attachment, so the returned
    // root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmacionComentarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirmacion_comentario, parent, false);
    if (attachToParent) {
      // Adding the root after inflation, instead of letting LayoutInflater attach it, keeps root
      // as the layout's own LinearLayout, which bind casts. A null parent with attachToParent true
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmacionComentarioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If both etComentario and tvNota are
    // absent, the error names etComentario because it is checked first.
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

      id = R.id.etComentario;
      EditText etComentario = ViewBindings.findChildViewById(rootView, id);
      if (etComentario == null) {
        break missingId;
      }

      id = R.id.llComentario;
      LinearLayout llComentario = ViewBindings.findChildViewById(rootView, id);
      if (llComentario == null) {
        break missingId;
      }

      id = R.id.tvNota;
      TextView tvNota = ViewBindings.findChildViewById(rootView, id);
      if (tvNota == null) {
        break missingId;
      }

      id = R.id.tvSubtitulo;
      TextView tvSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitulo == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      return new DialogConfirmacionComentarioBinding((LinearLayout) rootView, botones, btnAceptar,
          btnCancelar, etComentario, llComentario, tvNota, tvSubtitulo, tvTitulo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException with the resource name attached, not as a
    // null return, so callers cannot test the result for null to detect a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
