/*
 * Hosts a single BolsaFragment and forwards calls to it. onCreate inflates the layout, then
 * setupComponentes sets up the toolbar, reads a code parameter and places a fragment built from it
 * into frameLayout. The public methods buscaCodigo and removerLineaReferencia, and the
 * OpcionesNegadoAdapter listener callbacks, pass their arguments on to that fragment after
 * checking it exists. Both the back key and the toolbar home button close the activity.
 */
package com.valrerio.shoescollectionapp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.OpcionesNegadoAdapter;
import com.valrerio.shoescollectionapp.databinding.ActivityGenericoBinding;
import com.valrerio.shoescollectionapp.dto.InfoAgregaProductoDTO;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.fragments.BolsaFragment;
import com.valrerio.shoescollectionapp.util.Util;

public class ActivityGenerico extends AppCompatActivity implements OpcionesNegadoAdapter.OpcionesNegadoListener {

    private ActivityGenericoBinding binding;
    /**
     * Set only in setupComponentes, so it stays null until onCreate has run, which is why each
     * forwarding method checks it first.
     */
    private BolsaFragment bolsaFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGenericoBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setupComponentes();
    }

    private void setupComponentes() {
        setSupportActionBar(binding.appBarLayout.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        // The cast throws ClassCastException if the stored parameter is not a String.
        final String codigo = (String) Util.getParametro(this, Keys.KEY_CODIGO.getKey());
        bolsaFragment = BolsaFragment.newInstance(codigo);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, bolsaFragment);
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost that the change can be lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Finishes right away; the fragment was never added to the back stack, so there is nothing to
     * pop.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }



    public void buscaCodigo(final String codigo, final String modo) {
        // The commit is asynchronous, so the fragment may exist but not be attached yet; calls
        // made while finishing or before attachment are dropped.
        if(isFinishing() || bolsaFragment == null || !bolsaFragment.isAdded()){
            return;
        }

        bolsaFragment.muestraNuevoPedido(modo, codigo);
    }

    public void removerLineaReferencia() {
        if(bolsaFragment == null || !bolsaFragment.isAdded()){
            return;
        }

        bolsaFragment.removerLineaReferencia();
    }

    @Override
    public void agregaProducto(InfoAgregaProductoDTO infoAgregaProductoDTO) {
        // These callbacks check only for null, not whether the fragment is attached.
        if(bolsaFragment != null){
            bolsaFragment.agregarProducto(infoAgregaProductoDTO);
        }
    }

    @Override
    public void muestraProducto(ProductoDTO productoDTO, boolean showOption) {
        if(bolsaFragment != null){
            bolsaFragment.muestraProducto(productoDTO, showOption);
        }
    }
}
