package com.valrerio.shoescollectionapp.util;

import android.util.Base64;

import java.security.MessageDigest;

//para obtener el hash MD5 de una cadena codificado en Base64
public class AESCrypt {


    /**
     * Uses the platform default charset for the bytes, so the same text can hash differently under
     * another default charset. DEFAULT adds a trailing newline, which trim() removes. Null input
     * throws.
     */
    public static String encryptMD5(String str) throws Exception {

        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(str.getBytes());
        return Base64.encodeToString(md.digest(), Base64.DEFAULT).trim();
    }
}
