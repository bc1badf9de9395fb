package com.valmedor.valmedor.askquestion

import app.askquestion.listeners.NewChatCallbacks
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tarot.card.reading.numerology.awschat.stripepay.ApiResponseStripe
import com.valmedor.valmedor.webretroservice.ApiClient
import com.valmedor.valmedor.webretroservice.RetroService
import retrofit2.Call

class LoadStripeDataRunnable(private val activity:NewChatActivity) : Runnable{

    /**
     * Requests Stripe data for the activity's referral code; ChatResultCallback with 0 gets the
     * response, and NewChatCallbacks 1 gets failures (it clears the deep-link state).
     */
    override fun run() {
        val call: Call<ApiResponseStripe> =
            ApiClient.createStripeService(activity.context)
                .getCharges(activity.referralCode.toString())
        val retroService = RetroService.getInstance()
        activity.getString(R.string.str_processing_chat)
        RetroService.enqueueWithErrorListener(
            activity.context, call,
            ChatResultCallback(activity, 0), NewChatCallbacks(activity, 1)
        )
    }
}
