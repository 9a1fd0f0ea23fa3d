/*
 * Declares an empty class with no fields or methods, usable only as a type.
 */
package com.valrerio.shoescollectionapp.events;

public class BolsaFragmentEvent {
}
