/*
 * Extension functions on ApiInterface that give its endpoints the names the rest of the program
 * calls. Several names lead to one ApiInterface method, so either name reaches the same endpoint.
 * Wrappers with a nullable body assert it with !!, so a null argument throws NullPointerException
 * before the ApiInterface method runs. A few adapt their arguments: nulls become empty strings or
 * fixed values, arguments are reordered, a flag becomes a header, or a result is awaited or
 * wrapped in a completed Deferred. The functions keep no state of their own.
 */
package com.valmedor.rest.classes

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
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.model.request.TrueCallerTokenRequestModel
import com.valmedor.model.request.WalletBalanceAndExpertPriceRequest
import kotlinx.coroutines.CompletableDeferred

/*
 * The names ApiCalls and its call fragments give the endpoints of ApiInterface: each one-liner
 * hands its arguments to the ApiInterface method of that endpoint. A null request body fails the
 * call (caught by the BaseRepository wrappers, which then return null), as Retrofit does.
 */

fun ApiInterface.getUserProfile() = getProfile()
/**
 * forgotPass and forgotPassword both send the RequestEditorViewModel to createRequest.
 */
fun ApiInterface.forgotPass(model: RequestEditorViewModel) = createRequest(model)
fun ApiInterface.forgotPassword(model: RequestEditorViewModel) = createRequest(model)
/**
 * model!! throws on a null model before createExternalToken is reached, so nothing is sent in that
 * case.
 */
fun ApiInterface.externalSignin(model: UserExternalTokenEditorViewModel?) = createExternalToken(model!!)
fun ApiInterface.externalRegister(model: AccountExternalEditorViewModel?) = linkExternalAccount(model!!)
/**
 * updateTokens and refreshUserTokens are two names for updateUserTokens with the same
 * refresh-token body.
 */
fun ApiInterface.updateTokens(model: UserRefreshTokenEditorViewModel) = updateUserTokens(model)
fun ApiInterface.refreshUserTokens(model: UserRefreshTokenEditorViewModel) = updateUserTokens(model)
/**
 * The nullable parameter accepts a possibly missing model, but the !! makes a null one throw
 * instead of reaching updateFcmToken.
 */
fun ApiInterface.updateFCMToken(model: FcmTokenEditorViewModel?) = updateFcmToken(model!!)
fun ApiInterface.signin(model: UserTokenEditorViewModel?) = createUserToken(model!!)
/**
 * With a non-null parameter type no assertion is needed; Kotlin callers cannot pass null here.
 */
fun ApiInterface.register(model: AccountEditorViewModel) = createAccount(model)
fun ApiInterface.updatePass(model: PasswordEditorViewModel) = updatePassword(model)
fun ApiInterface.updateName(model: DisplayNameEditorViewModel?) = updateDisplayName(model!!)
fun ApiInterface.updateUserProfileData(model: DisplayProfileEditorViewModel) = updateDisplayProfile(model)
/**
 * The sign-up variant sends a ProfileEditorViewModel to updateProfile, while updateUserProfileData
 * sends a DisplayProfileEditorViewModel to updateDisplayProfile.
 */
fun ApiInterface.updateUserProfileDataWhenSignUp(model: ProfileEditorViewModel) = updateProfile(model)
/**
 * The part stays nullable with no !!, so a null part is handed to uploadProfilePicture as it is.
 */
fun ApiInterface.updatePicture(part: MultipartBody.Part?) = uploadProfilePicture(part)
/**
 * Argument order is kept: category, page, page size, then whether test psychics are included.
 */
fun ApiInterface.getPsyResponse(categoryId: Int, page: Int, pageSize: Int, showTestPsychic: Boolean) =
    getPsychicsByCategory(categoryId, page, pageSize, showTestPsychic)
/**
 * orEmpty turns a null name into an empty string, so searchPsychicsByName always gets a non-null
 * name.
 */
fun ApiInterface.searchPsyResponse(name: String?, page: Int, pageSize: Int, showTestPsychic: Boolean) =
    searchPsychicsByName(name.orEmpty(), page, pageSize, showTestPsychic)
/**
 * getTopPsyResponse and getTopPsychics both call getPsychics with the same three arguments.
 */
fun ApiInterface.getTopPsyResponse(orderBy: Int, page: Int, pageSize: Int) = getPsychics(orderBy, page, pageSize)
fun ApiInterface.getTopPsychics(orderBy: Int, page: Int, pageSize: Int) = getPsychics(orderBy, page, pageSize)
fun ApiInterface.getAudioCallHistoryResponse(page: Int, pageSize: Int) = getAudioCallHistory(page, pageSize)
fun ApiInterface.getAudioCallSummaryApiResponse(sessionId: String, role: Int) = getAudioCallSummary(sessionId, role)
/**
 * Free-question sessions come from the GarlaNix session list; getAllPaidQuestionSessionApiResponse
 * reads the EvreNor list instead.
 */
fun ApiInterface.getAllFreeQuestionSessionApiResponse(page: Int, pageSize: Int) = getGarlaNixSessions(page, pageSize)
fun ApiInterface.getFreeQuestionResponse(sessionId: Int) = getGarlaNixAnswerForSession(sessionId)
fun ApiInterface.getAllPaidQuestionSessionApiResponse(page: Int, pageSize: Int) = getEvreNorSessions(page, pageSize)
/**
 * searchPuja stays nullable and is passed through unchanged.
 */
fun ApiInterface.getIndividualPujaDetailListResponse(page: Int, pageSize: Int, categoryId: Int, currencyId: Int, searchPuja: String?) =
    getPujaDetailList(page, pageSize, categoryId, currencyId, searchPuja)
fun ApiInterface.getIndividualPujaDetailsResponse(id: Int, currencyId: Int, languageId: Int) = getPujaDetail(id, currencyId, languageId)
/**
 * Callers give (id, currencyId, languageId, variantId), but getPujaVariantDetail takes the variant
 * first, so variantId moves to the front: (12, 1, 2, 7) becomes getPujaVariantDetail(7, 12, 1, 2).
 */
fun ApiInterface.getIndividualPujaVariantDetailsResponse(id: Int, currencyId: Int, languageId: Int, variantId: Int) =
    getPujaVariantDetail(variantId, id, currencyId, languageId)
/**
 * The header value is the negation of writeExpLstLogs as text: true sends stop_app_logs "false",
 * false sends "true". getFavouritePsychicCardListAsync sends the same request type to
 * getPsychicCardList without the header.
 */
fun ApiInterface.getPsychicCardListAsync(model: GetPsychicCardListAsyncRequest?, writeExpLstLogs: Boolean) =
    getPsychicCardListWithHeaders(model!!, mapOf("stop_app_logs" to writeExpLstLogs.not().toString()))
fun ApiInterface.getFavouritePsychicCardListAsync(model: GetPsychicCardListAsyncRequest?) = getPsychicCardList(model!!)
fun ApiInterface.getVideoCallHistoryResponse(page: Int, pageSize: Int) = getVideoCallHistory(page, pageSize)
/**
 * Only a language id is sent; the puja history is read from the order purchase list.
 */
fun ApiInterface.getPujaHistoryResponse(langId: Int) = getOrderPurchaseList(langId)
/**
 * Used deals are filtered by charge type, while getUnusedDealRequest filters by culture; both are
 * paged by pageNo and pageSize.
 */
fun ApiInterface.getUsedDealRequest(chargeType: Int, pageNo: Int, pageSize: Int) = getUsedDeals(chargeType, pageNo, pageSize)
fun ApiInterface.getUnusedDealRequest(culture: Int, pageNo: Int, pageSize: Int) = getUnusedDeals(culture, pageNo, pageSize)
fun ApiInterface.getVideoCallSummaryApiResponse(sessionId: String, role: Int) = getVideoCallSummary(sessionId, role)
/**
 * Unpacks the request into separate arguments, sending each null field as 0 (false for isBlock); a
 * request with only channelId set sends 0 for expert, customer and currency.
 */
fun ApiInterface.getWalletBalanceAndExpertPrice(request: WalletBalanceAndExpertPriceRequest) =
    getWalletBalanceAndExpertPrice(request.channelId ?: 0, request.expertId ?: 0, request.customerId ?: 0, request.currencyId ?: 0, request.isBlock ?: false)
/**
 * A null overridePriceOfCall becomes an empty string, customerid stays nullable, and the last
 * argument is the literal false, so callers cannot set it.
 */
fun ApiInterface.getOfferExpertRequest(
    expId: Int, currencyId: Int, opaction: Int, culture: Int, includeProfileData: Boolean,
    overridePriceOfChat: String, overridePriceOfCall: String?, customerid: Int?
) = getExpertPackageList(expId, currencyId, opaction, culture, includeProfileData, overridePriceOfChat, overridePriceOfCall.orEmpty(), customerid, false)
fun ApiInterface.callVideoStartApi(model: StartVideoCallRequestModel) = startVideoCall(model)
/**
 * callVideoEndApi and callVideoEnd do the same thing: assert the model, then call endVideoCall.
 */
fun ApiInterface.callVideoEndApi(model: EndVideoCallRequestModel?) = endVideoCall(model!!)
fun ApiInterface.callVideoEnd(model: EndVideoCallRequestModel?) = endVideoCall(model!!)
/**
 * Both roomKey and reason are asserted, so either one being null throws before getChatEndSummary
 * runs.
 */
fun ApiInterface.summary(roomKey: String?, reason: ChatEndReason?) = getChatEndSummary(roomKey!!, reason!!)
fun ApiInterface.chatSummaryCustomer(roomKey: String) = getCustomerChatSummaryDeferred(roomKey)
/**
 * The whole WalletRequest body goes to getAstroMobilePlans.
 */
fun ApiInterface.wallet(request: WalletRequest) = getAstroMobilePlans(request)
/**
 * walletRefreshWithoutTxn and refreshWalletWithoutTxn send only the PlatformOnly body;
 * refreshWalletWithTxn sends a SavedTxn to getWalletDetailForTxn instead.
 */
fun ApiInterface.walletRefreshWithoutTxn(platformOnly: PlatformOnly) = getWalletDetailForPlatform(platformOnly)
fun ApiInterface.refreshWalletWithoutTxn(platformOnly: PlatformOnly) = getWalletDetailForPlatform(platformOnly)
fun ApiInterface.refreshWalletWithTxn(savedTxn: SavedTxn) = getWalletDetailForTxn(savedTxn)
fun ApiInterface.chatPlans(id: String) = getChatPlans(id)
/**
 * The plan id travels as a String here, next to the BuyPlanViewModel body.
 */
fun ApiInterface.chatRecharge(id: String, buyPlanViewModel: BuyPlanViewModel) = createChatRechargeTransaction(id, buyPlanViewModel)
fun ApiInterface.recharge(paymentIntentViewModel: PaymentIntentViewModel) = createRechargeTransaction(paymentIntentViewModel)
/**
 * Asserts the payment request and sends it to getPlansByType.
 */
fun ApiInterface.perQuestionPurchase(paymentRequest: PaymentRequest?) = getPlansByType(paymentRequest!!)
/**
 * Runs recordAudio inside this suspend function and wraps its result in an already completed
 * CompletableDeferred, so await on it returns at once. Null appId, signature and signatureNonce
 * are sent as empty strings, and a null request throws.
 */
suspend fun ApiInterface.startAudioRecordResponse(
    url: String, action: String, appId: String?, signature: String?, signatureNonce: String?,
    signatureVersion: Double, timeStamp: Long, isTest: Boolean, request: RecordAudioRequest?
) = CompletableDeferred(recordAudio(url, action, appId.orEmpty(), signature.orEmpty(), signatureNonce.orEmpty(), signatureVersion, timeStamp, isTest, request!!))
/**
 * Same shape as the start call: empty strings for the null ids and signature, !! on the request,
 * and the result wrapped in a completed Deferred.
 */
suspend fun ApiInterface.stopAudioRecordResponse(
    url: String, action: String, appId: String?, signature: String?, signatureNonce: String?,
    signatureVersion: Double, timeStamp: Long, isTest: Boolean, request: StopRecordAudioRequest?
) = CompletableDeferred(stopRecordAudio(url, action, appId.orEmpty(), signature.orEmpty(), signatureNonce.orEmpty(), signatureVersion, timeStamp, isTest, request!!))
/**
 * The target URL comes from the caller. This name asserts a nullable body, while
 * createPaymentClientSecret takes a non-null one for the same method.
 */
fun ApiInterface.clientSecretForPaymentGateway(url: String, model: ClientSecretForPaymentGateway?) = getClientSecretForPaymentGateway(url, model!!)
fun ApiInterface.createPaymentClientSecret(url: String, model: ClientSecretForPaymentGateway) = getClientSecretForPaymentGateway(url, model)
/**
 * await suspends until the Deferred from postToUrl completes and returns its value; an exception
 * from the call is rethrown here.
 */
suspend fun ApiInterface.confirmRazorPayPayment(url: String): ApiResponsePostbackUrl? = postToUrl(url).await()
/**
 * Unlike confirmRazorPayPayment, nothing is awaited: the result of fetchPostbackUrl is returned as
 * it is.
 */
fun ApiInterface.confirmRazorPayPaymentForGem(url: String) = fetchPostbackUrl(url)
/**
 * Awaits the charges of the given payment intent; the declared type allows a null result.
 */
suspend fun ApiInterface.confirmStripePayment(paymentIntent: String): ApiResponseStripe? = getCharges(paymentIntent).await()
/**
 * Posts the PayTm data map to the caller's URL and awaits the answer.
 */
suspend fun ApiInterface.confirmPayTmPayment(url: String, payTmData: Map<String, String>): ApiResponsePostbackUrl? = postPayTmData(url, payTmData).await()
/**
 * Tracking events also go to a caller-given URL, and a null model throws.
 */
fun ApiInterface.eventTracking(url: String, model: EventTrackModel?) = trackEvent(url, model!!)
fun ApiInterface.addQuestions(model: QuestionEditorViewModel) = createQuestion(model)
/**
 * applyCouponForUserData and applyCoupon form one pair of names, and applyOfferData and applyOffer
 * another, each pair leading to a single endpoint.
 */
fun ApiInterface.applyCouponForUserData(model: ApplyOfferUser?) = applyCouponForUser(model!!)
fun ApiInterface.applyCoupon(model: ApplyOfferUser?) = applyCouponForUser(model!!)
fun ApiInterface.applyOfferData(model: OfferApply?) = applyWalletOffer(model!!)
fun ApiInterface.applyOffer(model: OfferApply?) = applyWalletOffer(model!!)
fun ApiInterface.getCity(cityPrefixChar: String, noMatch: Boolean) = searchCity(cityPrefixChar, noMatch)
/**
 * sendCalls asserts its body and calls requestCall, while sendCallsNew reaches a different method,
 * requestCallNow.
 */
fun ApiInterface.sendCalls(model: CallRequestModel?) = requestCall(model!!)
fun ApiInterface.sendCallsNew(model: CallRequestModel) = requestCallNow(model)
fun ApiInterface.postReview(id: String, model: ReviewEditorViewModel) = submitChatReviewDetail(id, model)
fun ApiInterface.postChatInterrupts(id: String, model: ChatInterruptionViewModel) = postChatInterrupt(id, model)
fun ApiInterface.updateBillingAddress(model: PaymentIntentViewModel?) = updateBillingInfo(model!!)
fun ApiInterface.getStartChatApi(id: String, startChatCreator: StartChatCreator) = startChat(id, startChatCreator)
/**
 * The referral code is passed as a plain String rather than wrapped in a request object.
 */
fun ApiInterface.getApplyReferralCodeResponse(referralCode: String) = applyReferralCode(referralCode)
fun ApiInterface.getEndSessionResponse(sessionId: Int) = endQuestionSession(sessionId)
fun ApiInterface.getEndSessionChatLogApiResponse(request: EndSessionApiRequest?) = endAiChat(request!!)
/**
 * getReferralSettingsResponse and getReferralSettings both call getReferralSetting with no
 * arguments.
 */
fun ApiInterface.getReferralSettingsResponse() = getReferralSetting()
fun ApiInterface.getReferralSettings() = getReferralSetting()
fun ApiInterface.getReferralTransactionsHistory() = getReferrals()
/**
 * psyHire calls createOfferTransaction and psyHireOptimized calls recordOfferTransaction: two
 * different methods for the same Int id.
 */
fun ApiInterface.psyHire(id: Int) = createOfferTransaction(id)
fun ApiInterface.psyHireOptimized(id: Int) = recordOfferTransaction(id)
fun ApiInterface.gemViewed(trackId: Int) = trackGemViewed(trackId)
fun ApiInterface.pujaViewed(trackId: Int) = trackPujaViewed(trackId)
fun ApiInterface.getUpdateWaitTimeResponse(expertId: Int, minutes: Int) = updateWaitTime(expertId, minutes)
fun ApiInterface.getPsyDetails(id: Int) = getPsychicSummary(id)
fun ApiInterface.getPsyFreeMinutes(id: Int) = getFreeMinutes(id)
fun ApiInterface.getPsychicDeepLink(expertId: Int) = getProfileShareLink(expertId)
/**
 * A single message is fetched by a Long id, while getPsyMessages takes an Int psychic id with
 * paging.
 */
fun ApiInterface.getPsyMessage(id: Long) = getMessage(id)
fun ApiInterface.getPsyMessages(id: Int, page: Int, pageSize: Int) = getPsychicMessageList(id, page, pageSize)
fun ApiInterface.getPsyMessagesOptimized(id: Int, page: Int, pageSize: Int) = getPsychicMessages(id, page, pageSize)
/**
 * There are two getMessages overloads. Without cultureId the call reaches getMessageSummaries;
 * with it, getCustomerMessages, which getMessagesOptimized also calls.
 */
fun ApiInterface.getMessages(page: Int, pageSize: Int) = getMessageSummaries(page, pageSize)
fun ApiInterface.getMessages(page: Int, pageSize: Int, cultureId: Int) = getCustomerMessages(page, pageSize, cultureId)
fun ApiInterface.getMessagesOptimized(page: Int, pageSize: Int, cultureId: Int) = getCustomerMessages(page, pageSize, cultureId)
/**
 * The second argument of getLastExpertSessions is always true; only recordCount comes from the
 * caller.
 */
fun ApiInterface.getLast5ExpertSessionAsync(recordCount: Int) = getLastExpertSessions(recordCount, true)
fun ApiInterface.getJoinGroupPujaAsyncResponse(model: JoinGroupPujaAsyncRequestModel?) = joinGroupPuja(model!!)
fun ApiInterface.joinGroupPujaAsync(model: JoinGroupPujaAsyncRequestModel?) = joinGroupPuja(model!!)
fun ApiInterface.sendMessages(model: MessageEditorViewModel?) = createMessage(model!!)
/**
 * getTransactionsHistory and getTransactions both page through getWalletTransactions.
 */
fun ApiInterface.getTransactionsHistory(page: Int, pageSize: Int) = getWalletTransactions(page, pageSize)
fun ApiInterface.getTransactions(page: Int, pageSize: Int) = getWalletTransactions(page, pageSize)
/**
 * The by-date pair sends from and to as Long values with a page size and no page number.
 */
fun ApiInterface.getTransactionsHistoryByDate(from: Long, to: Long, pageSize: Int) = getWalletTransactionsInRange(from, to, pageSize)
fun ApiInterface.getTransactionsByDate(from: Long, to: Long, pageSize: Int) = getWalletTransactionsInRange(from, to, pageSize)
fun ApiInterface.getFav(page: Int, pageSize: Int) = getFavorites(page, pageSize)
fun ApiInterface.getOtpLessLoginResponse(model: OtpLessLoginRequest?) = loginViaOtpless(model!!)
fun ApiInterface.otpLessLogin(model: OtpLessLoginRequest?) = loginViaOtpless(model!!)
/**
 * Unlike the other nullable-body wrappers, this one uses safe calls: a null model sends null for
 * client_id, code, grant_type and code_verifier instead of throwing.
 */
fun ApiInterface.getTrueCallerTokenResponse(model: TrueCallerTokenRequestModel?) =
    requestTrueCallerToken(model?.client_id, model?.code, model?.grant_type, model?.code_verifier)
fun ApiInterface.getTrueCallerUserInfoResponse() = getTrueCallerUserInfo()
/**
 * logoutChatInvite calls the same deleteUserTokens.
 */
fun ApiInterface.logout() = deleteUserTokens()
fun ApiInterface.removeFav(id: Int) = removeFavoritePsychic(id)
fun ApiInterface.addFav(id: Int) = addFavoritePsychic(id)
/**
 * Same argument shape as getPsyResponse: id, page, page size, test-psychic flag.
 */
fun ApiInterface.getCategoryDetails(id: Int, page: Int, pageSize: Int, showTestPsychic: Boolean) = getCategoryDetail(id, page, pageSize, showTestPsychic)
fun ApiInterface.getCategoryConfig(cultureId: Int) = getAllCategories(cultureId)
/**
 * getToken and requestToken both assert the request and call getAuthToken.
 */
fun ApiInterface.getToken(request: GetTokenRequest?) = getAuthToken(request!!)
fun ApiInterface.requestToken(request: GetTokenRequest?) = getAuthToken(request!!)
fun ApiInterface.getQuestionDetailResponse(request: QuestionDetailRequest?) = createQuestionDetail(request!!)
fun ApiInterface.getPaidQuestionResponse(sessionId: Int) = getEvreNorAnswerForSession(sessionId)
/**
 * askQuestionSession calls the same getAnswerForSession with the session id.
 */
fun ApiInterface.getAskQuestionResponse(sessionId: Int) = getAnswerForSession(sessionId)
fun ApiInterface.getAstrologerAvailabilityData(expertId: Int, startTime: Long) = getExpertOnlineSchedule(expertId, startTime)
/**
 * The customer id is sent along with the psychic id and the paging values.
 */
fun ApiInterface.getReviewResponse(id: Int, customerId: Int, page: Int, pageSize: Int) = getPsychicReviews(id, customerId, page, pageSize)
fun ApiInterface.getQuestionsOptimized(page: Int, pageSize: Int) = getCustomerQuestions(page, pageSize)
fun ApiInterface.getQuestionsMasterData() = getQuestionMasterData()
fun ApiInterface.getQuestionsByCat(categoryId: Int) = getQuestionsByCategory(categoryId)
fun ApiInterface.getEmailBudgetData() = getEmailBudget()
/**
 * getQuestionOffersOptimized and getQuestionOffersOptimizedById make the same call with the same
 * arguments.
 */
fun ApiInterface.getQuestionOffersOptimized(id: Int, page: Int, pageSize: Int) = getQuestionOffersDeferred(id, page, pageSize)
fun ApiInterface.getQuestionOffersOptimizedById(id: Int, page: Int, pageSize: Int) = getQuestionOffersDeferred(id, page, pageSize)
fun ApiInterface.getCdnData(url: String = "") = fetchCdnResource(url)
/**
 * getQuestionOffer calls getPsychicOffer and getQuestionOfferOptimized calls getPsychicOfferById,
 * both with a Long id.
 */
fun ApiInterface.getQuestionOffer(id: Long) = getPsychicOffer(id)
fun ApiInterface.getQuestionOfferOptimized(id: Long) = getPsychicOfferById(id)
/**
 * Suspends on the blog Deferred and returns its value, which the declared type allows to be null.
 */
suspend fun ApiInterface.getBlogData(url: String): BlogResponse? = getBlog(url).await()
fun ApiInterface.chatReading(page: Int, pageSize: Int) = getChatReadings(page, pageSize)
fun ApiInterface.liveSessionApi(page: Int, pageSize: Int) = getLiveSessionHistory(page, pageSize)
fun ApiInterface.callReading(page: Int, pageSize: Int) = getCallSummaries(page, pageSize)
fun ApiInterface.getEmails(page: Int, pageSize: Int) = getEmailSummaries(page, pageSize)
/**
 * getPaidEmails sends the same three arguments to getEmailSummariesFiltered instead of
 * getCustomerEmails.
 */
fun ApiInterface.getEmailsOptimized(page: Int, pageSize: Int, paidOnly: Boolean) = getCustomerEmails(page, pageSize, paidOnly)
fun ApiInterface.getPaidEmails(page: Int, pageSize: Int, paidOnly: Boolean) = getEmailSummariesFiltered(page, pageSize, paidOnly)
/**
 * Fetches one item by id with no paging; the two chain variants that follow add page and page size
 * and call different methods.
 */
fun ApiInterface.getEmailChain(id: Long) = getEmailItem(id)
fun ApiInterface.getEmailsChain(id: Long, page: Int, pageSize: Int) = getEmailDetail(id, page, pageSize)
fun ApiInterface.getEmailsChainOptimized(id: Long, page: Int, pageSize: Int) = getEmailDetailResponse(id, page, pageSize)
/**
 * OTP login has three routes: email OTP, V2 (nullable request, asserted) and loginViaOtp.
 */
fun ApiInterface.loginViaEmailOtpResponseV2(request: LoginViaOtpRequest) = loginViaEmailOtp(request)
fun ApiInterface.loginViaOtpResponseV2(request: LoginViaOtpRequest?) = loginViaOtpV2(request!!)
fun ApiInterface.loginViaOtpResponse(request: LoginViaOtpRequest) = loginViaOtp(request)
/**
 * Both verify names assert the request before calling the ApiInterface method with the request
 * type.
 */
fun ApiInterface.verifyLoginOtpResponse(request: VerifyLoginOtpRequest?) = verifyOtp(request!!)
fun ApiInterface.verifyLoginOtp(request: VerifyLoginOtpRequest?) = verifyOtp(request!!)
fun ApiInterface.resendOtpResponseV2(request: ResendOtpRequest) = resendOtpV2(request)
fun ApiInterface.resendOtpResponse(request: ResendOtpRequest) = resendOtp(request)
fun ApiInterface.verifyLoginEmailOtpResponse(request: VerifyEmailOtpRequest?) = verifyEmailOtp(request!!)
fun ApiInterface.verifyLoginEmailOtp(request: VerifyEmailOtpRequest?) = verifyEmailOtp(request!!)
/**
 * sendOtpRequests and sendOtp both send the model to sendCallOtp.
 */
fun ApiInterface.sendOtpRequests(model: SendOtpRequestModel) = sendCallOtp(model)
/**
 * The OTP string is asserted here, while verifyOtp(otp: String) takes a non-null one for the same
 * verifyCallOtp.
 */
fun ApiInterface.sendOtpVerifyRequests(otp: String?) = verifyCallOtp(otp!!)
fun ApiInterface.sendEmails(model: EmailEditorViewModel?) = createEmail(model!!)
/**
 * The email id is passed beside the asserted reply body.
 */
fun ApiInterface.replyEmails(id: Long, model: EmailReplyEditorViewModel?) = replyToEmail(id, model!!)
/**
 * Both hide-feature names pass the id and type to isFeatureHidden.
 */
fun ApiInterface.getHideFeatureResponse(id: String, type: Int) = isFeatureHidden(id, type)
fun ApiInterface.getHideFeature(id: String, type: Int) = isFeatureHidden(id, type)
fun ApiInterface.getEvreNorQuestionDetailResponse(request: EvreNorQuestionDetailRequest?) = createEvreNorQuestion(request!!)
fun ApiInterface.getGarlaNixQuestionDetailResponse(request: GarlaNixQuestionDetailRequest?) = createGarlaNixQuestion(request!!)
/**
 * getGuestChannelDetailApi and getGuestChannelDetail make the same call.
 */
fun ApiInterface.getGuestChannelDetailApi(channelId: Int, currencyId: Int) = getGuestScheduledChannelDetail(channelId, currencyId)
fun ApiInterface.getGuestChannelDetail(channelId: Int, currencyId: Int) = getGuestScheduledChannelDetail(channelId, currencyId)
fun ApiInterface.getSendGiftsResponse(model: SendGiftRequestModel?) = sendGift(model!!)
fun ApiInterface.getGiftsResponse(currency: Int, type: Int) = getGiftList(currency, type)
fun ApiInterface.postReportReview(request: ReviewReportRequest?) = reportReview(request!!)
fun ApiInterface.getSubmitUserIssueResponse(model: SubmitUserIssueRequestModel?) = submitUserIssue(model!!)
/**
 * Here the review id is an Int and the call is submitChatReview; postReview takes a String id and
 * calls submitChatReviewDetail.
 */
fun ApiInterface.getSubmitReviewResponse(id: Int, model: ReviewEditorViewModel) = submitChatReview(id, model)
// Called with (status, page, pageSize); no currency is passed, so the server's default (0) applies.
fun ApiInterface.getScheduledPoojaListByStatusResponse(status: Int, page: Int, pageSize: Int) =
    getScheduleListByStatus(0, page, pageSize, status)
/**
 * Argument order is currency, page, page size, user, unlike the by-status list, which puts status
 * last.
 */
fun ApiInterface.getScheduledPoojaListResponse(currencyId: Int, page: Int, pageSize: Int, userId: Int) = getScheduleList(currencyId, page, pageSize, userId)
/**
 * Schedule, currency, language and user ids are passed in the order they are received.
 */
fun ApiInterface.getSchedulePujaDetailResponse(scheduleId: Int, currencyId: Int, languageId: Int, userId: Int) =
    getScheduleItemDetail(scheduleId, currencyId, languageId, userId)
fun ApiInterface.addToCartApiResponse(request: AddToCartRequest) = addToCart(request)
fun ApiInterface.getEmailPreferenceResponse() = getEmailPreference()
fun ApiInterface.appUpdate(request: AppUpdateRequest) = updateAppInfo(request)
/**
 * getRechargeKey sends only a plan id to createRechargeClientSecret; getRechargeKeyNew sends a
 * BuyPlanViewModelNew to createRechargeClientSecretForPlan.
 */
fun ApiInterface.getRechargeKey(planId: Int) = createRechargeClientSecret(planId)
fun ApiInterface.getRechargeKeyNew(model: BuyPlanViewModelNew) = createRechargeClientSecretForPlan(model)
/**
 * Same call and argument order as getIndividualPujaDetailListResponse.
 */
fun ApiInterface.getIndividualPujaDetailList(page: Int, pageSize: Int, categoryId: Int, currencyId: Int, searchPuja: String?) =
    getPujaDetailList(page, pageSize, categoryId, currencyId, searchPuja)
fun ApiInterface.getIndividualPujaDetails(id: Int, currencyId: Int, languageId: Int) = getPujaDetail(id, currencyId, languageId)
/**
 * Takes variantId first, the order getPujaVariantDetail itself uses, so nothing is reordered here.
 */
fun ApiInterface.getIndividualPujaVariantDetails(variantId: Int, id: Int, currencyId: Int, languageId: Int) =
    getPujaVariantDetail(variantId, id, currencyId, languageId)
/**
 * In the pageNumber variants, free sessions come from the GarlaNix list, paid ones from the
 * EvreNor list, and getAllSessions from getQuestionSessionsRaw.
 */
fun ApiInterface.getAllFreeSessions(pageNumber: Int, pageSize: Int) = getGarlaNixSessions(pageNumber, pageSize)
fun ApiInterface.getAllPaidSessions(pageNumber: Int, pageSize: Int) = getEvreNorSessions(pageNumber, pageSize)
fun ApiInterface.getAllSessions(pageNumber: Int, pageSize: Int) = getQuestionSessionsRaw(pageNumber, pageSize)
fun ApiInterface.askQuestionSession(sessionId: Int) = getAnswerForSession(sessionId)
/**
 * askQuestion and getPaidQuestion call the answer methods with no session id; their session
 * variants pass one.
 */
fun ApiInterface.askQuestion() = getAnswer()
fun ApiInterface.callUserAppearance(originType: Int) = getAccountOrigin(originType)
fun ApiInterface.fetchChatSummary(chatId: String) = getChatSummary(chatId)
fun ApiInterface.sendChatInvite(roomKey: String, model: ChatInviteCreatorViewModel) = inviteToChat(roomKey, model)
/**
 * The Int id is converted with toString, so 42 is sent as "42".
 */
fun ApiInterface.chatInvite(id: Int) = sendResponseReceipt(id.toString())
fun ApiInterface.logoutChatInvite() = deleteUserTokens()
/**
 * signIn takes a non-null body, while signin asserts a nullable one; both reach createUserToken.
 */
fun ApiInterface.signIn(model: UserTokenEditorViewModel) = createUserToken(model)
fun ApiInterface.sendEmail(model: EmailEditorViewModel) = createEmail(model)
fun ApiInterface.sendMessage(model: MessageEditorViewModel) = createMessage(model)
fun ApiInterface.sendOtp(model: SendOtpRequestModel) = sendCallOtp(model)
/**
 * Sends the OTP to verifyCallOtp, as sendOtpVerifyRequests does, but without its null assertion.
 */
fun ApiInterface.verifyOtp(otp: String) = verifyCallOtp(otp)
/**
 * Posts to the given URL through postToUrl, the method confirmRazorPayPayment awaits; this one
 * returns the result without awaiting it.
 */
fun ApiInterface.uploadToS3(url: String) = postToUrl(url)
fun ApiInterface.getChatGptCompletion(request: ChatGptCompletionRequest) = createChatCompletion(request)
fun ApiInterface.getEvreNorQuestionDetail(request: EvreNorQuestionDetailRequest) = createEvreNorQuestion(request)
fun ApiInterface.getPaidQuestion() = getEvreNorAnswer()
fun ApiInterface.getPaidQuestionForSession(sessionId: Int) = getEvreNorAnswerForSession(sessionId)
/**
 * The wallet balance is requested by platform and payment gateway type.
 */
fun ApiInterface.walletBalance(platform: Int, paymentGateWayType: Int) = getWallet(platform, paymentGateWayType)
/**
 * Only the platform is passed to getPlansByPlatform.
 */
fun ApiInterface.walletPlans(platform: Int) = getPlansByPlatform(platform)
