package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.fragments.wizardFrags.BirthFrag;
import com.valmedor.fragments.wizardFrags.BirthTimeFrag;
import com.valmedor.fragments.wizardFrags.CityFrag;
import com.valmedor.fragments.wizardFrags.GenderFrag;
import com.valmedor.model.enums.GenderType;
import com.valmedor.model.enums.MaritalStatusType;
import com.valmedor.fragments.wizardFrags.LanguageFrag;
import com.valmedor.fragments.wizardFrags.NameFrag;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat-intake wizard, opened as the chat tab opens it, starts at its first step (the name). */
@RunWith(RobolectricTestRunner.class)
public class ChatIntakeWizardTest {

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

    /**
     * Under the free-expert wizard offer the chat tab's offer sheet opens the wizard; Next on each step leads name ->
     * gender -> birth date -> birth time -> city -> language; Next there submits and, for a user of 33, opens the main
     * screen, whose chat tab lists the offer's free experts.
     */
    @Test
    public void wizardStepsThroughToTheSubmit() {
        EvneVikNewActivity wizard = toLanguageStep();
        // A user born on 1993-11-20 (above the offer's AI age): the backend's free experts now come with the wizard.
        wizard.getChatViewModel().saveDob(new java.util.GregorianCalendar(1993, 10, 20).getTimeInMillis());
        wizard.findViewById(R.id.tv_next).performClick();
        AppRun.settle(3);
        // The backend stand-in stored the answers and gave them their id.
        assertEquals(Integer.valueOf(1), wizard.getChatViewModel().getCustomerPreference().getPrefId());
        assertEquals("Pune", wizard.getChatViewModel().getCustomerPreference().getPob());
        assertTrue(wizard.getChatViewModel().isWizardSubmitted());
        // The offer's free experts are listed: the wizard gives way to the main screen, whose chat tab lists them free.
        Intent next = shadowOf(wizard).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(wizard.isFinishing());
        assertEquals("Please chat with one of the experts who are online.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        MainActivity main = (MainActivity) AppRun.open(next);
        AppRun.settle(6);
        main.bottomNavigation.setSelectedItemId(R.id.nav_bottom_chat);
        AppRun.settle(4);
        com.valmedor.fragments.PsychicFragment tab = (com.valmedor.fragments.PsychicFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertFalse(tab.canShowFreeOffer());
        int free = 0;
        for (com.valmedor.model.response.Items item : tab.getDisplayedItems()) free += item.getIfree();
        assertEquals(2, free);
    }

    /**
     * A user younger than the offer's AI age (MAX_AGE_FOR_AI) goes from the submit to the chosen expert: after the
     * room and block check the loader closes, and the wizard joins the (human) expert's chat queue and closes. The
     * expert then shows on the chat tab's wait list, and Connect now opens the chat, free for the offer's minutes (the
     * wallet is empty), which keeps running; the end-soon notification's tap (a second chat screen on the saved room)
     * finds the room running and rejoins the same chat.
     */
    @Test
    public void wizardSubmitUnderTheAiAgeJoinsTheExpertsChatQueue() {
        // With no AI expert for the wizard (the master config's AIWizard lists none), the backend gives the wizard its expert.
        for (backend.Experts.Expert e : server.experts().experts) e.ai = false;
        EvneVikNewActivity wizard = toLanguageStep();
        com.valmedor.tracking.SharedPrefUtil.getInstance(app).saveGenericLong(200L, "MAX_AGE_FOR_AI");
        wizard.findViewById(R.id.tv_next).performClick();
        AppRun.settle(4);
        int expert = wizard.getChatViewModel().getPsyModelItems().getEid();
        assertTrue(expert > 0);
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(wizard.isFinishing());
        boolean[] queued = {false};
        com.valmedor.AppController.getInstance().usersReference.child(String.valueOf(expert)).child("queue").child("lst")
                .child(String.valueOf(com.valmedor.util.AppPref.getIntPref(app, "user_id")))
                .addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        queued[0] = snapshot.exists();
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    }
                });
        AppRun.settle(1);
        assertTrue("the expert's queue lists the user", queued[0]);

        // The user is back on the main screen (the city search the wizard started is long gone).
        while (shadowOf(app).getNextStartedActivity() != null) { }
        MainActivity main = (MainActivity) AppRun.open(new Intent(app, MainActivity.class));
        AppRun.settle(6);
        main.bottomNavigation.setSelectedItemId(R.id.nav_bottom_chat);
        AppRun.settle(4);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        TextView connect = main.getWindow().getDecorView().findViewById(R.id.btnAnswer);
        assertEquals("Connect now", connect.getText().toString());
        connect.performClick();
        com.valmedor.communication.activities.ChatActivity chat =
                (com.valmedor.communication.activities.ChatActivity) AppRun.follow(main, 8);
        String chatId = chat.getAiChatViewModel().getChatId();
        assertTrue(chatId.startsWith("chat-"));
        assertFalse("the free chat runs", chat.isFinishing());
        assertTrue(((TextView) chat.findViewById(R.id.freeTimer)).getText().toString().startsWith("Time left: 2:"));
        assertFalse(server.unknownRequests().toString(), server.unknownRequests().toString().contains("UpdateWaitTime"));

        com.valmedor.communication.activities.ChatActivity again = (com.valmedor.communication.activities.ChatActivity)
                AppRun.open(new Intent(app, com.valmedor.communication.activities.ChatActivity.class)
                        .putExtra("psy_model", new com.google.gson.Gson().toJson(chat.getItems())).putExtra("room_key", chatId));
        AppRun.settle(4);
        assertEquals(chatId, again.getAiChatViewModel().getChatId());
        assertFalse("the chat goes on", again.isFinishing() || chat.isFinishing());
    }

    /**
     * Under the offer's AI age (the birth date left at today) the submit opens the chat with the wizard's AI expert
     * (the master config's AIWizard), free for the offer's minutes: the AI answers each message while the timer counts down.
     */
    @Test
    public void wizardSubmitOpensTheAiExpertsChat() {
        EvneVikNewActivity wizard = toLanguageStep();
        while (shadowOf(wizard).getNextStartedActivity() != null || shadowOf(app).getNextStartedActivity() != null) { }
        wizard.findViewById(R.id.tv_next).performClick();
        com.valmedor.communication.activities.ChatAiActivity chat =
                (com.valmedor.communication.activities.ChatAiActivity) AppRun.follow(wizard, 4);
        assertEquals("Expert Six", ((TextView) chat.findViewById(R.id.name)).getText().toString());
        for (String question : new String[] {"Will my career grow this year?", "And what about love?"}) {
            int shown = chat.getMessagesList().size();
            ((EditText) chat.findViewById(R.id.message_input)).setText(question);
            chat.findViewById(R.id.send_btn).performClick();
            for (int i = 0; i < 10 && chat.getMessagesList().size() < shown + 2; i++) AppRun.settle(1);
            boolean answered = false;
            for (com.valmedor.communication.model.ChatMessage m : chat.getMessagesList())
                answered |= String.valueOf(m.getMessage()).contains("You asked: \"" + question);
            assertTrue(question, answered);
        }
        String before = ((TextView) chat.findViewById(R.id.freeTimer)).getText().toString();
        AppRun.settle(3);
        String after = ((TextView) chat.findViewById(R.id.freeTimer)).getText().toString();
        assertTrue(before + " / " + after, before.matches("Time left: [0-2]:\\d\\d") && after.compareTo(before) < 0);
    }

    /** Logs a new user in under the wizard offer and walks the wizard to its last step, checking each step's words. */
    private EvneVikNewActivity toLanguageStep() {
        // The offer (OfferType 13) runs; a new user logs in, which loads it, and skips the sign-up form.
        server.store().offerType = 13;
        server.store().fixedOtp = "4321";
        Activity signUp = AppRun.enterOtp(AppRun.requestOtp(AppRun.startFromSplash(), "2025550177"), "4321");
        signUp.findViewById(R.id.tv_skip).performClick();
        MainActivity main = (MainActivity) AppRun.follow(signUp, 3);
        main.bottomNavigation.setSelectedItemId(R.id.nav_bottom_chat);
        AppRun.settle(4);
        while (shadowOf(main).getNextStartedActivity() != null) { }
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        View offerNext = tab.requireView().findViewById(R.id.connect_free_expert_bottom_sheet).findViewById(R.id.tv_next);
        // The sheet's Next and each step's Next and choices carry their words.
        assertTrue(offerNext.getHeight() > 0);
        // The sheet stands open over the list, which runs past the screen.
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED,
                ((com.valmedor.fragments.PsychicFragment) tab).getBottomSheetBehavior().getState());
        offerNext.performClick();
        EvneVikNewActivity wizard = (EvneVikNewActivity) AppRun.open(shadowOf(main).getNextStartedActivity());
        AppRun.settle(2);
        // The toolbar shows the screen's title (the items before it take only their own width).
        assertTrue(wizard.getBinding().toolbarBinding.titleText.getWidth() > 0);
        assertEquals("Next", ((TextView) wizard.findViewById(R.id.tv_next)).getText().toString());
        ((EditText) wizard.findViewById(R.id.et_name)).setText("Asha Rao");
        next(wizard, GenderFrag.class);
        // The progress bar shows the step reached: the second of six.
        assertEquals(33, ((android.widget.ProgressBar) wizard.findViewById(R.id.progressBar)).getProgress());
        assertEquals("Rao", wizard.getChatViewModel().getCustomerPreference().getLastName());
        // The gender step's choices are its radio groups' answers.
        assertEquals("Female", ((TextView) wizard.findViewById(R.id.female_rb)).getText().toString());
        wizard.findViewById(R.id.female_rb).performClick();
        wizard.findViewById(R.id.married_rb).performClick();
        assertEquals(GenderType.Female.getValue(), wizard.getChatViewModel().getCustomerPreference().getGenderId());
        assertEquals(MaritalStatusType.Married.getValue(), wizard.getChatViewModel().getCustomerPreference().getMaritalStatus());
        next(wizard, BirthFrag.class);
        // The date and the time pickers leave Next on the screen.
        assertTrue(wizard.findViewById(R.id.tv_next).getHeight() > 0);
        next(wizard, BirthTimeFrag.class);
        assertTrue(wizard.findViewById(R.id.tv_next).getHeight() > 0);
        // The picked time is stored as its readers parse it, "HH:mm:ss".
        ((android.widget.TimePicker) wizard.findViewById(R.id.time_picker)).setHour(7);
        ((android.widget.TimePicker) wizard.findViewById(R.id.time_picker)).setMinute(30);
        next(wizard, CityFrag.class);
        assertEquals("07:30:00", wizard.getChatViewModel().getCustomerPreference().getTob());
        // The city field opens the city search; its answer is the place and its geo id.
        wizard.findViewById(R.id.tv_city).performClick();
        Intent search = shadowOf(wizard).getNextStartedActivityForResult().intent;
        // The city search opens under its title, its retry button hidden while online.
        Activity cities = AppRun.open(new Intent(search));
        assertEquals("Place of birth", ((TextView) cities.findViewById(R.id.title)).getText().toString());
        assertFalse(cities.findViewById(R.id.retry_net).isShown());
        shadowOf(wizard).receiveResult(search, android.app.Activity.RESULT_OK,
                new Intent().putExtra("selected_city", "Pune").putExtra("selected_city_geo_id", 1259229));
        AppRun.settle(1);
        // The place shows, Next is on, and the pick joins the recent searches, whose section shows.
        assertEquals("Pune", ((TextView) wizard.findViewById(R.id.tv_city)).getText().toString());
        assertTrue(wizard.findViewById(R.id.tv_next).isEnabled());
        assertEquals(1, ((RecyclerView) wizard.findViewById(R.id.rv_recent_search)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.tv_recent_search).getVisibility());
        // A tap on the recent row picks its place again.
        AppRun.clickItem(wizard.findViewById(R.id.rv_recent_search), 0);
        assertEquals("Pune", ((TextView) wizard.findViewById(R.id.tv_city)).getText().toString());
        next(wizard, LanguageFrag.class);
        // Hindi, chosen by default, stands out from English.
        assertEquals("English", ((TextView) wizard.findViewById(R.id.tv_english)).getText().toString());
        assertTrue(wizard.findViewById(R.id.tv_hindi).getBackground().getCurrent() instanceof android.graphics.drawable.GradientDrawable);
        assertFalse(wizard.findViewById(R.id.tv_english).getBackground().getCurrent() instanceof android.graphics.drawable.GradientDrawable);
        return wizard;
    }

    private static void next(EvneVikNewActivity wizard, Class<?> expected) {
        wizard.findViewById(R.id.tv_next).performClick();
        AppRun.settle(1);
        NavHostFragment host = (NavHostFragment) wizard.getSupportFragmentManager().findFragmentById(R.id.nav_graph_wizard);
        Fragment step = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(step), expected.isInstance(step));
    }
}
