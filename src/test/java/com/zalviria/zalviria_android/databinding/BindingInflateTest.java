package com.zalviria.zalviria_android.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.zalviria.zalviria_android.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Inflates every compiled view-binding class through its own static inflate(LayoutInflater): bind()
 * throws when a view it looks up is missing from the layout or has another type.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    /**
     * Layouts holding a <fragment> that attaches to its own activity (TravelPlusActivityFragment
     * needs TravelPlusActivity): the travel-plus tests inflate these in their host.
     */
    private static final Set<String> IN_THEIR_HOST = Set.of("ActivityTravelPlusBinding", "ContentTravelPlusBinding");

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup creates the window, so the inflater resolves the app's
        // theme attributes.
        controller.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = controller.setup().get().getLayoutInflater();

        TreeSet<String> names = bindingClassNames();
        // Guards against an empty scan, for example classes read from a jar, passing with no
        // bindings checked.
        assertTrue("no binding classes found", names.size() > 100);
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            // Compares by simple name, the part after the last dot.
            if (IN_THEIR_HOST.contains(name.substring(name.lastIndexOf('.') + 1))) continue;
            Method inflate = Class.forName(name).getMethod("inflate", LayoutInflater.class);
            try {
                // Every failure is collected rather than stopping at the first, and a null binding
                // also counts as one.
                if (inflate.invoke(null, inflater) == null) failures.add(name + ": null");
            } catch (InvocationTargetException e) {
                // The cause is the exception thrown by inflate or bind, such as a missing or
                // mistyped view.
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue(failures.size() + " bindings fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /** The *Binding classes compiled into this package (target/classes), read from its folder. */
    private static TreeSet<String> bindingClassNames() throws Exception {
        String pkg = BindingInflateTest.class.getPackage().getName();
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> dirs =
                BindingInflateTest.class.getClassLoader().getResources(pkg.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL dir = dirs.nextElement();
            // Only folders on disk can be listed; jar entries are skipped.
            if (!"file".equals(dir.getProtocol())) continue;
            String[] files = new File(dir.toURI()).list();
            // list() returns null when the path is not a readable directory.
            if (files == null) continue;
            for (String file : files) {
                if (file.endsWith("Binding.class")) {
                    // For example, "ActivityMainBinding.class" becomes pkg +
                    // ".ActivityMainBinding". Inner classes end in "$…class" and never match.
                    names.add(pkg + "." + file.substring(0, file.length() - ".class".length()));
                }
            }
        }
        return names;
    }
}
