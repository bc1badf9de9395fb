/*
 * Shows the resolution landing screen, which sends the user to the paid plan screen, to a free
 * reading, or to a share dialog. onCreate wires the views, reads the launching intent's extras
 * once, and sets up an AdHelper with the ActivityResultHandler that onActivityResult later passes
 * each result to. onResume rereads a saved-result flag from SharedPrefUtil every time the screen
 * returns, which changes the main text and hides the free option. onClick uses the same flag to
 * reopen the saved free result instead of starting a new reading, and passes the notification and
 * post-order extras on to the next screens.
 */
package com.valmedor.tarot.card.reading.numerology.resolution;

import compat.ContextCompat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.mtarot.BillingCallback;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.util.CenteredImageSpan;
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;

import history.ScreenHistory;

import network.ConnectivityChecker;

import callback.ActivityResultHandler;

import share.ShareRequestBuilder;
import share.ShareRequest;
import share.ShareTarget;

import sharing.ShareSupport;

import helper.AdHelper;

public class ResolutionHomes extends ParentAdActivity implements View.OnClickListener {
    /**
     * Holds the elapsedRealtime value, in milliseconds, of the last plan click that was let
     * through. It starts at 0, and only the plan branch of onClick reads or updates it.
     */
    public long lastClickTime;
    public final String logTag = "ResolutionHomes";
    public ResolutionHomes activity;
    public TextView subText, mainText;
    public Button planButton, shareButton;
    public LinearLayout planLayout, freeLayout;
    public RelativeLayout backButton;
    /**
     * Defaults to an empty string, so the equalsIgnoreCase check in onBackPressed can run when the
     * intent has no "ComeFrom" extra.
     */
    public String comeFrom = "";
    public SharedPrefUtil prefs;
    public ActivityResultHandler resultHandler;
    public boolean fromFbNotification;
    /**
     * Refreshed from preferences in each onResume. The free branch of onClick reads it to choose
     * between the saved result and a new free reading.
     */
    public boolean hasResultSaved;
    public int cardPosition;
    public String cardName;
    public AdHelper shareManager;

    /**
     * Stays null unless the launching intent carries "post_order_screen_from". It is forwarded
     * unchanged to the plan and free screens.
     */
    public String postOrderScreen;

    @Override
    public final void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // This must run after onCreate has created resultHandler; AdHelper was set up with the
        // same handler, so it gets the results this way.
        this.resultHandler.handle(requestCode, resultCode, intent);
        Log.e(this.logTag, "onActivityResult > ");
    }

    public final void onBackPressed() {
        // When the screen was reached from login, back does not return there. It starts
        // MainActivity with flag 268435456 (Intent.FLAG_ACTIVITY_NEW_TASK) and finishes this
        // screen.
        if (this.comeFrom.equalsIgnoreCase("Login")) {
            startActivity(new Intent(this.activity, MainActivity.class).setFlags(268435456));
            finish();
            return;
        }
        checkActivityPresentInBack(this.activity);
    }

    public void onClick(View view) {
        int viewId = view.getId();
        // The back button is handled in the final else branch. The ids below each pick a branch,
        // and any other view that uses this listener does nothing.
        if (viewId != R.id.backButton) {
            if (viewId == R.id.planText || viewId == R.id.planLayout) {
                if (AppUtils.isOnline(this.activity)) {
                    // The analytics event is logged before the throttle check, so a repeated click
                    // that gets ignored is still counted.
                    if (fromFbNotification) {
                        DialogHolder.logEvent(activity, "TLA_fb_Reso_Home_Plan");
                    } else {
                        DialogHolder.logEvent(activity, "TLA_Reso_Home_Plan_btn");
                    }
                    // Ignores plan clicks that come within 3000 ms of the last accepted one. For
                    // example, with the last accepted click at 10000 ms, a click at 11500 ms gives
                    // 1500 < 3000 and returns, while one at 13200 ms goes through.
                    if (SystemClock.elapsedRealtime() - this.lastClickTime < 3000) {
                        return;
                    }
                    this.lastClickTime = SystemClock.elapsedRealtime();
                    Intent intent = new Intent(this.activity, ResolutionPlanPurchesh.class);
                    intent.putExtra("RESOLUTION_TYPE", 3);
                    intent.putExtra("fb_notify_home", fromFbNotification);
                    intent.putExtra("post_order_screen_from", postOrderScreen);
                    startActivity(intent);
                    return;
                }
                // Reached only when offline. The plan screen is not opened, and a snackbar with
                // the internet error text is shown instead.
                AppUtils.showSnackBar(findViewById(android.R.id.content), getString(R.string.internet_error_text));
            } else if (viewId == R.id.shareBtbt) {
                if (!AppUtils.isOnline(this.activity)) {
                    AppUtils.showSnackBar(findViewById(android.R.id.content), getString(R.string.internet_error_text));
                } else {
                    // sharing only goes on when the content type can be shown
                    if (!ShareRequest.class.isAssignableFrom(ShareRequest.class)) {
                        if (!(ShareTarget.class.isAssignableFrom(ShareRequest.class) && ConnectivityChecker.isActive())
                                && !ShareSupport.isSupported(ShareRequest.class)) {
                            return;
                        }
                    }
                    // Builds the share content from the link and quote string resources and gives
                    // it to the AdHelper created in onCreate to show.
                    ShareRequestBuilder builder = new ShareRequestBuilder();
                    builder.linkUri = Uri.parse(getString(R.string.share_link));
                    builder.quote = getString(R.string.share_quote);
                    ShareRequest build = new ShareRequest(builder);
                    this.shareManager.show(build);
                }
            } else if (viewId == R.id.freeLayout || viewId == R.id.mainText) {
                // A saved result means the free reading was already done, so the saved card is
                // shown again instead of starting a new draw.
                if (this.hasResultSaved) {
                    if (fromFbNotification) {
                        DialogHolder.logEventWithFb(activity, "TLA_fb_Reso_home_Free");
                    } else {
                        DialogHolder.logEvent(activity, "TLA_Reso_Free_Result_Src");
                    }
                    // The card position and name come from preferences under FREE_CARD_NUMBER and
                    // FREE_CARD_NAME. They are passed to the result screen with random_nmb fixed
                    // at 1.
                    this.cardPosition = this.prefs.getInt("FREE_CARD_NUMBER");
                    cardName = this.prefs.getString("FREE_CARD_NAME");
                    Intent intent2 = new Intent(this.activity, ResolutionFreeResult.class);
                    intent2.putExtra("card_pos", this.cardPosition);
                    intent2.putExtra("card_name", cardName);
                    intent2.putExtra("random_nmb", 1);
                    startActivity(intent2);
                    return;
                }
                // No saved result yet, so a new free reading is opened, carrying the notification
                // flag and the post-order origin.
                if (fromFbNotification) {
                    DialogHolder.logEventWithFb(activity, "TLA_fb_Reso_home_Free");
                } else {
                    DialogHolder.logEvent(activity, "TLA_Reso_Free_btn");
                }
                startActivity(new Intent(this.activity, ResolutionFreeHome.class).putExtra("fb_notify_home", fromFbNotification).putExtra("post_order_screen_from", postOrderScreen));
            }
        } else {
            onBackPressed();
        }
    }

    public final void onCreate(Bundle bundle) {
        Bundle bundle2 = bundle;
        super.onCreate(bundle2);
        setContentView((int) R.layout.activity_resolution_home);
        this.activity = this;
        this.prefs = new SharedPrefUtil(this);
        this.resultHandler = new ActivityResultHandler();
        // The handler must exist before setup, because setup receives it together with a
        // BillingCallback.
        AdHelper adHelper = new AdHelper(this);
        this.shareManager = adHelper;
        adHelper.setup(this.resultHandler, new BillingCallback(this, 1));
        if (getIntent() != null && getIntent().hasExtra("ComeFrom")) {
            this.comeFrom = getIntent().getStringExtra("ComeFrom");
        }
        this.mainText = (TextView) findViewById(R.id.mainText);
        this.subText = (TextView) findViewById(R.id.subText);
        this.backButton = (RelativeLayout) findViewById(R.id.backButton);
        TextView textView = (TextView) findViewById(R.id.screenTitle);
        this.planButton = (Button) findViewById(R.id.planText);
        this.shareButton = (Button) findViewById(R.id.shareBtbt);
        this.planLayout = (LinearLayout) findViewById(R.id.planLayout);
        this.freeLayout = (LinearLayout) findViewById(R.id.freeLayout);
        textView.setText(getString(R.string.title_numerology));
        // Intent data is present only when the screen was opened from a link. In that case the
        // link is logged as a deep-link event.
        Uri data = getIntent().getData();
        if (data != null) {
            DialogHolder.logDeepLink(data, "TLA_Reso_Home_Deep");
        }
        // fromFbNotification stays false unless the extra is present. When it is, later clicks log
        // the notification-specific event names.
        if (getIntent() != null && getIntent().hasExtra("fb_notification")) {
            this.fromFbNotification = getIntent().getBooleanExtra("fb_notification", false);
            DialogHolder.logEvent(this.activity, "TLA_fb_Reso_home");
        }
        if (getIntent() != null && getIntent().hasExtra("post_order_screen_from")) {
            this.postOrderScreen = getIntent().getStringExtra("post_order_screen_from");
        }
        this.planButton.setOnClickListener(this);
        this.planLayout.setOnClickListener(this);
        this.mainText.setOnClickListener(this);
        this.freeLayout.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        ScreenHistory.Companion.getInstance(this).add(3, "Insights", "Resolution");
    }

    public final void onResume() {
        super.onResume();
        // This flag is read on every resume rather than once in onCreate, so coming back from a
        // finished free reading updates the screen at once.
        boolean resultSaved = this.prefs.getBoolean("RESOLUTION_RESULT_SCREEN");
        this.hasResultSaved = resultSaved;
        if (resultSaved) {
            this.mainText.setText(Html.fromHtml(getResources().getString(R.string.reso_get_plan_text)));
            // 8 is View.GONE. The free option is removed from the layout, and subText is left as
            // it was because only the else path sets it.
            this.freeLayout.setVisibility(8);
            return;
        }
        this.mainText.setText(Html.fromHtml(getResources().getString(R.string.start_now_text)));
        // 0 is View.VISIBLE.
        this.freeLayout.setVisibility(0);
        this.subText.setText(Html.fromHtml(getResources().getString(R.string.reso_free_text)));
        TextView textView = this.subText;
        // The inline icon is drawn as a square 16dp box, converted to pixels.
        int iconWidth = getResources().getDimensionPixelOffset(R.dimen._16dp);
        int iconHeight = getResources().getDimensionPixelOffset(R.dimen._16dp);
        // replace the "[icon]" placeholder in the text with the drawable
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.reso_icon);
        if (drawable != null) {
            // mutate() gives this drawable instance its own state before its bounds are set.
            drawable.mutate();
            drawable.setBounds(0, 0, iconWidth, iconHeight);
            CharSequence text = textView.getText();
            // The text is expected to contain "[icon]". If it did not, indexOf would return -1 and
            // the span range would be invalid.
            int iconStart = text.toString().indexOf("[icon]");
            // 6 is the length of "[icon]", so the image span covers exactly the placeholder. Flag
            // 17 is Spannable.SPAN_INCLUSIVE_EXCLUSIVE.
            builder.setSpan(new CenteredImageSpan(drawable), iconStart, 6 + iconStart, 17);
            textView.setText(builder, TextView.BufferType.SPANNABLE);
        }
    }

    public final void onStop() {
        super.onStop();
        // handler is an inherited field. Passing a null token removes all of its pending callbacks
        // and messages, so none of them run after the screen stops.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages((Object) null);
        }
    }
}
