/*
 * Shows a dialog listing the ProductoDTO suggestions from the arguments packed by newInstance,
 * with a title built from a restock date or a message and a pluralized text for the total count.
 * As the listener for BolsaFragment and Producto it receives updateProgress, which swaps the list
 * for a progress bar, and onResult, which shows a snackbar on this dialog's view. On dismissal it
 * calls removerLineaReferencia on the host activity when that host is a Producto, Inicio or
 * ActivityGenerico.
 */
package com.valrerio.shoescollectionapp.fragments.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.ActivityGenerico;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.Producto;
import com.valrerio.shoescollectionapp.adapter.OpcionesNegadoAdapter;
import com.valrerio.shoescollectionapp.dto.ProductoDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.fragments.BolsaFragment;
import com.valrerio.shoescollectionapp.util.Mensaje;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DialogOpcionesNegado extends DialogFragment
        implements View.OnClickListener, BolsaFragment.OnDialogListener, Producto.OnDialogListener{

    /**
     * Host kept from onAttach; serves as the context for the adapter, strings and snackbar, and
     * selects the callback in onDismiss.
     */
    private Activity activity;
    private RecyclerView rv;
    private ProgressBar pb;

    public static final String TAG = DialogOpcionesNegado.class.getName();

    public DialogOpcionesNegado(){ }

    /**
     * Packs every value into the arguments bundle so it survives re-creation; sugeridos must be a
     * Serializable List implementation for the cast to succeed.
     */
    public static DialogOpcionesNegado newInstance(List<ProductoDTO> sugeridos, int porcentaje, int total, String fechaResurtido, String mensaje){
        DialogOpcionesNegado dialog = new DialogOpcionesNegado();
        Bundle args = new Bundle();
        args.putSerializable(Keys.LISTA_OPCIONES.getKey(), (Serializable) sugeridos);
        args.putInt(Keys.PORCENTAJE.getKey(), porcentaje);
        args.putInt(Keys.NEGADOS.getKey(), total);
        args.putString(Keys.FECHA_RESURTIDO.getKey(), fechaResurtido);
        args.putString(Keys.KEY_MENSAJE.getKey(), mensaje);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Requested before the content is set, as the no-title feature requires.
        if(getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return inflater.inflate(R.layout.dialog_opciones_negado, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        setUp(view);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof Activity){
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            if (getDialog().getWindow() != null)
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touches are ignored; only the cancel button closes the dialog.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only these three host types are notified; any other host gets no call.
        if(activity instanceof Producto){
            ((Producto) activity).removerLineaReferencia();
        } else if(activity instanceof Inicio){
            ((Inicio) activity).removerLineaReferencia();
        } else if (activity instanceof ActivityGenerico){
            ((ActivityGenerico) activity).removerLineaReferencia();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) { }

    private void setUp(View view){
        // Starts as an empty list so the adapter still gets a list when there are no arguments.
        List<ProductoDTO> lista = new ArrayList<>();
        if (getArguments() != null)
            lista = (List<ProductoDTO>) getArguments().getSerializable(Keys.LISTA_OPCIONES.getKey());
        // Defaults: porcentaje 0, total 1, and empty strings for the date and the message.
        int porcentaje = getArguments().getInt(Keys.PORCENTAJE.getKey(), 0);
        int total = getArguments().getInt(Keys.NEGADOS.getKey(), 1);
        String fecha = getArguments().getString(Keys.FECHA_RESURTIDO.getKey(), "");
        String mensaje = getArguments().getString(Keys.KEY_MENSAJE.getKey(), "");
        rv = view.findViewById(R.id.rv);
        pb = view.findViewById(R.id.pbOpciones);
        Button btnCancelar = view.findViewById(R.id.btnCancelar);
        TextView tvTitulo = view.findViewById(R.id.tvTitulo);
        TextView tvMensaje = view.findViewById(R.id.tvMensaje);
        OpcionesNegadoAdapter opcionesNegadoAdapter = new OpcionesNegadoAdapter(activity, lista, porcentaje);
		rv.setAdapter(opcionesNegadoAdapter);
        rv.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        // A restock date takes priority and is formatted into lb_disponible_pedido; otherwise the
        // custom message is used, and the default title only when both are empty.
        if(fecha.isEmpty())
            tvTitulo.setText(mensaje.isEmpty() ? activity.getString(R.string.titulo_producto_negado) : mensaje);
        else
            tvTitulo.setText(activity.getString(R.string.lb_disponible_pedido, fecha));
        // total both selects the plural form and fills in the number shown in the text.
        tvMensaje.setText(activity.getResources().getQuantityString(R.plurals.lb_producto_negado, total,total));
        btnCancelar.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only btnCancelar registers this listener, so any click here closes the dialog.
        dismissAllowingStateLoss();
    }

    @Override
    public void onResult(String mensaje, boolean conCarrito) {
        // With a cart, the snackbar offers the view-cart action; otherwise it has no action.
        if(conCarrito)
            Mensaje.muestraSnackbarAcciones(getView(), mensaje, activity, DialogPaso.VER_CARRITO, this);
        else
            Mensaje.muestraSnackbarAcciones(getView(), mensaje, activity, DialogPaso.SIN_ACCION, this);
    }

    @Override
    public void updateProgress(boolean state) {
        // true shows the progress bar and hides the list; false restores the list.
        pb.setVisibility(state ? View.VISIBLE : View.GONE);
        rv.setVisibility(state ? View.GONE : View.VISIBLE);
    }
}
