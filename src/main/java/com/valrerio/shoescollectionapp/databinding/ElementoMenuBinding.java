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

/**
 * Holds the views of R.layout.elemento_menu, one drawer entry; layout_2 is the root LinearLayout
 * itself (R.id.layout).
 */
public final class ElementoMenuBinding implements ViewBinding {
  /**
   * Same object as layout_2; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView badgeNuevo;

  @NonNull
  public final ImageView ivIcono;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView tvTitulo;

  private ElementoMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView badge,
      @NonNull TextView badgeNuevo, @NonNull ImageView ivIcono, @NonNull LinearLayout layout2,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeNuevo = badgeNuevo;
    this.ivIcono = ivIcono;
    this.layout_2 = layout2;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied until it is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.elemento_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical field order (badge, badgeNuevo, ivIcono, then tvTitulo), so
      // only the first missing view is reported.
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badgeNuevo;
      TextView badgeNuevo = ViewBindings.findChildViewById(rootView, id);
      if (badgeNuevo == null) {
        break missingId;
      }

      id = R.id.ivIcono;
      ImageView ivIcono = ViewBindings.findChildViewById(rootView, id);
      if (ivIcono == null) {
        break missingId;
      }

      // layout_2 is the root itself (R.id.layout), so it needs no lookup; a root of another type
      // fails this cast with ClassCastException.
      LinearLayout layout2 = (LinearLayout) rootView;

      // The root cast above runs before this lookup, so a root of another type throws
      // ClassCastException even when tvTitulo is also missing.
      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // This cast repeats the earlier one and cannot fail here.
      return new ElementoMenuBinding((LinearLayout) rootView, badge, badgeNuevo, ivIcono, layout2,
          tvTitulo);
    }
    // Only reached after a break, so id names the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    // E.g. "Missing required view with ID: com.valrerio.shoescollectionapp:id/badgeNuevo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
