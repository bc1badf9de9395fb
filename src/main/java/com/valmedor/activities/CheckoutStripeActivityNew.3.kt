package com.valmedor.activities

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.razorpay.PaymentResultListener
import com.valmedor.model.enums.CouponOfferType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PujaTypeEnum
import com.valmedor.model.enums.RechargePlanType
import com.valmedor.model.enums.SubscriptionStatus
import com.valmedor.model.request.BuyPlanViewModelNew
import com.valmedor.model.request.CartClientSecretApiRequest
import com.valmedor.model.request.ClientSecretBillingAddress
import com.valmedor.model.request.ClientSecretForPaymentGateway
import com.valmedor.model.request.UpdateShippingAddressRequestModel
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.CouponDetail
import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.model.response.Deals
import com.valmedor.model.response.Items
import com.valmedor.model.response.PlanViewModel
import com.valmedor.puja.model.CartItemQueryModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.ui.PaymentMethodsAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.LocaleHelper
import com.valmedor.util.Utils
import com.valmedor.util.isTestUser
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Checkout screen that builds payment requests for plans, deals, puja bookings and gems carts, and
 * receives Razorpay results through PaymentResultListener.
 */
@AndroidEntryPoint
class CheckoutStripeActivityNew() : Hilt_CheckoutStripeActivityNew(), View.OnClickListener, PaymentMethodsAdapter.ItemClickListener, PaymentResultListener {

    lateinit var apiViewModel: ApiViewModel
    lateinit var accountViewModelLazy: CheckoutStripeObserver
    lateinit var balanceObserver: CheckoutStripeObserver
    lateinit var paymentListener: PaymentListener
    var sharedPrefUtil: SharedPrefUtil? = null
    var loadingDialog: LoadingDialog?=null
    var item: Items?=null
    var planViewModel: PlanViewModel?=null
    var accountViewModel: AccountViewModel?=null
    lateinit var clientSecret: ClientSecretForPaymentGateway
    var gemsCartResponse: CreateGemsCartResponseModel?=null
    var cartItem: CartItemQueryModel?=null
    var deals: Deals?=null
    var couponDetail: CouponDetail?=null
    /**
     * Used as the amount for puja and gems cart purchases when building the request.
     */
    var walletBalance:Double=0.0
    var discountApplied: Boolean=false
    var operationType:Int=0
    var couponCode: String?=null
    var currencyId:Int=0
    var isAutoRenew:Boolean=false
    var autoPayEnabled: Boolean=false
    var cartPlanId:Int=0
    var cartPlanId2:Int=0
    var cartId:Int=0
    /**
     * May be overwritten by loadConfigurations when a coupon is applied to a plan purchase.
     */
    var couponId:Int=0
    var fromNavigation: Int=0
    var isCouponApplied: Boolean=false
    var couponOfferType:Int?=null
    var isGemsCart: Boolean=false
    var isFromVipPuja: Boolean=false
    var isFromAudioCall: Boolean=false
    var isGuestCheckout: Boolean = false
    var lastPaymentId: String?=null
    var isPaymentInProgress = false

    /**
     * Shows the loading dialog first, so loadingDialog must be set before this is called. Builds
     * the payment request for the selected gateway and launches the matching call in
     * lifecycleScope, which stops it if the activity is destroyed. onSuccess is passed through to
     * that call.
     */
    fun loadConfigurations(showErrorToast:Boolean,onSuccess:ErrorHandler?=null){
        loadingDialog!!.setMessage(getString(R.string.please_wait))
        loadingDialog!!.show()
        // Cleared on every call, so it never carries over from an earlier attempt.
        autoPayEnabled =false
        // Gateways 5 and 7 get a client secret built here; every other gateway goes through the cart or buy-plan flow.
        if(getCheckoutViewModel().gatewayPreferences?.gatewayId==5 || getCheckoutViewModel().gatewayPreferences?.gatewayId == 7){
            val clientSecretForPaymentGateway = ClientSecretForPaymentGateway()
            var couponIdValue =couponId
            var couponCodeValue =couponCode
            var discountValue =0.0
            // Coupon values replace the activity's couponId and couponCode only when a coupon is
            // applied and has a code; otherwise those fields go as they are and the discount stays
            // 0.0.
            if (isCouponApplied){
                if (couponDetail?.couponCode != null) {
                    couponIdValue =  couponDetail?.id ?: 0
                     couponCodeValue =  couponDetail?.couponCode ?: ""
                     discountValue =  couponDetail?.discount?:0.0}}
            val ip=SharedPrefUtil(this).getGenericString("IP")
            // Only a result of 1 marks a test user; any other value counts as a live user.
            val testUser = isTestUser(this@CheckoutStripeActivityNew)==1
            if (deals != null) {
                clientSecretForPaymentGateway.planid = 0
                clientSecretForPaymentGateway.dealId = deals?.id
                clientSecretForPaymentGateway.tag=AppPref.getStringPref(this@CheckoutStripeActivityNew, "source")
                // Operation types other than these four leave overRidePrice unset.
                when (operationType) {
                    OperationType.CHAT.value -> {
                        // In happy hour the deal rate is used with no fallback to the normal chat
                        // rate, so a missing happy-hour rate gives 0.0. Outside happy hour chrt is
                        // tried, then crt, then 0.0.
                        clientSecretForPaymentGateway.overRidePrice = if (item != null && item?.isInHappyHour == true) item?.happyHourChatDealChargeRate ?: 0.0 else item?.chrt ?: item?.crt?:0.0
                    }
                    OperationType.CALL.value -> {
                        clientSecretForPaymentGateway.overRidePrice = if (item != null && item?.isInHappyHour == true) item?.happyHourCallDealChargeRate ?: 0.0 else item?.clrt ?: item?.crt?:0.0
                    }
                    OperationType.VIDEOCALL.value -> {
                        // Video calls have no happy-hour rate.
                        clientSecretForPaymentGateway.overRidePrice = item?.vclrt ?: item?.crt?:0.0
                    }
                    OperationType.AUDIOCALL.value -> {
                        clientSecretForPaymentGateway.overRidePrice = if (item != null && item?.isInHappyHour == true) item?.happyHourCallDealChargeRate ?: 0.0 else item?.aclrt ?: item?.crt?:0.0
                    }
                }
            } else {
                clientSecretForPaymentGateway.planid = planViewModel?.id
            }
            clientSecretForPaymentGateway.userid = getSharedPreferences(
                "Dashaspeaks",
                Context.MODE_PRIVATE
            ).getInt("user_id", 0)
            clientSecretForPaymentGateway.platform =  1
            clientSecretForPaymentGateway.couponId = couponIdValue
            clientSecretForPaymentGateway.couponCode = couponCodeValue
            // The discount is truncated, so 12.75 is sent as 12.
            clientSecretForPaymentGateway.discount = discountValue.toInt()
            clientSecretForPaymentGateway.ipAddress = ip
            clientSecretForPaymentGateway.isTestUser = testUser
            clientSecretForPaymentGateway.isLiveMode = true
            try {
                clientSecretForPaymentGateway.locale_code = LocaleHelper.getPersistedLocale(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                clientSecretForPaymentGateway.locale_modified = SharedPrefUtil(this).getGenericBoolean(
                    "is_locale_changed"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            clientSecretForPaymentGateway.allparams = getTrackingQuery()
            when (operationType) {
                OperationType.AUDIOCALL.value -> {
                    clientSecretForPaymentGateway.actionType = OperationType.AUDIOCALL.value
                }
                else -> {
                    clientSecretForPaymentGateway.actionType = operationType
                }
            }
            clientSecretForPaymentGateway.opactionType = operationType
            clientSecretForPaymentGateway.expertId = resolveItemType()
            // Chat, call and video flows send the session or room id as trxid. Puja bookings send
            // the cart item id and gems carts the cart id; these need cartItem and
            // gemsCartResponse to be non-null or the !! throws.
            if (fromNavigation != FromNavigation.FromBookPujaDetails.value && fromNavigation != FromNavigation.FromGemsCartCheck.value) {
                clientSecretForPaymentGateway.trxid = if (operationType == OperationType.VIDEOCALL.value) AppPref.getStringPref(this@CheckoutStripeActivityNew, "video_session_id") else if (operationType == OperationType.AUDIOCALL.value) AppPref.getStringPref(this@CheckoutStripeActivityNew, "audio_session_id") else AppPref.getStringPref(this@CheckoutStripeActivityNew, "room_id")
            } else if (fromNavigation == FromNavigation.FromBookPujaDetails.value) {
                 clientSecretForPaymentGateway.customAmount=getPayableAmount()
                 clientSecretForPaymentGateway.trxid = cartItem!!.cartItemId.toString()
                 clientSecretForPaymentGateway.planid=cartPlanId
                if (isFromVipPuja) {
                    clientSecretForPaymentGateway.pujaFor= PujaTypeEnum.VIP.value
                } else {
                    clientSecretForPaymentGateway.pujaFor= PujaTypeEnum.Group.value
                }
            } else {
                clientSecretForPaymentGateway.customAmount=getPayableAmount()
                clientSecretForPaymentGateway.trxid = gemsCartResponse!!.cartId.toString()
                clientSecretForPaymentGateway.planid=cartPlanId2
            }

            // This runs after the navigation branches, so a plan of type 13 replaces any custom
            // amount set for a puja or gems cart with the plan amount.
            if(planViewModel?.planType==13) {
                clientSecretForPaymentGateway.customAmount = planViewModel!!.amount
            }

            // Assigned here, before the gateway-7 and subscription fields are set through
            // getClientSecretForPaymentGateway().
            clientSecret=clientSecretForPaymentGateway

            // Gateway 7 also needs the customer's name, e-mail, payment method and currency.
            val isDodo = getCheckoutViewModel().gatewayPreferences?.gatewayId == 7
            if(isDodo) {
                getClientSecretForPaymentGateway().cname=accountViewModel?.user?.displayName?:""
                getClientSecretForPaymentGateway().cemail=getEmail()
                getClientSecretForPaymentGateway().payment_method=getCheckoutViewModel().gatewayPreferences?.value?:""
                getClientSecretForPaymentGateway().currencyId=getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("CURRENCY_ID",0)
            }

            val subscriptionStatus = getCheckoutViewModel().gatewayPreferences?.subscriptionStatus ?: false
            // A null forSubscription counts as false.
            getClientSecretForPaymentGateway().autoChargeEnabled = getCheckoutViewModel().gatewayPreferences?.forSubscription == true
            getClientSecretForPaymentGateway().paymentGatewayId = getCheckoutViewModel().gatewayPreferences?.id?:0
            // For gateway 7 the subscription id is sent only when the subscription status is
            // active; other gateways always send it. From a chat extension it is sent only while
            // last-minute extension is enabled.
            if(!isDodo || subscriptionStatus == SubscriptionStatus.ACTIVE.value){
                if(fromNavigation != FromNavigation.FromChatExtension.value) {
                    getClientSecretForPaymentGateway().subscriptionId=getCheckoutViewModel().gatewayPreferences?.subscriptionId
                }
                else if(Constants.isLastMinuteExtensionEnabled) {
                    getClientSecretForPaymentGateway().subscriptionId=getCheckoutViewModel().gatewayPreferences?.subscriptionId
                }
            }
            getClientSecretForPaymentGateway().subscriptionVerified=getCheckoutViewModel().gatewayPreferences?.subscriptionVerified == true
            lifecycleScope.launch {
                loadConfigurationsAndPay(isDodo,this@CheckoutStripeActivityNew,showErrorToast,onSuccess)
            }
        }
        else {
          // Gems carts request a cart client secret built from the stored billing address; every
          // other flow builds a BuyPlanViewModelNew.
          if(fromNavigation == FromNavigation.FromGemsCartCheck.value) {
              val jsonObj = Gson()
              val address =
                  jsonObj.fromJson(sharedPrefUtil?.getGenericString("SHIPPING_ADDRESS"), UpdateShippingAddressRequestModel::class.java)
              // The cart id falls back to 0 when no gems cart response is held.
              cartId=gemsCartResponse?.cartId ?: 0
              val ip=sharedPrefUtil?.getGenericString("IP")
              // Hyphens are removed from the phone number, so "98-76-54" is sent as "987654".
              val clientSecretBillingAddress= ClientSecretBillingAddress(address.firstName,address.lastName,address.email,address.phone.replace("-", ""),address.addresss,address.country,address.state,address.city,address.postal,address.ipAddress,address.landmark,address.gstin,address.countryISO,address.mobCode)
              val cartClientSecretApiRequest = CartClientSecretApiRequest(
                  1,
                  gemsCartResponse?.userId,
                  "",
                  ip,
                  currencyId,
                  1,
                  gemsCartResponse?.cartId,
                  clientSecretBillingAddress
              )
              lifecycleScope.launch {
                callCartClientSecretApi(this@CheckoutStripeActivityNew,cartClientSecretApiRequest,onSuccess)
              }
          }
            else {
              val buyPlanViewModel: BuyPlanViewModelNew
              if (deals != null) {
                  // apiViewModel.userId wins when non-zero; otherwise the stored user_id is used,
                  // defaulting to 0.
                  val userId = if(apiViewModel.userId != 0) apiViewModel.userId else getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("user_id",0)
                  val dealId = deals?.id
                  // A failure reading the stored e-mail sends an empty string instead of stopping
                  // checkout.
                  val email = try {
                      AppPref.getStringPref(this@CheckoutStripeActivityNew, "EMAIL_PREF")
                  } catch (e: Exception) {
                      e.printStackTrace()
                      ""
                  }
                  val sourceId = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("PAYMENT_GATEWAY",0)
                  val allParams = Utils.appendTrackingParams(this@CheckoutStripeActivityNew, getTrackingQuery())
                  // The current time in milliseconds serves as the transaction id, so two requests
                  // built in the same millisecond would share it.
                  val transactionId = System.currentTimeMillis()
                  val ipAddress = SharedPrefUtil(this).getGenericString("IP")
                  val currencySymbol: String
                  val currency: String
                  // Currency id 1 means the rupee symbol and "IN"; every other id is treated as
                  // dollars and "US".
                  if (currencyId == 1) {
                      currencySymbol = resources.getString(R.string.inr_currency_symbol)
                      currency = "IN"
                  } else {
                      currencySymbol = resources.getString(R.string.usd_currency_symbol)
                      currency = "US"
                  }
                  val dealTax = deals?.tax
                  val dealAmount = deals?.amount ?: 0.0
                  val dealTaxAmount = deals?.taxAmount
                  val testUser = isTestUser(this@CheckoutStripeActivityNew) == 1
                  val appVersion = getString(R.string.app_version, "13.42")
                  // Only chat and call get an override price for a deal; other types send null.
                  val overRidePrice: Double? = when (operationType) {
                      OperationType.CHAT.value -> if (item != null && item?.isInHappyHour == true) item?.happyHourChatDealChargeRate ?: 0.0 else item?.chrt ?: item?.crt ?: 0.0
                      OperationType.CALL.value -> if (item != null && item?.isInHappyHour == true) item?.happyHourCallDealChargeRate ?: 0.0 else item?.clrt ?: item?.crt ?: 0.0
                      else -> null
                  }
                  buyPlanViewModel = BuyPlanViewModelNew(
                      userId,
                      0,
                      dealId,
                      dealAmount,
                      currencySymbol,
                      1,
                      "",
                      email,
                      sourceId,
                      allParams,
                      transactionId,
                      0,
                      0,
                      dealTax?.toInt(),
                      dealTaxAmount,
                      ipAddress,
                      1,
                      currency,
                      couponCode,
                      couponId,
                      testUser,
                      true,
                      appVersion,
                      null,
                      resolveItemType(),
                      operationType,
                      "",
                      overRidePrice,
                      accountViewModel?.user?.displayName ?: "",
                      getEmail(),
                      tag = AppPref.getStringPref(this@CheckoutStripeActivityNew, "source")
                  )
              } else if (fromNavigation == FromNavigation.FromBookPujaDetails.value) {
                  val userId = if(apiViewModel.userId != 0) apiViewModel.userId else getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("user_id",0)
                  val planId = cartPlanId
                  // Without a cart item the item id and puja type are sent as 0.
                  val itemId = cartItem?.cartItemId ?: 0
                  val pujaType = cartItem?.pujaType ?: 0
                  val email = try {
                      AppPref.getStringPref(this@CheckoutStripeActivityNew, "EMAIL_PREF")
                  } catch (e: Exception) {
                      e.printStackTrace()
                      ""
                  }
                  val sourceId = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("PAYMENT_GATEWAY",0)
                  val allParams = Utils.appendTrackingParams(
                      this@CheckoutStripeActivityNew,
                      getTrackingQuery()
                  )
                  val transactionId = System.currentTimeMillis()
                  val ipAddress = SharedPrefUtil(this).getGenericString("IP")
                  val currencySymbol: String
                  val currency: String
                  if (currencyId == 1) {
                      currencySymbol = resources.getString(R.string.inr_currency_symbol)
                      currency = "IN"
                  } else {
                      currencySymbol = resources.getString(R.string.usd_currency_symbol)
                      currency = "US"
                  }
                  val taxPercentage = cartItem?.tax
                  // walletBalance is sent as the plan amount, and the payable amount goes in the
                  // position that carries overRidePrice in the deal request.
                  val planAmount = walletBalance
                  val taxAmount = cartItem?.taxAmount
                  val testUser = isTestUser(this@CheckoutStripeActivityNew) == 1
                  val appVersion = getString(R.string.app_version, "13.42")

                  buyPlanViewModel = BuyPlanViewModelNew(
                      userId,
                      planId,
                      0,
                      planAmount,
                      currencySymbol,
                      1,
                      "",
                      email,
                      sourceId,
                      allParams,
                      transactionId,
                      0,
                      0,
                      taxPercentage?.toInt(),
                      taxAmount,
                      ipAddress,
                      1,
                      currency,
                      couponCode,
                      couponId,
                      testUser,
                      true,
                      appVersion,
                      null,
                      resolveItemType(),
                      operationType,
                      "",
                      getPayableAmount(),
                      accountViewModel?.user?.displayName ?: "",
                      getEmail(),
                      mcartitemid = itemId,
                      mpuja_register = pujaType
                  )
              } else if (fromNavigation == FromNavigation.FromGemsCartCheck.value) {
                  val userId = if(apiViewModel.userId != 0) apiViewModel.userId else getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("user_id",0)
                  val planId = cartPlanId2
                  val gemsCartId = gemsCartResponse?.cartId ?: 0
                  val email = try {
                      AppPref.getStringPref(this@CheckoutStripeActivityNew, "EMAIL_PREF")
                  } catch (e: Exception) {
                      e.printStackTrace()
                      ""
                  }
                  val sourceId = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("PAYMENT_GATEWAY",0)
                  val allParams = Utils.appendTrackingParams(this@CheckoutStripeActivityNew, getTrackingQuery())
                  val transactionId = System.currentTimeMillis()
                  val ipAddress = SharedPrefUtil(this).getGenericString("IP")
                  val currencySymbol: String
                  val currency: String
                  if (currencyId == 1) {
                      currencySymbol = resources.getString(R.string.inr_currency_symbol)
                      currency = "IN"
                  } else {
                      currencySymbol = resources.getString(R.string.usd_currency_symbol)
                      currency = "US"
                  }
                  val gemsTax = gemsCartResponse?.tax
                  val planAmount = walletBalance
                  val gemsTaxAmount = gemsCartResponse?.tax
                  val testUser = isTestUser(this@CheckoutStripeActivityNew) == 1
                  val appVersion = getString(R.string.app_version, "13.42")
                  buyPlanViewModel = BuyPlanViewModelNew(
                      userId,
                      planId,
                      0,
                      planAmount,
                      currencySymbol,
                      1,
                      "",
                      email,
                      sourceId,
                      allParams,
                      transactionId,
                      0,
                      0,
                      gemsTax?.toInt(),
                      gemsTaxAmount,
                      ipAddress,
                      1,
                      currency,
                      couponCode,
                      couponId,
                      testUser,
                      true,
                      appVersion,
                      null,
                      resolveItemType(),
                      operationType,
                      "",
                      getPayableAmount(),
                      accountViewModel?.user?.displayName ?: "",
                      getEmail(),
                      mcartitemid = gemsCartId
                  )
              } else {
                  val userId = if(apiViewModel.userId != 0) apiViewModel.userId else getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("user_id",0)
                  // This branch requires planViewModel, its amount and its planType to be
                  // non-null; the !! operators throw otherwise.
                  val plan = planViewModel!!
                  val planId = plan.id
                  val mlocale = plan.currencySymbole
                  val code = plan.code
                  val email = try {
                      AppPref.getStringPref(this@CheckoutStripeActivityNew, "EMAIL_PREF")
                  } catch (e: Exception) {
                      e.printStackTrace()
                      ""
                  }
                  val sourceId = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("PAYMENT_GATEWAY",0)
                  val allParams = Utils.appendTrackingParams(this@CheckoutStripeActivityNew, getTrackingQuery())
                  val transactionId = System.currentTimeMillis()
                  val ipAddress = SharedPrefUtil(this).getGenericString("IP")
                  val currency  = if(currencyId == 1) "IN" else "US"
                  val gstPercentage: Number = planViewModel?.gstVal ?: 0
                  val amount = planViewModel!!.amount
                  val per = gstPercentage.toDouble() / 100.0
                  // Tax is the GST percentage of the plan amount: 500.0 at 18 gives 90.0. A
                  // missing gstVal counts as 0.
                  val taxAmount = amount!! * per
                  val planModel = planViewModel
                  val planType = if (planModel != null) planModel.planType!! else 0
                  var cashback_per = 0
                  var couponper =0
                  var coup: Double? = null
                  // Top-up plans never carry a coupon here. For the three accepted offer types the
                  // coupon id and code are written back to the activity fields, so they stay
                  // changed after this call returns.
                  if(isCouponApplied && couponDetail != null && planType != RechargePlanType.AstroTopupPlan.value) {
                      if(couponOfferType == CouponOfferType.COUPON.value || couponOfferType == CouponOfferType.CASHBACK.value || couponOfferType == CouponOfferType.FlatCashback.value) {
                          if(couponDetail?.id != null) {
                              couponId = couponDetail?.id ?: 0
                              couponper = couponDetail?.discount?.toInt() ?: 0
                              couponCode = couponDetail?.couponCode
                              if(couponOfferType == CouponOfferType.CASHBACK.value) {
                                  cashback_per = couponDetail?.discount?.toInt() ?: 0
                                  // Percentage cashback on the plan amount: an amount of 500.0
                                  // with a discount of 10 gives 50.0. The discount is truncated to
                                  // an Int first, so 10.9 counts as 10.
                                  coup = amount * (couponper / 100.0)
                              }
                              if(couponOfferType == CouponOfferType.FlatCashback.value) {
                                  cashback_per = couponDetail?.discount?.toInt() ?: 0
                                  // Flat cashback sends a fixed 100.0 whatever the discount; the
                                  // discount only sets cashback_per.
                                  coup = 100.0
                              }
                          }
                      }
                  }
                  val testUser = isTestUser(this@CheckoutStripeActivityNew) == 1
                  val appVersion = getString(R.string.app_version, "13.42")
                  // Same session-id choice as the trxid sent for gateways 5 and 7.
                  val sessionId = if(operationType == OperationType.VIDEOCALL.value) AppPref.getStringPref(this,"video_session_id") else if(operationType == OperationType.AUDIOCALL.value) AppPref.getStringPref(this,"audio_session_id") else AppPref.getStringPref(this,"room_id")
                  var overRidePrice: Double? = null
                  // Unlike the deal request, no happy-hour rate is used here. A null item gives
                  // 0.0; puja and gems send walletBalance; other types send null.
                  if (operationType == OperationType.CHAT.value) {
                      overRidePrice = if (item != null) item?.chrt ?: item?.crt?:0.0 else 0.0
                  } else if (operationType == OperationType.CALL.value) {
                      overRidePrice = if (item != null) item?.clrt  ?: item?.crt?:0.0 else 0.0
                  } else if (operationType == OperationType.Puja.value || operationType == OperationType.GEMS.value) {
                      overRidePrice = walletBalance
                  }
                  buyPlanViewModel = BuyPlanViewModelNew(
                      userId,
                      planId,
                      0,
                      amount,
                      mlocale,
                      1,
                      code,
                      email,
                      sourceId,
                      allParams,
                      transactionId,
                      cashback_per,
                      couponper,
                      gstPercentage.toInt(),
                      taxAmount,
                      ipAddress,
                      1,
                      currency,
                      couponCode,
                      couponId,
                      testUser,
                      true,
                      appVersion,
                      coup,
                      resolveItemType(),
                      operationType,
                      sessionId,
                      null,
                      accountViewModel?.user?.displayName ?: "",
                      getEmail(),
                      overRidePrice
                  )
              }
              lifecycleScope.launch {
                  loadConfigurationsBuyPlan(this@CheckoutStripeActivityNew,buyPlanViewModel,onSuccess)
              }
          }

        }
    }

}
