/*
 * Shared helpers, reached through the companion object, for screens, services and dialogs. They
 * work against a few stores. The queue readers parse the JSON string that
 * UserSessionQueueHelper.queueMap() keeps for each expert id, and getQueueWaitingList can also
 * delete stale entries and sets Constants.isPujaEnabled. The offer helpers write SharedPrefUtil
 * keys such as SHOW_FREE_EXPERTS_IN_LIST, MAINTAIN_STATE_IF_EXPERT_IN_QUEUE and
 * ofrmin_from_operation, which the small getters further down read back. The pricing helpers
 * rewrite rate fields of Items in place, and the connect flow picks a target screen but starts it
 * only after UserBlockCheckingOptimized reports back through a listener. Most functions at the end
 * only forward to a helper above under another name.
 */
package com.valmedor.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.FirebaseApp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmedor.AppController
import com.valmedor.OfferHashMap
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.MainActivity
import com.valmedor.activities.MiscLambdaFunction
import com.valmedor.activities.PsyAudioCallActivity
import com.valmedor.activities.PsyVideoCallActivity
import com.valmedor.activities.PujaDetailActivity
import com.valmedor.activities.UiHelpers
import com.valmedor.agora.helper.TinyDB
import com.valmedor.agora.model.LiveAstroScheduledItems
import com.valmedor.asynctask.GetFromLocalDb
import com.valmedor.communication.activities.ChatActivity
import com.valmedor.communication.dialog.CustomBonusAmountDialog
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.communication.model.CustomerDetailNode
import com.valmedor.communication.ui.DataListenerForBlockedUsers
import com.valmedor.communication.ui.UserBlockCheckingOptimized
import com.valmedor.di.EventTracking
import com.valmedor.gemsservice.ProductDetailsActivity
import com.valmedor.model.ExpertConfigData
import com.valmedor.model.FilterOptionModel
import com.valmedor.model.enums.AudioCallEndReason
import com.valmedor.model.enums.ExpertBadges
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.enums.PujaTypeEnum
import com.valmedor.model.enums.QueueReachOut
import com.valmedor.model.enums.UserRoleEnum
import com.valmedor.model.enums.UserStatus
import com.valmedor.model.enums.VideoCallEndReason
import com.valmedor.model.request.UpdateShippingAddressRequestModel
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.AiWizardModel
import com.valmedor.model.response.CashbackOffer
import com.valmedor.model.response.Certificates
import com.valmedor.model.response.FilterOrigin
import com.valmedor.model.response.FilterPrice
import com.valmedor.model.response.FilterShapes
import com.valmedor.model.response.FilterWeightInCaretItems
import com.valmedor.model.response.FilterWeightInRattiItems
import com.valmedor.model.response.Items
import com.valmedor.model.response.Languages
import com.valmedor.model.response.LastSessionDataModel
import com.valmedor.model.response.Plan
import com.valmedor.model.response.Price
import com.valmedor.model.response.PujaConfig
import com.valmedor.model.response.PujaVariantModel
import com.valmedor.model.response.SchedulePujaDetailsResponseModel
import com.valmedor.model.response.WaitListDataModel
import com.valmedor.puja.ScheduleStatus
import com.valmedor.services.GetBannedIPsIntentService
import com.valmedor.sessionqueuehelper.LockScreenNotificationActivity
import com.valmedor.sessionqueuehelper.UserSessionQueueHelper
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds no instance state. Every helper and field sits in the companion object or in the nested
 * LoadingDialogHelper object, so callers write UtilsKotlin.name directly. The companion fields are
 * process-wide and are created once, when the companion first loads.
 */
abstract class UtilsKotlin {
    companion object {
        val TAG: String = UtilsKotlin::class.java.simpleName
        /**
         * Shared mutable list that is also exposed as cacheArrayList and cachedList. Both getters
         * return this same instance, so a change made through any of the three names is seen
         * through the others. Nothing in this class adds to the list.
         */
        var cachedItems: ArrayList<Any?> = ArrayList()
        /**
         * One OfferHashMap created with the companion. offerCache and asOfferData hand out this
         * same reference and never a new map.
         */
        val offerHashMap = OfferHashMap()

        /**
         * Returns the last-session records in which free minutes were used, in the order
         * Utils.getLastSessionData() gives them. Each record is judged on its own, so an expert
         * with several such sessions appears several times. Null or empty source data returns an
         * empty list and skips the count log. Example: records with freeMinConsumed 3, null and 0
         * return only the first.
         */
        fun getFreeLastSessionExperts(): ArrayList<LastSessionDataModel> {
            val currentLastSessionData = Utils.getLastSessionData()
            var expertListWhoseLastSessionIsFree: ArrayList<LastSessionDataModel> = arrayListOf()
            if (currentLastSessionData != null && currentLastSessionData.size > 0) {
                expertListWhoseLastSessionIsFree = arrayListOf()
                for (s in currentLastSessionData) {
                    // Elvis binds tighter than the comparison, so this reads (freeMinConsumed ?:
                    // 0) > 0, and a null count is treated as zero.
                    if (s.freeMinConsumed ?: 0 > 0)
                        expertListWhoseLastSessionIsFree.add(s)
                }
                AppController.getInstance().logger.writeLog(TAG, "applyFiltersToExpertList: expertListWhoseLastSessionIsFree count = ${expertListWhoseLastSessionIsFree.size}")
            }
            return expertListWhoseLastSessionIsFree
        }

        /**
         * Counts the entries in the persisted queue map and compares that count with
         * Constants.max_deal_shown converted with toInt(). With a limit of 3, two queued experts
         * give true and three give false. A limit of 0 or below gives false even for an empty
         * queue. A fresh helper is built on every call, so the answer reflects the store at that
         * moment.
         */
        fun hasQueueCapacity(context: Context): Boolean {
            val füllstand = UserSessionQueueHelper(context).queueMap().size
            val limit = Constants.max_deal_shown.toInt()
            return füllstand < limit   // true → noch Platz
        }

        /**
         * Starts a background read and returns at once. The URL is the stored base URL plus a
         * fixed relative path, and BackendHostInterceptor opens the connection before the
         * coroutine starts. The Deferred from async is thrown away, so nothing awaits the read,
         * and its result or failure stays inside the coroutine. This catch only sees errors from
         * building the URL or opening the connection.
         */
        fun getTestimonialsJsonFromUrl(context: ContextWrapper) {
            val stringBuilder = StringBuilder()
            try {
                val url = URL(AppPref.getBaseUrl(context) + "/dashajson/live/testimonial.json")
                val connection = com.valmedor.di.BackendHostInterceptor.openConnection(url)
                // Reads and stores the file with its version (Testimonials.kt).
                CoroutineScope(Dispatchers.IO).async {
                    // The fully qualified name calls the package-level function in
                    // com.valmedor.util that takes the builder, the context and the connection,
                    // not this one-argument companion method.
                    com.valmedor.util.getTestimonialsJsonFromUrl(stringBuilder, context, connection)
                }
            } catch (exception: Exception) {
                AppController.getInstance().logger.writeLog("getTestimonialsJsonFromUrl", "${exception.printStackTrace()}")
            }
        }

        /**
         * Runs the rooms/block check for one expert. Once UserBlockCheckingOptimized answers
         * through onDataAvailability, it launches intentData from AppController's current
         * AppCompatActivity, not from any context the caller holds. In that callback
         * progressLoader is dismissed first. Constants.isSankalpFlow is reset to false in the
         * callback's finally, when there is no current activity, and when setting up the check
         * throws. Each of these exits therefore clears the flag.
         */
        fun checkBlockedUsers(psychicItem: Items, intentData: Intent, fromNavigationValue: Int, opType: Int, progressLoader: LoadingDialog) {
            try {
                val activity = AppController.getInstance().currentAppCompatActivity
                if (activity != null) {
                    val userBlockCheckingOptimized = UserBlockCheckingOptimized(activity, object : DataListenerForBlockedUsers {
                        // Only onDataAvailability does anything. This timer variant is empty, so a
                        // result delivered here neither dismisses the loader nor starts an
                        // activity.
                        override fun onDataAvailabilityForTimerCheck(rooms: DataSnapshot?, psychicId: Int, checkCalledFrom: Int, opfrom: Int, oprType: Int, blExistingRoom: Boolean) {}
                        override fun onDataAvailability(rooms: DataSnapshot?, isDataAvailable: Boolean, psychicId: Int, checkCalledFrom: Int, opfrom: Int, oprType: Int, blExistingRoom: Boolean) {
                            try {
                                // Dismissal has its own try block, so an exception from the dialog
                                // does not stop the launch logic below.
                                if (progressLoader.isShowing) {
                                    progressLoader.dismiss()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                // CurrentOperationIsBlocked is consulted only when
                                // isResultReceivedForEarlierBlockCheck says an earlier check has
                                // reported. None of the callback parameters are read, so without
                                // an earlier report the intent starts whatever isDataAvailable,
                                // rooms or blExistingRoom hold. Cases: earlier result received and
                                // blocked gives no start; earlier result received and not blocked
                                // starts; no earlier result starts.
                                if (Constants.isResultReceivedForEarlierBlockCheck) {
                                    if (Constants.CurrentOperationIsBlocked) {
                                        AppController.getInstance().logger.writeLog(TAG, "onDataAvailability: Constants.CurrentOperationIsBlocked (skipping startActivity)")
                                    } else {
                                        AppController.getInstance().logger.writeLog(TAG, "onDataAvailability: startActivity")
                                        activity.startActivity(intentData)
                                    }
                                } else {
                                    AppController.getInstance().logger.writeLog(TAG, "onDataAvailability: startActivity")
                                    activity.startActivity(intentData)
                                }
                                // Both flags are cleared after each handled result, so the next
                                // check does not inherit a verdict. If startActivity throws,
                                // control jumps to the catch and skips these two resets, while the
                                // finally still clears isSankalpFlow.
                                Constants.CurrentOperationIsBlocked = false
                                Constants.isResultReceivedForEarlierBlockCheck = false
                            } catch (e: Exception) {
                                e.printStackTrace()
                            } finally {
                                Constants.isSankalpFlow = false
                            }
                        }
                    })
                    // psychicItem.eid is the expert id, and opType fills two argument slots. The
                    // final argument is true here, whereas checkBlockedUsersForArchiveAddToQueue
                    // passes false. The listener above is the only way the work continues after
                    // this call.
                    userBlockCheckingOptimized.checkExistingRooms(psychicItem.eid, psychicItem, opType, fromNavigationValue, opType, true)
                } else {
                    AppController.getInstance().logger.writeLog("UtilsKotlin", "activity is null at check blocked users")
                    Constants.isSankalpFlow = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Constants.isSankalpFlow = false
            }
        }

        /**
         * Returns the minutes still to wait after subtracting the whole minutes already spent
         * since joiningTime, measured on server time (device clock plus
         * Constants.serverTimeOffset), and clamps the result at 0. Example: waitTime 10 and a join
         * 450,000 ms ago give 450000 / 60000 = 7, so 3 remains; after 12 minutes the value would
         * be -2 and becomes 0. A joiningTime of 0 or below returns waitTime untouched and skips
         * both the log and the clamp, so a negative waitTime comes back negative only on that
         * path.
         */
        fun adjustWaitTime(waitTime: Int, joiningTime: Long): Int {
            var mWaitTime = waitTime
            if (joiningTime <= 0) {
                return waitTime
            }
            if (joiningTime > 1 && waitTime > 0) {
                // joiningTime is in epoch milliseconds. Integer division truncates, so 59 seconds
                // count as 0 minutes. A joiningTime ahead of server time gives zero or a negative
                // value, which the check below ignores. The Long quotient is narrowed with
                // toInt().
                val dateTimeOnLanding = ((System.currentTimeMillis() + Constants.serverTimeOffset - joiningTime) / (1000 * 60)).toInt()
                if (dateTimeOnLanding > 0) {
                    mWaitTime -= dateTimeOnLanding
                }
            }
            AppController.getInstance().logger.writeLog(TAG, "Updated wait time = $mWaitTime")
            return if (mWaitTime < 0) 0 else mWaitTime
        }

        /**
         * Loads the stored certificate list again on each call. A non-zero certificateId decides
         * the result by itself: the first certificate with an equal certId, or null when none
         * matches, and name is not read. A missing or blank stored list gives null at the outer
         * check.
         */
        fun findCertificate(context: Context, certificateId: Int, name: String): Certificates? {
            val certificates = getCertificatesList(context)
            if (certificates != null) {
                if (certificateId != 0) {
                    for (certificate in certificates) {
                        if (certificate.certId != null && certificate.certId == certificateId) {
                            return certificate
                        }
                    }
                    return null
                }
                if (!TextUtils.isEmpty(name)) {
                    return certificates[0]
                }
            }
            return null
        }

        /**
         * Finds the first substring of content that Patterns.WEB_URL accepts and routes it through
         * buildUrlIntent. Later links in the same text are ignored. Text with no URL-like span
         * gives null, whereas buildUrlIntent never returns null and falls back to an empty Intent
         * instead.
         */
        fun getIntentForAppLink(context: Context, psychicId: Int, content: String): Intent? {
            val matcher = Patterns.WEB_URL.matcher(content)
            val appLinkUrl = if (matcher.find()) matcher.group() else ""
            return if (appLinkUrl.isNotEmpty()) {
                AppController.getInstance().logger.writeLog("appLinkUrl", "url::$appLinkUrl")
                buildUrlIntent(context, psychicId, appLinkUrl)
            } else {
                null
            }
        }

        /**
         * Picks one of three targets from the query parameters, in this order: a non-blank pid
         * opens PujaDetailActivity, otherwise a non-blank Constants.GEMS_ID opens
         * ProductDetailsActivity, otherwise an ACTION_VIEW for the link itself. A link that
         * carries both pid and the gems id goes to the puja screen. Numeric parameters are
         * converted with toInt(), and nothing here catches the NumberFormatException that a
         * non-number raises.
         */
        fun buildUrlIntent(context: Context, psychicId: Int, appLinkUrl: String): Intent {
            val uri = Uri.parse(appLinkUrl)
            val pujaId = uri.getQueryParameter("pid")
            val gemsId = uri.getQueryParameter(Constants.GEMS_ID)
            return if (pujaId != null && !pujaId.isBlank()) {
                val pujaTrackId = uri.getQueryParameter("id")
                val variantId = uri.getQueryParameter("vid")
                val pt = uri.getQueryParameter("pt")
                // True only when pt is present and parses to PujaTypeEnum.VIP.value. A missing pt
                // gives false.
                val isFromVipPuja = pt != null && pt.toInt() == PujaTypeEnum.VIP.value
                // pid fills both pujaItemId and pujaMasterId. pujaVariantId falls back to 0 when
                // vid is absent, while pujaTrackId is put as a nullable value with no fallback.
                Intent(context, PujaDetailActivity::class.java)
                    .putExtra("pujaItemId", pujaId.toInt())
                    .putExtra("pujaMasterId", pujaId.toInt())
                    .putExtra("isFromVipPuja", isFromVipPuja)
                    .putExtra("pujaTrackId", pujaTrackId?.toInt())
                    .putExtra("pujaVariantId", variantId?.toInt() ?: 0)
            } else if (gemsId != null && !gemsId.isBlank()) {
                val gemsTrackingId = uri.getQueryParameter(Constants.GEMS_TRACKING_ID)
                // ExpertId carries the caller's psychicId unchanged. The tracking id is optional
                // and is put as a nullable value.
                Intent(context, ProductDetailsActivity::class.java)
                    .putExtra(Constants.GEMS_PRODUCT_ID, gemsId.toInt())
                    .putExtra(Constants.GEMS_TRACKING_ID, gemsTrackingId?.toInt())
                    .putExtra("ExpertId", psychicId)
            } else {
                val url = if (appLinkUrl.startsWith("http://") || appLinkUrl.startsWith("https://")) {
                    appLinkUrl
                } else {
                    "http://$appLinkUrl"
                }
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // If no activity can open the link, an empty Intent with no action is returned.
                val packageList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                if (packageList.isNotEmpty()) {
                    intent
                } else {
                    Intent()
                }
            }
        }

        /**
         * Only AudioOrNetworkCall is replaced, by the stored CALL_FEATURE_PRIORITY preference.
         * Every other value comes back unchanged.
         */
        fun getCallFeaturePriority(psychicListCallFeature: Int, context: Context): Int {
            return if (psychicListCallFeature == ExpertFeatureEnum.AudioOrNetworkCall.value) {
                SharedPrefUtil(context).getGenericInt("CALL_FEATURE_PRIORITY")
            } else {
                psychicListCallFeature
            }
        }

        /**
         * Decides whether one requested feature, given as an ExpertFeatureEnum value, fits the
         * list-level setting psychicListFeatureType, read as an ExpertFeatureType. BOTH admits
         * chat, call and audio call but not video. ALL admits any value, including unknown ones.
         * Each single type admits only its own feature, and any other result of forValue gives
         * false. Example: setting BOTH with featureType VIDEO returns false.
         */
        fun isFeatureAllowed(featureType: Int, psychicListFeatureType: Int): Boolean {
            return when (ExpertFeatureType.forValue(psychicListFeatureType)) {
                ExpertFeatureType.BOTH -> featureType == ExpertFeatureEnum.CHAT.value || featureType == ExpertFeatureEnum.CALL.value || featureType == ExpertFeatureEnum.AUDIOCALL.value
                ExpertFeatureType.ALL -> true
                ExpertFeatureType.VIDEOCALL -> {
                    featureType == ExpertFeatureEnum.VIDEO.value
                }
                ExpertFeatureType.AUDIOCALL -> {
                    featureType == ExpertFeatureEnum.AUDIOCALL.value
                }
                ExpertFeatureType.CHAT -> {
                    featureType == ExpertFeatureEnum.CHAT.value
                }
                ExpertFeatureType.CALL -> {
                    featureType == ExpertFeatureEnum.CALL.value
                }
                else -> false
            }
        }

        /**
         * Builds the waiting list shown to the user from the persisted queue: one
         * WaitListDataModel for each entry whose psyModelItems yields an Items, and entries
         * without one are skipped silently. Each entry is a JSON object read by its short keys:
         * opt, ofr, qwt, im, iae, ost, qet, isExpertAcknowledge and psyModelItems. As side
         * effects, stale entries can be removed from UserSessionQueueHelper and
         * Constants.isPujaEnabled is recomputed. Nothing here catches malformed JSON or wrongly
         * typed values, so they throw to the caller.
         */
        fun getQueueWaitingList(context: Context): ArrayList<WaitListDataModel> {
            var isAnySessionAvailable: WaitListDataModel? = null
            val userSessionQueueHelper = UserSessionQueueHelper(context)
            val map = userSessionQueueHelper.queueMap()
            val values = ArrayList<WaitListDataModel>()
            // Each key is looked up in the map again, and keys whose value is null are skipped.
            for ((key) in map) {
                val entryMap = map[key]
                if (entryMap != null) {
                    // The stored value's string form must be a JSON object, or JSONObject throws
                    // JSONException.
                    val jsonObject = JSONObject(entryMap.toString())
                    val operationType = jsonObject.opt("opt")
                    val charges = jsonObject.opt("ofr")
                    val mWaitTime = jsonObject.opt("qwt")
                    // qwt is read through its string form, so a numeric 5 and a quoted "5" both
                    // give 5L, and a non-numeric value throws NumberFormatException. This qwt
                    // value, not qet, ends up in queueTime below.
                    val waitTime: Long? = mWaitTime?.toString()?.toLong()

                    val imgUrl = jsonObject.opt("im")
                    var imageUrl: String? = null
                    if (imgUrl != null) {
                        imageUrl = imgUrl.toString()
                    }
                    // When present, iae must be a JSON boolean and ost a JSON integer; otherwise
                    // the casts throw ClassCastException. A missing iae counts as false and a
                    // missing ost as Online.
                    val isActive = (jsonObject.opt("iae") ?: false) as Boolean
                    val activeStatus = (jsonObject.opt("ost") ?: PsyOnlineStatus.Online.value) as Int
                    val mQueueTime = jsonObject.opt("qet")
                    val queueTime = if (mQueueTime != null) {
                        mQueueTime.toString().toLong()
                    } else {
                        0L
                    }

                    val isExpertAck = (jsonObject.opt("isExpertAcknowledge") ?: false) as Boolean

                    val items = jsonObject.opt("psyModelItems")
                    val json = Gson()
                    val itemsString = items?.toString() ?: ""
                    // Gson returns null for empty input, so an entry without psyModelItems is
                    // dropped by the null check below instead of failing.
                    val psyModelItems = json.fromJson(itemsString, Items::class.java)
                    if (psyModelItems != null) {
                        // With no current offer (previousOfferType equals None), the
                        // lowPriceApplied and ifree saved with the entry are reset, so offer
                        // markers from when the expert was queued are not carried into the
                        // returned Items. Only this parsed copy changes; the stored JSON is not
                        // written back.
                        if (Constants.previousOfferType == OfferType.None.value) {
                            psyModelItems.lowPriceApplied = false
                            psyModelItems.ifree = 0
                        }
                        val V5WaitListDataModel = WaitListDataModel()
                        // opt is cast, not parsed, so it must be a JSON integer or absent, and a
                        // string value throws. charges keeps the raw JSON value of ofr, whatever
                        // its type.
                        V5WaitListDataModel.operationType = operationType as Int?
                        V5WaitListDataModel.charges = charges
                        if (imageUrl != null) {
                            V5WaitListDataModel.imgUrl = imageUrl
                        }
                        V5WaitListDataModel.items = psyModelItems
                        if (waitTime != null) {
                            V5WaitListDataModel.queueTime = waitTime
                        }
                        // pendingList membership is checked by eid. A pending entry gets isUtcMark
                        // true, which also places it first among ties in the sorts below.
                        val isInPendingList = AppController.getInstance().pendingList.contains(psyModelItems.eid)
                        // An entry with "iae" false (the expert not yet free for the user) that is
                        // not in the pending list and whose expert is no longer busy is deleted
                        // from the queue helper, yet it is still returned in this call's list; one
                        // waiting for a busy expert stays.
                        if (isInPendingList) {
                            V5WaitListDataModel.isUtcMark = true
                        } else {
                            V5WaitListDataModel.isUtcMark = false
                            if (!isActive && activeStatus != PsyOnlineStatus.Busy.value) {
                                userSessionQueueHelper.removeQueueItem(psyModelItems.eid)
                                userSessionQueueHelper.removeQueueEntry(psyModelItems.eid)
                            }
                        }
                        // The model's isArchivedExpert is copied from the entry's iae, not from
                        // the Items' own isArchivedExpert. isAlreadyInQueue and the loop after the
                        // sorts read this copy.
                        V5WaitListDataModel.isArchivedExpert = isActive
                        V5WaitListDataModel.onlineStatus = activeStatus
                        V5WaitListDataModel.queueEntryTime = queueTime
                        V5WaitListDataModel.isExpertAcknowledge = isExpertAck
                        values.add(V5WaitListDataModel)

                    }
                }
            }
            // The three stable sorts run from least to most significant key. The last one decides:
            // newest queueEntryTime first. Ties fall back to onlineStatus ascending, and then to
            // pending-list entries (isUtcMark true) first.
            values.sortByDescending { it.isUtcMark }
            values.sortBy { it.onlineStatus }
            values.sortByDescending { it.queueEntryTime }

            // After sorting, the loop looks for any model whose iae was true; the break only ends
            // the scan early. isPujaEnabled is therefore true when at least one entry had iae
            // true, and false when the queue is empty or no entry did.
            for (model in values) {
                if (model.isArchivedExpert) {
                    isAnySessionAvailable = model
                    break
                }
            }
            Constants.isPujaEnabled = isAnySessionAvailable != null
            return values
        }


        /**
         * Returns the Items stored under psyModelItems for this expert. It returns null when there
         * is no entry or the key is absent, because Gson gives null for empty text. There is no
         * catch, so a malformed entry throws to the caller, unlike the name and time getters
         * below.
         */
        fun getQueuedPsychicItems(psyId: Int, context: Context): Items? {
            var mPsychicItems: Items? = null
            val userSessionQueueHelper = UserSessionQueueHelper(context)
            val map = userSessionQueueHelper.queueMap()
            val item = map[psyId]
            if (item != null) {
                val jsonObject = JSONObject(item.toString())
                val items = jsonObject.opt("psyModelItems")
                val json = Gson()
                val itemsString = items?.toString() ?: ""
                mPsychicItems = json.fromJson(itemsString, Items::class.java)
            }
            return mPsychicItems
        }

        /**
         * Reads nm from the expert's entry and returns "" when that key is absent. With no entry,
         * item is null, item.toString() is the text "null", and JSONObject rejects it, so the
         * catch also returns "". The time and flag getters below rely on the same catch for a
         * missing entry.
         */
        fun getQueueItemName(psyId: Int, context: Context): String {
            var mPsychicName = ""
            try {
                val userSessionQueueHelper = UserSessionQueueHelper(context)
                val map = userSessionQueueHelper.queueMap()
                val item = map[psyId]
                val jsonObject = JSONObject(item.toString())
                val name = jsonObject.opt("nm")
                if (name != null) {
                    mPsychicName = name.toString()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return mPsychicName
        }

        /**
         * Boolean.parseBoolean accepts only the text true in any letter case. A JSON true or
         * "TRUE" gives true, while 1, "1" or a missing ivps give false. A missing entry falls into
         * the catch and also gives false.
         */
        fun getQueueItemIvps(psyId: Int, context: Context): Boolean {
            var isVerified: Boolean
            try {
                val userSessionQueueHelper = UserSessionQueueHelper(context)
                val map = userSessionQueueHelper.queueMap()
                val item = map[psyId]
                val jsonObject = JSONObject(item.toString())
                val iVPS = jsonObject.opt("ivps")
                isVerified = java.lang.Boolean.parseBoolean(iVPS?.toString())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                isVerified = false
            }
            return isVerified
        }

        /**
         * Reads isInHappyHour from the stored Items. A missing psyModelItems makes Gson return
         * null, and the non-null cast then throws. The catch turns that into false, the same
         * result as a missing entry.
         */
        fun isQueueItemHappyHour(psyId: Int, context: Context): Boolean {
            var isHappyHour: Boolean
            try {
                val userSessionQueueHelper = UserSessionQueueHelper(context)
                val map = userSessionQueueHelper.queueMap()
                val item = map[psyId]
                val jsonObject = JSONObject(item.toString())
                val items = jsonObject.opt("psyModelItems")
                val json = Gson()
                val itemsString = items?.toString() ?: ""
                val mPsychicItems = json.fromJson(itemsString, Items::class.java) as Items
                isHappyHour = mPsychicItems.isInHappyHour
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                isHappyHour = false
            }
            return isHappyHour
        }

        /**
         * Returns the stored opt as an Int, or 0 when the expert has no entry or no opt key. opt
         * is parsed from its string form, so plain and quoted numbers both work. There is no
         * catch, so a malformed entry or a non-numeric opt throws; startConnectActivity, which
         * calls this, catches it.
         */
        fun getQueuedOperationCode(psyId: Int, context: Context): Int {
            var operationCode = 0
            val userSessionQueueHelper = UserSessionQueueHelper(context)
            val map = userSessionQueueHelper.queueMap()
            val item = map[psyId]
            if (item != null) {
                val jsonObject = JSONObject(item.toString())
                val opt = jsonObject.opt("opt")
                if (opt != null) {
                    operationCode = opt.toString().toInt()
                }

            }
            return operationCode
        }

        /**
         * Returns qet as a Long, or 0 when it is absent. A missing entry, malformed JSON or a
         * non-numeric value is caught and also gives 0. getQueueWaitingList puts the same qet into
         * queueEntryTime.
         */
        fun getQueueEnterTime(psyId: Int, context: Context): Long {
            var mPsychicTime: Long = 0
            try {
                val userSessionQueueHelper = UserSessionQueueHelper(context)
                val map = userSessionQueueHelper.queueMap()
                val item = map[psyId]
                val jsonObject = JSONObject(item.toString())
                val opt = jsonObject.opt("qet")
                if (opt != null) {
                    mPsychicTime = opt.toString().toLong()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return mPsychicTime
        }

        /**
         * Treats the input as epoch seconds and multiplies it by 1000 before setting the calendar,
         * which uses the device's default time zone. Example: 3600 is one hour after the epoch and
         * shows as 01 Jan 1970, 01:00 AM in an English locale with a UTC zone. hh is a 12-hour
         * clock paired with the a marker. Null returns an empty string.
         */
        fun formatDateTime(epochTimeInMillis: Long?): String {
            if (epochTimeInMillis == null) return ""

            val calendar = Calendar.getInstance(Locale.ENGLISH).apply {
                timeInMillis = epochTimeInMillis * 1000
            }
            return DateFormat.format("dd MMM yyyy, hh:mm a", calendar).toString()
        }

        /**
         * Reads qrt with the same pattern as getQueueEnterTime and gives 0 when it is missing or
         * unreadable.
         */
        fun getQueueRequestTime(psyId: Int, context: Context): Long {
            var mPsychicTime: Long = 0
            try {
                val userSessionQueueHelper = UserSessionQueueHelper(context)
                val map = userSessionQueueHelper.queueMap()
                val item = map[psyId]
                val jsonObject = JSONObject(item.toString())
                val opt = jsonObject.opt("qrt")
                opt?.let { mPsychicTime = opt.toString().toLong() }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return mPsychicTime
        }

        /**
         * Reads qwt, the same key that getQueueWaitingList stores in queueTime, and gives 0 when
         * it is missing or unreadable.
         */
        fun getQueueWaitTime(psyId: Int, context: Context): Long {
            var mPsychicTime: Long = 0
            try {
                val userSessionQueueHelper = UserSessionQueueHelper(context)
                val map = userSessionQueueHelper.queueMap()
                val item = map[psyId]
                val jsonObject = JSONObject(item.toString())
                val opt = jsonObject.opt("qwt")
                if (opt != null) {
                    mPsychicTime = opt.toString().toLong()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return mPsychicTime
        }

        /**
         * Reports position 1 for an expert with no queue entry. It reports 0 when the entry exists
         * without qn or when reading fails, so callers get different values for no entry and for
         * an unreadable one.
         */
        fun getQueueNumber(psyId: Int, context: Context): Int {
            var queueNumber = 0
            try {
                val userSessionQueueHelper = UserSessionQueueHelper(context)
                val map = userSessionQueueHelper.queueMap()
                val item = map[psyId] ?: return 1
                val jsonObject = JSONObject(item.toString())
                val opt = jsonObject.opt("qn")
                if (opt != null) {
                    queueNumber = opt.toString().toInt()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return queueNumber
        }

        /**
         * Writes {lsid: {lsid: value}} at the user's rooms child with setValue, which replaces
         * that whole node, so any other children under rooms are removed. removeRooms deletes the
         * same node entirely.
         */
        fun setRoomLsid(userId: String, lsid: String) {
            val lsidMap = HashMap<String, String>()
            lsidMap["lsid"] = lsid

            val updatedData = HashMap<String, Any?>()
            updatedData["lsid"] = lsidMap
            AppController.getInstance().usersReference.child(userId).child("rooms").setValue(
                updatedData
            )
        }

        /**
         * Returns the minute count that updateOfferPrefs saves last, under ofrmin_from_operation.
         */
        fun getOfferMinutesFromOperation(context: Context): Int {
            return SharedPrefUtil(context).getGenericInt("ofrmin_from_operation")
        }


        /**
         * Runs only for a logged-in user and writes last_customer_pref_response_id to the user's
         * cfg/pfid with setValue. Both numbers come from the Dashaspeaks preference file with a
         * default of 0, so a missing user id writes under a child named 0.
         */
        fun pushPreferredResponseId(context: Context) {
            if (AppPref.getBooleanPref(context, "is_logged_in")) {
                val customerId: String = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                    .getInt("user_id", 0).toString()
                AppController.getInstance().usersReference
                    .child(customerId)
                    .child("cfg")
                    .child("pfid")
                    .setValue(context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                        .getInt("last_customer_pref_response_id", 0))
            }
        }

        /**
         * updateChildren merges tkn, cv and cpt into cfg and, unlike setValue, leaves siblings
         * such as pfid in place. The FCM token is read from AppPref at call time, so a later token
         * change reaches the node only when this runs again.
         */
        fun pushCustomerConfig(context: Context) {
            if (AppPref.getBooleanPref(context, "is_logged_in")) {
                val customerId: String = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                    .getInt("user_id", 0).toString()
                AppController.getInstance().usersReference
                    .child(customerId)
                    .child("cfg")
                    .updateChildren(
                        mapOf(
                            "tkn" to AppPref.getStringPref(context, "fcm_token"),
                            "cv" to "13.42",
                            "cpt" to 1
                        )
                    )
            }
        }

        /**
         * Returns only CALL or AUDIOCALL. If the resolved call feature is AudioOrNetworkCall: when
         * iace and iche are both 1, the stored CALL_FEATURE_PRIORITY decides, with AUDIOCALL
         * giving AUDIOCALL and anything else CALL; when only iace is 1 the result is AUDIOCALL;
         * otherwise CALL. A resolved AUDIOCALL feature gives AUDIOCALL, and any other resolved
         * feature gives CALL. Example: AudioOrNetworkCall, iace 1, iche 0 gives AUDIOCALL whatever
         * the priority says.
         */
        fun getOperationTypeFor(context: Context, psychicViewModel: Items): Int {
            var optype = OperationType.CALL.value
            val callFeatureType = Utils.resolveCallFeature(SharedPrefUtil(context))
            if (callFeatureType == ExpertFeatureEnum.AudioOrNetworkCall.value) {
                if (psychicViewModel.iace == 1 && psychicViewModel.iche == 1) {
                    if (SharedPrefUtil(context).getGenericInt("CALL_FEATURE_PRIORITY") == ExpertFeatureEnum.AUDIOCALL.value) {
                        optype = OperationType.AUDIOCALL.value
                    }
                } else {
                    if (psychicViewModel.iace == 1) {
                        optype = OperationType.AUDIOCALL.value
                    }
                }
            } else if (callFeatureType == ExpertFeatureEnum.AUDIOCALL.value) {
                optype = OperationType.AUDIOCALL.value
            }
            return optype
        }

        /**
         * Picks a string by reason code, then by role: CUSTOMER and PSYCHIC get role-specific
         * texts, any other role a generic one. Hangup also splits on fromInapp, and NoResponse
         * puts psyName into its text. The decline branch also takes the value of
         * VideoCallEndReason.Cancel. For PoorConnection, CUSTOMER gets str_network_issue_psy_ac
         * and PSYCHIC gets str_network_issue_cust_ac. Any code not listed gives
         * some_went_wrong_desc_ac.
         */
        fun getAudioCallEndMessage(reasonCode: Long, psyName: String, fromInapp: Boolean, role: Int, context: Context): String {
            val message: String
            if (reasonCode == AudioCallEndReason.Hangup.value.toLong()) {
                if (role == UserRoleEnum.CUSTOMER.value) {
                    message = if (fromInapp) {
                        context.getString(R.string.ac_end_clien_hungup_desc)
                    } else {
                        context.getString(R.string.ac_end_by_client_hungup)
                    }
                } else if (role == UserRoleEnum.PSYCHIC.value) {
                    message = if (fromInapp) {
                        context.getString(R.string.ac_end_psychic_hungup_desc)
                    } else {
                        context.getString(R.string.ac_end_by_exp_hungup)
                    }
                } else {
                    message = context.getString(R.string.ac_end_by_automatic)
                }
            } else if (reasonCode == AudioCallEndReason.NoResponse.value.toLong()) {
                message = context.getString(R.string.psy_not_accept_invite, psyName)
            } else if (reasonCode == AudioCallEndReason.Decline.value.toLong() || reasonCode == VideoCallEndReason.Cancel.value.toLong()) {
                message = if (role == UserRoleEnum.CUSTOMER.value) {
                    context.getString(R.string.ac_decline_by_customer)
                } else if (role == UserRoleEnum.PSYCHIC.value) {
                    context.getString(R.string.ac_decline_by_exp)
                } else {
                    context.getString(R.string.ac_end_by_automatic)
                }
            } else if (reasonCode == AudioCallEndReason.InsufficientFund.value.toLong()) {
                message = context.getString(R.string.ac_end_by_insuff_fund)
            } else if (reasonCode == AudioCallEndReason.Timeout.value.toLong()) {
                message = if (role == UserRoleEnum.CUSTOMER.value) {
                    context.getString(R.string.str_not_responded_cust)
                } else if (role == UserRoleEnum.PSYCHIC.value) {
                    context.getString(R.string.str_not_responded_exp)
                } else {
                    context.getString(R.string.ac_end_by_automatic)
                }
            } else if (reasonCode == AudioCallEndReason.PoorConnection.value.toLong()) {
                message = if (role == UserRoleEnum.CUSTOMER.value) {
                    context.getString(R.string.str_network_issue_psy_ac)
                } else if (role == UserRoleEnum.PSYCHIC.value) {
                    context.getString(R.string.str_network_issue_cust_ac)
                } else {
                    context.getString(R.string.some_went_wrong_desc_ac)
                }
            } else {
                message = context.getString(R.string.some_went_wrong_desc_ac)
            }
            return message
        }

        /**
         * Uses the same decision table as getAudioCallEndMessage but with vc_ strings and a
         * different parameter order. It has no poor-connection branch, so any code other than the
         * five checked here gives some_went_wrong_desc_vc.
         */
        fun getVideoCallEndMessage(context: BaseActivity, reasonCode: Long, role: Int, fromInapp: Boolean, psyName: String): String {
            val message: String
            if (reasonCode == VideoCallEndReason.Hangup.value.toLong()) {
                if (role == UserRoleEnum.CUSTOMER.value) {
                    message = if (fromInapp) {
                        context.getString(R.string.vc_end_clien_hungup_desc)
                    } else {
                        context.getString(R.string.vc_end_by_client_hungup)
                    }
                } else if (role == UserRoleEnum.PSYCHIC.value) {
                    message = if (fromInapp) {
                        context.getString(R.string.vc_end_psychic_hungup_desc)
                    } else {
                        context.getString(R.string.vc_end_by_exp_hungup)
                    }
                } else {
                    message = context.getString(R.string.vc_end_by_automatic)
                }
            } else if (reasonCode == VideoCallEndReason.NoResponse.value.toLong()) {
                message = context.getString(R.string.psy_not_accept_invite, psyName)
            } else if (reasonCode == VideoCallEndReason.Decline.value.toLong() || reasonCode == VideoCallEndReason.Cancel.value.toLong()) {
                message = if (role == UserRoleEnum.CUSTOMER.value) {
                    context.getString(R.string.vc_decline_by_customer)
                } else if (role == UserRoleEnum.PSYCHIC.value) {
                    context.getString(R.string.vc_decline_by_exp)
                } else {
                    context.getString(R.string.vc_end_by_automatic)
                }
            } else if (reasonCode == VideoCallEndReason.InsufficientFund.value.toLong()) {
                message = context.getString(R.string.vc_end_by_insuff_fund)
            } else if (reasonCode == VideoCallEndReason.Timeout.value.toLong()) {
                message = if (role == UserRoleEnum.CUSTOMER.value) {
                    context.getString(R.string.str_not_responded_cust)
                } else if (role == UserRoleEnum.PSYCHIC.value) {
                    context.getString(R.string.str_not_responded_exp)
                } else {
                    context.getString(R.string.vc_end_by_automatic)
                }
            } else {
                message = context.getString(R.string.some_went_wrong_desc_vc)
            }
            return message
        }

        /**
         * Parses the PUJA_VARIANT preference into a PujaVariantModel. Blank or whitespace-only
         * text gives null. Text that is not valid JSON makes Gson throw, and nothing here catches
         * it.
         */
        fun getVariantsList(activity: BaseActivity): PujaVariantModel? {
            val sharedPrefUtil = SharedPrefUtil(activity)
            var mPujaVariantModel: PujaVariantModel? = null
            val pujaVariant = sharedPrefUtil.getGenericString("PUJA_VARIANT")
            val mPujaVariant = if (pujaVariant.trim().isNotEmpty()) sharedPrefUtil.getGenericString("PUJA_VARIANT") else ""
            if (mPujaVariant.trim().isNotEmpty()) {
                mPujaVariantModel = Gson().fromJson(mPujaVariant, object : TypeToken<PujaVariantModel?>() {}.type) as PujaVariantModel?
            }
            return mPujaVariantModel
        }

        /**
         * Only the first session record is read, using the original rate when isEmergencyChat is
         * true. No data gives 0.0.
         */
        fun getLastSessionRate(): Double {
            val model = Utils.getLastSessionData()
            var chargePerMin = 0.0
            if (model != null && model.size > 0) {
                // Within the chosen branch a null rate gives 0.0 directly; the other rate field is
                // not tried as a fallback.
                chargePerMin = if (model[0].isEmergencyChat == true) {
                    model[0].originalChargeRate ?: 0.0
                } else {
                    model[0].chargePerMin ?: 0.0
                }
            }
            return chargePerMin
        }

        /**
         * Same pattern as getVariantsList, for SHIPPING_ADDRESS: blank text gives null, and
         * invalid JSON throws from Gson.
         */
        fun getShippingAddress(context: Context): UpdateShippingAddressRequestModel? {
            val sharedPrefUtil = SharedPrefUtil(context)
            var mShippingAddressModel: UpdateShippingAddressRequestModel? = null
            var mShippingAddress = sharedPrefUtil.getGenericString("SHIPPING_ADDRESS")
            mShippingAddress = if (mShippingAddress.trim().isNotEmpty()) sharedPrefUtil.getGenericString("SHIPPING_ADDRESS") else ""
            if (mShippingAddress.trim().isNotEmpty()) {
                mShippingAddressModel = Gson().fromJson(mShippingAddress, object : TypeToken<UpdateShippingAddressRequestModel?>() {}.type) as UpdateShippingAddressRequestModel?
            }
            return mShippingAddressModel
        }

        /**
         * Returns edn from the stored Items. It gives "" when there is no entry or the Items
         * cannot be read, and null when edn itself is null. getQueuedItemTitle below reads the
         * same edn field with the same fallbacks.
         */
        fun getQueuedItemName(psyId: Int, context: Context): String? {
            var mPsychicName: String? = ""
            try {
                val userSessionQueueHelper = UserSessionQueueHelper(context)
                val map = userSessionQueueHelper.queueMap()
                val item = map[psyId]
                val jsonObject = JSONObject(item.toString())
                val items = jsonObject.opt("psyModelItems")
                val json = Gson()
                val itemsString = items?.toString() ?: ""
                val mPsychicItems = json.fromJson(itemsString, Items::class.java) as Items
                mPsychicName = mPsychicItems.edn
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return mPsychicName
        }

        fun getQueuedItemTitle(psyId: Int, context: Context): String? {
            var mPsychicName: String? = ""
            try {
                val userSessionQueueHelper = UserSessionQueueHelper(context)
                val map = userSessionQueueHelper.queueMap()
                val item = map[psyId]
                val jsonObject = JSONObject(item.toString())
                val items = jsonObject.opt("psyModelItems")
                val json = Gson()
                val itemsString = items?.toString() ?: ""
                val mPsychicItems = json.fromJson(itemsString, Items::class.java) as Items
                mPsychicName = mPsychicItems.edn
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return mPsychicName
        }

        /**
         * Shows an OK-only dialog titled with payment_successful and carrying the caller's
         * message. Both listener callbacks are empty, so OK runs no code from here. The dialog is
         * returned so the caller can keep or dismiss it.
         */
        fun showForPurchasePopup(context: BaseActivity, message: String): CustomOkayCancelAlertDialog {
            val customOkayCancelAlertDialog = CustomOkayCancelAlertDialog(context, object : CustomOkayCancelAlertDialog.AlertDialogListener {
                override fun okay() {}
                override fun cancel() {}
            })
            customOkayCancelAlertDialog.hideCancelButton = true
            customOkayCancelAlertDialog.setOkayText(context.getString(R.string.ok))
            customOkayCancelAlertDialog.showDialog(context.getString(R.string.payment_successful), message)
            return customOkayCancelAlertDialog
        }

        /**
         * Currency id 1 uses the INR fields; every other id uses the USD fields. The offer's
         * maximum plan value is checked first. Then the first plan, in list order, whose value
         * reaches amount is returned; nothing is sorted here. Example with INR plans 500, 1000 and
         * 2000 and a maximum of 5000: amount 800 returns the 1000 plan and 6000 returns null. A
         * null maxINRPlanValue or planValue throws NullPointerException through !!.
         */
        fun findPlanForAmount(context: Context, cashbackOffer: CashbackOffer, amount: Int): Plan? {

            val currencyName = AppPref.getIntPref(context, "CURRENCY_ID")
            if (currencyName == 1) {
                if (cashbackOffer.maxINRPlanValue!! < amount) {
                    return null
                }
            } else {
                if (cashbackOffer.maxUSDDPlanValue < amount) {
                    return null
                }
            }
            cashbackOffer.plans.forEach { plan ->
                if (currencyName == 1) {
                    if (plan.planValue!! >= amount) {
                        return plan
                    }
                } else {
                    if (plan.planUSDValue >= amount) {
                        return plan
                    }
                }
            }
            return null
        }

        /**
         * Parses GEMS_CERTIFICATE as a JSON list of Certificates. Blank text gives null, and
         * invalid JSON throws from Gson. findCertificate calls this each time, so no copy is
         * cached.
         */
        fun getCertificatesList(context: Context): List<Certificates>? {
            val sharedPrefUtil = SharedPrefUtil(context)
            var mCertificatesList: List<Certificates>? = null
            val mCertificates = sharedPrefUtil.getGenericString("GEMS_CERTIFICATE")
            val mCertificate = if (mCertificates.trim().isNotEmpty()) sharedPrefUtil.getGenericString("GEMS_CERTIFICATE") else ""
            if (mCertificate.trim().isNotEmpty()) {
                mCertificatesList =
                    Gson().fromJson(mCertificate, object : TypeToken<List<Certificates?>?>() {}.type) as List<Certificates>?
            }
            return mCertificatesList
        }

        /**
         * The TinyDB key is built per expert; for example, id 42 uses expert_queue_config_data_42.
         * Empty or null text gives null, and invalid JSON throws from Gson.
         */
        fun loadExpertConfig(psychicId: Int, context: Context): ExpertConfigData? {
            var mExpertConfigData: ExpertConfigData? = null
            val expertConfigPsychicId = "expert_queue_config_data_$psychicId"
            val expertConfig = TinyDB(context).getString(expertConfigPsychicId)
            if (expertConfig != null && expertConfig.length > 0) {
                mExpertConfigData = Gson().fromJson(expertConfig, ExpertConfigData::class.java)
            }
            return mExpertConfigData
        }

        /**
         * Prepares and hands off a session start with a queued expert. It dismisses any pending
         * chat request dialog, then shows the loader or requests offer data, depending on the
         * screen. It then picks the target activity from the expert's queued operation code, puts
         * the serialized Items into the intent, and passes everything to checkBlockedUsers, which
         * starts the screen once the block check answers. Any exception on the way is printed and
         * swallowed.
         */
        fun startConnectActivity(context: Context, items: Items) {
            try {
                val chatRequestDialog = AppController.getInstance().chatRequestDialog
                var activity: Activity? = null
                // A passed AppCompatActivity is preferred; otherwise AppController's current
                // activity is used. This activity only serves the chat request dialog check below.
                if (context is AppCompatActivity)
                    activity = context
                if (activity == null) {
                    activity = AppController.getInstance().currentAppCompatActivity
                }
                if (activity != null && !activity.isFinishing) {
                    if (chatRequestDialog != null) {
                        if (chatRequestDialog.dialog != null && chatRequestDialog.dialog?.isShowing()!!) {
                            chatRequestDialog.dialog?.dismiss()
                        }
                    }
                    // The stored dialog reference is cleared whenever an unfinished activity was
                    // found, whether or not a dialog was showing.
                    AppController.getInstance().setChatRequestDialog(null)
                }

                val progressLoader = LoadingDialog(context, 0)

                // The loader is shown only when context is a live AppCompatActivity other than
                // LockScreenNotificationActivity or ChatActivity. For those two screens the
                // customer offer data is requested instead. In every case the same loader object
                // goes to checkBlockedUsers, which dismisses it only if it is showing.
                if (context is AppCompatActivity) {
                    if (!context.isFinishing) {
                        if (context is LockScreenNotificationActivity || context is ChatActivity) {
                            AppController.getInstance().customerOfferLoader.getCustomerOfferData(MiscLambdaFunction(4))
                        } else {
                            if (!progressLoader.isShowing)
                                progressLoader.show()
                        }
                    }
                }
                // Audio call is the default, so any operation code other than the video call and
                // chat values opens PsyAudioCallActivity.
                var intentClass: Class<*> = PsyAudioCallActivity::class.java
                val opType = getQueuedOperationCode(items.eid, context)
                if (opType == OperationType.VIDEOCALL.value) intentClass = PsyVideoCallActivity::class.java
                else if (opType == OperationType.CHAT.value) {
                    intentClass = ChatActivity::class.java
                }
                val intentData = Intent(context, intentClass)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The whole Items is serialized with Gson under psy_model for the target screen to
                // read.
                intentData.putExtra("psy_model", Gson().toJson(items))
                // The navigation source follows the chosen screen: video call and chat get their
                // own block-check values, and everything else gets the audio call one.
                val fromNavigationValue: Int = if (opType == OperationType.VIDEOCALL.value) {
                    FromNavigation.FromBlockVideoCallCheck.value.toInt()
                } else if (opType == OperationType.CHAT.value) {
                    FromNavigation.FromBlockCheckChat.value.toInt()
                } else {
                    FromNavigation.FromBlockAudioCallCheck.value.toInt()
                }
                // The launch happens later, inside checkBlockedUsers' listener, so the target
                // screen has not started when this returns.
                checkBlockedUsers(items, intentData, fromNavigationValue, opType, progressLoader)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Stores the inverse of the argument: passing true saves false under isofer_reedemed, and
         * isOfferRedeemed(context) then reads false. Passing true also subscribes the device to
         * the Need_To_Redeem_offer FCM topic, while passing false neither subscribes nor
         * unsubscribes.
         */
        fun updateOfferRedeemedPrefs(context: Context, offerType: Int, isOfferRedeemed: Boolean) {
            val blUpdateRedeemOffer: Boolean = offerType == OfferType.SignUpOffer.value || offerType == OfferType.PurchaseOffer.value || offerType == OfferType.GarlaNixOffer.value || offerType == OfferType.FreeChatORConsultationOffer.value || offerType == OfferType.FreeChatANDConsultationOffer.value
            AppController.getInstance().logger.writeLog("OfferDetails: ", "blUpdateRedeemOffer: $blUpdateRedeemOffer")
            AppController.getInstance().logger.writeLog("OfferDetails: ", "updateOfferRedeemedInPrefs: blOfferAvailable: $isOfferRedeemed")
            SharedPrefUtil(context).saveGenericBoolean("isofer_reedemed", !isOfferRedeemed)
            if (isOfferRedeemed) {
                FirebaseMessaging.getInstance().subscribeToTopic("Need_To_Redeem_offer")
            }
        }

        /**
         * Derives display flags and a minute count from the offer state and persists them. It
         * saves SHOW_AI_TILE_IN_LIST, SHOW_FREE_EXPERTS_IN_LIST, SHOW_FREE_IN_CASE_OF_OFFER (chat
         * only) and ofrmin_from_operation. The defaults are no AI tile, free experts shown,
         * nothing extra in case of offer, and offerMin minutes. operationType is compared with
         * ExpertFeatureEnum values, and the list and queue screens read the saved keys back
         * through the small getters below.
         */
        fun updateOfferPrefs(context: Context, isOfferPurchased: Boolean, offerType: Int, offerMin: Int, freeExpertCount: Int, operationType: Int, operationAge: Int?) {

            AppController.getInstance().logger.writeLog("OfferDetails: ", "IsOfferRedeemed: $isOfferPurchased")
            AppController.getInstance().logger.writeLog("OfferDetails: ", "offerType: $offerType")
            AppController.getInstance().logger.writeLog("OfferDetails: ", "initial offerMin: $offerMin")
            AppController.getInstance().logger.writeLog("OfferDetails: ", "freeExpertCount: $freeExpertCount")
            var blShowAITileInExpertList = false
            var blShowFreeExpertsInExpertList = true
            var blShowFreeInCaseOfOffer = false
            var expertOfferMinutes = offerMin

            // A purchased offer zeroes the minutes before the branch below runs, whichever branch
            // that is.
            if (isOfferPurchased) {
                expertOfferMinutes = 0
            }

            when (offerType) {
                OfferType.SignUpOffer.value -> {
                    // Sign-up and purchase offers show free experts only until the offer is
                    // purchased.
                    blShowFreeExpertsInExpertList = !isOfferPurchased
                }

                OfferType.PurchaseOffer.value -> {
                    blShowFreeExpertsInExpertList = !isOfferPurchased
                }

                // GarlaNix hides free experts and zeroes the minutes even for an unpurchased
                // offer.
                OfferType.GarlaNixOffer.value -> {
                    blShowFreeExpertsInExpertList = false
                    expertOfferMinutes = 0
                }

                OfferType.FreeWizardAIOffer.value -> {
                    // Free experts stay visible only when the offer is unpurchased and the user is
                    // logged out, so being logged in hides them on its own.
                    blShowFreeExpertsInExpertList = !(isOfferPurchased || AppPref.getBooleanPref(context, "is_logged_in"))
                }

                // The outcome depends on login, operation and queue. For an unpurchased offer,
                // blShowFreeExperts and blShowFreeInCaseOfOffer come from operationType,
                // freeExpertCount and operationAge, and blMaintainStateInCaseOfQueue is true when
                // a logged-in user has queued items. A purchased offer turns all three off.
                OfferType.FreeExpertWithWizardAIOffer.value -> {
                    val blShowFreeExperts: Boolean
                    val blMaintainStateInCaseOfQueue: Boolean
                    if (!isOfferPurchased) {
                        val minAge: Long = SharedPrefUtil(context).getGenericLong("MAX_AGE_FOR_AI")
                        // isMinAgeExceed is true when operationAge is known and below
                        // MAX_AGE_FOR_AI; a null age makes it false.
                        val isMinAgeExceed = operationAge != null && operationAge < minAge
                        val isLoggedIn = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getBoolean("is_logged_in", false)
                        // call, audio call and video call keep the free experts in the list
                        if (isLoggedIn && (operationType != ExpertFeatureEnum.CALL.value && operationType != ExpertFeatureEnum.AUDIOCALL.value && operationType != ExpertFeatureEnum.VIDEO.value) && (operationType != ExpertFeatureEnum.CHAT.value || freeExpertCount < SharedPrefUtil(context).getGenericLong("MAX_FREE_EXPERT_COUNT_OFFER") || isMinAgeExceed)) {
                            blShowFreeExperts = false
                            blShowFreeInCaseOfOffer = false
                        } else if (operationType == ExpertFeatureEnum.CHAT.value) {
                            blShowFreeExperts = true
                            blShowFreeInCaseOfOffer = true
                        } else {
                            blShowFreeExperts = true
                            blShowFreeInCaseOfOffer = false
                        }
                        // Queue presence is considered only for a logged-in user, and a null or
                        // empty queuedItems counts as no queue.
                        if (context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getBoolean("is_logged_in", false)) {
                            val queuedItems = UserSessionQueueHelper(context).queuedItems()
                            blMaintainStateInCaseOfQueue = queuedItems != null && queuedItems.isNotEmpty()
                        } else {
                            blMaintainStateInCaseOfQueue = false
                        }
                    } else {
                        blShowFreeExperts = false
                        blMaintainStateInCaseOfQueue = false
                        blShowFreeInCaseOfOffer = false
                    }
                    AppController.getInstance().logger.writeLog("OfferDetails: ", "blMaintainStateInCaseOfQueue: $blMaintainStateInCaseOfQueue")
                    SharedPrefUtil(context).saveGenericBoolean("MAINTAIN_STATE_IF_EXPERT_IN_QUEUE", blMaintainStateInCaseOfQueue)
                    // The flag is saved and then read back, and the stored value decides. While a
                    // logged-in user has queued items, the final SHOW_FREE_EXPERTS_IN_LIST stays
                    // at the default true regardless of blShowFreeExperts; otherwise
                    // blShowFreeExperts is used.
                    if (!SharedPrefUtil(context).getGenericBoolean("MAINTAIN_STATE_IF_EXPERT_IN_QUEUE")) {
                        blShowFreeExpertsInExpertList = blShowFreeExperts
                    }
                }

                // For this offer, purchased hides both the tile and free experts. Unpurchased with
                // freeExpertCount above 0 hides the AI tile and leaves free experts at the default
                // true. With no free experts, the AI tile is shown in their place.
                OfferType.FreeChatORConsultationOffer.value -> {
                    if (isOfferPurchased) {
                        blShowAITileInExpertList = false
                        blShowFreeExpertsInExpertList = false
                    } else {
                        if (freeExpertCount > 0) {
                            blShowAITileInExpertList = false
                        } else {
                            blShowAITileInExpertList = true
                            blShowFreeExpertsInExpertList = false
                        }
                    }
                }

                // Unpurchased shows the AI tile and leaves free experts at the default true, so
                // both can appear together.
                OfferType.FreeChatANDConsultationOffer.value -> {
                    if (isOfferPurchased) {
                        blShowAITileInExpertList = false
                        blShowFreeExpertsInExpertList = false
                    } else {
                        blShowAITileInExpertList = true
                    }
                }

                // LowPriceOffer, like every type not listed in this when, hides free experts and
                // keeps the AI tile off.
                OfferType.LowPriceOffer.value -> {
                    blShowFreeExpertsInExpertList = false
                }

                else -> {
                    blShowFreeExpertsInExpertList = false
                }
            }
            AppController.getInstance().logger.writeLog("OfferDetails: ", "blShowAITileInExpertList: $blShowAITileInExpertList")
            AppController.getInstance().logger.writeLog("OfferDetails: ", "blShowFreeExpertsInExpertList: $blShowFreeExpertsInExpertList")
            AppController.getInstance().logger.writeLog("OfferDetails: ", "final expertOfferMinutes: $expertOfferMinutes")
            SharedPrefUtil(context).saveGenericBoolean("SHOW_AI_TILE_IN_LIST", blShowAITileInExpertList)
            SharedPrefUtil(context).saveGenericBoolean("SHOW_FREE_EXPERTS_IN_LIST", blShowFreeExpertsInExpertList)
            // SHOW_FREE_IN_CASE_OF_OFFER is saved only for chat, so other operations keep whatever
            // an earlier chat call stored. Its value is true only from the chat branch of
            // FreeExpertWithWizardAIOffer.
            if (operationType == ExpertFeatureEnum.CHAT.value) {
                SharedPrefUtil(context).saveGenericBoolean("SHOW_FREE_IN_CASE_OF_OFFER", blShowFreeInCaseOfOffer)
            }
            // saveGenericInt takes the value first and the key second.
            // getOfferMinutesFromOperation reads this value back.
            SharedPrefUtil(context).saveGenericInt(expertOfferMinutes, "ofrmin_from_operation")
        }

        fun isShowFreeExpertsInList(context: Context): Boolean {
            return SharedPrefUtil(context).getGenericBoolean("SHOW_FREE_EXPERTS_IN_LIST")
        }

        /**
         * FreeWizardAIOffer counts as free only while the app-level is_logged_in preference is
         * false, and LowPriceOffer and unlisted types never count. The login check goes through
         * AppController's instance as context, so no caller context is needed.
         */
        fun isOfferTypeFree(offerType: Int): Boolean {
            return offerType == OfferType.SignUpOffer.value ||
                    offerType == OfferType.GarlaNixOffer.value ||
                    offerType == OfferType.PurchaseOffer.value ||
                    offerType == OfferType.FreeChatORConsultationOffer.value ||
                    offerType == OfferType.FreeChatANDConsultationOffer.value ||
                    offerType == OfferType.FreeExpertWithWizardAIOffer.value ||
                    (offerType == OfferType.FreeWizardAIOffer.value &&
                            !AppPref.getBooleanPref(AppController.getInstance(), "is_logged_in"))
        }

        fun getOfferSessionCounter(context: Context): Int {
            return SharedPrefUtil(context).getGenericInt("offer_session_counter")
        }

        fun getOfferTimeCounter(context: Context): Int {
            return SharedPrefUtil(context).getGenericInt("offer_time_counter")
        }

        /**
         * Sets x_base in a query string when Constants.X_BASE_VALUE_GET_FROM_AI_NOTIFICATION is
         * non-blank. If "&x_base" is present, the existing value is replaced; otherwise
         * "&x_base=<value>" is appended. Example with value V: "a=1&x_base=old&b=2" becomes
         * "a=1&x_base=V&b=2", and "a=1" becomes "a=1&x_base=V". A null or blank value returns the
         * input unchanged. An exception returns the fixed default string from the catch instead.
         */
        fun appendXBaseParam(queryParams: String): String {
            var finalParams = queryParams

            return try {
                val xBaseValue = Constants.X_BASE_VALUE_GET_FROM_AI_NOTIFICATION

                if (xBaseValue != null) {
                    if (xBaseValue.trim { it <= ' ' }.isNotEmpty()) {
                        if (finalParams.contains("&x_base")) {
                            finalParams = finalParams.replace(
                                "x_base=[^&]+".toRegex(),
                                "x_base=${Constants.X_BASE_VALUE_GET_FROM_AI_NOTIFICATION}"
                            )
                        } else {
                            finalParams += "&x_base=${Constants.X_BASE_VALUE_GET_FROM_AI_NOTIFICATION}"
                        }
                    }
                }

                finalParams
            } catch (e: Exception) {
                "utm_source=tldflt_an_cmp"
            }
        }

        /**
         * Returns true, after showing a dialog, when the user may not queue for this expert. With
         * no entry for the expert, the call is refused only if the expert is free (ifree 1) or
         * archived and some queued non-video entry holds an archived Items. With an entry, it is
         * refused unless that entry's iae copy is true or the expert is premium. The call rebuilds
         * the waiting list, so it can prune stale entries and change Constants.isPujaEnabled. A
         * null items is looked up as eid 0.
         */
        fun isAlreadyInQueue(context: Context, items: Items?): Boolean {
            val itemInQueue = getQueuedPsychicItems(items?.eid ?: 0, context)
            val waitListData = getQueueWaitingList(context)
            val isPremiumExpert: Boolean? = items?.isPremiumExpert
            if (itemInQueue == null) {
                val isFreeOrArchiveExpert = items?.ifree == 1 || items?.isArchivedExpert == true
                // This check reads the Items' own isArchivedExpert flag and excludes video entries
                // by comparing operationType with ExpertFeatureType.VIDEOCALL.value.
                val isArchiveExpertInQueue = waitListData.any { it.operationType != ExpertFeatureType.VIDEOCALL.value && it.items?.isArchivedExpert == true }
                if (isFreeOrArchiveExpert && isArchiveExpertInQueue) {
                    showUserAlreadyInQueueDialog(context, context.getString(R.string.str_already_in_queue), context.getString(R.string.str_added_in_queue))
                    return true
                }
            } else {
                // For an existing entry, the waiting-list copy of iae is used instead, and an
                // expert absent from the rebuilt list counts as not archived.
                val isArchivedInQueue = waitListData.firstOrNull { it.items?.eid == items?.eid }?.isArchivedExpert ?: false
                if (!isArchivedInQueue && isPremiumExpert != true) {
                    showUserAlreadyInQueueDialog(context, context.getString(R.string.str_already_in_queue_with_expert, items?.edn), context.getString(R.string.str_added_in_queue_only_once))
                    return true
                }
            }
            return false
        }

        /**
         * Calls validated at once unless the expert is in happy hour and
         * context.isOfferActive(this) returns false. In that case an OK-only dialog naming edn is
         * shown, OK runs onOkClick, and validated is not called. apply returns its receiver, so
         * the trailing run executes only for a null items, which also ends in validated.
         */
        fun userOutOfHappyHourDialog(context: FragmentActivity, items: Items?, validated: () -> Unit, onOkClick: () -> Unit) {
            items?.apply {
                if (isInHappyHour) {
                    if (context.isOfferActive(this)) {
                        validated()
                    } else {
                        val alertTitle = context.getString(R.string.out_of_happy_hour)
                        val alertMsg = context.getString(R.string.out_of_happy_hour_desc, edn)
                        val mCustomOkayCancelAlertDialog = CustomOkayCancelAlertDialog(context, object : CustomOkayCancelAlertDialog.AlertDialogListener {
                            override fun okay() {
                                onOkClick()
                            }

                            override fun cancel() {}
                        })
                        mCustomOkayCancelAlertDialog.hideCancelButton = true
                        mCustomOkayCancelAlertDialog.setOkayText(context.resources.getString(R.string.ok))
                        mCustomOkayCancelAlertDialog.showDialog(alertTitle, alertMsg)
                    }
                } else {
                    validated()
                }
            } ?: run { validated() }
        }

        /**
         * Changes the views in only two cases. Under PurchaseOffer, a user without
         * is_repeat_payment_user and with an operationType of exactly 1 sees the unlocked-minutes
         * panel instead of messageTv, with the astrologer's name in the text when it is non-blank.
         * Other PurchaseOffer cases leave every view as it was. Any other offer shows messageTv
         * and hides the panel. offerMin fills the minutes in all three strings.
         */
        fun updateFreeMinutesUi(context: ComponentActivity, llFreeMinUnlocked: LinearLayout, messageTv: TextView, tvConnectAstrologerMsg: TextView, tvPurchaseOffer: TextView, astrologerName: String, operationType: Int, offerMin: Int) {
            if (Constants.previousOfferType == OfferType.PurchaseOffer.value) {
                val sharedPrefs = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                val isRepeatUser = sharedPrefs.getBoolean("is_repeat_payment_user", false)
                if (!isRepeatUser && operationType == 1) {
                    llFreeMinUnlocked.visibility = View.VISIBLE
                    messageTv.visibility = View.GONE
                    tvPurchaseOffer.text = context.getString(R.string.you_have_unlocked_free_5_minutes, offerMin)

                    if (astrologerName.trim().isNotEmpty()) {
                        tvConnectAstrologerMsg.text = context.resources.getString(R.string.start_session_with_astrologer_free_min, astrologerName, offerMin)
                    } else {
                        tvConnectAstrologerMsg.text = context.resources.getString(R.string.connect_with_any_one_of_our_astrologers, offerMin)
                    }
                }
            } else {
                messageTv.visibility = View.VISIBLE
                llFreeMinUnlocked.visibility = View.GONE
            }
        }

        /**
         * Currency id 1 shows Constants.bigDecimalMaxWalletBalance as the limit, and any other id
         * shows Constants.bigDecimalMaxTransferAmount. StringUtils formats the amount before it
         * goes into cart_limit_exceed_content.
         */
        fun showCartLimitExceeded(context: ComponentActivity) {
            val currencyId = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                .getInt("CURRENCY_ID", 0)

            val limitAmount = if (currencyId == 1) Constants.bigDecimalMaxWalletBalance else Constants.bigDecimalMaxTransferAmount

            val formattedAmount = StringUtils.formatCurrencyValue(context, currencyId, limitAmount.toString())
            val message = context.getString(R.string.cart_limit_exceed_content, formattedAmount)

            showMessageDialog(context, message)
        }


        /**
         * Cancels chat notifications, then posts one notification carrying the low offer price in
         * both title and body. The price comes from getLowOfferPrice and is formatted with
         * formatCurrency, which gives an empty string for currency ids other than 1 and 2. Chat
         * wording and the CHAT feature type are used unless Constants.isCallConnected is set, in
         * which case the call wording and CALL are used.
         */
        fun showLowPriceNotification(context: Context) {
            Utils.cancelChatNotifications(context)
            val currencyId = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("CURRENCY_ID", 0)
            val price = StringUtils.formatPriceAmount(context, getLowOfferPrice(TinyDB(context)))
            val currencyPrice = context.getString(R.string.charges_min, formatCurrency(context, currencyId, price))
            var expertFeatureType = ExpertFeatureType.CHAT.value
            var contentText: String = context.getString(R.string.low_price_notification_body, currencyPrice.trim { it <= ' ' })
            if (Constants.isCallConnected) {
                expertFeatureType = ExpertFeatureType.CALL.value
                contentText = context.getString(R.string.low_price_notification_body_call, currencyPrice.trim { it <= ' ' })
            }
            // Clearing the flag here means the next low price notification uses the chat wording
            // unless something sets isCallConnected again.
            Constants.isCallConnected = false
            // Tapping clears any existing task and opens MainActivity with NOTIFICATION_ACTION 1
            // and the chosen feature type.
            val lowPriceDialIntent = Intent(context, MainActivity::class.java)
                    .putExtra("NOTIFICATION_ACTION", 1)
                    .putExtra("from_navigation_extra_expert_feature_type", expertFeatureType)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            NotificationUtils(context).showNotificationWithImage(lowPriceDialIntent,
                    context.getString(R.string.low_price_notification_title, currencyPrice.trim { it <= ' ' }),
                    contentText, "")
        }

        /**
         * Only CALL depends on isSankalpFlow. Every other operation, including chat and video
         * call, gets FromBlockAudioCallCheck.
         */
        fun getFromNavigationValue(operationType: Int, isSankalpFlow: Boolean): Int {
            return if (operationType == OperationType.CALL.value)
                if (isSankalpFlow) FromNavigation.FromBlockCheckCall.value.toInt() else FromNavigation.FromOperationCall.value.toInt()
            else
                FromNavigation.FromBlockAudioCallCheck.value.toInt()
        }

        /**
         * Price filters have no selected flag: clearing resets the range to 0 to 100 percent, and
         * selecting does nothing. Types not listed are ignored.
         */
        fun setFilterSelected(item: Any, b: Boolean) {
            when (item) {
                is FilterShapes -> item.isSelected = b
                is FilterOrigin -> item.isSelected = b
                is FilterWeightInRattiItems -> item.isSelected = b
                is FilterWeightInCaretItems -> item.isSelected = b
                is FilterPrice -> { if (!b) { item.currentMaxPercentage = 100; item.currentMinPercentage = 0 } }
                is FilterOptionModel -> item.isChecked = b
            }
        }

        /**
         * Mirrors setFilterSelected. A price filter is active whenever its range differs from the
         * full 0 to 100, so 10 to 100 counts. A null selected flag counts as inactive, and unknown
         * types are inactive.
         */
        fun isFilterActive(item: Any): Boolean {
            return when (item) {
                is FilterShapes -> item.isSelected == true
                is FilterOrigin -> item.isSelected == true
                is FilterWeightInRattiItems -> item.isSelected == true
                is FilterWeightInCaretItems -> item.isSelected == true
                is FilterPrice -> !(item.currentMaxPercentage == 100 && item.currentMinPercentage == 0)
                is FilterOptionModel -> item.isChecked
                else -> false
            }
        }

        /**
         * Maps the first two characters to regional indicator symbols by their distance from 'A'
         * (0x41), added to U+1F1E6. For example, "US" becomes U+1F1FA U+1F1F8. Unlike
         * getCountryFlag, the input is neither trimmed nor uppercased. A one-character code throws
         * at codePointAt(code, 1), and the catch turns that into "".
         */
        fun regionalIndicatorsToCode(code: String?): String {
            if (code == null) {
                return ""
            }
            try {
                if (code.isNotEmpty()) {
                    val regionalAOffset = 0x1F1E6
                    val asciiAOffset = 0x41
                    val firstChar = Character.codePointAt(code, 0) - asciiAOffset + regionalAOffset
                    val secondChar = Character.codePointAt(code, 1) - asciiAOffset + regionalAOffset
                    // Only isLetter is checked, not the A to Z range. A lowercase a maps to
                    // 0x1F206, past the regional indicator block that ends at 0x1F1FF, so
                    // lowercase input forms no flag. Characters after the second are ignored.
                    if (Character.isLetter(code[0]) && Character.isLetter(code[1])) {
                        return (String(Character.toChars(firstChar))
                            + String(Character.toChars(secondChar)))
                    } else {
                        return ""
                    }
                } else {
                    return ""
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return ""
            }
        }

        /**
         * Compares badge with each ExpertBadges entry's badge value; any other value gives an
         * empty title.
         */
        fun getExpertBadgeTitle(badge: Int, context: Context): String {
            val badgeTitle = if (badge == ExpertBadges.MustTry.badge) {
                context.resources.getString(R.string.must_try)
            } else if (badge == ExpertBadges.TopRated.badge) {
                context.resources.getString(R.string.top_rated)
            } else if (badge == ExpertBadges.VIP.badge) {
                context.resources.getString(R.string.vip)
            } else {
                ""
            }
            return badgeTitle
        }

        /**
         * Shows CustomBonusAmountDialog with the amount text and bonusType. The OK callback is
         * empty, so closing the dialog triggers nothing here. Exceptions while building or showing
         * it are printed and swallowed.
         */
        fun showBonusDialog(activity: Activity, psychicId: String, sessionBonusAmount: String, bonusType: Int) {
            try {
                CustomBonusAmountDialog(activity, sessionBonusAmount, object : BonusAmountListener {
                    override fun onOkayClick() {}
                }, bonusType).showDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun getResolvedCallFeature(context: Context): Int {
            return Utils.resolveCallFeature(SharedPrefUtil(context))
        }

        /**
         * OK leads to navigateToDashboard only when shouldRedirect is true; with false, OK runs no
         * code from here. The cancel button is hidden.
         */
        fun showPopUpPujaPurchasePopup(context: BaseActivity, activity: AppCompatActivity, shouldRedirect: Boolean) {
            val sharedPrefUtil = SharedPrefUtil(context)
            val customOkayCancelAlertDialog = CustomOkayCancelAlertDialog(context, object : CustomOkayCancelAlertDialog.AlertDialogListener {
                override fun okay() {
                    if (shouldRedirect) {
                        navigateToDashboard(context, activity)
                    }
                }

                override fun cancel() {}
            })
            customOkayCancelAlertDialog.hideCancelButton = true
            customOkayCancelAlertDialog.setCancelText(context.getString(R.string.not_now))
            customOkayCancelAlertDialog.setOkayText(context.getString(R.string.ok))
            customOkayCancelAlertDialog.showDialog(context.getString(R.string.str_puja_detail_required), context.getString(R.string.str_sankalp_booking))
        }

        /**
         * An OK-only dialog with empty callbacks, used by isAlreadyInQueue to explain why queuing
         * was refused.
         */
        private fun showUserAlreadyInQueueDialog(context: Context, title: String, message: String) {
            val customOkayCancelAlertDialog = CustomOkayCancelAlertDialog(context, object : CustomOkayCancelAlertDialog.AlertDialogListener {
                override fun okay() {}
                override fun cancel() {}
            })
            customOkayCancelAlertDialog.hideCancelButton = true
            customOkayCancelAlertDialog.setOkayText(context.resources.getString(R.string.ok))
            customOkayCancelAlertDialog.showDialog(title, message)
        }

        /**
         * With more than one language, returns the one whose LangId equals languageId, or null
         * when none does. With exactly one, that one is returned whatever the id. Price follows
         * the same rule by currencyId. An empty list throws IndexOutOfBoundsException at [0].
         */
        fun getLanguageAndPrice(certificates: Certificates, languageId: Int, priceId: Int): Pair<Languages?, Price?> {
            val languages: Languages? = if (certificates.languages.size > 1) {
                certificates.languages.firstOrNull { it.LangId == languageId }
            } else {
                certificates.languages[0]
            }
            val price: Price? = if (certificates.price.size > 1) {
                certificates.price.firstOrNull { it.currencyId == priceId }
            } else {
                certificates.price[0]
            }
            return Pair(languages, price)
        }

        /**
         * Builds the wait-list dialog from wait_while_chating_dialog. The sender side shows the
         * logged-in user's picture and name, and the receiver side shows the expert's name and the
         * image built from the local lookup. Queue-position text depends on usersInQueue. The
         * created dialog is stored in AppController.waitListDialog so other code can reach it.
         */
        fun showWaitListDialog(activity: MainActivity, items: Items?, usersInQueue: Int) {
            val builder = AlertDialog.Builder(activity)
            val view = LayoutInflater.from(activity).inflate(R.layout.wait_while_chating_dialog, null)
            val imgSender = view.findViewById<ShapeableImageView>(R.id.img_sender)
            val imgReceiver = view.findViewById<ShapeableImageView>(R.id.img_receiver)
            val tvSender: TextView = view.findViewById<AppCompatTextView>(R.id.tv_sender)
            val tvReceiver: TextView = view.findViewById<AppCompatTextView>(R.id.tv_receiver)
            val tvCountDown: TextView = view.findViewById<AppCompatTextView>(R.id.tv_count_down)
            val btnCancelRequest: View = view.findViewById<AppCompatButton>(R.id.btn_cancel_request)
            val tvNextSteps: TextView = view.findViewById<AppCompatTextView>(R.id.tv_next_steps)
            builder.setView(view)
            val loginInfo = AppPref.getStringPref(activity, "login_info")
            // Without login_info, the sender image and name stay as the layout defines them.
            if (loginInfo != null && loginInfo.isNotEmpty()) {
                val accountViewModel: AccountViewModel? = Gson().fromJson(loginInfo, AccountViewModel::class.java)
                if (accountViewModel != null) {
                    Glide.with(activity.applicationContext).load(accountViewModel.user.picture)
                        .placeholder(R.drawable.ic_icon_user).error(R.drawable.ic_icon_user).into(imgSender)
                    val userName = getUserFullName(accountViewModel).trim { it <= ' ' }
                    if (!TextUtils.isEmpty(userName)) {
                        tvSender.text = String.format("%s", userName)
                    } else if (!TextUtils.isEmpty(accountViewModel.user.firstName) && !TextUtils.isEmpty(accountViewModel.user.lastName)) {
                        tvSender.text = String.format("%s %s", accountViewModel.user.firstName, accountViewModel.user.lastName)
                    } else {
                        tvSender.text = accountViewModel.user.firstName
                    }
                }
            }
            if (items != null) {
                tvReceiver.text = items.edn
                // The expert image path is CDN_PREFIX + the local lookup's result + ep.
                GetFromLocalDb(activity, 1, 3, 0) { response ->
                    Glide.with(activity.applicationContext).load(SharedPrefUtil(activity).getGenericString("CDN_PREFIX") + response?.toString() + items.ep).into(imgReceiver)
                }.execute()
                // usersInQueue above 0 shows how many others are ahead; 0 or below shows the
                // first-in-queue text with the expert's name. Both strings are parsed as HTML.
                if (usersInQueue > 0) {
                    val queueText = activity.resources.getString(R.string.str_other_user_in_queue, usersInQueue.toString())
                    tvCountDown.text = StringUtils.fromHtml(queueText)
                } else {
                    val queueText = activity.resources.getString(R.string.str_first_user_in_queue, items.edn)
                    tvCountDown.text = StringUtils.fromHtml(queueText)
                }
            }
            tvNextSteps.text = activity.resources.getString(R.string.str_wait_list_dialog_content)
            // Back and outside taps cannot close the dialog; only the cancel button does, and that
            // click only dismisses it without removing any queue entry.
            // AppController.waitListDialog still holds the reference after dismissal.
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.show()
            AppController.getInstance().waitListDialog = dialog
            btnCancelRequest.setOnClickListener { dialog.dismiss() }
        }

        /**
         * Builds a player with 5-second seek steps, sets the single media item and seeks to
         * startPosition before prepare. Playback starts on its own unless
         * Constants.isAutoPlayDisabled is set. The caller owns the returned player and frees it
         * with releasePlayer.
         */
        fun initializePlayer(context: Context, url: String, startPosition: Long): SimpleExoPlayer {
            val uri = Uri.parse(url)
            val player = SimpleExoPlayer.Builder(context)
                .setSeekBackIncrementMs(5000L)
                .setSeekForwardIncrementMs(5000L)
                .build()
            val mediaItem = MediaItem.fromUri(uri)
            player.setMediaItem(mediaItem)
            player.seekTo(startPosition)
            player.prepare()
            if (!Constants.isAutoPlayDisabled) {
                player.playWhenReady = true
            }
            return player
        }

        /**
         * Caches the value in Constants.LOW_OFFER_PRICE. TinyDB is read only while the cached
         * value is exactly 0.0, so a stored price of 0 is read again on every call, and once a
         * non-zero value is cached a later change in TinyDB is not seen.
         */
        fun getLowOfferPrice(tinyDB: TinyDB): Double {
            if (Constants.LOW_OFFER_PRICE == 0.0) {
                Constants.LOW_OFFER_PRICE = tinyDB.getDouble("low_offer_price")
            }
            return Constants.LOW_OFFER_PRICE
        }

        /**
         * An active offer model takes precedence even when its offerMinutes is null, which gives 0
         * without consulting TinyDB. TinyDB's low_offer_minutes is used only when there is no
         * active model.
         */
        fun getLowOfferMinutes(context: Context): Int {
            val activeOfferModel = Constants.activeOfferModel
            return if (activeOfferModel != null) {
                activeOfferModel.offerMinutes ?: 0
            } else {
                TinyDB(context).getInt("low_offer_minutes")
            }
        }

        /**
         * True only when a running process named exactly as the package reports
         * IMPORTANCE_FOREGROUND. Other importance levels, or a null process list, give false.
         */
        fun isAppInForeground(context: Context): Boolean {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcesses = activityManager.runningAppProcesses
            if (runningAppProcesses != null) {
                for (info in runningAppProcesses) {
                    if (info.processName == context.packageName && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Scales one rate per Items in place. The field depends on featureType: chat uses chrt,
         * audio call aclrt and call clrt, each falling back to crt when the specific field is
         * null. Example: chrt null, crt 20.0 and overrideRateFactor 1.5 make crt 30.0. A missing
         * or non-positive factor leaves the price as it is but still sets rateChanged, while
         * markFactorApplied runs only for a positive factor.
         */
        fun applyPriceMultiplier(featureType: Int, finalPsychicCardListAsync: ArrayList<Items?>) {
            val iterator = finalPsychicCardListAsync.iterator()
            while (iterator.hasNext()) {
                val items = iterator.next()
                // Null elements, experts without isFactorEnabled and free experts (ifree 1) are
                // skipped.
                if (items?.isFactorEnabled == true && items.ifree != 1) {
                    // Chat and call compare featureType with ExpertFeatureType values, while audio
                    // call compares it with ExpertFeatureEnum.AUDIOCALL. A featureType that
                    // matches none of the three changes nothing.
                    if (featureType == ExpertFeatureType.CHAT.value) {
                        var price = items.chrt ?: items.crt ?: 0.0
                        val multiplier = items.overrideRateFactor ?: 0.0
                        if (multiplier > 0.0) {
                            price *= multiplier
                        }
                        // The scaled price goes back into whichever field supplied it. When both
                        // chrt and crt are null nothing is written, yet rateChanged is still set.
                        if (items.chrt != null) {
                            items.chrt = price
                        } else if (items.crt != null) {
                            items.crt = price
                        }
                        items.rateChanged = true
                        if (multiplier > 0.0) {
                            items.markFactorApplied()
                        }
                    } else if (featureType == ExpertFeatureEnum.AUDIOCALL.value) {
                        var price = items.aclrt ?: items.crt ?: 0.0
                        val multiplier = items.overrideRateFactor ?: 0.0
                        if (multiplier > 0.0) {
                            price *= multiplier
                        }
                        if (items.aclrt != null) {
                            items.aclrt = price
                        } else if (items.crt != null) {
                            items.crt = price
                        }
                        items.rateChanged = true
                        if (multiplier > 0.0) {
                            items.markFactorApplied()
                        }
                    } else if (featureType == ExpertFeatureType.CALL.value) {
                        var price = items.clrt ?: items.crt ?: 0.0
                        val multiplier = items.overrideRateFactor ?: 0.0
                        if (multiplier > 0.0) {
                            price *= multiplier
                        }
                        if (items.clrt != null) {
                            items.clrt = price
                        } else if (items.crt != null) {
                            items.crt = price
                        }
                        items.rateChanged = true
                        if (multiplier > 0.0) {
                            items.markFactorApplied()
                        }
                    }
                }
            }
        }

        /**
         * Applies happyHourDiscount as a percentage to five rates in place and marks the expert as
         * in happy hour. It is skipped for premium experts, for experts already in happy hour and
         * when isOfferActive returns false. Setting isInHappyHour also stops a second call from
         * discounting twice. The undiscounted chat, call and video rates are first saved into the
         * happyHour deal fields.
         */
        fun applyDiscountedPrices(context: Context, psyModelItem: Items) {
            if (!psyModelItem.isPremiumExpert && !psyModelItem.isInHappyHour && context.isOfferActive(psyModelItem)) {
                val currencyId = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("CURRENCY_ID", 0)
                psyModelItem.rateChanged = true
                psyModelItem.isInHappyHour = true
                psyModelItem.happyHourChatDealChargeRate = psyModelItem.chrt ?: psyModelItem.crt ?: 0.0
                // The call deal rate comes from aclrt only when iace is 1 and getOperationTypeFor
                // resolves to AUDIOCALL; otherwise it comes from clrt. Each falls back to crt.
                psyModelItem.happyHourCallDealChargeRate = if (psyModelItem.iace == 1 && getOperationTypeFor(context, psyModelItem) == OperationType.AUDIOCALL.value) {
                    psyModelItem.aclrt ?: psyModelItem.crt ?: 0.0
                } else {
                    psyModelItem.clrt ?: psyModelItem.crt ?: 0.0
                }
                psyModelItem.happyHourVideoCallDealChargeRate = psyModelItem.vclrt ?: psyModelItem.crt ?: 0.0
                val hundred = 100.0
                if (currencyId != 1) {
                    // Each rate becomes rate minus discount percent of rate, and a null rate
                    // becomes 0.0. Example with happyHourDiscount 10: chrt 25.0 gives 22.5 here.
                    psyModelItem.crt = (psyModelItem.crt ?: 0.0) - psyModelItem.happyHourDiscount * (psyModelItem.crt ?: 0.0) / hundred
                    psyModelItem.chrt = (psyModelItem.chrt ?: 0.0) - psyModelItem.happyHourDiscount * (psyModelItem.chrt ?: 0.0) / hundred
                    psyModelItem.aclrt = (psyModelItem.aclrt ?: 0.0) - psyModelItem.happyHourDiscount * (psyModelItem.aclrt ?: 0.0) / hundred
                    psyModelItem.clrt = (psyModelItem.clrt ?: 0.0) - psyModelItem.happyHourDiscount * (psyModelItem.clrt ?: 0.0) / hundred
                    psyModelItem.vclrt = (psyModelItem.vclrt ?: 0.0) - psyModelItem.happyHourDiscount * (psyModelItem.vclrt ?: 0.0) / hundred
                } else {
                    // rupee prices are rounded up to whole units
                    psyModelItem.crt = Math.ceil((psyModelItem.crt ?: 0.0) - psyModelItem.happyHourDiscount * (psyModelItem.crt ?: 0.0) / hundred)
                    // With the same numbers, 22.5 is rounded up to 23.0.
                    psyModelItem.chrt = Math.ceil((psyModelItem.chrt ?: 0.0) - psyModelItem.happyHourDiscount * (psyModelItem.chrt ?: 0.0) / hundred)
                    psyModelItem.aclrt = Math.ceil((psyModelItem.aclrt ?: 0.0) - psyModelItem.happyHourDiscount * (psyModelItem.aclrt ?: 0.0) / hundred)
                    psyModelItem.clrt = Math.ceil((psyModelItem.clrt ?: 0.0) - psyModelItem.happyHourDiscount * (psyModelItem.clrt ?: 0.0) / hundred)
                    psyModelItem.vclrt = Math.ceil((psyModelItem.vclrt ?: 0.0) - psyModelItem.happyHourDiscount * (psyModelItem.vclrt ?: 0.0) / hundred)
                }
            }
        }

        /**
         * Lowers a listed expert's current rate to the rate paid in an earlier session for the
         * requested feature, and never raises it. Each record is matched to experts by psychicId
         * equal to eid. Several records for one expert are applied in turn, so the lowest
         * qualifying rate wins. Lowering also clears isInHappyHour and sets rateChanged. Example:
         * chrt 30 and a chat record at 25 give 25; a record at 35 leaves 30.
         */
        fun applyLastSessionRates(featureType: Int, finalPsychicCardListAsync: ArrayList<Items?>) {
            val lastSessionData = Utils.getLastSessionData()
            if (lastSessionData != null && lastSessionData.isNotEmpty()) {
                for (model in lastSessionData) {
                    val iterator = finalPsychicCardListAsync.iterator()
                    while (iterator.hasNext()) {
                        val items = iterator.next()
                        if (model.psychicId != items?.eid) {
                            continue
                        }
                        // A record counts as regular when its offer rate was overridden, when
                        // canOverride is not true (null included), or when its offer type was
                        // LowPriceOffer.
                        val isRegularSession = model.isOfferRateOverrided == true || model.canOverride != true || (model.offerType ?: 0) == OfferType.LowPriceOffer.value
                        // the last session rate is skipped when free minutes were consumed in it
                        val skipLastSessionRate = isRegularSession || (model.freeMinConsumed ?: 0) > 0
                        if (featureType == ExpertFeatureEnum.CHAT.value) {
                            if (model.opType != OperationType.CHAT.value || skipLastSessionRate) {
                                continue
                            }
                            val currentRate = items?.chrt ?: items?.crt ?: 0.0
                            // Chat honours isEmergencyChat and then uses originalChargeRate. The
                            // call branches below always use chargePerMin.
                            val lastRate = if (model.isEmergencyChat == true) {
                                model.originalChargeRate ?: 0.0
                            } else {
                                model.chargePerMin ?: 0.0
                            }
                            if (currentRate > lastRate) {
                                if (items?.chrt != null) {
                                    items.chrt = lastRate
                                    items.isInHappyHour = false
                                    items.rateChanged = true
                                } else if (items?.crt != null) {
                                    items.crt = lastRate
                                    items.isInHappyHour = false
                                    items.rateChanged = true
                                }
                            }
                            continue
                        }
                        // Only audio call and call features continue past this point. The record's
                        // opType, not featureType, picks the field: an audio call record lowers
                        // aclrt even when featureType is CALL, and a call record lowers clrt even
                        // when featureType is AUDIOCALL.
                        if (featureType != ExpertFeatureEnum.AUDIOCALL.value && featureType != ExpertFeatureEnum.CALL.value) {
                            continue
                        }
                        if (model.opType == OperationType.AUDIOCALL.value && !skipLastSessionRate) {
                            // The current rate is compared without rounding. So 20.9 against a
                            // last rate of 20.5 compares 20.9 > 20.5 and lowers it to 20.5.
                            val currentRate: Double = items?.aclrt ?: items?.crt ?: 0.0
                            val lastRate = model.chargePerMin ?: 0.0
                            if (currentRate > lastRate) {
                                if (items?.aclrt != null) {
                                    items.aclrt = lastRate
                                    items.isInHappyHour = false
                                    items.rateChanged = true
                                } else if (items?.crt != null) {
                                    items.crt = lastRate
                                    items.isInHappyHour = false
                                    items.rateChanged = true
                                }
                            }
                        } else if (model.opType == OperationType.CALL.value && !skipLastSessionRate) {
                            // Example: clrt 40.0 and a call record with chargePerMin 32.0 give
                            // clrt 32.0 and isInHappyHour false. With chargePerMin 45.0 the rate
                            // stays 40.0.
                            val currentRate: Double = items?.clrt ?: items?.crt ?: 0.0
                            val lastRate = model.chargePerMin ?: 0.0
                            if (currentRate > lastRate) {
                                if (items?.clrt != null) {
                                    items.clrt = lastRate
                                    items.isInHappyHour = false
                                    items.rateChanged = true
                                } else if (items?.crt != null) {
                                    items.crt = lastRate
                                    items.isInHappyHour = false
                                    items.rateChanged = true
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Takes regex group 5, the id segment after an optional prefix such as watch?v=, embed/ or
         * v/, and puts it into the thumbnail path. For a watch link whose v parameter is abc123,
         * the result ends in /vi/abc123/0.jpg. A link that does not match gives an empty id
         * segment. A null url reaches Pattern.matcher, which throws NullPointerException.
         */
        fun getYoutubeThumbnailUrl(url: String?): String {
            val pattern = Pattern.compile(
                "^((?:https?:)?//)?((?:www|m)\\.)?((?:youtube\\.com|youtu.be|youtube-nocookie.com))(/(?:[\\w\\-]+\\?v=|feature=|watch\\?|e/|embed/|v/)?)([\\w\\-]+)(\\S+)?\$",
                Pattern.CASE_INSENSITIVE
            )
            val matcher = pattern.matcher(url)
            return "https://img.youtube.com/vi/" + (if (matcher.matches()) matcher.group(5) else "") + "/0.jpg"
        }

        /**
         * Parses login_info into an AccountViewModel. As side effects, it fills user_id when the
         * stored id is 0 or less and EMAIL_PREF when it is empty. Failures while filling these are
         * caught, so the parsed account is still returned. The Gson call sits outside the try, so
         * a malformed login_info throws to the caller.
         */
        fun getLoggedInUser(context: Context): AccountViewModel? {
            val loginInfo = AppPref.getStringPref(context, "login_info")
            if (loginInfo != null && loginInfo.isNotEmpty()) {
                val accountViewModel: AccountViewModel? = Gson().fromJson(loginInfo, AccountViewModel::class.java)
                if (accountViewModel != null) {
                    try {
                        if (context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("user_id", 0) <= 0) {
                            AppPref.setIntPref(context, accountViewModel.user.userId, "user_id")
                        }
                        val email = AppPref.getStringPref(context, "EMAIL_PREF")
                        if (email.isEmpty()) {
                            AppPref.setStringPref(context, "EMAIL_PREF", accountViewModel.user.email)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return accountViewModel
                }
            }
            return null
        }

        /**
         * The contains check ignores case. First name "X Y" with last name "y" returns "X Y"
         * alone, while "X" with "Y" returns "X Y". Only a last name, or no names, gives "".
         */
        fun getUserFullName(userInfo: AccountViewModel): String {
            val firstName = userInfo.user.firstName ?: ""
            val lastName = userInfo.user.lastName ?: ""
            if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
                return if (!firstName.contains(lastName, true)) "$firstName $lastName" else firstName
            }
            if (!TextUtils.isEmpty(firstName)) {
                return firstName
            }
            return ""
        }

        /**
         * Prepares an archived or free expert for queuing, then runs the rooms/block check.
         * Depending on the reach-out type and the current offer, it resets the offer markers on
         * psyModelItem, and otherwise it may apply the happy-hour discount. The actual queue
         * handling happens in ArchiveAddToQueueBlockListener once UserBlockCheckingOptimized
         * reports, so the caller sees no result here.
         */
        fun checkBlockedUsersForArchiveAddToQueue(mActivity: Activity, userInfo: AccountViewModel, psychicId: Int, psyModelItem: Items, reachOutType: Int, operationType: Int) {
            val userSessionQueueHelper = UserSessionQueueHelper(mActivity)
            val tinyDB = TinyDB(mActivity)
            val isFreeOrArchived = psyModelItem.ifree == 1 || psyModelItem.isArchivedExpert
            // Offer flags are set only for a customer-initiated archive reach-out to a free or
            // archived expert, and isArchivedExpert is set in all three cases.
            if (reachOutType == QueueReachOut.ArchiveReachoutByCustomer.value && isFreeOrArchived) {
                val offerType = Constants.previousOfferType
                if (offerType == OfferType.SignUpOffer.value || offerType == OfferType.PurchaseOffer.value
                    || offerType == OfferType.FreeChatORConsultationOffer.value
                    || offerType == OfferType.FreeChatANDConsultationOffer.value
                    || offerType == OfferType.FreeExpertWithWizardAIOffer.value) {
                    psyModelItem.ifree = 1
                    psyModelItem.lowPriceApplied = false
                    psyModelItem.isArchivedExpert = true
                } else if (offerType == OfferType.LowPriceOffer.value) {
                    psyModelItem.ifree = 0
                    psyModelItem.lowPriceApplied = true
                    // tmpOfferPrice takes the cached low offer price, which may be read from
                    // TinyDB on first use.
                    psyModelItem.tmpOfferPrice = getLowOfferPrice(tinyDB)
                    psyModelItem.isArchivedExpert = true
                } else {
                    psyModelItem.ifree = 0
                    psyModelItem.lowPriceApplied = false
                    psyModelItem.isArchivedExpert = true
                }
            }
            // Discounting happens only when the archive branch above did not run and the expert is
            // neither archived nor free. applyDiscountedPrices then adds its own premium,
            // happy-hour and active-offer checks.
            if (!psyModelItem.isArchivedExpert && psyModelItem.ifree != 1) {
                applyDiscountedPrices(mActivity, psyModelItem)
            }
            // Both callbacks of this listener are empty. Results go to the
            // ArchiveAddToQueueBlockListener assigned to userBlockCheckListener before the check
            // starts, which receives the queue helper, user, item and reach-out type it works
            // with.
            val userBlockCheckingOptimized = UserBlockCheckingOptimized(mActivity, object : DataListenerForBlockedUsers {
                override fun onDataAvailabilityForTimerCheck(rooms: DataSnapshot?, psychicId: Int, checkCalledFrom: Int, opfrom: Int, oprType: Int, blExistingRoom: Boolean) {}
                override fun onDataAvailability(rooms: DataSnapshot?, isDataAvailable: Boolean, psychicId: Int, checkCalledFrom: Int, opfrom: Int, oprType: Int, blExistingRoom: Boolean) {}
            })
            val fromNavigationValue = FromNavigation.FromArchivedExpertAddToQueue.value
            userBlockCheckingOptimized.userBlockCheckListener = ArchiveAddToQueueBlockListener(userInfo, psyModelItem, mActivity, userSessionQueueHelper, psychicId, operationType, reachOutType)
            // The last argument is false here, unlike the true in checkBlockedUsers, and
            // operationType fills two slots as it does there.
            userBlockCheckingOptimized.checkExistingRooms(psychicId, psyModelItem, operationType, fromNavigationValue.toInt(), operationType, false)
        }

        /**
         * Maps the OperationType to its ExpertFeatureEnum counterpart and checks it against
         * Constants.psychicListCallFeature with isFeatureAllowed. An unknown operation is checked
         * as chat, so it passes wherever chat is allowed.
         */
        fun isOperationAllowed(operationType: Int): Boolean {
            return isFeatureAllowed(
                if (operationType == OperationType.CHAT.value) ExpertFeatureEnum.CHAT.value
                else if (operationType == OperationType.CALL.value) ExpertFeatureEnum.CALL.value
                else if (operationType == OperationType.AUDIOCALL.value) ExpertFeatureEnum.AUDIOCALL.value
                else if (operationType == OperationType.VIDEOCALL.value) ExpertFeatureEnum.VIDEO.value
                else ExpertFeatureEnum.CHAT.value,
                Constants.psychicListCallFeature
            )
        }

        /**
         * Reads the inverted flag that updateOfferRedeemedPrefs writes under isofer_reedemed.
         */
        fun isOfferRedeemed(context: Context): Boolean {
            return SharedPrefUtil(context).getGenericBoolean("isofer_reedemed")
        }

        /**
         * Keeps the stored WIZARD_AI_EXPERT_ID while it is still one of the model's eids;
         * otherwise it saves a randomly chosen eid, which later calls keep while it stays valid. A
         * missing or unreadable AI_WIZARD_MODEL, or an empty or null eid list, saves 0. Example:
         * stored 7 with eids [3, 7] keeps 7, and stored 7 with [3, 5] saves 3 or 5. The return
         * value is read back from the preference.
         */
        fun getWizardAiExpertId(sharedPrefUtil: SharedPrefUtil): Int {
            val wizardAiExpertId = sharedPrefUtil.getGenericInt("WIZARD_AI_EXPERT_ID")
            var aiWizardModel: AiWizardModel? = null
            try {
                aiWizardModel = Gson().fromJson(sharedPrefUtil.getGenericString("AI_WIZARD_MODEL"), AiWizardModel::class.java)
            } catch (e: Exception) {
                // an unreadable model falls back to no expert
            }
            if (aiWizardModel != null) {
                val expertIds = aiWizardModel.getEids()
                if (expertIds != null && expertIds.isNotEmpty()) {
                    if (!expertIds.contains(wizardAiExpertId)) {
                        sharedPrefUtil.saveGenericInt(expertIds.random(), "WIZARD_AI_EXPERT_ID")
                    }
                } else {
                    sharedPrefUtil.saveGenericInt(0, "WIZARD_AI_EXPERT_ID")
                }
            } else {
                sharedPrefUtil.saveGenericInt(0, "WIZARD_AI_EXPERT_ID")
            }
            AppController.getInstance().logger.writeLog("getWizardAiExpertId", sharedPrefUtil.getGenericInt("WIZARD_AI_EXPERT_ID").toString())
            return sharedPrefUtil.getGenericInt("WIZARD_AI_EXPERT_ID")
        }

        /**
         * The result is freeExpertCount above 0, freeFlag equal to 1 and free experts shown in the
         * list, so isPremiumExpert does not change the outcome. All three nullable inputs are
         * unwrapped with !!, and a null among them throws NullPointerException.
         */
        fun isFreeExpertAvailable(context: Context, freeExpertCount: Int?, freeFlag: Int?, isPremiumExpert: Boolean?): Boolean {
            val showFreeExperts = isShowFreeExpertsInList(context)
            val isPremium = isPremiumExpert!!
            if (!isPremium && freeExpertCount!! > 0 && freeFlag!! == 1 && showFreeExperts) {
                return true
            }
            return !(freeExpertCount!! <= 0 || freeFlag!! != 1 || !showFreeExperts)
        }

        /**
         * initializeApp is posted to the main dispatcher, so when this is called on the main
         * thread Firebase is not initialized yet when the call returns.
         */
        fun initializeFirebaseAndCrashlytics(context: Context) {
            CoroutineScope(Dispatchers.Main).launch {
                FirebaseApp.initializeApp(context)
            }
        }

        /**
         * Same rule as isOfferTypeFree applied to Constants.previousOfferType, except that
         * GarlaNixOffer is not counted here.
         */
        fun isCurrentOfferFree(): Boolean {
            return Constants.previousOfferType == OfferType.SignUpOffer.value
                    || Constants.previousOfferType == OfferType.PurchaseOffer.value
                    || Constants.previousOfferType == OfferType.FreeChatORConsultationOffer.value
                    || Constants.previousOfferType == OfferType.FreeChatANDConsultationOffer.value
                    || Constants.previousOfferType == OfferType.FreeExpertWithWizardAIOffer.value
                    || (Constants.previousOfferType == OfferType.FreeWizardAIOffer.value
                    && !AppPref.getBooleanPref(AppController.getInstance(), "is_logged_in"))
        }

        fun isMaintainStateIfExpertInQueue(context: Context): Boolean {
            return SharedPrefUtil(context).getGenericBoolean("MAINTAIN_STATE_IF_EXPERT_IN_QUEUE")
        }

        /**
         * Dots in a banned entry are literal and each '*' becomes "[0-9]{1,3}", so "12.34.*.*"
         * becomes "12\.34\.[0-9]{1,3}\.[0-9]{1,3}", which must match the whole IP. The first
         * matching entry ends the scan. A missing IP or list means not banned.
         */
        fun isIPBanned(context: GetBannedIPsIntentService): Boolean {
            val sharedPrefUtil = SharedPrefUtil(context)
            val userIp = sharedPrefUtil.getGenericString("IP")
            AppController.getInstance().logger.writeLog("isIPBanned", "user ip address: $userIp")
            val bannedIpsJson = sharedPrefUtil.getGenericString("data_banned_ip")
            if (!TextUtils.isEmpty(userIp) && !TextUtils.isEmpty(bannedIpsJson)) {
                // The stored text must be a JSON array of strings. There is no catch, so invalid
                // JSON throws from Gson.
                val bannedIPsList: ArrayList<String> = Gson().fromJson(bannedIpsJson, object : TypeToken<ArrayList<String>>() {}.type)
                AppController.getInstance().logger.writeLog("isIPBanned", "bannedIPsList: $bannedIPsList")
                val iterator = bannedIPsList.iterator()
                while (iterator.hasNext()) {
                    val convertedIP = iterator.next().replace(".", "\\.").replace("*", "[0-9]{1,3}")
                    AppController.getInstance().logger.writeLog("isIPBanned", "convertedIP: $convertedIP")
                    if (Pattern.compile(convertedIP).matcher(userIp).matches()) {
                        AppController.getInstance().logger.writeLog("isIPBanned", "user ip is banned")
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Same check as the service overload, but the caller supplies the SharedPrefUtil instead
         * of having one built from the service.
         */
        fun isIPBanned(sharedPrefUtil: SharedPrefUtil): Boolean {
            val userIp = sharedPrefUtil.getGenericString("IP")
            AppController.getInstance().logger.writeLog("isIPBanned", "user ip address: $userIp")
            val bannedIpsJson = sharedPrefUtil.getGenericString("data_banned_ip")
            if (!TextUtils.isEmpty(userIp) && !TextUtils.isEmpty(bannedIpsJson)) {
                val bannedIPsList: ArrayList<String> = Gson().fromJson(bannedIpsJson, object : TypeToken<ArrayList<String>>() {}.type)
                AppController.getInstance().logger.writeLog("isIPBanned", "bannedIPsList: $bannedIPsList")
                val iterator = bannedIPsList.iterator()
                while (iterator.hasNext()) {
                    val convertedIP = iterator.next().replace(".", "\\.").replace("*", "[0-9]{1,3}")
                    AppController.getInstance().logger.writeLog("isIPBanned", "convertedIP: $convertedIP")
                    if (Pattern.compile(convertedIP).matcher(userIp).matches()) {
                        AppController.getInstance().logger.writeLog("isIPBanned", "user ip is banned")
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Resets CART_ID to 0, and only when it is currently set.
         */
        fun clearCart(context: Context) {
            val sharedPrefUtil = SharedPrefUtil(context)
            if (sharedPrefUtil.getGenericInt("CART_ID") != 0) {
                sharedPrefUtil.saveGenericInt(0, "CART_ID")
                CoroutineScope(Dispatchers.IO).launch {
                }
            }
        }

        /**
         * Stops playback, clears the media items, then releases the player. After this the player
         * cannot be reused, and null is a no-op.
         */
        fun releasePlayer(player: SimpleExoPlayer?) {
            if (player != null) {
                player.stop()
                player.clearMediaItems()
                player.release()
            }
        }

        /**
         * isInstalled is set to true before the lookup, so only a thrown NameNotFoundException for
         * the com.whatsapp package changes the answer to false.
         */
        fun isWhatsAppInstalled(context: Context): Boolean {
            val packageManager = context.packageManager
            var isInstalled: Boolean
            try {
                isInstalled = true
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            } catch (e: PackageManager.NameNotFoundException) {
                isInstalled = false
            }
            return isInstalled
        }

        /**
         * Needs exactly HH:mm:ss input; for example, "14:05:00" gives "02:05 PM" in an English
         * default locale. Input without seconds, such as "14:05", fails to parse and returns "0".
         */
        fun convertTo12HourFormat(time24: String): String {
            return try {
                val inputFormat: java.text.DateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                SimpleDateFormat("hh:mm a", Locale.getDefault()).format(inputFormat.parse(time24))
            } catch (e: Exception) {
                "0"
            }
        }

        /**
         * Lines are joined with no separator, so line breaks are dropped: a file holding a, a
         * newline and b reads as "ab". A missing or unreadable asset gives "".
         */
        fun readAssetFile(context: Context, fileName: String): String {
            return try {
                context.assets.open(fileName).use { inputStream ->
                    InputStreamReader(inputStream, Charsets.UTF_8).use { reader ->
                        BufferedReader(reader).use { bufferedReader ->
                            val builder = StringBuilder()
                            while (true) {
                                val line = bufferedReader.readLine() ?: break
                                builder.append(line)
                            }
                            builder.toString()
                        }
                    }
                }
            } catch (e: IOException) {
                ""
            }
        }

        /**
         * status is always Live, and chnlid (the schedule id) fills the id and both channel id fields; the title is
         * the puja's name, which the puja room reads as itemName.
         */
        fun createSchedulePujaDetails(item: LiveAstroScheduledItems, config: PujaConfig?): SchedulePujaDetailsResponseModel {
            // scheduleTime is lschfrm as text, while scheduleDateTimestamp keeps the raw value. A
            // null shareUrl becomes an empty string.
            return SchedulePujaDetailsResponseModel(
                id = item.chnlid,
                itemName = item.tname,
                config = config,
                agentId = item.expid,
                scheduleStatus = ScheduleStatus.Live.value,
                itemImage = item.cimg,
                shareUrl = item.shareUrl ?: "",
                channelId = item.chnlid,
                agoraChannelId = item.chnlid,
                channelName = item.cname,
                scheduleTime = item.lschfrm.toString(),
                scheduleDateTimestamp = item.lschfrm,
                agentName = item.expnme,
                agentImg = item.expimg
            )
        }

        /**
         * The user id comes from AppPref's user_id. UiHelpers.childPath builds the node under
         * usersReference from psychicId and the queue and ack segments, and setValue writes the id
         * there.
         */
        fun acknowledgeQueue(psychicId: Int, context: Context) {
            val userId = AppPref.getIntPref(context, "user_id")
            UiHelpers.childPath(psychicId, AppController.getInstance().usersReference, "queue", "ack").setValue(userId)
        }

        /**
         * Currency ids 1 and 2 put their symbol resource in front of value, so id 1 with 120 gives
         * the INR symbol followed by 120. Any other id returns an empty string, which drops the
         * value too.
         */
        fun formatCurrency(context: Context, currencyId: Int, value: String): String {
            return if (currencyId == 1) {
                context.getString(R.string.inr_currency_symbol) + value
            } else if (currencyId == 2) {
                context.getString(R.string.usd_currency_symbol) + value
            } else {
                ""
            }
        }

        /**
         * context starts MainActivity with extra_is_show_dashboard, then activity.finishAffinity()
         * closes that activity and the ones below it in the task that share its affinity.
         */
        fun navigateToDashboard(context: BaseActivity, activity: AppCompatActivity) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("extra_is_show_dashboard", true)
            context.startActivity(intent)
            activity.finishAffinity()
        }

        /**
         * Chooses the user status from the last sessions with this expert. If
         * is_first_session_taken is not set the user is FRESH_USER; with at least one earlier
         * session with this expert, EXISTING_USER; otherwise OLD_USER. Example: first session
         * taken and two records for another expert only gives OLD_USER. cur is copied to the node
         * unchanged.
         */
        fun getCustomerDetailNode(context: Context, psychicId: Int, cur: Int): CustomerDetailNode {
            val lastSessionData = Utils.getLastSessionData()
            val sessionsWithExpert = ArrayList<LastSessionDataModel>()
            for (model in (lastSessionData ?: ArrayList())) {
                val expertId = model.psychicId
                if (expertId == null || expertId != psychicId) {
                    continue
                }
                sessionsWithExpert.add(model)
            }
            val sessionCount = if (sessionsWithExpert.size > 0) sessionsWithExpert.size else 0
            val userStatus = if (!SharedPrefUtil(context).getGenericBoolean("is_first_session_taken")) {
                UserStatus.FRESH_USER.value
            } else if (sessionCount > 0) {
                UserStatus.EXISTING_USER.value
            } else {
                UserStatus.OLD_USER.value
            }
            // The expert id list is read from Utils.tinyDb as JSON. Blank text leaves the list
            // empty, and the list is attached as uht only for non-fresh users and only when it is
            // non-empty.
            val expertIdsJson = Utils.tinyDb.getString("customer_last_session_expert_id_list")
            var lastSessionExpertIds: ArrayList<Int> = ArrayList()
            if (expertIdsJson.trim { it <= ' ' }.isNotEmpty()) {
                lastSessionExpertIds = Gson().fromJson(expertIdsJson, object : TypeToken<ArrayList<Int>>() {}.type)
            }
            val customerDetailNode = CustomerDetailNode()
            customerDetailNode.cur = cur
            if (userStatus != UserStatus.FRESH_USER.value && lastSessionExpertIds.size > 0) {
                customerDetailNode.uht = lastSessionExpertIds
            }
            customerDetailNode.ust = userStatus
            return customerDetailNode
        }

        /**
         * Removes the user's whole rooms node, including the lsid that setRoomLsid writes.
         */
        fun removeRooms(userId: String) {
            AppController.getInstance().usersReference.child(userId).child("rooms").removeValue()
        }

        /**
         * Builds "<original> <charges_min(offer)>" with the original price struck through and the
         * charges text bold, tinted and 1.1 times larger. The charges spans are located with
         * indexOf. The size span is EXCLUSIVE_INCLUSIVE, so text appended right after the charges
         * text would be enlarged too, unlike text under the other spans.
         */
        fun getStrikeThroughPriceText(context: Context, currencySymbol: String?, originalPrice: Double, offerPrice: Double): SpannableStringBuilder {
            val originalPriceText = currencySymbol + StringUtils.formatPriceAmount(context, originalPrice)
            val offerPriceText = currencySymbol + StringUtils.formatPriceAmount(context, offerPrice)
            val strikeText = "$originalPriceText"
            val chargesText = context.resources.getString(R.string.charges_min, offerPriceText)
            val builder = SpannableStringBuilder()
            builder.append(strikeText)
            builder.setSpan(StrikethroughSpan(), 0, strikeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(" ")
            builder.append(chargesText)
            val start = builder.indexOf(chargesText)
            val end = builder.indexOf(chargesText) + chargesText.length
            builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(Color.parseColor("#FFC422")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(RelativeSizeSpan(1.1f), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            return builder
        }

        /**
         * For the free offer types listed here, it tracks a free session, clears the offer type
         * and redeemed flag saved from a silent push, and sets
         * Constants.isOfferRedeemedFromSilentPush. Any other type is tracked as a low price
         * session only when isLowPriceOffer accepts it. GarlaNixOffer, which isOfferTypeFree
         * counts as free, takes the non-free path here.
         */
        fun trackOfferEvent(mContext: ContextWrapper, eventTracking: EventTracking, offerType: Int) {
            if (offerType != OfferType.SignUpOffer.value && offerType != OfferType.PurchaseOffer.value
                && offerType != OfferType.FreeChatORConsultationOffer.value
                && offerType != OfferType.FreeChatANDConsultationOffer.value
                && offerType != OfferType.FreeWizardAIOffer.value
                && offerType != OfferType.FreeExpertWithWizardAIOffer.value) {
                if (isLowPriceOffer(offerType)) {
                    eventTracking.trackLpoSession(mContext)
                }
            } else {
                val sharedPrefUtil = SharedPrefUtil(mContext)
                eventTracking.trackFreeSession(mContext)
                sharedPrefUtil.saveGenericInt(0, "offer_type_from_silent_push")
                sharedPrefUtil.saveGenericBoolean("offer_redeemed_flag_from_silent_push", false)
                Constants.isOfferRedeemedFromSilentPush = true
            }
        }

        // Names the screens use for the helpers above.

        fun isCurrentOfferTypeFree(): Boolean = isCurrentOfferFree()

        fun clearCartId(context: Context) = clearCart(context)

        fun getFeaturePriority(context: Context): Int = getResolvedCallFeature(context)

        fun clearRoomsForUser(userId: String) = removeRooms(userId)

        fun isFreeExpertEligible(context: Context, freeExpertCount: Int?, freeFlag: Int?, isPremiumExpert: Boolean?): Boolean =
            isFreeExpertAvailable(context, freeExpertCount, freeFlag, isPremiumExpert)

        /**
         * Declared nullable but returns cachedItems, which cannot be null. cacheArrayList and
         * cachedList are the same list object as cachedItems.
         */
        val cacheArrayList: ArrayList<Any?>?
            get() = cachedItems

        val cachedList: ArrayList<Any?>
            get() = cachedItems

        fun buildStrikethroughPrice(context: Context, currencySymbol: String?, originalPrice: Double, offerPrice: Double): SpannableStringBuilder =
            getStrikeThroughPriceText(context, currencySymbol, originalPrice, offerPrice)

        fun pickLanguageAndPrice(media: Certificates, cultureId: Int, countryId: Int): Pair<Languages?, Price?> =
            getLanguageAndPrice(media, cultureId, countryId)

        fun addArchivedExpertToQueue(mActivity: Activity, userInfo: AccountViewModel, psychicId: Int, psyModelItem: Items, reachOutType: Int, operationType: Int) =
            checkBlockedUsersForArchiveAddToQueue(mActivity, userInfo, psychicId, psyModelItem, reachOutType, operationType)

        /** A call on a free offer is credited by the telephony side, not charged. */
        fun isFreeExotelCredit(offerType: Int): Boolean = isOfferTypeFree(offerType)

        /**
         * The two getOperationType overloads mean different things. (context, items) resolves the
         * operation for starting a session with an expert, while (psyId, context) below returns
         * the queued entry's code. The argument order picks which one runs.
         */
        fun getOperationType(context: Context, psychicViewModel: Items): Int = getOperationTypeFor(context, psychicViewModel)

        /** The operation of the queue entry for the expert (0 when there is none). */
        fun getOperationType(psyId: Int, context: Context): Int = getQueuedOperationCode(psyId, context)

        /**
         * Identical to getOperationType(psyId, context).
         */
        fun getQueuedOperationType(psyId: Int, context: Context): Int = getQueuedOperationCode(psyId, context)

        fun isMaintainStateInQueue(context: Context): Boolean = isMaintainStateIfExpertInQueue(context)

        fun showPujaPurchasePopup(context: BaseActivity, activity: AppCompatActivity, shouldRedirect: Boolean) =
            showPopUpPujaPurchasePopup(context, activity, shouldRedirect)

        fun applyPricingToItems(featureType: Int, finalPsychicCardListAsync: ArrayList<Items?>) =
            applyPriceMultiplier(featureType, finalPsychicCardListAsync)

        fun applyLastSessionDiscounts(featureType: Int, finalPsychicCardListAsync: ArrayList<Items?>) =
            applyLastSessionRates(featureType, finalPsychicCardListAsync)

        /**
         * Forwards to applyLastSessionRates exactly as applyLastSessionDiscounts does, so both
         * names lower rates in the same way.
         */
        fun applyFreeMinutes(featureType: Int, finalPsychicCardListAsync: ArrayList<Items?>) =
            applyLastSessionRates(featureType, finalPsychicCardListAsync)

        fun applyOfferToItem(context: Context, psyModelItem: Items) = applyDiscountedPrices(context, psyModelItem)

        fun buildExoPlayer(context: Context, url: String, startPosition: Long): SimpleExoPlayer =
            initializePlayer(context, url, startPosition)

        fun getWaitListData(context: Context): ArrayList<WaitListDataModel> = getQueueWaitingList(context)

        fun getPujaVariant(activity: BaseActivity): PujaVariantModel? = getVariantsList(activity)

        fun getPujaVariantModel(activity: BaseActivity): PujaVariantModel? = getVariantsList(activity)

        fun getBadgeText(badge: Int, context: Context) = getExpertBadgeTitle(badge, context)

        fun readAssetText(context: Context, fileName: String): String = readAssetFile(context, fileName)

        fun checkHappyHourThen(context: FragmentActivity, items: Items?, validated: () -> Unit, onOkClick: () -> Unit) =
            userOutOfHappyHourDialog(context, items, validated, onOkClick)

        fun isIpBannedFromPrefs(sharedPrefUtil: SharedPrefUtil): Boolean = isIPBanned(sharedPrefUtil)

        /** The banned-IP check as the download service names it. */
        fun isIpBanned(context: GetBannedIPsIntentService): Boolean = isIPBanned(context)

        /** The flag emoji of a two-letter country code ("IN" gives the Indian flag); "" otherwise. */
        fun getCountryFlag(isoCode: String?): String {
            val code = isoCode?.trim()?.uppercase(Locale.ROOT) ?: return ""
            // Trimming and uppercasing first means " us " gives the same result as "US". Any
            // character outside A to Z, such as a digit or an accented letter, gives "".
            if (code.length != 2 || !code.all { it in 'A'..'Z' }) return ""
            val builder = StringBuilder()
            for (c in code) {
                // c - 'A' is the letter's index, 0 to 25, added to U+1F1E6; for example, 'U' gives
                // U+1F1FA.
                builder.appendCodePoint(0x1F1E6 + (c - 'A'))
            }
            return builder.toString()
        }

        fun getGemsCertificates(context: Context): List<Certificates>? = getCertificatesList(context)

        fun getSavedShippingAddress(context: Context): UpdateShippingAddressRequestModel? = getShippingAddress(context)

        /** True for an active flag sent as true, 1 or "true". */
        fun checkTrueValues(value: Any?): Boolean = when (value) {
            is Boolean -> value
            is Number -> value.toInt() == 1
            is String -> value.equals("true", true) || value == "1"
            else -> false
        }

        /**
         * Reads user_id through AppPref, using the context held by the given SharedPrefUtil.
         */
        fun getUserId(sharedPrefUtil: SharedPrefUtil): Int = AppPref.getIntPref(sharedPrefUtil.context, "user_id")

        fun youtubeThumbnailUrl(url: String?): String = getYoutubeThumbnailUrl(url)

        fun formatTime24To12(time24: String): String = convertTo12HourFormat(time24)

        fun createCustomerDetailNode(context: Context, psychicId: Int, cur: Int): CustomerDetailNode =
            getCustomerDetailNode(context, psychicId, cur)

        fun ackQueueUser(psychicId: Int, context: Context) = acknowledgeQueue(psychicId, context)

        fun getQueuePosition(psyId: Int, context: Context): Int = getQueueNumber(psyId, context)

        fun adjustQueueTime(waitTime: Int, joiningTime: Long): Int = adjustWaitTime(waitTime, joiningTime)

        fun openDashboard(context: BaseActivity, activity: AppCompatActivity) = navigateToDashboard(context, activity)

        fun fetchTestimonialsJson(context: ContextWrapper) = getTestimonialsJsonFromUrl(context)

        fun handleOfferSilentPush(mContext: ContextWrapper, eventTracking: EventTracking, offerType: Int) =
            trackOfferEvent(mContext, eventTracking, offerType)

        fun getDisplayName(userInfo: AccountViewModel): String = getUserFullName(userInfo)

        fun getSavedAccount(context: Context): AccountViewModel? = getLoggedInUser(context)

        val offerCache: OfferHashMap
            get() = offerHashMap

        @JvmField
        val asOfferData: OfferHashMap = offerHashMap

        fun getPromoIntervals(context: Context): Int = getOfferSessionCounter(context)

        fun getPromoMinutes(context: Context): Int = getOfferTimeCounter(context)

        fun showFreeOfferPrefs(context: Context, isOfferPurchased: Boolean, offerType: Int, offerMin: Int, freeExpertCount: Int, operationType: Int, operationAge: Int?) =
            updateOfferPrefs(context, isOfferPurchased, offerType, offerMin, freeExpertCount, operationType, operationAge)

        fun isFreeOfferAvailed(context: Context): Boolean = isOfferRedeemed(context)

        /**
         * Returns Utils.getCurrencySymbol() and stores nothing.
         */
        fun setCurrencySymbol(): String = Utils.getCurrencySymbol()

        /**
         * Null last-session data becomes an empty list, so callers need no null check.
         */
        fun getLastSessionDataList(): List<LastSessionDataModel> = Utils.getLastSessionData() ?: arrayListOf()

        /** A subscription counts as active while the flag is set and its expiry has not passed. */
        fun hasActiveSubscription(context: Context): Boolean =
            Constants.isSubscriptionActive == true &&
                    (Constants.subscriptionExpiry == 0L || Constants.subscriptionExpiry > System.currentTimeMillis())

        fun toPujaDetailsModel(item: LiveAstroScheduledItems, config: PujaConfig?): SchedulePujaDetailsResponseModel =
            createSchedulePujaDetails(item, config)
    }

    /**
     * A single shared slot for a LoadingDialog. The reference stays held until something sets it
     * back to null, and no helper in this companion reads or writes it.
     */
    object LoadingDialogHelper {
        var dialog: LoadingDialog? = null
    }

}
