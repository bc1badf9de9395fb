package com.valmedor.sessionqueuehelper

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.valmedor.AppController
import com.valmedor.agora.helper.TinyDB
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.request.AddToQueueRequest
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.Items
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.SharedSteps
import app.session.SessionQueueCompletionListener
import org.json.JSONObject

/**
 * The user's side of the expert wait lists ("session queue").
 *
 * Firebase layout used by this helper and the listener classes beside it (all under usersReference):
 *   <expertId>/queue/lst/<userId>    this user's entry in the expert's list (opt, oft, frc, sos, cr, rid, qt, st, qn)
 *   <expertId>/queue/cfg             the expert's queue config (tkn, ept, qc, qt, ...)
 *   <expertId>/queue/utc             id of the user the expert is ready for; <expertId>/queue/utct its time
 *   <expertId>/queue/eack/<userId>   expert acknowledgement
 *   <expertId>/ls                    the expert's live status for the queued session (0, 1, 2)
 *   <userId>/queue/<expertId>        the user's own mark (1 = enqueued)
 * Locally the queue is kept in TinyDB "user_session_queue_data": expert id -> JSON entry.
 */
class UserSessionQueueHelper(val context: Context) {

    companion object {
        private const val TAG = "UserSessionQueueHelper"
        private const val QUEUE_DATA_KEY = "user_session_queue_data"
        private const val OBD_ACK_TIMEOUT_MS = 60 * 1000L

        /** Experts whose queue node is being checked (expert id -> check kind). */
        @JvmField
        val queueMap = HashMap<Int, Int>()

        /** Sessions seen in this process (expert id -> archived session data). */
        @JvmField
        val sessionMap = HashMap<Int, Any?>()

        /** Acknowledgement timers per expert id. */
        private val counters = HashMap<Int, CountDownTimer>()

        @Volatile
        private var instance: UserSessionQueueHelper? = null

        @JvmStatic
        fun getInstance(context: Context): UserSessionQueueHelper {
            return instance ?: synchronized(this) {
                instance ?: UserSessionQueueHelper(context).also { instance = it }
            }
        }

        /** Marks the user as enqueued with the expert and reads the expert's queue config. */
        @JvmStatic
        fun enqueueSession(helper: UserSessionQueueHelper, expertId: Int, status: Int, queueNumber: String) {
            log("enqueueSession: expert $expertId status $status queue $queueNumber")
            queueMap[expertId] = status
            val users = AppController.getInstance().usersReference
            SharedSteps.childPath(helper.userId, users, "queue").child(expertId.toString()).setValue(1)
            SharedSteps.childPath(expertId, users, "queue", "cfg", "")
                .addListenerForSingleValueEvent(UserDataListener(helper, expertId))
        }

        /** Ends a queue check started for the expert. */
        @JvmStatic
        fun finishQueueCheck(helper: UserSessionQueueHelper, expertId: Int) {
            queueMap.remove(expertId)
            log("finishQueueCheck: expert $expertId, pending ${queueMap.size}")
        }

        /** Ends the expert check: the utct listener is detached. */
        @JvmStatic
        fun finishExpertCheck(helper: UserSessionQueueHelper, expertId: Int) {
            val listener = helper.utcListener ?: return
            SharedSteps.childPath(expertId, AppController.getInstance().usersReference, "queue", "utct", "")
                .removeEventListener(listener)
            helper.utcListener = null
        }

        /** Stores whether the expert acknowledged the request in the local entry. */
        @JvmStatic
        fun applyExpertAcknowledge(helper: UserSessionQueueHelper, expertId: Int, acknowledged: Boolean) {
            log("applyExpertAcknowledge: expert $expertId = $acknowledged")
            if (acknowledged) clearCounter(expertId)
            helper.putEntryValue(expertId, "isExpertAcknowledge", acknowledged)
        }

        /** Cancels and forgets the acknowledgement timer of the expert. */
        @JvmStatic
        fun clearCounter(expertId: Int) {
            counters.remove(expertId)?.cancel()
        }

        /** The session with the expert has started: the user leaves that expert's list. */
        @JvmStatic
        fun updateSessionQueue(expertId: Int, userId: Int) {
            val users = AppController.getInstance().usersReference
            SharedSteps.childPath(expertId, users, "queue", "lst", userId.toString()).removeValue()
            SharedSteps.childPath(userId, users, "queue").child(expertId.toString()).removeValue()
            instance?.removeQueueItem(expertId)
        }

        private fun log(message: String) {
            AppController.getInstance().logger.writeLog(TAG, message)
        }
    }

    // Whole numbers in a stored entry read back as whole numbers (qwt 0, not 0.0), as the wait list parses them.
    val gson: Gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    val tinyDb = TinyDB(context)
    var prefsEditor: TinyDB? = tinyDb

    val activity: Activity
        get() = (context as? Activity) ?: AppController.getInstance().currentAppCompatActivity

    val userId: Int
        // the signed-in user of the stored login ("MysticPrefs" user_id is written nowhere)
        get() = loginInfo()?.user?.userId ?: 0

    /** Key of the user's entries in the experts' nodes (arque, eack). */
    val currentQueue: Int
        get() = userId

    val clientId: Int
        get() = userId

    var clientName: String = ""
    var psychicName: String = ""

    /** The entry being queued now (keys as in the local queue entries). */
    var sessionQueueData = HashMap<String, Any?>()
    var queueIndex = 0
    var chargePerMinute = 0f
    var lastOst = 0
    var isChatEligible = false

    // Expert queue config (from <expertId>/queue/cfg)
    var token: String? = null
    var expertTimestamp: Long? = null
    var appVersion: String? = null
    var osVersion: String? = null
    var deviceId: Long? = null

    // Listeners kept so they can be detached
    var queueListener: ValueEventListener? = null
    var lsListener: ValueEventListener? = null
    var utcListener: ValueEventListener? = null
    var invitesListener: ValueEventListener? = null
    var chatInviteListener: ValueEventListener?
        get() = invitesListener
        set(value) {
            invitesListener = value
        }
    var callInviteListener: ValueEventListener? = null
    var videoInviteListener: ValueEventListener? = null
    var expertAcknowledgeListener: ValueEventListener? = null

    private val valueListeners = ArrayList<Pair<DatabaseReference, ValueEventListener>>()
    private val childListeners = ArrayList<Pair<DatabaseReference, ChildEventListener>>()
    private val userChildListeners = HashMap<Int, ChildEventListener>()

    init {
        val info = loginInfo()
        if (info != null) updateLoginInfo(info)
    }

    // ---------------------------------------------------------------- local queue

    /** The stored queue: expert id -> entry as JSON text. */
    val queueDataMap: HashMap<Int, Any>
        get() {
            val json = tinyDb.getString(QUEUE_DATA_KEY)
            val result = HashMap<Int, Any>()
            if (json.isNullOrEmpty()) return result
            try {
                val raw: HashMap<Int, Any?>? = gson.fromJson(json, object : TypeToken<HashMap<Int, Any?>>() {}.type)
                raw?.forEach { (key, value) ->
                    if (value != null) result[key] = if (value is String) value else gson.toJson(value)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

    val sessionQueueMap: HashMap<Int, Any>?
        get() = queueDataMap

    fun queueMap(): HashMap<Int, Any> = queueDataMap

    fun getUserSessionQueueData(): HashMap<Int, Any> = queueDataMap

    fun getSessionQueue(): HashMap<Int, Any> = queueDataMap

    fun queuedItems(): List<Int> = ArrayList(queueDataMap.keys)

    private fun saveQueue(map: Map<Int, Any?>) {
        tinyDb.putString(QUEUE_DATA_KEY, gson.toJson(map))
    }

    private fun entryOf(expertId: Int): JSONObject? {
        val value = queueDataMap[expertId] ?: return null
        return try {
            JSONObject(value.toString())
        } catch (e: Exception) {
            null
        }
    }

    private fun putEntryValue(expertId: Int, key: String, value: Any?) {
        val map = queueDataMap
        val entry = entryOf(expertId) ?: return
        entry.put(key, value)
        map[expertId] = entry.toString()
        saveQueue(map)
    }

    /** Drops the expert's local entry. */
    fun removeQueueItem(expertId: Int) {
        val map = queueDataMap
        if (map.remove(expertId) != null) saveQueue(map)
        sessionMap.remove(expertId)
        AppController.getInstance().pendingList?.remove(Integer.valueOf(expertId))
    }

    /** Drops the user's entries for the expert in Firebase. */
    fun removeQueueEntry(expertId: Int) {
        val users = AppController.getInstance().usersReference
        SharedSteps.childPath(expertId, users, "queue", "lst", userId.toString()).removeValue()
        SharedSteps.childPath(userId, users, "queue").child(expertId.toString()).removeValue()
    }

    /** Leaves the expert's list: local entry, listeners and (when asked) the Firebase entries. */
    @JvmOverloads
    fun removeFromQueue(expertId: Int, removeRemote: Boolean = true) {
        log("removeFromQueue: expert $expertId remote $removeRemote")
        clearCounter(expertId)
        removeExpertListeners(expertId)
        removeQueueItem(expertId)
        if (removeRemote) removeQueueEntry(expertId)
        refreshUi()
    }

    /** The expert no longer holds a ready mark for anyone: the pending mark is dropped. */
    fun removeExpertFromQueue(expertId: Int) {
        AppController.getInstance().pendingList?.remove(Integer.valueOf(expertId))
    }

    fun getQueuePosition(expertId: Int): Int = UtilsKotlin.getQueuePosition(expertId, context)

    fun getQueueCount(expertId: Int): Int = queueDataMap.size

    /** Minutes the wallet pays for at the given rate per minute. */
    fun calculateWaitTime(rate: Float): Int {
        if (rate <= 0f) return 0
        return (Constants.walletBalanceAmount / rate).toInt()
    }

    /** Time this user adds to the expert's queue: the minutes the wallet pays for. */
    fun getQueueWaitTime(index: Int): Long {
        val rate = if (chargePerMinute > 0f) chargePerMinute else (entryRate(index) ?: 0f)
        return calculateWaitTime(rate).toLong()
    }

    private fun entryRate(expertId: Int): Float? {
        val entry = entryOf(expertId) ?: return null
        val rate = entry.opt("cr") ?: return null
        return rate.toString().toFloatOrNull()
    }

    // ---------------------------------------------------------------- joining a queue

    /** Joins the expert's list: local entry, Firebase entry, then the server record. */
    fun addToQueue(expertId: Int, operationType: Int, account: AccountViewModel?, items: Items?, status: Int, queuePosition: Int) {
        if (account != null) updateLoginInfo(account)
        val now = System.currentTimeMillis() + Constants.lastSyncTime
        val rate = if (chargePerMinute > 0f) chargePerMinute.toDouble() else (items?.crt ?: 0.0)
        val entry = HashMap<String, Any?>()
        entry["opt"] = operationType
        entry["ofr"] = rate
        entry["qet"] = now
        entry["qn"] = queuePosition
        entry["ost"] = status
        // the expert is free for the user ("is available for you now" on the wait list) only when online; a busy
        // expert's entry says so once setExpertAvailable marks it free
        entry["iae"] = status == PsyOnlineStatus.Online.value
        entry["cr"] = rate
        if (items != null) {
            entry["im"] = items.ep
            entry["psyModelItems"] = items
            psychicName = items.edn
        }
        sessionQueueData = entry
        val map = queueDataMap
        map[expertId] = gson.toJson(entry)
        saveQueue(map)

        val remote = HashMap<String, Any?>()
        remote["opt"] = operationType
        remote["oft"] = Constants.previousOfferType
        remote["frc"] = items?.freeRechargeCustomer ?: 0
        remote["sos"] = if (items?.isEmergencyChat == true) 1 else 0
        remote["cr"] = rate
        remote["rid"] = AppPref.getStringPref(context, "room_id")
        remote["qt"] = now
        remote["st"] = status
        remote["qn"] = queuePosition
        val key = "${expertId}_${userId}_$now"
        val ref = SharedSteps.childPath(expertId, AppController.getInstance().usersReference, "queue", "lst", userId.toString())
        ref.setValue(remote, SessionQueueCompletionListener(this, ref, entry, expertId, items, now, operationType, queuePosition, key))

        try {
            RetrofitFactory.createAuthRetrofit(context).create(ApiInterface::class.java)
                .addToQueue(
                    AddToQueueRequest(
                        cid = userId, eid = expertId, recordId = key, queueTime = now,
                        queueNo = queuePosition, optype = operationType
                    )
                )?.enqueue(SessionAckCallback())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        startObdTimer(expertId, operationType, key)
        refreshUi()
    }

    /** Firebase stored the list entry: the follow-up runs on the main thread. */
    fun handleQueueWriteComplete(reference: DatabaseReference, map: HashMap<*, *>, expertId: Int, item: Items?, timestamp: Long, operationType: Int, queuePosition: Int, key: String) {
        Handler(Looper.getMainLooper()).post {
            // Same order as app.session.SessionQueueAction: the list add is reported first.
            log("expertChatQueueNodeRef lst add completion")
            onQueueListAdded(expertId, item, operationType, queuePosition, timestamp, key)
            updateQueueNode(expertId, map, item, timestamp)
        }
    }

    /** The list entry exists: check the user's own mark, which enqueues the session when missing. */
    fun onQueueListAdded(expertId: Int, item: Items?, operationType: Int, queuePosition: Int, timestamp: Long, key: String) {
        queueListener = UserStatusListener(this, expertId, 0, queuePosition.toString())
        SharedSteps.childPath(userId, AppController.getInstance().usersReference, "queue").child(expertId.toString())
            .addListenerForSingleValueEvent(queueListener!!)
    }

    /** Records the attempt under arque through ExpertQueueValueListener. */
    fun updateQueueNode(expertId: Int, cache: HashMap<*, *>?, item: Items?, timestamp: Long) {
        queueMap[expertId] = 1
        SharedSteps.childPath(expertId, AppController.getInstance().usersReference, "queue", "lst", userId.toString())
            .addListenerForSingleValueEvent(ExpertQueueValueListener(this, expertId, 1))
    }

    /** Joins the queue for an expert restored from the archive (entry already stored). */
    fun registerSession(expertId: Int, parentReferralId: Int, account: AccountViewModel?, operationType: Int) {
        val entry = entryOf(expertId)
        val items = entry?.optString("psyModelItems")?.let {
            try {
                gson.fromJson(it, Items::class.java)
            } catch (e: Exception) {
                null
            }
        }
        sessionMap[expertId] = parentReferralId
        addToQueue(expertId, operationType, account, items, items?.ost ?: 0, getQueuePosition(expertId))
    }

    /** Re-joins every stored queue after a sign-in or list refresh, and lists them again on the wait-list sheet. */
    fun updateQueue(account: AccountViewModel) {
        updateLoginInfo(account)
        startQueueListeners()
        Handler(Looper.getMainLooper()).post(SessionQueueRunnable(this, queueIndex))
    }

    /** Marks the expert's entry for the given queue as pending before a re-join. */
    fun updateQueue(expertId: Int, status: Int, account: AccountViewModel?, queueId: Int) {
        if (account != null) updateLoginInfo(account)
        putEntryValue(expertId, "st", status)
        putEntryValue(expertId, "qid", queueId)
    }

    fun updateQueueSession(expertId: Int, status: Int, account: AccountViewModel?, operationType: Int) {
        if (account != null) updateLoginInfo(account)
        putEntryValue(expertId, "st", status)
        putEntryValue(expertId, "opt", operationType)
    }

    fun updateQueueStatus(expertId: Int, active: Boolean) {
        putEntryValue(expertId, "iae", active)
    }

    fun updateQueueEntry(expertId: Int, model: Items, operationType: Int, offerType: Int, queueTime: Long, roomId: String) {
        val map = queueDataMap
        val entry = entryOf(expertId) ?: JSONObject()
        entry.put("opt", operationType)
        entry.put("oft", offerType)
        entry.put("qet", queueTime)
        entry.put("rid", roomId)
        entry.put("ost", model.ost)
        entry.put("im", model.ep)
        entry.put("iae", true)
        entry.put("cr", chargePerMinute.toDouble())
        entry.put("psyModelItems", JSONObject(gson.toJson(model)))
        map[expertId] = entry.toString()
        saveQueue(map)
        refreshUi()
    }

    /** Makes the expert's stored entry the entry being queued now. */
    fun updateQueueCache(expertId: Int) {
        val entry = entryOf(expertId) ?: return
        val data = HashMap<String, Any?>()
        entry.keys().forEach { data[it] = entry.opt(it) }
        entry.optString("psyModelItems").takeIf { it.isNotEmpty() }?.let {
            try {
                data["psyModelItems"] = gson.fromJson(it, Items::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        sessionQueueData = data
    }

    fun storeSessionData(expertId: Int, archiveData: Map<String, Any?>, model: Items, queueTime: Long) {
        val data = HashMap<String, Any?>(archiveData)
        data["psyModelItems"] = model
        data["qt"] = queueTime
        sessionMap[expertId] = data
    }

    /** Records why the session ended (chat, audio and video reason codes mix Int and Long). */
    fun updateEndReason(expertId: Int, endReason: Number) {
        SharedSteps.childPath(expertId, AppController.getInstance().usersReference, "queue", "lst", userId.toString())
            .child("er").setValue(endReason.toLong())
    }

    fun updateLoginInfo(account: AccountViewModel?) {
        if (account == null) return
        clientName = account.user.displayName
    }

    private fun loginInfo(): AccountViewModel? {
        val json = AppPref.getStringPref(context, "login_info")
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, AccountViewModel::class.java)
        } catch (e: Exception) {
            null
        }
    }

    // ---------------------------------------------------------------- listeners

    /** Attaches the expert listeners of every stored queue entry and the archive listener. */
    fun startQueueListeners() {
        if (userId == 0) return
        removeQueueListeners()
        for (expertId in queueDataMap.keys) startExpertListeners(expertId)
        attach(SharedSteps.childPath(userId, AppController.getInstance().usersReference, "arque"), ArchiveUserValueListener(this), true)
    }

    fun startQueueListener() = startQueueListeners()

    fun removeQueueListeners() {
        for ((ref, listener) in valueListeners) ref.removeEventListener(listener)
        for ((ref, listener) in childListeners) ref.removeEventListener(listener)
        valueListeners.clear()
        childListeners.clear()
        userChildListeners.clear()
    }

    private fun attach(ref: DatabaseReference, listener: ValueEventListener, once: Boolean = false) {
        if (once) {
            ref.addListenerForSingleValueEvent(listener)
        } else {
            ref.addValueEventListener(listener)
            valueListeners.add(ref to listener)
        }
    }

    private fun startExpertListeners(expertId: Int) {
        val users = AppController.getInstance().usersReference
        attach(SharedSteps.childPath(expertId, users, "queue", "utc", ""), ExpertUtcValueListener(this, expertId))
        attach(SharedSteps.childPath(expertId, users, "ost"), ExpertOnlineStatusListener(this, expertId))
        expertAcknowledgeListener = ExpertAcknowledgeListener(this, expertId)
        attach(SharedSteps.childPath(expertId, users, "queue", "eack", currentQueue.toString()), expertAcknowledgeListener!!)
        val lst = SharedSteps.childPath(expertId, users, "queue", "lst", "")
        val expertChildren = ExpertChildEventListener(this, expertId)
        lst.addChildEventListener(expertChildren)
        childListeners.add(lst to expertChildren)
        val own = SharedSteps.childPath(userId, users, "queue")
        val userChildren = UserChildEventListener(this, expertId)
        own.addChildEventListener(userChildren)
        childListeners.add(own to userChildren)
        userChildListeners[expertId] = userChildren
    }

    private fun removeExpertListeners(expertId: Int) {
        val users = AppController.getInstance().usersReference
        val prefix = SharedSteps.childPath(expertId, users, "").toString().trimEnd('/') + "/"
        val values = valueListeners.iterator()
        while (values.hasNext()) {
            val entry = values.next()
            if (entry.first.toString().startsWith(prefix)) {
                entry.first.removeEventListener(entry.second)
                values.remove()
            }
        }
        val children = childListeners.iterator()
        while (children.hasNext()) {
            val entry = children.next()
            if (entry.first.toString().startsWith(prefix)) {
                entry.first.removeEventListener(entry.second)
                children.remove()
            }
        }
        userChildListeners.remove(expertId)?.let { l ->
            childListeners.filter { it.second === l }.forEach { it.first.removeEventListener(l) }
            childListeners.removeAll { it.second === l }
        }
    }

    fun cleanUpExpert(expertId: Int) {
        val users = AppController.getInstance().usersReference
        SharedSteps.childPath(expertId, users, "queue", "lst", "").addListenerForSingleValueEvent(ExpertListEventListener(expertId))
    }

    // ---------------------------------------------------------------- events from the pieces

    fun setExpertAvailable(expertId: Int, available: Boolean) {
        val status = if (available) PsyOnlineStatus.Online.value else PsyOnlineStatus.Busy.value
        putEntryValue(expertId, "ost", status)
        putEntryValue(expertId, "iae", available)
        refreshUi()
    }

    fun onQueueUpdated(expertId: Int) {
        log("onQueueUpdated: expert $expertId")
        refreshUi()
    }

    fun onOnlineStatusError(expertId: Int) {
        log("readExpertOnlineStatus cancelled for expert $expertId")
    }

    fun onExpertConfigLoaded(expertId: Int) {
        removeExpertListeners(expertId)
        startExpertListeners(expertId)
        refreshUi()
    }

    fun onChatRequestShown(expertId: Int) {
        putEntryValue(expertId, "qrt", System.currentTimeMillis() + Constants.lastSyncTime)
    }

    /** The expert took the session (status 1): the user leaves the list locally. */
    fun handleQueuedSession(expertId: Int) {
        removeQueueItem(expertId)
        refreshUi()
    }

    /** Runs off the main thread: the user's own mark for the expert is removed. */
    fun finishQueueItem(expertId: Int) {
        SharedSteps.childPath(userId, AppController.getInstance().usersReference, "queue").child(expertId.toString()).removeValue()
    }

    fun fallbackToQueue() {
        refreshUi()
    }

    fun onOkayConfirmed() {
        tinyDb.putBoolean("is_chat_request_shown", false)
    }

    fun acceptCall(expertId: Int) = acceptSession(expertId)

    fun declineCall(expertId: Int, reason: Int) = cancelSession(expertId, reason)

    /** The user accepts the expert's ready request: the session screen for the queued operation opens. */
    fun acceptSession(expertId: Int) {
        tinyDb.putBoolean("is_chat_request_shown", false)
        dismissRequest()
        clearCounter(expertId)
        val items = UtilsKotlin.getQueuedPsychicItems(expertId, context) ?: return
        UtilsKotlin.startConnectActivity(context, items)
    }

    /** The user declines: the reason is recorded and the user leaves the expert's list. */
    fun cancelSession(expertId: Int, reason: Int) {
        tinyDb.putBoolean("is_chat_request_shown", false)
        dismissRequest()
        updateEndReason(expertId, reason)
        removeFromQueue(expertId, true)
    }

    fun onChatAccepted(expertId: Int) {
        clearCounter(expertId)
        removeQueueItem(expertId)
    }

    fun handleAcceptTimeout() {
        tinyDb.putBoolean("is_chat_request_shown", false)
        dismissRequest()
    }

    fun endCurrentSession(expertId: Int) {
        updateEndReason(expertId, 0)
        removeQueueEntry(expertId)
    }

    fun clearCurrentSession(expertId: Int) {
        removeFromQueue(expertId, false)
    }

    fun updateQueuePosition(index: Int) {
        queueIndex = index
    }

    fun refreshQueue(index: Int) {
        refreshUi()
    }

    fun updateSessionQueue(expertId: Int) = updateSessionQueue(expertId, userId)

    fun notifyQueueChange(expertId: Int) = onQueueUpdated(expertId)

    fun refreshQueueState(expertId: Int) {
        updateQueuePosition(getQueuePosition(expertId))
        refreshQueue(queueIndex)
    }

    private fun startObdTimer(expertId: Int, operationType: Int, sessionKey: String) {
        Handler(Looper.getMainLooper()).post {
            clearCounter(expertId)
            val timer = ExpertObdCallTimer(this, OBD_ACK_TIMEOUT_MS, expertId, operationType, sessionKey)
            counters[expertId] = timer
            timer.start()
        }
    }

    private fun dismissRequest() {
        val dialog = AppController.getInstance().chatRequestDialog ?: return
        try {
            dialog.dialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppController.getInstance().chatRequestDialog = null
    }

    private fun refreshUi() {
        val fragment = AppController.getInstance().psychicFragment ?: return
        if (UtilsKotlin.isAppInForeground(context)) fragment.updateListOnUiThread(true)
    }

    private fun log(message: String) {
        AppController.getInstance().logger.writeLog(TAG, message)
    }
}
