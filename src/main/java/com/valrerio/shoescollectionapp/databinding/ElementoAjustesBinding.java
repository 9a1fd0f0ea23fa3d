/*
 * Binds the elemento_ajustes layout: a LinearLayout root with an image view and two text views.
 * The inflate overloads produce the tree and call bind, which finds the three children by id. The
 * root is exposed twice, once through getRoot and once as the layout_2 field. If a child is
 * missing, bind raises a NullPointerException that names the first absent id.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ElementoAjustesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcono;

  /**
   * The same object as rootView, not a separate child. bind fills it by casting the root rather
   * than by an id lookup.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView tvSubtitulo;

  @NonNull
  public final TextView tvTitulo;

  /**
   * The parameter layout2 is stored in the field layout_2; the names differ only in the
   * underscore.
   */
  private ElementoAjustesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcono,
      @NonNull LinearLayout layout2, @NonNull TextView tvSubtitulo, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.ivIcono = ivIcono;
    this.layout_2 = layout2;
    this.tvSubtitulo = tvSubtitulo;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoAjustesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoAjustesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.elemento_ajustes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoAjustesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    missingId: {
      id = R.id.ivIcono;
      ImageView ivIcono = ViewBindings.findChildViewById(rootView, id);
      if (ivIcono == null) {
        break missingId;
      }

      // There is no lookup here, so id is not updated. A root that is not a LinearLayout fails at
      // this cast with ClassCastException, not with the missing-view exception, but only after
      // ivIcono has been found.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.tvSubtitulo;
      TextView tvSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitulo == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      return new ElementoAjustesBinding((LinearLayout) rootView, ivIcono, layout2, tvSubtitulo,
          tvTitulo);
    }
    // id still holds the last value assigned before the break: R.id.tvSubtitulo if that lookup
    // failed, and so on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
