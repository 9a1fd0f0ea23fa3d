/*
 * Runs the account screen for a logged-in member: it shows the member's name and number and lets
 * them pick a state and branch, a price display option and a percentage. It also lets them hide
 * prices, change their password and ask to delete the account. setupComponentes creates
 * CuentaPresenterImpl, and whenever connectivity reports online it asks the presenter for the
 * country's states. Replies arrive through the CuentaContract.CuentaView methods. Spinner events
 * go through one onItemSelected: choosing a state rebuilds the branch spinner, price and
 * percentage are written to SessionManager at once, and state and branch are saved only by the
 * save button. When offline, values stored in the session are shown and editing is disabled.
 */
package com.valrerio.shoescollectionapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.contract.CuentaContract;
import com.valrerio.shoescollectionapp.dao.CuentaDAOImpl;
import com.valrerio.shoescollectionapp.databinding.FragmentCuentaBinding;
import com.valrerio.shoescollectionapp.dto.EstadoDTO;
import com.valrerio.shoescollectionapp.dto.InfoLoginDTO;
import com.valrerio.shoescollectionapp.dto.MensajeDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.dto.SucursalDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.presenter.CuentaPresenterImpl;
import com.valrerio.shoescollectionapp.util.AESCrypt;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.MenuFragment;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CuentaFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, CuentaContract.CuentaView, CompoundButton.OnCheckedChangeListener {

    public static String TAG = "com.valrerio.shoescollectionapp.fragments.CuentaFragment";
    private FragmentCuentaBinding binding;
    private CuentaPresenterImpl presenter;
    private Activity activity;
    /**
     * State names from the last non-empty muestraEstados, in spinner order, so an index here
     * equals a spinner position; null until that first list arrives.
     */
    private List<String> estados;
    /**
     * Latest value from connectivityHelper; modificaPassword and eliminarCuenta act only when it
     * is true.
     */
    private boolean isConnected;
    /**
     * True only after a branch selection event for the current branch adapter; reset whenever a
     * state is chosen, and guardaDatos refuses to save while it is false.
     */
    private boolean isSetupSucursal;
    /**
     * Stay false until the first selection event of their spinner, which comes from the initial
     * setup, so that event saves quietly and only later ones show the success toast.
     */
    private boolean isSetupPorcentaje;
    private boolean isSetupPrecio;
    private ConnectivityHelper connectivityHelper;
    private SessionManager session;
    /**
     * Created in setupRedes and used only by signOut.
     */
    private GoogleSignInClient mGoogleSignInClient;

    public CuentaFragment() {
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        binding = FragmentCuentaBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        session = SessionManager.getInstance(activity);

        setupComponentes();
        // Must run before signOut is usable, since it creates the Google client.
        setupRedes();
    }

    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
        if(context instanceof Activity){
            this.activity = (Activity)context;
            // The helper is created here because setupComponentes observes it, and that happens
            // later, in onViewCreated.
            this.connectivityHelper = new ConnectivityHelper(activity);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is created only in setupComponentes, so this relies on the view having
        // been set up.
        presenter.onDestroy();
        super.onDestroy();
    }

    private void setupComponentes(){
        presenter = new CuentaPresenterImpl(this, new CuentaDAOImpl());
        session = SessionManager.getInstance(activity);
        // Hands a logged-out user to Util.irAInicio with the catalog key.
        if(!session.isLoggedIn()) Util.irAInicio(activity, MenusFragments.FRAGMENT_CATALOGOS);

        binding.btnGuardar.setOnClickListener(this);
        binding.btnModificarPassword.setOnClickListener(this);
        binding.tvEstado.setOnClickListener(this);
        binding.tvSucursal.setOnClickListener(this);
        binding.tvPrecio.setOnClickListener(this);
        binding.tvPorcentaje.setOnClickListener(this);
        binding.tvPassword.setOnClickListener(this);
        binding.tvEliminarCuenta.setOnClickListener(this);

        // The stored value is applied before the listener is attached so it causes no callback;
        // onCheckedChanged also ignores changes that are not presses.
        binding.swOculta.setChecked(session.isOcultaPrecio());
        binding.swOculta.setOnCheckedChangeListener(this);

        // Placeholder labels, filled with empty arguments, until real selections or stored values
        // replace them.
        binding.tvEstado.setText(getString(R.string.lb_selecciona_estado));
        binding.tvSucursal.setText(getString(R.string.lb_selecciona_sucursal));
        binding.tvPrecio.setText(getString(R.string.lb_mostrar_precio,""));
        binding.tvPorcentaje.setText(getString(R.string.lb_cuenta_ganancia,""));

        SocioDTO socio = session.getUsuario();

        // Resetting the flags keeps the first selection events after setup from showing success
        // toasts.
        isSetupPrecio = false;
        isSetupPorcentaje = false;
        isSetupSucursal = false;

        binding.tvNombre.setText(socio.getNombre());
        binding.tvNumero.setText(socio.getIdSocio());

        // Starts in the busy state: buttons and spinners are disabled and the progress bar is
        // shown until data arrives.
        updateProgress(false);
        setupSpinners();

        new MenuFragment(activity, getActivity()).setupMenu(MenusFragments.FRAGMENT_CUENTA,this);

        // Tied to the view lifecycle. On each online signal the state and branch spinners become
        // INVISIBLE, keeping their space, and remain usable through their labels. The password
        // button reappears and the states are reloaded. Offline handling runs only while the
        // fragment is still added.
        connectivityHelper.observe(getViewLifecycleOwner(), isConnected -> {
            this.isConnected = isConnected;
            if(isConnected){
                binding.spinnerEstados.setVisibility(View.INVISIBLE);
                binding.spinnerSucursales.setVisibility(View.INVISIBLE);
                binding.btnModificarPassword.setVisibility(View.VISIBLE);
                cargaDatos();
            }else if(isAdded()) {
                Mensaje.showSinInternet(activity);
                muestraDatosLocales();
            }
        });
    }

    /**
     * Asks the presenter for the states of the session's country; any exception is printed and
     * swallowed, leaving the screen as it was.
     */
    private void cargaDatos(){
        try {
            presenter.cargaEstados(session.getPais());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick( View view) {
        // The text labels act as proxies that open their hidden spinners, or the password button,
        // through performClick.
        int id = view.getId();
        if (id == R.id.btnGuardar) {
            guardaDatos();
        } else if (id == R.id.btnModificarPassword) {
            Mensaje.muestraDialogoModificaPassword(activity, CuentaFragment.this);
        } else if (id == R.id.tvEstado) {
            binding.spinnerEstados.performClick();
        } else if (id == R.id.tvSucursal) {
            binding.spinnerSucursales.performClick();
        } else if (id == R.id.tvPrecio) {
            binding.spinnerPrecios.performClick();
        } else if (id == R.id.tvPorcentaje) {
            binding.spinnerPorcentajes.performClick();
        } else if (id == R.id.tvPassword) {
            binding.btnModificarPassword.performClick();
        } else if (id == R.id.tvEliminarCuenta) {
            // Only opens a confirmation dialog marked CONFIRMAR_ELIMINAR_CUENTA; the deletion
            // request itself goes through eliminarCuenta.
            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_eliminar_cuenta));
            map.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_eliminar_cuenta));
            map.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.CONFIRMAR_ELIMINAR_CUENTA);
            Mensaje.showInformacion(activity, CuentaFragment.this, map);
        }
    }

    private void setupRedes(){
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
    }

    /**
     * Order: remove the shortcut, disable the UI, clear the session, then log out of Facebook and
     * sign out of Google and revoke access. Each Google call re-enables the UI when it completes.
     * Those calls are asynchronous, so Inicio starts without waiting for them, with the catalog
     * fragment, a token flag and FLAG_ACTIVITY_CLEAR_TOP.
     */
    public void signOut(){
        Util.removeShortcut(activity);
        updateProgress(false);
        session.logout();
        LoginManager.getInstance().logOut();
        mGoogleSignInClient.signOut().addOnCompleteListener(task -> updateProgress(true));
        mGoogleSignInClient.revokeAccess().addOnCompleteListener(task -> updateProgress(true));
        Intent signUp = new Intent(activity, Inicio.class);
        signUp.putExtra("fragment", MenusFragments.FRAGMENT_CATALOGOS);
        signUp.putExtra("token", true);
        signUp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(signUp);
    }

    /**
     * Read-only fallback used when offline or when no states came back. It hides the spinners, the
     * progress bar and the password button, and disables and dims the save button to 0.4. Stored
     * state and branch are shown only under the same session condition used in validaDatos.
     */
    private void muestraDatosLocales(){
        binding.spinnerEstados.setVisibility(View.GONE);
        binding.spinnerSucursales.setVisibility(View.GONE);
        binding.progressBarCuenta.setVisibility(View.GONE);

        binding.btnModificarPassword.setVisibility(View.GONE);
        binding.btnGuardar.setEnabled(false);
        binding.btnGuardar.setAlpha(0.4f);

        if(!session.isDefecto() || session.isDestinoDefault()){
            String estado = session.getPreferencias().get("estado");
            String sucursal = session.getSucursalPreferido();
            if (estado != null && !estado.isEmpty()) binding.tvEstado.setText(estado);
            // Unlike estado, the preferred branch is assumed to be non-null here.
            if (!sucursal.isEmpty()) binding.tvSucursal.setText(sucursal);
        }
    }


    /**
     * Preselects the stored state by name. Its index in estados matches the spinner position
     * because both come from the same list, and the selection fires onItemSelected, which builds
     * that state's branches.
     */
    private void validaDatos(){
        if(!session.isDefecto() || session.isDestinoDefault()){
            String estado = session.getPreferencias().get("estado");
            if(estados.contains(estado))binding.spinnerEstados.setSelection(estados.indexOf(estado));
        }else{
            binding.tvEstado.setText(getString(R.string.lb_selecciona_estado));
            binding.tvSucursal.setText(getString(R.string.lb_selecciona_sucursal));
        }
    }

    private void guardaDatos(){
        // Saving needs a selected state, a selected branch, and at least one branch selection
        // event since the last state change; otherwise an error dialog is shown instead.
        if(binding.spinnerEstados.getSelectedItem() != null && binding.spinnerSucursales.getSelectedItem()!=null && isSetupSucursal){
            String estado = binding.spinnerEstados.getSelectedItem().toString();
            String sucursal = binding.spinnerSucursales.getSelectedItem().toString();
            // The branch spinner's adapter holds SucursalDTO objects, which is why this cast
            // holds.
            String idAlmacen = ((SucursalDTO)binding.spinnerSucursales.getSelectedItem()).getIdAlmacen();
            String precio   = binding.spinnerPrecios.getSelectedItem().toString();
            String porcentaje = binding.spinnerPorcentajes.getSelectedItem().toString();

            // All five values are stored together in the session; nothing is sent to the presenter
            // here.
            session.crearPrefsSocio(
                    estado,
                    sucursal,
                    idAlmacen,
                    precio,
                    porcentaje
            );

            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_exito));
            map.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_exito));
            map.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
            map.put(Keys.KEY_DRAWABLE.getKey(), R.drawable.ic_check_grey_bar);
            Mensaje.showInformacion(activity, CuentaFragment.this, map);
        }else{
            HashMap<String, Object> map = new HashMap<>();
            map.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
            map.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.error_preferencias));
            map.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
            Mensaje.showInformacion(activity, CuentaFragment.this, map);
        }
    }

    /**
     * The string lists come from the same arrays as the adapters, so a stored value's index is its
     * spinner position. For example, a stored percentage equal to the third array entry selects
     * position 2. The percentage label is set directly, while the price label is filled by the
     * selection event.
     */
    private void setupSpinners() {
        List<String> precios = Arrays.asList(getResources().getStringArray(R.array.precios));
        List<String> porcentajes = Arrays.asList(getResources().getStringArray(R.array.porcentajes));

        ArrayAdapter<CharSequence> adapterPrecios = ArrayAdapter.createFromResource(activity, R.array.precios, R.layout.spinner_cuenta_item);
        adapterPrecios.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<CharSequence> adapterPorcentaje = ArrayAdapter.createFromResource(activity, R.array.porcentajes, R.layout.spinner_cuenta_item);
        adapterPorcentaje.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.spinnerPrecios.setAdapter(adapterPrecios);
        binding.spinnerPorcentajes.setAdapter(adapterPorcentaje);

        binding.spinnerPrecios.setOnItemSelectedListener(this);
        binding.spinnerPorcentajes.setOnItemSelectedListener(this);
        HashMap<String, String> pref = session.getPreferencias();

        String precio = pref.get("precio");
        String porcentaje = pref.get("porcentaje");

        if(porcentajes.contains(porcentaje)) {
            binding.spinnerPorcentajes.setSelection(porcentajes.indexOf(porcentaje));
            binding.tvPorcentaje.setText(String.format(Locale.US, getString(R.string.lb_cuenta_ganancia), porcentaje));
        }
        if(precios.contains(precio)) binding.spinnerPrecios.setSelection(precios.indexOf(precio));
    }

    private void setupSpinnerEstados(List<EstadoDTO> estadosList) {
        estados = new ArrayList<>(estadosList.size());
        for(EstadoDTO estadoDTO : estadosList) estados.add(estadoDTO.toString());

        ArrayAdapter<EstadoDTO> adapter = new ArrayAdapter<>(activity, R.layout.spinner_cuenta_item, estadosList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.spinnerEstados.setAdapter(adapter);
        binding.spinnerEstados.setOnItemSelectedListener(this);
    }

    /**
     * Branch names are built with toString so they can be matched against the stored preferred
     * branch; clearing isSetupSucursal forces a new branch selection after each state change.
     */
    private void setupSpinnerSucursales( EstadoDTO item) {
        isSetupSucursal = false;
        List<String> sucursales = new ArrayList<>();
        for(SucursalDTO s: item.getSucursales()) sucursales.add(s.toString());
        ArrayAdapter<SucursalDTO> sucursalAdapter = new ArrayAdapter<>(activity, R.layout.spinner_cuenta_item, item.getSucursales());

        sucursalAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        binding.spinnerSucursales.setAdapter(sucursalAdapter);
        binding.spinnerSucursales.setOnItemSelectedListener(this);
        if(!session.isDefecto() || session.isDestinoDefault()){
            String sucursalPreferido = session.getSucursalPreferido();
            if (sucursales.contains(sucursalPreferido)) binding.spinnerSucursales.setSelection(sucursales.indexOf(sucursalPreferido));
        }
    }

    @Override
    public void onItemSelected( AdapterView<?> parent,  View view, final int i, long l) {
        int id = parent.getId();
        if (id == R.id.spinnerEstados) {
            EstadoDTO item = (EstadoDTO)parent.getItemAtPosition(i);
            binding.tvEstado.setText(item.getNombreEstado());
            setupSpinnerSucursales(item);
        } else if (id == R.id.spinnerSucursales) {
            SucursalDTO sucursal = (SucursalDTO) binding.spinnerSucursales.getSelectedItem();
            binding.tvSucursal.setText(sucursal.toString());
            isSetupSucursal = true;
        } else if (id == R.id.spinnerPrecios) {
            binding.tvPrecio.setText(getString(R.string.lb_mostrar_precio, parent.getItemAtPosition(i).toString()));
            // Position 0 of the price spinner switches off the percentage: its label shows "0",
            // its spinner is reset to the first entry and hidden, and any other position shows it
            // again.
            if(i == 0 ) {
                binding.tvPorcentaje.setText(String.format(Locale.US, getString(R.string.lb_cuenta_ganancia),"0"));
                binding.spinnerPorcentajes.setSelection(0);
                binding.spinnerPorcentajes.setVisibility(View.GONE);
            }else binding.spinnerPorcentajes.setVisibility(View.VISIBLE);

            String precio   = binding.spinnerPrecios.getSelectedItem().toString();
            // The price is persisted on every selection, including the first event from setup; the
            // toast is skipped only for that first one.
            session.setPrecio(precio);
            if(isSetupPrecio) Mensaje.muestraMensajeCorto(activity, getString(R.string.mensaje_exito));
            isSetupPrecio=true;
        } else if (id == R.id.spinnerPorcentajes) {
            binding.tvPorcentaje.setText(String.format(Locale.US, getString(R.string.lb_cuenta_ganancia), parent.getItemAtPosition(i).toString()));
            String porcentaje = binding.spinnerPorcentajes.getSelectedItem().toString();

            // Persisted the same way as the price, with its own first-event flag.
            session.setPorcentaje(porcentaje);
            if(isSetupPorcentaje) Mensaje.muestraMensajeCorto(activity, getString(R.string.mensaje_exito));
            isSetupPorcentaje=true;
        }
    }

    @Override
    public void onNothingSelected( AdapterView<?> adapterView) {

    }

    /**
     * Both passwords are hashed with AESCrypt.encryptMD5 and sent with the member id in an
     * InfoLoginDTO; offline it only shows the no-internet notice, and exceptions are swallowed.
     */
    public void modificaPassword(String oldPassword, String password){
        try {
            if(isConnected){
                InfoLoginDTO ild = new InfoLoginDTO(session.getIdSocio(), AESCrypt.encryptMD5(oldPassword),AESCrypt.encryptMD5(password));
                presenter.actualizaPassword(ild);
            }else{
                Mensaje.showSinInternet(activity);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateProgress(boolean status) {
        binding.btnModificarPassword.setEnabled(status);
        binding.btnGuardar.setEnabled(status);
        binding.btnGuardar.setAlpha(status ? 1f : 0.35f);

        binding.spinnerEstados.setEnabled(status);
        binding.spinnerSucursales.setEnabled(status);

        binding.progressBarCuenta.setVisibility(status ? View.GONE : View.VISIBLE);
    }

    @Override
    public void muestraError( String errorMessage) {
        // The isAdded guard skips the message when a presenter reply arrives after the fragment is
        // detached.
        if(isAdded()) Mensaje.muestraMensajeCorto(activity, errorMessage);
    }

    @Override
    public void muestraErrorServer( String errorMessage) {
        // Offers a call dialog for the support number as well as showing the server's message.
        if(isAdded()) {
            Mensaje.showLlamar(activity, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(activity, errorMessage);
        }
    }

    @Override
    public void muestraEstados( List<EstadoDTO> estados) {

        // An empty list switches to the read-only local-data mode, provided the fragment is still
        // added.
        if(!estados.isEmpty()){
            setupSpinnerEstados(estados);
            validaDatos();
        }
        else if(isAdded()) {
            muestraDatosLocales();
        }
    }

    @Override
    public void actualizaPassword(boolean isValid) {
        HashMap<String, Object> map = new HashMap<>();
        if(isValid) {
            map.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_exito));
            map.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_password_modificada));
            map.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
            map.put(Keys.KEY_DRAWABLE.getKey(), R.drawable.ic_check_grey_bar);
        }else {
           map.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_error));
            map.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.error_password_actual));
            map.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
        }
        Mensaje.showInformacion(activity, CuentaFragment.this, map);
    }

    @Override
    public void muestraEliminarCuenta(MensajeDTO mensaje) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_eliminar_cuenta));
        map.put(Keys.KEY_MENSAJE.getKey(), mensaje.getMensaje());
        map.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.ELIMINAR_CUENTA);
        Mensaje.showInformacion(activity, CuentaFragment.this, map);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out programmatic changes, so only a user's tap is saved and announced.
        if (buttonView.isPressed()){
            session.setOcultaPrecio(isChecked);
            Mensaje.muestraMensajeCorto(activity, getString(isChecked ? R.string.mensaje_oculta_precio : R.string.mensaje_muestra_precio));
        }
    }

    /**
     * Sends the deletion request with the member id only when online; exceptions are printed and
     * swallowed.
     */
    public void eliminarCuenta(){
        try {
            if(isConnected){
                presenter.eliminarCuenta(session.getIdSocio());
            }else{
                Mensaje.showSinInternet(activity);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
