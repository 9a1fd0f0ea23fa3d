/*
 * Holds typed references to the views of the dialog_rmm layout, whose root is a ScrollView. A
 * caller either inflates the layout through one of the two inflate methods or passes an already
 * inflated root to bind. Both paths end in bind, which looks up each of the 23 child views by id
 * and hands them to the private constructor. The result is all or nothing: if any lookup fails,
 * bind throws instead of returning a partly filled object, so every public field is non-null once
 * an instance exists.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.layout.SpinnerFixed;

public final class DialogRmmBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnPagar;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final CheckedTextView checkedTerminos;

  @NonNull
  public final TextInputEditText etImporte;

  @NonNull
  public final TextInputEditText etNip;

  @NonNull
  public final TextInputEditText etQuincenas;

  @NonNull
  public final TextInputEditText etTarjeta;

  @NonNull
  public final TextInputEditText etVigencia;

  @NonNull
  public final ImageButton ibInfo;

  /**
   * Each of the five TextInputLayout fields is looked up separately from its TextInputEditText
   * above, so the layout must give both views their own id or bind fails.
   */
  @NonNull
  public final TextInputLayout inputImporte;

  @NonNull
  public final TextInputLayout inputNip;

  @NonNull
  public final TextInputLayout inputQuincenas;

  @NonNull
  public final TextInputLayout inputTarjeta;

  @NonNull
  public final TextInputLayout inputVigencia;

  @NonNull
  public final ImageView ivAyuda;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final ProgressBar progressBarDialogRmm;

  /**
   * The field's type is the app's own SpinnerFixed, so bind only succeeds if the view under this
   * id is a SpinnerFixed or a subclass of it.
   */
  @NonNull
  public final SpinnerFixed spCantidad;

  @NonNull
  public final TextView tituloRMM;

  @NonNull
  public final TextView tvCliente;

  @NonNull
  public final TextView tvImporte;

  @NonNull
  public final TextView tvTerminos;

  /**
   * Private so that bind is the only way to build an instance; it stores the arguments unchanged
   * and checks nothing itself, relying on bind having rejected every null.
   */
  private DialogRmmBinding(@NonNull ScrollView rootView, @NonNull Button btnCancelar,
      @NonNull Button btnPagar, @NonNull LinearLayout btns,
      @NonNull CheckedTextView checkedTerminos, @NonNull TextInputEditText etImporte,
      @NonNull TextInputEditText etNip, @NonNull TextInputEditText etQuincenas,
      @NonNull TextInputEditText etTarjeta, @NonNull TextInputEditText etVigencia,
      @NonNull ImageButton ibInfo, @NonNull TextInputLayout inputImporte,
      @NonNull TextInputLayout inputNip, @NonNull TextInputLayout inputQuincenas,
      @NonNull TextInputLayout inputTarjeta, @NonNull TextInputLayout inputVigencia,
      @NonNull ImageView ivAyuda, @NonNull LinearLayout llCheck,
      @NonNull ProgressBar progressBarDialogRmm, @NonNull SpinnerFixed spCantidad,
      @NonNull TextView tituloRMM, @NonNull TextView tvCliente, @NonNull TextView tvImporte,
      @NonNull TextView tvTerminos) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnPagar = btnPagar;
    this.btns = btns;
    this.checkedTerminos = checkedTerminos;
    this.etImporte = etImporte;
    this.etNip = etNip;
    this.etQuincenas = etQuincenas;
    this.etTarjeta = etTarjeta;
    this.etVigencia = etVigencia;
    this.ibInfo = ibInfo;
    this.inputImporte = inputImporte;
    this.inputNip = inputNip;
    this.inputQuincenas = inputQuincenas;
    this.inputTarjeta = inputTarjeta;
    this.inputVigencia = inputVigencia;
    this.ivAyuda = ivAyuda;
    this.llCheck = llCheck;
    this.progressBarDialogRmm = progressBarDialogRmm;
    this.spCantidad = spCantidad;
    this.tituloRMM = tituloRMM;
    this.tvCliente = tvCliente;
    this.tvImporte = tvImporte;
    this.tvTerminos = tvTerminos;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the very view that bind received; after inflate this is the freshly inflated layout
    // root, whether or not it was added to a parent.
    return rootView;
  }

  @NonNull
  public static DialogRmmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, and the root is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRmmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the call returns the layout root rather
    // than the parent; passing parent still lets the inflater create layout parameters that suit
    // that parent.
    View root = inflater.inflate(R.layout.dialog_rmm, parent, false);
    // Attaching is done by hand here; with attachToParent true the parent must not be null, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown
    // while the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static DialogRmmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a search returns null the break leaves id
    // holding that view's id and the code after the block can name it. Lookups run in field order
    // and stop at the first miss, so only the first absent view is reported even when several are
    // missing.
    missingId: {
      id = R.id.btnCancelar;
      // findChildViewById searches the children of rootView and returns null instead of throwing
      // when none has the id; its generic result is assigned to Button unchecked, so a view of
      // another type under this id fails with ClassCastException.
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnPagar;
      Button btnPagar = ViewBindings.findChildViewById(rootView, id);
      if (btnPagar == null) {
        break missingId;
      }

      id = R.id.btns;
      LinearLayout btns = ViewBindings.findChildViewById(rootView, id);
      if (btns == null) {
        break missingId;
      }

      id = R.id.checkedTerminos;
      CheckedTextView checkedTerminos = ViewBindings.findChildViewById(rootView, id);
      if (checkedTerminos == null) {
        break missingId;
      }

      id = R.id.etImporte;
      TextInputEditText etImporte = ViewBindings.findChildViewById(rootView, id);
      if (etImporte == null) {
        break missingId;
      }

      id = R.id.etNip;
      TextInputEditText etNip = ViewBindings.findChildViewById(rootView, id);
      if (etNip == null) {
        break missingId;
      }

      id = R.id.etQuincenas;
      TextInputEditText etQuincenas = ViewBindings.findChildViewById(rootView, id);
      if (etQuincenas == null) {
        break missingId;
      }

      id = R.id.etTarjeta;
      TextInputEditText etTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (etTarjeta == null) {
        break missingId;
      }

      id = R.id.etVigencia;
      TextInputEditText etVigencia = ViewBindings.findChildViewById(rootView, id);
      if (etVigencia == null) {
        break missingId;
      }

      id = R.id.ibInfo;
      ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.inputImporte;
      TextInputLayout inputImporte = ViewBindings.findChildViewById(rootView, id);
      if (inputImporte == null) {
        break missingId;
      }

      id = R.id.inputNip;
      TextInputLayout inputNip = ViewBindings.findChildViewById(rootView, id);
      if (inputNip == null) {
        break missingId;
      }

      id = R.id.inputQuincenas;
      TextInputLayout inputQuincenas = ViewBindings.findChildViewById(rootView, id);
      if (inputQuincenas == null) {
        break missingId;
      }

      id = R.id.inputTarjeta;
      TextInputLayout inputTarjeta = ViewBindings.findChildViewById(rootView, id);
      if (inputTarjeta == null) {
        break missingId;
      }

      id = R.id.inputVigencia;
      TextInputLayout inputVigencia = ViewBindings.findChildViewById(rootView, id);
      if (inputVigencia == null) {
        break missingId;
      }

      id = R.id.ivAyuda;
      ImageView ivAyuda = ViewBindings.findChildViewById(rootView, id);
      if (ivAyuda == null) {
        break missingId;
      }

      id = R.id.llCheck;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.progressBarDialogRmm;
      ProgressBar progressBarDialogRmm = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDialogRmm == null) {
        break missingId;
      }

      id = R.id.spCantidad;
      SpinnerFixed spCantidad = ViewBindings.findChildViewById(rootView, id);
      if (spCantidad == null) {
        break missingId;
      }

      id = R.id.tituloRMM;
      TextView tituloRMM = ViewBindings.findChildViewById(rootView, id);
      if (tituloRMM == null) {
        break missingId;
      }

      id = R.id.tvCliente;
      TextView tvCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvCliente == null) {
        break missingId;
      }

      id = R.id.tvImporte;
      TextView tvImporte = ViewBindings.findChildViewById(rootView, id);
      if (tvImporte == null) {
        break missingId;
      }

      id = R.id.tvTerminos;
      TextView tvTerminos = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminos == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast requires the root itself to be a
      // ScrollView; a root of any other type throws ClassCastException here even though every
      // child was found.
      return new DialogRmmBinding((ScrollView) rootView, btnCancelar, btnPagar, btns,
          checkedTerminos, etImporte, etNip, etQuincenas, etTarjeta, etVigencia, ibInfo,
          inputImporte, inputNip, inputQuincenas, inputTarjeta, inputVigencia, ivAyuda, llCheck,
          progressBarDialogRmm, spCantidad, tituloRMM, tvCliente, tvImporte, tvTerminos);
    }
    // Only reached through a break, so id is the first missing view. getResourceName turns it into
    // the full resource name: for example, an absent tvTerminos gives
    // com.valrerio.shoescollectionapp:id/tvTerminos.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise made by bind and by both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
