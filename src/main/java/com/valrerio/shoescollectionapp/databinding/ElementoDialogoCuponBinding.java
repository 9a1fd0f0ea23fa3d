/*
 * Binds the views of one row of R.layout.elemento_dialogo_cupon: an ImageButton, the llContenedor
 * block and three TextViews. Both inflate overloads end in bind, which can also wrap a root
 * inflated elsewhere. bind finds every child below the root in the order the fields are declared
 * and builds the binding only when all five exist. As a result, ibInfo and llContenedor are always
 * present to take listeners once a binding is returned.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

/**
 * Holds the views of R.layout.elemento_dialogo_cupon; llContenedor is the clickable block that
 * holds the three text lines.
 */
public final class ElementoDialogoCuponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibInfo;

  @NonNull
  public final LinearLayout llContenedor;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvImporte;

  @NonNull
  public final TextView tvNombre;

  /**
   * Private; bind is the only caller, so none of the six arguments is null.
   */
  private ElementoDialogoCuponBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibInfo,
      @NonNull LinearLayout llContenedor, @NonNull TextView tvFecha, @NonNull TextView tvImporte,
      @NonNull TextView tvNombre) {
    this.rootView = rootView;
    this.ibInfo = ibInfo;
    this.llContenedor = llContenedor;
    this.tvFecha = tvFecha;
    this.tvImporte = tvImporte;
    this.tvNombre = tvNombre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root's layout_
   * attributes are dropped.
   */
  @NonNull
  public static ElementoDialogoCuponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoDialogoCuponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.elemento_dialogo_cupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoDialogoCuponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    missingId: {
      id = R.id.ibInfo;
      ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.llContenedor;
      // Typed as LinearLayout through the generic return of findChildViewById, so an element with
      // this id of another type throws ClassCastException instead of counting as missing.
      LinearLayout llContenedor = ViewBindings.findChildViewById(rootView, id);
      if (llContenedor == null) {
        break missingId;
      }

      id = R.id.tvFecha;
      TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      id = R.id.tvImporte;
      TextView tvImporte = ViewBindings.findChildViewById(rootView, id);
      if (tvImporte == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      // rootView is cast, not looked up, because findChildViewById never matches the root; a root
      // that is not a LinearLayout throws ClassCastException here.
      return new ElementoDialogoCuponBinding((LinearLayout) rootView, ibInfo, llContenedor, tvFecha,
          tvImporte, tvNombre);
    }
    // Reached only by a break, with id left at the failed lookup; if tvFecha is absent, ibInfo and
    // llContenedor are found first and the message names tvFecha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
