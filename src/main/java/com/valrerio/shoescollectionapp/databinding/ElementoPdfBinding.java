/*
 * Binds the elemento_pdf layout, a ConstraintLayout root holding a single PhotoView. With one
 * child the lookup needs no labelled block: bind checks the image id once and throws a
 * NullPointerException with its resource name if it is absent.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.valrerio.shoescollectionapp.R;

public final class ElementoPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * PhotoView is an ImageView subclass from the photoview library that adds pinch zoom and
   * panning.
   */
  @NonNull
  public final PhotoView image;

  private ElementoPdfBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the ConstraintLayout itself; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.elemento_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoPdfBinding bind(@NonNull View rootView) {
    int id = R.id.image;
    PhotoView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ElementoPdfBinding((ConstraintLayout) rootView, image);
  }
}
