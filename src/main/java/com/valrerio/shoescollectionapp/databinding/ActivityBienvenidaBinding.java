/*
 * Holds typed references to twelve child views of the activity_bienvenida layout plus its
 * RelativeLayout root. inflate builds the tree and attaches it by hand only when asked. It then
 * passes the root to bind, which resolves each child by id in a fixed order and throws on the
 * first one it cannot find, so no partly filled instance is ever returned. Because the fields are
 * final, a new view tree needs a new bind call.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valrerio.shoescollectionapp.R;

public final class ActivityBienvenidaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEmpezar;

  @NonNull
  public final Button btnOmitir;

  @NonNull
  public final Button btnSaltar;

  /**
   * Filled from the view whose id is R.id.layout, not an id named layout_2; the constructor
   * receives it as layout2.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final LinearLayout llDatosSocio;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCorreo;

  @NonNull
  public final TextView tvSocio;

  @NonNull
  public final TextView tvTelefono;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order must match the call in bind. The three Buttons share a type, as do the three
   * TextViews, so a swap would compile and silently bind the wrong view.
   */
  private ActivityBienvenidaBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEmpezar,
      @NonNull Button btnOmitir, @NonNull Button btnSaltar, @NonNull RelativeLayout layout2,
      @NonNull LinearLayout llDatosSocio, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCorreo, @NonNull TextView tvSocio,
      @NonNull TextView tvTelefono, @NonNull VideoView videoView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnEmpezar = btnEmpezar;
    this.btnOmitir = btnOmitir;
    this.btnSaltar = btnSaltar;
    this.layout_2 = layout2;
    this.llDatosSocio = llDatosSocio;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.tvCorreo = tvCorreo;
    this.tvSocio = tvSocio;
    this.tvTelefono = tvTelefono;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBienvenidaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBienvenidaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated root, not the parent, is returned and
    // bound; a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_bienvenida, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException, and binding runs only after the root is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBienvenidaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block; the only normal exit is the return at
    // its end.
    missingId: {
      id = R.id.btnEmpezar;
      Button btnEmpezar = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpezar == null) {
        break missingId;
      }

      id = R.id.btnOmitir;
      Button btnOmitir = ViewBindings.findChildViewById(rootView, id);
      if (btnOmitir == null) {
        break missingId;
      }

      id = R.id.btnSaltar;
      Button btnSaltar = ViewBindings.findChildViewById(rootView, id);
      if (btnSaltar == null) {
        break missingId;
      }

      // The lookup uses R.id.layout while the field is layout_2, so a missing view here is
      // reported under the name layout.
      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.llDatosSocio;
      LinearLayout llDatosSocio = ViewBindings.findChildViewById(rootView, id);
      if (llDatosSocio == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCorreo;
      TextView tvCorreo = ViewBindings.findChildViewById(rootView, id);
      if (tvCorreo == null) {
        break missingId;
      }

      id = R.id.tvSocio;
      TextView tvSocio = ViewBindings.findChildViewById(rootView, id);
      if (tvSocio == null) {
        break missingId;
      }

      id = R.id.tvTelefono;
      TextView tvTelefono = ViewBindings.findChildViewById(rootView, id);
      if (tvTelefono == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityBienvenidaBinding((RelativeLayout) rootView, btnEmpezar, btnOmitir,
          btnSaltar, layout2, llDatosSocio, progressBar, tabLayout, tvCorreo, tvSocio, tvTelefono,
          videoView, viewPager);
    }
    // Reached only by a break, so id names the first view not found: if both videoView and
    // viewPager are absent, the message names videoView, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
