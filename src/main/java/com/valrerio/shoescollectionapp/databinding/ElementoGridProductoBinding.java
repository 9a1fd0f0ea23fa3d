/*
 * Binds one product grid cell from R.layout.elemento_grid_producto, holding the card cv, three
 * ImageViews and seven TextViews. inflate creates the cell and delegates to bind, and bind can
 * also wrap a cell inflated elsewhere. bind looks up the eleven children one after another below
 * the root and hands them to the private constructor only if all are found, so every field of a
 * binding is set and fixed. A missing child ends the search at once with a NullPointerException
 * that names it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

/**
 * Holds the views of R.layout.elemento_grid_producto, the grid cell of a product list; cv is the
 * clickable card around the cell.
 */
public final class ElementoGridProductoBinding implements ViewBinding {
  /**
   * The cell's outer LinearLayout, returned by getRoot; cv is a separate descendant inside it,
   * found by lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivProducto;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvDescuento;

  @NonNull
  public final TextView tvDescuentoAdicional;

  @NonNull
  public final TextView tvPrecio;

  @NonNull
  public final TextView tvPrecioOferta;

  @NonNull
  public final TextView tvPrecioRojo;

  @NonNull
  public final TextView tvProducto;

  /**
   * Private; bind passes the eleven children in field order, and with seven TextView parameters
   * side by side, swapping two arguments here would compile and silently mix up which text view
   * each field holds.
   */
  private ElementoGridProductoBinding(@NonNull LinearLayout rootView, @NonNull CardView cv,
      @NonNull ImageView ivAdd, @NonNull ImageView ivColor, @NonNull ImageView ivProducto,
      @NonNull TextView tvCodigo, @NonNull TextView tvDescuento,
      @NonNull TextView tvDescuentoAdicional, @NonNull TextView tvPrecio,
      @NonNull TextView tvPrecioOferta, @NonNull TextView tvPrecioRojo,
      @NonNull TextView tvProducto) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivAdd = ivAdd;
    this.ivColor = ivColor;
    this.ivProducto = ivProducto;
    this.tvCodigo = tvCodigo;
    this.tvDescuento = tvDescuento;
    this.tvDescuentoAdicional = tvDescuentoAdicional;
    this.tvPrecio = tvPrecio;
    this.tvPrecioOferta = tvPrecioOferta;
    this.tvPrecioRojo = tvPrecioRojo;
    this.tvProducto = tvProducto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoGridProductoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root's layout_ attributes are resolved against the
   * parent but the cell is not added, the form adapters use since they add items themselves.
   */
  @NonNull
  public static ElementoGridProductoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.elemento_grid_producto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoGridProductoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    missingId: {
      // cv is looked up first, so a layout lacking the card and any later view reports cv.
      id = R.id.cv;
      // The generic result of findChildViewById is cast to CardView here; a view of another type
      // with this id throws ClassCastException, not the missing-view error.
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivProducto;
      ImageView ivProducto = ViewBindings.findChildViewById(rootView, id);
      if (ivProducto == null) {
        break missingId;
      }

      id = R.id.tvCodigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      id = R.id.tvDescuento;
      TextView tvDescuento = ViewBindings.findChildViewById(rootView, id);
      if (tvDescuento == null) {
        break missingId;
      }

      id = R.id.tvDescuentoAdicional;
      TextView tvDescuentoAdicional = ViewBindings.findChildViewById(rootView, id);
      if (tvDescuentoAdicional == null) {
        break missingId;
      }

      id = R.id.tvPrecio;
      TextView tvPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecio == null) {
        break missingId;
      }

      id = R.id.tvPrecioOferta;
      TextView tvPrecioOferta = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioOferta == null) {
        break missingId;
      }

      id = R.id.tvPrecioRojo;
      TextView tvPrecioRojo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecioRojo == null) {
        break missingId;
      }

      id = R.id.tvProducto;
      TextView tvProducto = ViewBindings.findChildViewById(rootView, id);
      if (tvProducto == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below it; a
      // root that is not a LinearLayout throws ClassCastException after all eleven lookups
      // succeed.
      return new ElementoGridProductoBinding((LinearLayout) rootView, cv, ivAdd, ivColor,
          ivProducto, tvCodigo, tvDescuento, tvDescuentoAdicional, tvPrecio, tvPrecioOferta,
          tvPrecioRojo, tvProducto);
    }
    // getResourceName gives the package:type/entry form, so a missing tvPrecioRojo yields a
    // message ending in id/tvPrecioRojo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
