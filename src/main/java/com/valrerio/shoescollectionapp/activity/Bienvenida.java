/*
 * Shows a slider of welcome images, with the socio set when a session is logged in, and swaps to
 * the welcome video once the presenter returns a non-blank URL. The first connected report asks
 * the presenter for the video property. muestraURL plays the video in place of the slider, and the
 * video's end, a playback error or the skip button brings the slider back. Either exit button
 * writes the first-run flag and leaves for Inicio or Intro depending on the login state.
 */
package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.BienvenidaAdapter;
import com.valrerio.shoescollectionapp.contract.BienvenidaContract;
import com.valrerio.shoescollectionapp.dao.BienvenidaDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivityBienvenidaBinding;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.enums.Propiedades;
import com.valrerio.shoescollectionapp.presenter.BienvenidaPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

/**
 * Welcome tour shown on the first run (Splash) and after a paid membership (WebViewPago): the
 * welcome video, when the server has one, then the image slider. Leaving it marks the tour as
 * seen and goes on to Intro (guest) or Inicio (socio).
 */
public class Bienvenida extends AppCompatActivity implements BienvenidaContract.View {

    private ActivityBienvenidaBinding binding;
    private BienvenidaPresenterImpl presenter;
    private SessionManager session;
    private String[] imagenes;
    /**
     * Ensures the property is requested once, so reconnecting never asks again or restarts a video
     * already playing.
     */
    private boolean videoSolicitado = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBienvenidaBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setupComponentes();
    }

    private void setupComponentes() {
        session = SessionManager.getInstance(this);
        presenter = new BienvenidaPresenterImpl(this, new BienvenidaDAOImpl());

        // Chosen once at creation; the adapter and actualizaBotones both use this same array.
        imagenes = session.isLoggedIn() ? Constante.BIENVENIDA_IMAGES_SOCIO : Constante.BIENVENIDA_IMAGES;
        binding.viewPager.setAdapter(new BienvenidaAdapter(this, imagenes));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                actualizaBotones(position);
            }
        });
        // Sets the buttons for page 0, since the page listener runs only when the page changes.
        actualizaBotones(0);

        if (session.isLoggedIn()) {
            binding.llDatosSocio.setVisibility(View.VISIBLE);
            binding.tvSocio.setText(session.getUsuario().getNombre());
            binding.tvCorreo.setText(session.getCorreo());
            binding.tvTelefono.setText(session.getTelefono());
        } else {
            binding.llDatosSocio.setVisibility(View.GONE);
        }

        binding.btnSaltar.setOnClickListener(v -> continuar());
        binding.btnEmpezar.setOnClickListener(v -> continuar());
        binding.btnOmitir.setOnClickListener(v -> terminaVideo());

        // The slider works offline; only the video needs the network, asked for once.
        new ConnectivityHelper(this).observe(this, isConnected -> {
            if (isConnected && !videoSolicitado) {
                videoSolicitado = true;
                presenter.cargaPropiedad(Propiedades.VIDEO_APP.getClave());
            }
        });
    }

    /**
     * "Saltar" on every image but the last, "Empezar" on the last one.
     */
    private void actualizaBotones(int position) {
        // position >= length - 1 marks the last page. For example, with three images pages 0 and 1
        // show Saltar and page 2 shows Empezar. A null or empty array counts as last, so Empezar
        // shows.
        boolean ultima = imagenes == null || position >= imagenes.length - 1;
        binding.btnEmpezar.setVisibility(ultima ? View.VISIBLE : View.INVISIBLE);
        binding.btnSaltar.setVisibility(ultima ? View.INVISIBLE : View.VISIBLE);
    }

    private void muestraVideo(String url) {
        binding.layout_2.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.GONE);
        binding.videoView.setVideoURI(Uri.parse(url));
        binding.videoView.setOnPreparedListener(mp -> binding.videoView.start());
        binding.videoView.setOnCompletionListener(mp -> terminaVideo());
        // Returning true marks the error as handled, so the VideoView's own error dialog is not
        // shown and the slider returns instead.
        binding.videoView.setOnErrorListener((mp, what, extra) -> {
            terminaVideo();
            return true;
        });
    }

    private void terminaVideo() {
        // Also reached from the skip button while the video is still playing, so playback is
        // stopped before the views are swapped.
        binding.videoView.stopPlayback();
        binding.layout_2.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.tabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the flag Splash reads, so the next start goes to Intro.
     */
    private void continuar() {
        getSharedPreferences(Util.getAppVersion(), MODE_PRIVATE)
                .edit()
                .putBoolean(Constante.KEY_FIRST_RUN_INTRO, false)
                .apply();
        if (session.isLoggedIn()) {
            Util.irAInicio(this, MenusFragments.FRAGMENT_CATALOGOS);
        } else {
            startActivity(new Intent(Bienvenida.this, Intro.class));
        }
        // Finishing removes the tour, so back from the next screen does not show it again.
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * The presenter passes false when the request starts, true hides the progress.
     */
    @Override
    public void updateProgress(boolean update) {
        binding.progressBar.setVisibility(update ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailure() {
        // Hides the progress indicator that the request showed; the slider stays usable without
        // the video.
        updateProgress(true);
        Mensaje.muestraMensajeCorto(this, getString(R.string.mensaje_error_video));
    }

    @Override
    public void muestraURL(String url) {
        updateProgress(true);
        // A null or blank URL leaves the slider as it is, with no message.
        if (url != null && !url.trim().isEmpty()) {
            muestraVideo(url.trim());
        }
    }
}
