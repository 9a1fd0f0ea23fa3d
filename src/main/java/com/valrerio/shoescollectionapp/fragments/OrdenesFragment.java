/*
 * Shows the member's order totals grouped by payment status, an optional link to a tutorial, and a
 * one-time guided tour over the status rows. A presenter built with a DAO loads the totals and the
 * tutorial URL and answers through the contract callbacks below. A connectivity observer keeps
 * isConnected current and reloads when online. firstRun builds the tour only when the list is
 * attached and a preference flag is still true. onDismiss counts the dismissed steps in posAyuda
 * and writes the flag false. Tapping a row opens the Ordenes activity for that status.
 */
package com.valrerio.shoescollectionapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.Ordenes;
import com.valrerio.shoescollectionapp.adapter.OrdenesFragmentAdapter;
import com.valrerio.shoescollectionapp.contract.OrdenesFragmentContract;
import com.valrerio.shoescollectionapp.dao.OrdenesFragDAOImpl;
import com.valrerio.shoescollectionapp.dto.TotalEstatusPagoDTO;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.presenter.OrdenesFragmentPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.MenuFragment;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.ArrayList;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence.OnSequenceItemDismissedListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class OrdenesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
	 					OrdenesFragmentContract.View, View.OnClickListener, OnSequenceItemDismissedListener,
		OrdenesFragmentAdapter.OrdenesFragmentListener{

	public static String TAG = "com.valrerio.shoescollectionapp.fragments.OrdenesFragment";
	private Activity activity;
	private OrdenesFragmentPresenterImpl presenter;
	private RecyclerView rv;
	private SessionManager session;
	private ProgressBar progressBar;
	private SwipeRefreshLayout swipeRefreshLayout;
	private OrdenesFragmentAdapter adapter;
	private TextView tvTutorial;
	/**
	 * Counts the tour steps dismissed so far. It is reset to 0 only in setupComponentes.
	 */
	private int posAyuda;
	/**
	 * Empty until muestraTutorial supplies a URL. The link that opens it stays hidden until then.
	 */
	private String urlTutorial;
	/**
	 * Holds the views built by the last muestraAyuda call. It stays null until a tour has been
	 * built.
	 */
	private List<MaterialShowcaseView> ayudas;
	private ConnectivityHelper connectivityHelper;
	private boolean isConnected;


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_ordenes, container, false);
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
			connectivityHelper = new ConnectivityHelper(activity);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		presenter.onDestroy();
	}

	private void setupComponentes(View view) {
		presenter = new OrdenesFragmentPresenterImpl(this, new OrdenesFragDAOImpl());
		rv = view.findViewById(R.id.rv);
		progressBar = view.findViewById(R.id.progressBarOrdenesFragment);
		swipeRefreshLayout = view.findViewById(R.id.sRefresh);
		tvTutorial = view.findViewById(R.id.tvTutorial);

		adapter = new OrdenesFragmentAdapter(activity, this, new ArrayList<>());
		urlTutorial = "";
		rv.setAdapter(adapter);
		tvTutorial.setVisibility(View.GONE);
		swipeRefreshLayout.setOnRefreshListener(this);
		tvTutorial.setOnClickListener(this);
		posAyuda = 0;

		new MenuFragment(activity, getActivity()).setupMenu(MenusFragments.FRAGMENT_ENVIOS, this);

		connectivityHelper.observe(getViewLifecycleOwner(), conectado -> {
			isConnected = conectado;
			if (conectado) {
				cargaDatos();
			} else {
				if (adapter.getItemCount() == 0) {
					// The offline message appears only when no totals are shown yet.
					Mensaje.muestraMensajeCorto(activity, getString(R.string.mensaje_no_internet));
				}
			}
		});
	}

	@Override
	public void onRefresh() {
		cargaDatos();
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void updateProgress(boolean terminado) {
		progressBar.setVisibility(terminado ? View.GONE : View.VISIBLE);
		rv.setVisibility(terminado ? View.VISIBLE : View.GONE);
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
			Mensaje.showLlamar(activity, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
			Mensaje.muestraMensajeCorto(activity, mensaje);
		}
	}

	private void cargaDatos() {
		try {
			// Needs both a connection and a non-empty member id. An empty id also falls into the
			// branch that shows the no-internet message.
			if (isConnected && !session.getIdSocio().isEmpty()){
				presenter.cargaTotales(session.getIdSocio());
				// Two independent requests are made, and their results arrive through separate
				// callbacks: muestraTotales, and muestraTutorial or hideTutorial.
				presenter.cargaTutorial();
			}
			else {
				//noinspection SpellCheckingInspection
				if (activity != null && this.isAdded()) {
					Mensaje.muestraMensajeCorto(activity, getString(R.string.mensaje_no_internet));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void muestraTotales(List<TotalEstatusPagoDTO> lista) {
		adapter.setItems(lista);
	}

	@Override
	public void muestraTutorial(String url) {
		//noinspection SpellCheckingInspection
		if (activity != null && this.isAdded()) {
			tvTutorial.setVisibility(View.VISIBLE);
			urlTutorial = url;
		}
	}

	@Override
	public void hideTutorial() {
		tvTutorial.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View view) {
		// ACTION_VIEW with the tutorial URL lets the system choose an app that can open it.
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
		launchBrowser.setData(Uri.parse(urlTutorial));
		startActivity(launchBrowser);
	}

	public void firstRun() {
		//noinspection SpellCheckingInspection
		if (activity != null && this.isAdded()) {
			// The tour targets row views, so it runs only once the list is attached to a window.
			if(rv.isAttachedToWindow()) {
				// The preferences file name comes from Util.getAppVersion(). The flag defaults to
				// true, so the tour runs until onDismiss stores false.
				SharedPreferences preferences = activity.getSharedPreferences(Util.getAppVersion(), Context.MODE_PRIVATE);
				if (preferences.getBoolean("firstRunOrdenesFrag", true)) {
					muestraAyuda();
				}
			}
		}
	}

	private void muestraAyuda() {
		ShowcaseConfig config = new ShowcaseConfig();
		// Each tour step appears 500 ms after the previous one.
		config.setDelay(500);
		MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(activity);
		sequence.setConfig(config);
		ayudas = new ArrayList<>();

		// getItem returns the row position for an icon name, or -1. The position is used directly
		// as a child index, and getChildAt returns null when no child exists there, so only rows
		// currently laid out get a step. Missing rows are skipped, which leaves the tour with
		// fewer than five steps.
		int pos = adapter.getItem("ic_paper_edit_bar");
		View rvChild = rv.getChildAt(pos);

		if (pos != -1 && rvChild != null) {
			ayudas.add(new MaterialShowcaseView.Builder(activity)
					.setTarget(rvChild.findViewById(R.id.tvModulo))
					.setTitleText(R.string.ayuda_orden_proceso)
					.withRectangleShape()
					.setDismissOnTouch(true)
					.build());
		}

		pos = adapter.getItem("ic_card_bar");
		rvChild = rv.getChildAt(pos);

		if (pos != -1 && rvChild != null) {
			ayudas.add(new MaterialShowcaseView.Builder(activity)
					.setTarget(rvChild.findViewById(R.id.tvModulo))
					.setTitleText(R.string.ayuda_orden_pendiente)
					.withRectangleShape()
					.setDismissOnTouch(true)
					.build());
		}

		pos = adapter.getItem("ic_check_grey_bar");
		rvChild = rv.getChildAt(pos);

		if (pos != -1 && rvChild != null) {
			ayudas.add(new MaterialShowcaseView.Builder(activity)
					.setTarget(rvChild.findViewById(R.id.tvModulo))
					.setTitleText(R.string.ayuda_orden_preparando)
					.withRectangleShape()
					.setDismissOnTouch(true)
					.build());
		}

		pos = adapter.getItem("ic_truck_bar");
		rvChild = rv.getChildAt(pos);

		if (pos != -1 && rvChild != null) {
			ayudas.add(new MaterialShowcaseView.Builder(activity)
					.setTarget(rvChild.findViewById(R.id.tvModulo))
					.setTitleText(R.string.ayuda_orden_enviados)
					.withRectangleShape()
					.setDismissOnTouch(true)
					.build());
		}

		pos = adapter.getItem("ic_hourglass_bar");
		rvChild = rv.getChildAt(pos);

		if (pos != -1 && rvChild != null) {
			ayudas.add(new MaterialShowcaseView.Builder(activity)
					.setTarget(rvChild.findViewById(R.id.tvModulo))
					.setTitleText(R.string.ayuda_orden_historial)
					.withRectangleShape()
					.setDismissOnTouch(true)
					.build());
		}

		// Steps run in the order they were built above.
		for (MaterialShowcaseView ayuda : ayudas) {
			sequence.addSequenceItem(ayuda);
		}
		sequence.setOnItemDismissedListener(this);
		sequence.start();
	}

	public List<MaterialShowcaseView> listaAyuda() {
		// Returns null rather than an empty list when no tour has been built or no row matched.
		return (ayudas != null && !ayudas.isEmpty()) ? ayudas : null;
	}

	@Override
	public void onDismiss(MaterialShowcaseView itemView, int position) {
		posAyuda++;
		// Example: with 5 steps, the flag is written on the 4th dismissal, when posAyuda becomes
		// 4.
		if (posAyuda == ayudas.size() - 1) {
			SharedPreferences preferences = activity.getSharedPreferences(Util.getAppVersion(), Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.putBoolean("firstRunOrdenesFrag", false);
			editor.apply();
		}
	}

	@Override
	public void muestraOrdenes(TotalEstatusPagoDTO totalEstatusPagoDTO) {
		Intent intOrdenes = new Intent(activity, Ordenes.class);
		// The whole DTO is sent under the key "idEstatus". For this putExtra overload to compile,
		// the DTO must be Serializable or Parcelable.
		intOrdenes.putExtra("idEstatus", totalEstatusPagoDTO);
		startActivity(intOrdenes);
	}
}
