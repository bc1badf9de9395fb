package com.valmedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * start.click (id names, comma-separated, clicked in order), start.type (id=text,id=text),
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
        for (String pair : System.getProperty("start.type", "").split(",")) {
            if (pair.contains("=")) {
                ((EditText) find(activity, pair.substring(0, pair.indexOf('=')))).setText(pair.substring(pair.indexOf('=') + 1));
            }
        }
        for (String id : System.getProperty("start.click", "").split(",")) {
            if (!id.isEmpty()) {
                find(activity, id).performClick();
                activity = AppRun.follow(activity, seconds);
            }
        }
        System.out.println("== Screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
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

    private static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = activity.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view with id " + idName + " on " + activity.getClass().getName());
        return view;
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
