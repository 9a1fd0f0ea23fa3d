/*
 * Declares one static int constant, _all, holding the value zero.
 */
package com.valrerio.shoescollectionapp;

public class BR {
    public static final int _all = 0;
}
