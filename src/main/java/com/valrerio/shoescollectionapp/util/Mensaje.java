/*
 * Static helpers that build and show the app's toasts, snackbars and dialogs. Most dialogs inflate
 * a view binding into an AlertDialog (the client options use a BottomSheetDialog), show it, and
 * only then attach the button listeners. Results go back by calling public methods of a specific
 * fragment or activity, chosen with instanceof checks, so a caller of any other type gets no
 * callback. showInformacion is the hub for simple messages: the caller fills a Map under Keys
 * constants, and the DialogPaso stored there sets the buttons and cancellability and selects what
 * accionAceptar and accionCancelar run.
 */
package com.valrerio.shoescollectionapp.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.Producto;
import com.valrerio.shoescollectionapp.activity.Registro;
import com.valrerio.shoescollectionapp.adapter.ClientesFragmentAdapter;
import com.valrerio.shoescollectionapp.adapter.OpcionesEnvioAdapter;
import com.valrerio.shoescollectionapp.databinding.DialogEnviosBinding;
import com.valrerio.shoescollectionapp.databinding.DialogImagenBinding;
import com.valrerio.shoescollectionapp.databinding.DialogInformacionBinding;
import com.valrerio.shoescollectionapp.databinding.DialogListaBinding;
import com.valrerio.shoescollectionapp.databinding.DialogModificaPasswordBinding;
import com.valrerio.shoescollectionapp.databinding.DialogModificarClienteBinding;
import com.valrerio.shoescollectionapp.databinding.DialogOpcionesBinding;
import com.valrerio.shoescollectionapp.databinding.DialogPedidoEnvioBinding;
import com.valrerio.shoescollectionapp.databinding.DialogPedidoNuevoBinding;
import com.valrerio.shoescollectionapp.databinding.DialogPedidoResumenBinding;
import com.valrerio.shoescollectionapp.databinding.DialogProductoTallaBinding;
import com.valrerio.shoescollectionapp.databinding.DialogRecuperaPasswordBinding;
import com.valrerio.shoescollectionapp.dto.ClienteDTO;
import com.valrerio.shoescollectionapp.dto.ConsultaDTO;
import com.valrerio.shoescollectionapp.dto.CostoEnvioDTO;
import com.valrerio.shoescollectionapp.dto.EstadoDTO;
import com.valrerio.shoescollectionapp.dto.InfoAgregaProductoDTO;
import com.valrerio.shoescollectionapp.dto.PaqueteriaDTO;
import com.valrerio.shoescollectionapp.dto.SucursalDTO;
import com.valrerio.shoescollectionapp.dto.TotalPedidoDTO;
import com.valrerio.shoescollectionapp.enums.AccionTienda;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.enums.TipoEnvio;
import com.valrerio.shoescollectionapp.fragments.BolsaFragment;
import com.valrerio.shoescollectionapp.fragments.ClientesFragment;
import com.valrerio.shoescollectionapp.fragments.CuentaFragment;
import com.valrerio.shoescollectionapp.fragments.LoginFragment;
import com.valrerio.shoescollectionapp.fragments.NotificacionesFragment;
import com.valrerio.shoescollectionapp.fragments.dialogs.DialogPedidoDomicilio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers for toasts, snackbars and the app's dialogs. Every dialog shows at once and
 * returns; the user's choice comes back through the caller's public methods or listeners.
 */
public class Mensaje {

    /* interface de la pantalla de beneficios para el tipo de afiliacion elegido */
    public interface AfiliacionBeneficiosListener {
        /** Afiliacion desde la app. */
        void app();

        /** Afiliacion por telefono. */
        void comunicate();

        /** Cierra la pantalla. */
        void terminar();
    }

    /* interface para agregar un producto al pedido */
    public interface AgregarListener {
        /** Agrega el producto guardado con setDatos. */
        void agregar();

        /**
         * Called before agregar. muestraDialogoProductoTallas stores the line here, then either
         * calls agregar at once or leaves it to the BOLSA_ACCION_AGREGAR_VARIOS confirmation.
         */
        void setDatos(InfoAgregaProductoDTO info);
    }

    /* interface del login para comunicarse por telefono */
    public interface LoginFragmentListener {
        /**
         * Called when the AFILIACION_ERROR_NO_WHATS step is accepted in a dialog opened by a
         * fragment that implements this interface.
         */
        void comunicate();
    }

    /* interface para terminar la pantalla desde el dialog */
    public interface TerminarListener {
        /**
         * Called on accepting CERRAR_ACTIVIDAD_BOTON when the dialog's context implements it. That
         * step's dialog cannot be cancelled, so back and outside touches do not skip it.
         */
        void terminarPantalla();
    }

    /**
     * Steps of showInformacion that ask the user to confirm, so they also get a cancel button.
     */
    private static final EnumSet<DialogPaso> CONFIRMACIONES = EnumSet.of(
            DialogPaso.ABRIR_PLAYSTORE, DialogPaso.ACCION_REGISTRAR, DialogPaso.AFILIACION_ERROR_NO_WHATS,
            DialogPaso.BOLSA, DialogPaso.BOLSA_ACCION_AGREGAR_CLIENTE, DialogPaso.BOLSA_ACCION_AGREGAR_VARIOS,
            DialogPaso.BOLSA_ACCION_CANCELAR_PEDIDO, DialogPaso.CERRAR_SESION, DialogPaso.CONFIRMAR_ELIMINAR_CUENTA,
            DialogPaso.ELIMINAR_CLIENTE, DialogPaso.ELIMINAR_LINEA, DialogPaso.ENVIO_DOMICILIO_PENDIENTE,
            DialogPaso.NUEVA_VERSION, DialogPaso.OCULTA_NOTIFICACION, DialogPaso.SOCIO_BLOQUEADO);

    /* muestra un mensaje corto */
    public static void muestraMensajeCorto(Context context, String mensaje) {
        // A null context, such as getContext() of a detached fragment, is ignored instead of
        // failing.
        if (context != null) {
            Toast.makeText(context, mensaje, Toast.LENGTH_SHORT).show();
        }
    }

    /* muestra un mensaje largo */
    public static void muestraMensajeLargo(Context context, String mensaje) {
        // Same null guard as muestraMensajeCorto. LENGTH_LONG keeps the toast up for the longer
        // standard time.
        if (context != null) {
            Toast.makeText(context, mensaje, Toast.LENGTH_LONG).show();
        }
    }

    /* muestra un mensaje en la parte inferior de la pantalla */
    public static void muestraSnackbar(CoordinatorLayout coordinatorLayout, String mensaje) {
        // Snackbar.make needs a real view to find its parent, so a missing layout means nothing is
        // shown.
        if (coordinatorLayout != null) {
            Snackbar.make(coordinatorLayout, mensaje, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Snackbar with an action for the step: VER_CARRITO closes the dialog and opens the bag,
     * any other step only shows the text.
     */
    public static void muestraSnackbarAcciones(View view, String mensaje, final Activity activity, DialogPaso dialogPaso, final DialogFragment dialog) {
        if (view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, mensaje, Snackbar.LENGTH_LONG);
        if (dialogPaso == DialogPaso.VER_CARRITO) {
            snackbar.setAction(R.string.accion_ver_carrito, v -> {
                // The dialog may already be gone when the action is tapped.
                // dismissAllowingStateLoss also works after the host has saved its state.
                if (dialog != null && dialog.isAdded()) {
                    dialog.dismissAllowingStateLoss();
                }
                // Runs even when no dialog was given, so the action opens the bag from a plain
                // screen as well.
                Util.irAlCarrito(activity);
            });
        }
        snackbar.show();
    }

    /**
     * Information or confirmation dialog built from the Keys parameters. Aceptar runs what the
     * KEY_DIALOG_PASO step asks for on the fragment or activity that opened it; Cancelar (and
     * closing with back) runs the step's cancel action, if it has one.
     */
    public static void showInformacion(final Context context, final Fragment fragment, final Map<String, Object> parametros) {
        if (context == null) {
            return;
        }
        // A new layout is inflated for every call, so texts and buttons changed below never carry
        // over to the next dialog.
        DialogInformacionBinding binding = DialogInformacionBinding.inflate(LayoutInflater.from(context));

        // A missing value, or one that is not a DialogPaso, becomes SIN_ACCION. Neither
        // accionAceptar nor accionCancelar handles SIN_ACCION, and it is not a confirmation step,
        // so the dialog shows only Aceptar and just closes.
        Object paso = parametros.get(Keys.KEY_DIALOG_PASO.getKey());
        final DialogPaso dialogPaso = paso instanceof DialogPaso ? (DialogPaso) paso : DialogPaso.SIN_ACCION;

        // The casts expect String values. A missing key gives null, which leaves the layout's own
        // title and subtitle.
        String titulo = (String) parametros.get(Keys.KEY_TITULO.getKey());
        String mensaje = (String) parametros.get(Keys.KEY_MENSAJE.getKey());

        // The branch dialog takes its texts from the SucursalDTO
        Object sucursal = parametros.get(Keys.KEY_SUCURSAL.getKey());
        // Applies only when the step is SUCURSAL and the object really is a SucursalDTO. Otherwise
        // the map's own title and message stay.
        if (dialogPaso == DialogPaso.SUCURSAL && sucursal instanceof SucursalDTO) {
            titulo = ((SucursalDTO) sucursal).getNombrePublico();
            mensaje = getDireccion((SucursalDTO) sucursal);
        }

        if (titulo != null && !titulo.isEmpty()) {
            binding.tvTitulo.setText(titulo);
        }
        if (mensaje != null && !mensaje.isEmpty()) {
            binding.tvSubtitulo.setText(mensaje);
        }
        // KEY_SPANNED is applied after KEY_MENSAJE, so when both are present the HTML text is the
        // one shown, with tags such as <b> rendered.
        if (parametros.containsKey(Keys.KEY_SPANNED.getKey())) {
            binding.tvSubtitulo.setText(Html.fromHtml(String.valueOf(parametros.get(Keys.KEY_SPANNED.getKey()))));
        }

        Object drawable = parametros.get(Keys.KEY_DRAWABLE.getKey());
        // Only an Integer is taken as a drawable resource id, and it is placed to the left of the
        // title.
        if (drawable instanceof Integer) {
            binding.tvTitulo.setCompoundDrawablesWithIntrinsicBounds((Integer) drawable, 0, 0, 0);
        }

        // A KEY_BTN_ACEPTAR text, applied next, still replaces this label.
        if (dialogPaso == DialogPaso.AFILIACION_ERROR_NO_WHATS) {
            binding.btnAceptar.setText(R.string.accion_llamar);
        }
        if (parametros.containsKey(Keys.KEY_BTN_ACEPTAR.getKey())) {
            binding.btnAceptar.setText((String) parametros.get(Keys.KEY_BTN_ACEPTAR.getKey()));
        }
        Object aceptarDrawable = parametros.get(Keys.KEY_BTN_ACEPTAR_DRAWABLE.getKey());
        if (aceptarDrawable instanceof Integer) {
            binding.btnAceptar.setCompoundDrawablesWithIntrinsicBounds((Integer) aceptarDrawable, 0, 0, 0);
        }
        if (parametros.containsKey(Keys.KEY_BTN_CANCELAR.getKey())) {
            binding.btnCancelar.setText((String) parametros.get(Keys.KEY_BTN_CANCELAR.getKey()));
        }
        // Cancel shows when the caller names it or the step is a confirmation. For example,
        // ELIMINAR_LINEA without KEY_BTN_CANCELAR still gets a cancel button with the layout's
        // label.
        boolean conCancelar = parametros.containsKey(Keys.KEY_BTN_CANCELAR.getKey()) || CONFIRMACIONES.contains(dialogPaso);
        binding.btnCancelar.setVisibility(conCancelar ? View.VISIBLE : View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());
        final AlertDialog alertDialog = builder.create();
        // These steps end the screen or the session, so the dialog must be answered
        if (dialogPaso == DialogPaso.CERRAR_ACTIVIDAD_BOTON || dialogPaso == DialogPaso.ELIMINAR_CUENTA) {
            alertDialog.setCancelable(false);
        }
        // The cancel button (through cancel()), back and an outside touch all end here, so every
        // way of declining runs the same accionCancelar. The accept button uses dismiss(), which
        // does not call this listener, so accept never triggers the cancel action.
        alertDialog.setOnCancelListener(d -> accionCancelar(context, fragment, dialogPaso));
        alertDialog.show();

        binding.btnCancelar.setOnClickListener(view -> alertDialog.cancel());
        binding.btnAceptar.setOnClickListener(view -> {
            alertDialog.dismiss();
            // The action runs after the dismiss. A step that opens another dialog, such as
            // BOLSA_ACCION_AGREGAR_CLIENTE, therefore shows it on its own.
            accionAceptar(context, fragment, dialogPaso, parametros);
        });
    }

    /* accion del boton aceptar segun el paso */
    private static void accionAceptar(Context context, Fragment fragment, DialogPaso dialogPaso, Map<String, Object> parametros) {
        // Each case acts only when the fragment or context has the type it needs. A null fragment
        // fails every instanceof check, so in that case accepting just closes the dialog.
        switch (dialogPaso) {
            case BOLSA_ACCION_CANCELAR_PEDIDO:
                if (fragment instanceof BolsaFragment) {
                    ((BolsaFragment) fragment).accionPedido(false);
                }
                break;
            case BOLSA_ACCION_AGREGAR_CLIENTE:
                // Opens the new-client form for the same fragment. The form returns early if the
                // fragment is null or detached.
                muestraDialogoAgregarCliente(fragment);
                break;
            case BOLSA_ACCION_AGREGAR_VARIOS:
                if (fragment instanceof AgregarListener) {
                    ((AgregarListener) fragment).agregar();
                }
                break;
            // Accepting the bag step goes to the orders section, and declining goes to the
            // catalogs (see accionCancelar).
            case BOLSA:
                Util.irAInicio(context, MenusFragments.FRAGMENT_PEDIDOS);
                break;
            case ELIMINAR_LINEA:
                // The line number must come as an Integer under KEY_LINEA. Any other type skips
                // the deletion.
                Object linea = parametros.get(Keys.KEY_LINEA.getKey());
                if (fragment instanceof BolsaFragment && linea instanceof Integer) {
                    ((BolsaFragment) fragment).eliminarLinea((Integer) linea);
                }
                break;
            case CONFIRMAR_ELIMINAR_CUENTA:
                if (fragment instanceof CuentaFragment) {
                    ((CuentaFragment) fragment).eliminarCuenta();
                }
                break;
            // ELIMINAR_CUENTA signs out only from CuentaFragment. CERRAR_SESION also works from
            // any other screen through Util.logOut.
            case ELIMINAR_CUENTA:
            case CERRAR_SESION:
                if (fragment instanceof CuentaFragment) {
                    ((CuentaFragment) fragment).signOut();
                } else if (dialogPaso == DialogPaso.CERRAR_SESION) {
                    Util.logOut(context);
                }
                break;
            case OCULTA_NOTIFICACION:
                // The stored value is passed on as text, whatever its type.
                if (fragment instanceof NotificacionesFragment) {
                    ((NotificacionesFragment) fragment).ocultaNotificacion(
                            String.valueOf(parametros.get(Keys.KEY_OCULTA_NOTIFICACION.getKey())));
                }
                break;
            case ENVIO_DOMICILIO_PENDIENTE:
                // Null sends the address already loaded in the dialog
                if (fragment instanceof DialogPedidoDomicilio) {
                    ((DialogPedidoDomicilio) fragment).enviarDatos(null);
                }
                break;
            case ELIMINAR_CLIENTE:
                Object cliente = parametros.get(Keys.KEY_CLIENTE.getKey());
                // The client object from the map goes to ClientesFragment.modificarCliente with
                // false. The edit dialogs send a copy made by copiaCliente with true.
                if (fragment instanceof ClientesFragment && cliente instanceof ClienteDTO) {
                    ((ClientesFragment) fragment).modificarCliente((ClienteDTO) cliente, false);
                }
                break;
            // Accepting keeps the session and goes to the maps section. Declining logs out (see
            // accionCancelar).
            case SOCIO_BLOQUEADO:
                Util.irAInicio(context, MenusFragments.FRAGMENT_MAPAS);
                break;
            case ACCION_REGISTRAR:
                Intent registro = new Intent(context, Registro.class);
                // CLEAR_TOP reuses a Registro already on the back stack and finishes the
                // activities above it.
                registro.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(registro);
                break;
            case AFILIACION_ERROR_NO_WHATS:
                // A fragment that implements the listener wins. The context is tried only when the
                // fragment does not implement it.
                if (fragment instanceof LoginFragmentListener) {
                    ((LoginFragmentListener) fragment).comunicate();
                } else if (context instanceof AfiliacionBeneficiosListener) {
                    ((AfiliacionBeneficiosListener) context).comunicate();
                }
                break;
            case CERRAR_ACTIVIDAD_BOTON:
                if (context instanceof TerminarListener) {
                    ((TerminarListener) context).terminarPantalla();
                }
                break;
            // ABRIR_PLAYSTORE and NUEVA_VERSION both leave the app for a store, through different
            // Util helpers.
            case ABRIR_PLAYSTORE:
                Util.irStorePDF(context);
                break;
            case NUEVA_VERSION:
                Util.openStore(context, AccionTienda.ACTUALIZAR);
                break;
            default:
                break;
        }
    }

    /* accion del boton cancelar segun el paso */
    private static void accionCancelar(Context context, Fragment fragment, DialogPaso dialogPaso) {
        // Reached from a visible cancel button, back or an outside touch, because all of them go
        // through the dialog's cancel listener. For CERRAR_ACTIVIDAD_BOTON and ELIMINAR_CUENTA the
        // dialog is not cancelable, so only a cancel button can lead here. Steps not listed here
        // do nothing when declined.
        switch (dialogPaso) {
            case BOLSA:
                Util.irAInicio(context, MenusFragments.FRAGMENT_CATALOGOS);
                break;
            case ENVIO_DOMICILIO_PENDIENTE:
                // The address dialog stays hidden behind this one, so it closes too
                if (fragment instanceof DialogFragment && fragment.isAdded()) {
                    ((DialogFragment) fragment).dismissAllowingStateLoss();
                }
                break;
            case SOCIO_BLOQUEADO:
                // Browse as a guest: nothing of the blocked account stays signed in
                Util.logOut(context);
                break;
            case ACCION_REGISTRAR:
                // Declining registration signs out only when the dialog was opened from
                // LoginFragment.
                if (fragment instanceof LoginFragment) {
                    ((LoginFragment) fragment).signOut();
                }
                break;
            default:
                break;
        }
    }

    /* direccion de la sucursal, armada con sus datos si no viene completa */
    private static String getDireccion(SucursalDTO sucursal) {
        // A full address from the server is used as is. Otherwise the non-empty parts are joined.
        if (sucursal.getDireccion() != null && !sucursal.getDireccion().isEmpty()) {
            return sucursal.getDireccion();
        }
        List<String> partes = new ArrayList<>();
        for (String parte : Arrays.asList(sucursal.getCalle(), sucursal.getColonia(), sucursal.getMunicipio(),
                sucursal.getNombreEstado(), sucursal.getCodigoPostal())) {
            if (parte != null && !parte.isEmpty()) {
                partes.add(parte);
            }
        }
        // For example, calle "Av. 1", an empty colonia, municipio "Centro", a null state and CP
        // "12345" give "Av. 1, Centro, 12345". If every part is empty, the result is an empty
        // string.
        return TextUtils.join(", ", partes);
    }

    /* ofrece llamar al numero indicado */
    public static void showLlamar(final Context context, int titulo, int mensaje, final int telefono) {
        if (context == null) {
            return;
        }
        DialogInformacionBinding binding = DialogInformacionBinding.inflate(LayoutInflater.from(context));
        // titulo, mensaje and telefono are all string resource ids. The phone text is read with
        // getString only when the user accepts.
        binding.tvTitulo.setText(titulo);
        binding.tvSubtitulo.setText(mensaje);
        binding.btnAceptar.setText(R.string.accion_llamar);
        binding.btnCancelar.setVisibility(View.VISIBLE);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        binding.btnCancelar.setOnClickListener(view -> alertDialog.dismiss());
        binding.btnAceptar.setOnClickListener(view -> {
            alertDialog.dismiss();
            String numero = context.getString(telefono);
            // Adds the tel: scheme only when the resource lacks it, so a number stored with or
            // without the prefix gives the same Uri.
            Uri uri = Uri.parse(numero.startsWith("tel:") ? numero : "tel:" + numero);
            try {
                // ACTION_DIAL opens the dialer with the number filled in. The user still places
                // the call, and no call permission is needed.
                context.startActivity(new Intent(Intent.ACTION_DIAL, uri));
            } catch (ActivityNotFoundException e) {
                // A device with no app for ACTION_DIAL gets a toast instead of a crash.
                muestraMensajeCorto(context, context.getString(R.string.error_llamada));
            }
        });
    }

    /* avisa que no hay conexion a internet */
    public static void showSinInternet(Context context) {
        if (context == null) {
            return;
        }
        DialogInformacionBinding binding = DialogInformacionBinding.inflate(LayoutInflater.from(context));
        binding.tvTitulo.setText(R.string.titulo_internet);
        binding.tvSubtitulo.setText(R.string.mensaje_no_internet);
        // Only one button, which closes the notice.
        binding.btnCancelar.setVisibility(View.GONE);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        binding.btnAceptar.setOnClickListener(view -> alertDialog.dismiss());
    }

    /* muestra una imagen desde su url */
    public static void muestraDialogoImagen(Context context, String url) {
        if (context == null) {
            return;
        }
        DialogImagenBinding binding = DialogImagenBinding.inflate(LayoutInflater.from(context));
        // Glide loads the image asynchronously into the dialog. The loading drawable shows until
        // then, the warning drawable shows on failure, and DiskCacheStrategy.ALL keeps both the
        // downloaded and the resized image on disk.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ic_loading)
                .fitCenter()
                .error(R.drawable.ic_warning)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imageView);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());
        AlertDialog alertDialog = builder.create();
        // No buttons are wired: the dialog closes with back or a touch outside.
        alertDialog.show();
    }

    /**
     * Lets the user pick how to become a member: in the app or by phone. Choosing the phone also
     * closes the benefits screen. The activity must implement AfiliacionBeneficiosListener.
     */
    public static void muestraDialogoAfiliacionTipo(final Activity activity) {
        if (activity == null) {
            return;
        }
        // The cast throws ClassCastException for an activity that does not implement
        // AfiliacionBeneficiosListener.
        final AfiliacionBeneficiosListener listener = (AfiliacionBeneficiosListener) activity;
        View layout = View.inflate(activity, R.layout.dialog_afiliacion_tipo, null);
        final CheckBox cbApp = layout.findViewById(R.id.cbApp);
        final CheckBox cbComunicate = layout.findViewById(R.id.cbComunicate);
        Button btnAceptar = layout.findViewById(R.id.btnAceptar);
        Button btnCancelar = layout.findViewById(R.id.btnCancelar);

        // The two options work as a single choice
        cbApp.setChecked(true);
        // Each listener sets the other box to the opposite state. Checking cbComunicate unchecks
        // cbApp, whose listener then sets cbComunicate to true, which it already is, so the chain
        // stops. Unchecking the checked box checks the other one, so exactly one box stays
        // checked.
        cbApp.setOnCheckedChangeListener((button, checked) -> cbComunicate.setChecked(!checked));
        cbComunicate.setOnCheckedChangeListener((button, checked) -> cbApp.setChecked(!checked));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(layout);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        btnCancelar.setOnClickListener(view -> alertDialog.dismiss());
        btnAceptar.setOnClickListener(view -> {
            alertDialog.dismiss();
            if (cbApp.isChecked()) {
                listener.app();
            } else {
                // comunicate is called before terminar, so the phone action starts before the
                // screen is closed.
                listener.comunicate();
                listener.terminar();
            }
        });
    }

    /**
     * Form for a new client (name, phone and profit percentage). The data goes to the
     * agregarCliente method of the ClientesFragment or BolsaFragment that asked for it.
     */
    public static void muestraDialogoAgregarCliente(final Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        final Activity activity = fragment.getActivity();
        View layout = View.inflate(activity, R.layout.dialog_agregar_cliente, null);
        final TextInputLayout inputNombre = layout.findViewById(R.id.inputNombre);
        final TextInputEditText etNombre = layout.findViewById(R.id.etNombre);
        final TextInputLayout inputTelefono = layout.findViewById(R.id.inputTelefono);
        final TextInputEditText etTelefono = layout.findViewById(R.id.etTelefono);
        final Spinner spinnerPorcentajes = layout.findViewById(R.id.spinnerPorcentajes);
        Button btnAceptar = layout.findViewById(R.id.btnAceptar);
        Button btnCancelar = layout.findViewById(R.id.btnCancelar);

        SessionManager session = SessionManager.getInstance(activity);
        // The spinner starts on the socio's default percentage from the session. If that value
        // matches no row, the spinner keeps its first row.
        setupPorcentajes(activity, spinnerPorcentajes, session.getPorcentajeString());

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(layout);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        btnCancelar.setOnClickListener(view -> alertDialog.dismiss());
        btnAceptar.setOnClickListener(view -> {
            // Old errors are cleared on every press, so only the problems in the current input
            // show.
            inputNombre.setError(null);
            inputTelefono.setError(null);
            String nombre = String.valueOf(etNombre.getText()).trim();
            String telefono = String.valueOf(etTelefono.getText()).trim();
            // Every field is checked before deciding, so all errors show at once. For example, an
            // empty name with the phone "12345" marks both inputs.
            boolean valido = true;
            if (nombre.isEmpty()) {
                inputNombre.setError(activity.getString(R.string.error_campo_requerido));
                valido = false;
            }
            // The phone is optional; when given it has 10 digits
            if (!telefono.isEmpty() && (telefono.length() != 10 || !TextUtils.isDigitsOnly(telefono))) {
                inputTelefono.setError(activity.getString(R.string.error_tel_no_valido));
                valido = false;
            }
            if (valido) {
                // The buttons belong to the layout rather than to AlertDialog, so with errors the
                // dialog stays open and keeps what was typed.
                alertDialog.dismiss();
                // 0 when the selected item cannot be read as a number (see parseEntero).
                int porcentaje = getNumero(spinnerPorcentajes);
                // Both chains hand their first argument to WS nuevoCliente's "tel" and the second
                // to "nom", whatever the parameters are called on the way.
                if (fragment instanceof ClientesFragment) {
                    ((ClientesFragment) fragment).agregarCliente(telefono, nombre, porcentaje);
                } else if (fragment instanceof BolsaFragment) {
                    ((BolsaFragment) fragment).agregarCliente(telefono, nombre, porcentaje);
                }
            }
        });
    }

    /**
     * Options of one client, in the order of R.array.opciones_cliente: modify name and phone,
     * modify the percentage, delete (after a confirmation), and the orders, call and message
     * actions, which are ClientesFragment.lanzaIntent codes 3, 4 and 5.
     */
    public static void muestraDialogoOpcionesCliente(final Fragment fragment, final ClienteDTO cliente) {
        if (fragment == null || fragment.getActivity() == null || cliente == null) {
            return;
        }
        final Activity activity = fragment.getActivity();
        DialogOpcionesBinding binding = DialogOpcionesBinding.inflate(LayoutInflater.from(activity));
        binding.tvTitulo.setText(cliente.getNombre());

        // A bottom sheet instead of an AlertDialog. It is dismissed before any option runs, so the
        // next dialog does not open on top of it.
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(binding.getRoot());

        // Row positions are the array indices, matched against the Constante.OPCION_* values.
        // Reordering R.array.opciones_cliente changes which action each row runs.
        final String[] opciones = activity.getResources().getStringArray(R.array.opciones_cliente);
        binding.rvOpciones.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvOpciones.setAdapter(new OpcionesClienteAdapter(opciones, posicion -> {
            dialog.dismiss();
            switch (posicion) {
                case Constante.OPCION_MODIFICAR_DATOS:
                    muestraDialogoModificarCliente(fragment, cliente);
                    break;
                case Constante.OPCION_MODIFICAR_PORCENTAJE:
                    // The option's own label becomes the title of the percentage list.
                    muestraDialogoPorcentajeCliente(fragment, cliente, opciones[posicion]);
                    break;
                case Constante.OPCION_ELIMINAR_CLIENTE:
                    // Deletion asks first through the ELIMINAR_CLIENTE step, and accionAceptar
                    // reads the client back from KEY_CLIENTE.
                    HashMap<String, Object> datos = new HashMap<>();
                    datos.put(Keys.KEY_TITULO.getKey(), activity.getString(R.string.titulo_confirmacion));
                    datos.put(Keys.KEY_MENSAJE.getKey(), activity.getString(R.string.mensaje_confirmar_eliminar, cliente.getNombre()));
                    datos.put(Keys.KEY_BTN_ACEPTAR.getKey(), activity.getString(R.string.accion_eliminar));
                    datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.ELIMINAR_CLIENTE);
                    datos.put(Keys.KEY_CLIENTE.getKey(), cliente);
                    showInformacion(activity, fragment, datos);
                    break;
                default:
                    // Every other position is passed unchanged as the lanzaIntent code.
                    if (fragment instanceof ClientesFragmentAdapter.ClientesListener) {
                        ((ClientesFragmentAdapter.ClientesListener) fragment).lanzaIntent(posicion, cliente);
                    }
                    break;
            }
        }));
        dialog.show();
    }

    /* nuevo porcentaje de ganancia del cliente, de R.array.porcentajes */
    private static void muestraDialogoPorcentajeCliente(final Fragment fragment, final ClienteDTO cliente, String titulo) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        final String[] porcentajes = activity.getResources().getStringArray(R.array.porcentajes);
        // -1 means no row starts checked when the client's percentage is not in the array. For
        // example, a client at 15 with the rows "10%" and "20%" shows neither checked.
        int actual = -1;
        for (int i = 0; i < porcentajes.length; i++) {
            if (parseEntero(porcentajes[i]) == cliente.getPorcentaje()) {
                actual = i;
                break;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(titulo);
        // Picking a row applies it at once. There is no OK button, and only Cancel is added below.
        builder.setSingleChoiceItems(porcentajes, actual, (dialogInterface, which) -> {
            dialogInterface.dismiss();
            if (fragment instanceof ClientesFragment) {
                ClienteDTO modificado = copiaCliente(cliente);
                modificado.setPorcentaje(parseEntero(porcentajes[which]));
                ((ClientesFragment) fragment).modificarCliente(modificado, true);
            }
        });
        // A null listener: Cancel just closes the list.
        builder.setNegativeButton(R.string.accion_cancelar, null);
        builder.create().show();
    }

    /* copia, para que la lista conserve los datos hasta que el servidor confirme */
    private static ClienteDTO copiaCliente(ClienteDTO cliente) {
        // Only these four fields are copied into the new object.
        ClienteDTO copia = new ClienteDTO();
        copia.setIdCliente(cliente.getIdCliente());
        copia.setNombre(cliente.getNombre());
        copia.setPorcentaje(cliente.getPorcentaje());
        copia.setTelefono(cliente.getTelefono());
        return copia;
    }

    /* formulario para modificar nombre y telefono del cliente */
    private static void muestraDialogoModificarCliente(final Fragment fragment, final ClienteDTO cliente) {
        final Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        final DialogModificarClienteBinding binding = DialogModificarClienteBinding.inflate(LayoutInflater.from(activity));
        // Both fields start with the client's current values, so saving without edits sends them
        // unchanged.
        binding.etNombre.setText(cliente.getNombre());
        binding.etTel.setText(cliente.getTelefono());

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        // The positive button gets a null listener here. getButton only returns the buttons once
        // the dialog has been shown.
        builder.setPositiveButton(R.string.accion_aceptar, null);
        builder.setNegativeButton(R.string.accion_cancelar, null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // Set after show so a wrong field keeps the dialog open
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            binding.inputNombre.setError(null);
            binding.inputTel.setError(null);
            String nombre = String.valueOf(binding.etNombre.getText()).trim();
            String telefono = String.valueOf(binding.etTel.getText()).trim();
            boolean valido = true;
            if (nombre.isEmpty()) {
                binding.inputNombre.setError(activity.getString(R.string.error_campo_requerido));
                valido = false;
            }
            // Same rules as the new-client form: the name is required, and the phone is either
            // empty or exactly 10 digits.
            if (!telefono.isEmpty() && (telefono.length() != 10 || !TextUtils.isDigitsOnly(telefono))) {
                binding.inputTel.setError(activity.getString(R.string.error_tel_no_valido));
                valido = false;
            }
            // From any screen other than ClientesFragment, valid data neither closes the dialog
            // nor saves anything.
            if (valido && fragment instanceof ClientesFragment) {
                alertDialog.dismiss();
                ClienteDTO modificado = copiaCliente(cliente);
                modificado.setNombre(nombre);
                modificado.setTelefono(telefono);
                ((ClientesFragment) fragment).modificarCliente(modificado, true);
            }
        });
    }

    /* cambio de contrasena: actual, nueva y su confirmacion */
    public static void muestraDialogoModificaPassword(final Activity activity, final CuentaFragment fragment) {
        if (activity == null) {
            return;
        }
        final DialogModificaPasswordBinding binding = DialogModificaPasswordBinding.inflate(LayoutInflater.from(activity));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        binding.btnCancelar.setOnClickListener(view -> alertDialog.dismiss());
        binding.btnModificar.setOnClickListener(view -> {
            binding.inputPasswordActual.setError(null);
            binding.inputNuevaPassword.setError(null);
            binding.inputConfirmacionPassword.setError(null);
            // Passwords are not trimmed, so leading or trailing spaces count as part of them.
            String actual = String.valueOf(binding.etPasswordActual.getText());
            String nueva = String.valueOf(binding.etNuevaPassword.getText());
            String confirmacion = String.valueOf(binding.etConfirmacionPassword.getText());
            boolean valido = true;
            if (actual.isEmpty()) {
                binding.inputPasswordActual.setError(activity.getString(R.string.error_campo_requerido));
                valido = false;
            }
            if (nueva.isEmpty()) {
                binding.inputNuevaPassword.setError(activity.getString(R.string.error_campo_requerido));
                valido = false;
            } else if (nueva.equals(actual)) {
                binding.inputNuevaPassword.setError(activity.getString(R.string.error_password_iguales));
                valido = false;
            }
            // The confirmation is compared with the new password even when that one already has an
            // error. For example, a new password "abc" equal to the current one, confirmed as
            // "abc", marks only the new-password field.
            if (!nueva.equals(confirmacion)) {
                binding.inputConfirmacionPassword.setError(activity.getString(R.string.error_password_no_coincide));
                valido = false;
            }
            if (valido) {
                alertDialog.dismiss();
                // The current and new passwords go to CuentaFragment, which carries out the
                // change.
                fragment.modificaPassword(actual, nueva);
            }
        });
    }

    /**
     * Password recovery with member number and e-mail. The dialog stays open until the answer
     * arrives: LoginFragment gets it and closes it.
     */
    public static void muestraDialogoRecuperaPassword(final Activity activity, final LoginFragment fragment) {
        if (activity == null) {
            return;
        }
        final DialogRecuperaPasswordBinding binding = DialogRecuperaPasswordBinding.inflate(LayoutInflater.from(activity));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        binding.btnCancelar.setOnClickListener(view -> alertDialog.dismiss());
        binding.btnContinuar.setOnClickListener(view -> {
            binding.inputSocio.setError(null);
            binding.inputCorreo.setError(null);
            // Both fields are trimmed. The member number is only required to be non-empty here.
            String socio = String.valueOf(binding.etSocio.getText()).trim();
            String correo = String.valueOf(binding.etCorreo.getText()).trim();
            boolean valido = true;
            if (socio.isEmpty()) {
                binding.inputSocio.setError(activity.getString(R.string.error_campo_requerido));
                valido = false;
            }
            if (correo.isEmpty()) {
                binding.inputCorreo.setError(activity.getString(R.string.error_campo_requerido));
                valido = false;
            } else if (!Util.isCorreo(correo)) {
                binding.inputCorreo.setError(activity.getString(R.string.error_correo));
                valido = false;
            }
            if (valido) {
                fragment.recuperaPassword(socio, correo, alertDialog);
            }
        });
    }

    /**
     * Delivery choice for a new order, limited to what the server allows: pick-up at a store or
     * home delivery. With both allowed the last choice comes preselected.
     */
    public static void muestraDialogoPedido(final Activity activity, final BolsaFragment fragment, final SessionManager session, TipoEnvio envio) {
        if (activity == null) {
            return;
        }
        final DialogPedidoEnvioBinding binding = DialogPedidoEnvioBinding.inflate(LayoutInflater.from(activity));

        // When only one mode is allowed, its box starts checked and the other is hidden, so no
        // mutual-exclusion listener is needed.
        if (envio == TipoEnvio.TIENDA) {
            binding.cbTienda.setChecked(true);
            binding.cbDomicilio.setVisibility(View.GONE);
        } else if (envio == TipoEnvio.DOMICILIO) {
            binding.cbDomicilio.setChecked(true);
            binding.cbTienda.setVisibility(View.GONE);
        } else {
            // For AMBOS, NINGUNO or any other value, the boxes follow the last saved choice.
            // Anything other than DOMICILIO preselects pick-up at a store.
            boolean domicilio = session.getTipoEnvio() == TipoEnvio.DOMICILIO;
            binding.cbDomicilio.setChecked(domicilio);
            binding.cbTienda.setChecked(!domicilio);
            // Single choice between the two
            binding.cbTienda.setOnCheckedChangeListener((button, checked) -> {
                // Unchecking a box leaves both unchecked, which the accept button rejects below.
                if (checked) binding.cbDomicilio.setChecked(false);
            });
            binding.cbDomicilio.setOnCheckedChangeListener((button, checked) -> {
                if (checked) binding.cbTienda.setChecked(false);
            });
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        binding.btnCancelar.setOnClickListener(view -> alertDialog.dismiss());
        binding.btnAceptar.setOnClickListener(view -> {
            if (!binding.cbTienda.isChecked() && !binding.cbDomicilio.isChecked()) {
                muestraMensajeCorto(activity, activity.getString(R.string.titulo_selecciona_opcion));
                return;
            }
            boolean domicilio = binding.cbDomicilio.isChecked();
            // The choice is saved before the order goes on, so the next time both modes are
            // offered it starts preselected.
            session.setTipoEnvio(domicilio ? TipoEnvio.DOMICILIO : TipoEnvio.TIENDA);
            alertDialog.dismiss();
            // true for home delivery, false for pick-up at a store.
            fragment.accionEnvioPedido(domicilio);
        });
    }

    /* resumen del pedido antes de enviarlo */
    public static void muestraDialogoConfirmaPedido(final BolsaFragment fragment, TotalPedidoDTO cabecera, SessionManager session) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        Activity activity = fragment.getActivity();
        DialogPedidoResumenBinding binding = DialogPedidoResumenBinding.inflate(LayoutInflater.from(activity));
        // The texts come from the session's destination and the order totals. totalImporte is
        // shown as the subtotal and totalCliente as the total, both formatted by
        // Util.formatoNumero.
        binding.tvDestino.setText(activity.getString(R.string.lb_destino, session.getAlmacenDestino()));
        binding.tvTotalPares.setText(activity.getString(R.string.lb_total_pares, cabecera.getTotalPares()));
        binding.tvSubtotalImporte.setText(activity.getString(R.string.lb_subtotal_importe, Util.formatoNumero(cabecera.getTotalImporte())));
        binding.tvTotalImporte.setText(activity.getString(R.string.lb_total_importe, Util.formatoNumero(cabecera.getTotalCliente())));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        binding.btnCancelarPedido.setOnClickListener(view -> alertDialog.dismiss());
        // The order is checked first; a valid one is then sent (BolsaFragment.pedidoValido)
        binding.btnEnviarPedido.setOnClickListener(view -> {
            alertDialog.dismiss();
            fragment.validaPedido(true, false);
        });
    }

    /**
     * Size, client, quantity and percentage for a product found by its code. The line is given to
     * the fragment with setDatos and added with agregar; more than one pair asks first.
     */
    public static void muestraDialogoProductoTallas(final BolsaFragment fragment, final List<ConsultaDTO> productos,
                                                    final List<ClienteDTO> clientes, String codigo, final SessionManager session) {
        // productos must hold at least one size, since an empty list shows nothing. The first
        // entry supplies the photo, code, description, brand and starting price.
        if (fragment == null || fragment.getActivity() == null || productos.isEmpty()) {
            return;
        }
        final Activity activity = fragment.getActivity();
        final DialogProductoTallaBinding binding = DialogProductoTallaBinding.inflate(LayoutInflater.from(activity));

        ConsultaDTO producto = productos.get(0);
        Glide.with(activity)
                .load(producto.getFoto())
                .placeholder(R.drawable.ic_loading)
                .fitCenter()
                .error(R.drawable.ic_warning)
                .into(binding.ivProducto);
        binding.tvCodigo.setText(activity.getString(R.string.lb_codigo_producto_2, producto.getCodigo()));
        binding.tvDescripcion.setText(producto.getDescripcion());
        binding.tvMarca.setText(producto.getNombreMarca());
        binding.tvPrecio.setText(activity.getString(R.string.lb_precio, producto.getPrecio()));

        // Spinner rows keep the order of productos, so a row index is also the index of its
        // ConsultaDTO.
        List<String> tallas = new ArrayList<>();
        for (ConsultaDTO talla : productos) {
            tallas.add(talla.getTalla());
        }
        ArrayAdapter<String> adapterTallas = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, tallas);
        adapterTallas.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerTallas.setAdapter(adapterTallas);
        // Each size may have its own price
        binding.spinnerTallas.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                binding.tvPrecio.setText(activity.getString(R.string.lb_precio, productos.get(position).getPrecio()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        List<String> nombres = new ArrayList<>();
        // Starts on the first client when the last one used is not in the list. If several match,
        // the last match wins, because the loop does not stop early.
        int ultimoCliente = 0;
        for (int i = 0; i < clientes.size(); i++) {
            nombres.add(clientes.get(i).getNombre());
            if (clientes.get(i).getIdCliente().equals(session.getUltimoCliente())) {
                ultimoCliente = i;
            }
        }
        ArrayAdapter<String> adapterClientes = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, nombres);
        adapterClientes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerCliente.setAdapter(adapterClientes);

        // Quantities come from R.array.cantidad and are read back as numbers by getNumero.
        ArrayAdapter<CharSequence> adapterCantidad = ArrayAdapter.createFromResource(activity, R.array.cantidad, android.R.layout.simple_spinner_item);
        adapterCantidad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerCantidad.setAdapter(adapterCantidad);

        setupPorcentajes(activity, binding.spinnerPorcentajes, session.getPorcentajeString());
        // The percentage follows the selected client
        binding.spinnerCliente.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The client's percentage is matched by numeric value, so 10 selects the "10%"
                // row. With no match, the percentage spinner keeps its current row.
                seleccionaPorcentaje(binding.spinnerPorcentajes, String.valueOf(clientes.get(position).getPorcentaje()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Selected after the listener is attached, so the percentage can follow the preselected
        // client.
        binding.spinnerCliente.setSelection(ultimoCliente);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(binding.getRoot());
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        binding.btnMasTarde.setOnClickListener(view -> alertDialog.dismiss());
        // The product dialog closes before the new-client form opens. The form reports to the same
        // fragment.
        binding.btnNuevoCliente.setOnClickListener(view -> {
            alertDialog.dismiss();
            muestraDialogoAgregarCliente(fragment);
        });
        binding.btnAgregar.setOnClickListener(view -> {
            int posicionTalla = binding.spinnerTallas.getSelectedItemPosition();
            int posicionCliente = binding.spinnerCliente.getSelectedItemPosition();
            // An empty client list leaves the client spinner with no selection (-1), which stops
            // the add here.
            if (posicionTalla < 0 || posicionCliente < 0) {
                muestraMensajeCorto(activity, activity.getString(R.string.titulo_selecciona_opcion));
                return;
            }
            ConsultaDTO talla = productos.get(posicionTalla);
            ClienteDTO cliente = clientes.get(posicionCliente);
            // An unreadable quantity gives 0, which is stored as 1 below but skips the
            // confirmation.
            int cantidad = getNumero(binding.spinnerCantidad);

            InfoAgregaProductoDTO info = new InfoAgregaProductoDTO();
            info.setIdSocio(session.getIdSocio());
            info.setIdPedido(session.getIdPedido());
            info.setIdCliente(cliente.getIdCliente());
            info.setCodigo(talla.getCodigo());
            info.setLlave(talla.getLlave());
            info.setTalla(talla.getTalla());
            info.setCantidad(Math.max(cantidad, 1));
            info.setPorcentaje(getNumero(binding.spinnerPorcentajes));
            // The out-of-stock alternatives are added for this same client
            session.setUltimoCliente(cliente.getIdCliente());
            alertDialog.dismiss();

            // The line is stored first, so agregar has it whether it is called now or after the
            // confirmation.
            fragment.setDatos(info);
            // Uses the raw value: 0 or 1 adds at once, and 2 or more asks first. For example, 3
            // shows the message with 3 and adds only if the user accepts.
            if (cantidad > 1) {
                HashMap<String, Object> datos = new HashMap<>();
                datos.put(Keys.KEY_TITULO.getKey(), activity.getString(R.string.titulo_confirmacion));
                datos.put(Keys.KEY_MENSAJE.getKey(), activity.getString(R.string.mensaje_agregar_productos, cantidad));
                datos.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.BOLSA_ACCION_AGREGAR_VARIOS);
                showInformacion(activity, fragment, datos);
            } else {
                fragment.agregar();
            }
        });
    }

    /**
     * Destination store for a new order: state and branch, optionally saved as the default.
     * Ends in crearPedido(almacen, sucursal) on the BolsaFragment or the Producto screen.
     */
    public static void muestraDialogoNuevoPedido(final Context context, List<EstadoDTO> estados, final SessionManager session, final Fragment fragment) {
        // An empty state list shows nothing, so the state spinner always has an entry to start
        // from.
        if (context == null || estados.isEmpty()) {
            return;
        }
        final DialogPedidoNuevoBinding binding = DialogPedidoNuevoBinding.inflate(LayoutInflater.from(context));

        // ArrayAdapter labels the EstadoDTO and SucursalDTO rows with their toString().
        ArrayAdapter<EstadoDTO> adapterEstados = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, estados);
        adapterEstados.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerEstados.setAdapter(adapterEstados);
        binding.spinnerEstados.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                EstadoDTO estado = (EstadoDTO) parent.getItemAtPosition(position);
                binding.tvEstado.setText(estado.getNombreEstado());
                // Each state change rebuilds the branch list from that state's sucursales. It then
                // preselects the saved default branch, compared by toString(). When none matches,
                // the branch spinner keeps its default row.
                ArrayAdapter<SucursalDTO> adapterSucursales = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, estado.getSucursales());
                adapterSucursales.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.spinnerSucursales.setAdapter(adapterSucursales);
                for (int i = 0; i < estado.getSucursales().size(); i++) {
                    if (estado.getSucursales().get(i).toString().equals(session.getSucursalPreferido())) {
                        binding.spinnerSucursales.setSelection(i);
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.spinnerSucursales.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The visible TextViews mirror the spinners, and tapping a text opens its spinner
                // (see below).
                binding.tvSucursal.setText(String.valueOf(parent.getItemAtPosition(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.tvEstado.setOnClickListener(view -> binding.spinnerEstados.performClick());
        binding.tvSucursal.setOnClickListener(view -> binding.spinnerSucursales.performClick());

        // Starts on the state saved in the preferences, if it is in the list
        for (int i = 0; i < estados.size(); i++) {
            // The saved state is matched by its name, and the first match is used.
            if (estados.get(i).getNombreEstado().equals(session.getEstadoPreferido())) {
                binding.spinnerEstados.setSelection(i);
                break;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        binding.btnCancelar.setOnClickListener(view -> alertDialog.dismiss());
        binding.btnAceptar.setOnClickListener(view -> {
            EstadoDTO estado = (EstadoDTO) binding.spinnerEstados.getSelectedItem();
            SucursalDTO sucursal = (SucursalDTO) binding.spinnerSucursales.getSelectedItem();
            // A state with no branches leaves no selected branch, so accepting stops here with a
            // toast.
            if (estado == null || sucursal == null) {
                muestraMensajeCorto(context, context.getString(R.string.titulo_selecciona_opcion));
                return;
            }
            if (binding.checkbox.isChecked()) {
                // Stores the state name and sucursal.toString(), the same forms this dialog
                // compares with the session when it preselects, together with the warehouse id.
                session.setDestinoDefault(estado.getNombreEstado(), sucursal.toString(), sucursal.getIdAlmacen());
            }
            alertDialog.dismiss();
            // A BolsaFragment caller wins. The Producto activity is used only when no
            // BolsaFragment was given.
            if (fragment instanceof BolsaFragment) {
                ((BolsaFragment) fragment).crearPedido(sucursal.getIdAlmacen(), sucursal.toString());
            } else if (context instanceof Producto) {
                ((Producto) context).crearPedido(sucursal.getIdAlmacen(), sucursal.toString());
            }
        });
    }

    /* colonias de un codigo postal; la elegida vuelve a DialogPedidoDomicilio */
    public static void muestraDialogoLista(final DialogPedidoDomicilio dialog, final List<PaqueteriaDTO> direcciones) {
        if (dialog == null || dialog.getContext() == null) {
            return;
        }
        Context context = dialog.getContext();
        DialogListaBinding binding = DialogListaBinding.inflate(LayoutInflater.from(context));

        // Rows are each entry's colonia in order, so a tapped position indexes straight into
        // direcciones.
        List<String> colonias = new ArrayList<>();
        for (PaqueteriaDTO direccion : direcciones) {
            colonias.add(direccion.getColonia());
        }
        binding.lvItems.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, colonias));

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        binding.lvItems.setOnItemClickListener((parent, view, position, id) -> {
            alertDialog.dismiss();
            // The whole PaqueteriaDTO goes back, not just the colonia text.
            dialog.muestraSeleccion(direcciones.get(position));
        });
    }

    /* opciones de envio con su costo; la elegida vuelve a DialogPedidoDomicilio */
    public static void muestraDialogoEnvios(final DialogPedidoDomicilio dialog, List<CostoEnvioDTO> envios,
                                            final PaqueteriaDTO paqueteria, boolean previousPaqueteria) {
        if (dialog == null || dialog.getContext() == null) {
            return;
        }
        final Context context = dialog.getContext();
        DialogEnviosBinding binding = DialogEnviosBinding.inflate(LayoutInflater.from(context));

        // The adapter keeps track of the chosen option. previousPaqueteria and the next-day flag
        // of the given paqueteria are passed to it unchanged.
        final OpcionesEnvioAdapter adapter = new OpcionesEnvioAdapter(context.getResources(), envios,
                previousPaqueteria, paqueteria.isDiaSiguiente());
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(adapter);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        binding.btnCancelar.setOnClickListener(view -> alertDialog.dismiss());
        binding.btnAceptar.setOnClickListener(view -> {
            // null until the user picks a row. Without a pick the dialog stays open and shows a
            // toast.
            CostoEnvioDTO seleccion = adapter.getSeleccion();
            if (seleccion == null) {
                muestraMensajeCorto(context, context.getString(R.string.titulo_selecciona_opcion));
                return;
            }
            alertDialog.dismiss();
            // The chosen cost goes back together with the paqueteria it belongs to.
            dialog.muestraSeleccionEnvio(seleccion, paqueteria);
        });
    }

    /* llena el spinner con R.array.porcentajes y selecciona el valor dado */
    private static void setupPorcentajes(Context context, Spinner spinner, String seleccionado) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.porcentajes, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Runs after setAdapter, because the match loop walks the adapter's items.
        seleccionaPorcentaje(spinner, seleccionado);
    }

    /* selecciona la opcion con el mismo valor numerico, p. ej. "10" con "10.0" */
    private static void seleccionaPorcentaje(Spinner spinner, String valor) {
        // Both sides go through parseEntero, so the "%" sign and decimals are ignored. The first
        // matching row is selected, and no match leaves the spinner as it was. An unreadable value
        // becomes 0.
        int buscado = parseEntero(valor);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (parseEntero(String.valueOf(spinner.getItemAtPosition(i))) == buscado) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    /* valor numerico de la opcion elegida en un spinner de numeros */
    private static int getNumero(Spinner spinner) {
        Object item = spinner.getSelectedItem();
        // No selected item, for example with an empty adapter, gives 0.
        return item != null ? parseEntero(item.toString()) : 0;
    }

    private static int parseEntero(String valor) {
        try {
            // Removes "%", parses as a double and rounds half up: "12.5%" gives 13 and "10.4"
            // gives 10. Null or non-numeric text gives 0.
            return (int) Math.round(Double.parseDouble(valor.replace("%", "").trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /* lista simple de textos para el dialog de opciones */
    private static class OpcionesClienteAdapter extends RecyclerView.Adapter<OpcionesClienteAdapter.Holder> {

        interface OnOpcionListener {
            void onOpcion(int posicion);
        }

        private final String[] opciones;
        private final OnOpcionListener listener;

        OpcionesClienteAdapter(String[] opciones, OnOpcionListener listener) {
            this.opciones = opciones;
            this.listener = listener;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The cast depends on the root of simple_list_item_1 being a TextView.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new Holder((TextView) view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.textView.setText(opciones[position]);
        }

        @Override
        public int getItemCount() {
            return opciones.length;
        }

        class Holder extends RecyclerView.ViewHolder {
            private final TextView textView;

            Holder(TextView textView) {
                super(textView);
                this.textView = textView;
                // The listener is set once per holder and reads the position at click time, so a
                // recycled holder reports the row it shows now.
                textView.setOnClickListener(view -> {
                    int posicion = getBindingAdapterPosition();
                    // A tap on a row that is being removed or rebound has NO_POSITION and is
                    // ignored.
                    if (posicion != RecyclerView.NO_POSITION) {
                        listener.onOpcion(posicion);
                    }
                });
            }
        }
    }
}
