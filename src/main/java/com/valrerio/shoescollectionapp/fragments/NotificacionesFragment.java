/*
 * Lists the member's notifications and lets the user hide one of them, or all of them through the
 * delete button. A presenter built with a DAO does the loading and hiding and reports back through
 * the view contract methods below. A connectivity observer tied to the view lifetime keeps
 * isConnected current and reloads whenever a connection is reported. Every presenter call is gated
 * on that flag. Each list that arrives also makes the host activity, cast to Inicio, refresh its
 * own notification state.
 */
package com.valrerio.shoescollectionapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.adapter.NotificacionesFragmentAdapter;
import com.valrerio.shoescollectionapp.contract.NotificacionesContract;
import com.valrerio.shoescollectionapp.dao.NotificacionesDAOImpl;
import com.valrerio.shoescollectionapp.dto.NotificacionDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.enums.TipoNotificacion;
import com.valrerio.shoescollectionapp.presenter.NotificacionesPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.MenuFragment;
import com.valrerio.shoescollectionapp.util.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.valrerio.shoescollectionapp.enums.Keys.KEY_BTN_ACEPTAR;
import static com.valrerio.shoescollectionapp.enums.Keys.KEY_BTN_CANCELAR;
import static com.valrerio.shoescollectionapp.enums.Keys.KEY_DIALOG_PASO;
import static com.valrerio.shoescollectionapp.enums.Keys.KEY_MENSAJE;
import static com.valrerio.shoescollectionapp.enums.Keys.KEY_OCULTA_NOTIFICACION;
import static com.valrerio.shoescollectionapp.enums.Keys.KEY_TITULO;

public class NotificacionesFragment extends Fragment implements View.OnClickListener,
		SwipeRefreshLayout.OnRefreshListener, NotificacionesContract.NotificacionesView,
		NotificacionesFragmentAdapter.NotificacionesFragmentListener{

	public static String TAG = "com.valrerio.shoescollectionapp.fragments.NotificacionesFragment";
	private Activity activity;
	private Button btnEliminar;
	private TextView tvSinElementos;
	private NotificacionesPresenterImpl presenter;
	private NotificacionesFragmentAdapter adapter;
	private RecyclerView rv;
	private ProgressBar progressBar;
	private SwipeRefreshLayout swipeRefreshLayout;
	private SessionManager session;
	private ConnectivityHelper connectivityHelper;
	/**
	 * Holds the last value reported by the connectivity observer. It is false until the first
	 * report, so a load attempted before then only shows the no-internet message.
	 */
	private boolean isConnected;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_notificaciones, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		session = SessionManager.getInstance(activity);
		setupComponentes(view);
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		if (context instanceof Activity) {
			activity = (Activity) context;
			// The helper needs the activity context, so it is created here. It is observed later
			// in setupComponentes.
			connectivityHelper = new ConnectivityHelper(activity);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the presenter, which setupComponentes creates.
		presenter.onDestroy();
	}

	private void setupComponentes(View view) {
		presenter = new NotificacionesPresenterImpl(this, new NotificacionesDAOImpl());
		tvSinElementos = view.findViewById(R.id.tvSinElementos);
		progressBar = view.findViewById(R.id.progressBarNotificaciones);
		btnEliminar = view.findViewById(R.id.btnEliminar);
		swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

		btnEliminar.setOnClickListener(this);
		swipeRefreshLayout.setOnRefreshListener(this);

		rv = view.findViewById(R.id.rvNotificaciones);
		rv.setHasFixedSize(true);

		rv.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
		// The adapter starts empty and is filled by muestraDatos. This fragment is registered as
		// its listener.
		adapter = new NotificacionesFragmentAdapter(this, new ArrayList<>());
		rv.setAdapter(adapter);

		new MenuFragment(activity, getActivity()).setupMenu(MenusFragments.FRAGMENT_NOTIFICACIONES, this);

		// The observer is bound to the view's lifecycle owner, so it stops when the view is
		// destroyed. isConnected is set before loading because cargaNotificaciones checks it.
		connectivityHelper.observe(getViewLifecycleOwner(), conectado -> {
			this.isConnected = conectado;
			if (conectado) {
				cargaNotificaciones();
			} else {
				// The offline message appears only when nothing is listed, so a list that is
				// already loaded stays on screen without a warning.
				if (adapter.getItemCount() == 0) {
					Mensaje.showSinInternet(activity);
				}
			}
		});
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btnEliminar) {
			HashMap<String, Object> params = new HashMap<>();

			params.put(KEY_TITULO.getKey(), activity.getString(R.string.titulo_confirmacion));
			params.put(KEY_MENSAJE.getKey(), activity.getString(R.string.mensaje_confirmacion_elimina_notificaciones));
			params.put(KEY_BTN_ACEPTAR.getKey(), activity.getString(R.string.accion_eliminar));
			params.put(KEY_BTN_CANCELAR.getKey(), activity.getString(R.string.accion_cancelar));
			params.put(KEY_DIALOG_PASO.getKey(), DialogPaso.OCULTA_NOTIFICACION);
			// This uses the same dialog step as muestraConfirmacion, but with "-1" in place of a
			// notification's contact id.
			params.put(KEY_OCULTA_NOTIFICACION.getKey(), "-1");

			Mensaje.showInformacion(activity, this, params);
		}
	}

	/**
	 * Requests the member's notifications, using the member id from the session. When offline it
	 * shows the no-internet dialog instead, and only while the fragment is still added. Any
	 * exception is printed and swallowed.
	 */
	private void cargaNotificaciones() {
		try {
			if (isConnected) {
				presenter.cargaDatos(session.getIdSocio());
			} else {
				//noinspection SpellCheckingInspection
				if (activity != null && this.isAdded()) {
					Mensaje.showSinInternet(activity);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks the presenter to hide the given notification id for the current member. The result
	 * comes back through muestraOculta.
	 */
	public void ocultaNotificacion(String idNotificacion) {
		try {
			if (isConnected) {
				presenter.ocultaNotificaciones(session.getIdSocio(), idNotificacion);
			} else {
				//noinspection SpellCheckingInspection
				if (activity != null && this.isAdded()) {
					Mensaje.showSinInternet(activity);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The host must be Inicio, because both casts assume it. An empty list calls
	 * updateProgress(true, true), which shows the "no items" text and hides the delete button. A
	 * non-empty list leaves the visibility as it was.
	 */
	private void actualizaNotificaciones(List<NotificacionDTO> lista) {
		adapter.setItems(lista);
		((Inicio)activity).cargaNotificaciones();
		((Inicio)activity).eliminaNotificaciones();
		//noinspection SpellCheckingInspection
		if (lista.isEmpty()) {
			updateProgress(true, true);
		}
	}

	@Override
	public void onRefresh() {
		cargaNotificaciones();
		// The swipe spinner is cleared as soon as the load has been requested, without waiting for
		// the result.
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void updateProgress(boolean terminado, boolean vacia) {
		// Example: (false, x) shows only the progress bar in place of the list, and the "no items"
		// text stays hidden. (true, true) shows the empty list and the "no items" text, and hides
		// the delete button. (true, false) shows the list and the button.
		rv.setVisibility(terminado ? View.VISIBLE : View.GONE);
		progressBar.setVisibility(terminado ? View.GONE : View.VISIBLE);
		btnEliminar.setVisibility(vacia ? View.GONE : View.VISIBLE);
		tvSinElementos.setVisibility(vacia && terminado ? View.VISIBLE : View.GONE);
	}

	@Override
	public void muestraError(String mensaje) {
		//noinspection SpellCheckingInspection
		if (activity != null && this.isAdded()) {
			Mensaje.muestraMensajeCorto(activity, mensaje);
		}
	}

	@Override
	public void muestraErrorServer(String mensaje) {
		//noinspection SpellCheckingInspection
		if (activity != null && this.isAdded()) {
			// A server error shows the call dialog and also a short message with the server's
			// text.
			Mensaje.showLlamar(activity, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
			Mensaje.muestraMensajeCorto(activity, mensaje);
		}
	}

	@Override
	public void muestraDatos(List<NotificacionDTO> lista) {
		//noinspection SpellCheckingInspection
		if (activity != null && this.isAdded()) {
			actualizaNotificaciones(lista);
		}
	}

	@Override
	public void muestraOculta(boolean ocultada) {
		//noinspection SpellCheckingInspection
		if (activity != null && this.isAdded()) {
			// Only a successful hide triggers a reload. false leaves the list unchanged.
			if (ocultada) {
				cargaNotificaciones();
			}
		}
	}

	@Override
	public void muestraConfirmacion(NotificacionDTO notificacion) {
		HashMap<String, Object> params = new HashMap<>();

		params.put(KEY_TITULO.getKey(), activity.getString(R.string.titulo_confirmacion));
		params.put(KEY_MENSAJE.getKey(), activity.getString(R.string.mensaje_confirmacion_elimina_notifica));
		params.put(KEY_BTN_ACEPTAR.getKey(), activity.getString(R.string.accion_eliminar));
		params.put(KEY_BTN_CANCELAR.getKey(), activity.getString(R.string.accion_cancelar));
		params.put(KEY_DIALOG_PASO.getKey(), DialogPaso.OCULTA_NOTIFICACION);
		// The notification's contact id is passed as the id to hide once the user confirms.
		params.put(KEY_OCULTA_NOTIFICACION.getKey(), notificacion.getIdContacto());

		Mensaje.showInformacion(activity, this, params);
	}

	@Override
	public void lanzaActividad(NotificacionDTO notificacion) {
		// Maps the notification type to a screen in Inicio. OFERTAS opens module 0, both list
		// types open catalogs, and PEDIDOS and ENVIOS open their own menu entries. Any other type
		// does nothing.
		switch (TipoNotificacion.getEnum(notificacion.getIdTipoNotificacion())) {
			case OFERTAS:
				((Inicio)activity).muestraModulo(0);
				break;
			case LISTA_TEMPORADA:
			case LISTA_SECCION:
				((Inicio)activity).setNavigationMenuItem(MenusFragments.FRAGMENT_CATALOGOS.getPosicion());
				break;
			case PEDIDOS:
				((Inicio)activity).setNavigationMenuItem(MenusFragments.FRAGMENT_PEDIDOS.getPosicion());
				break;
			case ENVIOS:
				((Inicio)activity).setNavigationMenuItem(MenusFragments.FRAGMENT_ENVIOS.getPosicion());
				break;
		}
	}
}
