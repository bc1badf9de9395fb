/*
 * Mirrors the expert's online status onto PsyDetailActivity's views. Each of the three handled
 * values (Busy, Unavailable, Online) picks which status layout shows and which chat and call rows
 * show. It also chooses between call-charge and free-call views, based on whether the
 * purchase-offer strip is visible. Branches are chosen with the activity's own helpers
 * (isOfferActive, isCallAvailable, currentItems, fallbackItems and expertItems). Each handled
 * branch ends by updating video status views, wait time and offline charges. Any other value
 * changes no views, but it is still stored in offerCount and still reaches onOnlineStatusUpdated.
 */
package com.valmedor.activities

import android.view.View
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.UserOnlineObserver
import com.valmedor.util.UtilsKotlin

/**
 * Updates the busy, offline and online views of [PsyDetailActivity]
 * whenever the expert's online status changes.
 */
class PsyDetailOnlineStatusListener(
    private val activity: PsyDetailActivity,
) : UserOnlineObserver {

    /**
     * The incoming status is written to activity.offerCount before any branch runs, for every
     * value, including ones no branch matches.
     */
    override fun onUserOnlineChanged(onlineStatus: Int) {
        activity.offerCount = onlineStatus
        when (onlineStatus) {
            // Busy starts by showing only the busy layout and hiding the chat row, the call row
            // and content_layout. The call-availability check below may show content_layout again.
            PsyOnlineStatus.Busy.value -> {
                var freeMinutes = 0
                var partnerType: Int

                activity.layoutExpertBusy.visibility = View.VISIBLE
                activity.layoutExpertOffline.visibility = View.GONE
                activity.layoutExpertOnline.visibility = View.GONE
                activity.rlChatNew.visibility = View.GONE
                activity.rlCallNew.visibility = View.GONE
                activity.content_layout.visibility = View.GONE

                activity.rlBusyCallStatus.visibility = View.GONE
                activity.updateFavoriteState()

                // The busy chat row shows only while an offer is active.
                if (activity.isOfferActive()) {
                    activity.rlBusyChatStatus.visibility = View.VISIBLE
                } else {
                    activity.rlBusyChatStatus.visibility = View.GONE
                }

                // currentItems() must be non-null here, or the !! throws NullPointerException. Its
                // operation type picks the busy label: an audio call shows "busy", and any other
                // type shows "send message".
                val serviceCode = activity.currentItems()!!
                val operationType = UtilsKotlin.getOperationTypeFor(activity.mContext, serviceCode)
                if (operationType == OperationType.AUDIOCALL.value) {
                    activity.busyLayoutText.text = activity.getString(R.string.busy)
                } else {
                    activity.busyLayoutText.text = activity.getString(R.string.send_message)
                }

                // 1 when the expert has a free or low-price offer
                partnerType = if (activity.fallbackItems != null) {
                    // When both are set, fallbackItems wins over expertItems. Either one sets
                    // freeMinutes to Constants.notificationRetryCount, which lets the free-call
                    // views below change. With neither set, freeMinutes and partnerType both stay
                    // 0.
                    freeMinutes = Constants.notificationRetryCount
                    if (activity.fallbackItems?.ifree == 1 || activity.fallbackItems?.isLowPriceApplied == true) 1 else 0
                } else if (activity.expertItems != null) {
                    freeMinutes = Constants.notificationRetryCount
                    if (activity.expertItems?.ifree == 1 || activity.expertItems?.isLowPriceApplied == true) 1 else 0
                } else {
                    0
                }

                // Charge views and content_layout change only when a call is available. If
                // freeMinutes > 0 and chatType is 1, a visible purchase-offer strip shows the
                // charges. Otherwise the free-call view shows and the charges become INVISIBLE,
                // which keeps their space in the layout.
                if (activity.isCallAvailable()) {
                    if (freeMinutes > 0 && activity.chatType == 1) {
                        // Show free offer minutes
                        val visible = if (activity.binding.llPurchaseOffer.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                        if (visible == View.VISIBLE) {
                            activity.busy_call_charges.visibility = View.VISIBLE
                            activity.busy_ll_call_free.visibility = View.GONE
                        } else {
                            activity.busy_call_charges.visibility = View.INVISIBLE
                            activity.busy_ll_call_free.visibility = View.VISIBLE
                        }
                    }
                    val featurePriority = UtilsKotlin.getFeaturePriority(activity.mContext)
                    // The busy call row shows only when the feature priority is something other
                    // than NONE.
                    if (featurePriority != ExpertFeatureEnum.NONE.value) {
                        activity.rlBusyCallStatus.visibility = View.VISIBLE
                    }
                    activity.content_layout.visibility = View.VISIBLE
                } else {
                    // With no call available, the busy layout stays visible and the online layout,
                    // chat row and call row stay hidden.
                    activity.layoutExpertBusy.visibility = View.VISIBLE
                    activity.layoutExpertOnline.visibility = View.GONE
                    activity.rlChatNew.visibility = View.GONE
                    activity.rlCallNew.visibility = View.GONE
                }

                activity.updateVideoStatusViews(PsyOnlineStatus.Busy.value)

                // Update wait time
                if (partnerType == 0) {
                    // updateWaitTime runs only when partnerType is 0. For example, ifree 1 gives
                    // partnerType 1, so the wait time is not touched for that expert.
                    activity.updateWaitTime(false)
                }
                // Busy passes false here. Only the Unavailable branch passes true to
                // updateOfflineCharges.
                activity.updateOfflineCharges(false)
            }

            // Unavailable follows the busy branch, using the offline layout and its own chat,
            // call, charge and free-call views. For an audio call the description is cleared
            // instead of reading "busy".
            PsyOnlineStatus.Unavailable.value -> {
                activity.layoutExpertOffline.visibility = View.VISIBLE
                activity.layoutExpertOnline.visibility = View.GONE
                activity.layoutExpertBusy.visibility = View.GONE
                activity.rlChatNew.visibility = View.GONE
                activity.rlCallNew.visibility = View.GONE
                activity.content_layout.visibility = View.GONE
                activity.rlOfflineCallStatus.visibility = View.GONE
                activity.updateFavoriteState()

                if (activity.isOfferActive()) {
                    activity.rlOfflineChatStatus.visibility = View.VISIBLE
                } else {
                    activity.rlOfflineChatStatus.visibility = View.GONE
                }

                val serviceCode = activity.currentItems()!!
                val operationType = UtilsKotlin.getOperationTypeFor(activity.mContext, serviceCode)
                if (operationType == OperationType.AUDIOCALL.value) {
                    activity.txtDescription.text = ""
                } else {
                    activity.txtDescription.text = activity.getString(R.string.send_message)
                }

                // Here freeMinutes only tells whether either items object is set. This branch has
                // no partnerType, so updateWaitTime below always runs.
                var freeMinutes = if (activity.fallbackItems != null) {
                    Constants.notificationRetryCount
                } else if (activity.expertItems != null) {
                    Constants.notificationRetryCount
                } else {
                    0
                }

                if (activity.isCallAvailable()) {
                    if (freeMinutes > 0 && activity.chatType == 1) {
                        val visible = activity.binding.llPurchaseOffer.visibility == View.VISIBLE
                        if (visible) {
                            activity.offline_call_charges.visibility = View.VISIBLE
                            activity.offline_ll_call_free.visibility = View.GONE
                        } else {
                            activity.offline_call_charges.visibility = View.INVISIBLE
                            activity.offline_ll_call_free.visibility = View.VISIBLE
                        }
                    }
                    val featurePriority = UtilsKotlin.getFeaturePriority(activity.mContext)
                    if (featurePriority != ExpertFeatureEnum.NONE.value) {
                        activity.rlOfflineCallStatus.visibility = View.VISIBLE
                    }
                    activity.content_layout.visibility = View.VISIBLE
                } else {
                    activity.layoutExpertOffline.visibility = View.VISIBLE
                    activity.layoutExpertBusy.visibility = View.GONE
                    activity.layoutExpertOnline.visibility = View.GONE
                    activity.rlChatNew.visibility = View.GONE
                    activity.rlCallNew.visibility = View.GONE
                }

                // Offline ends with a wait time of false and offline charges of true.
                activity.updateVideoStatusViews(PsyOnlineStatus.Unavailable.value)
                activity.updateWaitTime(false)
                activity.updateOfflineCharges(true)
            }

            // Online shows the online layout. The call row and content_layout start hidden and
            // return only when a call is available and the feature priority is not NONE.
            PsyOnlineStatus.Online.value -> {
                activity.layoutExpertBusy.visibility = View.GONE
                activity.layoutExpertOffline.visibility = View.GONE
                activity.layoutExpertOnline.visibility = View.VISIBLE
                activity.rlCallNew.visibility = View.GONE
                activity.content_layout.visibility = View.GONE

                if (activity.isOfferActive()) {
                    activity.rlChatNew.visibility = View.VISIBLE
                } else {
                    activity.rlChatNew.visibility = View.GONE
                }

                activity.updateFavoriteState()

                // Unlike the other branches, free minutes come from the activity's current
                // operation offer, not from fallbackItems or expertItems.
                val freeMinutes2 = UtilsKotlin.getOfferMinutesFromOperation(activity)

                if (activity.isCallAvailable()) {
                    if (freeMinutes2 > 0 && activity.chatType == 1) {
                        // The purchase-offer strip sets the free-call views of the busy and
                        // offline layouts as well as the online ones, all in one step.
                        val songnVisibility = if (activity.binding.llPurchaseOffer.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                        if (songnVisibility == View.VISIBLE) {
                            activity.ll_call.visibility = View.VISIBLE
                            activity.busy_call_charges.visibility = View.VISIBLE
                            activity.ll_call_free.visibility = View.GONE
                            activity.busy_ll_call_free.visibility = View.GONE
                            activity.offline_ll_call_free.visibility = View.GONE
                        } else {
                            activity.ll_call.visibility = View.INVISIBLE
                            activity.busy_call_charges.visibility = View.INVISIBLE
                            activity.ll_call_free.visibility = View.VISIBLE
                            activity.busy_ll_call_free.visibility = View.VISIBLE
                            activity.offline_ll_call_free.visibility = View.VISIBLE
                        }
                    }
                    activity.layoutExpertBusy.visibility = View.GONE
                    activity.layoutExpertOnline.visibility = View.VISIBLE
                    val featurePriority = UtilsKotlin.getFeaturePriority(activity.mContext)
                    // A feature priority other than NONE shows the online call row together with
                    // rlBusyCallStatus and content_layout.
                    if (featurePriority != ExpertFeatureEnum.NONE.value) {
                        activity.rlCallNew.visibility = View.VISIBLE
                        activity.rlBusyCallStatus.visibility = View.VISIBLE
                        activity.content_layout.visibility = View.VISIBLE
                    }
                } else {
                    activity.layoutExpertBusy.visibility = View.GONE
                    activity.layoutExpertOnline.visibility = View.VISIBLE
                    activity.rlCallNew.visibility = View.GONE
                }

                activity.updateVideoStatusViews(PsyOnlineStatus.Online.value)
                // Online is the only status that passes true to updateWaitTime.
                activity.updateWaitTime(true)
                activity.updateOfflineCharges(false)
            }
        }
        // Runs after every status, including values that match no branch.
        activity.onOnlineStatusUpdated()
    }
}
