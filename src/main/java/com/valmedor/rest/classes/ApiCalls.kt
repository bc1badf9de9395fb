/*
 * Turns each call a screen needs into a suspend function, so callers must run them from a
 * coroutine while the request itself is issued by a lambda that a BaseRepository helper invokes.
 * Data moves one way: the caller's arguments, sometimes with fixed literals added, go into a
 * single ApiInterface method, and whatever the chosen helper returns goes straight back with no
 * caching or post-processing. The only state the methods share is the injected ApiInterface and
 * the log tag, and no method writes to a field, so this class imposes no order of calls. Where a
 * method has an expression body, its public return type is inferred from the helper and the
 * interface, so changing an interface signature silently changes the signature here.
 */
package com.valmedor.rest.classes

import com.valmedor.AppController
import com.valmedor.askaquestion.model.PaymentRequest
import com.valmedor.askaquestion.model.QuestionDetailRequest
import com.valmedor.garlanix.model.GarlaNixQuestionDetailRequest
import com.valmedor.model.EndSessionApiRequest
import com.valmedor.model.ProfileEditorViewModel
import com.valmedor.model.recordaudio.RecordAudioRequest
import com.valmedor.model.recordaudio.StopRecordAudioRequest
import com.valmedor.model.request.AccountEditorViewModel
import com.valmedor.model.request.AppUpdateRequest
import com.valmedor.model.request.ApplyOfferUser
import com.valmedor.model.request.AskQuestionRequest
import com.valmedor.model.request.BuyPlanViewModel
import com.valmedor.model.request.CallRequestModel
import com.valmedor.model.request.ChatInterruptionViewModel
import com.valmedor.model.request.ClientSecretForPaymentGateway
import com.valmedor.model.request.DeleteUserAccountRequest
import com.valmedor.model.request.DisplayNameEditorViewModel
import com.valmedor.model.request.DisplayProfileEditorViewModel
import com.valmedor.model.request.EmailEditorViewModel
import com.valmedor.model.request.EmailReplyEditorViewModel
import com.valmedor.model.request.EndVideoCallRequestModel
import com.valmedor.model.request.EventTrackModel
import com.valmedor.model.request.FcmTokenEditorViewModel
import com.valmedor.model.request.GetPsychicCardListAsyncRequest
import com.valmedor.model.request.GetTokenRequest
import com.valmedor.model.request.JoinGroupPujaAsyncRequestModel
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
import com.valmedor.model.request.SendGiftRequestModel
import com.valmedor.model.request.SendOtpRequestModel
import com.valmedor.model.request.StartChatCreator
import com.valmedor.model.request.StartVideoCallRequestModel
import com.valmedor.model.request.SubmitUserIssueRequestModel
import com.valmedor.model.request.TrueCallerTokenRequestModel
import com.valmedor.model.request.UserRefreshTokenEditorViewModel
import com.valmedor.model.request.VerifyEmailOtpRequest
import com.valmedor.model.request.VerifyLoginOtpRequest
import com.valmedor.model.request.WalletBalanceAndExpertPriceRequest
import com.valmedor.model.request.WalletRequest
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.BlogResponse
import com.valmedor.model.response.BuyPlanTransactionViewModel
import com.valmedor.model.response.CallNowResponse
import com.valmedor.model.response.CallReadingResponse
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.model.response.CategoryConfig
import com.valmedor.model.response.CategoryDetailViewModel
import com.valmedor.model.response.CdnResponse
import com.valmedor.model.response.ChatReadingResponse
import com.valmedor.model.response.ChatViewModel
import com.valmedor.model.response.SearchCityResponse
import com.valmedor.model.response.EmailDetailResponse
import com.valmedor.model.response.EmailDetailViewModel
import com.valmedor.model.response.EmailOptimizedResponse
import com.valmedor.model.response.EmailPreferenceJsonModel
import com.valmedor.model.response.EmailViewModel
import com.valmedor.model.response.GetApplyReferralCodeResponse
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.GiftsListResponseModel
import com.valmedor.model.response.HireTransactionViewModel
import com.valmedor.model.response.LoginViaOtpResponse
import com.valmedor.model.response.MessageResponse
import com.valmedor.model.response.MessageViewModel
import com.valmedor.model.response.MessagesResponse
import com.valmedor.model.response.OperationResponse
import com.valmedor.model.response.PagedListOfPsychicSummaryViewModel
import com.valmedor.model.response.PsychicOfferViewModel
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.model.response.MessageSummaryViewModel
import com.valmedor.model.response.EmailSummaryViewModel
import com.valmedor.model.response.TransactionViewModel
import com.valmedor.model.response.QuestionDetailViewModel
import com.valmedor.model.response.QuestionMasterViewModel
import com.valmedor.model.response.QuestionOptimizedResponse
import com.valmedor.model.response.QuestionViewModel
import com.valmedor.model.response.ReferralTransactionsResponseModel
import com.valmedor.model.response.ReviewViewModel
import com.valmedor.model.response.SendOtpResponseModel
import com.valmedor.model.response.StartChatCreatorResponse
import com.valmedor.model.response.UserPictureModel
import com.valmedor.model.response.User
import com.valmedor.model.response.LastSessionDataModel
import com.valmedor.model.response.ResultEmailBudget
import com.valmedor.model.response.UserTokenViewModel
import com.valmedor.model.response.WalletViewModel
import com.valmedor.evreNor.model.EvreNorQuestionDetailRequest
import com.valmedor.puja.model.AddToCartRequest
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.util.Logger
import java.util.HashMap
import okhttp3.MultipartBody
import com.valmedor.model.response.GetReferralSettingsResponseModel
import com.valmedor.model.response.QuestionsByCatIdResponse
import com.valmedor.model.response.ReferralConfigModel
import com.valmedor.model.request.BuyPlanViewModelNew
import com.valmedor.model.response.GetChannelDetailResponseModel
import com.valmedor.model.response.ResendOtpResponse

/**
 * Thin repository over ApiInterface. Each method optionally logs a line, then hands one interface
 * call to a BaseRepository helper, passing an error message where that helper takes one. Every
 * result is nullable. safeApiCall yields the typed body, blankApiCall yields Int?, and
 * otherApiCall and the payment, tracking and blog helpers are separate paths.
 *
 * Define all your api calls here
 * each api call should be defined separately with individual function. You can make api call
 * using safeApiCall(calling the suspending function to be executed),
 * and provide the parameter and error message
 * in case api fails.
 *
 * The private QUESTIONS and REFERRAL functions at the end suspend on await() and return the
 * ApiResponse wrapper as it comes back, without unwrapping it.
 */
class ApiCalls(api: ApiInterface) : BaseRepository() {

    /**
     * The service every call goes through; the call fragments read it as api or getApi().
     */
    @get:JvmName("api")
    val api: ApiInterface = api

    /**
     * The property getter above is renamed to api() for the JVM because a default getter would be
     * named getApi(), which would clash with this explicit function of the same JVM signature and
     * fail to compile; both return the same ApiInterface instance.
     */
    fun getApi(): ApiInterface = api

    /**
     * simpleName is a String? read once per instance; every writeLog call in this class passes
     * this same tag, so filtering the log by it shows every logged call made through ApiCalls.
     */
    private val TAG_API_CALL = ApiCalls::class.simpleName

    val cdnUrl: String = ""

    suspend fun getUserProfile(): User? {
        // The log line is written before the helper runs the request, so it appears even for calls
        // that go on to fail.
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getUserProfile()")
        // The braces build a lambda that is not run here; safeApiCall receives it and decides
        // when, and whether, to invoke the interface method.
        return safeApiCall(
            call = { api.getUserProfile() },
            errorMessage = "Error while fetching blog"
        )
    }

    /**
     * Goes through blankApiCall, so callers get only that helper's Int? result and never a
     * response body for this request.
     */
    suspend fun postForgotPasswordRequest(
        model: RequestEditorViewModel
    ): Int? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "forgot password response method is call")
        return blankApiCall(
            call = { api.forgotPass(model) },
            errorMessage = "Error while posting forgot password"
        )    }

    /**
     * Passes a literal null as the only argument, so nothing supplied by the caller reaches
     * externalSignin through this method.
     */
    suspend fun getExternalSignInResponse(): AccountViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "external signin response method is call")
        return safeApiCall(
            call = { api.externalSignin(null) },
            errorMessage = "Error while login"
        )
    }

    /**
     * Same shape as getExternalSignInResponse: a literal null goes to externalRegister and the
     * AccountViewModel? comes back unchanged.
     */
    suspend fun getExternalRegisterResponse(): AccountViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "external register response method is call")
        return safeApiCall(
            call = { api.externalRegister(null) },
            errorMessage = "Error while login"
        )
    }

    /**
     * The refresh model is forwarded as is; the new UserTokenViewModel? is only returned, so
     * storing the tokens is left to the caller.
     */
    suspend fun updateNewTokens(
        model: UserRefreshTokenEditorViewModel
    ): UserTokenViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "update token response method is call")
        return safeApiCall(
            call = { api.updateTokens(model) },
            errorMessage = "Error while getting new tokens"
        )
    }

    /**
     * The model is nullable and reaches updateFCMToken unchecked, so a null argument is sent to
     * the interface as null rather than stopped here.
     */
    suspend fun updateFcmToken(
        model: FcmTokenEditorViewModel?
    ): Int? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "update fcm token response method is call")
        return blankApiCall(
            call = { api.updateFCMToken(model) },
            errorMessage = "Error while posting new fcm token"
        )
    }

    /**
     * signin also receives a literal null, so this method takes no credentials; whatever
     * identifies the user must come from outside this call.
     */
    suspend fun signIn(): AccountViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "signin response method is call")
        return safeApiCall(
            call = { api.signin(null) },
            errorMessage = "Error while login"
        )
    }

    /**
     * The whole AccountEditorViewModel is forwarded to register, and the AccountViewModel? result
     * is returned without being inspected.
     */
    suspend fun signUp(
        model: AccountEditorViewModel
    ): AccountViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "Signup response method is called")
        return safeApiCall(
            call = { api.register(model) },
            errorMessage = "Error while registring"
        )
    }

    /**
     * Uses the positional form of blankApiCall: the first argument is the call lambda and the
     * second the error message, matching the named form used elsewhere.
     */
    suspend fun updatePassword(model: PasswordEditorViewModel): Int? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "update password response method is call")
        return blankApiCall({ api.updatePass(model) }, "Error while updating password")
    }

    /**
     * The model may be null and is forwarded to updateName without a check.
     */
    suspend fun updateName(model: DisplayNameEditorViewModel?): Int? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "update name response method is call")
        return blankApiCall({ api.updateName(model) }, "Error while updating name")
    }

    /**
     * One of two profile-update paths: this one sends a DisplayProfileEditorViewModel to
     * updateUserProfileData, while the next method uses a different request type and interface
     * method.
     */
    suspend fun updateUserProfileData(model: DisplayProfileEditorViewModel): Int? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "update name response method is call")
        return blankApiCall({ api.updateUserProfileData(model) }, "Error while updating name")
    }
    /**
     * The sign-up variant sends a ProfileEditorViewModel to updateUserProfileDataWhenSignUp; both
     * variants go through blankApiCall and return Int?.
     */
    suspend fun updateUserProfileDataWhenSignUp(model: ProfileEditorViewModel): Int? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "update name response method is call")
        return blankApiCall({ api.updateUserProfileDataWhenSignUp(model) }, "Error while updating name")
    }

    /**
     * The multipart part may be null and is passed to updatePicture as is; the result goes through
     * otherApiCall rather than safeApiCall and comes back as UserPictureModel?.
     */
    suspend fun updatePicture(part: MultipartBody.Part?): UserPictureModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "update picture response method is call")
        return otherApiCall({ api.updatePicture(part) }, "Error while fetching list")
    }

    /**
     * Takes no parameters and sends the fixed arguments 0, 0, 0 and false, so every invocation
     * requests the same thing; to vary them, add parameters here and forward them.
     */
    suspend fun getPsyResponse(): PagedListOfPsychicSummaryViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in get psy response")
        return safeApiCall({ api.getPsyResponse(0, 0, 0, false) }, "Error while fetching list")
    }

    /**
     * Sends null as the first argument followed by the fixed 0, 0 and false, so this search
     * carries no term from the caller.
     */
    suspend fun searchPsyResponse(): PagedListOfPsychicSummaryViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in search get psy response")
        return safeApiCall({ api.searchPsyResponse(null, 0, 0, false) }, "Error while fetching list")
    }

    /**
     * Sends the fixed arguments 0, 0 and 0 on every invocation; the caller cannot choose them.
     */
    suspend fun getTopPsyResponse(): PagedListOfPsychicSummaryViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in get top psy response")
        return safeApiCall({ api.getTopPsyResponse(0, 0, 0) }, "Error while fetching list")
    }
    /**
     * An expression body with no declared type: the return type is whatever safeApiCall yields for
     * getAudioCallHistoryResponse, and page and size are forwarded unchanged, so page 2 with size
     * 20 sends 2 and 20.
     */
    suspend fun getAudioCallHistoryResponse(page: Int, size: Int) = safeApiCall(
        call = { api.getAudioCallHistoryResponse(page, size) },
        errorMessage = "Error while getAudioCallHistoryResponse"
    )
    /**
     * The token and id go to the interface in the same order they arrive; no log line is written
     * for this call.
     */
    suspend fun getAudioCallSummaryApiResponse(token: String, videoId: Int) = safeApiCall(
        call = { api.getAudioCallSummaryApiResponse(token, videoId) },
        errorMessage = "Error while getVideoCallSummaryApi"
    )
    /**
     * Paging values are forwarded untouched; this class does not check them against any range.
     */
    suspend fun getAllFreeQuestionSessionApiResponse(page: Int, size: Int) = safeApiCall(
        call = { api.getAllFreeQuestionSessionApiResponse(page, size) },
        errorMessage = "Error while fetching all sessions"
    )
    /**
     * Fetches a single session's data by its id, with the result type inferred from the interface.
     */
    suspend fun getFreeQuestionResponse(sessionId: Int) = safeApiCall(
        call = { api.getFreeQuestionResponse(sessionId) },
        errorMessage = "Error while getting Answer Response"
    )
    /**
     * Mirrors the free-session history call, with the same paging pass-through and an inferred
     * return type.
     */
    suspend fun getAllPaidQuestionSessionApiResponse(page: Int, size: Int) = safeApiCall(
        call = { api.getAllPaidQuestionSessionApiResponse(page, size) },
        errorMessage = "Error while fetching all sessions"
    )
    /**
     * All five arguments pass through in order; type is the only nullable one and is forwarded
     * even when null.
     */
    suspend fun getIndividualPujaDetailListResponse(page: Int, size: Int,pujaModeId : Int,pujaCategoryId: Int,type: String?) = safeApiCall(
        call = { api.getIndividualPujaDetailListResponse(page, size,pujaModeId,pujaCategoryId,type) },
        errorMessage = "Error while getCategoryListResponse"
    )
    /**
     * id, pujaModeId and pujaCategoryId are sent in the same positions they arrive in.
     */
    suspend fun getIndividualPujaDetailsResponse(id: Int,pujaModeId : Int,pujaCategoryId: Int) = safeApiCall(
        call = { api.getIndividualPujaDetailsResponse(id,pujaModeId,pujaCategoryId) },
        errorMessage = "Error while getPoojaCategoryDetailsResponse"
    )
    /**
     * Adds variantId as a fourth argument to the same lookup the previous method makes.
     */
    suspend fun getIndividualPujaVariantDetailsResponse(id: Int,pujaModeId : Int,pujaCategoryId: Int, variantId: Int) = safeApiCall(
        call = { api.getIndividualPujaVariantDetailsResponse(id,pujaModeId,pujaCategoryId,variantId) },
        errorMessage = "Error while getPoojaCategoryDetailsResponse"
    )
    /**
     * The isPaidPooja flag goes to the interface alongside the nullable request model; this method
     * writes no log line.
     */
    suspend fun getPsychicCardListAsync(
        model: GetPsychicCardListAsyncRequest?,
        isPaidPooja: Boolean
    ): GetPsychicCardListAsyncResponse? {
        return safeApiCall({ api.getPsychicCardListAsync(model, isPaidPooja) }, "Error while fetching list")
    }
    /**
     * Uses the same request type as getPsychicCardListAsync, but without the paid flag, and calls
     * a separate interface method.
     */
    suspend fun getFavouritePsychicCardListAsync(
        model: GetPsychicCardListAsyncRequest?
    ): GetPsychicCardListAsyncResponse? {
        return safeApiCall({ api.getFavouritePsychicCardListAsync(model) }, "Error while fetching list")
    }

    /**
     * Paging pass-through with an inferred return type, in parallel with the audio-call history
     * method.
     */
    suspend fun getVideoCallHistoryResponse(page: Int, size: Int) = safeApiCall(
        call = { api.getVideoCallHistoryResponse(page, size) },
        errorMessage = "Error while getVideoCallHistoryResponse"
    )

    /**
     * The public name differs from the interface method it calls, getPujaHistoryResponse; the
     * sessionId is forwarded unchanged.
     */
    suspend fun getIndividualPujaHistoryResponse(sessionId: Int) = safeApiCall(
        call = { api.getPujaHistoryResponse(sessionId) },
        errorMessage = "Error while getPujaHistoryResponse"
    )
    /**
     * Declared as Any?, which widens whatever safeApiCall returns, so callers have to cast the
     * result before reading its fields.
     */
    suspend fun getUsedDealRequest(userId: Int, scheduledPoojaId: Int,amountDealId: Int): Any? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "getUsedDealRequest")
        return safeApiCall(
            call = { api.getUsedDealRequest(userId, scheduledPoojaId,amountDealId) },
            errorMessage = "Error while getting used deal data"
        )
    }

    /**
     * Takes the same three ids as getUsedDealRequest but calls getUnusedDealRequest; it also
     * returns Any?.
     */
    suspend fun getUnusedDealRequest(userId: Int, scheduledPoojaId: Int,amountDealId: Int): Any? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "getUnusedDealRequest")
        return safeApiCall(
            call = { api.getUnusedDealRequest(userId, scheduledPoojaId,amountDealId) },
            errorMessage = "Error while getting unused deal data"
        )
    }


    /**
     * The token and videoId go through in order; the return type is inferred.
     */
    suspend fun getVideoCallSummaryApiResponse(token: String, videoId: Int) = safeApiCall(
        call = { api.getVideoCallSummaryApiResponse(token, videoId) },
        errorMessage = "Error while getVideoCallSummaryApi"
    )

    /**
     * The request object is forwarded whole, and the result is typed Any?, so callers must cast
     * it.
     */
    suspend fun getPoojaWalletBalanceAndExpertPrice(
        walletBalanceAndExpertPriceRequest: WalletBalanceAndExpertPriceRequest
    ): Any? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "getWalletBalanceAndExpertPrice")
        return safeApiCall(
            call = { api.getWalletBalanceAndExpertPrice(walletBalanceAndExpertPriceRequest) },
            errorMessage = "Error while getting concern data"
        )
    }



    /**
     * Takes seven parameters but sends eight arguments: a literal true is inserted fifth, between
     * amountDealId and type, and chatCouponCode and expertId may be null.
     */
    suspend fun getOfferExpertRequest(
        userId: Int,
        scheduledPoojaId: Int,
        count: Int,
        amountDealId: Int,
        type: String,
        chatCouponCode: String?,
        expertId: Int?
    ): Any? {
        AppController.getInstance().logger.writeLog(
            TAG_API_CALL,
            "getOfferExpertRequest"
        )
        // Argument order matters here because the interface receives them positionally; adding a
        // parameter means putting it in the matching slot around the fixed true.
        return safeApiCall(
            call = {
                api.getOfferExpertRequest(
                    userId,
                    scheduledPoojaId,
                    count,
                    amountDealId,
                    true,
                    type,
                    chatCouponCode,
                    expertId
                )
            },
            errorMessage = "Error while getting concern data"
        )
    }

    /**
     * The start-call model is sent as is, and the result type comes from the interface.
     */
    suspend fun callVideoStartApi(startVideoCallRequestModel: StartVideoCallRequestModel) = safeApiCall(
        call = { api.callVideoStartApi(startVideoCallRequestModel) },
        errorMessage = "Error while callVideoStartApi"
    )

    /**
     * The end-call model is nullable and is forwarded without a check.
     */
    suspend fun callVideoEndApi(endVideoCallRequestModel: EndVideoCallRequestModel?) = safeApiCall(
        call = { api.callVideoEndApi(endVideoCallRequestModel) },
        errorMessage = "Error while callVideoEndApi"
    )

    /**
     * Sends null for both arguments, so this summary request carries no caller-supplied data.
     */
    suspend fun summary(): ChatViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "fetching chat summary")
        return safeApiCall({ api.summary(null, null) }, "Error while fetching summary")
    }

    /**
     * The token is the only input; the result is Any?, so callers must cast it.
     */
    suspend fun chatSummaryCustomer(token: String): Any? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "chatSummaryCustomer")
        return safeApiCall(
            call = { api.chatSummaryCustomer(token) },
            errorMessage = "Error while getting concern data"
        )
    }

    /**
     * Forwards the WalletRequest and returns WalletViewModel? without logging.
     */
    suspend fun wallet(request: WalletRequest): WalletViewModel? {
        return safeApiCall({ api.wallet(request) }, "Error while fetching wallet balance and plans")
    }

    /**
     * Builds PlatformOnly with the fixed value 1 on each invocation, so the caller supplies
     * nothing.
     */
    suspend fun walletRefresh(): OperationResponse? {
        return safeApiCall(
            call = { api.walletRefreshWithoutTxn(PlatformOnly(1)) },
            errorMessage = "Error while fetching wallet balance"
        )
    }

    /**
     * The token is forwarded and the WalletViewModel? comes back unchanged.
     */
    suspend fun chatPlans(token: String): WalletViewModel? {
        return safeApiCall({ api.chatPlans(token) }, "Error while fetching wallet balance")
    }

    /**
     * The parameter named orderCode is a BuyPlanViewModel and is sent together with the token.
     */
    suspend fun chatRecharge(token: String, orderCode: BuyPlanViewModel): BuyPlanTransactionViewModel? {
        return safeApiCall({ api.chatRecharge(token, orderCode) }, "Error while fetching wallet balance")
    }

    /**
     * The payment request is nullable and goes through as is, with the result type inferred.
     */
    suspend fun perQuestionPurchase(paymentRequest: PaymentRequest?) = safeApiCall(
        call = { api.perQuestionPurchase(paymentRequest) },
        errorMessage = "Error while fetching wallet balance and plans"
    )

    /**
     * The caller supplies only appId, appSignature, token, timeStamp and the request body; a fixed
     * base URL string, the action name StartRecord, the literal 2.0 and false are filled in here
     * for every invocation.
     */
    suspend fun startAudioRecordResponse(
        appId: String?,
        appSignature: String?,
        token: String?,
        timeStamp: Long,
        recordAudioRequest: RecordAudioRequest?
    ) = otherApiCall(
        call = {
            api.startAudioRecordResponse(
                "https://cloudrecord-api.zego.im",
                "StartRecord",
                appId,
                appSignature,
                token,
                2.0,
                timeStamp,
                false,
                recordAudioRequest
            )
        },
        errorMessage = "Error while startRecordAudioResponse"
    )
    /**
     * Mirrors startAudioRecordResponse with the action StopRecord and the same fixed URL, 2.0 and
     * false, so a change to one of these literals normally has to be made in both methods.
     */
    suspend fun stopAudioRecordResponse(
        appId: String?,
        appSignature: String?,
        token: String?,
        timeStamp: Long,
        stopRecordAudioRequest: StopRecordAudioRequest?
    ) = otherApiCall(
        call = {
            api.stopAudioRecordResponse(
                "https://cloudrecord-api.zego.im",
                "StopRecord",
                appId,
                appSignature,
                token,
                2.0,
                timeStamp,
                false,
                stopRecordAudioRequest
            )
        },
        errorMessage = "Error while stopRecordAudioResponse"
    )


    /**
     * The token and the nullable request are forwarded; the result is Any?.
     */
    suspend fun clientSecretForPaymentGateway(token: String, orderCode: ClientSecretForPaymentGateway?): Any? {
        return safeApiCall({ api.clientSecretForPaymentGateway(token, orderCode) }, "Error while fetching recharge key")
    }

    /**
     * Uses a helper dedicated to this confirmation that takes no error message; the lambda is
     * passed as a trailing argument.
     */
    suspend fun confirmRazorPayPayment(token: String): Any? {
        return safeApiCallForRazorPayConfirm { api.confirmRazorPayPayment(token) }
    }

    /**
     * Unlike the other confirmations, the gem variant goes through the generic safeApiCall with an
     * error message.
     */
    suspend fun confirmRazorPayPaymentForGem(token: String): Any? {
        return safeApiCall(
            call = { api.confirmRazorPayPaymentForGem(token) },
            errorMessage = "Error while fetching recharge key")
    }

    /**
     * Another dedicated confirmation helper, again taking only the call lambda.
     */
    suspend fun confirmStripePayment(token: String): Any? {
        return safeApiCallForStripeConfirm { api.confirmStripePayment(token) }
    }

    /**
     * The map of string pairs is passed to confirmPayTmPayment as received, with no copy or
     * filtering here.
     */
    suspend fun confirmPayTmPayment(token: String, hashMap: HashMap<String, String>): Any? {
        return safeApiCallForPayTmConfirm { api.confirmPayTmPayment(token,hashMap) }
    }

    /**
     * eventTrackApiCall yields String?, a different result type from the other helpers; the
     * nullable model is forwarded as is.
     */
    suspend fun eventTracking(token: String, model: EventTrackModel?): String? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "suspend fun tracking internal")
        return eventTrackApiCall { api.eventTracking(token, model) }
    }

    /**
     * Returns the Long? that safeApiCall yields for addQuestions.
     */
    suspend fun addQuestions(model: QuestionEditorViewModel): Long? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in addQuestions")
        return safeApiCall({ api.addQuestions(model) }, "Error while adding questions")
    }

    /**
     * The single-question variant takes AskQuestionRequest and also returns Long?, without a log
     * line.
     */
    suspend fun addQuestion(model: AskQuestionRequest): Long? {
        return safeApiCall({ api.addQuestion(model) }, "Error while adding question")
    }
    /**
     * The nullable model is forwarded and the result typed Any?, so callers must cast it.
     */
    suspend fun applyCouponForUserData(model: ApplyOfferUser?): Any? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "applyOfferData method is call")
        return safeApiCall(
            call = { api.applyCouponForUserData(model) },
            errorMessage = "Error while updating applyCouponForUserData"
        )
    }
    /**
     * Same pattern as applyCouponForUserData, but with an OfferApply model and a different
     * interface method.
     */
    suspend fun applyOfferData(model: OfferApply?): Any? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "applyOfferData method is call")
        return safeApiCall(
            call = { api.applyOfferData(model) },
            errorMessage = "Error while updating name"
        )
    }

    /**
     * The token and the country flag are forwarded; the result is a nullable list, so callers have
     * to handle both null and an empty list.
     */
    suspend fun getCity(token: String, country: Boolean): List<SearchCityResponse>? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getCity")
        return safeApiCall({ api.getCity(token, country) }, "Error while getting questions data")
    }

    /**
     * Sends a literal null through blankApiCall; the request carries nothing from the caller.
     */
    suspend fun sendCalls(): Int? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in send Calling")
        return blankApiCall({ api.sendCalls(null) }, "Error while sending Calling request")
    }

    /**
     * Unlike sendCalls, this version sends a CallRequestModel and reads a typed CallNowResponse?
     * through safeApiCall.
     */
    suspend fun sendCallsNew(requestBody: CallRequestModel): CallNowResponse? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in send Calling")
        return safeApiCall({ api.sendCallsNew(requestBody) }, "Error while sending Calling request")
    }



    /**
     * The token and review model are sent together, and the created ReviewViewModel? is returned.
     */
    suspend fun postReview(token: String, model: ReviewEditorViewModel): ReviewViewModel? {
        return safeApiCall({ api.postReview(token, model) }, "Error while posting review to server")
    }

    /**
     * Goes through blankApiCall, so only an Int? comes back.
     */
    suspend fun postChatInterrupts(token: String, model: ChatInterruptionViewModel): Int? {
        return blankApiCall({ api.postChatInterrupts(token, model) }, "Error while deleting invitation")
    }

    /**
     * The nullable model is forwarded to updateBillingAddress and only an Int? is returned.
     */
    suspend fun updateBillingAddress(model: PaymentIntentViewModel?): Int? {
        return blankApiCall({ api.updateBillingAddress(model) }, "Error while logout")
    }

    /**
     * The token and StartChatCreator go through unchanged, and the response type is specific to
     * starting a chat.
     */
    suspend fun getStartChatApi(token: String, startChatCreator: StartChatCreator): StartChatCreatorResponse? {
        return safeApiCall({ api.getStartChatApi(token, startChatCreator) }, "Error while send invitation")
    }

    /**
     * Goes through otherApiCall and calls getApplyReferralCodeResponse, whose name differs from
     * this method's.
     */
    suspend fun verifyReferralCode(token: String): GetApplyReferralCodeResponse? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "apply referral code response method is call")
        return otherApiCall({ api.getApplyReferralCodeResponse(token) }, "Error while fetching all sessions")
    }

    /**
     * Calls the same interface method as the private getReferralConfigResponse, but through
     * safeApiCall, so the ApiResponse wrapper is handled by the helper.
     */
    suspend fun getReferralCodeConfig(token: String) = safeApiCall(
        call = { api.getReferralConfig(token) },
        errorMessage = "Error while fetching all referral config"
    )
    /**
     * The session id is forwarded and the result type is inferred.
     */
    suspend fun getEndSessionApiResponse(sessionId: Int) = safeApiCall(
        call = { api.getEndSessionResponse(sessionId) },
        errorMessage = "Error while ending session"
    )
    /**
     * The request is nullable and forwarded as is.
     */
    suspend fun getEndSessionChatLogApiResponse(endSessionApiRequest: EndSessionApiRequest?) = safeApiCall(
        call = { api.getEndSessionChatLogApiResponse(endSessionApiRequest) },
        errorMessage = "Error while start session"
    )

    /**
     * Calls getReferralSettingsResponse, a different interface method from the getReferralSettings
     * used by the private function at the end.
     */
    suspend fun getReferralSettings() = safeApiCall(
        call = { api.getReferralSettingsResponse() },
        errorMessage = "Error while fetching all sessions"
    )

    /**
     * Returns a nullable list, so callers must handle null as well as an empty list.
     */
    suspend fun getReferralTransactionsHistory(): List<ReferralTransactionsResponseModel>? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getCategories")
        return safeApiCall({ api.getReferralTransactionsHistory() }, "Error while fetching referral transaction history")
    }

    /**
     * Sends a fixed 0 as the only argument; psyHireOptimized below is the variant that forwards a
     * caller-supplied id.
     */
    suspend fun psyHire(): HireTransactionViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in psyHire")
        return safeApiCall({ api.psyHire(0) }, "Error while hire psy")
    }

    /**
     * Forwards the caller's id, unlike psyHire.
     */
    suspend fun psyHireOptimized(id: Int): HireTransactionViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in psyHireOptimized")
        return safeApiCall({ api.psyHireOptimized(id) }, "Error while hire psy")
    }

    /**
     * blankApiCall yields Int?, but the declared type is Any?, so callers lose that type and must
     * cast.
     */
    suspend fun gemViewed(gemId: Int): Any? {
        return blankApiCall({ api.gemViewed(gemId) }, "Error while gemViewed")
    }

    /**
     * Same widening to Any? as gemViewed, with pujaId forwarded.
     */
    suspend fun pujaViewed(pujaId: Int): Any? {
        return blankApiCall({ api.pujaViewed(pujaId) }, "Error while pujaViewed")
    }

    /**
     * The explicit Int? return type fixes this method's public type even though its body is an
     * expression.
     */
    suspend fun getUpdateWaitTimeResponse(scheduledPoojaId: Int, userWaitTime: Int): Int? = safeApiCall(
        call = { api.getUpdateWaitTimeResponse(scheduledPoojaId, userWaitTime) },
        errorMessage = "Error while getUpdateWaitTimeResponse"
    )

    /**
     * Takes no arguments and returns the nullable category list unchanged.
     */
    suspend fun getCategories(): List<CategoryViewModel>? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getCategories")
        return safeApiCall({ api.getCategories() }, "Error while fetching categories")
    }

    /**
     * Sends the fixed argument 0, so every invocation asks for the same details.
     */
    suspend fun getPsyDetails(): PsychicSummaryViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in get psy detail response")
        return safeApiCall({ api.getPsyDetails(0) }, "Error while fetching details of psy")
    }

    /**
     * Sends the fixed argument 0 and returns an Int? via safeApiCall.
     */
    suspend fun getPsyFreeMinutes(): Int? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in get psy free minutes response")
        return safeApiCall({ api.getPsyFreeMinutes(0) }, "Error while fetching free minutes of psy")
    }

    /**
     * The chatLogId is forwarded and the link comes back as String?.
     */
    suspend fun getPsychicDeepLink(chatLogId: Int): String? {
        return safeApiCall({ api.getPsychicDeepLink(chatLogId) }, "Error while fetching link")
    }

    /**
     * Fetches one message by its Long id.
     */
    suspend fun getPsyMessage(id: Long): MessageViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getPsyMessage")
        return safeApiCall({ api.getPsyMessage(id) }, "Error while fetching message")
    }

    /**
     * The psychicId, page and pageSize are forwarded in order, and the result is a nullable list.
     */
    suspend fun getPsyMessages(psychicId: Int, page: Int, pageSize: Int): List<MessageViewModel>? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getPsyMessages")
        return safeApiCall({ api.getPsyMessages(psychicId, page, pageSize) }, "Error while fetching messaging list")
    }

    /**
     * Same arguments as getPsyMessages, but calls the optimized endpoint, which returns a
     * MessageResponse? instead of a list.
     */
    suspend fun getPsyMessagesOptimized(psychicId: Int, page: Int, pageSize: Int): MessageResponse? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getPsyMessagesOptimized")
        return safeApiCall({ api.getPsyMessagesOptimized(psychicId, page, pageSize) }, "Error while fetching messaging list")
    }

    /**
     * Sends page and orderId with no page size, unlike getMessagesOptimized below.
     */
    suspend fun getMessages(page: Int, orderId: Int): List<MessageSummaryViewModel>? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getMessages")
        return safeApiCall({ api.getMessages(page, orderId) }, "Error while fetching messaging list")
    }

    /**
     * Adds pageSize between page and orderId; keep that order if the signature changes.
     */
    suspend fun getMessagesOptimized(page: Int, pageSize: Int, orderId: Int): MessagesResponse? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getMessagesOptimized")
        return safeApiCall({ api.getMessagesOptimized(page, pageSize, orderId) }, "Error while fetching messaging list")
    }

    /**
     * Expects a non-null request: the !! runs inside the lambda, so a null argument throws only
     * once the helper invokes the call, not when this method is entered.
     */
    suspend fun blockPsychic(psychicBlockRequest: PsychicBlockRequest?): Any? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "postReportPsychic")
        return blankApiCall(
            call = { api.blockPsychic(psychicBlockRequest!!) },
            errorMessage = "Error while getting concern data"
        )
    }

    /**
     * The psychicId is the only input; the nullable list may be empty.
     */
    suspend fun getLast5ExpertSessionAsync(psychicId: Int ): List<LastSessionDataModel>? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "postReportPsychic")
        return safeApiCall(
            call = { api.getLast5ExpertSessionAsync(psychicId) },
            errorMessage = "Error while getting concern data"
        )
    }

    /**
     * The nullable request goes to getJoinGroupPujaAsyncResponse as is.
     */
    suspend fun getJoinGroupPujaAsync(joinGroupPujaAsyncRequestModel: JoinGroupPujaAsyncRequestModel?) = safeApiCall(
        call = { api.getJoinGroupPujaAsyncResponse(joinGroupPujaAsyncRequestModel) },
        errorMessage = "Error while getJoinGroupPujaAsyncResponse"
    )

    /**
     * Sends the nullable message model and returns the created MessageViewModel?.
     */
    suspend fun sendMessages(psyMessage: MessageEditorViewModel?): MessageViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getMessages")
        return safeApiCall({ api.sendMessages(psyMessage) }, "Error while fetching messaging list")
    }

    /**
     * Sends the fixed arguments 0 and 0, so callers cannot page this history.
     */
    suspend fun getTransactionsHistory(): List<TransactionViewModel>? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getCategories")
        return safeApiCall({ api.getTransactionsHistory(0, 0) }, "Error while fetching transaction history")
    }

    /**
     * Sends fixed arguments 0L, 0L and 0 on every invocation; no date range comes from the caller.
     */
    suspend fun getTransactionsHistoryByDate(): List<TransactionViewModel>? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getTransactionsHistoryByDate")
        return safeApiCall({ api.getTransactionsHistoryByDate(0L, 0L, 0) }, "Error while fetching transaction history")
    }

    /**
     * Sends the fixed arguments 0 and 0.
     */
    suspend fun getFav(): PagedListOfPsychicSummaryViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in get fav response")
        return safeApiCall({ api.getFav(0, 0) }, "Error while fetching fav list")
    }

    /**
     * Goes through safeApiCall, while the two related login helpers below use otherApiCall.
     */
    suspend fun getOtpLessLoginResponse(otpLessLoginRequest: OtpLessLoginRequest?) = safeApiCall(
        call = { api.getOtpLessLoginResponse(otpLessLoginRequest) },
        errorMessage = "Error while fetching getOtpLessLoginResponse"
    )

    /**
     * The nullable model is forwarded through otherApiCall, and the result type is inferred.
     */
    suspend fun getTrueCallerTokenResponse(trueCallerTokenRequestModel: TrueCallerTokenRequestModel?) = otherApiCall(
        call = { api.getTrueCallerTokenResponse(trueCallerTokenRequestModel) },
        errorMessage = "Error while fetching getOtpLessLoginResponse"
    )

    /**
     * Takes no arguments and uses otherApiCall.
     */
    suspend fun getTrueCallerUserInfoResponse() = otherApiCall(
        call = { api.getTrueCallerUserInfoResponse() },
        errorMessage = "Error while fetching getOtpLessLoginResponse"
    )


    /**
     * Goes through blankApiCall with no log line, so only an Int? comes back.
     */
    suspend fun logout(): Int? {
        return blankApiCall({ api.logout() }, "Error while logout")
    }

    /**
     * Like blockPsychic, expects a non-null request; the !! throws when the helper runs the
     * lambda.
     */
    suspend fun deleteUserAccount(deleteUserAccountRequest: DeleteUserAccountRequest?): Any? {
            return blankApiCall(
                call = { api.deleteUserAccount(deleteUserAccountRequest!!) },
                errorMessage = "Error while remove fav"
            )
        }

    /**
     * Removing and adding a favourite both take only the psychicId and return Int? through
     * blankApiCall.
     */
    suspend fun removeFav(psychicId: Int): Int? {
        return blankApiCall({ api.removeFav(psychicId) }, "Error while remove fav")
    }

    suspend fun addFav(psychicId: Int): Int? {
        return blankApiCall({ api.addFav(psychicId) }, "Error while add fav")
    }

    /**
     * Sends the fixed arguments 0, 0, 0 and false.
     */
    suspend fun getCategoryDetails(): CategoryDetailViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in get fav response")
        return safeApiCall({ api.getCategoryDetails(0, 0, 0, false) }, "Error while fetching categories details")
    }

    /**
     * Sends the fixed argument 0 and returns CategoryConfig?.
     */
    suspend fun getAllCategories(): CategoryConfig? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getCategories")
        return safeApiCall({ api.getAllCategories(0) }, "Error while fetching categories")
    }

    /**
     * The nullable request is forwarded and the result typed Any?.
     */
    suspend fun getToken(getTokenRequest : GetTokenRequest?): Any? {
        return safeApiCall(
            call = { api.getToken(getTokenRequest) },
            errorMessage = "Error while getting getToken"
        )
    }

    /**
     * Same pattern as getToken for the question-detail request.
     */
    suspend fun getQuestionDetailResponse(questionDetailRequest : QuestionDetailRequest?): Any? {
        return safeApiCall(
            call = { api.getQuestionDetailResponse(questionDetailRequest) },
            errorMessage = "Error while getting Ask a Question Response"
        )
    }

    /**
     * The answered-question id is forwarded, and the return type is inferred.
     */
    suspend fun getPaidQuestionResponse(questionAnsweredId: Int) = safeApiCall(
        call = { api.getPaidQuestionResponse(questionAnsweredId) },
        errorMessage = "Error while getting Answer Response"
    )

    /**
     * The question session id is forwarded, and the return type is inferred.
     */
    suspend fun getAskQuestionResponse(questionSessionId: Int) = safeApiCall(
        call = { api.getAskQuestionResponse(questionSessionId) },
        errorMessage = "Error while getting Answer Response"
    )


    /**
     * The Long time value is passed through as received, with no conversion here.
     */
    suspend fun getAstrologerAvailabilityData(psychicId: Int, time: Long) = safeApiCall(
        call = { api.getAstrologerAvailabilityData(psychicId, time) },
        errorMessage = "Error while getting astrologer availability"
    )

    /**
     * All four integers are forwarded in order; flag is passed as is.
     */
    suspend fun getReviewResponse(categoryId: Int, page: Int, pageSize: Int, flag: Int): List<ReviewViewModel>? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in get review response")
        return safeApiCall({ api.getReviewResponse(categoryId, page, pageSize, flag) }, "Error while fetching list")
    }

    /**
     * The two integers go to getQuestions in the same positions as the private
     * getQuestionsPsyResponse uses for its page and pageSize.
     */
    suspend fun getQuestions(category: Int, categoryId: Int): List<QuestionViewModel>? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getQuestions")
        return safeApiCall({ api.getQuestions(category, categoryId) }, "Error while getting questions")
    }

    /**
     * Same arguments as getQuestions, but returns a QuestionOptimizedResponse? instead of a list.
     */
    suspend fun getQuestionsOptimized(category: Int, categoryId: Int): QuestionOptimizedResponse? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getQuestions")
        return safeApiCall({ api.getQuestionsOptimized(category, categoryId) }, "Error while getting questions")
    }

    /**
     * Takes no arguments, in parallel with the private awaiting version at the end of the class.
     */
    suspend fun getQuestionsMasterData(): QuestionMasterViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getQuestionsMasterData")
        return safeApiCall({ api.getQuestionsMasterData() }, "Error while getting questions data")
    }

    /**
     * The categoryId is forwarded, and the nullable list may be empty.
     */
    suspend fun getQuestionsByCat(categoryId: Int): List<QuestionsByCatIdResponse>? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getQuestionsByCat")
        return safeApiCall({ api.getQuestionsByCat(categoryId) }, "Error while getting questions data")
    }

    /**
     * Takes no arguments and returns a nullable list.
     */
    suspend fun getEmailBudgetData(): List<ResultEmailBudget>? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getEmailBudgetData")
        return safeApiCall({ api.getEmailBudgetData() }, "Error while getting questions data")
    }

    /**
     * Sends the fixed arguments 0, 0 and 0; the optimized variant below forwards its own values.
     */
    suspend fun getQuestionOffers(): QuestionDetailViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getQuestion Offers")
        return safeApiCall({ api.getQuestionOffers(0, 0, 0) }, "Error while getting question offers")
    }

    /**
     * type, from and to are forwarded in order.
     */
    suspend fun getQuestionOffersOptimized(type: Int, from: Int, to: Int): QuestionDetailViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getQuestionOffersOptimized method")
        return safeApiCall({ api.getQuestionOffersOptimized(type, from, to) }, "Error while getting question offers")
    }

    /**
     * Uses otherApiCall with no arguments, so the result follows that helper's path.
     */
    suspend fun getCdnData(): CdnResponse? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getQuestionsMasterData")
        return otherApiCall({ api.getCdnData() }, "Error while getting cdn data")
    }

    /**
     * Sends the fixed 0L; getQuestionOfferOptimized forwards a caller-supplied id.
     */
    suspend fun getQuestionOffer(): PsychicOfferViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getQuestion Offer")
        return safeApiCall({ api.getQuestionOffer(0L) }, "Error while getting question offers")
    }

    /**
     * The id is forwarded to getQuestionOfferOptimized.
     */
    suspend fun getQuestionOfferOptimized(id: Long): PsychicOfferViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getQuestionOfferOptimized")
        return safeApiCall({ api.getQuestionOfferOptimized(id) }, "Error while getting question offers")
    }

    /**
     * The caller supplies the full url, which goes to safeApiCallForBlog, a dedicated helper that
     * takes no error message.
     */
    suspend fun getBlogData(url: String): BlogResponse?{
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getBlogData")
        return safeApiCallForBlog { api.getBlogData(url) }
    }

    /**
     * The sessionId and authorId are forwarded in order.
     */
    suspend fun getChatLog(sessionId: Int, authorId: Int): ChatReadingResponse? {
        return safeApiCall({ api.chatReading(sessionId, authorId) },"Error while fetching chat history")
    }
    /**
     * An expression body whose return type is inferred from liveSessionApi.
     */
    suspend fun getLiveSessionHistory(page: Int, pageSize: Int) =
        safeApiCall({ api.liveSessionApi(page, pageSize) },"Error while fetching live history")
    /**
     * Same arguments as getChatLog, but calls callReading and returns CallReadingResponse?.
     */
    suspend fun getCallReading(sessionId: Int, authorId: Int): CallReadingResponse? {
        return safeApiCall({ api.callReading(sessionId, authorId) },"Error while fetching chat history")
    }

    /**
     * page and pageSize pass through, and the nullable list may be empty.
     */
    suspend fun getEmails(page: Int, pageSize: Int): List<EmailSummaryViewModel>? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getEmail")
        return safeApiCall({ api.getEmails(page, pageSize) }, "Error while fetching emails list")
    }
    /**
     * Adds a fixed false as the third argument after page and pageSize.
     */
    suspend fun getEmailsOptimized(page: Int, pageSize: Int): EmailOptimizedResponse? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getEmail")
        return safeApiCall({ api.getEmailsOptimized(page, pageSize, false) }, "Error while fetching emails list")
    }

    /**
     * Sends fixed 0, 0 and false, so no paging comes from the caller.
     */
    suspend fun getPaidEmails(): List<EmailSummaryViewModel>? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getPaidEmail")
        return safeApiCall({ api.getPaidEmails(0, 0, false) }, "Error while fetching emails list")
    }

    /**
     * Fetches one chain by its Long id with no paging.
     */
    suspend fun getEmailChain(id: Long): EmailViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getEmailChain")
        return safeApiCall({ api.getEmailChain(id) }, "Error while fetching email chain")
    }
    /**
     * Paged version of getEmailChain returning EmailDetailViewModel?.
     */
    suspend fun getEmailsChain(id: Long, page: Int, pageSize: Int): EmailDetailViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getEmailChain")
        return safeApiCall({ api.getEmailsChain(id, page, pageSize) }, "Error while fetching emails chain")
    }
    /**
     * Same arguments as getEmailsChain, but the optimized endpoint returns EmailDetailResponse?.
     */
    suspend fun getEmailsChainOptimized(id: Long, page: Int, pageSize: Int): EmailDetailResponse? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getEmailsChainOptimized")
        return safeApiCall({ api.getEmailsChainOptimized(id, page, pageSize) }, "Error while fetching emails chain")
    }

    /**
     * The email OTP login request is forwarded whole.
     */
    suspend fun loginViaEmailOtpResponseV2(request: LoginViaOtpRequest): LoginViaOtpResponse? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "loginViaOtpResponse response method is call")
        return safeApiCall(
            call = { api.loginViaEmailOtpResponseV2(request) },
            errorMessage = "Error while login"
        )
    }

    /**
     * Sends a literal null, so this V2 login carries nothing from the caller.
     */
    suspend fun loginViaOtpResponseV2(): LoginViaOtpResponse? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "loginViaOtpResponse response method is call")
        return safeApiCall(
            call = { api.loginViaOtpResponseV2(null) },
            errorMessage = "Error while login"
        )
    }

    /**
     * Forwards the LoginViaOtpRequest; compare loginViaOtpResponseV2, which sends null.
     */
    suspend fun loginViaOtpResponse(request: LoginViaOtpRequest): LoginViaOtpResponse? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "loginViaOtpResponse response method is call")
        return safeApiCall(
            call = { api.loginViaOtpResponse(request) },
            errorMessage = "Error while login"
        )
    }
    /**
     * The nullable verify request goes through as is and returns AccountViewModel?.
     */
    suspend fun verifyLoginOtpResponse(verifyLoginOtpRequest: VerifyLoginOtpRequest?): AccountViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "verifyLoginOtpResponse response method is call")
        return safeApiCall(
            call = { api.verifyLoginOtpResponse(verifyLoginOtpRequest) },
            errorMessage = "Error while login"
        )
    }

    /**
     * The result is Any?, so callers cast it before use.
     */
    suspend fun resendOtpResponseV2(request: ResendOtpRequest): Any? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "resendOtpResponseV2 response method is call")
        return safeApiCall(
            call = { api.resendOtpResponseV2(request) },
            errorMessage = "Error while login"
        )
    }

    /**
     * Takes the same request type as the V2 method but calls resendOtpResponse.
     */
    suspend fun resendOtpResponse(request: ResendOtpRequest): Any? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "resendOtpResponse response method is call")
        return safeApiCall(
            call = { api.resendOtpResponse(request) },
            errorMessage = "Error while login"
        )
    }

    /**
     * Email-based verification; the nullable request is forwarded and an AccountViewModel? comes
     * back.
     */
    suspend fun verifyLoginEmailOtpResponse(request: VerifyEmailOtpRequest?): AccountViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "verifyLoginOtpResponse response method is call")
        return safeApiCall(
            call = { api.verifyLoginEmailOtpResponse(request) },
            errorMessage = "Error while login"
        )
    }

    /**
     * Returns a typed SendOtpResponseModel? through safeApiCall.
     */
    suspend fun sendOtpRequests(psyOtpRequests: SendOtpRequestModel): SendOtpResponseModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in sendEmail")
        return safeApiCall({ api.sendOtpRequests(psyOtpRequests) }, "Error while sending emails")
    }
    /**
     * The argument is a nullable String rather than a model, and only an Int? comes back through
     * blankApiCall.
     */
    suspend fun sendOtpVerifyRequests(psyOtpVerifyRequests: String?): Int? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in send Calling")
        return blankApiCall({ api.sendOtpVerifyRequests(psyOtpVerifyRequests) }, "Error while sending Calling request")
    }

    /**
     * The nullable email model is sent, and the created EmailViewModel? is returned.
     */
    suspend fun sendEmails(psyemails: EmailEditorViewModel?): EmailViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in sendEmail")
        return safeApiCall({ api.sendEmails(psyemails) }, "Error while sending emails")
    }

    /**
     * The chain id and the nullable reply model are sent together.
     */
    suspend fun replyEmails(id: Long, emailsReplay: EmailReplyEditorViewModel?): EmailViewModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in replyEmail")
        return safeApiCall({ api.replyEmails(id, emailsReplay) }, "Error while sending replies")
    }

    /**
     * The token and authorId are forwarded, and the return type is inferred.
     */
    suspend fun getHideFeatureResponse(token: String, authorId: Int) = safeApiCall(
        call = { api.getHideFeatureResponse(token, authorId) },
        errorMessage = "Error while getHideFeatureResponse"
    )

    /**
     * The nullable request is forwarded, and the result is Any?.
     */
    suspend fun getEvreNorQuestionDetailResponse(evreNorQuestionDetailRequest : EvreNorQuestionDetailRequest?): Any? {
        return safeApiCall(
            call = { api.getEvreNorQuestionDetailResponse(evreNorQuestionDetailRequest) },
            errorMessage = "Error while getting Ask a Question Response"
        )
    }
    /**
     * Same pattern as the EvreNor detail call, with its own request type and interface method.
     */
    suspend fun getGarlaNixQuestionDetailResponse(garlaNixQuestionDetailRequest : GarlaNixQuestionDetailRequest?): Any? {
        return safeApiCall(
            call = { api.getGarlaNixQuestionDetailResponse(garlaNixQuestionDetailRequest) },
            errorMessage = "Error while getting Ask a Question Response"
        )
    }

    /**
     * authorId and chatLogId are forwarded in that order.
     */
    suspend fun getGuestChannelDetailApi(authorId: Int, chatLogId: Int) = safeApiCall(
        call = { api.getGuestChannelDetailApi(authorId, chatLogId) },
        errorMessage = "Error while guest channel details"
    )

    /**
     * The method name differs from the interface method it calls, getSendGiftsResponse.
     */
    suspend fun sendGiftRequest(sendGiftRequestModel: SendGiftRequestModel?): Any? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getSendGiftsResponse")
        return safeApiCall(
            call = { api.getSendGiftsResponse(sendGiftRequestModel) },
            errorMessage = "Error while fetching getSendGiftsResponse"
        )
    }

    /**
     * page and pageSize are forwarded to getGiftsResponse.
     */
    suspend fun getGiftListResponse(page: Int, pageSize: Int): GiftsListResponseModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "in getGiftsResponse")
        return safeApiCall(
            call = { api.getGiftsResponse(page, pageSize) },
            errorMessage = "Error while fetching getGiftsResponse"
        )
    }

    /**
     * The name says get, but the call is postReportReview through blankApiCall, declared Any?.
     */
    suspend fun getReportReview(request: ReviewReportRequest?): Any? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "postReportReview")
        return blankApiCall(
            call = { api.postReportReview(request) },
            errorMessage = "Error while post report review"
        )
    }

    /**
     * The nullable model is forwarded, and the return type is inferred.
     */
    suspend fun getSubmitUserIssueResponse(submitUserIssueRequestModel : SubmitUserIssueRequestModel?) = safeApiCall(
        call = { api.getSubmitUserIssueResponse(submitUserIssueRequestModel) },
        errorMessage =  "Error while getSubmitUserIssueResponse"
    )
    /**
     * chatLogId comes before the review model in the interface call.
     */
    suspend fun getSubmitReviewResponse(chatLogId: Int,reviewEditorViewModel : ReviewEditorViewModel) = safeApiCall(
        call = { api.getSubmitReviewResponse(chatLogId,reviewEditorViewModel) },
        errorMessage =  "Error while getSubmitReviewResponse"
    )
    /**
     * page, size and status are forwarded in order.
     */
    suspend fun getScheduledPoojaListByStatusResponse(page: Int, size: Int, scheduledPoojaListStatus: Int) = safeApiCall(
        call = { api.getScheduledPoojaListByStatusResponse(page, size, scheduledPoojaListStatus) },
        errorMessage =  "Error while getScheduledPoojaListByStatusResponse"
    )
    /**
     * Inserts a fixed 10 as the third argument, so page 3 sends scheduledPoojaId, isCompleted, 10
     * and 3.
     */
    suspend fun getScheduledPoojaListResponse(scheduledPoojaId: Int, isCompleted: Int, page: Int) = safeApiCall(
        call = { api.getScheduledPoojaListResponse(scheduledPoojaId, isCompleted, 10, page) },
        errorMessage =  "Error while getScheduledPoojaListResponse"
    )
    /**
     * All four integers are forwarded in the order they arrive.
     */
    suspend fun getSchedulePujaDetailResponse(page: Int, size: Int, id: Int, scheduledPoojaListStatus: Int) = safeApiCall(
        call = { api.getSchedulePujaDetailResponse(page, size, id, scheduledPoojaListStatus) },
        errorMessage =  "Error while getSchedulePujaDetailResponse"
    )

    /**
     * The name differs from the interface method addToCartApiResponse.
     */
    suspend fun getAddToCartApiResponse(addToCartRequest: AddToCartRequest) = safeApiCall(
        call = { api.addToCartApiResponse(addToCartRequest) },
        errorMessage =  "Error while getaddToCartApiResponse"
    )
    /**
     * Takes no arguments and returns EmailPreferenceJsonModel?.
     */
    suspend fun getEmailPreferenceResponse(): EmailPreferenceJsonModel? {
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "get Email Preference response")
        return safeApiCall(
            call = { api.getEmailPreferenceResponse() },
            errorMessage =  "Error while fetching list"
        )
    }
    /**
     * Uses blankApiCall, but the declared type is Any?.
     */
    suspend fun appUpdate(appUpdateRequest: AppUpdateRequest) : Any?{
        AppController.getInstance().logger.writeLog(TAG_API_CALL, "app update response method is call")
        return blankApiCall(
            call = { api.appUpdate(appUpdateRequest) },
            errorMessage = "Error while updating name"
        )
    }

    suspend fun getChannelDetail(id: String): GetChannelDetailResponseModel? =
        safeApiResultChannelDetail()

    // No call is wired in here, so the first invocation throws.
    private suspend fun safeApiResultChannelDetail(): GetChannelDetailResponseModel? {
        val data: GetChannelDetailResponseModel? = null
        val call: (suspend () -> GetChannelDetailResponseModel?)? = null
        val result = call!!.invoke()
        return result ?: data
    }

    /**
     * Only planId is read from the model and sent; its other fields do not reach getRechargeKey.
     */
    suspend fun rechargeSecretKey(buyPlanViewModel: BuyPlanViewModel): PaymentIntentViewModel?{
        return safeApiCall({ api.getRechargeKey(buyPlanViewModel.planId) }, "Error while fetching recharge key")
    }

    /**
     * Unlike rechargeSecretKey, the whole BuyPlanViewModelNew is sent.
     */
    suspend fun rechargeSecretKeyNew(buyPlanViewModelNew: BuyPlanViewModelNew): PaymentIntentViewModel?{
        return safeApiCall({ api.getRechargeKeyNew(buyPlanViewModelNew) }, "Error while fetching recharge key")
    }

    // The custom getter of the first version read getApi() on every access; here every call uses
    // the ApiInterface passed to the constructor.
    //region QUESTIONS
    private suspend fun getQuestionOfferOptimizedOfferResponse(
        id: Long
    ): ApiResponse<PsychicOfferViewModel> {
        // Returns the ApiResponse from await() without checking it, and nothing here catches what
        // await() throws, so any failure reaches the caller.
        return api.getQuestionOffer(id).await()
    }

    private suspend fun getQuestionOffersPsyResponse(
        id: Int,
        page: Int,
        pageSize: Int
    ): ApiResponse<QuestionDetailViewModel> {
        // The three integers go to getQuestionOffers in order, and the awaited wrapper is returned
        // as is.
        return api.getQuestionOffers(id, page, pageSize).await()
    }

    private suspend fun getQuestionOffersOptimizedQuesOfferResponse(
        id: Int,
        page: Int,
        pageSize: Int
    ): ApiResponse<QuestionDetailViewModel> {
        // Calls getQuestionOffersOptimizedById, a different interface method from
        // getQuestionOffersOptimized used by the public method.
        return api.getQuestionOffersOptimizedById(id, page, pageSize).await()
    }

    private suspend fun getQuestionsPsyResponse(
        page: Int,
        pageSize: Int
    ): ApiResponse<List<QuestionViewModel>> {
        // page and pageSize fill the same two slots that getQuestions uses for category and
        // categoryId.
        return api.getQuestions(page, pageSize).await()
    }

    private suspend fun getQuestionsByCatQuesResponse(catId: Int): ApiResponse<List<QuestionsByCatIdResponse>> {
        // catId is forwarded, and the wrapper of the list comes back unopened.
        return api.getQuestionsByCat(catId).await()
    }

    private suspend fun getQuestionsMasterDataPsyResponse(): ApiResponse<QuestionMasterViewModel> {
        // The awaited wrapper is returned unchanged; the public getQuestionsMasterData goes
        // through safeApiCall instead.
        return api.getQuestionsMasterData().await()
    }

    private suspend fun getQuestionsOptimizedQuestionsResponse(
        page: Int,
        pageSize: Int
    ): ApiResponse<QuestionOptimizedResponse> {
        // The two integers are forwarded, and the wrapper is returned as is.
        return api.getQuestionsOptimized(page, pageSize).await()
    }
    //endregion

    //region REFERRAL CONFIG
    private suspend fun getReferralConfigResponse(currencyId: String): ApiResponse<ReferralConfigModel> {
        // currencyId fills the slot that getReferralCodeConfig fills with its token.
        return api.getReferralConfig(currencyId).await()
    }
    //endregion

    //region REFERRAL SETTINGS
    private suspend fun getReferralSettingsResponseResult(): ApiResponse<GetReferralSettingsResponseModel> {
        // Calls getReferralSettings and returns the awaited wrapper without unwrapping it.
        return api.getReferralSettings().await()
    }
    //endregion
}
