/*
 * Gives typed, direct access to the views of the dialog_info_imagen layout: a LinearLayout root
 * holding a button row, two buttons, an image and three text views. A caller either calls inflate,
 * which builds the layout and passes its root to bind, or calls bind on a root it already has.
 * bind looks up every required child by id and only then calls the private constructor, so a
 * returned object never holds a null field. getRoot returns the same root that was bound.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class DialogInfoImagenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the top view of the bound layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvMensaje;

  @NonNull
  public final TextView tvNota;

  @NonNull
  public final TextView tvTitulo;

  private DialogInfoImagenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout botones,
      @NonNull Button btnAceptar, @NonNull Button btnCancelar, @NonNull ImageView img,
      @NonNull TextView tvMensaje, @NonNull TextView tvNota, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.botones = botones;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.img = img;
    this.tvMensaje = tvMensaje;
    this.tvNota = tvNota;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoImagenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated without parent layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoImagenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with false so the inflater can build the root's layout params from it
    // without attaching it; attaching happens separately below, so attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_info_imagen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoImagenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the code after the block runs only on failure.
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

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvMensaje;
      TextView tvMensaje = ViewBindings.findChildViewById(rootView, id);
      if (tvMensaje == null) {
        break missingId;
      }

      id = R.id.tvNota;
      TextView tvNota = ViewBindings.findChildViewById(rootView, id);
      if (tvNota == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout's top view to
      // be a LinearLayout, and any other root type throws ClassCastException here.
      return new DialogInfoImagenBinding((LinearLayout) rootView, botones, btnAceptar, btnCancelar,
          img, tvMensaje, tvNota, tvTitulo);
    }
    // getResourceName turns the numeric id into its "package:type/name" form, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
