/*
 * Receives Firebase Cloud Messaging data messages and token updates and turns the messages into
 * system notifications for this app. onMessageReceived either passes a message to the q_2 calls
 * or, when the user's notification settings allow it, wraps the map in a v_2 payload, reads the
 * routing fields with readPayloadFields, and then calls sendOfferNotification or sendNotification.
 * sendNotification asks buildTargetIntent which screen to open. That method reads screenId,
 * action, category, question, playUrl and offerActive from instance fields set earlier in the same
 * message, so those fields must be filled before it runs. onNewToken stores a new token through
 * saveToken and passes it to q_2 when an instance is returned.
 */
package com.valmedor.tarot.card.reading.numerology.notification.firebase;

import com.valmedor.util.b_2;
import K4.h_2;

import O4.a_2;

import U0.w_2;

import U3.f_2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.v_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.p0_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.TarotApp;
import com.valmedor.valmedor.adfree.AdfreeActivity;
import com.valmedor.tarot.card.reading.numerology.adfree.AstroUnlimitedActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.AstroTalkReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.LifeReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.LoveCompatibilityReportActivity;
import com.valmedor.tarot.card.reading.numerology.astrotalk.PredictionsTimelineActivity;
import com.valmedor.tarot.card.reading.numerology.awschat.AstrologerDetailsActivity;
import com.valmedor.tarot.card.reading.numerology.chat.NewChatActivity;
import com.valmedor.tarot.card.reading.numerology.horoscope.AllHorscopeActivity;
import com.valmedor.tarot.card.reading.numerology.mtarot.BirthCalculatorActivity;
import com.valmedor.tarot.card.reading.numerology.mtarot.TarotActivity;
import com.valmedor.tarot.card.reading.numerology.resolution.ResolutionHomes;
import com.valmedor.tarot.card.reading.numerology.resolution.ResolutionPlanPurchesh;
import com.valmedor.tarot.card.reading.numerology.screen.CardoftheDayActivity;
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity;
import com.valmedor.tarot.card.reading.numerology.spread_tarot.TrueLoveSuccessCareer;
import com.valmedor.tarot.card.reading.numerology.tarot_single.TarotCardDescMainPage;
import com.valmedor.tarot.card.reading.numerology.util.AppState;
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil;
import com.valmedor.tarot.card.reading.numerology.util.AppUtils;
import com.valmedor.tarot.card.reading.numerology.yes_no_tarot.YesNoActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import x4.q_2;

/**
 * The public fields carry state from one incoming message through several calls. onMessageReceived
 * fills them, readPayloadFields and the offer/play branch set them, and buildTargetIntent reads
 * them. Each message overwrites them before they are used.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Set from getBaseContext at the start of onMessageReceived and onNewToken. buildTargetIntent,
     * defaultIntent and sendOfferNotification create intents with it, so it must be assigned
     * before any of them runs.
     */
    public Context context;
    /**
     * postOrderScreen is overwritten by whichever intent branch is chosen and is then passed on as
     * an extra by some branches. An empty or null playUrl makes buildTargetIntent route by
     * screenId. A non-empty playUrl makes it open the external chat app or a store page instead.
     */
    public String postOrderScreen, playUrl, category;
    /**
     * True only after a message whose payload field f is "offer" in any letter case. It is reset
     * to false for any other non-offer message and then copied into the backfromthankyou,
     * backstackOffer and resolution_offer extras.
     */
    public boolean offerActive;
    /**
     * Raw screen number taken from the sid or SID key. It stays a string here and is parsed only
     * inside buildTargetIntent.
     */
    public String screenId = null;
    public String question = null;
    /**
     * Sub-screen number for sids 1, 7, 8 and 14, and a raw psychic id for sid 16. An empty value
     * is normalised to null by readPayloadFields.
     */
    public String action = null;
    /**
     * Rebuilt from the message data map for each message that passes the notification-settings
     * check in onMessageReceived.
     */
    public v_2 payload;

    /**
     * Reports whether a package with the fixed name is known to the package manager.
     * buildTargetIntent uses the result to choose between a launch intent for that package and a
     * store URL.
     */
    public final boolean isChatAppInstalled() {
        PackageManager pm = getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when no such package exists. The
            // exception is swallowed, so the method returns false in that case.
            pm.getPackageInfo("com.dashaspeaks.astrology.online.chat", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    /**
     * Copies the routing keys from the message map into the instance fields that buildTargetIntent
     * reads later. It has to run before sendNotification for the current message is called.
     */
    public final void readPayloadFields(Map<String, String> data) {
        // A field whose key is absent is reset to null, so question, category, action and
        // screenId keep nothing from an earlier call on this instance.
        if (data.containsKey("question")) {
            question = data.get("question");
        } else {
            question = null;
        }
        // The lowercase key wins when it is non-empty. For example, {"sid": "", "SID": "4"} yields
        // screenId "4", and {"SID": "4"} alone also yields "4" because data.get("sid") returns
        // null.
        if (data.containsKey("sid") || data.containsKey("SID")) {
            screenId = data.get("sid");
            if (TextUtils.isEmpty(screenId)) {
                screenId = data.get("SID");
            }
        } else {
            screenId = null;
        }

        if (data.containsKey("action")) {
            // An empty action is stored as null, so later TextUtils.isEmpty checks treat an absent
            // key and an empty value the same way.
            action = data.get("action");
            if (TextUtils.isEmpty(action)) {
                action = null;
            }
        } else {
            action = null;
        }
        if (data.containsKey("category")) {
            // Stored as given, so an empty string stays empty. It is only passed on as an extra
            // for sid 16.
            category = data.get("category");
        } else {
            category = null;
        }
        if (data.containsKey("offer_url")) {
            TextUtils.isEmpty(data.get("offer_url"));
        }
    }

    /**
     * Chooses the activity the notification opens. When playUrl is set, it targets the external
     * chat app or its store page. Otherwise it parses screenId and, for some screens, action, and
     * builds an intent with the extras that screen expects. Any exception inside the screenId
     * branch is caught, and the intent built so far is returned.
     */
    public final Intent buildTargetIntent() {
        // Built first so that a parse failure, an empty action for sid 7 or 8, or an unmatched
        // value still leaves a usable intent. Building it also sets postOrderScreen to
        // "NOTIFICATION_TAROT_SELECION", which later branches may pass along unchanged.
        Intent intent = defaultIntent();
        if (playUrl == null || playUrl.isEmpty()) {
            try {
                if (screenId == null) {
                    return defaultIntent();
                }
                Log.e("MyFirebaseMsg", "goToScreensIntent: sid--->" + screenId);
                // Throws NumberFormatException for text such as "abc". The catch below then
                // returns the default intent from the first line, because intent has not been
                // reassigned yet.
                int sid = Integer.parseInt(screenId);
                switch (sid) {
                    case 1:
                        // For sid 1, action picks the tarot reading. For example, sid "1" with
                        // action "4" opens TarotActivity with DATA_KEY "daily.json" and ARRAY_KEY
                        // "Daily". A missing action falls to the else branch below.
                        if (!TextUtils.isEmpty(action)) {
                            int type = Integer.parseInt(action);
                            switch (type) {
                                case 1:
                                    postOrderScreen = "NOTIFICATION_LOVE_TAROT";
                                    intent = new Intent(context, TarotActivity.class);
                                    intent.putExtra("DATA_KEY", "love.json");
                                    intent.putExtra("ARRAY_KEY", "Love");
                                    intent.putExtra("backstack", true);
                                    break;
                                case 2:
                                    postOrderScreen = "NOTIFICATION_TRUE_LOVE_SPREAD";
                                    // putExtra returns the same Intent, so this chained form sets
                                    // the same two extras as the separate calls in the other
                                    // cases.
                                    intent = new Intent(context, TrueLoveSuccessCareer.class).putExtra("DATA_KEY", "love.json").putExtra("ARRAY_KEY", "Love");
                                    intent.putExtra("backstack", true);
                                    break;
                                case 3:
                                    postOrderScreen = "NOTIFICATION_BIRTH_TAROT";
                                    intent = new Intent(context, BirthCalculatorActivity.class);
                                    intent.putExtra("backstack", true);
                                    break;
                                case 4:
                                    postOrderScreen = "NOTIFICATION_DAILY_TAROT";
                                    intent = new Intent(context, TarotActivity.class);
                                    intent.putExtra("DATA_KEY", "daily.json");
                                    intent.putExtra("ARRAY_KEY", "Daily");
                                    intent.putExtra("backstack", true);
                                    break;
                                case 5:
                                    postOrderScreen = "NOTIFICATION_YES_NO";
                                    intent = new Intent(context, YesNoActivity.class);
                                    intent.putExtra("backstack", true);
                                    break;
                                case 6:
                                    postOrderScreen = "NOTIFICATION_ASK_QUESTION";
                                    intent = new Intent(context, NewChatActivity.class);
                                    intent.putExtra("post_order_screen_from", postOrderScreen);
                                    intent.putExtra("backstack", true);
                                    // Carries the offer flag set by onMessageReceived for this
                                    // message, so the chat screen knows whether the push was an
                                    // offer.
                                    intent.putExtra("backfromthankyou", offerActive);
                                    break;
                                case 7:
                                    postOrderScreen = "NOTIFICATION_CAREER_TAROT";
                                    intent = new Intent(context, TarotActivity.class);
                                    intent.putExtra("DATA_KEY", "career.json");
                                    intent.putExtra("ARRAY_KEY", "Career");
                                    intent.putExtra("backstack", true);
                                    break;
                                case 8:
                                    postOrderScreen = "NOTIFICATION_CAREER_SPREAD";
                                    intent = new Intent(context, TrueLoveSuccessCareer.class);
                                    intent.putExtra("DATA_KEY", "career.json");
                                    intent.putExtra("ARRAY_KEY", "Career");
                                    intent.putExtra("backstack", true);
                                    break;
                                case 9:
                                    postOrderScreen = "NOTIFICATION_FINANCE_TAROT";
                                    intent = new Intent(context, TarotActivity.class);
                                    intent.putExtra("DATA_KEY", "finance.json");
                                    intent.putExtra("ARRAY_KEY", "Finance");
                                    intent.putExtra("backstack", true);
                                    break;
                                case 10:
                                    postOrderScreen = "NOTIFICATION_FINANCE_SPREAD";
                                    intent = new Intent(context, TrueLoveSuccessCareer.class);
                                    intent.putExtra("DATA_KEY", "finance.json");
                                    intent.putExtra("ARRAY_KEY", "Finance");
                                    intent.putExtra("backstack", true);
                                    break;
                                case 11:
                                    postOrderScreen = "NOTIFICATION_BIRTHDAY_SPREAD";
                                    intent = new Intent(context, TrueLoveSuccessCareer.class);
                                    intent.putExtra("DATA_KEY", "birthday");
                                    intent.putExtra("ARRAY_KEY", "Birthday");
                                    intent.putExtra("backstack", true);
                                    break;
                                case 12:
                                    postOrderScreen = "NOTIFICATION_THINK_FEEL_DO";
                                    intent = new Intent(context, TarotActivity.class);
                                    intent.putExtra("DATA_KEY", "abc.json");
                                    intent.putExtra("ARRAY_KEY", "ABC");
                                    intent.putExtra("backstack", true);
                                    break;
                                case 13:
                                    postOrderScreen = "NOTIFICATION_SITUACTION_ACTION";
                                    intent = new Intent(context, TarotActivity.class);
                                    intent.putExtra("DATA_KEY", "sao.json");
                                    intent.putExtra("ARRAY_KEY", "SAO");
                                    intent.putExtra("backstack", true);
                                    break;
                                case 14:
                                    postOrderScreen = "NOTIFICATION_YOU_YOUR_PATH";
                                    intent = new Intent(context, TarotActivity.class);
                                    intent.putExtra("DATA_KEY", "yyy.json");
                                    intent.putExtra("ARRAY_KEY", "YYY");
                                    intent.putExtra("backstack", true);
                                    break;
                                // Any action number outside 1 to 14 opens MainActivity with
                                // backstack true. This is the same target as sid 1 with no action.
                                default:
                                    postOrderScreen = "NOTIFICATION_TAROT_SELECION";
                                    intent = new Intent(context, MainActivity.class);
                                    intent.putExtra("backstack", true);
                                    intent.putExtra("backStackFromNumero", false);
                                    intent.putExtra("backstackfromAstro", false);
                                    intent.putExtra("defaultBackStack", false);
                                    break;
                            }
                        } else {
                            postOrderScreen = "NOTIFICATION_TAROT_SELECION";
                            intent = new Intent(context, MainActivity.class);
                            intent.putExtra("backstack", true);
                            intent.putExtra("backStackFromNumero", false);
                            intent.putExtra("backstackfromAstro", false);
                            intent.putExtra("defaultBackStack", false);
                        }
                        break;
                    case 2:
                        postOrderScreen = "NOTIFICATION_NUMEROLOGY";
                        intent = new Intent(context, MainActivity.class);
                        // CLEAR_TOP finishes the activities above an existing MainActivity in the
                        // task instead of stacking a new copy. NEW_TASK lets the activity start
                        // from this non-activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("backStackFromNumero", true);
                        intent.putExtra("backstack", false);
                        intent.putExtra("backstackfromAstro", false);
                        intent.putExtra("defaultBackStack", false);
                        break;
                    case 3:
                        postOrderScreen = "NOTIFICATION_TAROT_CARD_DESCRIPTION";
                        intent = new Intent(context, TarotCardDescMainPage.class);
                        intent.putExtra("backstack", true);
                        break;
                    case 4:
                        postOrderScreen = "NOTIFICATION_CARD_OF_THE_DAY";
                        intent = new Intent(context, CardoftheDayActivity.class);
                        intent.putExtra("backstack", true);
                        break;
                    case 5:
                        postOrderScreen = "NOTIFICATION_YES_NO";
                        intent = new Intent(context, YesNoActivity.class);
                        intent.putExtra("backstack", true);
                        break;
                    case 6:
                        postOrderScreen = "NOTIFICATION_ASK_QUESTION";
                        intent = new Intent(context, NewChatActivity.class);
                        intent.putExtra("post_order_screen_from", postOrderScreen);
                        intent.putExtra("backstack", true);
                        intent.putExtra("backfromthankyou", offerActive);
                        break;
                    case 7:
                        // With an empty action, this sid leaves intent as the default built at the
                        // top of the method. A non-numeric action throws and leads to the same
                        // result.
                        if (!TextUtils.isEmpty(action)) {
                            int type = Integer.parseInt(action);
                            switch (type) {
                                case 1:
                                    postOrderScreen = "NOTIFICATION_BIRTH_CHART";
                                    intent = new Intent(context, AstroTalkReportActivity.class);
                                    intent.putExtra("post_order_screen_from", postOrderScreen);
                                    intent.putExtra("backstack", true);
                                    // The offer flag goes out under backstackOffer here, not under
                                    // the backfromthankyou key used by the chat screen.
                                    intent.putExtra("backstackOffer", offerActive);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    break;
                                case 2:
                                    postOrderScreen = "NOTIFICATION_LOVE_COMPATIBILITY";
                                    intent = new Intent(context, LoveCompatibilityReportActivity.class);
                                    intent.putExtra("post_order_screen_from", postOrderScreen);
                                    intent.putExtra("backstack", true);
                                    intent.putExtra("backstackOffer", offerActive);
                                    break;
                                case 3:
                                    // Sub-type 3 has no dedicated screen. defaultIntent also
                                    // resets postOrderScreen to the default screen name.
                                    intent = defaultIntent();
                                    break;
                                case 4:
                                    postOrderScreen = "NOTIFICATION_LIFE_REPORT";
                                    intent = new Intent(context, LifeReportActivity.class);
                                    intent.putExtra("post_order_screen_from", postOrderScreen);
                                    intent.putExtra("backstack", true);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("backstackOffer", offerActive);
                                    break;
                                case 5:
                                    postOrderScreen = "NOTIFICATION_DP";
                                    // The base intent comes from AppUtils, and the flags and
                                    // back-stack extras are added on top of whatever it returns.
                                    intent = AppUtils.getAstroHomeIntent(context);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("backStackFromNumero", false);
                                    intent.putExtra("backstack", false);
                                    intent.putExtra("backstackfromAstro", true);
                                    intent.putExtra("defaultBackStack", true);
                                    break;
                                case 6:
                                    postOrderScreen = "NOTIFICATION_HOROSCOPE";
                                    intent = new Intent(context, AllHorscopeActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("backStackFromNumero", false);
                                    intent.putExtra("backstack", false);
                                    intent.putExtra("backstackfromAstro", true);
                                    intent.putExtra("defaultBackStack", true);
                                    break;
                                case 7:
                                    postOrderScreen = "NOTIFICATION_PREDICTION_TIMELINE";
                                    intent = new Intent(context, PredictionsTimelineActivity.class);
                                    intent.putExtra("post_order_screen_from", postOrderScreen);
                                    intent.putExtra("backstack", true);
                                    intent.putExtra("backstackOffer", offerActive);
                                    break;
                                default:
                                    intent = defaultIntent();
                                    break;
                            }
                        }
                        break;
                    case 8:
                        // As with sid 7, an empty action keeps the default intent built at the
                        // start of the method.
                        if (!TextUtils.isEmpty(action)) {
                            int type = Integer.parseInt(action);
                            switch (type) {
                                case 1:
                                    postOrderScreen = "NOTIFICATION_RESOLUTION_HOME_SCREEN";
                                    intent = new Intent(context, ResolutionHomes.class);
                                    intent.putExtra("post_order_screen_from", postOrderScreen);
                                    intent.putExtra("backstack", true);
                                    intent.putExtra("fb_notification", true);
                                    break;
                                case 2:
                                    postOrderScreen = "NOTIFICATION_RESOLUTION_PLANS_SCREEN";
                                    intent = new Intent(context, ResolutionPlanPurchesh.class);
                                    intent.putExtra("post_order_screen_from", postOrderScreen);
                                    // The plans screen receives RESOLUTION_TYPE 2.
                                    // resolution_offer reflects whether this message was an offer.
                                    intent.putExtra("RESOLUTION_TYPE", 2);
                                    intent.putExtra("backstack", true);
                                    intent.putExtra("fb_notification", true);
                                    intent.putExtra("resolution_offer", offerActive);
                                    break;
                                default:
                                    intent = defaultIntent();
                                    break;
                            }
                        }
                        break;
                    case 11:
                        postOrderScreen = "ADS_FREE_PURCHES_SCREEN";
                        intent = new Intent(context, AdfreeActivity.class);
                        intent.putExtra("backstack", true);
                        intent.putExtra("fb_notification", true);
                        break;
                    case 12:
                        // This sid does not set postOrderScreen, so it keeps the default value
                        // assigned by the first defaultIntent call.
                        intent = new Intent(context, MainActivity.class);
                        intent.putExtra("rate_us", true);
                        break;
                    case 13:
                        intent = new Intent(context, AstroUnlimitedActivity.class);
                        intent.putExtra("backstack", true);
                        intent.putExtra("fb_notification", true);
                        break;
                    case 14:
                        // The || short-circuits, so an empty action never reaches parseInt. For
                        // example, action "0" opens MainActivity with isComingFromChat. Action
                        // "42" opens AstrologerDetailsActivity, stores 42 under FB_Psychic_ID and
                        // sends astro_id 42.
                        if (TextUtils.isEmpty(action) || Integer.parseInt(action) == 0) {
                            intent = new Intent(context, MainActivity.class);
                            intent.putExtra("isComingFromChat", true);
                            intent.putExtra("backstack", true);
                            intent.putExtra("fb_notification", true);
                        } else {
                            intent = new Intent(context, AstrologerDetailsActivity.class);
                            // postOrderScreen is not assigned in this branch, so the extra carries
                            // "NOTIFICATION_TAROT_SELECION" from the defaultIntent call at the top
                            // of the method.
                            intent.putExtra("post_order_screen_from", postOrderScreen);
                            intent.putExtra("backstack", true);
                            intent.putExtra("fb_notification", true);
                            int id = Integer.parseInt(action);
                            SharedPrefUtil.getInstance(context).saveInt(id, "FB_Psychic_ID");
                            intent.putExtra("astro_id", id);
                        }
                        break;
                    case 16:
                        postOrderScreen = "NOTIFICATION_ASK_MIRANDA";
                        intent = new Intent(context, MainActivity.class);
                        // Unlike the other sids, action is passed as a raw string here, so a
                        // non-numeric value does not throw. category and question may be null.
                        intent.putExtra("PSYCHIC_ID", action);
                        intent.putExtra("PSYCHIC_CATEGORY_ID", category);
                        intent.putExtra("QUESTION_FOR_PSYCHIC", question);
                        break;
                    // Screen numbers with no case, such as 9, 10 and 15, get a fresh default
                    // intent.
                    default:
                        intent = defaultIntent();
                        break;
                }

            } catch (Exception e) {
                // Only exceptions from the screenId branch land here. The method then returns
                // whichever intent was assigned before the failure.
                e.printStackTrace();
            }
        } else {
            // open the chat app, or its store page when it is not installed
            try {
                // The launch intent for the installed package is returned as is, without extra
                // flags.
                if (isChatAppInstalled()) {
                    intent = context.getPackageManager().getLaunchIntentForPackage("com.dashaspeaks.astrology.online.chat");
                } else {
                    // ACTION_VIEW on the store URL lets the system choose a handler. NEW_TASK is
                    // added because the intent is started from a notification.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playUrl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            } catch (ActivityNotFoundException activityNotFoundException) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playUrl));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        return intent;
    }

    /**
     * Fallback target: MainActivity with defaultBackStack true and the other back-stack flags
     * false. It also resets postOrderScreen to "NOTIFICATION_TAROT_SELECION" as a side effect,
     * which buildTargetIntent relies on for branches that do not set their own name.
     */
    public final Intent defaultIntent() {
        postOrderScreen = "NOTIFICATION_TAROT_SELECION";
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("defaultBackStack", true);
        intent.putExtra("backStackFromNumero", false);
        intent.putExtra("backstack", false);
        intent.putExtra("backstackfromAstro", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    /**
     * Builds and posts the ordinary push notification. The tap target comes from
     * buildTargetIntent, which depends on the fields that readPayloadFields and onMessageReceived
     * set for this message. It downloads the optional image on the calling thread before posting.
     */
    public final void sendNotification(v_2 pushPayload) {
        Log.e("MyFirebaseMsg", "sendNotification: " + TarotApp.isAppActive);
        // Nothing is posted while TarotApp.isAppActive is false, even though onMessageReceived has
        // already updated the fields and preferences.
        if (!TarotApp.isAppActive) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23. Older devices get FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= 23) {
            // Request code 0 is used with FLAG_UPDATE_CURRENT, so a matching PendingIntent for the
            // same component that still exists gets the new extras.
            pendingIntent = PendingIntent.getActivity(this, 0, buildTargetIntent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, buildTargetIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
        }

        w_2 notificationBuilder = new w_2(this, "channel_id");
        // Payload field d is used here and again two lines below, and field a is used next. The
        // same field a is reused as the expanded-image summary further down.
        notificationBuilder.e = w_2.b((String) pushPayload.d);
        notificationBuilder.f = w_2.b((String) pushPayload.a);
        notificationBuilder.c(true);
        notificationBuilder.g(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.g = pendingIntent;
        notificationBuilder.i = w_2.b((String) pushPayload.d);
        notificationBuilder.e(bitmap);
        notificationBuilder.s = Color.RED;
        notificationBuilder.f(Color.RED, 1000, 300);
        notificationBuilder.d(Notification.DEFAULT_VIBRATE);
        notificationBuilder.x.icon = R.drawable.ic_green_star;

        try {
            // The image is fetched only when field e holds more than 10 characters. For example,
            // "a.png" (5 characters) is skipped and the notification has no large picture.
            String imageUrl = (String) pushPayload.e;
            if (imageUrl != null && !imageUrl.equals("") && imageUrl.length() > 10) {
                URL url = new URL(imageUrl);
                Bitmap bmp;
                // try-with-resources closes the stream even if decoding fails. An IOException from
                // opening or reading skips the picture but still posts the notification.
                try (InputStream in = url.openConnection().getInputStream()) {
                    bmp = BitmapFactory.decodeStream(in);
                }
                U0.t_2 bigPictureStyle = new U0.t_2();
                bigPictureStyle.d(bmp);
                bigPictureStyle.b = w_2.b((String) pushPayload.a);
                bigPictureStyle.c = true;
                notificationBuilder.h(bigPictureStyle);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The channel must exist on API 26 and higher, or the notification is not shown. Creating
        // it again with the same id does not reset settings the user has changed for that channel.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("channel_id", "channel_id", importance);
            channel.setDescription("channel description");
            channel.setShowBadge(true);
            channel.canShowBadge();
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // The pattern alternates off and on durations in milliseconds, starting with a 100 ms
            // wait.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            if (notificationManager != null)
                notificationManager.createNotificationChannel(channel);
        }

        if (notificationManager != null) {
            // Both notification methods post with id 0, so each new push replaces the one
            // currently shown from this service.
            notificationManager.notify(0, notificationBuilder.a());
        }
    }

    /**
     * Posts an offer notification that always opens MainActivity with userComeWithOffer 1 and the
     * offer back-stack extras. It does not use buildTargetIntent or the screenId/action fields.
     */
    public final void sendOfferNotification(v_2 pushPayload) {
        if (!TarotApp.isAppActive) {
            return;
        }

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // Set for consistency with the other paths even though this intent does not carry
        // postOrderScreen as an extra.
        postOrderScreen = "NOTIFICATION_TAROT_SELECION";
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("backstackfromAstro", false);
        intent.putExtra("backStackFromNumero", false);
        intent.putExtra("backstackOffer", true);
        intent.putExtra("backstack", true);
        intent.putExtra("userComeWithOffer", 1);
        // parseInt of payload fields b and c throws NumberFormatException if either is null or
        // non-numeric. The exception propagates to the catch in onMessageReceived, so no offer
        // notification is posted.
        AppState.offerFirstParam = Integer.parseInt((String) pushPayload.b);
        AppState.offerSecondParam = Integer.parseInt((String) pushPayload.c);

        // FLAG_ONE_SHOT lets the PendingIntent be sent only once. A second tap on a stale offer
        // notification does nothing.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT);
        w_2 notificationBuilder = new w_2(this, "channel_id");
        notificationBuilder.e = w_2.b((String) pushPayload.d);
        notificationBuilder.f = w_2.b((String) pushPayload.a);
        notificationBuilder.c(true);
        notificationBuilder.g(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationBuilder.g = pendingIntent;
        notificationBuilder.i = w_2.b((String) pushPayload.d);
        notificationBuilder.e(bitmap);
        notificationBuilder.s = Color.RED;
        notificationBuilder.f(Color.RED, 1000, 300);
        notificationBuilder.d(Notification.DEFAULT_VIBRATE);
        notificationBuilder.x.icon = R.drawable.ic_green_star;

        try {
            String imageUrl = (String) pushPayload.e;
            // Unlike sendNotification, any non-empty image URL is attempted here, with no minimum
            // length.
            if (imageUrl != null && !"".equals(imageUrl)) {
                URL url = new URL(imageUrl);
                Bitmap bmp;
                try (InputStream in = url.openConnection().getInputStream()) {
                    bmp = BitmapFactory.decodeStream(in);
                }
                U0.t_2 bigPictureStyle = new U0.t_2();
                bigPictureStyle.d(bmp);
                bigPictureStyle.b = w_2.b((String) pushPayload.a);
                bigPictureStyle.c = true;
                notificationBuilder.h(bigPictureStyle);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channel setup repeats the ordinary path with the same id, so both kinds of push share
        // one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("channel_id", "channel_id", importance);
            channel.setDescription("channel description");
            channel.setShowBadge(true);
            channel.canShowBadge();
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            if (notificationManager != null)
                notificationManager.createNotificationChannel(channel);
        }
        if (notificationManager != null) {
            notificationManager.notify(0, notificationBuilder.a());
        }
    }


    /**
     * Writes the push token to the generic_data preferences under PUSHTOKEN. commit writes
     * synchronously and finishes before onNewToken goes on to log and forward the token.
     */
    public final void saveToken(String token) {
        Context ctx = getBaseContext();
        ctx.getSharedPreferences("default_sp", Context.MODE_PRIVATE).edit();
        ctx.getSharedPreferences("rateus_data", Context.MODE_PRIVATE).edit();
        ctx.getSharedPreferences("common_sp", Context.MODE_PRIVATE).edit();
        ctx.getSharedPreferences("tarot_login", Context.MODE_PRIVATE).edit();
        ctx.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit();
        SharedPreferences.Editor token_editor = ctx.getSharedPreferences("generic_data", Context.MODE_PRIVATE).edit();
        token_editor.putString("PUSHTOKEN", token);
        token_editor.commit();
    }

    /**
     * Entry point for each data message. It copies the map into a Bundle for the q_2 checks, or,
     * when that path does not apply, runs the app's own routing and posts a notification. Every
     * exception is caught and printed, so a bad payload drops only that message.
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            super.onMessageReceived(remoteMessage);
            Log.e("MyFirebaseMsg", "onMessageReceived");
            // Must be set before readPayloadFields and the send methods, because the intent
            // builders read this field.
            context = getBaseContext();
            // Messages with an empty data map are ignored entirely.
            if (!remoteMessage.getData().isEmpty()) {
                // check if the notification is from CleverTap
                // using the utility method
                final Bundle data = new Bundle();
                // The Bundle holds every key and value as a string. It is passed to the q_2 calls
                // below.
                for (Map.Entry<String, String> entry: remoteMessage.getData().entrySet()) {
                    data.putString(entry.getKey(), entry.getValue());
                }
                // This branch runs only when the bundle check reports true and the state read
                // through p0_2 is not at least F_2.STARTED. In every other case the message goes
                // through the app's own routing in the else branch.
                if (q_2.g(data).b && !p0_2.t.f.d.isAtLeast(F_2.STARTED)) {
                    Log.e("MyFirebaseMsg", "onMessageReceived fromCleverTap");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        q_2.b(context, 5);
                    } else {
                        q_2.b(context, 1);
                    }
                    Context appContext = getApplicationContext();
                    String accountId = data.getString("wzrk_acct_id");
                    // q_2.c may return null for the account id taken from the bundle. The push
                    // handler is then skipped, and any Throwable it raises is ignored.
                    q_2 per_acc_var = q_2.c(appContext, accountId);
                    if (per_acc_var != null) {
                        try {
                            h_2 pushHandler = per_acc_var.b.k;
                            pushHandler.i = new f_2(1);
                            pushHandler.a(appContext, data, -1000);
                        } catch (Throwable ignored) {

                        }
                    }

                    q_2 default_var = null;
                    // A second instance lookup with a null account. Its call on the bundle runs
                    // only when the lookup returns non-null.
                    default_var = q_2.f(context, null);
                    if (default_var != null) {
                        default_var.b.d.x(data);
                    }

                    q_2 clevertapInstance = q_2.c(getApplicationContext(), data.getString("wzrk_acct_id"));
                    if (clevertapInstance != null) {
                        h_2 pushHandler = clevertapInstance.b.k;
                        // let clever-tap SDK handle push-amplification.
                        a_2.a(pushHandler.g).b().b("customHandlePushAmplification", new D3.g_2(10, pushHandler, data));
                    }

                } else {
                    Map<String, String> data1 = remoteMessage.getData();
                    // Both preference checks must pass before anything is stored or shown.
                    // Otherwise the message is dropped without side effects.
                    if (SharedPrefUtil.getInstance(context).isNotificationEnabled(context) && SharedPrefUtil.getInstance(context).canShowNotification(context)) {
                        SharedPrefUtil.getInstance(context).saveBoolean("OPENAD_SHOW", true);
                        // The payload is built and the routing fields read before any branch, so
                        // both send methods and buildTargetIntent see this message's values.
                        payload = new v_2(data1);
                        readPayloadFields(data1);
                        // Payload field f longer than 10 characters is treated as an offer URL. It
                        // is saved under offer_url_server and the offer numbers are parsed, so a
                        // value like "offer" (5 characters) never reaches this branch.
                        if (!TextUtils.isEmpty(((String) payload.f)) && ((String) payload.f).length() > 10) {
                            SharedPrefUtil.getInstance(context).saveString("offer_url_server", (String) payload.f);
                            // Parsed here and again inside sendOfferNotification. A non-numeric b
                            // or c throws here, before anything is posted.
                            AppState.offerFirstParam = Integer.parseInt(((String) payload.b));
                            AppState.offerSecondParam = Integer.parseInt(((String) payload.c));
                            sendOfferNotification(payload);
                        } else {
                            // toLowerCase makes the match case-insensitive, so "OFFER" and "Offer"
                            // both set the offer flags and clear playUrl.
                            if (!TextUtils.isEmpty(((String) payload.f)) && ((String) payload.f).toLowerCase().equals("offer")) {
                                playUrl = "";
                                offerActive = true;
                                AppState.isOfferActive = true;
                            } else if (!TextUtils.isEmpty(((String) payload.f)) && ((String) payload.f).toLowerCase().equals("play")) {
                                // A stored URL takes priority. When the preference is null or
                                // empty, the fixed store URL is used instead, so playUrl is
                                // non-empty in this branch.
                                playUrl = SharedPrefUtil.getInstance(context).getString("play_dasha_url_data");
                                if ((playUrl == null) || playUrl.isEmpty()) {
                                    playUrl = "https://play.google.com/store/apps/details?id=com.dashaspeaks.astrology.online.chat";
                                }
                            } else {
                                // Any other value of field f clears both offer flags and playUrl,
                                // so the notification routes by screenId.
                                playUrl = "";
                                AppState.isOfferActive = false;
                                offerActive = false;
                            }
                            // Runs for the "offer", "play" and default cases. playUrl and
                            // offerActive are already set at this point, which buildTargetIntent
                            // needs.
                            sendNotification(payload);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with a new token. It stores the token, logs it, and forwards it to q_2 when an
     * instance is available. An empty token is ignored.
     */
    @Override
    public final void onNewToken(String s) {
        super.onNewToken(s);
        context = getBaseContext();
        try {
            if (!s.isEmpty()) {
                saveToken(s);
                AppUtils.printLog("MyFirebaseMsg", "Firebase Token:  " + s);
                Log.d("FCM Token: ", s);
                // is_fcm_token_sent is written as true before the token is handed over. When q_2.f
                // returns null, the flag is left unchanged.
                q_2 clevertapInstance = q_2.f(context, null);
                if (clevertapInstance != null) {
                    SharedPrefUtil.getInstance(context).saveBoolean("is_fcm_token_sent", true);
                    clevertapInstance.b.k.g(b_2.FCM, s);
                }
            }
        } catch (Exception ae) {
            ae.printStackTrace();
        }
    }
}
