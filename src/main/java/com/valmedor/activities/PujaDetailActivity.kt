/*
 * Shows one puja's details and lets the user book it, in a regular or a VIP (variant) mode chosen
 * by an intent extra. onCreate reads the intent and preferences, registers observers on the view
 * model's LiveData, then calls loadPujaData. Responses return through PujaDetailObserver, whose
 * integer kind selects the branch, and most end in bindPujaDetails, which fills the page and, for
 * VIP pujas, builds the variant list. Variant taps reuse a per-variant response cache or fetch the
 * missing variant, and booking opens a bottom sheet whose OK result marks the page booked and
 * opens the puja form. Nested Firebase listeners keep isSessionRunning in step with the user's
 * session and call entries.
 */
package com.valmedor.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.adapter.VipPujaTypeAdapter
import com.valmedor.api.ReqResponse
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.databinding.ActivityPujaDetailBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.PujaTypeEnum
import com.valmedor.model.request.PujaPurchaseRequestModel
import com.valmedor.model.response.GetPujaDetailResponse
import com.valmedor.model.response.Items
import com.valmedor.model.response.PujaDetailItems
import com.valmedor.model.response.PujaVariantModel
import com.valmedor.model.response.SchedulePujaDetailsResponseModel
import com.valmedor.puja.AstroRemedyFrag
import com.valmedor.puja.PujaFormActivity
import com.valmedor.puja.model.CartItemQueryModel
import com.valmedor.puja.model.PujaDetailForSankalap
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Constants
import com.valmedor.util.Logger
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.loadPsyModel
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.util.isInternetAvailable
import com.valmedor.util.setLegitClickListener
import com.valmedor.viewmodel.CheckoutAllPaymentVIewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Displays the details of a puja, including information, pricing, and user actions.
 *
 * Supports both regular and VIP puja modes, handles API data loading, variant
 * selection, session timers, and navigation to the puja form.
 */
@AndroidEntryPoint
@Suppress("DEPRECATION", "LocalVariableName")
class PujaDetailActivity : Hilt_PujaDetailActivity(), VipPujaTypeAdapter.OnVipPujaTypeClickListener {
    /**
     * Log tag for this activity's writeLog calls, sometimes with a "-PUJA" suffix added by the
     * observer.
     */
    private val simpleName: String? = PujaDetailActivity::class.simpleName
    /**
     * When true, the toolbar wallet text stays hidden and the activity finishes itself after
     * opening the puja form.
     */
    private var isFromAudioCall = false
    /**
     * Read from the "ExpertId" extra, then passed both to every tracked puja event and to the
     * booking sheet.
     */
    private var expertId = 0
    private var pujaItemId =0
    private var pujaMasterId =0
    /**
     * A non-zero value triggers a pujaViewed call in onCreate and is forwarded to the booking
     * sheet.
     */
    private var pujaTrackId = 0
    /**
     * Language id matched against each variant's language entries. onCreate forces it to EN_US
     * while Constants.isPujaDetailLoaded is false.
     */
    private var cultureCode = 0
    lateinit var binding: ActivityPujaDetailBinding
    private lateinit var logger: Logger
    private lateinit var apiViewModel: ApiViewModel
    /**
     * Net amount of the last bound detail, or 0.0 when the response has none.
     */
    private var price = 0.0
    private var sessionTimer: SessionTimer? = null
    /**
     * Details of the last bound response. The booking tracking and callShare read from it.
     */
    private var pujaDetailItems: PujaDetailItems? = null
    /**
     * Schedule from observer kind 3, or null. For regular pujas it is serialized into the form
     * intent after booking.
     */
    private var schedulePujaDetails: SchedulePujaDetailsResponseModel? = null
    private var items: Items? = null
    /**
     * Written by the Firebase listeners at the end of this class. It becomes true when the user
     * has a session entry, an OnCall entry or a videoInvite entry.
     */
    var    isSessionRunning = false

    private var cartItemQuery: CartItemQueryModel? = null
    private var userId: Int = 0
    /**
     * Variant catalogue from UtilsKotlin.getPujaVariant, replaced in setupVipVariants. onCreate
     * resets it together with the two lists below.
     */
    var pujaVariant: PujaVariantModel = PujaVariantModel()
    /**
     * Filled from the first VIP response that reports variants. onVariantClicked does nothing
     * while this list is empty.
     */
    var variantIds = ArrayList<Int>()
    /**
     * Backing list of vipPujaTypeAdapter, so a position reported by the adapter indexes this list.
     */
    var filteredVariants = ArrayList<PujaVariantModel.Variant>()
    private lateinit var vipPujaTypeAdapter: VipPujaTypeAdapter
    /**
     * Detail responses keyed by variant id. loadPujaData creates a fresh map for each VIP load,
     * and the map stays null for regular pujas, so only the VIP flow caches.
     */
    private var responseByVariantId: LinkedHashMap<Int, GetPujaDetailResponse>? = null
    private var isFromVipPuja = false // whether the screen was opened for a VIP puja
    val variantItems = ArrayList<PujaVariantModel.Variant>()
    val tempList = ArrayList<PujaVariantModel.Variant>()
    private var currencyCode: String  = ""    //"INR or USD"
    private var currencySymbol: String = "" //Rupees and $ Symbol
    /**
     * Price label of the selected variant. It is sent as pujaTypeName with the "Puja View" event.
     */
    private var priceText = ""
    /**
     * -1 means no variant has been chosen. The VIP flow then requests the detail and adopts its
     * first variant id.
     */
    private var pujaVariantId: Int = -1
    private var countryCode: String = ""
    private var ipAddress: String = ""
    /**
     * Booking data handed to PujaFormActivity as JSON. callJoin replaces it with the sheet's
     * object, and onActivityResult sets its order id.
     */
    var sankalpDetails = PujaDetailForSankalap()

    /**
     * Created on first use by the viewModels delegate; only cutFromWalletForPuja uses it.
     */
    private val checkoutViewModel: CheckoutAllPaymentVIewModel by viewModels()

    /**
     * Wraps an HTML description body inside a standard HTML5 template with
     * embedded styles.
     */
    private fun wrapDescriptionHtml(body: String): String =
        """        <!DOCTYPE html>
        <html>
           <head>
              <meta name="viewport" content="width=device-width, initial-scale=1.0">
              <style>
                 body { font-family: 'Poppins'; }
                 p.descriptoin {
                 font-size: 14px !important;
                 line-height: 18px;
                 }
                 ul.benifits-list li {
                 margin-bottom: 10px;
                 font-size: 14px;
                 line-height: 18px;
                 }
                 .features-list p>span {
                 font-size: 14px !important;
                 }
                 .features-list p {
                 position: relative;
                 padding-left: 12px;
                 font-size: 14px !important;
                 }
              </style>
           </head>
           <body>
              $body
           </body>
        </html>"""

    /**
     * Default for missing int extras and fallback id in the tracked events.
     */
    companion object {
        const val ZERO = 0
    }

    /**
     * The answer arrives on individualPujaDetailsResult, handled by observer kind 1 for regular
     * pujas or kind 2 for VIP ones. The onCall methods of the proceed classes below also land
     * here.
     */
    private fun fetchPujaDetails() {
        // During pull-to-refresh the SwipeRefreshLayout spinner is already visible, so the
        // progress dialog is skipped.
        if (!binding.srlPuja.isRefreshing)
            dialog?.show()
        apiViewModel.getIndividualPujaDetailsResponse(pujaItemId, pujaVariantId, currencyId)
    }

    /**
     * Shared entry point for onCreate and pull-to-refresh. It picks the request chain according to
     * the mode and whether a variant is already known.
     */
    fun loadPujaData() {
        // Offline, no response will arrive to stop the refresh spinner, so it is stopped here
        // along with switching to the no-internet view.
        if (!isInternetAvailable(this)) {
            showNoInternetState(true)
            binding.srlPuja.isRefreshing = false
            return
        }

        showNoInternetState(false)

        if (isFromVipPuja) {
            // VIP flow
            responseByVariantId = LinkedHashMap()
            // With a known variant, its detail is fetched directly and handled by kind 0. Without
            // one, the plain detail goes to kind 2, which adopts the first variant id and then
            // fetches that variant. For example, variantIds [7, 9] sets pujaVariantId to 7.
            if (pujaVariantId != -1) {
                dialog?.show()
                // Unlike the other branches, this one shows the dialog even while refreshing.
                apiViewModel.getIndividualPujaVarientDetailsResponse(pujaItemId, pujaVariantId, pujaMasterId, currencyId)
            } else {
                if (!binding.srlPuja.isRefreshing)
                    dialog?.show()
                apiViewModel.getIndividualPujaDetailsResponse(pujaItemId, pujaVariantId, currencyId)
            }
        } else {
            // Regular Puja flow
            fetchPujaDetails()
        }
    }


    /**
     * The puja_loading drawable shows while the image loads, and puja_banner replaces it if the
     * load fails.
     */
    private fun loadBannerImage(bannerCdnUrl: String, ivBanner: ImageView) {
        Glide.with(this)
            .load(bannerCdnUrl)
            .placeholder(R.drawable.puja_loading)
            .error(R.drawable.puja_banner)
            .into(ivBanner)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpWebViews(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            // A load error or HTTP error of a description page itself replaces the whole screen
            // with the empty state.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // request.isForMainFrame limits this to the page itself. Failing sub-resources
                // such as images are only logged.
                if (request.isForMainFrame) showEmptyState(true)
                AppController.getInstance().logger.writeLog(simpleName, "onReceivedError-> $error")
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse?) {
                if (request.isForMainFrame) showEmptyState(true)
                AppController.getInstance().logger.writeLog(simpleName, "onReceivedHttpError-> ${errorResponse?.statusCode}")
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }

        // The page is laid out at the view's own width rather than a wide viewport, and media may
        // start without a user gesture.
        val settings: WebSettings = webView.settings
        settings.loadWithOverviewMode = false
        settings.useWideViewPort = false
        settings.mediaPlaybackRequiresUserGesture = false

    }

    override fun onVariantClicked(item: PujaVariantModel.Variant, position: Int) {
        // Acts only once variant ids are known. position indexes filteredVariants, and every entry is
        // deselected before the clicked one is marked.
        if (variantIds.isNotEmpty()) {
            // Clearing every flag first keeps exactly one variant marked selected.
            filteredVariants.forEach { it.isSelected = false }
            filteredVariants[position].isSelected = true
            // The label comes from the language entry with langId 1. When there is none,
            // priceText.toString() yields the text "null".
            val priceText = filteredVariants[position].languages
                .firstOrNull { it.langId == 1 }?.text
            binding.tvVipPujaPrice.text = getString(R.string.str_puja_price, priceText.toString())
            this.priceText = priceText.toString()
            // Set before the fetch so kind 0 caches the incoming response under this variant id.
            pujaVariantId = filteredVariants[position].varId
            val responses = responseByVariantId
            // A cache miss fetches the variant, and kind 0 later binds and caches it. A hit
            // rebinds the stored response without a network call.
            if (responses != null && !responses.containsKey(filteredVariants[position].varId)) {
                val variantId = filteredVariants[position].varId
                dialog?.show()
                apiViewModel.getIndividualPujaVarientDetailsResponse(pujaItemId, variantId, pujaMasterId, currencyId)
            } else {
                responseByVariantId?.get(filteredVariants[position].varId)?.let { response  ->
                    updateJoinButton()
                    bindPujaDetails(response)
                }
            }
            // Redraws the list so the new selection state shows.
            vipPujaTypeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only RESULT_OK is acted on, whatever the request code. Any other result leaves the page
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (!isFromVipPuja) {
                // Only regular pujas subscribe to the notification topic here.
                subscribeToPujaTopic(pujaItemId)
            }
            // The join button is disabled and relabelled so the same puja is not booked twice from
            // this page.
            binding.tvJoin.isEnabled = false
            binding.tvJoin.text = getString(R.string.str_booked)
            // When data or the extra is absent, the order id becomes the text "null".
            val orderId = data?.getStringExtra("ORDER_ID").toString()
            sankalpDetails.orderId = orderId

            trackPujaEvent(
                pujaTrack = "Puja Booked",
                pujaId = pujaDetailItems?.itemId ?: ZERO,
                pujaName = pujaDetailItems?.pujaName ?: "",
                pujaTypeId = pujaDetailItems?.pujaType ?: ZERO,
                pujaTypeName = pujaDetailItems?.variantName ?: "",
                price = pujaDetailItems?.netAmt ?: 0.0,
                isVipPuja = pujaDetailItems?.pujaType == PujaTypeEnum.VIP.value
            )

            dialog.dismiss()
            val pujaFormIntent = Intent(this, PujaFormActivity::class.java)
            pujaFormIntent.putExtra(
                "isFromVipPuja",
                isFromVipPuja
            )
            // The JSON carries the order id set just above.
            pujaFormIntent.putExtra(Constants.detailForSankalapKey, Gson().toJson(sankalpDetails))
            if (!isFromVipPuja) {
                pujaDetailItems?.isPurchase

                if (pujaDetailItems?.isPurchase == true) {
                    binding.tvJoin.text = getString(R.string.str_booked)
                }
                // With no schedule stored, the extra is put as null.
                val getPujaDetail = schedulePujaDetails?.let {
                    Gson().toJson(schedulePujaDetails)
                }
                AppController.getInstance().logger.writeLog(simpleName, "schedulePujaDetailsResponseModel::$getPujaDetail")
                pujaFormIntent.putExtra(
                    "getScheduledPujaDetail",
                    getPujaDetail
                )
            }
            startActivity(pujaFormIntent)
            // Pages opened from an audio call close after handing over to the form.
            if (isFromAudioCall) {
                finish()
            }
        }
    }

    /**
     * Updates the join button text and visibility depending on whether
     * the puja is a VIP or regular puja.
     */
    @SuppressLint("SetTextI18n")
    private fun updateJoinButton() {
        // Both modes show the bottom card and hide the group detail. The mode decides between the
        // VIP detail with VIP bottom bar and the expert detail with regular bottom bar.
        binding.cvBottom.visibility = View.VISIBLE
        if (isFromVipPuja) {
            binding.clExpDetails.visibility = View.GONE
            binding.clGrpPujaDetail.visibility = View.GONE
            // The countdown text is hidden only for VIP pujas.
            binding.tvTimer.visibility = View.GONE
            binding.clVipBottom.visibility = View.VISIBLE
            binding.clVipPujaDetail.visibility = View.VISIBLE
            binding.clBottom.visibility = View.GONE
            binding.tvJoin.text = getString(R.string.str_book_now)
        } else {
            binding.clExpDetails.visibility = View.VISIBLE
            binding.clGrpPujaDetail.visibility = View.GONE
            binding.clVipBottom.visibility = View.GONE
            binding.clVipPujaDetail.visibility = View.GONE
            binding.clBottom.visibility = View.VISIBLE
            binding.tvJoin.text = getString(R.string.join_now)
        }

    }

    /**
     * Shows a one-button notice with an empty title. Both callbacks are empty, so dismissing the
     * dialog is the only effect.
     */
    private fun showPujaDialog(message: String) {
        val customAlert = CustomOkayCancelAlertDialog(this, object : CustomOkayCancelAlertDialog.AlertDialogListener {
            override fun okay() {}
            override fun cancel() {}
        })
        customAlert.setOkayText(getString(R.string.ok))
        customAlert.hideCancelButton = true
        customAlert.showDialog("", message)
    }

    /**
     * Binds puja details to the UI including name, price, image, description,
     * rating, and tracks the puja-view event.
     *
     * @param response The puja detail response from the API.
     */
    @SuppressLint("SetTextI18n")
    private fun bindPujaDetails(response: GetPujaDetailResponse) {
        // Stored first so the tracking, sharing and variant-price updates below all see this
        // response.
        pujaDetailItems = response.pujaDetails
        // Variant setup runs only while a variant id is known and variantIds is still empty. Once
        // setupVipVariants fills the list, later responses skip it.
        if (pujaVariantId != -1 && variantIds.isEmpty()) {
            if (response.pujaDetails?.hasVariants == true) {
                variantIds = response.pujaDetails?.variantIds ?: variantIds
                setupVipVariants(response)
            } else {
                binding.rvVipPujaTypes.visibility = View.GONE
                binding.tvVipPujaPrice.text = getString(R.string.str_vip_e_puja)
            }
        }

        // Caches this response under the current variant. It has no effect for regular pujas
        // because the map is null.
        pujaVariantId.takeIf { it != -1 }?.let {
            responseByVariantId?.put(it, response)
        }
        binding.tvVipPujaName.text = response.pujaDetails?.pujaName ?: ""
        price = response.pujaDetails?.netAmt ?: 0.0
        // The currency symbol is prefixed to the StringUtils.formatPrice output.
        val formattedPrice = currencySymbol + StringUtils.formatPrice(this, price)
        val pujaActualPrice = response.pujaDetails?.baseAmt ?: 0.0
        val currentPrice = response.pujaDetails?.netAmt ?: 0.0
        // With baseAmt 1500.0 and netAmt 1200.0, the 1500 price is shown struck through. With
        // equal amounts, the old price is hidden.
        if (pujaActualPrice > currentPrice) {
            binding.tvPujaPriceOld.visibility = View.VISIBLE
            binding.tvPujaPriceOld.text = formatStrikePrice(response.pujaDetails?.baseAmt ?: 0.0)
        } else {
            binding.tvPujaPriceOld.visibility = View.GONE
        }

        // toInt truncates, so a sold count of 0.5 counts as zero and hides the sold label.
        if ((response.pujaDetails?.pujaSoldCount?.toInt() ?: 0) > 0) {
            binding.tvPujaSoldPrice.visibility = View.VISIBLE
            binding.tvPujaSoldPriceVip.text = StringUtils.formatPrice(this, response.pujaDetails?.pujaSoldCount ?: 0.0)
            binding.psyRatingVip.rating = response.pujaDetails?.rating?.toFloat() ?: 0f
            binding.ratingCountVip.text = response.pujaDetails?.rating.toString()
        } else {
            binding.tvPujaSoldPrice.visibility = View.GONE
        }
        binding.tvVipPujaPrice.text = formattedPrice

        // modImgUrl is preferred over imgUrl and appended to the CDN base. If both are null, only
        // the base is requested.
        loadBannerImage(
            response.cdnImgUrl + (response.pujaDetails?.modImgUrl ?: response.pujaDetails?.imgUrl ?: ""),
            binding.ivBanner
        )
        // The regular-mode views are filled whatever the mode, while the VIP sold and rating views
        // are set only inside the branch above.
        binding.tvPujaSoldPrice.text = StringUtils.formatPrice(this, response.pujaDetails?.pujaSoldCount ?: 0.0)
        binding.psyRating.rating = response.pujaDetails?.rating?.toFloat() ?: 0f
        binding.ratingCount.text = response.pujaDetails?.rating.toString()
        // A null mobileDescription produces the template with an empty body.
        val htmlDescription = wrapDescriptionHtml(response.pujaDetails?.mobileDescription ?: "")
        // The base URL lets relative links and images in the description resolve against the API
        // host.
        binding.webViewDescription.loadDataWithBaseURL("https://api.service.example/api/", htmlDescription, "text/html", "UTF-8", null)
        // pujaTypeName is the selected variant's label, which stays empty for a regular puja.
        trackPujaEvent(
            pujaTrack = "Puja View",
            pujaId = response.pujaDetails?.itemId ?: ZERO,
            pujaName = response.pujaDetails?.pujaName ?: "",
            pujaTypeId = response.pujaDetails?.pujaType ?: ZERO,
            pujaTypeName = priceText,
            price = response.pujaDetails?.netAmt ?: 0.0,
            isVipPuja = response.pujaDetails?.pujaType == PujaTypeEnum.VIP.value
        )

    }

    /**
     * Adds currencyCode, expertId and items from activity state to the given values. orderId
     * defaults to empty, and no call in this class passes one.
     */
    private fun trackPujaEvent(
        pujaTrack: String,
        pujaId: Int,
        pujaName: String,
        pujaTypeId: Int,
        pujaTypeName: String,
        price: Double,
        isVipPuja: Boolean,
        orderId: String = ""
    ) {
        cleverTapTrackingEvent.pushPujaEvent(
            pujaId,
            pujaName,
            pujaTypeId,
            pujaTypeName,
            price,
            currencyCode,
            isVipPuja,
            expertId,
            orderId,
            pujaTrack,
            items
        )
    }

    /**
     * Subscribes to a FCM topic for the purchased puja, enabling notifications.
     *
     * @param pujaId Puja ID used for topic subscription.
     */
    private fun subscribeToPujaTopic(pujaId: Int) {
        /**
         * On successful puja purchase, subscribe to the puja-specific FCM topic.
         * Enables push notifications for puja-related updates.
         */
        AppController.getInstance().logger.writeLog(
            simpleName,
            "subscribeToFirebaseTopicOnPurchase: tpc_grouppuja_$pujaId"
        )
        // For example, pujaId 42 subscribes to "tpc_grouppuja_42". The returned task is not
        // observed, so a failed subscription goes unnoticed here.
        FirebaseMessaging.getInstance().subscribeToTopic("tpc_grouppuja_${pujaId}")
    }
    /**
     * Configures VIP puja variants, sets up the adapter, and updates price display.
     *
     * @param response Puja detail response containing variant price info.
     */
    private fun setupVipVariants(response: GetPujaDetailResponse) {
        // When no variant catalogue is available, nothing is built and the variant list stays
        // empty.
        UtilsKotlin.getPujaVariant(this)?.let {
            pujaVariant = it
            // A variant is kept only if its id is in variantIds and it has a language entry for
            // cultureCode. For example, with variantIds [3, 5] and cultureCode 2, variant 3 with
            // languages 1 and 2 is kept, and variant 5 with only language 1 is dropped.
            pujaVariant.variants?.forEach { v ->
                if (variantIds.contains(v.varId)) {
                    // keep only variants offered in the current culture
                    if (v.languages.any { p -> p.langId == cultureCode }) {
                        filteredVariants.add(v)
                    }
                }
            }
            vipPujaTypeAdapter = VipPujaTypeAdapter(this, filteredVariants, this, pujaVariant.imgBaseUrl ?: "", cultureCode)
            // More than two variants scroll in a horizontal row. One or two are placed by a
            // FlexboxLayoutManager with the numeric settings below.
            val layoutManager = if (filteredVariants.size > 2) {
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            } else {
                FlexboxLayoutManager(this).apply {
                    justifyContent = 2
                    alignItems = 2
                    flexDirection = 0
                    flexWrap = 1
                }
            }
            binding.rvVipPujaTypes.layoutManager = layoutManager
            binding.rvVipPujaTypes.adapter = vipPujaTypeAdapter
            vipPujaTypeAdapter.imageBaseUrl = pujaVariant.imgBaseUrl ?: ""
            vipPujaTypeAdapter.notifyDataSetChanged()
            // The variant from the intent is preselected when present. Otherwise the response's
            // first variant id is used.
            val selectedVipVariant = filteredVariants.find { it.varId == pujaVariantId }
            if (selectedVipVariant != null) {
                selectedVipVariant.isSelected = true
                val priceText = selectedVipVariant.languages.find { it.langId == cultureCode  }?.text.toString()
                binding.tvVipPujaPrice.text = getString(R.string.str_puja_price, priceText)
                pujaDetailItems?.variantPrice = priceText
                this.priceText = priceText
            } else {
                response.pujaDetails?.variantIds?.firstOrNull()?.let { selectedPujaId ->
                    val selectedVariant = filteredVariants.find { it.varId == selectedPujaId }
                    selectedVariant?.isSelected = true
                    // If that first id was filtered out, nothing is selected and the price label
                    // becomes "null".
                    val priceText = selectedVariant?.languages?.find { it.langId == cultureCode }?.text
                    binding.tvVipPujaPrice.text = getString(R.string.str_puja_price, priceText.toString())
                    pujaDetailItems?.variantPrice = priceText.toString()
                    this.priceText = priceText.toString()
                }
            }
            vipPujaTypeAdapter.notifyDataSetChanged()
        }

    }

    /**
     * One observer class serves every request. observerKind selects the branch: 1 regular detail,
     * 2 VIP detail read as a variant list, 3 schedule, 4 category detail, 0 variant detail.
     */
    inner class PujaDetailObserver(private val activity: PujaDetailActivity, private val observerKind: Int) :
        Observer<Any?> {

        override fun onChanged(value: Any?) {
            // The view model posts an ApiResponse (or null when the call could not be made); a
            // result is a success, anything else an error.
            val result = if (value is ApiResponse<*>) value.getResult() else value
            // A null value or a null result becomes ERROR with an empty message.
            val pujaDetailResponse: ReqResponse<Any> = if (result != null) ReqResponse.SUCCESS(result) else ReqResponse.ERROR("")
            // Stopped for every outcome, so a pull-to-refresh always ends when any response
            // arrives.
            activity.binding.srlPuja.isRefreshing = false
            when (pujaDetailResponse) {
                is ReqResponse.SUCCESS -> {
                    activity.dialog?.dismiss()
                    val body = pujaDetailResponse.response
                    val response = object { val isSuccessful = true; fun errorBody(): okhttp3.ResponseBody? = null }
                    when (observerKind) {
                        // -------------------- PUJA DETAIL --------------------
                        1 -> {
                            if (response.isSuccessful && body is GetPujaDetailResponse) {
                                activity.bindPujaDetails(body)
                            } else {
                                activity.showEmptyState(true)
                                val errMessage = "onReceivedError-> puja detail is empty."
                                AppController.getInstance().logger.writeLog(activity.simpleName + "-PUJA", errMessage)
                            }
                        }
                        // -------------------- VARIANT LIST --------------------
                        2 -> {
                            if (response.isSuccessful && body is GetPujaDetailResponse) {
                                // Missing ids, or a first id of 0, lead to the empty state instead
                                // of a variant request.
                                val firstVariant = body.pujaDetails?.variantIds?.firstOrNull() ?: 0
                                if (firstVariant != 0) {
                                    // Set before the request so bindPujaDetails later runs variant
                                    // setup and caches under this id.
                                    activity.pujaVariantId = firstVariant
                                    activity.dialog?.show()
                                    activity.apiViewModel.getIndividualPujaVarientDetailsResponse(activity.pujaItemId, firstVariant, activity.pujaMasterId, activity.currencyId)
                                } else {
                                    activity.showEmptyState(true)
                                    val errMessage = "error-> error while getting puja variants successfully!"
                                    AppController.getInstance().logger.writeLog(activity.simpleName + "-PUJA", errMessage)
                                }
                            } else {
                                activity.showEmptyState(true)
                                val errMessage = "onReceivedError-> puja detail is empty."
                                AppController.getInstance().logger.writeLog(activity.simpleName + "-PUJA", errMessage)
                            }
                        }
                        // -------------------- SCHEDULE --------------------
                        3 -> {
                            // Any body that is not a schedule is stored as null. The detail is
                            // requested next either way, so in this chain the schedule always
                            // precedes the detail.
                            activity.schedulePujaDetails =
                                if (response.isSuccessful) body as? SchedulePujaDetailsResponseModel else null
                            activity.apiViewModel.getIndividualPujaDetailsResponse(activity.pujaItemId, activity.pujaVariantId, activity.currencyId)
                        }
                        // -------------------- CATEGORY DETAIL --------------------
                        4 -> {
                            if (!response.isSuccessful) {
                                val error = response.errorBody()?.string() ?: ""
                                activity.showEmptyState(true)
                                val errMessage = "error-> error while getting puja category detail successfully!$error"
                                AppController.getInstance().logger.writeLog(activity.simpleName + "-PUJA", errMessage)
                            }
                        }
                        // -------------------- VARIANT DETAIL --------------------
                        0 -> {
                            if (response.isSuccessful && body is GetPujaDetailResponse) {
                                // A variant response also switches the bottom bar and panels to
                                // the current mode before binding.
                                activity.updateJoinButton()
                                activity.bindPujaDetails(body)
                            } else {
                                activity.showEmptyState(true)
                                val errMessage = "onReceivedError-> puja detail is empty."
                                AppController.getInstance().logger.writeLog(activity.simpleName + "-PUJA", errMessage)
                            }
                        }
                    }

                }
                is ReqResponse.ERROR -> {
                    activity.dialog?.dismiss()
                    when (observerKind) {
                        // Only the schedule request recovers from an error, by clearing the stored
                        // schedule and still requesting the category detail. Other kinds show the
                        // empty state.
                        3 -> {
                            activity.schedulePujaDetails = null
                            activity.apiViewModel.getIndividualPujaDetailsResponse(activity.pujaItemId, activity.pujaVariantId, activity.currencyId)
                        }
                        else -> activity.showEmptyState(true)
                    }

                }
                is ReqResponse.LOADING -> { /* no-op */ }
            }

        }
    }

    /**
     * Both states toggle the same four views. The no-record view is always set to the "no puja
     * found" image and title, with its description hidden.
     */
    private fun showEmptyState(show: Boolean) {
        if (show) {
            binding.noRecordView.root.visibility = View.VISIBLE
            binding.nsvMain.visibility = View.GONE
            binding.cvBottom.visibility = View.GONE
            binding.tbPuja.root.visibility = View.GONE

        } else {
            binding.noRecordView.root.visibility = View.GONE
            binding.nsvMain.visibility = View.VISIBLE
            binding.cvBottom.visibility = View.VISIBLE
            binding.tbPuja.root.visibility = View.VISIBLE
        }
        binding.noRecordView.favAddPsy.visibility = View.GONE
        binding.noRecordView.noRecordsImg.setImageResource(R.drawable.ic_puja_not_found)
        binding.noRecordView.noRecordsTitle.text = resources.getString(R.string.str_no_puja_found)
        binding.noRecordView.noRecordsDescription.visibility = View.GONE
    }

    /**
     * Same toggle as showEmptyState, but with the no-internet image, title and visible
     * description. Whichever of the two runs last decides what the no-record view shows.
     */
    private fun showNoInternetState(show: Boolean) {
        binding.noRecordView.favAddPsy.visibility = View.GONE
        if (show) {
            binding.noRecordView.root.visibility = View.VISIBLE
            binding.nsvMain.visibility = View.GONE
            binding.cvBottom.visibility = View.GONE
            binding.tbPuja.root.visibility = View.GONE
        } else {
            binding.noRecordView.root.visibility = View.GONE
            binding.nsvMain.visibility = View.VISIBLE
            binding.cvBottom.visibility = View.VISIBLE
            binding.tbPuja.root.visibility = View.VISIBLE
        }

        binding.noRecordView.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
        binding.noRecordView.noRecordsTitle.text = getString(R.string.no_internet_title)
        binding.noRecordView.noRecordsDescription.text = getString(R.string.no_internet_desc)
        binding.noRecordView.noRecordsDescription.visibility = View.VISIBLE
    }

    /**
     * Formats a price with the currency symbol and strikethrough styling for displaying crossed-out prices.
     *
     * @param price The price value to format.
     * @return Spannable string with strikethrough effect applied.
     */
    private fun formatStrikePrice(price: Double): SpannableStringBuilder {

        /**
         * Steps:
         * 1. Appends the currency symbol and formatted price to a SpannableStringBuilder.
         * 2. Applies a StrikethroughSpan to the entire text to visually strike through it.
         * 3. Returns the formatted SpannableStringBuilder for use in TextViews or other UI elements.
         */
        val spannableBuilder = SpannableStringBuilder()
        // The span runs from 0 to the full length, so the currency symbol is struck through as
        // well.
        val sPrice = currencySymbol + StringUtils.formatPrice(this, price)
        spannableBuilder.append(sPrice)
        spannableBuilder.setSpan(
            StrikethroughSpan(),
            0,
            sPrice.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableBuilder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
	    super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and bound, and its root becomes the content
        // view.
        binding = ActivityPujaDetailBinding.bind(layoutInflater.inflate(R.layout.activity_puja_detail, null, false))
        setContentView(binding.root)
        binding.tbPuja.rightLayout.visibility = View.VISIBLE
        // Scoped to this activity, so a configuration change keeps the same view model. Its
        // activity and context are pointed at this instance.
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.activity = this
        isBackShow(true)
        if (intent != null) {
            isFromAudioCall = intent.getBooleanExtra("isFromAudioCall", false)
            isFromVipPuja = intent.getBooleanExtra("isFromVipPuja", false)
            pujaItemId = intent.getIntExtra("pujaItemId", ZERO)
            pujaMasterId = intent.getIntExtra("pujaMasterId", ZERO)
            pujaTrackId = intent.getIntExtra("pujaTrackId", ZERO)
            expertId = intent.getIntExtra("ExpertId", ZERO)
            // -1 when absent, which selects the "variant unknown" path in loadPujaData.
            pujaVariantId = intent.getIntExtra("pujaVariantId", -1)
            // The viewed call is sent only when a tracking id was passed.
            if (pujaTrackId != 0) {
                apiViewModel.pujaViewed(pujaTrackId)
            }
        }
        sharedPrefUtil = SharedPrefUtil(this)
        pujaVariant = PujaVariantModel()
        variantIds = ArrayList()
        // Fresh lists so the variant setup in bindPujaDetails starts empty.
        filteredVariants = ArrayList()

        items = loadPsyModel(this)

        cultureCode = sharedPrefUtil.getInt("CULTURE_CODE")
        // Until Constants.isPujaDetailLoaded is set, the saved culture is overridden with EN_US.
        if (!Constants.isPujaDetailLoaded) {
            cultureCode = Culture.EN_US.value
        }
        currencyId = getSharedPreferences(
            "Dashaspeaks",
            MODE_PRIVATE
        ).getInt("CURRENCY_ID", ZERO)

        countryCode = sharedPrefUtil.getString("COUNTRY_CODE")
        // currencyId 1 gives INR and ₹. Any other value, including a missing one (0), gives USD
        // and $.
        currencyCode = if (currencyId == 1) "INR" else "USD"       //"INR or USD"
        currencySymbol = if (currencyId == 1) "₹" else "$" //Rupees and $ Symbol
        ipAddress = SharedPrefUtil(this).getString("IP")
        UtilsKotlin.isWhatsAppInstalled(this)
        userInfo?.let {
            userId = it.user.userId
        }
        showEmptyState(false)
        title = getString(R.string.puja_details)
        menuImg.visibility = View.GONE
        // The wallet text is shown only to signed-in users, and it stays hidden for pages opened
        // from an audio call.
        if (userInfo != null) {
            if (isFromAudioCall) {
                binding.tbPuja.rightText.visibility = View.GONE
            } else {
                binding.tbPuja.rightText.visibility = View.VISIBLE
            }
        }
        // The three taps go through setLegitClickListener to callJoin, callWallet and callShare.
        binding.tvJoin.setLegitClickListener {
            callJoin()
        }
        binding.tbPuja.rightText.setLegitClickListener {
            callWallet()
        }
        shareLayout.setLegitClickListener {
            callShare()
        }
        // Pull-to-refresh reruns the same load path as onCreate.
        binding.srlPuja.setOnRefreshListener {
            loadPujaData()
        }
        apiViewModel.context = this
        // The detail (also used for the variant list and the category detail) and the variant
        // detail each post to their own LiveData; a VIP page reads the detail as its variant list.
        apiViewModel.individualPujaDetailsResult.observe(this, if (isFromVipPuja) getPujaVariantDetailListObserver else detailObserver)
        // Schedule responses go to kind 3, which then requests the detail.
        apiViewModel.schedulePujaDetailResult.observe(this, getSchedulePujaDetailResponseObserver)
        apiViewModel.individualPujaVarientResult.observe(this, variantDetailObserver)
        // The observers are registered before loading. LiveData delivers no earlier than onStart,
        // so the web view clients below are installed before any description is loaded.
        loadPujaData()
        setUpWebViews(binding.webViewDescription)
        setUpWebViews(binding.webViewLongDescGrp)
        setUpWebViews(binding.webViewShortDescGrp)
    }

    private fun cutFromWalletForPuja(pujaRequestModel: PujaPurchaseRequestModel) {
        lifecycleScope.launch {
            // Collected in lifecycleScope, so collection stops when the activity is destroyed.
            checkoutViewModel.purchasePuja(pujaRequestModel).collect { response ->
                when (response) {
                    is ReqResponse.ERROR -> {
                        // Only the dialog is dismissed and the error logged; no message is shown
                        // to the user.
                        dialog?.dismiss()
                        AppController.getInstance().logger.writeLog(simpleName, "Error while purchasing puja${response.message}")
                    }
                    ReqResponse.LOADING -> {
                        dialog?.show()
                    }
                    is ReqResponse.SUCCESS -> {
                        dialog?.dismiss()
                        // A successful purchase disables joining and subscribes to the puja topic,
                        // whatever the mode.
                        binding.tvJoin.isEnabled = false
                        subscribeToPujaTopic(pujaItemId)
                        showPujaDialog(getString(R.string.str_update_via_notification_content))

                        pujaDetailItems?.isPurchase

                        // The label switches to booked only if the stored details already report a
                        // purchase.
                        if (pujaDetailItems?.isPurchase == true) {
                            binding.tvJoin.text = getString(R.string.str_booked)
                        }
                        trackPujaEvent(
                            pujaTrack = "Puja Booked",
                            pujaId = pujaDetailItems?.itemId ?: ZERO,
                            pujaName = pujaDetailItems?.pujaName ?: "",
                            pujaTypeId = pujaDetailItems?.pujaType ?: ZERO,
                            pujaTypeName = pujaDetailItems?.variantName ?: "",
                            price = pujaDetailItems?.netAmt ?: 0.0,
                            isVipPuja = pujaDetailItems?.pujaType == PujaTypeEnum.VIP.value
                        )
                    }
                }
            }
        }
    }

    /**
     * Join / book: the booking flow (join group puja, add to cart, checkout) is the one of the puja
     * detail sheet, opened here for this screen's puja.
     */
    private fun callJoin() {
        val sheet = PujaDetailBsFrag()
        // The arguments mirror the extras this activity was started with, including the current
        // pujaVariantId.
        sheet.arguments = Bundle().apply {
            putInt("pujaItemId", pujaItemId)
            putInt("pujaMasterId", pujaMasterId)
            putInt("pujaTrackId", pujaTrackId)
            putInt("ExpertId", expertId)
            putInt("pujaVariantId", pujaVariantId)
            putBoolean("isFromVipPuja", isFromVipPuja)
        }
        // This page is not over a chat: the checkout keeps no chat grace timer.
        sheet.isFromChatActivity = false
        // The sheet fills in the booking (cart, name, price), which the form after checkout carries.
        sankalpDetails = sheet.pujaDetailForSankalap
        sheet.show(supportFragmentManager, "PujaDetailBsFrag")
    }

    /** Wallet screen, or the login screen when nobody is signed in. */
    private fun callWallet() {
        if (userInfo == null) {
            val signInIntent: Intent? = TarotUtils.getLoginIntent(this)
            // CLEAR_TOP brings an existing login activity in the task to the front instead of
            // stacking a new one.
            signInIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(signInIntent)
        } else {
            startActivity(Intent(this, WalletActivityNewUI::class.java))
        }
    }

    /** Shares the puja's link as plain text. */
    private fun callShare() {
        val shareUrl = pujaDetailItems?.shareUrl ?: ""
        // Without a share URL the tap does nothing.
        if (shareUrl.isEmpty()) return
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)
        startActivity(Intent.createChooser(shareIntent, getString(R.string.puja_details)))
    }

    private val detailObserver = PujaDetailObserver(this, 1)
    private val getPujaVariantDetailListObserver = PujaDetailObserver(this, 2)
    private val getSchedulePujaDetailResponseObserver = PujaDetailObserver(this, 3)
    private val getPujaCategoryDetailResponseObserver = PujaDetailObserver(this, 4)
    private val variantDetailObserver = PujaDetailObserver(this, 0)
    /**
     * Counts down in 1000 ms steps and writes the remaining time into tvTimer.
     */
    inner class SessionTimer(
        totalTimeCountInMilliseconds: Long,
        private val activity: PujaDetailActivity
    ) : CountDownTimer(totalTimeCountInMilliseconds, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // For 3,725,000 ms left: hours 1, minutes 62 − 60 = 2, seconds 3725 − 3720 = 5, giving
            // "01 h : 02 m : 05 s left".
            val hms: String = String.format(
                Locale.getDefault(), "%02d h : %02d m : %02d s left",
                ((TimeUnit.MILLISECONDS.toHours(millisUntilFinished))),
                ((TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                )),
                ((TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                ))
            )

            // The text update is posted to the UI thread.
            activity.runOnUiThread {
                activity.binding.tvTimer.text = hms
            }
            // Logs whole minutes left by integer division, for example 3,725,000 / 60000 = 62.
            AppController.getInstance().logger.writeLog("PDS9", "lapsedTime: ${(millisUntilFinished / 60000)}")
        }

        override fun onFinish() {
            AppController.getInstance().logger.writeLog(simpleName, "onFinish called")
            sessionTimer?.cancel()
            // When the count reaches zero, the countdown is replaced with the begin-soon message.
            binding.tvTimer.text = getString(R.string.puja_begin_soon)
        }
    }

    override fun onBackPressed() {
        // When nothing lies beneath this page in the task, the AstroRemedyFrag screen is opened in
        // a new, cleared task with the VIP or Group puja action.
        if (isTaskRoot) {
            val intent = Intent(mContext, AstroRemedyFrag::class.java)
            intent.putExtra("puja_action", if (isFromVipPuja) PujaTypeEnum.VIP.value else PujaTypeEnum.Group.value)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            )
            startActivity(intent)
            finishAffinity()
        } else {
            finish()
        }
        super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow goes through the same back handling.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Called on the main thread, runOnUiThread runs the block at once, so an exception
            // from resetExp is caught here.
            runOnUiThread {
                items?.resetExp()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Stops a running countdown so it no longer updates views after destruction.
        sessionTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Sets isSessionRunning to true when the observed node exists. Otherwise it starts a one-time
     * read of OnCall for this user.
     */
    class SessionRunningListener(val activity: PujaDetailActivity, val userId: Int) : ValueEventListener {

        override fun onDataChange(snapshot: DataSnapshot) {
            activity.isSessionRunning = if (snapshot.exists()) {
                true
            } else {
                // Shared holder that the nested listeners write into once their reads return.
                val userBusyOnCall = Ref.BooleanRef()
                AppController.getInstance().rootReference
                    .child("OnCall")
                    .child(userId.toString())
                    .addListenerForSingleValueEvent(UserBusyOnCallListener(userBusyOnCall, activity, userId))
                // The read above completes later, so this assigns whatever the holder contains
                // now. The nested listener writes isSessionRunning itself when its read arrives.
                userBusyOnCall.element
            }
        }

        override fun onCancelled(error: DatabaseError) {}
    }

    class UserBusyOnCallListener(
        val userBusy: Ref.BooleanRef,
        private val activity: PujaDetailActivity,
        private val userId: Int
    ) : ValueEventListener {

        /**
         * Marks the user busy if an OnCall entry exists. Otherwise it checks videoInvite for the
         * same user.
         */
        override fun onDataChange(callSnapshot: DataSnapshot) {
            userBusy.element = if (callSnapshot.exists()) {
                true
            } else {
                val userBusyOnVideoCall = userBusy
                AppController.getInstance().rootReference
                    .child("videoInvite")
                    .child(userId.toString())
                    .addListenerForSingleValueEvent(object : ValueEventListener {
                        // The video-invite result is written into the shared holder and copied to
                        // isSessionRunning when the read returns.
                        override fun onDataChange(videoInvite: DataSnapshot) {
                            UserBusyOnVideoCallListener(userBusyOnVideoCall).onDataChange(videoInvite)
                            activity.isSessionRunning = userBusyOnVideoCall.element
                        }

                        override fun onCancelled(error: DatabaseError) {}
                    })
                // At this moment the holder still contains its value from before the video-invite
                // read.
                userBusyOnVideoCall.element
            }
            // Copies the holder into the activity, overriding the value set by
            // SessionRunningListener.
            activity.isSessionRunning = userBusy.element
        }

        override fun onCancelled(error: DatabaseError) {}

    }

    /**
     * expired logs out the signed-in user, if any. onCall reloads the puja detail.
     * CategoryDetailProceed and ScheduleProceed below behave the same way.
     */
    class VariantListProceed(val activity: PujaDetailActivity) : AccessTokenStatus.Proceed {
        override fun expired() {
            activity.userInfo?.let {
                MainActivity.logOut(it.user.userId, activity)
            }
        }

        override fun onCall() {
            activity.fetchPujaDetails()
        }
    }

    /**
     * Adds nothing to AccessTokenStatus beyond a separate type; the two classes below are alike.
     */
    class VariantListTokenStatus(context: Context):AccessTokenStatus(context)

    class CategoryDetailProceed(val activity: PujaDetailActivity) : AccessTokenStatus.Proceed {
        override fun expired() {
            activity.userInfo?.let {
                MainActivity.logOut(it.user.userId, activity)
            }
        }

        override fun onCall() {
            activity.fetchPujaDetails()
        }
    }

    class CategoryDetailTokenStatus(context: Context):AccessTokenStatus(context)

    class ScheduleProceed(val activity: PujaDetailActivity) : AccessTokenStatus.Proceed {
        override fun expired() {
            activity.userInfo?.let {
                MainActivity.logOut(it.user.userId, activity)
            }
        }

        override fun onCall() {
            activity.fetchPujaDetails()
        }
    }

    class ScheduleTokenStatus(context: Context):AccessTokenStatus(context)

    /**
     * Only ever sets the holder to true, so a missing video invite leaves the earlier value in
     * place.
     */
    class UserBusyOnVideoCallListener(val userBusy: Ref.BooleanRef) : ValueEventListener {

        override fun onDataChange(videoInvite: DataSnapshot) {
            if (videoInvite.exists()) {
                userBusy.element = true
            }
        }

        override fun onCancelled(error: DatabaseError) {}
    }

}
