/*
 * Shows a dialog of expandable filter lists for brands, colours, departments and sizes, built from
 * string lists in the fragment arguments together with their already-selected values. onAttach
 * picks the listener, onViewCreated builds one FiltroAdapter per list, and onClick either sends
 * the four adapters' selections through onComplete or calls onDismiss before closing. Tapping a
 * section title shows or hides its list and flips the title's arrow. The binding and adapters live
 * only between view creation and onDestroyView.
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
import com.valrerio.shoescollectionapp.databinding.FragmentFiltrosBinding;

import java.util.ArrayList;
import java.util.List;

public class FiltroFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Host activity saved in onAttach; onClick uses it as the Context for loading the arrow
     * drawables.
     */
    private Activity activity;
    /**
     * Receives the Listo and Borrar results; assigned in onAttach from the target fragment or the
     * activity.
     */
    private OnCompleteListener mListener;
    private FragmentFiltrosBinding binding;

    /**
     * Created only in setupComponentes when arguments exist; onClick reads their current
     * selections.
     */
    private FiltroAdapter adapterColores, adapterMarcas, adapterDepartamentos, adapterTallas;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A window feature must be requested before the window gets its content, so this is
            // done while the view is still being inflated.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = FragmentFiltrosBinding.inflate(inflater, container, false);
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
                // Applied in onStart because the dialog window exists by then; the dialog spans
                // the full width and wraps its content's height.
                getDialog().getWindow().setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // A tap outside the dialog does not close it, so it closes through the two buttons.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view hierarchy; the binding is not valid again until the next
        // onCreateView.
        binding = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity context is stored; any other context leaves activity unchanged.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        // Check if target fragment is used as callback
        if (getTargetFragment() != null) {
            // A target fragment takes precedence over the activity; if it does not implement the
            // interface this cast throws as is.
            mListener = (FiltroFragment.OnCompleteListener) getTargetFragment();
        } else {
            try {
                // Without a target fragment the host activity must implement the interface; a
                // failed cast is rethrown with the activity's description in the message.
                mListener = (FiltroFragment.OnCompleteListener) activity;
            } catch (final ClassCastException e) {
                throw new ClassCastException(activity.toString() + "OnCompleteListener");
            }
        }
    }

    private void setupComponentes() {
        // With no arguments nothing is wired: no click listeners are set and the adapters stay
        // null.
        if (getArguments() != null) {
            // getStringArrayList returns null for a missing key, so each of these lists may be
            // null.
            ArrayList<String> marcas = getArguments().getStringArrayList("marcas");
            ArrayList<String> colores = getArguments().getStringArrayList("colores");
            ArrayList<String> departamentos = getArguments().getStringArrayList("departamentos");
            ArrayList<String> tallas = getArguments().getStringArrayList("tallas");
            // Each key with an S suffix holds the second list handed to the matching adapter,
            // alongside its full list.
            ArrayList<String> marcasS = getArguments().getStringArrayList("marcasS");
            ArrayList<String> coloresS = getArguments().getStringArrayList("coloresS");
            ArrayList<String> departamentosS = getArguments().getStringArrayList("departamentosS");
            ArrayList<String> tallasS = getArguments().getStringArrayList("tallasS");

            binding.tituloMarcas.setOnClickListener(this);
            binding.tituloColores.setOnClickListener(this);
            binding.tituloDepartamentos.setOnClickListener(this);
            binding.tvTallas.setOnClickListener(this);

            binding.btnListo.setOnClickListener(this);
            binding.btnBorrar.setOnClickListener(this);

            adapterMarcas = new FiltroAdapter(marcas, this, false, marcasS);
            adapterDepartamentos = new FiltroAdapter(departamentos, this, false, departamentosS);
            // Colours are the only adapter built with true as the third argument.
            adapterColores = new FiltroAdapter(colores, this, true, coloresS);
            adapterTallas = new FiltroAdapter(tallas, this, false, tallasS);

            binding.rvMarcas.setAdapter(adapterMarcas);
            binding.rvColores.setAdapter(adapterColores);
            binding.rvDepartamentos.setAdapter(adapterDepartamentos);
            binding.rvTallas.setAdapter(adapterTallas);
            // When there are no sizes, both the sizes title and its list are hidden, so that
            // section cannot be opened.
            if (tallas == null || tallas.isEmpty()) {
                binding.tvTallas.setVisibility(View.GONE);
                binding.rvTallas.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Borrar reports onDismiss with no lists and then closes the dialog. Listo passes the four
        // selections in the order brands, colours, departments, sizes.
        if (view.getId() == R.id.btnBorrar) {
            mListener.onDismiss();
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.btnListo) {
            mListener.onComplete(
                    adapterMarcas.getSeleccionados(),
                    adapterColores.getSeleccionados(),
                    adapterDepartamentos.getSeleccionados(),
                    adapterTallas.getSeleccionados());
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.titulo_marcas) {
            // Visibility flips on the current isShown value, and the arrow reads isShown again
            // after the flip; for example, a visible list becomes GONE, isShown is then false and
            // the down arrow is set.
            binding.rvMarcas.setVisibility(binding.rvMarcas.isShown() ? View.GONE : View.VISIBLE);
            binding.tituloMarcas.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    binding.rvMarcas.isShown() ?
                            ContextCompat.getDrawable(activity, R.drawable.ic_arrow_up)
                            : ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down),
                    null);
        } else if (view.getId() == R.id.titulo_colores) {
            binding.rvColores.setVisibility(binding.rvColores.isShown() ? View.GONE : View.VISIBLE);
            binding.tituloColores.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    binding.rvColores.isShown() ?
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
        } else if (view.getId() == R.id.tvTallas) {
            // Same toggle as the other sections; the arrow shows up while the sizes list is shown
            // and down once it is hidden.
            binding.rvTallas.setVisibility(binding.rvTallas.isShown() ? View.GONE : View.VISIBLE);
            binding.tvTallas.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    binding.rvTallas.isShown() ?
                            ContextCompat.getDrawable(activity, R.drawable.ic_arrow_up)
                            : ContextCompat.getDrawable(activity, R.drawable.ic_arrow_down),
                    null);
        }
    }

    public interface OnCompleteListener {
        void onComplete(List<String> marcas, List<String> colores, List<String> departamentos, List<String> tallas);

        void onDismiss();
    }
}
