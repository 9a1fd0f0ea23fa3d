/*
 * Runs a dialog for paying part of a pending total with a voucher folio and an amount.
 * setupComponents reads the total and id from the arguments, loads a sample image with Glide,
 * wires the two buttons and the amount watcher, and tracks connectivity. Pressing pay checks the
 * input in sendVale and passes the member id, folio, amount and id to the presenter. The answer
 * comes back through showValidacionVale or the error callbacks, while updateProgress locks the
 * buttons during the call. afterTextChanged keeps the amount formatted as US currency and keeps
 * importe matching it.
 */
package com.valrerio.shoescollectionapp.fragments.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.LiberaPago;
import com.valrerio.shoescollectionapp.contract.ValesFragmentContract;
import com.valrerio.shoescollectionapp.dao.ValesFragmentDAOImpl;
import com.valrerio.shoescollectionapp.databinding.DialogValesBinding;
import com.valrerio.shoescollectionapp.dto.ValesDTO;
import com.valrerio.shoescollectionapp.presenter.ValesFragmentPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class DialogVales extends DialogFragment implements ValesFragmentContract.View, View.OnClickListener, TextWatcher {

    public static final String TAG = DialogVales.class.getCanonicalName();
    private DialogValesBinding binding;
    /**
     * Remaining total, read from the "total" argument; the amount must not exceed it.
     */
    private double porPagar;
    /**
     * Updated only by the connectivity observer, and false until its first report.
     */
    private boolean isConnected;
    private String idLiberacion;
    private ValesFragmentPresenterImpl presenter;
    private SessionManager session;
    private Context context;
    /**
     * Set to empty in setupComponents, so the first edit always gets formatted.
     */
    private String current;
    /**
     * Starts at 0 in setupComponents, so an untouched amount field fails the check in sendVale.
     */
    private double importe;
    private ConnectivityHelper connectivityHelper;

    public DialogVales() {
        // Public no-arg constructor required
    }

    public static DialogVales getInstance() {
        return new DialogVales();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content view is installed.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DialogValesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstance) {
        setupComponents();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // The dialog window exists once the dialog has started, so full width and content
            // height are applied here.
            if (getDialog().getWindow() != null)
                getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding goes away with the view hierarchy and must not be used afterwards.
        this.binding = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Set before onViewCreated, because setupComponents uses both the context and the helper.
        this.context = context;
        this.connectivityHelper = new ConnectivityHelper(context);
        super.onAttach(context);
    }

    private void setupComponents() {
        if (getArguments() != null) {
            porPagar = getArguments().getDouble("total");
            idLiberacion = getArguments().getString("id");
        }
        session = SessionManager.getInstance(context);
        presenter = new ValesFragmentPresenterImpl(this, new ValesFragmentDAOImpl());
        // The sample image loads at high priority and is kept out of Glide's disk cache.
        Glide.with(this)
                .load("http://repository.empresa.example/img_app/ayuda/vale.jpg")
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .priority(Priority.HIGH)
                .into(binding.ivEjemplo);
        binding.tvTotal.setText(context.getString(R.string.lb_restante, Util.formatoNumero(porPagar)));
        current = "";
        importe = 0D;
        binding.btnPagar.setOnClickListener(this);
        binding.btnCancelar.setOnClickListener(this);
        binding.etMonto.addTextChangedListener(this);
        // No message is shown here; a missing connection is reported only when pay is pressed.
        this.connectivityHelper.observe(this, status -> this.isConnected = status);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnPagar) {
            sendVale();
        } else if (id == R.id.btnCancelar) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Checks for a non-empty folio first, then an amount in (0, porPagar], then a connection. The
     * first failure sets an error on its input or shows a no-internet message. With porPagar 300,
     * an amount of 0 or 300.01 marks the amount input. Exceptions are caught and printed.
     */
    private void sendVale() {
        try {
            // Clears the errors from a previous attempt so only the current failure is shown.
            binding.inputFolio.setError("");
            binding.inputMonto.setError("");
            String folio = String.valueOf(binding.etFolio.getText());
            if (!folio.isEmpty()) {
                if (importe <= porPagar && importe > 0) {
                    if (isConnected && isAdded()) {
                        // The request carries the member id from the session together with the
                        // folio, the amount and idLiberacion.
                        presenter.cargarValidacion(session.getIdSocio(), folio, importe, idLiberacion);
                    } else if (isAdded()) {
                        Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_no_internet));
                    }
                } else {
                    binding.inputMonto.setError(getString(R.string.mensaje_monto_superior));
                }
            } else {
                binding.inputFolio.setError(getString(R.string.mensaje_no_referencia));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showValidacionVale(ValesDTO info) {
        if (context != null && isAdded()) {
            binding.inputFolio.setError("");
            if (info.isValido()) {
                ((LiberaPago) context).cargaResumen(false);
                dismissAllowingStateLoss();
            } else {
                binding.inputFolio.setError(info.getResultado());
            }
        }
    }

    @Override
    public void showErrorServer(String mensaje) {
        if (context != null && isAdded()) {
            Mensaje.showLlamar(context, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(context, mensaje);
        }
    }

    @Override
    public void showError(String mensaje) {
        Mensaje.muestraMensajeCorto(context, mensaje);
    }

    @Override
    public void updateProgress(boolean done) {
        // When done is false, the progress bar shows and both buttons are disabled and dimmed to
        // 40% opacity; when done is true, this is undone.
        binding.progressBarDialogVales.setVisibility(done ? View.GONE : View.VISIBLE);
        binding.btnPagar.setEnabled(done);
        binding.btnCancelar.setEnabled(done);
        binding.btnPagar.setAlpha(done ? 1f : 0.4f);
        binding.btnCancelar.setAlpha(done ? 1f : 0.4f);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Formats the amount the same way DialogRMM does. The symbol, commas and whitespace are
     * removed, the value is parsed with bad text giving 0, at most two decimals are kept by
     * truncation, and a trailing dot is kept. The listener is detached during setText. For
     * example, "$1,5000" becomes "$15,000", and "7.999" becomes "$7.99" with importe 7.99.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().equals(current)) {
            binding.etMonto.removeTextChangedListener(this);
            String cleanString = s.toString().replaceAll(String.format("[%s,$\\s]", Currency.getInstance(Locale.US).getSymbol()), "");
            double parsed;
            try {
                parsed = Double.parseDouble(cleanString);
            } catch (NumberFormatException e) {
                parsed = 0.00;
            }
            importe = parsed;
            String formated;
            NumberFormat moneda = NumberFormat.getCurrencyInstance(Locale.US);
            if (cleanString.contains(".")) {
                // split drops a trailing empty part, so "7." gives one part and the dot is
                // appended again below.
                String[] partes = cleanString.split("\\.");
                if (partes.length > 1) {
                    if (partes[1].length() > 1) {
                        moneda.setMaximumFractionDigits(2);
                        // RoundingMode.DOWN truncates, so 7.999 becomes 7.99 instead of rounding
                        // up.
                        importe = BigDecimal.valueOf(parsed).setScale(2, RoundingMode.DOWN).doubleValue();
                        formated = moneda.format(importe);
                    } else {
                        moneda.setMaximumFractionDigits(1);
                        formated = moneda.format(parsed);
                    }
                } else {
                    moneda.setMaximumFractionDigits(0);
                    formated = moneda.format(parsed) + ".";
                }
            } else {
                moneda.setMaximumFractionDigits(0);
                formated = moneda.format(parsed);
            }
            current = formated;
            binding.etMonto.setText(formated);
            // Moves the cursor to the end after the replacement text is set.
            binding.etMonto.setSelection(binding.etMonto.length());
            binding.etMonto.addTextChangedListener(this);
        }
    }
}
