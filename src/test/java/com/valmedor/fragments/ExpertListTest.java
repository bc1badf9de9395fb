package com.valmedor.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valmedor.AppRun;
import com.valmedor.activities.MainActivity;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;
import backend.Experts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The main screen's chat, call and live tabs: each lists, as cards, the experts the backend returns for it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertListTest {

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
    public void chatCallAndLiveTabsListTheBackendsExperts() {
        AppRun.signIn(app, 7);
        // A tall screen, so that every card fits below the category tabs (the test reads the cards on screen).
        RuntimeEnvironment.setQualifiers("+h1200dp");
        MainActivity main = (MainActivity) AppRun.startFromSplash();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);

        // The chat tab shows every expert.
        tabs.setSelectedItemId(R.id.nav_bottom_chat);
        AppRun.settle(4);
        Set<String> expected = new HashSet<>();
        for (Experts.Expert e : server.experts().experts) expected.add(e.name);
        assertEquals(expected, shownNames(main));

        // Outside India the call tab shows only the experts who take calls from abroad.
        tabs.setSelectedItemId(R.id.nav_bottom_call);
        AppRun.settle(4);
        expected.clear();
        for (Experts.Expert e : server.experts().experts) if (e.callsAbroad) expected.add(e.name);
        assertEquals(expected, shownNames(main));

        // The live tab shows the sessions that have not ended, the running one first.
        tabs.setSelectedItemId(R.id.nav_bottom_live);
        AppRun.settle(4);
        List<String> live = new ArrayList<>();
        RecyclerView list = main.findViewById(R.id.rv_live_astro_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            live.add(((TextView) list.getChildAt(i).findViewById(R.id.tvExpertName)).getText().toString());
        }
        assertEquals(Arrays.asList(expertName(101), expertName(104)), live);
    }

    private String expertName(int id) {
        return server.experts().byId(id).name;
    }

    /** The expert names on the cards the current tab's list shows. */
    private static Set<String> shownNames(MainActivity main) {
        PsychicFragment tab = (PsychicFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        RecyclerView list = tab.requireView().findViewById(R.id.psy_list);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtExpertName)).getText().toString());
        }
        return names;
    }
}
