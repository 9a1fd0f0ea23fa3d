/*
 * Wraps a small FrameLayout layout whose one required child is the cart badge text view. inflate
 * builds the tree from the layout resource and passes it to bind. bind finds the badge and either
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class CustomIcCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The badge is only located here; its text and visibility are left as the layout declares them.
   */
  @NonNull
  public final TextView cartBadge;

  private CustomIcCartBinding(@NonNull FrameLayout rootView, @NonNull TextView cartBadge) {
    this.rootView = rootView;
    this.cartBadge = cartBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomIcCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place getRoot() where it is needed, for instance
    // as a custom action view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomIcCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.custom_ic_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomIcCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The resource id is cart_badge while the field is cartBadge, so searching the layout for
      // the field name will not find it.
      id = R.id.cart_badge;
      TextView cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type fails with ClassCastException.
      return new CustomIcCartBinding((FrameLayout) rootView, cartBadge);
    }
    // This branch is reached only when the badge is absent, so the message reads Missing required
    // view with ID: com.valrerio.shoescollectionapp:id/cart_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
