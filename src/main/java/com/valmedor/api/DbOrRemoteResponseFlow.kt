/*
 * Serves data from the local database when a usable copy exists, and otherwise fetches it from the
 * server and stores the result according to dbType. The flow emits LOADING first, then a SUCCESS
 * or ERROR. Every branch that ends early returns from the flow block, so later steps never run.
 * Exceptions thrown anywhere upstream, including failed casts and database writes, become an ERROR
 * with code 0 through catch.
 */
package com.valmedor.api

import com.google.gson.Gson
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.CustomerPreference
import com.valmedor.model.response.CategoryConfig
import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.rest.classes.BaseResponseModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * The type parameter is named Any and shadows kotlin.Any, so the casts below target whatever type
 * the caller binds it to.
 */
fun <Any> NetworkRepository.getResponseFromDbAndUpdate(
    dbQuery: suspend () -> Any?,
    remoteCall: suspend () -> Response<*>,
    forceRefresh: Boolean = false,
    dbType: DbType
): Flow<ReqResponse<Any>> {
    return flow<ReqResponse<Any>> {
        emit(ReqResponse.LOADING)
        // The query runs before any network check, so cached data can still be served while
        // offline.
        val res = dbQuery.invoke()
        this@getResponseFromDbAndUpdate.logger.writeLog("DB_CHECK", Gson().toJson(res))
        if (res != null) {
            // Types without a local emptiness check always go to the network
            val listCheck = when (dbType) {
                // If the stored value is not of the expected type, the cast throws and catch emits
                // an ERROR instead of falling back to the network.
                DbType.CUSTOMER_PROFILES_FOR_SESSIONS -> (res as List<CustomerPreference>).isEmpty()
                DbType.CATEGORIES_FOR_PSYCHIC -> (res as CategoryConfig).listCategoryViewModel.isEmpty()
                else -> true
            }
            // For example, with three cached preferences and forceRefresh false, the cached list
            // is emitted; with zero rows, or with forceRefresh true, the code goes on to the
            // network.
            if (!listCheck && !forceRefresh) {
                emit(ReqResponse.SUCCESS(res))
                return@flow
            }
        }

        val context = this@getResponseFromDbAndUpdate.context
        // Reached when the cache is missing or empty or a refresh is forced, so an empty cache
        // with no connection yields NO_INTERNET.
        if (!context.isNetworkAvailable()) {
            emit(ReqResponse.ERROR(context.getString(R.string.poor_network),
                StatusCode.NO_INTERNET.value))
            return@flow
        }
        val apiResponse = remoteCall.invoke()
        // The body is treated as a BaseResponseModel, and a body of another shape fails here and
        // is reported by catch.
        val responseBody = apiResponse.body() as BaseResponseModel<Any>?
        if (apiResponse.isSuccessful && responseBody != null) {
            if (responseBody.isSuccess) {
                this@getResponseFromDbAndUpdate.logger.writeLog("DB_CHECK", "API_RES" + Gson().toJson(responseBody.result))
                // The write completes before SUCCESS is emitted, so if an insert or delete throws,
                // no SUCCESS is sent. DELETE_CART_TABLE clears the cart whatever the result holds.
                when (dbType) {
                    DbType.CUSTOMER_PROFILES_FOR_SESSIONS -> this@getResponseFromDbAndUpdate.appDatabase.customerProfileDao()
                        .insertPreferences(responseBody.result as List<CustomerPreference>)

                    DbType.CATEGORIES_FOR_PSYCHIC -> this@getResponseFromDbAndUpdate.saveInLocalDbAllCategories(responseBody.result as CategoryConfig)

                    DbType.CREATE_CART_ITEM -> this@getResponseFromDbAndUpdate.appDatabase.cartDao()
                        .insertAndUpdateCart((responseBody.result as CreateGemsCartResponseModel).cartItemQueryModel)

                    DbType.DELETE_CART_TABLE -> this@getResponseFromDbAndUpdate.appDatabase.cartDao()
                        .deleteAll()
                }
                // The emitted value is the server result itself, not a fresh read of the table.
                emit(ReqResponse.SUCCESS(responseBody.result))

            } else {
                if (responseBody.errorMessage == null) {
                    // With no server message, the text names the StatusCode entry for
                    // responseBody.statusCode.
                    emit(ReqResponse.ERROR("Error Code : ${StatusCode.forValue(responseBody.statusCode)}",
                        responseBody.statusCode))
                } else {
                    emit(ReqResponse.ERROR(responseBody.errorMessage.toString(), responseBody.statusCode))
                }
            }
        } else {
            // Covers HTTP failures and empty bodies, and code 0 separates them from
            // server-reported status codes.
            emit(ReqResponse.ERROR("Error in call: ${apiResponse.errorBody()}", 0))
        }

    }.catch {
        emit(ReqResponse.ERROR("Exception:  ${it}", 0))
    }
}
