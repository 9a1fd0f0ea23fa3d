/*
 * Shows a carousel of banners that the presenter loads once the first connectivity report arrives,
 * and goes on to Inicio when offline, when there are no banners, or when "Continuar" is tapped.
 * irAInicio finishes this screen, so back from Inicio does not return here.
 */
package com.valrerio.shoescollectionapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.IntroAdapter;
import com.valrerio.shoescollectionapp.contract.IntroContract;
import com.valrerio.shoescollectionapp.dao.IntroDAOImpl;
import com.valrerio.shoescollectionapp.dto.BannerDTO;
import com.valrerio.shoescollectionapp.presenter.IntroPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel shown on every start after the first; "Continuar" goes on to Inicio. Without a
 * connection or without banners it goes on to Inicio by itself.
 */
public class Intro extends AppCompatActivity implements IntroContract.IntroView {

    private ProgressBar progressBar;
    private IntroAdapter adapter;
    private IntroPresenterImpl presenter;
    /**
     * Only the first connectivity report decides whether to load or go on; any later change is
     * ignored.
     */
    private boolean solicitado = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        setupComponentes();
    }

    private void setupComponentes() {
        ViewPager viewPager = findViewById(R.id.viewPager);
        progressBar = findViewById(R.id.progressBar);
        Button btnContinuar = findViewById(R.id.btnContinuar);

        // The pager starts empty and is filled by muestraDatos.
        adapter = new IntroAdapter(this, new ArrayList<>());
        viewPager.setAdapter(adapter);
        btnContinuar.setOnClickListener(v -> irAInicio());

        presenter = new IntroPresenterImpl(this, new IntroDAOImpl());

        // IntroDAOImpl reports no failure, so "Continuar" stays available while loading.
        new ConnectivityHelper(this).observe(this, isConnected -> {
            if (solicitado) {
                return;
            }
            solicitado = true;
            if (isConnected) {
                presenter.cargaDatos();
            } else {
                irAInicio();
            }
        });
    }

    private void irAInicio() {
        // Both the button and the automatic forward call this method. The isFinishing check makes
        // the second call do nothing, so Inicio is started only once.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(Intro.this, Inicio.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void muestraDatos(List<BannerDTO> result) {
        // A null or empty answer forwards straight to Inicio.
        if (result == null || result.isEmpty()) {
            irAInicio();
        } else {
            adapter.setItems(result);
        }
    }

    /**
     * The presenter passes true while loading.
     */
    @Override
    public void updateProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
