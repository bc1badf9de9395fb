package com.valmedor.askaquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valmedor.AppRun;
import com.valmedor.activities.SelectCityActivity;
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

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The intake forms of the ask-a-question flow and of the paid guru question: the birthplace fields open the city
 * picker, the partner checkbox shows the partner block, and the start button (start_chat_text) checks the entered
 * details and saves them as the user's preference in the local database.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionIntakeFormTest {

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
    public void formsPickTheBirthplaceToggleThePartnerBlockSaveTheDetailsAndReopenWithThem() throws Exception {
        // As EvreNorActivity.openPersonalInfoScreen and PriveRaActivity.onItemAction ("about yourself") open them.
        String[] names = {"Asha", "Ravi"};
        Class<?>[] forms = {com.valmedor.evreNor.activity.UserPersonalInfoActivity.class,
                com.valmedor.askaquestion.activity.UserPersonalInfoActivity.class};
        for (int i = 0; i < forms.length; i++) {
            int userId = 7 + i;
            AppRun.signIn(app, userId);
            Activity form = AppRun.open(new Intent(app, forms[i]).putExtra("category", "Career"));
            AppRun.settle(1);
            // The birthplace fields open the city picker; the partner checkbox shows and hides the partner block.
            for (int field : new int[] {R.id.city_address_text, R.id.partner_city_address_text}) {
                form.findViewById(field).performClick();
                Intent picker = shadowOf(form).getNextStartedActivity();
                assertEquals(SelectCityActivity.class.getName(), picker.getComponent().getClassName());
            }
            // The form's views stand in a column with their words: the name field above the gender spinner, the one
            // choice of gender (the form's radio buttons stay hidden); the partner checkbox, the birth-time switch,
            // the marital status prompt and the start button read so.
            View name = form.findViewById(R.id.et_first_name);
            Spinner gender = form.findViewById(R.id.gender_spinner);
            int[] nameAt = new int[2], genderAt = new int[2];
            name.getLocationOnScreen(nameAt);
            gender.getLocationOnScreen(genderAt);
            assertTrue(genderAt[1] >= nameAt[1] + name.getHeight());
            assertEquals("Select gender", gender.getSelectedItem().toString());
            assertFalse(form.findViewById(R.id.gender_radio_group).isShown());
            assertEquals("Add partner details", ((TextView) form.findViewById(R.id.cb_partner_details)).getText().toString());
            assertEquals("I don't know my birth time", ((TextView) form.findViewById(R.id.switchBtn)).getText().toString());
            assertEquals("Marital status", ((Spinner) form.findViewById(R.id.marital_spinner)).getSelectedItem().toString());
            assertEquals("Continue", ((TextView) form.findViewById(R.id.start_chat_text)).getText().toString());
            // Only the fields the form reads show: the free consultation's set, which it never reads, does not.
            for (int unread : new int[] {R.id.et_fname, R.id.et_mobile, R.id.rad_gender, R.id.spinner_maritial_status,
                    R.id.et_dob, R.id.cb_tob, R.id.tv_cityaddress, R.id.cb_partnerdetails, R.id.tv_start_chat}) {
                assertFalse(form.getResources().getResourceName(unread), form.findViewById(unread).isShown());
            }
            View partnerBlock = form.findViewById(R.id.ll_block_partners_detail);
            CompoundButton partner = form.findViewById(R.id.cb_partner_details);
            for (int tap = 0; tap < 2; tap++) {
                partner.performClick();
                assertEquals(partner.isChecked() ? View.VISIBLE : View.GONE, partnerBlock.getVisibility());
                assertEquals(partner.isChecked(), form.findViewById(R.id.et_partner_first_name).isShown());
                assertFalse(form.findViewById(R.id.et_fname_p).isShown());
            }
            // A tap on the birth date field opens the date picker (the tap goes to the field's clickable row).
            View tapped = form.findViewById(R.id.dob_text);
            while (tapped != null && !tapped.isClickable()) tapped = tapped.getParent() instanceof View ? (View) tapped.getParent() : null;
            if (tapped != null) tapped.performClick();
            android.app.Dialog datePicker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(datePicker instanceof android.app.DatePickerDialog && datePicker.isShowing());
            datePicker.dismiss();
            if (i == 0) {
                // The guru form's "don't know the partner's birth time" switch fills in 00:00.
                ((CompoundButton) form.findViewById(R.id.switch_btn_partner)).setChecked(true);
                assertEquals("00:00", ((TextView) form.findViewById(R.id.partner_time_text)).getText().toString());
            }
            ((EditText) form.findViewById(R.id.et_first_name)).setText(names[i]);
            ((EditText) form.findViewById(R.id.et_mobile_no)).setText("98765432");
            ((Spinner) form.findViewById(R.id.gender_spinner)).setSelection(2, false);
            ((Spinner) form.findViewById(R.id.marital_spinner)).setSelection(1, false);
            ((TextView) form.findViewById(R.id.dob_text)).setText("1990/05/17");
            ((TextView) form.findViewById(R.id.time_text)).setText("01:30 PM");
            ((TextView) form.findViewById(R.id.city_address_text)).setText("Pune");
            AppRun.settle(1);
            form.findViewById(R.id.start_chat_text).performClick();
            AppRun.settle(2);
            assertTrue(forms[i].getSimpleName(), form.isFinishing());

            ExecutorService io = Executors.newSingleThreadExecutor();
            CustomerPreference saved = io.submit(() -> DatabaseClient.getInstance(app).appDatabase.customerPreferenceDao()
                    .findByLoggedInUserId(userId)).get();
            io.shutdown();
            assertEquals(names[i], saved.getFirstName());
            assertEquals("Pune", saved.getPob());

            // Reopened (the chat's "About yourself" or "Change details"), the form shows the saved details and saves
            // a change.
            Activity again = AppRun.open(new Intent(app, forms[i]).putExtra("category", "Career"));
            AppRun.settle(1);
            assertEquals(names[i], ((EditText) again.findViewById(R.id.et_first_name)).getText().toString());
            assertEquals("Female", ((Spinner) again.findViewById(R.id.gender_spinner)).getSelectedItem().toString());
            ((EditText) again.findViewById(R.id.et_first_name)).setText("Meera");
            again.findViewById(R.id.start_chat_text).performClick();
            AppRun.settle(2);
            assertTrue(again.isFinishing());
            io = Executors.newSingleThreadExecutor();
            assertEquals("Meera", io.submit(() -> DatabaseClient.getInstance(app).appDatabase.customerPreferenceDao()
                    .findByLoggedInUserId(userId)).get().getFirstName());
            io.shutdown();
        }
    }

    @Test
    public void formsKeepThePickedDatesAndBirthTimes() throws Exception {
        Class<?>[] forms = {com.valmedor.evreNor.activity.UserPersonalInfoActivity.class,
                com.valmedor.askaquestion.activity.UserPersonalInfoActivity.class};
        for (int i = 0; i < forms.length; i++) {
            int userId = 27 + i;
            AppRun.signIn(app, userId);
            Activity form = AppRun.open(new Intent(app, forms[i]).putExtra("category", "Love"));
            AppRun.settle(1);
            ((EditText) form.findViewById(R.id.et_first_name)).setText("Asha");
            ((EditText) form.findViewById(R.id.et_mobile_no)).setText("98765432");
            ((Spinner) form.findViewById(R.id.gender_spinner)).setSelection(2, false);
            ((Spinner) form.findViewById(R.id.marital_spinner)).setSelection(2, false);
            ((TextView) form.findViewById(R.id.city_address_text)).setText("Pune");
            // The love category ticks the partner block.
            assertTrue(((CompoundButton) form.findViewById(R.id.cb_partner_details)).isChecked());
            ((EditText) form.findViewById(R.id.et_partner_first_name)).setText("Ravi");
            ((Spinner) form.findViewById(R.id.partner_gender_spinner)).setSelection(1, false);
            ((TextView) form.findViewById(R.id.partner_city_address_text)).setText("Agra");
            // 9 March 1988 at 07:45 AM; the partner 2 November 1986 at 06:10 PM, each from the pickers.
            pick(form, R.id.ll_date, 1988, 2, 9);
            pick(form, R.id.ll_partner_date, 1986, 10, 2);
            pick(form, R.id.ll_time, 7, 45, -1);
            pick(form, R.id.ll_partner_time, 18, 10, -1);
            assertEquals("1988/03/09", ((TextView) form.findViewById(R.id.dob_text)).getText().toString());
            assertEquals("07:45 AM", ((TextView) form.findViewById(R.id.time_text)).getText().toString());
            AppRun.settle(1);
            form.findViewById(R.id.start_chat_text).performClick();
            AppRun.settle(2);
            assertTrue(forms[i].getSimpleName(), form.isFinishing());

            ExecutorService io = Executors.newSingleThreadExecutor();
            CustomerPreference saved = io.submit(() -> DatabaseClient.getInstance(app).appDatabase.customerPreferenceDao()
                    .findByLoggedInUserId(userId)).get();
            io.shutdown();
            assertEquals(java.time.LocalDate.of(1988, 3, 9).toEpochDay() * 86400000L, saved.getDob());
            assertEquals(java.time.LocalDate.of(1986, 11, 2).toEpochDay() * 86400000L, saved.getDobPartner());
            assertEquals("07:45:00.000", saved.getTob());
            assertEquals("18:10:00.000", saved.getTobPartner());
        }
        // The next test's forms start with no stored details.
        ExecutorService io = Executors.newSingleThreadExecutor();
        io.submit(() -> DatabaseClient.getInstance(app).appDatabase.clearAllTables()).get();
        io.shutdown();
    }

    /** Taps a date row and sets its picker to year, month (0-based), day; or, with day -1, a time row to hour, minute. */
    public static void pick(Activity form, int row, int a, int b, int day) {
        form.findViewById(row).performClick();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (day < 0) ((android.app.TimePickerDialog) picker).updateTime(a, b);
        else ((android.app.DatePickerDialog) picker).updateDate(a, b, day);
        ((android.app.AlertDialog) picker).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(1);
    }
}
