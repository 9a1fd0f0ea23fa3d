/*
 * Binds the fragment_login layout to final typed references: a CoordinatorLayout root and eighteen
 * required children, among them TextInputEditText and TextInputLayout fields, a Facebook
 * LoginButton and a Google SignInButton. inflate builds the tree and passes its root to bind. bind
 * finds each child by id in field order and hands them all to the private constructor, or throws a
 * NullPointerException naming the first id it could not find. Nothing else is stored, so the
 * object only mirrors the views present at bind time.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;

/**
 * Field order matches the constructor parameters and the lookups in bind, so adding or removing a
 * view means changing all three together.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field keeps the capitalised id FrameLayout1 from the layout as its name.
   */
  @NonNull
  public final FrameLayout FrameLayout1;

  @NonNull
  public final Button btnAfiliar;

  @NonNull
  public final Button btnEntrar;

  /**
   * The assignment in bind casts to LoginButton and SignInButton. A view of some other class under
   * these ids therefore throws ClassCastException there, not the missing-view error.
   */
  @NonNull
  public final LoginButton btnFacebook;

  @NonNull
  public final SignInButton btnGoogle;

  @NonNull
  public final Button btnReactivar;

  @NonNull
  public final Button btnRegistrar;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etSocio;

  @NonNull
  public final Button fb;

  @NonNull
  public final TextInputLayout inputPassword;

  @NonNull
  public final TextInputLayout inputSocio;

  /**
   * Holds the view with id R.id.layout. The field name differs from both the id and the
   * constructor parameter, so search for all three when tracing it.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNoSocio;

  @NonNull
  public final TextView tvOlvidado;

  @NonNull
  public final TextView tvPolitica;

  @NonNull
  public final TextView tvSocio;

  /**
   * Private; only bind calls it, after all eighteen lookups returned non-null views.
   */
  private FragmentLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout FrameLayout1, @NonNull Button btnAfiliar, @NonNull Button btnEntrar,
      @NonNull LoginButton btnFacebook, @NonNull SignInButton btnGoogle,
      @NonNull Button btnReactivar, @NonNull Button btnRegistrar,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etSocio,
      @NonNull Button fb, @NonNull TextInputLayout inputPassword,
      @NonNull TextInputLayout inputSocio, @NonNull RelativeLayout layout,
      @NonNull ProgressBar progressBar, @NonNull TextView tvNoSocio, @NonNull TextView tvOlvidado,
      @NonNull TextView tvPolitica, @NonNull TextView tvSocio) {
    this.rootView = rootView;
    this.FrameLayout1 = FrameLayout1;
    this.btnAfiliar = btnAfiliar;
    this.btnEntrar = btnEntrar;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnReactivar = btnReactivar;
    this.btnRegistrar = btnRegistrar;
    this.etPassword = etPassword;
    this.etSocio = etSocio;
    this.fb = fb;
    this.inputPassword = inputPassword;
    this.inputSocio = inputSocio;
    this.layout_2 = layout;
    this.progressBar = progressBar;
    this.tvNoSocio = tvNoSocio;
    this.tvOlvidado = tvOlvidado;
    this.tvPolitica = tvPolitica;
    this.tvSocio = tvSocio;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, never a child of it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attach, so the returned root gets no layout params from
    // a container and sits outside any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so this call returns the inflated root rather than parent.
    // The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Any required child view that is missing breaks out with its id for the error below.
    int id;
    // With eighteen checks in a row, only the first failure is reported. If btnReactivar and
    // tvSocio are both absent, the error names btnReactivar and the tvSocio lookup never runs.
    missingId: {
      id = R.id.FrameLayout1;
      FrameLayout FrameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (FrameLayout1 == null) {
        break missingId;
      }

      id = R.id.btnAfiliar;
      Button btnAfiliar = ViewBindings.findChildViewById(rootView, id);
      if (btnAfiliar == null) {
        break missingId;
      }

      id = R.id.btnEntrar;
      Button btnEntrar = ViewBindings.findChildViewById(rootView, id);
      if (btnEntrar == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      LoginButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      SignInButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnReactivar;
      Button btnReactivar = ViewBindings.findChildViewById(rootView, id);
      if (btnReactivar == null) {
        break missingId;
      }

      id = R.id.btnRegistrar;
      Button btnRegistrar = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistrar == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etSocio;
      TextInputEditText etSocio = ViewBindings.findChildViewById(rootView, id);
      if (etSocio == null) {
        break missingId;
      }

      id = R.id.fb;
      Button fb = ViewBindings.findChildViewById(rootView, id);
      if (fb == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      TextInputLayout inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.inputSocio;
      TextInputLayout inputSocio = ViewBindings.findChildViewById(rootView, id);
      if (inputSocio == null) {
        break missingId;
      }

      // The id is layout, while the field it ends up in is layout_2.
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvNoSocio;
      TextView tvNoSocio = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSocio == null) {
        break missingId;
      }

      id = R.id.tvOlvidado;
      TextView tvOlvidado = ViewBindings.findChildViewById(rootView, id);
      if (tvOlvidado == null) {
        break missingId;
      }

      id = R.id.tvPolitica;
      TextView tvPolitica = ViewBindings.findChildViewById(rootView, id);
      if (tvPolitica == null) {
        break missingId;
      }

      id = R.id.tvSocio;
      TextView tvSocio = ViewBindings.findChildViewById(rootView, id);
      if (tvSocio == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root class throws
      // ClassCastException, even after every child was found.
      return new FragmentLoginBinding((CoordinatorLayout) rootView, FrameLayout1, btnAfiliar,
          btnEntrar, btnFacebook, btnGoogle, btnReactivar, btnRegistrar, etPassword, etSocio, fb,
          inputPassword, inputSocio, layout, progressBar, tvNoSocio, tvOlvidado, tvPolitica,
          tvSocio);
    }
    // id still holds the failing lookup, which getResourceName maps to a package:id/entry string,
    // for example one ending in id/etPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
