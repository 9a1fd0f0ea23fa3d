package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

/**
 * Holds the views of R.layout.elemento_opcion, where opcion is the root LinearLayout itself
 * (R.id.opcion).
 */
public final class ElementoOpcionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProducto;

  /**
   * opcion and getRoot() return the same LinearLayout, so a click listener set on opcion covers
   * the whole row.
   */
  @NonNull
  public final LinearLayout opcion;

  @NonNull
  public final TextView tvProducto;

  private ElementoOpcionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProducto,
      @NonNull LinearLayout opcion, @NonNull TextView tvProducto) {
    this.rootView = rootView;
    this.ivProducto = ivProducto;
    this.opcion = opcion;
    this.tvProducto = tvProducto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoOpcionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes get no LayoutParams; pass a parent with
    // attachToParent false to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoOpcionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.elemento_opcion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoOpcionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    missingId: {
      id = R.id.ivProducto;
      ImageView ivProducto = ViewBindings.findChildViewById(rootView, id);
      if (ivProducto == null) {
        break missingId;
      }

      // opcion is the root itself (R.id.opcion), so it needs no lookup; a root of another type
      // fails this cast with ClassCastException.
      LinearLayout opcion = (LinearLayout) rootView;

      // The root cast above precedes this lookup, so a non-LinearLayout root fails with
      // ClassCastException even if tvProducto is also missing.
      id = R.id.tvProducto;
      TextView tvProducto = ViewBindings.findChildViewById(rootView, id);
      if (tvProducto == null) {
        break missingId;
      }

      // This cast yields the same object as opcion.
      return new ElementoOpcionBinding((LinearLayout) rootView, ivProducto, opcion, tvProducto);
    }
    // Only reached after a break, so id names the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
