/*
 * Shows store branches as map markers with a searchable list over them, and moves the camera to
 * the user's location or to a chosen branch. setupComponentes requests the map asynchronously and
 * builds the presenter, progress dialog, adapter and search view. onMapReady then enables
 * location, asking for permission if needed, and starts observing connectivity, so branches load
 * only after the map exists. The presenter delivers results to muestraDatos, which fills the
 * adapter and adds one marker per branch tagged with its SucursalDTO; tapping a marker's info
 * window reads that tag back to show a detail dialog. Typing filters the list, and choosing an
 * entry through muestraPin moves the camera, hides the list and closes the keyboard.
 */
package com.valrerio.shoescollectionapp.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.SucursalesFragmentAdapter;
import com.valrerio.shoescollectionapp.contract.SucursalesFragContract;
import com.valrerio.shoescollectionapp.dao.SucursalesFragDAOImpl;
import com.valrerio.shoescollectionapp.dto.SucursalDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.layout.DividerItemBusqueda;
import com.valrerio.shoescollectionapp.presenter.SucursalesFragPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.MenuFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @project ShoesCollectionApp
 * Clase Fragment que contendrá el mapa con las sucursales
 */
public class SucursalesFragment extends Fragment implements GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMyLocationClickListener, OnMapReadyCallback, OnSuccessListener<Location>,
        GoogleMap.OnInfoWindowClickListener, SearchView.OnQueryTextListener, SucursalesFragContract.SucursalesView,
        SucursalesFragmentAdapter.SucursalesAdapterListener {
    public static String TAG = SucursalesFragment.class.getName();

    /**
     * Zoom level used by every camera move in this class: the last known location, my-location
     * taps and chosen branches.
     */
    private static final int DEFAULT_ZOOM = 13;

    /**
     * Links the requestPermissions call in enableMyLocation to the check in
     * onRequestPermissionsResult.
     */
    static final private int PERMISSION_LOCATION_REQUEST_CODE = 1234;
    private Activity activity;
    private ConnectivityHelper connectivityHelper;
    private GoogleMap mMap;
    private FusedLocationProviderClient mFusedLocationClient;
    private ProgressDialog dialog;
    private SucursalesFragPresenterImpl presenter;

    //ELEMENTOS DE VISTA
    private RecyclerView rv;
    private SucursalesFragmentAdapter adapter;
    /**
     * Starts as the list handed to the adapter at setup; muestraDatos later replaces it with a
     * copy of the results, while the adapter receives the results through setItems.
     */
    private List<SucursalDTO> sucursales;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sucursales, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.setupComponentes(view);
    }

    /**
     * Método para inicializar todos los componentes (texviews, listviews, adapters, etc.)
     */
    private void setupComponentes(View view){
        // The map is a child fragment of this one, so it is looked up through the child fragment
        // manager; if it is not found, onMapReady never runs and no branches load.
        SupportMapFragment mapFragment = (SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.map);

        // Uses the activity stored in onAttach, so it depends on onAttach having received an
        // Activity context.
        this.mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this.activity);

        if (mapFragment != null)
            mapFragment.getMapAsync(this);
        this.presenter = new SucursalesFragPresenterImpl(this, new SucursalesFragDAOImpl());
        this.dialog = new ProgressDialog(activity);
        this.sucursales = new ArrayList<>();

        //SE OBTIENEN LOS ELEMENTOS DE LA VISTA
        SearchView search = view.findViewById(R.id.search);
        this.rv = view.findViewById(R.id.recyclerView);
        this.adapter = new SucursalesFragmentAdapter(activity, this.sucursales, this);
        this.rv.setAdapter(this.adapter);
        this.rv.addItemDecoration(new DividerItemBusqueda(ContextCompat.getDrawable(this.activity, R.drawable.divider_busqueda)));

        // Opens the search view expanded with its hint visible, then clears focus so the keyboard
        // is not raised when the screen opens.
        search.setActivated(true);
        search.setQueryHint(this.getString(R.string.hint_busqueda_maps));
        search.onActionViewExpanded();
        search.setFocusable(false);
        search.setIconified(false);
        search.clearFocus();
        search.setOnQueryTextListener(this);

        MenuFragment menu = new MenuFragment(this.activity, this.getActivity());
        menu.setupMenu(MenusFragments.FRAGMENT_MAPAS_SOCIO, this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Activity a;
        if (context instanceof Activity){
            a = (Activity) context;
            this.activity = a;
            this.connectivityHelper = new ConnectivityHelper(activity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Runs before the listeners are set; without permission it only starts a request, and the
        // location layer is turned on later from onRequestPermissionsResult.
        this.enableMyLocation();

        mMap.setOnMyLocationButtonClickListener(this);
        mMap.setOnMyLocationClickListener(this);

        // Observing here rather than in setupComponentes ensures mMap is set before muestraDatos
        // adds markers. Each reported connection reloads the branches; when offline, the
        // no-internet dialog appears only if the list has no items yet.
        this.connectivityHelper.observe(this, conectado -> {
            if (conectado)
                cargaSucursales();
            else if (this.adapter.getItemCount() == 0) {
                if (activity != null && isAdded())
                    Mensaje.showSinInternet(this.activity);
            }
        });
    }

    /**
     * Método para consultar las sucursales y llamar a la función que pondrá los pines en el mapa
     */
    private void cargaSucursales() {
        try {
            // The results come back through muestraDatos, and the waiting dialog is driven by
            // updateProgress.
            this.presenter.cargaDatos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables the My Location layer if the fine location permission has been granted.
     */
    private void enableMyLocation() {
            // Check if location permissions are granted and if so enable the
            // location data layer.
        if (ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The permission answer arrives in onRequestPermissionsResult with
            // PERMISSION_LOCATION_REQUEST_CODE.
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSION_LOCATION_REQUEST_CODE);
        } else if (mMap != null) {
            // With permission granted and the map ready, this turns on the location layer and its
            // button, then asks for the last known location, which arrives in onSuccess.
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
            mFusedLocationClient.getLastLocation().addOnSuccessListener(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_LOCATION_REQUEST_CODE) {
            // Checks the actual permission state instead of grantResults; if it is granted,
            // enableMyLocation runs again and this time takes the branch that enables the layer.
            if (ContextCompat.checkSelfPermission(this.activity.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                enableMyLocation();
            } else {
                mMap.setMyLocationEnabled(false);
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
            }
        }
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false keeps the map's default behaviour of moving the camera to the user's
        // location.
        return false;
    }

    @Override
    public void onMyLocationClick(@NonNull Location location) {
        if (mMap != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
        }
    }

    @Override
    public void onSuccess(Location location) {
        // getLastLocation can deliver null, for example when no location is cached, and in that
        // case the camera stays where it is.
        if (mMap != null &&location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
        }
    }

    @Override
    public void onInfoWindowClick(@NonNull Marker marker) {
        if (this.activity != null && this.isAdded()) {
            SucursalDTO toast;
            // Reads back the SucursalDTO attached in muestraDatos; a marker without a tag does
            // nothing when tapped.
            toast = (SucursalDTO) marker.getTag();
            if (toast != null) {
                HashMap<String, Object> info = new HashMap<>();
                info.put(Keys.KEY_SUCURSAL.getKey(), toast);
                // Mensaje.showInformacion receives the branch and the SUCURSAL dialog step
                // together in a map keyed by the Keys constants.
                info.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SUCURSAL);
                Mensaje.showInformacion(this.activity, null, info);
            }
        }
    }

    //region SearchView

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting adds nothing, because filtering already happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The list is shown while there is text and hidden again for an empty query, for example
        // after the last character is deleted; returning false keeps the default handling.
        this.adapter.filter(newText);
        this.rv.setVisibility(View.VISIBLE);
        if (newText.isEmpty())
            this.rv.setVisibility(View.GONE);
        return false;
    }
    //endregion

    //region SucursalesAdapterListener
    @Override
    public void muestraPin(float lat, float lon) {
        LatLng latLng = new LatLng(lat, lon);
        this.mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
        // Passing an empty string clears the filter and hides the result list.
        this.onQueryTextChange("");
        if (this.activity != null) {
            InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocus = this.activity.getCurrentFocus();
            // When nothing has focus, a new View is used so there is still a view to get a window
            // token from for hiding the keyboard.
            if (currentFocus == null)
                currentFocus = new View(this.activity);
            if (imm != null)
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }
    //endregion

    //region SucursalesFragContract

    @Override
    public void updateProgress(boolean done) {
        // done=false sets up and shows a waiting dialog that cannot be cancelled; done=true
        // dismisses it only when it is showing.
        if (this.dialog != null && !done) {
            this.dialog.setIndeterminate(false);
            this.dialog.setCancelable(false);
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setMessage(getString(R.string.mensaje_espera));
            this.dialog.show();
        } else if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void muestraError(String mensaje) {
        if (this.activity != null && this.isAdded())
            Mensaje.muestraMensajeCorto(this.activity, mensaje);
    }

    @Override
    public void muestraErrorServer(String mensaje) {
        if (this.activity != null && this.isAdded())
            Mensaje.muestraMensajeCorto(this.activity, mensaje);
    }

    @Override
    public void muestraDatos(List<SucursalDTO> resultado) {
        if (this.activity != null && this.isAdded()) {
            // The results are copied into sucursales, while the adapter gets the original list.
            this.sucursales = new ArrayList<>(resultado);
            this.adapter.setItems(resultado);
            for (SucursalDTO item : resultado) {
                LatLng sucursal = new LatLng(item.getLatitud(), item.getLongitud());
                // Each marker carries its branch as a tag so onInfoWindowClick can recover it; the
                // title and snippet show the public name and the address.
                mMap.addMarker(new MarkerOptions()
                        .position(sucursal)
                        .title(item.getNombrePublico())
                        .snippet(item.getDireccion()))
                        .setTag(item);
            }
            // The info-window listener is registered only after the markers have been added.
            mMap.setOnInfoWindowClickListener(this);
        }
    }
    //endregion
}
