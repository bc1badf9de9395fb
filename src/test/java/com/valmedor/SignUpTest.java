package com.valmedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.valmedor.activities.MainActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A first phone login opens the sign-up form; the name and birth date are sent to the server and kept with the login. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        System.setProperty("backend.otp", "2468");
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("backend.otp");
    }

    @Test
    public void newUserFillsSignUpDetails() throws Exception {
        Activity signUp = AppRun.enterOtp(AppRun.requestOtp(AppRun.startFromSplash(), "2025550188"), "2468");
        assertEquals(SignUpActivity.class, signUp.getClass());
        // The form's rows carry their words, and the birth-date row has room to be tapped.
        assertEquals("Submit", ((TextView) signUp.findViewById(R.id.tv_submit)).getText().toString());
        assertEquals("Skip", ((TextView) signUp.findViewById(R.id.tv_skip)).getText().toString());
        assertTrue(signUp.findViewById(R.id.ll_dob).getHeight() > 0);
        // Submit and Skip stay on the screen under the rows, and the birth-date row's hint is a phrase.
        assertTrue(signUp.findViewById(R.id.tv_submit).getHeight() > 0);
        assertTrue(signUp.findViewById(R.id.tv_skip).getHeight() > 0);
        assertEquals("Date of birth", ((TextView) signUp.findViewById(R.id.tv_dob)).getHint().toString());

        // Submitting without a birth date is refused on the form.
        ((EditText) signUp.findViewById(R.id.et_name)).setText("Asha Rao");
        signUp.findViewById(R.id.tv_submit).performClick();
        assertEquals(signUp.getString(R.string.str_please_enter_dob),
                ((TextView) signUp.findViewById(R.id.tv_validation_error_login)).getText().toString());

        signUp.findViewById(R.id.ll_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 4, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        signUp.findViewById(R.id.tv_submit).performClick();
        Activity main = AppRun.follow(signUp, 3);
        assertEquals(MainActivity.class, main.getClass());
        String stored = AppPref.getStringPref(app, "login_info");
        assertTrue(stored, stored.contains("\"firstName\":\"Asha\"") && stored.contains("\"lastName\":\"Rao\""));
        String users = new String(new java.net.URL(server.baseUrl() + "/_backend/users").openStream().readAllBytes());
        assertTrue(users, users.contains("\"displayName\":\"Asha Rao\""));

        // The drawer's profile entry opens the profile form filled from the fetched profile: the sign-up's name and
        // birth date, and no birth time yet.
        Activity profile = AppRun.fromDrawer(main, R.id.nav_drawer_profile);
        AppRun.settle(2);
        assertEquals(com.valmedor.activities.newdesign.AccountSettingsNew.class, profile.getClass());
        assertEquals("My profile", ((TextView) profile.findViewById(R.id.title)).getText().toString());
        // The sign-up sends the whole name as the first name.
        assertEquals("Asha Rao", ((EditText) profile.findViewById(R.id.et_first_name)).getText().toString());
        assertTrue(((TextView) profile.findViewById(R.id.tv_dob)).getText().toString().contains("1990"));
        assertEquals("", ((TextView) profile.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(profile.findViewById(R.id.save).getHeight() > 0);
    }
}
