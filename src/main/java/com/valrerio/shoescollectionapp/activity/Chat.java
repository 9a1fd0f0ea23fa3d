/*
 * Support chat for the signed-in socio. The first connected report loads the office hours and the
 * messages. Send, delete, pull to refresh and incoming broadcasts go through the presenter with
 * the same idSocio, and every message list replaces the adapter. Between onResume and onPause the
 * activity tells MyApplication the chat is visible and listens for the local "mensaje" broadcast.
 */
package com.valrerio.shoescollectionapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.adapter.ChatAdapter;
import com.valrerio.shoescollectionapp.contract.ChatContract;
import com.valrerio.shoescollectionapp.dao.ChatDAOImpl;
import com.valrerio.shoescollectionapp.databinding.ActivityChatBinding;
import com.valrerio.shoescollectionapp.dto.ChatMensajeDTO;
import com.valrerio.shoescollectionapp.presenter.ChatPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Support chat of the socio: office hours, messages, send, reload and delete. While it is visible,
 * MessagingService sends the "mensaje" broadcast instead of a notification, and the chat reloads.
 */
public class Chat extends AppCompatActivity implements View.OnClickListener, ChatContract.ChatView {
    private ActivityChatBinding binding;
    private ChatPresenterImpl presenter;
    private String idSocio;
    private boolean isConnected;
    private boolean carga;

    /**
     * Any "mensaje" broadcast reloads the whole conversation. The intent's contents are not read.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cargaMensajes();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration in onResume and removal in onPause keep each register paired with one
        // unregister, and the visibility flag matches the time the receiver is live.
        MyApplication.chatResumed();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("mensaje"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.chatPaused();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    private void setup() {
        presenter = new ChatPresenterImpl(this, new ChatDAOImpl());
        // Read once at setup, and used for every load, send and delete in this activity.
        idSocio = SessionManager.getInstance(Chat.this).getIdSocio();
        setSupportActionBar(binding.appBarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        binding.tvNombre.setText(R.string.titulo_soporte);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The newest messages are at the bottom.
        layoutManager.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Gives the list an empty adapter so it has one before the first data arrives.
        binding.recyclerView.setAdapter(new ChatAdapter(new ArrayList<>()));
        // The refresh spinner is stopped by updateProgress(true), or straight away in
        // cargaMensajes when offline.
        binding.swipeRefreshLayout.setOnRefreshListener(this::cargaMensajes);
        binding.btnEnviar.setOnClickListener(this);
        binding.btnElimina.setOnClickListener(this);
        new ConnectivityHelper(Chat.this).observe(Chat.this, isConnected -> {
            this.isConnected = isConnected;
            // Only the first connected report loads the hours and the messages.
            if (isConnected && !this.carga) {
                this.carga = true;
                cargaHorario();
                cargaMensajes();
            } else if (!isConnected) {
                Mensaje.showSinInternet(Chat.this);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void cargaHorario() {
        // Exceptions from the presenter are only printed and never shown to the user.
        try {
            presenter.getHorario();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void enviaMensaje() {
        String mensaje = Util.validaEditText(binding.etMensaje).trim();
        // A blank or whitespace-only message is not sent.
        if (mensaje.isEmpty()) {
            return;
        }
        try {
            if (isConnected) {
                // ChatDAOImpl.enviaMensaje takes (texto, idSocio), whatever the contract's names say.
                presenter.enviaMensaje(mensaje, idSocio);
                // The field is cleared right after the call, not after the server confirms the
                // message.
                binding.etMensaje.setText("");
            } else {
                Mensaje.showSinInternet(Chat.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void eliminaMensajes() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.mensaje_eliminar_chat)
                .setPositiveButton(R.string.accion_aceptar, (dialog, which) -> {
                    try {
                        if (isConnected) {
                            presenter.ocultaMensajes(idSocio);
                        } else {
                            Mensaje.showSinInternet(Chat.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(R.string.accion_cancelar, null)
                .show();
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.btnEnviar) {
            enviaMensaje();
        } else if (id == R.id.btnElimina) {
            eliminaMensajes();
        }
    }

    @Override
    public void updateProgress(boolean update) {
        binding.progressBarChat.setVisibility(update ? View.GONE : View.VISIBLE);
        // Loading done also stops a pull-to-refresh spinner that is still running.
        if (update) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void muestraError(String error) {
        Mensaje.muestraMensajeCorto(Chat.this, error);
    }

    @Override
    public void muestraErrorServer(String error) {
        if (!isFinishing()) {
            Mensaje.showLlamar(Chat.this, R.string.titulo_comunicar, R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(Chat.this, error);
        }
    }

    @Override
    public void muestraDatos(List<ChatMensajeDTO> data) {
        // A new adapter each time: ChatAdapter keeps its date headers from earlier lists.
        ChatAdapter adapter = new ChatAdapter(new ArrayList<>());
        adapter.setItems(data);
        binding.recyclerView.setAdapter(adapter);
        if (!data.isEmpty()) {
            // Scrolls to the last message; skipped for an empty list, where size minus one would
            // be -1.
            binding.recyclerView.scrollToPosition(data.size() - 1);
        }
    }

    @Override
    public void muestraHorario(List<String> data) {
        // [inicio, fin] as hours 0 to 23.
        if (data != null && data.size() > 1) {
            binding.tvNumero.setText(getString(R.string.subtitulo_soporte, Util.formatoHora(data.get(0)), Util.formatoHora(data.get(1))));
        }
    }

    @Override
    public void cargaMensajes() {
        try {
            if (isConnected) {
                presenter.cargaDatos(idSocio);
            } else {
                binding.swipeRefreshLayout.setRefreshing(false);
                Mensaje.showSinInternet(Chat.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
