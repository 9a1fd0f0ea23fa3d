/*
 * Binds the dialog_producto_talla layout, holding fourteen child views as typed final fields: two
 * Buttons, an ImageButton, a LinearLayout, an ImageView, four Spinners and five TextViews. inflate
 * builds the tree, and bind resolves each child by ID, throwing on the first one missing. Only
 * then does bind call the private constructor, so an instance never carries a null view. No
 * adapters, listeners or text are set here, so callers fill the spinners and text views after
 * binding.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class DialogProductoTallaBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts it to LinearLayout, so another root type fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgregar;

  @NonNull
  public final Button btnMasTarde;

  /**
   * Typed as ImageButton, not Button like btnAgregar and btnMasTarde, so it shows an image and has
   * no setText.
   */
  @NonNull
  public final ImageButton btnNuevoCliente;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final ImageView ivProducto;

  /**
   * The four Spinner fields are bare views at this point; any adapter or selection listener has to
   * be attached by the caller once bind returns.
   */
  @NonNull
  public final Spinner spinnerCantidad;

  @NonNull
  public final Spinner spinnerCliente;

  @NonNull
  public final Spinner spinnerPorcentajes;

  @NonNull
  public final Spinner spinnerTallas;

  @NonNull
  public final TextView titulo;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvMarca;

  @NonNull
  public final TextView tvPrecio;

  private DialogProductoTallaBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgregar,
      @NonNull Button btnMasTarde, @NonNull ImageButton btnNuevoCliente,
      @NonNull LinearLayout btns, @NonNull ImageView ivProducto,
      @NonNull Spinner spinnerCantidad, @NonNull Spinner spinnerCliente,
      @NonNull Spinner spinnerPorcentajes, @NonNull Spinner spinnerTallas,
      @NonNull TextView titulo, @NonNull TextView tvCodigo, @NonNull TextView tvDescripcion,
      @NonNull TextView tvMarca, @NonNull TextView tvPrecio) {
    this.rootView = rootView;
    this.btnAgregar = btnAgregar;
    this.btnMasTarde = btnMasTarde;
    this.btnNuevoCliente = btnNuevoCliente;
    this.btns = btns;
    this.ivProducto = ivProducto;
    this.spinnerCantidad = spinnerCantidad;
    this.spinnerCliente = spinnerCliente;
    this.spinnerPorcentajes = spinnerPorcentajes;
    this.spinnerTallas = spinnerTallas;
    this.titulo = titulo;
    this.tvCodigo = tvCodigo;
    this.tvDescripcion = tvDescripcion;
    this.tvMarca = tvMarca;
    this.tvPrecio = tvPrecio;
  }

  /**
   * Returns the LinearLayout passed to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and its layout attributes unresolved
   * against any container.
   */
  @NonNull
  public static DialogProductoTallaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always given to the inflater so it returns the layout root, not the parent, for bind
   * to cast. parent still lends layout params. A true attachToParent requires a non-null parent,
   * since addView is then called on it.
   */
  @NonNull
  public static DialogProductoTallaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_producto_talla, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fourteen lookups run in the order below, and the first null ends the search. For example, a
   * layout missing spinnerCliente and tvPrecio reports only spinnerCliente, because it is checked
   * ninth places earlier. Later fields are never looked up once one fails.
   */
  @NonNull
  public static DialogProductoTallaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id for the error below.
    int id;
    missingId: {
      id = R.id.btnAgregar;
      Button btnAgregar = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregar == null) {
        break missingId;
      }

      id = R.id.btnMasTarde;
      Button btnMasTarde = ViewBindings.findChildViewById(rootView, id);
      if (btnMasTarde == null) {
        break missingId;
      }

      id = R.id.btnNuevoCliente;
      ImageButton btnNuevoCliente = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevoCliente == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.ivProducto;
      ImageView ivProducto = ViewBindings.findChildViewById(rootView, id);
      if (ivProducto == null) {
        break missingId;
      }

      id = R.id.spinnerCantidad;
      Spinner spinnerCantidad = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCantidad == null) {
        break missingId;
      }

      id = R.id.spinnerCliente;
      Spinner spinnerCliente = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCliente == null) {
        break missingId;
      }

      id = R.id.spinnerPorcentajes;
      Spinner spinnerPorcentajes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPorcentajes == null) {
        break missingId;
      }

      id = R.id.spinnerTallas;
      Spinner spinnerTallas = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTallas == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      id = R.id.tvCodigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      id = R.id.tvDescripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      id = R.id.tvMarca;
      TextView tvMarca = ViewBindings.findChildViewById(rootView, id);
      if (tvMarca == null) {
        break missingId;
      }

      id = R.id.tvPrecio;
      TextView tvPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecio == null) {
        break missingId;
      }

      // Runs only when every child was found; a non-LinearLayout root throws ClassCastException
      // here.
      return new DialogProductoTallaBinding((LinearLayout) rootView, btnAgregar, btnMasTarde,
          btnNuevoCliente, btns, ivProducto, spinnerCantidad, spinnerCliente, spinnerPorcentajes,
          spinnerTallas, titulo, tvCodigo, tvDescripcion, tvMarca, tvPrecio);
    }
    // Converts the ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
