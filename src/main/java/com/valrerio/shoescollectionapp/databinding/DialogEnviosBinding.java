/*
 * Binds the dialog_envios layout, a LinearLayout root, to a RecyclerView, two Buttons, a
 * LinearLayout named botones and a TextView. inflate produces the view tree from the layout
 * resource, and bind resolves the five IDs, so the object exists only once every field has a view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class DialogEnviosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitulo;

  private DialogEnviosBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout botones,
      @NonNull Button btnAceptar, @NonNull Button btnCancelar, @NonNull RecyclerView rv,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.botones = botones;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.rv = rv;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same object that bind cast, narrowed from View to LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogEnviosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnviosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout's root. Attaching to parent
    // here would return parent instead, and the cast in bind would then target the wrong view.
    View root = inflater.inflate(R.layout.dialog_envios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnviosBinding bind(@NonNull View rootView) {
    int id;
    // IDs are tried in the order botones, btnAceptar, btnCancelar, rv, tvTitulo. id always holds
    // the one currently being looked up, which is what the error path reports.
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      return new DialogEnviosBinding((LinearLayout) rootView, botones, btnAceptar, btnCancelar, rv,
          tvTitulo);
    }
    // For a missing rv, this builds a message ending in the entry name rv, such as Missing
    // required view with ID: com.valrerio.shoescollectionapp:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
