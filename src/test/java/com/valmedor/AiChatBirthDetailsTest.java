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
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
 * name, gender, marital status, birth date, time and city filled in, Continue returns the details to the chat.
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
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JsonObject pref = JsonParser.parseString(shadowOf(form).getResultIntent()
                .getStringExtra("extra_customer_pref_for_chat")).getAsJsonObject();
        assertEquals("Pune", pref.get("pob").getAsString());
        assertEquals(1259229, pref.get("pobgeoId").getAsInt());
    }
}
