/*
 * Loads every generated view-binding class found next to ActivityChatBinding on disk and calls its
 * static inflate with a Robolectric activity's inflater and a FrameLayout parent. Failures are
 * gathered as text rather than thrown, so one run reports every broken layout together. The count
 * check guards against a listing that finds almost nothing and passes vacuously.
 */
package com.valrerio.shoescollectionapp.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.valrerio.shoescollectionapp.StoreTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Issue 4: every binding class inflates its layout and binds its views. */
public class BindingTest extends StoreTest {

    /** Issue 4: inflate(LayoutInflater, ViewGroup, boolean) of each class in databinding/ gives a bound root. */
    @Test
    public void everyBindingInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The resource must come from a class directory: a class loaded from a jar gives a jar:
        // URI, and new File then throws IllegalArgumentException.
        File dir = new File(getClass().getClassLoader().getResource("com/valrerio/shoescollectionapp/databinding/ActivityChatBinding.class").toURI()).getParentFile();
        List<String> failed = new ArrayList<>();
        int checked = 0;
        for (String file : dir.list()) {
            // Keeps top-level binding classes only, so ActivityChatBinding.class is loaded and a
            // nested ActivityChatBinding$1.class is skipped.
            if (!file.endsWith("Binding.class") || file.contains("$"))
                continue;
            // The test's own package is the databinding package, so file name plus package gives
            // the class name.
            Class<?> clazz = Class.forName(getClass().getPackage().getName() + "." + file.replace(".class", ""));
            try {
                // Null target because inflate is static; attachToParent is false, so the
                // FrameLayout only supplies layout params.
                ViewBinding binding = (ViewBinding) clazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(activity), false);
                if (binding.getRoot() == null)
                    failed.add(clazz.getSimpleName() + ": no root");
            } catch (ReflectiveOperationException | RuntimeException e) {
                // Method.invoke wraps what inflate threw in InvocationTargetException, so the
                // cause is reported instead of the wrapper.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(clazz.getSimpleName() + ": " + cause);
            }
            // Failed classes are counted too.
            checked++;
        }
        assertTrue(checked > 100);
        // Comparing with the empty string puts every failure, one per line, into the assertion
        // message.
        assertEquals("", String.join("\n", failed));
    }
}
