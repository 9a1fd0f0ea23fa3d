/*
 * Wraps the view tree of the dialog_ocurre_reexpide layout in one object whose public final fields
 * point straight at its fourteen named child views, so callers avoid repeated lookups. Either
 * inflate overload creates the tree and hands it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves every required id under the root in a fixed order. The first
 * id that is absent aborts with an exception naming it, so a returned instance never holds a null
 * view.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

/**
 * Instances come only from bind, through the private constructor. Each one is tied to a single
 * inflated view tree and holds no state beyond the view references.
 */
public final class DialogOcurreReexpideBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and returned by getRoot; bind casts it to
   * LinearLayout, so any other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final ImageView btnEstados;

  @NonNull
  public final ImageView btnMunicipios;

  @NonNull
  public final ImageView btnSucursales;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final LinearLayout layoutPregunta;

  @NonNull
  public final LinearLayout layoutSelecciona;

  @NonNull
  public final TextView tvConcepto;

  @NonNull
  public final TextView tvDestino;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvMunicipio;

  @NonNull
  public final TextView tvSucursal;

  @NonNull
  public final TextView tvTitulo;

  private DialogOcurreReexpideBinding(@NonNull LinearLayout rootView, @NonNull Button btnAceptar,
      @NonNull Button btnCancelar, @NonNull ImageView btnEstados, @NonNull ImageView btnMunicipios,
      @NonNull ImageView btnSucursales, @NonNull LinearLayout btns,
      @NonNull LinearLayout layoutPregunta, @NonNull LinearLayout layoutSelecciona,
      @NonNull TextView tvConcepto, @NonNull TextView tvDestino, @NonNull TextView tvEstado,
      @NonNull TextView tvMunicipio, @NonNull TextView tvSucursal, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.btnEstados = btnEstados;
    this.btnMunicipios = btnMunicipios;
    this.btnSucursales = btnSucursales;
    this.btns = btns;
    this.layoutPregunta = layoutPregunta;
    this.layoutSelecciona = layoutSelecciona;
    this.tvConcepto = tvConcepto;
    this.tvDestino = tvDestino;
    this.tvEstado = tvEstado;
    this.tvMunicipio = tvMunicipio;
    this.tvSucursal = tvSucursal;
    this.tvTitulo = tvTitulo;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout_ attributes on the root element have
   * no parent to be resolved against, and the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static DialogOcurreReexpideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOcurreReexpideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, because inflate would otherwise
    // return the parent. This way the parent only supplies layout parameters, and bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_ocurre_reexpide, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOcurreReexpideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id in id before checking, so a break leaves id naming the first
    // missing view. Only a complete set of views reaches the return inside the block; falling out
    // of it always means failure.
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

      id = R.id.btnEstados;
      ImageView btnEstados = ViewBindings.findChildViewById(rootView, id);
      if (btnEstados == null) {
        break missingId;
      }

      id = R.id.btnMunicipios;
      ImageView btnMunicipios = ViewBindings.findChildViewById(rootView, id);
      if (btnMunicipios == null) {
        break missingId;
      }

      id = R.id.btnSucursales;
      ImageView btnSucursales = ViewBindings.findChildViewById(rootView, id);
      if (btnSucursales == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.layoutPregunta;
      LinearLayout layoutPregunta = ViewBindings.findChildViewById(rootView, id);
      if (layoutPregunta == null) {
        break missingId;
      }

      id = R.id.layoutSelecciona;
      LinearLayout layoutSelecciona = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelecciona == null) {
        break missingId;
      }

      id = R.id.tvConcepto;
      TextView tvConcepto = ViewBindings.findChildViewById(rootView, id);
      if (tvConcepto == null) {
        break missingId;
      }

      id = R.id.tvDestino;
      TextView tvDestino = ViewBindings.findChildViewById(rootView, id);
      if (tvDestino == null) {
        break missingId;
      }

      id = R.id.tvEstado;
      TextView tvEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvMunicipio;
      TextView tvMunicipio = ViewBindings.findChildViewById(rootView, id);
      if (tvMunicipio == null) {
        break missingId;
      }

      id = R.id.tvSucursal;
      TextView tvSucursal = ViewBindings.findChildViewById(rootView, id);
      if (tvSucursal == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup succeeds, so a root that is not a
      // LinearLayout raises ClassCastException rather than the missing-view error.
      return new DialogOcurreReexpideBinding((LinearLayout) rootView, btnAceptar, btnCancelar,
          btnEstados, btnMunicipios, btnSucursales, btns, layoutPregunta, layoutSelecciona,
          tvConcepto, tvDestino, tvEstado, tvMunicipio, tvSucursal, tvTitulo);
    }
    // Turns the recorded id into its full resource name for the message. For example, if
    // btnAceptar is found but btnCancelar is not, the text ends with
    // com.valrerio.shoescollectionapp:id/btnCancelar. The exception type is NullPointerException
    // even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
