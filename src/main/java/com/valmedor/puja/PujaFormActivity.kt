/*
 * Collects a participant's sankalp details for a booked puja and sends them to the view model.
 * onCreate decodes the puja detail passed as JSON in the launching Intent. It then shows or hides
 * fields depending on whether the booking is VIP or group, and wires clicks to handler classes.
 * Places picked on another screen come back through onActivityResult and fill the birth-place and
 * residence fields with their geo ids. successfulValidation packs the fields into a PujaFormModel
 * and submits it; the observed result either leaves the screen or shows an error toast.
 */
package com.valmedor.puja

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.PujaFormClickHandler
import app.chat.ActionClickListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import android.widget.Toast
import com.valmedor.api.ReqResponse
import com.valmedor.model.response.PujaFormModel
import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.databinding.ActivityPujaFormBinding
import com.valmedor.model.enums.Culture
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.SchedulePujaDetailsResponseModel
import com.valmedor.puja.model.PujaDetailForSankalap
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.Constants
import com.valmedor.util.Logger
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.setLegitClickListener
import com.valmedor.viewmodel.PujaFormViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.onboarding.CheckChangeListener

@AndroidEntryPoint
class PujaFormActivity : Hilt_PujaFormActivity() {
    
    /**
     * Read by submitPujaForm, which formats it as the 24-hour birth time when the
     * don't-know-birth-time box is unchecked.
     */
    var selectedDateMillis: Long = 0
    
    /**
     * Set from the launch Intent; openDashboard uses it to decide whether to start a fresh task
     * and pass a notification action.
     */
    private var isFromPujaHistory: Boolean = false
    /**
     * Together with isFromChatActivity, sends back navigation and a successful submit to
     * openDashboard instead of finish.
     */
    private var isFromVideoCall: Boolean = false
    /**
     * Geo id of the residence city, set by request code 101 in onActivityResult; stays 0 until a
     * city is picked.
     */
    var selectedCityGeoId = 0
    /**
     * Geo id of the birth place, set by request code 100 in onActivityResult; sent as pobGeoId or
     * birthPlaceId.
     */
    var dobGeoId = 0
    /**
     * Normalised in onCreate to either the HI_IN or the EN_US value.
     */
    private var cultureCode: Int = 0
    
    @Inject
    lateinit var logger: Logger
    /**
     * Full text of the chosen residence city; submitPujaForm splits it on commas into delivery
     * address parts.
     */
    var selectedCity: String = ""
    val className = PujaFormActivity::class.java.name
    /**
     * Created on first use and shown or dismissed by both submit paths as their loading state
     * changes.
     */
    val loadingDialog by lazy { LoadingDialog(this) }
    val viewModel: PujaFormViewModel by viewModels()
    @JvmField
    @Inject
    var accountViewModel: AccountViewModel? = null
    lateinit var binding: ActivityPujaFormBinding
    var pujaId = 0
    var isFromVipPuja = false
    /**
     * Replaced in onCreate by the detail decoded from the Intent; before that it is a default
     * instance.
     */
    var pujaDetail: PujaDetailForSankalap = PujaDetailForSankalap()
    private var isFromChatActivity = false
    
    /**
     * Enabled from construction, so every back press shows a confirmation dialog instead of
     * leaving right away.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val title = getString(R.string.information_required)
            val msg = getString(R.string.str_information_required_msg)
            val noText = getString(R.string.no)
            val okText = getString(R.string.ok)
            
            CustomOkayCancelAlertDialog(
                this@PujaFormActivity,
                object : CustomOkayCancelAlertDialog.AlertDialogListener {
                    override fun okay() {
        
                    }
        
                    // The cancel callback is where the screen is left: the dashboard for chat or
                    // video-call launches, otherwise the activity finishes.
                    override fun cancel() {
                        if(isFromChatActivity || isFromVideoCall) openDashboard()
                        else finish()
                    }
                }
            ).apply {
                hideCancelButton = true
                setCancelText(noText)
                setOkayText(okText)
                showDialog(title, msg)
            }
        }
    }
    
    // Hides the keyboard when the user touches outside the form.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the initial touch is checked, so a drag that starts inside the form and ends
        // outside it does not hide the keyboard.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = binding.formLayout
            val outRect = Rect()
            v.getGlobalVisibleRect(outRect)
            // rawX and rawY are screen coordinates, matching the screen-based rect filled by
            // getGlobalVisibleRect.
            if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                val imm = getSystemService(
                    INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            }
        }
        // The event is always passed on, so touches still reach the views after the keyboard
        // check.
        return super.dispatchTouchEvent(ev)
    }
    
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        if (resultCode == RESULT_OK && data != null) {
            // Both extras are read before the request code is checked; a missing city string
            // becomes the text "null" through toString, and a missing geo id becomes 0.
            val selectedCityResult = data.getStringExtra("selected_city").toString()
            val selectedCityGeoIdResult = data.getIntExtra("selected_city_geo_id", 0)
            
            when (requestCode) {
                // 100 is the birth-place pick: it fills pobInput and dobGeoId.
                100 -> {
                    dobGeoId = selectedCityGeoIdResult
                    binding.pobInput.setText(selectedCityResult)
                    AppController.getInstance().logger.writeDebugLog(className, "dob: $selectedCityResult")
                }
        
                // 101 is the residence pick: it keeps the full city text, which submitPujaForm
                // later splits into address parts.
                101 -> {
                    selectedCity = selectedCityResult
                    selectedCityGeoId = selectedCityGeoIdResult
                    binding.residenceText.setText(selectedCityResult)
                    AppController.getInstance().logger.writeDebugLog(className, "searchCity: $selectedCityResult")
                }
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_puja_form)
        
        if (intent != null) {
            val gson = Gson()
            // The scheduled-puja JSON is decoded only to be logged; everything used below comes
            // from the sankalp detail.
            val jsonString = intent.getStringExtra("getScheduledPujaDetail")
            val scheduledPujaObj = gson.fromJson(jsonString, SchedulePujaDetailsResponseModel::class.java)
    
            logger.writeLog(className, "schedulePujaDetailsResponseModel::$scheduledPujaObj")
    
            isFromVipPuja = intent.getBooleanExtra("isFromVipPuja", false)
            isFromPujaHistory = intent.getBooleanExtra("isFromPujaHistory", false)
            isFromChatActivity = intent.getBooleanExtra("isFromChatActivity", false)
            isFromVideoCall = intent.getBooleanExtra("isFromVideoCall", false)
    
            intent.getIntExtra("pujaCartId", 0)
            val sankalpDetailJson = intent.getStringExtra(Constants.detailForSankalpKey)
            // Every later step in onCreate reads pujaDetail, so this decode has to happen before
            // the views are set up.
            pujaDetail = gson.fromJson(sankalpDetailJson, PujaDetailForSankalap::class.java)
        }
        
        // VIP bookings show the personal fields, with the address field only when the puja
        // requires shipping; group bookings hide all six.
        if (isFromVipPuja) {
            if (pujaDetail.shippingRequired) binding.addressInput.visibility = View.VISIBLE
            else binding.addressInput.visibility = View.GONE
            
            binding.purposeInput.visibility = View.VISIBLE
            binding.dateLayout.visibility = View.VISIBLE
            binding.timeLayout.visibility = View.VISIBLE
            
            binding.switchCheckBox.visibility = View.VISIBLE
            binding.pobInput.visibility = View.VISIBLE
        } else {
            binding.addressInput.visibility = View.GONE
            binding.purposeInput.visibility = View.GONE
            binding.dateLayout.visibility = View.GONE
            binding.timeLayout.visibility = View.GONE
            binding.switchCheckBox.visibility = View.GONE
            binding.pobInput.visibility = View.GONE
        }
	    val formattedAmount = StringUtils.formatAmount(mContext, pujaDetail.amount)
		val formattedPrice = StringUtils.formatCurrency(this, currencyId, formattedAmount)
        // The submit button shows the amount, first formatted as a number and then as currency,
        // inside the proceed text.
        val proceedMsg = getString(R.string.str_sankalp_detail_proceed, formattedPrice)
        binding.submitButton.text = proceedMsg
        
        if (isFromVipPuja) {
            val pujaMessage = getString(
                R.string.str_individual_payment_info,
                pujaDetail.orderId,
                pujaDetail.pujaName
            )
            binding.pujaNameText.text = pujaMessage
        } else {
            // Date and time come from the same timestamp and are joined as "<date> at <time>"; a
            // null scheduledTime falls back to 0L.
            val pujaDate = Utils.formatDateWithPattern(pujaDetail.scheduledTime ?: 0L, "dd MMM yyyy")
            val sTime = Utils.formatDateWithPattern(pujaDetail.scheduledTime ?: 0L, "hh:mm a")
            val pujaMessage = getString(
                R.string.str_group_payment_info,
                pujaDetail.orderId,
                pujaDetail.pujaName, "$pujaDate at $sTime")
            binding.pujaNameText.text = pujaMessage
        }
    
        // Glide shows the loading drawable while fetching and the banner drawable if the load
        // fails.
        Glide.with(this).load(pujaDetail.cdnThumbUrl).placeholder(R.drawable.puja_loading)
            .centerCrop().error(R.drawable.puja_banner).into(binding.pujaImage)
        val apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.context = this
        
        cultureCode = SharedPrefUtil(this).also { sharedPrefUtil = it }.getGenericInt("CULTURE_CODE")
        currencyId = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("CURRENCY_ID", 0)
        // Any stored value other than HI_IN is treated as EN_US.
        cultureCode = if (cultureCode == Culture.HI_IN.value) Culture.HI_IN.value else Culture.EN_US.value
        
        binding.toolbarBinding.apply {
            menuButton.visibility = View.GONE
            leftIcon.visibility = View.VISIBLE
            titleText.text = getString(R.string.str_enter_details)
            rightLayout.visibility = View.GONE
        }
        
        binding.dateLayout.setLegitClickListener(PujaFormClickHandler(this, 0))
        
        binding.timeLayout.setLegitClickListener(PujaFormClickHandler(this, 1))
        
        binding.toolbarBinding.leftIcon.setLegitClickListener(PujaFormClickHandler(this, 2))
        
        binding.submitButton.setLegitClickListener(PujaFormSubmitListener(this))
        
        binding.pobInput.setLegitClickListener(PujaFormClickHandler(this, 3))
        
        binding.switchCheckBox.setOnCheckedChangeListener(CheckChangeListener(this, 2))
        
        binding.residenceText.setOnClickListener(ActionClickListener(this, 4))
        
        viewModel.pujaSankalpResult.observe(
            this,
        PujaFormClickHandler(this, 4)
        )
        
        // A sent form leaves the screen: to the dashboard when opened from a chat or video call.
        viewModel.pujaSankalpSubmitResult.observe(this) { result ->
            when (result) {
                is ReqResponse.LOADING -> loadingDialog.show()
                is ReqResponse.SUCCESS<*> -> {
                    loadingDialog.dismiss()
                    if (isFromChatActivity || isFromVideoCall) openDashboard() else finish()
                }
                is ReqResponse.ERROR -> {
                    // An error only dismisses the loading dialog and shows a toast; the form stays
                    // open as filled.
                    loadingDialog.dismiss()
                    Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }

        // Bound to this activity's lifecycle, so the dispatcher drops the callback once the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Called once every required field passed: sends the form as this puja's sankalp.
     */
    fun successfulValidation() {
        // Geo ids come from onActivityResult; text fields are sent as typed, including empty ones.
        val pujaForm = PujaFormModel(
            addressGeoId = selectedCityGeoId,
            cartId = pujaDetail.cartId,
            currentAddress = binding.addressInput.text.toString(),
            // The date field holds day/month/year as the date picker writes it.
            dob = try {
                // Locale.US keeps the parse independent of the device locale; an empty or
                // malformed field throws, and dob becomes null.
                java.text.SimpleDateFormat("d/MM/yyyy", java.util.Locale.US).parse(binding.dobInput.text.toString())?.time
            } catch (e: Exception) {
                null
            },
            gotra = binding.gotraInput.text.toString(),
            participantName = binding.participantInput.text.toString(),
            pob = binding.pobInput.text.toString(),
            pobGeoId = dobGeoId,
            purpose = binding.purposeInput.text.toString(),
            tob = binding.tobInput.text.toString(),
            email = binding.emailInput.text.toString(),
            userId = accountViewModel?.user?.userId ?: 0
        )
        // The outcome arrives through pujaSankalpSubmitResult, which onCreate observes.
        viewModel.submitPujaSankalp(pujaForm)
    }
    
    fun openDashboard() {
        val gotoDashboard = Intent(this, MainActivity::class.java)
        // From puja history the dashboard starts in a fresh task and receives notification action
        // 31; otherwise it only gets the show-dashboard flag.
        if (isFromPujaHistory) {
            gotoDashboard.putExtra("NOTIFICATION_ACTION", 31)
            gotoDashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            gotoDashboard.putExtra("extra_is_show_dashboard", true)
        }
        startActivity(gotoDashboard)
        // finishAffinity closes this screen and those under it in the same task, so back does not
        // return to the form.
        finishAffinity()
    }
}
