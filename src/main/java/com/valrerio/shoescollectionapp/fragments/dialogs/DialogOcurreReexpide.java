/*
 * Runs a two-step delivery dialog for the PaqueteriaDTO passed under the "paqueteria" argument. In
 * the question step it shows an ocurre or reexpedición concept; for ocurre, accept moves to a step
 * where the user picks a state, then a municipality, then a branch, from lists loaded through
 * DialogOcurrePresenterImpl. Each report of connectivity being available triggers a first load,
 * and the presenter answers through the muestra* callbacks, which store the lists and may chain
 * the next load. The package is then handed to the DialogPedidoDomicilio found by its tag before
 * this dialog closes; for ocurre, the chosen branch's address is copied into it first.
 */
package com.valrerio.shoescollectionapp.fragments.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.contract.DialogOcurreContract;
import com.valrerio.shoescollectionapp.dao.DialogOcurreDAOImpl;
import com.valrerio.shoescollectionapp.databinding.DialogOcurreReexpideBinding;
import com.valrerio.shoescollectionapp.dto.EstadoDTO;
import com.valrerio.shoescollectionapp.dto.MunicipioDTO;
import com.valrerio.shoescollectionapp.dto.PaqueteriaDTO;
import com.valrerio.shoescollectionapp.dto.SucursalDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.enums.TipoSucursal;
import com.valrerio.shoescollectionapp.presenter.DialogOcurrePresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Dialogo para seleccionar el tipo de entrega, recibe la paqueteria
 * en los argumentos con la llave "paqueteria"
 */

public class DialogOcurreReexpide extends DialogFragment implements View.OnClickListener,
        DialogOcurreContract.View, AdapterView.OnItemClickListener{

    /**
     * Set in onAttach and used for lists, dialogs and messages; several callbacks check it for
     * null before touching the UI.
     */
    private Context context;
    /**
     * Read from the arguments in setupComponentes; validaInterfaz, cargaDatos and the accept flow
     * dereference it directly, so the "paqueteria" argument must be present.
     */
    private PaqueteriaDTO paqueteria;
    private DialogOcurrePresenterImpl presenter;
    public static final String TAG = DialogOcurreReexpide.class.getName();
    private SessionManager session;
    /**
     * Holds the picker most recently built in onClick, which is the one onItemClick dismisses
     * after a selection.
     */
    private AlertDialog alertDialog;
    /**
     * PREGUNTA until accept is pressed for an ocurre package, then CONFIRMACION, where accept
     * routes to enviaDireccion.
     */
    private DialogPaso paso;
    /**
     * Last value from the connectivity observer; while it is false, cargaDatos shows a no-internet
     * notice instead of calling the presenter.
     */
    private boolean isConnected;
    private ConnectivityHelper connectivityHelper;
    private DialogOcurreReexpideBinding binding;
    private List<EstadoDTO> estados;
    /**
     * Required by enviaDireccion; set either by the user in onItemClick or by the automatic match
     * in muestraEstados.
     */
    private EstadoDTO estado;
    private List<MunicipioDTO> municipios;
    private List<SucursalDTO> sucursales;
    /**
     * Cleared whenever the state or municipality changes, so a branch from an earlier region
     * cannot be sent.
     */
    private SucursalDTO sucursal;
    /**
     * Records which list the last picker showed, so onItemClick knows whether position indexes
     * estados, municipios or sucursales.
     */
    private TipoSucursal tipo;

    public DialogOcurreReexpide(){
        super();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance){

        // The no-title feature must be requested before the dialog content is set, which is why it
        // happens here and not in onStart.
        if(getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // attachToRoot is false because the DialogFragment adds the returned root to its dialog
        // itself.
        binding = DialogOcurreReexpideBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must run before validaInterfaz, which reads paqueteria and paso as assigned by
        // setupComponentes.
        setupComponentes();
        validaInterfaz();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Created here because setupComponentes, which runs later from onViewCreated, registers
        // its observer on it.
        connectivityHelper = new ConnectivityHelper(this.context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding so the fragment keeps no view references once its view is torn
        // down.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(getDialog() != null){
            // Full screen width, with the height following the content.
            if(getDialog().getWindow() != null)
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            // Touches outside are ignored; the dialog closes only through cancel or a completed
            // send.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    private void setupComponentes(){
        // The session supplies the partner id that cargaDatos sends with every request.
        if(context != null)
            session = SessionManager.getInstance(context);
        if(getArguments() != null)
            paqueteria = (PaqueteriaDTO) getArguments().getSerializable("paqueteria");
        presenter = new DialogOcurrePresenterImpl(this, new DialogOcurreDAOImpl());
        // Lists start empty, not null, so the isEmpty checks in onClick work before any load
        // returns.
        estados = new ArrayList<>();
        municipios = new ArrayList<>();
        sucursales = new ArrayList<>();
        binding.tvConcepto.setOnClickListener(this);
        binding.tvEstado.setOnClickListener(this);
        binding.tvMunicipio.setOnClickListener(this);
        binding.tvSucursal.setOnClickListener(this);
        binding.btnMunicipios.setOnClickListener(this);
        binding.btnEstados.setOnClickListener(this);
        binding.btnSucursales.setOnClickListener(this);
        binding.btnAceptar.setOnClickListener(this);
        binding.btnCancelar.setOnClickListener(this);
        paso = DialogPaso.PREGUNTA;
        tipo = TipoSucursal.ESTADO;
        // Observed with this fragment as lifecycle owner; each time the helper reports connected,
        // the first level is reloaded. For reexpedición that call fetches the price instead, since
        // cargaDatos ignores tipo in that case.
        connectivityHelper.observe(this, connected -> {
            isConnected = connected;
            if(connected)
                cargaDatos(TipoSucursal.ESTADO.getIdTipo(), "");
        });
    }

    private void validaInterfaz(){
        // The concept text set here is also what tapping tvConcepto shows, taken from its content
        // description.
        if(paqueteria.isOcurre() && paso == DialogPaso.PREGUNTA){
            binding.tvTitulo.setText(getString(R.string.accion_ocurre));
            binding.tvConcepto.setText(getString(R.string.lb_ocurre));
            binding.tvConcepto.setContentDescription(getString(R.string.mensaje_concepto_ocurre));
        } else if(paqueteria.isReexpedicion() && paso == DialogPaso.PREGUNTA){
            binding.tvTitulo.setText(getString(R.string.accion_reexpide));
            binding.tvConcepto.setText(getString(R.string.lb_reexpedicion));
            binding.tvConcepto.setContentDescription(getString(R.string.mensaje_concepto_reexpide));
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tvConcepto){
            Mensaje.muestraMensajeLargo(context,
                    binding.tvConcepto.getContentDescription().toString());
        } else if(v.getId() == R.id.tvEstado || v.getId() == R.id.btnEstados){
            tipo = TipoSucursal.ESTADO;
            // The adapter wraps whichever list object is current at this moment; loads assign new
            // lists, so each tap builds a fresh picker to show them.
            ArrayAdapter<EstadoDTO> adapter = new ArrayAdapter<>(context,
                    R.layout.custom_simple_list_item, estados);
            ListView listView = new ListView(context);
            listView.setAdapter(adapter);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(listView);
            alertDialog = builder.create();
            // With no states yet, no picker appears and a reload is requested instead, so the user
            // has to tap again once the data arrives.
            if(!estados.isEmpty())
                alertDialog.show();
            else
                cargaDatos(TipoSucursal.ESTADO.getIdTipo(), "");
            // The listener fires only when a row is tapped, so attaching it after show() is
            // enough.
            listView.setOnItemClickListener(this);
        } else if(v.getId() == R.id.tvMunicipio || v.getId() == R.id.btnMunicipios){
            tipo = TipoSucursal.MUNICIPIO;
            ArrayAdapter<MunicipioDTO> adapter = new ArrayAdapter<>(context,
                    R.layout.custom_simple_list_item, municipios);
            ListView listView = new ListView(context);
            listView.setAdapter(adapter);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(listView);
            alertDialog = builder.create();
            // Municipalities and branches load only after the level above is chosen; until then
            // tapping shows nothing.
            if(!municipios.isEmpty())
                alertDialog.show();
            listView.setOnItemClickListener(this);
        } else if(v.getId() == R.id.tvSucursal || v.getId() == R.id.btnSucursales){
            tipo = TipoSucursal.SUCURSAL;
            ArrayAdapter<SucursalDTO> adapter = new ArrayAdapter<>(context,
                    R.layout.custom_simple_list_item, sucursales);
            ListView listView = new ListView(context);
            listView.setAdapter(adapter);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(listView);
            alertDialog = builder.create();
            if(!sucursales.isEmpty())
                alertDialog.show();
            listView.setOnItemClickListener(this);
        } else if(v.getId() == R.id.btnAceptar){
            // Accept depends on the step: ocurre in the question step swaps to the selection
            // layout, reexpedición sends the package as is, and any later press builds the branch
            // address through enviaDireccion.
            if(paso == DialogPaso.PREGUNTA && paqueteria.isOcurre()){
                paso = DialogPaso.CONFIRMACION;
                binding.layoutPregunta.setVisibility(View.GONE);
                binding.layoutSelecciona.setVisibility(View.VISIBLE);
                binding.btnAceptar.setText(getString(R.string.accion_aceptar));
            } else if(paso == DialogPaso.PREGUNTA && paqueteria.isReexpedicion()){
                enviaPaqueteria();
            } else {
                enviaDireccion();
            }
        } else if(v.getId() == R.id.btnCancelar){
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void updateProgress(boolean state) {
        // true enables every control and restores full opacity on the two buttons; false disables
        // them and dims the buttons to 40%.
        binding.btnCancelar.setEnabled(state);
        binding.btnAceptar.setEnabled(state);
        binding.btnEstados.setEnabled(state);
        binding.btnMunicipios.setEnabled(state);
        binding.btnSucursales.setEnabled(state);
        binding.tvEstado.setEnabled(state);
        binding.tvMunicipio.setEnabled(state);
        binding.tvSucursal.setEnabled(state);
        if(state){
            binding.btnCancelar.setAlpha(1f);
            binding.btnAceptar.setAlpha(1f);
        } else {
            binding.btnCancelar.setAlpha(0.4f);
            binding.btnAceptar.setAlpha(0.4f);
        }
    }

    @Override
    public void muestraError(String message) {
        Mensaje.muestraMensajeCorto(context, message);
    }

    @Override
    public void muestraEstados(List<EstadoDTO> data) {
        // Results are dropped unless the fragment is attached, because getString and binding need
        // a live fragment.
        if(context != null){
            if(isAdded()){
                if(!data.isEmpty()){
                    estados = data;
                    // Probe built from the package's current state name; contains and indexOf
                    // compare with EstadoDTO.equals, so a match preselects that state and at once
                    // requests its municipalities.
                    EstadoDTO aux = new EstadoDTO(paqueteria.getEstado());
                    if(estados.contains(aux)){
                        estado = estados.get(estados.indexOf(aux));
                        binding.tvEstado.setText(estado.getNombreEstado());
                        cargaDatos(TipoSucursal.MUNICIPIO.getIdTipo(), estado.getNombreEstado());
                    }
                } else {
                    // An empty answer shows an informational dialog with no follow-up action and
                    // leaves the previously stored list unchanged.
                    HashMap<String, Object> extras = new HashMap<>();
                    extras.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_unavailable));
                    extras.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_unavailable_ocurre));
                    extras.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                    Mensaje.showInformacion(context, null ,extras);
                }
            }
        }
    }

    @Override
    public void muestraMunicipios(List<MunicipioDTO> data) {
        if(context != null){
            if(isAdded()){
                if(!data.isEmpty()){
                    municipios = data;
                } else {
                    HashMap<String, Object> extras = new HashMap<>();
                    extras.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_unavailable));
                    extras.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_unavailable_ocurre));
                    extras.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                    Mensaje.showInformacion(context, null , extras);
                }
            }
        }
    }

    @Override
    public void muestraSucursales(List<SucursalDTO> data) {
        if(context != null){
            if(isAdded()){
                if(!data.isEmpty()){
                    sucursales = data;
                } else {
                    // Unlike the other levels, an empty branch answer clears the list, so branches
                    // from another municipality cannot be picked.
                    sucursales = new ArrayList<>();
                    HashMap<String, Object> extras = new HashMap<>();
                    extras.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_unavailable));
                    extras.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_unavailable_ocurre));
                    extras.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
                    Mensaje.showInformacion(context, null , extras);
                }
            }
        }
    }

    @Override
    public void muestraPrecioReexpide(String precio) {
        if(context != null) {
            if (isAdded()) {
                // An empty price falls back to the plain reexpedición label.
                if (!precio.isEmpty()) {
                    binding.tvConcepto.setText(getString(R.string.lb_reexpedicion_precio, precio));
                } else {
                    binding.tvConcepto.setText(getString(R.string.lb_reexpedicion));
                }
            }
        }
    }

    /**
     * tipo is a TipoSucursal id and region the parent name, empty for states; for reexpedición
     * both are ignored and the price is requested, and a package of neither kind closes the
     * dialog.
     */
    private void cargaDatos(int tipo, String region){
        try{
            if(isConnected && isAdded()){
                if(paqueteria.isOcurre()){
                    presenter.cargaSucursales(session.getIdSocio(), paqueteria.getCp(), tipo, region);
                } else if(paqueteria.isReexpedicion()){
                    presenter.cargaPrecioReexpide(session.getIdSocio(), paqueteria.getCp());
                } else {
                    dismissAllowingStateLoss();
                }
            } else if(context != null){
                if(isAdded())
                    Mensaje.showSinInternet(context);
            }
        } catch (Exception ex){
            // Any exception from the request is printed and not rethrown, so the dialog stays
            // open.
            ex.printStackTrace();
        }
    }

    private void enviaDireccion(){
        // Marks the package with the ocurre label before the branch address overwrites its address
        // fields.
        paqueteria.setReferencia(getString(R.string.lb_ocurre));
        if(estado != null) {
            paqueteria.setEstado(estado.getNombreEstado());
            if(sucursal != null){
                paqueteria.setColonia(sucursal.getColonia());
                paqueteria.setCalle(sucursal.getCalle());
                paqueteria.setCiudad(sucursal.getMunicipio());
                // Four-digit postal codes get a leading zero to make five digits, e.g. "1234"
                // becomes "01234"; any other length is copied unchanged.
                if (sucursal.getCodigoPostal().length() == 4)
                    paqueteria.setCp("0" + sucursal.getCodigoPostal());
                else
                    paqueteria.setCp(sucursal.getCodigoPostal());
                paqueteria.setIdAlmacen(sucursal.getIdAlmacen());
                // Street numbers are blanked because the branch address replaces the one the
                // package had.
                paqueteria.setNumero("");
                paqueteria.setNumeroInt("");
                enviaPaqueteria();
            } else {
                // No branch chosen yet; nothing is sent.
                Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_error));
            }
        } else {
            // No state chosen yet; nothing is sent.
            Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_error));
        }
    }

    private void enviaPaqueteria(){
        // The receiver is looked up by tag in the host activity's fragment manager; if it is not
        // found, nothing is sent and this dialog stays open.
        if(getActivity() != null){
            DialogPedidoDomicilio df = (DialogPedidoDomicilio) getActivity()
                    .getSupportFragmentManager()
                    .findFragmentByTag(DialogPedidoDomicilio.TAG);
            if(df != null){
                df.cargaEnvios(paqueteria);
                dismissAllowingStateLoss();
            }
        } else {
            Mensaje.muestraMensajeCorto(context, getString(R.string.mensaje_error));
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // tipo was set by the click that built the picker, so position indexes the list that
        // picker displayed.
        switch (tipo){
            case ESTADO:
                estado = estados.get(position);
                // Choosing a state resets everything below it: lists, labels and the chosen
                // branch, then municipalities are requested for the new state.
                municipios = new ArrayList<>();
                sucursales = new ArrayList<>();
                binding.tvEstado.setText(estado.getNombreEstado());
                cargaDatos(TipoSucursal.MUNICIPIO.getIdTipo(), estado.getNombreEstado());
                binding.tvMunicipio.setText(getString(R.string.lb_selecciona_municipio));
                binding.tvSucursal.setText(getString(R.string.lb_selecciona_sucursal));
                sucursal = null;
                break;
            case MUNICIPIO:
                // The municipality is not stored in a field; only its name goes out as the region
                // for the branch request.
                MunicipioDTO municipio = municipios.get(position);
                sucursales = new ArrayList<>();
                binding.tvMunicipio.setText(municipio.getMunicipio());
                cargaDatos(TipoSucursal.SUCURSAL.getIdTipo(), municipio.getMunicipio());
                binding.tvSucursal.setText(getString(R.string.lb_selecciona_sucursal));
                sucursal = null;
                break;
            case SUCURSAL:
                sucursal = sucursales.get(position);
                binding.tvSucursal.setText(sucursal.toString());
                break;
        }
        // Closes the picker opened in onClick after any selection.
        alertDialog.dismiss();
    }

}
