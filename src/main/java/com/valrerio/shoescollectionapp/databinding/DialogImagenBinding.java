/*
 * Wraps a single PhotoView that is the whole dialog_imagen layout: inflate builds it from the
 * layout resource, and bind casts the root, with no child lookups.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.valrerio.shoescollectionapp.R;

public final class DialogImagenBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  /**
   * imageView and the value of getRoot are the same PhotoView object, since bind passes the one
   * root as both arguments.
   */
  @NonNull
  public final PhotoView imageView;

  private DialogImagenBinding(@NonNull PhotoView rootView, @NonNull PhotoView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_imagen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagenBinding bind(@NonNull View rootView) {
    // The explicit null check gives a NullPointerException naming rootView. A non-null root that
    // is not a PhotoView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PhotoView imageView = (PhotoView) rootView;

    return new DialogImagenBinding((PhotoView) rootView, imageView);
  }
}
