/*
 * Gives layouts two data-binding attributes. android:isVisible maps true to VISIBLE and false to
 * GONE, so a hidden view takes no space. android:isEnabled passes its value straight to
 * setEnabled.
 */
package com.valrerio.shoescollectionapp.adapter;

import android.view.View;

import androidx.databinding.BindingAdapter;

//Binding Adapters para las vistas
public class BindingAdapters {

    @BindingAdapter({"android:isVisible"})
    public static void showHide(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"android:isEnabled"})
    public static void setViewEnabled(View view, boolean isEnabled) {
        view.setEnabled(isEnabled);
    }

}
