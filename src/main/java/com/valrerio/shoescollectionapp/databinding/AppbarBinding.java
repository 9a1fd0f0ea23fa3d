/*
 * Wraps a CoordinatorLayout layout holding a frame container and a toolbar, both exposed as typed
 * final fields. inflate builds the tree from the layout resource and hands it to bind. bind
 * requires both children and throws a NullPointerException naming the first missing id. This class
 * keeps no other state.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class AppbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The FrameLayout is only located here; nothing is placed in it by this class.
   */
  @NonNull
  public final FrameLayout frameNavHeader;

  @NonNull
  public final Toolbar toolbar;

  private AppbarBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout frameNavHeader,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.frameNavHeader = frameNavHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from XML are not applied until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The frame is checked before the toolbar, so if both are missing, the message names
    // frameNavHeader.
    missingId: {
      id = R.id.frameNavHeader;
      FrameLayout frameNavHeader = ViewBindings.findChildViewById(rootView, id);
      if (frameNavHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other type throws ClassCastException after
      // both lookups succeed.
      return new AppbarBinding((CoordinatorLayout) rootView, frameNavHeader, toolbar);
    }
    // The message names whichever id triggered the break, for example
    // com.valrerio.shoescollectionapp:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
