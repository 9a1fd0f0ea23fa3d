/*
 * Binds the dialog_vales layout, a RelativeLayout root, to 12 typed fields: two buttons, two
 * containers, two text inputs with their two layouts, an image, a progress bar and two text views.
 * inflate builds the view tree and hands it to bind, which locates each child by id in field
 * order. bind then constructs the object only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class DialogValesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Two views of type Button are bound here; the LinearLayout btns below is a separate lookup, so
   * the layout must give all three their own ids.
   */
  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnPagar;

  @NonNull
  public final LinearLayout btns;

  @NonNull
  public final LinearLayout contendorinputs;

  @NonNull
  public final TextInputEditText etFolio;

  @NonNull
  public final TextInputEditText etMonto;

  /**
   * The TextInputLayout fields are found by their own ids, independent of the TextInputEditText
   * fields above, so renaming either id in the layout breaks bind.
   */
  @NonNull
  public final TextInputLayout inputFolio;

  @NonNull
  public final TextInputLayout inputMonto;

  @NonNull
  public final ImageView ivEjemplo;

  @NonNull
  public final ProgressBar progressBarDialogVales;

  @NonNull
  public final TextView tituloVale;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so instances come only from bind; the arguments are stored as given, with no further
   * checks.
   */
  private DialogValesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancelar,
      @NonNull Button btnPagar, @NonNull LinearLayout btns, @NonNull LinearLayout contendorinputs,
      @NonNull TextInputEditText etFolio, @NonNull TextInputEditText etMonto,
      @NonNull TextInputLayout inputFolio, @NonNull TextInputLayout inputMonto,
      @NonNull ImageView ivEjemplo, @NonNull ProgressBar progressBarDialogVales,
      @NonNull TextView tituloVale, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnPagar = btnPagar;
    this.btns = btns;
    this.contendorinputs = contendorinputs;
    this.etFolio = etFolio;
    this.etMonto = etMonto;
    this.inputFolio = inputFolio;
    this.inputMonto = inputMonto;
    this.ivEjemplo = ivEjemplo;
    this.progressBarDialogVales = progressBarDialogVales;
    this.tituloVale = tituloVale;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root view that bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static DialogValesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so the inflater returns the layout root; parent is
    // still used for its layout parameters.
    View root = inflater.inflate(R.layout.dialog_vales, parent, false);
    // Attaching happens manually, which requires parent to be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root may already be
    // attached.
    return bind(root);
  }

  @NonNull
  public static DialogValesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before searching, so a break leaves id on the view that was not found
    // and the code after the block can report it.
    missingId: {
      id = R.id.btnCancelar;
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

      // contendorinputs is looked up under that exact id; the layout must use the same spelling or
      // the lookup returns null.
      id = R.id.contendorinputs;
      LinearLayout contendorinputs = ViewBindings.findChildViewById(rootView, id);
      if (contendorinputs == null) {
        break missingId;
      }

      id = R.id.etFolio;
      TextInputEditText etFolio = ViewBindings.findChildViewById(rootView, id);
      if (etFolio == null) {
        break missingId;
      }

      id = R.id.etMonto;
      TextInputEditText etMonto = ViewBindings.findChildViewById(rootView, id);
      if (etMonto == null) {
        break missingId;
      }

      id = R.id.inputFolio;
      TextInputLayout inputFolio = ViewBindings.findChildViewById(rootView, id);
      if (inputFolio == null) {
        break missingId;
      }

      id = R.id.inputMonto;
      TextInputLayout inputMonto = ViewBindings.findChildViewById(rootView, id);
      if (inputMonto == null) {
        break missingId;
      }

      id = R.id.ivEjemplo;
      ImageView ivEjemplo = ViewBindings.findChildViewById(rootView, id);
      if (ivEjemplo == null) {
        break missingId;
      }

      id = R.id.progressBarDialogVales;
      ProgressBar progressBarDialogVales = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDialogVales == null) {
        break missingId;
      }

      id = R.id.tituloVale;
      TextView tituloVale = ViewBindings.findChildViewById(rootView, id);
      if (tituloVale == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all 12 lookups succeed; the root must itself be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new DialogValesBinding((RelativeLayout) rootView, btnCancelar, btnPagar, btns,
          contendorinputs, etFolio, etMonto, inputFolio, inputMonto, ivEjemplo,
          progressBarDialogVales, tituloVale, tvTotal);
    }
    // id is the first missing view; for example, a missing tvTotal produces
    // com.valrerio.shoescollectionapp:id/tvTotal in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
