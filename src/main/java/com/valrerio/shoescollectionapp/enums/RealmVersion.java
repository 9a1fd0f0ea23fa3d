/*
 * Schema version numbers 0–9 as constants, with a lookup from a stored long back to its constant.
 */
package com.valrerio.shoescollectionapp.enums;

import java.io.Serializable;

public enum RealmVersion implements Serializable {
    VERSION_0(0),VERSION_1(1),VERSION_2(2),VERSION_3(3),VERSION_4(4),
    VERSION_5(5), VERSION_6(6),VERSION_7(7),VERSION_8(8), VERSION_9(9) ;

    private final long version;

    RealmVersion(long version) {
        this.version = version;
    }

    public long getVersion(){
        return this.version;
    }

    /**
     * Versions outside 0–9, such as 10 or -1, fall back to VERSION_0 rather than failing, so each
     * new version needs its own constant here.
     */
    public static RealmVersion getVersion(long version) {
        RealmVersion response = VERSION_0;
        for(RealmVersion values : values()){
            if(values.getVersion() == version){
                response = values;
                break;
            }
        }
        return response;
    }
}
