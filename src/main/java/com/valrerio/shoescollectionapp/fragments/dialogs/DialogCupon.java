/*
 * Lists the coupons that can be applied to a payment and validates the one the user picks.
 * onAttach keeps the context and creates the connectivity helper. onViewCreated reads the "id",
 * "idSocio" and "total" arguments, then setupComponentes builds the presenter and adapter and
 * subscribes to connectivity. Each "connected" report calls cargaCupon, whose answer arrives in
 * muestraCupon. Taps in the adapter come back as muestraImagen or validaCupon, and the validation
 * result comes back through muestraValidacionCupon, which on success reloads the LiberaPago host's
 * summary and closes the dialog.
 */
package com.valrerio.shoescollectionapp.fragments.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.LiberaPago;
import com.valrerio.shoescollectionapp.adapter.CuponFragmentAdapter;
import com.valrerio.shoescollectionapp.contract.CuponFragmentContract;
import com.valrerio.shoescollectionapp.dao.CuponFragmentDAOImpl;
import com.valrerio.shoescollectionapp.databinding.DialogCuponBinding;
import com.valrerio.shoescollectionapp.dto.LiberaCuponDTO;
import com.valrerio.shoescollectionapp.dto.ValesDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.presenter.CuponFragmentPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DialogCupon extends DialogFragment implements CuponFragmentContract.View,
                                                            CuponFragmentAdapter.CuponFragmentListener {

    //Context
    private Context context;

    //Componentes
    private DialogCuponBinding binding;

    //Presenter
    private CuponFragmentPresenterImpl presenter;

    //Adapter
    private CuponFragmentAdapter adapter;

    //Datos
    private String id, idSocio;
    /**
     * The payment total; a coupon is sent for validation only when this is larger than the coupon
     * amount.
     */
    private Double total;
    private boolean isConnected;
    private ConnectivityHelper connectivityHelper;

    public DialogCupon() {
    }

    /**
     * Returns a dialog without arguments, so the caller must set them before showing it.
     */
    public static DialogCupon getInstance() {
        return new DialogCupon();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        binding = DialogCuponBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            id = getArguments().getString("id");
            idSocio = getArguments().getString("idSocio");
            // getDouble returns 0.0 when the "total" key is missing from the arguments.
            total = getArguments().getDouble("total");

        }

        setupComponentes();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The context is kept before super.onAttach, and the helper is created for any context
        // type, not only activities.
        this.context = context;
        connectivityHelper = new ConnectivityHelper(this.context);

        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                // The size is set in onStart, once the dialog window exists, so the dialog fills
                // the screen.
                getDialog().getWindow().setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // A tap outside the dialog closes it.
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void updateProgress(boolean showProgress) {
    }

    @Override
    public void muestraValidacionCupon(ValesDTO valesDTO) {
        if(context != null && isAdded()){
            if(valesDTO.isValido()){
                ((LiberaPago)context).cargaResumen(false);
                dismissAllowingStateLoss();
            }else{
                // An invalid coupon shows the server's result text in an error dialog, and the
                // list stays open.
                HashMap<String, Object> llaves = new HashMap<>();
                llaves.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
                llaves.put(Keys.KEY_SPANNED.getKey(), valesDTO.getResultado());
                llaves.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);

                Mensaje.showInformacion(context, this, llaves);
            }
        }
    }

    @Override
    public void muestraCupon(List<LiberaCuponDTO> liberaCuponDTOList) {
        if(context != null && isAdded()){
            // An empty answer hides the list, changes the title and shows the no-data label
            // instead.
            if(!liberaCuponDTOList.isEmpty()){
                adapter.setItems(liberaCuponDTOList);
            }else {
                binding.rv.setVisibility(View.GONE);
                binding.tituloCupon.setText(context.getString(R.string.titulo_sin_cupon));
                binding.tvSinDatos.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void muestraError(String error) {
        if(context != null && isAdded()){
            Mensaje.muestraMensajeCorto(context, error);
        }
    }

    @Override
    public void muestraErrorServer(String error) {
        if(context != null && isAdded()){
            Mensaje.showLlamar(context,
                    R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio,
                    R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(context, error);
        }
    }

    //Zona Componentes
    private void setupComponentes() {
        presenter = new CuponFragmentPresenterImpl(
                this, new CuponFragmentDAOImpl());

        adapter = new CuponFragmentAdapter(context, this, new ArrayList<>());

        binding.rv.setAdapter(adapter);

        // The observer follows the fragment lifecycle, and every reconnection reloads the coupons.
        // When offline it warns only while the list is still empty.
        connectivityHelper.observe(this, networkStatus -> {
            isConnected = networkStatus;

            if (networkStatus)
                setupDatos();
            else if (adapter.getItemCount() == 0)
                Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_no_internet));
        });
    }

    private void setupDatos(){
        try {
            presenter.cargaCupon(id, idSocio);
        } catch (Exception e) {
            // Load failures are only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void muestraImagen(LiberaCuponDTO liberaCuponDTO) {
        Mensaje.muestraDialogoImagen(context, liberaCuponDTO.getImagen());
    }

    @Override
    public void validaCupon(LiberaCuponDTO liberaCuponDTO) {
        // The check is strict: with total 100, a coupon of 80 is sent, but one of 100 or more gets
        // the error dialog.
        if (total > liberaCuponDTO.getImporte()) {
            try {
                // isConnected is the last status the observer recorded.
                if(isConnected && isAdded())
                    presenter.validaCupon(id, idSocio, liberaCuponDTO.getId(), liberaCuponDTO.getImporte());
                else if(context != null && isAdded())
                    Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_no_internet));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            HashMap<String, Object> llaves = new HashMap<>();
            llaves.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
            llaves.put(Keys.KEY_MENSAJE.getKey(),
                    context.getString(R.string.error_cupon, total, liberaCuponDTO.getImporte()));
            llaves.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);

            Mensaje.showInformacion(context, this, llaves);
        }
    }
}
