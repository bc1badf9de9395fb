/*
 * Handles clicks in PujaDetailBsFrag as a (View) -> Unit chosen by an integer action. Action 0
 * dismisses the fragment. Action 1 shows the loading dialog and then branches: with no account
 * model it goes to login; a live schedule sends a join-group request built from shared prefs,
 * schedule details and the referral query; an already purchased puja shows an alert; anything else
 * sends an add-to-cart request and logs a tracking event. Any other action opens the wallet, or
 * login when there is no account model. The loading dialog is dismissed here only on the alert and
 * login paths, so after either API call it is still showing.
 */
package com.valmedor.activities

import android.content.Intent
import android.os.Build
import android.view.View
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.request.JoinGroupPujaAsyncRequestModel
import com.valmedor.puja.ScheduleStatus
import com.valmedor.puja.model.AddToCartRequest
import com.valmedor.puja.model.CustomerBilling
import com.valmedor.puja.model.PujaDetails
import com.valmedor.puja.model.UserDetails
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.util.Utils

class PujaDetailClickAction(val fragment: PujaDetailBsFrag, val action: Int) : (View) -> Unit {
    override fun invoke(v: View) {

        when (action) {

            // Close bottom sheet
            0 -> fragment.dismiss()

            // Join live puja or add puja to cart
            1 -> {
                // Shown before branching, so each path that makes no API call has to dismiss it
                // itself.
                fragment.loadingDLg.show()
                val accountVM = fragment.accountViewModel
                val detailItems = fragment.pujaDetailItems

                if (accountVM != null) {
                    // A null detailItems fails both this test and the isPurchase test, so it falls
                    // through to the add-to-cart branch with zero defaults.
                    if (detailItems != null && detailItems.scheduleStatus == ScheduleStatus.Live.value) {
                        // JOIN GROUP PUJA api hit
                        val cultureCode = fragment.sharedPrefUtil.getInt("CULTURE_CODE")
                        val deviceIp = fragment.sharedPrefUtil.getString("IP")
                        val ct = fragment.requireContext()

                        var addDefaultRefer = ""

                        // A query such as "utm_source=x" becomes "?utm_source=x". An empty result
                        // makes [0] throw; the exception is caught, and addDefaultRefer stays "".
                        try {
                            addDefaultRefer = fragment.referInfoAndTracking.getQueryParam()
                            if (!(addDefaultRefer[0].toString() == "?")) {
                                addDefaultRefer = "?".plus(addDefaultRefer)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        var referral = Utils.appendTrackingParams(ct, addDefaultRefer)
                        // A missing schedule details object or user falls back to 0, so the !! on
                        // these values below does not throw in those cases.
                        val scheduleId = if (fragment.schedulePujaDetails?.id != null) { fragment.schedulePujaDetails?.id } else { 0 }
                        val agentId = if (fragment.schedulePujaDetails?.agentId != null) { fragment.schedulePujaDetails?.agentId } else { 0 }
                        val customerId = if (accountVM.user != null) { accountVM.user?.userId } else { 0 }

                        // The arguments are positional, so their meaning follows the parameter
                        // order of JoinGroupPujaAsyncRequestModel's constructor; reordering either
                        // side changes what is sent.
                        val joinPujaAsyncReq = JoinGroupPujaAsyncRequestModel(4,
                            scheduleId!!,
                            4,
                            fragment.currencyId,
                            customerId!!,
                            agentId!!,
                            1,
                            "13.42",
                            cultureCode,
                            true,
                            Build.VERSION.SDK_INT.toString(),
                            deviceIp,
                            0,
                            referral,
                            false,
                            accountVM.deviceId,
                           false)

                        fragment.apiViewModel.getJoinGroupPujaAsyncResponse(joinPujaAsyncReq)
                    } else if (detailItems != null && detailItems.isPurchase){
                        fragment.loadingDLg.dismiss()
                        val dialog = CustomOkayCancelAlertDialog(fragment.requireContext(), PujaAlreadyPurchasedListener())
                        dialog.setOkayText(fragment.getString(R.string.ok))
                        dialog.hideCancelButton = true
                        dialog.showDialog("", "Puja Already Purchase")
                    } else {
                        // ADD TO CART Puja api hit here
                        val userDetails = UserDetails(userId = accountVM.user!!.userId,
                            ip = fragment.ipAddress,
                            platform = 1,
                            varsion = "13.42",
                            currency = fragment.currencyId,
                            gUid = "",
                            totalAmount = 0,
                            countryCode = fragment.countryCode,
                            isNewCart = true
                        )

                        var addDefaultRefer = ""

                        try {
                            addDefaultRefer = fragment.referInfoAndTracking.getQueryParam()
                            if (!(addDefaultRefer[0].toString() == "?")) {
                                addDefaultRefer = "?".plus(addDefaultRefer)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Unlike the live branch, the referral is not passed through
                        // Utils.appendTrackingParams. A blank value, such as one left by the
                        // caught empty-string case, is replaced by a default utm query.
                        var referral = addDefaultRefer
                        if (referral.isNullOrBlank())
                            referral = "?utm_source=tldflt_an_cmp"

                        // Each missing detailItems field defaults to 0 or 0.0, so a null
                        // detailItems still produces a request, with zero ids and amounts.
                        val pujaDetails = PujaDetails(
                            cartid = 0,
                            itemId = detailItems?.itemId ?: 0,
                            netAmt = detailItems?.netAmt ?: 0.0,
                            baseAmt = detailItems?.baseAmt ?: 0.0,
                            scheduleId = detailItems?.scheduleId ?: 0,
                            pujaType = detailItems?.pujaType ?: 0,
                            expertId = fragment.expertId,
                            trackId = fragment.pujaTrackId,
                            allParms = referral
                        )

                        // orEmpty turns each missing user field into "", so the billing strings
                        // are never null.
                        val customerBilling = CustomerBilling(firstName = accountVM.user?.firstName.orEmpty(),
                            lastName = accountVM.user?.lastName.orEmpty(),
                            email = accountVM.user?.email.orEmpty(),
                            phone = accountVM.user?.contactMobile.orEmpty(),
                            addresss = accountVM.user?.currentAddress.orEmpty(),
                            country = accountVM.user?.country.orEmpty(),
                            state = accountVM.user?.currentPlace.orEmpty(),
                            city = accountVM.user?.city.orEmpty(),
                            postal = "",
                            ipAddress = fragment.ipAddress
                        )

                        val addToCartModel = AddToCartRequest(
                            userDetails = userDetails,
                            pujaDetails = pujaDetails,
                            customerBilling = customerBilling
                        )

                        fragment.apiViewModel.addToCartApiResponse(addToCartModel)

                        // The event is logged in the same click, after the request is handed to
                        // apiViewModel, with the same fallbacks used for pujaDetails.
                        fragment.trackPujaEvent(eventName = "Puja Selected",
                            pujaId = detailItems?.itemId ?: 0,
                            pujaName = detailItems?.pujaName ?: "",
                            pujaType = detailItems?.pujaType ?: 0,
                            pujaVariant = detailItems?.variantName ?: "",
                            pujaAmount = detailItems?.netAmt ?: 0.0,
                            isFree = detailItems?.isFree ?: false)
                    }

                } else {
                    // if user is not logged in then redirect to login/sign up screen
                    fragment.loadingDLg.dismiss()
                    val signInIntent: Intent? = TarotUtils.getLoginIntent(fragment.requireActivity())
                    signInIntent?.putExtra("from_navigation", FromNavigation.ForLogin.value.toInt())
                    val fromNavParamKey: String? = "from_navigation"
                    val fromNavIntentValue: String = FromNavigation.FromNavDrawerLogin.value.toString()
                    // This uses the same key as the putExtra above and overwrites it, so the login
                    // screen receives the FromNavDrawerLogin value, not ForLogin.
                    signInIntent?.putExtra(fromNavParamKey, fromNavIntentValue.toInt())
                    // CLEAR_TOP removes the activities above an existing login activity in the
                    // task instead of stacking a new one on top.
                    signInIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    fragment.startActivity(signInIntent)
                }
            }

            else -> {
                // GOTO Wallet screen, or login if there is no account
                if (fragment.accountViewModel == null) {
                    // Unlike action 1, this branch never shows the loading dialog, so it has
                    // nothing to dismiss.
                    val signInIntent: Intent? = TarotUtils.getLoginIntent(fragment.requireActivity())
                    signInIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    fragment.startActivity(signInIntent)
                } else {
                    fragment.startActivity(Intent(fragment.context, WalletActivityNewUI::class.java))
                }
            }
        }
    }
}
