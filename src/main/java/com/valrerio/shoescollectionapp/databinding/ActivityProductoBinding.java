/*
 * Binds the activity_producto layout, the largest screen here. It holds buttons, an image, a
 * progress bar, a colour RecyclerView, a TabLayout, a ViewPagerFixed pager, several text views and
 * two included layouts: the app bar and a search view. As in the other bindings, both inflate
 * overloads delegate to bind, which resolves twenty-three views by id in a fixed order and takes
 * one more, coordinator, straight from the root. The private constructor receives the results, so
 * a returned instance has every field set and never changes them.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.layout.ViewPagerFixed;

public final class ActivityProductoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included app bar, built in bind from the view with id appBarLayout.
   */
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final Button btnAgregar;

  @NonNull
  public final ImageButton btnFavorito;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final Button btnOpciones;

  @NonNull
  public final ImageButton btnPromo;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final LinearLayout btns;

  /**
   * The field name is the camel-case form of the layout id btns_producto. It is a different view
   * from btns, which has the id btns.
   */
  @NonNull
  public final LinearLayout btnsProducto;

  @NonNull
  public final LinearLayout contenedor;

  /**
   * This is not a separate child view. It is the root itself, so coordinator and getRoot() return
   * the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ProgressBar progressBarProducto;

  @NonNull
  public final RecyclerView rvColores;

  /**
   * Nested binding for the included search view layout, built by SearchviewBinding.bind from the
   * view with id searchview.
   */
  @NonNull
  public final SearchviewBinding searchview;

  @NonNull
  public final TabLayout tlIndicador;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvColores;

  @NonNull
  public final TextView tvDescuento;

  @NonNull
  public final TextView tvDescuentoAdicional;

  @NonNull
  public final TextView tvPrecio;

  @NonNull
  public final TextView tvProducto;

  /**
   * Typed as the app's own ViewPagerFixed class. If the view under vpProducto is of another class,
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ViewPagerFixed vpProducto;

  private ActivityProductoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutBinding appBarLayout, @NonNull Button btnAgregar,
      @NonNull ImageButton btnFavorito, @NonNull ImageButton btnInfo, @NonNull Button btnOpciones,
      @NonNull ImageButton btnPromo, @NonNull ImageButton btnShare, @NonNull LinearLayout btns,
      @NonNull LinearLayout btnsProducto, @NonNull LinearLayout contenedor,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView ivAdd,
      @NonNull RelativeLayout layout, @NonNull ProgressBar progressBarProducto,
      @NonNull RecyclerView rvColores, @NonNull SearchviewBinding searchview,
      @NonNull TabLayout tlIndicador, @NonNull TextView tvCodigo, @NonNull TextView tvColores,
      @NonNull TextView tvDescuento, @NonNull TextView tvDescuentoAdicional,
      @NonNull TextView tvPrecio, @NonNull TextView tvProducto, @NonNull ViewPagerFixed vpProducto) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAgregar = btnAgregar;
    this.btnFavorito = btnFavorito;
    this.btnInfo = btnInfo;
    this.btnOpciones = btnOpciones;
    this.btnPromo = btnPromo;
    this.btnShare = btnShare;
    this.btns = btns;
    this.btnsProducto = btnsProducto;
    this.contenedor = contenedor;
    this.coordinator = coordinator;
    this.ivAdd = ivAdd;
    this.layout = layout;
    this.progressBarProducto = progressBarProducto;
    this.rvColores = rvColores;
    this.searchview = searchview;
    this.tlIndicador = tlIndicador;
    this.tvCodigo = tvCodigo;
    this.tvColores = tvColores;
    this.tvDescuento = tvDescuento;
    this.tvDescuentoAdicional = tvDescuentoAdicional;
    this.tvPrecio = tvPrecio;
    this.tvProducto = tvProducto;
    this.vpProducto = vpProducto;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means that only the addView below can attach the root, so
    // it is never attached twice.
    View root = inflater.inflate(R.layout.activity_producto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated tree is checked by the same bind used for existing trees, so a layout without
    // one of the required ids fails here.
    return bind(root);
  }

  @NonNull
  public static ActivityProductoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Each lookup searches below rootView. The generic result takes the declared type of the
      // local variable, so a view of the wrong class under an expected id throws
      // ClassCastException instead of taking the missing-view path.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_appBarLayout = AppBarLayoutBinding.bind(appBarLayout);

      id = R.id.btnAgregar;
      Button btnAgregar = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregar == null) {
        break missingId;
      }

      id = R.id.btnFavorito;
      ImageButton btnFavorito = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorito == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnOpciones;
      Button btnOpciones = ViewBindings.findChildViewById(rootView, id);
      if (btnOpciones == null) {
        break missingId;
      }

      id = R.id.btnPromo;
      ImageButton btnPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnPromo == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.btns_producto;
      LinearLayout btnsProducto = ViewBindings.findChildViewById(rootView, id);
      if (btnsProducto == null) {
        break missingId;
      }

      id = R.id.contenedor;
      LinearLayout contenedor = ViewBindings.findChildViewById(rootView, id);
      if (contenedor == null) {
        break missingId;
      }

      // coordinator needs no lookup and cannot be missing, but the cast still throws
      // ClassCastException if the root is not a CoordinatorLayout. That happens before ivAdd and
      // the later ids are checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.progressBarProducto;
      ProgressBar progressBarProducto = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProducto == null) {
        break missingId;
      }

      id = R.id.rvColores;
      RecyclerView rvColores = ViewBindings.findChildViewById(rootView, id);
      if (rvColores == null) {
        break missingId;
      }

      id = R.id.searchview;
      View searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }
      // The searchview id marks an included layout, so it is wrapped in its own binding, like the
      // app bar above.
      SearchviewBinding binding_searchview = SearchviewBinding.bind(searchview);

      id = R.id.tlIndicador;
      TabLayout tlIndicador = ViewBindings.findChildViewById(rootView, id);
      if (tlIndicador == null) {
        break missingId;
      }

      id = R.id.tvCodigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      id = R.id.tvColores;
      TextView tvColores = ViewBindings.findChildViewById(rootView, id);
      if (tvColores == null) {
        break missingId;
      }

      id = R.id.tvDescuento;
      TextView tvDescuento = ViewBindings.findChildViewById(rootView, id);
      if (tvDescuento == null) {
        break missingId;
      }

      id = R.id.tvDescuentoAdicional;
      TextView tvDescuentoAdicional = ViewBindings.findChildViewById(rootView, id);
      if (tvDescuentoAdicional == null) {
        break missingId;
      }

      id = R.id.tvPrecio;
      TextView tvPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecio == null) {
        break missingId;
      }

      id = R.id.tvProducto;
      TextView tvProducto = ViewBindings.findChildViewById(rootView, id);
      if (tvProducto == null) {
        break missingId;
      }

      id = R.id.vpProducto;
      ViewPagerFixed vpProducto = ViewBindings.findChildViewById(rootView, id);
      if (vpProducto == null) {
        break missingId;
      }

      // This cast is the same one done for coordinator, so by this point it is known to succeed.
      // Both rootView and coordinator end up holding the same root object.
      return new ActivityProductoBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          btnAgregar, btnFavorito, btnInfo, btnOpciones, btnPromo, btnShare, btns, btnsProducto,
          contenedor, coordinator, ivAdd, layout, progressBarProducto, rvColores,
          binding_searchview, tlIndicador, tvCodigo, tvColores, tvDescuento, tvDescuentoAdicional,
          tvPrecio, tvProducto, vpProducto);
    }
    // Only the first missing id is reported. For example, if btnInfo and tvPrecio are both absent,
    // the break at btnInfo leaves id holding R.id.btnInfo. The message then ends with id/btnInfo,
    // and tvPrecio is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
