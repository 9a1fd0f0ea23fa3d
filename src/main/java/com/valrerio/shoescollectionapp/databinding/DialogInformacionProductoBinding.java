/*
 * Binds the dialog_informacion_producto layout, a LinearLayout with two Space views and seven text
 * views, to final fields. No buttons are bound, so any close action must come from whatever hosts
 * this view. inflate creates the view tree and passes its root to bind, which looks up all nine
 * children by id in a fixed order and constructs the object only when every one exists. getRoot
 * returns the same root.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class DialogInformacionProductoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Spacers are required just like the text views: removing Space01 or Space02 from the layout
   * makes bind throw, even though a Space draws nothing.
   */
  @NonNull
  public final Space Space01;

  @NonNull
  public final Space Space02;

  /**
   * Only tvBullet2 and tvBullet5 are looked up, so any other view in the layout that lacks one of
   * these ids gets no field here.
   */
  @NonNull
  public final TextView tvBullet2;

  @NonNull
  public final TextView tvBullet5;

  @NonNull
  public final TextView tvComposicion;

  @NonNull
  public final TextView tvCorte;

  @NonNull
  public final TextView tvForro;

  @NonNull
  public final TextView tvSuela;

  @NonNull
  public final TextView tvTacon;

  private DialogInformacionProductoBinding(@NonNull LinearLayout rootView,
      @NonNull Space Space01, @NonNull Space Space02, @NonNull TextView tvBullet2,
      @NonNull TextView tvBullet5, @NonNull TextView tvComposicion, @NonNull TextView tvCorte,
      @NonNull TextView tvForro, @NonNull TextView tvSuela, @NonNull TextView tvTacon) {
    this.rootView = rootView;
    this.Space01 = Space01;
    this.Space02 = Space02;
    this.tvBullet2 = tvBullet2;
    this.tvBullet5 = tvBullet5;
    this.tvComposicion = tvComposicion;
    this.tvCorte = tvCorte;
    this.tvForro = tvForro;
    this.tvSuela = tvSuela;
    this.tvTacon = tvTacon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformacionProductoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformacionProductoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; when attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_informacion_producto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformacionProductoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run from Space01 to tvTacon; when several views are absent, the one reported is the
    // first in this order, not necessarily the first in the layout.
    missingId: {
      id = R.id.Space01;
      Space Space01 = ViewBindings.findChildViewById(rootView, id);
      if (Space01 == null) {
        break missingId;
      }

      id = R.id.Space02;
      Space Space02 = ViewBindings.findChildViewById(rootView, id);
      if (Space02 == null) {
        break missingId;
      }

      id = R.id.tvBullet2;
      TextView tvBullet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet2 == null) {
        break missingId;
      }

      id = R.id.tvBullet5;
      TextView tvBullet5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBullet5 == null) {
        break missingId;
      }

      id = R.id.tvComposicion;
      TextView tvComposicion = ViewBindings.findChildViewById(rootView, id);
      if (tvComposicion == null) {
        break missingId;
      }

      id = R.id.tvCorte;
      TextView tvCorte = ViewBindings.findChildViewById(rootView, id);
      if (tvCorte == null) {
        break missingId;
      }

      id = R.id.tvForro;
      TextView tvForro = ViewBindings.findChildViewById(rootView, id);
      if (tvForro == null) {
        break missingId;
      }

      id = R.id.tvSuela;
      TextView tvSuela = ViewBindings.findChildViewById(rootView, id);
      if (tvSuela == null) {
        break missingId;
      }

      id = R.id.tvTacon;
      TextView tvTacon = ViewBindings.findChildViewById(rootView, id);
      if (tvTacon == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException after all nine lookups have passed.
      return new DialogInformacionProductoBinding((LinearLayout) rootView, Space01, Space02,
          tvBullet2, tvBullet5, tvComposicion, tvCorte, tvForro, tvSuela, tvTacon);
    }
    // The id left in the variable after the break is turned into its resource name, so the
    // exception names the single view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
