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
import com.valmedor.model.response.CategoryConfig
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.model.response.MasterConfigUpdates
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class NetworkRepository(
    private val context: Context,
    private val apiService: ApiService,
    private val appDb: AppDatabase,
    private val connectivityRepository: ConnectivityRepository,
) {

    private val TAG: String = NetworkRepository::class.java.simpleName

    lateinit var logger: Logger

    var lastUserId: Int = 0

    lateinit var sharedPrefUtil: SharedPrefUtil

    fun getStatusMessage(context: Context, statusCode: Int): String {
        // Codes not listed, and codes StatusCode.forValue does not map, fall through to the
        // generic message. Several codes share the same text.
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
     * Emits the single API response once. Errors are not caught here; the public wrapper adds
     * catch and the IO dispatcher.
     */
    private fun paymentGatewayListResponse(repository: NetworkRepository) = flow {
        repository.apiService.getPaymentGatewayListFromAPI().let {
            emit(it)
        }
    }

    /**
     * Returns a lambda, so the request is made only when getResponseFromDbAndUpdate calls it
     * during collection.
     */
    private fun categoriesRemoteCall(repository: NetworkRepository, offerId: Int):
            suspend () -> CategoryConfig? = { repository.apiService.getCategories2(offerId) }

    private fun postBackUrlResponse(repository: NetworkRepository, url: String) = flow {
        repository.apiService.callPostBackUrl(url).let {
            emit(it)
        }
    }

    private fun failedOrderPostbackResponse(repository: NetworkRepository, url: String) = flow {
        repository.apiService.failedOrderPostbackUrl(url).let {
            emit(it)
        }
    }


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


    private fun customerInTakeFormPrefsResponse(
        repository: NetworkRepository,
        customerPreference: CustomerPreference
    ) = flow {
        repository.apiService.customerInTakeFormPreference(customerPreference).let {
            emit(it)
        }
    }

    private fun psychicDetailsResponse(
        repository: NetworkRepository,
        PageIndex: Int, PageSize: Int, CategoryId: Int, source: String, customer_type: Int
    ) = flow {
        repository.apiService.getPsychicDetailsByIdInModel(PageIndex, PageSize, CategoryId, source, customer_type)
            .let {
                emit(it)
            }
    }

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
     * isRefresh is false, so the server is asked only while no profiles are cached.
     */
    fun getCustomerProfiles(): Flow<Any> {
        return getResponseFromDbAndUpdate(
            apiService::getCustomerProfiles,
            appDb.customerProfileDao()::getAllCustomerProfiles,
            DbType.CUSTOMER_PROFILES_FOR_SESSIONS,
            false
        )
    }
    fun getCustomerProfilesWhenCall(): Flow<Any> {
        return getResponseFromDbAndUpdate(
            apiService::getCustomerProfiles,
            appDb.customerProfileDao()::getAllCustomerProfilesWhenCall,
            DbType.CUSTOMER_PROFILES_FOR_SESSIONS,
            false
        )
    }

    fun getCategoriesAndUpdateDb(
        offerId: Int, type: String, isRefresh: Boolean
    ): Flow<Any> {
        return getResponseFromDbAndUpdate(
            categoriesRemoteCall(this, offerId),
            categoriesDbQuery(this, type),
            DbType.CATEGORIES_FOR_PSYCHIC,
            isRefresh
        )
    }

    private fun categoriesDbQuery(
        repository: NetworkRepository,
        type: String
    ): suspend () -> CategoryConfig? {
        return {
            // The paid popup type accepts any stored config, while other types need the one read
            // through config. Either way, null tells getResponseFromDbAndUpdate that nothing is
            // cached, so it goes to the server.
            if(PAID_POPUP_CATEGORY == type){
                if (repository.appDb.categoryDao().getAllCount(type) > 0 &&
                    repository.appDb.configDao().hasAnyConfig()
                ) {
                    CategoryConfig(
                        repository.appDb.categoryDao().loadAll(type),
                        repository.appDb.configDao().getAnyConfig()!!
                    )
                } else {
                    null
                }
            }else {
                if (repository.appDb.categoryDao().getAllCount(type) > 0 &&
                    repository.appDb.configDao().hasConfig()
                ) {
                    CategoryConfig(
                        repository.appDb.categoryDao().loadAll(type),
                        repository.appDb.configDao().config!!
                    )
                } else {
                    null
                }
            }
        }
    }

    /**
     * Reads sharedPrefUtil, so that lateinit must be set before this runs or it throws.
     */
    suspend fun saveInLocalDbAllCategories(config: CategoryConfig?) {
        if(null == config)return
        val listOfCategoryViewModel: List<CategoryViewModel> = config.getListCategoryViewModel()
        val config2 = config.getConfig()
        // Update or insert keeps at most the one config row that hasConfig checks for.
        if (appDb.configDao().hasConfig()) {
            appDb.configDao().updateCpxStatement(config2.getCpx())
        } else {
            appDb.configDao().insertCpxStatement(config2.getCpx())
        }
        for (i in listOfCategoryViewModel.indices) {
            val categoryModel = listOfCategoryViewModel[i]
            val categoryEntity = CategoryEntity()
            categoryEntity.categoryId = categoryModel.getId()
            categoryEntity.name = categoryModel.getName()
            categoryEntity.icon = categoryModel.getIcon()
            categoryEntity.backgroundImg = categoryModel.getBackgroundImage()
            categoryEntity.order = categoryModel.getOrder()
            categoryEntity.bannerTxt = categoryModel.getBannerText()
            categoryEntity.filterCategoryId = categoryModel.getFilterCategoryId()
            appDb.categoryDao().insert(categoryEntity)
        }

        // The category sync flag is cleared only when the stored master config parses to an
        // object; otherwise it keeps its current value.
        if(Gson().fromJson(sharedPrefUtil.getGenericString("MASTERCONFIGUPDATES"), MasterConfigUpdates::class.java)!=null) {
             val masterConfigUpdates: MasterConfigUpdates = Gson().fromJson(
                 sharedPrefUtil.getGenericString(
                     "MASTERCONFIGUPDATES"
                 ), MasterConfigUpdates::class.java
             )
            appDb.masterConfigUpdatesDao().setCategoryEnums(masterConfigUpdates.categoryEnums)
            sharedPrefUtil.saveGenericBoolean("SYNC_REQUIRED_CATEGORY", false)
        }
    }
    fun getMyCartList() {
        val activity = context

        val sharedPref: SharedPreferences = activity.getSharedPreferences("TarotPrefs", android.content.Context.MODE_PRIVATE)
        val userId:Int = sharedPref.getInt("user_id", 0)
        // lastUserId starts at 0 and a missing user_id reads as 0, so a user id of 0 never
        // triggers a fetch. Repeated calls for the same logged-in user fetch only once.
        if (lastUserId != userId && activity.getSharedPreferences("TarotPrefs", Context.MODE_PRIVATE)
            .getBoolean("is_logged_in", false)) {
            lastUserId = userId
            // Runs on GlobalScope, so the fetch is not cancelled with any screen. collect()
            // discards the response; failures go to responseError.
            GlobalScope.launch(Dispatchers.IO) {
                getCartDetailsResponse(userId).collect()
            }
        }
    }
    fun getPaymentGatewayListFromAPI(): Flow<Any> {
        return paymentGatewayListResponse(this).catch {
            responseError(it)
        }.flowOn(Dispatchers.IO)
    }
    fun callPostBackUrl(url: String): Flow<Any> {
        return postBackUrlResponse(this,url).catch {
            responseError(it)
        }.flowOn(Dispatchers.IO)
    }
    fun failedOrderPostbackUrlCall(url: String): Flow<Any> {
        return failedOrderPostbackResponse(this,url).catch {
            responseError(it)
        }.flowOn(Dispatchers.IO)
    }


    fun clientSecretApiForPaymentGateway( url: String,
                                          clientSecretForPaymentGateway: ClientSecretForPaymentGateway
    ): Flow<Any> {
        return clientSecretResponse(this,url,clientSecretForPaymentGateway).catch {
            responseError(it)
        }.flowOn(Dispatchers.IO)
    }

    fun customerInTakeFormPrefs(customerPreference: CustomerPreference): Flow<Any> {
        return customerInTakeFormPrefsResponse(this,customerPreference).catch {
            responseError(it)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * customer_type comes before source here, but the helper takes source before customer_type;
     * keep the reordering when changing either signature.
     */
    fun getPsychicDetailsByIdInModel(
        PageIndex: Int, PageSize: Int, CategoryId: Int, customer_type: Int, source: String
    ): Flow<Any> {
        return psychicDetailsResponse(this,PageIndex, PageSize, CategoryId, source, customer_type).catch {
            responseError(it)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Order is last here but first in the helper and the API call.
     */
    fun getGemsCategoryProducts(
        Id: Int, PageIndex: Int, PageSize: Int, CategoryId: Int, PurchaseType: Int,
        Order: String?
    ): Flow<Any> {
        return gemsCategoryProductsResponse(this,Order, Id, PageIndex, PageSize, CategoryId, PurchaseType).catch {
                responseError(it)
            }.flowOn(Dispatchers.IO)
    }


    fun getResponseFromDbAndUpdate(
        remoteCall: suspend () -> Any?,
        dbQuery: suspend () -> Any?,
        dbType: DbType,
        isRefreshRequired: Boolean
    ): Flow<Any> {
        return flow<Any> {
            // Cached data goes out first; the server is asked when a refresh is needed or nothing is cached
            val localData = dbQuery()
            if (localData != null) {
                emit(localData)
            }
            // With the cart calls, dbQuery always returns null, so they always reach the server
            // whatever isRefreshRequired says.
            if (isRefreshRequired || localData == null) {
                val remoteData = remoteCall()
                if (dbType == DbType.CATEGORIES_FOR_PSYCHIC) {
                    // Categories are saved before the remote result is emitted, so a collector
                    // reading the database after this emission sees the new rows. A null or
                    // non-CategoryConfig result is passed as null and nothing is written.
                    saveInLocalDbAllCategories(remoteData as? CategoryConfig)
                }
                if (remoteData != null) {
                    emit(remoteData)
                }
            }
        }.catch {
            responseError(it)
        }.flowOn(Dispatchers.IO)
    }


    fun getCartDetailsResponse(user_id: Int): Flow<Any> {
        return getResponseFromDbAndUpdate(
            { apiService.getCartDetails(user_id) },
            { null },
            DbType.CREATE_CART_ITEM,
            true
        )
    }

    fun getCartItemDeleteResponse(Id: Int, user_id: Int): Flow<Any> {
        return getResponseFromDbAndUpdate(
            { apiService.deleteCartItem(Id, user_id) },
            { null },
            DbType.CREATE_CART_ITEM,
            true
        )
    }

    /**
     * DELETE_CART_TABLE only differs from CREATE_CART_ITEM in name; neither triggers a save in
     * getResponseFromDbAndUpdate.
     */
    fun getCartDeleteResponse(user_id: Int): Flow<Any> {
        return getResponseFromDbAndUpdate(
            { apiService.deleteCart(user_id) },
            { null },
            DbType.DELETE_CART_TABLE,
            true
        )
    }

    fun postAddCartItem(cartGemsProductDetails: CartGemsProductDetails): Flow<Any> {
        return getResponseFromDbAndUpdate(
            { apiService.postAddCartItem(cartGemsProductDetails) },
            { null },
            DbType.CREATE_CART_ITEM,
            true
        )
    }
    fun getCreateCartResponse(cartGemsRequestModel: CartGemsRequestModel): Flow<Any> {
        return getResponseFromDbAndUpdate(
            { apiService.createCart(cartGemsRequestModel) },
            { null },
            DbType.CREATE_CART_ITEM,
            true
        )
    }


    fun getCalculateShippingResponse(userId: Int, postal: String,countryiso: String): Flow<Any> {
        return getResponseFromDbAndUpdate(
            { apiService.calculateShipping(userId, postal, countryiso) },
            { null },
            DbType.CREATE_CART_ITEM,
            true
        )
    }
}
