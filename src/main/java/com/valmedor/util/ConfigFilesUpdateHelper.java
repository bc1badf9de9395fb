/*
 * Registers Firebase Realtime Database listeners that pull configuration values and file versions
 * into the app. Each method attaches one listener class to a fixed child of AppController's
 * configReference, updatesReference, liveChannelsReference or agqReference, and that class does
 * the work when data arrives. Instance methods pass this helper to the listener, which gives it
 * the context, TinyDB, SharedPrefUtil, callbacks and listener fields.
 * addListenerForSingleValueEvent reads a node once, while addValueEventListener fires again on
 * every change until the listener is removed. Only listeners kept in fields can be unregistered
 * later; those held in locals cannot be removed from this class.
 */
package com.valmedor.util;

import android.content.Context;
import android.os.AsyncTask;

import androidx.activity.ComponentActivity;

import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.activities.PsyVideoCallActivity;
import com.valmedor.agora.helper.TinyDB;
import com.valmedor.askaquestion.activity.PriveRaActivity;
import com.valmedor.communication.activities.ChatActivity;
import com.valmedor.garlanix.activity.GarlaNixActivity;
import com.valmedor.evreNor.activity.EvreNorActivity;
import com.valmedor.services.FetchExpertListingRules;
import com.valmedor.services.FetchMasterConfig;
import com.valmedor.tracking.SharedPrefUtil;

import org.json.JSONObject;

public class ConfigFilesUpdateHelper {
    /**
     * Kept for listeners that need a Context; RemoteConfigUpdateListener passes it to
     * FetchRemoteConfig when its read is cancelled.
     */
    public final Context context;
    public final SharedPrefUtil sharedPrefUtil;
    /**
     * Built on the same context. RemoteConfigUpdateListener stores the last remote config version
     * it handled here, under remote_config_version.
     */
    public final TinyDB tinyDb;
    /**
     * Slots for listeners that must be found again to unregister them. This class assigns only
     * viewerCountListener, chatEndPopUpListener, chatExtendsTimeoutListener,
     * chatExtendsRcrgFailedCountListener and priveRaAnswerAvailableListener. Listener classes such
     * as ChatExtendsTimeoutListener read their own slot back through the helper to remove
     * themselves. Each listen call overwrites its slot, so an earlier listener that is no longer
     * referenced here can't be removed through it.
     */
    public ValueEventListener chatEndTimeoutListener, chatExtendsTimeoutListener,
            chatExtendsRcrgFailedCountListener, chatEndPopUpListener, priveRaAnswerAvailableListener,
            viewerCountListener, offerVersionListener, remoteConfigUpdateListener,
            masterConfigUpdateListener, expertRulesUpdateListener, testimonialFileVersionListener;

    /**
     * Set only by the constructor, and null for any context other than ChatActivity or
     * PsyVideoCallActivity, so code must check for null before calling onChatEndPopUp.
     */
    public SendChatEndPopUpCallBack chatEndPopUpCallBack;
    public interface SendChatEndPopUpCallBack {
        void onChatEndPopUp();
    }

    /**
     * Set only by the constructor for the three activities named there; the callback receives an
     * int question id.
     */
    public SendPriveRaAnswerAvailableCallBack priveRaAnswerAvailableCallBack;
    public interface SendPriveRaAnswerAvailableCallBack {
        void onPriveRaAnswerAvailable(int questionId);
    }

    /**
     * The context chooses which callbacks are wired; an application context or any other activity
     * leaves both callbacks null.
     */
    public ConfigFilesUpdateHelper(Context context) {
        this.context = context;
        this.tinyDb = new TinyDB(context);
        this.sharedPrefUtil = new SharedPrefUtil(context);

        // The cast has no interface check, so ChatActivity and PsyVideoCallActivity must implement
        // SendChatEndPopUpCallBack, or building the helper throws ClassCastException.
        if (context instanceof ChatActivity || context instanceof PsyVideoCallActivity) {
            chatEndPopUpCallBack = (SendChatEndPopUpCallBack) this.context;
        }
        // Same rule for SendPriveRaAnswerAvailableCallBack: the three activities must implement
        // it, and any other context leaves the callback null.
        if (context instanceof PriveRaActivity || context instanceof GarlaNixActivity || context instanceof EvreNorActivity) {
            priveRaAnswerAvailableCallBack = (SendPriveRaAnswerAvailableCallBack) this.context;
        }
    }

    /**
     * Watches cv under the call's live channel node; the id becomes a path segment by string
     * concatenation, so call 42 watches 42/cv. A second call overwrites viewerCountListener, so
     * remove the current listener with the same id first.
     */
    public final void listenForViewerCount(int callId){
        viewerCountListener = new ViewerCountListener(this, callId);
        AppController.getInstance().liveChannelsReference.child(callId+"").child("cv").addValueEventListener(viewerCountListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "liveChannelRef viewerCountValueEventListener");

    }

    /**
     * Needs the call id used when listening, because removal matches both path and listener;
     * another id targets another node and leaves the registered listener in place. The field is
     * not cleared afterwards.
     */
    public final void removeViewerCountListener(int callId) {
        if (viewerCountListener != null) {
            AppController.getInstance().liveChannelsReference.child(callId+"").child("cv").removeEventListener(viewerCountListener);
        }

    }

    // Listens for the remote config version and refetches the RC file when it changes
    public final void listenForRemoteConfigUpdate() {
        // This local shadows the remoteConfigUpdateListener field, which stays unset. The listener
        // runs on every change of the rc version, and RemoteConfigUpdateListener decides whether a
        // fetch is due.
        RemoteConfigUpdateListener remoteConfigUpdateListener = new RemoteConfigUpdateListener(this);
        AppController.getInstance().updatesReference.child("cfg").child("rc").addValueEventListener(remoteConfigUpdateListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "remoteConfigUpdateValueEventListener");
    }

    // Fetches the master config file
    public static void fetchMasterConfigTask(ConfigFilesUpdateHelper helper) {
        try {
            new FetchMasterConfig(AppController.getInstance().currentComponentActivity).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Listens for the master config version
    public final void listenForMasterConfigUpdate() {
        // As with the remote config listener, the local shadows the field of the same name, so
        // this persistent listener on mc cannot be removed through the helper.
        MasterConfigUpdateListener masterConfigUpdateListener = new MasterConfigUpdateListener(this);
        AppController.getInstance().updatesReference.child("cfg").child("mc").addValueEventListener(masterConfigUpdateListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "masterConfigUpdateValueEventListener");
    }

    // Listens for the expert listing rules version
    public final void listenForExpertRulesUpdate() {
        // Persistent listener on the fl version node; the local again leaves the
        // expertRulesUpdateListener field unset.
        ExpertRulesUpdateListener expertRulesUpdateListener = new ExpertRulesUpdateListener(this);
        AppController.getInstance().updatesReference.child("cfg").child("fl").addValueEventListener(expertRulesUpdateListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "expertRulesUpdateValueEventListener");
    }

    // Listens for the expert listing rules version of ROW
    public final void listenForExpertRulesUpdateRow() {
        // Works like listenForExpertRulesUpdate but watches flus with
        // ExpertRulesUpdateRowListener. The two watch different nodes, so both can be registered
        // at the same time.
        ExpertRulesUpdateRowListener expertRulesUpdateListener = new ExpertRulesUpdateRowListener(this);
        AppController.getInstance().updatesReference.child("cfg").child("flus").addValueEventListener(expertRulesUpdateListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "expertRulesUpdateValueEventListener for ROW");
    }

    public static void fetchExpertListingRules() {
        try {
            // The activity goes into a static field of FetchExpertListingRules, not into the task.
            // It is assigned before execute(), and a second call replaces that shared value for
            // every task.
            ComponentActivity currentActivity = AppController.getInstance().currentComponentActivity;
            AsyncTask<Void, Void, JSONObject> task = new FetchExpertListingRules();
            FetchExpertListingRules.hostActivity = currentActivity;
            task.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single read of sea: the listener is dropped after the first value or error, so later edits
     * to the node are not seen unless this is called again.
     */
    public static void fetchSeaValue() {
        SeaValueListener seaValueListener = new SeaValueListener();
        AppController.getInstance().configReference.child("sea").addListenerForSingleValueEvent(seaValueListener);
    }

    /**
     * Unlike fetchSeaValue, this listener stays on apt and runs again on each change. Each call
     * adds one more listener, and none is kept for removal.
     */
    public static void fetchAptValue() {
        AptValueListener aptValueListener = new AptValueListener();
        AppController.getInstance().configReference.child("apt").addValueEventListener(aptValueListener);
    }

    /**
     * Persistent like apt; lbapt is a separate node with its own listener.
     */
    public static void fetchLbaptValue() {
        LbaptValueListener lbaptValueListener = new LbaptValueListener();
        AppController.getInstance().configReference.child("lbapt").addValueEventListener(lbaptValueListener);
    }

    /**
     * dml is read once, the same way as sea.
     */
    public static void fetchDmlValue() {
        DmlValueListener dmlValueListener = new DmlValueListener();
        AppController.getInstance().configReference.child("dml").addListenerForSingleValueEvent(dmlValueListener);
    }

    /**
     * Persistent listener on dsah that receives this helper, unlike the static fetchers, whose
     * listeners take no arguments.
     */
    public final void listenForDsah() {
        DsahListener dsahListener = new DsahListener(this);
        AppController.getInstance().configReference.child("dsah").addValueEventListener(dsahListener);
    }

    /**
     * mcv stays live and reruns its listener on every change.
     */
    public static void fetchMonthCallValue() {
        MonthCallValueListener monthCallValueListener = new MonthCallValueListener();
        AppController.getInstance().configReference.child("mcv").addValueEventListener(monthCallValueListener);
    }

    /**
     * usdMCV, inrRMCV and inrSMCV are each read once, so only mcv above follows later changes.
     */
    public static void fetchUsdMonthCallValue() {
        UsdMonthCallValueListener usdMonthCallValueListener = new UsdMonthCallValueListener();
        AppController.getInstance().configReference.child("usdMCV").addListenerForSingleValueEvent(usdMonthCallValueListener);
    }

    public static void fetchInrRecurringMonthCallValue() {
        InrRecurringMonthCallValueListener inrRecurringMonthCallValueListener = new InrRecurringMonthCallValueListener();
        AppController.getInstance().configReference.child("inrRMCV").addListenerForSingleValueEvent(inrRecurringMonthCallValueListener);
    }

    public static void fetchInrSingleMonthCallValue() {
        InrSingleMonthCallValueListener inrSingleMonthCallValueListener = new InrSingleMonthCallValueListener();
        AppController.getInstance().configReference.child("inrSMCV").addListenerForSingleValueEvent(inrSingleMonthCallValueListener);
    }

    /**
     * Persistent listener on lmeac; repeated calls stack more listeners on the same node.
     */
    public static void fetchLiveMeetingAcceptCount() {
        LiveMeetingAcceptCountListener liveMeetingAcceptCountListener = new LiveMeetingAcceptCountListener();
        AppController.getInstance().configReference.child("lmeac").addValueEventListener(liveMeetingAcceptCountListener);
    }

    /**
     * The log line records only that the one-time read was requested, not that a value arrived.
     */
    public static void fetchIdleSecondForVideoRecording() {
        IdleSecondForVideoRecordingListener idleSecondForVideoRecordingListener = new IdleSecondForVideoRecordingListener();
        AppController.getInstance().configReference.child("isvr").addListenerForSingleValueEvent(idleSecondForVideoRecordingListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getIdelSecondForVideoRecordingListener event listener");
    }

    /**
     * One-time read of age; the log line runs whether or not the read later succeeds.
     */
    public static void fetchAgeValue() {
        AgeValueListener ageValueListener = new AgeValueListener();
        AppController.getInstance().configReference.child("age").addListenerForSingleValueEvent(ageValueListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getAgeValueListener event listener");
    }

    public static void fetchIsHindiEnabledInPuja() {
        IsHindiEnabledInPujaListener isHindiEnabledInPujaListener = new IsHindiEnabledInPujaListener();
        AppController.getInstance().configReference.child("iheip").addListenerForSingleValueEvent(isHindiEnabledInPujaListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getIsHindiEnabledInPujaListener event listener");
    }

    public static void fetchOpenStoreWithReview() {
        OpenStoreWithReviewListener openStoreWithReviewListener = new OpenStoreWithReviewListener();
        AppController.getInstance().configReference.child("iosr").addListenerForSingleValueEvent(openStoreWithReviewListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getOpenStoreWithReviewValueListener event listener");
    }

    /**
     * rfral_amt and rfrer_amt, in the next method, are separate nodes, each read once.
     */
    public static void fetchReferralAmount() {
        ReferralAmountListener referralAmountListener = new ReferralAmountListener();
        AppController.getInstance().configReference.child("rfral_amt").addListenerForSingleValueEvent(referralAmountListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getReferralAmountValueListener event listener");
    }

    public static void fetchReferrerAmount() {
        ReferrerAmountListener referrerAmountListener = new ReferrerAmountListener();
        AppController.getInstance().configReference.child("rfrer_amt").addListenerForSingleValueEvent(referrerAmountListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getReferrerAmountValueListener event listener");
    }

    /**
     * Persistent: the listener stays on cgsk, so a changed value reaches it without another call.
     */
    public static void fetchChatGptKey() {
        ChatGptKeyListener chatGptKeyListener = new ChatGptKeyListener();
        AppController.getInstance().configReference.child("cgsk").addValueEventListener(chatGptKeyListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getChatGPTKeyListener event listener");
    }

    /**
     * An instance method because GptTriggerTimeListener takes this helper; it stays registered on
     * gptst.
     */
    public final void fetchGptTriggerTime() {
        GptTriggerTimeListener gptTriggerTimeListener = new GptTriggerTimeListener(this);
        AppController.getInstance().configReference.child("gptst").addValueEventListener(gptTriggerTimeListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getGptTriggerTimeListener event listener");
    }

    /**
     * mmfe stays live, so a change in the database reaches the listener while the app runs.
     */
    public static void fetchMinimumMinutesForChatExtension() {
        MinimumMinutesForChatExtensionListener minimumMinutesForChatExtensionListener = new MinimumMinutesForChatExtensionListener();
        AppController.getInstance().configReference.child("mmfe").addValueEventListener(minimumMinutesForChatExtensionListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getMinimumMinutesForChatExtensionListener event listener");
    }

    public static void fetchRecommendedAIQuestions() {
        RecommendedAIQuestionsListener recommendedAIQuestionsListener = new RecommendedAIQuestionsListener();
        AppController.getInstance().configReference.child("hraq").addListenerForSingleValueEvent(recommendedAIQuestionsListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getRecommendedAIQuestionsValueListener event listener");
    }

    /**
     * Passing fc/v to child() addresses node v inside fc, so this version node sits under a
     * different parent from the cfg children.
     */
    public final void fetchGarlaNixVersion() {
        GarlaNixVersionListener garlaNixVersionListener = new GarlaNixVersionListener(this);
        AppController.getInstance().updatesReference.child("fc/v").addValueEventListener(garlaNixVersionListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getGarlaNixVersionValueListener event listener");
    }

    public static void fetchVideoSessionRecord() {
        VideoSessionRecordListener videoSessionRecordListener = new VideoSessionRecordListener();
        AppController.getInstance().configReference.child("evsr").addListenerForSingleValueEvent(videoSessionRecordListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getVideoSessionRecordListener event listener");
    }

    /**
     * ssi is read once; a later change needs another call to be seen.
     */
    public static void fetchShowSignUpInIndia() {
        ShowSignUpInIndiaListener showSignUpInIndiaListener= new ShowSignUpInIndiaListener();
        AppController.getInstance().configReference.child("ssi").addListenerForSingleValueEvent(showSignUpInIndiaListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getValueForShowSignUpInIndia event listener");
    }

    public static void fetchLiveStreamPlatform() {
        LiveStreamPlatformListener liveStreamPlatformListener = new LiveStreamPlatformListener();
        AppController.getInstance().configReference.child("lspf").addListenerForSingleValueEvent(liveStreamPlatformListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getLiveStreamPlatform");
    }

    /**
     * lbbt, fbbt and lbst below each get a persistent listener, and repeated calls register
     * duplicates.
     */
    public static void fetchLowBalanceBubbleTime() {
        LowBalanceBubbleTimeListener lowBalanceBubbleTimeListener = new LowBalanceBubbleTimeListener();
        AppController.getInstance().configReference.child("lbbt").addValueEventListener(lowBalanceBubbleTimeListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getLowBalanceBubbleTimeListener event listener");
    }

    public static void fetchFreeLowPriceBalanceBubbleTime() {
        FreeLowPriceBalanceBubbleTimeListener freeLowPriceBalanceBubbleTimeListener = new FreeLowPriceBalanceBubbleTimeListener();
        AppController.getInstance().configReference.child("fbbt").addValueEventListener(freeLowPriceBalanceBubbleTimeListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getFreeLowPriceBalanceBubbleTimeListener event listener");
    }

    public static void fetchLowBalanceStripTime() {
        LowBalanceStripTimeListener lowBalanceStripTimeListener = new LowBalanceStripTimeListener();
        AppController.getInstance().configReference.child("lbst").addValueEventListener(lowBalanceStripTimeListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getLowBalanceStripTimeListener event listener");
    }

    /**
     * veth, aeth and ceth each get a persistent listener that receives this helper; calling one
     * method twice registers two listeners on the same node.
     */
    public final void fetchVideoTimeInitThreshold() {
        VideoTimeInitThresholdListener videoTimeInitThresholdListener = new VideoTimeInitThresholdListener(this);
        AppController.getInstance().configReference.child("veth").addValueEventListener(videoTimeInitThresholdListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getVideoTimeInitThreshold event listener");
    }

    public final void fetchAudioTimeInitThreshold() {
        AudioTimeInitThresholdListener audioTimeInitThresholdListener = new AudioTimeInitThresholdListener(this);
        AppController.getInstance().configReference.child("aeth").addValueEventListener(audioTimeInitThresholdListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getAudioTimeInitThreshold event listener");
    }

    public final void fetchChatTimeInitThreshold() {
        ChatTimeInitThresholdListener chatTimeInitThresholdListener = new ChatTimeInitThresholdListener(this);
        AppController.getInstance().configReference.child("ceth").addValueEventListener(chatTimeInitThresholdListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getChatTimeInitThreshold event listener");
    }

    /**
     * mql is read once.
     */
    public static void fetchMaximumQueueLimit() {
        MaximumQueueLimitListener maximumQueueLimitListener = new MaximumQueueLimitListener();
        AppController.getInstance().configReference.child("mql").addListenerForSingleValueEvent(maximumQueueLimitListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getMaximumQueueLimitValueListener event listener");
    }

    /**
     * and-apt is a separate key from apt, which fetchAptValue watches; both listeners stay
     * registered on their own nodes.
     */
    public final void fetchAudioRechargeRequestTime() {
        AudioRechargeRequestTimeListener audioRechargeRequestTimeListener = new AudioRechargeRequestTimeListener(this);
        AppController.getInstance().configReference.child("and-apt").addValueEventListener(audioRechargeRequestTimeListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getAudioRechargeRequestTimeListener event listener");
    }

    /**
     * Persistent listener on pth that receives this helper.
     */
    public final void fetchPauseTimeThreshold() {
        PauseTimeThresholdListener pauseTimeThresholdListener = new PauseTimeThresholdListener(this);
        AppController.getInstance().configReference.child("pth").addValueEventListener(pauseTimeThresholdListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getPauseTimeThreshold event listener");
    }

    /**
     * sltbi stays live, so its listener runs again whenever the stored index changes.
     */
    public final void listenForLastTabIndex() {
        LastTabIndexListener lastTabIndexListener = new LastTabIndexListener(this);
        AppController.getInstance().configReference.child("sltbi").addValueEventListener(lastTabIndexListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "showLastTabIndexValueListener event listener");
    }

    /**
     * Despite the listen prefix, this reads islpn only once.
     */
    public final void listenForIsShowLowPriceNotification() {
        IsShowLowPriceNotificationListener isShowLowPriceNotificationListener = new IsShowLowPriceNotificationListener(this);
        AppController.getInstance().configReference.child("islpn").addListenerForSingleValueEvent(isShowLowPriceNotificationListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "setIsShowLowPriceNotificationEventListener event listener");
    }

    // Listener for ChatEnd PopUp
    public final void listenForChatEndPopUp() {
        // Kept in chatEndPopUpListener so it can be found to unregister. Through the helper, the
        // listener can reach chatEndPopUpCallBack, which is null unless the constructor got
        // ChatActivity or PsyVideoCallActivity.
        chatEndPopUpListener = new ChatEndPopUpListener(this);
        AppController.getInstance().configReference.child("ace").addValueEventListener(chatEndPopUpListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "showChatEndPopUpValueEventListener");
    }

    public final void listenForChatExtendsTimeout() {
        // Assigned before registering because ChatExtendsTimeoutListener removes the instance held
        // in this field after its first value or error, so the field must hold this listener when
        // a callback arrives.
        chatExtendsTimeoutListener = new ChatExtendsTimeoutListener(this);
        AppController.getInstance().configReference.child("ChatExtendsTimeout").addValueEventListener(chatExtendsTimeoutListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "chatExtendsTimeoutValueEventListener");
    }

    public final void listenForChatExtendsRcrgFailedCount() {
        // Also kept in its field, so the listener watching ChatExtendsRcrgFailedCount can be found
        // again to remove it.
        chatExtendsRcrgFailedCountListener = new ChatExtendsRcrgFailedCountListener(this);
        AppController.getInstance().configReference.child("ChatExtendsRcrgFailedCount").addValueEventListener(chatExtendsRcrgFailedCountListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "chatExtendsRcrgFailedCountValueEventListener");
    }

    /**
     * Persistent listener on mfec_and that receives this helper.
     */
    public final void fetchMfecAndValue() {
        MfecAndListener mfecAndListener = new MfecAndListener(this);
        AppController.getInstance().configReference.child("mfec_and").addValueEventListener(mfecAndListener);
    }

    public final void listenForPriveRaAnswerAvailable(int userId, int agqId) {
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "showPriveRaAnswerAvailableListener for: " + userId + " question id: " + agqId);
        // PriveRaAnswerAvailableListener takes the question id before the user id, the reverse of
        // this method's parameter order. A second call overwrites the field, so only the latest
        // listener can be removed.
        priveRaAnswerAvailableListener = new PriveRaAnswerAvailableListener(this,agqId, userId);
        // The path is userId/agqId under agqReference. The same pair must be passed to
        // removePriveRaAnswerAvailableListener.
        AppController.getInstance().agqReference.child("" + userId).child("" + agqId).addValueEventListener(priveRaAnswerAvailableListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "showPriveRaAnswerAvailableListener event listener");
    }

    /**
     * Static, so it can be called with any helper; it does nothing unless that helper holds a
     * listener. The listener is removed before removeValue(), so the deletion does not reach it as
     * a change. removeValue() deletes the data at userId/agqId, not just the watch.
     */
    public static void removePriveRaAnswerAvailableListener(ConfigFilesUpdateHelper helper, int userId, int agqId) {
        if(helper.priveRaAnswerAvailableListener!=null) {
            AppController.getInstance().agqReference.child("" + userId).child("" + agqId).removeEventListener(helper.priveRaAnswerAvailableListener);
            AppController.getInstance().agqReference.child("" + userId).child("" + agqId).removeValue();
        }
    }

    /**
     * Persistent listener on asag that receives this helper.
     */
    public final void listenForPriveRaModule() {
        PriveRaModuleListener priveRaModuleListener = new PriveRaModuleListener(this);
        AppController.getInstance().configReference.child("asag").addValueEventListener(priveRaModuleListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "showPriveRaModule event listener");
    }

    public final void listenForOfferVersion() {
        OfferVersionListener offerVersionListener = new OfferVersionListener(this);
        // The local shadows the offerVersionListener field, which stays unset, so this listener on
        // ofrv cannot be removed through the helper.
        AppController.getInstance().updatesReference.child("cfg").child("ofrv").addValueEventListener(offerVersionListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "getOfferVersionValueListener event listener");
    }

    public final void listenForTestimonialFileVersion() {
        TestimonialFileVersionListener testimonialFileVersionListener = new TestimonialFileVersionListener(this);
        // Same pattern for tfv: the testimonialFileVersionListener field is never assigned, and
        // the listener stays registered.
        AppController.getInstance().updatesReference.child("cfg").child("tfv").addValueEventListener(testimonialFileVersionListener);
        AppController.getInstance().logger.writeLog("ConfigFilesUpdateHelper", "updateTestimonialFileVersion");
    }
}
