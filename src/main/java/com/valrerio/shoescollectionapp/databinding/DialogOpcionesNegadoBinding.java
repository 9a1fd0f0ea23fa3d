/*
 * Holds the views of the dialog_opciones_negado layout: a RelativeLayout root with a Button, a
 * ProgressBar, a RecyclerView and two TextViews. Callers obtain it through inflate, which creates
 * the tree, or through bind on an existing tree. In both cases bind must find all five ids under
 * the root or it throws, naming the first one missing.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

/**
 * Every public field is final and set once in the private constructor, so a binding keeps pointing
 * at the views it found.
 */
public final class DialogOpcionesNegadoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final ProgressBar pbOpciones;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMensaje;

  @NonNull
  public final TextView tvTitulo;

  private DialogOpcionesNegadoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelar, @NonNull ProgressBar pbOpciones, @NonNull RecyclerView rv,
      @NonNull TextView tvMensaje, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.pbOpciones = pbOpciones;
    this.rv = rv;
    this.tvMensaje = tvMensaje;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpcionesNegadoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attaching is skipped and the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpcionesNegadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the RelativeLayout root that bind casts.
    // Any attaching to parent happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_opciones_negado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpcionesNegadoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btnCancelar, pbOpciones, rv, tvMensaje, tvTitulo. A missing earlier view
    // hides any later missing ones, since the first break ends the search.
    missingId: {
      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.pbOpciones;
      ProgressBar pbOpciones = ViewBindings.findChildViewById(rootView, id);
      if (pbOpciones == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvMensaje;
      TextView tvMensaje = ViewBindings.findChildViewById(rootView, id);
      if (tvMensaje == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The root is cast last, so a non-RelativeLayout root gives ClassCastException only after
      // all five views are found.
      return new DialogOpcionesNegadoBinding((RelativeLayout) rootView, btnCancelar, pbOpciones, rv,
          tvMensaje, tvTitulo);
    }
    // For example, with btnCancelar, pbOpciones and rv present but tvMensaje absent, the message
    // reads Missing required view with ID: com.valrerio.shoescollectionapp:id/tvMensaje.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
