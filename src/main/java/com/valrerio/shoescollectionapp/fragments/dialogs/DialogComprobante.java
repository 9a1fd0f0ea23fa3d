/*
 * Collects a payment receipt for one line of a payment: a folio, an image from the gallery or the
 * camera, and an optional comment, which are sent through the presenter. The line comes from the
 * "linea" argument and fills the folio field, the existing receipt image and the help button. The
 * image path in ruta is set by permisosCamera before the camera opens, or by setImageUri from
 * outside with a picked uri. checkComprobante checks the inputs and calls presenter.cargarDatos,
 * and the presenter answers through estatusArchivo or the error callbacks. When the upload
 * succeeds, the dialog casts its host to LiberaPago, reloads its summary and closes.
 */
package com.valrerio.shoescollectionapp.fragments.dialogs;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.activity.LiberaPago;
import com.valrerio.shoescollectionapp.contract.ComprobanteFragmentContract;
import com.valrerio.shoescollectionapp.dao.ComprobanteFragmentDAOImpl;
import com.valrerio.shoescollectionapp.databinding.DialogComprobanteBinding;
import com.valrerio.shoescollectionapp.dto.LineaDTO;
import com.valrerio.shoescollectionapp.dto.RespuestaDTO;
import com.valrerio.shoescollectionapp.enums.DialogPaso;
import com.valrerio.shoescollectionapp.enums.Keys;
import com.valrerio.shoescollectionapp.presenter.ComprobanteFragmentPresenterImpl;
import com.valrerio.shoescollectionapp.util.ConnectivityHelper;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.util.Mensaje;
import com.valrerio.shoescollectionapp.util.UtilsMedia;

import java.io.File;
import java.util.HashMap;

public class DialogComprobante extends DialogFragment implements ComprobanteFragmentContract.View,
                                                                View.OnClickListener {
    public static final String TAG = DialogComprobante.class.getCanonicalName();

    //Componentes
    private DialogComprobanteBinding binding;

    //Componentes Presenter
    private ComprobanteFragmentPresenterImpl presenter;

    //Activity
    private Activity activity;

    //Data
    private boolean isConnected;
    private ConnectivityHelper connectivityHelper;
    /**
     * Absolute path of the image to upload. It is null until a camera file is created or a uri is
     * resolved, and sending needs it.
     */
    private String ruta;
    /**
     * Null when no arguments were given; the folio field then stays empty and the help button
     * stays visible.
     */
    private LineaDTO linea;

    public DialogComprobante() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Window features must be requested before content is added, so this runs in
            // onCreateView, before the binding is inflated.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // The binding is valid only from here until onDestroyView sets it to null.
        binding = DialogComprobanteBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupComponentes();
    }


    //Zona Componentes
    private void setupComponentes(){
        if (getArguments() != null)
            linea = (LineaDTO) getArguments().getSerializable("linea");

        presenter = new ComprobanteFragmentPresenterImpl(
                this, new ComprobanteFragmentDAOImpl());

        if(linea != null){
            // A folio already on the line is filled in; when it is locked, the field is disabled
            // and dimmed to alpha 0.4.
            if(!linea.getFolio().isEmpty()){
                binding.etFolio.setText(linea.getFolio());
                binding.etFolio.setEnabled(!linea.isFolioBloqueado());
                binding.etFolio.setAlpha(linea.isFolioBloqueado() ? 0.4f : 1f);
            }

            if(!linea.getComprobante().isEmpty()){
                // The saved receipt is loaded with no disk cache, so each opening fetches it again
                // rather than showing a stored copy.
                Glide.with(this)
                        .load(linea.getComprobante())
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .priority(Priority.HIGH)
                        .into(binding.imageViewFoto);
            }

            // With no help image there is nothing to show, so the help button is hidden.
            if (linea.getImagenAyuda().isEmpty())
                binding.btnAyuda.setVisibility(View.GONE);
        }

        binding.btnFoto.setOnClickListener(this);
        binding.btnSeleccionar.setOnClickListener(this);
        binding.btnCancelar.setOnClickListener(this);
        binding.btnEnviar.setOnClickListener(this);
        binding.btnAyuda.setOnClickListener(this);
        binding.imageViewFoto.setOnClickListener(this);

        // The observer follows the fragment lifecycle and only records the status;
        // checkComprobante reads it at send time.
        connectivityHelper.observe(this,networkStatus -> isConnected = networkStatus);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof Activity) {
            activity = (Activity) context;
            connectivityHelper = new ConnectivityHelper(activity);
        }
    }

    @Override
    public void updateProgress(boolean done) {
        // While busy (done false), the image turns INVISIBLE so it keeps its space in the layout,
        // and the four action buttons are disabled and dimmed to 0.4; the help button is left as
        // is.
        binding.progressBarComprobante.setVisibility((done ? View.GONE : View.VISIBLE));

        binding.imageViewFoto.setVisibility((done ? View.VISIBLE : View.INVISIBLE));
        binding.btnEnviar.setEnabled(done);
        binding.btnCancelar.setEnabled(done);
        binding.btnSeleccionar.setEnabled(done);
        binding.btnFoto.setEnabled(done);

        binding.btnEnviar.setAlpha(done ? 1f : 0.4f);
        binding.btnCancelar.setAlpha(done ? 1f : 0.4f);
        binding.btnSeleccionar.setAlpha(done ? 1f : 0.4f);
        binding.btnFoto.setAlpha(done ? 1f : 0.4f);
    }

    @Override
    public void estatusArchivo(RespuestaDTO respuestaDTO) {
        if(activity != null && isAdded()) {
            // On success a message with the server text is shown, the host reloads its summary and
            // the dialog closes.
            if(respuestaDTO.isRespuesta()){
                HashMap<String, Object> llaves = new HashMap<>();
                llaves.put(Keys.KEY_TITULO.getKey(), getString(R.string.titulo_comprobante));
                llaves.put(Keys.KEY_SPANNED.getKey(), respuestaDTO.getMensaje());
                llaves.put(Keys.KEY_DIALOG_PASO.getKey(), DialogPaso.SIN_ACCION);

                Mensaje.showInformacion(activity, this, llaves);

                ((LiberaPago) activity).cargaResumen(false);

                // The state-loss variant is used because the answer can arrive after the host has
                // saved its state.
                dismissAllowingStateLoss();
            }else {
                // On failure the server message is shown under the folio field and the dialog
                // stays open.
                binding.inputFolio.setError(respuestaDTO.getMensaje());
            }
        }
    }

    @Override
    public void muestraError(String errorBox) {
        if(activity != null && isAdded()){
            Mensaje.muestraMensajeCorto(activity,errorBox);
        }
    }

    @Override
    public void muestraErrorServer(String error) {
        if(activity != null && isAdded()){
            Mensaje.showLlamar(activity, R.string.titulo_comunicar,
                    R.string.mensaje_comunicar_servicio, R.string.tel_tlmkt);
            Mensaje.muestraMensajeCorto(activity, error);
        }
    }

    public void setImageUri(Uri uri) {
        // The uri is turned into a file path for the upload, while the preview loads straight from
        // the uri.
        ruta = UtilsMedia.rutaArchivo(uri, activity);

        Glide.with(this).load(uri).into(binding.imageViewFoto);
    }

    public void setImageRuta() {
        // Shows the file at ruta, e.g. the file permisosCamera created; ruta must already be set.
        File imgFile = new  File(ruta);

        Glide.with(this).load(imgFile).into(binding.imageViewFoto);
    }

    //Zona Clicks
    @Override
    public void onClick(View v) {
        // The image view also has this listener but matches no branch, so a tap on the image does
        // nothing here.
        int id = v.getId();

        if (id == R.id.btnSeleccionar) {
            uploadFile();
        } else if (id == R.id.btnFoto) {
            permisosCamera();
        } else if (id == R.id.btnCancelar) {
            dismissAllowingStateLoss();
        } else if (id == R.id.btnEnviar) {
            checkComprobante();
        } else if (id == R.id.btnAyuda) {
            if(linea != null)
                Mensaje.muestraDialogoImagen(activity, linea.getImagenAyuda());
        }
    }

    private void checkComprobante() {
        try {
            String etFolio = String.valueOf(binding.etFolio.getText());
            String etComentario = String.valueOf(binding.etComentario.getText());

            // Clears the previous error, so only the result of this check is shown.
            binding.inputFolio.setError("");

            // The checks run in order: folio, then image, then line, then network, and the first
            // failing check writes its message to the folio input. A null line stops without any
            // message.
            if(!etFolio.isEmpty()){
                if(ruta != null){
                    if(linea != null){
                        if(isConnected && isAdded()){
                            presenter.cargarDatos(ruta,
                                    etFolio,
                                    linea.getId(),
                                    linea.getFormaPago(),
                                    linea.getLinea(),
                                    etComentario);
                        }else
                            Mensaje.muestraMensajeCorto(
                                    activity, getString(R.string.mensaje_no_internet));
                    }
                }else
                    binding.inputFolio.setError(getString(R.string.mensaje_error_imagen));
            }else
                binding.inputFolio.setError(getString(R.string.error_folio));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadFile() {
        // The gallery opens only with file permission; otherwise permission is requested and the
        // gallery is not opened.
        if(UtilsMedia.checkPermissionFiles(activity))
            UtilsMedia.openGallery(activity);
        else
            UtilsMedia.requestPermissionImage(activity);
    }

    public void permisosCamera() {
        if(UtilsMedia.checkPermissionCamera(activity, Constante.PERMISSIONS_CAMERA)){
            // The file name joins the line id, the payment form and the line with underscores,
            // e.g. 12, "EF" and 3 give "12_EF_3". linea must be non-null here.
            String nombre = linea.getId() + "_"
                    + linea.getFormaPago() + "_"
                    + linea.getLinea();

            File fileArchivo = UtilsMedia.crearArchivo(activity, nombre);

            // ruta is set before the camera starts, so setImageRuta and a later send use this
            // file.
            ruta = fileArchivo.getAbsolutePath();

            UtilsMedia.openCamera(activity, fileArchivo);
        }else
            UtilsMedia.requestPermissionCamera(activity, Constante.PERMISSIONS_CAMERA);
    }
}
