/*
 * Binds the dialog_oferta_talla layout to nine typed fields under a LinearLayout root: four
 * Spinner views, two Button views, an ImageButton, a LinearLayout and a TextView. The inflate
 * overloads produce the tree and pass it to bind. bind checks the nine ids in declaration order
 * and throws on the first one it cannot find, so callers either get every view or none.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

/**
 * Each instance belongs to one view tree. Calling bind again on the same root yields new fields
 * that point at the same views, since lookup is by id.
 */
public final class DialogOfertaTallaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgregar;

  @NonNull
  public final Button btnMasTarde;

  @NonNull
  public final ImageButton btnNuevoCliente;

  @NonNull
  public final LinearLayout btns;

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

  private DialogOfertaTallaBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgregar,
      @NonNull Button btnMasTarde, @NonNull ImageButton btnNuevoCliente,
      @NonNull LinearLayout btns, @NonNull Spinner spinnerCantidad, @NonNull Spinner spinnerCliente,
      @NonNull Spinner spinnerPorcentajes, @NonNull Spinner spinnerTallas,
      @NonNull TextView titulo) {
    this.rootView = rootView;
    this.btnAgregar = btnAgregar;
    this.btnMasTarde = btnMasTarde;
    this.btnNuevoCliente = btnNuevoCliente;
    this.btns = btns;
    this.spinnerCantidad = spinnerCantidad;
    this.spinnerCliente = spinnerCliente;
    this.spinnerPorcentajes = spinnerPorcentajes;
    this.spinnerTallas = spinnerTallas;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfertaTallaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached and the caller
    // decides where to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfertaTallaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout parameters for the root. Passing
    // attachToRoot false keeps the returned view the layout root, which bind needs because it
    // casts it to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_oferta_talla, parent, false);
    // Attaching happens after inflation and requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfertaTallaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the fields. id is overwritten before each one, so after a break
    // it still names the view that was null, not the last one found.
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

      // All nine lookups succeeded. The root cast is the last check, and a root that is not a
      // LinearLayout ends in ClassCastException.
      return new DialogOfertaTallaBinding((LinearLayout) rootView, btnAgregar, btnMasTarde,
          btnNuevoCliente, btns, spinnerCantidad, spinnerCliente, spinnerPorcentajes, spinnerTallas,
          titulo);
    }
    // Only reached through a break. For example, when every view before spinnerTallas exists but
    // spinnerTallas does not, the message ends with
    // com.valrerio.shoescollectionapp:id/spinnerTallas.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
