/*
 * Binds the dialog_pago_web layout: a CoordinatorLayout root holding a WebView, a ProgressBar, a
 * TextView and an ImageView named btnClose. inflate creates the tree and passes it to bind. bind
 * requires all four ids beneath the root and throws a NullPointerException naming the first one it
 * does not find.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class DialogPagoWebBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView titulo;

  /**
   * Only the reference is stored; no settings, client or URL are applied to the WebView here.
   */
  @NonNull
  public final WebView webView;

  private DialogPagoWebBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnClose,
      @NonNull ProgressBar pb, @NonNull TextView titulo, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.pb = pb;
    this.titulo = titulo;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPagoWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached, and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPagoWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the CoordinatorLayout root. Attaching to parent,
    // when requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pago_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPagoWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a break exits the block it holds the id of the
    // view that was not found.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All four views exist, and the CoordinatorLayout cast is the final check, on the root's
      // type.
      return new DialogPagoWebBinding((CoordinatorLayout) rootView, btnClose, pb, titulo, webView);
    }
    // If btnClose, pb and titulo are found but webView is not, this yields
    // com.valrerio.shoescollectionapp:id/webView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
