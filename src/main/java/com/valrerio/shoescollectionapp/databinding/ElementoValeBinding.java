/*
 * Binds the elemento_vale layout, a RelativeLayout holding one image button, one image and four
 * text views, to typed fields. inflate turns the layout into a view tree and passes its root to
 * bind. bind finds each child by id in a fixed order and only then builds the immutable binding.
 * The first missing child aborts construction with a NullPointerException that names its resource
 * id.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ElementoValeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnVerImagen;

  @NonNull
  public final ImageView ivVale;

  @NonNull
  public final TextView tvEstatus;

  @NonNull
  public final TextView tvFechaVigencia;

  @NonNull
  public final TextView tvSaldo;

  @NonNull
  public final TextView tvVale;

  /**
   * Only reachable through bind, so every field is known to be non-null once an instance exists.
   */
  private ElementoValeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnVerImagen, @NonNull ImageView ivVale, @NonNull TextView tvEstatus,
      @NonNull TextView tvFechaVigencia, @NonNull TextView tvSaldo, @NonNull TextView tvVale) {
    this.rootView = rootView;
    this.btnVerImagen = btnVerImagen;
    this.ivVale = ivVale;
    this.tvEstatus = tvEstatus;
    this.tvFechaVigencia = tvFechaVigencia;
    this.tvSaldo = tvSaldo;
    this.tvVale = tvVale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoValeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoValeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the new root rather than the parent.
    // The root is added to parent afterwards only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.elemento_vale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoValeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is reassigned before every lookup so the error path can report it. With btnVerImagen and
    // ivVale present but tvEstatus absent, the break leaves id at R.id.tvEstatus, and
    // tvFechaVigencia, tvSaldo and tvVale are never searched.
    missingId: {
      id = R.id.btnVerImagen;
      // findChildViewById is generic, so a view under this id that is not an ImageButton throws
      // ClassCastException at this assignment instead of breaking out.
      ImageButton btnVerImagen = ViewBindings.findChildViewById(rootView, id);
      if (btnVerImagen == null) {
        break missingId;
      }

      id = R.id.ivVale;
      ImageView ivVale = ViewBindings.findChildViewById(rootView, id);
      if (ivVale == null) {
        break missingId;
      }

      id = R.id.tvEstatus;
      TextView tvEstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEstatus == null) {
        break missingId;
      }

      id = R.id.tvFechaVigencia;
      TextView tvFechaVigencia = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaVigencia == null) {
        break missingId;
      }

      id = R.id.tvSaldo;
      TextView tvSaldo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaldo == null) {
        break missingId;
      }

      id = R.id.tvVale;
      TextView tvVale = ViewBindings.findChildViewById(rootView, id);
      if (tvVale == null) {
        break missingId;
      }

      return new ElementoValeBinding((RelativeLayout) rootView, btnVerImagen, ivVale, tvEstatus,
          tvFechaVigencia, tvSaldo, tvVale);
    }
    // Only reached by a break, so id holds the failing view's id. getResourceName renders it in
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
