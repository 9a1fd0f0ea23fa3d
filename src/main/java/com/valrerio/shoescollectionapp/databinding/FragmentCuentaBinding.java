/*
 * Gives typed access to the nineteen child views of the fragment_cuenta layout plus its
 * CoordinatorLayout root. A caller uses either inflate overload, or binds an existing tree with
 * bind, and both paths end in bind. bind resolves every view by id in a fixed order. It then
 * either returns a fully populated instance or throws, naming the first id it could not find.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.layout.SpinnerFixed;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot without knowing this layout's fields.
 */
public final class FragmentCuentaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnGuardar;

  @NonNull
  public final Button btnModificarPassword;

  @NonNull
  public final Button btnTienda;

  @NonNull
  public final ProgressBar progressBarCuenta;

  /**
   * Typed as the app's SpinnerFixed rather than Spinner, so the view under this id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SpinnerFixed spinnerEstados;

  @NonNull
  public final Spinner spinnerPorcentajes;

  @NonNull
  public final Spinner spinnerPrecios;

  /**
   * Also a SpinnerFixed, unlike spinnerPorcentajes and spinnerPrecios, which are plain Spinner.
   */
  @NonNull
  public final SpinnerFixed spinnerSucursales;

  /**
   * A Material Components SwitchMaterial, so the layout's view for swOculta must be that class or
   * a subclass.
   */
  @NonNull
  public final SwitchMaterial swOculta;

  @NonNull
  public final TextView tvDestino;

  @NonNull
  public final TextView tvEliminarCuenta;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final TextView tvNumero;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPorcentaje;

  @NonNull
  public final TextView tvPrecio;

  @NonNull
  public final TextView tvSubtitulo;

  @NonNull
  public final TextView tvSucursal;

  /**
   * Private, so instances come only from bind, which passes only non-null views found under
   * rootView.
   */
  private FragmentCuentaBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnGuardar,
      @NonNull Button btnModificarPassword, @NonNull Button btnTienda,
      @NonNull ProgressBar progressBarCuenta, @NonNull SpinnerFixed spinnerEstados,
      @NonNull Spinner spinnerPorcentajes, @NonNull Spinner spinnerPrecios,
      @NonNull SpinnerFixed spinnerSucursales, @NonNull SwitchMaterial swOculta,
      @NonNull TextView tvDestino, @NonNull TextView tvEliminarCuenta, @NonNull TextView tvEstado,
      @NonNull TextView tvNombre, @NonNull TextView tvNumero, @NonNull TextView tvPassword,
      @NonNull TextView tvPorcentaje, @NonNull TextView tvPrecio, @NonNull TextView tvSubtitulo,
      @NonNull TextView tvSucursal) {
    this.rootView = rootView;
    this.btnGuardar = btnGuardar;
    this.btnModificarPassword = btnModificarPassword;
    this.btnTienda = btnTienda;
    this.progressBarCuenta = progressBarCuenta;
    this.spinnerEstados = spinnerEstados;
    this.spinnerPorcentajes = spinnerPorcentajes;
    this.spinnerPrecios = spinnerPrecios;
    this.spinnerSucursales = spinnerSucursales;
    this.swOculta = swOculta;
    this.tvDestino = tvDestino;
    this.tvEliminarCuenta = tvEliminarCuenta;
    this.tvEstado = tvEstado;
    this.tvNombre = tvNombre;
    this.tvNumero = tvNumero;
    this.tvPassword = tvPassword;
    this.tvPorcentaje = tvPorcentaje;
    this.tvPrecio = tvPrecio;
    this.tvSubtitulo = tvSubtitulo;
    this.tvSucursal = tvSucursal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does so when asked, which requires a
    // non-null parent. Passing the parent still lets the root's layout_ attributes become
    // LayoutParams for that parent type.
    View root = inflater.inflate(R.layout.fragment_cuenta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCuentaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order of the fields below. The first null result breaks out with id
    // naming that view, and later views are not searched.
    missingId: {
      id = R.id.btnGuardar;
      Button btnGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.btnModificarPassword;
      Button btnModificarPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnModificarPassword == null) {
        break missingId;
      }

      id = R.id.btnTienda;
      Button btnTienda = ViewBindings.findChildViewById(rootView, id);
      if (btnTienda == null) {
        break missingId;
      }

      id = R.id.progressBarCuenta;
      ProgressBar progressBarCuenta = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCuenta == null) {
        break missingId;
      }

      id = R.id.spinnerEstados;
      // The lookup result is cast to the declared local type, so a view of another class under
      // this id throws ClassCastException here rather than breaking out.
      SpinnerFixed spinnerEstados = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEstados == null) {
        break missingId;
      }

      id = R.id.spinnerPorcentajes;
      Spinner spinnerPorcentajes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPorcentajes == null) {
        break missingId;
      }

      id = R.id.spinnerPrecios;
      Spinner spinnerPrecios = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrecios == null) {
        break missingId;
      }

      id = R.id.spinnerSucursales;
      SpinnerFixed spinnerSucursales = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSucursales == null) {
        break missingId;
      }

      id = R.id.swOculta;
      SwitchMaterial swOculta = ViewBindings.findChildViewById(rootView, id);
      if (swOculta == null) {
        break missingId;
      }

      id = R.id.tvDestino;
      TextView tvDestino = ViewBindings.findChildViewById(rootView, id);
      if (tvDestino == null) {
        break missingId;
      }

      id = R.id.tvEliminarCuenta;
      TextView tvEliminarCuenta = ViewBindings.findChildViewById(rootView, id);
      if (tvEliminarCuenta == null) {
        break missingId;
      }

      id = R.id.tvEstado;
      TextView tvEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      id = R.id.tvNumero;
      TextView tvNumero = ViewBindings.findChildViewById(rootView, id);
      if (tvNumero == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvPorcentaje;
      TextView tvPorcentaje = ViewBindings.findChildViewById(rootView, id);
      if (tvPorcentaje == null) {
        break missingId;
      }

      id = R.id.tvPrecio;
      TextView tvPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecio == null) {
        break missingId;
      }

      id = R.id.tvSubtitulo;
      TextView tvSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitulo == null) {
        break missingId;
      }

      id = R.id.tvSucursal;
      TextView tvSucursal = ViewBindings.findChildViewById(rootView, id);
      if (tvSucursal == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a CoordinatorLayout.
      return new FragmentCuentaBinding((CoordinatorLayout) rootView, btnGuardar,
          btnModificarPassword, btnTienda, progressBarCuenta, spinnerEstados, spinnerPorcentajes,
          spinnerPrecios, spinnerSucursales, swOculta, tvDestino, tvEliminarCuenta, tvEstado,
          tvNombre, tvNumero, tvPassword, tvPorcentaje, tvPrecio, tvSubtitulo, tvSucursal);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view;
    // for example, an absent tvSucursal is reported by its id entry tvSucursal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
