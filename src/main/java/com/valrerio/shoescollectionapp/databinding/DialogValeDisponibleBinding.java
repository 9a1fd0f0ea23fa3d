/*
 * Binds the dialog_vale_disponible layout, a RelativeLayout root with seven looked-up children:
 * one CardView, three ImageViews and three TextViews. Either inflate method creates the view tree
 * and passes it to bind, which fills every field or throws. As a result, no field of a returned
 * instance is null.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class DialogValeDisponibleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivInferior;

  @NonNull
  public final ImageView ivSuperior;

  @NonNull
  public final TextView tvValeMonto;

  @NonNull
  public final TextView tvValeNombre;

  @NonNull
  public final TextView tvValeVigencia;

  /**
   * Reachable only from bind, so every argument has already been null-checked.
   */
  private DialogValeDisponibleBinding(@NonNull RelativeLayout rootView, @NonNull CardView cv,
      @NonNull ImageView ivBarcode, @NonNull ImageView ivInferior, @NonNull ImageView ivSuperior,
      @NonNull TextView tvValeMonto, @NonNull TextView tvValeNombre,
      @NonNull TextView tvValeVigencia) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivBarcode = ivBarcode;
    this.ivInferior = ivInferior;
    this.ivSuperior = ivSuperior;
    this.tvValeMonto = tvValeMonto;
    this.tvValeNombre = tvValeNombre;
    this.tvValeVigencia = tvValeVigencia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValeDisponibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValeDisponibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout root; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_vale_disponible, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValeDisponibleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in field order from cv to tvValeVigencia; the first null breaks out with id still
    // set to that view's id.
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.ivBarcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.ivInferior;
      ImageView ivInferior = ViewBindings.findChildViewById(rootView, id);
      if (ivInferior == null) {
        break missingId;
      }

      id = R.id.ivSuperior;
      ImageView ivSuperior = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperior == null) {
        break missingId;
      }

      id = R.id.tvValeMonto;
      TextView tvValeMonto = ViewBindings.findChildViewById(rootView, id);
      if (tvValeMonto == null) {
        break missingId;
      }

      id = R.id.tvValeNombre;
      TextView tvValeNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvValeNombre == null) {
        break missingId;
      }

      id = R.id.tvValeVigencia;
      TextView tvValeVigencia = ViewBindings.findChildViewById(rootView, id);
      if (tvValeVigencia == null) {
        break missingId;
      }

      // Reached only when all seven children exist; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new DialogValeDisponibleBinding((RelativeLayout) rootView, cv, ivBarcode, ivInferior,
          ivSuperior, tvValeMonto, tvValeNombre, tvValeVigencia);
    }
    // Turns the failing id into its resource name; a missing cv gives
    // com.valrerio.shoescollectionapp:id/cv in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
