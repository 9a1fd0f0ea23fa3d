/*
 * Holds typed references to the fragment_filtros layout, whose root is a RelativeLayout. It covers
 * the btnBorrar and btnListo buttons, the LinearLayout btns, four lists for colores,
 * departamentos, marcas and tallas, and four text views. Both inflate overloads pass the new tree
 * to bind, which resolves all eleven views by id in a fixed order. bind either returns a complete
 * instance or throws with the name of the first absent id.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrerio.shoescollectionapp.R;

/**
 * Unlike the bindings rooted in a CoordinatorLayout, getRoot here is typed RelativeLayout, so
 * callers get the root without a cast.
 */
public final class FragmentFiltrosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBorrar;

  @NonNull
  public final Button btnListo;

  /**
   * A LinearLayout bound by the id btns; it is required like the buttons, so bind fails if the
   * layout drops it.
   */
  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final RecyclerView rvColores;

  @NonNull
  public final RecyclerView rvDepartamentos;

  @NonNull
  public final RecyclerView rvMarcas;

  @NonNull
  public final RecyclerView rvTallas;

  /**
   * Field names are camel-case forms of the layout ids, so tituloColores comes from
   * R.id.titulo_colores, while tvTallas keeps its id name as is.
   */
  @NonNull
  public final TextView tituloColores;

  @NonNull
  public final TextView tituloDepartamentos;

  @NonNull
  public final TextView tituloMarcas;

  @NonNull
  public final TextView tvTallas;

  private FragmentFiltrosBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBorrar,
      @NonNull Button btnListo, @NonNull LinearLayout btns, @NonNull RecyclerView rvColores,
      @NonNull RecyclerView rvDepartamentos, @NonNull RecyclerView rvMarcas,
      @NonNull RecyclerView rvTallas, @NonNull TextView tituloColores,
      @NonNull TextView tituloDepartamentos, @NonNull TextView tituloMarcas,
      @NonNull TextView tvTallas) {
    this.rootView = rootView;
    this.btnBorrar = btnBorrar;
    this.btnListo = btnListo;
    this.btns = btns;
    this.rvColores = rvColores;
    this.rvDepartamentos = rvDepartamentos;
    this.rvMarcas = rvMarcas;
    this.rvTallas = rvTallas;
    this.tituloColores = tituloColores;
    this.tituloDepartamentos = tituloDepartamentos;
    this.tituloMarcas = tituloMarcas;
    this.tvTallas = tvTallas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltrosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below does, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filtros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltrosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming that view, and later views are not searched.
    // A layout missing both btnListo and rvTallas therefore reports only btnListo.
    missingId: {
      id = R.id.btnBorrar;
      Button btnBorrar = ViewBindings.findChildViewById(rootView, id);
      if (btnBorrar == null) {
        break missingId;
      }

      id = R.id.btnListo;
      Button btnListo = ViewBindings.findChildViewById(rootView, id);
      if (btnListo == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.rvColores;
      RecyclerView rvColores = ViewBindings.findChildViewById(rootView, id);
      if (rvColores == null) {
        break missingId;
      }

      id = R.id.rvDepartamentos;
      RecyclerView rvDepartamentos = ViewBindings.findChildViewById(rootView, id);
      if (rvDepartamentos == null) {
        break missingId;
      }

      id = R.id.rvMarcas;
      RecyclerView rvMarcas = ViewBindings.findChildViewById(rootView, id);
      if (rvMarcas == null) {
        break missingId;
      }

      id = R.id.rvTallas;
      RecyclerView rvTallas = ViewBindings.findChildViewById(rootView, id);
      if (rvTallas == null) {
        break missingId;
      }

      id = R.id.titulo_colores;
      TextView tituloColores = ViewBindings.findChildViewById(rootView, id);
      if (tituloColores == null) {
        break missingId;
      }

      id = R.id.titulo_departamentos;
      TextView tituloDepartamentos = ViewBindings.findChildViewById(rootView, id);
      if (tituloDepartamentos == null) {
        break missingId;
      }

      id = R.id.titulo_marcas;
      TextView tituloMarcas = ViewBindings.findChildViewById(rootView, id);
      if (tituloMarcas == null) {
        break missingId;
      }

      id = R.id.tvTallas;
      TextView tvTallas = ViewBindings.findChildViewById(rootView, id);
      if (tvTallas == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The root is not checked earlier, so this
      // cast is where a non-RelativeLayout root throws ClassCastException.
      return new FragmentFiltrosBinding((RelativeLayout) rootView, btnBorrar, btnListo, btns,
          rvColores, rvDepartamentos, rvMarcas, rvTallas, tituloColores, tituloDepartamentos,
          tituloMarcas, tvTallas);
    }
    // getResourceName yields the full name of the id that failed, such as the titulo_marcas entry
    // when tituloMarcas is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
