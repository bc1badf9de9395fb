/*
 * Declares the Retrofit endpoints the app calls for token refresh, profile, chat history and
 * offers, questions, subscriptions, reviews, saved cards and payment intents. Retrofit generates
 * the implementation. Every non-suspend method returns a Call, which the caller runs with execute
 * or enqueue. The one suspend method returns a Response directly, so an HTTP error status comes
 * back as a Response rather than a thrown exception. Paths without a scheme resolve against the
 * base URL of the Retrofit instance; annotations holding a full URL replace that base for their
 * call.
 */
package com.valmedor.valmedor.webretroservice

import com.valmedor.tarot.card.reading.numerology.awschat.stripepay.ApiResponseStripe
import com.valmedor.valmedor.askquestion.payintent.CreateBuyPlanIntentRequest
import com.valmedor.valmedor.askquestion.payintent.CreateBuyPlanIntentResult
import com.valmedor.valmedor.askquestion.payintent.DeleteSavedCardResult
import com.valmedor.valmedor.askquestion.payintent.GetSavedCardListResult
import com.valmedor.valmedor.askquestion.usertrans.CustomerTransactionDetailRequest
import com.valmedor.valmedor.askquestion.usertrans.CustomerTransactionDetailResult
import com.valmedor.valmedor.models.AskQuestionIntentPay.CreatePayIntentForReport
import com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForRazorPay.CreatePayIntentForReportResult
import com.valmedor.valmedor.models.BaseResponse
import com.valmedor.valmedor.models.ChatHistoryRequest
import com.valmedor.valmedor.models.ExpertReview.ReportExpertReviewResult
import com.valmedor.valmedor.models.InsertQuestionRequest
import com.valmedor.valmedor.models.RefreshTokenRequest
import com.valmedor.valmedor.models.ReviewReportRequest
import com.valmedor.valmedor.models.UpdateMobileSubscriptionRequest
import com.valmedor.valmedor.models.UpdatePaymentRequest
import com.valmedor.valmedor.models.asktxn.UpdateUserOnQuestionResponse
import com.valmedor.valmedor.models.last_chat_transaction_offer_params_result.LastChatTransactionOfferParamsResult
import com.valmedor.valmedor.pojo.GetMobileSubModel
import com.valmedor.valmedor.pojo.GetUserRVModel
import com.valmedor.valmedor.pojo.chathistory.GetChatHistoryResult
import com.valmedor.valmedor.pojo.insertquestion.InsertChatQuestionResult
import com.valmedor.valmedor.pojo.mobailadfree.UpdateMobileSubscriptionResult
import com.valmedor.valmedor.pojo.refreshtoken.LoginWithRefreshTokenResult
import com.valmedor.valmedor.pojo.subsdata.GetMobileSubscriptionResult
import com.valmedor.valmedor.pojo.updatepaymentstatus.UpdatePaymentStatusResult
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * updateUserOnQuestion sends the bare Int as the whole request body, not wrapped in an object.
 * getCharges and deleteSavedCard pass their single value as a URL query parameter instead of a
 * body.
 */
interface ApiService {

    /**
     * AuthAuthenticator.refreshAccessToken runs this call synchronously with execute while holding
     * its lock. Its result decides whether the user keeps a session or is logged out.
     */
    @POST("Account/LoginWithRefreshToken")
    fun loginWithRefreshToken(@Body refreshTokenRequest: RefreshTokenRequest?): Call<LoginWithRefreshTokenResult>?


    @GET("charges")
    fun getCharges(@Query("payment_intent") paymentIntent: String): Call<ApiResponseStripe>

    /**
     * Takes no parameters, so the user is identified only by what the client adds to the request,
     * not by anything in this call.
     */
    @GET("UserProfile/GetProfileByUserId")
    fun getUserProfile(): Call<BaseResponse<GetUserRVModel>>?

    @GET("https://api.example/api/Chat/LastChatTransactionOfferParams")
    suspend fun getLastChatTransactionOfferParams(): Response<BaseResponse<LastChatTransactionOfferParamsResult>>


    @POST("Chat/GetChatHistory")
    fun getChatHistory(@Body chatHistoryRequest: ChatHistoryRequest?): Call<BaseResponse<GetChatHistoryResult>>?

    @GET("https://api.example/api/Wallet/DeleteSavedCard")
    fun deleteSavedCard(@Query("cardId") cardId: String): Call<DeleteSavedCardResult>?

    @POST("Review/ReportReview")
    fun reportReview(@Body reviewReportRequest: ReviewReportRequest):
            Call<ReportExpertReviewResult>?

    @POST("TarotQuestion/InsertChatQuestion")
    fun insertChatQuestion(@Body insertQuestionRequest: InsertQuestionRequest?):
            Call<BaseResponse<InsertChatQuestionResult>>?

    @POST("Subscription/UpdateMobileSubscription")
    fun updateMobileSubscription(@Body updateMobileSubscriptionRequest: UpdateMobileSubscriptionRequest?):
            Call<BaseResponse<UpdateMobileSubscriptionResult>>?

    @POST("PaymentIntent/CreateRazorPayIntentForReport")
    fun createRazorPayIntentForReport(@Body razorPayRequest: CreatePayIntentForReport):
            Call<BaseResponse<CreatePayIntentForReportResult>>?

    @POST("TarotQuestion/UpdatePaymentStatus")
    fun updatePaymentStatus(@Body updatePaymentRequest: UpdatePaymentRequest?):
            Call<BaseResponse<UpdatePaymentStatusResult>>?

    @POST("UpdateUserOnQuestion")
    fun updateUserOnQuestion(@Body txnid: Int?): Call<UpdateUserOnQuestionResponse>?

    @POST("Subscription/GetMobileSubscription")
    fun getMobileSubscription(@Body getMobileSubModel: GetMobileSubModel?): Call<BaseResponse<GetMobileSubscriptionResult>>?

    @GET("https://api.example/api/Wallet/GetSavedCardList")
    fun getSavedCardList(): Call<GetSavedCardListResult>?

    @POST("PaymentIntent/StripeHandler")
    fun stripeHandler(@Body customerTransactionDetailRequest: CustomerTransactionDetailRequest?):
            Call<CustomerTransactionDetailResult>?

    @POST("PaymentIntent/CreateBuyPlanIntent")
    fun createBuyPlanIntent(@Body createBuyPlanIntentRequest: CreateBuyPlanIntentRequest?): Call<CreateBuyPlanIntentResult>?



}
