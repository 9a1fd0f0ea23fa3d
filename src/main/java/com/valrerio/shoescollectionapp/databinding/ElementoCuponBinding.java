/*
 * Binds one coupon item from R.layout.elemento_cupon: inflate builds the view tree and passes its
 * root to bind, which looks up the image and the two text views in the fixed order ivCupon,
 * tvCantidad, tvVigencia and only then calls the private constructor. A binding therefore never
 * exists with a missing view, and its final fields keep pointing at the same views for its whole
 * life.
 */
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
 * Holds the views of R.layout.elemento_cupon: the coupon image and its two text lines.
 */
public final class ElementoCuponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCupon;

  @NonNull
  public final TextView tvCantidad;

  @NonNull
  public final TextView tvVigencia;

  /**
   * Reached only from bind, after all three lookups returned non-null views.
   */
  private ElementoCuponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCupon,
      @NonNull TextView tvCantidad, @NonNull TextView tvVigencia) {
    this.rootView = rootView;
    this.ivCupon = ivCupon;
    this.tvCantidad = tvCantidad;
    this.tvVigencia = tvVigencia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoCuponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the list's parent with attachToParent false lets the root's layout_ attributes be
   * resolved against that parent while leaving the adding to the caller.
   */
  @NonNull
  public static ElementoCuponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.elemento_cupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoCuponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    missingId: {
      id = R.id.ivCupon;
      ImageView ivCupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCupon == null) {
        break missingId;
      }

      // Skipped if ivCupon was missing, so that case reports ivCupon even when these text views
      // are absent too.
      id = R.id.tvCantidad;
      TextView tvCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidad == null) {
        break missingId;
      }

      id = R.id.tvVigencia;
      TextView tvVigencia = ViewBindings.findChildViewById(rootView, id);
      if (tvVigencia == null) {
        break missingId;
      }

      return new ElementoCuponBinding((LinearLayout) rootView, ivCupon, tvCantidad, tvVigencia);
    }
    // Turns the int id into its resource name for the message; the NullPointerException comes from
    // bind itself, not from a later use of a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
