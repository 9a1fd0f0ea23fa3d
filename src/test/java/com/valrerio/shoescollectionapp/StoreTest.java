package com.valrerio.shoescollectionapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerio.shoescollectionapp.activity.Inicio;
import com.valrerio.shoescollectionapp.enums.MenusFragments;
import com.valrerio.shoescollectionapp.util.MyApplication;
import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.ws.RetrofitClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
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
    private static boolean serverDown;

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
        Field session = SessionManager.class.getDeclaredField("sInstance");
        session.setAccessible(true);
        session.set(null, null);
        Field tables = Class.forName("io.realm.RealmStore").getDeclaredField("TABLES");
        tables.setAccessible(true);
        ((Map<?, ?>) tables.get(null)).clear();
        EventBus.getDefault().removeAllStickyEvents();
        RetrofitClient.destroyClient();
        // the screens' foreground flags that MessagingService reads
        MyApplication.chatPaused();
        MyApplication.pedidosPaused();
        MyApplication.inicioPaused();
        if (serverDown) {
            startServer();
            serverDown = false;
        }
    }

    /** Replaces the stand-in by a freshly seeded one (for tests whose changes must not reach the class's other tests). */
    protected static void restartServer() {
        server.stop();
        startServer();
    }

    /** Stops the stand-in for the rest of the test (server unreachable); the next test gets a fresh one. */
    protected static void stopServerNow() {
        server.stop();
        serverDown = true;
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

    /** Inicio as the start chain leaves it: the guest's or the session socio's drawer. */
    protected static Inicio openInicio() {
        return open(Inicio.class, new Intent(RuntimeEnvironment.getApplication(), Inicio.class));
    }

    /** Taps the entry at the position of Inicio's side menu and lets its screen load. */
    protected static void clickMenu(Activity inicio, int position) {
        RecyclerView menu = inicio.findViewById(R.id.rv_menu);
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 600, 6000);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /**
     * Logs the socio in through the guest's login entry of Inicio and returns the Inicio it opens;
     * the guest's Inicio ends, as the new task of Util.irAInicio ends it.
     */
    protected static Inicio login(String socio, String password) {
        ActivityController<Inicio> guest = Robolectric.buildActivity(Inicio.class).setup();
        settle();
        clickMenu(guest.get(), MenusFragments.FRAGMENT_SOCIOS.getPosicion());
        ((EditText) guest.get().findViewById(R.id.etSocio)).setText(socio);
        ((EditText) guest.get().findViewById(R.id.etPassword)).setText(password);
        guest.get().findViewById(R.id.btnEntrar).performClick();
        settle();
        Intent next = nextStarted();
        if (next == null)
            throw new AssertionError("login of " + socio + " failed");
        guest.pause().stop().destroy();
        return open(Inicio.class, next);
    }

    /** The dialog shown last. */
    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of a view of the dialog shown last. */
    protected static String dialogText(int id) {
        return ((TextView) latestDialog().findViewById(id)).getText().toString();
    }
}
