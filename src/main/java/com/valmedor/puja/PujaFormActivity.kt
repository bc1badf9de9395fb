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

/**
 * Collects sankalp details for a puja. A VIP (individual) puja shows extra fields: shipping when
 * required, remarks, date, time, the birth-time checkbox and birthplace. A group puja hides them.
 */
@AndroidEntryPoint
class PujaFormActivity : Hilt_PujaFormActivity() {
    
    /**
     * Birth time source on submit while the "don't know" box is unchecked; stays 0 until set.
     */
    var selectedDateMillis: Long = 0
    
    private var isFromPujaHistory: Boolean = false
    private var isFromVideoCall: Boolean = false
    /**
     * Set from the request 101 result. submitPujaForm splits selectedCity on commas into address
     * parts.
     */
    var selectedCityGeoId = 0
    /**
     * Set from the request 100 result and sent as birthPlaceId.
     */
    var dobGeoId = 0
    private var cultureCode: Int = 0
    
    @Inject
    lateinit var logger: Logger
    var selectedCity: String = ""
    private val className = PujaFormActivity::class.java.name
    val loadingDialog by lazy { LoadingDialog(this) }
    val viewModel: PujaFormViewModel by viewModels()
    @JvmField
    @Inject
    var accountViewModel: AccountViewModel? = null
    lateinit var binding: ActivityPujaFormBinding
    var pujaId = 0
    var isFromVipPuja = false
    var pujaDetail: PujaDetailForSankalap = PujaDetailForSankalap()
    private var isFromChatActivity = false
    
    /**
     * Always enabled, so back never leaves directly: it asks first. okay() is empty, so confirming
     * keeps the user on the form; leaving happens only through cancel().
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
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
        
                    override fun cancel() {
                        // When opened from chat or a video call, leave through the dashboard
                        // rather than finishing back into the previous screen.
                        if(isFromChatActivity || isFromVideoCall) openDashboard()
                        else finish()
                    }
                }
            ).apply {
                isHideCancelButton = true
                setCancelText(noText)
                setOkayText(okText)
                showDialog(title, msg)
            }
        }
    }
    
    // Hides the keyboard when the user touches outside the form.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checked only on ACTION_DOWN. Touches inside formContainer keep the keyboard, and every
        // event still goes to super so views receive it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = binding.formContainer
            val outRect = Rect()
            v.getGlobalVisibleRect(outRect)
            if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                val imm = getSystemService(
                    INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
    
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // Cancelled results or results without data leave the fields unchanged.
        if (resultCode == RESULT_OK && data != null) {
            val selectedCityResult = data.getStringExtra("selected_city").toString()
            val selectedCityGeoIdResult = data.getIntExtra("selected_city_geo_id", 0)
            
            // 100 fills the birthplace field and dobGeoId; 101 fills the city search field with
            // its geo id.
            when (requestCode) {
                100 -> {
                    dobGeoId = selectedCityGeoIdResult
                    binding.pob.setText(selectedCityResult)
                    AppController.getInstance().logger.writeDebugLog(className, "dob: $selectedCityResult")
                }
        
                101 -> {
                    selectedCity = selectedCityResult
                    selectedCityGeoId = selectedCityGeoIdResult
                    binding.searchCity.setText(selectedCityResult)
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
            val jsonString = intent.getStringExtra("getScheduledPujaDetail")
            val scheduledPujaObj = gson.fromJson(jsonString, SchedulePujaDetailsResponseModel::class.java)
    
            logger.writeLog(className, "schedulePujaDetailsResponseModel::$scheduledPujaObj")
    
            isFromVipPuja = intent.getBooleanExtra("isFromVipPuja", false)
            isFromPujaHistory = intent.getBooleanExtra("isFromPujaHistory", false)
            isFromChatActivity = intent.getBooleanExtra("isFromChatActivity", false)
            isFromVideoCall = intent.getBooleanExtra("isFromVideoCall", false)
    
            intent.getIntExtra("pujaCartId", 0)
            val jsonString2 = intent.getStringExtra(Constants.detailForSankalpKey)
            pujaDetail = gson.fromJson(jsonString2, PujaDetailForSankalap::class.java)
        }
        
        // VIP shows the extra fields, with the shipping block only when
        // pujaDetail.shippingRequired; group hides all of them.
        if (isFromVipPuja) {
            if (pujaDetail.shippingRequired) binding.shippingAddressLayout.visibility = View.VISIBLE
            else binding.shippingAddressLayout.visibility = View.GONE
            
            binding.etRemarks.visibility = View.VISIBLE
            binding.llDate.visibility = View.VISIBLE
            binding.llTime.visibility = View.VISIBLE
            
            binding.cbDontKnowBirthTime.visibility = View.VISIBLE
            binding.pob.visibility = View.VISIBLE
        } else {
            binding.shippingAddressLayout.visibility = View.GONE
            binding.etRemarks.visibility = View.GONE
            binding.llDate.visibility = View.GONE
            binding.llTime.visibility = View.GONE
            binding.cbDontKnowBirthTime.visibility = View.GONE
            binding.pob.visibility = View.GONE
        }
	    val formattedAmount = StringUtils.formatAmount(mContext, pujaDetail.amount)
		val formattedPrice = StringUtils.formatCurrency(this, currencyId, formattedAmount)
        val proceedMsg = getString(R.string.str_sankalp_detail_proceed, formattedPrice)
        binding.tvProceed.text = proceedMsg
        
        if (isFromVipPuja) {
            val pujaMessage = getString(
                R.string.str_individual_payment_info,
                pujaDetail.orderId,
                pujaDetail.pujaName
            )
            binding.tvPaymentInfo.text = pujaMessage
        } else {
            // A null scheduledTime formats as time 0 instead of failing.
            val pujaDate = Utils.formatDateWithPattern(pujaDetail.scheduledTime ?: 0L, "dd MMM yyyy")
            val sTime = Utils.formatDateWithPattern(pujaDetail.scheduledTime ?: 0L, "hh:mm a")
            val pujaMessage = getString(
                R.string.str_group_payment_info,
                pujaDetail.orderId,
                pujaDetail.pujaName, "$pujaDate at $sTime")
            binding.tvPaymentInfo.text = pujaMessage
        }
    
        Glide.with(this).load(pujaDetail.cdnThumbUrl).placeholder(R.drawable.puja_loading)
            .centerCrop().error(R.drawable.puja_banner).into(binding.ivPujaBanner)
        val apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.context = this
        
        // Any stored culture other than Hindi is normalised to English.
        cultureCode = SharedPrefUtil(this).also { sharedPrefUtil = it }.getGenericInt("CULTURE_CODE")
        currencyId = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("CURRENCY_ID", 0)
        cultureCode = if (cultureCode == Culture.HI_IN.value) Culture.HI_IN.value else Culture.EN_US.value
        
        binding.toolbar.apply {
            toolbarIcon.visibility = View.GONE
            ivBack.visibility = View.VISIBLE
            tvTitle.text = getString(R.string.str_enter_details)
            toolbarAction.visibility = View.GONE
        }
        
        binding.llDate.setLegitClickListener(PujaFormClickHandler(this, 0))
        
        binding.llTime.setLegitClickListener(PujaFormClickHandler(this, 1))
        
        binding.toolbar.ivBack.setLegitClickListener(PujaFormClickHandler(this, 2))
        
        binding.btnSubmit.setLegitClickListener(PujaFormSubmitListener(this))
        
        binding.pob.setLegitClickListener(PujaFormClickHandler(this, 3))
        
        binding.cbDontKnowBirthTime.setOnCheckedChangeListener(CheckChangeListener(this, 2))
        
        binding.searchCity.setOnClickListener(ActionClickListener(this, 4))
        
        // Observer is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        viewModel.pujaSankalpResult.observe(
            this,
        PujaFormClickHandler(this, 4)
        )
        
        // Registered with this activity as lifecycle owner, so the callback is removed on destroy.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
    
    /**
     * From puja history the task is cleared and MainActivity receives NOTIFICATION_ACTION 31;
     * otherwise it is asked to show the dashboard. finishAffinity then closes this activity and
     * the ones below it in its affinity.
     */
    fun openDashboard() {
        val gotoDashboard = Intent(this, MainActivity::class.java)
        if (isFromPujaHistory) {
            gotoDashboard.putExtra("NOTIFICATION_ACTION", 31)
            gotoDashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            gotoDashboard.putExtra("extra_is_show_dashboard", true)
        }
        startActivity(gotoDashboard)
        finishAffinity()
    }
}
