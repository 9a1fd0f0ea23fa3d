/*
 * View binding for the activity_afiliacion_codigo layout: a RelativeLayout root holding an
 * included app bar, two buttons, four TextInputEditText fields, four TextInputLayout fields,
 * llPin, a ProgressBar and two TextViews. Both inflate overloads go through bind, which finds all
 * fifteen children by id in declaration order and builds the binding only when every one exists.
 * When one is missing, bind stops at the first gap and throws a NullPointerException carrying that
 * view's resource name.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;

public final class ActivityAfiliacionCodigoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as its own binding, so the app bar's children are reached through this object.
   */
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final Button btnNuevoCodigo;

  @NonNull
  public final Button btnSiguiente;

  /**
   * etC1 to etC4 and inputC1 to inputC4 are separate fields; callers reach each edit text and its
   * TextInputLayout independently.
   */
  @NonNull
  public final TextInputEditText etC1;

  @NonNull
  public final TextInputEditText etC2;

  @NonNull
  public final TextInputEditText etC3;

  @NonNull
  public final TextInputEditText etC4;

  @NonNull
  public final TextInputLayout inputC1;

  @NonNull
  public final TextInputLayout inputC2;

  @NonNull
  public final TextInputLayout inputC3;

  @NonNull
  public final TextInputLayout inputC4;

  @NonNull
  public final LinearLayout llPin;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMensaje;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Private: only bind creates instances, after all fifteen views have passed their null checks.
   */
  private ActivityAfiliacionCodigoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayoutBinding appBarLayout, @NonNull Button btnNuevoCodigo,
      @NonNull Button btnSiguiente, @NonNull TextInputEditText etC1, @NonNull TextInputEditText etC2,
      @NonNull TextInputEditText etC3, @NonNull TextInputEditText etC4,
      @NonNull TextInputLayout inputC1, @NonNull TextInputLayout inputC2,
      @NonNull TextInputLayout inputC3, @NonNull TextInputLayout inputC4,
      @NonNull LinearLayout llPin, @NonNull ProgressBar progressBar, @NonNull TextView tvMensaje,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnNuevoCodigo = btnNuevoCodigo;
    this.btnSiguiente = btnSiguiente;
    this.etC1 = etC1;
    this.etC2 = etC2;
    this.etC3 = etC3;
    this.etC4 = etC4;
    this.inputC1 = inputC1;
    this.inputC2 = inputC2;
    this.inputC3 = inputC3;
    this.inputC4 = inputC4;
    this.llPin = llPin;
    this.progressBar = progressBar;
    this.tvMensaje = tvMensaje;
    this.tvTitulo = tvTitulo;
  }

  /**
   * Returns the RelativeLayout the binding was built from, the view a caller passes to
   * setContentView or adds to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfiliacionCodigoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfiliacionCodigoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument defers attaching; the inflater still uses parent to build layout params,
    // and addView below runs only when asked, needing a non-null parent.
    View root = inflater.inflate(R.layout.activity_afiliacion_codigo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfiliacionCodigoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The app bar is checked first, so a layout missing it reports appBarLayout even if other
      // ids are absent too.
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, before any of the remaining lookups.
      AppBarLayoutBinding binding_appBarLayout = AppBarLayoutBinding.bind(appBarLayout);

      id = R.id.btnNuevoCodigo;
      Button btnNuevoCodigo = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevoCodigo == null) {
        break missingId;
      }

      id = R.id.btnSiguiente;
      Button btnSiguiente = ViewBindings.findChildViewById(rootView, id);
      if (btnSiguiente == null) {
        break missingId;
      }

      // The four edit fields are checked before their layouts, so a missing etC3 is reported ahead
      // of a missing inputC1.
      id = R.id.etC1;
      TextInputEditText etC1 = ViewBindings.findChildViewById(rootView, id);
      if (etC1 == null) {
        break missingId;
      }

      id = R.id.etC2;
      TextInputEditText etC2 = ViewBindings.findChildViewById(rootView, id);
      if (etC2 == null) {
        break missingId;
      }

      id = R.id.etC3;
      TextInputEditText etC3 = ViewBindings.findChildViewById(rootView, id);
      if (etC3 == null) {
        break missingId;
      }

      id = R.id.etC4;
      TextInputEditText etC4 = ViewBindings.findChildViewById(rootView, id);
      if (etC4 == null) {
        break missingId;
      }

      // The layouts follow in the same one-to-four order as the edit fields.
      id = R.id.inputC1;
      TextInputLayout inputC1 = ViewBindings.findChildViewById(rootView, id);
      if (inputC1 == null) {
        break missingId;
      }

      id = R.id.inputC2;
      TextInputLayout inputC2 = ViewBindings.findChildViewById(rootView, id);
      if (inputC2 == null) {
        break missingId;
      }

      id = R.id.inputC3;
      TextInputLayout inputC3 = ViewBindings.findChildViewById(rootView, id);
      if (inputC3 == null) {
        break missingId;
      }

      id = R.id.inputC4;
      TextInputLayout inputC4 = ViewBindings.findChildViewById(rootView, id);
      if (inputC4 == null) {
        break missingId;
      }

      id = R.id.llPin;
      LinearLayout llPin = ViewBindings.findChildViewById(rootView, id);
      if (llPin == null) {
        break missingId;
      }

      // A layout without progressBar fails here even if every input field exists, since each view
      // in the list is required.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvMensaje;
      TextView tvMensaje = ViewBindings.findChildViewById(rootView, id);
      if (tvMensaje == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new ActivityAfiliacionCodigoBinding((RelativeLayout) rootView, binding_appBarLayout,
          btnNuevoCodigo, btnSiguiente, etC1, etC2, etC3, etC4, inputC1, inputC2, inputC3, inputC4,
          llPin, progressBar, tvMensaje, tvTitulo);
    }
    // Reached only through a break; id still holds the first id whose lookup returned null, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
