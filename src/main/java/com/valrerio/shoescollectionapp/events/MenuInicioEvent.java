package com.valrerio.shoescollectionapp.events;

import com.valrerio.shoescollectionapp.enums.MenusFragments;

/**
 * Event carrying which start-menu fragment was chosen; the value is fixed at construction.
 */
public class MenuInicioEvent {

    /* Fragment asociado al evento del menú de inicio */
    private final MenusFragments fragment;

    public MenuInicioEvent(MenusFragments fragment) {
        this.fragment = fragment;
    }

    public MenusFragments getFragment() { return fragment; }

}
