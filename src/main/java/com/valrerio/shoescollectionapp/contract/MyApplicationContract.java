/*
 * Defines the contract for app-wide checks. The Presenter validates the app version, submits a new
 * token alongside an old one, and fetches a socio's QR URL. Only the version and QR requests
 * report back, through OnFinishedListener, to the matching View methods.
 */
package com.valrerio.shoescollectionapp.contract;

public interface MyApplicationContract  {

    interface Presenter {
        void onDestroy();

        void validaVersion(String version);

        void validaToken(String tokenNew,String tokenOld);

        void obtieneUrlQr(String idSocio);
    }

    interface View {
        void muestraValidaVersion(boolean nuevaVersion);

        void muestraUrlQr(String urlQr);
    }

    interface DAO {
        void validaVersion(String versionApp,OnFinishedListener listener);

        /**
         * Takes no listener, so the token request returns nothing to the caller.
         */
        void validaToken(String tokenNew,String idSocio);

        void obtieneUrlQr(String idSocio,OnFinishedListener listener);

        interface OnFinishedListener {

            void onFinishedValidaVersion(boolean nuevaVersion);

            void onFinishedUrlQr(String urlQr);
        }
    }
}
