/*
 * Handles the results of the puja detail bottom sheet's requests with one Observer class whose
 * observerType, fixed at construction, picks the branch that every onChanged call runs. Type 0
 * handles an add-to-cart result and either pays a free puja from the wallet or opens a checkout
 * screen. Types 1 and 2 bind plain and variant puja details. Type 3 binds a scheduled puja, and
 * any other type handles a join-group result. All branches read and write fields of the shared
 * fragment, so branch 0's scheduled time and free check, and the join branch's launch, depend on
 * branch 3 having stored schedulePujaDetails first. In branches 1 to 3, when
 * AppController.pendingCount equals the Unauthorized status value, nothing is bound and a token
 * refresh starts with a retry object for that request.
 */
package com.valmedor.activities

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.agora.helper.TinyDB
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
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.showTitledMessageDialog

/**
 * Keeps the fragment whose fields, binding and helpers every branch uses, and an observerType that
 * cannot change afterwards, so each instance handles only one kind of response.
 */
class PujaDetailObserver2(
    val fragment: PujaDetailBsFrag,
    val observerType: Int
) : Observer<Any?> {

    /**
     * data is untyped, and each branch casts it with a nullable cast: a null passes through as
     * null, but a non-null value of another type throws ClassCastException.
     */
    override fun onChanged(data: Any?) {
        when (observerType) {

            // add-to-cart response
            0 -> {
                val addToCartResponse = data as AddToCartResponse?

                AppController.instance.logger.writeLog("CartApiResponse =====", addToCartResponse?.toString())
                // This branch dismisses the dialog without first checking whether it is showing,
                // unlike the detail branches below.
                fragment.loadingDialog.dismiss()

                // A null response or an empty cartItemQueryModel shows the toast, after the
                // loading dialog is already dismissed.
                addToCartResponse?.let { response ->
                    if (response.cartItemQueryModel.isNotEmpty()) {
                        // Only the first cart item is used. It is stored on the fragment, so the
                        // free-puja payment and the checkout extras below read the same item.
                        fragment.cartItemQuery = response.cartItemQueryModel[0]

                        // Falls back to 0 when cartItemQuery or its id is null.
                        val currentCartItemId = fragment.cartItemQuery?.cartItemId ?: 0
                        // The sankalap detail is filled before the free and paid paths split. The
                        // paid path later serializes this same object into the checkout intent.
                        fragment.pujaDetailForSankalap.apply {
                            cartId = currentCartItemId
                            pujaName = fragment.cartItemQuery?.pujaName ?: ""
                            variantName = fragment.cartItemQuery?.variantName ?: ""
                            // Plain string concatenation: a cdnImgUrl of "cdn/" and an img of
                            // "a.png" give "cdn/a.png".
                            cdnThumbUrl = response.cdnImgUrl + fragment.cartItemQuery?.img
                            planId = response.planId
                            // Read straight from element 0 of the list, the same element stored as
                            // cartItemQuery above.
                            shippingRequired = response.cartItemQueryModel[0].isShipping
                            amount = fragment.cartItemQuery?.amount ?: 0.0
                            // Comes from the scheduled detail stored by branch 3, so it stays null
                            // when that detail was never loaded.
                            scheduledTime = fragment.schedulePujaDetails?.scheduleDateTimestamp
                        }

                        // Defaults to false when no scheduled detail is stored, so such a puja
                        // always goes on to checkout.
                        val isFree = fragment.schedulePujaDetails?.isFree ?: false

                        // A free puja that is not VIP is paid from the wallet by cart id. The
                        // return then leaves onChanged, so none of the preference writes, the
                        // checkout launch or the dismiss below run for it.
                        if (isFree && !fragment.isFromVipPuja) {
                            val purchaseRequest = PujaPurchaseRequestModel(
                                cartId = fragment.cartItemQuery!!.cartItemId
                            )
                            fragment.cutFromWalletForPuja(purchaseRequest)
                            return
                        }

                        // The item id is saved only for non-VIP pujas; VIP flows leave the stored
                        // value as it was.
                        if (!fragment.isFromVipPuja) {
                            fragment.sharedPrefUtil.putInt(fragment.pujaItemId, "pujaItemId")
                        }

                        // These writes happen before startActivityForResult, so the source, the
                        // two TinyDB flags and the global item are already stored when the next
                        // screen opens.
                        AppPref.putStringPref(fragment.requireActivity(), "source", Constants.pujaSource)
                        TinyDB(fragment.context).putBoolean("payment_required", true)
                        TinyDB(fragment.context).putBoolean("is_for_puja", true)
                        // A process-wide static: it keeps the last puja item after this fragment
                        // is dismissed.
                        Constants.selectedPujaDetailItems = fragment.pujaDetailItems

                        // A stored CURRENCY_ID equal to 1 selects CheckoutAllPayments. Any other
                        // value selects CheckoutStripeActivityNew.
                        val intent = if (AppPref.getIntPref(fragment.context, "CURRENCY_ID") == 1) {
                            Intent(fragment.context, CheckoutAllPayments::class.java)
                        } else {
                            Intent(fragment.context, CheckoutStripeActivityNew::class.java)
                        }.apply {
                            // The plan id is sent both here and inside the serialized sankalap
                            // JSON.
                            putExtra("PlanId", fragment.pujaDetailForSankalap.planId)
                            // Gson turns the object into a String extra, so the receiving screen
                            // has to parse JSON rather than read a Parcelable.
                            putExtra(Constants.detailForSankalpKey, Gson().toJson(fragment.pujaDetailForSankalap))
                            putExtra("ExpertId", fragment.expertId)
                            putExtra("isFromVipPuja", fragment.isFromVipPuja)
                            putExtra("isFromChatActivity", fragment.isFromChatActivity)
                            putExtra("isFromVideoCall", fragment.isFromVideoCall)
                            putExtra("from_navigation", FromNavigation.FromBookPujaDetails.getValue())
                            putExtra("extra_operation_type", OperationType.Puja.value)
                            // The selected cart item also travels as a JSON string, separate from
                            // the sankalap detail.
                            putExtra("puja_payment_detail", Gson().toJson(fragment.cartItemQuery))
                        }

                        // The checkout's result returns to the puja page under request code 2024,
                        // as PujaDetailObserver starts it.
                        fragment.requireActivity().startActivityForResult(intent, 2024)
                        // The activity, not this bottom sheet, started the checkout, so the result
                        // goes to the activity's onActivityResult and the sheet can close at once.
                        fragment.dismiss()
                    } else {
                        Toast.makeText(fragment.context, fragment.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
                    }
                } ?: run {
                    Toast.makeText(fragment.context, fragment.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
                }
            }

            // puja category detail response
            1 -> {
                val getPujaCategoryDetailResponseObserver = data as GetPujaDetailResponse?
                AppController.instance.logger.writeLog(fragment.TAG, "getPujaCategoryDetailResponseObserver::${getPujaCategoryDetailResponseObserver}")

                // The dialog is dismissed whether or not the result is usable or authorized.
                if (fragment.loadingDialog.isShowing())
                    fragment.loadingDialog.dismiss()

                // While pendingCount holds the Unauthorized code, a non-null response is still not
                // bound, and the else branch refreshes the token instead. pendingCount is not
                // reset here.
                if (AppController.pendingCount != StatusCode.Unauthorized.value) {
                    getPujaCategoryDetailResponseObserver?.apply {
                        fragment.updateActionButtons()
                        // Replaces the fragment's current item before any views are bound, so
                        // later actions such as checkout use this response.
                        fragment.pujaDetailItems = pujaDetails
                        // A null hasVariants counts as false: the variant container is hidden and
                        // the subtitle shows the plain price label.
                        if (pujaDetails?.hasVariants==true){
                            // The ids are replaced only when non-null; otherwise the previous
                            // pujaVariantIds stay.
                            pujaDetails?.variantIds?.let {
                                fragment.pujaVariantIds = it
                            }
                            fragment.setupVariantList(this)
                        }
                        else{
                            fragment.binding.llContainer.visibility = View.GONE
                            fragment. binding.tvVipSubPujaName.text = fragment.getString(R.string.puja_price)
                        }

                        // Concatenated as is: a cdnImgUrl of "cdn/" and a modImgUrl of "p.jpg"
                        // give "cdn/p.jpg".
                        val pujaImageUrl =
                            cdnImgUrl + pujaDetails?.modImgUrl

                        fragment.loadBannerImage(pujaImageUrl, fragment.binding.ivBanner)
                        fragment.binding.tvVipPujaName.text = pujaDetails?.pujaName ?: ""
                        // A missing mobileDescription is passed as an empty string, so the page is
                        // built from buildDescriptionHtml of "".
                        fragment.binding.webViewDescription.loadDataWithBaseURL(
                            "https://api.app.example/api/",
                            fragment.buildDescriptionHtml(pujaDetails?.mobileDescription ?: ""),
                            "text/html",
                            "UTF-8",
                            null
                        )

                        // The Double count is truncated by toInt: 0.7 becomes 0 and hides the
                        // rating block, while 1.2 becomes 1 and shows it.
                        if ((pujaDetails?.pujaSoldCount ?: 0.0).toInt() > 0) {
                            fragment.binding.rlRatingContainerVip.visibility = View.VISIBLE
                            fragment.binding.tvPujaSoldPriceVip.text = StringUtils.formatAmount(
                                fragment.requireActivity(),
                                pujaDetails?.pujaSoldCount ?: 0.0
                            )
                            // A rating of 4.5 gives the RatingBar 4.5f and the count text "4.5".
                            fragment.binding.psyRatingVip.rating = pujaDetails?.rating?.toFloat() ?: 0f
                            fragment.binding.ratingCountVip.text = pujaDetails?.rating.toString()
                        } else {
                            fragment.binding.rlRatingContainerVip.visibility = View.GONE
                        }

                        // The price is stored on the fragment before it is formatted, with 0.0
                        // when netAmt is missing.
                        fragment.price = pujaDetails?.netAmt ?: 0.0
                        // The currency symbol is put in front of whatever formatAmount returns for
                        // the stored price.
                        val netprice = fragment.currencySymbol +
                            StringUtils.formatAmount(
                                fragment.requireActivity(),

                            fragment.price
                        )

                        // The struck-through base price shows only when it is strictly greater
                        // than the net price: 500 against 400 shows "500" struck through, and 400
                        // against 400 hides it.
                        if ((pujaDetails?.baseAmt ?: 0.0) > (pujaDetails?.netAmt ?: 0.0)) {
                            fragment.binding.tvPujaPriceOld.visibility = View.VISIBLE
                            fragment.binding.tvPujaPriceOld.text = fragment.getStrikethroughPrice(
                                pujaDetails?.baseAmt ?: 0.0
                            )
                        } else {
                            fragment.binding.tvPujaPriceOld.visibility = View.GONE
                        }

                        fragment.binding.tvVipPujaPrice.text = netprice
                        // The event is always tagged with the VIP type, and its variant is
                        // whatever selectedPriceText currently holds on the fragment.
                        fragment.trackPujaEvent(
                            eventName = "Puja View",
                            pujaId = pujaDetails?.itemId ?: 0,
                            pujaName = pujaDetails?.pujaName ?: "",
                            pujaType = PujaTypeEnum.VIP.value,
                            pujaVariant = fragment.selectedPriceText,
                            pujaAmount = pujaDetails?.netAmt ?: 0.0,
                            isFree = pujaDetails?.isFree ?: false
                        )

                    } ?: run {
                        // A null response shows the empty state. Any exception from logging or
                        // showEmptyState is caught, so onChanged does not throw to the LiveData.
                        try {
                            AppController.instance.logger.writeDebugLog(fragment.TAG, "There is no getPujaCategoryDetailResponseObserver data")
                            fragment.showEmptyState(true)
                        } catch (ex: Exception) {
                            ex.message
                        }
                    }
                } else {
                    // PujaCategoryRetry gets the fragment, so the category request can be repeated
                    // once the token is refreshed.
                    AccessTokenStatus(fragment.context).refreshToken(PujaCategoryRetry(fragment))
                }
            }

            // puja variant detail response
            2 -> {
                // Follows the same guard and null pattern as the category branch, but all view
                // binding is left to bindPujaDetail.
                val getPujaCategoryDetailResponseObserver = data as GetPujaDetailResponse?
                AppController.instance.logger.writeLog(fragment.TAG, "getPujaVariantDetailListObserver::${getPujaCategoryDetailResponseObserver}")

                if (fragment.loadingDialog.isShowing())
                    fragment.loadingDialog.dismiss()

                if (AppController.pendingCount != StatusCode.Unauthorized.value) {
                    getPujaCategoryDetailResponseObserver?.apply {
                        fragment.updateActionButtons()
                        fragment.bindPujaDetail(this)
                    } ?: run {
                        try {
                            AppController.instance.logger.writeDebugLog(fragment.TAG, "There is no getPujaVariantDetailListObserver data")
                            fragment.showEmptyState(true)
                        } catch (ex: Exception) {
                            ex.message
                        }
                    }
                } else {
                    // Refreshes the token with a retry for the variant request instead of the
                    // category one.
                    AccessTokenStatus(fragment.context).refreshToken(PujaVariantRetry(fragment))
                }
            }

            // scheduled (group) puja detail response
            3 -> {
                val getSchedulePujaDetailResponse = data as SchedulePujaDetailsResponseModel?
                AppController.instance.logger.writeLog(fragment.TAG, "getSchedulePujaDetailResponse::${getSchedulePujaDetailResponse}")

                if (fragment.loadingDialog.isShowing())
                    fragment.loadingDialog.dismiss()

                if (AppController.pendingCount != StatusCode.Unauthorized.value) {
                    getSchedulePujaDetailResponse?.apply {
                        fragment.updateActionButtons()
                        // Stored first, because branch 0 later reads its isFree and
                        // scheduleDateTimestamp, and the join branch serializes it.
                        fragment.schedulePujaDetails = getSchedulePujaDetailResponse
                        var shareUrl = getSchedulePujaDetailResponse.shareUrl
                        var itemId = getSchedulePujaDetailResponse.itemId
                        var amount = getSchedulePujaDetailResponse.netAmt
                        var description = getSchedulePujaDetailResponse.description
                        var shortDescription = getSchedulePujaDetailResponse.shortdescription
                        var mobileDescription = getSchedulePujaDetailResponse.mobiledescription
                        var baseAmount = getSchedulePujaDetailResponse.baseAmt
                        var discountAmount = getSchedulePujaDetailResponse.discount
                        var variantId = getSchedulePujaDetailResponse.variantId
                        var itemName = getSchedulePujaDetailResponse.itemName
                        // The same itemId feeds both itemMasterId and itemId in the item built
                        // below, while the response's id becomes scheduleId.
                        var scheduleMasterId = getSchedulePujaDetailResponse.itemId
                        var isFree = getSchedulePujaDetailResponse.isFree
                        var variantName = getSchedulePujaDetailResponse.variantName
                        // The stored type follows the fragment's VIP flag, even though this
                        // response describes a scheduled puja.
                        var pujaType = if (fragment.isFromVipPuja) PujaTypeEnum.VIP.value else PujaTypeEnum.Group.value
                        var pujaId = getSchedulePujaDetailResponse.id
                        var scheduleStatus = getSchedulePujaDetailResponse.scheduleStatus
                        var isPurchase = getSchedulePujaDetailResponse.isPurchase
                        var mobImg = getSchedulePujaDetailResponse.mobImg
                        var agentImg = getSchedulePujaDetailResponse.agentImg
                        var taxPercentage = getSchedulePujaDetailResponse.config?.taxPercent ?: 0.0
                        // Rebuilds the scheduled response as the same PujaDetailItems model the
                        // category branch stores. hasVariants is fixed to false, a null isFree
                        // becomes false and a null id gives scheduleId 0.
                        fragment.pujaDetailItems = PujaDetailItems(
                            shareUrl = shareUrl,
                            itemMasterId = itemId,
                            hasVariants = false,
                            netAmt = amount,
                            itemDescription = description,
                            mobileDescription = mobileDescription,
                            pujaName = itemName,
                            imgUrl = agentImg,
                            shortdescription = shortDescription,
                            baseAmt = baseAmount,
                            taxPercent = taxPercentage.toDouble(),
                            discount = discountAmount,
                            itemId = scheduleMasterId,
                            isFree = isFree ?: false,
                            scheduleStatus = scheduleStatus,
                            modImgUrl = mobImg,
                            variantName = variantName,
                            pujaType = pujaType,
                            scheduleId = pujaId ?: 0,
                            isPurchase = isPurchase
                        )

                        // The variant name becomes the selected price text, or an empty string
                        // when it is null.
                        fragment.selectedPriceText = getSchedulePujaDetailResponse.variantName ?: ""
                        // mobImg is preferred, then itemImage, then an empty string.
                        var finalImage = getSchedulePujaDetailResponse.mobImg ?: (getSchedulePujaDetailResponse.itemImage ?: "")
                        // The path is appended to the config's CDN base, for example "cdn/" and
                        // "g.jpg" give "cdn/g.jpg".
                        fragment.loadBannerImage(getSchedulePujaDetailResponse.config?.cdnImgUrl + finalImage, fragment.binding.ivBanner)

                        fragment.binding.tvGrpPujaName.visibility = View.VISIBLE
                        fragment.binding.tvGrpPujaName.text = getSchedulePujaDetailResponse.itemName ?: ""

                        fragment.binding.tvGrpPujaDescription.visibility = View.VISIBLE
                        fragment.binding.tvGrpPujaDescription.text = StringUtils.toSpanned(getSchedulePujaDetailResponse.shortdescription ?: "")

                        var pujaRecommededTxt = getSchedulePujaDetailResponse.badgeDescription ?: ""
                        // The text is set only in the non-empty case, and that branch then returns
                        // VISIBLE for the visibility assignment.
                        fragment.binding.pujaRecommeded.visibility = if (pujaRecommededTxt.isEmpty()) View.GONE else {
                            fragment.binding.pujaRecommeded.text = pujaRecommededTxt
                            View.VISIBLE
                        }

                        // pujaSoldCount is read without a null fallback and truncated: 0.9 hides
                        // the rating block, 3.0 shows it.
                        if (getSchedulePujaDetailResponse.pujaSoldCount.toInt() > 0) {
                            fragment.binding.rlRatingContainer.visibility = View.VISIBLE
                            fragment.binding.tvPujaSoldPrice.text = StringUtils.formatAmount(
                                fragment.requireActivity(),
                                getSchedulePujaDetailResponse.pujaSoldCount
                            )
                            fragment.binding.psyRating.rating = getSchedulePujaDetailResponse.rating.toFloat()
                            fragment.binding.ratingCount.text = getSchedulePujaDetailResponse.rating.toString()
                        } else {
                            fragment.binding.rlRatingContainer.visibility = View.GONE
                        }

                        // The short description is loaded into this WebView, then the WebView and
                        // its divider are hidden at once. The visible short text is the Spanned
                        // one set on tvGrpPujaDescription.
                        fragment.binding.webViewShortDescGrp.loadDataWithBaseURL(
                            "https://api.app.example/api/",
                            getSchedulePujaDetailResponse.shortdescription ?: "",
                            "text/html",
                            "UTF-8",
                            null
                        )
                        fragment.binding.webViewShortDescGrp.visibility = View.GONE
                        fragment.binding.view11.visibility = View.GONE

                        // The long description goes through buildDescriptionHtml, and a missing
                        // one is passed as an empty string.
                        fragment.binding.webViewLongDescGrp.loadDataWithBaseURL(
                            "https://api.app.example/api/",
                            fragment.buildDescriptionHtml(getSchedulePujaDetailResponse.mobiledescription ?: ""),
                            "text/html",
                            "UTF-8",
                            null
                        )

                        // The struck-through text is always set; whether it shows is decided next.
                        fragment.binding.tvPriceOld.text = fragment.getStrikethroughPrice(getSchedulePujaDetailResponse.baseAmt ?: 0.0)
                        fragment.price = getSchedulePujaDetailResponse.netAmt ?: 0.0

                        // Shown when the base price is higher than the net price, or when the puja
                        // is free. For example, base 300, net 0 and isFree true shows a
                        // struck-through 300 beside the free label.
                        if ((getSchedulePujaDetailResponse.baseAmt ?: 0.0) > (getSchedulePujaDetailResponse.netAmt
                                ?: 0.0) || getSchedulePujaDetailResponse.isFree == true) {
                            fragment.binding.tvPriceOld.visibility = View.VISIBLE
                        } else {
                            fragment.binding.tvPriceOld.visibility = View.GONE
                        }

                        // Only an explicit true counts as free; a null isFree shows the formatted
                        // net price.
                        if (getSchedulePujaDetailResponse.isFree == true) {
                            fragment.binding.tvPriceNew.text = fragment.getString(R.string.free2)
                        } else {
                            var borderPrice: String = fragment.currencySymbol +
                                StringUtils.formatAmount(
                                    fragment.requireActivity(),
                                    fragment.price
                                )
                            fragment.binding.tvPriceNew.text = borderPrice
                        }

                        // A Live puja shows Join now (which joins it) with the live indicator. A
                        // Completed puja shows a disabled Join label with the completed text in
                        // the timer view. Any other status shows Book Now, which changes to a
                        // disabled Booked when isPurchase is true.
                        when (getSchedulePujaDetailResponse.scheduleStatus) {
                            ScheduleStatus.Live.value -> {
                                fragment.binding.tvJoin.text = fragment.getString(R.string.join_now)
                                fragment.binding.llLive.visibility = View.VISIBLE
                                fragment.binding.tvJoin.isEnabled = true
                            }
                            ScheduleStatus.Completed.value -> {
                                fragment.binding.tvJoin.text = fragment.getString(R.string.join_now)
                                fragment.binding.tvJoin.isEnabled = false
                                fragment.binding.llLive.visibility = View.GONE
                                fragment.binding.tvTimer.visibility = View.VISIBLE
                                fragment.binding.tvTimer.text = fragment.getString(R.string.str_puja_completed)
                            }
                            else -> {
                                // Only this case makes tvJoin visible; the Live and Completed
                                // cases leave its visibility unchanged.
                                fragment.binding.tvJoin.text = fragment.getString(R.string.str_book_now)
                                fragment.binding.tvJoin.visibility = View.VISIBLE
                                fragment.binding.llLive.visibility = View.GONE
                                if (getSchedulePujaDetailResponse.isPurchase) {
                                    fragment.binding.tvJoin.text = fragment.getString(R.string.str_booked)
                                    fragment.binding.tvJoin.isEnabled = false
                                }
                            }
                        }
                        // The event type here is always Group, whereas the stored PujaDetailItems
                        // takes its type from isFromVipPuja.
                        fragment.trackPujaEvent(
                            eventName = "Puja View",
                            pujaId = getSchedulePujaDetailResponse.itemId ?: 0,
                            pujaName = getSchedulePujaDetailResponse.itemName ?: "",
                            pujaType = PujaTypeEnum.Group.value,
                            pujaVariant = getSchedulePujaDetailResponse.variantName ?: "",
                            pujaAmount = getSchedulePujaDetailResponse.netAmt ?: 0.0,
                            isFree = getSchedulePujaDetailResponse.isFree ?: false
                        )

                    } ?: run {
                        // As in the other branches, a null response shows the empty state, and
                        // exceptions from it are caught.
                        try {
                            AppController.instance.logger.writeDebugLog(fragment.TAG, "There is no getSchedulePujaDetailResponseObserver data")
                            fragment.showEmptyState(true)
                        } catch (ex: Exception) {
                            ex.message
                        }
                    }
                } else {
                    // The scheduled request is retried through PujaScheduleRetry after the token
                    // refresh.
                    AccessTokenStatus(fragment.context).refreshToken(PujaScheduleRetry(fragment))
                }
            }

            // join group puja response
            else -> {
                // Handles every observerType other than 0 to 3. This branch has no Unauthorized
                // check and no token refresh.
                val joinGroupPujaAsyncResponseModel = data as JoinGroupPujaAsyncResponseModel?
                val getSchedulePujaDetailList =
                    fragment.schedulePujaDetails

                fragment.logger.writeLog(fragment.TAG, "getJoinGroupPujaAsyncObserver::${joinGroupPujaAsyncResponseModel}")

                // The dialog is dismissed before any dialog or activity below is shown.
                if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
                    fragment.loadingDialog.dismiss()
                }

                when {
                    // A null response is checked first, so it shows the error dialog even when a
                    // scheduled detail is stored.
                    joinGroupPujaAsyncResponseModel == null -> showTitledMessageDialog(fragment.requireContext(),
                        fragment.getString(R.string.str_something_went_wrong),
                        fragment.getString(R.string.some_wrong_try_later)
                    )
                    // Only the response's non-nullness is used. The join screen gets the scheduled
                    // detail stored by branch 3, not anything taken from the join response.
                    getSchedulePujaDetailList != null -> {
                        // Passed as a JSON string extra, so the join screen must parse it back
                        // into the scheduled detail model.
                        val getScheduledPujaDetail: String = Gson().toJson(getSchedulePujaDetailList)
                        fragment.startActivity(
                            Intent(
                                fragment.context,
                                JoinGroupPujaActivity::class.java
                            )
                                .putExtra("getScheduledPujaDetail", getScheduledPujaDetail)
                        )
                    }
                    else -> showTitledMessageDialog(fragment.requireContext(),
                        fragment.getString(R.string.str_something_went_wrong),
                        fragment.getString(R.string.some_wrong_try_later)
                    )
                }
            }
        }
    }
}
