/*
 * Declares the roles for loading a BeneficiosDTO. The DAO's cargaUrl reports through a listener
 * with either a failure message or the loaded object, and the view has a method for each of those
 * two outcomes.
 */
package com.valrerio.shoescollectionapp.contract;

import com.valrerio.shoescollectionapp.dto.BeneficiosDTO;

public interface AfiliacionBeneficiosContract {
        interface AfiliacionBeneficiosDAO{
            interface OnFinishedListener{
                void onFailure(String msg);
                void onFinishedUrl(BeneficiosDTO beneficios);
            }

            void cargaUrl(OnFinishedListener listener);
        }

        interface AfiliacionBeneficiosPresenter{
            void cargaUrl();
        }

        interface AfiliacionBeneficiosView{
            void muestraError(String msg);
            void muestraUrl(BeneficiosDTO url);
        }
    }
