/*
 * Shows a dialog of expandable filter lists for brands, sizes and departments, filled from string
 * lists in the fragment arguments with their already-selected values. onAttach resolves the
 * listener, onViewCreated builds a FiltroAdapter for each list, and onClick either returns the
 * three selections through onComplete or calls onDismiss, then closes the dialog. Section titles
 * show or hide their list and swap the arrow icon.
 */
package com.valrerio.shoescollectionapp.fragments.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.FiltroAdapter;
import com.valrerio.shoescollectionapp.databinding.FragmentFiltrosOfertasBinding;

import java.util.ArrayList;
import java.util.List;

public class FiltroOfertaFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Saved in onAttach and used as the Context for the arrow drawables.
     */
    private Activity activity;
    private OnCompleteListener mListener;
    private FragmentFiltrosOfertasBinding binding;

    /**
     * Set in setupComponentes only when arguments exist; read by onClick when Listo is pressed.
     */
    private FiltroAdapter adapterMarcas, adapterDepartamentos, adapterTallas;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Requested here because window features must be set before the window's content is
            // added.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = FragmentFiltrosOfertasBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupComponentes();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != getDialog()) {
            if (getDialog().getWindow() != null) {
                // Done in onStart, once the dialog window exists, so the dialog is full width and
                // as tall as its content.
                getDialog().getWindow().setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Outside taps do not dismiss the dialog; it closes through the two buttons.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed views until the next onCreateView.
        binding = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        // Check if target fragment is used as callback
        if (getTargetFragment() != null) {
            // The target fragment, when set, is the listener and must implement the interface or
            // this cast throws.
            mListener = (OnCompleteListener) getTargetFragment();
        } else {
            try {
                // Otherwise the host activity is the listener; a failed cast is rethrown with the
                // activity's description in the message.
                mListener = (OnCompleteListener) activity;
            } catch (final ClassCastException e) {
                throw new ClassCastException(activity.toString() + "OnCompleteListener");
            }
        }
    }

    private void setupComponentes() {
        // Missing arguments leave listeners unset and the adapters null.
        if (getArguments() != null) {
            ArrayList<String> marcas = getArguments().getStringArrayList("marcas");
            ArrayList<String> tallas = getArguments().getStringArrayList("tallas");
            ArrayList<String> departamentos = getArguments().getStringArrayList("departamentos");
            // The S-suffixed lists are passed as each adapter's fourth argument beside the full
            // list; any missing key gives null.
            ArrayList<String> marcasS = getArguments().getStringArrayList("marcasS");
            ArrayList<String> tallasS = getArguments().getStringArrayList("tallasS");
            ArrayList<String> departamentosS = getArguments().getStringArrayList("departamentosS");

            binding.tituloMarcas.setOnClickListener(this);
            binding.tituloTallas.setOnClickListener(this);
            binding.tituloDepartamentos.setOnClickListener(this);

            binding.btnListo.setOnClickListener(this);
            binding.btnBorrar.setOnClickListener(this);

            adapterMarcas = new FiltroAdapter(marcas, this, false, marcasS);
            adapterTallas = new FiltroAdapter(tallas, this, false, tallasS);
            adapterDepartamentos = new FiltroAdapter(departamentos, this, false, departamentosS);

            binding.rvMarcas.setAdapter(adapterMarcas);
            binding.rvTallas.setAdapter(adapterTallas);
            binding.rvDepartamentos.setAdapter(adapterDepartamentos);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnBorrar) {
            // Borrar reports onDismiss with no lists, then closes the dialog.
            mListener.onDismiss();
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.btnListo) {
            // Selections are passed in the order brands, sizes, departments, matching this
            // interface's onComplete.
            mListener.onComplete(
                    adapterMarcas.getSeleccionados(),
                    adapterTallas.getSeleccionados(),
                    adapterDepartamentos.getSeleccionados());
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.titulo_marcas) {
            // The list flips on its current isShown value and the arrow is chosen from isShown
            // after the flip, so a list that was hidden becomes VISIBLE and gets the up arrow.
            binding.rvMarcas.setVisibility(binding.rvMarcas.isShown() ? View.GONE : View.VISIBLE);
            binding.tituloMarcas.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    binding.rvMarcas.isShown() ?
                            ContextCompat.getDrawable(activity, R.drawable.ic_arrow_up)
                            : ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down),
                    null);
        } else if (view.getId() == R.id.titulo_tallas) {
            binding.rvTallas.setVisibility(binding.rvTallas.isShown() ? View.GONE : View.VISIBLE);
            binding.tituloTallas.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    binding.rvTallas.isShown() ?
                            ContextCompat.getDrawable(activity, R.drawable.ic_arrow_up)
                            : ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down),
                    null);
        } else if (view.getId() == R.id.titulo_departamentos) {
            binding.rvDepartamentos.setVisibility(binding.rvDepartamentos.isShown() ? View.GONE : View.VISIBLE);
            binding.tituloDepartamentos.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    binding.rvDepartamentos.isShown() ?
                            ContextCompat.getDrawable(activity, R.drawable.ic_arrow_up)
                            : ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down),
                    null);
        }
    }

    public interface OnCompleteListener {
        void onComplete(List<String> marcas, List<String> tallas, List<String> departamentos);

        void onDismiss();
    }
}
