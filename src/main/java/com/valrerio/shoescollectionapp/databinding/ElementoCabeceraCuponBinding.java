/*
 * Binds the elemento_cabecera_cupon layout, whose root is itself a single TextView. That one view
 * is exposed both through getRoot and as tvNombre. With no children to look up, bind does no id
 * search and has no missing-view case.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrerio.shoescollectionapp.R;

public final class ElementoCabeceraCuponBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNombre;

  private ElementoCabeceraCuponBinding(@NonNull TextView rootView, @NonNull TextView tvNombre) {
    this.rootView = rootView;
    this.tvNombre = tvNombre;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoCabeceraCuponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoCabeceraCuponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.elemento_cabecera_cupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoCabeceraCuponBinding bind(@NonNull View rootView) {
    // An explicit null check, because bind goes straight to a cast and has no lookup that would
    // fail first. The message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvNombre and the root are the same object. A root of any other view type fails here with
    // ClassCastException.
    TextView tvNombre = (TextView) rootView;

    return new ElementoCabeceraCuponBinding((TextView) rootView, tvNombre);
  }
}
