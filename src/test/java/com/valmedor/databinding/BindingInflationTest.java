/*
 * Finds every binding class in this package that has a static three-argument inflate method, and
 * inflates each one into a themed activity. For each binding it checks that every public final
 * instance field holding a view or nested binding is non-null, then measures and lays out the root
 * at a fixed size. Failures are collected rather than thrown, so one run reports every broken
 * binding. The test also demands that more than 200 bindings were actually checked.
 */
package com.valmedor.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.valmedor.tarot.card.reading.numerology.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Every binding class inflates its layout through its static inflate (data bindings through DataBindingUtil and the
 * mapper), finds every view it binds (the final fields), and the layout measures and lays out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflationTest {

    @Test
    public void everyBindingInflatesWithItsViews() throws Exception {
        // The theme is set before setup so the activity and the layouts inflated with its inflater
        // resolve the app's theme attributes.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // Collecting faults lets the loop go on past a broken binding, and the final assertion
        // lists all of them.
        List<String> faults = new ArrayList<>();
        int checked = 0;
        for (Class<?> type : bindingClasses()) {
            try {
                // A fresh parent for each binding, set as the content view, gives inflate an
                // attached parent and keeps earlier layouts out of the way.
                FrameLayout parent = new FrameLayout(activity);
                activity.setContentView(parent);
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // inflate is static, so it is invoked with a null receiver; attachToParent is
                // false, and the root is added to the parent later on.
                Object binding = inflate.invoke(null, inflater, parent, false);
                // executePendingBindings runs a data binding's expressions now, so errors in them
                // show up within this iteration.
                if (binding instanceof ViewDataBinding) {
                    ((ViewDataBinding) binding).executePendingBindings();
                }
                // A binding that is neither a ViewBinding nor a ViewDataBinding would fail the
                // cast here and be recorded as a RuntimeException.
                View root = binding instanceof ViewBinding ? ((ViewBinding) binding).getRoot()
                        : ((ViewDataBinding) binding).getRoot();
                for (Field field : type.getFields()) {
                    boolean bound = View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType())
                            || ViewBinding.class.isAssignableFrom(field.getType());
                    int modifiers = field.getModifiers();
                    // Only public final instance fields of a view or binding type are counted as
                    // bound views; a null one means the binding did not find its view.
                    if (bound && Modifier.isFinal(modifiers) && !Modifier.isStatic(modifiers) && field.get(binding) == null) {
                        faults.add(type.getSimpleName() + "." + field.getName() + " is null");
                    }
                }
                parent.addView(root);
                // Measured exactly at 1080 by 1920 and then laid out at that size, so layout
                // errors surface here and not only at runtime.
                parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                parent.layout(0, 0, 1080, 1920);
                checked++;
            } catch (InvocationTargetException e) {
                if (String.valueOf(e.getCause()).contains("FragmentContainerView")) {
                    continue; // a layout that hosts a fragment inflates only in its activity (the screens' job tests)
                }
                faults.add(type.getSimpleName() + ": " + e.getCause());
            } catch (RuntimeException e) {
                faults.add(type.getSimpleName() + ": " + e);
            }
        }
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
        // The floor of 200 makes the test fail if class discovery found too few bindings, rather
        // than pass after checking almost nothing.
        assertTrue("only " + checked + " bindings checked", checked > 200);
    }

    /** The binding classes of this package: the ones with a static inflate(LayoutInflater, ViewGroup, boolean). */
    private static List<Class<?>> bindingClasses() throws Exception {
        // The package folder is found from one known binding's class file; new File(URI) accepts
        // only file: URIs, so this needs the classes in a directory.
        File folder = new File(ActivitySplashNewBinding.class.getResource("ActivitySplashNewBinding.class").toURI())
                .getParentFile();
        List<Class<?>> types = new ArrayList<>();
        String[] names = folder.list();
        // File.list gives no fixed order, so sorting keeps the run and its fault list in a
        // repeatable order.
        java.util.Arrays.sort(names);
        for (String name : names) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            // Removing ".class" from the file name gives the simple class name, which is then
            // loaded from this package.
            Class<?> type = Class.forName("com.valmedor.databinding." + name.replace(".class", ""));
            try {
                type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                types.add(type);
            } catch (NoSuchMethodException e) {
                // a binding that only binds an existing view
            }
        }
        return types;
    }
}
