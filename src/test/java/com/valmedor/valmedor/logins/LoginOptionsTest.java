package com.valmedor.valmedor.logins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login options: the login screen's e-mail option opens the e-mail login, and the passkey screen's "learn more" the passkey info, which reads and goes back. */
@RunWith(RobolectricTestRunner.class)
public class LoginOptionsTest {

    @Test
    public void emailOptionOpensEmailLoginAndLearnMoreOpensPasskeyInfo() throws Exception {
        System.setProperty("backend.otp", "4321");
        BackendServer server = AppRun.startBackend();
        try {
            Activity login = AppRun.startFromSplash();
            ViewGroup options = login.findViewById(R.id.ll_login_options);
            options.getChildAt(1).performClick();
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
            // The e-mail login: the field has its hint and Get OTP lies below it; the code sent to the address signs in.
            Activity email = AppRun.open(next);
            AppRun.settle(1);
            android.widget.EditText field = email.findViewById(R.id.etEmail);
            assertEquals("Email", field.getHint().toString());
            android.view.View send = email.findViewById(R.id.btnLoginWithEmail);
            assertTrue(send.getTop() >= field.getBottom() && send.getHeight() > 0);
            field.setText("asha@example.com");
            send.performClick();
            Activity otp = AppRun.follow(email, 3);
            assertEquals(com.valmedor.activities.OtpVerifyActivity.class, otp.getClass());
            AppRun.enterOtp(otp, "4321");
            assertTrue(com.valmedor.util.AppPref.getBooleanPref(login, "is_logged_in"));

            Activity other = AppRun.open(new Intent(login, LoginViaOtherOptionsActivity.class));
            other.findViewById(R.id.tv_learn_more).performClick();
            Intent info = shadowOf(other).getNextStartedActivity();
            assertEquals(PassKeyInfoActivity.class.getName(), info.getComponent().getClassName());
            // "Learn more" explains the passkey below its toolbar, whose back control closes it.
            PassKeyInfoActivity passkey = (PassKeyInfoActivity) AppRun.open(info);
            AppRun.settle(1);
            ViewGroup page = (ViewGroup) passkey.getBinding().rootLayout.getChildAt(1);
            android.widget.TextView text = (android.widget.TextView) page.getChildAt(0);
            assertTrue(text.getText().toString().startsWith("A passkey lets you sign in") && text.getHeight() > 0
                    && page.getTop() >= passkey.getBinding().toolbar.getRoot().getBottom());
            passkey.getBinding().toolbar.leftLayout.performClick();
            assertTrue(passkey.isFinishing());
        } finally {
            server.stop();
            System.clearProperty("backend.otp");
        }
    }
}
