/*
 * Lists the sections of the catalogue passed in the intent and drives the price-PDF steps as a
 * chain of callbacks through the presenter. The first connected report loads the sections into
 * secciones, and the search box filters that full list into the adapter. The PDF steps must run in
 * order: a menu item sets compartir and asks for the PDF sections, the dialog's choice comes back
 * in setDatos, that asks for the currencies, and accepting the currency dialog asks for the URL.
 * The fields seccionPdf, compartir and urlPendiente carry state between these callbacks.
 */
package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.CatalogoSeccionAdapter;
import com.valrerio.shoescollectionapp.contract.CatalogoSeccionContract;
import com.valrerio.shoescollectionapp.dao.CatalogoSeccionDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivityCatalogoSeccionBinding;
import com.valrerio.shoescollectionapp.databinding.DialogPdfMonedaBinding;
import com.valrerio.shoescollectionapp.dto.CatalogoDTO;
import com.valrerio.shoescollectionapp.dto.MonedaDTO;
import com.valrerio.shoescollectionapp.dto.PdfSeccionDTO;
import com.valrerio.shoescollectionapp.dto.SeccionDTO;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.presenter.CatalogoSeccionPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.Dialogo;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;
import com.valrerio.shoescollectionapp.util.UtilPDF;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Sections of one catalogue (extra Keys.KEY_CATALOGO). A tap opens the section's products. When
 * the catalogue has a price PDF, the toolbar offers to download or share it: PDF section, then
 * currency and markup, then the URL, which is downloaded through UtilPDF or shared as text.
 */
public class CatalogoSeccion extends AppCompatActivity implements CatalogoSeccionContract.CatalogoSeccionView,
        CatalogoSeccionAdapter.CatalogoSeccionListener, Dialogo.SeleccionPdfListener, UtilPDF.UpdatePdfListener,
        SearchView.OnQueryTextListener {

    /**
     * Menu ids built from Menu.FIRST, so the two items get distinct ids. The same constants add
     * the items in onCreateOptionsMenu and dispatch them in onOptionsItemSelected.
     */
    private static final int MENU_DESCARGAR = Menu.FIRST;
    private static final int MENU_COMPARTIR = Menu.FIRST + 1;

    private ActivityCatalogoSeccionBinding binding;
    private CatalogoSeccionPresenterImpl presenter;
    private CatalogoSeccionAdapter adapter;
    private SessionManager session;
    private CatalogoDTO catalogo;
    /**
     * Always the full, unfiltered list from the presenter, so each filter starts from every
     * section. The adapter only ever gets filtered copies. It starts empty, so filtering before
     * the data arrives shows nothing.
     */
    private List<SeccionDTO> secciones = new ArrayList<>();
    /**
     * Set in setDatos and read when the currency dialog is accepted. In this class cargarMonedas
     * is only called from setDatos, so it is set before that dialog can open.
     */
    private PdfSeccionDTO seccionPdf;
    /**
     * Holds the URL while the storage permission request is pending, and is cleared once the
     * result arrives.
     */
    private String urlPendiente;
    /**
     * True for the share item and false for the download item. It goes out through the PDF dialog
     * and comes back in setDatos, and is then passed to cargaUrlPdf.
     */
    private boolean compartir;
    private boolean isConnected;
    /**
     * Becomes true on the first connected report, so the sections load only once for the life of
     * the activity.
     */
    private boolean carga;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCatalogoSeccionBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        catalogo = (CatalogoDTO) getIntent().getSerializableExtra(Keys.KEY_CATALOGO.getKey());
        // Without a catalogue the activity finishes before setupComponentes runs. presenter then
        // stays null, which is why onCreateOptionsMenu and onDestroy check for null.
        if (catalogo == null) {
            finish();
            return;
        }
        setupComponentes();
    }

    private void setupComponentes() {
        setSupportActionBar(binding.appBarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        presenter = new CatalogoSeccionPresenterImpl(this, new CatalogoSeccionDAOImpl());
        session = SessionManager.getInstance(this);

        binding.tvTitulo.setText(catalogo.getNombre());
        // This screen has no image, video or PDF list to show in these views.
        binding.ivCatalogo.setVisibility(View.GONE);
        binding.cvVideo.setVisibility(View.GONE);
        binding.rv.setVisibility(View.GONE);

        adapter = new CatalogoSeccionAdapter(secciones, this);
        binding.rvCatalogoSeccion.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCatalogoSeccion.setAdapter(adapter);

        binding.searchView.search.setOnQueryTextListener(this);
        binding.searchView.ivSearch.setOnClickListener(v -> binding.searchView.search.setIconified(false));

        // Before the first load, a disconnected report shows the no-internet notice. After the
        // load, reports only update isConnected, which the menu items check before starting the
        // PDF steps.
        new ConnectivityHelper(this).observe(this, isConnected -> {
            this.isConnected = isConnected;
            if (isConnected && !carga) {
                carga = true;
                presenter.cargaDatos(catalogo.getIdCatalogo());
            } else if (!carga) {
                Mensaje.showSinInternet(this);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The download and share items appear only for catalogues that have a price PDF.
        if (catalogo != null && catalogo.isPdfPrecios()) {
            menu.add(Menu.NONE, MENU_DESCARGAR, Menu.NONE, R.string.lb_descarga_pdf)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            menu.add(Menu.NONE, MENU_COMPARTIR, Menu.NONE, R.string.accion_compartir)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == MENU_DESCARGAR || id == MENU_COMPARTIR) {
            if (isConnected) {
                // Records which item started the steps. The PDF section dialog and cargaUrlPdf
                // both need this flag.
                compartir = id == MENU_COMPARTIR;
                presenter.cargaSeccionesPdf(catalogo.getIdCatalogo());
            } else {
                Mensaje.showSinInternet(this);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateProgress(boolean update) {
        // true means loading is done, so it hides the bar. false shows it.
        binding.progressBarCatalogoSeccion.setVisibility(update ? View.GONE : View.VISIBLE);
    }

    @Override
    public void muestraError(String error) {
        Mensaje.muestraMensajeCorto(this, error);
    }

    @Override
    public void muestraErrorServer(String error) {
        // Skips the call dialog if the activity is already finishing, where showing a window could
        // fail.
        if (!isFinishing()) {
            Mensaje.showLlamar(this, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(this, error);
        }
    }

    @Override
    public void muestraDatos(List<SeccionDTO> datos) {
        // Keeps the new full list and applies the current query again, so a filter typed before a
        // reload still holds.
        secciones = datos;
        filtraSecciones(binding.searchView.search.getQuery().toString());
    }

    @Override
    public void muestraSeccionesPdf(List<PdfSeccionDTO> datos) {
        // The share flag travels through the dialog's isTicket argument and comes back in setDatos.
        Dialogo.muestraSeccionesPDF(this, datos, compartir);
    }

    @Override
    public void muestraMonedas(List<MonedaDTO> monedas) {
        DialogPdfMonedaBinding dialogBinding = DialogPdfMonedaBinding.inflate(getLayoutInflater());
        ArrayAdapter<MonedaDTO> adapterMonedas = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, monedas);
        adapterMonedas.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dialogBinding.spMoneda.setAdapter(adapterMonedas);
        ArrayAdapter<CharSequence> adapterPorcentajes = ArrayAdapter.createFromResource(this, R.array.porcentajes_moneda, android.R.layout.simple_spinner_item);
        adapterPorcentajes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dialogBinding.spPorcentaje.setAdapter(adapterPorcentajes);

        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).create();
        alertDialog.show();
        dialogBinding.btnCancelar.setOnClickListener(v -> alertDialog.dismiss());
        dialogBinding.btnAceptar.setOnClickListener(v -> {
            MonedaDTO moneda = (MonedaDTO) dialogBinding.spMoneda.getSelectedItem();
            // Each entry of porcentajes_moneda must be an integer string: "10" gives 10, while
            // text that is not a number throws NumberFormatException.
            int porcentaje = Integer.parseInt(dialogBinding.spPorcentaje.getSelectedItem().toString());
            alertDialog.dismiss();
            // WS catalogo/pdfPrecio: id, pc = section, idSocio, mn = currency, ln = markup percentage.
            presenter.cargaUrlPdf(catalogo.getIdCatalogo(), seccionPdf.getSeccion(), session.getIdSocio(),
                    moneda != null ? moneda.getIdMoneda() : "", porcentaje, compartir);
        });
    }

    @Override
    public void showPdf(String url) {
        // Below API 29 writing to Downloads needs the storage permissions first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || UtilPDF.checkPermissionPDF(this, Constante.PERMISSIONS_PDF)) {
            new UtilPDF(this).descarga(url);
        } else {
            urlPendiente = url;
            UtilPDF.requestPermissionPDF(this, Constante.PERMISSIONS_PDF);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // urlPendiente is cleared whether or not the permission was granted, so a later result
        // cannot download an old URL.
        if (requestCode == 400 && urlPendiente != null) {
            if (UtilPDF.checkPermissionPDF(this, Constante.PERMISSIONS_PDF)) {
                new UtilPDF(this).descarga(urlPendiente);
            }
            urlPendiente = null;
        }
    }

    @Override
    public void compartirCatalogo(String ruta) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is a formatted string holding the catalogue name and the URL returned by
        // the presenter.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.mensaje_compartir_catalogo, catalogo.getNombre(), ruta));
        startActivity(Intent.createChooser(intent, getString(R.string.accion_compartir)));
    }

    @Override
    public void showSeccion(SeccionDTO seccion) {
        Intent intent = new Intent(this, SeccionProducto.class);
        // Passes the section as a serializable extra under the plain key "seccion", not a Keys
        // constant.
        intent.putExtra("seccion", seccion);
        startActivity(intent);
    }

    @Override
    public void showMensaje(String mensaje) {
        Mensaje.muestraMensajeCorto(this, mensaje);
    }

    @Override
    public void setDatos(PdfSeccionDTO pdfSeccionDTO, boolean isTicket) {
        // Stores the section chosen in the PDF dialog and restores the share flag it carried, then
        // asks for this socio's currencies for the catalogue.
        seccionPdf = pdfSeccionDTO;
        compartir = isTicket;
        presenter.cargarMonedas(catalogo.getIdCatalogo(), session.getIdSocio());
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        filtraSecciones(query);
        Util.hideInputMethod(this, binding.searchView.search);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        filtraSecciones(newText);
        return true;
    }

    private void filtraSecciones(String texto) {
        // Case-insensitive substring match after trimming. "  Bota " becomes "bota" and matches a
        // section named "BOTAS CASUALES". An empty or blank query keeps every section.
        String buscado = texto.trim().toLowerCase(Locale.ROOT);
        List<SeccionDTO> resultado = new ArrayList<>();
        for (SeccionDTO seccion : secciones) {
            if (buscado.isEmpty() || seccion.getNombre().toLowerCase(Locale.ROOT).contains(buscado)) {
                resultado.add(seccion);
            }
        }
        adapter.setItems(resultado);
    }
}
