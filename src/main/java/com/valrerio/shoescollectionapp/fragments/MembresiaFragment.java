/*
 * Shows the signed-in member's card: it reads the member from the session, fills in name, number
 * and join date, sets up the shared fragment menu, and draws the member number as a barcode image.
 * The activity captured in onAttach is used both to get the session and to size the barcode, so it
 * has to be set before onViewCreated runs.
 */
package com.valrerio.shoescollectionapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.dto.SocioDTO;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.util.MenuFragment;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

public class MembresiaFragment extends Fragment {

	public static String TAG = "com.valrerio.shoescollectionapp.fragments.MembresiaFragment";
	private Activity activity;
	private SessionManager session;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_membresia, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		// The session comes from the activity stored in onAttach and must be set before
		// setupComponentes, which reads the current member from it.
		session = SessionManager.getInstance(activity);
		setupComponentes(view);
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
	}

	private void setupComponentes(View view) {

		TextView tvNombre = view.findViewById(R.id.tvNombre);
		TextView tvNumero = view.findViewById(R.id.tvNumero);
		TextView tvFecha = view.findViewById(R.id.tvFecha);

		ImageView ivBarcode = view.findViewById(R.id.ivBarcode);

		SocioDTO socio = session.getUsuario();

		tvNombre.setText(socio.getNombre());
		tvNumero.setText(socio.getIdSocio());
		// The join date is put into a formatted string resource, and the result is parsed as HTML
		// so that any markup in the resource is rendered.
		tvFecha.setText(Html.fromHtml(getString(R.string.lb_socio_desde, socio.getFechaAlta())));

		new MenuFragment(activity, getActivity()).setupMenu(MenusFragments.FRAGMENT_MEMBRESIA, this);

		MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
		try {
			// The barcode is sized in dp (400 by 60) and converted to pixels so it keeps the same
			// physical size on screens of different density.
			int width = Util.convertDipToPixels(activity, 400);
			int height = Util.convertDipToPixels(activity, 60);

			// The id is upper-cased because Code 39's standard character set has no lowercase
			// letters.
			BitMatrix bitMatrix = multiFormatWriter.encode(socio.getIdSocio().toUpperCase(), BarcodeFormat.CODE_39, width, height);

			BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
			Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);

			ivBarcode.setImageBitmap(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}
}
