/*
 * Runs a dialog where the user pays part or all of a pending amount by entering a card number,
 * expiry, NIP, a number of fortnights and an amount no larger than the remaining total. The
 * fragment arguments supply the total, an id and the fortnight range. setupComponents fills the
 * fortnight spinner and wires every listener, and the connectivity observer loads the help image
 * through the presenter whenever a connection is reported. Pressing pay validates the form in
 * solicitaCredito and hands an InfoCreditoRmmDTO to the presenter, which reports back through
 * updateProgress, muestraAprobacion and the error callbacks. afterTextChanged keeps the amount
 * field formatted as US currency and keeps importe in step with it.
 */
package com.valrerio.shoescollectionapp.fragments.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.LiberaPago;
import com.valrerio.shoescollectionapp.contract.DialogRMMContract;
import com.valrerio.shoescollectionapp.dao.DialogRMMDAOImpl;
import com.valrerio.shoescollectionapp.databinding.DialogRmmBinding;
import com.valrerio.shoescollectionapp.dto.InfoCreditoRmmDTO;
import com.valrerio.shoescollectionapp.dto.QuincenasDTO;
import com.valrerio.shoescollectionapp.dto.RespuestaDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.presenter.DialogRMMPresenterImpl;
import com.valrerio.shoescollectionapp.util.AESCrypt;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

public class DialogRMM extends DialogFragment implements View.OnClickListener, TextWatcher, DialogRMMContract.View,
        AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener, View.OnFocusChangeListener {

    public static final String TAG = DialogRMM.class.getCanonicalName();
    private DialogRmmBinding binding;
    /**
     * Remaining amount, read from the "total" argument; it is the upper bound the amount may reach
     * in solicitaCredito.
     */
    private double porPagar;
    private DialogRMMPresenterImpl presenter;
    private Context context;
    /**
     * Read from the "id" argument and sent unchanged as the request's idLiberacion.
     */
    private String idLiberacion;
    /**
     * Text last written into the amount field by afterTextChanged; a change whose text equals it
     * is skipped. It is null until the first change.
     */
    private String current;
    /**
     * Amount to request. It starts at porPagar and is then parsed from the amount field on every
     * edit, truncated to two decimals when more are typed.
     */
    private double importe;
    /**
     * Expiry month and year set by onDateSet, and -1 until one is picked; they are passed to
     * DialogDatePicker.setDatos whenever the picker opens.
     */
    private int mesSeleccionado, anioSeleccionado;
    /**
     * Last status reported by the connectivity observer; it is false until the first report, so
     * solicitaCredito sends nothing before then.
     */
    private boolean isConnected;
    private SessionManager session;
    private ConnectivityHelper connectivityHelper;

    public DialogRMM() {
        // Public no-arg constructor required
    }

    public static DialogRMM getInstance() {
        return new DialogRMM();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content view is installed, which
        // is why this happens here rather than in onStart.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DialogRmmBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstance) {
        setupComponents();
    }

    private void cargaImagen() {
        try {
            presenter.getImagenAyuda();
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        // Forwards the destroy event to the presenter built in setupComponents.
        presenter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views go away with the view hierarchy; binding must not be used after this point.
        this.binding = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The context and the ConnectivityHelper are set here, before onViewCreated, because
        // setupComponents depends on both.
        this.context = context;
        this.connectivityHelper = new ConnectivityHelper(context);
        super.onAttach(context);
    }

    private void setupComponents() {
        // -1 marks that no expiry has been picked yet.
        mesSeleccionado = -1;
        anioSeleccionado = -1;
        QuincenasDTO info = new QuincenasDTO();
        if (getArguments() != null) {
            porPagar = getArguments().getDouble("total");
            idLiberacion = getArguments().getString("id");
            // This is null when the "quincenas" key is absent; the null check below then leaves
            // the spinner empty.
            info = (QuincenasDTO) getArguments().getSerializable("quincenas");
            // The amount field starts at the full remaining total.
            importe = porPagar;
        }
        presenter = new DialogRMMPresenterImpl(this, new DialogRMMDAOImpl());
        session = SessionManager.getInstance(context);
        binding.tvImporte.setText(context.getString(R.string.lb_restante, Util.formatoNumero(porPagar)));
        // This runs before the text watcher is attached, so the first value is shown as the
        // lb_importe resource formats it and is not reformatted.
        binding.etImporte.setText(context.getString(R.string.lb_importe, importe));
        ArrayList<String> cantidades = new ArrayList<>();
        // Adds every whole number from minimo to maximo inclusive: 2 and 6 give 2, 3, 4, 5 and 6.
        // If minimo exceeds maximo, the list stays empty.
        if (info != null) {
            for (int i = info.getMinimo(); i <= info.getMaximo(); i++) {
                cantidades.add(String.valueOf(i));
            }
        }
        ArrayAdapter<String> adaptador = new ArrayAdapter<>(context, R.layout.custom_simple_list_item, cantidades);
        adaptador.setDropDownViewResource(R.layout.custom_simple_list_item);
        binding.spCantidad.setAdapter(adaptador);
        binding.btnPagar.setOnClickListener(this);
        binding.btnCancelar.setOnClickListener(this);
        binding.ibInfo.setOnClickListener(this);
        binding.tvTerminos.setOnClickListener(this);
        binding.etQuincenas.setOnClickListener(this);
        // Fields with focus listeners open their picker or the keyboard as focus arrives (see
        // onFocusChange), in addition to the click handlers.
        binding.etQuincenas.setOnFocusChangeListener(this);
        binding.etVigencia.setOnFocusChangeListener(this);
        binding.etNip.setOnFocusChangeListener(this);
        binding.etVigencia.setOnClickListener(this);
        binding.spCantidad.setOnItemSelectedListener(this);
        binding.etImporte.addTextChangedListener(this);
        binding.checkedTerminos.setOnClickListener(this);
        binding.tvCliente.setOnClickListener(this);
        // Observed with this fragment as lifecycle owner. Each connected report reloads the help
        // image, and each disconnected report shows a short no-internet message.
        this.connectivityHelper.observe(this, status -> {
            this.isConnected = status;
            if (this.isConnected) {
                cargaImagen();
            } else {
                Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_no_internet));
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnPagar) {
            solicitaCredito();
        } else if (id == R.id.btnCancelar) {
            dismissAllowingStateLoss();
        } else if (id == R.id.tvTerminos) {
            // Opens the terms page, built from a fixed base address followed by the
            // url_terminos_rmm string resource.
            Util.openURL(context, "https://app.empresa.example:8443/AppWS/" + context.getString(R.string.url_terminos_rmm));
        } else if (id == R.id.etQuincenas) {
            // The fortnight field only triggers and displays the spinner; the chosen value arrives
            // through onItemSelected.
            binding.spCantidad.performClick();
        } else if (id == R.id.checkedTerminos) {
            binding.checkedTerminos.setChecked(!binding.checkedTerminos.isChecked());
        } else if (id == R.id.etVigencia) {
            // The picker is shown only while the fragment is added and has a fragment manager.
            if (getFragmentManager() != null && isAdded()) {
                DialogDatePicker dialogo = new DialogDatePicker();
                dialogo.setDatos(this, mesSeleccionado, anioSeleccionado);
                dialogo.show(getFragmentManager(), DialogDatePicker.TAG);
                // Hides any keyboard the tap may have raised, since the expiry comes from the
                // picker.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } else if (id == R.id.ibInfo) {
            if (context != null && isAdded())
                Mensaje.showLlamar(context, R.string.titulo_comunicar, R.string.mensaje_nip, R.string.tel_rmm);
        } else if (id == R.id.tvCliente) {
            if (context != null && isAdded())
                Mensaje.showLlamar(context, R.string.titulo_comunicar, R.string.mensaje_no_soy_cliente_rm, R.string.tel_afiliate_rmm);
        }
    }

    /**
     * Checks the form in a fixed order and reports only the first failure. An empty card, expiry
     * or NIP marks the card field; an amount outside (0, porPagar] marks the amount field;
     * unchecked terms show an info dialog; no connection shows a short message. With porPagar 500,
     * an importe of 500 passes, while 0 or 500.01 fails. The request goes to
     * presenter.aprobacionRmm only when all checks pass, and any exception is caught and printed.
     */
    private void solicitaCredito() {
        try {
            // Clears the errors from a previous attempt so only the current failure is shown.
            binding.etImporte.setError(null);
            binding.etTarjeta.setError(null);
            String noTarjeta = String.valueOf(binding.etTarjeta.getText());
            String vigencia = String.valueOf(binding.etVigencia.getText());
            String nip = String.valueOf(binding.etNip.getText());
            if (!noTarjeta.isEmpty() && !vigencia.isEmpty() && !nip.isEmpty()) {
                if (importe <= porPagar && importe > 0) {
                    if (binding.checkedTerminos.isChecked()) {
                        if (isConnected && isAdded()) {
                            InfoCreditoRmmDTO info = new InfoCreditoRmmDTO();
                            info.setIdLiberacion(idLiberacion);
                            info.setIdSocio(session.getIdSocio());
                            info.setImporte(importe);
                            // The NIP is passed through AESCrypt.encryptMD5 before it is put in
                            // the request.
                            info.setNip(AESCrypt.encryptMD5(nip));
                            info.setVigencia(vigencia);
                            info.setNoTarjeta(noTarjeta);
                            // Reads the fortnight count copied in by onItemSelected. If the field
                            // is empty or not a number, parseInt throws, the outer catch prints it
                            // and no request is made.
                            info.setQuincenas(Integer.parseInt(String.valueOf(binding.etQuincenas.getText())));
                            presenter.aprobacionRmm(info);
                        } else {
                            if (context != null && isAdded())
                                Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_no_internet));
                        }
                    } else {
                        if (context != null && isAdded()) {
                            HashMap<String, Object> datos = new HashMap<>();
                            datos.put(Keys.KEY_TITULO.getKey() ,getString(R.string.titulo_error));
                            datos.put(Keys.KEY_MENSAJE.getKey() ,getString(R.string.mensaje_terminos_rmm));
                            datos.put(Keys.KEY_DIALOG_PASO.getKey() ,DialogPaso.SIN_ACCION);
                            Mensaje.showInformacion(context, null, datos);
                        }
                    }
                } else {
                    binding.etImporte.setError(getString(R.string.mensaje_monto_superior));
                }
            } else {
                binding.etTarjeta.setError(getString(R.string.mensaje_recupera_password));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Reformats the amount as US currency and keeps importe equal to the typed value. The currency
     * symbol, commas and whitespace are stripped, and the rest is parsed, with unparsable text
     * becoming 0. It is then reprinted with as many decimals as were typed, at most two. The
     * listener is removed around setText so the rewrite does not re-enter this method. For
     * example, "1234" becomes "$1,234", "12." stays "$12.", "12.5" becomes "$12.5", and "12.349"
     * becomes "$12.34" with importe 12.34.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Matches when the text is the last formatted output, so no work is redone.
        if (!s.toString().equals(current)) {
            binding.etImporte.removeTextChangedListener(this);
            String cleanString = s.toString()
                    .replaceAll(String.format("[%s,$\\s]", Currency.getInstance(Locale.US).getSymbol()), "");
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
                String[] partes = cleanString.split("\\.");
                // split drops a trailing empty part, so "12." yields one part and lands in the
                // else branch, which appends the dot again so the user can go on typing decimals.
                if (partes.length > 1) {
                    if (partes[1].length() > 1) {
                        moneda.setMaximumFractionDigits(2);
                        // Truncates instead of letting the formatter round, so 12.349 gives 12.34,
                        // not 12.35.
                        importe = BigDecimal.valueOf(parsed).setScale(2, RoundingMode.DOWN).doubleValue();
                        formated = moneda.format(importe);
                    } else {
                        moneda.setMaximumFractionDigits(1);
                        // With one decimal typed, one decimal is shown: 12.5 prints as $12.5, not
                        // $12.50.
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
            binding.etImporte.setText(formated);
            // Moves the cursor to the end after the replacement text is set.
            binding.etImporte.setSelection(binding.etImporte.length());
            binding.etImporte.addTextChangedListener(this);
        }
    }

    /**
     * When done is false, the progress bar shows and both buttons are disabled and dimmed to 40%
     * opacity, so neither can be pressed during the call. When done is true, all of this is
     * undone.
     */
    @Override
    public void updateProgress(boolean done) {
        binding.progressBarDialogRmm.setVisibility(done ? View.GONE : View.VISIBLE);
        binding.btnPagar.setEnabled(done);
        binding.btnCancelar.setEnabled(done);
        binding.btnPagar.setAlpha(done ? 1f : 0.4f);
        binding.btnCancelar.setAlpha(done ? 1f : 0.4f);
    }

    @Override
    public void muestraError(String mensaje) {
        if (context != null && isAdded())
            Mensaje.muestraMensajeCorto(context, mensaje);
    }

    @Override
    public void muestraErrorServer(String mensaje) {
        if (context != null && isAdded()) {
            // Server errors show both a call dialog with the service phone number and a short
            // message with the received text.
            Mensaje.showLlamar(context, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(context, mensaje);
        }
    }

    @Override
    public void muestraImagenAyuda(String url) {
        // Loads the help image from the URL the presenter supplies, with a loading drawable and a
        // warning drawable. DiskCacheStrategy.NONE keeps it out of Glide's disk cache.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .placeholder(R.drawable.ic_loading)
                .fitCenter()
                .error(R.drawable.ic_warning)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .priority(Priority.NORMAL)
                .into(binding.ivAyuda);
    }

    @Override
    public void muestraAprobacion(RespuestaDTO info) {
        // On approval, the host activity, which must be a LiberaPago, reloads its summary, the
        // dialog closes, and the server message is shown with literal backslash-n sequences turned
        // into line breaks. On refusal, the message is shown unchanged and the dialog stays open.
        if (info.isRespuesta()) {
            ((LiberaPago) context).cargaResumen(false);
            dismissAllowingStateLoss();
            if (context != null && isAdded()) {
                HashMap<String, Object> datos = new HashMap<>();
                datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_credito_aprobado));
                datos.put(Keys.KEY_MENSAJE.getKey(), info.getMensaje().replace("\\n", "\n"));
                datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                datos.put(Keys.KEY_DRAWABLE.getKey(), 0);
                Mensaje.showInformacion(context, null, datos);
            }

        } else {
            if (context != null && isAdded()) {
                HashMap<String, Object> datos = new HashMap<>();
                datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
                datos.put(Keys.KEY_MENSAJE.getKey(), info.getMensaje());
                datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                datos.put(Keys.KEY_DRAWABLE.getKey(), 0);
                Mensaje.showInformacion(context, getParentFragment(), datos);
            }
        }
    }

    /**
     * Moves focus to the amount field so the fortnight field no longer holds it, then copies the
     * chosen count into that field, where solicitaCredito reads it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        binding.etImporte.requestFocus();
        binding.etQuincenas.setText(parent.getItemAtPosition(position).toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Stores the picked month and year for the next time the picker opens and writes them through
     * lb_fecha_vigencia. Single-digit months get a leading zero, so 3 becomes "03" and 11 stays
     * "11"; the day is ignored.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int anio, int mes, int dia) {
        mesSeleccionado = mes;
        anioSeleccionado = anio;
        if (mes < 10) {
            binding.etVigencia.setText(context.getString(R.string.lb_fecha_vigencia, "0" + mesSeleccionado, anioSeleccionado));
        } else {
            binding.etVigencia.setText(context.getString(R.string.lb_fecha_vigencia, String.valueOf(mesSeleccionado), anioSeleccionado));
        }
        // Moving focus to the NIP field fires onFocusChange, which forces the keyboard up for it.
        binding.etNip.requestFocus();
    }

    /**
     * Makes gaining focus act like a tap. The fortnight field hides the keyboard and opens the
     * spinner, but only when the input method service is available. The expiry field opens the
     * date picker, and the NIP field forces the keyboard up.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (v.getId() == R.id.etQuincenas && hasFocus && imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            binding.spCantidad.performClick();
        } else if (v.getId() == R.id.etVigencia && hasFocus) {
            if (getFragmentManager() != null && isAdded()) {
                DialogDatePicker dialogo = new DialogDatePicker();
                dialogo.setDatos(this, mesSeleccionado, anioSeleccionado);
                dialogo.show(getFragmentManager(), DialogDatePicker.TAG);
            }
        } else if (v.getId() == R.id.etNip && hasFocus) {
            if (imm != null)
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
}
