/*
 * Binds the dialog_opciones layout, whose root is a NestedScrollView and which contains a
 * RecyclerView and a TextView. bind treats the root itself as designBottomSheet and looks up the
 * other two ids beneath it. If either is absent, it throws with the missing id's name.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class DialogOpcionesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * bind assigns the root view itself here rather than searching for it, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final NestedScrollView designBottomSheet;

  @NonNull
  public final RecyclerView rvOpciones;

  @NonNull
  public final TextView tvTitulo;

  private DialogOpcionesBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView designBottomSheet, @NonNull RecyclerView rvOpciones,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.designBottomSheet = designBottomSheet;
    this.rvOpciones = rvOpciones;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpcionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpcionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_opciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpcionesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup and outside the id bookkeeping. A root that is not a
      // NestedScrollView therefore fails at once with ClassCastException, before rvOpciones or
      // tvTitulo are checked.
      NestedScrollView designBottomSheet = (NestedScrollView) rootView;

      id = R.id.rvOpciones;
      RecyclerView rvOpciones = ViewBindings.findChildViewById(rootView, id);
      if (rvOpciones == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail, since the first one already succeeded.
      return new DialogOpcionesBinding((NestedScrollView) rootView, designBottomSheet, rvOpciones,
          tvTitulo);
    }
    // id is only ever assigned R.id.rvOpciones or R.id.tvTitulo before a break, so the message
    // names one of those two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
