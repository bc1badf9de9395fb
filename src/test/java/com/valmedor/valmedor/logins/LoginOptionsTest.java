package com.valmedor.valmedor.logins;

import static org.junit.Assert.assertEquals;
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

/** Login options: the login screen's e-mail option opens the e-mail login, and the passkey screen's "learn more" the passkey info. */
@RunWith(RobolectricTestRunner.class)
public class LoginOptionsTest {

    @Test
    public void emailOptionOpensEmailLoginAndLearnMoreOpensPasskeyInfo() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Activity login = AppRun.startFromSplash();
            ViewGroup options = login.findViewById(R.id.ll_login_options);
            options.getChildAt(1).performClick();
            Intent next = shadowOf(login).getNextStartedActivity();
            assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
            AppRun.open(next);
            AppRun.settle(1);

            Activity other = AppRun.open(new Intent(login, LoginViaOtherOptionsActivity.class));
            other.findViewById(R.id.tv_learn_more).performClick();
            Intent info = shadowOf(other).getNextStartedActivity();
            assertEquals(PassKeyInfoActivity.class.getName(), info.getComponent().getClassName());
            AppRun.open(info);
        } finally {
            server.stop();
        }
    }
}
