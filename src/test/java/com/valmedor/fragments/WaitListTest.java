package com.valmedor.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.AppRun;
import com.valmedor.activities.MainActivity;
import com.valmedor.communication.activities.ChatActivity;
import com.valmedor.model.response.Items;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The chat wait list: a busy expert's Chat, through the intake form, joins the expert's chat queue, which lists the expert on the
 * chat tab's wait-list sheet (also when the tab is opened again) and in the expert's queue; leaving it there, confirmed,
 * takes the user out of both; joined again, the expert's turn to the user (its queue "utc" mark) brings the request,
 * whose accept opens the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitListTest {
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
    public void joinTheWaitListLeaveItAndAcceptWhenFree() {
        AppRun.signIn(app, 7);
        server.store().credit(7, 20, "recharge");
        com.valmedor.util.AppPref.putFloatPref(app, "wallet_balance", 20f);
        MainActivity main = (MainActivity) AppRun.startFromSplash();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_chat);
        AppRun.settle(4);
        PsychicFragment tab = (PsychicFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        int position = 0;
        while (tab.getDisplayItems().get(position).getOst() != 2 || tab.getDisplayItems().get(position).getIfree() != 0) position++; // busy
        Items expert = tab.getDisplayItems().get(position);

        // The busy expert's Chat opens the intake form, whose submit joins the expert's chat queue (as the intake
        // wizard's last step does) and goes back to the chat tab.
        RecyclerView cards = tab.requireView().findViewById(R.id.psy_list);
        cards.scrollToPosition(position);
        AppRun.settle(1);
        cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_chat_btn).performClick();
        android.app.Activity form = AppRun.follow(main, 2);
        assertEquals(com.valmedor.activities.EvneVikActivity.class, form.getClass());
        AppRun.submitIntake(form);
        AppRun.settle(4);
        assertTrue("the form closed, back to the chat tab", form.isFinishing());
        assertNull("no chat opened", shadowOf(form).getNextStartedActivity());
        RecyclerView sheet = tab.requireView().findViewById(R.id.rv_wait_list_experts);
        assertEquals(1, sheet.getChildCount());
        // The sheet lies over the expert list, which keeps showing its rows.
        assertTrue(((RecyclerView) tab.requireView().findViewById(R.id.psy_list)).getChildCount() > 0);
        assertTrue(((TextView) sheet.getChildAt(0).findViewById(R.id.tv_psy_name)).getText().toString().contains(expert.getEdn()));
        // While the expert is busy the row gives the wait and a way to leave the wait list, and offers no connect.
        assertFalse(sheet.getChildAt(0).findViewById(R.id.tv_available_astro).isShown());
        assertFalse(sheet.getChildAt(0).findViewById(R.id.btnAnswer).isShown());
        assertTrue(((TextView) sheet.getChildAt(0).findViewById(R.id.tv_wait_time_data)).getText().toString().startsWith("Wait time"));
        assertEquals("Exit waitlist", ((TextView) sheet.getChildAt(0).findViewById(R.id.btnDecline)).getText().toString());
        // A tap on the wait time explains it; the explanation's close icon shows and closes it.
        sheet.getChildAt(0).findViewById(R.id.tv_wait_time_data).performClick();
        android.app.Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Wait time", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(((android.widget.ImageView) info.findViewById(R.id.iv_close)).getDrawable());
        info.findViewById(R.id.iv_close).performClick();
        assertFalse(info.isShowing());

        assertTrue("the expert's queue lists the user", inExpertQueue(expert.getEid(), 7));

        // To the live tab and back: the chat tab's sheet still lists the expert the user waits for.
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_live);
        AppRun.settle(3);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_chat);
        AppRun.settle(4);
        tab = (PsychicFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        sheet = tab.requireView().findViewById(R.id.rv_wait_list_experts);
        assertEquals(1, sheet.getChildCount());

        sheet.getChildAt(0).findViewById(R.id.btnDecline).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppRun.settle(2);
        assertFalse("the user left the expert's queue", inExpertQueue(expert.getEid(), 7));
        assertEquals(0, sheet.getChildCount());

        // Joined again: when the expert is free it turns to the user, whose accept of its request opens the chat.
        main.getUserSessionQueueHelper().addToQueue(expert.getEid(), 1, main.getUserInfo(), expert, expert.getOst(), 0);
        AppRun.settle(2);
        AppController.getInstance().usersReference.child(String.valueOf(expert.getEid())).child("queue").child("utc").setValue(7L);
        AppRun.settle(2);
        assertEquals("the sheet folds to the request row", BottomSheetBehavior.STATE_COLLAPSED, tab.getWaitListBottomSheetBehavior().getState());
        android.app.Dialog request = ShadowDialog.getLatestDialog();
        // The request names the expert; its buttons show, one under the other, and the accept takes its tap.
        assertEquals(expert.getEdn() + " is ready to chat with you", ((TextView) request.findViewById(R.id.tv_astro_name)).getText().toString());
        assertTrue(request.findViewById(R.id.btn_decline).getHeight() > 0);
        AppRun.tap(request.getWindow().getDecorView(), request.findViewById(R.id.btn_accept));
        AppRun.settle(3);
        assertEquals(ChatActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Once another customer's entry leaves the busy expert's queue the expert is free for the user: the row says so and
     * offers to connect; the backend still finds the expert in a reading, so the chat it opens says why it cannot start.
     */
    @Test
    public void connectNowWhenFreeSaysWhyTheChatCannotStart() {
        AppRun.signIn(app, 7);
        server.store().credit(7, 20, "recharge");
        com.valmedor.util.AppPref.putFloatPref(app, "wallet_balance", 20f);
        MainActivity main = (MainActivity) AppRun.startFromSplash();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_chat);
        AppRun.settle(4);
        PsychicFragment tab = (PsychicFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        Items expert = tab.getDisplayItems().stream().filter(e -> e.getOst() == 2).findFirst().get();
        // The realtime database stand-in and the click debounce last the JVM: what an earlier test left goes first.
        AppController.getInstance().usersReference.child("7").child("queue").removeValue();
        com.valmedor.util.CheckButtonClick.lastClickTime = 0;
        main.getUserSessionQueueHelper().addToQueue(expert.getEid(), 1, main.getUserInfo(), expert, expert.getOst(), 0);
        AppRun.settle(2);
        com.google.firebase.database.DatabaseReference queue = AppController.getInstance().usersReference
                .child(String.valueOf(expert.getEid())).child("queue").child("lst");
        queue.child("99").setValue(1L);
        AppRun.settle(1);
        queue.child("99").removeValue();
        AppRun.settle(2);
        android.view.View row = ((RecyclerView) tab.requireView().findViewById(R.id.rv_wait_list_experts)).getChildAt(0);
        assertEquals(expert.getEdn() + " is available for you now",
                ((TextView) row.findViewById(R.id.tv_available_astro)).getText().toString());
        assertEquals("Connect now", ((TextView) row.findViewById(R.id.btnAnswer)).getText().toString());
        row.findViewById(R.id.btnAnswer).performClick();
        AppRun.follow(main, 4);
        android.app.Dialog said = ShadowDialog.getLatestDialog();
        assertTrue(said.isShowing());
        assertEquals(expert.getEdn() + " is busy with other users right now. Please try again later.",
                ((TextView) said.findViewById(R.id.messageTv)).getText().toString());
    }

    /**
     * The main screen made again (as on a rotation, here on the home tab) listens again to the queue the user waits in:
     * another customer's entry leaving the busy expert's queue marks the expert free for the user.
     */
    @Test
    public void theMainScreenMadeAgainStillHearsTheQueue() {
        AppRun.signIn(app, 7);
        server.store().credit(7, 20, "recharge");
        com.valmedor.util.AppPref.putFloatPref(app, "wallet_balance", 20f);
        MainActivity main = (MainActivity) AppRun.startFromSplash();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom_chat);
        AppRun.settle(4);
        PsychicFragment tab = (PsychicFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        Items expert = tab.getDisplayItems().stream().filter(e -> e.getOst() == 2).findFirst().get();
        AppController.getInstance().usersReference.child("7").child("queue").removeValue();
        main.getUserSessionQueueHelper().addToQueue(expert.getEid(), 1, main.getUserInfo(), expert, expert.getOst(), 0);
        AppRun.settle(2);
        com.google.firebase.database.DatabaseReference queue = AppController.getInstance().usersReference
                .child(String.valueOf(expert.getEid())).child("queue").child("lst");
        queue.child("99").setValue(1L);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_bottom);
        AppRun.settle(3);

        main.recreate();
        AppRun.settle(3);
        MainActivity again = MainActivity.instance;
        assertTrue("a new main screen", again != null && again != main);
        queue.child("99").removeValue();
        AppRun.settle(2);
        assertTrue(again.getUserSessionQueueHelper().getQueueDataMap().get(expert.getEid()).toString().contains("\"iae\":true"));
    }

    /** Whether the realtime database's queue of the expert holds the user. */
    private static boolean inExpertQueue(int expertId, int userId) {
        boolean[] found = {false};
        AppController.getInstance().usersReference.child(String.valueOf(expertId)).child("queue").child("lst")
                .child(String.valueOf(userId)).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        found[0] = snapshot.exists();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        AppRun.settle(1);
        return found[0];
    }
}
