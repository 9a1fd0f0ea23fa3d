/*
 * Builds a settings screen as a fixed list of five rows in a RecyclerView and reacts when a row is
 * chosen. setUp creates one ConfiguracionDTO per row, each holding a title, a summary, an optional
 * icon and an Accion. It hands the list to ConfiguracionAdapter with this fragment as listener,
 * and the adapter calls lanzaAccion with the chosen row. The Activity kept from onAttach supplies
 * drawables, the divider, Glide and the package name, so attachment has to happen before the view
 * is set up, which the fragment lifecycle guarantees.
 */
package com.valrerio.shoescollectionapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.ConfiguracionAdapter;
import com.valrerio.shoescollectionapp.dto.Accion;
import com.valrerio.shoescollectionapp.dto.ConfiguracionDTO;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.MenuFragment;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ConfiguracionFragment extends Fragment implements ConfiguracionAdapter.ConfiguracionListener {

    public static String TAG = "com.valrerio.shoescollectionapp.fragments.ConfiguracionFragment";
    /**
     * Set in onAttach only when the context is an Activity; setUp and lanzaAccion both read it
     * without a null check.
     */
    private Activity activity;

    public ConfiguracionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_configuracion, container, false);
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        // Runs here and not in onCreateView because it looks up the RecyclerView inside the
        // inflated view.
        setUp(view);
    }

    private void setUp( View view){

        RecyclerView rv = view.findViewById(R.id.rv);

        List<ConfiguracionDTO> configuracion = new ArrayList<>();

        ConfiguracionDTO conf1 = new ConfiguracionDTO(
                getString(R.string.pref_titulo_permisos),
                getString(R.string.summary_permisos),
                ContextCompat.getDrawable(activity, R.drawable.ic_info_bar),
                Accion.PERMISOS
        );

        // Row showing the app name with the version string as summary; its AJUSTES action has no
        // case in lanzaAccion, so choosing it does nothing.
        ConfiguracionDTO conf = new ConfiguracionDTO(
                getString(R.string.app_full_name),
                getString(R.string.versionName),
                null,
                Accion.AJUSTES
        );

        ConfiguracionDTO telDTO = new ConfiguracionDTO(
                getString(R.string.pref_titulo_contacto),
                getString(R.string.summary_contacto),
                ContextCompat.getDrawable(activity, R.drawable.ic_phone_bar),
                Accion.CONTACTO
        );

        // The privacy and clear-cache rows have an empty summary and no icon.
        ConfiguracionDTO priv = new ConfiguracionDTO(
                getString(R.string.pref_titulo_privacidad),
                "",
                null,
                Accion.PRIVACIDAD
        );
        ConfiguracionDTO limpia = new ConfiguracionDTO(
                getString(R.string.pref_titulo_memoria),
                "",
                null,
                Accion.LIMPIAR
        );

        // Insertion order is display order: permissions, app info, contact, privacy, clear cache.
        configuracion.add(conf1);
        configuracion.add(conf);
        configuracion.add(telDTO);
        configuracion.add(priv);
        configuracion.add(limpia);

        ConfiguracionAdapter ca = new ConfiguracionAdapter(configuracion, this);
        rv.setAdapter(ca);

        rv.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));

        // Passes this fragment to MenuFragment together with the FRAGMENT_AJUSTES_SOCIO key.
        new MenuFragment(activity, getActivity()).setupMenu(MenusFragments.FRAGMENT_AJUSTES_SOCIO,this);
    }

    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
        if(context instanceof Activity) activity = (Activity)context;
    }

    @Override
    public void lanzaAccion(ConfiguracionDTO accion) {
        // Dispatches on the row's Accion; any value without a case, such as AJUSTES, falls through
        // with no effect.
        switch (accion.getAccion()){
            case LIMPIAR:
                // Glide requires clearDiskCache to run off the main thread, so it runs on a new
                // background thread.
                new Thread(() -> {
                    Glide.get(activity).clearDiskCache();
                }).start();
                // The confirmation toast appears at once and does not wait for the cache clearing
                // to finish.
                Mensaje.muestraMensajeCorto(getActivity(), getString(R.string.mensaje_memoria_clear));
                break;
            case CONTACTO:
                Util.llamarContacto(this, getString(R.string.tel_tlmkt));
                break;
            case PERMISOS:
                // Opens the system app-details screen for this package through a "package:" URI,
                // where the user can manage permissions.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                break;
            case PRIVACIDAD:
                // The privacy page address is a fixed base joined with the path held in a string
                // resource.
                String url = "https://app.catalog-service.example:8443/CatalogAppWS/"+getString(R.string.url_privacidad);
                Util.openURL(activity, url);
                break;
        }
    }
}
