/*
 * Shows the coupons of one status group, taken from the header extra. The title is the status
 * name, the subtitle the header number, and an empty-state label replaces the list when there are
 * no coupons. A tapped coupon opens its image in a dialog.
 */
package com.valrerio.shoescollectionapp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.CuponesAdapter;
import com.valrerio.shoescollectionapp.databinding.ActivityCuponesBinding;
import com.valrerio.shoescollectionapp.dto.CabeceraCuponDTO;
import com.valrerio.shoescollectionapp.dto.CuponDTO;
import com.valrerio.shoescollectionapp.util.Mensaje;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupons of one status group (extra "cabecera" from CuponesFragment). The coupons travel inside
 * the header, so there is no contract and no server call here.
 */
public class Cupones extends AppCompatActivity implements CuponesAdapter.CuponesListener {

    private ActivityCuponesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCuponesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupComponentes();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupComponentes() {
        setSupportActionBar(binding.appBarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        // With no header the list stays empty, so the empty-state label shows.
        CabeceraCuponDTO cabecera = (CabeceraCuponDTO) getIntent().getSerializableExtra("cabecera");
        List<CuponDTO> cupones = new ArrayList<>();
        if (cabecera != null) {
            binding.tvTitulo.setText(cabecera.getEstatusCupon().getNombre());
            // The subtitle fills the format string with the plural coupon label and the header's
            // number.
            binding.tvSubtitulo.setText(getString(R.string.lb_cupon_cabecera, getString(R.string.lb_cupones), cabecera.getNumero()));
            cupones = cabecera.getCupones();
        }
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(new CuponesAdapter(this, cupones));
        // Exactly one of the empty label and the list is visible.
        binding.tvNoPedidos.setVisibility(cupones.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rv.setVisibility(cupones.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /* the coupon image at full size */
    @Override
    public void muestraMensaje(CuponDTO dto) {
        Mensaje.muestraDialogoImagen(this, dto.getImagen());
    }
}
