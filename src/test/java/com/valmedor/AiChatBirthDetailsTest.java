package com.valmedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmedor.communication.activities.ChatAiActivity;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The AI chat's birth-details form, opened as the chat's "date of birth" chip opens it (app.click.ClickHandler kind 0):
 * name, gender, marital status, birth date, time and city filled in, Continue returns the details to the chat; the AI
 * expert's chat asks for them and answers from them.
 */
@RunWith(RobolectricTestRunner.class)
public class AiChatBirthDetailsTest {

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
    public void continueReturnsTheBirthDetails() {
        AppRun.signIn(app, 7);
        Activity form = AppRun.open(new Intent(app, UserPersonalInfoAiActivity.class));
        AppRun.settle(1);
        fillAndContinue(form);
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JsonObject pref = JsonParser.parseString(shadowOf(form).getResultIntent()
                .getStringExtra("extra_customer_pref_for_chat")).getAsJsonObject();
        assertEquals("Pune", pref.get("pob").getAsString());
        assertEquals(1259229, pref.get("pobgeoId").getAsInt());
    }

    /**
     * The intake wizard saves the birth time as its picker reads (H:m: "8:0", "14:20"); the form opens with that time
     * and its Continue returns it.
     */
    @Test
    public void theFormOpensWithTheWizardsBirthTime() throws Exception {
        AppRun.signIn(app, 7);
        String[][] times = {{"8:0", "08:00 AM", "08:00:00.000"}, {"14:20", "02:20 PM", "14:20:00.000"}};
        for (int i = 0; i < times.length; i++) {
            com.valmedor.model.request.CustomerPreference saved = new com.google.gson.Gson().fromJson("{\"fn\":\"Asha\",\"gdr\":1,"
                    + "\"ms\":1,\"dob\":642470400000,\"tob\":\"" + times[i][0] + "\",\"pob\":\"Pune\",\"pobgeoId\":1259229,\"prefId\":" + (i + 1) + "}",
                    com.valmedor.model.request.CustomerPreference.class);
            // Stored as the wizard's submit stores it (off the main thread, as Room requires).
            Thread save = new Thread(() -> com.valmedor.data.local.roomdb.DatabaseClient.getInstance(app).appDatabase
                    .getCustomerPreferenceDao().insertPreference(saved));
            save.start();
            save.join();
            Activity form = AppRun.open(new Intent(app, UserPersonalInfoAiActivity.class));
            AppRun.settle(1);
            assertEquals(times[i][1], ((android.widget.TextView) form.findViewById(R.id.time_text)).getText().toString());
            form.findViewById(R.id.start_chat_text).performClick();
            AppRun.settle(1);
            assertEquals(times[i][2], JsonParser.parseString(shadowOf(form).getResultIntent()
                    .getStringExtra("extra_customer_pref_for_chat")).getAsJsonObject().get("tob").getAsString());
        }
    }

    /** Fills the form (Asha, born 12 May 1990 at 6:30 in Pune) as a user does and taps Continue. */
    private static void fillAndContinue(Activity form) {
        ((EditText) form.findViewById(R.id.et_first_name)).setText("Asha");
        ((Spinner) form.findViewById(R.id.marital_spinner)).setSelection(1);
        AppRun.settle(1);
        ((Spinner) form.findViewById(R.id.gender_spinner)).setSelection(2);
        form.findViewById(R.id.ll_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 4, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.ll_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(6, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.city_address_text).performClick();
        ShadowActivity.IntentForResult city = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(city.intent, Activity.RESULT_OK,
                new Intent().putExtra("selected_city", "Pune").putExtra("selected_city_geo_id", 1259229));
        AppRun.settle(1);
        form.findViewById(R.id.start_chat_text).performClick();
        AppRun.settle(1);
    }

    /**
     * The AI expert's chat asks a user with no birth details for them ([DOB], shown as "Enter details"); the control
     * opens this form, its details go back into the chat, and the AI's next answer reads them.
     */
    @Test
    public void theAiAsksForBirthDetailsAndAnswersFromThem() {
        AppRun.signIn(app, 7);
        server.store().credit(7, 20, "recharge");
        com.valmedor.util.AppPref.putFloatPref(app, "wallet_balance", 20f);
        AppRun.startFromSplash();
        backend.Experts.Expert ai = null;
        for (backend.Experts.Expert e : server.experts().experts) if (e.ai) ai = e;
        JsonObject card = backend.Experts.cardJson(ai, 2, false);
        card.addProperty("tmpOfferPrice", ai.chatUsd);
        ChatAiActivity chat = (ChatAiActivity) AppRun.open(new Intent(app, ChatAiActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("psy_model", card.toString()));
        AppRun.settle(4);
        ((EditText) chat.findViewById(R.id.message_input)).setText("Will my career grow this year?");
        chat.findViewById(R.id.send_btn).performClick();
        assertTrue(answer(chat, "[DOB]").contains("Will my career grow this year?"));

        RecyclerView messages = chat.findViewById(R.id.messages);
        AppRun.settle(1); // the list's rows follow the messages after their diff
        AppRun.lastRow(messages);
        View enter = null;
        for (int i = 0; i < messages.getChildCount(); i++) {
            View button = messages.getChildAt(i).findViewById(R.id.btn_share_detail);
            if (button.getVisibility() == View.VISIBLE) enter = button;
        }
        enter.performClick();
        ShadowActivity.IntentForResult open = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(UserPersonalInfoAiActivity.class.getName(), open.intent.getComponent().getClassName());
        Activity form = AppRun.open(open.intent);
        AppRun.settle(1);
        fillAndContinue(form);
        shadowOf(chat).receiveResult(open.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        String next = answer(chat, "Born on 12 May 1990");
        assertTrue(next, next.contains("Pune") && next.contains("Taurus") && next.contains("your career"));
    }

    /** Waits for the AI's answer holding the words; returns it. */
    private static String answer(ChatAiActivity chat, String words) {
        for (int i = 0; i < 10; i++) {
            AppRun.settle(1);
            java.util.List<com.valmedor.communication.model.ChatMessage> shown = chat.getMessagesList();
            String last = shown.isEmpty() ? "" : shown.get(shown.size() - 1).getMessage();
            if (last != null && last.contains(words)) return last;
        }
        throw new AssertionError("no answer with " + words + ": " + chat.getMessagesList().get(chat.getMessagesList().size() - 1).getMessage());
    }
}
