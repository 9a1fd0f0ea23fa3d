/*
 * Defines the contract for the intro screen. cargaDatos takes no arguments, the DAO's getDatos
 * returns a banner list through a single onFinished callback, and the View shows it. There is no
 * failure callback, so errors cannot reach the view through this contract.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.BannerDTO;

import java.util.List;

public interface IntroContract {

    interface IntroPresenter {
        void onDestroy();

        void cargaDatos();
    }

    /**
     * Interfaz que controla la vista de la intro.
     */
    interface IntroView {
        void muestraDatos(List<BannerDTO> result);

        void updateProgress(boolean show);
    }

    interface IntroDAO {
        void getDatos(OnFinishedListener listener);

        interface OnFinishedListener {
            void onFinished(List<BannerDTO> result);
        }
    }
}
