/*
 * Defines the contract for loading digital combo info. cargaInfo takes no arguments, and the DAO
 * returns either an InfoComboDigitalDTO or an error message, matching the View's two methods. This
 * Presenter has no onDestroy.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.InfoComboDigitalDTO;

public interface InfoComboDigitalContract {

    interface InfoComboDigitalPresenter {
        void cargaInfo();
    }

    interface InfoComboDigitalView {
        void muestraInfo(InfoComboDigitalDTO info);

        void muestraError(String mensaje);
    }

    interface InfoComboDigitalDAO {
        void cargaInfo(OnFinishedListener listener);

        interface OnFinishedListener {
            void onFailure(String mensaje);

            void onFinishedInfo(InfoComboDigitalDTO info);
        }
    }
}
