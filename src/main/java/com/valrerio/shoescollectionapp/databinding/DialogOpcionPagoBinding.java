/*
 * Exposes the dialog_opcion_pago layout as nine typed public fields under a RelativeLayout root: a
 * RecyclerView, a TextInputLayout, a TextInputEditText, a ProgressBar, two Button views, a
 * LinearLayout and two TextViews. inflate builds the tree and calls bind. bind requires each of
 * the nine ids to exist somewhere under the root, and stops at the first absent one with an
 * exception that names it.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;

/**
 * Holds view references only and sets no adapter, text or visibility on them, so at bind time
 * every view is as the layout declares it.
 */
public final class DialogOpcionPagoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final TextInputEditText etImporte;

  @NonNull
  public final ProgressBar progressBarOpcionPago;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextInputLayout tiImporte;

  @NonNull
  public final TextView titulo;

  @NonNull
  public final TextView tvResta;

  private DialogOpcionPagoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout botones,
      @NonNull Button btnAceptar, @NonNull Button btnCancelar, @NonNull TextInputEditText etImporte,
      @NonNull ProgressBar progressBarOpcionPago, @NonNull RecyclerView rv,
      @NonNull TextInputLayout tiImporte, @NonNull TextView titulo, @NonNull TextView tvResta) {
    this.rootView = rootView;
    this.botones = botones;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.etImporte = etImporte;
    this.progressBarOpcionPago = progressBarOpcionPago;
    this.rv = rv;
    this.tiImporte = tiImporte;
    this.titulo = titulo;
    this.tvResta = tvResta;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpcionPagoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the layout's root-level layout_ attributes
    // have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpcionPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned view is the RelativeLayout root. When
    // attachToParent is true, the root is added to parent afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_opcion_pago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpcionPagoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, looks the view up beneath rootView and breaks out on null. Because id is
    // assigned before the check, the code after the block knows which view was missing.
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

      id = R.id.etImporte;
      TextInputEditText etImporte = ViewBindings.findChildViewById(rootView, id);
      if (etImporte == null) {
        break missingId;
      }

      id = R.id.progressBarOpcionPago;
      ProgressBar progressBarOpcionPago = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOpcionPago == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tiImporte;
      TextInputLayout tiImporte = ViewBindings.findChildViewById(rootView, id);
      if (tiImporte == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      id = R.id.tvResta;
      TextView tvResta = ViewBindings.findChildViewById(rootView, id);
      if (tvResta == null) {
        break missingId;
      }

      // Reached only when all nine views exist. The RelativeLayout cast comes last, so a wrong
      // root type shows up as ClassCastException after the lookups.
      return new DialogOpcionPagoBinding((RelativeLayout) rootView, botones, btnAceptar,
          btnCancelar, etImporte, progressBarOpcionPago, rv, tiImporte, titulo, tvResta);
    }
    // Example: if botones exists but btnAceptar does not, id still holds R.id.btnAceptar and the
    // message ends with com.valrerio.shoescollectionapp:id/btnAceptar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
