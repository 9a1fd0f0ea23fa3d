/*
 * Binds the elemento_seccion layout, rooted at a RelativeLayout, to a CardView, a RecyclerView and
 * a TextView found by id. Both inflate overloads end in bind, which checks the three lookups in
 * order and throws naming the first absent id, so no returned field is null.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ElementoSeccionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSeccion;

  private ElementoSeccionBinding(@NonNull RelativeLayout rootView, @NonNull CardView cv,
      @NonNull RecyclerView rv, @NonNull TextView tvSeccion) {
    this.rootView = rootView;
    this.cv = cv;
    this.rv = rv;
    this.tvSeccion = tvSeccion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoSeccionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoSeccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; attaching, if
    // requested, is the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.elemento_seccion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoSeccionBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that on a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvSeccion;
      TextView tvSeccion = ViewBindings.findChildViewById(rootView, id);
      if (tvSeccion == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast to RelativeLayout fails with
      // ClassCastException for a root of another class.
      return new ElementoSeccionBinding((RelativeLayout) rootView, cv, rv, tvSeccion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
