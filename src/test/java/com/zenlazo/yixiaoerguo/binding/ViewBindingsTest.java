/*
 * Inflates the app's generated view bindings to catch layouts that a binding cannot match. The
 * first test finds the compiled main classes from this test class's own location by replacing
 * "test-classes" with "classes". It lists the binding and databinding packages there and calls
 * each plain ViewBinding's static inflate(LayoutInflater), collecting failures so that all of them
 * are reported at once. The second test pins the ids of two views in FragmentSingleBinding to
 * fixed numbers. Both tests inflate through an inflater themed with AppTheme, so theme attributes
 * in the layouts resolve.
 */
package com.zenlazo.yixiaoerguo.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /** Every view binding in the build inflates its own layout and finds each view it binds. */
    @Test
    public void everyViewBindingInflatesItsLayout() throws Exception {
        File dir = new File(ViewBindingsTest.class.getResource("ViewBindingsTest.class").toURI())
                .getParentFile();
        // dir is this test's package folder under test-classes; after the replace it names the
        // same package path under the main classes, whose parent holds both the binding and
        // databinding folders. replace changes every "test-classes" in the path.
        File classes = new File(dir.getAbsolutePath().replace("test-classes", "classes"));
        List<String> names = new ArrayList<>();
        for (String pkg : new String[] {"binding", "databinding"}) {
            // list() returns null for a missing folder, which throws NullPointerException in this
            // loop.
            for (String name : new File(classes.getParentFile(), pkg).list()) {
                names.add("com.zenlazo.yixiaoerguo." + pkg + "." + name);
            }
        }
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : names) {
            // Skips files that are not classes and nested classes, whose names contain '$'.
            if (!name.endsWith(".class") || name.contains("$")) continue;
            Class<?> type = Class.forName(name.replace(".class", ""));
            // ViewDataBinding subclasses are skipped here, and so is any class without a static
            // inflate(LayoutInflater).
            if (!ViewBinding.class.isAssignableFrom(type) || ViewDataBinding.class.isAssignableFrom(type)) continue;
            Method inflate;
            try {
                inflate = type.getMethod("inflate", LayoutInflater.class);
            } catch (NoSuchMethodException e) {
                continue;
            }
            try {
                // The one-argument inflate has no parent, so the root must have none; reflection
                // wraps errors in InvocationTargetException, which is why the cause is reported.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                assertTrue(binding.getRoot().getParent() == null);
                inflated++;
            } catch (Throwable e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // Requiring more than 100 inflations keeps the test from passing when the listing finds no
        // bindings at all.
        assertTrue(inflated > 100);
    }

    /** Views that the code finds by a numeric id get that id from the resources. */
    @Test
    public void numericIdsMatchTheResources() {
        FragmentSingleBinding binding = FragmentSingleBinding.inflate(inflater);
        assertEquals(2131298602, binding.recyclerView.getId());
        assertEquals(2131299204, binding.refreshLayout.getId());
    }
}
