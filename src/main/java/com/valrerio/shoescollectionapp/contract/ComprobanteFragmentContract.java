package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.RespuestaDTO;

/**
 * Contract for uploading a receipt file encoded as base64.
 */
public interface ComprobanteFragmentContract {
    interface View{
        void updateProgress(boolean progress);
        void muestraError(String msg);
        void muestraErrorServer(String msgError);
        void estatusArchivo(RespuestaDTO respuesta);
    }

    interface Presenter{
        /**
         * The image at ruta is uploaded along with folio, liberation id, payment method, line and
         * comment, the same arguments as the Dao call.
         */
        void cargarDatos(String ruta, String referencia, String idLiberacion, int metodoPago, int linea, String comentario);
        void onDestroy();
    }

    interface Dao{
        interface OnFinishedListener{
            void onFailure(String msg);
            void onFailureServer(String msgError);
            /**
             * Upload status comes back as a RespuestaDTO, shown by estatusArchivo.
             */
            void onFinishedUpload(RespuestaDTO respuesta);
        }
        void cargarDatos(String ruta, String referencia, String idLiberacion, int metodoPago, int linea, String comentario, OnFinishedListener listener);
    }
}
