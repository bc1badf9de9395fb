package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;

import com.valmedor.AppRun;
import com.valmedor.services.PsyAudioCallService;

import backend.BackendServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * An audio call with an online expert of the call tab: the card's Call button opens the intake form, whose saved details
 * open the call screen (EvneVikActivity.handleApiSuccess: PsyAudioCallActivity with the card in psy_model); it starts and
 * binds its service, which starts the call at the backend, writes the room and invite and joins the room through the
 * RTC stand-in; ending it from the screen charges the wallet and opens the summary.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioCallTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void audioCallWithAnExpert() throws Exception {
        AppRun.signIn(app, 7);
        server.store().credit(7, 50, "recharge");
        AppPref.putFloatPref(app, "wallet_balance", 50f);
        MainActivity main = (MainActivity) AppRun.startFromSplash();
        // The call tab: an online expert's Call button opens the intake form, whose saved details start the call screen.
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_call);
        AppRun.settle(4);
        com.valmedor.fragments.PsychicFragment tab = AppRun.fragmentOf(main, com.valmedor.fragments.PsychicFragment.class);
        int position = 0;
        while (tab.getDisplayItems().get(position).getOst() != 1 || tab.getDisplayItems().get(position).getIfree() != 0) {
            position++;
        }
        RecyclerView cards = tab.requireView().findViewById(R.id.psy_list);
        cards.scrollToPosition(position);
        AppRun.settle(1);
        cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_chat_btn).performClick();
        EvneVikActivity form = (EvneVikActivity) AppRun.follow(main, 2);
        ((EditText) form.findViewById(R.id.et_first_name)).setText("Asha");
        View male = form.findViewById(R.id.male_rb);
        male.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        male.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        ((TextView) form.findViewById(R.id.tv_dob)).setText("17/05/1990");
        form.findViewById(R.id.tv_start_chat).performClick();
        AppRun.settle(4);
        Intent intent = shadowOf(form).getNextStartedActivity();
        if (intent == null) intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PsyAudioCallActivity.class.getName(), intent.getComponent().getClassName());

        ServiceController<PsyAudioCallService> service = Robolectric.buildService(PsyAudioCallService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PsyAudioCallService.class),
                service.get().onBind(null));
        PsyAudioCallActivity call = (PsyAudioCallActivity) AppRun.open(intent);
        Intent started = AppRun.nextStartedService(app);
        assertEquals(PsyAudioCallService.class.getName(), started.getComponent().getClassName());
        service.withIntent(started).startCommand(0, 1);
        AppRun.settle(4);
        assertEquals(service.get(), call.getAudioCallService());
        assertTrue("the backend started the call", service.get().getSessionId() != null);
        assertNotNull("the room is joined", service.get().getZegoEngine());

        AppRun.endCall(call);
        assertTrue("ending charged the started minute", server.store().user(7).balance < 50);
        Intent summary = shadowOf(call).getNextStartedActivity();
        assertEquals(ChatSummaryActivity.class.getName(), summary.getComponent().getClassName());
    }
}
