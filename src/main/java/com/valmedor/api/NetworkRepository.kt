package com.valmedor.api

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.valmedor.data.local.roomdb.AppDatabase
import com.valmedor.data.local.roomdb.entity.CategoryEntity
import com.valmedor.di.ConnectivityRepository
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.CartGemsProductDetails
import com.valmedor.model.request.CartGemsRequestModel
import com.valmedor.model.request.ClientSecretForPaymentGateway
import com.valmedor.model.request.CustomerPreference
import com.valmedor.model.request.GetPsychicCardListAsyncRequest
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.GetPsychicDetailsByIdResponse
import com.valmedor.model.response.CategoryConfig
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.model.response.MasterConfigUpdates
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import com.valmedor.model.request.BuyPlanViewModelNew
import com.valmedor.model.request.CartClientSecretApiRequest
import com.valmedor.model.request.ChatEndModel
import com.valmedor.model.request.PaymentIntentViewModel
import com.valmedor.model.request.SavedTxnNew
import com.valmedor.model.request.StartChatCreator
import com.valmedor.model.request.UpdateShippingAddressRequestModel
import com.valmedor.model.recordaudio.RecordAudioRequest
import com.valmedor.model.recordaudio.StopRecordAudioRequest
import com.valmedor.model.response.ActiveOfferModel
import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.model.response.GemDesignsSubTypeModel
import com.valmedor.model.response.GemsCategoryProductModel
import com.valmedor.model.response.GemsFilterResponseModel
import com.valmedor.model.response.OperationResponse
import com.valmedor.model.response.PaymentGatewayResponseModel
import com.valmedor.model.response.PujaFormModel
import com.valmedor.model.response.TransactionViewModel
import com.valmedor.model.response.WalletPurchaseResponse
import com.valmedor.model.request.LoginViaOtpRequest
import com.valmedor.model.response.LoginViaOtpResponse
import com.valmedor.valmedor.astrology.astrotalk.lovemodel.CreateFriendLoverTransactionFreeResult
import com.valmedor.valmedor.astrology.astrotalk.lovemodel.FreeLoveModel
import com.valmedor.valmedor.astrology.astrotalk.model.CreateTimelineTransactionFreeResult
import com.valmedor.valmedor.astrology.astrotalk.model.FreeBirthChart
import com.valmedor.valmedor.astrology.astrotalk.timelinemodel.FreeTimeLine
import com.valmedor.valmedor.models.AskQuestionIntentPay.CreatePayIntentForReport
import com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForRazorPay.CreatePayIntentForReportResult
import com.valmedor.valmedor.models.AstroTalkRequest
import com.valmedor.valmedor.models.AstroTimeLineRequest
import com.valmedor.valmedor.models.BirthdayTarotUpdateRequest
import com.valmedor.valmedor.models.LoveCompatibilityRequest
import com.valmedor.valmedor.models.ReportPurchaseRequest
import com.valmedor.valmedor.models.UpdateTransactionOrderIdRequest
import com.valmedor.valmedor.paymentdata.CreateGetAllReportPlanRequest
import com.valmedor.valmedor.paymentdata.GetAllReportPlanResult
import com.valmedor.valmedor.pojo.gettarotreportresponse.GetTarotReportsResult
import com.valmedor.model.request.RequestCallBackModel
import com.valmedor.model.request.WalletRequest
import com.valmedor.valmedor.models.ResolutionRequest
import com.valmedor.api.getCurrentSubscriptions as currentSubscriptionsFlow
import com.valmedor.api.getShippingDetail as shippingDetailFlow
import com.valmedor.api.getGemsProductDetail as gemsProductDetailFlow
import com.valmedor.api.getInsertResolution as insertResolutionFlow
import com.valmedor.api.getPujaScheduledSankalpList as pujaScheduledSankalpListFlow
import com.valmedor.api.getCashbackTransactions as cashbackTransactionsFlow
import com.valmedor.api.getCallSessionPlans as callSessionPlansFlow

/**
 * Central data access for the view models, built around the context, the API service and the Room
 * database. Nearly every public method returns a cold Flow, so no request or query runs until the
 * flow is collected, and each new collection runs it again. Most flows pair a request body with a
 * catch that turns a thrown exception into a single ERROR item, and use flowOn(Dispatchers.IO) so
 * that network and database work happens off the collector's thread.
 */
class NetworkRepository(
    val context: Context,
    val apiService: ApiService,
    val appDb: AppDatabase,
    val connectivityRepository: ConnectivityRepository,
) {

    /**
     * The database the repository writes to, as the view models name it.
     */
    val appDatabase: AppDatabase
        get() = appDb

    private val TAG: String = NetworkRepository::class.java.simpleName

    /**
     * lateinit, so reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var logger: Logger

    /**
     * Last user id whose cart getMyCartList fetched. It starts at 0, so a stored user_id of 0
     * never triggers a cart fetch.
     */
    var lastUserId: Int = 0

    /**
     * Must be assigned before paymentGatewayListResponse or saveInLocalDbAllCategories runs,
     * because both read it. Because it is lateinit, an earlier read throws.
     */
    lateinit var sharedPrefUtil: SharedPrefUtil

    /**
     * Turns a numeric status into a user-facing string resource. Several statuses share a message:
     * INVALID_REQUEST, InternalServerError and RATE_LIMIT_EXCEED all give verify_error_vonage_api.
     */
    fun getStatusMessage(context: Context, statusCode: Int): String {
        // forValue maps the raw int to the enum first. For example, the int for NO_INTERNET yields
        // poor_network, and any value with no branch below falls to some_wrong_try_later.
        return when (StatusCode.forValue(statusCode)) {
            StatusCode.COMMON_ERROR -> context.getString(R.string.invalidotp)
            StatusCode.BAD_REQUEST -> context.getString(R.string.something_wrong)
            StatusCode.CONFLICT -> context.getString(R.string.login_conflict)
            StatusCode.INVALID_REQUEST -> context.getString(R.string.verify_error_vonage_api)
            StatusCode.ExpectationFailed -> context.getString(R.string.verify_error_mob)
            StatusCode.InternalServerError -> context.getString(R.string.verify_error_vonage_api)
            StatusCode.NO_INTERNET -> context.getString(R.string.poor_network)
            StatusCode.RATE_LIMIT_EXCEED -> context.getString(R.string.verify_error_vonage_api)
            else -> context.getString(R.string.some_wrong_try_later)
        }
    }

    /**
     * Emits exactly one item per collection. The request takes the currency id from the
     * "ExamplePrefs" file (mode 0 is MODE_PRIVATE, default 0) and the country code from
     * sharedPrefUtil.
     */
    private fun paymentGatewayListResponse(repository: NetworkRepository) = flow {
        repository.apiService.getPaymentGateways(repository.context.getSharedPreferences("ExamplePrefs", 0).getInt("CURRENCY_ID", 0), repository.sharedPrefUtil.getGenericString("COUNTRY_CODE") ?: "", true, true).let {
            // As the view models read it: the list's SUCCESS, else an ERROR.
            val body = it.body()
            // All three checks must pass for SUCCESS. An HTTP 200 whose body reports isSuccess()
            // false still becomes ERROR("Error in call: 200", 200), and a 500 becomes ERROR("Error
            // in call: 500", 500).
            emit(if (it.isSuccessful && body != null && body.isSuccess()) ReqResponse.SUCCESS(body.getResult()) else ReqResponse.ERROR("Error in call: " + it.code(), it.code()))
        }
    }

    /**
     * Returns the call without running it. getCategories2 is invoked only when the returned
     * suspend lambda is, from whatever coroutine and dispatcher invoke it.
     */
    private fun categoriesRemoteCall(repository: NetworkRepository, offerId: Int):
            suspend () -> CategoryConfig? = { repository.apiService.getCategories2(offerId) }

    /**
     * Emits the raw API response unchanged as the flow's only item. Interpreting it is left to the
     * collector, and the public callPostBackUrl adds the error catch and the IO dispatcher.
     */
    private fun postBackUrlResponse(repository: NetworkRepository, url: String) = flow {
        repository.apiService.callPostBackUrl(url).let {
            emit(it)
        }
    }

    /**
     * Same shape as postBackUrlResponse: one raw response item, with no status checks here.
     */
    private fun failedOrderPostbackResponse(repository: NetworkRepository, url: String) = flow {
        repository.apiService.failedOrderPostbackUrl(url).let {
            emit(it)
        }
    }


    /**
     * Posts the payment-gateway request to the given url and emits the raw response. Any status
     * handling happens in the collector.
     */
    private fun clientSecretResponse(
        repository: NetworkRepository,
        url: String,
        clientSecretForPaymentGateway: ClientSecretForPaymentGateway
    ) = flow {
        repository.apiService.clientSecretApiForPaymentGateway(
            url,
            clientSecretForPaymentGateway
        ).let {
            emit(it)
        }
    }


    /**
     * Sends the intake-form preference and emits the raw response as the single item.
     */
    private fun customerInTakeFormPrefsResponse(
        repository: NetworkRepository,
        customerPreference: CustomerPreference
    ) = flow {
        repository.apiService.customerInTakeFormPreference(customerPreference).let {
            emit(it)
        }
    }

    /**
     * Note the parameter order, source before customer_type. The public
     * getPsychicDetailsByIdInModel takes them the other way round and swaps them when calling
     * this.
     */
    private fun psychicDetailsResponse(
        repository: NetworkRepository,
        PageIndex: Int, PageSize: Int, CategoryId: Int, source: String, customer_type: Int
    ) = flow {
        repository.apiService.getPsychicDetailsByIdInModel(PageIndex, PageSize, CategoryId, source, customer_type)
            .let {
                emit(it)
            }
    }

    /**
     * Order comes first here, but last in the public getGemsCategoryProducts. The public method
     * reorders the arguments when it calls this.
     */
    private fun gemsCategoryProductsResponse(
        repository: NetworkRepository, Order: String?, Id: Int,
        PageIndex: Int, PageSize: Int, CategoryId: Int, PurchaseType: Int
    ) = flow {
        repository.apiService.getGemsCategoryProducts(Order, Id, PageIndex, PageSize, CategoryId, PurchaseType)
            .let {
                emit(it)
            }
    }

    /**
     * Serves stored customer profiles from the DAO and asks the server only when that query
     * returns null, because the refresh flag is false. This DbType does not trigger the category
     * save in getResponseFromDbAndUpdate.
     */
    fun getCustomerProfiles(): Flow<Any> {
        return getResponseFromDbAndUpdate(
            apiService::getSessionDetails,
            appDb.customerProfileDao()::getAllPreferences,
            DbType.CUSTOMER_PROFILES_FOR_SESSIONS,
            false
        )
    }
    /**
     * Same remote call as getCustomerProfiles. Only the cached source differs:
     * getAllPreferencesWithMobile instead of getAllPreferences.
     */
    fun getCustomerProfilesWhenCall(): Flow<Any> {
        return getResponseFromDbAndUpdate(
            apiService::getSessionDetails,
            appDb.customerProfileDao()::getAllPreferencesWithMobile,
            DbType.CUSTOMER_PROFILES_FOR_SESSIONS,
            false
        )
    }

    /**
     * Collectors get ReqResponse items (LOADING, then SUCCESS with the stored or fetched categories,
     * or ERROR), through the DbOrRemoteResponseFlow extension: stored categories are served unless
     * isRefresh is set or none are stored; fetched ones are saved first. offerId is the culture id
     * the callers pass.
     */
    fun getCategoriesAndUpdateDb(
        offerId: Int, type: String, isRefresh: Boolean
    ): Flow<ReqResponse<CategoryConfig>> {
        // forceRefresh is not a parameter of the member getResponseFromDbAndUpdate below, whose
        // flag is named isRefreshRequired. This call therefore binds to another declaration, which
        // returns ReqResponse items. The remote call here is getCategories, not the getCategories2
        // used by categoriesRemoteCall.
        return getResponseFromDbAndUpdate(
            dbQuery = categoriesDbQuery(this, type),
            remoteCall = { apiService.getCategories(offerId) },
            forceRefresh = isRefresh,
            dbType = DbType.CATEGORIES_FOR_PSYCHIC
        )
    }

    /** The expert-list category tabs: culture id, CDN prefix and the sync-required flag. */
    fun fetchCategories(toc: Int, cdnPrefix: String, syncRequired: Boolean) =
        getCategoriesAndUpdateDb(toc, cdnPrefix, syncRequired)

    /**
     * Builds the cache read without running it. The DAO is queried only when the collecting flow
     * invokes the lambda.
     */
    private fun categoriesDbQuery(
        repository: NetworkRepository,
        type: String
    ): suspend () -> CategoryConfig? {
        return {
            // type carries the CDN prefix the caller passes; the stored categories are built into
            // view models with it. Null tells getResponseFromDbAndUpdate that nothing is cached, so
            // it goes to the server.
            repository.appDb.categoryDaoKt().getCategoryListAsCategoryViewModel(type)
        }
    }

    /**
     * Writes fetched categories in a fixed order: config statement, then each category row, then
     * the master-config enums. getResponseFromDbAndUpdate awaits this before emitting the remote
     * data, so stored rows are in place by the time collectors see it.
     */
    suspend fun saveInLocalDbAllCategories(config: CategoryConfig?) {
        // A null config, including a remote result that was not a CategoryConfig, writes nothing
        // and leaves the sync flag untouched.
        if(null == config)return
        val listOfCategoryViewModel: List<CategoryViewModel> = config.listCategoryViewModel
        val appConfig = config.config
        // Keeps the config in one logical slot: it updates when a config row exists and inserts
        // otherwise, so repeated saves do not pile up cpx rows.
        if (appDb.configDao().hasConfig()) {
            appDb.configDao().updateCpxStatement(appConfig.cpx)
        } else {
            appDb.configDao().insertCpxStatement(appConfig.cpx)
        }
        // Each view model is copied field by field into a fresh CategoryEntity and inserted one at
        // a time. An empty list writes no categories, but the config above is still saved.
        for (i in listOfCategoryViewModel.indices) {
            val categoryModel = listOfCategoryViewModel[i]
            val categoryEntity = CategoryEntity()
            categoryEntity.categoryId = categoryModel.id
            categoryEntity.name = categoryModel.name
            categoryEntity.icon = categoryModel.icon
            categoryEntity.backgroundImg = categoryModel.backgroundImage
            categoryEntity.order = categoryModel.order
            categoryEntity.bannerTxt = categoryModel.bannerText
            categoryEntity.filterCategoryId = categoryModel.filterCategoryId
            appDb.categoryDao().insert(categoryEntity)
        }

        // Gson's fromJson returns null for null input, so the enums are stored and the flag
        // cleared only when stored master-config JSON parses to an object. Otherwise
        // SYNC_REQUIRED_CATEGORY keeps its value even though the categories were saved.
        if(Gson().fromJson(sharedPrefUtil.getGenericString("MASTERCONFIGUPDATES"), MasterConfigUpdates::class.java)!=null) {
             val masterConfigUpdates: MasterConfigUpdates = Gson().fromJson(
                 sharedPrefUtil.getGenericString(
                     "MASTERCONFIGUPDATES"
                 ), MasterConfigUpdates::class.java
             )
            appDb.masterConfigUpdatesDao().setCategoryEnums(masterConfigUpdates.categoryEnums)
            // Cleared only after the enums are written, so a failure in setCategoryEnums leaves
            // the flag in place.
            sharedPrefUtil.saveGenericBoolean("SYNC_REQUIRED_CATEGORY", false)
        }
    }
    /**
     * Fetches the cart in the background only when the stored user differs from the last one
     * fetched and the login flag is true. For example, with lastUserId 0 and stored id 42 while
     * logged in, it records 42 and launches one fetch; a second call with 42 launches nothing.
     */
    fun getMyCartList() {
        val activity = context

        // Reads the user id and login flag from the "TarotPrefs" file, a different file from the
        // "ExamplePrefs" read for the currency id.
        val sharedPref: SharedPreferences = activity.getSharedPreferences("TarotPrefs", android.content.Context.MODE_PRIVATE)
        val userId:Int = sharedPref.getInt("user_id", 0)
        if (lastUserId != userId && activity.getSharedPreferences("TarotPrefs", Context.MODE_PRIVATE)
            .getBoolean("is_logged_in", false)) {
            // Updated before the fetch is launched, so every later call for the same user is
            // skipped whatever that fetch returns.
            lastUserId = userId
            // GlobalScope is not tied to any caller's lifecycle, so the fetch continues after the
            // calling screen goes away.
            GlobalScope.launch(Dispatchers.IO) {
                // collect() with no action runs the flow for its side effects and discards every
                // emitted item, including any ERROR.
                getCartDetailsResponse(userId).collect()
            }
        }
    }
    /**
     * Wraps the single-item gateway flow. Any exception, from the request or from reading the
     * prefs, becomes one ERROR with code 0.
     */
    fun getPaymentGatewayListFromAPI(): Flow<Any> {
        return paymentGatewayListResponse(this).catch {
            responseError(it)
        }.flowOn(Dispatchers.IO)
    }
    /**
     * Adds the shared error catch and the IO dispatcher to the raw postback flow. The collector
     * receives either the raw response or an ERROR.
     */
    fun callPostBackUrl(url: String): Flow<Any> {
        return postBackUrlResponse(this,url).catch {
            responseError(it)
        }.flowOn(Dispatchers.IO)
    }
    /**
     * Same wrapping as callPostBackUrl, but for the failed-order postback URL.
     */
    fun failedOrderPostbackUrlCall(url: String): Flow<Any> {
        return failedOrderPostbackResponse(this,url).catch {
            responseError(it)
        }.flowOn(Dispatchers.IO)
    }


    /**
     * The collector receives the raw client-secret response, or an ERROR with code 0 if the call
     * throws.
     */
    fun clientSecretApiForPaymentGateway( url: String,
                                          clientSecretForPaymentGateway: ClientSecretForPaymentGateway
    ): Flow<Any> {
        return clientSecretResponse(this,url,clientSecretForPaymentGateway).catch {
            responseError(it)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Raw intake-form response or ERROR. saveCustomerPreference further down wraps a different
     * body for the same preference type.
     */
    fun customerInTakeFormPrefs(customerPreference: CustomerPreference): Flow<Any> {
        return customerInTakeFormPrefsResponse(this,customerPreference).catch {
            responseError(it)
        }.flowOn(Dispatchers.IO)
    }

    fun getPsychicDetailsByIdInModel(
        PageIndex: Int, PageSize: Int, CategoryId: Int, customer_type: Int, source: String
    ): Flow<Any> {
        // Swaps the last two arguments into the private function's order (source, customer_type).
        // Keep the two in step if either signature changes.
        return psychicDetailsResponse(this,PageIndex, PageSize, CategoryId, source, customer_type).catch {
            responseError(it)
        }.flowOn(Dispatchers.IO)
    }

    fun getGemsCategoryProducts(
        Id: Int, PageIndex: Int, PageSize: Int, CategoryId: Int, PurchaseType: Int,
        Order: String?
    ): Flow<Any> {
        // Moves Order to the front to match gemsCategoryProductsResponse. Passing the arguments
        // positionally in this method's own order would compile only where the types happen to
        // line up.
        return gemsCategoryProductsResponse(this,Order, Id, PageIndex, PageSize, CategoryId, PurchaseType).catch {
                responseError(it)
            }.flowOn(Dispatchers.IO)
    }


    /**
     * Generic cache-then-network flow used by the profile and cart calls. Both lambdas run on the
     * IO dispatcher because of flowOn, and dbType is checked only for CATEGORIES_FOR_PSYCHIC.
     */
    fun getResponseFromDbAndUpdate(
        remoteCall: suspend () -> Any?,
        dbQuery: suspend () -> Any?,
        dbType: DbType,
        isRefreshRequired: Boolean
    ): Flow<Any> {
        // A cold flow, so each collection runs dbQuery again and possibly remoteCall.
        return flow<Any> {
            // Cached data goes out first; the server is asked when a refresh is needed or nothing is cached
            val localData = dbQuery()
            // Null from the query means nothing is cached, so nothing is emitted for it.
            if (localData != null) {
                emit(localData)
            }
            // With isRefreshRequired false and a cached value, the collector gets one item and no
            // request is made. With true, it gets the cached item followed by the remote item. The
            // cart calls pass a query that returns null, so they always go to the server.
            if (isRefreshRequired || localData == null) {
                val remoteData = remoteCall()
                // The only DbType that stores anything here. as? yields null for any other result
                // type, and saveInLocalDbAllCategories then returns at once.
                if (dbType == DbType.CATEGORIES_FOR_PSYCHIC) {
                    saveInLocalDbAllCategories(remoteData as? CategoryConfig)
                }
                // A null remote result emits nothing. A cache miss followed by a null response
                // completes the flow with no items at all.
                if (remoteData != null) {
                    emit(remoteData)
                }
            }
        }.catch {
            responseError(it)
        }.flowOn(Dispatchers.IO)
    }


    /**
     * No cache side: the query is { null } and refresh is true, so this is a plain network call
     * wrapped in the shared catch and IO dispatcher.
     */
    fun getCartDetailsResponse(user_id: Int): Flow<Any> {
        return getResponseFromDbAndUpdate(
            { apiService.getCartDetails(user_id) },
            { null },
            DbType.CREATE_CART_ITEM,
            true
        )
    }

    /**
     * Network-only, like getCartDetailsResponse. It emits the delete response, or an ERROR if the
     * call throws.
     */
    fun getCartItemDeleteResponse(cartDetailId: Int, cartId: Int): Flow<Any> {
        return getResponseFromDbAndUpdate(
            { apiService.deleteCartItem(cartDetailId, cartId) },
            { null },
            DbType.CREATE_CART_ITEM,
            true
        )
    }

    /**
     * Network-only. DELETE_CART_TABLE does not match the category branch, so nothing is written
     * locally here.
     */
    fun getCartDeleteResponse(cartId: Int): Flow<Any> {
        return getResponseFromDbAndUpdate(
            { apiService.deleteCart(cartId) },
            { null },
            DbType.DELETE_CART_TABLE,
            true
        )
    }

    /**
     * Network-only add. The cart type changes nothing in getResponseFromDbAndUpdate apart from
     * skipping the category save.
     */
    fun postAddCartItem(cartGemsProductDetails: CartGemsProductDetails): Flow<Any> {
        return getResponseFromDbAndUpdate(
            { apiService.postAddCartItem(cartGemsProductDetails) },
            { null },
            DbType.CREATE_CART_ITEM,
            true
        )
    }
    /**
     * Network-only cart creation. It emits the server's result, or nothing if that result is null.
     */
    fun getCreateCartResponse(cartGemsRequestModel: CartGemsRequestModel): Flow<Any> {
        return getResponseFromDbAndUpdate(
            { apiService.createCart(cartGemsRequestModel) },
            { null },
            DbType.CREATE_CART_ITEM,
            true
        )
    }


    /**
     * The fourth argument is always false from this method.
     */
    fun getCalculateShippingResponse(userId: Int, postal: String,countryiso: String): Flow<Any> {
        return getResponseFromDbAndUpdate(
            { apiService.calculateShipping(userId, postal, countryiso, false) },
            { null },
            DbType.CREATE_CART_ITEM,
            true
        )
    }

    /**
     * The catch of the Flow<Any> calls: a thrown exception becomes one ERROR with code 0.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> FlowCollector<T>.responseError(cause: Throwable) {
        (this as FlowCollector<Any>).emit(ReqResponse.ERROR("Exception:  $cause", 0))
    }

    /**
     * Holds only a static forwarder to the instance getStatusMessage.
     */
    companion object {
        /**
         * getStatusMessage of the given repository, for the Flow bodies that call it statically.
         */
        fun getStatusMessage(repository: NetworkRepository, context: Context, statusCode: Int): String =
            repository.getStatusMessage(context, statusCode)
    }

    // The calls below hand each request to its Flow body in this package (the body emits LOADING
    // then SUCCESS or ERROR; its error handler turns a thrown exception into ERROR), on the IO
    // dispatcher.

    fun createBirthChartTransaction(request: AstroTalkRequest): Flow<ReqResponse<Int>> = flow<ReqResponse<Int>> { collectBirthChartTransaction(this@NetworkRepository, this@NetworkRepository, request) }.catch { handleBirthChartTransactionError(it) }.flowOn(Dispatchers.IO)

    /**
     * Unlike createBirthChartTransaction, no catch or flowOn is added here, so the returned flow's
     * error handling and dispatcher are whatever createBirthChartTransactionFreeFlow provides.
     */
    fun createBirthChartTransactionFree(request: FreeBirthChart) = createBirthChartTransactionFreeFlow(this, this, request)

    /**
     * Returned as-is from the package-level builder, with no wrapping in this class.
     */
    fun createBuyPlanIntentForReport(request: CreatePayIntentForReport) = createBuyPlanIntentForReportFlow(this, this, request)

    /**
     * The body runs inside the flow builder, so its emissions and any exception pass through the
     * attached catch and run on IO.
     */
    fun createRazorPayIntentForReport(report: CreatePayIntentForReport): Flow<ReqResponse<CreatePayIntentForReportResult?>> = flow<ReqResponse<CreatePayIntentForReportResult?>> { createRazorPayIntentForReportFlow(this@NetworkRepository, this@NetworkRepository, report) }.catch { createRazorPayIntentForReportErrorFlow(it) }.flowOn(Dispatchers.IO)

    /**
     * Forwarded directly; the caller's user token is passed along with the subscription id.
     */
    fun cancelRazorpaySubscription(subscriptionId: String, userToken: String) = cancelRazorpaySubscriptionResponse(this, this, subscriptionId, userToken)

    fun cancelRazorpayToken(tokenId: String, userToken: String) = cancelRazorpayTokenResponse(this, this, tokenId, userToken)

    fun cartClientSecretApi(request: CartClientSecretApiRequest, userToken: String) = cartClientSecretApiFlow(this, this, request, userToken)

    /**
     * Same pattern as createRazorPayIntentForReport, but for the Stripe client secret of a cart
     * request.
     */
    fun cartClientSecretForStripeApi(request: CartClientSecretApiRequest): Flow<ReqResponse<PaymentIntentViewModel>> = flow<ReqResponse<PaymentIntentViewModel>> { collectCartClientSecretForStripe(this@NetworkRepository, this@NetworkRepository, request) }.catch { emitCartClientSecretForStripeError(it) }.flowOn(Dispatchers.IO)

    /**
     * The typed counterpart of customerInTakeFormPrefs. It yields ReqResponse<Int?> items instead
     * of the raw response.
     */
    fun saveCustomerPreference(preference: CustomerPreference): Flow<ReqResponse<Int?>> = flow<ReqResponse<Int?>> { customerInTakeFormPrefsFlow(this@NetworkRepository, this@NetworkRepository, preference) }.catch { customerInTakeFormPrefsErrorFlow(it) }.flowOn(Dispatchers.IO)

    /**
     * Identical to saveCustomerPreference; both names return the same flow.
     */
    fun addCustomerPreference(preference: CustomerPreference): Flow<ReqResponse<Int?>> = saveCustomerPreference(preference)

    /**
     * Country code and source are passed straight through to the offer body.
     */
    fun getCustomerOfferDataFromCloud(countryCode: String, source: String): Flow<ReqResponse<ActiveOfferModel>> = flow<ReqResponse<ActiveOfferModel>> { emitCustomerOffer(this@NetworkRepository, this@NetworkRepository, countryCode, source) }.catch { emitCustomerOfferError(it) }.flowOn(Dispatchers.IO)

    fun getDesignListWithPrice(subType: Int, pageIndex: Int): Flow<ReqResponse<GemDesignsSubTypeModel>> = flow<ReqResponse<GemDesignsSubTypeModel>> { emitDesignListWithPrice(this@NetworkRepository, this@NetworkRepository, subType, pageIndex) }.catch { emitDesignListWithPriceError(it) }.flowOn(Dispatchers.IO)

    fun endChat(chatId: String, model: ChatEndModel): Flow<ReqResponse<Any?>> = flow<ReqResponse<Any?>> { endChatFlow(this@NetworkRepository, this@NetworkRepository, chatId, model) }.catch { handleEndChatException(it) }.flowOn(Dispatchers.IO)

    fun generateChallenge(params: HashMap<String, Any>): Flow<ReqResponse<*>> = flow<ReqResponse<*>> { loadGenerateChallenge(this@NetworkRepository, this@NetworkRepository, params) }.catch { handleGenerateChallengeException(it) }.flowOn(Dispatchers.IO)

    /**
     * The catch is written inline but produces the same ERROR text and code 0 as responseError.
     */
    fun generateInvoice(orderId: Int): Flow<ReqResponse<*>> = flow<ReqResponse<*>> { loadInvoice(this@NetworkRepository, this@NetworkRepository, orderId) }.catch { emit(ReqResponse.ERROR("Exception:  $it", 0)) }.flowOn(Dispatchers.IO)

    /**
     * Takes no arguments; the address body reads what it needs through the repository it is given.
     */
    fun getMyAddress(): Flow<ReqResponse<List<UpdateShippingAddressRequestModel>>> = flow<ReqResponse<List<UpdateShippingAddressRequestModel>>> { getMyAddressFlow(this@NetworkRepository, this@NetworkRepository) }.catch { getMyAddressErrorHandler(it) }.flowOn(Dispatchers.IO)

    /**
     * Typed variant of getPaymentGatewayListFromAPI, backed by a different body and error handler.
     */
    fun getPaymentGateways(): Flow<ReqResponse<PaymentGatewayResponseModel>> = flow<ReqResponse<PaymentGatewayResponseModel>> { getPaymentGatewayListFlow(this@NetworkRepository, this@NetworkRepository) }.catch { getPaymentGatewayListErrorHandler(it) }.flowOn(Dispatchers.IO)

    fun getTransactions(page: Int, startDate: String, endDate: String, take: Int): Flow<ReqResponse<List<TransactionViewModel>>> = flow<ReqResponse<List<TransactionViewModel>>> { emitTransactions(this@NetworkRepository, this@NetworkRepository, page, startDate, endDate, take) }.catch { emitTransactionsError(it) }.flowOn(Dispatchers.IO)

    fun getUpdateAddressResponse(addressId: Int, model: UpdateShippingAddressRequestModel): Flow<ReqResponse<CreateGemsCartResponseModel>> = flow<ReqResponse<CreateGemsCartResponseModel>> { emitUpdateAddress(this@NetworkRepository, this@NetworkRepository, addressId, model) }.catch { emitUpdateAddressError(it) }.flowOn(Dispatchers.IO)

    fun getUTCResponse(): Flow<ReqResponse<Long>> = flow<ReqResponse<Long>> { emitUtc(this@NetworkRepository, this@NetworkRepository) }.catch { emitUtcError(it) }.flowOn(Dispatchers.IO)

    fun loginViaEmailOtpV2(request: LoginViaOtpRequest): Flow<ReqResponse<LoginViaOtpResponse>> = flow<ReqResponse<LoginViaOtpResponse>> { loginViaEmailOtpV2Collector(this@NetworkRepository, this@NetworkRepository, request) }.catch { loginViaEmailOtpV2ErrorCollector(it) }.flowOn(Dispatchers.IO)

    fun getLoveCompatibilityReport(request: LoveCompatibilityRequest): Flow<ReqResponse<Int>> = flow<ReqResponse<Int>> { emitLoveCompatibilityReport(this@NetworkRepository, this@NetworkRepository, request) }.catch { emitLoveCompatibilityReportError(it) }.flowOn(Dispatchers.IO)

    fun getLoveCompatibilityReportFree(request: FreeLoveModel): Flow<ReqResponse<CreateFriendLoverTransactionFreeResult>> = flow<ReqResponse<CreateFriendLoverTransactionFreeResult>> { emitLoveCompatibilityReportFree(this@NetworkRepository, this@NetworkRepository, request) }.catch { emitLoveCompatibilityReportFreeError(it) }.flowOn(Dispatchers.IO)

    fun getAllReportPlan(request: CreateGetAllReportPlanRequest): Flow<ReqResponse<List<GetAllReportPlanResult>>> = flow<ReqResponse<List<GetAllReportPlanResult>>> { emitAllReportPlans(this@NetworkRepository, this@NetworkRepository, request) }.catch { emitReportPlanError(it) }.flowOn(Dispatchers.IO)

    fun getAstroTimelineReport(request: AstroTimeLineRequest): Flow<ReqResponse<Int>> = flow<ReqResponse<Int>> { emitAstroTimelineReport(this@NetworkRepository, this@NetworkRepository, request) }.catch { emitAstroTimelineError(it) }.flowOn(Dispatchers.IO)

    fun walletRefreshWithoutTxn(): Flow<ReqResponse<OperationResponse>> = flow<ReqResponse<OperationResponse>> { emitPsychicWalletRefresh(this@NetworkRepository, this@NetworkRepository) }.catch { emitPsychicWalletRefreshException(it) }.flowOn(Dispatchers.IO)

    fun walletRefreshWithTxn(savedTxn: SavedTxnNew): Flow<ReqResponse<OperationResponse>> = flow<ReqResponse<OperationResponse>> { emitSavedWalletRefresh(this@NetworkRepository, this@NetworkRepository, savedTxn) }.catch { emitWalletRefreshException(it) }.flowOn(Dispatchers.IO)

    /**
     * Emits the file's contents as a String result, or an ERROR from emitReadIpFileError.
     */
    fun readIpFile(ipFileUrl: String): Flow<ReqResponse<String>> = flow<ReqResponse<String>> { readIpFileFlow(this@NetworkRepository, this@NetworkRepository, ipFileUrl) }.catch { emitReadIpFileError(it) }.flowOn(Dispatchers.IO)

    fun rechargeSecretKey(buyPlan: BuyPlanViewModelNew): Flow<ReqResponse<PaymentIntentViewModel?>> = flow<ReqResponse<PaymentIntentViewModel?>> { rechargeSecretKeyFlow(this@NetworkRepository, this@NetworkRepository, buyPlan) }.catch { emitRechargeSecretKeyError(it) }.flowOn(Dispatchers.IO)

    fun reportPurchase(request: ReportPurchaseRequest): Flow<ReqResponse<Int?>> = flow<ReqResponse<Int?>> { reportPurchaseFlow(this@NetworkRepository, this@NetworkRepository, request) }.catch { emitReportPurchaseError(it) }.flowOn(Dispatchers.IO)

    fun getTarotReports(): Flow<ReqResponse<List<GetTarotReportsResult>?>> = flow<ReqResponse<List<GetTarotReportsResult>?>> { emitTarotReports(this@NetworkRepository, this@NetworkRepository) }.catch { emitTarotReportsException(it) }.flowOn(Dispatchers.IO)

    fun getTimeLineReport(freeTimeLine: FreeTimeLine): Flow<ReqResponse<CreateTimelineTransactionFreeResult?>> = flow<ReqResponse<CreateTimelineTransactionFreeResult?>> { emitTimeLineReport(this@NetworkRepository, this@NetworkRepository, freeTimeLine) }.catch { emitTimeLineReportException(it) }.flowOn(Dispatchers.IO)

    fun updateWaitTime(reqId: Int, newWaitTime: Int): Flow<ReqResponse<Int>> = flow<ReqResponse<Int>> { updateWaitTimeResponseCollector(this@NetworkRepository, this@NetworkRepository, reqId, newWaitTime) }.catch { updateWaitTimeResponseErrorCollector(it) }.flowOn(Dispatchers.IO)

    fun getWalletPurchases(nonceId: Int): Flow<ReqResponse<WalletPurchaseResponse>> = flow<ReqResponse<WalletPurchaseResponse>> { walletPurchasesCollector(this@NetworkRepository, this@NetworkRepository, nonceId) }.catch { walletPurchasesErrorCollector(it) }.flowOn(Dispatchers.IO)

    /**
     * The inner flow is collected into this one, so every item it emits is forwarded. Item and
     * payload types are nullable, so collectors must handle a null item as well as a null model.
     */
    fun getGemsApplyFilterResponse(
        categoryId: Int, pageIndex: Int, pageSize: Int, sortType: Int, minPrice: Double?, maxPrice: Double?, minGems: Double?, maxGems: Double?,
        minRating: Double?, maxRating: Double?, filterTypeId: Int?, filterStatusId: Int?, filterFlagId: Int?, filterOptionId: Int?
    ): Flow<ReqResponse<GemsCategoryProductModel?>?> = flow<ReqResponse<GemsCategoryProductModel?>?> { GemsApplyFilterFlow(this@NetworkRepository, this@NetworkRepository, categoryId, pageIndex, pageSize, sortType, minPrice, maxPrice, minGems, maxGems, minRating, maxRating, filterTypeId, filterStatusId, filterFlagId, filterOptionId).collect(this) }.catch { GemsApplyFilterErrorHandler().handle(this, it) }.flowOn(Dispatchers.IO)

    /**
     * categoryId is a String here, unlike the Int in getGemsApplyFilterResponse. Prices are Int,
     * with no gem or rating bounds.
     */
    fun getGemsCategoryProductsList(categoryId: String, pageIndex: Int, pageSize: Int, sortType: Int, minPrice: Int, maxPrice: Int): Flow<ReqResponse<GemsCategoryProductModel?>?> = flow<ReqResponse<GemsCategoryProductModel?>?> { GemsCategoryProductsFlow(this@NetworkRepository, this@NetworkRepository, categoryId, pageIndex, pageSize, sortType, minPrice, maxPrice).collect(this) }.catch { GemsCategoryProductsErrorHandler().handle(this, it) }.flowOn(Dispatchers.IO)

    /**
     * Forwards the filter-options flow for one filter id, with the same handle(this, it) error
     * path as the other gem calls.
     */
    fun getGemsFilterResponse(filterId: Int): Flow<ReqResponse<GemsFilterResponseModel?>?> = flow<ReqResponse<GemsFilterResponseModel?>?> { GemsFilterFlow(this@NetworkRepository, this@NetworkRepository, filterId).collect(this) }.catch { GemsFilterErrorHandler().handle(this, it) }.flowOn(Dispatchers.IO)

    /**
     * flow() supplies the whole stream; only the dispatcher is added here, and no catch.
     */
    fun submitPujaSankalp(pujaForm: PujaFormModel) = SubmitPujaSankalpFlow(this, this, pujaForm).flow().flowOn(Dispatchers.IO)

    fun trackFacebookEvent(params: HashMap<String, Any>) = TrackFacebookEventFlow(this, this, params).flow().flowOn(Dispatchers.IO)

    fun updateBirthdayTarot(request: BirthdayTarotUpdateRequest) = UpdateBirthdayTarotFlow(this, this, request).flow().flowOn(Dispatchers.IO)

    /**
     * Errors are handed to UpdateReferParamsErrorFlow().collect(this, it), which emits into this
     * flow's collector.
     */
    fun updateReferParams(params: String): Flow<ReqResponse<Any>> = flow<ReqResponse<Any>> { UpdateReferParamsFlow(this@NetworkRepository, this@NetworkRepository, params).collect(this) }.catch { UpdateReferParamsErrorFlow().collect(this, it) }.flowOn(Dispatchers.IO)

    fun updateTransactionOrderId(request: UpdateTransactionOrderIdRequest): Flow<ReqResponse<Boolean>> = flow<ReqResponse<Boolean>> { UpdateTransactionOrderIdFlow(this@NetworkRepository, this@NetworkRepository, request).collect(this) }.catch { UpdateTransactionOrderIdErrorFlow().collect(this, it) }.flowOn(Dispatchers.IO)

    fun verifyUserByEmail(email: String): Flow<ReqResponse<Boolean>> = flow<ReqResponse<Boolean>> { VerifyUserByEmailFlow(this@NetworkRepository, this@NetworkRepository, email).collect(this) }.catch { emitVerifyUserByEmailException(it) }.flowOn(Dispatchers.IO)

    /**
     * Forwarded without wrapping, like the other repository-passing calls near here.
     */
    fun startChatThread(request: StartChatCreator) = startChatThreadFlow(this, this, request)

    fun startRecording(module: String, ownerID: String, threadID: String, speechDuration: Long, request: RecordAudioRequest) =
        startRecordingFlow(this, this, module, ownerID, threadID, speechDuration, request)

    fun stopRecording(module: String, ownerID: String, threadID: String, speechDuration: Long, request: StopRecordAudioRequest) =
        stopRecordingFlow(this, this, module, ownerID, threadID, speechDuration, request)

    /**
     * Resolves to the package-level callRequestCallbackApiFlow; nothing is added around it.
     */
    fun callRequestCallbackApi(requestCallBackModel: RequestCallBackModel) = callRequestCallbackApiFlow(requestCallBackModel)

    /**
     * The member and the called function differ in the case of "CDN", so no import alias is needed
     * to reach the package-level one.
     */
    fun getCategoryBannersFromCDN() = getCategoryBannersFromCdn()

    /**
     * Same as getMyCartList, so the user-change check applies. Calling it again for the same
     * logged-in user fetches nothing.
     */
    fun refreshMyCartList() = getMyCartList()

    /**
     * currentSubscriptionsFlow is the import alias of the package-level getCurrentSubscriptions.
     * An unaliased call here would resolve to this member and call itself. The aliased calls below
     * work the same way.
     */
    fun getCurrentSubscriptions() = currentSubscriptionsFlow()

    fun getShippingDetail(shippingId: Int) = shippingDetailFlow(shippingId)

    fun getGemsProductDetail(productId: Int, typeCode: Int, limit: Int) = gemsProductDetailFlow(productId, typeCode, limit)

    fun getInsertResolution(request: ResolutionRequest) = insertResolutionFlow(request)

    fun getPujaScheduledSankalpList(pujaId: Int) = pujaScheduledSankalpListFlow(pujaId)

    fun getCashbackTransactions(userId: Int, startDate: String, endDate: String, page: Int) = cashbackTransactionsFlow(userId, startDate, endDate, page)

    /**
     * Wallet request passed through to the aliased package-level getCallSessionPlans.
     */
    fun getCallSessionPlans(request: WalletRequest) = callSessionPlansFlow(request)

    /** The user's saved session preferences (SessionDetails/all), newest first as the server sends them. */
    fun getCustomerPreferenceFlow(): Flow<ReqResponse<List<CustomerPreference>>> = flow<ReqResponse<List<CustomerPreference>>> { emitWizardRequest(this@NetworkRepository) { apiService.getSessionDetails() } }.catch { emit(ReqResponse.ERROR("Exception:  $it", 0)) }.flowOn(Dispatchers.IO)

    /** One page of expert cards for the request (GetPsychicCardListAsyncV2), with no extra headers. */
    fun getPsychicCardListAsync(request: GetPsychicCardListAsyncRequest): Flow<ReqResponse<GetPsychicCardListAsyncResponse>> = flow<ReqResponse<GetPsychicCardListAsyncResponse>> { emitWizardRequest(this@NetworkRepository) { apiService.getPsychicCardList(request, emptyMap()) } }.catch { emit(ReqResponse.ERROR("Exception:  $it", 0)) }.flowOn(Dispatchers.IO)

    /** The full card of one expert for this customer (all details, no module offer, with config). */
    fun getPsychicDetailsById(psychicId: Int, customerId: Int, source: String): Flow<ReqResponse<GetPsychicDetailsByIdResponse>> = flow<ReqResponse<GetPsychicDetailsByIdResponse>> { emitWizardRequest(this@NetworkRepository) { apiService.getPsychicDetailsById(psychicId, customerId, true, 0, 0, source, 0, false) } }.catch { emit(ReqResponse.ERROR("Exception:  $it", 0)) }.flowOn(Dispatchers.IO)
}
