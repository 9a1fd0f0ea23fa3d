/*
 * Binds the elemento_ticket_cabecera layout, whose root is a single TextView, so the root and the
 * one text field are the same view object. inflate builds the tree and hands it to bind, which
 * does no id lookup.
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

public final class ElementoTicketCabeceraBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textCabecera;

  private ElementoTicketCabeceraBinding(@NonNull TextView rootView,
      @NonNull TextView textCabecera) {
    this.rootView = rootView;
    this.textCabecera = textCabecera;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoTicketCabeceraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoTicketCabeceraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.elemento_ticket_cabecera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoTicketCabeceraBinding bind(@NonNull View rootView) {
    // The argument itself is the only thing checked here, since there is no child to find. A root
    // that is not a TextView fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive this one reference, so getRoot() and textCabecera always return the same
    // view.
    TextView textCabecera = (TextView) rootView;

    return new ElementoTicketCabeceraBinding((TextView) rootView, textCabecera);
  }
}
