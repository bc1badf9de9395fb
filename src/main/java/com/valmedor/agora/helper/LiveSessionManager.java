/*
 * Tracks the experts whose queue the user has joined, in a static map from expert ID to a listener
 * object. Entries flagged as added-in-queue are also saved as JSON in TinyDB under "eid_hashmap".
 * checkLSTNodeForExpertID restores that saved map and makes one Firebase read per expert to decide
 * whether to rebuild the entry or drop it. The call callbacks (invite, time-out, accept, decline,
 * room removal) hand off to whichever join-channel activity is on screen; otherwise they launch
 * JoinChannelActivity or clear the Firebase nodes. The TinyDB flag
 * "is_call_invite_shown_to_customer" lets only one invite dialog show at a time, and
 * checkUserInfoHelper must be set by a helper-taking method before onTimeOut or onCallDecline use
 * it.
 */
package com.valmedor.agora.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.valmedor.AppController;
import com.valmedor.activities.PsyAudioCallActivity;
import com.valmedor.activities.PsyVideoCallActivity;
import com.valmedor.agora.callbacks.SendUserCanContinueCallBack;
import com.valmedor.agora.dialog.CustomAcceptRejectCallDialog;
import com.valmedor.agora.dialog.CustomLeaveQueueDialog;
import com.valmedor.model.enums.StreamType;
import com.valmedor.agora.model.RoomUserDetailModel;
import com.valmedor.agora.model.WaitingQueueListModel;
import com.valmedor.agoralivesessionhelper.CheckUserInfoHelper;
import com.valmedor.communication.activities.ChatActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.AppPref;
import com.valmedor.util.Constants;
import com.valmedor.util.Logger;
import com.valmedor.zegocloud.JoinChannelActivity;
import com.valmedor.zegocloud.JoinChannelSlidingActivity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Receives the expert-side call events through SendUserCanContinueCallBack and owns the in-memory
 * and persisted expert queue state.
 */
public class LiveSessionManager implements SendUserCanContinueCallBack {
    private static final String TAG = "LiveSessionManager";
    /**
     * Child key read under each expert's live channel node; the current user's ID is the next
     * child below it.
     */
    private static final String LIVE_SESSION_LIST_NODE = "lst";

    private final Context context;
    private final TinyDB tinyDB;
    private final Gson gson;

    /**
     * Not set by the constructor; only checkLSTNodeForExpertID,
     * createAndAddPsychicObjectForListener and clonePsychicObjectForEID assign it, so any callback
     * that uses it needs one of those to run first.
     */
    private CheckUserInfoHelper checkUserInfoHelper;

    //online experts user id
    public static HashMap<Integer, Object> hashMapEIDQueue = new HashMap<>();

    /**
     * Wraps the context in TinyDB for the invite flags and the persisted queue, and creates the
     * Gson instance that readAllHashMapQueueToPrefs reuses.
     */
    public LiveSessionManager(Context context) {
        this.context = context;
        tinyDB = new TinyDB(context);
        gson = new Gson();
    }

    /**
     * Closes the pending invite dialog when the expert's invite expires, but only if this user is
     * the one invited.
     */
    @Override
    public void onTimeOut(int expertId) {
        AppController.getInstance().logger.writeLog(TAG, "onTimeOut: expertId: " + expertId);
        // Both keys must match: an invite must be showing, and the stored target ID ("utc_id")
        // must equal the signed-in user's ID. Otherwise another user's time-out is ignored.
        if (tinyDB.getBoolean("is_call_invite_shown_to_customer") && tinyDB.getInt("utc_id") == checkUserInfoHelper.getAccountInfo().getUser().getUserId()) {
            if (AppController.getInstance().acceptRejectCallDialog != null && AppController.getInstance().acceptRejectCallDialog.getDialog() != null && AppController.getInstance().acceptRejectCallDialog.getDialog().isShowing()) {
                AppController.getInstance().acceptRejectCallDialog.getDialog().dismiss();
                AppController.getInstance().acceptRejectCallDialog = null;
                // After the dialog is dismissed, the audience controls of the current join-channel
                // screen are shown again; the two activity types take different method signatures.
                Activity activity = AppController.getInstance().currentAppCompatActivity;
                if (activity instanceof JoinChannelActivity) {
                    ((JoinChannelActivity) activity).showUIViewsForAudience(false);
                } else if (activity instanceof JoinChannelSlidingActivity) {
                    ((JoinChannelSlidingActivity) activity).showUIViewsForAudience();
                }
                // Clears the invite target and the shown flag so that the next onInvited can open
                // a dialog.
                tinyDB.putInt("utc_id", 0);
                tinyDB.putBoolean("is_call_invite_shown_to_customer", false);
                resetExpertID(expertId);
            }
        }
    }

    /**
     * Shows the accept/reject dialog for an expert's invite, unless the user is already busy or
     * another invite is showing.
     */
    @Override
    public void onInvited(int expertId) {
        AppController.getInstance().logger.writeLog(TAG, "onInvited: " + expertId);
        AppController.getInstance().logger.writeLog(TAG, "IS_CALL_INVITE_SHOWN_TO_CUSTOMER: " + tinyDB.getBoolean("is_call_invite_shown_to_customer"));
        // The whole invite path runs only while AppController.debugEnabled is true; otherwise the
        // flag is logged and nothing else happens.
        if (AppController.debugEnabled) {
            String room_id = AppPref.getStringPref(context, "room_id");
            String video_room_id = AppPref.getStringPref(context, "video_room_id");
            String audio_room_id = AppPref.getStringPref(context, "audio_room_id");
            // Any stored room ID, a cohost flag, an open chat or psychic call screen, a pending
            // chat request dialog or Constants.isSankalpFlow counts as busy, and the invite is
            // skipped.
            if ((AppPref.getBooleanPref(context, "is_cohost")) || !TextUtils.isEmpty(room_id) || (AppController.getInstance().currentAppCompatActivity instanceof ChatActivity)
                    || !TextUtils.isEmpty(video_room_id) || (AppController.getInstance().currentAppCompatActivity instanceof PsyVideoCallActivity)
                    || !TextUtils.isEmpty(audio_room_id) || (AppController.getInstance().currentAppCompatActivity instanceof PsyAudioCallActivity)
                    || AppController.getInstance().chatRequestDialog != null || Constants.isSankalpFlow) {
                AppController.getInstance().logger.writeLog(TAG, "User is already connected/getting request on chat/live session with other expert, so we will not display dialog for chat request");
                // Sets chatEnabled before returning, as the else branch below does when an invite
                // is already showing; resetExpertID is where it goes back to false.
                AppController.getInstance().chatEnabled = true;
                return;
            }
            if (!tinyDB.getBoolean("is_call_invite_shown_to_customer")) {
                if (hashMapEIDQueue != null) {
                    PsychicObjectForListeners psychicObject = (PsychicObjectForListeners) hashMapEIDQueue.get(expertId);
                    // A missing entry or an empty name is rebuilt from the persisted JSON, which
                    // fills in the name.
                    if (psychicObject == null || psychicObject.expertName.isEmpty()) {
                        psychicObject = getPsychicObjectForEid(expertId);
                    }
                    // isCallInviteShown is set before the dialog opens, together with the TinyDB
                    // flag, so a repeated invite for the same expert cannot open a second dialog.
                    if (psychicObject != null && !psychicObject.isCallInviteShown) {
                        psychicObject.isCallInviteShown = true;
                        hashMapEIDQueue.put(expertId, psychicObject);
                        tinyDB.putBoolean("is_call_invite_shown_to_customer", true);
                        showResponseDialog(AppController.getInstance().currentAppCompatActivity, expertId);
                    }
                }
            } else {
                AppController.getInstance().chatEnabled = true;
            }
        } else {
            AppController.getInstance().logger.writeLog(TAG, "isActivityVisible: " + AppController.debugEnabled);
        }
    }

    /**
     * Starts joining the expert's session, either in the join-channel activity already on screen
     * or by launching JoinChannelActivity.
     */
    @Override
    public void onCallAccept(int expertID) {
        AppController.getInstance().logger.writeLog(TAG, "onCallAccept: " + expertID);
        // Uses the in-memory entry first and falls back to the persisted JSON when the entry is
        // absent or has an empty expert name.
        PsychicObjectForListeners psychicObject = (PsychicObjectForListeners) hashMapEIDQueue.get(expertID);
        if (psychicObject == null) {
            psychicObject = getPsychicObjectForEid(expertID);
        }
        if (psychicObject != null) {
            if (psychicObject.expertName.isEmpty()) {
                psychicObject = getPsychicObjectForEid(expertID);
            }
        }
        AppController.getInstance().logger.writeLog(TAG, "psychic obj is: " + psychicObject);

        // JoinChannelActivity gets the object only when there is one but is always told about the
        // accept; JoinChannelSlidingActivity is called only when an object exists.
        Activity activity = AppController.getInstance().currentAppCompatActivity;
        if (activity instanceof JoinChannelActivity) {
            if (psychicObject != null) {
                ((JoinChannelActivity) activity).psychicObject(psychicObject);
            }
            ((JoinChannelActivity) activity).onExpertCallAccept(expertID);
        } else if (activity instanceof JoinChannelSlidingActivity) {
            if (psychicObject != null) {
                ((JoinChannelSlidingActivity) activity).onCallAccept(psychicObject, expertID);
            }
        } else {
            // Without an object the extras fall back to channel 0, empty name, image and date, and
            // audio enabled; blRelaunchToConnect marks the launch as a reconnect.
            Intent intent = new Intent(context, JoinChannelActivity.class);
            intent.putExtra(context.getResources().getString(R.string.expert_uid_agora), expertID)
                    .putExtra(context.getResources().getString(R.string.is_on_call_accept), true)
                    .putExtra(context.getResources().getString(R.string.channel_id), psychicObject != null ? psychicObject.getChannelID() : 0)
                    .putExtra(context.getResources().getString(R.string.expert_name_agora), psychicObject != null ? psychicObject.getExpertName() : "")
                    .putExtra(context.getResources().getString(R.string.expert_profile_pic_agora), psychicObject != null ? psychicObject.getExpertImage() : "")
                    .putExtra(context.getResources().getString(R.string.schd_date), psychicObject != null ? psychicObject.getScheduledDate() : "")
                    .putExtra(context.getResources().getString(R.string.is_audio_enabled), psychicObject == null || psychicObject.isAudioEnabled())
                    .putExtra("blRelaunchToConnect", true);
            context.startActivity(intent);
            // Ends the task of both the manager's own context and the current activity when they
            // are AppCompatActivity instances, leaving the new JoinChannelActivity in front.
            if (context instanceof AppCompatActivity) {
                AppController.getInstance().logger.writeLog(TAG, "context: " + context);
                ((AppCompatActivity) (context)).finishAffinity();
            }

            if (activity instanceof AppCompatActivity) {
                AppController.getInstance().logger.writeLog(TAG, "context: " + activity);
                ((AppCompatActivity) (activity)).finishAffinity();
            }
        }
        // Runs on every branch, so the invite and queue flags are cleared whichever screen handled
        // the accept.
        resetExpertID(expertID);
    }

    /**
     * isAnyOneOnList is not read here; the decline goes to the current join-channel activity or,
     * failing that, to direct Firebase cleanup.
     */
    @Override
    public void onCallDecline(int expertID, boolean isAnyOneOnList) {
        AppController.getInstance().logger.writeLog(TAG, "onCallDecline: " + expertID);
        Activity activity = AppController.getInstance().currentAppCompatActivity;
        if (activity instanceof JoinChannelActivity) {
            ((JoinChannelActivity) activity).onExpertCallDecline(expertID);
        } else if (activity instanceof JoinChannelSlidingActivity) {
            ((JoinChannelSlidingActivity) activity).onCallDecline(expertID);
        } else {
            // No join-channel screen is open, so a new listeners helper removes the UTC listener,
            // the UTC node and this user's entry from the expert's list itself.
            AgoraLiveSessionFirebaseListeners listeners = new AgoraLiveSessionFirebaseListeners(context, checkUserInfoHelper);
            listeners.removeUTCListener(expertID);
            listeners.removeUTCNode(expertID);
            listeners.removeUIDFromList(expertID);
        }
        // Clears the one-dialog flag on every branch so a later invite from any expert can be
        // shown.
        tinyDB.putBoolean("is_call_invite_shown_to_customer", false);
        resetExpertID(expertID);
    }

    /**
     * The queue-list, end-call and continue callbacks have empty bodies in this manager.
     */
    @Override
    public void onChildAddedInQueueList(WaitingQueueListModel model) {

    }

    @Override
    public void onChildRemovedFromQueueList(String key) {

    }

    /**
     * Only logs; no queue data is read here.
     */
    @Override
    public void onFetchQueueData() {
        AppController.getInstance().logger.writeLog(TAG, "onFetchQueueData: ");
    }

    /**
     * Only logs the added room user's snid.
     */
    @Override
    public void onRoomChildAdded(RoomUserDetailModel model) {
        AppController.getInstance().logger.writeLog(TAG, "onFetchRoomUserData: " + model.getSnid());
    }

    /**
     * Forwards the removed room node to the join-channel activity on screen; with any other
     * activity the event is dropped.
     */
    @Override
    public void onRoomChildRemoved(RoomUserDetailModel model) {
        Activity activity = AppController.getInstance().currentAppCompatActivity;
        AppController.getInstance().logger.writeLog(TAG, "onRoomNodeRemove: ");
        if (activity instanceof JoinChannelActivity) {
            ((JoinChannelActivity) activity).onExpertRoomNodeRemoved(model);
        } else if (activity instanceof JoinChannelSlidingActivity) {
            ((JoinChannelSlidingActivity) activity).onExpertRoomNodeRemoved(model);
        }
    }

    @Override
    public void endCall(boolean endCall) {

    }

    @Override
    public void userCanContinue(boolean canContinue) {

    }

    /**
     * Restores the persisted queue into the static map and checks each expert again in Firebase.
     * For example, saved JSON {"42":{"expertName":"Ana","channelID":"7",...}} puts key 42 in the
     * map and starts one read for expert "42".
     */
    public void checkLSTNodeForExpertID(CheckUserInfoHelper helper) {
        this.checkUserInfoHelper = helper;
        HashMap<String, HashMap<String, String>> allEIDHashMap = readAllHashMapQueueToPrefs();
        int userID = AppPref.getIntPref(context, "user_id");
        if (allEIDHashMap != null && !allEIDHashMap.isEmpty()) {
            for (String eid : allEIDHashMap.keySet()) {
                HashMap<String, String> singleLineItem = allEIDHashMap.get(eid);
                if (singleLineItem != null) {
                    // The string map goes back to JSON and is parsed by Gson into
                    // PsychicObjectForListeners, so stored string values must fit that type's
                    // fields.
                    JSONObject jsonObject = new JSONObject(singleLineItem);
                    String dataString = jsonObject.toString();
                    Type type = new TypeToken<PsychicObjectForListeners>() {
                    }.getType();
                    PsychicObjectForListeners psychicObject = new GsonBuilder().create().fromJson(dataString, type);
                    // A non-numeric saved key makes Integer.parseInt throw here and stops the rest
                    // of the loop.
                    hashMapEIDQueue.put(Integer.parseInt(eid), psychicObject);
                }
                // Called for every saved key, including one whose line item is null, so Firebase
                // still decides whether to keep that expert.
                fetchLSTNodeOfExpert(eid, userID);
            }
        }
    }

    /**
     * Makes one read of liveChannelsReference/<expertID>/lst/<userID>; the result decides whether
     * the expert stays queued.
     */
    public void fetchLSTNodeOfExpert(String expertID, int userID) {
        ValueEventListener listToFetchExpertData = new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // The exception is built and not thrown or logged, so a cancelled read leaves the
                // queue entry as it is.
                error.toException();
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                try {
                    // If the user's node still exists under the expert, the entry is rebuilt and
                    // its listener started; if it is gone, the expert is removed from the map and
                    // from prefs.
                    if (snapshot.exists()) {
                        makeObjectAndUpdateHashMapAndRunUTCListenerForEID(Integer.parseInt(expertID));
                    } else {
                        removeExpertIDFromQueue(LiveSessionManager.this, Integer.parseInt(expertID));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // userID + "" turns the int into the child key; the listener is removed after it fires
        // once.
        AppController.getInstance().liveChannelsReference.child(expertID).child(LIVE_SESSION_LIST_NODE).child(userID + "").addListenerForSingleValueEvent(listToFetchExpertData);
        AppController.getInstance().logger.writeLog(TAG, "fetchLSTListener get data for expert id: " + expertID);
    }

    /**
     * Builds a fresh entry for an expert with the invite flag cleared and the stream type set to
     * video, replaces any existing map entry, and saves the map.
     */
    public PsychicObjectForListeners createAndAddPsychicObjectForListener(int expertId, String expertName, String expertImage, int channelID, String date, boolean isAudioEnabled, CheckUserInfoHelper helper) {
        this.checkUserInfoHelper = helper;
        PsychicObjectForListeners psychicObjectForListeners = new PsychicObjectForListeners(context, helper);

        psychicObjectForListeners.setExpertID(expertId);
        psychicObjectForListeners.setExpertName(expertName);
        psychicObjectForListeners.setExpertImage(expertImage);
        psychicObjectForListeners.setChannelID(channelID);
        psychicObjectForListeners.setScheduledDate(date);
        psychicObjectForListeners.setAudioEnabled(isAudioEnabled);
        psychicObjectForListeners.setCallInviteShown(false);
        psychicObjectForListeners.setStreamType(StreamType.Video.getValue());

        // isAddedInQueue is not set here, so writeAllHashMapQueueToPrefs keeps this entry only
        // when that flag is already true.
        if (LiveSessionManager.hashMapEIDQueue != null)
            hashMapEIDQueue.put(expertId, psychicObjectForListeners);
        writeAllHashMapQueueToPrefs();

        return psychicObjectForListeners;
    }

    /**
     * Converts each entry flagged as added-in-queue into a string map keyed by the expert ID as
     * text, e.g. 42 becomes "42". Null entries and entries not in the queue are skipped.
     */
    public HashMap<String, HashMap<String, String>> getHashMapToWriteForAllEIDs() {
        HashMap<String, HashMap<String, String>> dataHashMap = new HashMap<>();
        for (Integer eid : hashMapEIDQueue.keySet()) {
            PsychicObjectForListeners psychicObjectForListeners = (PsychicObjectForListeners) hashMapEIDQueue.get(eid);
            if (psychicObjectForListeners != null) {
                if (psychicObjectForListeners.isAddedInQueue()) {
                    HashMap<String, String> lineItem = getHashMapToWriteForEID(eid);
                    dataHashMap.put(eid + "", lineItem);
                }
            }
        }
        return dataHashMap;
    }

    /**
     * Replaces the map entry with a copy built on the given helper, copying every field including
     * the invite and queue flags, and saves the map. It returns null and changes nothing when the
     * expert is absent.
     */
    public PsychicObjectForListeners clonePsychicObjectForEID(int expertId, CheckUserInfoHelper helper) {
        this.checkUserInfoHelper = helper;
        PsychicObjectForListeners clonePsychicObject = null;

        PsychicObjectForListeners originalPsychicObject = null;
        if (hashMapEIDQueue != null && hashMapEIDQueue.containsKey(expertId)) {
            originalPsychicObject = (PsychicObjectForListeners) hashMapEIDQueue.get(expertId);
        }

        if (originalPsychicObject != null) {
            clonePsychicObject = new PsychicObjectForListeners(context, helper);
            clonePsychicObject.setExpertID(originalPsychicObject.getExpertID());
            clonePsychicObject.setExpertName(originalPsychicObject.getExpertName());
            clonePsychicObject.setExpertImage(originalPsychicObject.getExpertImage());
            clonePsychicObject.setChannelID(originalPsychicObject.getChannelID());
            clonePsychicObject.setScheduledDate(originalPsychicObject.getScheduledDate());
            clonePsychicObject.setAudioEnabled(originalPsychicObject.isAudioEnabled());
            clonePsychicObject.setCallInviteShown(originalPsychicObject.isCallInviteShown());
            clonePsychicObject.setAddedInQueue(originalPsychicObject.isAddedInQueue());
            clonePsychicObject.setStreamType(originalPsychicObject.getStreamType());

            if (LiveSessionManager.hashMapEIDQueue != null)
                LiveSessionManager.hashMapEIDQueue.put(expertId, clonePsychicObject);
            writeAllHashMapQueueToPrefs();
        }
        return clonePsychicObject;
    }

    /**
     * Flattens one entry to strings, e.g. expert 42 "Ana" on channel 7 gives
     * {"expertID":"42","expertName":"Ana","channelID":"7",...}. Expert image and invite flag are
     * not included, and a null date becomes "null".
     */
    public HashMap<String, String> getHashMapToWriteForEID(int expertId) {
        PsychicObjectForListeners psychicObjectForListeners = (PsychicObjectForListeners) hashMapEIDQueue.get(expertId);
        HashMap<String, String> map = new HashMap<>();
        map.put("expertID", expertId + "");
        // A missing entry gives empty name, channel and date, audio "true", queue "false" and the
        // video stream value.
        map.put("expertName", psychicObjectForListeners != null ? psychicObjectForListeners.getExpertName() : "");
        map.put("channelID", psychicObjectForListeners != null ? psychicObjectForListeners.getChannelID() + "" : "");
        map.put("scheduledDate", psychicObjectForListeners != null ? psychicObjectForListeners.getScheduledDate() + "" : "");
        map.put("isAudioEnabled", psychicObjectForListeners != null ? psychicObjectForListeners.isAudioEnabled() + "" : "true");
        map.put("isAddedInQueue", psychicObjectForListeners != null ? psychicObjectForListeners.isAddedInQueue() + "" : "false");
        map.put("streamType", psychicObjectForListeners != null ? psychicObjectForListeners.getStreamType() + "" : StreamType.Video.getValue() + "");
        return map;
    }

    /**
     * Reads and parses the whole saved JSON on each call, then looks up the expert by its ID as
     * text.
     */
    public PsychicObjectForListeners getPsychicObjectForEid(int expertId) {
        HashMap<String, HashMap<String, String>> allEIDHashMap = readAllHashMapQueueToPrefs();
        return getPsychicObjectForEID(expertId, allEIDHashMap != null ? allEIDHashMap.get(expertId + "") : null);
    }

    /**
     * Always returns a new object built on the current checkUserInfoHelper; a null map gives an
     * object with only default fields.
     */
    public PsychicObjectForListeners getPsychicObjectForEID(int expertId, HashMap<String, String> eidQueueMap) {
        PsychicObjectForListeners psychicObjectForListeners = new PsychicObjectForListeners(context, checkUserInfoHelper);
        if (eidQueueMap != null) {
            psychicObjectForListeners.setExpertID(expertId);
            psychicObjectForListeners.setExpertName(eidQueueMap.get("expertName"));
            // A missing channelID or streamType throws NullPointerException through
            // requireNonNull, and an empty string such as the "" default for channelID throws
            // NumberFormatException.
            psychicObjectForListeners.setChannelID(Integer.parseInt(Objects.requireNonNull(eidQueueMap.get("channelID"))));
            psychicObjectForListeners.setScheduledDate(eidQueueMap.get("scheduledDate"));
            // Always marked as in the queue, whatever isAddedInQueue says in the stored map.
            psychicObjectForListeners.setAddedInQueue(true);
            psychicObjectForListeners.setAudioEnabled(Boolean.parseBoolean(eidQueueMap.get("isAudioEnabled")));
            psychicObjectForListeners.setStreamType(Integer.parseInt(Objects.requireNonNull(eidQueueMap.get("streamType"))));
        }
        return psychicObjectForListeners;
    }

    /**
     * Rebuilds the entry from its in-memory queued form, not from prefs, replaces it in the map
     * without saving, and hands the expert ID to the object's agoraListener.
     */
    public void makeObjectAndUpdateHashMapAndRunUTCListenerForEID(int expertId) {
        PsychicObjectForListeners psychicObjectForListeners = getPsychicObjectForEID(expertId, getHashMapToWriteForAllEIDs().get(expertId + ""));
        if (LiveSessionManager.hashMapEIDQueue != null)
            hashMapEIDQueue.put(expertId, psychicObjectForListeners);
        // If the expert was not queued, the object passed along here holds only default fields.
        psychicObjectForListeners.agoraListener.getUserToConnectID(expertId);
    }

    /**
     * Sets the stream type only on an existing entry, but saves the map either way.
     */
    public void putCallStreamTypeToExpertID(int expertId, int streamType) {
        PsychicObjectForListeners psychicObjectForListeners = (PsychicObjectForListeners) hashMapEIDQueue.get(expertId);
        if (psychicObjectForListeners != null) {
            psychicObjectForListeners.setStreamType(streamType);
        }
        writeAllHashMapQueueToPrefs();
    }

    /**
     * Marks the expert as queued with the given stream type, and keeps any name or image the entry
     * already has.
     */
    public void putExpertIDToQueue(int expertId, String expertName, String expertImage, int streamType) {
        PsychicObjectForListeners psychicObjectForListeners = (PsychicObjectForListeners) hashMapEIDQueue.get(expertId);
        if (psychicObjectForListeners == null) {
            psychicObjectForListeners = getPsychicObjectForEid(expertId);
        }
        // Name and image are filled only when empty, so values from an earlier invite or from
        // prefs are not overwritten.
        if (TextUtils.isEmpty(psychicObjectForListeners.getExpertName())) {
            psychicObjectForListeners.setExpertName(expertName);
        }
        if (TextUtils.isEmpty(psychicObjectForListeners.getExpertImage())) {
            psychicObjectForListeners.setExpertImage(expertImage);
        }
        psychicObjectForListeners.setStreamType(streamType);
        psychicObjectForListeners.setAddedInQueue(true);
        AppController.getInstance().logger.writeLog(TAG, "putExpertIDToQueue -> obj:" + streamType + " expertID: " + expertId);
        hashMapEIDQueue.put(expertId, psychicObjectForListeners);
        // Saving after setAddedInQueue(true) is what puts this expert into the persisted JSON.
        writeAllHashMapQueueToPrefs();
    }

    /**
     * Clears the invite and queue flags only on an entry whose invite was shown, and updates the
     * map without saving it.
     */
    public void resetExpertID(int expertID) {
        AppController.getInstance().logger.writeLog(TAG, "onResetExpertID: " + expertID);
        PsychicObjectForListeners psychicObjectForListeners = (PsychicObjectForListeners) hashMapEIDQueue.get(expertID);
        if (psychicObjectForListeners == null || psychicObjectForListeners.expertName.isEmpty()) {
            psychicObjectForListeners = getPsychicObjectForEid(expertID);
        }
        if (psychicObjectForListeners != null && psychicObjectForListeners.isCallInviteShown()) {
            psychicObjectForListeners.setCallInviteShown(false);
            psychicObjectForListeners.setAddedInQueue(false);
            hashMapEIDQueue.put(expertID, psychicObjectForListeners);
        }
        // chatEnabled goes false on every call, even when no entry matched.
        AppController.getInstance().chatEnabled = false;
    }

    /**
     * Drops an expert only when its entry exists and is not flagged as queued; queued experts
     * stay.
     */
    public void removeEIDFromQueueIfRequired(int expertId) {
        if (hashMapEIDQueue != null && hashMapEIDQueue.containsKey(expertId)) {
            PsychicObjectForListeners psychicObjectForListeners = (PsychicObjectForListeners) hashMapEIDQueue.get(expertId);
            if (psychicObjectForListeners != null) {
                if (!psychicObjectForListeners.isAddedInQueue()) {
                    hashMapEIDQueue.remove(expertId);
                    writeAllHashMapQueueToPrefs();
                }
            }
        }
    }

    /**
     * Overwrites "eid_hashmap" with the current queued entries only, so entries not flagged as
     * queued disappear from storage.
     */
    public void writeAllHashMapQueueToPrefs() {
        HashMap<String, HashMap<String, String>> listToWrite = getHashMapToWriteForAllEIDs();
        String dataToWrite = new Gson().toJson(listToWrite);
        tinyDB.putString("eid_hashmap", dataToWrite);
    }

    /**
     * Parses "eid_hashmap" back into expert-keyed string maps; callers check the result for null
     * before use.
     */
    public HashMap<String, HashMap<String, String>> readAllHashMapQueueToPrefs() {
        String data = tinyDB.getString("eid_hashmap");
        Type type = new TypeToken<HashMap<String, HashMap<String, String>>>() {
        }.getType();
        HashMap<String, HashMap<String, String>> allEIDHashMap = gson.fromJson(data, type);
        AppController.getInstance().logger.writeLog(TAG, "allEIDHashMap: " + allEIDHashMap);
        return allEIDHashMap;
    }

    /**
     * Static entry point used by the Firebase listener to remove an expert through a given
     * manager.
     */
    public static void removeExpertIDFromQueue(LiveSessionManager manager, int expertID) {
        manager.removeEID(expertID);
    }

    /**
     * Saves the map even when the expert was not present.
     */
    private void removeEID(int expertID) {
        if (hashMapEIDQueue != null && hashMapEIDQueue.containsKey(expertID))
            hashMapEIDQueue.remove(expertID);
        writeAllHashMapQueueToPrefs();
    }


    //ON CALL CONNECT/DECLINE RESPONSE
    public void showResponseDialog(Context context, int expertID) {
        // Falls back to the persisted entry when the in-memory one is missing or has no name, so
        // the dialog can show the expert's name and image.
        PsychicObjectForListeners psychicObject = (PsychicObjectForListeners) hashMapEIDQueue.get(expertID);
        if (psychicObject == null || psychicObject.expertName.isEmpty()) {
            psychicObject = getPsychicObjectForEid(expertID);
        }
        String expertName = "";
        if (psychicObject != null) {
            expertName = psychicObject.getExpertName();
        }
        AppController.getInstance().logger.writeLog(TAG, "showResponseDialog: " + expertName);
        // Copied into a local so the anonymous reject handler can pass the same context to the
        // leave-queue dialog.
        Context finalContext = context;
        // The dialog is kept on AppController so onTimeOut can dismiss it; each handler clears
        // that reference after it acts.
        AppController.getInstance().acceptRejectCallDialog = new CustomAcceptRejectCallDialog(context, new CustomAcceptRejectCallDialog.AlertDialogListener() {
            @Override
            public void onAcceptCall() {
                AppController.getInstance().logger.writeLog(TAG, "showResponseDialog onAcceptCall");
                onCallAccept(expertID);
                AppController.getInstance().acceptRejectCallDialog = null;
            }

            @Override
            public void onRejectCall() {
                AppController.getInstance().logger.writeLog(TAG, "showResponseDialog onRejectCall");
                // Rejecting does not decline at once; it opens a leave-queue dialog that can still
                // lead to accept or decline.
                showDeclineResponseDialogFor(LiveSessionManager.this, expertID, finalContext);
                AppController.getInstance().acceptRejectCallDialog = null;
            }
        });
        AppController.getInstance().acceptRejectCallDialog.showDialog(psychicObject != null ? psychicObject.getExpertName() : "", psychicObject != null ? psychicObject.getExpertImage() : "");
    }

    /**
     * Static entry point that opens the leave-queue dialog through the given manager.
     */
    public static void showDeclineResponseDialogFor(LiveSessionManager manager, int expertID, Context context) {
        manager.showDeclineResponseDialog(context, expertID);
    }

    /**
     * Second-step dialog after a reject: cancelling the leave goes back to onCallAccept, and
     * exiting calls onCallDecline with isAnyOneOnList false.
     */
    private void showDeclineResponseDialog(Context context, int expertID) {
        PsychicObjectForListeners psychicObject = (PsychicObjectForListeners) hashMapEIDQueue.get(expertID);
        if (psychicObject == null || psychicObject.expertName.isEmpty()) {
            psychicObject = getPsychicObjectForEid(expertID);
        }
        // The last argument is true only when an entry exists and its invite has not been shown;
        // the name and image fall back to empty strings.
        new CustomLeaveQueueDialog(context, new CustomLeaveQueueDialog.LeaveQueueDialogListener() {
            @Override
            public void onCancelCall() {
                AppController.getInstance().logger.writeLog(TAG, "showDeclineResponseDialog onCancelCall");
                onCallAccept(expertID);
            }

            @Override
            public void onExitCall() {
                AppController.getInstance().logger.writeLog(TAG, "showDeclineResponseDialog onExitCall");
                onCallDecline(expertID, false);
            }
        }).showDialog(psychicObject != null ? psychicObject.getExpertName() : "", psychicObject != null ? psychicObject.getExpertImage() : "", psychicObject != null && !psychicObject.isCallInviteShown());
    }

    /**
     * Exposes the log tag used throughout this manager.
     */
    public static String getTag() {
        return TAG;
    }
}
