package com.valmedor.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
        // The browse sheet has its own ground to lie over the cards with.
        assertTrue(main.findViewById(R.id.connectExpertBottomSheet).getBackground() != null);
        PsychicFragment chat = (PsychicFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // The browse and offer ("Next") sheets lie folded below the list: no sheet shows until the list opens one.
        for (int sheet : new int[]{R.id.connectExpertBottomSheet, R.id.connect_free_expert_bottom_sheet}) {
            android.view.View view = chat.requireView().findViewById(sheet);
            assertTrue(view.getTop() >= ((android.view.View) view.getParent()).getHeight());
        }
        // A card's price reads amount first, per minute (the card styles the amount from the text's first character).
        assertEquals(String.format(java.util.Locale.US, "$%.2f/min", server.experts().byId(chat.getDisplayItems().get(0).getEid()).chatUsd),
                ((TextView) ((RecyclerView) chat.requireView().findViewById(R.id.psy_list)).getChildAt(0).findViewById(R.id.tv_psychic_charges)).getText().toString());
        // Its button reads the list's feature and its experience the years with a plus.
        android.view.View firstCard = ((RecyclerView) chat.requireView().findViewById(R.id.psy_list)).getChildAt(0);
        assertEquals("Chat", ((TextView) firstCard.findViewById(R.id.txt_chat_status)).getText().toString());
        assertEquals(server.experts().byId(chat.getDisplayItems().get(0).getEid()).experienceYears + "+ years",
                ((TextView) firstCard.findViewById(R.id.txt_expert_experince)).getText().toString());
        // The card's texts lie apart: the price stands beside the name, not drawn over it.
        android.view.View name = firstCard.findViewById(R.id.txtExpertName);
        int[] nameAt = new int[2], priceAt = new int[2];
        name.getLocationOnScreen(nameAt);
        firstCard.findViewById(R.id.tv_psychic_charges).getLocationOnScreen(priceAt);
        assertTrue(priceAt[0] >= nameAt[0] + name.getWidth() || priceAt[1] >= nameAt[1] + name.getHeight());
        // The card paints the amount white; it stands on the price box's dark ground, not on the white card.
        assertEquals(app.getColor(R.color.colorPrimary), ((android.graphics.drawable.ColorDrawable)
                firstCard.findViewById(R.id.ll_price).getBackground()).getColor());
        // A tap on the card opens that expert's profile (PsychicFragment.onItemCardClick).
        firstCard.performClick();
        AppRun.settle(2);
        android.content.Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(com.valmedor.activities.PsyDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(chat.getDisplayItems().get(0).getEid(), profile.getIntExtra("psy_id", 0));

        // A pull to refresh (the spinner shows, then the listener runs) that brings the experts back stops the spinner.
        SwipeRefreshLayout swipe = chat.requireView().findViewById(R.id.advisor_swipe);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        AppRun.settle(4);
        assertEquals(expected, shownNames(main));
        assertFalse(swipe.isRefreshing());

        // Outside India the call tab shows only the experts who take calls from abroad.
        tabs.setSelectedItemId(R.id.nav_bottom_call);
        AppRun.settle(4);
        expected.clear();
        for (Experts.Expert e : server.experts().experts) if (e.callsAbroad) expected.add(e.name);
        assertEquals(expected, shownNames(main));
        // A call card's price is the expert's call rate.
        PsychicFragment call = (PsychicFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertEquals(String.format(java.util.Locale.US, "$%.2f/min", server.experts().byId(call.getDisplayItems().get(0).getEid()).callUsd),
                ((TextView) ((RecyclerView) call.requireView().findViewById(R.id.psy_list)).getChildAt(0).findViewById(R.id.tv_psychic_charges)).getText().toString());
        // The browse sheet over the call list invites to call.
        assertEquals("Let's call", ((TextView) call.requireView().findViewById(R.id.layout_chat)).getText().toString());

        // The live tab shows the group puja running now (labelled Puja), then the sessions that have not ended, the
        // running one first.
        tabs.setSelectedItemId(R.id.nav_bottom_live);
        AppRun.settle(4);
        List<String> live = new ArrayList<>();
        RecyclerView list = main.findViewById(R.id.rv_live_astro_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            live.add(((TextView) list.getChildAt(i).findViewById(R.id.tvExpertName)).getText().toString());
        }
        assertEquals(Arrays.asList("Puja", expertName(101), expertName(104)), live);
        // Its card shows when it began (the backend gives the time in epoch seconds).
        long start = server.experts().liveSessions.get(0).from(server.experts().loadedAt) / 1000 * 1000;
        assertEquals(new SimpleDateFormat("dd MMM, hh:mm a").format(new Date(start)),
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_start_time)).getText().toString());
        // The running session's card offers to join it, the later one to be notified of it, which a tap confirms.
        assertEquals("Join now", ((TextView) list.getChildAt(1).findViewById(R.id.tv_join)).getText().toString());
        TextView notify = list.getChildAt(2).findViewById(R.id.tv_notify);
        assertEquals("Notify me", notify.getText().toString());
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        notify.performClick();
        AppRun.settle(1);
        assertEquals("We will notify you when this live session starts.", ((TextView) org.robolectric.shadows.ShadowDialog
                .getLatestDialog().findViewById(R.id.messageTv)).getText().toString());
    }

    @Test
    public void drawerFavouritesListsTheUsersFavouriteExperts() {
        AppRun.signIn(app, 7);
        server.store().user(7).favorites.add(103);
        MainActivity main = (MainActivity) AppRun.startFromSplash();
        AppRun.settle(2);
        AppRun.fromDrawer(main, R.id.nav_drawer_favourites);
        AppRun.settle(3);
        FavouriteFragment favourites = (FavouriteFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        RecyclerView list = favourites.requireView().findViewById(R.id.psy_list);
        assertEquals(1, list.getChildCount());
        assertEquals(expertName(103), ((TextView) list.getChildAt(0).findViewById(R.id.txtExpertName)).getText().toString());
        // A favourite's card offers its profile, with no price nor chat button.
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_view_profile).isShown());
        assertEquals("View profile", ((TextView) list.getChildAt(0).findViewById(R.id.tv_view_profile)).getText().toString());
        assertFalse(list.getChildAt(0).findViewById(R.id.tv_psychic_charges).isShown());
        assertFalse(list.getChildAt(0).findViewById(R.id.txt_chat_status).isShown());

        // A pull to refresh (the spinner shows, then the listener runs) lists a favourite added since; the spinner stops.
        server.store().user(7).favorites.add(105);
        SwipeRefreshLayout swipe = favourites.requireView().findViewById(R.id.advisor_swipe);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        AppRun.settle(2);
        assertEquals(2, list.getChildCount());
        assertFalse(swipe.isRefreshing());
    }

    /** With no favourite, the favourites list says so. */
    @Test
    public void drawerFavouritesWithNoneSaysSo() {
        AppRun.signIn(app, 7);
        MainActivity main = (MainActivity) AppRun.startFromSplash();
        AppRun.settle(2);
        AppRun.fromDrawer(main, R.id.nav_drawer_favourites);
        AppRun.settle(3);
        assertEquals("You have not added any expert to your favourites yet.",
                ((TextView) main.getSupportFragmentManager().findFragmentById(R.id.frame_container).requireView()
                        .findViewById(R.id.no_records_description)).getText().toString());
    }

    /** A call card drops to the rate of the user's last call with that expert, cents and all (2.49 a minute to 2.19). */
    @Test
    public void callCardTakesTheLowerRateOfTheLastCall() {
        AppRun.signIn(app, 7);
        AppRun.startFromSplash();
        AppRun.settle(2);
        new com.valmedor.tracking.SharedPrefUtil(app).saveGenericBoolean("show_override_rate_from_last_session", true);
        com.valmedor.util.Utils.tinyDb.putString("last_session_data",
                "[{\"psychicId\":101,\"opType\":3,\"chargePerMin\":2.19,\"canOverride\":true}]");
        ArrayList<com.valmedor.model.response.Items> cards = new ArrayList<>(Arrays.asList(new com.google.gson.Gson()
                .fromJson("{\"eid\":101,\"clrt\":2.49}", com.valmedor.model.response.Items.class)));
        com.valmedor.util.UtilsKotlin.Companion.applyLastSessionDiscounts(2, cards);
        assertEquals(2.19, cards.get(0).getClrt(), 0.001);
    }

    /** A card whose response leaves out the optional keys keeps their defaults (factor 1, rank 300, archived). */
    @Test
    public void cardWithoutOptionalKeysKeepsItsDefaults() {
        com.valmedor.model.response.Items card = new com.google.gson.Gson()
                .fromJson("{\"eid\":101,\"edn\":\"Expert One\"}", com.valmedor.model.response.Items.class);
        assertEquals(1.0, card.getNewFactor(), 0.0);
        assertEquals(1.0, card.getEmergencyChatFactor(), 0.0);
        assertEquals(300, card.getRnk());
        assertTrue(card.isArchivedExpert());
        assertEquals(-1, card.getSedb());
        assertEquals("", card.getSlng());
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

    /**
     * A push for one category's call experts (SIDNavigationUtil action 6, feature 2, category 4) opens the main screen on
     * the call list of that category's experts.
     */
    @Test
    public void featureExtraOpensThatExpertList() {
        AppRun.signIn(app, 7);
        RuntimeEnvironment.setQualifiers("+h1200dp");
        android.content.Intent link = new com.valmedor.util.SIDNavigationUtil(app).buildIntentWithLoginState(6, "2", "4",
                null, null, null, null, null, null, null, null, null, null);
        MainActivity main = (MainActivity) AppRun.open(link);
        AppRun.settle(4);
        androidx.fragment.app.Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertEquals(PsychicFragment.class, shown.getClass());
        assertEquals(2, main.getExpertFeatureType());
        Set<String> expected = new HashSet<>();
        for (Experts.Expert e : server.experts().experts) if (e.callsAbroad && e.inCategory(4)) expected.add(e.name);
        assertEquals(expected, shownNames(main));
    }
}
