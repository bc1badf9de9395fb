/*
 * Shows the gem shopping cart with its price summary and a shipping-address form, sends the
 * address to the server, then hands off to a payment screen. onCreate reads intent extras and
 * preferences, wires the view-model observers, and either shows a stored address or fetches one
 * through the network repository. Cart loads go through viewModel.getCart into cartDetails, which
 * refills cartItems, refreshes the adapter and binds the summary; removing an item reloads the
 * cart, and deleting the whole cart shows the empty view. The checkout click runs
 * validateAndSubmitAddress, and the server's reply arrives in updateAddressResult, which reads the
 * form back into shippingAddress, stores it, checks stock and calls proceedToCheckout. The form,
 * populateAddress, the city picker result and both address builders share shippingAddress, city,
 * state, country and countryIso.
 */
package com.valmedor.gemsservice

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.CheckoutAllPayments
import com.valmedor.activities.CheckoutStripeActivityNew
import com.valmedor.api.ReqResponse
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.databinding.ActivityShoppingCartBinding
import com.valmedor.databinding.LimitExceedDialogBinding
import com.valmedor.dialog.CustomCountryCodePicker
import com.valmedor.gemsservice.adapter.ShoppingCartAdapter
import com.valmedor.gemsservice.viewModel.ShoppingCartViewModel
import com.valmedor.model.MobCountryCode
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.UpdateShippingAddressRequestModel
import com.valmedor.model.response.CartItemQueryModel
import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import app.listeners.ClickActionHandler
import com.valmedor.util.getCurrency
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.setLegitClickListener
import com.valmedor.util.showToast
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Hilt injects this activity, and the view model comes from viewModels(); sharedPrefUtil,
 * currencyId, networkRepository, menuImg and isBackShow are used here but not declared in this
 * class.
 */
@AndroidEntryPoint
class ShoppingCartActivity : Hilt_ShoppingCartActivity(), ShoppingCartAdapter.ShoppingCartClickListener {
    private val logTag = "ShoppingCartActivity"
    lateinit var binding: ActivityShoppingCartBinding
    val viewModel: ShoppingCartViewModel by viewModels()
    /**
     * Only collectOutOfStockItems fills this list, from the current cart; when it is non-empty,
     * proceedToCheckout shows an out-of-stock dialog instead of starting checkout.
     */
    private val outOfStockItems = ArrayList<CartItemQueryModel>()
    /**
     * Passed unchanged to the checkout intent; it is 0 when the extra is absent.
     */
    var expertId: Int = 0
    var cartFlowId:Int = 0
    private lateinit var adapter: ShoppingCartAdapter
    /**
     * The last cart delivered by cartDetails; until the first load it is null, so checkout treats
     * netAmount as 0.0 and planId as 0.
     */
    private var cart: CreateGemsCartResponseModel? = null
    /**
     * The address shown on the details card; onCreate loads it from preferences, and getAddress
     * and saveShippingAddress replace it.
     */
    var shippingAddress: UpdateShippingAddressRequestModel? = null
    /**
     * Read from the CART_ID preference; 0 means there is no cart and leads straight to the
     * empty-cart view.
     */
    private var cartId: Int = 0
    /**
     * ISO code of the chosen country, set by the city picker result or by a saved address; when
     * building the request it is preferred over countryCode.
     */
    private var countryIso: String? = null

    private var fromChatActivity: Boolean = false
    private var fromVideoCall: Boolean = false
    private var fromAudioCall: Boolean = false

    /**
     * The adapter was built around this same list, so it is changed in place and followed by
     * notifyDataSetChanged; if a reload returns no items, bindCartSummary finds it empty and shows
     * the empty-cart view.
     */
    val cartItems = ArrayList<CartItemQueryModel>()
    private val countryCodes = ArrayList<MobCountryCode>()
    private var currencySymbol: String = ""
    /**
     * Read from COUNTRY_CODE; "IN" is the only value for which the tax row can stay visible in
     * bindCartSummary.
     */
    var countryCode: String? = ""
    /**
     * Set at start-up from the entry matching USER_COUNTRY_CODE and replaced by the country-code
     * picker.
     */
    private var dialCode: String = ""

    /**
     * selectedCity is the full display text put into tvCity; city, state and country are the
     * separate parts sent in the address request.
     */
    private var selectedCity: String? = ""
    private var city: String? = ""
    private var state: String? = ""
    private var country: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then bound, so the binding's root becomes the content view.
        val layout: View = layoutInflater.inflate(R.layout.activity_shopping_cart, null, false)
        binding = ActivityShoppingCartBinding.bind(layout)
        setContentView(binding.root)
        isBackShow(true)
        menuImg.visibility = View.GONE
        title = getString(R.string.shipping_details)

        // Missing extras fall back to false or 0, so a plain launch behaves as a normal cart
        // visit.
        intent?.run {
            fromChatActivity = getBooleanExtra("isFromChatActivity", false)
            fromVideoCall = getBooleanExtra("isFromVideoCall", false)
            fromAudioCall = getBooleanExtra("isFromAudioCall", false)
            expertId = getIntExtra("ExpertId", 0)
            cartFlowId = getIntent().getIntExtra(Constants.SOURCE_ID, 0)
        }

        sharedPrefUtil = SharedPrefUtil(this)
        cartId = sharedPrefUtil.getGenericInt("CART_ID")
        // Currency id 1 selects the ₹ symbol here and the INR limits at checkout; any other value
        // uses $ and the USD limits.
        currencyId= getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("CURRENCY_ID",0)

        countryCode = sharedPrefUtil.getGenericString("COUNTRY_CODE")
        currencySymbol = if (currencyId == 1) "₹" else "$"
        shippingAddress = UtilsKotlin.getShippingAddress(this)

        // filterIsInstance keeps only MobCountryCode entries from the list that Utils returns.
        countryCodes.addAll(Utils.getCountryCodeList(this).filterIsInstance<MobCountryCode>())

        val counCode = Constants.USER_COUNTRY_CODE
        AppController.getInstance().logger.writeDebugLog(logTag, "CountryCode : $counCode ")
        // The first entry whose code contains USER_COUNTRY_CODE wins; if none matches, dialCode
        // stays empty, and updateCountryCode then applies the 16-character phone limit.
        for (item in countryCodes) {
            if (item.code.orEmpty().contains(counCode)) {
                dialCode = item.dialCode ?: ""
                break
            }
        }

        updateCountryCode(Constants.USER_COUNTRY_CODE, dialCode)

        binding.emptyBox.btnShoppingNow.setOnClickListener { finish() }
        binding.tvCheckout.setLegitClickListener { validateAndSubmitAddress() }

        binding.tvCity.setOnClickListener(ClickActionHandler(3, binding, this))
        binding.lytCountryCode.setOnClickListener { callCountryCodePickerDialog() }
        // Editing hides the details card and shows the form, which populateAddress has already
        // filled from the saved address.
        binding.ivEditAddress.setOnClickListener {
            binding.clAddressDetail.visibility = View.GONE
            binding.clShippingDetails.visibility = View.VISIBLE
        }

        // Every cart load rebuilds the list from the server response, so items removed elsewhere
        // disappear here too.
        viewModel.cartDetails.observe(this) { response ->
            cart = response
            cartItems.clear()
            response?.cartItemQueryModel?.let { cartItems.addAll(it) }
            adapter.notifyDataSetChanged()
            binding.bindCartSummary()
        }
        // After an item is removed, the list is cleared and the cart is fetched again, so the
        // screen is rebuilt from the server's data in cartDetails.
        viewModel.removeItemResult.observe(this) {
            cartItems.clear()
            viewModel.getCart(cartId)
        }
        // Deleting the whole cart leaves nothing to show, so the list is emptied and the
        // empty-cart view is shown.
        viewModel.deleteCartResult.observe(this) {
            cartItems.clear()
            adapter.notifyDataSetChanged()
            showConnectionState(true)
        }
        // Runs only after the server accepts the address; saveShippingAddress rebuilds
        // shippingAddress from the form fields, so the stored and displayed address match what was
        // typed before stock and limits are checked.
        viewModel.updateAddressResult.observe(this) {
            saveShippingAddress()
            // The address sent is kept under SHIPPING_ADDRESS, where the checkout reads it.
            shippingAddress?.let { sharedPrefUtil.saveGenericString("SHIPPING_ADDRESS", Gson().toJson(it)) }
            binding.populateAddress()
            collectOutOfStockItems()
            proceedToCheckout()
        }
        viewModel.errorMessage.observe(this) { message ->
            if (!message.isNullOrEmpty()) showToast(message)
        }
        // The checkout button is disabled while a request is running, so the address cannot be
        // submitted again from it in that time.
        viewModel.loading.observe(this) { isLoading ->
            binding.tvCheckout.isEnabled = !isLoading
        }

        // With no stored address, the form stays up until getAddress either finds a saved address
        // or fails.
        if (shippingAddress == null) {
            getAddress()
        } else binding.populateAddress()

        adapter = ShoppingCartAdapter(this, cartItems, this, false)
        binding.rvCartItems.layoutManager = LinearLayoutManager(this)
        binding.rvCartItems.adapter = adapter
        // Scrolls the form into view when the pin code gains focus, so the keyboard does not cover
        // it.
        binding.tvPinCode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.nestedScrollContainer.smoothScrollTo(0, binding.clShippingDetails.top)
        }

        // Offline, showConnectionState(false) shows the no-internet layout; online without a cart
        // id, showConnectionState(true) shows the empty-cart view.
        if (!isNetworkAvailable(this)) showConnectionState(false)
        else {
            if (cartId != 0) {
                if (isNetworkAvailable(this)) {
                    binding.showNoInternetState(false)
                     viewModel.getCart(cartId)
                } else binding.showNoInternetState(true)
            } else showConnectionState(true)
        }
    }

    /**
     * Returns quietly when networkRepository is null. flowOn moves only the upstream request to
     * IO, and collect runs in lifecycleScope on the main thread, so the runOnUiThread blocks there
     * run immediately.
     */
    private fun getAddress() {
        val networkRepository = networkRepository ?: return
        lifecycleScope.launch {
            networkRepository.getMyAddress()
                .flowOn(Dispatchers.IO)
                .collect { response ->
                    when (response) {
                        is ReqResponse.ERROR -> runOnUiThread {
                            binding.clAddressDetail.visibility = View.GONE
                            binding.clShippingDetails.visibility = View.VISIBLE
                        }
                        ReqResponse.LOADING -> {}
                        is ReqResponse.SUCCESS -> {
                            // Only the first address in the response is stored. It is then read
                            // back through UtilsKotlin.getShippingAddress, the same call onCreate
                            // uses, and an empty list shows the blank form.
                            if (response.response.isNotEmpty()) {
                                sharedPrefUtil.saveGenericString(
                                    "SHIPPING_ADDRESS",
                                    Gson().toJson(response.response[0])
                                )
                                runOnUiThread {
                                    shippingAddress = UtilsKotlin.getShippingAddress(this@ShoppingCartActivity)
                                    binding.populateAddress()
                                }
                            } else {
                                binding.clAddressDetail.visibility = View.GONE
                                binding.clShippingDetails.visibility = View.VISIBLE
                            }
                        }
                    }
                }
        }
    }

    /**
     * The picker's choice updates this activity's dialCode field and then the flag, the extension
     * text and the phone length limit.
     */
    private fun callCountryCodePickerDialog() {
        val countryCodeAlert = CustomCountryCodePicker(this, countryCodes,
            object : CustomCountryCodePicker.AlertDialogListener {
                override fun onCountryCodeSelected(code: String, dialCode: String) {
                    this@ShoppingCartActivity.dialCode = dialCode
                    updateCountryCode(code, dialCode)
                }
            })
        countryCodeAlert.showMessage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 101 that carries data is used. The keyboard is
        // toggled back on, and the city parts are kept apart for the request while tvCity shows
        // the combined text.
        if (resultCode == RESULT_OK && requestCode == 101 && data != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT, 0
            )
            selectedCity = data.getStringExtra("selected_city")
            city = data.getStringExtra("selected_city_only")
            country = data.getStringExtra("selected_country")
            state = data.getStringExtra("selected_state")
            countryIso = data.getStringExtra("selected_country_code")
            binding.tvCity.text = selectedCity.orEmpty()
            AppController.getInstance().logger.writeDebugLog(logTag, "searchLocation: $selectedCity")
        }
    }

    /**
     * refreshCart is a global flag; it is reset before the reload, so one set of the flag causes
     * one refetch.
     */
    override fun onResume() {
        super.onResume()
        if (Constants.refreshCart) {
            Constants.refreshCart = false
            cartItems.clear()
            if (isNetworkAvailable(this)) {
                binding.showNoInternetState(false)
                viewModel.getCart(cartId)
            } else binding.showNoInternetState(true)
        }
    }

    /**
     * The limit check uses >=, so a netAmount exactly equal to the limit opens the limit dialog.
     * For currency 1 the id is read again from preferences: an amount at or below
     * ALL_PAYMENTS_LIMIT_INR goes to CheckoutAllPayments and a larger one to
     * CheckoutStripeActivityNew. Every other currency goes to CheckoutStripeActivityNew.
     */
    fun proceedToCheckout() {
        if (outOfStockItems.isEmpty()) {
            val deliverable_limit: Int =
                if (currencyId == 1) Constants.GEMS_LIMIT_INR else Constants.GEMS_LIMIT_USD
            if ((cart?.netAmount ?: 0.0) >= deliverable_limit) {
                showLimitExceedDialog()
            } else {
                AppPref.setPreference(this, "source", Constants.SOURCE_GEMS)
                var intent:Intent
                if(getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("CURRENCY_ID",0) == 1){
                    var abcd = cart?.netAmount ?: 0.0
                    if(abcd <= Constants.ALL_PAYMENTS_LIMIT_INR) {
                        intent = Intent(
                            this,
                            CheckoutAllPayments::class.java
                        )
                    }else{
                        intent = Intent(
                            this,
                            CheckoutStripeActivityNew::class.java
                        )
                    }
                }else{
                    intent = Intent(
                    this,
                    CheckoutStripeActivityNew::class.java
                )}
                intent.putExtra(
                    "CartPlanId",
                    cart?.planId ?: 0
                )
                intent.putExtra("ExpertId", expertId)
                intent.putExtra("isFromChatActivity", fromChatActivity)
                intent.putExtra("isFromVideoCall", fromVideoCall)
                intent.putExtra("isFromAudioCall", fromAudioCall)
                intent.putExtra("from_navigation", FromNavigation.FromGemsCartCheck.getValue())
                intent.putExtra("extra_operation_type", OperationType.GEMS.getValue())
                // The whole cart is serialised to JSON, so the checkout screen gets the amounts
                // without fetching the cart again.
                intent.putExtra("CART_DETAILS", Gson().toJson(cart))
                startActivity(intent)
                // When the cart was opened from a chat or a call, it is finished, so returning
                // from checkout lands on that earlier screen.
                if (fromAudioCall || fromVideoCall || fromChatActivity) {
                    finish()
                }
            }
        } else {
            // The dialog's listener does nothing, and the cancel button is hidden, so the dialog
            // only tells the user to deal with out-of-stock items.
            val dialog = CustomOkayCancelAlertDialog(this, object :
                CustomOkayCancelAlertDialog.AlertDialogListener {
                override fun okay() {}
                override fun cancel() {}
            })
            dialog.hideCancelButton = true
            dialog.setOkayText(getString(R.string.ok))
            dialog.setCancelText(getString(R.string.cancel))
            dialog.showDialog("", getString(R.string.str_cart_out_of_stock))
        }
    }

    /**
     * Removing the last remaining item deletes the whole cart instead, and the empty view is shown
     * before the server replies; an item whose id is null is ignored.
     */
    override fun onDeleteClick(item: CartItemQueryModel) {
        if(cartItems.size==1){
            showConnectionState(true)
            viewModel.deleteCart(cartId)
        }else{
            item.id?.let {
                viewModel.removeCartItem(it, cartId)
            }
        }
    }

    /**
     * Recomputed from the cart just before checkout, so stock flags from the latest cart load
     * decide whether checkout may go on.
     */
    fun collectOutOfStockItems() {
        outOfStockItems.clear()
        val items = cart?.cartItemQueryModel
        if (items != null) {
            for (cartModel in items) {
                if (cartModel.isOutOfStock) outOfStockItems.add(cartModel)
            }
        }
    }

    /**
     * Fills both the summary card and the edit form. It also resets city, state, country and
     * countryIso from the saved address, so a submit without picking a new city reuses them;
     * tvCity shows them joined by commas without spaces, such as "city,state,country".
     */
    fun ActivityShoppingCartBinding.populateAddress() {
        val address = shippingAddress
        if (address != null) {
            tvNameDetail.text = "${address.firstName} ${address.lastName}"
            tvPhoneDetail.text = "${getString(R.string.phone_number)} : ${address.mobCode}-${address.phone}"
            tvEmailDetail.text = "${getString(R.string.email)} : ${address.email}"
            tvAddressDetail.text = "${getString(R.string.address)} : ${address.addresss}, ${address.city}, ${address.state} ${address.postal}"

            shippingAddress?.let { savedAddress ->
                countryIso = savedAddress.countryISO
                tvFirstName.setText(savedAddress.firstName.orEmpty())
                tvLastName.setText(savedAddress.lastName.orEmpty())
                tvEmailId.setText(savedAddress.email.orEmpty())
                tvExtensionCode.setText(savedAddress.mobCode.orEmpty())
                tvPhone.setText(savedAddress.phone.orEmpty())
                tvPinCode.setText(savedAddress.postal.orEmpty())
                tvAddress.setText(savedAddress.addresss.orEmpty())
                tvCity.text = "${savedAddress.city.orEmpty()},${savedAddress.state.orEmpty()},${savedAddress.country.orEmpty()}"
                tvCountryFlag.text = UtilsKotlin.getCountryFlag(countryIso)
                city = savedAddress.city.orEmpty()
                state = savedAddress.state.orEmpty()
                country = savedAddress.country.orEmpty()
            }
            clAddressDetail.visibility = View.VISIBLE
            clShippingDetails.visibility = View.GONE
        } else {
            clAddressDetail.visibility = View.GONE
            clShippingDetails.visibility = View.VISIBLE
        }
    }

    /**
     * true shows the empty-cart view, hiding the shop-now button when the cart was opened from a
     * chat or a call; false shows the no-internet layout. Both hide the cart container.
     */
    private fun showConnectionState(state: Boolean) {
        if (state) {
            if (fromChatActivity || fromVideoCall || fromAudioCall) binding.emptyBox.btnShoppingNow.visibility = View.GONE
            binding.emptyBox.noCartItemLayout.visibility =  View.VISIBLE
            binding.container.visibility = View.GONE
            binding.noRecordView.noRecordsLayout.visibility = View.GONE
        } else {
            binding.emptyBox.noCartItemLayout.visibility = View.GONE
            binding.container.visibility = View.GONE
            binding.noRecordView.noRecordsLayout.visibility = View.VISIBLE
            binding.noRecordView.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
            binding.noRecordView.noRecordsTitle.text = getString(R.string.no_internet_title)
            binding.noRecordView.noRecordsDescription.text = getString(R.string.no_internet_desc)
        }
    }

    /**
     * A null price sets null text, which leaves the view empty; otherwise the currency symbol is
     * placed before the formatted amount, such as "$" followed by the formatted 12.5.
     */
    fun ActivityShoppingCartBinding.setPriceText(priceTextView: AppCompatTextView, price: Double?) {
        priceTextView.text = price?.let{ "$currencySymbol${StringUtils.formatAmount(this@ShoppingCartActivity,it)}"  }
    }

   /**
    * "+91" limits the phone number to 10 characters and any other dial code to 16; assigning a new
    * filters array replaces every filter on the field.
    */
   @SuppressLint("SetTextI18n")
   fun updateCountryCode(isoCode: String?, dialCode: String) {
       binding.tvCountryFlag.text = UtilsKotlin.getCountryFlag(isoCode)
       binding.tvExtensionCode.text = dialCode
       if (dialCode == "+91")
           binding.tvPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
       else binding.tvPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(16))
    }

    /**
     * Currency 1 adds the round-off note to the total label. Tax stays visible only when
     * countryCode is "IN" and the tax is positive, and nothing here shows the tax row again once
     * it is hidden. A gross amount of 0 or less disables checkout and shows 0 for shipping and
     * total.
     */
    fun ActivityShoppingCartBinding.bindCartSummary() {
        val currentCart = cart
        if (currentCart != null) {
            if(currencyId == 1){
                total.text = "${getString(R.string.totalamount)} ${getString(R.string.round_off)}"
            }
            setPriceText(tvSubtotal, currentCart.grossAmount)
            setPriceText(tvDiscount, currentCart.discountAmount)
            setPriceText(tvTax, currentCart.taxAmount)
            setPriceText(tvShipping, currentCart.shippingCharges)
            setPriceText(tvTotal, currentCart.netAmount)

            if (countryCode == "IN") {
                if ((currentCart.taxAmount ?: 0.0) <= 0.0) {
                    tax.visibility = View.GONE
                    tvTax.visibility = View.GONE
                }
            } else {
                tax.visibility = View.GONE
                tvTax.visibility = View.GONE
            }

            if ((currentCart.grossAmount ?: 0.0) <= 0.0) {
                tvCheckout.isEnabled = false
                setPriceText(tvShipping, 0.0)
                setPriceText(tvTotal, 0.0)
            }
        }

        // Checked even when the cart is null, so a failed or empty load still ends on the
        // empty-cart view.
        if (cartItems.isEmpty()) showConnectionState(true)
    }

    /**
     * Both buttons only dismiss the dialog, and touching outside it does not close it; the
     * description shows the limit for the current currency and the amount shows netAmount.
     */
    private fun showLimitExceedDialog() {
        val dialog = Dialog(this@ShoppingCartActivity, R.style.extraRoundedBackgroundGray)
        val dialogBinding = LimitExceedDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        if (currencyId == 1) {
            dialogBinding.description.text = getString(R.string.limit_reach_content, getCurrency(Constants.GEMS_LIMIT_INR))
        } else dialogBinding.description.text = getString(R.string.limit_reach_content, getCurrency(Constants.GEMS_LIMIT_USD))
        dialogBinding.tvAmount.text = getCurrency(cart?.netAmount?.let { StringUtils.toPlainString(it) })

        dialogBinding.requestCallbackButton.setOnClickListener { dialog.dismiss() }
        dialogBinding.ivClose.setOnClickListener { dialog.dismiss() }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Called with false to show the cart container and with true to show the no-internet layout;
     * both branches hide the empty-cart view and reset the no-records image and texts.
     */
    private fun ActivityShoppingCartBinding.showNoInternetState(state: Boolean) {
        if (state) {
            noRecordView.noRecordsLayout.visibility = View.VISIBLE
            container.visibility = View.GONE
        } else {
            noRecordView.noRecordsLayout.visibility = View.GONE
            container.visibility = View.VISIBLE
        }
        emptyBox.noCartItemLayout.visibility = View.GONE
        noRecordView.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
        noRecordView.noRecordsTitle.text = getString(R.string.no_internet_title)
        noRecordView.noRecordsDescription.text = getString(R.string.no_internet_desc)
        noRecordView.noRecordsDescription.visibility = View.VISIBLE
    }

    /**
     * Reads the form into shippingAddress using the stored city, state and country fields, not
     * tvCity's display text; countryISO falls back to countryCode when no ISO code was picked.
     */
    fun saveShippingAddress(){
        val ipAddress: String? = sharedPrefUtil.getGenericString("IP")
        shippingAddress = UpdateShippingAddressRequestModel(
            firstName = binding.tvFirstName.text.toString(),
            lastName = binding.tvLastName.text.toString(),
            email = binding.tvEmailId.text.toString(),
            phone = binding.tvPhone.text.toString(),
            addresss = binding.tvAddress.text.toString(),
            country = country.orEmpty(),
            state = state.orEmpty(),
            city = city.orEmpty(),
            postal = binding.tvPinCode.text.toString(),
            ipAddress = ipAddress!!,
            landmark = "",
            countryISO = countryIso ?: countryCode.orEmpty(),
            mobCode = binding.tvExtensionCode.text.toString()
        )
    }

    /**
     * Fields are checked in order, and the first failure shows a message, focuses the field,
     * scrolls to the form and returns. The hint is trimmed of the "Enter " prefix, the Hindi
     * suffix and "*", so a hint of "Enter First Name*" gives "First Name"; a field tagged with
     * self_error_tag shows its hint unchanged.
     */
    fun validateAndSubmitAddress() {
        val fields = arrayListOf<TextView>(
            binding.tvFirstName,
            binding.tvLastName,
            binding.tvEmailId,
            binding.tvPhone,
            binding.tvPinCode,
            binding.tvAddress,
            binding.tvCity
        )

        for (et in fields) {
            if (et.text.toString().trim().isBlank()) {
                val hintText = if(et.tag != null && et.tag.toString() == et.resources.getString(R.string.self_error_tag)){
                    et.hint
                }else et.resources.getString(
                    R.string.please_enter, et.hint.toString().removePrefix("Enter ").removeSuffix(" दर्ज करें").removeSuffix("*")
                )
                Snackbar.make(et, hintText, Snackbar.LENGTH_SHORT).show()
                et.requestFocus()
            } else if (et.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) &&
                !Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
                    .matcher(et.text.toString()).matches()
            ) {
                val hintText = if(et.tag != null && et.tag.toString() == et.resources.getString(R.string.self_error_tag)){
                    et.hint
                }else et.resources.getString(
                    R.string.please_enter_valid, et.hint.toString().removePrefix("Enter ").removeSuffix(" दर्ज करें").removeSuffix("*")
                )
                Snackbar.make(et, hintText, Snackbar.LENGTH_SHORT).show()
                et.requestFocus()
            } else {
                // Fields other than the address pass here; an address shorter than 5 characters
                // after trimming, such as "Flat", shows the address_empty toast.
                if (et.id != R.id.tv_address || et.text.trim().length >= 5) continue
                et.context.showToast(getString(R.string.address_empty))
            }

            // The first invalid field stops the submission and brings the form into view
            binding.nestedScrollContainer.smoothScrollTo(0, binding.clShippingDetails.top)
            return
        }

        // Builds the same request as saveShippingAddress but does not assign shippingAddress; that
        // happens only after the server replies, in the updateAddressResult observer.
        val ipAddress: String? = sharedPrefUtil.getGenericString("IP")
        val address = UpdateShippingAddressRequestModel(
            firstName = binding.tvFirstName.text.toString(),
            lastName = binding.tvLastName.text.toString(),
            email = binding.tvEmailId.text.toString(),
            phone = binding.tvPhone.text.toString(),
            addresss = binding.tvAddress.text.toString(),
            country = country.orEmpty(),
            state = state.orEmpty(),
            city = city.orEmpty(),
            postal = binding.tvPinCode.text.toString(),
            ipAddress = ipAddress!!,
            landmark = "",
            countryISO = countryIso ?: countryCode.orEmpty(),
            mobCode = binding.tvExtensionCode.text.toString()
        )
        viewModel.updateShippingAddress(cartId, address)
    }

    // The names the checkout click glue (app/click/MultiActionCallback) uses: read the form into
    // shippingAddress, and send the form's address to the server before checkout.
    fun collectShippingAddress() = saveShippingAddress()

    fun updateShippingAddress() = validateAndSubmitAddress()

    companion object{
        const val ZERO = 0
    }
}
