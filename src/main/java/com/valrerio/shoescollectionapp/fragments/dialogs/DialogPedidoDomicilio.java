/*
 * Collects a home-delivery address in a dialog, validates it, and passes it through a presenter
 * backed by a data-access object, then routes the outcome back to the host activity. The form is
 * prefilled once connectivity is first reported, either from the courier record passed in the
 * arguments or from the member's saved address fetched remotely. The loaded record's type decides
 * whether the form is shown at all. A remote postal-code check sets the destination warehouse and
 * may open a colonia list; Accept then validates the fields and either opens DialogOcurreReexpide
 * or fetches shipping options, whose chosen entry is sent as a new order or as an update.
 * idAlmacenDestino, isOcurreForzoso and firstOcurre carry the postal-code state between these
 * asynchronous callbacks.
 */
package com.valrerio.shoescollectionapp.fragments.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.ActivityGenerico;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.Ordenes;
import com.valrerio.shoescollectionapp.activity.Producto;
import com.valrerio.shoescollectionapp.contract.DialogPedidoDomicilioContract;
import com.valrerio.shoescollectionapp.dao.DialogPedidoDomicilioDAOImpl;
import com.valrerio.shoescollectionapp.databinding.DialogPedidoDomicilioBinding;
import com.valrerio.shoescollectionapp.dto.CostoEnvioDTO;
import com.valrerio.shoescollectionapp.dto.PaqueteriaDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.enums.TipoPaqueteria;
import com.valrerio.shoescollectionapp.presenter.DialogPedidoDomicilioPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own presenter view, click listener, focus listener and text watcher, so every widget
 * event and presenter answer lands in this class.
 */
public class DialogPedidoDomicilio extends DialogFragment implements
        DialogPedidoDomicilioContract.View,
        View.OnClickListener,
        View.OnFocusChangeListener,
        TextWatcher{

    public static final String TAG = "com.valrerio.shoescollectionapp.fragments.dialogs.DialogPedidoDomicilio";

    /**
     * Stored in onAttach; besides showing messages, it is tested with instanceof to decide which
     * host activity receives the result.
     */
    private Context context;
    private SessionManager session;
    private DialogPedidoDomicilioBinding binding;
    private ConnectivityHelper connectivityHelper;
    /**
     * Latest value reported by connectivityHelper, false until the first report; every remote call
     * below is skipped with a no-internet message while it is false.
     */
    private boolean isConnected;
    private DialogPedidoDomicilioPresenterImpl presenter;
    /**
     * Warehouse id from the latest postal-code check or colonia selection; empty means the current
     * postal code is not validated, and any edit of the postal-code field empties it again.
     */
    private String idAlmacenDestino;
    /**
     * Id of the loaded record, reused to update that record when tipo is NUEVO_SIN_DETALLES.
     */
    private String idPaqueteria;
    /**
     * Type of the loaded record; it picks the branch in setupInfo and whether a chosen shipping
     * option is sent as new data or as an update first.
     */
    private TipoPaqueteria tipo;
    /**
     * Record passed under the "paqueteria" argument; when present the form is filled from it
     * without a fetch, and its id and next-day flag are copied onto whatever is submitted.
     */
    private PaqueteriaDTO ordenPaqueteria;
    /**
     * isOcurre of the first postal-code result; while true, validation accepts an empty warehouse
     * id.
     */
    private boolean isOcurreForzoso;
    /**
     * isOcurre of the loaded record; while true the exterior number is optional and no colonia
     * list is opened. Leaving the postal-code field clears it.
     */
    private boolean firstOcurre;
    /**
     * Loaded record, null until setupInfo runs; the connectivity observer uses it to load only
     * once, and muestraSeleccion and validaCampos write into it.
     */
    private PaqueteriaDTO info;
    /**
     * Set once a loaded record carries a postal code, and handed to the shipping-options dialog.
     */
    private boolean previousPaqueteria;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the content view is attached, which is why
        // it happens here and not in onStart.
        if(getDialog() != null && getDialog().getWindow() != null){
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DialogPedidoDomicilioBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupComponentes();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        // Created here because setupComponentes, run later from onViewCreated, observes this
        // helper and needs it to exist.
        connectivityHelper = new ConnectivityHelper(this.context);
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created in setupComponentes, so this relies on the view having been
        // created at least once.
        presenter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding together with the destroyed view hierarchy so the old views are not
        // retained.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getDialog() != null){
            if(getDialog().getWindow() != null){
                // Applied once the dialog window exists, so the dialog spans the full width and
                // wraps its content height.
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Taps outside the window do not close the dialog.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    private void setupComponentes() {

        if(context != null){
            // The session supplies the member id passed to every presenter call.
            session = SessionManager.getInstance(context);
        }

        if(getArguments() != null){
             ordenPaqueteria =
                     (PaqueteriaDTO) getArguments().getSerializable("paqueteria");
        }
        presenter = new DialogPedidoDomicilioPresenterImpl(this, new DialogPedidoDomicilioDAOImpl());
        // Starts as "not validated" with no type; setupInfo overwrites tipo and idPaqueteria once
        // a record arrives.
        idAlmacenDestino = "";
        idPaqueteria = "";
        tipo = TipoPaqueteria.NINGUNO;

        // The text watcher invalidates the warehouse on each edit, and the focus listener starts a
        // new check when the field is left.
        binding.etCodigoPostal.addTextChangedListener(this);
        binding.etCodigoPostal.setOnFocusChangeListener(this);
        binding.etColonia.setOnClickListener(this);
        binding.btnCancelar.setOnClickListener(this);
        binding.btnAceptar.setOnClickListener(this);
        binding.llColonia.setOnClickListener(this);
        binding.btnBusca.setOnClickListener(this);

        // Every change in connectivity updates the flag. The address is loaded only while none has
        // been loaded yet, so later changes do not overwrite the form.
        connectivityHelper.observe(this, isConnect -> {
            isConnected = isConnect;
            if(info == null) {
                cargaDireccionPaqueteria();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnAceptar:
                validaCampos();
                break;
            case R.id.btnCancelar:
                dismissAllowingStateLoss();
                break;
            case R.id.etColonia:
            case R.id.llColonia:
            case R.id.btnBusca:
                // For example, "01000 " trims to "01000", which has 5 characters and is checked,
                // while "1000" only shows the invalid-code error.
                String cp = String.valueOf(binding.etCodigoPostal.getText()).trim();
                if(cp.length() == 5) {
                    // isCargaInicial is false, so a found warehouse always opens the colonia list
                    // unless firstOcurre is set.
                    validaCodigoPostal(cp, false);
                }else{
                    binding.inputCodigoPostal.setError(getString(R.string.error_cp_no_valido));
                }
                break;
        }
    }

    private void validaCampos() {
        // All previous errors are cleared first, so only the failures of this pass stay marked.
        binding.inputCodigoPostal.setError(null);
        binding.inputCiudad.setError(null);
        binding.inputEstado.setError(null);
        binding.inputColonia.setError(null);
        binding.inputTelefono.setError(null);
        binding.etNombre.setError(null);
        binding.etTelefono.setError(null);
        binding.etCodigoPostal.setError(null);
        binding.etCalle.setError(null);
        binding.etNumExt.setError(null);
        binding.etReferencia.setError(null);

        // Every check below runs even after a failure, so all faulty fields are marked in a single
        // press.
        boolean valida = true;
        if (TextUtils.isEmpty(binding.etNombre.getText())) {
            binding.etNombre.setError(getString(R.string.error_campo_requerido));
            valida = false;
        }
        if (TextUtils.isEmpty(binding.etTelefono.getText())) {
            binding.etTelefono.setError(getString(R.string.error_campo_requerido));
            valida = false;
        }else if(String.valueOf(binding.etTelefono.getText()).length() < 10){
            binding.inputTelefono.setError(getString(R.string.error_tel_no_valido));
            valida = false;
        }else if(String.valueOf(binding.etTelefono.getText()).contains("-")){
            binding.inputTelefono.setError(getString(R.string.error_tel_no_valido_guion));
            valida = false;
        }

        if (TextUtils.isEmpty(binding.etCodigoPostal.getText())) {
            binding.etCodigoPostal.setError(getString(R.string.error_campo_requerido));
            valida = false;
        } else if(String.valueOf(binding.etCodigoPostal.getText()).length() != 5){
            binding.inputCodigoPostal.setError(getString(R.string.error_cp_no_valido));
            valida = false;
        }else if(idAlmacenDestino.isEmpty() && !isOcurreForzoso) {
            binding.inputCodigoPostal.setError(getString(R.string.error_codigo_no_valido));
            validaCodigoPostal(String.valueOf(binding.etCodigoPostal.getText()), false);
            valida = false;
        }

        if (TextUtils.isEmpty(binding.etColonia.getText())) {
            binding.inputColonia.setError(getString(R.string.error_cp_dato));
            valida = false;
        }
        if (TextUtils.isEmpty(binding.etCalle.getText())) {
            binding.etCalle.setError(getString(R.string.error_campo_requerido));
            valida = false;
        }

        // A loaded record flagged isOcurre does not require the exterior number.
        if( !firstOcurre) {

            if (TextUtils.isEmpty(binding.etNumExt.getText())) {
                binding.etNumExt.setError(getString(R.string.error_campo_requerido));
                valida = false;
            }
        }

        if (TextUtils.isEmpty(binding.etCiudad.getText())) {
            binding.inputCiudad.setError(getString(R.string.error_cp_dato));
            valida = false;
        }

        if (TextUtils.isEmpty(binding.etEstado.getText())) {
            binding.inputEstado.setError(getString(R.string.error_cp_dato));
            valida = false;
        }

        // An empty reference marks an error without clearing valida, but because the next branch
        // is an else-if it still blocks submission.
        if (TextUtils.isEmpty(binding.etReferencia.getText())) {
            binding.etReferencia.setError(getString(R.string.error_campo_requerido));
        }else if(valida){

            // Records flagged isOcurre or isReexpedicion go to DialogOcurreReexpide instead of the
            // shipping-cost lookup. For isOcurre alone, only contact data and state are copied
            // into info; isReexpedicion also copies the full address.
            if(info.isOcurre() || info.isReexpedicion()) {

                info.setDestinatario(String.valueOf(binding.etNombre.getText()));
                info.setTelefono(String.valueOf(binding.etTelefono.getText()));
                info.setEstado(String.valueOf(binding.etEstado.getText()));

                if(info.isReexpedicion()){

                    info.setCp(String.valueOf(binding.etCodigoPostal.getText()));
                    info.setColonia(String.valueOf(binding.etColonia.getText()));
                    info.setCalle(String.valueOf(binding.etCalle.getText()));
                    info.setCiudad(String.valueOf(binding.etCiudad.getText()));
                    info.setReferencia(String.valueOf(binding.etReferencia.getText()));
                    info.setNumero(String.valueOf(binding.etNumExt.getText()));

                    if(!TextUtils.isEmpty(binding.etNumInt.getText())){
                        info.setNumeroInt(String.valueOf(binding.etNumInt.getText()));
                    }
                }

                // With an order passed in, its courier id and next-day flag are kept; otherwise
                // the warehouse from the postal-code check is attached.
                if(ordenPaqueteria != null){
                    info.setIdPaqueteria(ordenPaqueteria.getIdPaqueteria());
                    info.setDiaSiguiente(ordenPaqueteria.isDiaSiguiente());
                }else{
                    info.setIdAlmacen(idAlmacenDestino);
                }

                DialogOcurreReexpide dialog = new DialogOcurreReexpide();
                Bundle datos = new Bundle();
                datos.putSerializable("paqueteria", info);
                dialog.setArguments(datos);
                // Shown through the child fragment manager, so the new dialog is nested under this
                // one.
                dialog.show(getChildFragmentManager(), DialogOcurreReexpide.TAG);
            }else {
                enviaDireccion();
            }
        }
    }

    private void enviaDireccion() {

        // A new record is built from the form rather than reusing info, so the loaded record keeps
        // its own values.
        PaqueteriaDTO paqueteria = new PaqueteriaDTO();
        paqueteria.setDestinatario(String.valueOf(binding.etNombre.getText()));
        paqueteria.setTelefono(String.valueOf(binding.etTelefono.getText()));
        paqueteria.setCp(String.valueOf(binding.etCodigoPostal.getText()));
        paqueteria.setColonia(String.valueOf(binding.etColonia.getText()));
        paqueteria.setCalle(String.valueOf(binding.etCalle.getText()));
        paqueteria.setCiudad(String.valueOf(binding.etCiudad.getText()));
        paqueteria.setEstado(String.valueOf(binding.etEstado.getText()));
        paqueteria.setReferencia(String.valueOf(binding.etReferencia.getText()));
        paqueteria.setNumero(String.valueOf(binding.etNumExt.getText()));
        if(!TextUtils.isEmpty(binding.etNumInt.getText())){
            paqueteria.setNumeroInt(String.valueOf(binding.etNumInt.getText()));
        }

        if(ordenPaqueteria != null){
            paqueteria.setIdPaqueteria(ordenPaqueteria.getIdPaqueteria());
            paqueteria.setDiaSiguiente(ordenPaqueteria.isDiaSiguiente());
        }else{
            // Without an order, the next-day flag comes from the loaded record; the warehouse id
            // always comes from the last postal-code check.
            paqueteria.setDiaSiguiente(info.isDiaSiguiente());
        }
        paqueteria.setIdAlmacen(idAlmacenDestino);

        // The presenter fetches shipping options for this address and answers through
        // muestraEnvios.
        cargaEnvios(paqueteria);
    }

    private void cargaDireccionPaqueteria() {
        try {
            // A passed-in order needs no network; otherwise the saved address is fetched by member
            // id. Without a connection the dialog closes, since there is nothing to fill it with.
            if(ordenPaqueteria != null){
                setupInfo(ordenPaqueteria);
            }else if (isConnected && isAdded()) {
                presenter.cargaDireccionPaqueteria(session.getIdSocio(), "");
            } else if(isAdded()) {
                Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_no_internet));
                dismissAllowingStateLoss();
            }
        } catch (Exception ex) {
            // Exceptions are printed and swallowed, and the dialog stays in its current state.
            ex.printStackTrace();
        }
    }

    /**
     * A null argument sends the loaded record info instead. This is reached from
     * muestraSeleccionEnvio and muestraActualizaPaqueteria, and the answer comes back through
     * muestraEnviaDatos.
     */
    public void enviarDatos(PaqueteriaDTO paqueteria) {
        try {
            if (isConnected && isAdded()) {
                if (paqueteria == null) {
                    presenter.enviarDatos(session.getIdSocio(), info);
                } else {
                    presenter.enviarDatos(session.getIdSocio(), paqueteria);
                }
            } else if(isAdded()) {
                Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_no_internet));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The answer comes back through muestraActualizaPaqueteria.
     */
    private void actualizaPaqueteria(PaqueteriaDTO paqueteria) {
        try {
            if (isConnected && isAdded()) {
                presenter.actualizaPaqueteria(paqueteria);
            } else if(isAdded()) {
                Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_no_internet));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * isCargaInicial is true only when called from setupInfo, where it stops the colonia list from
     * opening if the saved colonia is among the results; the answer comes back through
     * muestraValidaCP.
     */
    private void validaCodigoPostal(String cp, boolean isCargaInicial) {
        try {
            if (isConnected && isAdded()) {
                binding.inputCodigoPostal.setError(null);
                presenter.validaCP(cp, session.getIdSocio(), isCargaInicial);
            } else if(isAdded()) {
                Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_no_internet));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The presenter looks up the shipping costs for this address and answers through
     * muestraEnvios.
     */
    void cargaEnvios(PaqueteriaDTO paqueteria) {
        try {
            if (isConnected && isAdded()) {
                presenter.cargaEnvios(session.getIdSocio(), paqueteria);
            } else if(isAdded()) {
                Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_no_internet));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void updateProgress(boolean isRun) {

        if(isRun) {

            binding.btnCancelar.setAlpha(1.0f);
            binding.btnAceptar.setAlpha(1.0f);
            binding.etNombre.setAlpha(1.0f);
            binding.etTelefono.setAlpha(1.0f);
            binding.etCodigoPostal.setAlpha(1.0f);
            binding.etCalle.setAlpha(1.0f);
            binding.etNumInt.setAlpha(1.0f);
            binding.etNumExt.setAlpha(1.0f);
            binding.etReferencia.setAlpha(1.0f);
            binding.btnBusca.setAlpha(1.0f);
        }else {

            binding.btnCancelar.setAlpha(0.4f);
            binding.btnAceptar.setAlpha(0.4f);
            binding.etNombre.setAlpha(0.4f);
            binding.etTelefono.setAlpha(0.4f);
            binding.etCodigoPostal.setAlpha(0.4f);
            binding.etCalle.setAlpha(0.4f);
            binding.etNumInt.setAlpha(0.4f);
            binding.etNumExt.setAlpha(0.4f);
            binding.etReferencia.setAlpha(0.4f);
            binding.btnBusca.setAlpha(0.4f);
        }

        binding.btnBusca.setEnabled(isRun);
        binding.btnCancelar.setEnabled(isRun);
        binding.btnAceptar.setEnabled(isRun);
        binding.etNombre.setEnabled(isRun);
        binding.etTelefono.setEnabled(isRun);
        binding.etCodigoPostal.setEnabled(isRun);
        binding.etCalle.setEnabled(isRun);
        binding.etNumInt.setEnabled(isRun);
        binding.etNumExt.setEnabled(isRun);
        binding.etReferencia.setEnabled(isRun);
    }

    @Override
    public void muestraError(String mensaje) {
        Mensaje.muestraMensajeCorto(context, mensaje);
    }

    @Override
    public void muestraErrorServer(String mensaje) {
        Mensaje.muestraMensajeCorto(context, mensaje);
    }

    @Override
    public void muestraValidaCP(List<PaqueteriaDTO> direcciones, boolean isCargaInicial) {
        // The answer can arrive after the dialog has been detached, so nothing is touched unless
        // it is still added.
        if(context != null && isAdded()) {
            // Reset first, so an empty result leaves the code marked as not validated.
            idAlmacenDestino = "";
            isOcurreForzoso = false;

            if (!direcciones.isEmpty()) {

                // Only the first entry decides the warehouse and forced ocurre, while all entries
                // are searched for the saved colonia.
                idAlmacenDestino = direcciones.get(0).getIdAlmacen();
                isOcurreForzoso = direcciones.get(0).isOcurre();
                if (!idAlmacenDestino.isEmpty() || isOcurreForzoso) {

                    boolean isColoniaMismaPaqueteria = false;
                    for (PaqueteriaDTO paqueteria : direcciones) {
                       // The match ignores case against the loaded record's colonia, so a saved
                       // "Centro" matches a result "CENTRO".
                       if(paqueteria.getColonia().equalsIgnoreCase(info.getColonia())){
                           isColoniaMismaPaqueteria = true;
                           break;
                       }
                    }

                    // With firstOcurre set, no list opens. If there is no colonia match, the list
                    // opens; if there is a match, it opens only when the user started the check,
                    // so an initial load keeps the saved colonia.
                    if(!firstOcurre) {
                        if (!isColoniaMismaPaqueteria) {
                            Mensaje.muestraDialogoLista(this, direcciones);
                        } else if(!isCargaInicial){
                            Mensaje.muestraDialogoLista(this, direcciones);
                        }
                    }
                }else{
                    // No warehouse and no forced ocurre means the code cannot be served: the
                    // derived fields are cleared and a call dialog is offered.
                    binding.etColonia.setText(null);
                    binding.etCiudad.setText(null);
                    binding.etEstado.setText(null);
                    Mensaje.showLlamar(context, R.string.titulo_comunicar,
                            R.string.mensaje_comunicar_domicilio,
                            R.string.tel_tlmkt);
                }
            }else {
                binding.etColonia.setText(null);
                binding.etCiudad.setText(null);
                binding.etEstado.setText(null);
                Mensaje.showLlamar(context, R.string.titulo_comunicar,
                        R.string.mensaje_comunicar_domicilio,
                        R.string.tel_tlmkt);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs only when a non-empty postal-code field loses focus. It also clears firstOcurre, so
        // after such an edit the exterior number becomes required and the colonia list can open.
        if (!TextUtils.isEmpty(binding.etCodigoPostal.getText()) && !hasFocus) {

            idAlmacenDestino = "";
            isOcurreForzoso = false;
            firstOcurre = false;
            String cp = String.valueOf(binding.etCodigoPostal.getText()).trim();
            if(cp.length() == 5) {
                validaCodigoPostal(cp, false);
            }else{
                binding.inputCodigoPostal.setError(getString(R.string.error_cp_no_valido));
            }
        }
    }

    /**
     * Applies a chosen colonia entry: it sets the warehouse and copies the entry's isOcurre and
     * isReexpedicion flags into info, which validaCampos then uses to pick the next step.
     */
    public void muestraSeleccion(PaqueteriaDTO paqueteria) {

        if(context != null && isAdded()) {
            idAlmacenDestino = paqueteria.getIdAlmacen();
            binding.etCiudad.setText(paqueteria.getCiudad());
            binding.etColonia.setText(paqueteria.getColonia());
            binding.etEstado.setText(paqueteria.getEstado());
            info.setOcurre(paqueteria.isOcurre());
            info.setReexpedicion(paqueteria.isReexpedicion());
        }
    }

    public void muestraSeleccionEnvio(CostoEnvioDTO costoEnvio, PaqueteriaDTO paqueteria) {

        if(context != null && isAdded()) {
            // The chosen option's next-day flag overrides whatever the record carried.
            paqueteria.setDiaSiguiente(costoEnvio.isDiaSiguiente());

            // An Ordenes host only updates. Other hosts send new data unless tipo is
            // NUEVO_SIN_DETALLES, which first updates the loaded record under idPaqueteria;
            // muestraActualizaPaqueteria then sends it.
            if(context instanceof Ordenes){

                actualizaPaqueteria(paqueteria);
            }else if (tipo != TipoPaqueteria.NUEVO_SIN_DETALLES) {
                enviarDatos(paqueteria);
            } else {

                paqueteria.setIdPaqueteria(idPaqueteria);
                actualizaPaqueteria(paqueteria);
            }
        }
    }

    @Override
    public void muestraDireccionPaqueteria(PaqueteriaDTO paqueteria) {

        if(context != null && isAdded()) {
            setupInfo(paqueteria);
        }
    }

    @Override
    public void muestraActualizaPaqueteria(boolean isOk, PaqueteriaDTO paqueteria) {
        if(context != null && isAdded()) {
            if(isOk){

                // An Ordenes host reloads using the passed order's id and the dialog closes; for
                // NUEVO_SIN_DETALLES, the successful update is followed by sending the data,
                // finishing that two-step path.
                if(context instanceof Ordenes){

                    Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_direccion_actualizada));
                    ((Ordenes) context).cargaDatos(ordenPaqueteria.getIdPaqueteria());
                    dismissAllowingStateLoss();
                }else if(tipo == TipoPaqueteria.NUEVO_SIN_DETALLES){
                    enviarDatos(paqueteria);
                }
            }else{
                Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_error));
            }
        }
    }

    @Override
    public void muestraEnvios(List<CostoEnvioDTO> info, PaqueteriaDTO paqueteria) {

        if(context != null && isAdded()) {
            // An empty options list is treated as an error, because there is nothing to choose
            // from.
            if(!info.isEmpty()) {

                Mensaje.muestraDialogoEnvios(this, info, paqueteria, previousPaqueteria);
            }else {
                Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_error));
            }
        }
    }

    @Override
    public void muestraErrorDireccion(String mensaje) {
        // Failing to load the address closes the dialog.
        Mensaje.muestraMensajeCorto(context, mensaje);
        dismissAllowingStateLoss();
    }

    private void setupInfo(PaqueteriaDTO paqueteria){

        // Replaces info with the loaded record; the type alone picks the branch below.
        tipo = paqueteria.getTipoPaqueteria();
        idPaqueteria = paqueteria.getIdPaqueteria();
        info = paqueteria;

        switch (tipo){
            case NUEVO_CON_DETALLES:
                // A record of type NUEVO_CON_DETALLES or PENDIENTE disables and hides the form and
                // shows only an informational dialog tagged ENVIO_DOMICILIO_PENDIENTE; the first
                // message includes the record's id.
                updateProgress(false);

                if(getView() != null) {
                    getView().setVisibility(View.GONE);
                }
                HashMap<String, Object> models = new HashMap<>();
                models.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_confirmacion));
                models.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_pedido_orden_proceso,
                        paqueteria.getIdPaqueteria()));
                models.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.ENVIO_DOMICILIO_PENDIENTE);
                Mensaje.showInformacion(context, this, models);
                break;
            case PENDIENTE:
                updateProgress(false);

                if(getView() != null) {
                    getView().setVisibility(View.GONE);
                }
                HashMap<String, Object> models2 = new HashMap<>();
                models2.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_confirmacion));
                models2.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_pedido_orden_pendiente));
                models2.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.ENVIO_DOMICILIO_PENDIENTE);
                Mensaje.showInformacion(context, this, models2);
                break;
            case NINGUNO:
            case NUEVO_SIN_DETALLES:
                binding.etTelefono.setText(paqueteria.getTelefono());
                binding.etNombre.setText(paqueteria.getDestinatario());
                binding.etCalle.setText(paqueteria.getCalle());
                binding.etNumExt.setText(paqueteria.getNumero());
                binding.etNumInt.setText(paqueteria.getNumeroInt());
                binding.etColonia.setText(paqueteria.getColonia());
                binding.etCiudad.setText(paqueteria.getCiudad());
                binding.etEstado.setText(paqueteria.getEstado());
                binding.etReferencia.setText(paqueteria.getReferencia());
                // Taken from the loaded record; it relaxes validation until the postal-code field
                // is edited and left.
                firstOcurre = paqueteria.isOcurre();

                if(!paqueteria.getCp().isEmpty()) {
                    previousPaqueteria = true;
                    binding.etCodigoPostal.setText(paqueteria.getCp());
                    // A 4-digit code is padded with a leading zero, so "1000" becomes "01000" and
                    // passes the 5-character checks.
                    if(paqueteria.getCp().length() == 4){
                        binding.etCodigoPostal.setText("0".concat(paqueteria.getCp()));
                    }
                    // Each setText above fires the text watcher, which clears the warehouse, so
                    // this check must run after them.
                    validaCodigoPostal(String.valueOf(binding.etCodigoPostal.getText()), true);
                }
                break;
        }
    }

    @Override
    public void muestraEnviaDatos(String codigo, PaqueteriaDTO paqueteria) {
        if(context != null && isAdded()) {

            // The order flags are saved in the session before the host activity is told.
            session.setDomicilio(true);
            session.setOcurre(paqueteria.isOcurre());
            session.setReexpedicion(paqueteria.isReexpedicion());
            session.setDiaSiguiente(paqueteria.isDiaSiguiente());

            // Only these three host types receive the code; any other host gets no callback, but
            // the dialog still closes.
            if(context instanceof Inicio){
                ((Inicio) context).buscaCodigo(codigo, paqueteria.getDestino());
            }else if (context instanceof Producto){
                ((Producto) context).muestraNuevoPedido(codigo, paqueteria.getDestino());
            } else if (context instanceof ActivityGenerico){
                ((ActivityGenerico) context).buscaCodigo(codigo, paqueteria.getDestino());
            }

            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Any edit invalidates the previous check, including the setText calls made in setupInfo;
        // afterTextChanged repeats the same reset.
        idAlmacenDestino = "";
        isOcurreForzoso = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        idAlmacenDestino = "";
        isOcurreForzoso = false;
    }
}
