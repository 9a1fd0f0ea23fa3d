package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

/**
 * Binding for R.layout.activity_generico: the included app bar over a CoordinatorLayout root. The
 * fragment container R.id.frameLayout is looked up by ActivityGenerico itself, so it is not bound
 * here.
 */
public final class ActivityGenericoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the binding of the included app bar layout, not a View. Its children are reached
   * through it.
   */
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  private ActivityGenericoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appBarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenericoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenericoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_generico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenericoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Searches the root's descendants. A null result sends control to the throw below.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_appBarLayout = AppBarLayoutBinding.bind(appBarLayout);

      // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException.
      return new ActivityGenericoBinding((CoordinatorLayout) rootView, binding_appBarLayout);
    }
    // Only reached after a break, so id names the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource in package:type/entry form, for example
    // com.valrerio.shoescollectionapp:id/appBarLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
