/*
 * Handles the three tap actions on the puja detail screen, choosing one by an integer action code
 * fixed at construction. Code 0 books the puja: for a signed-in user it either joins a live group
 * session, reports that the puja is already bought, or sends an add-to-cart request and logs a
 * selection event, and a signed-out user is sent to login. Code 1 opens the wallet or login, and
 * any other code shares the puja link. All input comes from the activity's fields, so user info,
 * puja details and the view model must be set before a click arrives.
 */
package com.valmedor.activities

import android.content.Intent
import android.os.Build
import android.view.View
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.PujaTypeEnum
import com.valmedor.model.request.JoinGroupPujaAsyncRequestModel
import com.valmedor.puja.ScheduleStatus
import com.valmedor.puja.model.AddToCartRequest
import com.valmedor.puja.model.CustomerBilling
import com.valmedor.puja.model.PujaDetails
import com.valmedor.puja.model.UserDetails
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin

/**
 * Implements (View) -> Unit so an instance can be passed straight in as a click callback; one
 * class serves all three buttons, told apart only by action.
 */
class PujaDetailClickHandler(private val activity: PujaDetailActivity, private val action: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        when (action) {
            0 -> { // BOOK_NOW
                // The dialog stays up while a request runs; each branch that starts no request
                // dismisses it itself.
                activity.dialog.show()
                if (activity.userInfo != null) {

                    // Check if any puja session is already running
                    activity.isAnySessionRunning()
                    activity.isSessionRunning = activity.isSessionRunning
                    // A puja whose schedule status equals the Live value is joined as a running
                    // session instead of being added to the cart, even if it was already
                    // purchased.
                    if (activity.pujaDetailItems?.scheduleStatus == ScheduleStatus.Live.getValue()) {
                        val cultureCode: Int = activity.sharedPrefUtil.getInt("CULTURE_CODE")
                        val fromIp: String = activity.sharedPrefUtil.getString("IP")
                        var refer = ""
                        var isSplash : Boolean
                        try {
                            refer = activity.referInfoAndTracking.toQueryString()

                            // An empty query string makes refer[0] throw; the catch only logs it,
                            // so refer stays empty. A value such as "a=1" becomes "?a=1".
                            if (refer[0] != '?') {
                                refer = "?$refer"
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        refer = Utils.appendTrackingParams(activity, refer)
                        isSplash = false

                        // Arguments are positional; a missing schedule, agent, user or device id
                        // falls back to 0 instead of stopping the join.
                        val requestModel = JoinGroupPujaAsyncRequestModel(4,activity.schedulePujaDetails?.id ?: 0,4,activity.currencyId,activity.userInfo?.user?.userId ?: 0,activity.schedulePujaDetails?.agentId ?: 0,
                            1,"13.42",cultureCode,true,"${Build.VERSION.SDK_INT}",fromIp,0,
                            refer,isSplash,activity.userInfo?.deviceId ?: 0,false)
                        activity.apiViewModel.joinGroupPuja(requestModel)
                    }
                    else if (activity.pujaDetailItems?.isPurchase == true) {
                        // No request follows on this path, so the dialog is closed here.
                        activity.dialog.dismiss()
                        activity.showPujaDialog(
                            activity.getString(R.string.str_puja_already_purchased)
                        )
                    } else {
                        // userInfo was checked above, but the !! still requires its user to be
                        // non-null, or this line throws.
                        val userDetails = UserDetails(activity.userInfo!!.user!!.userId,activity.ipAddress,1,
                            "13.42",activity.currencyId,"",0,activity.countryCode,true)

                        var trackingParams = ""
                        try {
                            trackingParams = activity.referInfoAndTracking.toQueryString()

                            // Same prefixing as for refer: an empty result throws here and leaves
                            // trackingParams blank, which selects the default campaign source
                            // below.
                            if (trackingParams[0] != '?') {
                                trackingParams = "?$trackingParams"
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Fall back to the default campaign source when no referral tracking is available
                        val utmParams = if (trackingParams.isBlank()) "?utm_source=tldflt_an_cmp" else trackingParams

                        // Missing amounts default to 0.0 and missing ids and type default to 0.
                        val pujaDetails = PujaDetails(0,activity.pujaDetailItems?.itemId ?: 0,activity.pujaDetailItems?.netAmt ?: 0.0,activity.pujaDetailItems?.baseAmt?:0.0,activity.pujaDetailItems?.scheduleId ?: 0,activity.pujaDetailItems?.pujaType ?: 0,activity.pujaTrackId,activity.expertId,utmParams)

                        // Null name, phone and address fields are sent as empty strings, while
                        // email is passed through unchanged.
                        val userBillings = CustomerBilling(activity.userInfo!!.user!!.firstName ?: "",
                            activity.userInfo!!.user!!.lastName ?: "",activity.userInfo!!.user!!.email,
                            activity.userInfo!!.user!!.contactMobile ?: "",activity.userInfo!!.user!!.currentAddress ?: "",
                            activity.userInfo!!.user!!.country ?: "",activity.userInfo!!.user!!.currentPlace ?: "",
                            activity.userInfo!!.user!!.city ?: "","",activity.ipAddress)

                        activity.apiViewModel.addToCart(AddToCartRequest(userDetails,pujaDetails,userBillings))

                        // The event is logged as soon as the cart request is dispatched, not after
                        // it succeeds; the last argument is left empty on this path.
                        activity.trackPujaEvent(
                            "Puja Selected", activity.pujaDetailItems?.itemId?:0,
                            activity.pujaDetailItems?.pujaName?:"",
                            activity.pujaDetailItems?.pujaType?:0,
                            activity.pujaDetailItems?.variantName?:"",
                            activity.pujaDetailItems?.netAmt?:0.0,
                            activity.pujaDetailItems?.isFree?:false,""
                        )
                    }
                } else {
                    // The dialog is closed before leaving for login, since no booking takes place.
                    activity.dialog.dismiss()
                    val intent = TarotUtils.getLoginIntent(activity)
                    intent.putExtra("from_navigation", FromNavigation.ForLogin.getValue().toInt())
                    // Both extras use the same key, so only FromNavDrawerLogin reaches the login
                    // screen.
                    intent.putExtra("from_navigation", FromNavigation.FromNavDrawerLogin.getValue().toInt())
                    // CLEAR_TOP removes any activities above an existing login instance instead of
                    // stacking a new copy on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(intent)
                }
            }
            1 -> { // WALLET (login first when signed out)
                // Without a signed-in user the wallet can't be shown, so login opens with no
                // navigation extra.
                if(activity.userInfo == null){
                    val loginIntent = TarotUtils.getLoginIntent(activity)
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(loginIntent)
                }
                else{
                    val intent = Intent(activity, WalletActivityNewUI::class.java)
                    activity.startActivity(intent)
                }
            }
            else -> { // SHARE
                // The whole share runs inside try, so a failure, such as no app accepting the
                // intent, is only logged and the event is skipped.
                try {
                    // A missing share URL becomes an empty string, so the message is still sent
                    // without a link.
                    val url: String = activity.pujaDetailItems?.shareUrl ?: ""
                    val shareString = activity.getString(R.string.str_send_puja_content, url)
                    val isWhatsApp = UtilsKotlin.isWhatsAppInstalled(activity)

                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareString)
                    // When WhatsApp is detected, the intent is bound to it and skips the chooser.
                    if (isWhatsApp) sendIntent.setPackage("com.whatsapp")
                    activity.startActivity(sendIntent)

                    activity.trackPujaEvent(
                        "Puja Share", activity.pujaDetailItems?.itemId?:0,
                        activity.pujaDetailItems?.pujaName?:"",
                        if(activity.isFromVipPuja) PujaTypeEnum.VIP.getValue() else PujaTypeEnum.Group.getValue(),
                        activity.pujaDetailItems?.variantName?:"",
                        activity.pujaDetailItems?.netAmt?:0.0,
                        activity.pujaDetailItems?.isFree?:false,
                        if(isWhatsApp) "WhatsApp" else "Other"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
