/*
 * A full-screen dialog that shows a web payment page for the package id and amount passed as "id"
 * and "total". Whenever connectivity is reported available, the presenter fetches the page URL,
 * and muestraUrl loads it into a WebView with JavaScript and DOM storage on. Back-key events pass
 * through a flag that the first one sets and a timer clears two seconds later. Closing by button
 * or any other dismissal asks LiberaPago to reload its summary.
 */
package com.valrerio.shoescollectionapp.fragments.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.LiberaPago;
import com.valrerio.shoescollectionapp.contract.DialogPagoWebContract;
import com.valrerio.shoescollectionapp.dao.DialogPagoWebDAOImpl;
import com.valrerio.shoescollectionapp.databinding.DialogPagoWebBinding;
import com.valrerio.shoescollectionapp.dto.RespuestaReferenciaDTO;
import com.valrerio.shoescollectionapp.layout.MyWebViewClient;
import com.valrerio.shoescollectionapp.presenter.DialogPagoWebPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;

public class DialogPagoWeb extends DialogFragment implements DialogPagoWebContract.View, DialogInterface.OnKeyListener,
        View.OnClickListener {

    public static final String TAG = DialogPagoWeb.class.getCanonicalName();

    private Context context;
    private DialogPagoWebBinding binding;
    private DialogPagoWebPresenterImpl presenter;
    private MyWebViewClient webViewClient;

    private String idPaqueteria;
    private double porPagar;

    /**
     * Set by the first back-key event and cleared by a Handler 2000 ms later.
     */
    private boolean doubleBackToExitPressedOnce;

    private ConnectivityHelper connectivityHelper;

    public static DialogPagoWeb getInstance() {
        return new DialogPagoWeb();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        binding = DialogPagoWebBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupComponents();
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
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // Registered here because the dialog exists by onStart. Touches outside the dialog do
            // not close it.
            getDialog().setOnDismissListener(this);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener(this);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        connectivityHelper = new ConnectivityHelper(this.context);
        super.onAttach(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupComponents() {
        if (getArguments() != null) {
            porPagar = getArguments().getDouble("total");
            idPaqueteria = getArguments().getString("id");
        }

        presenter = new DialogPagoWebPresenterImpl(new DialogPagoWebDAOImpl(), this, context);
        // The client receives this fragment, which implements the contract View.
        webViewClient = new MyWebViewClient(this);

        binding.btnClose.setOnClickListener(this);

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        binding.webView.setWebViewClient(webViewClient);

        // Each available reading requests the URL again, so regaining the network reloads the
        // page. An unavailable reading shows the no-internet dialog if the fragment is still
        // attached.
        connectivityHelper.observe(this, isNetworkAvailable -> {
            if (isNetworkAvailable) {
                cargaURL();
            } else {
                if (context != null) {
                    if (isAdded()) {
                        Mensaje.showSinInternet(context);
                    }
                }
            }
        });
    }

    private void cargaURL() {
        try {
            presenter.cargaUrl(this.idPaqueteria, this.porPagar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateProgress(boolean done) {
        // INVISIBLE rather than GONE keeps the WebView's space in the layout while it loads. The
        // close button is hidden in both states.
        binding.webView.setVisibility(done ? View.VISIBLE : View.INVISIBLE);
        binding.pb.setVisibility(done ? View.GONE : View.VISIBLE);
        binding.btnClose.setVisibility(View.GONE);
    }

    @Override
    public void muestraError(String mensajeError) {
        Mensaje.muestraMensajeCorto(context, mensajeError);
    }

    @Override
    public void muestraUrl(RespuestaReferenciaDTO respuestaReferenciaDTO) {
        // The page loads only when the URL is non-empty and the response reports success;
        // otherwise a generic error toast is shown.
        if (!respuestaReferenciaDTO.getPagUrl().isEmpty() && respuestaReferenciaDTO.getExito()) {
            binding.webView.loadUrl(respuestaReferenciaDTO.getPagUrl());
        } else {
            Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_error));
        }
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // The first back-key event after a reset is consumed and shows a hint. Later events return
        // false, leaving them to the dialog, until the Handler clears the flag.
        if (i == KeyEvent.KEYCODE_BACK) {
            if (doubleBackToExitPressedOnce) {
                return false;
            }
            this.doubleBackToExitPressedOnce = true;
            Mensaje.muestraMensajeLargo(context, getString(R.string.mensaje_back_twice));

            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            return true;
        }
        return false;
    }

    /**
     * Tells LiberaPago to reload its summary with false on every dismissal, including the close
     * button's.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((LiberaPago) context).cargaResumen(false);
        dismissAllowingStateLoss();
    }

    /**
     * The only click listener set is the close button's. Dismissing from here also runs onDismiss.
     */
    @Override
    public void onClick(View view) {
        dismissAllowingStateLoss();
    }
}
