/*
 * Shows a gem product's details in a full-height bottom sheet and turns the user's choices into
 * cart requests. On view creation it reads the launch arguments and the stored currency and cart
 * id, then observes the view model's product, cart-creation and add-to-cart results. It requests
 * product details only when a network connection exists, and otherwise shows an empty state.
 * Certificate picks, design, metal and sub-type choices and the add button all go through
 * getItemInCart, which then calls addProductToCart for an existing cart item or submitCart for a
 * new cart. productDetail, certificates and viewModel.pendingItems are shared state that is read
 * whenever a request is built.
 */
package com.valmedor.gemsservice

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmedor.adapter.GemSubTypeAdapter
import com.valmedor.adapter.GemTypeAdapter
import com.valmedor.agora.helper.TinyDB
import com.valmedor.databinding.ActivityProductDetailsBinding
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.expertgallery.ExpertImageDialogHelper
import com.valmedor.gemsservice.adapter.CertificatesAdapter
import com.valmedor.gemsservice.adapter.MetalTypeAdapter
import com.valmedor.gemsservice.adapter.VideoListener
import com.valmedor.model.enums.Culture
import com.valmedor.model.request.CartGemsProductDetails
import com.valmedor.model.request.CartGemsRequestModel
import com.valmedor.model.request.CartGemsUserDetails
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.CdnGemsDesignTypeModel
import com.valmedor.model.response.CdnGemsMetalTypeModel
import com.valmedor.model.response.Certificates
import com.valmedor.model.response.Images
import com.valmedor.model.response.ProductDetailResult
import com.valmedor.model.response.PsyGlry
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isInternetAvailable
import com.valmedor.util.setLegitClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The listener parameter defaults to an empty anonymous implementation, so the sheet can be
 * created with no arguments; no method in this class reads it.
 */
@AndroidEntryPoint
class GemsDetailBottomSheetFrag(
    private val listener: OnGemsRequestClickListener = object : OnGemsRequestClickListener {}
) :
    Hilt_GemsDetailBottomSheetFrag(),
    CertificatesAdapter.CertificatesClickListener, VideoListener {
    private var detailId = 0
    // Defaults to 1 when the argument is absent; it is used both as the PsyGlry type and as the
    // path segment stripped from media URLs.
    private var imageType = 0
    // Loaded from SharedPrefUtil under CART_ID and sent as the cart id when adding to an existing
    // cart; a new-cart request sends 0 instead.
    private var cartId = 0
    // Read from AppPref in onViewCreated; the value 1 selects the rupee symbol and any other value
    // selects the dollar sign.
    private var currencyId = 0
    private var expertId = 0
    private var sessionId = 0
    private lateinit var expertImageDailogHelper: ExpertImageDialogHelper
    private var fromChatActivity = false
    private var fromVideoCall = false
    lateinit var binding: ActivityProductDetailsBinding

    @Inject
    lateinit var referInfoAndTracking: ReferInfoAndTracking

    private lateinit var sharedPrefUtil: SharedPrefUtil
    var accountViewModel: AccountViewModel? = null
    private var loadingDialog: LoadingDialog? = null
    private var price = 0.0
    private lateinit var apiViewModel: ApiViewModel
    // The certificate picked last in the certificate dialog; cart requests send its certId, or 0
    // while none has been picked.
    private var certificates: Certificates? = null
    private var certificatesAdapter: CertificatesAdapter? = null
    private var certificatesDialog: AlertDialog? = null
    var metalTypeAdapter: MetalTypeAdapter? = null
    var metalDialog: AlertDialog? = null
    private val tag: String = "GemsDetailBottomSheetFrag"
    val viewModel by viewModels<GemProductDetailViewModel>()
    // Starts as an empty ProductDetailResult and is replaced only when productDetailLiveData
    // delivers a non-null result; every cart request takes its item id and amounts from it.
    private var productDetail: ProductDetailResult = ProductDetailResult()

    // Filled in onViewCreated from the saved certificates, and only when a network connection
    // exists.
    private val certificateList: ArrayList<Certificates> = ArrayList()

    private val defaultCulture = Culture.EN_US.value
    private var currencySymbol: String = "₹"

    // Created on first access; a tap on any sub-type runs resetSelection, which checks the cart,
    // sends a cart request and refreshes this adapter from pendingItems.
    private val subTypeAdapter by lazy {
        GemSubTypeAdapter {
            resetSelection()
        }
    }

    // Built from the view model's design types on first access, which happens when onViewCreated
    // attaches it to relatedList.
    private val typeAdapter by lazy {
        GemTypeAdapter(viewModel.getDesignTypes()) { now ->
            onDesignTypeSelected(now)
        }
    }

    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismiss()
        }
    }

    // The certificate is stored before the cart lookup, so the request built afterwards carries
    // its certId. An existing cart item leads to an add with gap set to true; no item leads to a
    // new cart.
    override fun onCertificateClick(certificate: Certificates) {
        certificates = certificate
        certificatesDialog?.dismiss()
        getItemInCart {
            if (it != null) {
                addProductToCart(gap = true)
            } else {
                submitCart()
            }
        }
    }

    // The selected design id is read before the coroutine runs. For example, a selected design
    // with id 3 shows the sub-type list, while no selected design falls back to 0 and hides it.
    // Only the metal equal to the tapped one stays marked as selected.
    fun onMetalSelected(
        metal: CdnGemsMetalTypeModel.Metal
    ) {
        metalDialog?.dismiss()

        val selectedDesignId = viewModel.getDesignTypes()?.designTypes?.find { it.isSelected }?.id ?: 0

        lifecycleScope.launch {
            viewModel.getMetalTypes()?.metals?.forEach { it.isSelected = it == metal }
            binding.tvSelectMetalSpinner.text = metal.name
            metalTypeAdapter?.notifyDataSetChanged()
            binding.reviewList.visibility = if (selectedDesignId == 0) View.GONE else View.VISIBLE
            binding.dimensionText.visibility = View.VISIBLE
            resetSelection()
        }
    }

    // Each Images entry becomes a PsyGlry holding only the part of mediaUrl after "<imageType>/".
    // With imageType 1 and a URL ending "x/1/b.jpg", the stored path is "b.jpg"; a URL without
    // that segment is kept whole, because substringAfter returns the full string when it finds no
    // delimiter.
    override fun onVideoSelected(video: Int, prefix: String, list: ArrayList<Images>) {
        val selectedImages = list.mapTo(ArrayList<PsyGlry>()) { image ->
            PsyGlry(
                imageType,
                image.isDefault,
                image.mediaType,
                image.mediaUrl.substringAfter("$imageType/")
            )
        }

        expertImageDailogHelper.showDialog(
            video,
            requireActivity(),
            selectedImages, prefix, prefix
        )
    }

    // A design type with id 0 hides the return-policy text and the metal selector. Any design
    // change clears the metal choice, hides the sub-type list and the dimension text, and empties
    // pendingItems. The following resetSelection therefore sends sub-type id 0.
    private fun onDesignTypeSelected(type: CdnGemsDesignTypeModel.DesignType) {
        val visibility = if (type.id == 0) View.GONE else View.VISIBLE
        binding.returnPolicyText.visibility = visibility
        binding.tvSelectMetalSpinner.visibility = visibility

        viewModel.getMetalTypes()?.metals?.forEach { it.isSelected = false }
        binding.tvSelectMetalSpinner.text = getString(R.string.please_select_metal_type)

        binding.reviewList.visibility = View.GONE
        binding.dimensionText.visibility = View.GONE
        typeAdapter.notifyDataSetChanged()

        viewModel.pendingItems.clear()
        resetSelection()
    }

    // Closes the loading dialog together with the sheet so that it does not stay on screen after
    // the sheet is gone.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        loadingDialog?.dismiss()
    }

    // The media dialog is dismissed both here and in onResume.
    override fun onPause() {
        super.onPause()
        expertImageDailogHelper.dismissDialog()
    }

    override fun onResume() {
        super.onResume()
        expertImageDailogHelper.dismissDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ActivityProductDetailsBinding.bind(view)

        // Forces the sheet to the screen height and the expanded state; the state callback applies
        // that height again each time the sheet reaches the expanded state.
        dialog?.let {
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet)

            bottomSheet.layoutParams.height = Utils.getScreenHeight().toInt()
            bottomSheet.requestLayout()

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheet.layoutParams.height = Utils.getScreenHeight().toInt()
                        bottomSheet.requestLayout()
                    }
                }

                // Any slide puts the state back to expanded and sets peekHeight to the screen
                // height times the offset plus 50; a screen height of 2000 and an offset of 0.5
                // give 1050.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    behavior.run {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        peekHeight = (Utils.getScreenHeight() * slideOffset + 50).toInt()
                    }
                }
            })

            behavior.isDraggable = false
        }

        binding.oldPriceText.visibility = View.VISIBLE

        // The ApiViewModel is scoped to this fragment and receives the fragment's context.
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.context = requireContext()

        // A null product result replaces the content with the empty state, and a non-null one is
        // kept for later cart requests. Both cart observers below open the shopping cart.
        viewModel.productDetailLiveData.observe(this) { result ->
            loadingDialog?.dismiss()
            if (result != null) {
                productDetail = result
            } else {
                showEmptyState()
            }
        }
        viewModel.createCartLiveData.observe(this) {
            openShoppingCart()
        }
        viewModel.addToCartLiveData.observe(this) {
            openShoppingCart()
        }
        viewModel.cartLiveData.observe(this) {
            loadingDialog?.dismiss()
        }

        // Without arguments, the ids stay 0 and the flags stay false.
        arguments?.let {
            detailId = it.getInt(Constants.KEY_DETAIL_ID, 0)
            expertId = it.getInt("ExpertId", 0)
            sessionId = it.getInt(Constants.SESSION_ID, 0)
            imageType = it.getInt(Constants.KEY_IMAGE_TYPE, 1)
            fromChatActivity = it.getBoolean("isFromChatActivity", false)
            fromVideoCall = it.getBoolean("isFromVideoCall", false)
        }

        loadingDialog = LoadingDialog(requireContext())
        sharedPrefUtil = SharedPrefUtil(requireContext())
        cartId = getSharedPrefUtil().getGenericInt("CART_ID")

        currencyId = AppPref.getInt(requireContext(), "CURRENCY_ID")
        currencySymbol = if (currencyId == 1) "₹" else "$"
        expertImageDailogHelper = ExpertImageDialogHelper()

        getSharedPrefUtil().getGenericString("IP")
        getSharedPrefUtil().getGenericString("COUNTRY_CODE")

        // An item that is already in the cart is added with gap set to false; otherwise a new cart
        // is created.
        binding.tvAddToCart.setLegitClickListener {
            getItemInCart { cartItem ->
                if (cartItem != null) {
                    addProductToCart(gap = false)
                } else {
                    submitCart()
                }
            }
        }

        // Each tap builds the certificate list dialog anew; with no stored certificates nothing opens.
        binding.tvLabCertification.setLegitClickListener {
            if (certificateList.isNotEmpty()) {
                val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.certificate_dialog_layout, null)
                certificatesDialog = AlertDialog.Builder(requireContext()).setView(dialogView).create().apply {
                    setCancelable(true)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                certificatesAdapter = CertificatesAdapter(requireContext(), certificateList, this, currencySymbol, defaultCulture, currencyId)
                dialogView.findViewById<RecyclerView>(R.id.rv_certificates)?.apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = certificatesAdapter
                }
                certificatesDialog?.show()
            }
        }

        // Taps on the metal selector are handled by a CertificateDialogClickHandler that receives
        // this fragment and 0.
        binding.tvSelectMetalSpinner.setLegitClickListener(CertificateDialogClickHandler(this, 0))

        // Tapping the price text creates a new cart directly and skips the cart lookup.
        binding.oldPriceText.setOnClickListener {
            submitCart()
        }

        // Saved certificates are added before the product request is made; when offline, neither
        // happens and the empty state is shown.
        if (isInternetAvailable(requireContext())) {
            val savedGems = UtilsKotlin.getGemsCertificates(requireContext())
            if (!savedGems.isNullOrEmpty()) {
                certificateList.addAll(savedGems)
            }
            viewModel.getProductDetails(detailId, currencyId, defaultCulture)
        } else {
            showEmptyState()
        }

        // Scrolling down (y greater than oldY) hides the price text; scrolling up, or any event
        // with y equal to oldY, shows it.
        binding.scrollContainer.setOnScrollChangeListener { _, _, y, _, oldY ->
            binding.oldPriceText.visibility = if (y > oldY) View.GONE else View.VISIBLE
        }

        binding.reviewList.adapter = subTypeAdapter
        binding.relatedList.adapter = typeAdapter
    }

    // Sets two TinyDB flags and passes the origin flags and ids to the cart screen, then dismisses
    // the sheet.
    private fun openShoppingCart() {
        TinyDB(context).putBoolean("payment_required", true)
        TinyDB(context).putBoolean("is_for_gems", true)
        startActivity(
            Intent(requireContext(), ShoppingCartActivity::class.java)
                .putExtra("isFromChatActivity", fromChatActivity)
                .putExtra("isFromVideoCall", fromVideoCall)
                .putExtra("ExpertId", expertId)
                .putExtra(Constants.SESSION_ID, sessionId)
        )
        dismiss()
    }

    // Hides the scroll content and the header, and shows the no-records layout with the gems image
    // and title but without its favourite button.
    private fun showEmptyState() {
        binding.scrollContainer.visibility = View.GONE
        binding.headerLayout.visibility = View.GONE

        binding.noRecordLayout.noRecordsLayout.visibility = View.VISIBLE
        binding.noRecordLayout.noRecordsImg.setImageResource(R.drawable.no_gems_found_icon)
        binding.noRecordLayout.noRecordsTitle.text = getString(R.string.nothing_found_here)
        binding.noRecordLayout.favAddPsy.visibility = View.GONE
    }

    // When both prices format to the same text, only one price is returned. Otherwise the text is
    // "min max", with the min part struck through and coloured black. If the formatted prices are
    // 500 and 800 with the rupee symbol, the result reads "₹500 ₹800" and only "₹500" is struck
    // through.
    private fun formatPriceRange(minPrice: Double, maxPrice: Double): SpannableString {
        val minFormatted = "$currencySymbol${StringUtils.formatPrice(requireContext(), minPrice)}"
        val maxFormatted = "$currencySymbol${StringUtils.formatPrice(requireContext(), maxPrice)}"

        if (minFormatted == maxFormatted) {
            return SpannableString(maxFormatted)
        }

        val combinedText = "$minFormatted $maxFormatted"
        val spannable = SpannableString(combinedText)

        spannable.setSpan(
            StrikethroughSpan(),
            0,
            minFormatted.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            ),
            0,
            minFormatted.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    private fun getSharedPrefUtil(): SharedPrefUtil {
        return sharedPrefUtil
    }

    // Adds a leading '?' when it is missing, so "a=1" becomes "?a=1". An empty query makes
    // trackingQuery[0] throw; the exception is caught, the query stays empty, and the default
    // value is returned instead.
    private fun getTrackingQuery(): String {
        var trackingQuery = ""
        try {
            trackingQuery = referInfoAndTracking.getQueryParam()
            if (trackingQuery[0] != '?') {
                trackingQuery = "?$trackingQuery"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return if (trackingQuery.isBlank()) "?utm_source=tldflt_an_cmp" else trackingQuery
    }

    // Looks up the cart item on the IO dispatcher and hands it back on the main thread.
    private fun getItemInCart(proceed: (Any?) -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            // The lookup key is the itemMasterId of the productDetail loaded at the time of the
            // call.
            val itemInCart = viewModel.getCartItem(productDetail.gemsProductDetailsModel.itemMasterId)
            withContext(Dispatchers.Main) {
                proceed(itemInCart)
            }
        }
    }

    // Builds a request against the stored cartId with the current product amounts and certificate
    // id. The sub-type id is that of the first selected entry in pendingItems, or 0 when none is
    // selected.
    private fun addProductToCart(gap: Boolean) {
        val request = CartGemsProductDetails(
            cartId,
            productDetail.gemsProductDetailsModel.itemMasterId,
            productDetail.gemsProductDetailsModel.netAmt,
            productDetail.gemsProductDetailsModel.baseAmt,
            sessionId,
            expertId,
            getTrackingQuery(),
            certificates?.certId
                ?: 0,
            1,
            viewModel.pendingItems.firstOrNull { it.isSelected }?.id ?: 0,
            gap
        )

        viewModel.addToCart(request)
    }

    // IP and country code come from SharedPrefUtil, and the test-user flag becomes false if
    // reading it throws. The product part uses cart id 0 and gap false, and the user id is read
    // from accountViewModel.
    private fun submitCart() {
        val ip = getSharedPrefUtil().getGenericString("IP")
        val countryCode = getSharedPrefUtil().getGenericString("COUNTRY_CODE")
        val isTestUser = try {
            AppPref.getBoolean(requireContext(), "IS_TEST_USER")
        } catch (e: Exception) {
            e.message
            false
        }

        val request = CartGemsRequestModel(
            CartGemsUserDetails(
                accountViewModel!!.user.userId,
                ip,
                1,
                "13.42",
                currencyId,
                "", productDetail.gemsProductDetailsModel.netAmt,
                countryCode, true, isTestUser
            ),
            CartGemsProductDetails(
                0,
                productDetail.gemsProductDetailsModel.itemMasterId,
                productDetail.gemsProductDetailsModel.netAmt,
                productDetail.gemsProductDetailsModel.baseAmt,
                sessionId,
                expertId,
                getTrackingQuery(),
                certificates?.certId
                    ?: 0,
                1,
                viewModel.pendingItems.firstOrNull { it.isSelected }?.id ?: 0,
                false
            )
        )

        viewModel.createCart(request)
    }

    // Starts the cart lookup without waiting for it, so the sub-type list is refreshed from
    // pendingItems right away while the cart request follows on the main thread.
    private fun resetSelection() {
        getItemInCart {
            if (it != null) {
                addProductToCart(gap = true)
            } else {
                submitCart()
            }
        }
        subTypeAdapter.updateList(viewModel.pendingItems)
    }
}
