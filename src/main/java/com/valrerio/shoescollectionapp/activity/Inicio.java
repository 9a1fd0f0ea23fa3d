/*
 * Runs the main screen: a side drawer and one container (frameNavHeader) whose hosted fragment is
 * swapped by muestraFragment. The drawer's header and menu list depend on whether the session is
 * logged in. Screen requests come from the launch extras, menu taps, MenuInicioEvent on EventBus
 * and muestraModulo, and all of them pass through entradaDelMenu, so a guest or a socio only lands
 * on an entry of the menu actually shown. The presenter answers validaSocio and
 * cargaNotificaciones through muestraValidaSocio and muestraNotificaciones, which can log the
 * socio out or set menu badges and redraw the drawer icon. bolsaFragment follows whatever fragment
 * is hosted, so the bag callbacks from other screens reach the bag only while it is the hosted
 * fragment. The local receiver is registered only between onResume and onPause, and the EventBus
 * subscription only between onStart and onStop.
 */
package com.valrerio.shoescollectionapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.CatalogosFragmentAdapter;
import com.valrerio.shoescollectionapp.adapter.DestacadosAdapter;
import com.valrerio.shoescollectionapp.adapter.MenuAdapter;
import com.valrerio.shoescollectionapp.adapter.OpcionesNegadoAdapter;
import com.valrerio.shoescollectionapp.contract.InicioContract;
import com.valrerio.shoescollectionapp.dao.InicioDAOImpl;
import com.valrerio.shoescollectionapp.databinding.AppbarBinding;
import com.valrerio.shoescollectionapp.databinding.NavHeaderInvitadoBinding;
import com.valrerio.shoescollectionapp.databinding.NavHeaderSocioBinding;
import com.valrerio.shoescollectionapp.dto.CatalogoDTO;
import com.valrerio.shoescollectionapp.dto.ContadorClickDTO;
import com.valrerio.shoescollectionapp.dto.CuentaNotificacionDTO;
import com.valrerio.shoescollectionapp.dto.DestacadoDTO;
import com.valrerio.shoescollectionapp.dto.InfoAgregaProductoDTO;
import com.valrerio.shoescollectionapp.dto.MenuDTO;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.events.MenuInicioEvent;
import com.valrerio.shoescollectionapp.fragments.BolsaFragment;
import com.valrerio.shoescollectionapp.fragments.CatalogosFragment;
import com.valrerio.shoescollectionapp.fragments.ClientesFragment;
import com.valrerio.shoescollectionapp.fragments.ConfiguracionFragment;
import com.valrerio.shoescollectionapp.fragments.CuentaFragment;
import com.valrerio.shoescollectionapp.fragments.CuponesFragment;
import com.valrerio.shoescollectionapp.fragments.FavoritosFragment;
import com.valrerio.shoescollectionapp.fragments.LoginFragment;
import com.valrerio.shoescollectionapp.fragments.MembresiaFragment;
import com.valrerio.shoescollectionapp.fragments.NotificacionesFragment;
import com.valrerio.shoescollectionapp.fragments.OrdenesFragment;
import com.valrerio.shoescollectionapp.fragments.PedidosFragment;
import com.valrerio.shoescollectionapp.fragments.SucursalesFragment;
import com.valrerio.shoescollectionapp.fragments.TicketsFragment;
import com.valrerio.shoescollectionapp.fragments.ValesFragment;
import com.valrerio.shoescollectionapp.presenter.InicioPresenterImpl;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.Dialogo;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;
import com.valrerio.shoescollectionapp.util.UtilPDF;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

import io.realm.Realm;

/**
 * Main screen: side menu (guest or socio entries) hosting the menu's fragments, and host of the
 * catalogue home's callbacks (featured items and catalogues).
 */
public class Inicio extends AppCompatActivity implements InicioContract.InicioView,
        MenuAdapter.MenuListener, CatalogosFragment.CatalogosListener,
        CatalogosFragmentAdapter.CatalogosFragmentListener, DestacadosAdapter.DestacadosListener,
        OpcionesNegadoAdapter.OpcionesNegadoListener, UtilPDF.UpdatePdfListener,
        Dialogo.DialogVideoListener {

    /**
     * Request code checked in onRequestPermissionsResult; only a result carrying this code resumes
     * a pending PDF download.
     */
    private static final int PERMISO_PDF = 400;

    private DrawerLayout drawerLayout;
    private AppbarBinding appbar;
    private ProgressBar progressBar;
    private MenuAdapter menuAdapter;
    private SessionManager session;
    private InicioPresenterImpl presenter;

    /**
     * Entry currently hosted, after entradaDelMenu has mapped it. It is null until the first
     * muestraFragment call, and it stays null after the activity is recreated, because onCreate
     * does not restore it.
     */
    private MenusFragments actual;
    /**
     * Points at the hosted BolsaFragment, or is null while any other fragment is hosted. After
     * recreation it is re-read from the fragment manager.
     */
    private BolsaFragment bolsaFragment;
    /**
     * True when the activity was launched with the token extra. While it is true, the "version"
     * broadcast does not open the update prompt.
     */
    private boolean token;
    /**
     * URL of a download that is waiting for the storage permission. It is set in descargaPdf and
     * cleared in onRequestPermissionsResult, whether the permission was granted or not.
     */
    private String pdfPendiente;

    /* MessagingService sends "inicio" when the counters changed, and "pedidos" to the orders shown here;
       MyApplication sends "version" with the answer of the version check */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("pedidos".equals(intent.getAction())) {
                // The container's fragment is looked up when the broadcast arrives. The broadcast
                // refreshes orders only if a PedidosFragment is on screen at that moment;
                // otherwise it is dropped.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameNavHeader);
                if (fragment instanceof PedidosFragment)
                    ((PedidosFragment) fragment).onRefresh();
            } else if ("version".equals(intent.getAction())) {
                // The update prompt needs both conditions: a launch that is not an in-app restart,
                // and the session's update flag.
                if (!token && session.getUpdate())
                    muestraNuevaVersion();
            } else {
                // Given the filter built in onResume, this branch receives the KEY_INICIO action;
                // it reloads the counters, and only for logged-in sessions.
                cargaNotificaciones();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio);
        // The session must exist before setupComponentes, which reads it to choose the header and
        // the menu list.
        session = SessionManager.getInstance(this);
        // The presenter is created before the validaSocio and cargaNotificaciones calls further
        // down, which depend on it.
        presenter = new InicioPresenterImpl(this, new InicioDAOImpl());
        setupComponentes();

        Bundle extras = getIntent().getExtras();
        // "token" comes with every restart from inside the app (login, logout, irAInicio); the
        // update prompt is left to real starts.
        token = extras != null && extras.getBoolean(Keys.KEY_TOKEN.getKey(), false);

        // On a first creation the hosted fragment comes from the launch extras. On recreation the
        // fragment manager restores the hosted fragment on its own, so only the bolsaFragment
        // reference is re-derived.
        if (savedInstanceState == null) {
            ((MyApplication) getApplication()).validaApp();
            muestraFragment(leeFragment(extras));
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameNavHeader);
            bolsaFragment = fragment instanceof BolsaFragment ? (BolsaFragment) fragment : null;
        }

        // This runs on every creation with a logged-in session, including recreations. The answers
        // arrive later in muestraValidaSocio and muestraNotificaciones.
        if (session.isLoggedIn()) {
            Util.createShortcuts(this);
            presenter.validaSocio(session.getIdSocio());
            cargaNotificaciones();
        }
    }

    private void setupComponentes() {
        drawerLayout = findViewById(R.id.drawer_layout);
        appbar = AppbarBinding.bind(findViewById(R.id.appBarLayout));
        progressBar = findViewById(R.id.progressBar);

        setSupportActionBar(appbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu);
        }

        LinearLayout panel = findViewById(R.id.nav_view);
        // The header is added at index 0 of the panel so that it sits above the menu list inside
        // the drawer.
        if (session.isLoggedIn()) {
            NavHeaderSocioBinding header = NavHeaderSocioBinding.inflate(getLayoutInflater(), panel, false);
            header.tvTitulo.setText(session.getUsuario().getNombre());
            header.socioNombre.setText(session.getIdSocio());
            // The socio's QR (its URL comes from MyApplication at start)
            header.navHeader.setOnClickListener(v -> muestraQr());
            panel.addView(header.getRoot(), 0);
        } else {
            NavHeaderInvitadoBinding header = NavHeaderInvitadoBinding.inflate(getLayoutInflater(), panel, false);
            panel.addView(header.getRoot(), 0);
        }

        RecyclerView rvMenu = findViewById(R.id.rv_menu);
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        // positions from MenusFragments.getPosicion are used as indices into this adapter for
        // setChecked and setBadge, so the list chosen here must be the menu that entradaDelMenu
        // maps to.
        menuAdapter = new MenuAdapter(session.isLoggedIn() ? Constante.MENU_SOCIO : Constante.MENU_INVITADO, this);
        rvMenu.setAdapter(menuAdapter);
    }

    /**
     * "fragment" is a MenusFragments (Util.irAInicio, CuentaFragment, MessagingService) or a menu
     * position (Util.createShortcuts).
     */
    private MenusFragments leeFragment(Bundle extras) {
        // Falls back to the catalogue when there are no extras, the key is absent or the value has
        // any other type.
        MenusFragments fragment = MenusFragments.FRAGMENT_CATALOGOS;
        if (extras != null) {
            // The value is read untyped so that an enum value and an Integer menu position can be
            // told apart with instanceof.
            Object valor = extras.get(Keys.KEY_FRAGMENT.getKey());
            if (valor instanceof MenusFragments) {
                fragment = (MenusFragments) valor;
            } else if (valor instanceof Integer) {
                fragment = MenusFragments.getEstatus((Integer) valor, session.isLoggedIn());
            }
        }
        return fragment;
    }

    /**
     * The entry of the menu being shown that stands for the given one: a guest asking for a
     * socio's screen gets the login, a socio asking for a guest's screen gets its own.
     */
    private MenusFragments entradaDelMenu(MenusFragments fragment) {
        // The test relies on the enum's declaration order: every entry declared up to and
        // including FRAGMENT_AJUSTES counts as a guest entry.
        boolean deInvitado = fragment.ordinal() <= MenusFragments.FRAGMENT_AJUSTES.ordinal();
        if (fragment == MenusFragments.FRAGMENT_CATALOGOS) {
            return fragment;
        } else if (!session.isLoggedIn()) {
            // For a guest, any entry declared past FRAGMENT_AJUSTES becomes FRAGMENT_SOCIOS, which
            // creaFragment turns into the login.
            return deInvitado ? fragment : MenusFragments.FRAGMENT_SOCIOS;
        } else if (deInvitado) {
            // Maps a guest entry to the socio's equivalent. FRAGMENT_CATALOGOS was handled above,
            // and every other guest entry, FRAGMENT_AJUSTES included, falls to the settings.
            switch (fragment) {
                case FRAGMENT_SOCIOS:
                    return MenusFragments.FRAGMENT_CUENTA;
                case FRAGMENT_AYUDA:
                    return MenusFragments.FRAGMENT_AYUDA_SOCIO;
                case FRAGMENT_MAPAS:
                    return MenusFragments.FRAGMENT_MAPAS_SOCIO;
                default:
                    return MenusFragments.FRAGMENT_AJUSTES_SOCIO;
            }
        }
        return fragment;
    }

    private Fragment creaFragment(MenusFragments fragment) {
        // Each call builds a new instance. Paired guest and socio entries share one fragment
        // class, and any value not listed here opens the catalogue.
        switch (fragment) {
            case FRAGMENT_SOCIOS:
                return new LoginFragment();
            case FRAGMENT_MAPAS:
            case FRAGMENT_MAPAS_SOCIO:
                return new SucursalesFragment();
            case FRAGMENT_AJUSTES:
            case FRAGMENT_AJUSTES_SOCIO:
                return new ConfiguracionFragment();
            case FRAGMENT_CARRITO:
                // The bag is always opened here with a null argument.
                return BolsaFragment.newInstance(null);
            case FRAGMENT_PEDIDOS:
                return new PedidosFragment();
            case FRAGMENT_ENVIOS:
                return new OrdenesFragment();
            case FRAGMENT_FAVORITOS:
                return new FavoritosFragment();
            case FRAGMENT_CUENTA:
                return new CuentaFragment();
            case FRAGMENT_MEMBRESIA:
                return new MembresiaFragment();
            case FRAGMENT_NOTIFICACIONES:
                return new NotificacionesFragment();
            case FRAGMENT_CLIENTES:
                return new ClientesFragment();
            case FRAGMENT_TICKETS:
                return new TicketsFragment();
            case FRAGMENT_CUPONES:
                return new CuponesFragment();
            case FRAGMENT_VALES:
                return new ValesFragment();
            case FRAGMENT_CATALOGOS:
            default:
                return new CatalogosFragment();
        }
    }

    /**
     * Shows the menu entry: the chat entries open the Chat screen, the others replace the hosted
     * fragment.
     */
    private void muestraFragment(MenusFragments solicitado) {
        MenusFragments fragment = entradaDelMenu(solicitado);
        // The drawer is closed first so that every path closes it, including the early returns
        // below.
        drawerLayout.closeDrawer(GravityCompat.START);

        // Both chat entries open the Chat activity on top of this one. On the first start nothing
        // is hosted yet, so the catalogue is hosted beneath it; otherwise the menu check goes back
        // to the entry already shown.
        if (fragment == MenusFragments.FRAGMENT_AYUDA || fragment == MenusFragments.FRAGMENT_AYUDA_SOCIO) {
            startActivity(new Intent(Inicio.this, Chat.class));
            if (actual == null) {
                fragment = MenusFragments.FRAGMENT_CATALOGOS;
            } else {
                menuAdapter.setChecked(actual.getPosicion());
                return;
            }
        }

        // Asking again for the hosted entry only restores the check and does not rebuild the
        // fragment. The second condition still rebuilds when actual is set but the container is
        // empty.
        if (fragment == actual && getSupportFragmentManager().findFragmentById(R.id.frameNavHeader) != null) {
            menuAdapter.setChecked(actual.getPosicion());
            return;
        }

        Fragment nuevo = creaFragment(fragment);
        // Both fields are updated before the commit, so bolsaFragment becomes null as soon as
        // another fragment takes the container.
        bolsaFragment = nuevo instanceof BolsaFragment ? (BolsaFragment) nuevo : null;
        actual = fragment;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameNavHeader, nuevo)
                .commitAllowingStateLoss();
        menuAdapter.setChecked(fragment.getPosicion());
    }

    private void muestraNuevaVersion() {
        HashMap<String, Object> datos = new HashMap<>();
        datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_nueva_version));
        datos.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_nueva_version));
        datos.put(Keys.KEY_BTN_ACEPTAR.getKey(), getString(R.string.accion_actualizar));
        datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.NUEVA_VERSION);
        Mensaje.showInformacion(this, null, datos);
    }

    private void muestraQr() {
        // Without a QR URL in the session, a tap on the header does nothing.
        String urlQr = session.getUrlQr();
        if (urlQr != null && !urlQr.isEmpty()) {
            Dialogo.muestraQr(this, urlQr);
        }
    }

    /**
     * Drawer icon with the sum of the socio's pending counters.
     */
    private void actualizaIconoMenu() {
        if (getSupportActionBar() == null) {
            return;
        }
        // The sum reads the unread counts from Constante.MENU_SOCIO, the list the socio's
        // menuAdapter was built on. For example, pedidos 2 and notificaciones 3 give a badge of 5;
        // when every count is 0 the plain menu icon comes back.
        int total = 0;
        if (session.isLoggedIn()) {
            for (MenuDTO menu : Constante.MENU_SOCIO) {
                total += menu.getUnread();
            }
        }
        if (total > 0) {
            Drawable icono = Util.setBadgeCount(this, total);
            getSupportActionBar().setHomeAsUpIndicator(icono);
        } else {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu);
        }
    }

    /**
     * Opens the published catalogue whose idCatalogo is the given text (DestacadoDTO.getDato()).
     */
    private void abreCatalogo(String dato) {
        CatalogoDTO catalogo = null;
        try (Realm realm = Realm.getDefaultInstance()) {
            // The text is trimmed and parsed, so " 12 " looks up idCatalogo 12. Text that is not a
            // number throws NumberFormatException, and a null text throws NullPointerException at
            // trim(); both leave catalogo null and end in the error toast, just like no match.
            CatalogoDTO encontrado = realm.where(CatalogoDTO.class).equalTo("idCatalogo", Integer.parseInt(dato.trim())).findFirst();
            if (encontrado != null)
                catalogo = realm.copyFromRealm(encontrado);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        if (catalogo != null) {
            muestraSecciones(catalogo);
        } else {
            Mensaje.muestraMensajeCorto(this, getString(R.string.mensaje_error));
        }
    }

    private void descargaPdf(String url) {
        // From Android 10 (Q) onward the download starts without checking any permission. Below
        // that, it needs PERMISSIONS_PDF; otherwise the URL is kept and the request's result picks
        // the download up again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || UtilPDF.checkPermissionPDF(this, Constante.PERMISSIONS_PDF)) {
            new UtilPDF(this).descarga(url);
        } else {
            pdfPendiente = url;
            UtilPDF.requestPermissionPDF(this, Constante.PERMISSIONS_PDF);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without a pending URL the result is ignored. The download resumes only if no entry of
        // grantResults is denied.
        if (requestCode == PERMISO_PDF && pdfPendiente != null) {
            boolean concedidos = true;
            for (int resultado : grantResults) {
                if (resultado != PackageManager.PERMISSION_GRANTED) {
                    concedidos = false;
                    break;
                }
            }
            if (concedidos) {
                new UtilPDF(this).descarga(pdfPendiente);
            }
            // The pending URL is cleared whether the permission was granted or not, so a later
            // result cannot start the same download again.
            pdfPendiente = null;
        }
    }

    //region Lifecycle
    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means MenuInicioEvent is handled while the
        // activity is visible, including while it is paused.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.inicioResumed();
        IntentFilter filtro = new IntentFilter(Keys.KEY_INICIO.getKey());
        filtro.addAction("pedidos");
        filtro.addAction("version");
        // The receiver listens only while the activity is resumed, so broadcasts sent while it is
        // paused or stopped are not delivered to it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filtro);
    }

    @Override
    protected void onPause() {
        // Unregistering mirrors the registration in onResume, so registration and unregistration
        // always come in pairs.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        MyApplication.inicioPaused();
        super.onPause();
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only with the drawer closed does it leave the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home button carries the drawer icon set in setupComponentes, so a tap on it opens
        // the drawer rather than going up.
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuInicioEvent(MenuInicioEvent event) {
        // An event without a fragment is ignored.
        if (event != null && event.getFragment() != null) {
            muestraFragment(event.getFragment());
        }
    }

    //region Methods other screens call
    public void cargaNotificaciones() {
        // Guests have no counters, so no request is made for them.
        if (session.isLoggedIn()) {
            presenter.cargaNotificaciones(session.getIdSocio());
        }
    }

    /**
     * NotificacionesFragment has shown the notifications, so their badge is cleared.
     */
    public void eliminaNotificaciones() {
        if (session.isLoggedIn()) {
            // Only the notifications badge is reset to 0; the drawer icon is then recomputed from
            // the other counters.
            menuAdapter.setBadge(MenusFragments.FRAGMENT_NOTIFICACIONES.getPosicion(), 0);
            actualizaIconoMenu();
        }
    }

    /**
     * Module 0 is the offers; other values are entries of the side menu.
     */
    public void muestraModulo(int modulo) {
        // Valid values are 0 and menu positions from 1 to itemCount − 1; negative or larger values
        // do nothing. For example, modulo 3 with 10 menu entries calls setNavigationMenuItem(3).
        if (modulo == 0) {
            startActivity(new Intent(Inicio.this, CategoriaOfertas.class));
        } else if (modulo > 0 && modulo < menuAdapter.getItemCount()) {
            setNavigationMenuItem(modulo);
        }
    }

    public void removerLineaReferencia() {
        // The call is skipped when no bag is hosted, or when the bag fragment is no longer
        // attached.
        if (bolsaFragment == null || !bolsaFragment.isAdded()) {
            return;
        }
        bolsaFragment.removerLineaReferencia();
    }

    public void buscaCodigo(final String codigo, final String destino) {
        // Also skipped while the activity is finishing, so a late caller cannot reach a bag that
        // is going away.
        if (isFinishing() || bolsaFragment == null || !bolsaFragment.isAdded()) {
            return;
        }
        bolsaFragment.muestraNuevoPedido(destino, codigo);
    }
    //endregion

    //region MenuAdapter.MenuListener
    @Override
    public void setNavigationMenuItem(int position) {
        // getEstatus turns the tapped position into an entry using the logged-in flag;
        // muestraFragment then maps it again through entradaDelMenu.
        muestraFragment(MenusFragments.getEstatus(position, session.isLoggedIn()));
    }
    //endregion

    //region InicioContract.InicioView
    @Override
    public void muestraNotificaciones(CuentaNotificacionDTO cuenta) {
        // null when the request failed; guests have no counters
        if (cuenta == null || !session.isLoggedIn()) {
            return;
        }
        // Four badges are set, the chat entry included; the drawer icon then shows their total.
        menuAdapter.setBadge(MenusFragments.FRAGMENT_PEDIDOS.getPosicion(), cuenta.getPedidos());
        menuAdapter.setBadge(MenusFragments.FRAGMENT_ENVIOS.getPosicion(), cuenta.getOrdenes());
        menuAdapter.setBadge(MenusFragments.FRAGMENT_NOTIFICACIONES.getPosicion(), cuenta.getNotificaciones());
        menuAdapter.setBadge(MenusFragments.FRAGMENT_AYUDA_SOCIO.getPosicion(), cuenta.getChat());
        actualizaIconoMenu();
    }

    @Override
    public void muestraValidaSocio(SocioDTO socio) {
        // null when the request failed: the session stays as it is
        if (socio == null) {
            return;
        }
        // The socio is logged out and the shortcut removed when it is blocked or when the answer
        // has no idSocio. The short message is shown only for the blocked case.
        if (socio.isBloqueado() || socio.getIdSocio() == null || socio.getIdSocio().isEmpty()) {
            if (socio.isBloqueado()) {
                Mensaje.muestraMensajeCorto(this, getString(R.string.mensaje_socio_bloqueado));
            }
            Util.removeShortcut(this);
            Util.logOut(this);
        } else {
            // A valid answer refreshes the stored session data.
            session.updateSesion(socio);
        }
    }
    //endregion

    //region CatalogosFragment.CatalogosListener
    @Override
    public void buscaProducto(String busqueda) {
        Intent intent = new Intent(Inicio.this, Busqueda.class);
        intent.putExtra(Keys.KEY_BUSQUEDA.getKey(), busqueda);
        startActivity(intent);
    }
    //endregion

    //region CatalogosFragmentAdapter.CatalogosFragmentListener
    @Override
    public void muestraSecciones(CatalogoDTO catalogo) {
        Intent intent = new Intent(Inicio.this, CatalogoSeccion.class);
        intent.putExtra(Keys.KEY_CATALOGO.getKey(), catalogo);
        startActivity(intent);
    }

    @Override
    public void muestraMensaje(CatalogoDTO catalogo) {
        // Shows the catalogue's name as a short message.
        Mensaje.muestraMensajeCorto(this, catalogo.getNombre());
    }
    //endregion

    //region DestacadosAdapter.DestacadosListener
    @Override
    public void contadorVistas(DestacadoDTO destacado) {
        // Builds the click record for the featured item, with the session's idSocio and the app's
        // origin, and hands it to the presenter.
        ContadorClickDTO contador = new ContadorClickDTO();
        contador.setIdDestacado(destacado.getIdDestacado());
        contador.setIdSocio(session.getIdSocio());
        contador.setOrigen(Constante.APP_ORIGEN.getIdOrigen());
        presenter.contarVista(contador);
    }

    @Override
    public void muestraLista(DestacadoDTO destacado) {
        Intent intent = new Intent(Inicio.this, ListaSeccion.class);
        intent.putExtra(Keys.KEY_ID_LISTA.getKey(), destacado.getIdLista());
        startActivity(intent);
    }

    @Override
    public void muestraModulo(DestacadoDTO destacado) {
        // Featured items go through the same range check as the int overload.
        muestraModulo(destacado.getIdModulo());
    }

    @Override
    public void muestraCatalogoPublicado(DestacadoDTO destacado) {
        abreCatalogo(destacado.getDato());
    }

    /**
     * A video already seen can be skipped straight to its catalogue (idAccion).
     */
    @Override
    public void muestraVideo(DestacadoDTO destacado) {
        String url = destacado.getUrlVideo();
        // Whether the video was seen is read before setUrlVideo records it, so the first showing
        // passes false and every later showing passes true.
        boolean visto = session.getUrlVideo(url);
        session.setUrlVideo(url);
        Dialogo.muestraDialogoVideo(this, url, destacado.getDato(), visto);
    }

    @Override
    public void muestraProducto(DestacadoDTO destacado) {
        Intent intent = new Intent(Inicio.this, Producto.class);
        // The product travels to the Producto screen as its key (getLlave), not as the whole
        // object.
        intent.putExtra(Keys.KEY_PRODUCTO.getKey(), destacado.getProducto().getLlave());
        startActivity(intent);
    }

    @Override
    public void llamaPDF(DestacadoDTO destacado) {
        descargaPdf(destacado.getDato());
    }

    @Override
    public void irNavegador(String url) {
        Util.openURL(this, url);
    }

    @Override
    public void muestraProductos(int tipo) {
        startActivity(new Intent(Inicio.this, CategoriaOfertas.class));
    }
    //endregion

    //region Dialogo.DialogVideoListener
    @Override
    public void idAccion(String idAccion) {
        // The action id from the video dialog goes through the same catalogue lookup and parsing
        // as a published catalogue.
        abreCatalogo(idAccion);
    }
    //endregion

    //region OpcionesNegadoAdapter.OpcionesNegadoListener
    @Override
    public void agregaProducto(InfoAgregaProductoDTO infoAgregaProductoDTO) {
        // Dropped when no bag is hosted.
        if (bolsaFragment != null) {
            bolsaFragment.agregarProducto(infoAgregaProductoDTO);
        }
    }

    @Override
    public void muestraProducto(ProductoDTO productoDTO, boolean showOption) {
        // Dropped when no bag is hosted.
        if (bolsaFragment != null) {
            bolsaFragment.muestraProducto(productoDTO, showOption);
        }
    }
    //endregion

    //region UtilPDF.UpdatePdfListener
    /**
     * UtilPDF passes false while downloading.
     */
    @Override
    public void updateProgress(boolean done) {
        // true hides the progress bar and false shows it.
        progressBar.setVisibility(done ? View.GONE : View.VISIBLE);
    }

    @Override
    public void muestraError(String contenido) {
        Mensaje.muestraMensajeCorto(this, contenido);
    }
    //endregion
}
