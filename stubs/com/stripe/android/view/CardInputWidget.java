// Stand-in for Stripe Android's CardInputWidget (stripe-android is not served by the registries here): a row of three
// fields (card number, MM/YY expiry, CVC) under the SDK's own view ids. getPaymentMethodCreateParams() gives the card's
// params once the number passes the Luhn check, the expiry is this month or later and the CVC has 3 or 4 digits, else
// null. The params only let the app go on to its payment call: the payment launcher stand-in never charges a card.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.Calendar;

public class CardInputWidget extends LinearLayout {

    private final EditText number;
    private final EditText expiry;
    private final EditText cvc;

    public CardInputWidget(Context context) {
        this(context, null);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        number = field("card_number_edit_text", "Card number", InputType.TYPE_CLASS_NUMBER, 19, 3f);
        expiry = field("expiry_date_edit_text", "MM/YY", InputType.TYPE_CLASS_DATETIME, 5, 1.3f);
        cvc = field("cvc_edit_text", "CVC", InputType.TYPE_CLASS_NUMBER, 4, 1f);
    }

    private EditText field(String idName, String hint, int inputType, int maxLength, float weight) {
        EditText f = new EditText(getContext());
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        f.setId(id != 0 ? id : View.generateViewId());
        f.setHint(hint);
        f.setInputType(inputType);
        f.setSingleLine(true);
        f.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        addView(f, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return f;
    }

    /** The typed card's params, or null while a field is incomplete or invalid. */
    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        String digits = number.getText().toString().replace(" ", "");
        String[] date = expiry.getText().toString().split("/");
        if (!digits.matches("\\d{13,19}") || !luhn(digits) || date.length != 2 || !date[0].matches("\\d{1,2}")
                || !date[1].matches("\\d{2}") || !cvc.getText().toString().matches("\\d{3,4}")) {
            return null;
        }
        int month = Integer.parseInt(date[0]);
        int year = 2000 + Integer.parseInt(date[1]);
        Calendar now = Calendar.getInstance();
        if (month < 1 || month > 12 || year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) {
            return null;
        }
        return new PaymentMethodCreateParams();
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** Clears the entered card. */
    public void clear() {
        number.setText("");
        expiry.setText("");
        cvc.setText("");
    }
}
