/*
 * Holds typed references to the views of the fragment_vales_disponibles layout: three
 * LinearLayouts, two RecyclerViews, a ProgressBar, a SwipeRefreshLayout and five TextViews under a
 * RelativeLayout root. Both inflate overloads end in bind, which checks all twelve views one after
 * another under the root. It returns a binding only when every view is present. No field here
 * aliases the root, so rootView is reachable only through getRoot. A missing view stops the checks
 * at once, so only the first absent id is reported even if several are gone.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

public final class FragmentValesDisponiblesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDatos;

  @NonNull
  public final LinearLayout llHistorial;

  @NonNull
  public final LinearLayout llVigentes;

  @NonNull
  public final ProgressBar progressBarVales;

  /**
   * rvHistorial and rvVigentes share a type, so only the id decides which list lands here.
   * Swapping the two ids in the layout would still bind without error.
   */
  @NonNull
  public final RecyclerView rvHistorial;

  @NonNull
  public final RecyclerView rvVigentes;

  /**
   * Found by searching under the root, so in this layout it must be a descendant, not the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvHistorial;

  @NonNull
  public final TextView tvSinVales;

  @NonNull
  public final TextView tvSubtitulo;

  @NonNull
  public final TextView tvTitulo;

  @NonNull
  public final TextView tvVigentes;

  /**
   * Several parameters share a type, so the positional order at the call in bind is the only thing
   * that keeps each view in its own field.
   */
  private FragmentValesDisponiblesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDatos, @NonNull LinearLayout llHistorial,
      @NonNull LinearLayout llVigentes, @NonNull ProgressBar progressBarVales,
      @NonNull RecyclerView rvHistorial, @NonNull RecyclerView rvVigentes,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvHistorial,
      @NonNull TextView tvSinVales, @NonNull TextView tvSubtitulo, @NonNull TextView tvTitulo,
      @NonNull TextView tvVigentes) {
    this.rootView = rootView;
    this.llDatos = llDatos;
    this.llHistorial = llHistorial;
    this.llVigentes = llVigentes;
    this.progressBarVales = progressBarVales;
    this.rvHistorial = rvHistorial;
    this.rvVigentes = rvVigentes;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvHistorial = tvHistorial;
    this.tvSinVales = tvSinVales;
    this.tvSubtitulo = tvSubtitulo;
    this.tvTitulo = tvTitulo;
    this.tvVigentes = tvVigentes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValesDisponiblesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValesDisponiblesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; parent, when given, only shapes the root's layout params before the
    // optional manual attach below.
    View root = inflater.inflate(R.layout.fragment_vales_disponibles, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValesDisponiblesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.llDatos;
      // The lookups run in the same order as the fields, and that order decides which id is
      // reported when more than one view is missing.
      LinearLayout llDatos = ViewBindings.findChildViewById(rootView, id);
      if (llDatos == null) {
        break missingId;
      }

      id = R.id.llHistorial;
      LinearLayout llHistorial = ViewBindings.findChildViewById(rootView, id);
      if (llHistorial == null) {
        break missingId;
      }

      id = R.id.llVigentes;
      LinearLayout llVigentes = ViewBindings.findChildViewById(rootView, id);
      if (llVigentes == null) {
        break missingId;
      }

      id = R.id.progressBarVales;
      ProgressBar progressBarVales = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVales == null) {
        break missingId;
      }

      id = R.id.rvHistorial;
      RecyclerView rvHistorial = ViewBindings.findChildViewById(rootView, id);
      if (rvHistorial == null) {
        break missingId;
      }

      id = R.id.rvVigentes;
      RecyclerView rvVigentes = ViewBindings.findChildViewById(rootView, id);
      if (rvVigentes == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Cast to SwipeRefreshLayout on assignment, so a plain view under this id throws
      // ClassCastException instead of leaving the block.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvHistorial;
      TextView tvHistorial = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorial == null) {
        break missingId;
      }

      id = R.id.tvSinVales;
      TextView tvSinVales = ViewBindings.findChildViewById(rootView, id);
      if (tvSinVales == null) {
        break missingId;
      }

      id = R.id.tvSubtitulo;
      TextView tvSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitulo == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      id = R.id.tvVigentes;
      TextView tvVigentes = ViewBindings.findChildViewById(rootView, id);
      if (tvVigentes == null) {
        break missingId;
      }

      return new FragmentValesDisponiblesBinding((RelativeLayout) rootView, llDatos, llHistorial,
          llVigentes, progressBarVales, rvHistorial, rvVigentes, swipeRefreshLayout, tvHistorial,
          tvSinVales, tvSubtitulo, tvTitulo, tvVigentes);
    }
    // Example: if both tvSinVales and tvTitulo were absent, the tvSinVales check runs first, so
    // the message names tvSinVales only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
