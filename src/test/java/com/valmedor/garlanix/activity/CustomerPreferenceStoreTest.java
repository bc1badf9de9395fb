package com.valmedor.garlanix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.activities.EvneVikActivity;
import com.valmedor.agora.helper.TinyDB;
import com.valmedor.data.local.roomdb.DatabaseClient;
import com.valmedor.model.request.CustomerPreference;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The free consultation's personal-details form (opened as GarlaNixActivity.openUserPersonalInfo opens it) saves the entered details as the user's
 * preference in the local database, where the form looks it up by the user's id, and the first chat message's details
 * in TinyDB; the expert intake form then offers them as a recent profile.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerPreferenceStoreTest {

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
    public void formSavesTheUsersPreference() throws Exception {
        AppRun.signIn(app, 7);
        // As GarlaNixActivity.openUserPersonalInfo opens it.
        Intent intent = new Intent(app, UserPersonalInfoActivity.class).putExtra("category", "Career");
        UserPersonalInfoActivity form = (UserPersonalInfoActivity) AppRun.open(intent);
        AppRun.settle(1);
        // A career question hides the partner's details.
        assertFalse(form.findViewById(R.id.et_fname_p).isShown());
        // Only the fields the form reads show, with their words: the guru question's set, which it never reads, does not.
        for (int unread : new int[] {R.id.et_first_name, R.id.et_mobile_no, R.id.gender_radio_group, R.id.marital_spinner,
                R.id.dob_text, R.id.switchBtn, R.id.city_address_text, R.id.cb_partner_details, R.id.start_chat_text}) {
            assertFalse(form.getResources().getResourceName(unread), form.findViewById(unread).isShown());
        }
        assertEquals("About yourself", ((TextView) form.findViewById(R.id.tv_endd_chat)).getText().toString());
        assertEquals("First name", ((EditText) form.findViewById(R.id.et_fname)).getHint().toString());
        assertEquals("Continue", ((TextView) form.findViewById(R.id.tv_start_chat)).getText().toString());
        // A finger on the birth date field reaches its row, which opens the date picker.
        View dob = form.findViewById(R.id.et_dob);
        assertTrue(dob.isShown());
        View dateRow = (View) dob.getParent();
        float x = dob.getLeft() + 5, y = dob.getTop() + 5;
        dateRow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        dateRow.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.settle(1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The picked date shows as the save reads it, and is kept as that day.
        picker.updateDate(1990, 7, 15);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        AppRun.settle(1);
        assertEquals("1990/08/15", ((EditText) form.findViewById(R.id.et_dob)).getText().toString());
        // The gender is asked once, by the spinner (no radio buttons beside it); left unpicked, Continue refuses it.
        assertFalse(form.findViewById(R.id.rad_gender).isShown());
        ((EditText) form.findViewById(R.id.et_fname)).setText("Asha");
        form.findViewById(R.id.tv_start_chat).performClick();
        AppRun.settle(1);
        assertEquals("Please select your gender.", ((TextView) form.findViewById(
                com.google.android.material.R.id.snackbar_text)).getText().toString());
        fillAndStart(form);
        assertTrue(form.isFinishing());

        ExecutorService io = Executors.newSingleThreadExecutor();
        CustomerPreference saved = io.submit(() -> DatabaseClient.getInstance(app).appDatabase.customerPreferenceDao()
                .findByLoggedInUserId(7)).get();
        io.shutdown();
        assertEquals("Asha", saved.getFirstName());
        assertEquals("98765432", saved.getMobile());
        assertEquals("Pune", saved.getPob());
        assertEquals(java.time.LocalDate.of(1990, 5, 17).toEpochDay() * 86400000L, saved.getDob());
        // The first chat message's details, kept in TinyDB for the chat and its tracking (CleverTapTrackingEvent).
        String firstMessage = new TinyDB(app).getString("user_first_message_data");
        assertTrue(firstMessage, firstMessage.contains("Asha") && firstMessage.contains("Pune"));

        // The expert intake form lists the saved details as recent profiles and fills itself from the last, marked;
        // its "New" tile empties the form and takes the mark off.
        EvneVikActivity intake = (EvneVikActivity) AppRun.open(new Intent(app, EvneVikActivity.class));
        AppRun.settle(2);
        RecyclerView recent = intake.findViewById(R.id.rv_recent_kundali);
        int last = recent.getAdapter().getItemCount() - 1;
        assertEquals(1f, recentRow(recent, last).getAlpha(), 0f);
        recentRow(recent, 0).performClick();
        assertEquals("", ((EditText) intake.findViewById(R.id.et_first_name)).getText().toString());
        assertEquals(0.6f, recentRow(recent, last).getAlpha(), 0.01f);
    }

    /** The list's row at the position, scrolled to and laid out (each tile is as wide as the list, so a row off screen has no view until scrolled to). */
    private static View recentRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Fills the form with one user's details (Asha, born 17 May 1990, picked, 01:30 PM in Pune) and taps its start button. */
    static void fillAndStart(UserPersonalInfoActivity form) {
        ((EditText) form.findViewById(R.id.et_fname)).setText("Asha");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("98765432");
        ((Spinner) form.findViewById(R.id.spinner_gender)).setSelection(2, false);
        ((Spinner) form.findViewById(R.id.spinner_maritial_status)).setSelection(1, false);
        form.findViewById(R.id.ll_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 4, 17);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        ((EditText) form.findViewById(R.id.et_tob)).setText("01:30 PM");
        ((TextView) form.findViewById(R.id.tv_cityaddress)).setText("Pune");
        AppRun.settle(1);
        form.findViewById(R.id.tv_start_chat).performClick();
        AppRun.settle(2);
    }
}
