/*
 * Runs the app's chain of activities inside Robolectric as a single test, with run calling follow
 * twice and nothing reset in between, so the second pass sees the data the first left. Each pass
 * starts from the launch intent, builds the activity through setup, calls settle() from StoreTest,
 * then prints its visible texts and saves a PNG. The next activity is the intent the current one
 * started; if it started none and is still open, a visible forward button is clicked and the
 * intent that click starts is taken instead.
 */
package com.valrerio.shoescollectionapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (mvn test -Dtest=StartRunner): runs the app from the manifest's
 * launcher against the backend stand-in, twice (first run, then the next run with the same
 * data), follows each activity the app starts, and prints each screen: the activity and the
 * texts it shows. Each screen is also written as a PNG under target/screens/. Where a screen
 * waits for a person, the runner taps its forward button.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner extends StoreTest {

    /**
     * Checked in this order and the first visible one wins, so a screen showing both btnSaltar and
     * btnContinuar gets btnSaltar.
     */
    private static final int[] FORWARD = {R.id.btnSaltar, R.id.btnEmpezar, R.id.btnContinuar};
    /**
     * Numbers the PNG files; it keeps counting across both passes, so the second pass does not
     * restart at 01.
     */
    private int screen;

    @Test
    public void run() throws Exception {
        System.out.println("== first run");
        follow();
        System.out.println("== next run");
        follow();
    }

    private void follow() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> seen = new ArrayList<>();
        // At most 10 activities per pass, which ends chains of screens that keep starting each
        // other.
        while (intent != null && seen.size() < 10) {
            // The class comes from the intent's component name, so only explicit intents can be
            // followed.
            Class<? extends Activity> clazz = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(clazz, intent).setup().get();
            settle();
            seen.add(clazz.getSimpleName());
            print(activity);
            intent = shadowOf(activity).getNextStartedActivity();
            // A finishing activity that started nothing ends the pass without a click.
            if (intent == null && !activity.isFinishing()) {
                View forward = forward(activity);
                if (forward != null) {
                    forward.performClick();
                    settle();
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
        }
        System.out.println("   " + String.join(" -> ", seen));
    }

    private static View forward(Activity activity) {
        for (int id : FORWARD) {
            View v = activity.findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE)
                return v;
        }
        return null;
    }

    private void print(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("-- " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        // A view with zero width or height is still printed but not saved, since a bitmap needs
        // both sizes above zero.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // The counter is raised before formatting, so the first file is 01-ClassName.png.
            try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++screen, activity.getClass().getSimpleName())))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Empty texts are left out, and newlines become spaces so each screen prints on one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
