/*
 * Handles the clicks on the expert-profile screen: each PsyDetailClickListener is built with a
 * PsyDetailActivity and an integer clickAction, and onClick dispatches on that number. Most
 * branches call back into the activity (calls, chat, consult, favourites, blocking) or start
 * another activity, reading its expertItems first and its fallbackItems second. The overflow
 * branch builds a popup menu and shares a mutable report/unblock code with PsyDetailMenuListener.
 * sendGiftToExpert checks login and network, builds a SendGiftRequestModel, submits it through the
 * activity's ApiViewModel and observes the result. Any clickAction outside 0 to 18 subscribes the
 * user to that expert's push topic.
 */
package com.valmedor.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.google.firebase.messaging.FirebaseMessaging
import com.valmedor.AppController
import com.valmedor.expertgallery.ExpertVideoDialogFragment
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.SendGiftRequestModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants
import com.valmedor.util.Logger
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog

import kotlin.jvm.internal.Ref

class PsyDetailClickListener(val activity: PsyDetailActivity, val clickAction: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {

        // Prefers expertItems over fallbackItems; when both are null the id is 0, which then feeds
        // the topic name in the else branch.
        val expertId = if (activity.expertItems != null) activity.expertItems!!.eid else if (activity.fallbackItems != null) activity.fallbackItems!!.eid else 0
        when (clickAction) {
            0 -> activity.checkIfIsInLiveSessionAndProceed()

            1 -> {
                // Anchors the overflow menu to the activity's llMenu view.
                val popupMenu = PopupMenu(activity, activity.llMenu)
                popupMenu.menuInflater.inflate(R.menu.pop_up_menu_psychic, popupMenu.menu)
                // 2 = report and block, 3 = unblock
                val reportAction = Ref.IntRef()
                // Held in a Ref.IntRef so PsyDetailMenuListener gets the same box set here before
                // the menu shows.
                reportAction.element = 2
                var reportTitle = ""
                val expertItems = activity.expertItems
                // expertItems wins when present; if both item sources are null the title stays
                // empty, the code stays 2 and llBottomActions keeps its current visibility.
                if (expertItems != null) {
                    // isblk is compared with true, so a null flag counts as not blocked; blocked
                    // experts also lose the bottom action bar.
                    if (expertItems.isblk == true) {
                        reportTitle = activity.resources.getString(R.string.unblock)
                        reportAction.element = 3
                        activity.llBottomActions.visibility = View.GONE
                    } else {
                        reportTitle = activity.resources.getString(R.string.report_and_block)
                        reportAction.element = 2
                        activity.llBottomActions.visibility = View.VISIBLE
                    }
                } else {
                    val fallbackItems = activity.fallbackItems
                    if (fallbackItems != null) {
                        if (fallbackItems.isblk == true) {
                            reportTitle = activity.resources.getString(R.string.unblock)
                            reportAction.element = 3
                            activity.llBottomActions.visibility = View.GONE
                        } else {
                            reportTitle = activity.resources.getString(R.string.report_and_block)
                            reportAction.element = 2
                            activity.llBottomActions.visibility = View.VISIBLE
                        }
                    }
                }
                popupMenu.menu.findItem(R.id.report_profile).title = reportTitle
                // The unfollow item shows only for a signed-in user who currently follows the
                // expert.
                if (activity.userInfo != null) {
                    popupMenu.menu.findItem(R.id.unfollow).isVisible = activity.isFollowing
                } else {
                    popupMenu.menu.findItem(R.id.unfollow).isVisible = false
                }
                popupMenu.setOnMenuItemClickListener(PsyDetailMenuListener(activity, reportAction))
                popupMenu.show()
            }

            2 -> {
                sendGiftToExpert()
            }

            3 -> {
                val dialog: android.app.AlertDialog
                // Builds the gift-information dialog from its own layout with the SheetDialog
                // style.
                val builder = AlertDialog.Builder(activity, R.style.SheetDialog)
                val inflater: LayoutInflater = LayoutInflater.from(activity)
                val view = inflater.inflate(R.layout.gift_information_dialog, null)
                builder.setView(view)
                val ivGift: ImageView = view.findViewById(R.id.iv_close)
                dialog = builder.create()
                // Outside touches do not cancel the dialog; the iv_close view is given the dialog
                // through ActivityClickListener with action 14.
                dialog.setCanceledOnTouchOutside(false)
                ivGift.setOnClickListener(ActivityClickListener(dialog, 14))
                dialog.show()
            }

            4 -> {
                // Int.MAX_VALUE lifts the line limit on the description, and the read-more link is
                // hidden since it has nothing left to expand.
                activity.psyDescription.maxLines = Int.MAX_VALUE
                activity.tvReadMore.visibility = View.GONE
            }

            5, 6, 7 -> activity.onConsultClick()

            8, 9 -> activity.onChatClick(view!!)

            // The video dialog opens only while Constants.isHoroscopeLoaded is false; its link is
            // reviewText, then psyId, a slash and searchText joined in that order.
            10 -> if (!Constants.isHoroscopeLoaded) {
                val videoLink = activity.reviewText + activity.psyId + "/" + activity.searchText
                val fragment = ExpertVideoDialogFragment(videoLink)
                fragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFragmentTheme)
                fragment.show(activity.supportFragmentManager, "")
            } else {
                Toast.makeText(activity, activity.getString(R.string.cant_play_video), Toast.LENGTH_SHORT).show()
            }

            11 -> if (isNetworkAvailable(activity)) {
                // Passes 3, the same code the popup menu uses for unblocking.
                activity.blockPsychic(3, "")
            } else {
                showTitledMessageDialog(activity, activity.getString(R.string.no_internet_title), activity.getString(R.string.no_internet_desc))
            }

            // Without a signed-in user the login screen opens with FLAG_ACTIVITY_CLEAR_TOP;
            // otherwise 3 is stored under "purchase_manual" before the wallet opens.
            12 -> if (activity.userInfo == null) {
                val intent = TarotUtils.getLoginIntent(activity)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
            } else {
                try {
                    val sharedPrefUtil = SharedPrefUtil(activity)
                    sharedPrefUtil.saveGenericInt(3, "purchase_manual")
                } catch (e: Exception) {
                    // A failure writing the preference is only printed, and the wallet still
                    // opens.
                    e.printStackTrace()
                }
                activity.startActivity(Intent(activity, WalletActivityNewUI::class.java))
            }

            13 -> activity.startActivity(Intent(activity, MessageListActivity::class.java))

            14 -> {
                // Debounced like the skip and gift buttons; guests are sent to login tagged with
                // FromNavigation.ForLogin.
                if (!CheckButtonClick.isClickTooSoon()) {
                    if (activity.userInfo == null) {
                        val intent = TarotUtils.getLoginIntent(activity)
                        intent.putExtra("from_navigation", FromNavigation.ForLogin.value)
                        activity.startActivity(intent)
                    } else {
                        if (isNetworkAvailable(activity)) {
                            if (activity.expertItems != null) {
                                // ifv true means already a favourite, so the tap removes it;
                                // otherwise it marks it.
                                if (activity.expertItems!!.ifv) {
                                    activity.onFavouriteRemoveMark()
                                } else {
                                    activity.onFavouriteMark()
                                }
                            } else if (activity.fallbackItems != null) {
                                // A null ifv on fallbackItems is treated as not favourited; with
                                // both item sources null nothing happens.
                                if (activity.fallbackItems?.ifv ?: false) {
                                    activity.onFavouriteRemoveMark()
                                } else {
                                    activity.onFavouriteMark()
                                }
                            }
                        } else {
                            showTitledMessageDialog(activity, activity.getString(R.string.no_internet_title), activity.getString(R.string.no_internet_desc))
                        }
                    }
                }
            }

            15 -> {
                val intent = Intent(activity, CheckAvailabilityAstrologerActivity::class.java).putExtra("psyId", activity.psyId)
                // Passes the expert id and the fallback display name, or an empty name when
                // fallbackItems is null.
                activity.startActivity(intent.putExtra("psyName", activity.fallbackItems?.edn ?: ""))
            }

            16 -> activity.startCall()

            // Both actions pick audio or video from the operation type for the current expert;
            // currentExpertItems() must return non-null here or the !! throws.
            17, 18 -> if (UtilsKotlin.getOperationTypeFor(activity.mContext, activity.currentExpertItems()!!) == OperationType.AUDIOCALL.value) {
                activity.startCall()
            } else {
                activity.startVideoCall()
            }

            else -> {
                activity.llNotify.visibility = View.GONE
                // For expertId 57 the topic is "tpc_expert_profile_57".
                val topicName = "tpc_expert_profile_$expertId"
                FirebaseMessaging.getInstance().subscribeToTopic(topicName)
                // The cached id comes from fallbackItems only, defaulting to 0, so it can differ
                // from expertId used for the topic.
                val favouriteId: Int = activity.fallbackItems?.eid ?: 0
                val sharedPrefUtil = SharedPrefUtil(activity)
                // Adds the id once and persists the whole list's string form under
                // "notify_experts_array"; nothing is cached when cacheArrayList is null.
                if (UtilsKotlin.cacheArrayList != null && !UtilsKotlin.cacheArrayList!!.contains(favouriteId)) {
                    UtilsKotlin.cacheArrayList?.add(favouriteId)
                    sharedPrefUtil.saveGenericString("notify_experts_array", UtilsKotlin.cacheArrayList.toString())
                }
                activity.updateFavoriteState()
                activity.showNotifyDialog()
                AppController.getInstance().logger
                val logTag = activity.logTag
                Logger.writeLog(logTag, "Subscribe to topic:$topicName")
            }
        }
    }

    private fun sendGiftToExpert() {
        if (!CheckButtonClick.isClickTooSoon()) {
            // Login state is read from the "Dashaspeaks" preferences, defaulting to logged out
            // when the key is missing.
            val isLoggedIn = activity.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getBoolean("is_logged_in", false)
            if (!isLoggedIn) {
                activity.runOnUiThread {
                    activity.startActivity(TarotUtils.getLoginIntent(activity).putExtra("from_navigation", FromNavigation.ForLogin.value))
                }
            } else {

                if (isNetworkAvailable(activity)) {
                    var utmString = ""

                    // A failure reading the test-user flag counts as false so the request can
                    // still be sent.
                    val isTestUser = try {
                        activity.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getBoolean("IS_TEST_USER", false)
                    } catch (e: java.lang.Exception) {
                        e.message
                        false
                    }
                    // Price, currency and USD gift price come from the activity's current state;
                    // quantity is always 1 and gifting is always marked allowed.
                    val eid = activity.psyId
                    val amount = activity.chargeTypeValue
                    val currency = activity.currencyId
                    val usdAmount = activity.giftPrice
                    val quantity = 1
                    val userVersion = "13.42"
                    val isGiftAllowed = true
                    val referDateTime = ""
                    val commonParam = activity.commonParam
                    try {
                        val referInfoAndTracking = activity.referInfoAndTracking
                        val utmQueryString1 = referInfoAndTracking.getQueryParam()
                        utmString = UtilsKotlin.appendXBaseParam(utmQueryString1)
                        // The isNotEmpty check guards the index; a query such as "a=1" becomes
                        // "?a=1", while an empty result stays empty.
                        if (utmString.isNotEmpty() && utmString[0] != '?') {
                            utmString = "?$utmString"
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The SDK level goes in as a string next to the platform version from Utils.
                    val sendGiftRequestModel = SendGiftRequestModel(eid, amount, currency, usdAmount, quantity, userVersion, isTestUser, utmString, OperationType.NONE.value, referDateTime, commonParam, isGiftAllowed, Build.VERSION.SDK_INT.toString() + "", Utils.getPlatformVersion())
                    activity.apiViewModel.getSendGiftsResponse(sendGiftRequestModel)
                    // The activity's onBackClick observer receives the send-gift result from
                    // sendGiftsResult.
                    activity.apiViewModel.sendGiftsResult.observe(activity, activity.onBackClick)
                } else {
                    Toast.makeText(activity, activity.getString(R.string.no_internet_desc), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
