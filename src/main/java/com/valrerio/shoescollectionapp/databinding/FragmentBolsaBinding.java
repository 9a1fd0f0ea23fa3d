/*
 * Binds the fragment_bolsa layout to typed fields for several linear rows, one image button, two
 * buttons, a text input pair, a progress bar, a RecyclerView and eight text views. inflate builds
 * the view tree and hands its RelativeLayout root to bind, which finds eighteen children by id in
 * a fixed order. The root itself is exposed a second time as coordinator rather than being looked
 * up. The binding is immutable once built, and construction fails with a NullPointerException
 * naming the first absent id.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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

public final class FragmentBolsaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout agregarCodigo;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final ImageButton btnAgregarProducto;

  @NonNull
  public final Button btnCancelarPedido;

  @NonNull
  public final Button btnEnviarPedido;

  /**
   * Same object as rootView: bind casts the root to RelativeLayout instead of searching for a
   * child with this id, so getRoot() and coordinator always return one view.
   */
  @NonNull
  public final RelativeLayout coordinator;

  @NonNull
  public final TextInputEditText etCodigo;

  /**
   * etCodigo and inputCodigo are found independently by id, and bind does not check how they are
   * nested.
   */
  @NonNull
  public final TextInputLayout inputCodigo;

  @NonNull
  public final LinearLayout llProductos;

  @NonNull
  public final ProgressBar progressBarBolsa;

  @NonNull
  public final RecyclerView rvBolsa;

  @NonNull
  public final TextView titulo;

  @NonNull
  public final TextView tvAgregar;

  @NonNull
  public final TextView tvDestino;

  @NonNull
  public final TextView tvNoCarrito;

  @NonNull
  public final TextView tvProductos;

  @NonNull
  public final TextView tvSubtitulo;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTotal;

  /**
   * Takes the root and each child separately in field order, with coordinator arriving as the root
   * again.
   */
  private FragmentBolsaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout agregarCodigo, @NonNull LinearLayout botones,
      @NonNull ImageButton btnAgregarProducto, @NonNull Button btnCancelarPedido,
      @NonNull Button btnEnviarPedido, @NonNull RelativeLayout coordinator,
      @NonNull TextInputEditText etCodigo, @NonNull TextInputLayout inputCodigo,
      @NonNull LinearLayout llProductos, @NonNull ProgressBar progressBarBolsa,
      @NonNull RecyclerView rvBolsa, @NonNull TextView titulo, @NonNull TextView tvAgregar,
      @NonNull TextView tvDestino, @NonNull TextView tvNoCarrito, @NonNull TextView tvProductos,
      @NonNull TextView tvSubtitulo, @NonNull TextView tvSubtotal, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.agregarCodigo = agregarCodigo;
    this.botones = botones;
    this.btnAgregarProducto = btnAgregarProducto;
    this.btnCancelarPedido = btnCancelarPedido;
    this.btnEnviarPedido = btnEnviarPedido;
    this.coordinator = coordinator;
    this.etCodigo = etCodigo;
    this.inputCodigo = inputCodigo;
    this.llProductos = llProductos;
    this.progressBarBolsa = progressBarBolsa;
    this.rvBolsa = rvBolsa;
    this.titulo = titulo;
    this.tvAgregar = tvAgregar;
    this.tvDestino = tvDestino;
    this.tvNoCarrito = tvNoCarrito;
    this.tvProductos = tvProductos;
    this.tvSubtitulo = tvSubtitulo;
    this.tvSubtotal = tvSubtotal;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBolsaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBolsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // container while still returning the root itself. Attaching, when asked, happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bolsa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBolsaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each lookup sets id first so the error below names the first absent child. For example, with
    // agregarCodigo and botones present but btnAgregarProducto missing, id stays at
    // R.id.btnAgregarProducto and no further views are searched.
    missingId: {
      id = R.id.agregarCodigo;
      LinearLayout agregarCodigo = ViewBindings.findChildViewById(rootView, id);
      if (agregarCodigo == null) {
        break missingId;
      }

      id = R.id.botones;
      LinearLayout botones = ViewBindings.findChildViewById(rootView, id);
      if (botones == null) {
        break missingId;
      }

      id = R.id.btnAgregarProducto;
      ImageButton btnAgregarProducto = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregarProducto == null) {
        break missingId;
      }

      id = R.id.btnCancelarPedido;
      Button btnCancelarPedido = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarPedido == null) {
        break missingId;
      }

      id = R.id.btnEnviarPedido;
      Button btnEnviarPedido = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarPedido == null) {
        break missingId;
      }

      // No lookup or null check here, because the root is reused, so this step can never be the
      // reported missing id. A root that is not a RelativeLayout throws ClassCastException here,
      // before etCodigo is searched.
      RelativeLayout coordinator = (RelativeLayout) rootView;

      id = R.id.etCodigo;
      // The generic result is cast to TextInputEditText at assignment, so a view under this id of
      // another class throws ClassCastException rather than breaking out.
      TextInputEditText etCodigo = ViewBindings.findChildViewById(rootView, id);
      if (etCodigo == null) {
        break missingId;
      }

      id = R.id.inputCodigo;
      TextInputLayout inputCodigo = ViewBindings.findChildViewById(rootView, id);
      if (inputCodigo == null) {
        break missingId;
      }

      id = R.id.llProductos;
      LinearLayout llProductos = ViewBindings.findChildViewById(rootView, id);
      if (llProductos == null) {
        break missingId;
      }

      id = R.id.progressBarBolsa;
      ProgressBar progressBarBolsa = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBolsa == null) {
        break missingId;
      }

      id = R.id.rvBolsa;
      RecyclerView rvBolsa = ViewBindings.findChildViewById(rootView, id);
      if (rvBolsa == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      id = R.id.tvAgregar;
      TextView tvAgregar = ViewBindings.findChildViewById(rootView, id);
      if (tvAgregar == null) {
        break missingId;
      }

      id = R.id.tvDestino;
      TextView tvDestino = ViewBindings.findChildViewById(rootView, id);
      if (tvDestino == null) {
        break missingId;
      }

      id = R.id.tvNoCarrito;
      TextView tvNoCarrito = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCarrito == null) {
        break missingId;
      }

      id = R.id.tvProductos;
      TextView tvProductos = ViewBindings.findChildViewById(rootView, id);
      if (tvProductos == null) {
        break missingId;
      }

      id = R.id.tvSubtitulo;
      TextView tvSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitulo == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. Argument order must match the
      // constructor's parameter order exactly, because many arguments share a type and a swap
      // would still compile.
      return new FragmentBolsaBinding((RelativeLayout) rootView, agregarCodigo, botones,
          btnAgregarProducto, btnCancelarPedido, btnEnviarPedido, coordinator, etCodigo,
          inputCodigo, llProductos, progressBarBolsa, rvBolsa, titulo, tvAgregar, tvDestino,
          tvNoCarrito, tvProductos, tvSubtitulo, tvSubtotal, tvTotal);
    }
    // Only reached by a break, so id holds the failing view's id. getResourceName renders it in
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
