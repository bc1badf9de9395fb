/*
 * Connects the screens to the REST layer. Most public methods build an ApiInterface through
 * RetrofitFactory, wrap it in ApiCalls and post the answer into one of the MutableLiveData<Any>
 * fields. A null result means the token was refused or setup failed. Calls that need a signed-in
 * user first go through AccessTokenStatus.checkTokenAndProceed, whose onCallback runs callApi only
 * on Status.SUCCESS. Network work runs in scope on Dispatchers.IO, which is why results go out
 * through postValue and why saveUser and saveCategories write to Room from inside those blocks.
 * context must be set, directly or through activity, before any call, and several result fields
 * are shared by more than one method.
 */
package com.valmedor.rest.viewModel

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.askaquestion.model.PaymentRequest
import com.valmedor.askaquestion.model.QuestionDetailRequest
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.data.local.roomdb.entity.CategoryEntity
import com.valmedor.garlanix.model.GarlaNixQuestionDetailRequest
import com.valmedor.model.EndSessionApiRequest
import com.valmedor.model.ProfileEditorViewModel
import com.valmedor.model.recordaudio.RecordAudioRequest
import com.valmedor.model.recordaudio.StopRecordAudioRequest
import com.valmedor.model.request.AccountEditorViewModel
import com.valmedor.model.request.ApplyOfferUser
import com.valmedor.model.request.BuyPlanViewModel
import com.valmedor.model.request.CallRequestModel
import com.valmedor.model.request.ChatInterruptionViewModel
import com.valmedor.model.request.ClientSecretForPaymentGateway
import com.valmedor.model.request.DisplayNameEditorViewModel
import com.valmedor.model.request.DisplayProfileEditorViewModel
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
import com.valmedor.model.request.PsychicBlockRequest
import com.valmedor.model.request.QuestionEditorViewModel
import com.valmedor.model.request.RequestEditorViewModel
import com.valmedor.model.request.ResendOtpRequest
import com.valmedor.model.request.ReviewEditorViewModel
import com.valmedor.model.request.ReviewReportRequest
import com.valmedor.model.request.SendGiftRequestModel
import com.valmedor.model.request.StartChatCreator
import com.valmedor.model.request.StartVideoCallRequestModel
import com.valmedor.model.request.TrueCallerTokenRequestModel
import com.valmedor.model.request.UserRefreshTokenEditorViewModel
import com.valmedor.model.request.VerifyEmailOtpRequest
import com.valmedor.model.request.VerifyLoginOtpRequest
import com.valmedor.model.request.WalletBalanceAndExpertPriceRequest
import com.valmedor.model.request.WalletRequest
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.model.response.MasterConfigUpdates
import com.valmedor.model.response.User
import com.valmedor.evreNor.model.EvreNorQuestionDetailRequest
import com.valmedor.puja.model.AddToCartRequest
import com.valmedor.rest.classes.AccessTokenResult
import com.valmedor.model.response.LiveSessionHistoryProceed
import com.valmedor.model.request.EmailEditorViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiCalls
import com.valmedor.rest.classes.Status
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.valmedor.tarotutil.Constant
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Logger
import okhttp3.MultipartBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ApiViewModel : ViewModel() {
    /**
     * Most network methods reassign this just before building apiCalls, so it holds the client of
     * the most recent call, with that call's base URL.
     */
    lateinit var apiInterface: ApiInterface
    /**
     * Rebuilt together with apiInterface on each call. getExpertPackages builds its own local
     * ApiCalls instead and leaves this field as the previous call set it.
     */
    lateinit var apiCalls: ApiCalls
    /**
     * Read by almost every method that builds a client, starts a token check or touches the
     * database, so it must be set first. Reading it unset throws
     * UninitializedPropertyAccessException. Where the method has a try block around setup, that
     * exception becomes a posted null.
     */
    lateinit var context: Context
    /**
     * The screen that made the view model's requests; set by the screens next to context.
     */
    var activity: Activity? = null
        set(value) {
            // The screens that set only activity make their requests with it as the context.
            field = value
            // Setting activity to null clears only activity and leaves context as it was, so the
            // last non-null screen remains the context for later requests.
            if (value != null) context = value
        }
    /** The screen told when a free question's answer becomes available. */
    var answerAvailableCallBack: com.valmedor.util.ConfigFilesUpdateHelper.SendPriveRaAnswerAvailableCallBack? = null
    /**
     * Stays 0 until a screen sets it. psychicCardListAsyncResponse and
     * searchPsychicCardListAsyncResponse treat any value of 0 or below as no user and skip the
     * token check. getSchedulePujaDetailResponse sends it with the request, and doLogin passes it
     * to MainActivity.logOut.
     */
    var userId = 0
    /**
     * Tag written with each debug log line of this class; simpleName yields the bare class name.
     */
    val logTag = ApiViewModel::class.simpleName
    /**
     * Job plus Dispatchers.IO: each launch in scope runs off the main thread, and cancelling the
     * one Job in onCleared stops all of them together. The getGarlaNix and getAskQuestion database
     * readers use their own CoroutineScope instead, so that cancel does not reach them.
     */
    val scope = CoroutineScope(Job() + Dispatchers.IO)

    /**
     * Runs when the owning ViewModelStore is cleared. After scope.cancel, a launch in scope does
     * not run its block, so methods called on a cleared instance post no result from scope.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
    /**
     * Results are typed Any: each field gets whatever the ApiCalls method returned, or null when
     * the token check fails or setup throws, so an observer must test for null and cast. When two
     * postValue calls land before the main thread dispatches, LiveData delivers only the later
     * value.
     */
    val signUpResult = MutableLiveData<Any>()
    /**
     * Answer of updateTokens, the token refresh that runs without a token check.
     */
    val updateTokensResult = MutableLiveData<Any>()
    /**
     * Shared by updateName and updateFCMToken, so both answers arrive in this one field.
     */
    val profileUpdateResult = MutableLiveData<Any>()
    /**
     * Answer of updateImage, or null when the token is refused.
     */
    val imageUpdateResult = MutableLiveData<Any>()
    /**
     * Shared by forgotPass and updatePassword.
     */
    val passwordResult = MutableLiveData<Any>()
    val psyReviewsResult = MutableLiveData<Any>()
    /**
     * Receives the categories list only after saveCategories has stored it, whichever
     * getCategories branch ran.
     */
    val categoriesResult = MutableLiveData<Any>()
    val blogsResult = MutableLiveData<Any>()
    val logoutResult = MutableLiveData<Any>()
    val freeQuestionSessionsResult = MutableLiveData<Any>()
    val postReviewResult = MutableLiveData<Any>()
    /**
     * Shared by wallet and chatPlans, which also both post null here when the token is refused.
     */
    val walletResult = MutableLiveData<Any>()
    val chatRechargeResult = MutableLiveData<Any>()
    val resendOtpV1Result = MutableLiveData<Any>()
    val reviewSubmitResult = MutableLiveData<Any>()
    val psychicCardListAsyncResult = MutableLiveData<Any>()
    val chatInterruptsResult = MutableLiveData<Any>()
    val addFavResult = MutableLiveData<Any>()
    val removeFavResult = MutableLiveData<Any>()
    /**
     * Filled only by getExpertPackages, where runCatching turns any failure into null.
     */
    val offerResult = MutableLiveData<Any>()
    val tokenResult = MutableLiveData<Any>()
    val walletRefreshResult2 = MutableLiveData<Any>()
    val sendMessagesResult = MutableLiveData<Any>()
    val removeFavoriteResult = MutableLiveData<Any>()
    val pujaViewedResult = MutableLiveData<Any>()
    val razorPayResult = MutableLiveData<Any>()
    val videoCallSummaryResult = MutableLiveData<Any>()
    val walletPriceResult = MutableLiveData<Any>()
    val hirePsyResult = MutableLiveData<Any>()
    val loginViaEmailOtpV2Result = MutableLiveData<Any>()
    val payTmResult = MutableLiveData<Any>()
    val perQuestionPurchaseResult = MutableLiveData<Any>()
    val chatInterruptResult = MutableLiveData<Any>()
    val postQuestionResult = MutableLiveData<Any>()
    val reviewPostResult = MutableLiveData<Any>()
    val callNowResult = MutableLiveData<Any>()
    val messageResult = MutableLiveData<Any>()
    val accountResult = MutableLiveData<Any>()
    val hirePsyOptimizedResult = MutableLiveData<Any>()
    val audioRecordResult = MutableLiveData<Any>()
    val callRequestResult = MutableLiveData<Any>()
    val stopAudioRecordStatus = MutableLiveData<Any>()
    val userProfileFetchResult = MutableLiveData<Any>()
    val profileDataResult = MutableLiveData<Any>()
    val tokenUpdateResult = MutableLiveData<Any>()
    /**
     * Fed by both paths of psychicCardListAsyncResponse and by getPsychicCardListAsync when it is
     * called directly.
     */
    val psychicCardListResult = MutableLiveData<Any>()
    /**
     * Holds answers of the same ApiCalls.getPsychicCardListAsync request as psychicCardListResult,
     * but only from the search path, so the search results and the main list arrive in different
     * fields.
     */
    val searchPsychicCardListResult = MutableLiveData<Any>()
    val walletRefreshResult = MutableLiveData<Any>()
    val paymentGatewayResult = MutableLiveData<Any>()
    val astrologerAvailabilityStatus = MutableLiveData<Any>()
    val guestScheduleResult = MutableLiveData<Any>()
    /**
     * Shared by loginViaOtpResponse and loginViaEmailOtpResponseV2, which build their clients
     * differently but answer here.
     */
    val loginViaOtpResult = MutableLiveData<Any>()
    /**
     * Shared by resendOtpResponse and resendOtpResponseV2.
     */
    val resendOtpResult = MutableLiveData<Any>()
    /**
     * Both verifyLoginOtpResponse overloads post here, each after saveUser has stored the returned
     * user.
     */
    val verifyOtpResult = MutableLiveData<Any>()
    val userProfileResult = MutableLiveData<Any>()
    val profileDataUpdateResult = MutableLiveData<Any>()
    val signUpProfileResult = MutableLiveData<Any>()
    val applyOfferResult = MutableLiveData<Any>()
    val cartErrorResult = MutableLiveData<Any>()
    val cartStatus = MutableLiveData<Any>()
    val postReportResult = MutableLiveData<Any>()
    val applyOfferUserResult = MutableLiveData<Any>()
    val blockPsychicResult = MutableLiveData<Any>()
    val clientSecretResult = MutableLiveData<Any>()
    /**
     * Shared by razorPayConfirmation and payTmConfirmation.
     */
    val paymentConfirmationResult = MutableLiveData<Any>()
    val last5ExpertResult = MutableLiveData<Any>()
    val pujaDetailStatus = MutableLiveData<Any>()
    val walletBalanceResult = MutableLiveData<Any>()
    val guestScheduleChannelDetailResult = MutableLiveData<Any>()
    val offerExpertResult = MutableLiveData<Any>()
    val usedDealResult = MutableLiveData<Any>()
    val unusedDealResult = MutableLiveData<Any>()
    val pujaCartStatus = MutableLiveData<Any>()
    val astrologerAvailabilityResult = MutableLiveData<Any>()
    val questionDetailResult = MutableLiveData<Any>()
    val evreNorResult = MutableLiveData<Any>()
    val garlaNixDetailResult = MutableLiveData<Any>()
    val askQuestionResult = MutableLiveData<Any>()
    val perQuestionResult = MutableLiveData<Any>()
    val tokenFetchResult = MutableLiveData<Any>()
    val askQuestionTableSizeResult = MutableLiveData<Any>()
    val garlaNixTableSizeResult = MutableLiveData<Any>()
    val askQuestionDataResult = MutableLiveData<Any>()
    val garlaNixDataResult = MutableLiveData<Any>()
    val endSessionResult = MutableLiveData<Any>()
    val allFreeSessionsResult = MutableLiveData<Any>()
    val allPaidSessionsResult = MutableLiveData<Any>()
    val freeQuestionResult = MutableLiveData<Any>()
    val paidQuestionResult = MutableLiveData<Any>()
    val individualPujaStatus = MutableLiveData<Any>()
    val endSessionChatLogResult = MutableLiveData<Any>()
    val referralSettingsResult = MutableLiveData<Any>()
    val otpLessLoginResult = MutableLiveData<Any>()
    val applyReferralResult = MutableLiveData<Any>()
    val referralConfigResult = MutableLiveData<Any>()
    val referralHistoryResult = MutableLiveData<Any>()
    val trueCallerTokenResult = MutableLiveData<Any>()
    val trueCallerUserInfoResult = MutableLiveData<Any>()
    val giftsResult = MutableLiveData<Any>()
    val sendGiftsResult = MutableLiveData<Any>()
    val psychicDeepLinkResult = MutableLiveData<Any>()
    val startChatResult = MutableLiveData<Any>()
    val updateWaitTimeResult = MutableLiveData<Any>()
    val videoStartResult = MutableLiveData<Any>()
    val videoEndResult = MutableLiveData<Any>()
    /**
     * Both getAudioCallSummaryApiResponse and getVideoCallSummaryApiResponse post here.
     */
    val callSummaryResult = MutableLiveData<Any>()
    val videoCallSummaryStatus = MutableLiveData<Any>()
    val updateWaitTimeStatus = MutableLiveData<Any>()
    val submitReviewResult = MutableLiveData<Any>()
    val startAudioRecordResult = MutableLiveData<Any>()
    val stopAudioRecordResult = MutableLiveData<Any>()
    val hideFeatureResult = MutableLiveData<Any>()
    val individualPujaListResult = MutableLiveData<Any>()
    val sendGiftResult = MutableLiveData<Any>()
    val individualPujaDetailsResult = MutableLiveData<Any>()
    val individualPujaVarientResult = MutableLiveData<Any>()
    val schedulePujaDetailResult = MutableLiveData<Any>()
    val joinGroupPujaResult = MutableLiveData<Any>()
    val addToCartResult = MutableLiveData<Any>()
    val referralStatusResult = MutableLiveData<Any>()
    val updateStatusResult = MutableLiveData<Any>()

    /**
     * Results of the calls made through the per-call Proceed classes of this package (and read
     * under these names by the screens).
     */
    val appUpdateLiveData = MutableLiveData<Any>()
    val askQuestionTableSizeLiveData = MutableLiveData<Any>()
    val askQuestionsLiveData = MutableLiveData<Any>()
    val audioCallHistory = MutableLiveData<Any>()
    val billingAddressResult = MutableLiveData<Any>()
    val callReadingResult = MutableLiveData<Any>()
    val cartLiveData = MutableLiveData<Any>()
    val chatReadingResult = MutableLiveData<Any>()
    val chatSummaryResult = MutableLiveData<Any>()
    val cityList = MutableLiveData<Any>()
    val couponLiveData = MutableLiveData<Any>()
    val deleteAccountResult = MutableLiveData<Any>()
    val emailBudgetsLiveData = MutableLiveData<Any>()
    val emailChainLiveData = MutableLiveData<Any>()
    val emailResult = MutableLiveData<Any>()
    val emailsChainLiveData = MutableLiveData<Any>()
    val emailsChainOptimizedLiveData = MutableLiveData<Any>()
    val emailsLiveData = MutableLiveData<Any>()
    val emailsOptimizedLiveData = MutableLiveData<Any>()
    val imageResult = MutableLiveData<Any>()
    val liveSessionHistoryLiveData = MutableLiveData<Any>()
    val messagesLiveData = MutableLiveData<Any>()
    val offerLiveData = MutableLiveData<Any>()
    val optimizedMessagesLiveData = MutableLiveData<Any>()
    /**
     * Holds only the status code from sendOTPForVerifyRequest, not the whole response, and null
     * for any unsuccessful answer.
     */
    val otpVerifyResult = MutableLiveData<Any>()
    val passwordUpdateResult = MutableLiveData<Any>()
    val psyMessageResult = MutableLiveData<Any>()
    val psyMessagesOptimizedResult = MutableLiveData<Any>()
    val psyMessagesResult = MutableLiveData<Any>()
    val pujaConfigLiveData = MutableLiveData<Any>()
    val pujaHistoryLiveData = MutableLiveData<Any>()
    val questionLiveData = MutableLiveData<Any>()
    val questionMasterLiveData = MutableLiveData<Any>()
    val questionOfferLiveData = MutableLiveData<Any>()
    val questionOffersLiveData = MutableLiveData<Any>()
    val questionOptimizedLiveData = MutableLiveData<Any>()
    val questionsByCatLiveData = MutableLiveData<Any>()
    val questionsLiveData = MutableLiveData<Any>()
    val referralCodeLiveData = MutableLiveData<Any>()
    val replyResult = MutableLiveData<Any>()
    val reportReviewResult = MutableLiveData<Any>()
    val sendGiftLiveData = MutableLiveData<Any>()
    /**
     * Holds getResult() of the send-OTP answer from sendOTPRequest, or null.
     */
    val sendOtpResult = MutableLiveData<Any>()
    val stripeResponse = MutableLiveData<Any>()
    val submitUserIssueLiveData = MutableLiveData<Any>()
    val userProfileLiveData = MutableLiveData<Any>()
    val videoCallHistoryLiveData = MutableLiveData<Any>()
    val walletBalanceLiveData = MutableLiveData<Any>()

    /**
     * Copies each category's fields into a new CategoryEntity and inserts it through categoryDao.
     * If the stored master-config JSON parses, it then hands that config's categoryEnums to
     * masterConfigUpdatesDao and clears SYNC_REQUIRED_CATEGORY. A null list does nothing at all,
     * while an empty list skips the inserts but still runs the master-config step. It is called
     * from inside scope.launch, so the Room writes happen on an IO thread.
     */
    internal fun saveCategories(list: List<CategoryViewModel>?) {
        val sharedPrefUtil = SharedPrefUtil(context)
        if (list != null) {

            // One insert per item: a list of 12 categories makes 12 separate insert calls, each
            // fetching the DAO through DatabaseClient.getInstance.
            for (categoryViewModels in list) {
                val categoryEntity = CategoryEntity()
                categoryEntity.categoryId = categoryViewModels.id
                categoryEntity.name = categoryViewModels.name
                categoryEntity.icon = categoryViewModels.icon
                categoryEntity.backgroundImg = categoryViewModels.backgroundImage
                categoryEntity.order = categoryViewModels.order
                categoryEntity.filterCategoryId =
                    categoryViewModels.filterCategoryId
                DatabaseClient.getInstance(context).database.categoryDao()
                    .insert(categoryEntity)
            }

            // The JSON is parsed here only to test for null and parsed again below for use. A
            // stored value that parses to null skips both the enum update and the flag reset.
            if (Gson().fromJson(
                    sharedPrefUtil.getGenericString("MASTERCONFIGUPDATES"),
                    MasterConfigUpdates::class.java
                ) != null
            ) {
                val masterConfigUpdates: MasterConfigUpdates = Gson().fromJson(
                    sharedPrefUtil.getGenericString("MASTERCONFIGUPDATES"),
                    MasterConfigUpdates::class.java
                )
                val masterConfigUpdatesDao =
                    DatabaseClient.getInstance(context).database.masterConfigUpdatesDao()
                masterConfigUpdatesDao.setCategoryEnums(masterConfigUpdates.categoryEnums)
                // Cleared only after the enums are written and only on this path, so a run without
                // a parsable master config leaves the sync flag as it was.
                sharedPrefUtil.saveGenericBoolean("SYNC_REQUIRED_CATEGORY", false)
            }

        }
    }

    /**
     * Normalises a user before the insert. Any tob containing a dash, wherever it sits, becomes
     * "0", so "12-30" turns into "0" while "1230" is kept. A null email becomes an empty string. A
     * null user writes nothing. It runs inside the launched block after signUp and both OTP
     * verifications, so the insert happens on IO before the answer is posted.
     */
    internal fun saveUser(user: User?) {

        if (user != null) {
            // With ?. and == true, a null tob counts as having no dash and is left null.
            if (user.tob?.contains("-") == true) {
                user.tob = "0"
            }
        }
        if (user != null) {
            // Filled before the insert, so the row this method stores has a non-null email.
            if (user.email == null) {
                user.email = ""
            }
            DatabaseClient.getInstance(context).database.userDao().insert(user)
        }

    }

    fun singupResponse(accountEditorViewModel: AccountEditorViewModel) {
        AppController.getInstance().logger
        Logger.writeDebugLog(
            logTag,
            "signup response method is call"
        )
        try {
            // A fresh client on the main API base URL for every call. Signup goes out without a
            // token check, because the request must work before any session exists.
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://api.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                // The user inside the answer is stored before signUpResult is posted, so an
                // observer that reads the database on that answer finds the row. A null answer, or
                // one without a user, leaves the database alone and is still posted.
                val user = apiCalls.signUp(accountEditorViewModel)
                saveUser(user?.user)
                signUpResult.postValue(user)
            }
        } catch (e: Exception) {
            e.message
            // Reached only when setup throws, before any request is made.
            signUpResult.postValue(null)
        }
    }

    fun loginViaOtpResponse(loginViaOtpRequest: LoginViaOtpRequest) {
        AppController.getInstance().logger
        Logger.writeDebugLog(
            logTag,
            "loginViaOtpResponse response method is call"
        )
        try {
            // Built with createRetrofit on the main base URL, while loginViaEmailOtpResponseV2
            // below uses createPaymentRetrofit. Both post into loginViaOtpResult.
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://api.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                loginViaOtpResult.postValue(apiCalls.loginViaOtpResponse(loginViaOtpRequest))
            }
        } catch (e: Exception) {
            loginViaOtpResult.postValue(null)
            e.message
        }
    }

    fun loginViaEmailOtpResponseV2(loginViaOtpRequest: LoginViaOtpRequest) {
        AppController.getInstance().logger
        Logger.writeDebugLog(
            logTag,
            "loginViaOtpResponse response method is call"
        )
        try {
            // createPaymentRetrofit takes only the context, so the base URL for this login comes
            // from RetrofitFactory rather than from this method.
            apiInterface = RetrofitFactory.createPaymentRetrofit(
                context
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                loginViaOtpResult.postValue(apiCalls.loginViaEmailOtpResponseV2(loginViaOtpRequest))
            }
        } catch (e: Exception) {
            loginViaOtpResult.postValue(null)
            e.message
        }
    }

    fun verifyLoginOtpResponse(verifyLoginOtpRequest: VerifyLoginOtpRequest) {
        AppController.getInstance().logger
        Logger.writeDebugLog(
            logTag,
            "verifyLoginOtpResponse response method is call"
        )
        try {
            apiInterface = RetrofitFactory.createPaymentRetrofit(
                context
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                // Phone-OTP overload: the user inside the answer is normalised and stored by
                // saveUser before verifyOtpResult is posted.
                val user = apiCalls.verifyLoginOtpResponse(verifyLoginOtpRequest)
                saveUser(user?.user)
                verifyOtpResult.postValue(user)
            }
        } catch (e: Exception) {
            verifyOtpResult.postValue(null)
            e.message
        }
    }

    fun verifyLoginOtpResponse(verifyLoginOtpRequest: VerifyEmailOtpRequest) {
        AppController.getInstance().logger
        Logger.writeDebugLog(
            logTag,
            "verifyLoginOtpResponse response method is call"
        )
        try {
            apiInterface = RetrofitFactory.createPaymentRetrofit(
                context
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                // Email-OTP overload, chosen by the VerifyEmailOtpRequest argument type. It calls
                // verifyLoginEmailOtpResponse but stores the user and posts into the same
                // verifyOtpResult as the phone overload.
                val user = apiCalls.verifyLoginEmailOtpResponse(verifyLoginOtpRequest)
                saveUser(user?.user)
                verifyOtpResult.postValue(user)
            }
        } catch (e: Exception) {
            verifyOtpResult.postValue(null)
            e.message
        }
    }

    //FORGOT PASSWORD
    fun forgotPass(requestEditorViewModel: RequestEditorViewModel) {
        // Runs without a token check and posts into passwordResult, the same field updatePassword
        // fills, so a screen observing both sees either answer there.
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "forgot pass response method is call")
        try {
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://api.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                passwordResult.postValue(apiCalls.postForgotPasswordRequest(requestEditorViewModel))
            }
        } catch (e: Exception) {
            passwordResult.postValue(null)
            e.message
        }
    }

    fun getCategories() {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "in getCategories method")
        // TextUtils.isEmpty is true for a null or empty token, so without a stored access token
        // the categories are fetched directly. With a token, the request waits for
        // checkTokenAndProceed. Both branches save the list before posting it.
        if (TextUtils.isEmpty(AppController.getInstance().accessToken)) {
            AppController.getInstance().logger
            Logger.writeDebugLog(logTag, "in getCategories method::TokenEmpty")
            try {
                apiInterface = RetrofitFactory.createRetrofit(
                    context,
                    "https://api.reading-app.example/api/"
                ).create(ApiInterface::class.java)
                apiCalls = ApiCalls(apiInterface)
                scope.launch {
                    // saveCategories runs on the IO thread inside the launch, before the post, so
                    // the database already holds the list when observers hear of it.
                    val categories = apiCalls.getCategories()
                    saveCategories(categories)
                    categoriesResult.postValue(categories)
                }
            } catch (e: Exception) {
                ApiViewModel::class.java.enclosingMethod?.name
                e.message
                categoriesResult.postValue(null)
            }
        } else {
            AppController.getInstance().logger
            Logger.writeDebugLog(logTag, "in getCategories method::TokenNotEmpty")
            try {
                // The token check answers through onCallback. Only Status.SUCCESS leads to
                // callApi; any other status posts null without a request.
                AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                    override fun onCallback(status: Status) {
                        when (status) {
                            Status.SUCCESS -> {
                                callApi()
                            }

                            else -> {
                                categoriesResult.postValue(null)
                            }
                        }

                    }

                    // Does the same work as the no-token branch above; a change to one branch has
                    // to be repeated in the other to keep the two paths alike.
                    override fun callApi() {
                        apiInterface = RetrofitFactory.createRetrofit(
                            context,
                            "https://api.reading-app.example/api/"
                        ).create(ApiInterface::class.java)
                        apiCalls = ApiCalls(apiInterface)
                        scope.launch {
                            val categories = apiCalls.getCategories()
                            saveCategories(categories)
                            categoriesResult.postValue(categories)
                        }
                    }
                })
            } catch (e: Exception) {
                e.message
                categoriesResult.postValue(null)
            }
        }
    }

    fun getBlogs(blogFeedUrlThruCdn: String) {
        AppController.getInstance().logger
        Logger.writeDebugLog(
            logTag,
            "in getBlogs method"
        )
        AppController.getInstance().logger
        Logger.writeDebugLog(
            logTag,
            "in getBlogs method::TokenEmpty"
        )
        // No token check on either path. The feed URL comes from the caller and is handed to
        // getBlogData, while the client itself is built on the main base URL.
        try {
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://api.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                blogsResult.postValue(apiCalls.getBlogData(blogFeedUrlThruCdn))
            }
        } catch (e: Exception) {
            e.message
            blogsResult.postValue(null)
        }
    }

    fun updateName(displayNameEditorViewModel: DisplayNameEditorViewModel) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "update name response method is call")
        try {
            // Token-checked: a non-SUCCESS status posts null to profileUpdateResult without
            // calling the server.
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            profileUpdateResult.postValue(null)
                        }
                    }

                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        profileUpdateResult.postValue(apiCalls.updateName(displayNameEditorViewModel))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            profileUpdateResult.postValue(null)
        }
    }

    fun updateFCMToken(fcmTokenEditorViewModel: FcmTokenEditorViewModel) {
        AppController.getInstance().logger
        Logger.writeDebugLog(
            logTag,
            "update fcm token response method is call"
        )
        try {
            // Sends the FCM token without a token check, unlike updateName, which posts into the
            // same profileUpdateResult.
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://api.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                profileUpdateResult.postValue(apiCalls.updateFcmToken(fcmTokenEditorViewModel))
            }
        } catch (e: Exception) {
            e.message
            profileUpdateResult.postValue(null)
        }
    }

    fun updateImage(body: MultipartBody.Part) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "update image response method is call")
        try {
            // The multipart part is built by the caller and passed to updatePicture as given; a
            // refused token posts null to imageUpdateResult.
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            imageUpdateResult.postValue(null)
                        }
                    }

                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        imageUpdateResult.postValue(apiCalls.updatePicture(body))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            imageUpdateResult.postValue(null)
        }


    }

    fun getUserProfile() {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "in getprofile method")
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            userProfileResult.postValue(null)
                        }

                    }

                }

                // The profile is posted as returned; unlike the login and signup paths, this
                // method does not pass it through saveUser.
                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        userProfileResult.postValue(apiCalls.getUserProfile())
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            userProfileResult.postValue(null)
        }
    }

    fun updatePassword(passwordEditorViewModel: PasswordEditorViewModel) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "update pass response method is call")
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {

                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            passwordResult.postValue(null)
                        }

                    }

                }

                // Posts into passwordResult, which forgotPass also fills.
                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        passwordResult.postValue(apiCalls.updatePassword(passwordEditorViewModel))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            passwordResult.postValue(null)
        }
    }

    fun getPsyReviews(expertId: Int, pageIndex: Int, pageSize: Int, sortType: Int) {
        AppController.getInstance().logger
        Logger.writeDebugLog(
            logTag,
            "in psy reviews method"
        )
        try {
            // Reviews are read without a token check; expertId, pageIndex, pageSize and sortType
            // reach getReviewResponse in that same order.
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://api.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                psyReviewsResult.postValue(
                    apiCalls.getReviewResponse(expertId, pageIndex, pageSize, sortType)
                )
            }
        } catch (e: Exception) {
            e.message
            psyReviewsResult.postValue(null)
        }
    }

    /**
     * The expert's package deals (ExpertPackage/List) in the user's currency; the answer (an
     * OfferItemResponse, null on failure) lands in offerResult.
     */
    fun getExpertPackages(expertId: Int) {
        // The same preferences file getOfferExpert reads; mode 0 is Context.MODE_PRIVATE.
        val prefs = context.getSharedPreferences("Dashaspeaks", 0)
        // customerId is the stored user_id only while is_logged_in is true. A signed-out user
        // sends null, and a signed-in user with no stored id sends 0.
        val customerId = if (prefs.getBoolean("is_logged_in", false)) prefs.getInt("user_id", 0) else null
        // A local ApiCalls, so the apiInterface and apiCalls fields keep whatever the previous
        // call set; there is no token check on this path.
        val calls = ApiCalls(RetrofitFactory.createRetrofit(context, "https://api.reading-app.example/api/").create(ApiInterface::class.java))
        scope.launch {
            // runCatching catches anything thrown by the request or by getResult inside the
            // coroutine, and getOrNull then posts null. The currency id is read when the coroutine
            // runs and falls back to 0 when none is stored.
            offerResult.postValue(runCatching {
                com.valmedor.rest.classes.getOfferExpertRequest(calls, expertId, prefs.getInt("CURRENCY_ID", 0), 0, 1, false, "", "", customerId).getResult()
            }.getOrNull())
        }
    }

    fun logout() {
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            logoutResult.postValue(null)
                        }

                    }

                }

                // The logout request runs only after a successful token check, inside the
                // coroutine.
                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        logoutResult.postValue(apiCalls.logout())
                    }
                }
            })
            // Set right after the token check is started, so it changes before the logout answer
            // arrives, and also when the check fails.
            Constant.a = false

        } catch (e: Exception) {
            e.message
            logoutResult.postValue(null)
        }
    }

    fun postReview(id: String, reviewEditorViewModel: ReviewEditorViewModel) {
        AppController.getInstance().logger
        Logger.writeDebugLog(
            logTag,
            "in get category details method"
        )
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            postReviewResult.postValue(null)
                        }

                    }

                }

                // The review id and body go to postReview as given; a refused token posts null to
                // postReviewResult instead.
                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        postReviewResult.postValue(apiCalls.postReview(id, reviewEditorViewModel))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            postReviewResult.postValue(null)
        }
    }

    fun getEndSessionResponse(sessionId: Int) {
        try {
            // Uses the stream base URL with no token check; the session id is the only input.
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://streamapi.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                endSessionResult.postValue(apiCalls.getEndSessionApiResponse(sessionId))
            }
        } catch (e: Exception) {
            e.message
            endSessionResult.postValue(null)
        }
    }

    fun getEndSessionChatLogApiResponse(endSessionApiRequest: EndSessionApiRequest) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "getEndSessionChatLogApiResponse")
        try {
            // The only call on this separate chat-log base URL. It has no token check, and
            // endSessionApiRequest is passed through as given.
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://chatlog.partner-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                endSessionChatLogResult.postValue(
                    apiCalls.getEndSessionChatLogApiResponse(endSessionApiRequest)
                )
            }
        } catch (e: Exception) {
            e.message
            endSessionChatLogResult.postValue(null)
        }
    }

    fun postReportReview(reviewReportRequest: ReviewReportRequest) {
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            postReportResult.postValue(null)
                        }

                    }

                }

                // Only after a successful token check is the report sent; a refusal posts null to
                // postReportResult.
                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        postReportResult.postValue(apiCalls.getReportReview(reviewReportRequest))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            postReportResult.postValue(null)
        }
    }

    fun sendMessages(messageEditorViewModel: MessageEditorViewModel) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "in send messages method")
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            sendMessagesResult.postValue(null)
                        }

                    }

                }

                // The message model reaches sendMessages as built by the caller, and
                // sendMessagesResult is its only output.
                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        sendMessagesResult.postValue(apiCalls.sendMessages(messageEditorViewModel))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            sendMessagesResult.postValue(null)
        }
    }

    fun postChatInterrupts(roomKey: String, chatInterruptionViewModel: ChatInterruptionViewModel) {
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            chatInterruptsResult.postValue(null)
                        }

                    }

                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // roomKey goes first, followed by the interruption model, as
                        // ApiCalls.postChatInterrupts takes them.
                        chatInterruptsResult.postValue(
                            apiCalls.postChatInterrupts(roomKey, chatInterruptionViewModel)
                        )
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            chatInterruptsResult.postValue(null)
        }
    }

    fun getEvreNorQuestionDetailResponse(answerRequest: EvreNorQuestionDetailRequest) {
        try {
            // Reads a question's detail from the stream base without a token check and posts into
            // evreNorResult. getGarlaNixQuestionDetailResponse and getQuestionDetailResponse
            // follow the same shape, each with its own request type and result field.
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://streamapi.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                evreNorResult.postValue(
                    apiCalls.getEvreNorQuestionDetailResponse(answerRequest)
                )
            }
        } catch (e: Exception) {
            e.message
            evreNorResult.postValue(null)
        }
    }

    fun getGarlaNixQuestionDetailResponse(answerRequest: GarlaNixQuestionDetailRequest) {
        try {
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://streamapi.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                garlaNixDetailResult.postValue(
                    apiCalls.getGarlaNixQuestionDetailResponse(answerRequest)
                )
            }
        } catch (e: Exception) {
            e.message
            garlaNixDetailResult.postValue(null)
        }
    }

    fun getTokenResponse(getTokenRequest: GetTokenRequest) {
        try {
            // Fetches a token from the stream base without a token check; the answer goes to
            // tokenFetchResult, not tokenResult.
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://streamapi.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                tokenFetchResult.postValue(apiCalls.getToken(getTokenRequest))
            }
        } catch (e: Exception) {
            e.message
            tokenFetchResult.postValue(null)
        }
    }

    fun getFreeQuestionResponse(questionId: Int) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "getFreeQuestionResponse")
        try {
            // Free and paid question fetches share this pattern on the stream base; each posts
            // only into its own field, freeQuestionResult or paidQuestionResult.
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://streamapi.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                freeQuestionResult.postValue(apiCalls.getFreeQuestionResponse(questionId))
            }
        } catch (e: Exception) {
            e.message
            freeQuestionResult.postValue(null)
        }
    }

    fun getPaidQuestionResponse(questionId: Int) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "getFreeQuestionResponse")
        try {
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://streamapi.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                paidQuestionResult.postValue(apiCalls.getPaidQuestionResponse(questionId))
            }
        } catch (e: Exception) {
            e.message
            paidQuestionResult.postValue(null)
        }
    }

    fun getAskQuestionResponse(questionId: Int) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "getAskAQuestionResponse")
        try {
            // The question id is the only input; askQuestionResult receives the answer, or null
            // when setup throws.
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://streamapi.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                askQuestionResult.postValue(apiCalls.getAskQuestionResponse(questionId))
            }
        } catch (e: Exception) {
            e.message
            askQuestionResult.postValue(null)
        }
    }

    fun perQuestionPurchase(walletRequest: PaymentRequest) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "Get wallet balance and plans")
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            perQuestionResult.postValue(null)
                        }

                    }

                }

                override fun callApi() {
                    // Payment calls use createPaymentRetrofit instead of the main base URL, but
                    // the token check still comes first.
                    apiInterface = RetrofitFactory.createPaymentRetrofit(
                        context
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        perQuestionResult.postValue(apiCalls.perQuestionPurchase(walletRequest))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            perQuestionResult.postValue(null)
        }
    }

    fun chatRecharge(id: String, buyPlanViewModel: BuyPlanViewModel) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "Chat recharge")
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            chatRechargeResult.postValue(null)
                        }

                    }

                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // id and buyPlanViewModel pass straight to ApiCalls.chatRecharge; a
                        // refused token posts null to chatRechargeResult.
                        chatRechargeResult.postValue(apiCalls.chatRecharge(id, buyPlanViewModel))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            chatRechargeResult.postValue(null)
        }
    }

    fun getGarlaNixData() {
        try {
            // A new CoroutineScope on Dispatchers.IO rather than scope. The Room read leaves the
            // main thread, but onCleared does not cancel it, so the result is posted even after
            // the view model is cleared.
            CoroutineScope(context = Dispatchers.IO).launch {
                // The DAO's all property returns the whole table; it is read on the IO thread,
                // which is why postValue publishes it.
                garlaNixDataResult.postValue(
                    DatabaseClient.getInstance(context).database.garlaNixDao().all
                )
            }
        } catch (exception: Exception) {
            garlaNixDataResult.postValue(null)
        }
    }

    fun getGarlaNixTableSize() {
        try {
            // Posts the table's row count, and 0 rather than null when setup throws, matching
            // getAskQuestionTableSize.
            CoroutineScope(context = Dispatchers.IO).launch {
                garlaNixTableSizeResult.postValue(
                    DatabaseClient.getInstance(context).database.garlaNixDao().size
                )
            }
        } catch (exception: Exception) {
            garlaNixTableSizeResult.postValue(0)
        }
    }

    fun getAskQuestionData() {
        try {
            // Same unscoped IO read as getGarlaNixData, but over askQuestionDao, posting the whole
            // table to askQuestionDataResult.
            CoroutineScope(context = Dispatchers.IO).launch {
                askQuestionDataResult.postValue(
                    DatabaseClient.getInstance(context).database.askQuestionDao().all
                )
            }
        } catch (exception: Exception) {
            askQuestionDataResult.postValue(null)
        }
    }

    fun getAskQuestionTableSize() {
        try {
            CoroutineScope(context = Dispatchers.IO).launch {
                askQuestionTableSizeResult.postValue(
                    DatabaseClient.getInstance(context).database.askQuestionDao().size
                )
            }
        } catch (exception: Exception) {
            // On a setup failure the size observer gets 0 rather than null, matching
            // getGarlaNixTableSize.
            askQuestionTableSizeResult.postValue(0)
        }
    }

    fun sendCallRequestNew(callRequestModel: CallRequestModel) {
        AppController.getInstance().logger
        Logger.writeDebugLog(
            logTag,
            "in Call now method"
        )
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            callRequestResult.postValue(null)
                        }

                    }

                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // sendCallsNew gets the model as built by the caller; callRequestResult is
                        // its only output.
                        callRequestResult.postValue(apiCalls.sendCallsNew(callRequestModel))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            callRequestResult.postValue(null)
        }
    }

    fun gemViewed(gemId: Int) {
        // The answer of gemViewed is discarded, and a refused token just skips the call, so
        // nothing is posted on any path.
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {

                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {}
                    }

                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        apiCalls.gemViewed(gemId)
                    }
                }
            })
        } catch (e: Exception) {
            e.message
        }
    }

    fun pujaViewed(pujaId: Int) {
        // Works like gemViewed, only for pujas: the answer is dropped and a refused token skips
        // the call without posting anything.
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {}
                    }

                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        apiCalls.pujaViewed(pujaId)
                    }
                }
            })
        } catch (e: Exception) {
            e.message
        }
    }

    fun removeFav(expertId: Int) {
        try {
            // Favourites are removed and added by the two methods here, each posting into its own
            // field. removeFavourite and addFavourite further down go through Proceed classes
            // instead.
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            removeFavResult.postValue(null)
                        }

                    }

                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        removeFavResult.postValue(apiCalls.removeFav(expertId))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            removeFavResult.postValue(null)
        }
    }

    fun addFav(expertId: Int) {
        try {
            // The expert id is the only input; addFavResult receives the answer, or null on a
            // refused token or setup failure.
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            addFavResult.postValue(null)
                        }

                    }

                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        addFavResult.postValue(apiCalls.addFav(expertId))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            addFavResult.postValue(null)
        }
    }

    fun getSendGiftsResponse(sendGiftRequestModel: SendGiftRequestModel) {
        AppController.getInstance().logger
        Logger.writeDebugLog(
            logTag,
            "in getSendGiftsResponse method"
        )
        try {
            // Sends the gift through sendGiftRequest after a token check. sendGift further down
            // takes the same request model but goes through SendGiftProceed.
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {

                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            sendGiftsResult.postValue(null)
                        }

                    }

                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        sendGiftsResult.postValue(apiCalls.sendGiftRequest(sendGiftRequestModel))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            sendGiftsResult.postValue(null)
        }
    }

    fun getGiftsResponse(pageIndex: Int, pageSize: Int) {
        AppController.getInstance().logger
        Logger.writeDebugLog(
            logTag,
            "in getGiftsResponse method"
        )
        try {
            // Gift list paging: pageIndex and pageSize pass to getGiftListResponse unchanged, and
            // a refused token posts null to giftsResult.
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            giftsResult.postValue(null)
                        }

                    }

                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        giftsResult.postValue(apiCalls.getGiftListResponse(pageIndex, pageSize))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            giftsResult.postValue(null)
        }
    }

    fun getTrueCallerTokenResponse(trueCallerTokenRequestModel: TrueCallerTokenRequestModel) {
        try {
            // Built with a blank token string and true, while the user-info call below passes the
            // real token and false. What each argument selects is decided inside
            // createTruecallerRetrofit.
            apiInterface = RetrofitFactory.createTruecallerRetrofit(
                context, "", true
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                trueCallerTokenResult.postValue(
                    apiCalls.getTrueCallerTokenResponse(trueCallerTokenRequestModel)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            trueCallerTokenResult.postValue(null)
        }
    }

    fun getTrueCallerUserInfoResponse(token: String) {
        try {
            // The token is handed to createTruecallerRetrofit rather than to the request, which is
            // why getTrueCallerUserInfoResponse takes no arguments.
            apiInterface = RetrofitFactory.createTruecallerRetrofit(
                context, token, false
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                trueCallerUserInfoResult.postValue(apiCalls.getTrueCallerUserInfoResponse())
            }
        } catch (e: Exception) {
            e.message
            trueCallerUserInfoResult.postValue(null)
        }
    }

    fun getReferralTransactionsHistory() {
        AppController.getInstance().logger
        Logger.writeDebugLog(
            logTag,
            "in getReferralTransactions history method"
        )
        try {
            // Referral history needs a token; a refused check posts null to referralHistoryResult
            // without calling the server.
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {

                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            referralHistoryResult.postValue(null)
                        }

                    }

                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        referralHistoryResult.postValue(apiCalls.getReferralTransactionsHistory())
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            referralHistoryResult.postValue(null)
        }
    }

    fun getReferralConfigResponse(currencyId: String) {
        try {
            // Referral config is read without a token check; currencyId is a String here and is
            // passed on as is.
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://api.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                referralConfigResult.postValue(apiCalls.getReferralCodeConfig(currencyId))
            }
        } catch (e: Exception) {
            e.message
            referralConfigResult.postValue(null)
        }
    }

    fun getApplyReferralCodeResponse(referralCode: String) {
        try {
            // Referral code verification runs without a token check; the code passes to
            // verifyReferralCode unchanged.
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://api.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                applyReferralResult.postValue(apiCalls.verifyReferralCode(referralCode))
            }
        } catch (e: Exception) {
            e.message
            applyReferralResult.postValue(null)
        }
    }

    fun getOtpLessLoginResponse(otpLessLoginRequest: OtpLessLoginRequest) {
        try {
            // OTP-less login goes through the payment client, with no token check, posting into
            // otpLessLoginResult.
            apiInterface = RetrofitFactory.createPaymentRetrofit(context).create(
                ApiInterface::class.java
            )
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                otpLessLoginResult.postValue(apiCalls.getOtpLessLoginResponse(otpLessLoginRequest))
            }
        } catch (e: Exception) {
            e.message
            otpLessLoginResult.postValue(null)
        }
    }

    fun getReferralSettingsResponse() {
        try {
            // Referral settings are read on the main base URL with no inputs and no token check.
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://api.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                referralSettingsResult.postValue(apiCalls.getReferralSettings())
            }
        } catch (e: Exception) {
            e.message
            referralSettingsResult.postValue(null)
        }
    }

    fun getAudioCallSummaryApiResponse(expertId: Int, sessionId: String) {
        try {
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://streamapi.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                // This method takes expertId first but ApiCalls takes sessionId first, so the
                // arguments are swapped here to keep each value in its place.
                callSummaryResult.postValue(apiCalls.getAudioCallSummaryApiResponse(sessionId, expertId))
            }
        } catch (e: Exception) {
            e.message
            callSummaryResult.postValue(null)
        }
    }

    fun getVideoCallSummaryApiResponse(expertId: Int, sessionId: String) {
        try {
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://streamapi.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                // Same swap as the audio summary, and the same callSummaryResult field, so an
                // audio and a video summary arrive in one place.
                callSummaryResult.postValue(apiCalls.getVideoCallSummaryApiResponse(sessionId, expertId))
            }
        } catch (e: Exception) {
            e.message
            callSummaryResult.postValue(null)
        }
    }

    fun psychicCardListAsyncResponse(getPsychicCardListAsyncRequest: GetPsychicCardListAsyncRequest) {
        try {
            // Without a logged-in user the list is fetched without a token check
            if (userId <= 0) {
                getPsychicCardListAsync(getPsychicCardListAsyncRequest)
            } else {
                // Signed-in path: the token is checked first and a refusal posts null. callApi
                // then runs the same getPsychicCardListAsync as the guest path.
                AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                    override fun onCallback(status: Status) {
                        when (status) {
                            Status.SUCCESS -> {
                                callApi()
                            }

                            else -> {
                                psychicCardListResult.postValue(null)
                            }
                        }
                    }

                    override fun callApi() {
                        getPsychicCardListAsync(getPsychicCardListAsyncRequest)
                    }
                })
            }
        } catch (e: Exception) {
            e.message
            psychicCardListResult.postValue(null)
        }
    }

    fun searchPsychicCardListAsyncResponse(getPsychicCardListAsyncRequest: GetPsychicCardListAsyncRequest) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "in search psychic response method")
        try {
            // Without a logged-in user the search runs without a token check
            if (userId <= 0) {
                getSearchPsychicCardListAsync(getPsychicCardListAsyncRequest)
            } else {
                // Signed-in search waits for the token check, and a refusal posts null to
                // searchPsychicCardListResult rather than to the main list's field.
                AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                    override fun onCallback(status: Status) {
                        when (status) {
                            Status.SUCCESS -> {
                                callApi()
                            }

                            else -> {
                                searchPsychicCardListResult.postValue(null)
                            }
                        }
                    }

                    override fun callApi() {
                        getSearchPsychicCardListAsync(getPsychicCardListAsyncRequest)
                    }
                })
            }
        } catch (e: Exception) {
            e.message
            searchPsychicCardListResult.postValue(null)
        }
    }

    fun getPsychicCardListAsync(getPsychicCardListAsyncRequest: GetPsychicCardListAsyncRequest) {
        // Public and callable directly; psychicCardListAsyncResponse wraps it with the user check
        // and the token check. The tracking event is pushed before the request is sent, whether or
        // not the request then succeeds.
        CleverTapTrackingEvent.pushEvent(context, "Expert List Request")
        // Read on the calling thread and passed into the request, so changing the preference
        // affects the next call, not one already launched.
        val writeLogs = SharedPrefUtil(context).getGenericBoolean("write_exp_lst_logs")
        apiInterface = RetrofitFactory.createRetrofit(
            context,
            "https://api.reading-app.example/api/"
        ).create(ApiInterface::class.java)
        apiCalls = ApiCalls(apiInterface)
        scope.launch {
            psychicCardListResult.postValue(
                apiCalls.getPsychicCardListAsync(getPsychicCardListAsyncRequest, writeLogs)
            )
        }
    }

    fun getSearchPsychicCardListAsync(getPsychicCardListAsyncRequest: GetPsychicCardListAsyncRequest) {
        // Same request as getPsychicCardListAsync, but without the tracking event, and posting
        // into searchPsychicCardListResult instead.
        apiInterface = RetrofitFactory.createRetrofit(
            context,
            "https://api.reading-app.example/api/"
        ).create(ApiInterface::class.java)
        apiCalls = ApiCalls(apiInterface)
        val writeLogs = SharedPrefUtil(context).getGenericBoolean("write_exp_lst_logs")
        scope.launch {
            searchPsychicCardListResult.postValue(
                apiCalls.getPsychicCardListAsync(getPsychicCardListAsyncRequest, writeLogs)
            )
        }
    }

    fun razorPayConfirmation(orderPostbackUrl: String) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "in razorPayConfirmation")
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            paymentConfirmationResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createPaymentRetrofit(
                        context
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // The postback URL is passed as given; the confirmation shares
                        // paymentConfirmationResult with payTmConfirmation.
                        paymentConfirmationResult.postValue(apiCalls.confirmRazorPayPayment(orderPostbackUrl))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            paymentConfirmationResult.postValue(null)
        }
    }

    fun payTmConfirmation(orderPostbackUrl: String, payTmData: HashMap<String, String>) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "in payTmConfirmation")
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            paymentConfirmationResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createPaymentRetrofit(
                        context
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // payTmData goes along as a map of string pairs next to the same postback
                        // URL, and the answer lands in paymentConfirmationResult.
                        paymentConfirmationResult.postValue(
                            apiCalls.confirmPayTmPayment(orderPostbackUrl, payTmData)
                        )
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            paymentConfirmationResult.postValue(null)
        }
    }

    fun resendOtpResponse(resendOtpRequest: ResendOtpRequest) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "resendOtpResponse response method is call")
        try {
            // Version 1 of resend OTP uses the main base URL; resendOtpResponseV2 below uses
            // createPaymentRetrofit, and both post into resendOtpResult.
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://api.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                resendOtpResult.postValue(apiCalls.resendOtpResponse(resendOtpRequest))
            }
        } catch (e: Exception) {
            resendOtpResult.postValue(null)
            e.message
        }
    }

    fun resendOtpResponseV2(resendOtpRequest: ResendOtpRequest) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "resendOtpResponseV2 response method is call")
        try {
            apiInterface = RetrofitFactory.createPaymentRetrofit(
                context
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                resendOtpResult.postValue(apiCalls.resendOtpResponseV2(resendOtpRequest))
            }
        } catch (e: Exception) {
            resendOtpResult.postValue(null)
            e.message
        }
    }

    fun getGuestScheduleChannelDetail(pageIndex: Int, pageSize: Int) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "guest scheduled list api")
        try {
            // Guest schedule paging reads from the stream base with no token check; pageIndex and
            // pageSize pass through unchanged.
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://streamapi.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                guestScheduleChannelDetailResult.postValue(
                    apiCalls.getGuestChannelDetailApi(pageIndex, pageSize)
                )
            }
        } catch (e: Exception) {
            e.message
            guestScheduleChannelDetailResult.postValue(null)
        }
    }

    fun startAudioRecord(
        appId: String,
        signature: String,
        signatureNonce: String,
        timestamp: Long,
        recordAudioRequest: RecordAudioRequest
    ) {
        try {
            // createZegoRetrofit takes no context, so this call does not read the context field.
            // appId, signature, signatureNonce and timestamp come from the caller and are passed
            // to the request unchanged.
            apiInterface = RetrofitFactory.createZegoRetrofit().create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                startAudioRecordResult.postValue(
                    apiCalls.startAudioRecordResponse(appId, signature, signatureNonce, timestamp, recordAudioRequest)
                )
            }
        } catch (e: Exception) {
            e.message
            startAudioRecordResult.postValue(null)
        }
    }

    fun stopAudioRecord(
        appId: String,
        signature: String,
        signatureNonce: String,
        timestamp: Long,
        stopRecordAudioRequest: StopRecordAudioRequest
    ) {
        try {
            // Mirrors startAudioRecord with the stop request; its answer goes to
            // stopAudioRecordResult.
            apiInterface = RetrofitFactory.createZegoRetrofit().create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                stopAudioRecordResult.postValue(
                    apiCalls.stopAudioRecordResponse(appId, signature, signatureNonce, timestamp, stopRecordAudioRequest)
                )
            }
        } catch (e: Exception) {
            e.message
            stopAudioRecordResult.postValue(null)
        }
    }

    fun getHideFeatureResponse(type: Int, id: String) {
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            hideFeatureResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // ApiCalls takes id before type, the reverse of this method's parameter
                        // order.
                        hideFeatureResult.postValue(apiCalls.getHideFeatureResponse(id, type))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            hideFeatureResult.postValue(null)
        }
    }

    fun getIndividualPujaDetailListResponse(
        pujaId: Int,
        categoryId: Int,
        pageIndex: Int,
        pageSize: Int,
        searchText: String?
    ) {
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            individualPujaListResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // Puja list arguments keep the method's own order; searchText may be null
                        // and is passed on as is.
                        individualPujaListResult.postValue(
                            apiCalls.getIndividualPujaDetailListResponse(
                                pujaId,
                                categoryId,
                                pageIndex,
                                pageSize,
                                searchText
                            )
                        )
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            individualPujaListResult.postValue(null)
        }
    }

    fun trackingEvent(eventTrackModel: EventTrackModel) {
        val sharedPrefUtil = SharedPrefUtil(context)
        // Nothing happens unless IS_DYNAMO_DB_ENABLED is stored as true: no request and no log
        // line.
        if (sharedPrefUtil.getGenericBoolean("IS_DYNAMO_DB_ENABLED")) {
            AppController.getInstance().logger
            Logger.writeDebugLog(logTag, "Call trackingEvent to server")
            var trackUrl = "https://tracking.reading-app.example/prod/track"
            // The default assigned above is overwritten at once by the stored CDN URL and only
            // comes back through the empty-length check below.
            trackUrl = sharedPrefUtil.getGenericString("aws_track_url_cdn")
            // Fall back to the default endpoint when no CDN url is stored
            if (trackUrl.length == 0) {
                trackUrl = "https://tracking.reading-app.example/prod/track"
            }
            try {
                // The client is built on the main base URL, yet the full trackUrl goes to
                // eventTracking together with the event.
                apiInterface = RetrofitFactory.createRetrofit(
                    context,
                    "https://api.reading-app.example/api/"
                ).create(ApiInterface::class.java)
                apiCalls = ApiCalls(apiInterface)
                scope.launch {
                    // The answer is discarded; tracking has no result field.
                    apiCalls.eventTracking(trackUrl, eventTrackModel)
                }
            } catch (e: Exception) {
                // Setup failures are only logged here, and nothing is posted.
                AppController.getInstance().logger
                Logger.writeDebugLog(logTag, "trackingEvent==Exception====" + e.message)
            }
        }
    }

    fun getIndividualPujaDetailsResponse(pujaId: Int, varientId: Int, currencyId: Int) {
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            individualPujaDetailsResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // Puja details need a token; pujaId, varientId and currencyId reach the
                        // request in the method's own order.
                        individualPujaDetailsResult.postValue(
                            apiCalls.getIndividualPujaDetailsResponse(pujaId, varientId, currencyId)
                        )
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            individualPujaDetailsResult.postValue(null)
        }
    }

    fun getIndividualPujaVarientDetailsResponse(pujaId: Int, varientId: Int, scheduleId: Int, currencyId: Int) {
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            individualPujaVarientResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // ApiCalls takes pujaId, currencyId, scheduleId, varientId, so varientId
                        // and currencyId trade places between this method's signature and the
                        // call.
                        individualPujaVarientResult.postValue(
                            apiCalls.getIndividualPujaVariantDetailsResponse(
                                pujaId,
                                currencyId,
                                scheduleId,
                                varientId
                            )
                        )
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            individualPujaVarientResult.postValue(null)
        }
    }

    fun getJoinGroupPujaAsyncResponse(joinGroupPujaAsyncRequestModel: JoinGroupPujaAsyncRequestModel) {
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            joinGroupPujaResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // The join request model goes through unchanged after a token check, with
                        // joinGroupPujaResult receiving the answer or null.
                        joinGroupPujaResult.postValue(
                            apiCalls.getJoinGroupPujaAsync(joinGroupPujaAsyncRequestModel)
                        )
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            joinGroupPujaResult.postValue(null)
        }
    }

    fun getLast5ExpertSessionAsync(expertId: Int) {
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            last5ExpertResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // The expert id is the only input, sent after a token check;
                        // last5ExpertResult holds the answer.
                        last5ExpertResult.postValue(apiCalls.getLast5ExpertSessionAsync(expertId))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            last5ExpertResult.postValue(null)
        }
    }

    fun getOfferExpert(
        pageIndex: Int,
        pageSize: Int,
        categoryId: Int,
        sortType: Int,
        latitude: Double,
        longitude: Double
    ) {
        try {
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://api.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            // Only a signed-in user's stored id is sent. When is_logged_in is false the id is
            // null, and when it is true but no user_id is stored the id is 0.
            val loggedInUserId =
                if (context.getSharedPreferences("Dashaspeaks", 0).getBoolean("is_logged_in", false))
                    context.getSharedPreferences("Dashaspeaks", 0).getInt("user_id", 0) else null
            scope.launch {
                // Latitude and longitude are sent as strings through Double.toString, so 12.5 goes
                // out as "12.5" and 77.0 as "77.0".
                offerExpertResult.postValue(
                    apiCalls.getOfferExpertRequest(
                        pageIndex,
                        pageSize,
                        categoryId,
                        sortType,
                        latitude.toString(),
                        longitude.toString(),
                        loggedInUserId
                    )
                )
            }
        } catch (e: Exception) {
            e.message
            offerExpertResult.postValue(null)
        }
    }

    fun updateTokens(userRefreshTokenEditorViewModel: UserRefreshTokenEditorViewModel) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "update token response method is call")
        try {
            // The refresh goes out through createMainRetrofit with no token check, posting into
            // updateTokensResult.
            apiInterface = RetrofitFactory.createMainRetrofit(
                context
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                updateTokensResult.postValue(apiCalls.updateNewTokens(userRefreshTokenEditorViewModel))
            }
        } catch (e: Exception) {
            e.message
            updateTokensResult.postValue(null)
        }
    }

    fun updateUserProfileData(displayProfileEditorViewModel: DisplayProfileEditorViewModel) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "update name response method is call")
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            profileDataUpdateResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // Profile edits use DisplayProfileEditorViewModel and post into
                        // profileDataUpdateResult. The signup variant below takes a
                        // ProfileEditorViewModel and has its own field.
                        profileDataUpdateResult.postValue(
                            apiCalls.updateUserProfileData(displayProfileEditorViewModel)
                        )
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            profileDataUpdateResult.postValue(null)
        }
    }

    fun updateUserProfileDataWhenSignUp(profileEditorViewModel: ProfileEditorViewModel) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "update name response method is call")
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            signUpProfileResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // Signup-time profile data goes out after a token check, and
                        // signUpProfileResult, not signUpResult, receives the answer.
                        signUpProfileResult.postValue(
                            apiCalls.updateUserProfileDataWhenSignUp(profileEditorViewModel)
                        )
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            signUpProfileResult.postValue(null)
        }
    }

    fun wallet(walletRequest: WalletRequest) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "Get wallet balance and plans")
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            walletResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // Wallet balance and plans need a token; a refusal posts null to
                        // walletResult, the field chatPlans also uses.
                        walletResult.postValue(apiCalls.wallet(walletRequest))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            walletResult.postValue(null)
        }
    }

    fun getPsychicDeepLink(expertId: Int) {
        try {
            // The deep link for an expert is fetched without a token check and lands in
            // psychicDeepLinkResult.
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://api.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                psychicDeepLinkResult.postValue(apiCalls.getPsychicDeepLink(expertId))
            }
        } catch (e: Exception) {
            e.message
            psychicDeepLinkResult.postValue(null)
        }
    }

    fun walletRefreshWithoutTxn() {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "Get wallet: walletRefreshWithoutTxn")
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            walletRefreshResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // Posts into walletRefreshResult, not walletRefreshResult2, after a
                        // successful token check.
                        walletRefreshResult.postValue(apiCalls.walletRefresh())
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            walletRefreshResult.postValue(null)
        }
    }

    fun getQuestionDetailResponse(answerRequest: QuestionDetailRequest) {
        try {
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://streamapi.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                // The question-detail request from the caller goes to the stream base unchanged,
                // with no token check.
                questionDetailResult.postValue(apiCalls.getQuestionDetailResponse(answerRequest))
            }
        } catch (e: Exception) {
            e.message
            questionDetailResult.postValue(null)
        }
    }

    fun getSchedulePujaDetailResponse(pujaId: Int, varientId: Int, scheduleId: Int, currencyId: Int) {
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            schedulePujaDetailResult.postValue(null)
                        }
                    }
                }

                // userId is read when callApi runs, after the token check, so a value set in the
                // meantime is the one sent.
                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // Passed on in the order the request takes them: schedule, currency, language, user.
                        schedulePujaDetailResult.postValue(
                            apiCalls.getSchedulePujaDetailResponse(scheduleId, currencyId, 0, userId)
                        )
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            schedulePujaDetailResult.postValue(null)
        }
    }

    fun getSubmitReviewResponse(sessionId: Int, reviewEditorViewModel: ReviewEditorViewModel) {
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            submitReviewResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // The session id and review model go to getSubmitReviewResponse in that
                        // order, after a token check.
                        submitReviewResult.postValue(
                            apiCalls.getSubmitReviewResponse(sessionId, reviewEditorViewModel)
                        )
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            submitReviewResult.postValue(null)
        }
    }

    fun addToCartApiResponse(addToCartRequest: AddToCartRequest) {
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            addToCartResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // The cart request passes through unchanged; a refused token posts null to
                        // addToCartResult.
                        addToCartResult.postValue(apiCalls.getAddToCartApiResponse(addToCartRequest))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            addToCartResult.postValue(null)
        }
    }

    fun applyOffer(offerApply: OfferApply) {
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            applyOfferResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // Offer application goes through applyOfferData. The user variant below
                        // uses applyCouponForUserData with its own request type and field.
                        applyOfferResult.postValue(apiCalls.applyOfferData(offerApply))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            applyOfferResult.postValue(null)
        }
    }

    fun applyOfferForUser(applyOfferUser: ApplyOfferUser) {
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            applyOfferUserResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // The ApplyOfferUser model is passed through unchanged after a token
                        // check.
                        applyOfferUserResult.postValue(apiCalls.applyCouponForUserData(applyOfferUser))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            applyOfferUserResult.postValue(null)
        }
    }

    fun blockPsychic(psychicBlockRequest: PsychicBlockRequest) {
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            blockPsychicResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // Blocking an expert needs a token; the request model passes through and
                        // blockPsychicResult receives the answer.
                        blockPsychicResult.postValue(apiCalls.blockPsychic(psychicBlockRequest))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            blockPsychicResult.postValue(null)
        }
    }

    fun getUnusedDealResponse(pageIndex: Int, pageSize: Int, currencyId: Int) {
        try {
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://api.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                // Unused and used deals are fetched the same way, without a token check and with
                // pageIndex, pageSize and currencyId in the same order, each into its own field.
                unusedDealResult.postValue(apiCalls.getUnusedDealRequest(pageIndex, pageSize, currencyId))
            }
        } catch (e: Exception) {
            e.message
            unusedDealResult.postValue(null)
        }
    }

    fun callGetStartChatData(chatId: String, startChatCreator: StartChatCreator) {
        try {
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://api.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                // Starting a chat goes out without a token check; chatId and the creator model
                // pass to getStartChatApi unchanged.
                startChatResult.postValue(apiCalls.getStartChatApi(chatId, startChatCreator))
            }
        } catch (e: Exception) {
            e.message
            startChatResult.postValue(null)
        }
    }

    fun getUpdateWaitTimeResponse(expertId: Int, waitTime: Int) {
        try {
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://api.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                // The wait time for an expert is sent without a token check; expertId and waitTime
                // keep their order.
                updateWaitTimeResult.postValue(apiCalls.getUpdateWaitTimeResponse(expertId, waitTime))
            }
        } catch (e: Exception) {
            e.message
            updateWaitTimeResult.postValue(null)
        }
    }

    fun callVideoEndApi(endVideoCallRequestModel: EndVideoCallRequestModel) {
        try {
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://streamapi.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                // Video end and video start both use the stream base with no token check, each
                // posting into its own field.
                videoEndResult.postValue(apiCalls.callVideoEndApi(endVideoCallRequestModel))
            }
        } catch (e: Exception) {
            e.message
            videoEndResult.postValue(null)
        }
    }

    fun getUsedDealResponse(pageIndex: Int, pageSize: Int, currencyId: Int) {
        try {
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://api.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                usedDealResult.postValue(apiCalls.getUsedDealRequest(pageIndex, pageSize, currencyId))
            }
        } catch (e: Exception) {
            e.message
            usedDealResult.postValue(null)
        }
    }

    fun callVideoStartApi(startVideoCallRequestModel: StartVideoCallRequestModel) {
        try {
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://streamapi.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                videoStartResult.postValue(apiCalls.callVideoStartApi(startVideoCallRequestModel))
            }
        } catch (e: Exception) {
            e.message
            videoStartResult.postValue(null)
        }
    }

    fun chatPlans(id: String) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "Fetching chat plans")
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            // Posts into walletResult, the field wallet also uses, both on refusal
                            // and on success, so chat plans and wallet plans arrive in one place.
                            walletResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        walletResult.postValue(apiCalls.chatPlans(id))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            walletResult.postValue(null)
        }
    }

    fun getWalletBalanceAndExpertPrice(walletBalanceAndExpertPriceRequest: WalletBalanceAndExpertPriceRequest) {
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            walletBalanceResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // The request goes to getPoojaWalletBalanceAndExpertPrice and lands in
                        // walletBalanceResult.
                        walletBalanceResult.postValue(
                            apiCalls.getPoojaWalletBalanceAndExpertPrice(walletBalanceAndExpertPriceRequest)
                        )
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            walletBalanceResult.postValue(null)
        }
    }

    fun clientSecretForPaymentGateway(url: String, gateway: ClientSecretForPaymentGateway?) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "in ClientSecret")
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            clientSecretResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createPaymentRetrofit(
                        context
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // gateway may be null and is passed on as is, together with the url,
                        // through the payment client.
                        clientSecretResult.postValue(apiCalls.clientSecretForPaymentGateway(url, gateway))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            clientSecretResult.postValue(null)
        }
    }

    fun hirePsyOptimized(expertId: Int) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "in hirePsyOptimized method")
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            hirePsyOptimizedResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // Hiring goes through psyHireOptimized after a token check, posting into
                        // hirePsyOptimizedResult rather than hirePsyResult.
                        hirePsyOptimizedResult.postValue(apiCalls.psyHireOptimized(expertId))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            hirePsyOptimizedResult.postValue(null)
        }
    }

    fun getAllFreeQuestionSessionApiResponse(pageIndex: Int, pageSize: Int) {
        try {
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://streamapi.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                // Free and paid session lists are paged the same way on the stream base, each into
                // its own field.
                allFreeSessionsResult.postValue(
                    apiCalls.getAllFreeQuestionSessionApiResponse(pageIndex, pageSize)
                )
            }
        } catch (e: Exception) {
            e.message
            allFreeSessionsResult.postValue(null)
        }
    }

    fun getAllPaidQuestionSessionApiResponse(pageIndex: Int, pageSize: Int) {
        try {
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://streamapi.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                allPaidSessionsResult.postValue(
                    apiCalls.getAllPaidQuestionSessionApiResponse(pageIndex, pageSize)
                )
            }
        } catch (e: Exception) {
            e.message
            allPaidSessionsResult.postValue(null)
        }
    }

    fun postQuestion(questionEditorViewModel: QuestionEditorViewModel) {
        AppController.getInstance().logger
        Logger.writeDebugLog(logTag, "in post question method")
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    when (status) {
                        Status.SUCCESS -> {
                            callApi()
                        }

                        else -> {
                            postQuestionResult.postValue(null)
                        }
                    }
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(
                        context,
                        "https://api.reading-app.example/api/"
                    ).create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // The question model goes to addQuestions; a refused token posts null to
                        // postQuestionResult.
                        postQuestionResult.postValue(apiCalls.addQuestions(questionEditorViewModel))
                    }
                }
            })
        } catch (e: Exception) {
            e.message
            postQuestionResult.postValue(null)
        }
    }

    fun getAstrologerAvailabilityData(expertId: Int, date: Long) {
        try {
            apiInterface = RetrofitFactory.createRetrofit(
                context,
                "https://streamapi.reading-app.example/api/"
            ).create(ApiInterface::class.java)
            apiCalls = ApiCalls(apiInterface)
            scope.launch {
                // The date is passed as a Long exactly as the caller gave it, with expertId, and
                // no token check.
                astrologerAvailabilityResult.postValue(apiCalls.getAstrologerAvailabilityData(expertId, date))
            }
        } catch (e: Exception) {
            astrologerAvailabilityResult.postValue(null)
        }
    }

    // Calls made through the per-call Proceed classes of this package: each checks the token
    // first, then the Proceed posts its result to the LiveData it names.

    fun getEmailChain(emailId: Long) = AccessTokenStatus(context).checkTokenAndProceed(EmailChainProceed(this, emailId))

    /**
     * Like getEmailChain above, each one-liner returns what checkTokenAndProceed returns and hands
     * it a Proceed object built with this view model, so that object can reach context and the
     * result fields.
     */
    fun getEmailsChain(emailId: Long, page: Int) = AccessTokenStatus(context).checkTokenAndProceed(EmailsChainProceed(this, emailId, page))

    fun getEmailsChainOptimized(emailId: Long, page: Int) = AccessTokenStatus(context).checkTokenAndProceed(EmailsChainOptimizedProceed(this, emailId, page))

    /**
     * replyId and the reply model go to PostReplyProceed unchanged.
     */
    fun postReply(replyId: Long, reply: com.valmedor.model.request.EmailReplyEditorViewModel) = AccessTokenStatus(context).checkTokenAndProceed(PostReplyProceed(this, replyId, reply))

    fun getEmailBudgetData() = AccessTokenStatus(context).checkTokenAndProceed(EmailBudgetDataProceed(this))

    fun sendEmails(emailEditor: EmailEditorViewModel) = AccessTokenStatus(context).checkTokenAndProceed(SendEmailsProceed(this, emailEditor))

    /**
     * pageNumber and pageSize go to VideoCallHistoryProceed unchanged.
     */
    fun getVideoCallHistoryResponse(pageNumber: Int, pageSize: Int) = AccessTokenStatus(context).checkTokenAndProceed(VideoCallHistoryProceed(this, pageNumber, pageSize))

    fun getPujaHistoryResponse(langId: Int) = AccessTokenStatus(context).checkTokenAndProceed(PujaHistoryProceed(this, langId))

    fun getScheduledPoojaListByStatusResponse(poojaStatus: Int, pageIndex: Int, pageSize: Int) =
        AccessTokenStatus(context).checkTokenAndProceed(ScheduledPoojaListByStatusProceed(this, poojaStatus, pageIndex, pageSize))

    fun liveSessionHistoryApi(page: Int, pageSize: Int) = AccessTokenStatus(context).checkTokenAndProceed(LiveSessionHistoryProceed(this, page, pageSize))

    fun chatReading(page: Int, pageSize: Int) = AccessTokenStatus(context).checkTokenAndProceed(ChatReadingProceed(this, page, pageSize))

    fun sendGift(request: SendGiftRequestModel) = AccessTokenStatus(context).checkTokenAndProceed(SendGiftProceed(this, request))

    /**
     * The confirmation token goes to ApiViewModelStripeConfirmation, whose result field is chosen
     * inside that class.
     */
    fun stripeConfirmation(confirmationToken: String) = AccessTokenStatus(context).checkTokenAndProceed(ApiViewModelStripeConfirmation(this, confirmationToken))

    fun razorPayConfirmationForGem(orderId: String) = AccessTokenStatus(context).checkTokenAndProceed(RazorPayConfirmationForGemProceed(this, orderId))

    fun getCity(cityName: String, showProgress: Boolean) = AccessTokenStatus(context).checkTokenAndProceed(CityProceed(this, cityName, showProgress))

    fun favoritePsychicCardListAsyncResponse(request: GetPsychicCardListAsyncRequest) =
        AccessTokenStatus(context).checkTokenAndProceed(FavoritePsychicCardListProceed(this, request))

    /**
     * addFavourite and removeFavourite go through Proceed classes, separately from addFav and
     * removeFav above and their fields.
     */
    fun addFavourite(psychicId: Int) = AccessTokenStatus(context).checkTokenAndProceed(ApiViewModelAddFav(this, psychicId))

    fun removeFavourite(psychicId: Int) = AccessTokenStatus(context).checkTokenAndProceed(RemoveFavProceed(this, psychicId))

    /**
     * count is handed to Last5ExpertSessionProceed as given.
     */
    fun fetchLastSessions(count: Int) = AccessTokenStatus(context).checkTokenAndProceed(Last5ExpertSessionProceed(this, count))

    /** The summary of one of the user's chats (chatSummaryResult); a last-session row's "view chat" asks for it. */
    fun chatCustomerSummary(chatId: String) = AccessTokenStatus(context).checkTokenAndProceed(ChatCustomerSummaryProceed(this, chatId))

    /**
     * The server refused the session (401): the saved login is dropped so the user signs in again.
     */
    fun doLogin(reason: String?) {
        // The reason is written to the log before the session is dropped.
        AppController.getInstance().logger.writeLog(logTag, "doLogin: $reason")
        // MainActivity.logOut receives the current userId, which is 0 if no screen has set it.
        com.valmedor.activities.MainActivity.logOut(userId, AppController.getInstance())
    }

    /**
     * Sends the call-request OTP (Call/SendOtp): the answer's SendOtpResponseModel goes to sendOtpResult,
     * null when the token check or the call fails.
     */
    fun sendOTPRequest(model: com.valmedor.model.request.SendOtpRequestModel) {
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    // The same guard as the longer when blocks, written as one if: any status
                    // other than SUCCESS posts null.
                    if (status == Status.SUCCESS) callApi() else sendOtpResult.postValue(null)
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(context, "https://api.reading-app.example/api/")
                        .create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        // Here the inner try sits inside the launch, so a failure of sendCallOtp,
                        // await or getResult posts null from the coroutine itself.
                        sendOtpResult.postValue(try {
                            // getApi exposes the ApiInterface behind ApiCalls, so the call is made
                            // on it directly rather than through an ApiCalls helper; await
                            // suspends the coroutine until the answer comes back.
                            apiCalls.getApi().sendCallOtp(model).await().getResult()
                        } catch (e: Exception) {
                            null
                        })
                    }
                }
            })
        } catch (e: Exception) {
            sendOtpResult.postValue(null)
        }
    }

    /**
     * Checks the typed OTP with the server (Call/VerifyOtp): the status code goes to otpVerifyResult
     * when the server accepts it, null otherwise.
     */
    fun sendOTPForVerifyRequest(otp: String) {
        try {
            AccessTokenStatus(context).checkTokenAndProceed(object : AccessTokenResult {
                override fun onCallback(status: Status) {
                    if (status == Status.SUCCESS) callApi() else otpVerifyResult.postValue(null)
                }

                override fun callApi() {
                    apiInterface = RetrofitFactory.createRetrofit(context, "https://api.reading-app.example/api/")
                        .create(ApiInterface::class.java)
                    apiCalls = ApiCalls(apiInterface)
                    scope.launch {
                        otpVerifyResult.postValue(try {
                            // The typed OTP is the whole request; the answer is awaited inside the
                            // coroutine.
                            val response = apiCalls.getApi().verifyCallOtp(otp).await()
                            // Only a success answer yields its status code. An unsuccessful answer
                            // and any exception both post null, so observers cannot tell them
                            // apart.
                            if (response.isSuccess()) response.getStatusCode() else null
                        } catch (e: Exception) {
                            null
                        })
                    }
                }
            })
        } catch (e: Exception) {
            otpVerifyResult.postValue(null)
        }
    }
}
