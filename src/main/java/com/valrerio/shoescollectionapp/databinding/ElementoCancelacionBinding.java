/*
 * Binds the elemento_cancelacion layout: a RelativeLayout root holding a CheckedTextView, a
 * Material TextInputEditText and the TextInputLayout that contains it. The inflate overloads build
 * the tree and hand the root to bind. bind resolves the three children in a fixed order and
 * constructs the binding only when all are found. The edit text and its surrounding layout get
 * separate fields, so each can be reached directly.
 */
package com.valrerio.shoescollectionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;

public final class ElementoCancelacionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckedTextView checkedTextView;

  @NonNull
  public final TextInputEditText etComentario;

  @NonNull
  public final TextInputLayout inputComentario;

  private ElementoCancelacionBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView checkedTextView, @NonNull TextInputEditText etComentario,
      @NonNull TextInputLayout inputComentario) {
    this.rootView = rootView;
    this.checkedTextView = checkedTextView;
    this.etComentario = etComentario;
    this.inputComentario = inputComentario;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementoCancelacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementoCancelacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.elemento_cancelacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementoCancelacionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view.
    int id;
    missingId: {
      id = R.id.checkedTextView;
      CheckedTextView checkedTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextView == null) {
        break missingId;
      }

      // etComentario is looked up before inputComentario, so if both are absent the exception
      // names etComentario.
      id = R.id.etComentario;
      TextInputEditText etComentario = ViewBindings.findChildViewById(rootView, id);
      if (etComentario == null) {
        break missingId;
      }

      id = R.id.inputComentario;
      TextInputLayout inputComentario = ViewBindings.findChildViewById(rootView, id);
      if (inputComentario == null) {
        break missingId;
      }

      // Reached only with all three children found. Casting a root that is not a RelativeLayout
      // throws ClassCastException.
      return new ElementoCancelacionBinding((RelativeLayout) rootView, checkedTextView,
          etComentario, inputComentario);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
