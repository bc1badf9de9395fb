/*
 * Runs one top-up payment for an ongoing chat, audio or video session and closes itself once the
 * outcome is known. onCreate reads the plan, coupon and gateway from the intent, asks the backend
 * for a client secret, and listens on a Firebase es value holding the extension in seconds; a
 * coroutine finishes the activity after a timeout if nothing else does first. clientSecretObserver
 * either hands a success off to RazorpayCheckoutActivity for gateway 5 or stores the Paytm
 * merchant id; Paytm results come back through onActivityResult or PaytmTransactionCallbackImpl,
 * and Razorpay results through the PaymentResultListener callbacks. Outcomes meet in
 * showPaymentStatusToast, which sets paymentSuccessful and, together with chatExtended from the
 * listener, decides when to finish. onDestroy sends the purchase event and detaches the listener
 * from the same path it was attached to.
 */
package com.valmedor.util

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.valmedor.util.SharedSteps
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.razorpay.PaymentResultListener
import com.valmedor.AppController
import com.valmedor.agora.helper.TinyDB
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.di.EventTracking
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.ClientSecretForPaymentGateway
import com.valmedor.model.response.BaseResponse
import com.valmedor.model.response.PlanViewModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class ChatExtensionPaymentHelper : Hilt_ChatExtensionPaymentHelper(), PaymentResultListener {
    /**
     * Set to this in onCreate, so it is null before then; the nested callback class and other
     * helpers reach resources and the activity through it.
     */
    var activity: ChatExtensionPaymentHelper? = null
    private lateinit var apiViewModel: ApiViewModel
    internal var loadingDialog: LoadingDialog? = null
    /**
     * Postback template from the client-secret response; {0} is replaced by merchantId and, for
     * Paytm, {1} by the checksum before a confirmation request is sent.
     */
    internal var orderPostbackUrl: String? = null
    /**
     * Reads the is_payment_insufficient flag and stores chat_extended_millis and the
     * chat_end_payment_success_counter.
     */
    internal var tinyDb: TinyDB? = null
   private var cleverTapEvent: CleverTapTrackingEvent? = null
    /**
     * Timeout coroutine started in onCreate; it is cancelled only when a successful payment and an
     * extension update have both been seen.
     */
    private var pauseJob: Job? = null
    /**
     * Chooses the session id sent as trxid, the invite-key pref and the Firebase path segment;
     * anything other than VIDEOCALL or AUDIOCALL is handled as chat.
     */
    private var operationType = OperationType.CHAT.value

    // Required extras
    private var expertId: Int = 0
    /**
     * Added once to both accumulated totals on each successful payment reported to
     * showPaymentStatusToast.
     */
    internal var perTickCharge: Double = 0.0
    private var planId: Int = 0
     var planPrice: Double = 0.0
    private var totalAmount: Double = 0.0
    internal var gatewayId: Int = 0

     var gatewayName: String = ""
     private var couponId: Int = 0
    private var couponCode: String = ""
    private var planViewModel: PlanViewModel? = null
    internal var trackingStatus: String = ""

    /**
     * Matched in onActivityResult; results carrying any other request code just close the
     * activity.
     */
    internal val requestCode = 2179
    private var paymentMethodName: String = ""
    internal var accumulatedChargeFloat: Float? = 0F
    internal var accumulatedCharge: Double? = 0.0
    /**
     * Read by the extension listener, which finishes at once only when this is already true, and
     * reported as success in the purchase event.
     */
    private var paymentSuccessful = false
    /**
     * Set by the extension listener; lets showPaymentStatusToast finish immediately instead of
     * waiting five seconds.
     */
    var chatExtended = false
    private var esListener: ValueEventListener? = null
    private val esPath = "es"
     var fromAi = false
    /**
     * Lazy, so the AI chat reference is only fetched when fromAi is true and the listener is
     * registered or removed.
     */
    private val aiChatReference: DatabaseReference by lazy { AppController.getInstance().agqReference }
    /**
     * Passed to paymentConfirmationResult by both confirm methods; onCreate gives
     * clientSecretResult its own instance built with 0.
     */
    private val postbackObserver = PaymentResponseObserver(this, 1)

    // Tracking
    @Inject
    lateinit var referInfoAndTracking: ReferInfoAndTracking
    @Inject
    lateinit var eventTracking: EventTracking
    /**
     * When set, these replace planPrice and totalAmount in the purchase event sent from onDestroy.
     */
    var planPriceOverride: Double? = null
    var totalAmountOverride: Double? = null

    var rawAmount: Double = 0.0

    /**
     * First filled from data.merchantId of the client-secret response, then overwritten with the
     * mid field for Paytm.
     */
    internal var merchantId: String? = null
    internal val logTag = ChatExtensionPaymentHelper::class.java.toString()

    /**
     * Per-operation child under the expert's user node; registerESListener and
     * unregisterEsListener must pick the same one for removal to match.
     */
    private val invitesPath = "invites"
    private val videoInvitePath = "videoInvite"
    private val audioInvitePath = "audioInvite"



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromAi = intent.getBooleanExtra("is_from_ai", false)

        // Read required intent extras
        expertId = intent.getIntExtra("psy_id", 0)
        planId = intent.getIntExtra("plan_id", 0)
        planPrice = intent.getDoubleExtra("plan_price", 0.0)
        // Read as a Float extra, so senders must put it as a Float; Bundle returns the 0f default
        // for a value stored under another type.
        totalAmount = intent.getFloatExtra("total_amount", 0f).toDouble()
        gatewayId = intent.getIntExtra("gateway_id", 0)
        // String templates turn a missing extra into the text null rather than a Kotlin null;
        // couponCode below behaves the same and is sent as is.
        gatewayName = "${intent.getStringExtra("gateway_name")}"
        intent.getStringExtra("trx_id")
        operationType = intent.getIntExtra("operation_type", OperationType.CHAT.value)
        couponId = intent.getIntExtra("coupon_id", 0)
        couponCode = "${intent.getStringExtra("coupon_code")}"

        intent.getStringExtra("plan_detail")?.let { json ->
            planViewModel = SharedSteps.fromJson(PlanViewModel::class.java, json) as PlanViewModel
        }

        activity = this
        loadingDialog = LoadingDialog(this)
        tinyDb = TinyDB(activity)



        cleverTapEvent = CleverTapTrackingEvent(this)


        // The view model holds a back-reference to this activity, and its client-secret result is
        // observed here before the request below is made.
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.activity = this
        apiViewModel.clientSecretResult.observe(this, PaymentResponseObserver(this, 0))

        // Determine gateway and start flow
        if (gatewayId == 5) {
            fetchClientSecret(Constants.CLIENT_SECRET_RAZORPAY_API_SUFFIX)
        } else {
            fetchClientSecret(Constants.CLIENT_SECRET_PAYTM_API_SUFFIX)
        }

        // Track payment initialized
        try {
            val gatewayNameStr = Utils.getGatewayName(gatewayId)
            val planLabel = planViewModel?.let { TarotUtils.buildPlanLabel(it,SharedPrefUtil.getInstance(this).getGenericString("CURRENCY_CODE")) }

                cleverTapEvent?.trackPaymentInitialized(
                    context = this,
                    gateway = gatewayNameStr,
                    isUsedCoupon = couponId > 0,
                    couponUsed = couponCode,
                    planId = planId.toString(),
                    amount = planPrice,
                    amountCharged = totalAmount,
                    selectedPaymentModeName = gatewayName,
                    discountCashback = planLabel ?: "",
                    referInfoAndTracking = referInfoAndTracking,
                )
        } catch (e: Exception) {
            e.message
        }

        // Finish after a timeout that depends on the insufficiency state
        val timeoutSeconds =
            if (tinyDb?.getBoolean("is_payment_insufficient") == true) {
                Constants.reconnectIntervalSeconds + 10
            } else {
                Constants.pollIntervalSeconds
            }
        pauseJob = lifecycleScope.launch {
            delay(timeoutSeconds * 1000L)
            finish()
        }

        // Listen for pause updates to know when chat was extended
        if (operationType == OperationType.VIDEOCALL.value) {
            registerESListener(expertId, AppPref.getStringPref(this, "video_invite_key"))
        } else if (operationType == OperationType.AUDIOCALL.value) {
            registerESListener(expertId, AppPref.getStringPref(this, "audio_invite_key"))
        } else {
            registerESListener(expertId, AppPref.getStringPref(this, "invite_key"))
        }
    }

    /**
     * Builds the client-secret request from the fields read in onCreate and the stored prefs, then
     * posts it through the view model; the loading dialog shown here is dismissed by the later
     * result handlers.
     */
    private fun fetchClientSecret(url: String) {
        val TAG = logTag
        AppController.getInstance().logger.writeLog(TAG,"getClientSecret url:$url")
        loadingDialog?.show()

         val instrumentId = gatewayId
        val userId = AppPref.getIntPref(activity, "user_id")
        val ipAddress = SharedPrefUtil(activity).getGenericString("IP")
        val  isTestUser = (isTestUser(activity!!) == 1)

        val clientSecretForPaymentGateway = ClientSecretForPaymentGateway()

        clientSecretForPaymentGateway.planid = planId
        // A custom-amount plan (type 13, the low-balance pop-up's) is asked for its amount, as the
        // card checkout asks it.
        if (planViewModel?.planType == 13) clientSecretForPaymentGateway.customAmount = planViewModel!!.amount
        clientSecretForPaymentGateway.userid = userId
        clientSecretForPaymentGateway.platform = 1
        clientSecretForPaymentGateway.couponId = couponId
        clientSecretForPaymentGateway.couponCode = couponCode

        // Only the Razorpay gateway sends a zero discount and the stored IP address.
        if (instrumentId == 5) {
            clientSecretForPaymentGateway.discount = 0
            clientSecretForPaymentGateway.ipAddress = ipAddress
        }

        clientSecretForPaymentGateway.isTestUser = isTestUser
        clientSecretForPaymentGateway.isLiveMode = true

        // The transaction id is the current session id: video_session_id, audio_session_id, or
        // room_id for chat.
        val trxId =       if (operationType == OperationType.VIDEOCALL.value)  AppPref.getStringPref(activity,"video_session_id")
                                else if (operationType == OperationType.AUDIOCALL.value) AppPref.getStringPref(activity,"audio_session_id")
                                else   AppPref.getStringPref(activity,"room_id")
        clientSecretForPaymentGateway.trxid = trxId

        try {
            clientSecretForPaymentGateway.locale_code = LocaleHelper.getPersistedLocale(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            clientSecretForPaymentGateway.setLocale_modified(
                SharedPrefUtil(activity).getGenericBoolean("is_locale_changed")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Ensures the tracking query string starts with ?, so a=1 becomes ?a=1; an empty string
        // makes the index throw, which is caught and leaves allparams empty.
        var finalParam = ""
        try {
            finalParam = referInfoAndTracking.getQueryParam()
            if (finalParam[0] != '?') {
                finalParam = "?$finalParam"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        clientSecretForPaymentGateway.allparams = finalParam

        clientSecretForPaymentGateway.actionType = operationType
        clientSecretForPaymentGateway.opactionType = operationType
        clientSecretForPaymentGateway.expertId = expertId
         apiViewModel.clientSecretForPaymentGateway(url, clientSecretForPaymentGateway)
    }



    /**
     * Handles the client-secret response by API code; success starts the gateway-specific step,
     * unauthorised or other errors close the activity, and a server error only shows a toast,
     * leaving the timeout to close it.
     */
    private val clientSecretObserver = object : Observer<BaseResponse?> {
        override fun onChanged(baseResponse: BaseResponse?) {
            if (baseResponse == null) return
            val TAG = logTag
            when (baseResponse.getAPI_CODE()) {
             Constants.SUCCESS -> {
                    val json = baseResponse.responseString
                    AppController.getInstance().logger.writeLog(TAG,"Client secret response:$json")
                    try {
                        val jsonResponse = JSONObject(json)
                        // optJSONObject returns null for a missing object, so a response without
                        // purchase details leaves an empty URL instead of throwing.
                        orderPostbackUrl = jsonResponse.optJSONObject("data")?.optJSONObject("purchase_details")?.optString("postBackConfirmationUrl") ?: ""
                        merchantId = jsonResponse.optJSONObject("data")?.optString("merchantId") ?: ""

                        // Only logged; the flow below still runs with empty values.
                        if (jsonResponse.optString("data").isEmpty()) {
                            AppController.getInstance().logger.writeLog(TAG,"No Order data found")
                        }


                        AppController.getInstance().logger.writeLog(TAG,"orderPostbackUrl:$orderPostbackUrl")

                        // After this, later replacements of {0} in onPaymentSuccess and
                        // handlePaytmResponse find no placeholder left.
                        orderPostbackUrl = orderPostbackUrl!!.replace("{0}", merchantId!!)

                        if (gatewayId == 5) {
                            val orderDetailStr = "${jsonResponse.optString("data")}"

                            val razorpayIntent = Intent(activity, RazorpayCheckoutActivity::class.java)
                            razorpayIntent.putExtra("order_detail", orderDetailStr)
                            razorpayIntent.putExtra("is_test_user", isTestUser(this@ChatExtensionPaymentHelper) == 1)
                            razorpayIntent.putExtra("rawAmount", rawAmount)
                            razorpayIntent.putExtra("fromAi",true)
                            razorpayIntent.putExtra("client_token",jsonResponse.optJSONObject("data")?.optString("client_token") ?: "")
                            razorpayIntent.putExtra("psy_id", expertId)
                            razorpayIntent.putExtra("per_tick_price", perTickCharge)
                            razorpayIntent.putExtra("plan_price", planPrice)
                            razorpayIntent.putExtra("total_amount", totalAmount)
                            razorpayIntent.putExtra("gateway_id", gatewayId)
                            razorpayIntent.putExtra("plan_id", planId)
                            razorpayIntent.putExtra("coupon_id", couponId)
                            razorpayIntent.putExtra("coupon_code", couponCode)
                            razorpayIntent.putExtra("trx_id", paymentMethodName)
                            razorpayIntent.putExtra("gateway_name", gatewayName)

                            // The checkout screen takes over and this helper finishes, so its
                            // onDestroy reports the purchase with paymentSuccessful still false.
                            activity?.let {
                                it.startActivity(razorpayIntent)
                                it.finish()
                            }
                        } else {
                            // The dialog stays up for Paytm until a result arrives through
                            // onActivityResult or the callback class, or the timeout closes the
                            // activity.
                            if (!loadingDialog!!.isShowing) loadingDialog!!.show()
                            val payTmResponse = jsonResponse.optString("data")

                            lifecycleScope.launch {
                                showPaytm(payTmResponse)
                            }
                        }


                    } catch (e: JSONException) {
                        e.printStackTrace()
                       loadingDialog?.dismiss()
                        Toast.makeText(activity, activity?.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }

                Constants.UN_AUTHORIZED  ->  {
                    AppController.getInstance().apiViewModel.doLogin(
                        baseResponse.errorMessage
                    )
                    finish()
                }

                Constants.INTERNAL_SERVER_ERROR_CODE-> {
                    Toast.makeText(
                    this@ChatExtensionPaymentHelper,
                    this@ChatExtensionPaymentHelper.resources.getString(R.string.intenal_server_error),
                    Toast.LENGTH_LONG
                    ).show()
                }

                else -> {
                    // The error body is expected to be JSON with a message field; if it is not,
                    // the toast shows empty text.
                    var errorText = ""
                    try {
                        val errorj = JSONObject(baseResponse.errorMessage)
                        errorText = errorj.optString("message")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Toast.makeText(activity, errorText, Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
    }

    /**
     * Every outcome dismisses the dialog and finishes; the branches differ only in the toast or
     * the re-login call.
     */
    private val orderStatusObserver = object : Observer<BaseResponse?> {
        override fun onChanged(baseResponse: BaseResponse?) {
            if (baseResponse == null) return
            when (baseResponse.getAPI_CODE()) {
                Constants.SUCCESS -> {

                    loadingDialog!!.dismiss()
                    finish()
                }

                 Constants.INTERNAL_SERVER_ERROR_CODE -> {
                     loadingDialog!!.dismiss()
                     finish()
                     Toast.makeText(
                     this@ChatExtensionPaymentHelper,
                     this@ChatExtensionPaymentHelper.resources.getString(R.string.intenal_server_error),
                     Toast.LENGTH_LONG
                 ).show()
                }

                Constants.UN_AUTHORIZED -> {
                    loadingDialog!!.dismiss()
                    AppController.getInstance().apiViewModel
                        .doLogin(
                            baseResponse.errorMessage)
                    finish()
                }

                else -> {
                    loadingDialog!!.dismiss()
                    var errorText = ""
                    try {
                        val errorj = JSONObject(baseResponse.errorMessage)
                        errorText = errorj.optString("message")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Toast.makeText(this@ChatExtensionPaymentHelper, errorText, Toast.LENGTH_SHORT)
                        .show()
                    finish()
                }
            }
        }
    }

    /**
     * Replaces merchantId with the mid from the Paytm token JSON and passes it to Utils; on a
     * parse error the earlier merchantId is passed instead.
     */
    private fun showPaytm(txnTokenJson: String) {
        try {
            val jsonObject = JSONObject(txnTokenJson)
            merchantId = jsonObject.optString("mid")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        Utils.setPaytmMerchantId(merchantId)
    }

    /**
     * Does not change paymentSuccessful; that flag is set only inside showPaymentStatusToast. A
     * null URL or merchant id makes the !! throw, which the catch turns into finish.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String) {
        try {
            AppController.getInstance().logger.writeLog(logTag,"Razorpay_Payment_Status: Successful:$razorpayPaymentID")
            AppController.getInstance().logger.writeLog(logTag,"orderPostbackUrl:$orderPostbackUrl")

            orderPostbackUrl = orderPostbackUrl!!.replace("{0}", merchantId!!)

            if (!loadingDialog!!.isShowing) loadingDialog!!.show()
            confirmRazorpayOrder()
        } catch (e: Exception) {
            AppController.getInstance().logger.writeLog(logTag,"Razorpay_Payment_Status: Exception in onPaymentSuccess ${e.message}")

            finish()
        }
    }

    /**
     * A null response only logs; the activity then stays open until the timeout. Parsing errors
     * are caught and close it.
     */
    override fun onPaymentError(errorCode: Int, response: String?) {
        try {

            val paymentFailed = activity?.resources?.getString(R.string.payment_failed_title)
            AppController.getInstance().logger.writeLog(logTag,"Razorpay_Payment_Status: failed:$errorCode:$response")

            if (response != null) {
                val jsonObject = JSONObject(response)
                val errorObject = jsonObject.optJSONObject("error")
                val message = errorObject?.optString("description").toString()
                showPaymentStatusToast(message,"RazorPay", false)
            }


        } catch (e: Exception) {
            AppController.getInstance().logger.writeLog(logTag,"Razorpay_Payment_Status: Exception in onPaymentError ${e.message}")

            loadingDialog?.dismiss()
            finish()
        }
    }

    /**
     * Observing after the request still gets the result because LiveData delivers its latest value
     * to a new observer.
     */
    private fun confirmPaytmOrder(paramMap: HashMap<String, String>) {
        AppController.getInstance().logger.writeLog(logTag,"confirmOrderByPayTm orderPostbackUrl:$orderPostbackUrl")
        apiViewModel.payTmConfirmation(orderPostbackUrl!!, paramMap)

        apiViewModel.paymentConfirmationResult.observe(activity as AppCompatActivity, postbackObserver)
    }


    private fun confirmRazorpayOrder() {
        AppController.getInstance().logger.writeLog(logTag,"confirmOrderByRazorPay orderPostbackUrl:$orderPostbackUrl")

        apiViewModel.razorPayConfirmation(orderPostbackUrl!!)

        apiViewModel.paymentConfirmationResult.observe(activity as AppCompatActivity, postbackObserver)
    }

    /**
     * Fills {0} with merchantId and {1} with the CHECKSUMHASH, for example confirm/{0}/{1} with M1
     * and abc becomes confirm/M1/abc, then posts the response fields. A missing checksum throws at
     * the !! and ends in finish.
     */
    private fun handlePaytmResponse(inResponse: Bundle?) {
        val TAG = logTag

        AppController.getInstance().logger.writeLog(TAG,"payTm transaction response")

        if (!loadingDialog!!.isShowing) loadingDialog?.show()

        val checksumHash = inResponse?.getString("CHECKSUMHASH")
        try {
            val responseMap = Utils.bundleToMap(inResponse)
            orderPostbackUrl = orderPostbackUrl?.replace("{0}", merchantId!!)
            orderPostbackUrl = orderPostbackUrl?.replace("{1}", checksumHash!!)

            if (responseMap != null) {
                confirmPaytmOrder(responseMap)
            } else {
                loadingDialog?.dismiss()
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            loadingDialog?.dismiss()
            finish()
        }
    }

    /**
     * Firebase calls onDataChange with the current value when attached and again on each change,
     * so an extension written earlier is seen immediately.
     */
    private fun registerESListener(expertId: Int, threadId: String?) {
        esListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                try {
                    AppController.getInstance().logger.writeLog(logTag,"DataSnapshot for expert id: $expertId $dataSnapshot")
                    if (dataSnapshot.key != null && dataSnapshot.value != null) {
                        // The stored value is taken as whole seconds, e.g. 300 becomes 300000 ms;
                        // a value Firebase returns as a Double fails the cast and is caught.
                        val esObj = dataSnapshot.value as Long
                        val extendedMillis = esObj * 1000
                       AppController.getInstance().logger.writeLog(logTag,"extendedMillis: $extendedMillis")
                        tinyDb!!.putLong("chat_extended_millis", extendedMillis)
                        chatExtended = true
                        // Finishing here needs the payment to be reported first; otherwise
                        // showPaymentStatusToast finishes later using chatExtended.
                        if (paymentSuccessful) {
                            pauseJob?.cancel()
                            finish()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                AppController.getInstance().logger.writeLog(logTag,"Extension read cancelled for expert id: $expertId ${databaseError.message}")
            }
        }

        val operationRef = if (operationType == OperationType.VIDEOCALL.value) videoInvitePath
                        else if (operationType == OperationType.AUDIOCALL.value) audioInvitePath
                        else invitesPath
        val TAG = logTag

        // The AI path ignores the threadId argument and uses the room_id and invite_key prefs,
        // matching the same choice in unregisterEsListener.
        if (fromAi) {



            val chatId = AppPref.getStringPref(this, "room_id")
            val threadId = AppPref.getStringPref(this, "invite_key")
            AppController.getInstance().logger.writeLog(TAG,"esListener registered for expert id: $expertId is FromAi $fromAi" + "  , chatId : $chatId , threadId : $threadId" )
            aiChatReference.child(threadId).child("chats").child(chatId).child("st").child(esPath)
                .addValueEventListener(esListener!!)
        } else {
            AppController.getInstance().usersReference.child(expertId.toString())
                .child(operationRef)
                .child(threadId!!).child("pause").child(esPath)
                .addValueEventListener(esListener!!)
        }
        AppController.getInstance().logger.writeLog(TAG,"esListener registered for expert id: $expertId is FromAi $fromAi")

    }

    /**
     * Rebuilds the exact reference used in registerESListener; removal has no effect on a
     * different path, and nothing happens if no listener was created.
     */
    private fun unregisterEsListener(expertId: Int, threadId: String?) {
        val TAG = logTag

        AppController.getInstance().logger.writeLog(TAG,"esListener removed for expert id: $expertId is FromAi $fromAi")

        

        val operationRef = if (operationType == OperationType.VIDEOCALL.value) videoInvitePath
        else if (operationType == OperationType.AUDIOCALL.value) audioInvitePath
        else invitesPath

        esListener?.let {
            if (fromAi) {
                val chatId = AppPref.getStringPref(this, "room_id")
                val threadId = AppPref.getStringPref(this, "invite_key")
                aiChatReference.child(threadId).child("chats").child(chatId).child("st").child(esPath)
                    .removeEventListener(it)
            } else {
                AppController.getInstance().usersReference.child(expertId.toString())
                    .child(operationRef)
                    .child(threadId!!).child("pause").child(esPath)
                    .removeEventListener(it)
            }
        }
    }

    /**
     * Handles the Paytm SDK result; a back-press cancel closes at once, otherwise the JSON
     * response is turned into a Bundle of strings for handlePaytmResponse.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && data != null) {
            val merchantMsg = data.getStringExtra("nativeSdkForMerchantMessage")
            val responseJson = data.getStringExtra("response")
            AppController.getInstance().logger.writeLog(logTag,"onActivityResult: merchantMsg: $merchantMsg, response: $responseJson")

            if (merchantMsg == "onBackPressedCancelTransaction") {
                loadingDialog?.dismiss()
                finish()
                return
            }
            val resBundle = try {
                jsonToBundle(responseJson)
            } catch (e: Exception) {
                e.printStackTrace()
                loadingDialog?.dismiss()
                finish()
            }
            try {
                handlePaytmResponse(resBundle as Bundle?)
            } catch (e: Exception) {
                e.printStackTrace()
                loadingDialog?.dismiss()
                finish()
            }
        } else {
            loadingDialog?.dismiss()
            finish()
        }
    }
    /**
     * Exceptions are swallowed so super.onDestroy always runs; the pref key per operation type
     * matches the one used in onCreate.
     */
    override fun onDestroy() {
        try {
            sendEndTrackingEvent()
            if (operationType == OperationType.VIDEOCALL.value) {
                unregisterEsListener(
                expertId,
                AppPref.getStringPref(this, "video_invite_key")
            )
            } else if (operationType == OperationType.AUDIOCALL.value) {
                unregisterEsListener(
                expertId,
                AppPref.getStringPref(this, "audio_invite_key"))
            } else{
                unregisterEsListener(
                expertId,
                AppPref.getStringPref(this, "invite_key"))
            }

        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Reported once per activity, from onDestroy, with whatever state the flow reached; overrides
     * take precedence, so a null planPriceOverride sends planPrice.
     */
    private fun sendEndTrackingEvent() {
        try {
            eventTracking.trackPurchase(
                context = this,
                contentType = trackingStatus,
                contentId = merchantId ?: "",
                amount = planPriceOverride ?: planPrice,
                txnMethod = paymentMethodName,
                success = paymentSuccessful,
                amountCharged = totalAmountOverride ?: totalAmount
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Common end point for every payment outcome: records success totals or failure tracking,
     * updates the shared counters, then finishes either immediately or after a short wait.
     */
    internal fun showPaymentStatusToast(message: String, paymentMethodName: String, isPaymentSuccessfull: Boolean) {
        if (isPaymentSuccessfull) {
            paymentSuccessful = true
            try {
                // Example: with accumulatedCharge 0.0 and perTickCharge 2.5, both totals become
                // 2.5 before being recorded.
                accumulatedChargeFloat = accumulatedChargeFloat?.plus(perTickCharge.toFloat())
                accumulatedCharge = accumulatedCharge?.plus(perTickCharge)
                Utils.recordPayment(
                SharedPrefUtil(activity),
                accumulatedChargeFloat!!,
                accumulatedCharge!!,
                false
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            paymentSuccessful = false

            try {


            // for Failed Payment event
            val packageName =  planViewModel?.let { TarotUtils.buildPlanLabel(it,SharedPrefUtil.getInstance(this).getGenericString("CURRENCY_CODE")) }
            if (cleverTapEvent != null) {
                activity?.let { SharedPrefUtil.getCountryCode(it) }
            }
            cleverTapEvent?.trackPaymentFailed(
                context = this,
                failedReason = message,
                gateway_id = gatewayId,
                isUsedCoupon = couponId > 0,
                couponUsed = couponCode,
                planId = planId,
                amount = planPrice,
                amountCharged = totalAmount,
                selectedPaymentModeName = this.gatewayName,
                discountCashback = packageName ?: "",
                referInfoAndTracking = referInfoAndTracking,
            )
            } catch (e : Exception){
                e.message
            }
            // The literal undefined is swapped for the localized generic failure message.
            if (message == "undefined") {
                Toast.makeText(activity, activity?.resources?.getString(R.string.payment_failed) ?: "",
                Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }
        this.paymentMethodName = paymentMethodName

        // Counts successful payments made while the insufficiency flag is set.
        if (paymentSuccessful && tinyDb?.getBoolean("is_payment_insufficient") == true) {
            tinyDb?.putInt(
            "chat_end_payment_success_counter",
            (tinyDb?.getInt("chat_end_payment_success_counter") ?: 0) + 1)
            AppController.getInstance().logger.writeLog(
            logTag,  "chatEndExtendCounter: ${tinyDb?.getInt("chat_end_payment_success_counter")}")

        }

        // Success resets the retry budget to the limit; each failure lowers it by one, so 3
        // becomes 2.
        Constants.chatExtendsRcrgFailedCount = if (paymentSuccessful) Constants.chatExtendsRcrgFailedLimit
                                                else Constants.chatExtendsRcrgFailedCount - 1

        if (paymentSuccessful && chatExtended) {
            pauseJob?.cancel()
            if (loadingDialog?. isShowing == true && !isFinishing) {
                loadingDialog?.dismiss()
            }
            finish()
        } else if (paymentSuccessful) {
            // Give the pause update a few seconds before closing
            lifecycleScope.launch {
                delay(5000)
                if (loadingDialog?.isShowing == true && !isFinishing ) {
                    loadingDialog?.dismiss()
                }
                finish()
            }
        } else {
            if (loadingDialog?. isShowing == true && !isFinishing) {
                loadingDialog?.dismiss()
            }
            finish()
        }
    }

    companion object {
        /**
         * Every value is stored with optString, so {"AMT":10} yields the string 10; a null or
         * invalid JSON string returns null instead of throwing.
         */
        fun jsonToBundle(json: String?): Bundle? {
            return try {
                val jsonObject = JSONObject(json ?: "")
                val bundle = Bundle()
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = jsonObject.optString(key)
                    bundle.putString(key, value)
                }
                bundle
            } catch (e: JSONException) {
                // Return null if parsing fails
                null
            }
        }
    }
    /**
     * Each error callback stores a localized message in resultHolder and reports a failed PayTM
     * payment; only onTransactionResponse with a bundle continues to confirmation, and a null
     * bundle just closes the helper.
     */
    internal inner class PaytmTransactionCallbackImpl(
        private val helper: ChatExtensionPaymentHelper,
        private val resultHolder: Ref.ObjectRef<String>,
        orderId: String
    ) : PaytmPaymentTransactionCallback {
        override fun someUIErrorOccurred(errorMessage: String?) {
            AppController.getInstance().logger.writeLog(helper.logTag,
            "PaytmTransaction -> someUIErrorOccurred: Some error occured while initializing UI of Payment Gateway Activity")
            resultHolder.element = helper.activity?.resources?.getString(R.string.some_ui_error_occurred) ?: ""
            helper.showPaymentStatusToast(resultHolder.element!!, "PayTM", false)
        }

        override fun networkNotAvailable() {
            AppController.getInstance().logger.writeLog(helper.logTag,"PaytmTransaction -> networkNotAvailable")
            resultHolder.element = helper.activity?.resources?.getString(R.string.network_not_available) ?: ""
            helper.showPaymentStatusToast(resultHolder.element!!, "PayTM", false)
        }

        override fun onErrorProceed(errorMessage: String?) {
            AppController.getInstance().logger.writeLog(helper.logTag,
            "PaytmTransaction -> onErrorProceed: Please retry with valid parameters")
            resultHolder.element = helper.activity?.resources?.getString(R.string.on_error_proceed) ?: ""
            helper.showPaymentStatusToast(resultHolder.element!!, "PayTM", false)
        }

        override fun onTransactionCancel(errorMessage: String?, response: Bundle?) {
            AppController.getInstance().logger.writeLog(helper.logTag,"PaytmTransaction -> onTransactionCancel")
            // A cancel reuses the on_error_proceed message.
            resultHolder.element = helper.activity?.resources?.getString(R.string.on_error_proceed) ?: ""
            helper.showPaymentStatusToast(resultHolder.element!!, "PayTM", false)
        }

        override fun onErrorLoadingWebPage(errorCode: Int, s: String?, s1: String?) {
            AppController.getInstance().logger.writeLog(helper.logTag,"PaytmTransaction -> onErrorLoadingWebPage: $s : $s1")
            resultHolder.element = helper.activity?.resources?.getString(R.string.on_error_loading_webpage) ?: ""
            helper.showPaymentStatusToast(resultHolder.element!!, "PayTM", false)
        }

        override fun onTransactionResponse(bundle: Bundle?) {
            if (bundle != null) {
                helper.handlePaytmResponse(bundle)
            } else {
                helper.finish()
            }
        }
    }
}
