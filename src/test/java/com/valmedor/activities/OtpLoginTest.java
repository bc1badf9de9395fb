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
     * +1. Another country picked from the picker's list takes its code, under which the US number is refused, and asks for
     * the captcha check before an Indian number is sent.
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
        // Another country than the user's asks for the captcha: an Indian mobile waits for it, then is sent under +91.
        assertEquals(login, AppRun.requestOtp(login, "9876543210"));
        assertEquals(login.getString(R.string.login_captcha_required), text(login, R.id.tv_validation_error_login));
        assertTrue(login.findViewById(R.id.llRecaptcha).getHeight() > 0);
        login.findViewById(R.id.llRecaptcha).performClick();
        AppRun.settle(2);
        otp = AppRun.requestOtp(login, "9876543210");
        assertEquals("Code sent to +91 9876543210", text(otp, R.id.tv_contact_number));
    }

    /**
     * The passkey login, opened first as the start command opens it: its window is laid out (the player's frame clock
     * made on its own thread no longer keeps it at 0x0), the button and close read their words, the passkey sign-in
     * (its stand-in holds no passkey) leaves the user signed out, and "another way to sign in" opens the other options.
     */
    @Test
    public void passkeyLoginIsLaidOutWordedAndOpensTheOtherOptions() {
        Activity passkey = AppRun.follow(AppRun.open(new android.content.Intent(app,
                com.valmedor.valmedor.logins.LoginWithPasskeyActivity.class)), 2);
        assertTrue(passkey.getWindow().getDecorView().getHeight() > 0);
        assertEquals(passkey.getString(R.string.str_close), text(passkey, R.id.tv_close));
        android.view.ViewGroup button = passkey.findViewById(R.id.ll_continue_with_pass_key);
        assertTrue(button.getHeight() > 0);
        assertEquals(passkey.getString(R.string.login_passkey_continue), text(button.getChildAt(0)));
        button.performClick();
        assertEquals(passkey, AppRun.follow(passkey, 2));
        assertFalse(AppPref.getBooleanPref(app, "is_logged_in"));
        passkey.findViewById(R.id.tv_other_login).performClick();
        Activity other = AppRun.follow(passkey, 2);
        assertEquals(com.valmedor.valmedor.logins.LoginViaOtherOptionsActivity.class, other.getClass());
        assertTrue(other.getWindow().getDecorView().getHeight() > 0);
    }

    /**
     * "Another way to sign in" shows the number field, Continue, Google (worded) and e-mail, its picker on the user's country
     * (the backend's US, stored by the start): an empty number is refused, Learn more opens the passkey's page, and a US
     * mobile is sent under +1 and signs in with the code.
     */
    @Test
    public void otherSignInOptionsStartOnTheUsersCountryAndSignIn() {
        AppRun.startFromSplash();
        Activity other = AppRun.follow(AppRun.open(new android.content.Intent(app,
                com.valmedor.valmedor.logins.LoginViaOtherOptionsActivity.class)), 2);
        assertEquals("+1", text(other, R.id.txtCountryNumber));
        for (int id : new int[] {R.id.etMobileNumber, R.id.txtContinue, R.id.iv_google_login, R.id.iv_email_login}) {
            assertTrue(other.findViewById(id).getHeight() > 0);
        }
        assertEquals("Google", text(other, R.id.iv_google_login));
        // An empty number is refused: no code is asked for.
        assertEquals(other, continueWith(other, ""));
        other.findViewById(R.id.tv_learn_more).performClick();
        assertEquals(com.valmedor.valmedor.logins.PassKeyInfoActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(other).getNextStartedActivity().getComponent().getClassName());

        Activity otp = continueWith(other, "5035550199");
        assertEquals("Code sent to +1 5035550199", text(otp, R.id.tv_contact_number));
        assertEquals(com.valmedor.SignUpActivity.class, AppRun.enterOtp(otp, "4321").getClass());
        assertTrue(AppPref.getStringPref(app, "login_info").contains("accessToken"));
    }

    /**
     * Another country picked there (India) asks for the captcha check: the Indian mobile waits for it, then is sent
     * under +91. The e-mail icon opens the e-mail login.
     */
    @Test
    public void otherSignInOptionsTakeAPickedCountryAfterTheCaptcha() {
        AppRun.startFromSplash();
        Activity other = AppRun.follow(AppRun.open(new android.content.Intent(app,
                com.valmedor.valmedor.logins.LoginViaOtherOptionsActivity.class)), 2);
        other.findViewById(com.hbb20.R.id.rlClickConsumer).performClick();
        android.app.Dialog list = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) list.findViewById(com.hbb20.R.id.editText_search)).setText("India");
        AppRun.settle(1);
        AppRun.clickItem(list.findViewById(com.hbb20.R.id.recycler_countryDialog), 1);
        assertEquals("+91", text(other, R.id.txtCountryNumber));
        assertEquals(other, continueWith(other, "9876543210"));
        assertTrue(other.findViewById(R.id.llRecaptcha).getHeight() > 0);
        other.findViewById(R.id.llRecaptcha).performClick();
        AppRun.settle(2);
        Activity otp = continueWith(other, "9876543210");
        assertEquals("Code sent to +91 9876543210", text(otp, R.id.tv_contact_number));

        other.findViewById(R.id.iv_email_login).performClick();
        assertEquals(com.valmedor.valmedor.logins.NewLoginActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    /** Types the number on the other sign-in options and taps Continue; returns the screen that opens. */
    private static Activity continueWith(Activity other, String mobile) {
        ((android.widget.EditText) other.findViewById(R.id.etMobileNumber)).setText(mobile);
        other.findViewById(R.id.txtContinue).performClick();
        return AppRun.follow(other, 3);
    }

    private static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }
}
