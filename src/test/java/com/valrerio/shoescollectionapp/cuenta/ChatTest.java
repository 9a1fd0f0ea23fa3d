/*
 * Drives the Chat activity under Robolectric against a server restarted before each test, and
 * reads what its RecyclerView shows after each step. Each test first calls openChat, which logs in
 * as S0001, opens Chat from the drawer and keeps the activity in the chat field that rows and send
 * then use. send types into the input, taps send and settles. rows forces a layout and collects
 * the text of each row. The tests cover the starting messages and support hours, sending and
 * deleting, a reload driven by the "mensaje" local broadcast, a blank message and a stopped
 * server.
 */
package com.valrerio.shoescollectionapp.cuenta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.R;
import com.valrerio.shoescollectionapp.StoreTest;
import com.valrerio.shoescollectionapp.activity.Chat;

import org.junit.Before;
import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ChatTest extends StoreTest {

    /**
     * Set by openChat. rows and send dereference it, so every test must call openChat first.
     */
    private Chat chat;

    @Before
    public void freshStandIn() {
        // Every test asserts four rows at the start, while other tests add or delete messages, so
        // each test relies on this restart.
        restartServer();
    }

    /** S0001 logged in taps the drawer's chat entry. */
    private void openChat() {
        clickMenu(login("S0001", "secreto1"), 12);
        Intent next = nextStarted();
        // Fails early if the drawer entry started anything other than Chat, before the activity is
        // built from that Intent.
        assertEquals(Chat.class.getName(), next.getComponent().getClassName());
        chat = open(Chat.class, next);
    }

    /** The message texts the list shows, top to bottom. */
    private List<String> rows() {
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // RecyclerView only creates child views during layout, so without this measure and layout
        // pass getChildCount would stay at zero. The 6000-pixel height lets every row of these
        // short chats be laid out; a list taller than that would be cut off, and rows would return
        // fewer texts.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 6000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView sent = row.findViewById(R.id.tvMensajeEnviado);
            // Each row holds both a sent and a received TextView. The sent one is read when
            // visible, otherwise the received one, so the list mixes both sides in display order.
            texts.add((sent.getVisibility() == View.VISIBLE ? sent : (TextView) row.findViewById(R.id.tvMensajeRecibido)).getText().toString());
        }
        return texts;
    }

    private void send(String text) {
        ((TextView) chat.findViewById(R.id.etMensaje)).setText(text);
        chat.findViewById(R.id.btnEnviar).performClick();
        // The callers' assertions run after settle, so they see the list as it is once the request
        // has come back.
        settle();
    }

    /** The socio's messages and office hours are shown; a sent message is listed back; delete empties the chat. */
    @Test
    public void listsSendsAndDeletes() {
        openChat();
        assertEquals(4, rows().size());
        assertEquals("Recuerda que tienes 3 días para recogerlo.", rows().get(3));
        // The expected subtitle is built from the subtitulo_soporte resource with both hours
        // filled in, so it follows the current string.
        assertEquals(chat.getString(R.string.subtitulo_soporte, "9:00 AM", "6:00 PM"),
                ((TextView) chat.findViewById(R.id.tvNumero)).getText().toString());

        send("¿Tienen la talla 25?");
        assertEquals(5, rows().size());
        assertEquals("¿Tienen la talla 25?", rows().get(4));
        // An empty input after the send shows that the field is cleared once the message is
        // accepted.
        assertEquals("", ((TextView) chat.findViewById(R.id.etMensaje)).getText().toString());

        chat.findViewById(R.id.btnElimina).performClick();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, rows().size());
    }

    /** The "mensaje" broadcast (a chat push while the chat is visible) reloads it. */
    @Test
    public void broadcastReloadsVisibleChat() throws Exception {
        openChat();
        // The message is posted straight to the server over HTTP, outside the app, so the activity
        // is not told about it. URLEncoder turns the spaces into plus signs, giving
        // Desde+otro+equipo as the query value.
        HttpURLConnection other = (HttpURLConnection) new URL(server.wsUrl() + "chat/S0001/enviaMensaje?mensaje="
                + URLEncoder.encode("Desde otro equipo", StandardCharsets.UTF_8.name())).openConnection();
        assertEquals(200, other.getResponseCode());
        // Still four rows, because nothing has made the activity reload yet.
        assertEquals(4, rows().size());

        // This is the broadcast a chat push sends. After settle, the reloaded list shows the fifth
        // message at the bottom.
        LocalBroadcastManager.getInstance(chat).sendBroadcast(new Intent("mensaje"));
        settle();
        assertEquals(5, rows().size());
        assertEquals("Desde otro equipo", rows().get(4));
    }

    /** Rules: a blank message is not sent; with the server unreachable sending shows the call-us dialog. */
    @Test
    public void blankMessageAndServerDown() {
        openChat();
        send("   ");
        // The broadcast forces a reload from the server, so four rows afterwards shows that the
        // blank text was never stored, not just hidden.
        LocalBroadcastManager.getInstance(chat).sendBroadcast(new Intent("mensaje"));
        settle();
        assertEquals(4, rows().size());

        stopServerNow();
        // With the server stopped the send fails, and the failure dialog's title is checked.
        send("Hola");
        assertEquals(chat.getString(R.string.titulo_comunicar), dialogText(R.id.tvTitulo));
        assertTrue(latestDialog().isShowing());
    }
}
