package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

/**
 * Holds the banner button of R.layout.elemento_destacado; the banner image is loaded into it.
 */
public final class ElementoDestacadoBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout; the only child held is ibDestacado.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibDestacado;

  private ElementoDestacadoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibDestacado) {
    this.rootView = rootView;
    this.ibDestacado = ibDestacado;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoDestacadoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoDestacadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.elemento_destacado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoDestacadoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    missingId: {
      id = R.id.ibDestacado;
      ImageButton ibDestacado = ViewBindings.findChildViewById(rootView, id);
      if (ibDestacado == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ElementoDestacadoBinding((LinearLayout) rootView, ibDestacado);
    }
    // Only reached after a break, so id names the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    // E.g. "Missing required view with ID: com.valrerio.shoescollectionapp:id/ibDestacado".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
