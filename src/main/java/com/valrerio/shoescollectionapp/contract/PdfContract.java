/*
 * Defines the contract for downloading a PDF. The Presenter passes a link to the DAO, which
 * returns an OkHttp ResponseBody and a name through onFinishedDescargaPDF or a message through
 * onFailure, matching showDescargaPDF and showError.
 */
package com.valrerio.shoescollectionapp.contract;

import okhttp3.ResponseBody;

/**
Interfaces para la descarga de pdf.
 */
public interface PdfContract {

    interface View {
        /**
         * An OkHttp ResponseBody is a one-shot stream: it can be read only once and must be closed
         * by whoever consumes it.
         */
        void showDescargaPDF(ResponseBody opcion ,String nombre);
        void showError(String mensaje);
        void updateProgress(boolean show);

    }

    interface Presenter {
        void descargaPDF(String liga);

        void onDestroy();

    }

    interface DAO {
        void descargaPDF(String liga, OnFinishedListener listener);

        interface OnFinishedListener {

            void onFinishedDescargaPDF(ResponseBody opcion ,String nombre);

            void onFailure(String mensaje);

        }
    }
}
