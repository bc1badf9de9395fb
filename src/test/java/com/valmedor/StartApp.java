package com.valmedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the program in Robolectric (the README's start command; not part of the test run).
 * System properties: start.activity (class name; default: the manifest's launcher), start.extras (k=v,k=v),
 * start.steps (comma-separated steps run in order: type:id=text types into the view (a date picker's date: yyyy-MM-dd), click:id clicks (or taps) it (an id of the
 * app, else of the platform, e.g. a dialog's button1), or picks the drawer's entry of that id, click:list_id=n clicks
 * the list's row n or picks a spinner's item n, text:words clicks (or taps) the shown view with those words, or the
 * row or button holding it, enter:id presses the keyboard's action key in a field (enter:search_view searches), back presses back; a screen that finishes returns to the one beneath it with its result),
 * start.seconds (main-looper time to let run after each step, default 5), start.shot (PNG path),
 * start.user (a user id: start signed in as that user, with a session at the backend stand-in).
 * The backend stand-in (stubs/backend) is started on loopback and the app's API hosts pointed at it (backend.url).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRun.startBackend();
        // Frames come as the clock moves, as on a device, so a screen that animates until the user acts (a spread's
        // tutorial hand, the Q&A typing indicator) lets each step's time pass.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The permissions the manifest asks for are granted, as a user taps Allow when a screen asks (camera, microphone).
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) AppRun.signIn(app, Integer.parseInt(user));
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            if (pair.contains("=")) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        long seconds = Long.parseLong(System.getProperty("start.seconds", "5"));
        Activity activity = AppRun.follow(AppRun.open(intent), seconds);
        java.util.Deque<Activity> shown = new java.util.ArrayDeque<>();
        for (String step : System.getProperty("start.steps", "").split(",")) {
            if (step.startsWith("type:") && step.contains("=")) {
                View field = find(activity, step.substring(5, step.indexOf('=')));
                if (field instanceof android.widget.TimePicker) {
                    // A time picker takes the time picked, H:mm.
                    String[] time = step.substring(step.indexOf('=') + 1).split(":");
                    ((android.widget.TimePicker) field).setHour(Integer.parseInt(time[0]));
                    ((android.widget.TimePicker) field).setMinute(Integer.parseInt(time[1]));
                    AppRun.settle(seconds);
                    continue;
                }
                if (field instanceof android.widget.DatePicker) {
                    // A date picker takes the date picked, yyyy-MM-dd.
                    String[] date = step.substring(step.indexOf('=') + 1).split("-");
                    ((android.widget.DatePicker) field).updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
                    AppRun.settle(seconds);
                    continue;
                }
                // A code box (OtpTextView) holds its EditText inside.
                while (field instanceof ViewGroup) field = ((ViewGroup) field).getChildAt(0);
                ((TextView) field).setText(step.substring(step.indexOf('=') + 1));
                AppRun.settle(seconds);
            } else if (step.startsWith("click:") || step.startsWith("text:") || step.startsWith("enter:") || step.equals("back")) {
                if (step.equals("back")) activity.onBackPressed();
                else if (step.startsWith("enter:")) {
                    // The keyboard's action key in the field (its imeOptions action: search, done, go).
                    TextView field = (TextView) find(activity, step.substring(6));
                    field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
                }
                else if (step.startsWith("text:")) tap(withText(activity, step.substring(5)));
                else click(activity, step.substring(6));
                Activity next = AppRun.follow(activity, seconds);
                if (next != activity) {
                    shown.push(activity);
                } else if (activity.isFinishing() && !shown.isEmpty()) {
                    // A screen that finished (e.g. the city search) hands its result back to the one beneath it.
                    next = shown.pop();
                    while (next.isFinishing() && !shown.isEmpty()) next = shown.pop();
                    try {
                        org.robolectric.Shadows.shadowOf(next).receiveResult(activity.getIntent(),
                                org.robolectric.Shadows.shadowOf(activity).getResultCode(),
                                org.robolectric.Shadows.shadowOf(activity).getResultIntent());
                    } catch (RuntimeException startedWithoutResult) {
                        // Nothing waits for a result: the screen beneath just shows again.
                    }
                    // The screen beneath may start another with that result (a booked puja its sankalp form).
                    Activity beneath = next;
                    next = AppRun.follow(beneath, seconds);
                    if (next != beneath) shown.push(beneath);
                }
                activity = next;
            }
        }
        System.out.println("== Screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
        android.app.Dialog open = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (open != null && open.isShowing()) {
            System.out.println("== Dialog:");
            printTexts(open.getWindow().getDecorView());
        }
        String shot = System.getProperty("start.shot", "");
        if (!shot.isEmpty()) {
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== Screenshot: " + shot);
        }
    }

    /** Clicks the view (or list row, or drawer entry) a click step names. */
    private static void click(Activity activity, String target) {
        String idName = target.contains("=") ? target.substring(0, target.indexOf('=')) : target;
        int id = id(activity, idName);
        View nav = activity.findViewById(activity.getResources().getIdentifier("nav_view", "id", activity.getPackageName()));
        if (nav instanceof com.google.android.material.navigation.NavigationView
                && ((com.google.android.material.navigation.NavigationView) nav).getMenu().findItem(id) != null) {
            ((com.google.android.material.navigation.NavigationView) nav).getMenu().performIdentifierAction(id, 0);
        } else if (target.contains("=") && find(activity, idName) instanceof android.widget.AdapterView) {
            ((android.widget.AdapterView<?>) find(activity, idName)).setSelection(Integer.parseInt(target.substring(target.indexOf('=') + 1)));
        } else if (target.contains("=")) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(activity, idName);
            int row = Integer.parseInt(target.substring(target.indexOf('=') + 1));
            androidx.recyclerview.widget.RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(row);
            if (shown != null) shown.itemView.performClick();
            else AppRun.clickItem(list, row);
        } else {
            tap(find(activity, idName));
        }
    }

    /** Clicks the view, else taps it as a finger does (a view that answers only touches, the intake form's gender buttons). */
    private static void tap(View view) {
        if (view.isClickable()) view.performClick();
        else {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        }
    }

    /** The shown view with the words (in the showing dialog first), or the nearest clickable view holding it (a row, a chip). */
    private static View withText(Activity activity, String words) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? shownText(dialog.getWindow().getDecorView(), words) : null;
        if (view == null) view = shownText(activity.getWindow().getDecorView(), words);
        if (view == null) throw new IllegalArgumentException("no view shows " + words + " on " + activity.getClass().getName());
        for (View up = view; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            if (up.isClickable()) return up;
        }
        return view;
    }

    private static View shownText(View view, String words) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return null;
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), words);
            if (found != null) return found;
        }
        return null;
    }

    /** The view with the id in the showing dialog (e.g. a confirmation), else the shown one on the screen. */
    private static View find(Activity activity, String idName) {
        int id = id(activity, idName);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() && dialog.findViewById(id) != null
                ? dialog.findViewById(id) : shownView(activity.getWindow().getDecorView(), id);
        if (view == null) view = activity.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view with id " + idName + " on " + activity.getClass().getName());
        return view;
    }

    /** The app's id of the name, else the platform's (android:id/button1 of a dialog). */
    private static int id(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id != 0 ? id : activity.getResources().getIdentifier(idName, "id", "android");
    }

    /** The first view with the id that shows and has a size (a screen may hold a hidden one of the same id, e.g. in its toolbar). */
    private static View shownView(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id && view.getWidth() > 0 && view.getHeight() > 0) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownView(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
