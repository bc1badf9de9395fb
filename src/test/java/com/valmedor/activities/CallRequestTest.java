package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valmedor.AppRun;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;

import backend.BackendServer;
import backend.Experts;
import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Requesting a call from an expert, with the form a category's expert list opens: birth date, gender and phone, the
 * phone confirmed by the code the backend sends, then the request is recorded on the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class CallRequestTest {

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
    public void verifiedPhoneRequestsTheCall() {
        int userId = 7;
        AppRun.signIn(app, userId);
        // The login reply stores the wallet with the account, as the sign-in screen does.
        String login = AppPref.getStringPref(app, "login_info");
        AppPref.putStringPref(app, "login_info", login.substring(0, login.length() - 1) + ",\"wallet\":{\"balance\":0}}");
        Experts.Expert expert = server.experts().byId(101);

        // CategoryDetailsOptimizedActivity.onItemSelected: the tapped card as JSON in "psy_model".
        CallRequestFormActivity form = (CallRequestFormActivity) AppRun.open(new Intent(app, CallRequestFormActivity.class)
                .putExtra("psy_model", Experts.cardJson(expert, 2, false).toString()));
        AppRun.settle(1);
        form.findViewById(R.id.dobEdTxt).performClick();
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dob.updateDate(1990, 4, 12);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((Spinner) form.findViewById(R.id.genderSpin)).setSelection(1);
        ((EditText) form.findViewById(R.id.phoneEdText)).setText("9876543210");
        AppRun.settle(1);
        form.findViewById(R.id.callCardView).performClick();
        AppRun.settle(3);

        Dialog otp = ShadowDialog.getLatestDialog();
        // The code dialog holds the code field and its buttons, none of the form's views; a wrong code is refused.
        assertNull(otp.findViewById(R.id.psy_rating));
        assertNull(otp.findViewById(R.id.phoneEdText));
        ((EditText) otp.findViewById(R.id.otpEdText)).setText("12345");
        otp.findViewById(R.id.validateCV).performClick();
        assertEquals(app.getString(R.string.please_enter_valid_otp), ShadowToast.getTextOfLatestToast());
        ((EditText) otp.findViewById(R.id.otpEdText)).setText(server.store().callOtps.get(userId));
        otp.findViewById(R.id.validateCV).performClick();
        AppRun.settle(4);

        assertEquals(1, server.store().callRequests.size());
        Store.CallRequest request = server.store().callRequests.get(0);
        assertEquals(expert.id, request.expertId);
        assertEquals("9876543210", request.phone);
        // The success dialog says so, without the code dialog's or the form's views.
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.call_request_dialog_desc),
                ((TextView) done.findViewById(R.id.txtSuccessMsg)).getText().toString());
        assertNull(done.findViewById(R.id.otpEdText));
    }
}
