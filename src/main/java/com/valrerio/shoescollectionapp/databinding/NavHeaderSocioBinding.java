/*
 * Holds typed references to the views of the nav_header_socio layout: an ImageView and two
 * TextViews inside a RelativeLayout root that is also exposed as navHeader. inflate creates the
 * tree and hands it to bind. bind checks img_perfil, socio_nombre and tvTitulo under the root in
 * that order and returns a binding only if all exist. Fields, ids and checks match
 * NavHeaderInvitadoBinding, and only the inflated layout resource differs.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class NavHeaderSocioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPerfil;

  /**
   * Always the same object as rootView, because bind casts the root into this field.
   */
  @NonNull
  public final RelativeLayout navHeader;

  @NonNull
  public final TextView socioNombre;

  @NonNull
  public final TextView tvTitulo;

  private NavHeaderSocioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPerfil,
      @NonNull RelativeLayout navHeader, @NonNull TextView socioNombre,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.imgPerfil = imgPerfil;
    this.navHeader = navHeader;
    this.socioNombre = socioNombre;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderSocioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderSocioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off only gives the root matching layout params. The manual
    // addView below keeps bind working on the layout root, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_socio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderSocioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.img_perfil;
      ImageView imgPerfil = ViewBindings.findChildViewById(rootView, id);
      if (imgPerfil == null) {
        break missingId;
      }

      RelativeLayout navHeader = (RelativeLayout) rootView;

      // Looked up by the id socio_nombre, which differs in form from the field name socioNombre.
      id = R.id.socio_nombre;
      TextView socioNombre = ViewBindings.findChildViewById(rootView, id);
      if (socioNombre == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The root is cast again here; it is the object already stored as navHeader, so both fields
      // point to one view.
      return new NavHeaderSocioBinding((RelativeLayout) rootView, imgPerfil, navHeader, socioNombre,
          tvTitulo);
    }
    // If tvTitulo were absent, id would be R.id.tvTitulo and the message would end with its
    // id/tvTitulo resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
