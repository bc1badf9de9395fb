/*
 * Declares, as a Retrofit interface, the HTTP calls the app makes for chat, wallet and payments,
 * the gem shop cart, pujas, astrology reports, audio calls and event tracking. Retrofit turns each
 * method into a request at runtime. Relative paths resolve against the base URL of the Retrofit
 * instance that builds the proxy. Absolute URLs in the annotations, and @Url arguments, send some
 * calls to other hosts. Almost every method is a suspend function returning Response, so an HTTP
 * error status comes back as a non-successful Response, and only network or conversion failures
 * throw. Bodies are read into the BaseResponseModel, BaseResponse or PaggingResponseModel
 * envelopes, or into a bare type for calls that skip them.
 */
package com.valmedor.api

import com.google.gson.JsonObject
import com.valmedor.annotations.BothAuthentication
import com.valmedor.annotations.OtpAuthentication
import com.valmedor.model.recordaudio.RecordAudioRequest
import com.valmedor.model.recordaudio.RecordAudioResponse
import com.valmedor.model.recordaudio.StopRecordAudioRequest
import com.valmedor.model.recordaudio.StopRecordAudioResponse
import com.valmedor.model.request.BuyPlanViewModelNew
import com.valmedor.model.request.CartClientSecretApiRequest
import com.valmedor.model.request.CartGemsProductDetails
import com.valmedor.model.request.CartGemsRequestModel
import com.valmedor.model.request.ChatEndModel
import com.valmedor.model.request.ClientSecretForPaymentGateway
import com.valmedor.model.request.CustomerPreference
import com.valmedor.model.request.EndVideoCallRequestModel
import com.valmedor.model.request.GetPsychicCardListAsyncRequest
import com.valmedor.model.request.GetTokenRequest
import com.valmedor.model.request.LoginViaOtpRequest
import com.valmedor.model.request.PaymentIntentViewModel
import com.valmedor.model.request.PlatformOnly
import com.valmedor.model.request.PujaPurchaseRequestModel
import com.valmedor.model.request.RequestCallBackModel
import com.valmedor.model.request.SavedTxnNew
import com.valmedor.model.request.StartChatCreator
import com.valmedor.model.request.StartVideoCallRequestModel
import com.valmedor.model.request.UpdateShippingAddressRequestModel
import com.valmedor.model.request.UserRefreshTokenEditorViewModel
import com.valmedor.model.request.WalletRequest
import com.valmedor.model.response.ActiveOfferModel
import com.valmedor.model.response.AstroMallHistoryModel
import com.valmedor.model.response.CartClientSecretApiResponse
import com.valmedor.model.response.CategoryConfig
import com.valmedor.model.response.CdnCategoryBannerModel
import com.valmedor.model.response.ChatViewModel
import com.valmedor.model.response.ClientSecretResponseForPaymentGateway
import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.model.response.EndVideoCallResponseModel
import com.valmedor.model.response.FBCamps
import com.valmedor.model.response.GemDesignsSubTypeModel
import com.valmedor.model.response.GemsCategoryProductModel
import com.valmedor.model.response.GemsFilterResponseModel
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.GetPsychicDetailsByIdResponse
import com.valmedor.model.response.GetTokenResponse
import com.valmedor.model.response.LoginViaOtpResponse
import com.valmedor.model.response.OperationResponse
import com.valmedor.model.response.OrderResultModel
import com.valmedor.model.response.PaymentGatewayResponseModel
import com.valmedor.model.response.ProductDetailResult
import com.valmedor.model.response.PujaFormModel
import com.valmedor.model.response.RecommendGemsItems
import com.valmedor.model.response.RecommendPujaItems
import com.valmedor.model.response.ShippingDetailResponse
import com.valmedor.model.response.StartThreadChatModel
import com.valmedor.model.response.StartVideoCallResponseModel
import com.valmedor.model.response.SubscriptionListModel
import com.valmedor.model.response.TransactionViewModel
import com.valmedor.model.response.UserTokenViewModel
import com.valmedor.model.response.WalletPurchaseResponse
import com.valmedor.model.response.WalletViewModel
import com.valmedor.rest.classes.BaseResponseModel
import com.valmedor.rest.classes.PaggingResponseModel
import com.valmedor.rest.paymentgateway.ApiResponsePostbackUrl
import com.valmedor.valmedor.astrology.astrotalk.lovemodel.CreateFriendLoverTransactionFreeResult
import com.valmedor.valmedor.astrology.astrotalk.lovemodel.FreeLoveModel
import com.valmedor.valmedor.astrology.astrotalk.model.CreateBirthChartTransactionFreeResult
import com.valmedor.valmedor.astrology.astrotalk.model.CreateLifeReportTransactionFreeResult
import com.valmedor.valmedor.astrology.astrotalk.model.CreateTimelineTransactionFreeResult
import com.valmedor.valmedor.astrology.astrotalk.model.FreeBirthChart
import com.valmedor.valmedor.astrology.astrotalk.timelinemodel.FreeTimeLine
import com.valmedor.valmedor.models.AskQuestionIntentPay.CreatePayIntentForReport
import com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForRazorPay.CreatePayIntentForReportResult
import com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForStripePay.CreateBuyPlanIntentForReportResult
import com.valmedor.valmedor.models.AstroTalkRequest
import com.valmedor.valmedor.models.AstroTimeLineRequest
import com.valmedor.valmedor.models.BaseResponse
import com.valmedor.valmedor.models.BirthdayTarotRequest
import com.valmedor.valmedor.models.BirthdayTarotUpdateRequest
import com.valmedor.valmedor.models.LoveCompatibilityRequest
import com.valmedor.valmedor.models.ReportPurchaseRequest
import com.valmedor.valmedor.models.ResolutionRequest
import com.valmedor.valmedor.models.UpdateTransactionOrderIdRequest
import com.valmedor.valmedor.paymentdata.CreateGetAllReportPlanRequest
import com.valmedor.valmedor.paymentdata.GetAllReportPlanResult
import com.valmedor.valmedor.pojo.birthdaytarot.BirthTarotResult
import com.valmedor.valmedor.pojo.gettarotreportresponse.GetTarotReportsResult
import com.valmedor.valmedor.pojo.resolutionResponse.ResolutionResultResponse

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The methods share only the client, converters and base URL of the Retrofit instance that creates
 * this proxy; no call order is enforced here, so sequencing is up to the caller.
 */
interface ApiService {

    /**
     * cultureId goes out as a query value, so 1 yields allcategories?cultureId=1.
     */
    @GET("allcategories")
    suspend fun getCategories(@Query("cultureId") cultureId: Int): Response<BaseResponseModel<CategoryConfig>>

    @GET("getutctime")
    suspend fun getUtcTime(): Response<BaseResponseModel<Long>>

    /**
     * The StartChatCreator is serialized by the configured converter as the request body, and the
     * thread details come back inside the BaseResponseModel envelope.
     */
    @POST("chats/startthread")
    suspend fun startChatThread(@Body startChatCreator: StartChatCreator): Response<BaseResponseModel<StartThreadChatModel>>

    /**
     * This is not a suspend function. It returns a Call that does nothing until execute() runs it
     * on the calling thread or enqueue() runs it in the background, so it can be used from code
     * that cannot suspend. A Call instance can run only once, so a retry needs clone().
     */
    @PUT("accounts/me/tokens")
    fun refreshUserToken(@Body userRefreshTokenEditorViewModel: UserRefreshTokenEditorViewModel): Call<BaseResponseModel<UserTokenViewModel>>

    /**
     * roomKey fills the {id} segment and is URL-encoded, so a slash inside the key is sent as %2F
     * instead of splitting the path. The envelope's payload is typed Any, so the caller gets
     * whatever untyped structure the converter produces.
     */
    @POST("chats/{id}/end")
    suspend fun endChat(@Path("id") roomKey: String, @Body reason: ChatEndModel): Response<BaseResponseModel<Any>>

    /**
     * The same chat key is sent here as the ChatId query parameter rather than as a path segment.
     */
    @GET("chat/summaryForCustomer")
    suspend fun getChatSummary(@Query("ChatId") roomKey: String): Response<BaseResponseModel<ChatViewModel>>

    @BothAuthentication
    @POST
    suspend fun postActiveOffer(@Url url: String, @Body requestMap: HashMap<String, Any?>): Response<BaseResponseModel<ActiveOfferModel>>

    @GET("PaymentGateway/GetUserActiveSubscription")
    suspend fun getUserActiveSubscription(): Response<BaseResponseModel<SubscriptionListModel>>

    /**
     * subscriptionId is URL-encoded into the query, and the Boolean in the envelope is the only
     * result.
     */
    @GET("wallet/gateway/dodocancelsubscription")
    suspend fun cancelDodoSubscription(@Query("subscriptionId") subscriptionId: String): Response<BaseResponseModel<Boolean>>

    @OtpAuthentication
    @GET("https://corelive.astroservice.example/api/Account/VerifyUserByEmail")
    suspend fun verifyUserByEmail(@Query("email") email: String?): Response<BaseResponse<Boolean>>

    /**
     * The prebuilt string travels as one query value and is URL-encoded, so any '&' or '=' inside
     * it stays part of that value and does not start new parameters. The body is typed Any.
     */
    @GET("accounts/updaterefparams")
    suspend fun updateReferralParams(@Query("sUpdatedParams") queryParams: String): Response<Any>

    /**
     * Both ids are URL-encoded into their own path segments, so characters such as '/' or '?'
     * cannot change the route.
     */
    @PUT("wallet/transactions/rpay/canceltoken/{customerId}/{customerToken}")
    suspend fun cancelRazorPayToken(
        @Path("customerId") customerId: String,
        @Path("customerToken") customerToken: String,
    ): Response<BaseResponseModel<Boolean>>

    /**
     * This uses the same path shape and encoding as cancelRazorPayToken, but sends a DELETE to the
     * deletetoken path instead of a PUT to canceltoken.
     */
    @DELETE("wallet/transactions/rpay/deletetoken/{customerId}/{customerToken}")
    suspend fun deleteRazorPayToken(
        @Path("customerId") customerId: String,
        @Path("customerToken") customerToken: String,
    ): Response<BaseResponseModel<Boolean>>

    /**
     * This posts to the same path as saveWalletTransaction; the two differ only in the body type
     * and share the OperationResponse result.
     */
    @POST("psychics/walletdetail")
    suspend fun getPsychicWalletDetail(@Body platformOnly: PlatformOnly): Response<BaseResponseModel<OperationResponse>>

    @POST("psychics/walletdetail")
    suspend fun saveWalletTransaction(@Body savedTxn: SavedTxnNew): Response<BaseResponseModel<OperationResponse>>

    /**
     * The WalletRequest goes as the body, and the available plans come back as a WalletViewModel
     * inside the envelope.
     */
    @POST("wallet/astromobileplans")
    suspend fun getWalletPlans(@Body walletRequest: WalletRequest): Response<BaseResponseModel<WalletViewModel>>

    /**
     * The result type is PaymentIntentViewModel, the same as createStripeIntent, though the two
     * use different hosts and request bodies.
     */
    @POST("wallet/transactions/recharge/clientsecret")
    suspend fun createRechargeClientSecret(@Body buyPlanViewModelNew: BuyPlanViewModelNew): Response<BaseResponseModel<PaymentIntentViewModel>>

    /**
     * The absolute URL sends this to the gem shop host instead of the base URL, as with the other
     * cart and product calls below.
     */
    @POST("https://mgems.astroservice.example/api/payment/createintent/stripe")
    suspend fun createStripeIntent(@Body cartClientSecretApiRequest: CartClientSecretApiRequest): Response<BaseResponseModel<PaymentIntentViewModel>>

    /**
     * This is a PUT with no body to a caller-supplied URL, so any parameters must already be
     * inside the string.
     */
    @PUT
    suspend fun updatePostbackUrl(@Url url: String): Response<BaseResponseModel<ApiResponsePostbackUrl>>

    /**
     * The fixed header sendS3 with the value true is added to this request only. The result is the
     * bare ApiResponsePostbackUrl, not wrapped in an envelope as in updatePostbackUrl.
     */
    @Headers("sendS3: true")
    @POST
    suspend fun postSendS3(@Url url: String): Response<ApiResponsePostbackUrl>

    /**
     * Null from or to values are left out of the query. For example, page 2, both dates null,
     * langId 1 and pageSize 20 give wallet/transactions?page=2&lngid=1&pageSize=20.
     */
    @GET("wallet/transactions")
    suspend fun getWalletTransactions(
        @Query("page") page: Int,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("lngid") langId: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<BaseResponseModel<List<TransactionViewModel>>>

    /**
     * This takes the same parameters, with the same null handling, and returns the same list shape
     * as getWalletTransactions, but targets wallet/cbtransactions.
     */
    @GET("wallet/cbtransactions")
    suspend fun getCbTransactions(
        @Query("page") page: Int,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("lngid") langId: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<BaseResponseModel<List<TransactionViewModel>>>

    /**
     * The trailing slash in the path is kept, and Booleans are sent as true or false. For example,
     * 1, "IN", false, true give
     * list/?currencyid=1&ccode=IN&isSubscriptionAllowed=false&isDodoAllowed=true. The data inside
     * the envelope is declared nullable, so callers must handle a missing model.
     */
    @GET("https://api.astroservice.example/api/PaymentGateway/list/")
    suspend fun getPaymentGateways(
        @Query("currencyid") currencyid: Int,
        @Query("ccode") ccode: String,
        @Query("isSubscriptionAllowed") isSubscriptionAllowed: Boolean,
        @Query("isDodoAllowed") isDodoAllowed: Boolean,
    ): Response<BaseResponseModel<PaymentGatewayResponseModel?>>

    /**
     * The URL comes entirely from the caller, while the body is serialized from
     * ClientSecretForPaymentGateway.
     */
    @POST
    suspend fun createPaymentGatewayClientSecret(
        @Url url: String,
        @Body clientSecretForPaymentGateway: ClientSecretForPaymentGateway,
    ): Response<BaseResponseModel<ClientSecretResponseForPaymentGateway>>

    /**
     * The method string fills the last path segment. For example, "stripe" reaches the same path
     * that createStripeIntent posts to, but the answer here is read as CartClientSecretApiResponse
     * instead of PaymentIntentViewModel.
     */
    @POST("https://mgems.astroservice.example/api/payment/createintent/{method}")
    suspend fun createPaymentIntentByMethod(
        @Body cartClientSecretApiRequest: CartClientSecretApiRequest,
        @Path("method") method: String,
    ): Response<BaseResponseModel<CartClientSecretApiResponse>>

    /**
     * checkLimit is appended as a query parameter next to the serialized cart body.
     */
    @POST("https://mgems.astroservice.example/api/cart/create")
    suspend fun createGemsCart(
        @Body cartGemsRequestModel: CartGemsRequestModel,
        @Query("checkLimit") checkLimit: Boolean,
    ): Response<BaseResponseModel<CreateGemsCartResponseModel>>

    /**
     * The user id is sent under the query name uId.
     */
    @GET("https://mgems.astroservice.example/api/cart/mycart")
    suspend fun getMyGemsCart(@Query("uId") uid: Int): Response<BaseResponseModel<CreateGemsCartResponseModel>>

    @GET("https://mgems.astroservice.example/api/product/getfilters")
    suspend fun getGemsFilters(@Query("currencyId") currencyId: Int): Response<BaseResponseModel<GemsFilterResponseModel>>

    /**
     * Adding an item returns the updated cart model, the same type that createGemsCart and
     * deleteCartItem return.
     */
    @POST("https://mgems.astroservice.example/api/cart/addItemV1")
    suspend fun addCartItem(@Body cartGemsProductDetails: CartGemsProductDetails): Response<BaseResponseModel<CreateGemsCartResponseModel>>

    /**
     * This POST has no body; both ids go only in the query string.
     */
    @POST("https://mgems.astroservice.example/api/cart/deleteItem")
    suspend fun deleteCartItem(
        @Query("cartDetailId") cartDetailId: Int,
        @Query("cartId") cartId: Int,
    ): Response<BaseResponseModel<CreateGemsCartResponseModel>>

    /**
     * All three values are non-null, so every request carries OrderId, langId and cartId.
     */
    @GET("https://mgems.astroservice.example/api/order/detail")
    suspend fun getOrderDetail(
        @Query("OrderId") orderId: String,
        @Query("langId") langId: Int,
        @Query("cartId") cartId: Int,
    ): Response<BaseResponseModel<OrderResultModel>>

    /**
     * The envelope's data is nullable, so a cart without an address can come back with no shipping
     * detail.
     */
    @GET("https://mgems.astroservice.example/api/cart/GetAddress/{cartId}")
    suspend fun getCartAddress(@Path("cartId") cartId: Int): Response<BaseResponseModel<ShippingDetailResponse?>>

    @GET("https://mgems.astroservice.example/api/product/detail")
    suspend fun getProductDetail(
        @Query("ItemMasterId") itemMasterId: Int,
        @Query("CurrencyId") currencyId: Int,
        @Query("LanguageId") languageId: Int,
    ): Response<BaseResponseModel<ProductDetailResult>>

    /**
     * Every nullable filter that is null is left out of the query, so only the given filters reach
     * the server. For example, a minPrice of 500.0 with all other filters null sends PageSize,
     * Page, CurrencyId, LanguageId and MinPrice=500.0. Doubles are sent through toString, so whole
     * values keep their trailing .0.
     */
    @GET("https://mgems.astroservice.example/api/product/applyfilter")
    suspend fun applyGemsFilter(
        @Query("PageSize") pageSize: Int,
        @Query("Page") page: Int,
        @Query("CurrencyId") currencyId: Int,
        @Query("LanguageId") languageId: Int,
        @Query("MinCaret") minCaret: Double?,
        @Query("MaxCaret") maxCaret: Double?,
        @Query("MinRatti") minRatti: Double?,
        @Query("MaxRatti") maxRatti: Double?,
        @Query("MinPrice") minPrice: Double?,
        @Query("MaxPrice") maxPrice: Double?,
        @Query("CategoryId") catId: Int?,
        @Query("ShapeId") shapeId: Int?,
        @Query("OriginId") originId: Int?,
        @Query("includeOutOfStock") includeOutOfStock: Boolean?,
        @Query("SortOrder") sortOrder: Int?,
    ): Response<BaseResponseModel<GemsCategoryProductModel>>

    /**
     * A null searchProduct drops the SearchProduct parameter, while the category and paging values
     * are always sent.
     */
    @GET("https://mgems.astroservice.example/api/product/detailList")
    suspend fun getProductDetailList(
        @Query("SearchProduct") searchProduct: String?,
        @Query("CategoryId") categoryId: Int,
        @Query("PageSize") pageSize: Int,
        @Query("Page") page: Int,
        @Query("CurrencyId") currencyId: Int,
        @Query("LanguageId") languageId: Int,
    ): Response<BaseResponseModel<GemsCategoryProductModel>>

    /**
     * The size argument is sent under the query name PageSize.
     */
    @GET("https://mgems.astroservice.example/api/product/designlist")
    suspend fun getDesignList(
        @Query("CurrencyId") currencyId: Int,
        @Query("MetalId") metalId: Int,
        @Query("TypeId") designTypeId: Int,
        @Query("PageSize") size: Int,
    ): Response<BaseResponseModel<GemDesignsSubTypeModel>>

    /**
     * This POST has no body; the cart id goes in the query, and the data in the envelope is a
     * String.
     */
    @POST("https://mgems.astroservice.example/api/cart/delete")
    suspend fun deleteCart(@Query("cartId") cartId: Int): Response<BaseResponseModel<String>>

    /**
     * Paging here uses pageNo and pageSize, unlike the Page and PageSize names of the product
     * listing calls.
     */
    @GET("https://mgems.astroservice.example/api/order/history")
    suspend fun getOrderHistory(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("langId") langId: Int,
    ): Response<BaseResponseModel<AstroMallHistoryModel>>

    @GET("https://mgems.astroservice.example/api/MyAddress")
    suspend fun getMyAddresses(): Response<BaseResponseModel<List<UpdateShippingAddressRequestModel>>>

    @GET("https://mgems.astroservice.example/api/cart/detail")
    suspend fun getCartDetail(@Query("cartId") cartId: Int): Response<BaseResponseModel<CreateGemsCartResponseModel>>

    /**
     * One call combines the {cartId} path segment, the address body and the isNew query flag.
     */
    @POST("https://mgems.astroservice.example/api/cart/updateAddress/{cartId}")
    suspend fun updateCartAddress(
        @Path("cartId") cartId: Int,
        @Body updateShippingAddressRequestModel: UpdateShippingAddressRequestModel,
        @Query("isNew") isNew: Boolean,
    ): Response<BaseResponseModel<CreateGemsCartResponseModel>>

    /**
     * postal and countryiso are URL-encoded query values, so spaces or symbols in a postcode reach
     * the server intact.
     */
    @GET("https://mgems.astroservice.example/api/cart/CalculateShipping/{cartId}")
    suspend fun calculateShipping(
        @Path("cartId") cartId: Int,
        @Query("postal") postal: String,
        @Query("countryiso") countryiso: String,
        @Query("isNew") isNew: Boolean,
    ): Response<BaseResponseModel<CreateGemsCartResponseModel>>

    /**
     * The response is read directly as CdnCategoryBannerModel, with no envelope, from whatever URL
     * the caller passes.
     */
    @GET
    suspend fun getCdnCategoryBanner(@Url url: String): Response<CdnCategoryBannerModel>

    /**
     * Results come in the PaggingResponseModel envelope, driven by the Page and PageSize queries.
     */
    @GET("https://api.astroservice.example/api/puja/getrecomendlist")
    suspend fun getRecommendedPujas(@Query("Page") page: Int, @Query("PageSize") pageSize: Int): Response<PaggingResponseModel<RecommendPujaItems>>

    /**
     * This is paged the same way as getRecommendedPujas, on its own gem path.
     */
    @GET("https://api.astroservice.example/api/gem/getrecomendlist")
    suspend fun getRecommendedGems(@Query("Page") page: Int, @Query("PageSize") pageSize: Int): Response<PaggingResponseModel<RecommendGemsItems>>


    /**
     * Each map entry becomes a request header for this call only, and an empty map adds none.
     */
    @POST("psychic/GetPsychicCardListAsyncV2")
    suspend fun getPsychicCardList(
        @Body getPsychicCardListAsyncRequest: GetPsychicCardListAsyncRequest,
        @HeaderMap headers: Map<String, String>,
    ): Response<BaseResponseModel<GetPsychicCardListAsyncResponse>>

    /**
     * The Int in the envelope is the only thing returned for the added CustomerPreference.
     */
    @POST("SessionDetails/add")
    suspend fun addSessionDetail(
        @Body customerPreference: CustomerPreference,
    ): Response<BaseResponseModel<Int>>

    /**
     * records=20 is fixed in the path string, so every call asks for 20 entries and the caller
     * cannot change that number.
     */
    @GET("SessionDetails/all?records=20")
    suspend fun getSessionDetails(): Response<BaseResponseModel<List<CustomerPreference>>>

    @GET("https://pujaapi.astroservice.example/api/Pujasankalap/GetByUser")
    suspend fun getMyPujaList(): Response<BaseResponseModel<List<PujaFormModel>>>

    /**
     * The form is posted whole, and an Int comes back in the envelope.
     */
    @POST("https://pujaapi.astroservice.example/api/pujasankalap")
    suspend fun createPujaSankalap(@Body pujaFormModel: PujaFormModel): Response<BaseResponseModel<Int>>

    /**
     * The envelope's payload is typed Any, so its content is left untyped.
     */
    @POST("https://pujaapi.astroservice.example/api/paypooja")
    suspend fun purchasePuja(@Body purchasePuja: PujaPurchaseRequestModel): Response<BaseResponseModel<Any>>

    /**
     * The userId argument fills the {scheduleId} segment.
     */
    @GET("https://pujaapi.astroservice.example/api/PujaSankalap/GetNamesBySchedule/{scheduleId}")
    suspend fun getPujaNamesBySchedule(@Path("scheduleId") userId: Int): Response<BaseResponseModel<List<PujaFormModel>>>

    /**
     * The response is read directly as FBCamps, with no envelope.
     */
    @GET
    suspend fun getFbCamps(@Url url: String): Response<FBCamps>

    /**
     * The body is returned as a raw String, not parsed into a model.
     */
    @GET("https://www.astroservice.example/ipinfo/")
    suspend fun getIpInfo(): Response<String>

    /**
     * Any caller URL is fetched and its body returned as a String.
     */
    @GET
    suspend fun fetchUrlAsString(@Url url: String): Response<String>

    @POST("https://corelive.astroservice.example/api/Astrology/CreateBirthChartTransaction")
    suspend fun createBirthChartTransaction(@Body astroTalkReportRequest: AstroTalkRequest?): Response<BaseResponse<Int>>

    /**
     * Unlike createBirthChartTransaction, the body type here is non-null, so a null is caught at
     * compile time.
     */
    @POST("https://corelive.astroservice.example/api/Astrology/CreateLifeReportTransaction")
    suspend fun createLifeReportTransaction(@Body astroTalkReportRequest: AstroTalkRequest): Response<BaseResponse<Int>>

    /**
     * The Free variants return a typed result object, while the paid transaction calls return only
     * an Int.
     */
    @POST("https://corelive.astroservice.example/api/Astrology/CreateLifeReportTransactionFree")
    suspend fun createLifeReportTransactionFree(@Body freeBirthChart: FreeBirthChart): Response<BaseResponse<CreateLifeReportTransactionFreeResult>>


    /**
     * This posts the same FreeBirthChart type as createLifeReportTransactionFree, but to the birth
     * chart path with its own result type.
     */
    @POST("https://corelive.astroservice.example/api/Astrology/CreateBirthChartTransactionFree")
    suspend fun createBirthChartTransactionFree(@Body freeBirthChart: FreeBirthChart?): Response<BaseResponse<CreateBirthChartTransactionFreeResult>>

    /**
     * This follows the paid pattern: an AstroTimeLineRequest body and an Int inside BaseResponse.
     */
    @POST("https://corelive.astroservice.example/api/Astrology/CreateTimelineTransaction")
    suspend fun createTimelineTransaction(@Body timeLineReportRequest: AstroTimeLineRequest?): Response<BaseResponse<Int>>

    /**
     * This is the free counterpart of createTimelineTransaction and returns a typed result.
     */
    @POST("https://corelive.astroservice.example/api/Astrology/CreateTimelineTransactionFree")
    suspend fun createTimelineTransactionFree(@Body freeTimeLine: FreeTimeLine?): Response<BaseResponse<CreateTimelineTransactionFreeResult>>

    /**
     * This follows the paid pattern, with a LoveCompatibilityRequest body and an Int result.
     */
    @POST("https://corelive.astroservice.example/api/Astrology/CreateFriendLoverTransaction")
    suspend fun createFriendLoverTransaction(@Body loveCompatibilityRequest: LoveCompatibilityRequest?): Response<BaseResponse<Int>>

    /**
     * This is the free counterpart of createFriendLoverTransaction and returns a typed result.
     */
    @POST("https://corelive.astroservice.example/api/Astrology/CreateFriendLoverTransactionFree")
    suspend fun createFriendLoverTransactionFree(@Body freeLoveModel: FreeLoveModel?): Response<BaseResponse<CreateFriendLoverTransactionFreeResult>>

    /**
     * No parameters are sent; the whole list of reports comes back in one envelope.
     */
    @GET("https://corelive.astroservice.example/api/Astrology/GetTarotReports")
    suspend fun getTarotReports(): Response<BaseResponse<List<GetTarotReportsResult>>>

    /**
     * Like the other OtpAuthentication methods, this marker has effect only where the request's
     * Invocation tag is read, because Retrofit ignores it.
     */
    @OtpAuthentication
    @POST("https://corelive.astroservice.example/api/Resolution/InsertResolution")
    suspend fun insertResolution(@Body resolutionRequest: ResolutionRequest?): Response<BaseResponse<ResolutionResultResponse>>

    /**
     * A BirthdayTarotRequest creates the record and returns a BirthTarotResult.
     */
    @OtpAuthentication
    @POST("https://corelive.astroservice.example/api/Resolution/InsertBirthTarot")
    suspend fun insertBirthTarot(@Body birthdayTarotRequest: BirthdayTarotRequest?): Response<BaseResponse<BirthTarotResult>>

    /**
     * An update returns only a Boolean in the envelope.
     */
    @OtpAuthentication
    @POST("https://corelive.astroservice.example/api/Resolution/UpdateBirthTarot")
    suspend fun updateBirthTarot(@Body birthdayTarotUpdateRequest: BirthdayTarotUpdateRequest?): Response<BaseResponse<Boolean>>

    /**
     * The plan query is a POST that carries its criteria in the body, not in query parameters.
     */
    @OtpAuthentication
    @POST("https://corelive.astroservice.example/api/Plan/GetAllReportPlan")
    suspend fun getAllReportPlans(@Body getAllReportPlan: CreateGetAllReportPlanRequest): Response<BaseResponse<List<GetAllReportPlanResult>>>

    /**
     * This takes the same request type as createRazorPayIntentForReport but posts to another path
     * and reads a different result type.
     */
    @POST("https://corelive.astroservice.example/api/PaymentIntent/CreateBuyPlanIntentForReport")
    suspend fun createBuyPlanIntentForReport(@Body razorPayRequest: CreatePayIntentForReport): Response<BaseResponse<CreateBuyPlanIntentForReportResult>>

    /**
     * The request matches createBuyPlanIntentForReport; only the path and the result type differ.
     */
    @POST("https://corelive.astroservice.example/api/PaymentIntent/CreateRazorPayIntentForReport")
    suspend fun createRazorPayIntentForReport(@Body razorPayRequest: CreatePayIntentForReport): Response<BaseResponse<CreatePayIntentForReportResult>>

    /**
     * The body is nullable by type, but a null is rejected before sending, as noted above.
     */
    @POST("https://corelive.astroservice.example/api/IPNHandler/UpdateTransactionOrderId")
    suspend fun updateTransactionOrderId(@Body updateTransactionRequest: UpdateTransactionOrderIdRequest?): Response<BaseResponse<Boolean>>

    /**
     * The result is a raw JsonObject, so callers read its fields by name without a typed model.
     */
    @OtpAuthentication
    @POST("https://corelive.astroservice.example/api/Challenge/GenerateChallenge")
    suspend fun generateChallenge(@Body generateChallengeRequest: HashMap<String, Any>): Response<BaseResponse<JsonObject>>

    /**
     * This call goes to a different host than the other report calls and uses the
     * BaseResponseModel envelope instead of BaseResponse.
     */
    @POST("https://api.astroservice.example/api/report/purchase")
    suspend fun purchaseReport(@Body reportPurchaseRequest: ReportPurchaseRequest?): Response<BaseResponseModel<Int>>

    /**
     * All eight query values are non-null, so each request carries every one of them, including a
     * Source string that is URL-encoded.
     */
    @GET("psychic/GetPsychicDetailsById")
    suspend fun getPsychicDetailsById(
        @Query("psychicId") psychicId: Int,
        @Query("customerId") customerId: Int,
        @Query("fetchAll") fetchAll: Boolean,
        @Query("categoryid") categoryid: Int,
        @Query("eCulture") eCulture: Int,
        @Query("Source") source: String,
        @Query("ModuleOfferId") moduleOfferId: Int,
        @Query("ConfigNotRequired") configNotRequired: Boolean,
    ): Response<BaseResponseModel<GetPsychicDetailsByIdResponse>>

    /**
     * days is sent as an Int query value, and the purchase summary comes back in the envelope.
     */
    @GET("wallet/purchase")
    suspend fun getWalletPurchase(@Query("days") days: Int): Response<BaseResponseModel<WalletPurchaseResponse>>

    /**
     * This takes the same request and result types as loginViaOtp and differs only in path.
     */
    @OtpAuthentication
    @POST("v2/accounts/me/emailloginotp")
    suspend fun loginViaEmailOtp(@Body loginViaOtpRequest: LoginViaOtpRequest): Response<BaseResponseModel<LoginViaOtpResponse>>

    /**
     * The path is relative under v2, so it resolves against the base URL like the other account
     * calls.
     */
    @OtpAuthentication
    @POST("v2/accounts/me/loginviaotp")
    suspend fun loginViaOtp(@Body loginViaOtpRequest: LoginViaOtpRequest): Response<BaseResponseModel<LoginViaOtpResponse>>

    /**
     * A Long id comes back in the envelope.
     */
    @POST("https://mgems.astroservice.example/api/requestCallback/create")
    suspend fun createCallbackRequest(@Body requestCallBackModel: RequestCallBackModel): Response<BaseResponseModel<Long>>

    /**
     * The transaction id is sent as TranId, and the invoice arrives as a String inside the
     * envelope.
     */
    @GET("accounts/invoice")
    suspend fun getInvoice(@Query("TranId") id: Int): Response<BaseResponseModel<String>>


    // Audio Call Endpoints

    @POST("https://streamapi.astroservice.example/api/audiocall/start")
    suspend fun startAudioCall(@Body startVideoCallRequestModel: StartVideoCallRequestModel): Response<BaseResponseModel<StartVideoCallResponseModel>>

    /**
     * This pairs with startAudioCall above, reusing the video call model types for the audio call
     * host.
     */
    @POST("https://streamapi.astroservice.example/api/audiocall/end")
    suspend fun endAudioCall(@Body endVideoCallRequestModel: EndVideoCallRequestModel): Response<BaseResponseModel<EndVideoCallResponseModel>>

    /**
     * This is another non-suspend Call, which must be run with execute() or enqueue() and cannot
     * run twice without clone().
     */
    @POST("https://streamapi.astroservice.example/api/auth/gettoken")
    fun getStreamToken(@Body getTokenRequest: GetTokenRequest): Call<BaseResponseModel<GetTokenResponse>>

    /**
     * Every query value is non-null and always sent, including a signature, nonce and timestamp
     * that the caller must compute beforehand. The Action value selects the operation at this
     * single URL. The response is read bare, without an envelope.
     */
    @POST("https://cloudrecord-api.zego.im")
    suspend fun startRecordAudio(
        @Query("Action") action: String,
        @Query("AppId") appId: String,
        @Query("Signature") signature: String,
        @Query("SignatureNonce") signatureNonce: String,
        @Query("SignatureVersion") signatureVersion: Double,
        @Query("Timestamp") timeStamp: Long,
        @Query("IsTest") isTest: Boolean,
        @Body recordAudioRequest: RecordAudioRequest,
    ): Response<RecordAudioResponse>


    /**
     * This uses the same URL and query set as startRecordAudio; only the Action value, the body
     * type and the response type tell the two apart.
     */
    @POST("https://cloudrecord-api.zego.im")
    suspend fun stopRecordAudio(
        @Query("Action") action: String,
        @Query("AppId") appId: String,
        @Query("Signature") signature: String,
        @Query("SignatureNonce") signatureNonce: String,
        @Query("SignatureVersion") signatureVersion: Double,
        @Query("Timestamp") timeStamp: Long,
        @Query("IsTest") isTest: Boolean,
        @Body stopRecordAudioRequest: StopRecordAudioRequest,
    ): Response<StopRecordAudioResponse>

    /**
     * ExpertId and Minutes are both required Int query values, and an Int comes back in the
     * envelope.
     */
    @GET("psychic/UpdateWaitTime")
    suspend fun updatePsychicWaitTime(
        @Query("ExpertId") expertId: Int,
        @Query("Minutes") minutes: Int,
    ): Response<BaseResponseModel<Int>>

    /**
     * The map is serialized as the event body, and the response is typed Any, so its content is
     * not modelled.
     */
    @POST("https://etrkapi.astroservice.example/api/AppEventTracking/Add")
    suspend fun postAppEventTracking(@Body requestMap: HashMap<String, Any>): Response<Any>
}
