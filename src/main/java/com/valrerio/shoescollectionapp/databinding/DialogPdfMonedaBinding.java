/*
 * Binds the views of the dialog_pdf_moneda layout to typed final fields, so callers can reach them
 * without their own id lookups. Creation runs from inflate(inflater) to inflate(inflater, parent,
 * attachToParent) and then to bind(root). bind looks up each of the eleven child views by id in a
 * fixed order. It either builds the binding with all of them or throws, naming the first id it
 * could not find. An instance holds only the references captured at construction, and getRoot
 * returns the LinearLayout at the top of the layout.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class DialogPdfMonedaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final ImageView ivMoneda;

  @NonNull
  public final ImageView ivPorcentaje;

  @NonNull
  public final RelativeLayout rlMoneda;

  @NonNull
  public final RelativeLayout rlPorcentaje;

  @NonNull
  public final Spinner spMoneda;

  @NonNull
  public final Spinner spPorcentaje;

  @NonNull
  public final TextView tvMoneda;

  @NonNull
  public final TextView tvPorcentaje;

  /**
   * Private, so bind is the only way to get an instance, and it passes every reference only after
   * its null checks pass.
   */
  private DialogPdfMonedaBinding(@NonNull LinearLayout rootView, @NonNull Button btnAceptar,
      @NonNull Button btnCancelar, @NonNull LinearLayout btns, @NonNull ImageView ivMoneda,
      @NonNull ImageView ivPorcentaje, @NonNull RelativeLayout rlMoneda,
      @NonNull RelativeLayout rlPorcentaje, @NonNull Spinner spMoneda, @NonNull Spinner spPorcentaje,
      @NonNull TextView tvMoneda, @NonNull TextView tvPorcentaje) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.btns = btns;
    this.ivMoneda = ivMoneda;
    this.ivPorcentaje = ivPorcentaje;
    this.rlMoneda = rlMoneda;
    this.rlPorcentaje = rlPorcentaje;
    this.spMoneda = spMoneda;
    this.spPorcentaje = spPorcentaje;
    this.tvMoneda = tvMoneda;
    this.tvPorcentaje = tvPorcentaje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPdfMonedaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes become no layout
    // params until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPdfMonedaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, which leaves the addView below as the only
    // attach step while parent still supplies layout params; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_pdf_moneda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order and search only the descendants of rootView. Each result takes
   * its type from the assignment, so a view of a different class under the same id throws
   * ClassCastException instead of breaking out.
   */
  @NonNull
  public static DialogPdfMonedaBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.ivMoneda;
      ImageView ivMoneda = ViewBindings.findChildViewById(rootView, id);
      if (ivMoneda == null) {
        break missingId;
      }

      id = R.id.ivPorcentaje;
      ImageView ivPorcentaje = ViewBindings.findChildViewById(rootView, id);
      if (ivPorcentaje == null) {
        break missingId;
      }

      id = R.id.rlMoneda;
      RelativeLayout rlMoneda = ViewBindings.findChildViewById(rootView, id);
      if (rlMoneda == null) {
        break missingId;
      }

      id = R.id.rlPorcentaje;
      RelativeLayout rlPorcentaje = ViewBindings.findChildViewById(rootView, id);
      if (rlPorcentaje == null) {
        break missingId;
      }

      id = R.id.spMoneda;
      Spinner spMoneda = ViewBindings.findChildViewById(rootView, id);
      if (spMoneda == null) {
        break missingId;
      }

      id = R.id.spPorcentaje;
      Spinner spPorcentaje = ViewBindings.findChildViewById(rootView, id);
      if (spPorcentaje == null) {
        break missingId;
      }

      id = R.id.tvMoneda;
      TextView tvMoneda = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneda == null) {
        break missingId;
      }

      id = R.id.tvPorcentaje;
      TextView tvPorcentaje = ViewBindings.findChildViewById(rootView, id);
      if (tvPorcentaje == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast assumes the root is a LinearLayout
      // and throws ClassCastException for any other root type.
      return new DialogPdfMonedaBinding((LinearLayout) rootView, btnAceptar, btnCancelar, btns,
          ivMoneda, ivPorcentaje, rlMoneda, rlPorcentaje, spMoneda, spPorcentaje, tvMoneda,
          tvPorcentaje);
    }
    // Reached only through a break, so id still holds the first id not found. For example, with
    // spMoneda and tvMoneda both absent, the message names spMoneda because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
