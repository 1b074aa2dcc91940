/*
 * Checks that every generated view binding in com.edu.eduapp.databinding inflates under the app
 * theme and yields a root view. Binding class files are found by listing the package directory on
 * each classpath root, each top-level binding is loaded by name and its static inflate method is
 * called through reflection, and all failures are gathered so that one bad layout does not hide
 * the others.
 */
package com.edu.eduapp.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.edu.eduapp.R;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingInflateTest {
    @Test
    public void everyBindingInflates() throws Exception {
        Set<String> names = new TreeSet<>();
        // The package may sit under more than one classpath root, so every URL is listed; the
        // TreeSet merges duplicate names and sorts them so the report order is stable.
        for (URL url : Collections.list(BindingInflateTest.class.getClassLoader().getResources("com/edu/eduapp/databinding"))) {
            String[] list = new File(url.toURI()).list();
            if (list != null) names.addAll(Arrays.asList(list));
        }
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : names) {
            // Inner classes and non-binding files are skipped; "FooBinding.class" minus its
            // six-character ".class" suffix gives the class name "FooBinding".
            if (!name.endsWith("Binding.class") || name.contains("$")) continue;
            String cls = "com.edu.eduapp.databinding." + name.substring(0, name.length() - 6);
            count++;
            try {
                Class<?> c = Class.forName(cls);
                Object binding;
                try {
                    binding = c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    binding = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
                if (binding.getClass().getMethod("getRoot").invoke(binding) == null) failures.add(cls + ": null root");
            } catch (Throwable t) {
                // Reflection wraps the real error, so the deepest cause is reported.
                Throwable c = t;
                while (c.getCause() != null) c = c.getCause();
                failures.add(cls + ": " + c);
            }
        }
        // Without this check an empty scan would pass, since the failures list would also be
        // empty.
        assertTrue("no binding classes found", count > 0);
        assertTrue(failures.size() + " of " + count + " bindings failed:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
