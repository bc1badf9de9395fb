/*
 * A feedback form with an email field, a problem-type spinner and a message box. A tap on the send
 * control runs the checks in a fixed order (email, problem type, message, network) and stops at
 * the first that fails with one error or toast. When all pass it shows a success toast. The back
 * area returns through onBackPressed.
 */
package com.valmedor.tarot.card.reading.numerology.screen;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;

import formatting.ExceptionFormatter;

public class FeedbackActivity extends ParentAdActivity implements View.OnClickListener {

    public final String prefilledMessage = "";

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        Spinner reportSpinner = findViewById(R.id.spinner_problem_type);
        // Entries come from R.array.reason; onClick treats the entry whose text is "Select your
        // option", ignoring case, as no choice made, so that text must stay in the array for the
        // check to work.
        ArrayAdapter<CharSequence> tarotreadingAdapter = ArrayAdapter.createFromResource(this, R.array.reason, R.layout.spinner_item_text);
        tarotreadingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reportSpinner.setAdapter(tarotreadingAdapter);

        LinearLayout container = (LinearLayout) findViewById(R.id.purchase_layout);

        EditText emailInput = findViewById(R.id.et_email);
        emailInput.setText("" + prefilledMessage);

        findViewById(R.id.cta_send).setOnClickListener(this);
        TextView titleTextView = findViewById(R.id.titleText);
        titleTextView.setText(getResources().getString(R.string.feedback));

        findViewById(R.id.tapLayout).setOnClickListener(this);

    }

    @SuppressLint({"SetTextI18n", "ResourceType"})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tapLayout: {
                onBackPressed();
                break;
            }
            case R.id.cta_send: {
                EditText emailEditText = findViewById(R.id.et_email);
                // An empty field and a malformed address get the same error on tilEmailName, and
                // focus moves to the field only in the empty case.
                if (emailEditText.getText().toString().equalsIgnoreCase("")) {
                    findViewById(R.id.et_email).requestFocus();
                    ((TextInputLayout) findViewById(R.id.tilEmailName)).setError(getResources().getString(R.string.please_provide_valid_email_id));
                    ((TextInputLayout) findViewById(R.id.tilEmailName)).setErrorEnabled(true);

                } else {

                    String emailAddress = ExceptionFormatter.textOf((EditText) findViewById(R.id.et_email));
                    if (emailAddress != null && !TextUtils.isEmpty(emailAddress) && Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {

                        Spinner problemSpinner = findViewById(R.id.spinner_problem_type);
                        String problemType = problemSpinner.getSelectedItem().toString().trim();
                        // The placeholder is recognised only by this exact text, compared after
                        // trimming and ignoring case.
                        if (problemType.equalsIgnoreCase("Select your option")) {
                            Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.please_select_your_option), Toast.LENGTH_SHORT).show();
                        } else {

                            // Trimmed first, so a message of only spaces counts as empty.
                            String message = ((EditText) findViewById(R.id.et_purchase)).getText().toString().trim();
                            if (message.equalsIgnoreCase("")) {
                                Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.please_provide_message), Toast.LENGTH_SHORT).show();
                            } else {
                                Dialog dialog = DialogHolder.dialog;
                                // The email error on tilEmailName is turned off only here, so an
                                // earlier error stays shown while the spinner, message or network
                                // checks fail.
                                if (AppUtils.isNetworkAvailable(FeedbackActivity.this)) {
                                    Toast.makeText(FeedbackActivity.this, getResources().getString(R.string.success_message), Toast.LENGTH_SHORT).show();
                                    ((TextInputLayout) findViewById(R.id.tilEmailName)).setErrorEnabled(false);

                                } else {
                                    Toast.makeText(FeedbackActivity.this, "" + getResources().getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        ((TextInputLayout) findViewById(R.id.tilEmailName)).setError(getResources().getString(R.string.please_provide_valid_email_id));
                        ((TextInputLayout) findViewById(R.id.tilEmailName)).setErrorEnabled(true);
                    }
                }
                break;

            }
        }

    }
}
