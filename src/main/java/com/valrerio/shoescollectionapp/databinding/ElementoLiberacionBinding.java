/*
 * Binds one row of R.layout.elemento_liberacion, with a CheckBox, an ImageView, five TextViews and
 * the root LinearLayout exposed twice, as getRoot and as layout_2. inflate creates the row and
 * passes it to bind. bind finds each child below the root in field order, takes layout_2 from the
 * root without a lookup, and builds the binding only once all seven children exist. A row missing
 * any child never gets a binding; bind throws instead.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

/**
 * Holds the views of R.layout.elemento_liberacion, where layout_2 is the root LinearLayout itself
 * (R.id.layout).
 */
public final class ElementoLiberacionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelecciona;

  @NonNull
  public final ImageView ivProducto;

  /**
   * Same object as rootView, so listeners or state set through layout_2 act on the whole row.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvEstatus;

  @NonNull
  public final TextView tvMarca;

  @NonNull
  public final TextView tvPrecio;

  /**
   * Private and reached only from bind, so rootView and layout2 always arrive as the same view.
   */
  private ElementoLiberacionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelecciona,
      @NonNull ImageView ivProducto, @NonNull LinearLayout layout2, @NonNull TextView tvCodigo,
      @NonNull TextView tvDescripcion, @NonNull TextView tvEstatus, @NonNull TextView tvMarca,
      @NonNull TextView tvPrecio) {
    this.rootView = rootView;
    this.cbSelecciona = cbSelecciona;
    this.ivProducto = ivProducto;
    this.layout_2 = layout2;
    this.tvCodigo = tvCodigo;
    this.tvDescripcion = tvDescripcion;
    this.tvEstatus = tvEstatus;
    this.tvMarca = tvMarca;
    this.tvPrecio = tvPrecio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are dropped; the three-argument form with a
   * parent and attachToParent false keeps them.
   */
  @NonNull
  public static ElementoLiberacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoLiberacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.elemento_liberacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoLiberacionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    missingId: {
      // Lookup order decides the reported id: cbSelecciona is checked first, so a layout missing
      // every child names cbSelecciona, as does a root that is not a ViewGroup, since
      // findChildViewById then returns null.
      id = R.id.cbSelecciona;
      CheckBox cbSelecciona = ViewBindings.findChildViewById(rootView, id);
      if (cbSelecciona == null) {
        break missingId;
      }

      id = R.id.ivProducto;
      ImageView ivProducto = ViewBindings.findChildViewById(rootView, id);
      if (ivProducto == null) {
        break missingId;
      }

      // layout_2 is the root itself (R.id.layout), so it needs no lookup; a root of another type
      // fails this cast with ClassCastException.
      LinearLayout layout2 = (LinearLayout) rootView;

      // These lookups run after layout2 is taken, so a root that is a ViewGroup but not a
      // LinearLayout fails with ClassCastException before tvCodigo and the later views are
      // checked.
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

      id = R.id.tvEstatus;
      TextView tvEstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEstatus == null) {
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

      // The cast repeats the one already done for layout2, so by here it cannot fail.
      return new ElementoLiberacionBinding((LinearLayout) rootView, cbSelecciona, ivProducto,
          layout2, tvCodigo, tvDescripcion, tvEstatus, tvMarca, tvPrecio);
    }
    // Only reached through a break; with tvMarca absent, the earlier five lookups pass and the
    // message names tvMarca.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
