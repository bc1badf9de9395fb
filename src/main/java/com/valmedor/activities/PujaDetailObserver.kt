/*
 * Handles LiveData results for the puja detail screen, choosing one handler per response type from
 * an integer fixed at construction, so each observed stream needs its own instance. Each handler
 * casts the untyped value to its expected model, logs it and dismisses the activity's progress
 * dialog, then writes fields and views on the shared PujaDetailActivity. The cart handler fills
 * the sankalp details and then either pays from the wallet or opens a checkout screen. The two
 * detail handlers and the schedule handler fill the screen or show an empty state, and start a
 * token refresh with a retry object when AppController.pendingCount equals the Unauthorized status
 * value. The join handler opens the group puja screen only if the schedule handler has already
 * stored schedule details.
 */
package com.valmedor.activities

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PujaTypeEnum
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.PujaPurchaseRequestModel
import com.valmedor.model.response.GetPujaDetailResponse
import com.valmedor.model.response.JoinGroupPujaAsyncResponseModel
import com.valmedor.model.response.PujaDetailItems
import com.valmedor.model.response.SchedulePujaDetailsResponseModel
import com.valmedor.puja.ScheduleStatus
import com.valmedor.puja.model.AddToCartResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.showTitledMessageDialog
import java.util.concurrent.TimeUnit

// Observer for the puja detail screen's LiveData; observerKind selects which response is handled.
class PujaDetailObserver(
    private val activity: PujaDetailActivity, private val observerKind: Int, // 0=addToCart 1=categoryDetail 2=variantDetailList 3=scheduledPuja else=joinGroupPuja
) : Observer<Any?> {

    /**
     * Every branch casts with a nullable `as`, so a null emission reaches the branch's null
     * handling, while a value of any other type throws ClassCastException; this observer must
     * therefore be attached only to the stream that matches observerKind.
     */
    override fun onChanged(t: Any?) {
        when (observerKind) {
            0 -> {
                // A null cart response skips the block below and ends at the generic error toast
                // at the bottom of this branch.
                val cartApiResponse = t as AddToCartResponse?
                AppController.getInstance().logger.writeLog("CartApiResponse =====", cartApiResponse?.toString())
                // This branch dismisses the dialog with no null or isShowing check, unlike the
                // other branches.
                activity.dialog.dismiss()
                if (cartApiResponse != null) {
                    // An empty cart item list reaches the bare return after this block, so neither
                    // a toast nor a navigation happens; only a null response shows the error
                    // toast.
                    if (!cartApiResponse.cartItemQueryModel.isEmpty()) {
                        // Only the first cart item is used, and it is kept on the activity because
                        // the checkout extras and the wallet request below read it back from
                        // there.
                        activity.cartItemQuery = cartApiResponse.cartItemQueryModel[0]
                        val cartItemQueryModel = activity.cartItemQuery
                        // The fallback to 0 applies only if cartItemQuery is null; it was assigned
                        // just above from the first list element.
                        activity.sankalapDetails.cartId =
                            if (cartItemQueryModel != null) cartItemQueryModel.cartItemId else 0
                        activity.sankalapDetails.pujaName =
                            activity.cartItemQuery?.pujaName.orEmpty()
                        activity.sankalapDetails.variantName =
                            activity.cartItemQuery?.variantName.orEmpty()
                        activity.sankalapDetails.cdnThumbUrl =
                            cartApiResponse.cdnImgUrl + activity.cartItemQuery?.img
                        activity.sankalapDetails.planId = cartApiResponse.planId
                        activity.sankalapDetails.shippingRequired =
                            cartApiResponse.cartItemQueryModel[0].isShipping
                        activity.sankalapDetails.amount =
                            activity.cartItemQuery?.amount ?: 0.0
                        // scheduledTime comes from the schedule response stored by branch 3, so it
                        // is null if that response has not arrived yet.
                        activity.sankalapDetails.scheduledTime =
                            activity.schedulePujaDetails?.scheduleDateTimestamp
                        val message = "isAnySessionRunning while purchasing puja: " + activity.isSessionRunning
                        AppController.getInstance().logger.writeLog(activity.simpleName, message)
                        val isAnySessionRunning = activity.isSessionRunning
                        val isFromVipPuja = activity.isFromVipPuja
                        // A free scheduled puja is booked from the wallet instead of going to checkout
                        if (!isFromVipPuja) {
                            val schedulePujaDetailsResponseModel: SchedulePujaDetailsResponseModel? = activity.schedulePujaDetails
                            // A null isFree counts as not free, so such a puja goes to checkout.
                            if (schedulePujaDetailsResponseModel?.isFree == true) {
                                // If a session is running, a free puja still falls through to the
                                // checkout path below.
                                if (!isAnySessionRunning) {
                                    // The request carries the cart item id, four nulls and a true
                                    // flag; cartItemQuery was set above, so the !! cannot fail
                                    // here.
                                    val pujaPurchaseRequestModel = PujaPurchaseRequestModel(
                                        activity.cartItemQuery!!.cartItemId, null, null, null, null,
                                        true
                                    )
                                    activity.cutFromWalletForPuja(pujaPurchaseRequestModel)
                                    // Returning here stops the checkout screen from also being
                                    // launched after the wallet deduction is requested.
                                    return
                                }
                            }
                        }
                        // The source preference is written before the checkout screen starts, so
                        // that screen can read it.
                        AppPref.putStringPref(activity, "source", Constants.PUJA_SOURCE)
                        var intent: Intent?
                        val sharedPreferences = activity.getSharedPreferences("Dashaspeaks", 0)
                        // A stored CURRENCY_ID of 1 opens CheckoutAllPayments; any other value,
                        // including the default 0 when the key is absent, opens
                        // CheckoutStripeActivityNew.
                        if (sharedPreferences.getInt("CURRENCY_ID", 0) == 1) {
                            intent = Intent(activity, CheckoutAllPayments::class.java)
                        } else {
                            intent = Intent(activity, CheckoutStripeActivityNew::class.java)
                        }
                        intent.putExtra("isFromAudioCall", activity.isFromAudioCall)
                        intent.putExtra("PlanId", activity.sankalapDetails.planId)
                        intent.putExtra("ExpertId", activity.expertId)
                        intent.putExtra("isFromVipPuja", activity.isFromVipPuja)
                        val value = FromNavigation.FromBookPujaDetails.value
                        intent.putExtra("from_navigation", value)
                        intent.putExtra("extra_operation_type", OperationType.Puja.value)
                        // The cart item is serialized with Gson so the checkout screen can rebuild
                        // it from a string extra.
                        val paymentDetailString: String = Gson().toJson(activity.cartItemQuery)
                        intent.putExtra("puja_payment_detail", paymentDetailString)
                        intent.putExtra("is_user_on_session", activity.isSessionRunning)
                        // The checkout result comes back to the activity under request code 2024,
                        // so its result handling must check for the same number.
                        activity.startActivityForResult(intent, 2024)
                        return
                    }
                    return
                }
                // Reached only when the cart response is null.
                Toast.makeText(
                    activity,
                    activity.getString(R.string.something_wrong), Toast.LENGTH_SHORT
                ).show()
            }

            1 -> {
                val getPujaDetailResponse = t as GetPujaDetailResponse?
                val simpleName =
                    activity.simpleName
                AppController.getInstance().logger.writeLog(simpleName, "getPujaCategoryDetailResponseObserver::$getPujaDetailResponse")
                // In this branch and the next two, the dialog is dismissed only when it exists and
                // is showing, so a dialog that is already closed is left alone.
                if (activity.dialog != null && activity.dialog.isShowing) {
                    activity.dialog.dismiss()
                }
                // The swipe-to-refresh spinner stops whatever the outcome, including the
                // token-refresh path.
                activity.binding.srlPuja.isRefreshing = false
                val value2 = StatusCode.Unauthorized.value
                // If the Unauthorized value is null, this test always passes and no token refresh
                // can start; otherwise a matching pendingCount skips all binding and goes to the
                // refresh path.
                if (value2 == null || AppController.pendingCount != value2) {
                    // A null response logs a debug line and shows the empty state; any exception
                    // thrown while doing this is caught and ignored.
                    if (getPujaDetailResponse == null) {
                        try {
                            val sb = java.lang.StringBuilder()
                            sb.append("There is no ")
                            sb.append("getPujaCategoryDetailResponseObserver")
                            sb.append(" data")
                            AppController.getInstance().logger.writeDebugLog(simpleName, sb.toString())
                            activity.showEmptyState(true)
                        } catch (e: Exception) {
                            e.message
                        }
                    } else {
                        activity.updateJoinButton()
                        activity.pujaDetailItems = getPujaDetailResponse.pujaDetails
                        val pujaDetails2 = getPujaDetailResponse.pujaDetails
                        // With variants, variantIds is overwritten only when the response provides
                        // them, so a null keeps the activity's earlier ids, and setupVipVariants
                        // builds the variant UI; without variants, the container is hidden and a
                        // generic VIP title is shown.
                        if (pujaDetails2?.hasVariants == true) {
                            val variantIds = pujaDetails2?.variantIds
                            if (variantIds != null) {
                                activity.variantIds = variantIds
                            }
                            activity.setupVipVariants(getPujaDetailResponse)
                        } else {
                            activity.binding.llContainer.visibility = View.GONE
                            activity.binding.tvVipSubPujaName.text = activity.getString(R.string.str_vip_e_puja)
                        }
                        // The image path falls back from modImgUrl to imgUrl and then to an empty
                        // string, so a response with neither yields just the CDN base, e.g.
                        // "base/" + "" = "base/".
                        var imgUrl = pujaDetails2?.modImgUrl
                        if (imgUrl == null) {
                            imgUrl = pujaDetails2?.imgUrl
                            if (imgUrl == null) {
                                imgUrl = ""
                            }
                        }
                        val cdnImgUrl = getPujaDetailResponse.cdnImgUrl
                        val concat = "$cdnImgUrl$imgUrl"
                        activity.loadBannerImage(concat, activity.binding.ivBanner)
                        activity.binding.tvVipPujaName.text = pujaDetails2?.pujaName ?: ""
                        val pujaDescription = pujaDetails2?.mobileDescription ?: ""
                        // The description is wrapped into an HTML page and loaded with a fixed
                        // base URL, so relative links and images in it resolve against that base.
                        val htmlText = PujaDetailActivity.wrapDescriptionHtml(pujaDescription)
                        activity.binding.webViewDescription.loadDataWithBaseURL(
                            "https://api.app.example/api/",
                            htmlText,
                            "text/html",
                            "UTF-8",
                            null
                        )
                        // The sold count is truncated to Int before the test, so a count of 0.7
                        // becomes 0 and hides the rating block.
                        if ((pujaDetails2?.pujaSoldCount ?: 0.0).toInt() > 0) {
                            activity.binding.rlRatingContainerVip.visibility = View.VISIBLE
                            val d2 = pujaDetails2?.pujaSoldCount ?: 0.0
                            activity.binding.tvPujaSoldPriceVip.text = StringUtils.formatPrice(activity, d2)
                            activity.binding.psyRatingVip.rating =
                                (pujaDetails2?.rating ?: 0.0).toFloat()
                            activity.binding.ratingCountVip.text =
                                pujaDetails2?.rating.toString()
                        } else {
                            activity.binding.rlRatingContainerVip.visibility = View.GONE
                        }
                        // The net amount is stored on the activity as the price, and the visible
                        // price text is built from it, e.g. symbol "₹" and 999.0 give "₹" plus
                        // formatPrice(999.0).
                        activity.price = pujaDetails2?.netAmt ?: 0.0
                        val d3 = activity.price
                        val concat2 = "${activity.currencySymbol}${StringUtils.formatPrice(activity, d3)}"
                        // The struck-through old price appears only when the base amount exceeds
                        // the net amount, e.g. base 1200 and net 999 show it; equal amounts hide
                        // it.
                        if ((pujaDetails2?.baseAmt ?: 0.0) > (pujaDetails2?.netAmt ?: 0.0)) {
                            activity.binding.tvPujaPriceOld.visibility = View.VISIBLE
                            activity.binding.tvPujaPriceOld.text =
                                activity.formatStrikePrice(
                                    pujaDetails2?.baseAmt ?: 0.0
                                )
                        } else {
                            activity.binding.tvPujaPriceOld.visibility = View.GONE
                        }
                        activity.binding.tvVipPujaPrice.text = concat2
                        val trackPujaEvent: PujaDetailActivity = activity
                        val itemId = pujaDetails2?.itemId ?: 0
                        val pujaName = pujaDetails2?.pujaName.orEmpty()
                        val value3 = PujaTypeEnum.VIP.value
                        val netAmt = pujaDetails2?.netAmt ?: 0.0
                        val isFree = pujaDetails2?.isFree ?: false
                        val pujaFrom = ""
                        // This event sends activity.priceText, which this branch never sets, so it
                        // carries whatever value branch 3 or other code last stored; pujaFrom is
                        // always empty here.
                        trackPujaEvent.trackPujaEvent(
                            "Puja View",
                            itemId,
                            pujaName,
                            value3,
                            activity.priceText,
                            netAmt,
                            isFree,
                            pujaFrom
                        )
                    }
                } else {
                    // The unauthorized path gives a retry object built from this activity to the
                    // refresher; what the refresh and the retry perform is defined in those
                    // classes.
                    val categoryDetailTokenRefresher = CategoryDetailTokenRefresher(activity)
                    val categoryDetailRetry = CategoryDetailRetry(activity)
                    categoryDetailTokenRefresher.refreshToken(categoryDetailRetry)
                }
            }

            2 -> {
                val getPujaDetailResponse2 = t as GetPujaDetailResponse?
                val simpleName2 =
                    activity.simpleName
                AppController.getInstance().logger.writeLog(simpleName2, "getPujaVariantDetailListObserver::$getPujaDetailResponse2")
                if (activity.dialog != null && activity.dialog.isShowing) {
                    activity.dialog.dismiss()
                }
                // Same flow as branch 1, but all field and view binding is handed to
                // bindPujaDetails.
                activity.binding.srlPuja.isRefreshing = false
                val value2 = StatusCode.Unauthorized.value
                if (value2 == null || AppController.pendingCount != value2) {
                    if (getPujaDetailResponse2 == null) {
                        try {
                            val sb2 = java.lang.StringBuilder()
                            sb2.append("There is no ")
                            sb2.append("getPujaVariantDetailListObserver")
                            sb2.append(" data")
                            AppController.getInstance().logger.writeDebugLog(simpleName2, sb2.toString())
                            activity.showEmptyState(true)
                        } catch (e2: Exception) {
                            e2.message
                        }
                    } else {
                        activity.updateJoinButton()
                        // updateJoinButton runs before binding, in the same order as branch 1.
                        activity.bindPujaDetails(getPujaDetailResponse2)
                    }
                } else {
                    val variantDetailTokenRefresher =
                        VariantDetailTokenRefresher(activity)
                    val variantDetailRetry = VariantDetailRetry(activity)
                    // Uses the variant-specific refresher and retry pair, so a refresh here is
                    // kept apart from the category detail path.
                    variantDetailTokenRefresher.refreshToken(variantDetailRetry)
                }
            }

            3 -> {
                val schedulePujaDetailsResponseModel = t as SchedulePujaDetailsResponseModel?
                val simpleName3 =
                    activity.simpleName
                AppController.getInstance().logger.writeLog(simpleName3, "getSchedulePujaDetailResponse::$schedulePujaDetailsResponseModel")
                if (activity.dialog != null && activity.dialog.isShowing) {
                    activity.dialog.dismiss()
                }
                activity.binding.srlPuja.isRefreshing = false
                val value2 = StatusCode.Unauthorized.value
                if (value2 == null || AppController.pendingCount != value2) {
                    if (schedulePujaDetailsResponseModel == null) {
                        try {
                            val sb3 = java.lang.StringBuilder()
                            sb3.append("There is no ")
                            sb3.append("getSchedulePujaDetailResponseObserver")
                            sb3.append(" data")
                            AppController.getInstance().logger.writeDebugLog(simpleName3, sb3.toString())
                            activity.showEmptyState(true)
                        } catch (e3: Exception) {
                            e3.message
                        }
                    } else {
                        val model = schedulePujaDetailsResponseModel
                        activity.updateJoinButton()
                        // The stored schedule details are read later by the cart branch for isFree
                        // and scheduledTime, and by the join branch, which refuses to navigate
                        // without them.
                        activity.schedulePujaDetails = model
                        val taxPercent = model.config?.taxPercent ?: 0.0
                        // Despite its name, this value is a puja type value, VIP or Group
                        // depending on isFromVipPuja, and it is passed as the fourth constructor
                        // argument below.
                        val taxableAmount =
                            if (activity.isFromVipPuja) PujaTypeEnum.VIP.value
                            else PujaTypeEnum.Group.value
                        // The detail item is built positionally from the schedule model; itemId is
                        // passed in two positions, and the fixed false, nulls and 0.0 values fill
                        // fields this response does not supply.
                        activity.pujaDetailItems = PujaDetailItems(
                            model.shareUrl,
                            model.itemId,
                            false,
                            taxableAmount,
                            null,
                            model.netAmt,
                            model.description,
                            model.mobiledescription,
                            model.itemName,
                            model.agentImg,
                            model.shortdescription,
                            model.baseAmt,
                            model.variantId,
                            null,
                            taxPercent,
                            model.discount,
                            model.itemId,
                            model.isFree ?: false,
                            model.scheduleStatus,
                            model.mobImg,
                            model.variantName,
                            0.0,
                            0.0,
                            model.id ?: 0,
                            model.isPurchase
                        )
                        // priceText is set from the variant name, and branch 1's analytics event
                        // later reads this value.
                        activity.priceText = model.variantName ?: ""
                        // The banner falls back from mobImg to itemImage and then to an empty
                        // string, and is prefixed with the CDN base from config.
                        var imgUrl = model.mobImg
                        if (imgUrl == null) {
                            imgUrl = model.itemImage
                            if (imgUrl == null) {
                                imgUrl = ""
                            }
                        }
                        val concat3 = "${model.config?.cdnImgUrl}$imgUrl"
                        activity.loadBannerImage(concat3, activity.binding.ivBanner)
                        activity.binding.tvGrpPujaName.visibility = View.VISIBLE
                        activity.binding.tvGrpPujaName.text = model.itemName ?: ""
                        activity.binding.tvGrpPujaDescription.visibility = View.VISIBLE
                        // The visible short description is a spanned TextView; the web view loaded
                        // with the same text just after it is hidden, together with view11.
                        val charSequenceSharedString = StringUtils.toSpanned(model.shortdescription ?: "")
                        activity.binding.tvGrpPujaDescription.text = charSequenceSharedString
                        val badgeDescription = model.badgeDescription ?: ""
                        if (badgeDescription.isEmpty()) {
                            activity.binding.pujaRecommeded.visibility = View.GONE
                        } else {
                            activity.binding.pujaRecommeded.text = badgeDescription
                            activity.binding.pujaRecommeded.visibility = View.VISIBLE
                        }
                        val shortDescriptionGroup = model.shortdescription ?: ""
                        activity.binding.webviewShortDescGrp.loadDataWithBaseURL("https://api.app.example/api/", shortDescriptionGroup, "text/html", "UTF-8", null)
                        activity.binding.webviewShortDescGrp.visibility = View.GONE
                        activity.binding.view11.visibility = View.GONE
                        val htmlText3 = PujaDetailActivity.wrapDescriptionHtml(
                            model.mobiledescription ?: ""
                        )
                        activity.binding.webviewLongDescGrp.loadDataWithBaseURL("https://api.app.example/api/",
                            htmlText3, "text/html", "UTF-8", null)
                        activity.binding.tvPriceOld.text = activity.formatStrikePrice(model.baseAmt ?: 0.0)
                        activity.price = model.netAmt ?: 0.0
                        if (!((model.baseAmt ?: 0.0) > (model.netAmt ?: 0.0)) && model.isFree != true) activity.binding.tvPriceOld.visibility = View.GONE
                        else activity.binding.tvPriceOld.visibility = View.VISIBLE
                        // The sold count is truncated to Int, as in branch 1, so fractional counts
                        // below 1 hide the rating block.
                        if (model.pujaSoldCount.toInt() > 0) {
                            activity.binding.rlRatingContainer.visibility = View.VISIBLE
                            val soldPriceText = StringUtils.formatPrice(activity, model.pujaSoldCount)
                            activity.binding.tvPujaSoldPrice.text = soldPriceText
                            activity.binding.psyRating.rating = model.rating.toFloat()
                            activity.binding.ratingCount.text = model.rating.toString()
                        } else activity.binding.rlRatingContainer.visibility = View.GONE
                        if (model.isFree == true) activity.binding.tvPriceNew.text = activity.getString(R.string.free2)
                        else {
                            val priceDisplay = "${activity.currencySymbol}${StringUtils.formatPrice(activity, activity.price)}"
                            activity.binding.tvPriceNew.text = priceDisplay
                        }
                        // The join button is re-enabled first so that the status checks below can
                        // disable it again for completed or already purchased pujas.
                        activity.binding.tvJoin.isEnabled = true
                        // Any running countdown is cancelled before a new one may start, so a
                        // reload never leaves two timers updating the same views.
                        activity.sessionTimer?.cancel()
                        val scheduleStatus = model.scheduleStatus
                        // Live shows Join Now with the live badge; Completed shows a disabled Join
                        // Now and the completed text; any other status shows Book Now with a
                        // countdown.
                        if (scheduleStatus == ScheduleStatus.Live.value) {
                            activity.binding.tvJoin.text = activity.getString(R.string.join_now)
                            activity.binding.llLive.visibility = View.VISIBLE
                        } else if (scheduleStatus == ScheduleStatus.Completed.value) {
                            activity.binding.tvJoin.text = activity.getString(R.string.join_now)
                            activity.binding.tvJoin.isEnabled = false
                            activity.binding.llLive.visibility = View.GONE
                            activity.binding.tvTimer.visibility = View.VISIBLE
                            activity.binding.tvTimer.text = activity.getString(R.string.str_puja_completed)
                        } else {
                            activity.binding.tvJoin.text = activity.getString(R.string.str_book_now)
                            activity.binding.llLive.visibility = View.GONE
                            val scheduleDateTimestamp = model.scheduleDateTimestamp
                            if (scheduleDateTimestamp != null) {
                                // The remaining time is measured against the device clock, e.g. a
                                // timestamp three days ahead gives 259,200,000 ms.
                                val millisUntilFinished3 =
                                    scheduleDateTimestamp.toLong() - System.currentTimeMillis()
                                AppController.getInstance().logger.writeLog(simpleName3, "setTimerValue::$millisUntilFinished3")
                                activity.binding.tvTimer.visibility = View.VISIBLE
                                // A start time already in the past shows the begin-soon text and
                                // no timer is started.
                                if (millisUntilFinished3 < 0) {
                                    activity.binding.tvTimer.text = activity.getString(R.string.puja_begin_soon)
                                } else {
                                    val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished3)
                                    // toDays truncates, so 36 hours shows "1 day left" and
                                    // 259,200,000 ms shows "3 days left"; less than a full day
                                    // starts a SessionCountDownTimer instead.
                                    if (days > 0) {
                                        var displayText: String
                                        if (days.toInt() == 1) {
                                            displayText = days.toString() + " day left"
                                        } else {
                                            displayText = days.toString() + " days left"
                                        }
                                        activity.binding.tvTimer.text = displayText
                                    } else {
                                        AppController.getInstance().logger.writeLog(simpleName3, "balanceTime: $millisUntilFinished3")
                                        activity.sessionTimer =
                                            SessionCountDownTimer(
                                                millisUntilFinished3,
                                                activity
                                            )
                                        activity.sessionTimer?.start()
                                    }
                                }
                            }
                            // The purchase check applies only in this not-live, not-completed
                            // branch, where it overrides Book Now with a disabled Booked label.
                            if (model.isPurchase) {
                                activity.binding.tvJoin.text = activity.getString(R.string.str_booked)
                                activity.binding.tvJoin.isEnabled = false
                            }
                        }
                        val trackPujaEvent2: PujaDetailActivity = activity
                        val itemId2 = model.itemId ?: 0
                        val pujaName2 = model.itemName ?: ""
                        val value4 = PujaTypeEnum.Group.value
                        val priceText = model.variantName ?: ""
                        val netAmt2 = model.netAmt ?: 0.0
                        val isFree2 = model.isFree ?: false
                        val pujaFrom2 = ""
                        // The analytics event uses the Group type even when isFromVipPuja chose
                        // the VIP type for the detail item above.
                        trackPujaEvent2.trackPujaEvent(
                            "Puja View",
                            itemId2,
                            pujaName2,
                            value4,
                            priceText,
                            netAmt2,
                            isFree2,
                            pujaFrom2
                        )
                    }
                } else {
                    val schedulePujaTokenRefresher = SchedulePujaTokenRefresher(activity)
                    val schedulePujaRetry = SchedulePujaRetry(activity)
                    // Unauthorized schedule responses use their own refresher and retry pair,
                    // leaving the schedule fields unchanged until a later emission.
                    schedulePujaTokenRefresher.refreshToken(schedulePujaRetry)
                }
            }

            else -> {
                val joinGroupPujaAsyncResponseModel = t as JoinGroupPujaAsyncResponseModel?
                val logMessage = "getJoinGroupPujaAsyncObserver::$joinGroupPujaAsyncResponseModel"
                // This branch logs through activity.logger instead of the AppController logger
                // used by the others.
                activity.logger.writeLog(activity.simpleName, logMessage)
                if (activity.dialog != null && activity.dialog.isShowing) {
                    activity.dialog.dismiss()
                }
                // The response's content is never read; only whether it is null decides between
                // the error dialog and navigation.
                if (joinGroupPujaAsyncResponseModel == null) {
                    val title = activity.getString(R.string.str_something_went_wrong)
                    val message = activity.getString(R.string.some_wrong_try_later)
                    activity.showTitledMessageDialog(title, message)
                } else if (activity.schedulePujaDetails != null) {
                    // The stored schedule details are passed to JoinGroupPujaActivity as Gson JSON
                    // under the getScheduledPujaDetail key, so that screen must read the same key
                    // and model type.
                    val json = Gson().toJson(activity.schedulePujaDetails)
                    activity.startActivity(
                        Intent(activity, JoinGroupPujaActivity::class.java)
                            .putExtra("getScheduledPujaDetail", json)
                    )
                } else {
                    val title = activity.getString(R.string.str_something_went_wrong)
                    val message = activity.getString(R.string.some_wrong_try_later)
                    activity.showTitledMessageDialog(title, message)
                }
            }
        }
    }
}
