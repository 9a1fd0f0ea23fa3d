package com.valrerio.shoescollectionapp.inicio;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrerio.shoescollectionapp.enums.Api;
import com.valrerio.shoescollectionapp.enums.MenusFragments;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Issue 2: the rules under Inicio's menu and the login's API list (plain JUnit). */
public class ReglasTest {

    /** Menu position to screen: guest entries 0-4, socio entries 0-14 (1-4 shared), unknown gives the catalogs. */
    @Test
    public void menuPositionsResolveToTheirEntries() {
        // Socio entries are the constants declared after FRAGMENT_AJUSTES, so moving a constant
        // across it changes which flag that entry is looked up with.
        for (MenusFragments fragment : MenusFragments.values()) {
            boolean socio = fragment.ordinal() > MenusFragments.FRAGMENT_AJUSTES.ordinal();
            assertEquals(fragment, MenusFragments.getEstatus(fragment.getPosicion(), socio));
        }
        assertEquals(MenusFragments.FRAGMENT_CATALOGOS, MenusFragments.getEstatus(0, true));
        assertEquals(MenusFragments.FRAGMENT_SOCIOS, MenusFragments.getEstatus(1, false));
        // Position 1 depends on the flag: a guest gets FRAGMENT_SOCIOS and a socio gets
        // FRAGMENT_CARRITO.
        assertEquals(MenusFragments.FRAGMENT_CARRITO, MenusFragments.getEstatus(1, true));
        assertEquals(MenusFragments.FRAGMENT_FAVORITOS, MenusFragments.getEstatus(4, true));
        // -1, 15 and 99 lie outside both ranges, and either flag falls back to the catalogs.
        for (int unknown : new int[]{-1, 15, 99}) {
            assertEquals(MenusFragments.FRAGMENT_CATALOGOS, MenusFragments.getEstatus(unknown, false));
            assertEquals(MenusFragments.FRAGMENT_CATALOGOS, MenusFragments.getEstatus(unknown, true));
        }
    }

    /** Login APIs: ids map to their entry (unknown to NONE) and the server's names read as the login reads them. */
    @Test
    public void apiLookup() {
        assertEquals(Api.NONE, Api.getId(0));
        assertEquals(Api.Facebook, Api.getId(1));
        assertEquals(Api.GoogleSignInClient, Api.getId(2));
        assertEquals(Api.HuaweiIdAuthService, Api.getId(3));
        assertEquals(Api.NONE, Api.getId(7));
        // Gson reads each string as the enum constant with that exact name, so renaming a constant
        // breaks reading the server's list.
        List<Api> apis = new Gson().fromJson("[\"Facebook\",\"GoogleSignInClient\"]", new TypeToken<List<Api>>() {}.getType());
        assertEquals(Arrays.asList(Api.Facebook, Api.GoogleSignInClient), apis);
    }
}
