/*
 * Product detail screen that reads the product from Realm by the llave in its Intent, shows it at
 * once, and loads the extra photos, colours and favourite state once the first connection is
 * reported. Presenter requests answer through the ProductoView methods in the lower half, and each
 * of those callbacks either shows a dialog or calls the next request. isConnected, session and
 * lineaReferencia are read by every request, and producto and conDatos can be replaced at any time
 * by the colour list or a colour pick. dialog and dialogListener are set only while
 * DialogOpcionesNegado is showing, and they decide whether add results go to that dialog or to
 * this screen.
 */
package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.OpcionesAdapter;
import com.valrerio.shoescollectionapp.adapter.OpcionesNegadoAdapter;
import com.valrerio.shoescollectionapp.adapter.ProductoColoresAdapter;
import com.valrerio.shoescollectionapp.adapter.ProductoVPAdapter;
import com.valrerio.shoescollectionapp.contract.ProductoContract;
import com.valrerio.shoescollectionapp.dao.ProductoDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivityProductoBinding;
import com.valrerio.shoescollectionapp.databinding.DialogOfertaTallaBinding;
import com.valrerio.shoescollectionapp.databinding.DialogOpcionesBinding;
import com.valrerio.shoescollectionapp.databinding.DialogPedidoEnvioBinding;
import com.valrerio.shoescollectionapp.databinding.DialogProductoTallaBinding;
import com.valrerio.shoescollectionapp.dto.ClienteDTO;
import com.valrerio.shoescollectionapp.dto.ErrorDTO;
import com.valrerio.shoescollectionapp.dto.EstadoDTO;
import com.valrerio.shoescollectionapp.dto.EstatusProductoDTO;
import com.valrerio.shoescollectionapp.dto.InfoAgregaProductoDTO;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.dto.TallaDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Estatus;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.enums.TipoEnvio;
import com.valrerio.shoescollectionapp.events.BolsaFragmentEvent;
import com.valrerio.shoescollectionapp.events.FavoritosEvent;
import com.valrerio.shoescollectionapp.fragments.dialogs.DialogOpcionesNegado;
import com.valrerio.shoescollectionapp.fragments.dialogs.DialogPedidoDomicilio;
import com.valrerio.shoescollectionapp.presenter.ProductoPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Dialogo;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import io.realm.Realm;

/**
 * Product detail: photos, colours, options, favourite, share, and adding a size to the bag.
 * Adding follows BolsaFragment's order flow: an open order is validated first; without one the
 * delivery mode and destination create it (store: Util.validaDestino → crearPedido; home:
 * DialogPedidoDomicilio → muestraNuevoPedido). Then sizes and clients load (muestraSetup) and the
 * chosen size is added (muestraAgregadoProducto); an out-of-stock answer opens DialogOpcionesNegado.
 */
public class Producto extends AppCompatActivity implements View.OnClickListener,
        ProductoContract.ProductoView, ProductoColoresAdapter.ProductoColoresListener,
        OpcionesAdapter.OpcionesListener, OpcionesNegadoAdapter.OpcionesNegadoListener {

    private ActivityProductoBinding binding;
    private ProductoPresenterImpl presenter;
    private SessionManager session;
    /**
     * Updated by the ConnectivityHelper observer; every method that calls the presenter checks it
     * first and shows the no-internet message instead.
     */
    private boolean isConnected;
    /**
     * Becomes true on the first connected report, so cargaDatos runs once per activity instance
     * and later reconnections do not reload.
     */
    private boolean carga;
    private ProductoDTO producto;
    // false while only the llave is known (product not cached in Realm, e.g. from a push message)
    private boolean conDatos;
    /**
     * 0 means no reference line. It comes from the Intent extra, is replaced when a refusal opens
     * DialogOpcionesNegado, and is reset by removerLineaReferencia. It is copied into every add
     * request.
     */
    private int lineaReferencia;
    private ProductoVPAdapter imagenesAdapter;
    private ProductoColoresAdapter coloresAdapter;
    /**
     * A new bottom sheet is created for each options answer; the field is kept so muestraProducto
     * can dismiss it before opening the chosen option.
     */
    private BottomSheetDialog dialogOpciones;
    /**
     * Set only in muestraAgregadoProducto when a refusal has alternatives; isAdded() on it tells
     * whether the current add was started from inside that dialog.
     */
    private DialogOpcionesNegado dialog;
    /**
     * Same object as dialog, seen through the callback interface.
     */
    private OnDialogListener dialogListener;

    /**
     * Implemented by DialogOpcionesNegado: results and progress of the adds started from it.
     */
    public interface OnDialogListener {
        /**
         * Called only after a successful add started while the dialog is showing, with the 'added
         * to bag' text and true.
         */
        void onResult(String mensaje, boolean conCarrito);

        /**
         * Uses the opposite sense from the activity's own updateProgress: true is sent before a
         * request starts, false when its answer or error arrives.
         */
        void updateProgress(boolean progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupComponentes, which reads every view through it.
        binding = ActivityProductoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupComponentes();
    }

    @Override
    protected void onDestroy() {
        // The presenter is created in onCreate, so it is non-null here; it is released before the
        // activity itself is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow just closes this screen and returns to whatever screen opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The order matters: session and presenter are needed by the rest, and buscaProducto sets
     * conDatos before muestraDatosProducto reads it. Observing connectivity comes last, because
     * its first report can call cargaDatos.
     */
    private void setupComponentes() {
        setSupportActionBar(binding.appBarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        session = SessionManager.getInstance(this);
        presenter = new ProductoPresenterImpl(this, new ProductoDAOImpl());
        lineaReferencia = getIntent().getIntExtra(Keys.KEY_LINEA_REFERENCIA.getKey(), 0);
        // Either a detached copy of the cached product, or a placeholder that carries only the
        // llave.
        producto = buscaProducto(getIntent().getStringExtra(Keys.KEY_PRODUCTO.getKey()));

        // The list starts with the current product alone; muestraColores replaces the adapter once
        // the server's colours arrive.
        coloresAdapter = new ProductoColoresAdapter(new ArrayList<>(Collections.singletonList(producto)), this);
        binding.rvColores.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvColores.setAdapter(coloresAdapter);
        // Dots in the tab layout follow the photo pager pages.
        binding.tlIndicador.setupWithViewPager(binding.vpProducto);
        binding.btnAgregar.setOnClickListener(this);
        binding.btnFavorito.setOnClickListener(this);
        binding.btnOpciones.setOnClickListener(this);
        binding.btnShare.setOnClickListener(this);
        binding.btnInfo.setOnClickListener(this);
        binding.btnPromo.setOnClickListener(this);
        // Submitting a query opens Busqueda with the text; returning false on each change leaves
        // typing to the SearchView's default handling.
        binding.searchview.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Intent intent = new Intent(Producto.this, Busqueda.class);
                intent.putExtra(Keys.KEY_BUSQUEDA.getKey(), query);
                startActivity(intent);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        muestraDatosProducto();
        muestraFotoProducto();

        // Only the first connected report loads data. Every later disconnect shows the no-internet
        // message again.
        new ConnectivityHelper(this).observe(this, conectado -> {
            isConnected = conectado;
            if (conectado && !carga) {
                carga = true;
                cargaDatos();
            } else if (!conectado) {
                Mensaje.showSinInternet(this);
            }
        });
    }

    /* the product is read from Realm by its llave, where the lists that open this screen keep it */
    private ProductoDTO buscaProducto(String llave) {
        // try-with-resources closes the Realm instance; copyFromRealm gives an unmanaged object,
        // so producto stays usable after the close.
        try (Realm realm = Realm.getDefaultInstance()) {
            ProductoDTO guardado = realm.where(ProductoDTO.class).equalTo("llave", llave).findFirst();
            if (guardado != null) {
                conDatos = true;
                return realm.copyFromRealm(guardado);
            }
        }
        // When nothing is cached, the placeholder keeps a non-null llave. A null extra becomes "",
        // so the presenter calls and the llave comparisons never receive null.
        ProductoDTO nuevo = new ProductoDTO();
        nuevo.setLlave(llave == null ? "" : llave);
        return nuevo;
    }

    private void muestraDatosProducto() {
        // Without data the name line is left blank, while the code and other fields are read from
        // the placeholder as they stand.
        binding.tvProducto.setText(conDatos ? Util.formatoCapitalizarSentencia(producto.getNombreMarca())
                + "\n" + producto.getDescripcionProducto() : "");
        binding.tvCodigo.setText(getString(R.string.lb_codigo_producto, producto.getCodigoVisible()));
        // Prices and discounts only for a logged-in session, as in the product lists
        if (session.isLoggedIn()) {
            binding.tvDescuento.setText(producto.getDescuentoTexto());
            binding.tvDescuento.setVisibility(TextUtils.isEmpty(producto.getDescuentoTexto()) ? View.GONE : View.VISIBLE);
            boolean doble = !TextUtils.isEmpty(producto.getDescuentoDoble());
            binding.tvDescuentoAdicional.setText(producto.getDescuentoDoble());
            binding.tvDescuentoAdicional.setVisibility(doble ? View.VISIBLE : View.GONE);
            binding.ivAdd.setVisibility(doble ? View.VISIBLE : View.GONE);
            double precio = producto.getPrecio();
            // A default session or the socio price type shows the raw price. Any other type adds
            // the session percentage and rounds it: 500 at 20% gives 500 + 100 = 600, and 499.5 at
            // 10% gives 549.45, which rounds to 549.
            if (session.isDefecto() || session.getTipoPrecio().equals(getString(R.string.precio_socio))) {
                binding.tvPrecio.setText(getString(R.string.lb_precio, precio));
            } else {
                precio = Math.round(precio + ((session.getPorcentaje() / 100.0) * precio));
                binding.tvPrecio.setText(getString(R.string.lb_precio_cliente, precio));
            }
            // A price of 0 hides the label, and so does a negative one.
            binding.tvPrecio.setVisibility(precio > 0 ? View.VISIBLE : View.GONE);
        } else {
            binding.tvDescuento.setVisibility(View.GONE);
            binding.tvDescuentoAdicional.setVisibility(View.GONE);
            binding.ivAdd.setVisibility(View.GONE);
            binding.tvPrecio.setVisibility(View.GONE);
        }
        binding.btnPromo.setVisibility(TextUtils.isEmpty(producto.getPromocionTexto()) ? View.GONE : View.VISIBLE);
        // material carries the composition as a JSON object (Dialogo.muestraDialogoInformacionMaterial)
        binding.btnInfo.setVisibility(Util.isJSONValid(producto.getMaterial()) ? View.VISIBLE : View.GONE);
    }

    /* the first photo is the product's own; getImagenes appends the extra ones */
    private void muestraFotoProducto() {
        // A new adapter is built on each call, so switching product drops the previous product's
        // extra photos until getImagenes answers again.
        imagenesAdapter = new ProductoVPAdapter(this, new ArrayList<>(Collections.singletonList(producto.getUrl())));
        binding.vpProducto.setAdapter(imagenesAdapter);
    }

    /**
     * Runs once, from the first connected report. Any exception thrown while starting the requests
     * is only printed.
     */
    private void cargaDatos() {
        try {
            // Without cached data the photos wait for the product's entry in the colour list
            if (conDatos)
                presenter.getImagenes(producto.getLlave());
            // The colour answer also fills in a placeholder product (see muestraColores).
            presenter.getColores(producto.getLlave(), session.getIdSocio());
            // The last argument false makes this a read of the current state. The favourite button
            // sends true to toggle it.
            if (session.isLoggedIn())
                presenter.cargaFavorito(session.getIdSocio(), producto.getLlave(), "", false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each branch below maps one button of the screen to its action.
        if (id == R.id.btnAgregar) {
            agregaBolsa();
        } else if (id == R.id.btnFavorito) {
            // Favourites need a login before a connection; the toggle's answer arrives in
            // muestraFavorito with esProducto true.
            if (!session.isLoggedIn())
                pideLogin();
            else if (isConnected)
                presenter.cargaFavorito(session.getIdSocio(), producto.getLlave(), "", true);
            else
                Mensaje.showSinInternet(this);
        } else if (id == R.id.btnOpciones) {
            // The answer arrives in muestraOpciones, which opens the options sheet when the list
            // is not empty.
            if (isConnected)
                presenter.getOpciones(producto.getLlave(), session.getIdSocio());
            else
                Mensaje.showSinInternet(this);
        } else if (id == R.id.btnShare) {
            compartir();
        } else if (id == R.id.btnInfo) {
            // btnInfo is visible only when Util.isJSONValid accepted material, so this parse sees
            // text that already passed that check.
            try {
                Dialogo.muestraDialogoInformacionMaterial(this, new JSONObject(producto.getMaterial()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.btnPromo) {
            // The promotion text is shown with the capitalised brand as title and no follow-up
            // action.
            HashMap<String, Object> datos = new HashMap<>();
            datos.put(Keys.KEY_TITULO.getKey(), Util.formatoCapitalizarSentencia(producto.getNombreMarca()));
            datos.put(Keys.KEY_MENSAJE.getKey(), producto.getPromocionTexto());
            datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
            Mensaje.showInformacion(this, null, datos);
        }
    }

    /* the photo on screen goes with the text when it has loaded */
    private void compartir() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.mensaje_compartir,
                Util.formatoCapitalizarSentencia(producto.getNombreMarca()), producto.getDescripcionOferta(),
                producto.getCodigoVisible()));
        Uri imagen = null;
        // The count check avoids a modulo by zero, and the modulo maps the pager position to an
        // image index: position 5 with 3 images reads image 2.
        if (imagenesAdapter.getCount() > 0) {
            Bitmap bitmap = imagenesAdapter.getBitmap(binding.vpProducto.getCurrentItem() % imagenesAdapter.getCount());
            // A photo that has not loaded yet gives null, and the share then goes out as plain
            // text only.
            if (bitmap != null)
                imagen = Util.getImageUri(this, bitmap);
        }
        if (imagen != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, imagen);
        } else {
            intent.setType("text/plain");
        }
        startActivity(Intent.createChooser(intent, getString(R.string.accion_compartir)));
    }

    /* a guest can browse, but the bag and favourites need a socio session */
    private void pideLogin() {
        // The positive button goes to the start screen on the socios section; the negative one
        // only closes the alert.
        new AlertDialog.Builder(this)
                .setTitle(R.string.titulo_login)
                .setPositiveButton(R.string.btn_ingresar, (d, w) -> Util.irAInicio(this, MenusFragments.FRAGMENT_SOCIOS))
                .setNegativeButton(R.string.accion_mas_tarde, null)
                .show();
    }

    /**
     * Start of the add flow, as BolsaFragment.validaCodigo: an open order is checked on the
     * server, otherwise one is created first.
     */
    private void agregaBolsa() {
        // Login is checked first, then the connection. Only then does the session decide between
        // creating an order and validating the open one.
        if (!session.isLoggedIn()) {
            pideLogin();
        } else if (!isConnected) {
            Mensaje.showSinInternet(this);
        } else if (session.isPedidoNuevo()) {
            // No open order: the server says which delivery modes are available, answered in
            // muestraEnvioDisponible.
            presenter.consultaEnvioDisponible(session.getIdSocio());
        } else {
            // The open order may have expired on the server; muestraValidaPedido either continues
            // to the sizes or clears the order.
            presenter.validaPedido(session.getIdPedido());
        }
    }

    /* sizes (offer sizes for an offer product) and the socio's clients; ends in muestraSetup */
    private void cargaSetup() {
        if (isConnected)
            presenter.setupProducto(producto.getLlave(), producto.getCodigoVisible(), session.getIdSocio(), producto.isOferta());
        else
            Mensaje.showSinInternet(this);
    }

    /**
     * Called by Util.validaDestino and Mensaje.muestraDialogoNuevoPedido with the chosen store;
     * the answer arrives in muestraNuevoPedido.
     */
    public void crearPedido(String almacen, String sucursal) {
        if (isConnected)
            presenter.nuevoPedido(almacen, sucursal, session.getIdSocio());
        else
            Mensaje.showSinInternet(this);
    }

    /**
     * Called by DialogOpcionesNegado when it closes, so later adds carry no reference line.
     */
    public void removerLineaReferencia() {
        // Same value as the Intent default, which means no reference line.
        lineaReferencia = 0;
    }

    private void agregarProducto(InfoAgregaProductoDTO info) {
        if (isConnected) {
            // When the add starts from the alternatives dialog, that dialog shows its own
            // progress, which is stopped by the result or error callbacks.
            if (dialog != null && dialog.isAdded())
                dialogListener.updateProgress(true);
            // Read at send time, so a reference line set by the latest refusal, or cleared by
            // removerLineaReferencia, is the one sent.
            info.setLineaReferencia(lineaReferencia);
            presenter.agregarProducto(info);
        } else {
            Mensaje.showSinInternet(this);
        }
    }

    private void agregarCliente(String nombre, String telefono, int porcentaje) {
        if (isConnected)
            // ProductoDAOImpl sends the first two in the wire keys tel and nom
            presenter.nuevoCliente(telefono, nombre, porcentaje, session.getIdSocio());
        else
            Mensaje.showSinInternet(this);
    }

    /* store pick-up needs the states with their branches; home delivery has its own dialog */
    private void accionEnvioPedido(boolean domicilio) {
        // The home-delivery dialog is opened without a connection check here. Store pick-up first
        // needs the list of states.
        if (domicilio) {
            new DialogPedidoDomicilio().show(getSupportFragmentManager(), DialogPedidoDomicilio.TAG);
        } else if (isConnected) {
            // The states come back in muestraEstados.
            presenter.getEstados("MX");
        } else {
            Mensaje.showSinInternet(this);
        }
    }

    /* both delivery modes allowed: the user picks one */
    private void muestraDialogoEnvio() {
        final DialogPedidoEnvioBinding envio = DialogPedidoEnvioBinding.inflate(getLayoutInflater());
        // The two boxes act as a radio pair. Tapping domicilio unchecks tienda, and tienda's
        // listener then sets domicilio to the value it already has, which fires no further change,
        // so exactly one box stays checked.
        envio.cbTienda.setChecked(true);
        envio.cbTienda.setOnCheckedChangeListener((b, checked) -> envio.cbDomicilio.setChecked(!checked));
        envio.cbDomicilio.setOnCheckedChangeListener((b, checked) -> envio.cbTienda.setChecked(!checked));
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(envio.getRoot()).create();
        alertDialog.show();
        envio.btnCancelar.setOnClickListener(v -> alertDialog.dismiss());
        envio.btnAceptar.setOnClickListener(v -> {
            alertDialog.dismiss();
            // domicilio checked leads to the home dialog, otherwise to the store path.
            accionEnvioPedido(envio.cbDomicilio.isChecked());
        });
    }

    /* new client form (layout dialog_agregar_cliente); ends in muestraNuevoCliente */
    private void muestraDialogoAgregarCliente() {
        View layout = View.inflate(this, R.layout.dialog_agregar_cliente, null);
        final TextInputLayout inputNombre = layout.findViewById(R.id.inputNombre);
        final TextInputEditText etNombre = layout.findViewById(R.id.etNombre);
        final TextInputLayout inputTelefono = layout.findViewById(R.id.inputTelefono);
        final TextInputEditText etTelefono = layout.findViewById(R.id.etTelefono);
        final Spinner spinnerPorcentajes = layout.findViewById(R.id.spinnerPorcentajes);
        // Preselects the session's percentage; the cast drops any fraction, and a value missing
        // from the array leaves the first entry selected.
        setupNumeros(spinnerPorcentajes, R.array.porcentajes, (int) session.getPorcentaje());
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(layout).create();
        alertDialog.show();
        layout.findViewById(R.id.btnCancelar).setOnClickListener(v -> alertDialog.dismiss());
        layout.findViewById(R.id.btnAceptar).setOnClickListener(v -> {
            String nombre = String.valueOf(etNombre.getText()).trim();
            String telefono = String.valueOf(etTelefono.getText()).trim();
            // Both fields get their error state before the check below, so both problems are
            // flagged in a single tap.
            inputNombre.setError(nombre.isEmpty() ? getString(R.string.error_campo_requerido) : null);
            // The phone is optional, but when given it must be exactly 10 digits: "5512345678"
            // passes, while "55123" or "55-1234567" fail.
            boolean telefonoValido = telefono.isEmpty() || (telefono.length() == 10 && TextUtils.isDigitsOnly(telefono));
            inputTelefono.setError(telefonoValido ? null : getString(R.string.error_tel_no_valido));
            if (!nombre.isEmpty() && telefonoValido) {
                alertDialog.dismiss();
                // The answer comes back in muestraNuevoCliente.
                agregarCliente(nombre, telefono, getNumero(spinnerPorcentajes));
            }
        });
    }

    /**
     * Size, quantity, client and percentage. An offer product uses the offer dialog (its sizes
     * came from getTallasOferta); the regular one also shows the product and the size's price.
     */
    private void muestraDialogoTallas(final List<TallaDTO> tallas, final List<ClienteDTO> clientes,
                                      final String llave, final String codigo, boolean oferta) {
        // The views are taken from one of two layouts so the rest of the method can treat them
        // alike. tvPrecio stays null for offers, and the size listener checks for that.
        View root;
        final Spinner spinnerTallas, spinnerCantidad, spinnerCliente, spinnerPorcentajes;
        ImageButton btnNuevoCliente;
        Button btnMasTarde, btnAgregar;
        final TextView tvPrecio;
        if (oferta) {
            DialogOfertaTallaBinding b = DialogOfertaTallaBinding.inflate(getLayoutInflater());
            root = b.getRoot();
            spinnerTallas = b.spinnerTallas;
            spinnerCantidad = b.spinnerCantidad;
            spinnerCliente = b.spinnerCliente;
            spinnerPorcentajes = b.spinnerPorcentajes;
            btnNuevoCliente = b.btnNuevoCliente;
            btnMasTarde = b.btnMasTarde;
            btnAgregar = b.btnAgregar;
            tvPrecio = null;
        } else {
            DialogProductoTallaBinding b = DialogProductoTallaBinding.inflate(getLayoutInflater());
            root = b.getRoot();
            spinnerTallas = b.spinnerTallas;
            spinnerCantidad = b.spinnerCantidad;
            spinnerCliente = b.spinnerCliente;
            spinnerPorcentajes = b.spinnerPorcentajes;
            btnNuevoCliente = b.btnNuevoCliente;
            btnMasTarde = b.btnMasTarde;
            btnAgregar = b.btnAgregar;
            tvPrecio = b.tvPrecio;
            Glide.with(this)
                    .load(producto.getUrl())
                    .placeholder(R.drawable.ic_loading)
                    .fitCenter()
                    .error(R.drawable.ic_warning)
                    .into(b.ivProducto);
            b.tvMarca.setText(Util.formatoCapitalizarSentencia(producto.getNombreMarca()));
            b.tvDescripcion.setText(producto.getDescripcionProducto());
            b.tvCodigo.setText(getString(R.string.lb_codigo_producto_2, producto.getCodigoVisible()));
        }

        ArrayAdapter<TallaDTO> adapterTallas = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, tallas);
        adapterTallas.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTallas.setAdapter(adapterTallas);
        spinnerTallas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the regular dialog shows a price, and it changes with each size picked.
                if (tvPrecio != null)
                    tvPrecio.setText(getString(R.string.lb_precio, tallas.get(position).getPrecio()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Quantity starts at 1.
        setupNumeros(spinnerCantidad, R.array.cantidad, 1);

        List<String> nombres = new ArrayList<>();
        // Index of the client whose id equals the session's last client. It stays 0, the first
        // client, when none matches, and the last match wins if ids repeat.
        int ultimoCliente = 0;
        for (int i = 0; i < clientes.size(); i++) {
            nombres.add(clientes.get(i).getNombre());
            if (clientes.get(i).getIdCliente().equals(session.getUltimoCliente()))
                ultimoCliente = i;
        }
        ArrayAdapter<String> adapterClientes = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, nombres);
        adapterClientes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCliente.setAdapter(adapterClientes);
        setupNumeros(spinnerPorcentajes, R.array.porcentajes, (int) session.getPorcentaje());
        // The percentage follows the chosen client
        spinnerCliente.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                seleccionaNumero(spinnerPorcentajes, clientes.get(position).getPorcentaje());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Set after the listener is attached, so the chosen client's percentage replaces the
        // session default from setupNumeros.
        spinnerCliente.setSelection(ultimoCliente);

        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(root).create();
        alertDialog.show();
        btnMasTarde.setOnClickListener(v -> alertDialog.dismiss());
        // The size dialog closes while a client is created. After a successful creation,
        // muestraNuevoCliente calls cargaSetup, which reloads sizes and clients and reopens this
        // dialog.
        btnNuevoCliente.setOnClickListener(v -> {
            alertDialog.dismiss();
            muestraDialogoAgregarCliente();
        });
        btnAgregar.setOnClickListener(v -> {
            int posicionTalla = spinnerTallas.getSelectedItemPosition();
            int posicionCliente = spinnerCliente.getSelectedItemPosition();
            // An empty spinner reports position -1; muestraSetup only opens this dialog with both
            // lists non-empty.
            if (posicionTalla < 0 || posicionCliente < 0) {
                Mensaje.muestraMensajeCorto(this, getString(R.string.titulo_selecciona_opcion));
                return;
            }
            ClienteDTO cliente = clientes.get(posicionCliente);
            InfoAgregaProductoDTO info = new InfoAgregaProductoDTO();
            info.setIdSocio(session.getIdSocio());
            info.setIdPedido(session.getIdPedido());
            info.setIdCliente(cliente.getIdCliente());
            info.setCodigo(codigo);
            info.setLlave(llave);
            info.setTalla(tallas.get(posicionTalla).getTalla());
            // getNumero gives 0 for a non-numeric entry, and max turns that into 1.
            info.setCantidad(Math.max(getNumero(spinnerCantidad), 1));
            info.setPorcentaje(getNumero(spinnerPorcentajes));
            // Out-of-stock alternatives are added for this same client (OpcionesNegadoAdapter)
            session.setUltimoCliente(cliente.getIdCliente());
            alertDialog.dismiss();
            agregarProducto(info);
        });
    }

    /**
     * Loads a string-array resource into the spinner and selects the entry matching the number.
     * With no match, the spinner stays on its first entry.
     */
    private void setupNumeros(Spinner spinner, int arreglo, int seleccionado) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, arreglo, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        seleccionaNumero(spinner, seleccionado);
    }

    /**
     * Matches by text, so valor 15 selects the entry "15". With no match the current selection is
     * left unchanged.
     */
    private void seleccionaNumero(Spinner spinner, int valor) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(String.valueOf(valor))) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    private int getNumero(Spinner spinner) {
        Object item = spinner.getSelectedItem();
        // A missing or non-integer entry gives 0 instead of throwing.
        return item != null && Util.isInteger(item.toString()) ? Integer.parseInt(item.toString()) : 0;
    }

    /**
     * An information dialog built from two string resources, with no follow-up action.
     */
    private void muestraInformacion(int titulo, int mensaje) {
        HashMap<String, Object> datos = new HashMap<>();
        datos.put(Keys.KEY_TITULO.getKey(), getString(titulo));
        datos.put(Keys.KEY_MENSAJE.getKey(), getString(mensaje));
        datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
        Mensaje.showInformacion(this, null, datos);
    }

    /* ProductoView. updateProgress(true) means the request has finished. */

    @Override
    public void updateProgress(boolean isActive) {
        // While a request runs, add, options and favourite are disabled, so a second request of
        // those kinds cannot start before the first answers.
        binding.progressBarProducto.setVisibility(isActive ? View.GONE : View.VISIBLE);
        binding.btnAgregar.setEnabled(isActive);
        binding.btnOpciones.setEnabled(isActive);
        binding.btnFavorito.setEnabled(isActive);
    }

    @Override
    public void muestraError(String message) {
        // The alternatives dialog's progress is stopped too, so it does not keep spinning after a
        // failed add.
        if (dialog != null && dialog.isAdded())
            dialogListener.updateProgress(false);
        Mensaje.muestraMensajeCorto(this, message);
    }

    @Override
    public void muestraErrorServer(String message) {
        if (dialog != null && dialog.isAdded())
            dialogListener.updateProgress(false);
        // Server errors also offer a call to the support number, besides the short message.
        Mensaje.showLlamar(this, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
        Mensaje.muestraMensajeCorto(this, message);
    }

    /**
     * Arguments as ProductoDAOImpl passes them: (tallas, clientes, llave, codigo, oferta).
     */
    @Override
    public void muestraSetup(List<TallaDTO> tallaDTOS, List<ClienteDTO> clienteDTOS, String idProducto, String idSocio, boolean esProducto) {
        // The answer can arrive after the screen started closing; no dialog is shown then.
        if (isFinishing()) return;
        // Sizes are checked before clients, so a product without sizes is refused even when the
        // socio has no clients.
        if (tallaDTOS.isEmpty()) {
            muestraInformacion(R.string.titulo_producto_negado, R.string.mensaje_sin_tallas);
        } else if (clienteDTOS.isEmpty()) {
            // A line needs a client: the first one is created before choosing the size
            Mensaje.muestraMensajeCorto(this, getString(R.string.mensaje_sin_clientes));
            // After this client is created, muestraNuevoCliente calls cargaSetup again, which
            // returns here with a non-empty list.
            muestraDialogoAgregarCliente();
        } else {
            // The fourth argument holds the product code, despite its name, and goes in as codigo.
            muestraDialogoTallas(tallaDTOS, clienteDTOS, idProducto, idSocio, esProducto);
        }
    }

    /**
     * esFavorito is the server's resulting state; esProducto is true when it answers a change.
     */
    @Override
    public void muestraFavorito(boolean esFavorito, boolean esProducto) {
        // The star follows the server's state on every answer, including the initial read from
        // cargaDatos.
        binding.btnFavorito.setImageResource(esFavorito ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        if (esProducto) {
            if (esFavorito)
                Mensaje.muestraMensajeCorto(this, getString(R.string.mensaje_favorito_agregado));
            // The sticky event is posted on any change, removal included; the short message
            // appears only for an addition.
            EventBus.getDefault().postSticky(new FavoritosEvent());
        }
    }

    @Override
    public void muestraImagenes(List<String> imagenes) {
        imagenesAdapter.setItems(imagenes);
    }

    @Override
    public void muestraColores(List<ProductoDTO> colores) {
        // Without cached data the product is taken from its own entry in the colour list
        if (!conDatos) {
            // If no entry matches, the product stays a placeholder and its extra photos are never
            // requested.
            for (ProductoDTO color : colores) {
                if (color.getLlave().equals(producto.getLlave())) {
                    producto = color;
                    conDatos = true;
                    muestraDatosProducto();
                    muestraFotoProducto();
                    presenter.getImagenes(producto.getLlave());
                    break;
                }
            }
        }
        // The adapter keeps the product it starts with and appends the list it gets: the others
        coloresAdapter = new ProductoColoresAdapter(new ArrayList<>(Collections.singletonList(producto)), this);
        binding.rvColores.setAdapter(coloresAdapter);
        // The current product is left out so it is not listed twice: with colours A, B, C and B on
        // screen, the adapter holds B and then A, C.
        List<ProductoDTO> otros = new ArrayList<>();
        for (ProductoDTO color : colores)
            if (!color.getLlave().equals(producto.getLlave()))
                otros.add(color);
        coloresAdapter.setItems(otros);
    }

    @Override
    public void muestraOpciones(List<ProductoDTO> opciones) {
        // An empty list gives a short message and no sheet.
        if (opciones.isEmpty()) {
            Mensaje.muestraMensajeCorto(this, getString(R.string.mensaje_sin_opciones));
            return;
        }
        DialogOpcionesBinding opcionesBinding = DialogOpcionesBinding.inflate(getLayoutInflater());
        opcionesBinding.tvTitulo.setText(R.string.lb_opciones);
        opcionesBinding.rvOpciones.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Picking an option calls back muestraProducto on this activity with negado false.
        opcionesBinding.rvOpciones.setAdapter(new OpcionesAdapter(this, opciones));
        dialogOpciones = new BottomSheetDialog(this);
        dialogOpciones.setContentView(opcionesBinding.getRoot());
        dialogOpciones.show();
    }

    @Override
    public void muestraNuevoCliente(ErrorDTO error) {
        // The id of the new client is stored as the last client, so the reopened size dialog
        // preselects it.
        if (error.isExito()) {
            // The new client is preselected and the size dialog comes back with it
            session.setUltimoCliente(error.getNuevoCliente());
            Mensaje.muestraMensajeCorto(this, getString(R.string.mensaje_cliente_agregado));
            cargaSetup();
        } else if (error.isErrorIdCliente()) {
            Mensaje.muestraMensajeCorto(this, getString(R.string.mensaje_error_cliente_registrado));
        } else {
            muestraInformacion(R.string.titulo_error, R.string.mensaje_error);
        }
    }

    /**
     * New order created: by crearPedido (presenter) or by DialogPedidoDomicilio, both as
     * (idPedido, destino), the reverse of BolsaFragment's order.
     */
    @Override
    public void muestraNuevoPedido(String idPedido, String destino) {
        // TextUtils.isEmpty treats null like "", so a missing id also ends in the generic error.
        if (!TextUtils.isEmpty(idPedido)) {
            session.setIdPedido(idPedido);
            session.setAlmacenDestino(destino);
            // The sticky event lets the bag screen refresh even if it subscribes later; cargaSetup
            // then continues to the sizes.
            EventBus.getDefault().postSticky(new BolsaFragmentEvent());
            cargaSetup();
        } else {
            muestraInformacion(R.string.titulo_error, R.string.mensaje_error);
        }
    }

    @Override
    public void muestraEnvioDisponible(TipoEnvio tipoEnvio) {
        // Any value other than these three, meaning both modes, lets the user choose in
        // muestraDialogoEnvio.
        if (tipoEnvio == TipoEnvio.NINGUNO) {
            muestraInformacion(R.string.titulo_unavailable, R.string.mensaje_unavailable);
        } else if (tipoEnvio == TipoEnvio.TIENDA) {
            accionEnvioPedido(false);
        } else if (tipoEnvio == TipoEnvio.DOMICILIO) {
            accionEnvioPedido(true);
        } else {
            muestraDialogoEnvio();
        }
    }

    @Override
    public void muestraAgregadoProducto(EstatusProductoDTO estatusProductoDTO, int porcentaje) {
        // The bag counter grows by the processed count, with at least 1 added: 0 processed adds 1,
        // and 3 processed add 3.
        if (estatusProductoDTO.getEstatus() == Estatus.NUEVO) {
            session.setNumArticulos(session.getNumArticulos() + Math.max(estatusProductoDTO.getProcesados(), 1));
            EventBus.getDefault().postSticky(new BolsaFragmentEvent());
            if (dialog != null && dialog.isAdded()) {
                dialogListener.updateProgress(false);
                dialogListener.onResult(getString(R.string.mensaje_agregado_carrito), true);
            } else {
                Mensaje.muestraSnackbarAcciones(binding.coordinator, getString(R.string.mensaje_agregado_carrito),
                        this, DialogPaso.VER_CARRITO, null);
            }
        } else if (estatusProductoDTO.getEstatus() == Estatus.NEGADO_INVENTARIO) {
            // A partial add still counts the lines that went through before the refusal is
            // handled.
            if (estatusProductoDTO.getProcesados() > 0) {
                session.setNumArticulos(session.getNumArticulos() + estatusProductoDTO.getProcesados());
                EventBus.getDefault().postSticky(new BolsaFragmentEvent());
            }
            if (dialog != null && dialog.isAdded()) {
                // A refusal from inside the alternatives dialog: no further options
                dialogListener.updateProgress(false);
                muestraInformacion(R.string.titulo_producto_negado, R.string.mensaje_negado_sin_opciones);
            } else if (!estatusProductoDTO.getOpciones().isEmpty()) {
                // Kept in Realm so the alternatives open in Producto by their llave
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.beginTransaction();
                    // The list is turned into JSON with Gson and imported by Realm inside one
                    // transaction.
                    realm.createOrUpdateAllFromJson(ProductoDTO.class, new Gson().toJson(estatusProductoDTO.getOpciones()));
                    realm.commitTransaction();
                }
                // Kept so that muestraProducto passes it to an alternative opened in its own
                // screen, and agregarProducto sends it with an alternative added from the dialog.
                lineaReferencia = estatusProductoDTO.getLineaReferencia();
                // The percentage of the refused add goes to the dialog along with the unprocessed
                // count, the restock date and the cancel message.
                dialog = DialogOpcionesNegado.newInstance(estatusProductoDTO.getOpciones(), porcentaje,
                        estatusProductoDTO.getNoProcesados(), estatusProductoDTO.getFechaResurtido(),
                        estatusProductoDTO.getMensajeCancelado());
                dialog.show(getSupportFragmentManager(), DialogOpcionesNegado.TAG);
                // The dialog is assigned as listener after show, so the adds it starts report back
                // to it.
                dialogListener = dialog;
            } else {
                muestraInformacion(R.string.titulo_producto_negado, R.string.mensaje_negado_sin_opciones);
            }
        } else {
            // Any other status ends in the generic error.
            muestraInformacion(R.string.titulo_error, R.string.mensaje_error);
        }
    }

    /**
     * valido false: the order expired or was cancelled; the session is cleared as
     * BolsaFragment.cancelaPedidoTiempo does, and the next add starts a new order.
     */
    @Override
    public void muestraValidaPedido(boolean valido) {
        // A still-open order goes straight to the sizes.
        if (valido) {
            cargaSetup();
        } else {
            HashMap<String, Object> datos = new HashMap<>();
            datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_pedido_cancelado));
            datos.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_pedido_cancelado_tiempo));
            datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);
            datos.put(Keys.KEY_DRAWABLE.getKey(), R.drawable.ic_cancel);
            Mensaje.showInformacion(this, null, datos);
            Util.limpiaSessionPedido(session);
            EventBus.getDefault().postSticky(new BolsaFragmentEvent());
        }
    }

    @Override
    public void muestraEstados(List<EstadoDTO> estadoDTOS) {
        // Util.validaDestino gets this activity, which it calls back through crearPedido with the
        // chosen store.
        if (!estadoDTOS.isEmpty())
            Util.validaDestino(estadoDTOS, session, this, null);
        else
            muestraInformacion(R.string.titulo_unavailable, R.string.mensaje_unavailable);
    }

    /* ProductoColoresListener: another colour of the same model, shown in place */
    @Override
    public void cambiaProducto(ProductoDTO productoDTO) {
        // The colour list is left as it is, and producto now holds a complete entry, so conDatos
        // is true.
        producto = productoDTO;
        conDatos = true;
        muestraDatosProducto();
        muestraFotoProducto();
        // Offline, the new product's extra photos and favourite state are loaded later only if the
        // first connection is still to come, through cargaDatos.
        if (isConnected) {
            presenter.getImagenes(producto.getLlave());
            if (session.isLoggedIn())
                presenter.cargaFavorito(session.getIdSocio(), producto.getLlave(), "", false);
        }
    }

    /**
     * OpcionesListener and OpcionesNegadoListener: opens the option in its own Producto; an
     * out-of-stock alternative carries the reference line of the refused one (as BolsaFragment).
     */
    @Override
    public void muestraProducto(ProductoDTO productoDTO, boolean negado) {
        // Saved first, because the new Producto looks the product up by llave in buscaProducto and
        // would otherwise start from a placeholder.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.createOrUpdateAllFromJson(ProductoDTO.class, new Gson().toJson(Collections.singletonList(productoDTO)));
            realm.commitTransaction();
        }
        // The options sheet is closed before leaving, if it is open.
        if (dialogOpciones != null && dialogOpciones.isShowing())
            dialogOpciones.dismiss();
        Intent intent = new Intent(this, Producto.class);
        intent.putExtra(Keys.KEY_PRODUCTO.getKey(), productoDTO.getLlave());
        // Only an out-of-stock alternative carries the refused line; every other option opens with
        // the default 0.
        if (negado)
            intent.putExtra(Keys.KEY_LINEA_REFERENCIA.getKey(), lineaReferencia);
        startActivity(intent);
    }

    /* OpcionesNegadoListener: an alternative added straight from DialogOpcionesNegado */
    @Override
    public void agregaProducto(InfoAgregaProductoDTO info) {
        // Same path as an add from the size dialog, so progress and results go to the alternatives
        // dialog while it is showing.
        agregarProducto(info);
    }
}
