package com.valrerio.shoescollectionapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.valrerio.shoescollectionapp.util.SessionManager;
import com.valrerio.shoescollectionapp.ws.RetrofitClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
}
