/*
 * Maps integer ids to login providers, with NONE as the fallback for any id that has no constant.
 */
package com.valrerio.shoescollectionapp.enums;

import java.io.Serializable;

public enum Api implements Serializable {
    NONE(0), Facebook(1), GoogleSignInClient(2), HuaweiIdAuthService(3);

    private final int idApi;

    Api(int id) {
        this.idApi = id;
    }

    private int getIdApi() {
    return idApi;
    }
    /**
     * Linear scan over values() that returns the first constant whose id matches, so getId(3)
     * gives HuaweiIdAuthService and getId(7) gives NONE.
     */
    public static Api getId(int id){
        Api response = NONE;
        for(Api api : Api.values()){
            if(api.getIdApi() == id){
                response = api;
                break;
            }
        }
        return response;
    }
    /**
     * Prints only the numeric id, for example Api{idApi=2}, not the constant's name.
     */
    @Override
    public String toString() {
        return "Api{" +
                "idApi=" + idApi +
                '}';
    }
}
