/*
 * Reads and writes the Firebase Realtime Database nodes kept under one expert's child of
 * AppController's liveChannelsReference: the queue counters, the user-to-connect id, the waiting
 * list, the room and the block list. The register methods attach listeners that pass events on to
 * the hosting Context through SendUserCanContinueCallBack, or store them in LiveSessionPrefs,
 * TinyDB, AppPref or LiveSessionConstants. The create and remove methods write or delete the
 * current user's entries. Each listener is kept in a field so that the matching remove method can
 * detach it. Detaching works only when that method gets the same expert id, and user id, that was
 * used to attach.
 */
package com.valmedor.agora.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valmedor.AppController;
import com.valmedor.agora.callbacks.SendUserCanContinueCallBack;
import com.valmedor.model.enums.StreamType;
import com.valmedor.agora.model.RoomUserDetailModel;
import com.valmedor.agora.model.WaitingQueueListModel;
import com.valmedor.agora.prefs.LiveSessionPrefs;
import com.valmedor.agoralivesessionhelper.CheckUserInfoHelper;
import com.valmedor.model.response.AccountViewModel;
import com.valmedor.util.AppPref;
import com.valmedor.util.Constants;
import com.valmedor.util.Logger;

import java.util.HashMap;

public class AgoraLiveSessionFirebaseListeners {

    private final static String TAG = com.valmedor.agora.helper.AgoraLiveSessionFirebaseListeners.class.getSimpleName();

    /**
     * These are the child keys under each expert's node; the queue node itself holds the
     * QUEUE_COUNT_NODE and QUEUE_TIME_NODE values read in getQueueStatus.
     */
    private static final String QUEUE_NODE = "queue";
    private static final String QUEUE_COUNT_NODE = "qc";
    private static final String QUEUE_TIME_NODE = "qt";
    private static final String LIVE_SESSION_UTC_NODE = "utc";
    private static final String LIVE_SESSION_LIST_NODE = "lst";
    private static final String EXPERT_BLOCK_LIST_NODE = "bcl";
    public static final String LIVE_SESSION_ROOM_NODE = "room";

    private final Context mContext;
    private final CheckUserInfoHelper userInfoHelper;
    private final SendUserCanContinueCallBack sendUserCanContinueCallBack;
    /**
     * Holds the matched user-to-connect id under "utc_id", written in getUserToConnectID.
     */
    private final TinyDB tinyDB;

    /**
     * Each registration method overwrites its field, so the matching remove method detaches only
     * the listener registered last. The waiting-queue and room listeners instead guard against a
     * second registration.
     */
    private ValueEventListener queueStatusListener;
    private ValueEventListener utcListener;
    public boolean blIsLiveCallRunning;
    private ChildEventListener roomChildEventListener;
    public ChildEventListener waitingQueueListChildEventListener;
    private ValueEventListener expertBlockListNodeListener;

    private final LiveSessionPrefs liveSessionPrefs;

    private ValueEventListener roomNodeForUserIdListener;

    public AgoraLiveSessionFirebaseListeners(Context mContext, CheckUserInfoHelper userInfoHelper) {
        this.mContext = mContext;
        this.userInfoHelper = userInfoHelper;
        // The Context must implement SendUserCanContinueCallBack, or this cast throws
        // ClassCastException and construction fails; every callback below goes to that same
        // object.
        this.sendUserCanContinueCallBack = (SendUserCanContinueCallBack) mContext;
        this.liveSessionPrefs = new LiveSessionPrefs(mContext);
        this.tinyDB = new TinyDB(mContext);
    }

    /**
     * Listens to the queue node of an expert and stores the queue count and queue time.
     *
     * @param channelName : name of the channel, used for logging.
     * @param expertId : id of the expert whose queue is observed.
     */
    public void getQueueStatus(String channelName, int expertId) {
        queueStatusListener = new ValueEventListener() {
            @Override

            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                try {
                    // The listener is attached directly at the queue child, so the key check
                    // passes for events from that path. A missing node or a null value skips the
                    // update, and no callback fires.
                    if (dataSnapshot.exists() && dataSnapshot.getKey() != null && dataSnapshot.getKey().equalsIgnoreCase(QUEUE_NODE)) {
                        if (dataSnapshot.getValue() != null) {
                            AppController.getInstance().logger.writeLog(TAG, "Queue value: " + dataSnapshot.getValue());

                            // The node is read as a map from counter names to numbers. A value of
                            // another shape throws inside the try block, and the event is only
                            // printed.
                            HashMap<String, Long> map = (HashMap) dataSnapshot.getValue();

                            if (map != null) {
                                if (map.containsKey(QUEUE_COUNT_NODE)) {
                                    // Copied into LiveSessionPrefs under "QC" and "QT". A counter
                                    // missing from the map leaves its previously stored value in
                                    // place.
                                    long queueCount = map.get(QUEUE_COUNT_NODE);
                                    if (liveSessionPrefs != null) {
                                        liveSessionPrefs.setLong("QC", queueCount);
                                    }
                                }

                                if (map.containsKey(QUEUE_TIME_NODE)) {
                                    long queueTime = map.get(QUEUE_TIME_NODE);
                                    if (liveSessionPrefs != null) {
                                        liveSessionPrefs.setLong("QT", queueTime);
                                    }
                                }

                                // Fires whenever the map is non-null, even if neither counter was
                                // present, so the receiver cannot assume both stored values
                                // changed.
                                sendUserCanContinueCallBack.onFetchQueueData();

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                databaseError.toException();
            }
        };

        // Firebase sends the current value once on attach and again on each change, so the prefs
        // are filled right after registration if the node exists.
        AppController.getInstance().liveChannelsReference.
                child("" + expertId).
                child(QUEUE_NODE).
                addValueEventListener(queueStatusListener);

        AppController.getInstance().logger.writeLog(TAG, "queueStatusListener registered for expert id: " + expertId);

        AppController.getInstance().logger.writeLog(TAG, "listening queue count for channel: " + channelName);
    }

    /**
     * Listens for the id of the user the expert wants to connect with.
     */
    public void getUserToConnectID(int expertID) {
        utcListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                try {
                    AppController.getInstance().logger.writeLog(TAG, "DataSnapshot for expert id: " + expertID + " " + dataSnapshot);

                    if (dataSnapshot.getKey() != null) {
                        if (dataSnapshot.getValue() != null) {
                            // The node must hold an integer, which Firebase returns as a Long; any
                            // other type throws ClassCastException, which the catch below prints.
                            long userToConnectId = (long) dataSnapshot.getValue();

                            AppController.getInstance().logger.writeLog(TAG, "User to connect id: " + userToConnectId);

                            // Only the current account's id counts. A utc value naming another
                            // user is logged and ignored, with no callback.
                            if (userToConnectId == userInfoHelper.getAccountInfo().getUser().getUserId()) {

                                sendUserCanContinueCallBack.onInvited(expertID);

                                // Stored after the callback, so code run from onInvited still
                                // reads the previous "utc_id" from TinyDB.
                                tinyDB.putInt("utc_id", (int) userToConnectId);
                            }
                        } else {
                            // A null value means the utc node is absent. This fires right at
                            // registration if nothing is set yet, and again whenever the node is
                            // deleted while the listener is attached.
                            sendUserCanContinueCallBack.onTimeOut(expertID);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                databaseError.toException();
            }
        };

        AppController.getInstance().liveChannelsReference.
                child(expertID + "").
                child(LIVE_SESSION_UTC_NODE).
                addValueEventListener(utcListener);

        AppController.getInstance().logger.writeLog(TAG, "utcListener registered for expert id: " + expertID);
    }

    /**
     * Deletes the expert's whole utc value, not just an entry for this user; an attached
     * utcListener then receives null and reports onTimeOut.
     */
    public void removeUTCNode(int expertID) {
        AppController.getInstance().logger.writeLog(TAG, "removeUTCNode for expert id: " + expertID);

        AppController.getInstance().liveChannelsReference.child(expertID + "").
                child(LIVE_SESSION_UTC_NODE).
                removeValue();
    }


    /**
     * Writes the current user's waiting-list entry under lst/<userId>, replacing any earlier entry
     * with that key, including its qt time, so a repeat call never creates a second entry.
     */
    public void createListNodeWithUserDetails(int expertID, AccountViewModel accountViewModel, boolean isAudio) {
        HashMap<String, Object> userDataMap = new HashMap<>();

        String firstName = "";
        String lastName = "";
        String name = "";

        // Names are trimmed first, so a whitespace-only first name falls through to the last name;
        // if both are blank, the entry shows "User".
        if (accountViewModel.getUser().getFirstName() != null) {
            firstName = accountViewModel.getUser().getFirstName().trim();
        }

        if (accountViewModel.getUser().getLastName() != null) {
            lastName = accountViewModel.getUser().getLastName().trim();
        }

        if (!TextUtils.isEmpty(firstName)) {
            name = firstName;
        } else if (!TextUtils.isEmpty(lastName)) {
            name = lastName;
        } else {
            name = "User";
        }


        userDataMap.put("nm", name);
        userDataMap.put("im", accountViewModel.getUser().getPicture());
        // bt is the stored wallet balance divided by the audio or video price, truncated toward
        // zero. For example, 55.0 / 10 = 5.5 is stored as 5, and a balance below one price gives
        // 0.
        userDataMap.put("bt", (long) (AppPref.getFloatPref(userInfoHelper.context, "wallet_balance") / (isAudio ? LiveSessionConstants.EXPERT_PRICE_FOR_AUDIO_CALL : LiveSessionConstants.EXPERT_PRICE_FOR_VIDEO_CALL)));


        // qt is the local clock shifted by Constants.lastSyncTime, the same adjustment used for st
        // in createRoomNodeWithUserDetails.
        long totalQueueTime = System.currentTimeMillis() + Constants.lastSyncTime;
        userDataMap.put("qt", totalQueueTime);
        // tkn carries the FCM token kept in AppPref.
        userDataMap.put("tkn", AppPref.getStringPref(mContext, "fcm_token"));
        if (isAudio) {
            userDataMap.put("ct", StreamType.Audio.getValue());
        } else {
            userDataMap.put("ct", StreamType.Video.getValue());
        }


        // setValue is asynchronous and its result is not observed here, so the log below does not
        // confirm that the write reached the server.
        AppController.getInstance().liveChannelsReference.child(expertID + "")
                .child(LIVE_SESSION_LIST_NODE)
                .child(accountViewModel.getUser().getUserId() + "")
                .setValue(userDataMap);

        AppController.getInstance().logger.writeLog(TAG, "lst created for " + accountViewModel.getUser().getUserId() + " in " + expertID);
    }

    /**
     * Writes the current user's entry under room/<userId>, using the same name fallback as the
     * list entry. A room listener attached for this expert then sees onChildAdded for that key.
     */
    public void createRoomNodeWithUserDetails(int expertID, AccountViewModel accountViewModel, boolean isAudio) {
        HashMap<String, Object> userDataMap = new HashMap<>();

        String firstName = "";
        String lastName = "";
        String name = "";

        if (accountViewModel.getUser().getFirstName() != null) {
            firstName = accountViewModel.getUser().getFirstName().trim();
        }

        if (accountViewModel.getUser().getLastName() != null) {
            lastName = accountViewModel.getUser().getLastName().trim();
        }

        if (!TextUtils.isEmpty(firstName)) {
            name = firstName;
        } else if (!TextUtils.isEmpty(lastName)) {
            name = lastName;
        } else {
            name = "User";
        }


        userDataMap.put("nm", name);

        // st is the write time, shifted by Constants.lastSyncTime in the same way as qt.
        userDataMap.put("st", System.currentTimeMillis() + Constants.lastSyncTime);

        // tt uses the same balance-over-price calculation as bt, so it also truncates toward zero.
        userDataMap.put("tt", (long) (AppPref.getFloatPref(userInfoHelper.context, "wallet_balance") / (isAudio ? LiveSessionConstants.EXPERT_PRICE_FOR_AUDIO_CALL : LiveSessionConstants.EXPERT_PRICE_FOR_VIDEO_CALL)));

        // snid copies the int saved in LiveSessionPrefs under "co_host_session_primary_key", so it
        // reflects whatever was stored there before this call.
        userDataMap.put("snid", liveSessionPrefs.getInt("co_host_session_primary_key"));

        if (isAudio) {
            userDataMap.put("ct", StreamType.Audio.getValue());
        } else {
            userDataMap.put("ct", StreamType.Video.getValue());
        }

        AppController.getInstance().liveChannelsReference.child(expertID + "")
                .child(LIVE_SESSION_ROOM_NODE)
                .child(accountViewModel.getUser().getUserId() + "")
                .setValue(userDataMap);

        AppController.getInstance().logger.writeLog(TAG, "room created for " + accountViewModel.getUser().getUserId() + " in " + expertID);
    }

    /**
     * Registers at most one waiting-list listener per instance. A second call while the field is
     * set only logs, even with a different expert id, so call
     * removeChildEventListenerToWaitingQueueList before switching experts.
     */
    public void addChildEventListenerToWaitingQueueList(int expertID) {
        if (waitingQueueListChildEventListener != null) {
            AppController.getInstance().logger.writeLog(TAG, "LST listener waitingQueueListChildEventListener already running for expert id: " + expertID);
        } else {
            waitingQueueListChildEventListener = new ChildEventListener() {
                @Override
                public void onChildAdded(@NonNull DataSnapshot snapshot, String previousChildName) {
                    // On attach, Firebase replays onChildAdded for every entry already in lst, so
                    // the receiver gets the existing queue first and later additions after it.
                    AppController.getInstance().logger.writeLog(TAG, "LST -> onChildAdded:" + snapshot.getKey() + "value:" + snapshot.getValue());
                    if (snapshot.getKey() != null) {
                        // An entry that cannot be mapped to WaitingQueueListModel yields null and
                        // is dropped without a callback.
                        WaitingQueueListModel waitingQueueListModel = snapshot.getValue(WaitingQueueListModel.class);
                        if (waitingQueueListModel != null) {
                            // Child keys are the user ids written by
                            // createListNodeWithUserDetails; Integer.parseInt throws
                            // NumberFormatException for a non-numeric key.
                            waitingQueueListModel.setUid(Integer.parseInt(snapshot.getKey()));
                            sendUserCanContinueCallBack.onChildAddedInQueueList(waitingQueueListModel);
                        }
                    }
                }

                // Changes to an existing entry, such as a rewritten qt, are not forwarded; only
                // additions and removals reach the callback.
                @Override
                public void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) {
                }

                @Override
                public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                    AppController.getInstance().logger.writeLog(TAG, "LST -> onChildRemoved:" + snapshot.getKey() + "value:" + snapshot.getValue());

                    if (snapshot.getKey() != null) {
                        // Only the key string is passed on, and it matches the uid set from the
                        // same key in onChildAdded.
                        sendUserCanContinueCallBack.onChildRemovedFromQueueList(snapshot.getKey());
                    }
                }

                @Override
                public void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) {

                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            };

            AppController.getInstance().liveChannelsReference.
                    child(expertID + "").
                    child(LIVE_SESSION_LIST_NODE).addChildEventListener(waitingQueueListChildEventListener);

            AppController.getInstance().logger.writeLog(TAG, "waitingQueueListChildEventListener add to expert id: " + expertID);
        }
    }

    /**
     * Deletes the current user's lst entry, which any attached waiting-list listener reports
     * through onChildRemovedFromQueueList.
     */
    public void removeUIDFromList(int expertID) {
        AppController.getInstance().liveChannelsReference.child(expertID + "").
                child(LIVE_SESSION_LIST_NODE).
                child(userInfoHelper.getAccountInfo().getUser().getUserId() + "").
                removeValue();

        AppController.getInstance().logger.writeLog(TAG, "user id" + userInfoHelper.getAccountInfo().getUser().getUserId() + " removed from lst node of expert id: " + expertID);
    }

    /**
     * The field is cleared after detaching, so a later addChildEventListenerToWaitingQueueList
     * call attaches a new listener.
     */
    public void removeChildEventListenerToWaitingQueueList(int expertID) {
        if (waitingQueueListChildEventListener != null) {
            AppController.getInstance().liveChannelsReference.
                    child(expertID + "").
                    child(LIVE_SESSION_LIST_NODE).removeEventListener(waitingQueueListChildEventListener);
            waitingQueueListChildEventListener = null;

            AppController.getInstance().logger.writeLog(TAG, "waitingQueueListChildEventListener remove from expert id: " + expertID);
        }
    }

    /**
     * Replaces every character from index 6 onward with '*', rebuilding the string once per
     * character. For example, "1234567890" becomes "123456****", and input of six characters or
     * fewer comes back unchanged. A null phone throws NullPointerException.
     */
    private String getMaskedPhoneNumber(String phone) {

        String phoneEdited = phone;
        for (int i = 6; i < phone.length(); i++) {

            phoneEdited = replaceCharAt(phoneEdited, i);
        }
        return phoneEdited;
    }

    /**
     * Requires 0 <= position < length, or substring throws StringIndexOutOfBoundsException; the
     * length is kept because one character is swapped for one.
     */
    private String replaceCharAt(String string, int position) {

        return string.substring(0, position) + "*" + string.substring(position + 1);

    }

    /**
     * The early return makes repeat calls do nothing until removeRoomChildEventListener clears the
     * field.
     */
    public void addRoomChildEventListener(int expertID) {
        // Read once here and captured by the listener, so a later change to "user_id" in AppPref
        // is not seen by this registration.
        int userID = AppPref.getIntPref(mContext, "user_id");
        if (roomChildEventListener != null) {
            return;
        }

        roomChildEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, String previousChildName) {
                AppController.getInstance().logger.writeLog(TAG, "room exist");

                if (snapshot.getKey() != null) {
                    // snapshot.getKey() = uid

                    RoomUserDetailModel roomUserDetailModel = snapshot.getValue(RoomUserDetailModel.class);
                    if (roomUserDetailModel != null) {
                        roomUserDetailModel.setUid(Integer.parseInt(snapshot.getKey()));
                        // is_cohost becomes true only when the added key is this user's id, and
                        // any other child sets it false. With several room children, the flag
                        // reflects the one added last.
                        AppPref.putBooleanPref(mContext, "is_cohost", (snapshot.getKey().equals(String.valueOf(userID))));

                    } else {
                        AppPref.putBooleanPref(mContext, "is_cohost", false);
                    }
                    // Called even when the value cannot be mapped, so the receiver can get null
                    // here.
                    sendUserCanContinueCallBack.onRoomChildAdded(roomUserDetailModel);
                } else {
                    AppPref.putBooleanPref(mContext, "is_cohost", false);
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                AppController.getInstance().logger.writeLog(TAG, "room doesn't exist");
                if (snapshot.getKey() != null) {
                    RoomUserDetailModel roomUserDetailModel = snapshot.getValue(RoomUserDetailModel.class);
                    if (roomUserDetailModel != null) {
                        roomUserDetailModel.setUid(Integer.parseInt(snapshot.getKey()));
                    }
                    // The removed model can be null, as in onChildAdded. is_cohost is then cleared
                    // for any removal, including another user's.
                    sendUserCanContinueCallBack.onRoomChildRemoved(roomUserDetailModel);
                }
                AppPref.putBooleanPref(mContext, "is_cohost", false);
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };

        AppController.getInstance().liveChannelsReference.
                child(expertID + "").
                child(LIVE_SESSION_ROOM_NODE).addChildEventListener(roomChildEventListener);

        AppController.getInstance().logger.writeLog(TAG, "roomStatusListener registered for expert id: " + expertID);

    }

    /**
     * Copies bcl/<userId> for this expert into the static
     * LiveSessionConstants.IS_CUSTOMER_BLOCKED, which every reader in the process shares; the flag
     * is true only while that node holds true.
     */
    public void checkIfUserIsBlockedListener(int expertID, int userId) {
        expertBlockListNodeListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {
                    if (dataSnapshot.getValue() != null) {
                        // The node must hold a boolean; an existing node with a value of another
                        // type throws ClassCastException here.
                        LiveSessionConstants.IS_CUSTOMER_BLOCKED = (boolean) dataSnapshot.getValue();
                        AppController.getInstance().logger.writeLog(TAG, "expertBlockListNodeListener IS_CUSTOMER_BLOCKED: " + LiveSessionConstants.IS_CUSTOMER_BLOCKED);
                    }
                } else {
                    // A missing or deleted node clears the flag, so removing the block entry
                    // unblocks the user on the next event.
                    LiveSessionConstants.IS_CUSTOMER_BLOCKED = false;
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };

        AppController.getInstance().liveChannelsReference.
                child(expertID + "").
                child(EXPERT_BLOCK_LIST_NODE).
                child(userId + "").
                addValueEventListener(expertBlockListNodeListener);

        AppController.getInstance().logger.writeLog(TAG, "expertBlockListNodeListener registered for expert id: " + expertID);
    }

    /**
     * Needs the same expertID and userId used at registration, because removeEventListener only
     * detaches from the path the listener was added to.
     */
    public void removeIfUserIsBlockedListener(int expertID, int userId) {
        if (expertBlockListNodeListener != null) {
            AppController.getInstance().liveChannelsReference.
                    child(expertID + "").
                    child(EXPERT_BLOCK_LIST_NODE).
                    child(userId + "").
                    removeEventListener(expertBlockListNodeListener);
        }
    }

    /**
     * Clearing the field lets addRoomChildEventListener register again afterwards.
     */
    public void removeRoomChildEventListener(int expertID) {

        if (roomChildEventListener != null) {
            AppController.getInstance().liveChannelsReference.
                    child(expertID + "").
                    child(LIVE_SESSION_ROOM_NODE).removeEventListener(roomChildEventListener);
            roomChildEventListener = null;
        }
    }

    /**
     * Deletes the whole room node, with every user's entry. An attached room listener reports this
     * as one onChildRemoved per entry, and each of those also clears is_cohost.
     */
    public void removeRoomNodeFromLiveSession(int expertID) {
        AppController.getInstance().liveChannelsReference.child(expertID + "").
                child(LIVE_SESSION_ROOM_NODE).
                removeValue();

        AppController.getInstance().logger.writeLog(TAG, "room node removed from expert id: " + expertID);
    }

    /**
     * Detaches only the listener last stored by getQueueStatus, and only from the queue path of
     * the given expert id.
     */
    public void removeUserQueueStatusListener(int expertID) {
        if (queueStatusListener != null) {
            AppController.getInstance().liveChannelsReference.
                    child(expertID + "").
                    child(QUEUE_NODE).
                    removeEventListener(queueStatusListener);

            AppController.getInstance().logger.writeLog(TAG, "queueStatusListener removed for expert id: " + expertID);
        }
    }

    /**
     * Follows the same pattern for the utc listener; once it is detached, later deletes of the utc
     * node no longer produce onTimeOut.
     */
    public void removeUTCListener(int expertID) {
        if (utcListener != null) {
            AppController.getInstance().liveChannelsReference.
                    child(expertID + "").
                    child(LIVE_SESSION_UTC_NODE).
                    removeEventListener(utcListener);


            AppController.getInstance().logger.writeLog(TAG, "utcListener removed for expert id: " + expertID);
        }
    }
}
