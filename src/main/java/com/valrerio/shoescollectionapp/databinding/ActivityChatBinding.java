/*
 * Exposes the views of activity_chat as typed fields: a TextInputEditText, two ImageButtons, a
 * RecyclerView and a SwipeRefreshLayout, a progress bar, and several text and container views.
 * inflate builds the tree and delegates to bind, which looks up thirteen ids under the
 * CoordinatorLayout root, wraps the app bar in a nested binding, and throws if any id is absent.
 * The instance holds only final references, so callers work with whichever tree was bound until
 * they bind again.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valrerio.shoescollectionapp.R;

/**
 * The private constructor leaves bind as the only entry point, so a constructed instance never
 * holds a null view.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included app bar, not the view itself.
   */
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final ImageButton btnElimina;

  @NonNull
  public final ImageButton btnEnviar;

  @NonNull
  public final LinearLayout contenedor;

  /**
   * A Material TextInputEditText, so its text is read through getText() like any EditText.
   */
  @NonNull
  public final TextInputEditText etMensaje;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ProgressBar progressBarChat;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found as a descendant of the root, independently of recyclerView; the fields do not record
   * which view contains which.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * titulo is a RelativeLayout while tvTitulo below is a LinearLayout; each is resolved by its own
   * id.
   */
  @NonNull
  public final RelativeLayout titulo;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final TextView tvNumero;

  /**
   * Despite the tv prefix, this field is typed LinearLayout, so it offers container methods, not
   * TextView ones.
   */
  @NonNull
  public final LinearLayout tvTitulo;

  private ActivityChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appBarLayout, @NonNull ImageButton btnElimina,
      @NonNull ImageButton btnEnviar, @NonNull LinearLayout contenedor,
      @NonNull TextInputEditText etMensaje, @NonNull ImageView ivInfo,
      @NonNull ProgressBar progressBarChat, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout titulo,
      @NonNull TextView tvNombre, @NonNull TextView tvNumero, @NonNull LinearLayout tvTitulo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnElimina = btnElimina;
    this.btnEnviar = btnEnviar;
    this.contenedor = contenedor;
    this.etMensaje = etMensaje;
    this.ivInfo = ivInfo;
    this.progressBarChat = progressBarChat;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titulo = titulo;
    this.tvNombre = tvNombre;
    this.tvNumero = tvNumero;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams without attaching; the explicit addView below keeps the
    // returned root as the layout's own root.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Runs only for a found view, so the nested bind always receives a non-null argument.
      AppBarLayoutBinding binding_appBarLayout = AppBarLayoutBinding.bind(appBarLayout);

      id = R.id.btnElimina;
      ImageButton btnElimina = ViewBindings.findChildViewById(rootView, id);
      if (btnElimina == null) {
        break missingId;
      }

      id = R.id.btnEnviar;
      ImageButton btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.contenedor;
      LinearLayout contenedor = ViewBindings.findChildViewById(rootView, id);
      if (contenedor == null) {
        break missingId;
      }

      id = R.id.etMensaje;
      TextInputEditText etMensaje = ViewBindings.findChildViewById(rootView, id);
      if (etMensaje == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.progressBarChat;
      ProgressBar progressBarChat = ViewBindings.findChildViewById(rootView, id);
      if (progressBarChat == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titulo;
      RelativeLayout titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      id = R.id.tvNumero;
      TextView tvNumero = ViewBindings.findChildViewById(rootView, id);
      if (tvNumero == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      LinearLayout tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException even after
      // every id was found.
      return new ActivityChatBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          btnElimina, btnEnviar, contenedor, etMensaje, ivInfo, progressBarChat, recyclerView,
          swipeRefreshLayout, titulo, tvNombre, tvNumero, tvTitulo);
    }
    // The message carries the package-qualified name, e.g.
    // com.valrerio.shoescollectionapp:id/etMensaje, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
