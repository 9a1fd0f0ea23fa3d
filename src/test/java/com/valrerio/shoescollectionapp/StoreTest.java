package com.valrerio.shoescollectionapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.activity.Inicio;

import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.ws.RetrofitClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import okhttp3.OkHttpClient;

/**
 * Base of the Robolectric tests: one backend stand-in per test class (fresh seeded state), the
 * app pointed at it through "ws.url", and the process-wide singletons reset after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StoreTest {

    protected static BackendServer server;
    private static boolean down;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
        System.setProperty("ws.url", server.wsUrl());
        RetrofitClient.destroyClient();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void resetSingletons() throws Exception {
        if (down) {
            down = false;
            startServer();
        }
        Field session = SessionManager.class.getDeclaredField("sInstance");
        session.setAccessible(true);
        session.set(null, null);
        Field tables = Class.forName("io.realm.RealmStore").getDeclaredField("TABLES");
        tables.setAccessible(true);
        ((Map<?, ?>) tables.get(null)).clear();
        EventBus.getDefault().removeAllStickyEvents();
        RetrofitClient.destroyClient();
    }

    /**
     * Runs the main looper until no request is in flight and nothing is left to run, so that
     * every answer of the stand-in has reached its screen.
     */
    protected static void settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            OkHttpClient client = (OkHttpClient) RetrofitClient.getClient().callFactory();
            boolean busy = client.dispatcher().runningCallsCount() > 0 || server.inFlight() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 20 : 5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Starts the activity of the intent and lets its first requests come back. */
    protected static <T extends Activity> T open(Class<T> clazz, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(clazz, intent).setup();
        settle();
        return controller.get();
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Logs the socio in through the guest drawer's "socios" entry (the login screen) and opens the
     * Inicio that the app starts once the login succeeds.
     */
    protected static Inicio loginSocio(String socio, String password) {
        Inicio guest = open(Inicio.class, new Intent(RuntimeEnvironment.getApplication(), Inicio.class));
        Fragment login = drawer(guest, 1);
        ((EditText) login.requireView().findViewById(R.id.etSocio)).setText(socio);
        ((EditText) login.requireView().findViewById(R.id.etPassword)).setText(password);
        login.requireView().findViewById(R.id.btnEntrar).performClick();
        settle();
        Intent next;
        do {
            next = nextStarted();
        } while (next != null && !Inicio.class.getName().equals(next.getComponent().getClassName()));
        return open(Inicio.class, next);
    }

    /** Taps the entry of the side menu at the position and returns the fragment it shows. */
    protected static Fragment drawer(Inicio inicio, int position) {
        row(inicio.findViewById(R.id.rv_menu), position).performClick();
        settle();
        return inicio.getSupportFragmentManager().findFragmentById(R.id.frameNavHeader);
    }

    /** Lays the list out (tall enough for every row) and returns the view of the row. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Takes the stand-in down (server unreachable); the next test gets a fresh one. */
    protected static void serverDown() {
        server.stop();
        down = true;
    }

    /** The text of the TextView with the id under the view. */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with the id in each row of the list. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            texts.add(text(row(list, i), id));
        return texts;
    }

    /** The text of the TextView with the id in the dialog shown last. */
    protected static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Runs the next frames, so that windows shown since (dialogs) are laid out as on a device. */
    protected static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
