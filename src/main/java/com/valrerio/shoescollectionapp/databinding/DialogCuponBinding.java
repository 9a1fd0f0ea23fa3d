/*
 * Binds the dialog_cupon layout, a RelativeLayout root, to a RecyclerView and two TextViews.
 * inflate creates the tree from the layout resource, and bind looks up the three IDs, building the
 * object only when all are present.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class DialogCuponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tituloCupon;

  @NonNull
  public final TextView tvSinDatos;

  private DialogCuponBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tituloCupon, @NonNull TextView tvSinDatos) {
    this.rootView = rootView;
    this.rv = rv;
    this.tituloCupon = tituloCupon;
    this.tvSinDatos = tvSinDatos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCuponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCuponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cupon, parent, false);
    // attachToParent only controls the addView below. Inflation itself never attaches, so bind
    // always receives the inflated root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCuponBinding bind(@NonNull View rootView) {
    int id;
    // If rv is missing, the block exits at once with id equal to R.id.rv, and neither tituloCupon
    // nor tvSinDatos is looked up.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tituloCupon;
      TextView tituloCupon = ViewBindings.findChildViewById(rootView, id);
      if (tituloCupon == null) {
        break missingId;
      }

      id = R.id.tvSinDatos;
      TextView tvSinDatos = ViewBindings.findChildViewById(rootView, id);
      if (tvSinDatos == null) {
        break missingId;
      }

      // Because the cast is unchecked, a root that is not a RelativeLayout fails with
      // ClassCastException only after all three lookups succeed.
      return new DialogCuponBinding((RelativeLayout) rootView, rv, tituloCupon, tvSinDatos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
