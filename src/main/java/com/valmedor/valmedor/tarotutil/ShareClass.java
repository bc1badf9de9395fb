/*
 * Opens an email compose screen addressed to the enquiry address from string resources with a
 * fixed subject. sendEmail first targets an activity of the com.google.android.gm package
 * directly; if that activity is not found, it retries with an implicit ACTION_SENDTO intent.
 */
package com.valmedor.valmedor.tarotutil;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valmedor.tarot.card.reading.numerology.R;

public class ShareClass {

    public final Context context;

    public ShareClass(Context context) {
        this.context = context;
    }

    public final void sendEmail() {

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setClassName("com.google.android.gm", "com.google.android.gm.ConversationListActivity");
        // The recipient comes from the mailto URI set below; this extra holds only an empty
        // string.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, "");
        emailIntent.setData(Uri.parse("mailto:" + context.getString(R.string.str_enquiry_email)));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Tarot Card Reading");
        // NEW_TASK lets startActivity work when the stored context is not an activity.
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        emailIntent.addFlags(Intent.FLAG_FROM_BACKGROUND);
        try {
            context.startActivity(emailIntent);
        }
        catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            // This intent names no component, so the system picks any app handling mailto; if none
            // exists, ActivityNotFoundException leaves sendEmail.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, "");
            intent.setData(Uri.parse("mailto:" + context.getString(R.string.str_enquiry_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Tarot Card Reading");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_FROM_BACKGROUND);
            context.startActivity(intent);
        }
    }
}
