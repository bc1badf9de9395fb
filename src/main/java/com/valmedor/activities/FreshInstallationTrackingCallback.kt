/*
 * Handles a time-difference value: exactly 1 copies Remote Config values into local preferences
 * and moves the splash flow on, and any other value sends the user to the tech-failure screen. On
 * the success path it reads flags, wallet and payment-gateway choices, a JSON temp offer and two
 * chart URLs from the activity's FirebaseRemoteConfig, and writes them through sharedPrefUtil or
 * AppPref. It then subscribes to two messaging topics and asks the view model to run its
 * post-install check. The activity's remote config, preference helpers, logger and view model must
 * be ready before this is invoked.
 */
package com.valmedor.activities

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.valmedor.model.TempOffer
import com.valmedor.util.AppPref

class FreshInstallationTrackingCallback(private val splashActivity: SplashActivityKtNew) : (Long) -> Unit {
    override fun invoke(timeDifference: Long) {
        val TAG = splashActivity.TAG2
        // Only the exact value 1 counts as success; 0, 2 or any other long takes the failure
        // branch.
        if (timeDifference == 1L) {
            splashActivity.logger.writeLog(TAG, "App is working")
            val firebaseRemoteConfig: FirebaseRemoteConfig = splashActivity.mFirebaseRemoteConfig
            val defaultDropboxBackupTime = firebaseRemoteConfig.getBoolean("IS_SHOW_DEVICE_ID")
            splashActivity.sharedPrefUtil.saveGenericBoolean("is_show_device_id", defaultDropboxBackupTime)
            val whichWalletActivity = firebaseRemoteConfig.getLong("WHICH_WALLET_ACTIVITY")
            val whichWalletActivityForAlpha =
                firebaseRemoteConfig.getLong("WHICH_WALLET_ACTIVITY_FOR_ALPHA")
            // saveGenericLong takes the value first and the key second, the reverse of
            // saveGenericBoolean and saveGenericString.
            splashActivity.sharedPrefUtil.saveGenericLong(whichWalletActivity, "which_wallet_activity")
            splashActivity.sharedPrefUtil.saveGenericLong(whichWalletActivityForAlpha, "which_wallet_activity_for_alpha")
            val tempOfferString = firebaseRemoteConfig.getString("temp_offer")
            // Gson returns null for an empty string, so an unset temp_offer key leaves the
            // defaults below in place.
            val tempOffer = Gson().fromJson(tempOfferString, TempOffer::class.java)
            // The defaults false, 0 and an empty string are still written when no offer is
            // configured, so values stored on an earlier run are overwritten.
            var isTempOffer = false
            var tempOfferPlanID: Long = 0
            var tempOfferCouponID = ""
            if (tempOffer != null) {
                isTempOffer = tempOffer.isTempOffer()
                tempOfferPlanID = tempOffer.getTempOfferPlanId()
                tempOfferCouponID = tempOffer.getTempOfferCouponcode()
            }
            splashActivity.sharedPrefUtil.saveGenericBoolean("is_temp_offer_from_firebase", isTempOffer)
            splashActivity.sharedPrefUtil.saveGenericLong(tempOfferPlanID, "temp_offer_plan_id_from_firebase")
            splashActivity.sharedPrefUtil.saveGenericString("temp_offer_coupon_id_from_firebase", tempOfferCouponID)
            val whichPaymentGateway = firebaseRemoteConfig.getLong("WHICH_PAYMENT_GATEWAY")
            val whichPaymentGatewayForIndia = firebaseRemoteConfig.getLong("WHICH_PAYMENT_GATEWAY_FOR_INDIA")
            val whichPaymentGatewayForInternational =
                firebaseRemoteConfig.getLong("WHICH_PAYMENT_GATEWAY_FOR_INTERNATIONAL")
            val whichPaymentGatewayForAlpha = firebaseRemoteConfig.getLong("WHICH_PAYMENT_GATEWAY_FOR_ALPHA")
            val whichPaymentGatewayForIndiaForAlpha =
                firebaseRemoteConfig.getLong("WHICH_PAYMENT_GATEWAY_FOR_INDIA_FOR_ALPHA")
            val whichPaymentGatewayForInternationalForAlpha =
                firebaseRemoteConfig.getLong("WHICH_PAYMENT_GATEWAY_FOR_INTERNATIONAL_FOR_ALPHA")

            // Only positive gateway ids replace the stored preferences; getLong gives 0 for an
            // unset key, which leaves the previous choice. toInt narrows the long to an int.
            if (whichPaymentGateway > 0) {
                AppPref.putIntPref(splashActivity, whichPaymentGateway.toInt(), "PAYMENT_GATEWAY")
            }
            if (whichPaymentGatewayForIndia > 0) {
                AppPref.putIntPref(splashActivity, whichPaymentGatewayForIndia.toInt(), "PAYMENT_GATEWAY_FOR_INDIA")
            }
            if (whichPaymentGatewayForInternational > 0) {
                AppPref.putIntPref(splashActivity, whichPaymentGatewayForInternational.toInt(), "PAYMENT_GATEWAY_FOR_INTERNATIONAL")
            }
            if (whichPaymentGatewayForAlpha > 0) {
                AppPref.putIntPref(splashActivity, whichPaymentGatewayForAlpha.toInt(), "PAYMENT_GATEWAY_FOR_ALPHA")
            }
            if (whichPaymentGatewayForIndiaForAlpha > 0) {
                AppPref.putIntPref(splashActivity, whichPaymentGatewayForIndiaForAlpha.toInt(), "PAYMENT_GATEWAY_FOR_INDIA_FOR_ALPHA")
            }
            if (whichPaymentGatewayForInternationalForAlpha > 0) {
                AppPref.putIntPref(splashActivity, whichPaymentGatewayForInternationalForAlpha.toInt(), "PAYMENT_GATEWAY_FOR_INTERNATIONAL_FOR_ALPHA")
            }

            // Once a currency is known, the gateway for that region becomes the active one
            val currencyId = splashActivity.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("CURRENCY_ID", 0)
            // Currency 0 means none is stored yet, so PAYMENT_GATEWAY keeps whatever was written
            // above.
            if (currencyId != 0) {
                val paymentGatewayForIndia = splashActivity.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                    .getInt("PAYMENT_GATEWAY_FOR_INDIA", 0)
                val paymentGatewayForInternational =
                    splashActivity.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                        .getInt("PAYMENT_GATEWAY_FOR_INTERNATIONAL", 0)
                // Currency 1 selects the India gateway and any other nonzero id the international
                // one; for example, currency 2 with PAYMENT_GATEWAY_FOR_INTERNATIONAL 5 stores 5
                // as PAYMENT_GATEWAY, while 0 for that key keeps the earlier value.
                if (currencyId == 1) {
                    if (paymentGatewayForIndia > 0) {
                        AppPref.putIntPref(splashActivity, paymentGatewayForIndia, "PAYMENT_GATEWAY")
                    }
                } else {
                    if (paymentGatewayForInternational > 0) {
                        AppPref.putIntPref(splashActivity, paymentGatewayForInternational, "PAYMENT_GATEWAY")
                    }
                }
            }

            val kundaliUrl = firebaseRemoteConfig.getString("kundali_url")
            val kundaliMatchUrl = firebaseRemoteConfig.getString("kundali_match_url")
            // Empty or whitespace-only URLs fall back to built-in defaults, so both keys are
            // written on every successful run.
            if (kundaliUrl.length > 0 && !kundaliUrl.isBlank()) {
                splashActivity.sharedPrefUtil.saveGenericString("kundali_url", kundaliUrl)
            } else {
                splashActivity.sharedPrefUtil.saveGenericString("kundali_url", "https://www.horoscope-charts.example/kundali/")
            }
            if (kundaliMatchUrl.length > 0 && !kundaliMatchUrl.isBlank()) {
                splashActivity.sharedPrefUtil.saveGenericString("kundali_match_url", kundaliMatchUrl)
            } else {
                splashActivity.sharedPrefUtil.saveGenericString("kundali_match_url", "https://www.horoscope-charts.example/kundali-matching/")
            }

            // subscribeToTopic returns a Task that is not awaited, so the view-model check starts
            // without waiting for the subscriptions to complete.
            FirebaseMessaging.getInstance().subscribeToTopic("Need_To_Register")
            FirebaseMessaging.getInstance().subscribeToTopic("Language_English")
            // Hands control to the view model; the splash flow continues in the
            // SplashResponseHandler built here.
            splashActivity.splashViewModel.checkAfterInstallDoneOrNot(SplashResponseHandler(splashActivity, 1))
        } else {
            // Failure path: opens ActivityTechFailure and finishes the splash so that back
            // navigation does not return to it.
            splashActivity.logger.writeLog(TAG, "App is not working")
            val intent = Intent(splashActivity, ActivityTechFailure::class.java)
            splashActivity.startActivity(intent)
            splashActivity.finish()
        }
    }
}
