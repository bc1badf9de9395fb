package com.valmedor.valmedor.askquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.valmedor.AppRun;
import com.valmedor.util.AppPref;
import com.valmedor.util.SIDNavigationUtil;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ask a question: the free-reading action 6 opens the question chat for a signed-in user who has a name. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest {

    @Test
    public void askQuestionActionOpensTheChatForANamedUser() throws Exception {
        BackendServer server = AppRun.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppRun.signIn(app, 7);
            AppPref.putStringPref(app, "USER_NAME_PREF", "Asha");
            Activity main = AppRun.startFromSplash();
            Intent in = new SIDNavigationUtil(main).buildIntent(33, "6", null, null, null, null, null, null, true,
                    null, null, null, null, null);
            assertEquals(NewChatActivity.class.getName(), in.getComponent().getClassName());
            Activity chat = AppRun.open(in);
            assertFalse(chat.isFinishing());
        } finally {
            server.stop();
        }
    }
}
