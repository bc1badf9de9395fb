package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Phone login from the login screen the splash opens: the OTP is sent, a wrong code is refused, the right one signs in
 * and, past the sign-up form, opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OtpLoginTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        System.setProperty("backend.otp", "4321");
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("backend.otp");
    }

    @Test
    public void phoneOtpLoginRefusesWrongCodeAndOpensMainScreen() {
        Activity login = AppRun.startFromSplash();
        assertEquals(LoginActivityNew.class, login.getClass());
        Activity otp = AppRun.requestOtp(login, "2025550123");
        assertEquals(OtpVerifyActivity.class, otp.getClass());

        assertEquals(otp, AppRun.enterOtp(otp, "1111"));
        assertFalse(AppPref.getBooleanPref(app, "is_logged_in"));

        // A first login opens the sign-up form, which can be skipped.
        Activity signUp = AppRun.enterOtp(otp, "4321");
        assertEquals(com.valmedor.SignUpActivity.class, signUp.getClass());
        signUp.findViewById(R.id.tv_skip).performClick();
        Activity main = AppRun.follow(signUp, 3);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(AppPref.getStringPref(app, "login_info").contains("accessToken"));
    }
}
