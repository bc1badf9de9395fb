/*
 * Shows one gem product and lets the user configure it and put it in a cart. onCreate reads the
 * product, expert and source ids from the intent and the cart id and currency from preferences. It
 * then asks GemProductDetailViewModel for the details and fills the binding from its LiveData.
 * Choosing a design type and then a metal loads the sub types, and the certificate dialog records
 * the chosen certificate; all of these feed the cart request. The add-to-cart button checks
 * whether the product is already in the cart, then either opens the cart, creates a cart, or adds
 * to the stored one. The create and add results arrive on LiveData, and each opens
 * ShoppingCartActivity.
 */
package com.valmedor.gemsservice

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.adapter.GemSubTypeAdapter
import com.valmedor.adapter.GemTypeAdapter
import com.valmedor.agora.helper.TinyDB
import com.valmedor.databinding.ActivityProductDetailsBinding
import com.valmedor.expertgallery.DefaultMediaType
import com.valmedor.expertgallery.ExpertImageDialogHelper
import com.valmedor.gemsservice.adapter.CertificatesAdapter
import com.valmedor.gemsservice.adapter.MetalTypeAdapter
import com.valmedor.gemsservice.adapter.VideoListener
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.request.CartGemsProductDetails
import com.valmedor.model.request.CartGemsRequestModel
import com.valmedor.model.request.CartGemsUserDetails
import com.valmedor.model.response.CdnGemsDesignTypeModel
import com.valmedor.model.response.CdnGemsMetalTypeModel
import com.valmedor.model.response.Certificates
import com.valmedor.model.response.Images
import com.valmedor.model.response.ProductDetailResult
import com.valmedor.model.response.PsyGlry
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.setLegitClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt-injected screen that also receives certificate picks from CertificatesAdapter and image
 * taps from the pager through VideoListener.
 */
@AndroidEntryPoint
class ProductDetailsActivity : Hilt_ProductDetailsActivity(), CertificatesAdapter.CertificatesClickListener,
    VideoListener {

    /**
     * Read from the "ExpertId" extra; 0 when absent. Sent in cart requests, events and the cart
     * intent.
     */
    private var expertId = DEFAULT_VALUE
    /**
     * Restored from the "CART_ID" preference. 0 means no cart exists yet, so the add-to-cart
     * button creates one instead of adding.
     */
    private var cartId = DEFAULT_VALUE
    /**
     * Currency id from preferences. It is passed to the details request, and the value 1 chooses
     * the symbol that currencySymbol starts with.
     */
    private var currencyType = DEFAULT_VALUE
    private lateinit var expertImageDailogHelper: ExpertImageDialogHelper
    /**
     * Reported as the amount in trackEvent.
     */
    private var price: Double = 0.0
    private lateinit var apiViewModel: ApiViewModel
    /**
     * Certificate chosen in the certificate dialog. Its certId goes into both cart requests, or 0
     * while none is chosen.
     */
    private var certificates: Certificates? = null
    private var certificatesAdapter: CertificatesAdapter? = null
    var metalTypeAdapter: MetalTypeAdapter? = null
    private var certificatesDialog: AlertDialog? = null
    var metalDialog: AlertDialog? = null
    /**
     * From the subTypeIdKey extra. Used as the id for the product details request and as the event
     * source.
     */
    private var sourceId: Int = DEFAULT_VALUE
    /**
     * From categoryIdKey with a default of 1. It is handed back to GemsFrag on back, and the
     * gallery uses it as the media owner id and as the path prefix it strips.
     */
    private var navigationType: Int = DEFAULT_VALUE
    /**
     * From idKey. Used for the in-cart lookup, both cart requests and the cart screen intent.
     */
    private var productId: Int = DEFAULT_VALUE

    private val tag = "ProductDetailsActivity"
    val productDetailViewModel by viewModels<GemProductDetailViewModel>()
    /**
     * Starts as an empty model so the cart builders, share and events can read it before loading
     * ends. Each non-null result replaces it.
     */
    private var productDetail: ProductDetailResult = ProductDetailResult()
    private var isFromAudioCall: Boolean = false
    /**
     * Certificates loaded once in onCreate when online. The certificate dialog opens only when
     * this list holds items.
     */
    private val savedItems: ArrayList<Certificates> = ArrayList<Certificates>()
    private val cultureId: Int = Culture.EN_US.value
    /**
     * Replaced in onCreate according to currencyType before any price is formatted.
     */
    private var currencySymbol: String = "\u20b9"

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ActivityProductDetailsBinding
    /**
     * Created on first use. Each time the adapter invokes its callback, the add-to-cart button's
     * state is re-checked.
     */
    private val subTypeAdapter by lazy { GemSubTypeAdapter { refreshCartItems() } }

    /**
     * Reads the design types from the view model when it is first touched, in onCreate or in
     * onDesignTypeSelected.
     */
    private val typeAdapter by lazy { GemTypeAdapter(productDetailViewModel.getDesignTypes()) { type -> onDesignTypeSelected(type) } }

    /**
     * Enabled from the start and registered in onCreate with this activity as lifecycle owner, so
     * it is dropped when the activity is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                // Task root → open GemsFrag then close.
                this@ProductDetailsActivity.isTaskRoot -> {
                    this@ProductDetailsActivity.startActivity(
                        Intent(
                            this@ProductDetailsActivity.mContext, GemsFrag::class.java
                        ).apply {
                            // Only a nonzero category is forwarded. Because the extra defaults to
                            // 1, it is usually present.
                            if (this@ProductDetailsActivity.navigationType != DEFAULT_VALUE)
                                putExtra(
                                    Constants.categoryIdKey,
                                    this@ProductDetailsActivity.navigationType
                                )
                            // CLEAR_TASK with NEW_TASK makes GemsFrag the root of a fresh task,
                            // and finishAffinity then closes this screen and the rest of its
                            // affinity.
                            addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        }
                    )
                    this@ProductDetailsActivity.finishAffinity()
                }

                else -> this@ProductDetailsActivity.finish()
            }
        }
    }

    /**
     * Adds the product to the stored cartId with a fixed 1, the first selected sub type id (or 0)
     * and the buy-now flag. The view model's addToCartLiveData answer then opens the cart.
     */
    fun addToCart(isBuyNow: Boolean) {
        val details = CartGemsProductDetails(
            cartId,
            productDetail.gemsProductDetailsModel.itemMasterId,
            productDetail.gemsProductDetailsModel.netAmt,
            productDetail.gemsProductDetailsModel.baseAmt,
            productId,
            expertId,
            getUtmParams(),
            certificates?.certId ?: 0,
            1,
            productDetailViewModel.selectedSubTypes.firstOrNull { it.isSelected }?.id ?: 0,
            isBuyNow
        )
        productDetailViewModel.addToCart(details)
    }

    /**
     * Builds the first cart request: user details plus a product entry with cart id 0 and buy-now
     * false. The createCartLiveData observer stores the returned cart id.
     */
    fun createCart() {
        val ip = sharedPrefUtil.getGenericString("IP")
        val countryCode = sharedPrefUtil.getGenericString("COUNTRY_CODE")
        // Any failure while reading the flag counts the user as not a test user.
        val isTestUser = try {
            getSharedPreferences("Dashaspeaks", 0).getBoolean("IS_TEST_USER", false)
        } catch (e: Exception) {
            e.message
            false
        }
        // The user id is null when userInfo or its user is null.
        val userDetails = CartGemsUserDetails(
            userInfo?.user?.userId,
            ip,
            1,
            "13.42",
            currencyId,
            "",
            productDetail.gemsProductDetailsModel.netAmt,
            countryCode,
            true,
            isTestUser
        )
        val productDetails = CartGemsProductDetails(
            0,
            productDetail.gemsProductDetailsModel.itemMasterId,
            productDetail.gemsProductDetailsModel.netAmt,
            productDetail.gemsProductDetailsModel.baseAmt,
            productId,
            expertId,
            getUtmParams(),
            certificates?.certId ?: 0,
            1,
            productDetailViewModel.selectedSubTypes.firstOrNull { it.isSelected }?.id ?: 0,
            false
        )
        productDetailViewModel.createCart(CartGemsRequestModel(userDetails, productDetails))
    }

    /**
     * Looks the product up on the IO dispatcher and hands the answer to proceed on the main
     * thread, so the callback can touch views. The lifecycleScope cancels the work on destroy, and
     * proceed is then not called.
     */
    fun getItemInCart(proceed: (Boolean) -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            val isInCart = productDetailViewModel.isItemInCart(productId)
            withContext(Dispatchers.Main) { proceed(isInCart) }
        }
    }

    /**
     * In the audio-call flow it sets two TinyDB flags before opening the cart, and closes this
     * screen afterwards so back does not return here.
     */
    fun openShoppingCart() {
        if (isFromAudioCall) {
            TinyDB(this).putBoolean("payment_required", true)
            TinyDB(this).putBoolean("is_for_gems", true)
        }
        startActivity(
            Intent(this, ShoppingCartActivity::class.java)
                .putExtra("isFromAudioCall", isFromAudioCall)
                .putExtra("ExpertId", expertId)
                .putExtra(Constants.idKey, productId)
        )
        if (isFromAudioCall) finish()
    }

    /**
     * Picking a design type clears any earlier metal and sub-type choice. Every metal is
     * unselected, the spinner shows its prompt, the sub-type list is hidden and emptied, and
     * refreshSubTypes pushes the empty list to the adapter.
     */
    fun onDesignTypeSelected(type: CdnGemsDesignTypeModel.DesignType) {
        // Metal selection only applies to design types other than the plain gem.
        val visibility = if (type.id == 0) View.GONE else View.VISIBLE
        binding.tvMetalTypeLabel.visibility = visibility
        binding.tvSelectMetalSpinner.visibility = visibility
        productDetailViewModel.getMetalTypes()?.metals?.forEach { it.isSelected = false }
        binding.tvSelectMetalSpinner.text = resources.getString(R.string.please_select_metal_type)
        binding.reviewList.visibility = View.GONE
        binding.tvSelectSubType.visibility = View.GONE
        typeAdapter.notifyDataSetChanged()
        productDetailViewModel.selectedSubTypes.clear()
        refreshSubTypes()
    }

    /**
     * Takes the selected design type id, or 0 when none is selected, then suspends in
     * loadSubTypes. The metal marks, spinner text and list visibility change only after loading
     * completes, on the main thread of lifecycleScope.
     */
    fun onMetalSelected(metal: CdnGemsMetalTypeModel.Metal) {
        metalDialog?.dismiss()
        val designTypeId = productDetailViewModel.getDesignTypes()?.designTypes
            ?.firstOrNull { it.isSelected }?.id ?: 0
        lifecycleScope.launch {
            productDetailViewModel.loadSubTypes(metal, designTypeId)
            // The chosen metal becomes the only selected one and names the spinner.
            productDetailViewModel.getMetalTypes()?.metals?.forEach { it.isSelected = it.id == metal.id }
            binding.tvSelectMetalSpinner.text = metal.name
            binding.reviewList.visibility = View.VISIBLE
            binding.tvSelectSubType.visibility = View.VISIBLE
            refreshSubTypes()
        }
    }

    /**
     * Finishes after starting login, so back from the login screen does not come back here.
     */
    fun openLogin() {
        val intent = TarotUtils.getLoginIntent(this)
        intent.putExtra("from_navigation", FromNavigation.ForLogin.value)
        intent.putExtra("NOTIFICATION_ACTION", 31)
        startActivity(intent)
        finish()
    }

    /**
     * Used both for a null product result and for starting without a network. It hides the content
     * and bottom bar and shows the no-records layout.
     */
    fun showEmptyState() {
        binding.scrollContainer.visibility = View.GONE
        binding.llBottom.visibility = View.GONE
        binding.noRecordLayout.noRecordsLayout.visibility = View.VISIBLE
        binding.noRecordLayout.noRecordsImg.setImageResource(R.drawable.no_gems_found_icon)
        binding.noRecordLayout.noRecordsTitle.text = resources.getString(R.string.nothing_found_here)
        binding.noRecordLayout.favAddPsy.visibility = View.GONE
    }

    /**
     * Sends the product name and category from the current productDetail, so calls before loading
     * carry the empty model's values.
     */
    fun trackEvent(eventName: String, eventValue: String) {
        cleverTapTrackingEvent.sendGemEvent(
            sourceId,
            gemName = productDetail.gemsProductDetailsModel.productName,
            category = productDetail.gemsProductDetailsModel.catSlug,
            amount = price,
            expertId = expertId,
            shareVia = eventValue,
            event = eventName
        )
    }

    /**
     * Shows the add-to-cart button as selected when the product is already in the cart.
     */
    fun refreshCartItems() {
        getItemInCart { isInCart -> binding.tvAddToCart.isSelected = isInCart }
    }

    /**
     * Returns only the selling price when both formatted strings match. Otherwise it returns
     * "original current" with the original struck through and black. For example, if they format
     * to "$12" and "$10", the text is "$12 $10" and both spans cover indexes 0 to 3.
     */
    fun getPriceText(originalPrice: Double, sellingPrice: Double): SpannableString {
        val original = currencySymbol + StringUtils.formatPrice(this, originalPrice)
        val current = currencySymbol + StringUtils.formatPrice(this, sellingPrice)
        if (original == current) return SpannableString(current)
        val spannable = SpannableString("$original $current")
        spannable.setSpan(StrikethroughSpan(), 0, original.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)),
            0,
            original.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Re-checks the cart state and gives the adapter the current selected sub types, which is
     * empty after a design type change.
     */
    fun refreshSubTypes() {
        refreshCartItems()
        subTypeAdapter.updateList(productDetailViewModel.selectedSubTypes)
    }

    /**
     * Adds a leading '?' when the stored query lacks one, so "a=b" becomes "?a=b". An empty query
     * makes utm[0] throw; the catch leaves utm empty, and the default is returned.
     */
    fun getUtmParams(): String {
        var utm = ""
        try {
            utm = referInfoAndTracking.getQueryParam()
            if (utm[0] != '?') utm = "?$utm"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Falls back to the default campaign when no tracking info is stored.
        return if (utm.isBlank()) "?utm_source=tldflt_an_cmp" else utm
    }

    /**
     * The gallery dialog is dismissed both on pause and on resume, so one never survives the
     * screen leaving or returning.
     */
    override fun onPause() {
        super.onPause()
        expertImageDailogHelper.dismissDialog()
    }

    override fun onResume() {
        super.onResume()
        expertImageDailogHelper.dismissDialog()
    }

    /**
     * Observers are registered and the intent is read before the details request, because
     * getProductDetails uses sourceId. The result is then delivered to a live observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_details)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.activity = this

        // A null result means nothing was found and switches to the empty state.
        productDetailViewModel.productDetailLiveData.observe(this) { result ->
            if (result == null) showEmptyState()
            else {
                productDetail = result
                // The layout's data binding shows the product's name and details; the price line is struck-out base and net.
                binding.setProductDetail(result)
                binding.helpText.text = getPriceText(result.gemsProductDetailsModel.baseAmt, result.gemsProductDetailsModel.netAmt)
                // The product's pictures and video page in the pager; a tap opens the gallery (onVideoSelected).
                binding.imagePager.adapter = com.valmedor.gemsservice.adapter.ProductImagesAdapter(
                    result.cdnImgUrl, result.gemsProductDetailsModel.images, this, this)
                // Re-checks the cart state once the product is known.
                refreshCartItems()
            }
        }
        // Whatever the add-to-cart result holds, the cart screen opens.
        productDetailViewModel.addToCartLiveData.observe(this) { openShoppingCart() }
        // A new cart's id is kept under "CART_ID", so later items join it and the cart screen loads it.
        productDetailViewModel.createCartLiveData.observe(this) { response ->
            ((((response as? retrofit2.Response<*>)?.body() as? com.valmedor.rest.classes.BaseResponseModel<*>)?.result
                    as? com.valmedor.model.response.CreateGemsCartResponseModel)?.cartId)?.takeIf { it != 0 }
                ?.let { sharedPrefUtil.putInt(it, "CART_ID"); cartId = it }
            // The cart opens even when no usable cart id came back; in that case the stored id
            // stays unchanged.
            openShoppingCart()
        }
        // Any cart change re-checks whether this product is in it.
        productDetailViewModel.cartLiveData.observe(this) { refreshCartItems() }

        binding.toolbarBinding.ivMenu.visibility = View.GONE
        binding.toolbarBinding.ivBack.visibility = View.VISIBLE
        binding.toolbarBinding.ivCart.visibility = View.VISIBLE
        binding.toolbarBinding.llShareExpert.visibility = View.VISIBLE
        binding.toolbarBinding.ivHome.visibility = View.VISIBLE
        binding.toolbarBinding.ivLogo.visibility = View.VISIBLE
        binding.toolbarBinding.ivSearch.visibility = View.GONE
        binding.toolbarBinding.tvTitle.visibility = View.VISIBLE
        binding.toolbarBinding.tvTitle.text = getString(R.string.product_detail)
        if (intent != null) {
            sourceId = intent.getIntExtra(Constants.subTypeIdKey, DEFAULT_VALUE)
            // Defaults to 1 rather than DEFAULT_VALUE.
            navigationType = intent.getIntExtra(Constants.categoryIdKey, 1)
            productId = intent.getIntExtra(Constants.idKey, DEFAULT_VALUE)
            expertId = intent.getIntExtra("ExpertId", DEFAULT_VALUE)
            isFromAudioCall = intent.getBooleanExtra("isFromAudioCall", false)
        }
        // sharedPrefUtil must be set here before cartId is read and before createCart uses it.
        sharedPrefUtil = SharedPrefUtil(this)
        cartId = sharedPrefUtil.getGenericInt("CART_ID")
        currencyType = getSharedPreferences("Dashaspeaks", 0).getInt("CURRENCY_ID", DEFAULT_VALUE)
        // Currency id 1 keeps the initial symbol; any other id, including a missing one, gives a
        // dollar sign.
        currencySymbol = if (currencyType == 1) "\u20b9"
        else "\$"
        expertImageDailogHelper = ExpertImageDialogHelper()

        sharedPrefUtil.getGenericString("IP")
        sharedPrefUtil.getGenericString("COUNTRY_CODE")

        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // In the cart, it opens the cart. With no cart id, it creates a cart. Otherwise it adds to
        // the stored cart with buy-now false.
        binding.tvAddToCart.setLegitClickListener {
            getItemInCart { isInCart ->
                if (isInCart) openShoppingCart()
                else if (cartId == DEFAULT_VALUE) createCart()
                else addToCart(false)
            }
        }
        // Each tap builds the certificate list dialog anew; with no stored certificates nothing opens.
        binding.tvLabCertification.setLegitClickListener {
            if (savedItems.isNotEmpty()) {
                val dialogView = layoutInflater.inflate(R.layout.certificate_dialog_layout, null)
                certificatesDialog = AlertDialog.Builder(mContext).setView(dialogView).create().apply {
                    setCancelable(true)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                // The activity is the click listener, so a picked certificate comes back through
                // onCertificateClick.
                certificatesAdapter = CertificatesAdapter(this, savedItems, this, currencySymbol, cultureId, currencyId)
                dialogView.findViewById<RecyclerView>(R.id.rv_certificates)?.apply {
                    layoutManager = LinearLayoutManager(this@ProductDetailsActivity)
                    adapter = certificatesAdapter
                }
                certificatesDialog?.show()
            }
        }
        binding.tvSelectMetalSpinner.setLegitClickListener(CertificateDialogClickHandler(this, 1))

        binding.toolbarBinding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbarBinding.ivHome.setOnClickListener {
            // CLEAR_TOP brings an existing GemsFrag forward and drops the screens above it.
            startActivity(Intent(mContext, GemsFrag::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
        binding.toolbarBinding.ivCart.setOnClickListener {
            openShoppingCart()
        }
        // Shares the product name as plain text through the system chooser. Before loading ends,
        // that is the empty model's name.
        binding.toolbarBinding.llShareExpert.setLegitClickListener {
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, productDetail.gemsProductDetailsModel.productName),
                    null
                )
            )
        }

        // Stored certificates are added only when the list is non-null and non-empty. Offline, no
        // request is sent and the empty state shows at once.
        if (isNetworkAvailable(this)) {
            UtilsKotlin.getGemsCertificates(this)
                ?.takeIf(List<Certificates>::isNotEmpty)
                ?.let { savedItems.addAll(it) }
            productDetailViewModel.getProductDetails(sourceId, currencyType, cultureId)
        } else showEmptyState()

        // The toolbar gets a shadow only after the content has scrolled off the top.
        binding.scrollContainer.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.toolbarBinding.root.elevation = if (scrollY > 0) 4f else 0f
        }
        binding.reviewList.adapter = subTypeAdapter
        binding.relatedList.adapter = typeAdapter
    }

    /**
     * Stores the picked certificate for later cart requests, closes the dialog and re-checks the
     * cart state.
     */
    override fun onCertificateClick(certificates: Certificates) {
        this.certificates = certificates
        certificatesDialog?.dismiss()
        refreshCartItems()
    }

    /**
     * Turns the pager's images into gallery entries and opens the gallery at the tapped position.
     */
    override fun onVideoSelected(
        position: Int,
        prefix: String,
        list: ArrayList<Images>
    ) {
        // For each image, the navigationType prefix is removed from the path: with navigationType
        // 3, "3/a.jpg" becomes "a.jpg". Video entries get the thumbnail text "Gem", and others get
        // an empty one.
        val psyGlry = ArrayList<PsyGlry>()
        list.forEachIndexed { index, image ->
            psyGlry.add(
                PsyGlry(
                    eid = navigationType,
                    idf = image.isDefault,
                    mdt = image.mediaType,
                    mdp = image.mediaUrl.removePrefix("$navigationType/"),
                    medtmb = if (image.mediaType == DefaultMediaType.Video.value)
                        "Gem"
                    else
                        ""
                )
            )
        }
        // The same prefix is passed for both string arguments of showDialog.
        expertImageDailogHelper.showDialog(
            position,
            this, psyGlry, prefix, prefix
        )
    }
}
