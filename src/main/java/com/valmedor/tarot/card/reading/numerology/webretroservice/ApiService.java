/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation at runtime and turns each annotated method into a request. A relative path
 * resolves against the base URL of the Retrofit instance that creates the interface, while an
 * absolute URL in the annotation or a @Url argument replaces that base. Most methods return Call,
 * which sends nothing until the caller executes or enqueues it. Methods with a trailing
 * Continuation and an Object return are Kotlin suspend functions that resolve to a Response, so
 * the caller reads the status code instead of catching an exception. Three paths are declared in
 * both styles.
 */
package com.valmedor.tarot.card.reading.numerology.webretroservice;

import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.Model.InsertAIChatQuestionResult;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.Model.JenniferRequestModel;
import com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi.Model.AddNInsertRequestForGuruJi;
import com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi.Model.GetAIMessageResultMain;
import com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi.Model.GetAstroMessageResult;
import com.valmedor.tarot.card.reading.numerology.askjennifer.RequestModel.CreateThreadModel.CreateConversationThreadResult;
import com.valmedor.tarot.card.reading.numerology.askjennifer.RequestModel.ExecuteRunModel.ExecuteRunRequestModel;
import com.valmedor.tarot.card.reading.numerology.askjennifer.RequestModel.ExecuteRunModel.ExecuteRunResult;
import com.valmedor.tarot.card.reading.numerology.astrotalk.horo.GetPredictionScoreResultMain;
import com.valmedor.tarot.card.reading.numerology.astrotalk.horo.TodayHoroscopeModel;
import com.valmedor.tarot.card.reading.numerology.astrotalk.lovemodel.FreeLoveModel;
import com.valmedor.tarot.card.reading.numerology.astrotalk.lovemodel.LoveCompatibilityMainResponse;
import com.valmedor.tarot.card.reading.numerology.astrotalk.model.BirthChartMainTransactionResponse;
import com.valmedor.tarot.card.reading.numerology.astrotalk.model.FreeBirthChart;
import com.valmedor.tarot.card.reading.numerology.astrotalk.model.LifeReportMainTransactionResponse;
import com.valmedor.tarot.card.reading.numerology.astrotalk.model.TimeLineMainTransactionResponse;
import com.valmedor.tarot.card.reading.numerology.astrotalk.timelinemodel.FreeTimeLine;
import com.valmedor.tarot.card.reading.numerology.awschat.model.ExpertReview.ExpertReviewReportRequest;
import com.valmedor.tarot.card.reading.numerology.awschat.model.ExpertReview.ExpertReviewRequest;
import com.valmedor.tarot.card.reading.numerology.awschat.model.ExpertReview.GetPsychicReviewResult;
import com.valmedor.tarot.card.reading.numerology.awschat.model.ExpertReview.ReportExpertReviewResult;
import com.valmedor.tarot.card.reading.numerology.awschat.model.ExpertReview.ReportPsychicReviewResult;
import com.valmedor.tarot.card.reading.numerology.awschat.model.PaymentOrderTracking.OrderTrackingRequest;
import com.valmedor.tarot.card.reading.numerology.awschat.model.PaymentOrderTracking.OrderTrackingResultMain;
import com.valmedor.tarot.card.reading.numerology.awschat.model.UserChatHistory.GetChatListResult;
import com.valmedor.tarot.card.reading.numerology.awschat.model.UserChatTranscriptByContactId.GetUserChatTranscriptsByContactIdResult;
import com.valmedor.tarot.card.reading.numerology.awschat.model.WalletPlans.GetPlanDetailsRequest;
import com.valmedor.tarot.card.reading.numerology.awschat.model.WalletPlans.GetPlanDetailsResponse;
import com.valmedor.tarot.card.reading.numerology.awschat.model.chatsummary.GetUserChatSummaryMain;
import com.valmedor.tarot.card.reading.numerology.awschat.model.checkAllPsychicStatus.GetAllExpertCurrentMetricsResultMain;
import com.valmedor.tarot.card.reading.numerology.awschat.model.endchat.EndChatRequest;
import com.valmedor.tarot.card.reading.numerology.awschat.model.endchat.EndChatResponse;
import com.valmedor.tarot.card.reading.numerology.awschat.model.expert.ExpertRequestModel;
import com.valmedor.tarot.card.reading.numerology.awschat.model.expertdetails.ExpertDetailRequestModel;
import com.valmedor.tarot.card.reading.numerology.awschat.model.expertdetails.GetChatDetailsRequestModel;
import com.valmedor.tarot.card.reading.numerology.awschat.model.expertdetails.GetPsychicDetailsByIdResultMain;
import com.valmedor.tarot.card.reading.numerology.awschat.model.getAllPsychicDetailsResult.GetAllPsychicDetailsResult;
import com.valmedor.tarot.card.reading.numerology.awschat.model.payintent.CreateBuyPlanIntentRequest;
import com.valmedor.tarot.card.reading.numerology.awschat.model.payintent.CreateBuyPlanIntentResult;
import com.valmedor.tarot.card.reading.numerology.awschat.model.payintent.DeleteSavedCardResult;
import com.valmedor.tarot.card.reading.numerology.awschat.model.payintent.GetSavedCardListResult;
import com.valmedor.tarot.card.reading.numerology.awschat.model.promocode.PromoCodeRequest;
import com.valmedor.tarot.card.reading.numerology.awschat.model.promocode.PromoCodeResponse;
import com.valmedor.tarot.card.reading.numerology.awschat.model.razorpay.CreateRazorPayIntentResult;
import com.valmedor.tarot.card.reading.numerology.awschat.model.razorpay.RazorPayRequest;
import com.valmedor.tarot.card.reading.numerology.awschat.model.razorpay.razorpayconfirm.ProcessRazorPayHandlerResult;
import com.valmedor.tarot.card.reading.numerology.awschat.model.setreview.CustomerReviewRequest;
import com.valmedor.tarot.card.reading.numerology.awschat.model.setreview.SetCustomerSatisfactionStatusResult;
import com.valmedor.tarot.card.reading.numerology.awschat.model.statusexp.GetCurrentMetricsRequest;
import com.valmedor.tarot.card.reading.numerology.awschat.model.statusexp.GetCurrentMetricsResult;
import com.valmedor.tarot.card.reading.numerology.awschat.model.transactionhistory.GetChatTransactionResult;
import com.valmedor.tarot.card.reading.numerology.awschat.model.transcript.InsertUserChatTranscriptsResult;
import com.valmedor.tarot.card.reading.numerology.awschat.model.transcript.UserTranscriptRequest;
import com.valmedor.tarot.card.reading.numerology.awschat.model.updatepay.UpdateAndroidIosPayRequest;
import com.valmedor.tarot.card.reading.numerology.awschat.model.updatepay.UpdateAndroidIosPayResultMain;
import com.valmedor.tarot.card.reading.numerology.awschat.model.usertrans.CustomerTransactionDetailRequest;
import com.valmedor.tarot.card.reading.numerology.awschat.model.usertrans.CustomerTransactionDetailResult;
import com.valmedor.tarot.card.reading.numerology.awschat.stripepay.ApiResponseStripe;
import com.valmedor.tarot.card.reading.numerology.horoscope.model.DailyHoroscopeRequest;
import com.valmedor.tarot.card.reading.numerology.horoscope.model.GetDailyHoroscopeForMonthMain;
import com.valmedor.tarot.card.reading.numerology.horoscope.model.monthlymodel.GetMonthlyZodiacDataMain;
import com.valmedor.tarot.card.reading.numerology.horoscope.model.weeklymodel.GetWeeklyZodiacDataResultMain;
import com.valmedor.tarot.card.reading.numerology.horoscope.model.weeklymodel.WeeklyHoroscopeRequest;
import com.valmedor.tarot.card.reading.numerology.models.AskQuestionIntentPay.CreatePayIntentForReport;
import com.valmedor.tarot.card.reading.numerology.models.AskQuestionIntentPay.PayIntentForRazorPay.PayIntentResultMain;
import com.valmedor.tarot.card.reading.numerology.models.AskQuestionIntentPay.PayIntentForStripePay.CreateBuyPlanIntentForReportResultMain;
import com.valmedor.tarot.card.reading.numerology.models.AstroTalkRequest;
import com.valmedor.tarot.card.reading.numerology.models.AstroTimeLineRequest;
import com.valmedor.tarot.card.reading.numerology.models.BaseResponse;
import com.valmedor.tarot.card.reading.numerology.models.BirthdayTarotRequest;
import com.valmedor.tarot.card.reading.numerology.models.BirthdayTarotUpdateRequest;
import com.valmedor.tarot.card.reading.numerology.models.ChangePasswordRequest;
import com.valmedor.tarot.card.reading.numerology.models.ChatHistoryRequest;
import com.valmedor.tarot.card.reading.numerology.models.ExternalLoginRequest;
import com.valmedor.tarot.card.reading.numerology.models.FBCamps;
import com.valmedor.tarot.card.reading.numerology.models.ForgetPasswordRequest;
import com.valmedor.tarot.card.reading.numerology.models.InsertQuestionRequest;
import com.valmedor.tarot.card.reading.numerology.models.LoginRequest;
import com.valmedor.tarot.card.reading.numerology.models.LoveCompatibilityRequest;
import com.valmedor.tarot.card.reading.numerology.models.RefreshTokenRequest;
import com.valmedor.tarot.card.reading.numerology.models.ResoltionRequest;
import com.valmedor.tarot.card.reading.numerology.models.ReviewReportRequest;
import com.valmedor.tarot.card.reading.numerology.models.SendOtpRequest;
import com.valmedor.tarot.card.reading.numerology.models.SetUserFeedbackRequest;
import com.valmedor.tarot.card.reading.numerology.models.UpdateEmailRequest;
import com.valmedor.tarot.card.reading.numerology.models.UpdateMobileSubscriptionRequest;
import com.valmedor.tarot.card.reading.numerology.models.UpdatePaymentRequest;
import com.valmedor.tarot.card.reading.numerology.models.UpdatePrimaryEmailMain;
import com.valmedor.tarot.card.reading.numerology.models.UpdateTransactionOrderIdRequest;
import com.valmedor.tarot.card.reading.numerology.models.UserEmailUpdateModel;
import com.valmedor.tarot.card.reading.numerology.models.UserOfferRequest.GetCurrentUserOffers;
import com.valmedor.tarot.card.reading.numerology.models.UserOfferRequest.GetCurrentUserOffersForEachPsychicResult;
import com.valmedor.tarot.card.reading.numerology.models.UserPurchaseOffer.GetUserPurchaseResult;
import com.valmedor.tarot.card.reading.numerology.models.asktxn.UpdateUserOnQuestionResponse;
import com.valmedor.tarot.card.reading.numerology.models.emailmodel.VerifyEmailAccountMain;
import com.valmedor.tarot.card.reading.numerology.models.emailmodel.VerifyUserByEmailMain;
import com.valmedor.tarot.card.reading.numerology.models.getCountryCode;
import com.valmedor.tarot.card.reading.numerology.models.getUserWalletBalance.GetUserWalletModel;
import com.valmedor.tarot.card.reading.numerology.models.last_chat_transaction_offer_params_result.LastChatTransactionOfferParamsResultResponse;
import com.valmedor.tarot.card.reading.numerology.paymentdata.CreateGetAllReportPlanRequest;
import com.valmedor.tarot.card.reading.numerology.paymentdata.GetAllReportPlanResult;
import com.valmedor.tarot.card.reading.numerology.pojo.GetLocalTimeMainModel;
import com.valmedor.tarot.card.reading.numerology.pojo.GetMobileSubModel;
import com.valmedor.tarot.card.reading.numerology.pojo.GetUserRVModel;
import com.valmedor.tarot.card.reading.numerology.pojo.UserProfileModel;
import com.valmedor.tarot.card.reading.numerology.pojo.astrotalkreport.AstroTalkReportResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.astrotimelinereport.AstroTimelineResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.birthdaytarot.BirthTarotResult;
import com.valmedor.tarot.card.reading.numerology.pojo.changepassword.ChangePasswordResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.chathistory.ChatHistoryResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.externallogin.ContinueWithExternalResult;
import com.valmedor.tarot.card.reading.numerology.pojo.forgotpass.ForGotPassResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.generatechallenge.GenerateChallenge;
import com.valmedor.tarot.card.reading.numerology.pojo.getreadings.GetReadingRequest;
import com.valmedor.tarot.card.reading.numerology.pojo.getreadings.GetReadingResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.gettarotreportresponse.GetTarotReportResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.insertquestion.InsertQuestionResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.lifereport.LifeReportResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.location.LocationResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.loginpojo.LoginWithEmailResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.lovecompatibilityreport.LoveCompatibityResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.markdelivered.MarkDeliveredResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.markravourite.MarkFavouriteResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.mobailadfree.UpdateMobileSubscriptionResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.paydeclinemodel.AlternatePaymentModel;
import com.valmedor.tarot.card.reading.numerology.pojo.paydeclinemodel.AlternatePaymentResponseMainModel;
import com.valmedor.tarot.card.reading.numerology.pojo.personaliz.GetPredictionResultMain;
import com.valmedor.tarot.card.reading.numerology.pojo.pricechangemodel.InsertPriceChangeResult;
import com.valmedor.tarot.card.reading.numerology.pojo.pricechangemodel.PriceChangeRequestModel;
import com.valmedor.tarot.card.reading.numerology.pojo.rating.RateReadingResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.rating.SetCustomerSatisfactionRequest;
import com.valmedor.tarot.card.reading.numerology.pojo.refreshtoken.LoginWithRefreshTokenResult;
import com.valmedor.tarot.card.reading.numerology.pojo.resolutionResponse.ResolutionResultResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.sendotp.SendOTPResult;
import com.valmedor.tarot.card.reading.numerology.pojo.subscriptionsetting.SubscriptionSettingRequest;
import com.valmedor.tarot.card.reading.numerology.pojo.subscriptionsetting.SubscriptionSettingResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.subsdata.SubMainResultModel;
import com.valmedor.tarot.card.reading.numerology.pojo.updatebirthday.UpdateTarotResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.updateemail.UpdateEmailResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.updatepaymentstatus.UpdatePaymentResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.updatetransactionorderid.UpdateTransactionOrderIdResponse;
import com.valmedor.tarot.card.reading.numerology.pojo.userfeedback.SetUserFeedbackResponse;
import com.valmedor.tarot.card.reading.numerology.testimonials.Testimonials;
import com.valmedor.tarot.card.reading.numerology.truecaller.TrueCallerTokenResponseModel;
import com.valmedor.tarot.card.reading.numerology.truecaller.TrueCallerUserInfoResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Holds no state, so each method call builds a fresh request. A Call object can be executed or
 * enqueued only once, so a retry needs call.clone() or a new method call. Bodies and results are
 * converted by whichever converter the Retrofit instance was built with.
 */
public interface ApiService {

    /**
     * The request object becomes the POST body. Like every other Call method here, it does no
     * network work until the Call is executed or enqueued.
     */
    @POST("Plan/GetAllReportPlan")
    Call<GetAllReportPlanResult> getAllReportPlan(@Body CreateGetAllReportPlanRequest request);

    /**
     * Sends the model as the body and decodes the reply into SubMainResultModel.
     * updateMobilesubsId below writes to the same subscription area under a different path.
     */
    @POST("GetMobileSubscription")
    Call<SubMainResultModel> getMobilesubsData(@Body GetMobileSubModel request);

    @POST("UpdateMobileSubscription")
    Call<UpdateMobileSubscriptionResponse> updateMobilesubsId(@Body UpdateMobileSubscriptionRequest request);

    /**
     * Posts a payment status update. The whole UpdatePaymentRequest is serialized as the body, so
     * any field left null is handled by the converter's null policy.
     */
    @POST("UpdatePaymentStatus")
    Call<UpdatePaymentResponse> updatePaymentStatus(@Body UpdatePaymentRequest model);

    @POST("SetUserFeedback")
    Call<SetUserFeedbackResponse> sendUserFeedBack(@Body SetUserFeedbackRequest request);

    /**
     * Posts a PromoCodeRequest to a Wallet-prefixed path, which sits under a different path
     * segment from the root-level endpoints.
     */
    @POST("Wallet/ApplyCustomCoupen")
    Call<PromoCodeResponse> applyCustomCoupon(@Body PromoCodeRequest promoCodeRequest);

    @GET("GetOffers")
    List<Testimonials> getTestimonials();

    /**
     * Posts the declined-payment details as the body and returns the converter's decoding of the
     * reply into AlternatePaymentResponseMainModel.
     */
    @POST("InsertTransactionDeclined")
    Call<AlternatePaymentResponseMainModel> setFailOrderData(@Body AlternatePaymentModel alternatePaymentModel);


    @POST("UpdateAndroidIosPaymentIntent")
    Call<UpdateAndroidIosPayResultMain> updateAWSChatPayment(@Body UpdateAndroidIosPayRequest UpdateAndroidIosPayRequest);

    @POST("UpdateUserOnQuestion")
    Call<UpdateUserOnQuestionResponse> askTxnId(@Body Integer askResharedTransId);

    /**
     * Deletion is sent as a GET with the id in the query string, for example
     * Wallet/DeleteSavedCard?cardId=42. A null cardId drops the parameter instead of sending an
     * empty value.
     */
    @GET("Wallet/DeleteSavedCard")
    Call<DeleteSavedCardResult> deleteSavedCard(
            @Query("cardId") String cardId
    );

    @FormUrlEncoded
    @POST("token")
    Call<TrueCallerTokenResponseModel> createTrueCallerTokenAPI(
            @Field("client_id") String client_id,
            @Field("code") String code,
            @Field("grant_type") String grant_type,
            @Field("code_verifier") String code_verifier
    );

    /**
     * Takes no arguments, so the request has only the relative path and whatever headers the
     * client attaches. The reply is decoded into TrueCallerUserInfoResponse.
     */
    @GET("userinfo")
    Call<TrueCallerUserInfoResponse> trueCallerUserInfoAPI();

    /**
     * Posts the ForgetPasswordRequest as the body and decodes the reply into ForGotPassResponse.
     */
    @POST("ForgotPassword")
    Call<ForGotPassResponse> forgetPin(
            @Body ForgetPasswordRequest forgetPasswordRequest
    );


    /**
     * Posts the EndChatRequest to the Chat-prefixed path and returns the decoded EndChatResponse.
     */
    @POST("Chat/EndChat")
    Call<EndChatResponse> endChat(
            @Body EndChatRequest endChatRequest
    );


    /**
     * This method is overloaded with the Review/SetCustomerSatisfactionStatus method further down.
     * Java picks the method by argument type, so a SetCustomerSatisfactionRequest goes to the root
     * path and returns RateReadingResponse. A CustomerReviewRequest goes to the Review path and
     * returns a different result type.
     */
    @POST("SetCustomerSatisfactionStatus")
    Call<RateReadingResponse> setCustomerSatisfactionStatus(
            @Body SetCustomerSatisfactionRequest setCustomerSatisfactionRequest
    );

    /**
     * The reply is wrapped in the generic BaseResponse envelope, with the thread result as its
     * type argument. The body uses UserTranscriptRequest, the same model that insertUserChatStatus
     * sends.
     */
    @POST("AI/CreateConversationThread")
    Call<BaseResponse<CreateConversationThreadResult>> getCreateConversationThread(@Body UserTranscriptRequest model);

    /**
     * getJenniferQuery and getAddMessageQuery take the same JenniferRequestModel but post it to
     * different AI paths. They also return different envelopes: an insert result here and a
     * Boolean there.
     */
    @POST("AI/InsertAIChatQuestion")
    Call<BaseResponse<InsertAIChatQuestionResult>> getJenniferQuery(@Body JenniferRequestModel model);

    /**
     * Both ids are substituted into path segments and URL-encoded, so a slash inside an id becomes
     * %2F instead of adding a segment. A null id makes Retrofit throw IllegalArgumentException
     * when it builds the request.
     */
    @GET("GetAIMessage/{threadId}/{messageId}")
    Call<GetAIMessageResultMain> getAIMessage(
            @Path("threadId") String threadId,
            @Path("messageId") String messageId
    );

    /**
     * Posts an ExecuteRunRequestModel and returns the run result inside the same BaseResponse
     * envelope used by the other AI endpoints.
     */
    @POST("AI/ExecuteRun")
    Call<BaseResponse<ExecuteRunResult>> getExecuteRunQuery(@Body ExecuteRunRequestModel model);

    /**
     * The BaseResponse<Boolean> type means the reply carries only a success flag, with no message
     * data.
     */
    @POST("AI/AddMessage")
    Call<BaseResponse<Boolean>> getAddMessageQuery(@Body JenniferRequestModel model);

    /**
     * This method and createRazorPayIntentForReport take the same CreatePayIntentForReport body
     * but post to different paths. They decode into different result types, so one request model
     * serves both payment routes.
     */
    @POST("CreateBuyPlanIntentForReport")
    Call<CreateBuyPlanIntentForReportResultMain> createBuyPlanIntentForReport(@Body CreatePayIntentForReport request);

    @POST("CreateRazorPayIntentForReport")
    Call<PayIntentResultMain> createRazorPayIntentForReport(@Body CreatePayIntentForReport request);

    /**
     * The contact id travels as the ContactId query parameter. Retrofit omits the parameter
     * entirely when the argument is null.
     */
    @GET("AWS/GetUserChatTranscriptsByContactId")
    Call<GetUserChatTranscriptsByContactIdResult> getUserChatTranscriptsByContactId(
            @Query("ContactId") String ContactId
    );

    /**
     * Paging is passed as query parameters, for example page=2 and pageSize=20 give
     * Chat/GetUserChatHistory?page=2&pageSize=20. Boxed Integer arguments may be null, and a null
     * value removes that parameter from the URL.
     */
    @GET("Chat/GetUserChatHistory")
    Call<GetChatListResult> getUserChatHistory(
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize
    );

    /**
     * Uses the same page and pageSize query scheme as getUserChatHistory, but on the chat
     * transaction path.
     */
    @GET("Chat/GetChatTransaction")
    Call<GetChatTransactionResult> chatTransaction(
            @Query("page") Integer page,
            @Query("pageSize") Integer pageSize
    );

    /**
     * A parameterless GET. The reply is decoded into GetUserWalletModel.
     */
    @GET("Wallet/GetUserWallet")
    Call<GetUserWalletModel> getUserWallet();

    /**
     * The email is inserted as one encoded path segment: a space becomes %20 and a slash becomes
     * %2F. The address therefore cannot split the path.
     */
    @GET("VerifyUserByEmail/{email}")
    Call<VerifyUserByEmailMain> getVerifyEmail(
            @Path("email") String email
    );

    @POST("UpdateMyEmailWithUserId")
    Call<UpdateEmailResponse> updateEmail(
            @Body UpdateEmailRequest updateEmailRequest
    );

    /**
     * This method is overloaded with the free version that takes FreeLoveModel. Passing a
     * LoveCompatibilityRequest selects CreateFriendLoverTransaction, and passing a FreeLoveModel
     * selects CreateFriendLoverTransactionFree, each with its own response type.
     */
    @POST("CreateFriendLoverTransaction")
    Call<LoveCompatibityResponse> getLoveCompatibilityReport(@Body LoveCompatibilityRequest loveCompatibilityRequest);

    /**
     * A POST that reads settings. The SubscriptionSettingRequest body selects what is returned.
     */
    @POST("GetSubscriptionSettings")
    Call<SubscriptionSettingResponse> createSubscriptionSetting(@Body SubscriptionSettingRequest subscriptionSettingRequest);

    /**
     * Shares its result type, GetPsychicDetailsByIdResultMain, with getExpertDetails even though
     * the path and request model differ.
     */
    @POST("GetChatDetails")
    Call<GetPsychicDetailsByIdResultMain> getChatDetails(@Body GetChatDetailsRequestModel getChatDetailsRequestModel);

    @POST("GetChatHistory")
    Call<ChatHistoryResponse> getChatHistory(@Body ChatHistoryRequest chatHistoryRequest);

    /**
     * getLifeReport and getAstroTalkReport both take an AstroTalkRequest. Which report is created
     * depends only on the path, so swapping the two methods silently changes the report type.
     */
    @POST("CreateLifeReportTransaction")
    Call<LifeReportResponse> getLifeReport(@Body AstroTalkRequest astroTalkReportRequest);

    /**
     * Takes its own AstroTimeLineRequest model instead of the AstroTalkRequest used by the
     * neighbouring report calls.
     */
    @POST("CreateTimelineTransaction")
    Call<AstroTimelineResponse> getAstroTimelineReport(@Body AstroTimeLineRequest astroTimeLineRequest);

    @POST("CreateBirthChartTransaction")
    Call<AstroTalkReportResponse> getAstroTalkReport(@Body AstroTalkRequest astroTalkReportRequest);

    /**
     * This is the Call form of OrderTracking. createOrderTrackingNewWork posts the same body to
     * the same path as a suspend function.
     */
    @POST("OrderTracking")
    Call<OrderTrackingResultMain> createOrderTracking(@Body OrderTrackingRequest orderTrackingRequest);

    /**
     * Retrofit treats a final Continuation parameter as a Kotlin suspend function. Returning
     * Response lets the caller check isSuccessful() on a non-2xx reply rather than catching an
     * exception. Network failures still propagate as exceptions.
     */
    @POST("OrderTracking")
    Object createOrderTrackingNewWork(
            @Body OrderTrackingRequest orderTrackingRequest,
            Continuation<? super Response<OrderTrackingResultMain>> continuation
    );

    /**
     * Despite its name, this method posts a UserTranscriptRequest to
     * Chat/InsertUserChatTranscripts and returns the insert result.
     */
    @POST("Chat/InsertUserChatTranscripts")
    Call<InsertUserChatTranscriptsResult> insertUserChatStatus(@Body UserTranscriptRequest userTranscriptRequest);

    /**
     * Posts the transaction details to the PaymentIntent handler path and decodes the reply into
     * CustomerTransactionDetailResult.
     */
    @POST("PaymentIntent/StripeHandler")
    Call<CustomerTransactionDetailResult> customerTransactionDetails(@Body CustomerTransactionDetailRequest customerTransactionDetailRequest);

    /**
     * The intent id goes in the payment_intent query parameter of a GET on the relative path
     * charges. The reply is decoded into ApiResponseStripe.
     */
    @GET("charges")
    Call<ApiResponseStripe> confirmStripe(@Query("payment_intent") String paymentIntent);

    /**
     * createRazorPayIntent and createPayIntent both post under PaymentIntent, each with its own
     * request and result model.
     */
    @POST("PaymentIntent/CreateRazorPayIntent")
    Call<CreateRazorPayIntentResult> createRazorPayIntent(@Body RazorPayRequest razorPayRequest);

    @POST("PaymentIntent/CreateBuyPlanIntent")
    Call<CreateBuyPlanIntentResult> createPayIntent(@Body CreateBuyPlanIntentRequest createBuyPlanIntentResult);

    /**
     * A parameterless GET for the saved card list. deleteSavedCard removes entries by the cardId
     * that this list presumably supplies to callers.
     */
    @GET("Wallet/GetSavedCardList")
    Call<GetSavedCardListResult> getSavedCardList();

    /**
     * Posts UpdateTransactionOrderIdRequest and decodes the reply into
     * UpdateTransactionOrderIdResponse.
     */
    @POST("UpdateTransactionOrderId")
    Call<UpdateTransactionOrderIdResponse> updateTransactionOrderId(@Body UpdateTransactionOrderIdRequest updateTransactionOrderIdRequest);

    /**
     * A POST under the Review prefix. The ExpertReviewRequest body decides which reviews come
     * back.
     */
    @POST("Review/GetPsychicReview")
    Call<GetPsychicReviewResult> getPsychicReview(@Body ExpertReviewRequest expertReviewRequest);

    @POST("ChangePassword")
    Call<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * Posts an InsertQuestionRequest to InsertChatQuestion. This is separate from the
     * AI/InsertAIChatQuestion path used by getJenniferQuery.
     */
    @POST("InsertChatQuestion")
    Call<InsertQuestionResponse> insertQuestion(@Body InsertQuestionRequest insertQuestionRequest);

    /**
     * A GET with no arguments, so the server's answer depends only on the request headers the
     * client adds.
     */
    @GET("VerifyEmailAccount")
    Call<VerifyEmailAccountMain> getCheckLoginEmailValidation();

    /**
     * Sends a UserEmailUpdateModel body, a different model from the UpdateEmailRequest used by
     * updateEmail.
     */
    @POST("UpdatePrimaryEmail")
    Call<UpdatePrimaryEmailMain> updatePrimaryEmail(
            @Body UserEmailUpdateModel model
    );


    /**
     * ext is a primitive int, so it is always sent. For example, orderId "A1" with ext 0 gives
     * PaymentIntent/RazorPayHandler?orderId=A1&ext=0. A null orderId drops that parameter.
     */
    @GET("PaymentIntent/RazorPayHandler")
    Call<ProcessRazorPayHandlerResult> getRazorPayOrderConfirm(
            @Query("orderId") String orderId,
            @Query("ext") int ext
    );


    @POST("GetTarotReports")
    Call<GetTarotReportResponse> getSavedReportList();

    /**
     * Inserting and updating the birthday tarot use separate request models, BirthdayTarotRequest
     * and BirthdayTarotUpdateRequest, as well as separate response types.
     */
    @POST("InsertBirthTarot")
    Call<BirthTarotResult> getBirthdayTarot(@Body BirthdayTarotRequest model);

    @POST("UpdateBirthTarot")
    Call<UpdateTarotResponse> updateBirthdayTarot(@Body BirthdayTarotUpdateRequest model);

    /**
     * getBirthChartReport and getLifeReportFree send the same FreeBirthChart model. The report
     * produced depends only on the path.
     */
    @POST("CreateBirthChartTransactionFree")
    Call<BirthChartMainTransactionResponse> getBirthChartReport(@Body FreeBirthChart model);

    @POST("CreateLifeReportTransactionFree")
    Call<LifeReportMainTransactionResponse> getLifeReportFree(@Body FreeBirthChart model);

    /**
     * This is the overload of getLoveCompatibilityReport chosen when the argument is a
     * FreeLoveModel.
     */
    @POST("CreateFriendLoverTransactionFree")
    Call<LoveCompatibilityMainResponse> getLoveCompatibilityReport(@Body FreeLoveModel model);

    /**
     * Posts a FreeTimeLine body to the free timeline path and decodes the reply into
     * TimeLineMainTransactionResponse.
     */
    @POST("CreateTimelineTransactionFree")
    Call<TimeLineMainTransactionResponse> getTimeLineReport(@Body FreeTimeLine model);


    /**
     * Posts a DailyHoroscopeRequest and decodes the month of daily entries into
     * GetDailyHoroscopeForMonthMain.
     */
    @POST("GetDailyHoroscopeForMonth")
    Call<GetDailyHoroscopeForMonthMain> getDailyHoroscope(@Body DailyHoroscopeRequest model);

    /**
     * getWeeklyHoroscope and getMonthlyHoroscope share WeeklyHoroscopeRequest. Only the path and
     * result type tell weekly data apart from monthly data.
     */
    @POST("GetWeeklyZodiacData")
    Call<GetWeeklyZodiacDataResultMain> getWeeklyHoroscope(@Body WeeklyHoroscopeRequest model);

    @POST("GetMonthlyZodiacData")
    Call<GetMonthlyZodiacDataMain> getMonthlyHoroscope(@Body WeeklyHoroscopeRequest model);

    /**
     * The method is named for today's horoscope, but it posts to GetPredictionScore and returns
     * GetPredictionScoreResultMain.
     */
    @POST("GetPredictionScore")
    Call<GetPredictionScoreResultMain> getTodayHoroscope(@Body TodayHoroscopeModel model);

    /**
     * Posts a ResoltionRequest; the model name is spelled as it is in the code. The reply is
     * decoded into ResolutionResultResponse.
     */
    @POST("InsertResolution")
    Call<ResolutionResultResponse> getInsertResolution(@Body ResoltionRequest resoltionRequest);

    /**
     * Posts a GetReadingRequest and decodes the reply into GetReadingResponse.
     */
    @POST("GetReadings")
    Call<GetReadingResponse> getGetReadings(@Body GetReadingRequest getReadingRequest);

    /**
     * The readingId is a URL-encoded path segment, for example "r 1" becomes MarkFavourite/r%201.
     * A null id throws before any request is sent.
     */
    @GET("MarkFavourite/{readingId}")
    Call<MarkFavouriteResponse> getMarkFavourite(@Path("readingId") String readingId);

    /**
     * Uses the same path substitution rules as getMarkFavourite, applied to the MarkDelivered
     * path.
     */
    @GET("MarkDelivered/{readingId}")
    Call<MarkDeliveredResponse> getMarkDelivered(@Path("readingId") String readingId);

    /**
     * The body is an untyped map, so each key becomes a field in the serialized body. No type
     * check guards the field names or values, and whatever keys the caller adds are sent.
     */
    @POST("Challenge/GenerateChallenge")
    Call<GenerateChallenge> generateChallenge(@Body HashMap<String, Object> request);

    /**
     * This is the Review-path overload of setCustomerSatisfactionStatus, chosen when the argument
     * is a CustomerReviewRequest.
     */
    @POST("Review/SetCustomerSatisfactionStatus")
    Call<SetCustomerSatisfactionStatusResult> setCustomerSatisfactionStatus(@Body CustomerReviewRequest customerReviewRequest);

    /**
     * A suspend function with no request arguments. The Response wrapper exposes the status code
     * alongside the decoded offer parameters.
     */
    @GET("LastChatTransactionOfferParams")
    Object lastChatTransactionOfferParams(
            Continuation<? super Response<LastChatTransactionOfferParamsResultResponse>> continuation
    );

    /**
     * Posts an ExpertDetailRequestModel and returns the same result type as getChatDetails.
     */
    @POST("GetPsychicDetailsById")
    Call<GetPsychicDetailsByIdResultMain> getExpertDetails(@Body ExpertDetailRequestModel expertDetailRequestModel);

    /**
     * The parameter is typed GetCurrentUserOffers, whatever its name suggests. That model is what
     * gets serialized as the body.
     */
    @POST("Offer/GetCurrentUserOffersForEachPsychic")
    Call<GetCurrentUserOffersForEachPsychicResult> getCurrentUserOffersForEachPsychic(@Body GetCurrentUserOffers chatSummarySendModel);

    /**
     * getAstroMessage and getAddAstroMessage send the same AddNInsertRequestForGuruJi body. One
     * returns the message result and the other only a Boolean inside BaseResponse.
     */
    @POST("AI/GetAstroMessage")
    Call<BaseResponse<GetAstroMessageResult>> getAstroMessage(@Body AddNInsertRequestForGuruJi model);

    @POST("AI/AddAstroMessage")
    Call<BaseResponse<Boolean>> getAddAstroMessage(@Body AddNInsertRequestForGuruJi model);

    @GET("http://ip.company.example/getip")
    Object getIP(
            Continuation<? super Response<String>> continuation
    );

    /**
     * Also uses a fixed absolute URL. The body is decoded into FBCamps, and the Response wrapper
     * exposes the status code.
     */
    @GET("https://cdn.company.example/hor/camp_json/live/index.json")
    Object getCDNfbCamps(
            Continuation<? super Response<FBCamps>> continuation
    );

    @GET()
    Object readIpFile(@Url String url,
                         Continuation<? super Response<String>> continuation);

    /**
     * Shares the GetCurrentLocation path with getGetCurrentLocation. This suspend form decodes the
     * body as a String, while the Call form decodes it into getCountryCode.
     */
    @GET("GetCurrentLocation")
    Object getCurrentLocation(
            Continuation<? super Response<String>> continuation
    );

    @GET("GetCurrentLocation")
    Call<getCountryCode> getGetCurrentLocation();

    /**
     * Posts a GetPlanDetailsRequest under the Plan prefix and decodes the reply into
     * GetPlanDetailsResponse.
     */
    @POST("Plan/GetPlanDetails")
    Call<GetPlanDetailsResponse> getPlanDetails(@Body GetPlanDetailsRequest getPlanDetailsRequest);

    /**
     * The boolean is written into the path as text, so ContactId "c9" with offerConsumed true
     * gives GetUserChatSummary/c9/true. A null ContactId throws before sending.
     */
    @GET("GetUserChatSummary/{ContactId}/{offerConsumed}")
    Call<GetUserChatSummaryMain> getChatUserSummary(
            @Path("ContactId") String ContactId,
            @Path("offerConsumed") boolean offerConsumed
    );

    /**
     * reportReview and reportPsychicReview post different request models to two Review paths and
     * decode into different result types.
     */
    @POST("Review/ReportReview")
    Call<ReportExpertReviewResult> reportReview(@Body ReviewReportRequest reviewReportRequest);

    @POST("Review/ReportPsychicReview")
    Call<ReportPsychicReviewResult> reportPsychicReview(@Body ExpertReviewReportRequest expertReviewReportRequest);

    /**
     * Posts an ExpertRequestModel and decodes the expert list into GetAllPsychicDetailsResult.
     */
    @POST("Psychic/GetAllPsychicDetails")
    Call<GetAllPsychicDetailsResult> getExpertListDetails(@Body ExpertRequestModel expertRequestModel);

    /**
     * The body is a list of string maps, serialized as an array with one object per map. An empty
     * list still sends an empty array.
     */
    @POST("GetAllExpertCurrentMetrics")
    Call<GetAllExpertCurrentMetricsResultMain> checkAllExpertStatus(@Body ArrayList<HashMap<String, String>> checkStatusRequestList);

    /**
     * This is the single-expert counterpart of checkAllExpertStatus, sending one
     * GetCurrentMetricsRequest object instead of a list.
     */
    @POST("AgentMetrics/GetCurrentMetrics")
    Call<GetCurrentMetricsResult> checkExpertStatus(@Body GetCurrentMetricsRequest checkStatusRequest);

    /**
     * This suspend form and getLocalTime hit the same GetLocalTimeStamp path and decode into the
     * same GetLocalTimeMainModel. They differ only in calling style.
     */
    @GET("GetLocalTimeStamp")
    Object getUTCTime(
            Continuation<? super Response<GetLocalTimeMainModel>> continuation
    );

    @GET("GetLocalTimeStamp")
    Call<GetLocalTimeMainModel> getLocalTime();


    /**
     * The city becomes one encoded path segment, so "New York" is sent as
     * GetGeoLocations/New%20York and "a/b" as GetGeoLocations/a%2Fb.
     */
    @GET("GetGeoLocations/{city}")
    Call<LocationResponse> getLocation(
            @Path("city") String city
    );

    /**
     * Posts a PriceChangeRequestModel and decodes the reply into InsertPriceChangeResult.
     */
    @POST("InsertPriceChange")
    Call<InsertPriceChangeResult> setPriceChangeData(@Body PriceChangeRequestModel priceChangeRequestModel);

    /**
     * The login reply is wrapped in BaseResponse, but requestRefreshToken returns its own
     * LoginWithRefreshTokenResult type without that envelope.
     */
    @POST("Account/LoginWithEmail")
    Call<BaseResponse<LoginWithEmailResponse>> login(@Body LoginRequest loginRequest);

    @POST("Account/LoginWithRefreshToken")
    Call<LoginWithRefreshTokenResult> requestRefreshToken(@Body RefreshTokenRequest refreshTokenRequest);

    /**
     * The Integer id is converted to text in the path, so 42 gives GetPrediction/42. A null id
     * makes Retrofit throw IllegalArgumentException.
     */
    @GET("GetPrediction/{userId}")
    Call<GetPredictionResultMain> getPrediction(@Path("userId") Integer userId);

    /**
     * Account deletion is issued as a parameterless GET. The reply is a Boolean inside
     * BaseResponse.
     */
    @GET("Account/DeleteAccount")
    Call<BaseResponse<Boolean>> getDeleteAccount();

    /**
     * updateUserProfile and setUserProfile send the same UserProfileModel and receive the same
     * wrapped result. Only the path decides whether a profile is updated or created.
     */
    @POST("UserProfile/UpdateUserProfile")
    Call<BaseResponse<GetUserRVModel>> updateUserProfile(@Body UserProfileModel request);

    @POST("UserProfile/CreateMyProfile")
    Call<BaseResponse<GetUserRVModel>> setUserProfile(@Body UserProfileModel request);

    @GET("UserProfile/GetProfileByUserId")
    Call<BaseResponse<GetUserRVModel>> getUserProfile();

    /**
     * Posts a SendOtpRequest under the Otp prefix and decodes the reply into SendOTPResult.
     */
    @POST("Otp/SendOTP")
    Call<SendOTPResult> sendOTP(@Body SendOtpRequest sendOtpRequest);

    /**
     * Posts an ExternalLoginRequest and returns the result inside the BaseResponse envelope used
     * by the email login.
     */
    @POST("Account/ContinueWithExternal")
    Call<BaseResponse<ContinueWithExternalResult>> externalLogin(@Body ExternalLoginRequest externalLoginRequest);

    @GET("Order/GetUserPurchase")
    Call<GetUserPurchaseResult> getGetUserPurchase();

    /**
     * The Java argument updatedParams is sent under the query name sUpdatedParams. Its
     * Response<Object> type leaves the body untyped, so the converter decides its runtime shape.
     */
    @GET("accounts/updaterefparams")
    Object updateReferParams(
            @Query("sUpdatedParams") String updatedParams,
            Continuation<? super Response<Object>> continuation
    );

}
