/*
 * Receives Firebase Cloud Messaging callbacks and turns them into app actions. onNewToken stores
 * the new token and hands it to CleverTap. For a logged-in user whose run count is not 1, it also
 * sends the token to the backend through the ApiViewModel built in onCreate. onMessageReceived
 * passes every message that has a data payload to processRemoteMessage, which sends CleverTap
 * pushes to the CleverTap SDK, treats messages without a notification part as silent commands
 * keyed by "sn", and builds a target Intent for visible notifications from "appLink", "sid" or the
 * "type" inside "data". onCreate must run first, because the helpers it creates are used on every
 * later path.
 */
package com.valmedor.rest.services;

import app.dispatch.CallbackDispatcher;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.Utils;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.valmedor.AppController;
import com.valmedor.activities.EmailConversation;
import com.valmedor.activities.MainActivity;
import com.valmedor.activities.PsyAudioCallActivity;
import com.valmedor.activities.PsyDetailActivity;
import com.valmedor.activities.PsyMessagesActivity;
import com.valmedor.activities.PsyVideoCallActivity;
import com.valmedor.activities.QuestionRepliesActivity;
import com.valmedor.activities.SplashActivityKtNew;
import com.valmedor.activities.TransactionHistoryActivity;
import com.valmedor.communication.activities.ChatActivity;
import com.valmedor.di.CustomerOfferLoader;
import com.valmedor.di.EventTracking;
import com.valmedor.di.ReferInfoAndTracking;
import com.valmedor.model.enums.OperationType;
import com.valmedor.model.enums.SilentNotificationType;
import com.valmedor.model.request.FcmTokenEditorViewModel;
import com.valmedor.rest.viewModel.ApiViewModel;
import com.valmedor.s3helper.S3UploadLogHelper;
import com.valmedor.services.CdnMasterConfigIntentService;
import com.valmedor.services.FetchRemoteConfig;
import com.valmedor.services.FetchWalletPlansList;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.util.AppPref;
import com.valmedor.util.Constants;
import com.valmedor.util.Logger;
import com.valmedor.util.NotificationUtils;
import com.valmedor.util.SIDNavigationUtil;
import com.valmedor.util.UtilsKotlin;
import com.valmedor.zegocloud.JoinChannelActivity;
import com.valmedor.zegocloud.JoinChannelSlidingActivity;

import dagger.Lazy;
import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

@AndroidEntryPoint
public class MyFirebaseMessagingService extends Hilt_MyFirebaseMessagingService {

    /**
     * The fully qualified class name serves as the tag for every log line written here.
     */
    public final String LOG_TAG = MyFirebaseMessagingService.class.getName();

    /**
     * Created in onCreate and used only by onNewToken to upload a refreshed token.
     */
    public ApiViewModel apiViewModel;
    public static final int NONE = 0x000;
    /** Channel for CleverTap-rendered pushes (importance 5 from N up, 1 below). */
    private static final String CLEVERTAP_CHANNEL_ID = "clevertap_push";
    /**
     * The channel name and CLEVERTAP_CHANNEL_ID are passed together each time a CleverTap push is
     * rendered.
     */
    private static final String CLEVERTAP_CHANNEL_NAME = "Notifications";
    /**
     * Points to this service once onCreate has run and is null before that; the helpers and
     * CleverTap calls take it as their Context.
     */
    public MyFirebaseMessagingService serviceContext;

    /**
     * Lazy defers building each dependency until its first get(), so a message that never touches
     * a dependency never creates it.
     */
    @Inject public Lazy<EventTracking> eventTracking;
    @Inject public Lazy<ReferInfoAndTracking> referInfoAndTracking;
    @Inject public Lazy<CustomerOfferLoader> customerOfferLoader;

    /**
     * Builds and posts every visible notification; each branch hands it a target Intent plus the
     * title and body from the message's notification part.
     */
    public NotificationUtils notificationUtils;
    /**
     * Holds the silent-push values, the app_running_via marker and the app_running_count that
     * onNewToken reads.
     */
    public SharedPrefUtil sharedPrefUtil;

    @Override
    public void onCreate() {
        // super.onCreate() must come first so that injection has finished before the helpers below
        // are built.
        super.onCreate();
        serviceContext = this;
        apiViewModel = new ApiViewModel();
        // The view model gets this service as its context so its network calls have one when
        // onNewToken fires.
        apiViewModel.context = this;
        notificationUtils = new NotificationUtils(this);
        // Reads serviceContext, so it must stay after the assignment above.
        sharedPrefUtil = new SharedPrefUtil(serviceContext);
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        Logger.writeDebugLog(LOG_TAG, "onMessageReceived From: " + remoteMessage.getFrom());
        // Any Throwable thrown while handling the message is swallowed, so a malformed payload
        // cannot crash the service.
        try {
            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                // A message that has only a notification part and no data map is not handled here.
                processRemoteMessage(remoteMessage);
            }
        } catch (Throwable throwable) {
            // ignored
        }
    }

    @Override
    public void onNewToken(String token) {
        // The token is saved before any other step, so it is kept even if a later step throws.
        super.onNewToken(token);
        AppPref.putString(this, "fcm_token", token);
        Logger.writeDebugLog(LOG_TAG, com.valmedor.util.SharedSteps.logLine(AppController.getInstance().logger, "fcm token====", token));

        // The default instance is null-checked, because the registration below is skipped when no
        // instance is available.
        CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(serviceContext);
        if (cleverTapAPI != null) {
            // The flag is written just before the token is pushed to CleverTap, and only when an
            // instance exists.
            AppPref.putBoolean(this, "is_fcm_token_sent", true);
            cleverTapAPI.pushFcmRegistrationId(token, true);
        }

        String loginInfo = AppPref.getString(this, "login_info");
        // The value is logged as is only when it is empty (a guest); otherwise only "<hidden>" is
        // logged.
        com.valmedor.util.SharedSteps.logValue("loginInfo:", TextUtils.isEmpty(loginInfo) ? loginInfo : "<hidden>", AppController.getInstance().logger, LOG_TAG);

        // The value is read from the generic shared-preference store; the check below uses it to
        // decide whether the token is uploaded now.
        int currentAppRunningCount = sharedPrefUtil.getGenericInt("app_running_count");
        Logger.writeLog(LOG_TAG, "currentAppRunningCount:" + currentAppRunningCount);

        // The upload happens only for a stored login and a run count other than 1. For example, a
        // logged-in user with count 3 uploads, while count 1 or an empty login skips the upload.
        if (!TextUtils.isEmpty(loginInfo) && currentAppRunningCount != 1){
            FcmTokenEditorViewModel fcmTokenEditorViewModel= new FcmTokenEditorViewModel(token);
            apiViewModel.updateFCMToken(fcmTokenEditorViewModel);
        }
    }

    /**
     * Handles a data message: CleverTap pushes, silent pushes and visible notifications.
     * @param remoteMessage
     */
    public void  processRemoteMessage(final RemoteMessage remoteMessage) {
        // The outer catch swallows every Throwable, so a failure in any branch only ends handling
        // of this message.
        try {
            // Gson turns the whole data map into one JSON string for the debug log.
            Logger.writeDebugLog(LOG_TAG, "onMessageReceived: " + (new com.google.gson.Gson().toJson(remoteMessage.getData())));

            // CleverTap's static helpers take a Bundle, so each data entry is copied across as a
            // string extra.
            Bundle extras = new Bundle();
            for(Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                extras.putString(entry.getKey(), entry.getValue());
            }
            // CleverTap recognises its own pushes from the Bundle contents; anything else falls
            // through to the app's own routing.
            boolean fromCleverTap = CleverTapAPI.getNotificationInfo(extras).fromCleverTap;
            if (fromCleverTap) {
                // The SDK processes the push first, then the channel is ensured, the viewed event
                // is recorded, and the notification is rendered last.
                CleverTapAPI.processPushNotification(getApplicationContext(), extras);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    CleverTapAPI.createNotificationChannel(this.serviceContext, CLEVERTAP_CHANNEL_ID, CLEVERTAP_CHANNEL_NAME, "", 5, true);
                } else {
                    CleverTapAPI.createNotificationChannel(this.serviceContext, CLEVERTAP_CHANNEL_ID, CLEVERTAP_CHANNEL_NAME, "", 1, true);
                }
                // The instance is null-checked so the viewed event is skipped, not crashed on,
                // when no default instance is available.
                CleverTapAPI cleverTapInstance =  CleverTapAPI.getDefaultInstance(this.serviceContext);
                if (cleverTapInstance != null) {
                    cleverTapInstance.pushNotificationViewedEvent(extras);
                }

                // Rendering comes after the channel creation above, so the channel already exists
                // when the notification is posted on N and later.
                CleverTapAPI.createNotification(getApplicationContext(), extras);
            } else {
                // These defaults (type 0, not redeemed, empty sn) remain when the data map is
                // empty.
                int offertype = 0;
                int snType = 0;
                boolean isOfferRedeemed = false;
                String sn = "";
                // A message with no notification part is handled as a silent command selected by
                // the numeric "sn" value.
                if (remoteMessage.getNotification() == null) {
                    String dataContent = "";
                    if (!remoteMessage.getData().isEmpty()) {
                        Map<String, String> paramsData = remoteMessage.getData();
                        // "sn" is read from the top-level key first; only when that is null or
                        // empty does the code look for "sn" inside a nested "data" object.
                        sn = paramsData.get("sn");
                        // optInt returns 0 when "offertype" is missing, and it also reads numeric
                        // strings, so "2" becomes 2.
                        int finalOfferType = new JSONObject(remoteMessage.getData()).optInt("offertype");
                        offertype = finalOfferType;
                        isOfferRedeemed = new JSONObject(remoteMessage.getData()).optBoolean("isOfferRedeemed");
                        if (TextUtils.isEmpty(sn)) {
                            // The map is serialised back to JSON text so it can be parsed as a
                            // JSONObject and searched for the nested object.
                            dataContent = (new Gson().toJson(remoteMessage.getData()));
                            JSONObject jsonObject = new JSONObject(dataContent);
                            JSONObject jsonObjectData = jsonObject.optJSONObject("data");
                            if (jsonObjectData != null) {
                                sn = jsonObjectData.optString("sn");
                            }
                        }
                        // All three values are saved for every silent message, each overwriting
                        // the previous one, even when sn ends up empty.
                        sharedPrefUtil.saveGenericString("update_config_by_sn_value", sn);
                        sharedPrefUtil.saveGenericInt(finalOfferType, "offer_type_from_silent_push");
                        sharedPrefUtil.saveGenericBoolean("offer_redeemed_flag_from_silent_push", isOfferRedeemed);
                    }
                    // sn can still be null here when the top-level key is absent and no nested
                    // "data" object was found.
                    if (sn != null && !sn.isEmpty()) {
                        // A non-numeric sn makes parseInt throw; the outer catch swallows it and
                        // no command runs.
                        snType = Integer.parseInt(sn);
                        // check upload logs
                        if (snType == SilentNotificationType.UpdateUserLogs.getValue()) {
                            // Log upload is the one command that runs whatever the app's state;
                            // every other command below needs the app to be in the foreground.
                            Logger.writeDebugLog(LOG_TAG, "snType is : " + snType + " so start uploading user logs");
                            new S3UploadLogHelper(serviceContext).uploadAppLogs();
                        } else if(isAppInForeground(getApplicationContext())){
                            if (Integer.parseInt(sn) == SilentNotificationType.UpdateRemoteConfig.getValue()) {
                                try {
                                    // The new instance is not kept, so all of its effect happens
                                    // in its constructor.
                                    new FetchRemoteConfig(getApplicationContext());

                                } catch (Exception exception) {
                                    // Each command has its own try, so a failure is printed and
                                    // only that command is abandoned.
                                    exception.printStackTrace();
                                }
                            } else if (Integer.parseInt(sn) == SilentNotificationType.UpdateMasterConfig.getValue()) {
                                try {
                                    // The static context is set before the service starts, and the
                                    // Intent below is built from that same field.
                                    CdnMasterConfigIntentService.appContext = this;
                                    startService(new Intent(CdnMasterConfigIntentService.appContext, CdnMasterConfigIntentService.class));
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            } else if (Integer.parseInt(sn) == SilentNotificationType.UpdateWalletPlans.getValue()) {
                                try {
                                    // Wallet plans are refreshed by starting a separate service
                                    // with no extras.
                                    startService(new Intent(getApplicationContext(), FetchWalletPlansList.class));
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            } else if (Integer.parseInt(sn) == SilentNotificationType.UpdateCustomerTestimonials.getValue()) {
                                try {
                                    // This service is passed as the Context for fetching
                                    // testimonials.
                                    UtilsKotlin.Companion.fetchTestimonialsJson(this);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            } else if (Integer.parseInt(sn) == SilentNotificationType.UpdateCustomerOfferAfterCall.getValue()) {
                                try {
                                    // Offers are reloaded with a callback that ignores the loaded
                                    // data.
                                    customerOfferLoader.get().loadOffers(offerData -> null);

                                    // Tracking runs only when the payload marked the offer as
                                    // redeemed, and it is passed the offertype read above.
                                    if (eventTracking.get() != null && isOfferRedeemed)
                                        UtilsKotlin.Companion.handleOfferSilentPush(serviceContext, eventTracking.get(), offertype);

                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }
                    }
                } else {
                    // This branch runs when the message has a notification part; title and body
                    // always come from that part.
                    String type = "";
                    String dataContent = "";
                    if (!remoteMessage.getData().isEmpty()) {
                        Logger.writeDebugLog(LOG_TAG, "Data Payload: " + remoteMessage.getData());
                        try {
                            Map<String, String> paramsData = remoteMessage.getData();
                            // "data" holds JSON text; the type-based routing below parses its
                            // "type", "expertid", "sessionBonusAmount" and ids.
                            dataContent = paramsData.get("data");
                            String appLink = paramsData.get("appLink");
                            String sid = paramsData.get("sid");
                            String catId = paramsData.get("catid");
                            String action = paramsData.get("action");
                            String expertId = paramsData.get("expertid");
                            String title = paramsData.get("title");
                            String readipfile = paramsData.get("readipfile");
                            String dtype = paramsData.get("dtype");
                            String discount = paramsData.get("discount");
                            String coupon = paramsData.get("couponcode");
                            String expertslug = paramsData.get("expertslug");
                            String sendlogs = paramsData.get("sendlogs");
                            String userString = "";
                            if (sendlogs != null && sendlogs.equalsIgnoreCase("true")) {
                                userString = Constants.defaultCountryCode;
                            }
                            String expertId_live = paramsData.get("ExpertId");
                            String channelId = paramsData.get("ChannelId");
                            String pujaId = paramsData.get("pid");
                            String pujaVariantId = paramsData.get("vid");
                            String gemsCategoryId = paramsData.get(Constants.categoryIdKey);
                            String gemsId = paramsData.get(Constants.subTypeIdKey);

                            // With no stored login, the user is treated as a guest, which changes
                            // several targets to the login screen.
                            String loginInfo = AppPref.getString(this, "login_info");
                            boolean isGuestUser = TextUtils.isEmpty(loginInfo);
                            Logger.writeDebugLog(LOG_TAG, "sid: " + sid);
                            Logger.writeDebugLog(LOG_TAG, "action: " + action);
                            Logger.writeDebugLog(LOG_TAG, "catid: " + catId);
                            Logger.writeDebugLog(LOG_TAG, "sendLogs: " + sendlogs);
                            Logger.writeDebugLog(LOG_TAG, "expertId: " + expertId_live);
                            Logger.writeDebugLog(LOG_TAG, "channelId: " + channelId);
                            Logger.writeDebugLog(LOG_TAG, "pujaId: " + pujaId);
                            Logger.writeDebugLog(LOG_TAG, "pujaVariantId: " + pujaVariantId);
                            Logger.writeDebugLog(LOG_TAG, "gemsCateogryId: " + gemsCategoryId);
                            Logger.writeDebugLog(LOG_TAG, "gemsId: " + gemsId
                            );
                            // As in onNewToken, the login value is logged only when it is empty
                            // and is masked otherwise.
                            Logger.writeDebugLog(LOG_TAG, "userString: " + (isGuestUser ? loginInfo : "<hidden>"));
                            // The readipfile hook runs before routing, whichever notification
                            // branch is taken afterwards.
                            if (readipfile != null && readipfile.equalsIgnoreCase("true")) {
                                Logger.writeDebugLog(LOG_TAG, "readIpFile = true");
                                if (referInfoAndTracking.get() != null) {
                                    referInfoAndTracking.get().onFirebaseMessage();
                                }
                            }
                            // Routing priority is fixed: a non-empty appLink wins, then any sid,
                            // then "data" for a logged-in user, and otherwise only the readipfile
                            // case can notify.
                            if (appLink != null && !appLink.isEmpty()) {
                                Logger.writeDebugLog(LOG_TAG, "appLink: " + appLink);
                                Intent resultIntent = new Intent(this, SplashActivityKtNew.class);
                                // The splash screen receives the link as the "applink" extra and
                                // handles it from there.
                                resultIntent.putExtra("applink", appLink);
                                notificationUtils.showNotification(resultIntent, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                            } else if (sid != null) {
                                Logger.writeDebugLog(LOG_TAG, "sid: " + sid);
                                // The marker is stored only for a non-empty sid; an empty sid
                                // reaches parseInt below, throws, and the exception is logged by
                                // the inner catch.
                                if (!sid.isEmpty()) {
                                    sharedPrefUtil.saveGenericInt(2, "app_running_via");
                                }
                                int sidInt = Integer.parseInt(sid);
                                Intent intent = null;
                                // Every sid except 17 is handed to SIDNavigationUtil, which builds
                                // the target from the sid and the payload fields and takes login
                                // state into account.
                                if (sidInt != 17) {
                                    intent = new SIDNavigationUtil(this).buildIntentWithLoginState(Integer.parseInt(sid), action, catId, dtype, discount, coupon, expertId, title, pujaId, pujaVariantId, gemsCategoryId, gemsId, expertslug);
                                } else {
                                    // For sid 17, no notification is shown while a
                                    // JoinChannelActivity or JoinChannelSlidingActivity is on
                                    // screen.
                                    if (isAppInForeground(serviceContext)) {
                                        if (AppController.getInstance().currentComponentActivity instanceof JoinChannelActivity)
                                            return;
                                        else if (AppController.getInstance().currentComponentActivity instanceof JoinChannelSlidingActivity)
                                            return;
                                    }

                                    String roomId = AppPref.getString(serviceContext, "room_id");
                                    String videoRoomId = AppPref.getString(serviceContext, "video_room_id");
                                    String audioRoomId = AppPref.getString(serviceContext, "audio_room_id");

                                    // The request is also suppressed when a stored room id exists
                                    // and the matching chat, video or audio screen is the current
                                    // activity. This test reads the current activity even when the
                                    // app is not in the foreground.
                                    if ((!TextUtils.isEmpty(roomId) && AppController.getInstance().currentComponentActivity instanceof ChatActivity)
                                            || (!TextUtils.isEmpty(videoRoomId) && AppController.getInstance().currentComponentActivity instanceof PsyVideoCallActivity)
                                            || (!TextUtils.isEmpty(audioRoomId) && AppController.getInstance().currentComponentActivity instanceof PsyAudioCallActivity)) {
                                        Logger.writeDebugLog(LOG_TAG, "User is already connected on chat/live session with other expert, so we will not show notification for live session request");
                                        return;
                                    }

                                    type = String.valueOf(sidInt);
                                    Logger.writeLog(LOG_TAG, "NOTIFICATION_ACTION==" + type + ":::" + action);
                                    // For sid 17, the splash screen gets sid and action, plus
                                    // ExpertId and ChannelId only when the payload has them.
                                    intent = new Intent(this, SplashActivityKtNew.class);
                                    if (expertId_live != null) {
                                        intent.putExtra("ExpertId", expertId_live);
                                    }
                                    if (channelId != null) {
                                        intent.putExtra("ChannelId", channelId);
                                    }
                                    intent.putExtra("sid", sid);
                                    intent.putExtra("action", action);
                                }

                                // For sid 27, the intent is built but no notification is posted;
                                // every other sid gets readipfile added and is shown.
                                if (sidInt != 27) {
                                    intent.putExtra("readipfile", readipfile);
                                    notificationUtils.showNotification(intent, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                                }
                            } else if (dataContent != null && !TextUtils.isEmpty(loginInfo)) {
                                // The click action becomes the Intent action for types 1, 2 and 3,
                                // so the target is resolved by that action string and not by a
                                // class.
                                String clickAction = remoteMessage.getNotification().getClickAction();

                                // A missing "type" gives optInt's 0, so it becomes "0" and falls
                                // to the default branch.
                                type = String.valueOf(new JSONObject(dataContent).optInt("type"));

                                Intent intent = null;
                                String amount = new JSONObject(dataContent).optString("sessionBonusAmount", "");

                                // A missing "expertid" becomes 0, and that 0 is passed on to the
                                // type 18 dispatcher.
                                int expertId_referral = new JSONObject(dataContent).optInt("expertid");

                                // activityName is empty when no activity is current, which the
                                // chat-related cases treat like being on the chat screen.
                                String activityName = AppController.getInstance().currentComponentActivity != null ? AppController.getInstance().currentComponentActivity.getClass().getName() : "";

                                Logger.writeDebugLog(LOG_TAG, "ClickAction: " + clickAction + "  Type: " + type);
                                // Types "2" and "3" return here and produce no notification.
                                if (type.equals("2") || type.equals("3")) {
                                    return;
                                }
                                // Cases compare the type as a string, so "06" would not match "6"
                                // but cannot occur, because it is built from an int.
                                switch (type) {
                                    case "6":
                                        intent = new Intent(this, MainActivity.class);
                                        intent.putExtra("NOTIFICATION_ACTION", 1);
                                        notificationUtils.showNotification(intent, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                                        break;
                                    case "10":
                                        // Guests are sent to the login intent with CLEAR_TOP;
                                        // logged-in users open MainActivity on the call tab with
                                        // dashboard-on-back set.
                                        if (isGuestUser) {
                                            intent = TarotUtils.Companion.getLoginIntent(serviceContext);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        } else {
                                            intent = new Intent(this, MainActivity.class);
                                            intent.putExtra("NOTIFICATION_ACTION", 9);
                                            intent.putExtra("extra_show_dashboard_on_back", true);
                                            intent.putExtra("set_tab_selected", OperationType.CALL.getValue());
                                        }
                                        notificationUtils.showNotification(intent, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                                        break;
                                    case "4":
                                        // The raw "data" JSON is passed unchanged to the detail
                                        // screen.
                                        intent = new Intent(this, PsyDetailActivity.class);
                                        intent.putExtra("data", dataContent);
                                        notificationUtils.showNotification(intent, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                                        break;
                                    case "14":
                                        // Same guest rule as type 10: login intent for guests,
                                        // MainActivity with action 3 otherwise.
                                        if (isGuestUser) {
                                            intent = TarotUtils.Companion.getLoginIntent(serviceContext);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        } else {
                                            intent = new Intent(this, MainActivity.class);
                                            intent.putExtra("NOTIFICATION_ACTION", 3);
                                        }
                                        notificationUtils.showNotification(intent, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                                        break;

                                    case "18":
                                        // In the foreground with a current activity, the expert id
                                        // and bonus amount go to CallbackDispatcher on the UI
                                        // thread and no notification is posted. In the background,
                                        // a notification opens the login screen or the transaction
                                        // history.
                                        if (isAppInForeground(serviceContext)) {
                                            if (AppController.getInstance().currentComponentActivity != null) {
                                                Utils.runOnUiThread(new CallbackDispatcher(expertId_referral, amount));
                                            }
                                        } else {
                                            if (isGuestUser) {
                                                intent = TarotUtils.Companion.getLoginIntent(serviceContext);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            } else {
                                                intent = new Intent(this, TransactionHistoryActivity.class);
                                            }
                                            notificationUtils.showNotification(intent, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                                        }
                                        break;
                                    case "1":
                                        // If a screen other than chat is current and it is
                                        // PsyMessagesActivity, the message id is broadcast to that
                                        // screen instead of notifying. Otherwise, including when
                                        // no activity is current, a notification opens the
                                        // click-action target with the data.
                                        if (!TextUtils.isEmpty(activityName) && !activityName.equals(ChatActivity.class.getName())) {
                                            if (activityName.equals(PsyMessagesActivity.class.getName())) {
                                                JSONObject jsonObject = new JSONObject(dataContent);
                                                // optLong gives 0 when "id" is missing, so the
                                                // broadcast still goes out, with id 0.
                                                long id = jsonObject.optLong("id");

                                                Intent broadcastIntent = new Intent("message_action");
                                                broadcastIntent.putExtra("msg_id", id);
                                                // setPackage limits delivery of the broadcast to
                                                // receivers in the named package.
                                                broadcastIntent.setPackage("com.valmedor.tarot.card.reading.numerology");
                                                sendBroadcast(broadcastIntent);
                                            } else {
                                                intent = new Intent(clickAction).putExtra("data", dataContent);
                                                notificationUtils.showNotification(intent, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                                            }
                                        } else {
                                            intent = new Intent(clickAction).putExtra("data", dataContent);
                                            notificationUtils.showNotification(intent, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                                        }

                                        break;
                                    case "3":
                                        if (!TextUtils.isEmpty(activityName) && !activityName.equals(ChatActivity.class.getName())) {
                                            if (activityName.equals(EmailConversation.class.getName())) {
                                                JSONObject jsonObject = new JSONObject(dataContent);
                                                final long emailId = jsonObject.optLong("emailId");
                                                Intent broadcastIntent = new Intent("email_chain_action");
                                                broadcastIntent.putExtra("email_id", emailId);
                                                broadcastIntent.setPackage("com.valmedor.tarot.card.reading.numerology");
                                                sendBroadcast(broadcastIntent);
                                            } else {
                                                intent = new Intent(clickAction).putExtra("data", dataContent);
                                                notificationUtils.showNotification(intent, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                                            }
                                        } else {
                                            intent = new Intent(clickAction).putExtra("data", dataContent);
                                            notificationUtils.showNotification(intent, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                                        }
                                        break;
                                    case "2":
                                        if (!TextUtils.isEmpty(activityName) && !activityName.equals(ChatActivity.class.getName())) {
                                            if (activityName.equals(QuestionRepliesActivity.class.getName())) {
                                                JSONObject jsonObject = new JSONObject(dataContent);
                                                long id = jsonObject.optLong("offerId");
                                                Intent broadcastIntent = new Intent("offer_action");
                                                broadcastIntent.putExtra("offer_id", id);
                                                broadcastIntent.setPackage("com.valmedor.tarot.card.reading.numerology");
                                                sendBroadcast(broadcastIntent);
                                            } else {
                                                intent = new Intent(clickAction).putExtra("data", dataContent);
                                                notificationUtils.showNotification(intent, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                                            }
                                        } else {
                                            intent = new Intent(clickAction).putExtra("data", dataContent);
                                            notificationUtils.showNotification(intent, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                                        }
                                        break;
                                    case "15":
                                        // Like type 6 it uses action 1, but it adds the AI-notify
                                        // base value under the extra-param key.
                                        intent = new Intent(this, MainActivity.class);
                                        intent.putExtra("NOTIFICATION_ACTION", 1);
                                        intent.putExtra(Constants.extraParamBaseValueKey, Constants.aiNotifyChannel);
                                        notificationUtils.showNotification(intent, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                                        break;
                                    case "16":
                                        intent = new Intent(this, MainActivity.class);
                                        intent.putExtra("NOTIFICATION_ACTION", 22);
                                        notificationUtils.showNotification(intent, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                                        break;
                                    default:
                                        // Unknown types, including "0" for a missing type, open
                                        // the splash screen.
                                        intent = new Intent(getApplicationContext(), SplashActivityKtNew.class);
                                        notificationUtils.showNotification(intent, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                                        break;
                                }
                            } else {
                                // Reached when there is no appLink and no sid, and either "data"
                                // is missing or the user is a guest; only readipfile "true" then
                                // posts a notification.
                                Logger.writeDebugLog(LOG_TAG, "User is not logged in");
                                if (readipfile != null && readipfile.equalsIgnoreCase("true")) {
                                    Intent readIpfIntent = new Intent(this, MainActivity.class);
                                    readIpfIntent.putExtra("readipfile", true);
                                    notificationUtils.showNotification(readIpfIntent, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                                }
                            }
                        } catch (Exception e) {
                            // Any exception in the visible branch, such as a bad sid or bad JSON,
                            // is logged with its message, and nothing is shown.
                            Logger.writeLog(LOG_TAG, "Exception: " + e.getMessage());
                        }

                    }
                }
            }
        } catch (Throwable throwable) {
            // ignored
        }
    }

    /**
     * Scans running processes for one whose name equals the package name and whose importance is
     * IMPORTANCE_FOREGROUND. A null process list returns false, and a process whose name differs
     * from the package name never matches.
     */
    public static boolean isAppInForeground(final Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();

        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : runningAppProcesses) {
                if (appProcessInfo.processName.equals(context.getPackageName())
                        && appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        // No matching foreground process, or no list at all, means background.
        return false;
    }
}
