/*
 * Binds the fragment_filtros_ofertas layout to typed references for its RelativeLayout root and
 * nine required children. inflate builds the view tree and hands its root to bind, which can also
 * be called on its own with a tree inflated elsewhere. bind looks each child up by id, then passes
 * the root and the children to the private constructor. The first absent id ends the method with a
 * NullPointerException that names it, so a partly filled binding is never returned. The result
 * holds no state beyond these final references.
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
 * Every field is final and set once, so the object reflects the views that existed when bind ran.
 * Replacing a view in the tree afterwards does not update the reference held here.
 */
public final class FragmentFiltrosOfertasBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its static type is RelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBorrar;

  @NonNull
  public final Button btnListo;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final RecyclerView rvDepartamentos;

  @NonNull
  public final RecyclerView rvMarcas;

  @NonNull
  public final RecyclerView rvTallas;

  @NonNull
  public final TextView tituloDepartamentos;

  @NonNull
  public final TextView tituloMarcas;

  @NonNull
  public final TextView tituloTallas;

  /**
   * Private, so instances come only from bind, after each child lookup has been checked against
   * null.
   */
  private FragmentFiltrosOfertasBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBorrar,
      @NonNull Button btnListo, @NonNull LinearLayout btns, @NonNull RecyclerView rvDepartamentos,
      @NonNull RecyclerView rvMarcas, @NonNull RecyclerView rvTallas,
      @NonNull TextView tituloDepartamentos, @NonNull TextView tituloMarcas,
      @NonNull TextView tituloTallas) {
    this.rootView = rootView;
    this.btnBorrar = btnBorrar;
    this.btnListo = btnListo;
    this.btns = btns;
    this.rvDepartamentos = rvDepartamentos;
    this.rvMarcas = rvMarcas;
    this.rvTallas = rvTallas;
    this.tituloDepartamentos = tituloDepartamentos;
    this.tituloMarcas = tituloMarcas;
    this.tituloTallas = tituloTallas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltrosOfertasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltrosOfertasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. The false flag makes
    // inflate return the new root itself rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_filtros_ofertas, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltrosOfertasBinding bind(@NonNull View rootView) {
    // Any required child view that is missing breaks out with its id for the error below.
    int id;
    // Lookups run in field order. If btnBorrar and btnListo are found but btns is not, id holds
    // R.id.btns at the break and the six later lookups never run.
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

      id = R.id.titulo_tallas;
      TextView tituloTallas = ViewBindings.findChildViewById(rootView, id);
      if (tituloTallas == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here, even after all nine lookups passed.
      return new FragmentFiltrosOfertasBinding((RelativeLayout) rootView, btnBorrar, btnListo, btns,
          rvDepartamentos, rvMarcas, rvTallas, tituloDepartamentos, tituloMarcas, tituloTallas);
    }
    // getResourceName turns the int in id into a string of the form package:id/entry, for example
    // one ending in id/rvTallas when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
