/*
 * Wraps suspend network calls so that callers get a value or null instead of an exception, and
 * records the outcome in shared application state. Each public wrapper runs a result helper inside
 * a try/catch over every Throwable. A failure is logged by kind (IO, HTTP or other) and sets
 * AppController.pendingCount to SOMETHING_WRONG. On the main path, safeApiResult awaits the
 * Deferred and copies the server status code into pendingCount. A success also updates the server
 * time offset in Constants.lastSyncTime and preferences, while a failure stores the server error
 * message in AppController.sessionTag. The randomNumber field is shared between calls on one
 * instance and ties a request log line to its result log line.
 */
package com.valmedor.rest.classes

import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.agora.helper.TinyDB
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.BlogResponse
import com.valmedor.model.response.PayTMTxnTokenResponse
import com.valmedor.model.response.RazorPayOrderIdResponse
import com.valmedor.rest.paymentgateway.ApiResponsePostbackUrl
import com.valmedor.rest.stripeclasses.ApiResponseStripe
import com.valmedor.util.Constants
import com.valmedor.util.ErrorResponse
import com.valmedor.util.Logger
import kotlin.random.Random
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.IOException

open class BaseRepository {
    private val TAG = BaseRepository::class.simpleName
    /**
     * Written by safeApiCall when the request is logged and read again when the result is logged,
     * so both lines carry the same number; holds -1 until the first safeApiCall on this instance.
     */
    private var randomNumber = -1

    // Parses the error body of a failed HTTP call
    fun logHttpErrorBody(e: HttpException) {
        // Any failure from reading the body or from Gson parsing is swallowed here, so the calling
        // catch branch always goes on to log the HTTP code and set pendingCount.
        try {
            e.response()?.errorBody()?.source()?.let { source ->
                Gson().fromJson(source.readUtf8(), ErrorResponse::class.java)
            }
        } catch (readError: Exception) {
            // Ignore read errors
        }
    }

    @Suppress("RedundantExplicitType", "RemoveExplicitTypeArguments")
    suspend fun eventTrackApiCall(call: suspend () -> Deferred<ResponseBody>): String? {

        // Awaits the Deferred and returns the raw body text. Every Throwable, whether from
        // building the call, awaiting it or reading the body, yields null with no logging and no
        // change to pendingCount.
        try {
            return call().await().string()
        } catch (throwable: Throwable) {
            return null
        }
    }

    @Suppress("unused")
    suspend fun safeApiCallForPayTmTxnToken(): PayTMTxnTokenResponse? {

        try {

            return safeApiResultForPayTmTxnToken()
        } catch (throwable: Throwable) {
            if (throwable is IOException) {
                val tag = "${TAG}=========="
                val data = "IOException==" + Result.Error(throwable)
                AppController.getInstance().logger!!.writeLog(tag, data)
                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            } else if (throwable is HttpException) {
                logHttpErrorBody(throwable)

                val tag = "${TAG}=========="
                val data = "HttpExceptionCode==" + throwable.code()
                AppController.getInstance().logger!!.writeLog(tag, data)

                AppController.getInstance().logger!!.writeLog(
                    "==========",
                    "HttpException==null"
                )
                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            } else {
                val tag = "${TAG}=========="
                val data = "ElseException==" + throwable.message
                AppController.getInstance().logger!!.writeLog(tag, data)

                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            }
            return null
        }
    }

    @Suppress("unused", "RedundantExplicitType", "RemoveExplicitTypeArguments")
    suspend fun safeApiResultForPayTmTxnToken(): PayTMTxnTokenResponse? {

        val payTMTxnTokenResponse = null
        if (payTMTxnTokenResponse != null) {
            return payTMTxnTokenResponse
        } else {
            throw NullPointerException()
        }
    }

    @Suppress("unused", "RedundantExplicitType", "RemoveExplicitTypeArguments")
    suspend fun safeApiCallForRazorPayOrderId(): RazorPayOrderIdResponse? {

        try {

            return safeApiResultForRazorPayOrderId()
        } catch (throwable: Throwable) {
            if (throwable is IOException) {
                val tag = "${TAG}=========="
                val data = "IOException==" + Result.Error(throwable)
                AppController.getInstance().logger!!.writeLog(tag, data)
                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            } else if (throwable is HttpException) {
                logHttpErrorBody(throwable)

                val tag = "${TAG}=========="
                val data = "HttpExceptionCode==" + throwable.code()
                AppController.getInstance().logger!!.writeLog(tag, data)

                AppController.getInstance().logger!!.writeLog(
                    "==========",
                    "HttpException==null"
                )
                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            } else {
                val tag = "${TAG}=========="
                val data = "ElseException==" + throwable.message
                AppController.getInstance().logger!!.writeLog(tag, data)

                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            }
            return null
        }
    }

    @Suppress("unused")
    suspend fun safeApiResultForRazorPayOrderId(): RazorPayOrderIdResponse? {

        val razorPayOrderIdResponse = null
        if (razorPayOrderIdResponse != null) {
            return razorPayOrderIdResponse
        } else {
            throw NullPointerException()
        }
    }


    /**
     * Returns null in two cases a caller can tell apart through pendingCount. When the call itself
     * returns null, pendingCount is left as it was. When anything is thrown, pendingCount is set
     * to SOMETHING_WRONG after the failure is logged.
     */
    @Suppress("unused")
    suspend fun safeApiCallForRazorPayConfirm(call: suspend () -> ApiResponsePostbackUrl?): ApiResponsePostbackUrl? {

        try {

            return safeApiResultForRazorPayConfirm(call)
        } catch (throwable: Throwable) {
            // IOException covers transport failures such as no connection or a timeout. It is
            // logged through the toString of a Result.Error that wraps it.
            if (throwable is IOException) {
                val tag = "${TAG}=========="
                val data = "IOException==" + Result.Error(throwable)
                AppController.getInstance().logger!!.writeLog(tag, data)
                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            } else if (throwable is HttpException) {
                // The error body is read before the status code is logged, so a problem reading
                // the body cannot stop the code from being logged.
                logHttpErrorBody(throwable)

                val tag = "${TAG}=========="
                val data = "HttpExceptionCode==" + throwable.code()
                AppController.getInstance().logger!!.writeLog(tag, data)

                AppController.getInstance().logger!!.writeLog(
                    "==========",
                    "HttpException==null"
                )
                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            } else {
                val tag = "${TAG}=========="
                val data = "ElseException==" + throwable.message
                AppController.getInstance().logger!!.writeLog(tag, data)

                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            }
            return null
        }
    }

    @Suppress("unused")
    suspend fun safeApiResultForRazorPayConfirm(call: suspend () -> ApiResponsePostbackUrl?): ApiResponsePostbackUrl? {

        // The lambda is invoked directly rather than awaited as a Deferred, so any exception it
        // throws reaches the catch block in safeApiCallForRazorPayConfirm.
        val response = call.invoke()
        if (response != null) {
            return response
        } else {
            val tag = "${TAG}==========: "
            val data = AppController.pendingCount
            return null
        }
    }

    /**
     * Mirrors safeApiCallForRazorPayConfirm: the same catch classification and the same two kinds
     * of null return, distinguished through pendingCount.
     */
    @Suppress("unused")
    suspend fun safeApiCallForPayTmConfirm(call: suspend () -> ApiResponsePostbackUrl?): ApiResponsePostbackUrl? {

        try {

            return safeApiResultForPayTmConfirm(call)
        } catch (throwable: Throwable) {
            if (throwable is IOException) {
                val tag = "${TAG}=========="
                val data = "IOException==" + Result.Error(throwable)
                AppController.getInstance().logger!!.writeLog(tag, data)
                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            } else if (throwable is HttpException) {
                logHttpErrorBody(throwable)

                val tag = "${TAG}=========="
                val data = "HttpExceptionCode==" + throwable.code()
                AppController.getInstance().logger!!.writeLog(tag, data)

                AppController.getInstance().logger!!.writeLog(
                    "==========",
                    "HttpException==null"
                )
                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            } else {
                val tag = "${TAG}=========="
                val data = "ElseException==" + throwable.message
                AppController.getInstance().logger!!.writeLog(tag, data)

                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            }
            return null
        }
    }

    @Suppress("unused")
    suspend fun safeApiResultForPayTmConfirm(call: suspend () -> ApiResponsePostbackUrl?): ApiResponsePostbackUrl? {

        // A null response returns null without logging and without touching pendingCount; only a
        // thrown exception reaches the wrapper's catch branches.
        val response = call.invoke()
        if (response != null) {
            return response
        } else {
            val tag = "${TAG}==========: "
            val data = AppController.pendingCount
            return null
        }
    }

    /**
     * The Stripe confirmation counts as a success only when the first data entry carries a payment
     * intent. All failure paths end in null.
     */
    @Suppress("unused")
    suspend fun safeApiCallForStripeConfirm(call: suspend () -> ApiResponseStripe?): ApiResponseStripe? {

        try {

            return safeApiResultForStripeConfirm(call)
        } catch (throwable: Throwable) {
            if (throwable is IOException) {
                val tag = "${TAG}=========="
                val data = "IOException==" + Result.Error(throwable)
                AppController.getInstance().logger!!.writeLog(tag, data)
                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            } else if (throwable is HttpException) {
                logHttpErrorBody(throwable)

                val tag = "${TAG}=========="
                val data = "HttpExceptionCode==" + throwable.code()
                AppController.getInstance().logger!!.writeLog(tag, data)

                AppController.getInstance().logger!!.writeLog(
                    "==========",
                    "HttpException==null"
                )
                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            } else {
                val tag = "${TAG}=========="
                val data = "ElseException==" + throwable.message
                AppController.getInstance().logger!!.writeLog(tag, data)

                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            }
            return null
        }
    }

    @Suppress("unused")
    suspend fun safeApiResultForStripeConfirm(call: suspend () -> ApiResponseStripe?): ApiResponseStripe? {

        val response = call.invoke()
        // A null response throws NullPointerException and an empty data list throws an index
        // exception. Neither is an IOException or HttpException, so both land in the wrapper's
        // else branch, which logs the message and sets SOMETHING_WRONG.
        if (response!!.getData()[0].paymentIntent != null) {
            return response
        } else {
            val tag = "${TAG}==========: "
            val data = AppController.pendingCount
            return null
        }
    }

    /**
     * Unlike the confirm wrappers, this one accepts only a body whose respCode is 200.
     */
    @Suppress("unused")
    suspend fun safeApiCallForBlog(call: suspend () -> BlogResponse?): BlogResponse? {

        try {

            return safeApiResultForBlog(call)
        } catch (throwable: Throwable) {
            if (throwable is IOException) {
                val tag = "${TAG}=========="
                val data = "IOException==" + Result.Error(throwable)
                AppController.getInstance().logger!!.writeLog(tag, data)
                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            } else if (throwable is HttpException) {
                logHttpErrorBody(throwable)

                val tag = "${TAG}=========="
                val data = "HttpExceptionCode==" + throwable.code()
                AppController.getInstance().logger!!.writeLog(tag, data)

                AppController.getInstance().logger!!.writeLog(
                    "==========",
                    "HttpException==null"
                )
                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            } else {
                val tag = "${TAG}=========="
                val data = "ElseException==" + throwable.message
                AppController.getInstance().logger!!.writeLog(tag, data)

                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            }
            return null
        }
    }

    @Suppress("unused")
    suspend fun safeApiResultForBlog(call: suspend () -> BlogResponse?): BlogResponse? {

        val response = call.invoke()
        // A body with respCode 404, for example, returns null with pendingCount unchanged. A null
        // body throws here and is turned into SOMETHING_WRONG by safeApiCallForBlog.
        if (response!!.respCode == 200) {
            return response
        } else {
            val tag = "${TAG}==========: "
            val data = AppController.pendingCount
            return null
        }
    }

    /**
     * The main wrapper for endpoints whose body is an ApiResponse envelope. It logs the request,
     * unwraps the envelope through safeApiResult and returns the inner result cast to T, or null
     * on any failure.
     */
    @Suppress("unused")
    suspend fun <T> safeApiCall(
        call: suspend () -> Deferred<ApiResponse<T>>,
        errorMessage: String,
    ): T? {
        val handleOtherError = errorMessage
        // The request log is kept in its own try so that a logging failure is only printed and
        // never stops the request from being made.
        try {
            val tag = TAG
            // The also block stores the number drawn from 0 to 99999 in randomNumber while it is
            // put into the request log line.
            val data = "Request number: ${Random.nextInt(0, 100000).also { randomNumber = it }} call: $call"
            AppController.getInstance().logger!!.writeLog(tag, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // By the time this returns, safeApiResult has already written the server status code
            // to pendingCount, whether the call succeeded or failed.
            val apiResult = safeApiResult(call, handleOtherError)
            val tag = TAG
            val data = "Result number: $randomNumber Result: ${apiResult.toString()}"
            AppController.getInstance().logger!!.writeLog(tag, data)
            // The cast to T is unchecked. Because generic types are erased on the JVM, a payload
            // of the wrong type is not caught here but only where the caller first uses it as T.
            if (apiResult is Result.Success<*>) {
                @Suppress("UNCHECKED_CAST")
                return apiResult.data as T?
            } else {
                // The error log pairs the caller's errorMessage with the IOException built by
                // safeApiResult, so that the failing endpoint can be identified in the log.
                if (apiResult is Result.Error) {
                    AppController.getInstance().logger.writeLog("${TAG}1.DataRepository", "$handleOtherError & Exception - ${apiResult.exception}")
                }
                return null
            }
        } catch (throwable: Throwable) {
            if (throwable is IOException) {
                val tag = "${TAG}=========="
                val data = "IOException==" + Result.Error(throwable)
                AppController.getInstance().logger!!.writeLog(tag, data)
                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            } else if (throwable is HttpException) {
                logHttpErrorBody(throwable)

                val tag = "${TAG}=========="
                val data = "HttpExceptionCode==" + throwable.code()
                AppController.getInstance().logger!!.writeLog(tag, data)

                AppController.getInstance().logger!!.writeLog(
                    "==========",
                    "HttpException==null"
                )
                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            } else {
                val tag = "${TAG}=========="
                val data = "ElseException==" + throwable.message
                AppController.getInstance().logger!!.writeLog(tag, data)

                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            }
            return null
        }
    }

    /**
     * For endpoints whose body has no ApiResponse envelope. The awaited value is passed on as Any
     * and cast back to T, and no status code is read, so pendingCount changes only when an
     * exception is thrown.
     */
    @Suppress("unused")
    suspend fun <T> otherApiCall(
        call: suspend () -> Deferred<T>,
        errorMessage: String,
    ): T? {
        val handleOtherError = errorMessage
        try {
            val otherApiResponse = otherApiResult { call().await() as Any }
            if (otherApiResponse is Result.Success<*>) {
                @Suppress("UNCHECKED_CAST")
                return otherApiResponse.data as T?
            } else {
                if (otherApiResponse is Result.Error) {
                    val dataRepositoryClass = "${TAG}1.DataRepository"
                    AppController.getInstance().logger.writeLog(dataRepositoryClass, "$handleOtherError & Exception - ${otherApiResponse.exception}")
                }
                return null
            }
        } catch (throwable: Throwable) {
            // Here the fixed Result.NetworkError value is logged instead of the exception itself,
            // so the log line does not show the IOException's message.
            if (throwable is IOException) {
                val tag = "${TAG}=========="
                AppController.getInstance().logger!!.writeLog(tag, Result.NetworkError.toString())
                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            } else if (throwable is HttpException) {
                logHttpErrorBody(throwable)

                AppController.getInstance().logger!!.writeLog(TAG + "==========", null)
                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            } else {
                val tag = "${TAG}=========="
                AppController.getInstance().logger!!.writeLog(tag, throwable.message)

                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            }
            return null
        }
    }

    @Suppress("unused")
    suspend fun otherApiResult(
        call: suspend () -> Any
    ): Result<Any> {
        // Logs the payload's toString and wraps it as Success without any status check. Exceptions
        // from the call propagate to otherApiCall.
        val data = call.invoke()
        val tag = "$TAG responseess"
        AppController.getInstance().logger!!.writeLog(tag, data.toString() + " ")
        return Result.Success(data)
    }

    // Returns the status code of a call whose response carries no data
    @Suppress("unused")
    suspend fun blankApiCall(
        call: suspend () -> Deferred<BlankApiResponse>,
        errorMessage: String,
    ): Int? {
        val handleOtherError = errorMessage
        try {
            return when (val blankApiResponse = blankApiResult(call, handleOtherError)) {
                is BlankResult.Success -> {
                    blankApiResponse.statusCode
                }
                is BlankResult.Error -> {
                    val blankString = "1.DataRepository"
                    AppController.getInstance().logger.writeLog("${TAG}$blankString", "$handleOtherError & Exception - ${blankApiResponse.exception}")
                    null
                }
            }
        } catch (throwable: Throwable) {
            if (throwable is IOException) {
                val tag = "${TAG}=========="
                // Unlike the IOException branch in safeApiCall, the fixed Result.NetworkError
                // value is logged rather than the exception itself.
                AppController.getInstance().logger!!.writeLog(tag, "IOException==" + Result.NetworkError)
                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            } else if (throwable is HttpException) {
                logHttpErrorBody(throwable)

                val tag = "${TAG}=========="
                val data = "HttpExceptionCode==" + throwable.code()
                AppController.getInstance().logger!!.writeLog(tag, data)

                AppController.getInstance().logger!!.writeLog(
                    "==========",
                    "HttpException==null"
                )
                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            } else {
                val tag = "${TAG}=========="
                val data = "ElseException==" + throwable.message
                AppController.getInstance().logger!!.writeLog(tag, data)

                AppController.pendingCount = StatusCode.SOMETHING_WRONG.value
            }
            return null
        }
    }

    @Suppress("unused")
    suspend fun blankApiResult(call: suspend () -> Deferred<BlankApiResponse>, handleOtherError: String): BlankResult {
        val blankApiResponse = call.invoke().await()

        // The status code is stored before the success check, so a failed response still leaves
        // its server code in pendingCount for callers to inspect.
        AppController.pendingCount = blankApiResponse.getStatusCode()
        return if (blankApiResponse.isSuccess()) {
            BlankResult.Success(blankApiResponse.getStatusCode())
        } else {
            // The IOException is returned inside BlankResult.Error, not thrown, so blankApiCall
            // handles it in its Error branch and not in its catch block.
            BlankResult.Error(IOException("Error Occurred during getting safe Api result, Custom ERROR - $handleOtherError"))
        }
    }

    /**
     * The steps run in this order: await the response, record its status code, then either sync
     * the server time and wrap the result, or record the error message and wrap an error.
     * Exceptions from the call or the await propagate to the caller's catch block.
     */
    suspend fun <T> safeApiResult(call: suspend () -> Deferred<ApiResponse<T>>, handleOtherError: String): Result<Any?> {
        val apiResponse = call.invoke().await()

        AppController.pendingCount = apiResponse.getStatusCode()
        return if (apiResponse.isSuccess()) {

            // --- TIME SYNC HERE --- //
            try {
                // A failure in the time sync is caught and printed here, so it cannot turn a
                // successful response into a failure.
                saveServerTimeOffset(apiResponse)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The result may be null; safeApiCall then returns null even though the call
            // succeeded.
            Result.Success(apiResponse.getResult())
        } else {
            if (apiResponse.getErrorMessage().isNullOrEmpty()) {
                apiResponse.getStatusCode()
            }
            // The server's error message, which may be null, replaces whatever sessionTag held
            // before on every failed response.
            AppController.sessionTag = apiResponse.getErrorMessage()
            // The returned exception carries only the caller's handleOtherError text. The server
            // message is available only through sessionTag.
            Result.Error(IOException("Error Occurred during getting safe Api result, Custom ERROR - $handleOtherError"))
        }
    }

    /**
     * Computes how far the server clock is ahead of the device clock and saves it. It does nothing
     * when currentTime is null, zero or negative.
     */
    fun saveServerTimeOffset(apiResponse: ApiResponse<*>) {
        if (apiResponse.getCurrentTime() != null && apiResponse.getCurrentTime()!! > 0) {

            // Read Server UTC Time
            val serverTime = apiResponse.getCurrentTime()!!
            AppController.getInstance().logger!!.writeLog(TAG, "UTC time is: $serverTime")
            AppController.getInstance().logger!!.writeLog(TAG, "local time is: ${System.currentTimeMillis()}")

            // Differentiate UTC Time with the time of user device
            val timeToSave = if (serverTime.toString().length == 10) serverTime * 1000 else serverTime
            // With the server at 1000000000000 ms and the device at 999999998000 ms, the offset is
            // 2000. Adding the offset to the device time gives an estimate of the server time.
            Constants.lastSyncTime = timeToSave - System.currentTimeMillis()
            AppController.getInstance().logger!!.writeLog(TAG, "Time difference is: ${Constants.lastSyncTime}")

            // Persist the time difference in the shared preferences
            val tiny = TinyDB(AppController.appContext)
            // Saved under the key time_difference_from_utc, so the offset is still available after
            // the process restarts and before the next successful call.
            tiny.putLong("time_difference_from_utc", Constants.lastSyncTime)
        }
    }
}
