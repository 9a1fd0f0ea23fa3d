/*
 * Wraps the payment web-view screen: a ConstraintLayout root with a progress bar, a toolbar and a
 * WebView, exposed as typed final fields. inflate builds the tree and passes it to bind. bind
 * casts the root, then looks up the three children in order. An instance is created only when all
 * three are found; otherwise bind throws a NullPointerException naming the missing id.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class ActivityWebViewPagoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * main is the root view itself, not a child, so main and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewAfiliacion;

  private ActivityWebViewPagoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull ProgressBar pb, @NonNull Toolbar toolbar,
      @NonNull WebView webViewAfiliacion) {
    this.rootView = rootView;
    this.main = main;
    // The field is named pb, so code that sets progress visibility must use that name.
    this.pb = pb;
    this.toolbar = toolbar;
    this.webViewAfiliacion = webViewAfiliacion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewPagoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewPagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_web_view_pago, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewPagoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing child could be reported.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webViewAfiliacion;
      WebView webViewAfiliacion = ViewBindings.findChildViewById(rootView, id);
      if (webViewAfiliacion == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as the public main field.
      return new ActivityWebViewPagoBinding((ConstraintLayout) rootView, main, pb, toolbar,
          webViewAfiliacion);
    }
    // Only the three child lookups can break out of the block, so the message always names pb,
    // toolbar or webViewAfiliacion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
