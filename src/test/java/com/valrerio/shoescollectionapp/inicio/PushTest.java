/*
 * Feeds push messages to MessagingService as FCM would, then reads the resulting notifications
 * through Robolectric's ShadowNotificationManager and the intents held in their tap
 * PendingIntents. Each test follows the same order: log in or open a screen, change server state
 * through Factory.getWS(), push, then check the notification, the reloaded screen, or the screen
 * the tap intent opens. The order and chat tests check that a visible screen is reloaded with the
 * new server data; the general test checks how click_action and data keys choose the screen. The
 * last test only requires that sending a new token does not throw.
 */
package com.valrerio.shoescollectionapp.inicio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Chat;
import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.activity.ListaProductos;
import com.valrerio.shoescollectionapp.activity.Producto;
import com.valrerio.shoescollectionapp.dto.InfoConfirmaPedidoDTO;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.fragments.PedidosFragment;
import com.valrerio.shoescollectionapp.service.MessagingService;
import com.valrerio.shoescollectionapp.util.Constante;
import com.valrerio.shoescollectionapp.ws.Factory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push messages (MessagingService) and the screens they open or reload. */
public class PushTest extends StoreTest {

    /** A message as FCM hands it over: notification fields under "gcm.n.", the rest as data. */
    private static void push(String... pairs) {
        // With the gcm.n. keys, the "gcm.n.e" flag set to "1" marks the message as carrying a
        // notification rather than data only.
        RemoteMessage.Builder message = new RemoteMessage.Builder("app@fcm.googleapis.com").addData("gcm.n.e", "1");
        // Arguments alternate key and value, so push("gcm.n.title", "Hola") adds one pair; an odd
        // count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < pairs.length; i += 2)
            message.addData(pairs[i], pairs[i + 1]);
        // Each push creates a new service and calls onMessageReceived directly, on the test
        // thread.
        Robolectric.setupService(MessagingService.class).onMessageReceived(message.build());
        // Runs work the service posted to the main thread before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The screen the notification opens when tapped. */
    private static Intent tapped(int id) {
        Notification notification = notifications().getNotification(id);
        // getNotification returns null when nothing was posted under that id, which makes this
        // throw; getSavedIntent is the Intent the PendingIntent wraps.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** An order push notifies, opens the orders, and reloads Inicio and the orders when visible. */
    @Test
    public void orderPushOpensOrdersAndReloadsVisibleScreens() throws Exception {
        Inicio inicio = login("S0001", "secreto1");
        clickMenu(inicio, MenusFragments.FRAGMENT_PEDIDOS.getPosicion());
        PedidosFragment pedidos = (PedidosFragment) shown(inicio);
        // Baseline before the push: two orders in progress.
        assertEquals("En proceso: 2", ((TextView) pedidos.getView().findViewById(R.id.tvProceso)).getText().toString());
        inicio.eliminaNotificaciones();
        int notificaciones = MenusFragments.FRAGMENT_NOTIFICACIONES.getPosicion();
        // The badge is hidden here, so a badge seen after the push can only come from the reload
        // the push triggers.
        assertEquals(View.GONE, InicioTest.menuRow(inicio, notificaciones, R.id.badge).getVisibility());

        InfoConfirmaPedidoDTO pedido = new InfoConfirmaPedidoDTO();
        pedido.setIdPedido("P0003");
        pedido.setIdSocio("S0001");
        // The server now has a third order in progress for S0001; the body "true" confirms it was
        // accepted.
        assertEquals("true", Factory.getWS().enviarPedidoApp(pedido).execute().body());
        // The "fragment" data value "pedidos" routes this push to the orders screen.
        push("gcm.n.title", "Tu pedido", "gcm.n.body", "Recibimos tu pedido", "fragment", "pedidos");
        settle();

        // The open orders screen shows the new count without being opened again.
        assertEquals("En proceso: 3", ((TextView) pedidos.getView().findViewById(R.id.tvProceso)).getText().toString());
        TextView badge = InicioTest.menuRow(inicio, notificaciones, R.id.badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The reload brings back the notifications row's badge with its count.
        assertEquals("2", badge.getText().toString());

        Notification notification = notifications().getNotification(Constante.NOTIFICATION_PEDIDO);
        assertEquals("Tu pedido", shadowOf(notification).getContentTitle().toString());
        Intent intent = tapped(Constante.NOTIFICATION_PEDIDO);
        // The tap intent carries the same enum extra that InicioTest's inicioWith builds, so
        // opening it shows the orders.
        assertEquals(MenusFragments.FRAGMENT_PEDIDOS, intent.getSerializableExtra("fragment"));
        assertTrue(shown(open(Inicio.class, intent)) instanceof PedidosFragment);
    }

    /** A chat push notifies and opens Chat; with the chat open it reloads it instead. */
    @Test
    public void chatPushOpensOrReloadsChat() throws Exception {
        login("S0001", "secreto1");
        // NOTIFICATION_CHAT is a String sent as the tag and parsed as the notification id, so it
        // must hold a number.
        push("gcm.n.title", "Soporte", "gcm.n.body", "Hola", "gcm.n.tag", Constante.NOTIFICATION_CHAT);
        Intent intent = tapped(Integer.parseInt(Constante.NOTIFICATION_CHAT));
        assertEquals(Chat.class.getName(), intent.getComponent().getClassName());

        Chat chat = open(Chat.class, intent);
        RecyclerView mensajes = chat.findViewById(R.id.recyclerView);
        int antes = mensajes.getAdapter().getItemCount();
        ((NotificationManager) chat.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Adds a message on the server so the reload has something new to show.
        assertEquals("true", Factory.getWS().enviaMensajeChat("S0001", "Sigo esperando").execute().body());
        push("gcm.n.title", "Soporte", "gcm.n.body", "Hola", "gcm.n.tag", Constante.NOTIFICATION_CHAT);
        settle();
        // With Chat on screen, the chat push posts no notification and reloads the messages
        // instead.
        assertNull(notifications().getNotification(Integer.parseInt(Constante.NOTIFICATION_CHAT)));
        assertTrue(mensajes.getAdapter().getItemCount() > antes);
    }

    /** The click action of a general push picks Producto (llave), ListaProductos (idLista) or Inicio. */
    @Test
    public void generalPushOpensItsScreen() {
        push("gcm.n.title", "Nuevo", "gcm.n.body", "Mira este modelo",
                "gcm.n.click_action", "com.valrerio.shoescollectionapp.activity.Producto", "llave", "LL001");
        Intent intent = tapped(Constante.NOTIFICATION_APP);
        assertEquals(Producto.class.getName(), intent.getComponent().getClassName());
        // The "llave" value reaches Producto under the "producto" extra.
        assertEquals("LL001", intent.getStringExtra("producto"));
        TextView codigo = open(Producto.class, intent).findViewById(R.id.tvCodigo);
        assertEquals("Código: 2301-05", codigo.getText().toString());
        push("gcm.n.title", "Nuevo", "gcm.n.body", "Otro modelo",
                "gcm.n.click_action", "com.valrerio.shoescollectionapp.activity.Producto", "llave", "LL002");
        // A second push reuses the NOTIFICATION_APP id, so the tap intent now carries the newer
        // key.
        assertEquals("LL002", tapped(Constante.NOTIFICATION_APP).getStringExtra("producto"));

        push("gcm.n.title", "Temporada", "gcm.n.body", "Lo nuevo",
                "gcm.n.click_action", "com.valrerio.shoescollectionapp.activity.ListaProductos", "idLista", "1");
        intent = tapped(Constante.NOTIFICATION_APP);
        assertEquals(ListaProductos.class.getName(), intent.getComponent().getClassName());
        // The data value is the string "1" yet arrives as an int extra; the default 0 would mean
        // it was missing.
        assertEquals(1, intent.getIntExtra("idLista", 0));
        RecyclerView productos = open(ListaProductos.class, intent).findViewById(R.id.rvListaProductos);
        assertTrue(productos.getAdapter().getItemCount() > 0);

        // With no click action, the tap opens Inicio.
        push("gcm.n.title", "Hola", "gcm.n.body", "Bienvenida");
        assertEquals(Inicio.class.getName(), tapped(Constante.NOTIFICATION_APP).getComponent().getClassName());
    }

    /** A new FCM token goes to the server (synchronously) for the session's socio. */
    @Test
    public void newTokenIsSent() {
        login("S0001", "secreto1");
        // There is no assertion: the test fails only if sending the token throws.
        Robolectric.setupService(MessagingService.class).onNewToken("token-123");
    }
}
