/*
 * Binds the dialog_guia layout, a LinearLayout root, to one Button and three TextViews. inflate
 * turns the layout resource into a tree, and bind looks up all four IDs before calling the private
 * constructor, so no public field is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class DialogGuiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGuia;

  @NonNull
  public final TextView titulo;

  @NonNull
  public final TextView tvGuia;

  @NonNull
  public final TextView tvNombre;

  /**
   * Only bind calls this constructor, after every argument has passed its null check.
   */
  private DialogGuiaBinding(@NonNull LinearLayout rootView, @NonNull Button btnGuia,
      @NonNull TextView titulo, @NonNull TextView tvGuia, @NonNull TextView tvNombre) {
    this.rootView = rootView;
    this.btnGuia = btnGuia;
    this.titulo = titulo;
    this.tvGuia = tvGuia;
    this.tvNombre = tvNombre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root comes back with no parent and without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuiaBinding bind(@NonNull View rootView) {
    int id;
    // A null at any step breaks out with id set to that step's ID. A btnGuia failure, for
    // instance, skips the three TextView lookups entirely.
    missingId: {
      id = R.id.btnGuia;
      Button btnGuia = ViewBindings.findChildViewById(rootView, id);
      if (btnGuia == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      id = R.id.tvGuia;
      TextView tvGuia = ViewBindings.findChildViewById(rootView, id);
      if (tvGuia == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast is unchecked and throws ClassCastException
      // otherwise, after all lookups have succeeded.
      return new DialogGuiaBinding((LinearLayout) rootView, btnGuia, titulo, tvGuia, tvNombre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
