/*
 * A full-screen dialog where the user picks a payment method and types an amount to pay against a
 * total, both keyed by the "total" and "id" arguments. Once the view exists it builds the
 * presenter and adapter and subscribes to connectivity. Each time the network is reported
 * available it asks the presenter for the payment options, which come back through muestraFormas.
 * The amount field reformats itself as US currency on every edit and keeps the numeric value in
 * importe. Accepting validates that value and either hands off to the host activity or asks the
 * presenter to insert the payment, whose result arrives in muestraInserta.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.LiberaPago;
import com.valrerio.shoescollectionapp.adapter.OpcionesPagoAdapter;
import com.valrerio.shoescollectionapp.contract.OpcionesPagoFragmentContract;
import com.valrerio.shoescollectionapp.dao.OpcionesPagoFragmentDAOImpl;
import com.valrerio.shoescollectionapp.databinding.DialogOpcionPagoBinding;
import com.valrerio.shoescollectionapp.dto.FormaPagoDTO;
import com.valrerio.shoescollectionapp.dto.PagoDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.presenter.OpcionesPagoFragmentPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.Util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DialogOpcionesPago extends DialogFragment implements OpcionesPagoFragmentContract.View, View.OnClickListener, TextWatcher,
        OpcionesPagoAdapter.OpcionesPagoListener {

    public static final String TAG = DialogOpcionesPago.class.getCanonicalName();

    /**
     * Stored in onAttach and cast to LiberaPago when handing results back, so the dialog expects
     * to be attached to that activity.
     */
    private Context context;
    private DialogOpcionPagoBinding binding;
    private OpcionesPagoFragmentPresenterImpl presenter;
    private OpcionesPagoAdapter adapter;

    /**
     * Last text written by afterTextChanged; an edit whose text equals it is ignored.
     */
    private String current;
    /**
     * Numeric amount behind the formatted field, cut to at most two decimals; validaPago checks it
     * against totalPago.
     */
    private double importe;
    private double totalPago;
    private String id_2;

    private ConnectivityHelper connectivityHelper;
    /**
     * Latest value reported by the connectivity observer; it stays false until the first report,
     * and validaPago refuses to submit while it is false.
     */
    private boolean isConnected;

    public static DialogOpcionesPago getInstance() {
        return new DialogOpcionesPago();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        binding = DialogOpcionPagoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Without arguments totalPago stays 0 and id_2 null, so no positive amount can pass the
        // range check in validaPago.
        if (getArguments() != null) {
            totalPago = getArguments().getDouble("total");
            id_2 = getArguments().getString("id");
        }
        // Must run here rather than in onAttach because it uses binding, which onCreateView sets.
        setupComponentes();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        connectivityHelper = new ConnectivityHelper(this.context);
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    private void setupDatos() {
        try {
            presenter.cargaOpciones(id_2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The presenter is created before the observer is registered because the observer callback can
     * call setupDatos, which uses it.
     */
    private void setupComponentes() {
        presenter = new OpcionesPagoFragmentPresenterImpl(this,
                new OpcionesPagoFragmentDAOImpl());
        adapter = new OpcionesPagoAdapter(context, this, new ArrayList<>());
        binding.rv.setAdapter(adapter);

        String restante = context.getString(R.string.lb_restante, Util.formatoNumero(totalPago));
        binding.tvResta.setText(restante);

        // Resetting current to "" makes sure the first edit of the field is always reformatted.
        current = "";
        importe = 0;

        binding.btnAceptar.setOnClickListener(this);
        binding.btnCancelar.setOnClickListener(this);
        binding.etImporte.addTextChangedListener(this);

        // A true reading reloads the options each time. A false reading shows the no-internet
        // toast only while the list is still empty, so losing the network after options have
        // loaded stays silent.
        connectivityHelper.observe(this, isNetworkAvailable -> {
            DialogOpcionesPago.this.isConnected = isNetworkAvailable;
            if (isNetworkAvailable) {
                setupDatos();
            } else {
                if (adapter.getItemCount() == 0 && context != null) {
                    if (isAdded()) {
                        Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_no_internet));
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes onViewCreated ran, since that is where presenter is assigned.
        presenter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * With done false the spinner shows, the list hides, and both buttons are disabled and dimmed
     * to 40% alpha; done true reverses all of it.
     */
    @Override
    public void updateProgress(boolean done) {
        binding.progressBarOpcionPago.setVisibility(done ? View.GONE : View.VISIBLE);
        binding.rv.setVisibility(done ? View.VISIBLE : View.GONE);
        binding.btnAceptar.setAlpha(done ? 1 : 0.4f);
        binding.btnCancelar.setAlpha(done ? 1 : 0.4f);
        binding.btnAceptar.setEnabled(done);
        binding.btnCancelar.setEnabled(done);
    }

    @Override
    public void muestraError(String mensajeError) {
        if (context != null) {
            if (isAdded()) {
                Mensaje.muestraMensajeCorto(context, mensajeError);
            }
        }
    }

    @Override
    public void muestraErrorServer(String mensajeError) {
        if (context != null) {
            if (isAdded()) {
                // Server errors get a dialog offering a phone number to call, plus the toast with
                // the message.
                Mensaje.showLlamar(context, R.string.titulo_comunicar,
                        R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
                Mensaje.muestraMensajeCorto(context, mensajeError);
            }
        }
    }

    @Override
    public void muestraFormas(List<FormaPagoDTO> formas) {
        if (context != null) {
            if (isAdded()) {
                adapter.setItems(formas);
            }
        }
    }

    /**
     * On a successful insert, OXXO Pay and comprobante forms show a success dialog with their own
     * message, and other forms show none. Every success passes the summary to LiberaPago and
     * closes the dialog; a failed insert leaves the dialog open with a long error toast.
     */
    @Override
    public void muestraInserta(PagoDTO pagoDTO, FormaPagoDTO formaPagoDTO) {
        if (context != null) {
            if (isAdded()) {
                if (pagoDTO.isInsertado()) {
                    if (formaPagoDTO.isOxxoPay()) {
                        HashMap<String, Object> data = new HashMap<>();
                        data.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_exito));
                        data.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_pago_oxxo));
                        data.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                        data.put(Keys.KEY_DRAWABLE.getKey(), R.drawable.ic_check_grey_bar);
                        Mensaje.showInformacion(context, null, data);
                    } else if (formaPagoDTO.isComprobante()) {
                        HashMap<String, Object> data = new HashMap<>();
                        data.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_exito));
                        data.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_pago_adjuntar));
                        data.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                        data.put(Keys.KEY_DRAWABLE.getKey(), R.drawable.ic_check_grey_bar);
                        Mensaje.showInformacion(context, null, data);
                    }
                    ((LiberaPago) context).setResumen(pagoDTO);
                    dismissAllowingStateLoss();
                } else {
                    Mensaje.muestraMensajeLargo(context, getString(R.string.mensaje_error));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnAceptar) {
            validaPago();
        } else if (id == R.id.btnCancelar) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Checks run in order: a method is selected, then 0 < importe <= totalPago, then connected and
     * attached. With totalPago 500, an importe of 500 passes, while 500.01 or 0 show the amount
     * error. Multipagos forms pass the id and amount to the activity and close. Other forms go to
     * the presenter, and the dialog stays open until muestraInserta.
     */
    private void validaPago() {
        try {
            // Clears any error left by a previous attempt so only the current failure is shown.
            binding.tiImporte.setError(null);
            FormaPagoDTO pagoDTO = adapter.getSeleccion();
            if (pagoDTO != null) {
                if (importe <= totalPago && importe > 0) {
                    if (isConnected && isAdded()) {
                        if (pagoDTO.isMultipagos()) {
                            ((LiberaPago) context).muestraMultipagos(id_2, importe);
                            dismissAllowingStateLoss();
                        } else {
                            presenter.insertaPago(id_2, importe, pagoDTO);
                        }
                    } else if (context != null) {
                        if (isAdded()) {
                            Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_no_internet));
                        }
                    }
                } else {
                    binding.tiImporte.setError(getString(R.string.mensaje_monto_superior));
                }
            } else {
                binding.tiImporte.setError(getString(R.string.mensaje_sin_seleccion_pago));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!editable.toString().equals(current)) {
            // The listener is detached while the field is rewritten so setText does not call back
            // into this method.
            binding.etImporte.removeTextChangedListener(this);

            // Drops the currency symbol, "$", commas and whitespace, so "$1,234.5" becomes
            // "1234.5" before parsing.
            String cleanString = editable.toString().replaceAll(String.format("[%s,$\\s]",
                    Currency.getInstance(Locale.US).getSymbol()), "");

            double parsed;
            try {
                parsed = Double.parseDouble(cleanString);
            } catch (NumberFormatException e) {
                // Unparseable text, such as an empty field after deleting everything, counts as 0
                // and is shown as "$0".
                parsed = 0.00;
            }

            // importe starts as the full parsed value and is truncated to two decimals below when
            // more are typed, so it matches the displayed amount.
            importe = parsed;
            String formatted;
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);

            // The branches keep what the user is typing visible: zero, one or two decimals are
            // shown as typed, and a trailing "." survives.
            if (cleanString.contains(".")) {
                String[] split = cleanString.split("\\.");
                // String.split drops trailing empty parts, so "12." yields one element and falls
                // to the else branch.
                if (split.length > 1) {
                    if (split[1].length() > 1) {
                        format.setMaximumFractionDigits(2);
                        // Truncates rather than rounds: typing "12.999" displays "$12.99". importe
                        // is set to 12.99 as well.
                        double value = BigDecimal.valueOf(parsed).setScale(2, RoundingMode.DOWN).doubleValue();
                        importe = value;
                        formatted = format.format(value);
                    } else {
                        // Lowering the maximum below the currency default of two also lowers the
                        // minimum, so "12.5" shows as "$12.5", not "$12.50".
                        format.setMaximumFractionDigits(1);
                        formatted = format.format(parsed);
                    }
                } else {
                    format.setMaximumFractionDigits(0);
                    // With no decimals the formatter would drop the point, so it is added back:
                    // "12." displays "$12.".
                    formatted = format.format(parsed) + ".";
                }
            } else {
                format.setMaximumFractionDigits(0);
                formatted = format.format(parsed);
            }
            current = formatted;
            binding.etImporte.setText(formatted);
            // Moves the cursor to the end, since setText would otherwise leave it at the start.
            binding.etImporte.setSelection(binding.etImporte.length());
            binding.etImporte.addTextChangedListener(this);

        }
    }

    /**
     * Shows the selected method's description in an information dialog, passing this fragment to
     * Mensaje.
     */
    @Override
    public void muestraAlerta(FormaPagoDTO forma) {
        HashMap<String, Object> data = new HashMap<>();
        data.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_forma_pago));
        data.put(Keys.KEY_MENSAJE.getKey(), forma.getDescripcion());
        data.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
        Mensaje.showInformacion(context, this, data);
    }

}
