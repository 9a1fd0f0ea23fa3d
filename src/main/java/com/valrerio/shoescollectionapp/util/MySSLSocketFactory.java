/*
 * Declares an empty class that has no fields or methods.
 */
package com.valrerio.shoescollectionapp.util;

public class MySSLSocketFactory {
}
