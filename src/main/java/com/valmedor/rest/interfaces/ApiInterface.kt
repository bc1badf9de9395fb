/*
 * Declares the Retrofit HTTP contract the app uses to reach its backend and a few outside
 * services, with one abstract method per endpoint. Retrofit builds the implementation at runtime.
 * Each method's annotations set the verb, the path relative to the base URL (or a whole URL
 * through @Url), the query string, the headers and a JSON, form or multipart body. The return type
 * decides how the reply is delivered: most methods return Deferred for coroutine callers, some
 * return Call for execute or enqueue, and the two audio-recording methods are suspend functions.
 * Several routes are declared more than once with different request or reply models, so one server
 * route can be read into different shapes.
 */
package com.valmedor.rest.interfaces

import com.google.gson.JsonObject
import com.valmedor.askaquestion.model.ChatGptApiResponse
import com.valmedor.askaquestion.model.GetQuestionDetailResponse
import com.valmedor.askaquestion.model.PaymentRequest
import com.valmedor.askaquestion.model.QuestionDetailRequest
import com.valmedor.askaquestion.model.QuestionIdRequest
import com.valmedor.garlanix.model.GarlaNixChatGptApiResponse
import com.valmedor.garlanix.model.GarlaNixQuestionDetailRequest
import com.valmedor.garlanix.model.GetAllGarlaNixSessionApiResponse
import com.valmedor.garlanix.model.GetGarlaNixQuestionDetailResponse
import com.valmedor.model.AvailabilityDataModel
import com.valmedor.model.ChatGptCompletionRequest
import com.valmedor.model.ChatGptCompletionResponse
import com.valmedor.model.ConsumedDealResult
import com.valmedor.model.EndSessionApiRequest
import com.valmedor.model.GuestUserScheduledChannelDetailResult
import com.valmedor.model.ProfileEditorViewModel
import com.valmedor.model.PurchasedDealResult
import com.valmedor.model.SendNotificationModelIfPsychicOffline
import com.valmedor.model.StartSessionApiRequest
import com.valmedor.model.VoipDataNotificationModelToExpert
import com.valmedor.model.recordaudio.RecordAudioRequest
import com.valmedor.model.recordaudio.RecordAudioResponse
import com.valmedor.model.recordaudio.StopRecordAudioRequest
import com.valmedor.model.recordaudio.StopRecordAudioResponse
import com.valmedor.model.request.AccountEditorViewModel
import com.valmedor.model.request.AccountExternalEditorViewModel
import com.valmedor.model.request.AddToQueueRequest
import com.valmedor.model.request.AppUpdateRequest
import com.valmedor.model.request.ApplyOfferUser
import com.valmedor.model.request.AskQuestionRequest
import com.valmedor.model.request.BuyPlanViewModel
import com.valmedor.model.request.BuyPlanViewModelNew
import com.valmedor.model.request.CallRequestModel
import com.valmedor.model.request.ChatEndModel
import com.valmedor.model.request.ChatEndReason
import com.valmedor.model.request.ChatInterruptionViewModel
import com.valmedor.model.request.ChatInviteCreatorViewModel
import com.valmedor.model.request.ClientSecretForPaymentGateway
import com.valmedor.model.request.CustomerPreference
import com.valmedor.model.request.DeclineRequest
import com.valmedor.model.request.DeclineVideoCallRequestModel
import com.valmedor.model.request.DeleteUserAccountRequest
import com.valmedor.model.request.DisplayNameEditorViewModel
import com.valmedor.model.request.DisplayProfileEditorViewModel
import com.valmedor.model.request.EmailEditorViewModel
import com.valmedor.model.request.EmailReplyEditorViewModel
import com.valmedor.model.request.EndVideoCallRequestModel
import com.valmedor.model.request.EventTrackModel
import com.valmedor.model.request.FcmTokenEditorViewModel
import com.valmedor.model.request.GetCustomerOfferRequestModel
import com.valmedor.model.request.GetPsychicCardListAsyncRequest
import com.valmedor.model.request.GetTokenRequest
import com.valmedor.model.request.JoinGroupPujaAsyncRequestModel
import com.valmedor.model.request.LogRequestModel
import com.valmedor.model.request.LoginViaOtpRequest
import com.valmedor.model.request.MessageEditorViewModel
import com.valmedor.model.request.OfferApply
import com.valmedor.model.request.OtpLessLoginRequest
import com.valmedor.model.request.PasswordEditorViewModel
import com.valmedor.model.request.PaymentIntentViewModel
import com.valmedor.model.request.PlatformOnly
import com.valmedor.model.request.PsychicBlockRequest
import com.valmedor.model.request.QuestionEditorViewModel
import com.valmedor.model.request.RequestEditorViewModel
import com.valmedor.model.request.ResendOtpRequest
import com.valmedor.model.request.ReviewEditorViewModel
import com.valmedor.model.request.ReviewReportRequest
import com.valmedor.model.request.SavedTxn
import com.valmedor.model.request.SendGiftRequestModel
import com.valmedor.model.request.SendOtpRequestModel
import com.valmedor.model.request.StartChatCreator
import com.valmedor.model.request.StartVideoCallRequestModel
import com.valmedor.model.request.SubmitUserIssueRequestModel
import com.valmedor.model.request.UserExternalTokenEditorViewModel
import com.valmedor.model.request.UserRefreshTokenEditorViewModel
import com.valmedor.model.request.UserTokenEditorViewModel
import com.valmedor.model.request.VerifyEmailOtpRequest
import com.valmedor.model.request.VerifyLoginOtpRequest
import com.valmedor.model.request.WalletRequest
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.ApplyCouponForUserResponse
import com.valmedor.model.response.AudioCallHistoryResponseModel
import com.valmedor.model.response.BlogResponse
import com.valmedor.model.response.BuyPlanTransactionViewModel
import com.valmedor.model.response.CallNowResponse
import com.valmedor.model.response.CallReadingResponse
import com.valmedor.model.response.CategoryConfig
import com.valmedor.model.response.CategoryDetailViewModel
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.model.response.CdnResponse
import com.valmedor.model.response.ChatReadingItem
import com.valmedor.model.response.ChatReadingResponse
import com.valmedor.model.response.ChatViewModel
import com.valmedor.model.response.CheckBlockedUser
import com.valmedor.model.response.ClientSecretResponseForPaymentGateway
import com.valmedor.model.response.CustomerModuleOfferAvailability
import com.valmedor.model.response.CustomerOfferConfigResponseModel
import com.valmedor.model.response.EmailDetailResponse
import com.valmedor.model.response.EmailDetailViewModel
import com.valmedor.model.response.EmailOptimizedResponse
import com.valmedor.model.response.EmailPreferenceJsonModel
import com.valmedor.model.response.EmailSummaryViewModel
import com.valmedor.model.response.EmailViewModel
import com.valmedor.model.response.EndVideoCallResponseModel
import com.valmedor.model.response.GetApplyReferralCodeResponse
import com.valmedor.model.response.GetChannelDetailResponseModel
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.GetPsychicDetailsByIdResponse
import com.valmedor.model.response.GetPujaDetailListResponseModel
import com.valmedor.model.response.GetPujaDetailResponse
import com.valmedor.model.response.GetPujaResponse
import com.valmedor.model.response.GetReferralSettingsResponseModel
import com.valmedor.model.response.GetTokenResponse
import com.valmedor.model.response.GiftsListResponseModel
import com.valmedor.model.response.HireTransactionViewModel
import com.valmedor.model.response.JoinGroupPujaAsyncResponseModel
import com.valmedor.model.response.LastSessionDataModel
import com.valmedor.model.response.LiveSessionHistoryResult
import com.valmedor.model.response.LoginViaOtpResponse
import com.valmedor.model.response.MessageResponse
import com.valmedor.model.response.MessageSummaryViewModel
import com.valmedor.model.response.MessageViewModel
import com.valmedor.model.response.MessagesResponse
import com.valmedor.model.response.OfferItemResponse
import com.valmedor.model.response.Ofrdata
import com.valmedor.model.response.OperationResponse
import com.valmedor.model.response.PagedListOfPsychicSummaryViewModel
import com.valmedor.model.response.PaymentGatewayResponseModel
import com.valmedor.model.response.PlanViewModel
import com.valmedor.model.response.PsychicOfferViewModel
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.model.response.PujaHistoryResponseModel
import com.valmedor.model.response.QuestionDetailViewModel
import com.valmedor.model.response.QuestionMasterViewModel
import com.valmedor.model.response.QuestionOptimizedResponse
import com.valmedor.model.response.QuestionViewModel
import com.valmedor.model.response.QuestionsByCatIdResponse
import com.valmedor.model.response.ReferralConfigModel
import com.valmedor.model.response.ReferralTransactionsResponseModel
import com.valmedor.model.response.ResendOtpResponse
import com.valmedor.model.response.ResultEmailBudget
import com.valmedor.model.response.Results
import com.valmedor.model.response.ReviewViewModel
import com.valmedor.model.response.SchedulePujaDetailsResponseModel
import com.valmedor.model.response.SearchCityResponse
import com.valmedor.model.response.SendOtpResponseModel
import com.valmedor.model.response.StartChatCreatorResponse
import com.valmedor.model.response.StartVideoCallResponseModel
import com.valmedor.model.response.SubmitReviewResponseModel
import com.valmedor.model.response.SubmitUserIssueResponseModel
import com.valmedor.model.response.TransactionViewModel
import com.valmedor.model.response.TrueCallerTokenResponseModel
import com.valmedor.model.response.TrueCallerUserInfoResponse
import com.valmedor.model.response.User
import com.valmedor.model.response.UserPictureModel
import com.valmedor.model.response.UserTokenViewModel
import com.valmedor.model.response.VideoCallHistoryResponseModel
import com.valmedor.model.response.WalletBalanceAndExpertPriceResponse
import com.valmedor.model.response.WalletViewModel
import com.valmedor.evreNor.model.EvreNorChatGptApiResponse
import com.valmedor.evreNor.model.EvreNorGetAllSessionApiResponse
import com.valmedor.evreNor.model.EvreNorGetQuestionDetailResponse
import com.valmedor.evreNor.model.EvreNorQuestionDetailRequest
import com.valmedor.paymentgatways.PaymentRequestParams
import com.valmedor.puja.model.AddToCartRequest
import com.valmedor.puja.model.AddToCartResponse
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.rest.classes.BlankApiResponse
import com.valmedor.rest.paymentgateway.ApiResponsePostbackUrl
import com.valmedor.rest.stripeclasses.ApiResponseStripe

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The interface holds no state, and Retrofit.create turns it into a proxy where each method issues
 * one request. Call and suspend returns are handled by Retrofit itself. Deferred returns work only
 * when a call adapter factory for Deferred is installed on the Retrofit builder.
 */
interface ApiInterface {
    /**
     * The fixed header sendS3: true is merged with any other headers for this request. The account
     * model becomes the request body through whichever converter the Retrofit instance registers.
     */
    @Headers("sendS3: true")
    @POST("accounts")
    fun createAccount(@Body accountEditorViewModel: AccountEditorViewModel): Deferred<ApiResponse<AccountViewModel>>

    /**
     * createUserToken POSTs, updateUserTokens PUTs and deleteUserTokens DELETEs the same
     * accounts/me/tokens route, so only the verb picks the action. This one replies with the
     * account model, not a token model.
     */
    @Headers("sendS3: true")
    @POST("accounts/me/tokens")
    fun createUserToken(@Body userTokenEditorViewModel: UserTokenEditorViewModel): Deferred<ApiResponse<AccountViewModel>>

    /**
     * Unlike createUserToken on the same path, the refresh reply is parsed into
     * UserTokenViewModel.
     */
    @PUT("accounts/me/tokens")
    fun updateUserTokens(@Body userRefreshTokenEditorViewModel: UserRefreshTokenEditorViewModel): Deferred<ApiResponse<UserTokenViewModel>>

    /**
     * Only the fcm sub-path sets this apart from the token routes above. The reply is read into
     * BlankApiResponse rather than a typed ApiResponse.
     */
    @PUT("accounts/me/tokens/fcm")
    fun updateFcmToken(@Body fcmTokenEditorViewModel: FcmTokenEditorViewModel): Deferred<BlankApiResponse>

    @HTTP(method = "DELETE", path = "accounts/me/tokens", hasBody = false)
    fun deleteUserTokens(): Deferred<BlankApiResponse>

    @HTTP(method = "DELETE", path = "accounts/me", hasBody = true)
    fun deleteUserAccount(@Body deleteUserAccountRequest: DeleteUserAccountRequest): Deferred<BlankApiResponse>

    /**
     * The reply uses the same AccountViewModel type as createAccount, so callers can treat a
     * linked external account like a newly created one.
     */
    @POST("accounts/external")
    fun linkExternalAccount(@Body accountExternalEditorViewModel: AccountExternalEditorViewModel): Deferred<ApiResponse<AccountViewModel>>

    /**
     * This is the external-provider counterpart of createUserToken, and it replies with the same
     * account model.
     */
    @POST("accounts/me/tokens/external")
    fun createExternalToken(@Body userExternalTokenEditorViewModel: UserExternalTokenEditorViewModel): Deferred<ApiResponse<AccountViewModel>>

    /**
     * The reply is read into BlankApiResponse, so callers learn success or failure but get no
     * updated name back.
     */
    @PUT("accounts/me/displayname")
    fun updateDisplayName(@Body displayNameEditorViewModel: DisplayNameEditorViewModel): Deferred<BlankApiResponse>

    /**
     * This PUT to the password sub-path carries the editor model as its body, and the reply is
     * read into BlankApiResponse.
     */
    @PUT("accounts/me/password")
    fun updatePassword(@Body passwordEditorViewModel: PasswordEditorViewModel): Deferred<BlankApiResponse>

    @Multipart
    @POST("accounts/me/pictures")
    fun uploadProfilePicture(@Part image: MultipartBody.Part?): Deferred<UserPictureModel>

    /**
     * Int query values are written with toString. For example, page 2 and pageSize 20 produce
     * messages?page=2&pageSize=20.
     */
    @GET("messages")
    fun getMessageSummaries(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<List<MessageSummaryViewModel>>>

    /**
     * The message model is posted as the body, and the created message comes back as
     * MessageViewModel.
     */
    @POST("messages")
    fun createMessage(@Body messageEditorViewModel: MessageEditorViewModel): Deferred<ApiResponse<MessageViewModel>>

    /**
     * {id} is replaced by the Long, so id 42 requests messages/42.
     */
    @GET("messages/{id}")
    fun getMessage(@Path("id") id: Long): Deferred<ApiResponse<MessageViewModel>>

    /**
     * Query keys are sent exactly as spelled, so CultureId here and cultureId in getAllCategories
     * are different strings on the wire.
     */
    @GET("messages/customer")
    fun getCustomerMessages(@Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("CultureId") cultureId: Int): Deferred<ApiResponse<MessagesResponse>>

    /**
     * This endpoint is paged with page and pageSize, the same as getMessageSummaries, and the
     * reply is a plain list.
     */
    @GET("questions")
    fun getQuestions(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<List<QuestionViewModel>>>

    /**
     * The reply data is a bare Long rather than a model.
     */
    @POST("questions")
    fun createQuestion(@Body questionEditorViewModel: QuestionEditorViewModel): Deferred<ApiResponse<Long>>

    /**
     * getQuestionOffersDeferred declares the same path, query keys and reply type.
     */
    @GET("questions/{id}/offers")
    fun getQuestionOffers(@Path("id") id: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<QuestionDetailViewModel>>

    /**
     * The Long id fills the path after offers. getPsychicOfferById repeats this declaration.
     */
    @GET("questions/offers/{id}")
    fun getPsychicOffer(@Path("id") id: Long): Deferred<ApiResponse<PsychicOfferViewModel>>

    /**
     * The POST has no body parameter, so Retrofit sends an empty request body.
     * recordOfferTransaction is identical.
     */
    @POST("offers/{id}/transactions")
    fun createOfferTransaction(@Path("id") id: Int): Deferred<ApiResponse<HireTransactionViewModel>>

    /**
     * Only success or failure comes back, through BlankApiResponse.
     */
    @POST("requests")
    fun createRequest(@Body requestEditorViewModel: RequestEditorViewModel): Deferred<BlankApiResponse>

    /**
     * This shares the emails route with getEmailSummariesFiltered, which adds one query key.
     */
    @GET("emails")
    fun getEmailSummaries(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<List<EmailSummaryViewModel>>>

    /**
     * A Boolean query value is written with toString, so passing true appends paidOnly=true.
     */
    @GET("emails")
    fun getEmailSummariesFiltered(@Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("paidOnly") paidOnly: Boolean): Deferred<ApiResponse<List<EmailSummaryViewModel>>>

    /**
     * The email model is sent as JSON, and the stored email comes back as EmailViewModel.
     */
    @POST("emails")
    fun createEmail(@Body emailEditorViewModel: EmailEditorViewModel): Deferred<ApiResponse<EmailViewModel>>

    /**
     * Single items are read from emails/items/{id}, while emails/{id} returns the paged detail.
     */
    @GET("emails/items/{id}")
    fun getEmailItem(@Path("id") id: Long): Deferred<ApiResponse<EmailViewModel>>

    /**
     * This is the same request as getEmailDetailResponse. Only the model the reply is parsed into
     * differs.
     */
    @GET("emails/{id}")
    fun getEmailDetail(@Path("id") id: Long, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<EmailDetailViewModel>>

    /**
     * The request matches getEmailDetail, but the reply is read into EmailDetailResponse.
     */
    @GET("emails/{id}")
    fun getEmailDetailResponse(@Path("id") id: Long, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<EmailDetailResponse>>

    /**
     * Both a path id and a JSON body are sent, and the reply is the new email item.
     */
    @POST("emails/{id}/reply")
    fun replyToEmail(@Path("id") id: Long, @Body emailReplyEditorViewModel: EmailReplyEditorViewModel): Deferred<ApiResponse<EmailViewModel>>

    /**
     * orderBy is passed as a bare Int code alongside the paging keys.
     */
    @GET("psychics")
    fun getPsychics(@Query("orderBy") orderBy: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<PagedListOfPsychicSummaryViewModel>>

    /**
     * Path values are URL-encoded because encoded is false. A name with a space becomes %20, and a
     * slash is encoded as %2F instead of splitting the path.
     */
    @GET("psychics/names/{name}")
    fun searchPsychicsByName(@Path("name") name: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("ShowTestPsychic") showTestPsychic: Boolean): Deferred<ApiResponse<PagedListOfPsychicSummaryViewModel>>

    /**
     * This GET takes no parameters, and the full list comes back inside ApiResponse.
     */
    @GET("categories")
    fun getCategories(): Deferred<ApiResponse<List<CategoryViewModel>>>

    /**
     * The category id fills the path, and ShowTestPsychic is sent as true or false.
     */
    @GET("categories/{id}")
    fun getCategoryDetail(@Path("id") id: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("ShowTestPsychic") showTestPsychic: Boolean): Deferred<ApiResponse<CategoryDetailViewModel>>

    /**
     * This uses the same psychics path as getPsychics. Retrofit sends only the declared query
     * keys, so this request carries categoryId and ShowTestPsychic and leaves out orderBy.
     */
    @GET("psychics")
    fun getPsychicsByCategory(@Query("categoryId") categoryId: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int, @Query("ShowTestPsychic") showTestPsychic: Boolean): Deferred<ApiResponse<PagedListOfPsychicSummaryViewModel>>

    /**
     * A single summary is read for the id placed in the path.
     */
    @GET("psychics/{id}")
    fun getPsychicSummary(@Path("id") id: Int): Deferred<ApiResponse<PsychicSummaryViewModel>>

    /**
     * The reply data is a bare Int.
     */
    @GET("psychics/{id}/freeminutes")
    fun getFreeMinutes(@Path("id") id: Int): Deferred<ApiResponse<Int>>

    /**
     * This GET takes no arguments and returns the question master data model.
     */
    @GET("questions/masterdata")
    fun getQuestionMasterData(): Deferred<ApiResponse<QuestionMasterViewModel>>

    /**
     * The reply uses the same paged psychic list type as getPsychics.
     */
    @GET("favorites")
    fun getFavorites(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<PagedListOfPsychicSummaryViewModel>>

    /**
     * addFavoritePsychic and removeFavoritePsychic share one path, and only the verb differs. This
     * POST sends an empty body.
     */
    @POST("psychics/{id}/favorite")
    fun addFavoritePsychic(@Path("id") id: Int): Deferred<BlankApiResponse>

    @HTTP(method = "DELETE", path = "psychics/{id}/favorite", hasBody = false)
    fun removeFavoritePsychic(@Path("id") id: Int): Deferred<BlankApiResponse>

    /**
     * The query key customerid is lowercase here, while other routes use CustomerId.
     */
    @GET("psychics/{id}/reviews")
    fun getPsychicReviews(@Path("id") id: Int, @Query("customerid") customerId: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<List<ReviewViewModel>>>

    /**
     * The report model is sent as JSON, and the reply carries no typed data.
     */
    @POST("review/report")
    fun reportReview(@Body reviewReportRequest: ReviewReportRequest): Deferred<BlankApiResponse>

    /**
     * This is paged like the other history lists and returns a plain list of ChatViewModel.
     */
    @GET("chats")
    fun getChats(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<List<ChatViewModel>>>

    /**
     * platform and paymentGateWayType are plain Int codes in the query string.
     */
    @GET("wallet")
    fun getWallet(@Query("platform") platform: Int, @Query("paymentGateWayType") paymentGateWayType: Int): Deferred<ApiResponse<WalletViewModel>>

    /**
     * The path is sent exactly as spelled, GetWalletBanceAndExpertPrice. IsBlock is written as
     * true or false.
     */
    @GET("GetWalletBanceAndExpertPrice")
    fun getWalletBalanceAndExpertPrice(@Query("channelId") channelId: Int, @Query("ExpertId") expertId: Int, @Query("CustomerId") customerId: Int, @Query("CurrencyId") currencyId: Int, @Query("IsBlock") isBlock: Boolean): Deferred<ApiResponse<WalletBalanceAndExpertPriceResponse>>

    /**
     * This is the same route and reply as getAstroMobilePlansCall, but as a Deferred for coroutine
     * callers.
     */
    @POST("wallet/astromobileplans")
    fun getAstroMobilePlans(@Body walletRequest: WalletRequest): Deferred<ApiResponse<WalletViewModel>>

    /**
     * A Call runs only once execute or enqueue is invoked, and each Call instance can run only
     * once. Use clone to retry.
     */
    @POST("wallet/astromobileplans")
    fun getAstroMobilePlansCall(@Body walletRequest: WalletRequest): Call<ApiResponse<WalletViewModel>>

    /**
     * The WalletRequest body is shared with the other plan routes. Only the path differs.
     */
    @POST("wallet/liveSessionPlans")
    fun getLiveSessionPlans(@Body walletRequest: WalletRequest): Deferred<ApiResponse<WalletViewModel>>

    /**
     * This route exists only as a Call, so callers execute or enqueue it themselves.
     */
    @POST("wallet/sessionplans")
    fun getSessionPlans(@Body walletRequest: WalletRequest): Call<ApiResponse<WalletViewModel>>

    /**
     * The body type is PaymentRequest even though the parameter is named walletRequest.
     */
    @POST("wallet/plansbytype")
    fun getPlansByType(@Body walletRequest: PaymentRequest): Deferred<ApiResponse<WalletViewModel>>

    /**
     * The reply is a list of plans, not the WalletViewModel that the other plan routes return.
     */
    @GET("wallet/plansByplateform")
    fun getPlansByPlatform(@Query("platform") platform: Int): Deferred<ApiResponse<List<PlanViewModel>>>

    /**
     * The coupon model is posted, and the outcome is read into ApplyCouponForUserResponse.
     */
    @POST("wallet/applygetcouponforuser")
    fun applyCouponForUser(@Body applyOfferUser: ApplyOfferUser): Deferred<ApiResponse<ApplyCouponForUserResponse>>

    /**
     * from and to are Longs written in full in the query. This shares the path with
     * getWalletTransactions but uses a range instead of a page number.
     */
    @GET("wallet/transactions")
    fun getWalletTransactionsInRange(@Query("from") from: Long, @Query("to") to: Long, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<List<TransactionViewModel>>>

    /**
     * The chat id is a String here, while the offer and favourite routes use Int ids.
     */
    @GET("chats/{id}/plans")
    fun getChatPlans(@Path("id") id: String): Deferred<ApiResponse<WalletViewModel>>

    /**
     * This is the same route and reply as applyWalletOfferCall, returned as a Deferred.
     */
    @POST("wallet/applyoffer")
    fun applyWalletOffer(@Body offerApply: OfferApply): Deferred<ApiResponse<PlanViewModel>>

    /**
     * As a Call, this needs execute or enqueue to run, and it can be cloned for a retry.
     */
    @POST("wallet/applyoffer")
    fun applyWalletOfferCall(@Body offerApply: OfferApply): Call<ApiResponse<PlanViewModel>>

    /**
     * This is page-based, while getWalletTransactionsInRange uses from and to on the same path.
     */
    @GET("wallet/transactions")
    fun getWalletTransactions(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<List<TransactionViewModel>>>

    @FormUrlEncoded
    @Headers("sendS3: true")
    @POST
    fun postPayTmData(@Url url: String, @FieldMap payTmData: Map<String, String>): Deferred<ApiResponsePostbackUrl>

    /**
     * The v1 login route takes the same body and reply as loginViaOtpV2, which differs only by its
     * v2 prefix.
     */
    @Headers("sendS3: true")
    @POST("accounts/me/loginviaotp")
    fun loginViaOtp(@Body loginViaOtpRequest: LoginViaOtpRequest): Deferred<ApiResponse<LoginViaOtpResponse>>

    /**
     * This is a v2 twin of loginViaOtp, with the same fixed header.
     */
    @Headers("sendS3: true")
    @POST("v2/accounts/me/loginviaotp")
    fun loginViaOtpV2(@Body loginViaOtpRequest: LoginViaOtpRequest): Deferred<ApiResponse<LoginViaOtpResponse>>

    /**
     * The OTP-less login returns the account model directly, with no OTP response step.
     */
    @Headers("sendS3: true")
    @POST("v2/accounts/me/otplesslogin")
    fun loginViaOtpless(@Body otpLessLoginRequest: OtpLessLoginRequest): Deferred<ApiResponse<AccountViewModel>>

    /**
     * resendOtpV2 and resendOtp share body and reply types and differ only in the path prefix.
     */
    @Headers("sendS3: true")
    @POST("v2/accounts/me/resendotp")
    fun resendOtpV2(@Body resendOtpRequest: ResendOtpRequest): Deferred<ApiResponse<ResendOtpResponse>>

    /**
     * This is the v1 resend route, paired with resendOtpV2.
     */
    @Headers("sendS3: true")
    @POST("accounts/me/resendotp")
    fun resendOtp(@Body resendOtpRequest: ResendOtpRequest): Deferred<ApiResponse<ResendOtpResponse>>

    /**
     * updateProfile and updateDisplayProfile post to the same route with different body models.
     * The server receives whatever fields the chosen model serialises.
     */
    @POST("accounts/me/updateprofile")
    fun updateProfile(@Body profileEditorViewModel: ProfileEditorViewModel): Deferred<BlankApiResponse>

    /**
     * The route is the same as updateProfile, but the body is DisplayProfileEditorViewModel.
     */
    @POST("accounts/me/updateprofile")
    fun updateDisplayProfile(@Body displayProfileEditorViewModel: DisplayProfileEditorViewModel): Deferred<BlankApiResponse>

    /**
     * The reply data is a bare String.
     */
    @GET("accounts/me/tokens/firebase")
    fun getFirebaseToken(): Deferred<ApiResponse<String>>

    /**
     * Categories and configuration come back together as CategoryConfig for the given culture.
     */
    @GET("allcategories")
    fun getAllCategories(@Query("cultureId") cultureId: Int): Deferred<ApiResponse<CategoryConfig>>

    /**
     * The token request body is posted, and the reply is read into GetTokenResponse.
     */
    @POST("auth/gettoken")
    fun getAuthToken(@Body getTokenRequest: GetTokenRequest): Deferred<ApiResponse<GetTokenResponse>>

    /**
     * categoryId goes in the query, and the reply is a list.
     */
    @GET("questions/getquestionsbycatid")
    fun getQuestionsByCategory(@Query("categoryId") categoryId: Int): Deferred<ApiResponse<List<QuestionsByCatIdResponse>>>

    /**
     * This shares the route with getCustomerChatSummaryDeferred. The parameter is named roomKey,
     * but it is sent under the query key ChatId.
     */
    @GET("chat/summaryForCustomer")
    fun getCustomerChatSummary(@Query("ChatId") roomKey: String): Call<ApiResponse<ChatViewModel>>

    /**
     * This is the Deferred form of getCustomerChatSummary.
     */
    @GET("chat/summaryForCustomer")
    fun getCustomerChatSummaryDeferred(@Query("ChatId") roomKey: String): Deferred<ApiResponse<ChatViewModel>>

    /**
     * The chat key fills {id}, and the invite model is the body.
     */
    @POST("chats/{id}/invite")
    fun inviteToChat(@Path("id") roomKey: String, @Body chatInviteCreatorViewModel: ChatInviteCreatorViewModel): Deferred<BlankApiResponse>

    @HTTP(method = "DELETE", path = "chats/{id}/invite", hasBody = true)
    fun removeChatInvite(@Path("id") id: String, @Body reason: ChatEndReason): Deferred<BlankApiResponse>

    /**
     * This POST has no body parameter, so an empty body is sent.
     */
    @POST("chats/{id}/responsereceipt")
    fun sendResponseReceipt(@Path("id") roomKey: String): Deferred<BlankApiResponse>


    /**
     * The end reason is posted to fetch the summary, so this POST returns data rather than only a
     * status.
     */
    @POST("chats/{id}/summary")
    fun getChatEndSummary(@Path("id") roomKey: String, @Body reason: ChatEndReason): Deferred<ApiResponse<ChatViewModel>>

    /**
     * The reply data type is Any, so it is not bound to a model class. This route is only
     * available as a Call.
     */
    @POST("chats/{id}/end")
    fun endChat(@Path("id") roomKey: String, @Body reason: ChatEndModel): Call<ApiResponse<Any>>

    /**
     * The query key chatId starts lowercase here, unlike ChatId in the summaryForCustomer routes.
     */
    @GET("chats/getsummary")
    fun getChatSummary(@Query("chatId") chatId: String): Deferred<ApiResponse<ChatReadingItem>>

    /**
     * The data is left as a JsonObject tree, which callers must walk key by key.
     */
    @GET("getchathist")
    fun getChatHistory(@Query("psychicId") psychicId: Int, @Query("chatid") chatId: String): Call<ApiResponse<JsonObject>>

    /**
     * The interruption model is posted for the chat id in the path, and only a status comes back.
     */
    @POST("chats/{id}/interrupts")
    fun postChatInterrupt(@Path("id") id: String, @Body chatInterruptionViewModel: ChatInterruptionViewModel): Deferred<BlankApiResponse>

    /**
     * This uses the same route as getPsychicMessages but is parsed as a plain list.
     */
    @GET("messages/psychics/{id}")
    fun getPsychicMessageList(@Path("id") id: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<List<MessageViewModel>>>

    /**
     * The route matches getPsychicMessageList, but the reply is read into MessageResponse.
     */
    @GET("messages/psychics/{id}")
    fun getPsychicMessages(@Path("id") id: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<MessageResponse>>

    /**
     * This is a Call, so it must be executed or enqueued. The reply data is an Int.
     */
    @POST("messages/notifyexpert")
    fun notifyExpert(@Body sendNotificationModelIfPsychicOffline: SendNotificationModelIfPsychicOffline): Call<ApiResponse<Int>>

    /**
     * The reply is a list of Results for the given culture.
     */
    @GET("allconcernedareas")
    fun getConcernedAreas(@Query("cultureId") cultureId: Int): Deferred<ApiResponse<List<Results>>>

    /**
     * nomatch is written as true or false next to the city prefix.
     */
    @GET("questions/searchcity")
    fun searchCity(@Query("CityPrefixChar") cityPrefixChar: String, @Query("nomatch") noMatch: Boolean): Deferred<ApiResponse<List<SearchCityResponse>>>

    /**
     * This uses a different path from createQuestion, but it also returns a bare Long.
     */
    @POST("questions/AddQuestion")
    fun addQuestion(@Body askQuestionRequest: AskQuestionRequest): Deferred<ApiResponse<Long>>

    // call history
    @GET("Call/getsummary")
    fun getCallSummaries(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<CallReadingResponse>>

    /**
     * Video, audio and live-session histories all use the same page and pageSize keys.
     */
    @GET("videocall/history/customer")
    fun getVideoCallHistory(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<VideoCallHistoryResponseModel>>

    /**
     * The path starts with a capital A. Paths are sent as written.
     */
    @GET("AudioCall/history/customer")
    fun getAudioCallHistory(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<AudioCallHistoryResponseModel>>

    /**
     * The page keys are the same as the other history routes, and the reply is
     * LiveSessionHistoryResult.
     */
    @GET("LiveSession/gethistory/customer")
    fun getLiveSessionHistory(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<LiveSessionHistoryResult>>

    /**
     * The body is a LogRequestModel despite the parameter name, and the reply data is an Int.
     */
    @POST("log")
    fun postLog(@Body customerPreference: LogRequestModel): Deferred<ApiResponse<Int>>

    /**
     * The customer preference model is posted, and the reply data is an Int.
     */
    @POST("SessionDetails/add")
    fun addSessionDetails(@Body customerPreference: CustomerPreference): Deferred<ApiResponse<Int>>

    /**
     * Because the reply is a raw ResponseBody, callers must close it after reading so the
     * connection is released.
     */
    @POST
    fun trackEvent(@Url url: String, @Body eventTrackModel: EventTrackModel): Deferred<ResponseBody>

    /**
     * The reply is read into ChatReadingResponse, one page at a time.
     */
    @GET("chatreading")
    fun getChatReadings(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<ChatReadingResponse>>

    /**
     * The path is relative to the base URL, and the reply is not wrapped in ApiResponse.
     */
    @POST("chat/completions")
    fun createChatCompletion(@Body chatGptCompletionRequest: ChatGptCompletionRequest): Call<ChatGptCompletionResponse>

    @POST
    fun createChatCompletionAtUrl(@Url apiUrl: String, @Body chatGptCompletionRequest: ChatGptCompletionRequest): Call<ChatGptCompletionResponse>

    /**
     * Free-question path; the JSON is parsed into the free-consultation model.
     */
    @GET("FreeQuestion/GetAnswer")
    fun getGarlaNixAnswer(): Deferred<ApiResponse<GarlaNixChatGptApiResponse>>

    /**
     * Same path as getAnswer; the JSON is parsed into the paid-consultation model.
     */
    @GET("Question/GetAnswer")
    fun getEvreNorAnswer(): Deferred<ApiResponse<EvreNorChatGptApiResponse>>

    /**
     * This is parsed into the plain ChatGptApiResponse model, while getEvreNorAnswer reads the
     * same route into its own model.
     */
    @GET("Question/GetAnswer")
    fun getAnswer(): Deferred<ApiResponse<ChatGptApiResponse>>

    /**
     * The Int fills the {sid} segment, so session 7 requests FreeQuestion/GetAnswer/7.
     */
    @GET("FreeQuestion/GetAnswer/{sid}")
    fun getGarlaNixAnswerForSession(@Path("sid") sessionId: Int): Deferred<ApiResponse<GarlaNixChatGptApiResponse>>


    /**
     * This is the session-scoped twin of getEvreNorAnswer. It reads the same route as
     * getAnswerForSession into another model.
     */
    @GET("Question/GetAnswer/{sid}")
    fun getEvreNorAnswerForSession(@Path("sid") sessionId: Int): Deferred<ApiResponse<EvreNorChatGptApiResponse>>

    /**
     * This is the same URL as getEvreNorAnswerForSession. Only the placeholder name and reply
     * model differ.
     */
    @GET("Question/GetAnswer/{sessionId}")
    fun getAnswerForSession(@Path("sessionId") sessionId: Int): Deferred<ApiResponse<ChatGptApiResponse>>

    /**
     * Both placeholders are filled in order. For example, sessionId 7 and questionId 3 give
     * Question/GetAnswer/7/3.
     */
    @GET("Question/GetAnswer/{sessionId}/{questionId}")
    fun getAnswerForQuestion(@Path("sessionId") sessionId: Int, @Path("questionId") questionId: Int): Call<ApiResponse<ChatGptApiResponse>>


    /**
     * This is the free-question counterpart of getAnswerForQuestion, returned as a Call.
     */
    @GET("FreeQuestion/GetAnswer/{sid}/{qid}")
    fun getGarlaNixAnswerForQuestion(@Path("sid") sessionId: Int, @Path("qid") questionId: Int): Call<ApiResponse<GarlaNixChatGptApiResponse>>

    /**
     * A null customerid is left out of the query string entirely, while the two String price
     * overrides are always sent. encoded = true has no effect on an Int path value.
     */
    @GET("ExpertPackage/List/{expid}")
    fun getExpertPackageList(@Path(value = "expid", encoded = true) expId: Int, @Query("currencyId") currencyId: Int, @Query("opaction") opaction: Int, @Query("culture") culture: Int, @Query("includeProfileData") includeProfileData: Boolean, @Query("opChat") overridePriceOfChat: String, @Query("opCall") overridePriceOfCall: String, @Query("customerid") customerid: Int?, @Query("skipDeal") skipDeal: Boolean): Deferred<ApiResponse<OfferItemResponse>>

    /**
     * This reply has no ApiResponse wrapper and is parsed straight into CheckBlockedUser.
     */
    @GET("psychics/iscustomerblock")
    fun isCustomerBlocked(@Query("psychicId") psychicId: Int): Deferred<CheckBlockedUser>

    /**
     * This is the Call form of isCustomerBlocked, with the same query and reply.
     */
    @GET("psychics/iscustomerblock")
    fun isCustomerBlockedCall(@Query("psychicId") psychicId: Int): Call<CheckBlockedUser>

    /**
     * The block model is posted, and the reply is read into BlankApiResponse.
     */
    @POST("blockpsychic/block")
    fun blockPsychic(@Body psychicBlockRequest: PsychicBlockRequest): Deferred<BlankApiResponse>

    /**
     * requestCall and requestCallNow share a route and body. This one reads only a status, while
     * requestCallNow parses CallNowResponse.
     */
    @POST("call/callRequest")
    fun requestCall(@Body callRequestModel: CallRequestModel): Deferred<BlankApiResponse>

    /**
     * The request is the same as requestCall, but the reply data is read into CallNowResponse.
     */
    @POST("call/callRequest")
    fun requestCallNow(@Body callRequestModel: CallRequestModel): Deferred<ApiResponse<CallNowResponse>>

    /**
     * The OTP request model is posted, and the send result comes back as SendOtpResponseModel.
     */
    @POST("Call/SendOtp")
    fun sendCallOtp(@Body sendOtpRequestModel: SendOtpRequestModel): Deferred<ApiResponse<SendOtpResponseModel>>

    /**
     * The OTP goes in the query string of a POST with no body.
     */
    @POST("Call/VerifyOtp")
    fun verifyCallOtp(@Query("otp") otp: String): Deferred<BlankApiResponse>

    /**
     * The whole URL comes from the caller, and the reply is parsed straight into BlogResponse.
     */
    @GET
    fun getBlog(@Url url: String): Deferred<BlogResponse>

    /**
     * This GET takes a tracking id, and the reply is read into BlankApiResponse.
     */
    @GET("puja/pujaviewed")
    fun trackPujaViewed(@Query("trackId") trackID: Int): Deferred<BlankApiResponse>

    /**
     * This is the gem counterpart of trackPujaViewed, with the same query key.
     */
    @GET("gem/gemviewed")
    fun trackGemViewed(@Query("trackId") trackID: Int): Deferred<BlankApiResponse>

    /**
     * Question/Create is also used by createQuestionDetail and createEvreNorQuestion with
     * different body and reply models; the server receives whatever the chosen model serialises
     * to.
     */
    @POST("Question/Create")
    fun createQuestionById(@Body questionIdRequest: QuestionIdRequest): Deferred<ApiResponse<Int>>

    /**
     * The reply is parsed into GetQuestionDetailResponse. This is one of the Question/Create
     * variants.
     */
    @POST("Question/Create")
    fun createQuestionDetail(@Body answerRequest: QuestionDetailRequest): Deferred<ApiResponse<GetQuestionDetailResponse>>

    /**
     * This is the FreeQuestion counterpart of createEvreNorQuestion, with free-consultation
     * request and reply models.
     */
    @POST("FreeQuestion/Create")
    fun createGarlaNixQuestion(@Body answerRequest: GarlaNixQuestionDetailRequest): Deferred<ApiResponse<GetGarlaNixQuestionDetailResponse>>

    /**
     * Same route as createQuestionById; the EvreNor models set both what is sent and how the reply
     * is read.
     */
    @POST("Question/Create")
    fun createEvreNorQuestion(@Body answerRequest: EvreNorQuestionDetailRequest): Deferred<ApiResponse<EvreNorGetQuestionDetailResponse>>

    /**
     * These list routes page with pageNumber instead of page.
     */
    @GET("FreeQuestionSession/list")
    fun getGarlaNixSessions(@Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<GetAllGarlaNixSessionApiResponse>>

    /**
     * This is the typed reader for QuestionSession/list, paged with pageNumber and pageSize.
     */
    @GET("QuestionSession/list")
    fun getEvreNorSessions(@Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<EvreNorGetAllSessionApiResponse>>

    /**
     * Same endpoint as getEvreNorSessions, but with Any as the data type a Gson converter
     * yields maps and lists, and JSON numbers become Double, so an id of 5 reads back as 5.0.
     */
    @GET("QuestionSession/list")
    fun getQuestionSessionsRaw(@Query("pageNumber") pageNumber: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<Any>>

    /**
     * This POST has no body, and the reply data is a String.
     */
    @POST("QuestionSession/End/{sessionId}")
    fun endQuestionSession(@Path("sessionId") sessionId: Int): Deferred<ApiResponse<String>>

    /**
     * RecordCount sets how many sessions are requested, and IsOfferDataRequired is sent as true or
     * false.
     */
    @GET("psychic/GetLast5ExpertSessionWithAudioVideo")
    fun getLastExpertSessions(@Query("RecordCount") recordCount: Int, @Query("IsOfferDataRequired") isOfferDataRequired: Boolean): Deferred<ApiResponse<List<LastSessionDataModel>>>

    @POST("connect")
    fun connectVoipToExpert(@Body voipDataNotificationModelToExpert: VoipDataNotificationModelToExpert?): Call<Any>?

    @POST("chatqueue/api/OpQueue/create")
    fun addToQueue(@Body addToQueueRequest: AddToQueueRequest): Call<Any>?

    @GET("accounts/origin")
    fun getAccountOrigin(@Query("OriginType") originType: Int): Deferred<BlankApiResponse>

    /**
     * getWalletDetailForPlatform and getWalletDetailForTxn post to the same route with different
     * body models.
     */
    @POST("psychics/walletdetail")
    fun getWalletDetailForPlatform(@Body platformOnly: PlatformOnly): Deferred<ApiResponse<OperationResponse>>

    /**
     * The reply type is Any, so the body is not bound to a model.
     */
    @POST("chats/{ChatId}/decline")
    fun declineChat(@Path("ChatId") id: String, @Body declineRequest: DeclineRequest): Call<Any>?

    @POST("psychics/operationresponseV1")
    fun submitSavedTxnOperation(
        @Body savedTxn: SavedTxn,
        @Query("psychicId") psychicId: Int,
        @Query("operationType") operationType: Int,
        @Query("CallID") callId: Int
    ): Call<ApiResponse<OperationResponse>>

    /**
     * This route also takes three query keys alongside a body. For example, psychicId 12,
     * operationType 1 and CallID 0 append ?psychicId=12&operationType=1&CallID=0.
     */
    @POST("psychics/operationresponseV1")
    fun submitPlatformOperationResponse(
        @Body platformOnly: PlatformOnly,
        @Query("psychicId") psychicId: Int,
        @Query("operationType") operationType: Int,
        @Query("CallID") callId: Int
    ): Call<ApiResponse<OperationResponse>>

    /**
     * The route is the same as getWalletDetailForPlatform, but this one sends a SavedTxn body.
     */
    @POST("psychics/walletdetail")
    fun getWalletDetailForTxn(@Body savedTxn: SavedTxn): Deferred<ApiResponse<OperationResponse>>

    @FormUrlEncoded
    @Headers("sendS3: true")
    @POST("token")
    fun requestTrueCallerToken(@Field("client_id") client_id: String?, @Field("code") code: String?, @Field("grant_type") grant_type: String?, @Field("code_verifier") code_verifier: String?): Deferred<TrueCallerTokenResponseModel>

    /**
     * The reply is read as a String instead of a model.
     */
    @POST("rsa_key_url")
    fun fetchRsaKey(@Body paymentRequestParams: PaymentRequestParams): Call<String>

    @GET
    fun fetchPostbackUrl(@Url url: String): Deferred<ApiResponse<ApiResponsePostbackUrl>>

    /**
     * The caller gives the full URL, and the reply is parsed straight into CdnResponse.
     */
    @GET
    fun fetchCdnResource(@Url url: String): Deferred<CdnResponse>

    /**
     * getPujaDetail and getPujaVariantDetail share the same reply model. The variant form adds
     * VariantId.
     */
    @GET("getPujaDetail")
    fun getPujaDetail(@Query("ItemMasterId") id: Int, @Query("CurrencyId") currencyId: Int, @Query("LanguageId") languageId: Int): Deferred<ApiResponse<GetPujaDetailResponse>>

    /**
     * This sends the same query keys as getPujaDetail plus VariantId.
     */
    @GET("getPujaVariantDetail")
    fun getPujaVariantDetail(
        @Query("VariantId") variantId: Int,
        @Query("ItemMasterId") id: Int,
        @Query("CurrencyId") currencyId: Int,
        @Query("LanguageId") languageId: Int
    ): Deferred<ApiResponse<GetPujaDetailResponse>>

    /**
     * The Kotlin parameter pageNo is sent under the query key page.
     */
    @GET("CustomerDeal/list/usedV1")
    fun getUsedDeals(
        @Query("chargeType") chargeType: Int,
        @Query("page") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Deferred<ApiResponse<ConsumedDealResult>>

    /**
     * The unused-deal list is paged like the used list and also takes culture.
     */
    @GET("CustomerDeal/list/unusedV1")
    fun getUnusedDeals(@Query("culture") culture: Int, @Query("page") pageNo: Int, @Query("pageSize") pageSize: Int): Deferred<ApiResponse<PurchasedDealResult>>

    /**
     * This POST to a caller-given URL has no body parameter, so an empty body is sent along with
     * the fixed header.
     */
    @Headers("sendS3: true")
    @POST
    fun postToUrl(@Url url: String): Deferred<ApiResponsePostbackUrl>

    /**
     * The V1 path takes only the body.
     */
    @POST("psychic/GetPsychicCardListAsync")
    fun getPsychicCardList(@Body getPsychicCardListAsyncRequest: GetPsychicCardListAsyncRequest): Deferred<ApiResponse<GetPsychicCardListAsyncResponse>>

    /**
     * Each map entry is added as a request header for this call only.
     */
    @POST("psychic/GetPsychicCardListAsyncV2")
    fun getPsychicCardListWithHeaders(
        @Body getPsychicCardListAsyncRequest: GetPsychicCardListAsyncRequest,
        @HeaderMap headers: Map<String, String>
    ): Deferred<ApiResponse<GetPsychicCardListAsyncResponse>>


    /**
     * The V2 route is the same as getPsychicCardListWithHeaders, but it sends no extra headers and
     * is returned as a Call.
     */
    @POST("psychic/GetPsychicCardListAsyncV2")
    fun getPsychicCardListCall(@Body getPsychicCardListAsyncRequest: GetPsychicCardListAsyncRequest): Call<ApiResponse<GetPsychicCardListAsyncResponse>>

    /**
     * ExpertId and Minutes go in the query, and the reply data is an Int.
     */
    @GET("psychic/UpdateWaitTime")
    fun updateWaitTime(@Query("ExpertId") expertId: Int, @Query("Minutes") minutes: Int): Deferred<ApiResponse<Int>>

    /**
     * Id is an Int, while CustomerSource is a String sent as given.
     */
    @GET("accounts/CheckIfModuleOfferAvailable")
    fun checkModuleOfferAvailable(@Query("Id") id: Int, @Query("CustomerSource") customerSource: String): Deferred<ApiResponse<CustomerModuleOfferAvailability>>

    /**
     * All eight query keys are sent on every call. The Booleans are written as true or false.
     */
    @GET("psychic/GetPsychicDetailsById")
    fun getPsychicDetailsById(
        @Query("psychicId") psychicId: Int, @Query("customerId") customerId: Int,
        @Query("fetchAll") fetchAll: Boolean, @Query("categoryid") categoryid: Int, @Query("eCulture") eCulture: Int,
        @Query("Source") source: String, @Query("ModuleOfferId") moduleOfferId: Int, @Query("ConfigNotRequired") configNotRequired: Boolean
    ): Call<ApiResponse<GetPsychicDetailsByIdResponse>>

    /**
     * The path keeps its trailing slash, so the URL ends with / before the id query.
     */
    @GET("channel/detail/{expid}/{cur_id}/")
    fun getChannelDetail(
        @Path(value = "expid", encoded = true) expid: Int,
        @Path(value = "cur_id", encoded = true) cur_id: Int, @Query("id") chnlid: Int
    ): Deferred<GetChannelDetailResponseModel>

    /**
     * The path ends with a slash, and the reply is GuestUserScheduledChannelDetailResult.
     */
    @GET("schedule/customer/detailwc/")
    fun getGuestScheduledChannelDetail(
        @Query("id") chnlid: Int,
        @Query("currencyId") currencyId: Int
    ): Deferred<ApiResponse<GuestUserScheduledChannelDetailResult>>

    /**
     * The offer request model is posted, and the configuration comes back as
     * CustomerOfferConfigResponseModel.
     */
    @POST("accounts/GetCustomerOfferConfig")
    fun getCustomerOfferConfig(@Body getCustomerOfferRequestModel: GetCustomerOfferRequestModel): Deferred<ApiResponse<CustomerOfferConfigResponseModel>>

    /**
     * This shares the query keys of checkModuleOfferAvailable but reads the reply into Ofrdata.
     */
    @GET("accounts/CheckOfferAvailable")
    fun checkOfferAvailable(@Query("Id") id: Int, @Query("CustomerSource") customerSource: String): Deferred<ApiResponse<Ofrdata>>

    /**
     * The reply data is a Boolean. Id is a String here.
     */
    @GET("accounts/hidefeature")
    fun isFeatureHidden(@Query("Id") id: String, @Query("type") type: Int): Deferred<ApiResponse<Boolean>>

    /**
     * This GET has no parameters and no ApiResponse wrapper.
     */
    @GET("userinfo")
    fun getTrueCallerUserInfo(): Deferred<TrueCallerUserInfoResponse>

    /**
     * The issue model is posted, and the reply is SubmitUserIssueResponseModel.
     */
    @POST("userissue/submit")
    fun submitUserIssue(@Body submitUserIssueRequestModel: SubmitUserIssueRequestModel): Deferred<ApiResponse<SubmitUserIssueResponseModel>>

    /**
     * This GET takes no parameters.
     */
    @GET("UserReferral/GetReferralSetting")
    fun getReferralSetting(): Deferred<ApiResponse<GetReferralSettingsResponseModel>>

    /**
     * The currency id is passed as a String under the currencyId key.
     */
    @GET("UserReferral/GetReferralConfig")
    fun getReferralConfig(@Query("currencyId") page: String): Deferred<ApiResponse<ReferralConfigModel>>

    /**
     * The reply is a list of referral transactions.
     */
    @GET("UserReferral/GetReferrals")
    fun getReferrals(): Deferred<ApiResponse<List<ReferralTransactionsResponseModel>>>

    /**
     * The code travels as a query parameter on a POST with no body, and the reply has no wrapper.
     */
    @POST("UserReferral/ApplyReferralCode")
    fun applyReferralCode(@Query("refCode") referralCode: String): Deferred<GetApplyReferralCodeResponse>

    /**
     * The join request model is posted as JSON.
     */
    @POST("UserJoinGroupPujaAsync")
    fun joinGroupPuja(@Body joinGroupPujaAsyncRequestModel: JoinGroupPujaAsyncRequestModel): Deferred<ApiResponse<JoinGroupPujaAsyncResponseModel>>

    /**
     * Pagesize is capitalised this way on the puja schedule routes.
     */
    @GET("getschedulelist")
    fun getScheduleList(
        @Query("CurrencyId") currencyId: Int, @Query("Page") page: Int,
        @Query("Pagesize") pageSize: Int, @Query("UserId") userId: Int
    ): Deferred<ApiResponse<GetPujaResponse>>

    /**
     * A null SearchPuja is left out of the query, so the request carries no search filter.
     */
    @GET("Client/getDetailList")
    fun getPujaDetailList(
        @Query("Page") page: Int, @Query("Pagesize") pageSize: Int,
        @Query("CategoryId") categoryId: Int, @Query("CurrencyId") currencyId: Int,
        @Query("SearchPuja") searchPuja: String?
    ): Deferred<ApiResponse<GetPujaDetailListResponseModel>>

    /**
     * This matches getScheduleList, but filters by status instead of UserId.
     */
    @GET("getschedulelistbystatus")
    fun getScheduleListByStatus(
        @Query("CurrencyId") currencyId: Int, @Query("Page") page: Int,
        @Query("Pagesize") pageSize: Int, @Query("status") status: Int
    ): Deferred<ApiResponse<GetPujaResponse>>

    /**
     * Four Int keys are sent: ScheduleId, CurrencyId, LangId and UserId.
     */
    @GET("scheduleitemdetail")
    fun getScheduleItemDetail(
        @Query("ScheduleId") scheduleId: Int,
        @Query("CurrencyId") currencyId: Int,
        @Query("LangId") languageId: Int,
        @Query("UserId") userId: Int
    ): Deferred<ApiResponse<SchedulePujaDetailsResponseModel>>

    /**
     * The only parameter is langId.
     */
    @GET("GetOrderPurchaseList")
    fun getOrderPurchaseList(
        @Query("langId") langId: Int
    ): Deferred<ApiResponse<PujaHistoryResponseModel>>

    /**
     * The cart request model is posted as the body.
     */
    @POST("AddToCartItems")
    fun addToCart(@Body addToCartRequest: AddToCartRequest): Deferred<ApiResponse<AddToCartResponse>>


    /**
     * The reply data is a String.
     */
    @GET("psychics/getprofilesharelink")
    fun getProfileShareLink(@Query("expertId") expertId: Int): Deferred<ApiResponse<String>>

    /**
     * All five parameters go in the query. roomId is sent under the key sid.
     */
    @GET("accounts/makeobdcall")
    fun makeObdCall(@Query("RoleId") roleId: Int, @Query("ExpertId") expertId: Int,
                    @Query("CustomerId") customerId: Int, @Query("calltype") callType: Int,@Query("sid") roomId:String): Call<Any>?

    @POST("gift/send")
    fun sendGift(@Body sendGiftRequestModel: SendGiftRequestModel): Deferred<ApiResponse<Any>>

    /**
     * The currency fills the path, and type goes in the query.
     */
    @GET("gift/list/{currency}")
    fun getGiftList(@Path("currency") currency: Int, @Query("type") type: Int)
            : Deferred<ApiResponse<GiftsListResponseModel>>

    /**
     * The app update model is posted, and the reply is read into BlankApiResponse.
     */
    @POST("accounts/me/appupdate")
    fun updateAppInfo(@Body appUpdateRequest: AppUpdateRequest): Deferred<BlankApiResponse>

    /**
     * The start model is posted, and the reply is StartVideoCallResponseModel.
     */
    @POST("videocall/start")
    fun startVideoCall(@Body startVideoCallRequestModel: StartVideoCallRequestModel): Deferred<ApiResponse<StartVideoCallResponseModel>>

    /**
     * The audio and video summary routes both read into EndVideoCallResponseModel.
     */
    @GET("videocall/summary/{sessionId}")
    fun getVideoCallSummary(@Path("sessionId") sessionId: String, @Query("role") role: Int): Deferred<ApiResponse<EndVideoCallResponseModel>>

    /**
     * This uses the same reply model and role key as getVideoCallSummary.
     */
    @GET("audiocall/summary/{sessionId}")
    fun getAudioCallSummary(@Path("sessionId") sessionId: String, @Query("role") role: Int): Deferred<ApiResponse<EndVideoCallResponseModel>>

    /**
     * The end model is posted, and the reply matches the summary routes.
     */
    @POST("videocall/end")
    fun endVideoCall(@Body endVideoCallRequestModel: EndVideoCallRequestModel): Deferred<ApiResponse<EndVideoCallResponseModel>>

    /**
     * cancelAudioCall and cancelVideoCall share one body model and Call reply.
     */
    @POST("audiocall/cancel")
    fun cancelAudioCall(@Body declineVideoCallRequestModel: DeclineVideoCallRequestModel): Call<ApiResponse<Int>>

    /**
     * This is the video counterpart of cancelAudioCall.
     */
    @POST("videocall/cancel")
    fun cancelVideoCall(@Body declineVideoCallRequestModel: DeclineVideoCallRequestModel): Call<ApiResponse<Int>>

    /**
     * This POST has no body, so an empty body is sent.
     */
    @POST("accounts/me/getprofile")
    fun getProfile(): Deferred<ApiResponse<User>>

    /**
     * This repeats getQuestionOffers, with the same request and reply.
     */
    @GET("questions/{id}/offers")
    fun getQuestionOffersDeferred(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Deferred<ApiResponse<QuestionDetailViewModel>>

    /**
     * This repeats getPsychicOffer.
     */
    @GET("questions/offers/{id}")
    fun getPsychicOfferById(
        @Path("id") id: Long
    ): Deferred<ApiResponse<PsychicOfferViewModel>>

    /**
     * This repeats createOfferTransaction.
     */
    @POST("offers/{id}/transactions")
    fun recordOfferTransaction(@Path("id") id: Int): Deferred<ApiResponse<HireTransactionViewModel>>

    /**
     * The chat id is a String in the path, and the plan model is the body.
     */
    @POST("chats/{id}/transactions/recharge")
    fun createChatRechargeTransaction(@Path("id") id: String, @Body buyPlanViewModel: BuyPlanViewModel): Deferred<ApiResponse<BuyPlanTransactionViewModel>>

    /**
     * The path ends with a slash before the query string.
     */
    @GET("PaymentGateway/list/")
    fun getPaymentGatewayList(@Query("currencyid") currencyid: Int, @Query("ccode") ccode: String): Deferred<ApiResponse<PaymentGatewayResponseModel>>

    /**
     * The path placeholder is named chatid.
     */
    @POST("chats/{chatid}/start")
    fun startChat(@Path("chatid") id: String, @Body startChatCreator: StartChatCreator): Deferred<ApiResponse<StartChatCreatorResponse>>

    /**
     * This is paged with a paidOnly filter and returns EmailOptimizedResponse.
     */
    @GET("emails/customer")
    fun getCustomerEmails(@Query("page") page: Int,
        @Query("pageSize") pageSize: Int, @Query("paidOnly") paidOnly: Boolean): Deferred<ApiResponse<EmailOptimizedResponse>>

    /**
     * The reply is a list of budget entries.
     */
    @GET("emails/GetBudgetAsync")
    fun getEmailBudget(): Deferred<ApiResponse<List<ResultEmailBudget>>>

    /**
     * The reply is QuestionOptimizedResponse, one page at a time.
     */
    @GET("questions/customer")
    fun getCustomerQuestions(@Query("page") page: Int,
                          @Query("pageSize") pageSize: Int): Deferred<ApiResponse<QuestionOptimizedResponse>>

    /**
     * This is the Call form of getEmailPreference.
     */
    @GET("accounts/me/getemailpreference")
    fun getEmailPreferenceCall(): Call<ApiResponse<EmailPreferenceJsonModel>>

    /**
     * This is the Deferred form of the same GET.
     */
    @GET("accounts/me/getemailpreference")
    fun getEmailPreference(): Deferred<ApiResponse<EmailPreferenceJsonModel>>

    /**
     * This is the Call form of setEmailPreference, with the same body.
     */
    @POST("accounts/me/setemailpreference")
    fun setEmailPreferenceCall(@Body emailPreferenceJsonModel: EmailPreferenceJsonModel): Call<BlankApiResponse>

    /**
     * The preference model that the get routes return is sent back unchanged in type.
     */
    @POST("accounts/me/setemailpreference")
    fun setEmailPreference(@Body emailPreferenceJsonModel: EmailPreferenceJsonModel): Deferred<BlankApiResponse>

    /**
     * The body type LoginViaOtpRequest is shared with the phone OTP login routes.
     */
    @Headers("sendS3: true")
    @POST("v2/accounts/me/emailloginotp")
    fun loginViaEmailOtp(@Body loginViaOtpRequest: LoginViaOtpRequest): Deferred<ApiResponse<LoginViaOtpResponse>>

    /**
     * A successful check returns the account model directly.
     */
    @Headers("sendS3: true")
    @POST("v2/accounts/me/verifyemailotp")
    fun verifyEmailOtp(@Body verifyLoginOtpRequest: VerifyEmailOtpRequest): Deferred<ApiResponse<AccountViewModel>>

    /**
     * This has the same reply type as verifyEmailOtp.
     */
    @Headers("sendS3: true")
    @POST("v2/accounts/me/verifyotp")
    fun verifyOtp(@Body verifyLoginOtpRequest: VerifyLoginOtpRequest): Deferred<ApiResponse<AccountViewModel>>

    /**
     * The body type is the same as verifyOtp, but without the fixed header.
     */
    @POST("v2/accounts/me/ContinueWithExternal")
    fun continueWithExternal(@Body verifyLoginOtpRequest: VerifyLoginOtpRequest): Deferred<ApiResponse<AccountViewModel>>

    /**
     * The plan id goes in the query of a POST with no body.
     */
    @POST("wallet/transactions/recharge/clientsecret")
    fun createRechargeClientSecret(@Query("PlanId") planId: Int): Deferred<ApiResponse<PaymentIntentViewModel>>

    /**
     * This shares the route with createRechargeClientSecret but sends a body model instead of a
     * query.
     */
    @POST("wallet/transactions/recharge/clientsecret")
    fun createRechargeClientSecretForPlan(@Body buyPlanViewModelNew: BuyPlanViewModelNew): Deferred<ApiResponse<PaymentIntentViewModel>>

    /**
     * The caller chooses the whole URL for this gateway request.
     */
    @POST
    fun getClientSecretForPaymentGateway(@Url url: String, @Body clientSecretForPaymentGateway: ClientSecretForPaymentGateway): Deferred<ApiResponse<ClientSecretResponseForPaymentGateway>>

    /**
     * The Int id fills {id}, and the reply is SubmitReviewResponseModel.
     */
    @POST("chats/{id}/review")
    fun submitChatReview(@Path("id") id: Int, @Body reviewEditorViewModel: ReviewEditorViewModel): Deferred<ApiResponse<SubmitReviewResponseModel>>

    /**
     * This is the same route as submitChatReview, but with a String id and a ReviewViewModel
     * reply.
     */
    @POST("chats/{id}/review")
    fun submitChatReviewDetail(@Path("id") id: String, @Body reviewEditorViewModel: ReviewEditorViewModel): Deferred<ApiResponse<ReviewViewModel>>

    /**
     * The payment intent model is posted as the body.
     */
    @POST("wallet/transactions/recharge")
    fun createRechargeTransaction(@Body paymentIntentViewModel: PaymentIntentViewModel): Deferred<ApiResponse<BuyPlanTransactionViewModel>>

    /**
     * payment_intent is sent as a query key, and the reply is ApiResponseStripe.
     */
    @Headers("sendS3: true")
    @GET("charges")
    fun getCharges(@Query("payment_intent") payment_intent: String): Deferred<ApiResponseStripe>

    /**
     * This PUT sends the payment intent model, including billing data.
     */
    @PUT("wallet/transactions/recharge/billinginfo")
    fun updateBillingInfo(@Body paymentIntentViewModel: PaymentIntentViewModel): Deferred<BlankApiResponse>

    /**
     * wStartTime is a Long written in full in the query.
     */
    @GET("exponlineschedule/{expertId}")
    fun getExpertOnlineSchedule(
        @Path("expertId") expertId: Int,
        @Query("wStartTime") startTime: Long
    ): Deferred<ApiResponse<AvailabilityDataModel>>

    /**
     * The reply data is a String.
     */
    @POST("ChatLog/aistart")
    fun startAiChat(@Body startSessionApiRequest: StartSessionApiRequest): Deferred<ApiResponse<String>>

    /**
     * The reply data is an Int.
     */
    @POST("ChatLog/endai")
    fun endAiChat(@Body endSessionApiRequest: EndSessionApiRequest): Deferred<ApiResponse<Int>>

    /**
     * As a suspend function returning the body type, a non-2xx reply makes the call throw
     * HttpException. A SignatureVersion of 1.0 is written as 1.0, and IsTest as true or false.
     */
    @POST
    suspend fun stopRecordAudio(
        @Url url: String,
        @Query("Action") action: String,
        @Query("AppId") appId: String,
        @Query("Signature") signature: String,
        @Query("SignatureNonce") signatureNonce: String,
        @Query("SignatureVersion") signatureVersion: Double,
        @Query("Timestamp") timeStamp: Long,
        @Query("IsTest") isTest: Boolean,
        @Body stopRecordAudioRequest: StopRecordAudioRequest
    ): StopRecordAudioResponse

    /**
     * This takes the same query keys as stopRecordAudio but a different body model and reply
     * model.
     */
    @POST
    suspend fun recordAudio(
        @Url url: String,
        @Query("Action") action: String,
        @Query("AppId") appId: String,
        @Query("Signature") signature: String,
        @Query("SignatureNonce") signatureNonce: String,
        @Query("SignatureVersion") signatureVersion: Double,
        @Query("Timestamp") timeStamp: Long,
        @Query("IsTest") isTest: Boolean,
        @Body recordAudioRequest: RecordAudioRequest
    ): RecordAudioResponse


}
