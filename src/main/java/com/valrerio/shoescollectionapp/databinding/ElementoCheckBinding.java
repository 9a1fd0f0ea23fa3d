package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

/**
 * Holds the views of R.layout.elemento_check, where layout_2 is the root LinearLayout itself
 * (R.id.layout), so a click on it reports that id.
 */
public final class ElementoCheckBinding implements ViewBinding {
  /**
   * Same object as layout_2; getRoot hands it out typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkedTextView;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final LinearLayout layout_2;

  /**
   * Private, so instances come only from bind or inflate, which have already checked every view
   * for null.
   */
  private ElementoCheckBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView checkedTextView, @NonNull ImageView ivColor,
      @NonNull LinearLayout layout2) {
    this.rootView = rootView;
    this.checkedTextView = checkedTextView;
    this.ivColor = ivColor;
    this.layout_2 = layout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_
    // attributes from the XML are dropped until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.elemento_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoCheckBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    missingId: {
      id = R.id.checkedTextView;
      // Lookups run in alphabetical field order, not layout order, so when several views are
      // missing the message names the first in this order.
      CheckedTextView checkedTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextView == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      // layout_2 is the root itself (R.id.layout), so it needs no lookup; a root of another type
      // fails this cast with ClassCastException.
      LinearLayout layout2 = (LinearLayout) rootView;

      // This cast repeats the one above and cannot fail here.
      return new ElementoCheckBinding((LinearLayout) rootView, checkedTextView, ivColor, layout2);
    }
    // Only reached after a break, so id names the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as an exception rather than a null field, e.g. "Missing required
    // view with ID: com.valrerio.shoescollectionapp:id/ivColor".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
