/*
 * Loads one property value by name and gives the view a URL string. Failures carry no message:
 * onFailure has no parameters on both the listener and the view.
 */
package com.valrerio.shoescollectionapp.contract;

public interface BienvenidaContract {
    interface View {
        void updateProgress(boolean update);
        void onFailure();
        void muestraURL(String url);
    }

    interface Presenter {
        void cargaPropiedad(String parametro);
        void onDestroy();
    }

    interface DAO {
        void getPropiedad(String propiedad,OnFinishedListener onFinishedListener);
        interface OnFinishedListener{
            void onFailure();
            void onFinished(String url);
        }
    }
}
