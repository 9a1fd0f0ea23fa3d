package com.valrerio.shoescollectionapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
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

    /**
     * Replaces the stand-in with a freshly seeded one, for tests that must not see what the
     * earlier tests of their class changed.
     */
    protected static void reseed() {
        server.stop();
        startServer();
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

    /**
     * Logs the socio in through the guest side menu's login screen and opens the Inicio the app
     * then starts.
     */
    protected static Inicio login(String socio, String password) {
        Inicio guest = open(Inicio.class, new Intent());
        menu(guest, "Socios");
        ((TextView) guest.findViewById(R.id.etSocio)).setText(socio);
        ((TextView) guest.findViewById(R.id.etPassword)).setText(password);
        tap(guest.findViewById(R.id.btnEntrar));
        Intent next = nextStarted();
        while (next != null && !Inicio.class.getName().equals(next.getComponent().getClassName()))
            next = nextStarted();
        return open(Inicio.class, next);
    }

    /** Opens the side menu and taps its entry with that title. */
    protected static void menu(Inicio inicio, String entry) {
        ((DrawerLayout) inicio.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        settle();
        clickRow(inicio.findViewById(R.id.rv_menu), entry);
    }

    /** Logs S0001 in and opens the side-menu entry with that title. */
    protected static Inicio socioMenu(String entry) {
        Inicio inicio = login("S0001", "secreto1");
        menu(inicio, entry);
        return inicio;
    }

    /** Brings the row at that position into view and returns it. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth() > 0 ? list.getWidth() : 1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Clicks the first row of the list whose texts contain the text, and settles. */
    protected static View clickRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null && String.join(" | ", texts(row)).contains(text)) {
                tap(clickable(row));
                return row;
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows(list));
    }

    /** The texts of every row of the list, one string per row. */
    protected static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            rows.add(row == null ? "" : String.join(" | ", texts(row)));
        }
        return rows;
    }

    /** The view itself when it takes clicks, or its first descendant that does. */
    private static View clickable(View view) {
        if (view.hasOnClickListeners())
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = clickable(((ViewGroup) view).getChildAt(i));
                if (child != null)
                    return child;
            }
        return null;
    }

    /** Taps the view as a person can (it must be on screen and enabled), and settles. */
    protected static void tap(View view) {
        if (!view.isShown() || !view.isEnabled())
            throw new AssertionError("not tappable: " + view);
        view.performClick();
        settle();
    }

    /** The text of the activity's TextView of that id. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** The visible texts of the dialog shown last. */
    protected static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the AlertDialog shown last. */
    protected static void tapDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which));
    }

    /** Clicks the view of that id in the dialog shown last, and settles. */
    protected static void clickInDialog(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }
}
