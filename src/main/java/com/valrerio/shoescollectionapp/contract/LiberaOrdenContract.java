/*
 * Defines the contract for releasing an order. The Presenter confirms a release for a socio and
 * device id, or applies an action to a product. The DAO reports back with a RespuestaDTO or a
 * ResumenLiberaOrdenDTO, matching muestraConfirma and muestraAccion. A single onFailure feeds
 * muestraError, with no separate server-error path.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.InfoLiberaOrdenDTO;
import com.valrerio.shoescollectionapp.dto.RespuestaDTO;
import com.valrerio.shoescollectionapp.dto.ResumenLiberaOrdenDTO;

public interface LiberaOrdenContract {
    interface DAO {
        void confirmaLiberaOrden(String idSocio, String idAndroid, OnFinishedListener listener);

        /**
         * The whole InfoLiberaOrdenDTO travels as one argument, so the product and the action to
         * apply are bundled together.
         */
        void accionProducto(InfoLiberaOrdenDTO info, OnFinishedListener listener);

        interface OnFinishedListener {
            void onFailure(String mensaje);

            void onFinishedConfirma(RespuestaDTO respuestas);

            void onFinishedAccion(ResumenLiberaOrdenDTO resumen);

        }

    }

    interface View {
        void updateProgress(boolean show);

        void muestraError(String mensaje);

        void muestraConfirma(RespuestaDTO dto);

        void muestraAccion(ResumenLiberaOrdenDTO discontinuos);
    }

    interface Presenter {
        void onDestroy();

        void confirmaLiberaOrden(String idSocio, String idAndroid);

        void accionProducto(InfoLiberaOrdenDTO info);

    }
}
