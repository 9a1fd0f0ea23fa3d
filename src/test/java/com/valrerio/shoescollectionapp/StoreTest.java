package com.valrerio.shoescollectionapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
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
    /**
     * Set only by stopServerNow, so resetSingletons knows to start a new server before the class's
     * next test runs.
     */
    private static boolean serverDown;

    @BeforeClass
    public static void startServer() {
        // A new server per test class, so each class starts from the seeded data whatever earlier
        // classes changed.
        server = BackendServer.start(0);
        // Set before the client is dropped, so the client built next reads this server's URL
        // rather than the previous class's.
        System.setProperty("ws.url", server.wsUrl());
        // The cached client may still point at the server of the previous test class.
        RetrofitClient.destroyClient();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void resetSingletons() throws Exception {
        // Clears the static session, so the next test starts as a guest even if this one logged a
        // socio in.
        Field session = SessionManager.class.getDeclaredField("sInstance");
        session.setAccessible(true);
        session.set(null, null);
        // The local store's tables live in a static map that outlives each activity; clearing it
        // means no test sees data cached by an earlier one.
        Field tables = Class.forName("io.realm.RealmStore").getDeclaredField("TABLES");
        tables.setAccessible(true);
        ((Map<?, ?>) tables.get(null)).clear();
        // Sticky events left by one test would otherwise reach the subscribers of the next.
        EventBus.getDefault().removeAllStickyEvents();
        // FileProvider keeps the storage roots of the test that first shared a file
        Field raices = FileProvider.class.getDeclaredField("sCache");
        raices.setAccessible(true);
        ((Map<?, ?>) raices.get(null)).clear();
        // Each test then starts with a new client and no calls left over from the last one.
        RetrofitClient.destroyClient();
        // the screens' foreground flags that MessagingService reads
        MyApplication.chatPaused();
        MyApplication.pedidosPaused();
        MyApplication.inicioPaused();
        // Restarting here also brings back the seeded state that the stopped server lost.
        if (serverDown) {
            startServer();
            serverDown = false;
        }
    }

    /** Replaces the stand-in by a freshly seeded one (for tests whose changes must not reach the class's other tests). */
    protected static void restartServer() {
        // startServer replaces the static field and also resets "ws.url" and the client, so no
        // caller has to.
        server.stop();
        startServer();
    }

    /** Stops the stand-in for the rest of the test (server unreachable); the next test gets a fresh one. */
    protected static void stopServerNow() {
        // Unlike restartServer, this leaves the server down until resetSingletons runs after the
        // test.
        server.stop();
        serverDown = true;
    }

    /**
     * Runs the main looper until no request is in flight and nothing is left to run, so that
     * every answer of the stand-in has reached its screen.
     */
    protected static void settle() {
        // A 15 s cap: a call that never finishes makes the test fail on its asserts instead of
        // hanging.
        long end = System.currentTimeMillis() + 15000;
        // Needs 3 quiet rounds in a row, because an answer can post to the main looper just after
        // one idle check.
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            // Runs the callbacks that answers delivered to the main thread have posted.
            shadowOf(Looper.getMainLooper()).idle();
            // Fetched each round because getClient may return a new client after destroyClient.
            OkHttpClient client = (OkHttpClient) RetrofitClient.getClient().callFactory();
            // Busy while OkHttp still runs a call, the server is still handling one, or the main
            // looper has queued work.
            boolean busy = client.dispatcher().runningCallsCount() > 0 || server.inFlight() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            try {
                // A shorter wait once quiet: three quiet rounds add about 15 ms.
                Thread.sleep(busy ? 20 : 5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Starts the activity of the intent and lets its first requests come back. */
    protected static <T extends Activity> T open(Class<T> clazz, Intent intent) {
        // setup() drives the activity through create, start and resume, as a launch does.
        ActivityController<T> controller = Robolectric.buildActivity(clazz, intent).setup();
        settle();
        return controller.get();
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        // Each call removes the intent it returns, so every started activity can be read only
        // once.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Inicio as the start chain leaves it: the guest's or the session socio's drawer. */
    protected static Inicio openInicio() {
        return open(Inicio.class, new Intent(RuntimeEnvironment.getApplication(), Inicio.class));
    }

    /** Taps the entry at the position of Inicio's side menu and lets its screen load. */
    protected static void clickMenu(Activity inicio, int position) {
        clickRow(inicio.findViewById(R.id.rv_menu), position);
    }

    /**
     * Logs the socio in through the guest's login entry of Inicio and returns the Inicio it opens;
     * the guest's Inicio ends, as the new task of Util.irAInicio ends it.
     */
    protected static Inicio login(String socio, String password) {
        // With no intent and no session (resetSingletons cleared it), this is the guest's Inicio.
        ActivityController<Inicio> guest = Robolectric.buildActivity(Inicio.class).setup();
        settle();
        // The guest's login form is the menu entry at FRAGMENT_SOCIOS's position.
        clickMenu(guest.get(), MenusFragments.FRAGMENT_SOCIOS.getPosicion());
        ((EditText) guest.get().findViewById(R.id.etSocio)).setText(socio);
        ((EditText) guest.get().findViewById(R.id.etPassword)).setText(password);
        guest.get().findViewById(R.id.btnEntrar).performClick();
        settle();
        Intent next = nextStarted();
        // No started activity means the login was refused or its request failed.
        if (next == null)
            throw new AssertionError("login of " + socio + " failed");
        // Ends the guest's Inicio, as the new task started by irAInicio ends it on a device.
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

    /** Clicks the entry of Inicio's side menu that has this title. */
    protected static void drawer(Activity inicio, int titulo) {
        drawer(inicio, inicio.getString(titulo));
    }

    /** Opens the side menu and taps its entry with that title. */
    protected static void drawer(Activity inicio, String entry) {
        ((DrawerLayout) inicio.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        settle();
        clickRow(inicio.findViewById(R.id.rv_menu), entry);
    }

    /** Logs S0001 in and opens the side-menu entry with that title. */
    protected static Inicio socioMenu(String entry) {
        Inicio inicio = login("S0001", "secreto1");
        drawer(inicio, entry);
        return inicio;
    }

    /** The row at this position of a list, laid out tall enough to hold every row. */
    protected static View row(RecyclerView list, int position) {
        // Exact 1080 x 20000 px bounds bind every row, including rows that would lie below a
        // phone's screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The holder is null when the position is outside the adapter's items.
        if (holder == null)
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        return holder.itemView;
    }

    /** Taps the row (its first view that listens to clicks) and lets the requests come back. */
    protected static void clickRow(RecyclerView list, int position) {
        // Rows often put their listener on an inner view rather than on itemView.
        View view = clickable(row(list, position));
        if (view == null)
            throw new AssertionError("row " + position + " does not react to clicks");
        view.performClick();
        settle();
    }

    /** Clicks the first row of the list whose texts contain the text, and settles. */
    protected static View clickRow(RecyclerView list, String text) {
        // Substring match on the joined row texts; the first matching row wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (String.join(" | ", texts(row)).contains(text)) {
                // Goes through tap, so a hidden or disabled row fails here instead of being
                // clicked.
                tap(clickable(row));
                return row;
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows(list));
    }

    /** The texts of every row of the list, one string per row. */
    protected static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            rows.add(String.join(" | ", texts(row(list, i))));
        return rows;
    }

    /** The view itself when it takes clicks, or its first descendant that does. */
    private static View clickable(View view) {
        // Depth-first in child order, so the outermost and earliest view that listens wins.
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
        // performClick alone also fires on hidden or disabled views, which a person could not tap.
        if (!view.isShown() || !view.isEnabled())
            throw new AssertionError("not tappable: " + view);
        view.performClick();
        settle();
    }

    /** The text of the activity's TextView of that id. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The visible texts of the dialog shown last. */
    protected static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, ...) of the AlertDialog shown last. */
    protected static void tapDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The app shows both framework and AppCompat AlertDialogs, and the two classes have
        // separate getButton methods.
        tap(dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(which)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(which));
    }

    /** Clicks the view of that id in the dialog shown last, and settles. */
    protected static void clickInDialog(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden parent hides its whole subtree, so nothing under it is collected.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Empty texts are skipped, so the lists that tests compare carry no blank entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** Picks the toolbar's menu entry with this title, as a tap on it does. */
    protected static void menu(Activity activity, int titulo) {
        MenuItem item = menuItem(activity, titulo);
        if (item == null)
            throw new AssertionError("no menu entry " + activity.getString(titulo));
        // The entries live on the Toolbar, and performIdentifierAction runs the same selection
        // path as a tap.
        find(activity.getWindow().getDecorView(), Toolbar.class).getMenu().performIdentifierAction(item.getItemId(), 0);
        settle();
    }

    /** The toolbar's menu entry with this title, or null. */
    protected static MenuItem menuItem(Activity activity, int titulo) {
        Menu menu = find(activity.getWindow().getDecorView(), Toolbar.class).getMenu();
        // Lets pending menu rebuilds run before the entries are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < menu.size(); i++)
            if (activity.getString(titulo).contentEquals(menu.getItem(i).getTitle()))
                return menu.getItem(i);
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * What a device has for a PDF download: the public Downloads directory (inside external storage)
     * with free space, and a PDF viewer.
     */
    protected static File downloads() {
        // Points the public directories at external storage, so Downloads lies inside it.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        // Registers 100000 blocks for the directory, 50000 of them free and available, so the
        // app's free-space check on it finds room.
        ShadowStatFs.registerStats(dir, 100000, 50000, 50000);
        Intent viewer = new Intent(Intent.ACTION_VIEW).setType("application/pdf");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "visor.pdf";
        info.activityInfo.name = "visor.pdf.Visor";
        // Makes ACTION_VIEW with application/pdf resolve to an activity, so the app finds a viewer
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(viewer, info);
        return dir;
    }

    /** Taps the entry of the side menu at the position and returns the fragment it shows. */
    protected static Fragment menuFragment(Inicio inicio, int position) {
        clickMenu(inicio, position);
        return shown(inicio);
    }

    /** The fragment Inicio shows. */
    protected static Fragment shown(Inicio inicio) {
        // frameNavHeader is the container where Inicio swaps its screens.
        return inicio.getSupportFragmentManager().findFragmentById(R.id.frameNavHeader);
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

    /** Runs the next frames, so that windows shown since (dialogs) are laid out as on a device. */
    protected static void frames() {
        // Advances the looper clock by 100 ms, so the frame callbacks of newly shown windows run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
