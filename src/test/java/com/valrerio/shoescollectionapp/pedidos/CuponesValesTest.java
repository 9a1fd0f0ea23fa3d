package com.valrerio.shoescollectionapp.pedidos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Cupones;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.fragments.ValesFragment;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

/** Coupons and vouchers of S0001. */
public class CuponesValesTest extends StoreTest {

    /** "Cupones" lists a header per status; a header opens Cupones with its coupons. */
    @Test
    public void coupons() {
        Inicio inicio = socioMenu("Cupones");
        RecyclerView headers = inicio.findViewById(R.id.rv);
        assertEquals(Arrays.asList("Vigentes (1)", "Vencidos (1)", "Canjeados (1)"), rows(headers));

        clickRow(headers, "Vigentes (1)");
        Cupones vigentes = open(Cupones.class, nextStarted());
        assertEquals("Vigentes", text(vigentes, R.id.tvTitulo));
        assertEquals("Cupones (1)", text(vigentes, R.id.tvSubtitulo));
        List<String> coupons = rows(vigentes.findViewById(R.id.rv));
        assertEquals(1, coupons.size());
        assertTrue(coupons.get(0).startsWith("Disponibles: 2 · Entregados: 0 | Vigente hasta el"));

        clickRow(headers, "Vencidos (1)");
        Cupones vencidos = open(Cupones.class, nextStarted());
        assertTrue(rows(vencidos.findViewById(R.id.rv)).get(0).contains("Venció el"));
    }

    /** "Vales", opened after the catalogues, takes its title and shows the current and the history lists; a voucher opens its detail dialog; a refresh drops a spent one. */
    @Test
    public void vouchers() throws Exception {
        Inicio inicio = socioMenu("Vales");
        assertEquals("Vales", inicio.getSupportActionBar().getTitle().toString());
        assertEquals("Vigentes (1)", text(inicio, R.id.tvVigentes));
        assertEquals("Historial (1)", text(inicio, R.id.tvHistorial));
        RecyclerView current = inicio.findViewById(R.id.rvVigentes);
        assertTrue(rows(current).get(0).startsWith("Vale 100234 | Saldo: $500.00"));
        assertTrue(rows(inicio.findViewById(R.id.rvHistorial)).get(0).matches("Vale 100198 \\| Saldo: \\$200.00 \\| .* \\| Vencido"));

        tap(row(current, 0).findViewById(R.id.btnVerImagen));
        assertTrue(dialogTexts().containsAll(Arrays.asList("VR100234", "Saldo: $500.00")));

        // Spent on order L0002 elsewhere, the voucher leaves the current list on refresh.
        HttpURLConnection spend = (HttpURLConnection) new URL(server.wsUrl()
                + "liberacion/validaVale?idLiberacion=L0002&folioVale=VR100234&importe=500&idSocio=S0001").openConnection();
        assertEquals(200, spend.getResponseCode());
        ((ValesFragment) shown(inicio)).onRefresh();
        settle();
        assertEquals("Vigentes (0)", text(inicio, R.id.tvVigentes));
        assertEquals(0, current.getAdapter().getItemCount());
        assertEquals(2, rows(inicio.findViewById(R.id.rvHistorial)).size());
    }
}
