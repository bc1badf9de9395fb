package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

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
        // The form is labelled: the country's dial code beside the number field, its hint, and Get OTP with a height.
        assertEquals(((LoginActivityNew) login).getCountryCode(), text(login, R.id.txtCountryNumber));
        assertEquals(login.getString(R.string.phone_number), ((TextView) login.findViewById(R.id.et_mobile_no)).getHint().toString());
        assertEquals("Get OTP", text(login, R.id.tv_get_otp));
        assertTrue(login.findViewById(R.id.tv_get_otp).getHeight() > 0);
        // An empty and a bad number are refused in words.
        assertEquals(login, AppRun.requestOtp(login, ""));
        assertEquals(login.getString(R.string.IDS_enter_phone_address), text(login, R.id.tv_validation_error_login));
        assertEquals(login, AppRun.requestOtp(login, "12"));
        assertEquals(login.getString(R.string.IDS_enter_valid_mobile), text(login, R.id.tv_validation_error_login));
        assertTrue(login.findViewById(R.id.tv_validation_error_login).isShown());

        Activity otp = AppRun.requestOtp(login, "2025550123");
        assertEquals(OtpVerifyActivity.class, otp.getClass());
        // The code box, Verify and Resend have room on the screen.
        assertTrue(otp.findViewById(R.id.otp_view).getHeight() > 0);
        assertEquals("Verify", text(otp, R.id.tv_verify_otp));
        assertTrue(otp.findViewById(R.id.tv_verify_otp).getHeight() > 0);
        assertTrue(otp.findViewById(R.id.tv_resend_otp).getHeight() > 0);

        assertEquals(otp, AppRun.enterOtp(otp, "1111"));
        assertFalse(AppPref.getBooleanPref(app, "is_logged_in"));
        assertEquals(otp.getString(R.string.invalidotp),
                text(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.messageTv)));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // Once the minute's countdown ends, a new code can be asked for.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        otp.findViewById(R.id.tv_resend_otp).performClick();
        AppRun.settle(2);
        assertEquals(otp.getString(R.string.str_new_otp_sent_successfull), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // A first login opens the sign-up form, which can be skipped.
        Activity signUp = AppRun.enterOtp(otp, "4321");
        assertEquals(com.valmedor.SignUpActivity.class, signUp.getClass());
        signUp.findViewById(R.id.tv_skip).performClick();
        Activity main = AppRun.follow(signUp, 3);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(AppPref.getStringPref(app, "login_info").contains("accessToken"));
    }

    /**
     * A first start's phone login shows the user's country (the backend's US) in its picker: a US mobile is sent under
     * +1. Another country picked from the picker's list takes its code, under which the US number is refused.
     */
    @Test
    public void phoneLoginStartsOnTheUsersCountryAndTakesAPickedOne() {
        Activity login = AppRun.startFromSplash();
        assertEquals("+1", text(login, R.id.txtCountryNumber));
        Activity otp = AppRun.requestOtp(login, "5035550199");
        assertEquals(OtpVerifyActivity.class, otp.getClass());
        assertEquals("Code sent to +1 5035550199", text(otp, R.id.tv_contact_number));

        assertTrue(login.findViewById(R.id.country_code).getWidth() > 0);
        login.findViewById(com.hbb20.R.id.rlClickConsumer).performClick();
        android.app.Dialog list = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) list.findViewById(com.hbb20.R.id.editText_search)).setText("India");
        AppRun.settle(1);
        // The search lists British Indian Ocean Territory, then India.
        AppRun.clickItem(list.findViewById(com.hbb20.R.id.recycler_countryDialog), 1);
        assertEquals("+91", text(login, R.id.txtCountryNumber));
        assertEquals(login, AppRun.requestOtp(login, "5035550199"));
        assertEquals(login.getString(R.string.IDS_enter_valid_mobile), text(login, R.id.tv_validation_error_login));
    }

    private static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }
}
