package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

/**
 * Holds the single clickable text of R.layout.elemento_modulo, one payment status row.
 */
public final class ElementoModuloBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout only after tvModulo is found, so a missing tvModulo is
   * reported before a wrong root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvModulo;

  private ElementoModuloBinding(@NonNull LinearLayout rootView, @NonNull TextView tvModulo) {
    this.rootView = rootView;
    this.tvModulo = tvModulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoModuloBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes get no LayoutParams; pass a parent with
    // attachToParent false to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoModuloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.elemento_modulo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoModuloBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    missingId: {
      id = R.id.tvModulo;
      TextView tvModulo = ViewBindings.findChildViewById(rootView, id);
      if (tvModulo == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout throws ClassCastException, not
      // the missing-view exception.
      return new ElementoModuloBinding((LinearLayout) rootView, tvModulo);
    }
    // Only reached after a break, so id names the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
