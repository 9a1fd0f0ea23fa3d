package com.valrerio.shoescollectionapp.util;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.databinding.CustomIcCartBinding;
import com.valrerio.shoescollectionapp.dto.MenuDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.fragments.CatalogosFragment;

import java.util.HashMap;

/**
 * Barra de cada pantalla del menu lateral: pone el titulo de la entrada y el menu de opciones que
 * le toca (bolsa con su insignia, busqueda o cuenta). Se agrega como fragmento hijo, sin vista,
 * del fragmento que lo pide, asi su menu vive y se quita junto con ese fragmento.
 */
public class MenuFragment extends Fragment implements SearchView.OnQueryTextListener {

    private static final String TAG = MenuFragment.class.getName();

    private FragmentActivity activity;

    /**
     * Necesario para que el sistema lo vuelva a crear; la entrada llega en los argumentos.
     */
    public MenuFragment() {
    }

    /**
     * @param context  contexto de la pantalla (el menu usa el de la actividad a la que se agrega)
     * @param activity actividad cuya barra recibe el titulo
     */
    public MenuFragment(Context context, FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the bar title at once, then attaches this fragment under the given fragment's child
     * manager with TAG. The menu then belongs to that fragment and leaves with it.
     */
    public void setupMenu(MenusFragments menu, Fragment fragment) {
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getTitulo(menu));
            }
        }

        Bundle argumentos = new Bundle();
        argumentos.putSerializable(Keys.KEY_FRAGMENT.getKey(), menu);
        setArguments(argumentos);
        setHasOptionsMenu(true);

        FragmentManager manager = fragment.getChildFragmentManager();
        // Any earlier menu fragment under the same tag is removed in the same transaction. This
        // way one screen never inflates its options menu twice.
        Fragment anterior = manager.findFragmentByTag(TAG);
        if (anterior != null) {
            // commitAllowingStateLoss lets this run even after the activity saved its state. In
            // that case the change may be lost if the activity is recreated.
            manager.beginTransaction().remove(anterior).add(this, TAG).commitAllowingStateLoss();
        } else {
            manager.beginTransaction().add(this, TAG).commitAllowingStateLoss();
        }
    }

    /**
     * Las entradas de invitado toman el texto de MENU_INVITADO y las de socio el de MENU_SOCIO,
     * en la posicion de la entrada.
     */
    private static String getTitulo(MenusFragments menu) {
        // This relies on the enum's declaration order: every constant up to FRAGMENT_AJUSTES is a
        // guest entry and every later one is a member entry.
        MenuDTO[] entradas = menu.ordinal() <= MenusFragments.FRAGMENT_AJUSTES.ordinal()
                ? Constante.MENU_INVITADO : Constante.MENU_SOCIO;
        // A position past the end of the array gives an empty title instead of an exception.
        return menu.getPosicion() < entradas.length ? entradas[menu.getPosicion()].getTitulo() : "";
    }

    private MenusFragments getEntrada() {
        if (getArguments() != null) {
            return (MenusFragments) getArguments().getSerializable(Keys.KEY_FRAGMENT.getKey());
        }
        return null;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Without arguments (built with the empty constructor and never passed through setupMenu)
        // no menu is added.
        MenusFragments entrada = getEntrada();
        if (entrada == null || getActivity() == null) {
            return;
        }
        SessionManager session = SessionManager.getInstance(getActivity());
        // FRAGMENT_CARRITO and FRAGMENT_SOCIOS inflate nothing here. Only FRAGMENT_CUENTA gets the
        // account menu.
        if (entrada == MenusFragments.FRAGMENT_CUENTA) {
            inflater.inflate(R.menu.menu_cuenta, menu);
        } else if (entrada != MenusFragments.FRAGMENT_CARRITO && entrada != MenusFragments.FRAGMENT_SOCIOS) {
            // La bolsa solo existe para el socio; el invitado tiene la busqueda de productos
            inflater.inflate(session.isLoggedIn() ? R.menu.menu_cart : R.menu.menu_search, menu);
        }

        MenuItem cart = menu.findItem(R.id.action_cart);
        if (cart != null) {
            View actionView = cart.getActionView();
            CustomIcCartBinding binding;
            // If the menu resource gives no action view, the badge layout is inflated here. A
            // custom action view does not deliver its own clicks to onOptionsItemSelected, so the
            // listener forwards them.
            if (actionView == null) {
                binding = CustomIcCartBinding.inflate(getLayoutInflater());
                cart.setActionView(binding.getRoot());
            } else {
                binding = CustomIcCartBinding.bind(actionView);
            }
            binding.getRoot().setOnClickListener(v -> onOptionsItemSelected(cart));
        }

        MenuItem search = menu.findItem(R.id.action_search);
        if (search != null) {
            SearchView searchView;
            // If the resource gives no SearchView, one is built here and collapses back to the
            // icon.
            if (search.getActionView() instanceof SearchView) {
                searchView = (SearchView) search.getActionView();
            } else {
                searchView = new SearchView(getActivity());
                search.setActionView(searchView);
                search.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            }
            searchView.setQueryHint(getString(R.string.hint_buscar));
            searchView.setOnQueryTextListener(this);
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // La insignia se actualiza cada vez que se muestra el menu
        MenuItem cart = menu.findItem(R.id.action_cart);
        // Runs each time the menu is shown. It needs the action view set up in
        // onCreateOptionsMenu.
        if (cart != null && cart.getActionView() != null && getActivity() != null) {
            CustomIcCartBinding binding = CustomIcCartBinding.bind(cart.getActionView());
            Util.setupBadge(SessionManager.getInstance(getActivity()), binding.cartBadge);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Invalidating forces onPrepareOptionsMenu, so on return the badge shows changes made
            // on other screens.
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (getActivity() == null) {
            return false;
        }
        if (id == R.id.action_cart) {
            Util.irAlCarrito(getActivity());
            return true;
        } else if (id == R.id.menu_cerrar_sesion) {
            HashMap<String, Object> datos = new HashMap<>();
            datos.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_confirmacion));
            datos.put(Keys.KEY_MENSAJE.getKey(), getString(R.string.mensaje_confirmacion_sesion));
            datos.put(Keys.KEY_BTN_ACEPTAR.getKey(), getString(R.string.accion_cerrar_sesion));
            datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.CERRAR_SESION);
            // The confirmation goes to the parent fragment, the one that called setupMenu.
            // DialogPaso.CERRAR_SESION names the step it answers.
            Mensaje.showInformacion(getActivity(), getParentFragment(), datos);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // La busqueda la resuelve la actividad anfitriona, como desde el catalogo
        if (getActivity() instanceof CatalogosFragment.CatalogosListener && !query.trim().isEmpty()) {
            ((CatalogosFragment.CatalogosListener) getActivity()).buscaProducto(query.trim());
            // Blank queries return false and reach no one.
            return true;
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
