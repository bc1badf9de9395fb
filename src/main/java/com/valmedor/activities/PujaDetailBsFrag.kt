/*
 * Builds the puja detail bottom sheet. Arguments and stored preferences fill the ids, culture and
 * currency. One of three load methods then sends a request through ApiViewModel, and each of its
 * result LiveData streams feeds its own PujaDetailObserver2. The retry callbacks
 * PujaCategoryRetry, PujaVariantRetry and PujaScheduleRetry call those load methods again after a
 * token refresh, or call showEmptyState when the session has expired. The public fields are state
 * shared by these steps: pujaVariantId and pujaVariantIds pick the variant, and pujaDetailItems
 * keeps the last bound detail for the booking event. Nothing may touch binding before onCreateView
 * has run.
 */
package com.valmedor.activities

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.databinding.ActivityPujaDetailBinding
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.PujaTypeEnum
import com.valmedor.model.request.PujaPurchaseRequestModel
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.GetPujaDetailResponse
import com.valmedor.model.response.PujaDetailItems
import com.valmedor.model.response.SchedulePujaDetailsResponseModel
import com.valmedor.puja.model.CartItemQueryModel
import com.valmedor.puja.model.PujaDetailForSankalap
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Constants
import com.valmedor.util.Logger
import com.valmedor.util.StringUtils
import com.valmedor.viewmodel.CheckoutAllPaymentVIewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Bottom-sheet form of the puja detail screen, shown over a running chat. The arguments carry
 * pujaItemId, pujaMasterId, pujaTrackId, ExpertId, pujaVariantId and isFromVipPuja. A VIP puja
 * loads the category detail (and its variants); any other puja loads the scheduled (group) detail.
 * Responses are rendered by PujaDetailObserver2, clicks by PujaDetailClickAction.
 */
@AndroidEntryPoint
class PujaDetailBsFrag : Hilt_PujaDetailBsFrag() {
    /**
     * Log tag used when a wallet purchase fails in cutFromWalletForPuja.
     */
    val TAG: String = "PujaDetailBsFrag"

    @Inject
    lateinit var referInfoAndTracking: ReferInfoAndTracking
    @Inject
    lateinit var logger: Logger
    @Inject
    lateinit var sharedPrefUtil: SharedPrefUtil

    /**
     * Assigned in onCreateView, so any method that reads it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPujaDetailBinding
    lateinit var apiViewModel: ApiViewModel
    /**
     * Stays null when the host activity is not a BaseActivity; apiViewModel.userId is then left
     * unset.
     */
    var accountViewModel: AccountViewModel? = null

    // One dialog serves both names the helpers use.
    val loadingDialog: com.valmedor.ui.LoadingDialog by lazy { PujaDetailFactory(this, 0).invoke() as com.valmedor.ui.LoadingDialog }
    val loadingDLg: com.valmedor.ui.LoadingDialog get() = loadingDialog
    private val cleverTapTrackingEvent: CleverTapTrackingEvent by lazy { PujaDetailFactory(this, 1).invoke() as CleverTapTrackingEvent }
    /**
     * Scoped to this fragment, and created only on the first wallet purchase.
     */
    private val checkoutViewModel: CheckoutAllPaymentVIewModel by lazy { ViewModelProvider(this)[CheckoutAllPaymentVIewModel::class.java] }

    var pujaItemId = 0
    var pujaMasterId = 0
    var pujaTrackId = 0
    /**
     * -1 means no variant was asked for; setupVariantList replaces any id that is not in
     * pujaVariantIds with the first listed one.
     */
    var pujaVariantId = -1
    var expertId = 0
    var cultureId = 0
    var currencyId = 0
    var currencyCode = ""
    var currencySymbol = ""
    var countryCode = ""
    var ipAddress = ""
    var price = 0.0
    var selectedPriceText = ""
    var isFromVipPuja = false
    var isFromChatActivity = true
    var isFromVideoCall = false

    var pujaDetailItems: PujaDetailItems? = null
    var schedulePujaDetails: SchedulePujaDetailsResponseModel? = null
    var cartItemQuery: CartItemQueryModel? = null
    /**
     * setupVariantList treats an empty list as a puja without variants and binds the category
     * response directly.
     */
    var pujaVariantIds = ArrayList<Int>()
    val pujaDetailForSankalap = PujaDetailForSankalap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the sheet's dialog adds the returned root itself.
        binding = ActivityPujaDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments every field keeps its default, so ids stay 0 and the sheet loads the
        // scheduled detail.
        arguments?.let {
            pujaItemId = it.getInt("pujaItemId", 0)
            pujaMasterId = it.getInt("pujaMasterId", 0)
            pujaTrackId = it.getInt("pujaTrackId", 0)
            expertId = it.getInt("ExpertId", 0)
            pujaVariantId = it.getInt("pujaVariantId", -1)
            isFromVipPuja = it.getBoolean("isFromVipPuja", false)
            isFromVideoCall = it.getBoolean("isFromVideoCall", false)
        }
        // Same settings as the full-screen puja detail: culture falls back to English (US) until
        // a puja detail was loaded once; currency id 1 is INR, anything else USD.
        cultureId = sharedPrefUtil.getInt("CULTURE_CODE")
        if (!Constants.isPujaDetailLoaded) {
            cultureId = Culture.EN_US.value
        }
        // A missing CURRENCY_ID reads as 0, which takes the USD branch below.
        currencyId = requireContext().getSharedPreferences("Dashaspeaks", android.content.Context.MODE_PRIVATE).getInt("CURRENCY_ID", 0)
        currencyCode = if (currencyId == 1) "INR" else "USD"
        currencySymbol = if (currencyId == 1) "₹" else "$"
        countryCode = sharedPrefUtil.getString("COUNTRY_CODE")
        ipAddress = sharedPrefUtil.getString("IP")
        // The safe cast leaves accountViewModel null for any host that is not a BaseActivity.
        accountViewModel = (activity as? BaseActivity)?.userInfo

        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        // The view model needs the context and activity before any request below is sent.
        apiViewModel.context = requireContext()
        apiViewModel.activity = requireActivity()
        accountViewModel?.let { apiViewModel.userId = it.user.userId }

        // Each result stream gets its own observer instance, told apart by the index 0 to 4. The
        // observers are bound to viewLifecycleOwner, so they are removed when the sheet's view is
        // destroyed.
        observe(apiViewModel.addToCartResult, PujaDetailObserver2(this, 0))
        observe(apiViewModel.individualPujaDetailsResult, PujaDetailObserver2(this, 1))
        observe(apiViewModel.individualPujaVarientResult, PujaDetailObserver2(this, 2))
        observe(apiViewModel.schedulePujaDetailResult, PujaDetailObserver2(this, 3))
        observe(apiViewModel.joinGroupPujaResult, PujaDetailObserver2(this, 4))

        // The full-screen toolbar and pull-to-refresh are turned off here, and the close icon
        // stands in for them.
        binding.tbPuja.root.visibility = View.GONE
        binding.srlPuja.isEnabled = false
        binding.ivClose.visibility = View.VISIBLE
        binding.ivClose.setOnClickListener(PujaDetailClickAction(this, 0))
        binding.tvJoin.setOnClickListener(PujaDetailClickAction(this, 1))
        binding.clVipBottom.setOnClickListener(PujaDetailClickAction(this, 1))
        // Resets the layout to show content, in case an earlier empty state left it hidden.
        showEmptyState(false)

        if (isFromVipPuja) loadPujaCategoryDetail() else loadSchedulePujaDetail()
    }

    override fun onStart() {
        super.onStart()
        // The sheet opens at full height: its price and Book now row sit at the bottom of the page.
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // With skipCollapsed set, dragging the sheet down hides it instead of leaving it half
            // open.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    // The view model posts the raw ApiResponse; the observer reads its result.
    private fun observe(data: LiveData<Any>, observer: PujaDetailObserver2) {
        // Example: an ApiResponse wrapping a detail model reaches the observer as that model,
        // while any other value is passed on unchanged.
        data.observe(viewLifecycleOwner, Observer { observer.onChanged(if (it is ApiResponse<*>) it.getResult() else it) })
    }

    fun loadPujaCategoryDetail() {
        // The loading dialog is shown before every request. The same three calls are repeated by
        // the retry callbacks after a token refresh.
        loadingDialog.show()
        apiViewModel.getIndividualPujaDetailsResponse(pujaItemId, currencyId, cultureId)
    }

    fun loadPujaVariantDetail() {
        loadingDialog.show()
        apiViewModel.getIndividualPujaVarientDetailsResponse(pujaItemId, pujaVariantId, pujaMasterId, currencyId)
    }

    fun loadSchedulePujaDetail() {
        loadingDialog.show()
        apiViewModel.getSchedulePujaDetailResponse(pujaItemId, pujaVariantId, pujaMasterId, currencyId)
    }

    /** The VIP bottom bar goes with a VIP puja, the group bar with any other. */
    fun updateActionButtons() {
        // One flag drives all four views, so the VIP and group parts are never shown together.
        showEmptyState(false)
        binding.clVipPujaDetail.visibility = if (isFromVipPuja) View.VISIBLE else View.GONE
        binding.clVipBottom.visibility = if (isFromVipPuja) View.VISIBLE else View.GONE
        binding.clGrpPujaDetail.visibility = if (isFromVipPuja) View.GONE else View.VISIBLE
        binding.clGroupBottom.visibility = if (isFromVipPuja) View.GONE else View.VISIBLE
    }

    /**
     * A puja with variants shows the variant row; the variant asked for (or else the first one)
     * is loaded and rendered by bindPujaDetail.
     */
    fun setupVariantList(response: GetPujaDetailResponse) {
        binding.llContainer.visibility = View.VISIBLE
        // Example: with ids [7, 9], a pujaVariantId of -1 becomes 7 before the variant request,
        // while 9 is kept as it is.
        if (pujaVariantIds.isEmpty()) {
            bindPujaDetail(response)
            return
        }
        if (!pujaVariantIds.contains(pujaVariantId)) {
            pujaVariantId = pujaVariantIds[0]
        }
        loadPujaVariantDetail()
    }

    /** Renders a variant detail into the VIP part of the sheet. */
    fun bindPujaDetail(response: GetPujaDetailResponse) {
        val details = response.pujaDetails
        pujaDetailItems = details
        selectedPriceText = details?.variantName ?: ""
        binding.tvVipSubPujaName.text = selectedPriceText
        // The banner URL is the CDN base joined with the image path. puja_loading shows while the
        // image loads, and puja_banner replaces it if the load fails.
        loadBannerImage(response.cdnImgUrl + details?.modImgUrl, binding.ivBanner)
        binding.tvVipPujaName.text = details?.pujaName ?: ""
        // The base URL resolves relative links and images inside the description HTML.
        binding.webViewDescription.loadDataWithBaseURL(
            "https://api.app.example/api/",
            buildDescriptionHtml(details?.mobileDescription ?: ""),
            "text/html",
            "UTF-8",
            null
        )
        // A missing detail gives a price of 0.0, which is what gets formatted and tracked.
        price = details?.netAmt ?: 0.0
        binding.tvVipPujaPrice.text = currencySymbol + StringUtils.formatAmount(requireActivity(), price)
        // Example: a base of 1100 with a net of 999 shows the struck-through 1100; equal amounts
        // hide the old price.
        if ((details?.baseAmt ?: 0.0) > (details?.netAmt ?: 0.0)) {
            binding.tvPujaPriceOld.visibility = View.VISIBLE
            binding.tvPujaPriceOld.text = getStrikethroughPrice(details?.baseAmt ?: 0.0)
        } else {
            binding.tvPujaPriceOld.visibility = View.GONE
        }
        trackPujaEvent(
            eventName = "Puja View",
            pujaId = details?.itemId ?: 0,
            pujaName = details?.pujaName ?: "",
            pujaType = PujaTypeEnum.VIP.value,
            pujaVariant = selectedPriceText,
            pujaAmount = details?.netAmt ?: 0.0,
            isFree = details?.isFree ?: false
        )
    }

    fun showEmptyState(show: Boolean) {
        binding.noRecordView.root.visibility = if (show) View.VISIBLE else View.GONE
        binding.nsvMain.visibility = if (show) View.GONE else View.VISIBLE
        binding.cvBottom.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun loadBannerImage(bannerCdnUrl: String, ivBanner: ImageView) {
        Glide.with(this)
            .load(bannerCdnUrl)
            .placeholder(R.drawable.puja_loading)
            .error(R.drawable.puja_banner)
            .into(ivBanner)
    }

    /** The currency symbol and price, struck through as a whole. */
    fun getStrikethroughPrice(price: Double): CharSequence {
        val spannableBuilder = SpannableStringBuilder()
        val sPrice = currencySymbol + StringUtils.formatPrice(requireContext(), price)
        spannableBuilder.append(sPrice)
        // The span covers the symbol and the digits. EXCLUSIVE_EXCLUSIVE keeps any text appended
        // later unstruck.
        spannableBuilder.setSpan(StrikethroughSpan(), 0, sPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableBuilder
    }

    /** Wraps a description body in the HTML page the web views show. */
    fun buildDescriptionHtml(body: String): String =
        """        <!DOCTYPE html>
        <html>
           <head>
              <meta name="viewport" content="width=device-width, initial-scale=1.0">
              <style>
                 body { font-family: 'Poppins'; }
                 p.descriptoin { font-size: 14px !important; line-height: 18px; }
                 ul.benifits-list li { margin-bottom: 10px; font-size: 14px; line-height: 18px; }
                 .features-list p>span { font-size: 14px !important; }
                 .features-list p { position: relative; padding-left: 12px; font-size: 14px !important; }
              </style>
           </head>
           <body>
              $body
           </body>
        </html>"""

    fun trackPujaEvent(
        eventName: String,
        pujaId: Int,
        pujaName: String,
        pujaType: Int,
        pujaVariant: String,
        pujaAmount: Double,
        isFree: Boolean
    ) {
        // The currency code and expert id are added from the fragment's state; the empty string
        // and null fill the two remaining parameters.
        cleverTapTrackingEvent.pushPujaEvent(
            pujaId,
            pujaName,
            pujaType,
            pujaVariant,
            pujaAmount,
            currencyCode,
            isFree,
            expertId,
            "",
            eventName,
            null
        )
    }

    /** A free puja is paid from the wallet; success marks the sheet's puja as booked. */
    fun cutFromWalletForPuja(pujaRequestModel: PujaPurchaseRequestModel) {
        // Tied to the fragment's lifecycle rather than the view's, so collection stops only when
        // the flow ends or the fragment is destroyed.
        lifecycleScope.launch {
            checkoutViewModel.purchasePuja(pujaRequestModel).collect { response ->
                when (response) {
                    is ReqResponse.ERROR -> {
                        // On failure the Join button is left enabled, so the user can try again.
                        loadingDialog.dismiss()
                        AppController.getInstance().logger.writeLog(TAG, "Error while purchasing puja" + response.message)
                    }
                    ReqResponse.LOADING -> loadingDialog.show()
                    is ReqResponse.SUCCESS -> {
                        loadingDialog.dismiss()
                        // Disabling Join stops a second booking of the same puja from this sheet.
                        binding.tvJoin.isEnabled = false
                        binding.tvJoin.text = getString(R.string.str_booked)
                        // The event reads pujaDetailItems, so it carries the detail last bound by
                        // bindPujaDetail, or zeros if none was bound.
                        trackPujaEvent(
                            eventName = "Puja Booked",
                            pujaId = pujaDetailItems?.itemId ?: 0,
                            pujaName = pujaDetailItems?.pujaName ?: "",
                            pujaType = pujaDetailItems?.pujaType ?: 0,
                            pujaVariant = pujaDetailItems?.variantName ?: "",
                            pujaAmount = pujaDetailItems?.netAmt ?: 0.0,
                            isFree = true
                        )
                    }
                }
            }
        }
    }
}
