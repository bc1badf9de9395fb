/*
 * Fetches horoscope data from a remote API with signed bearer headers and reads and writes a local
 * Room database, publishing each outcome through LiveData. Remote fetches call the API inside a
 * safeApiResult helper, then post NetworkResult.Success with the response or NetworkResult.Error
 * with the exception message. Database reads go through horoscopeDao, which is null until
 * initDatabase runs, so a read made earlier posts null. Inserts and the monthly database load hand
 * the view model to package-level functions. Work runs on three kinds of scope: viewModelScope on
 * IO, a private Default scope cancelled in onCleared, and GlobalScope.
 */
package com.valmedor.horoscope.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.calrolix.jwtclass.JWTEncoder
import com.valmedor.calrolix.jwtclass.Jwt
import com.valmedor.horoscope.apiclient.ApiInterface
import com.valmedor.horoscope.database.Database
import com.valmedor.horoscope.database.dao.HoroscopeDao
import com.valmedor.horoscope.model.HoroScopeResponse
import com.valmedor.horoscope.model.databasemodel.Daily
import com.valmedor.horoscope.model.databasemodel.Monthly
import com.valmedor.horoscope.model.databasemodel.Weekly
import com.valmedor.horoscope.model.databasemodel.Yearly
import com.valmedor.horoscope.model.request.GetDailyHoroscopeRequest
import com.valmedor.horoscope.model.request.GetMonthHoroscopeRequest
import com.valmedor.horoscope.model.request.GetWeekLyHoroscopeRequest
import com.valmedor.horoscope.model.request.GetYearlyHoroscopeRequest
import com.valmedor.horoscope.model.response.DailyHoroScopeResponse
import com.valmedor.horoscope.model.response.MonthHoroScopeResponse
import com.valmedor.horoscope.model.response.WeeklyHoroscopeResponse
import com.valmedor.horoscope.model.response.YearlyHoroScopeResponse
import com.valmedor.horoscope.networkutils.NetworkModule
import com.valmedor.horoscope.networkutils.NetworkResult
import com.valmedor.util.Logger
import com.valmedor.valmedor.pojo.personaliz.GetPredictionResult
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Hilt supplies the ApiInterface bound under the "izodiacApi" name; created with no arguments
 * (ViewModelProvider's default factory), the view model builds its own Retrofit client.
 */
class ViewModelView @Inject constructor(
    @Named("izodiacApi") private val izodiacApi: ApiInterface) : ViewModel(){

    /**
     * Each view model created this way builds its own OkHttp client and Retrofit instance through
     * the companion's factory.
     */
    constructor() : this(createApiInterface())

    /**
     * Log tag passed to every writeDebugLog call in this class.
     */
    val TAG = "ViewModelView"

    /**
     * Returns the same instance as izodiacApi, so getDailyHoroScopeData and the other fetches all
     * reach the same client.
     */
    val apiInterface: ApiInterface
        get() = izodiacApi

    /**
     * Typed as Any, so observers must check for NetworkResult.Success or NetworkResult.Error
     * themselves.
     */
    val dailyLiveData = MutableLiveData<Any>()

    // Yearly horoscope results (loadYearlyHoroScopeData); yearlyLiveData carries the predictions
    val yearlyHoroscopeLiveData = MutableLiveData<Any>()

    /**
     * SupervisorJob is not used, so a failure that escapes one child coroutine cancels the Job and
     * every later launch in this scope.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Default)

    /**
     * Only the private scope needs cancelling by hand, since viewModelScope is cancelled by the
     * framework and GlobalScope jobs keep running.
     */
    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }

    /**
     * Set by initDatabase; until then every DAO read is skipped by the safe call.
     */
    var horoscopeDao: HoroscopeDao? = null

    // Horoscope data loaded from the local database
    private val databaseDailyLiveData = MutableLiveData<Daily?>()
    private val databaseWeeklyLiveData = MutableLiveData<Weekly?>()
    private val databaseYearlyLiveData = MutableLiveData<Yearly?>()
    /**
     * Unlike the other database results, this is exposed as mutable with no read-only getter.
     */
    val databaseMonthlyLiveData = MutableLiveData<Monthly?>()
    val yearlyLiveData = MutableLiveData<NetworkResult<HoroScopeResponse<List<GetPredictionResult>>>>()
    /**
     * Star-projected, so getWeeklyHoroScopeData posts Success<Any> and Error<Any> into it.
     */
    val weeklyLiveData = MutableLiveData<NetworkResult<*>>()
    val monthlyLiveData = MutableLiveData<NetworkResult<HoroScopeResponse<List<MonthHoroScopeResponse>>>>()

    /**
     * Read-only view of databaseDailyLiveData, filled by getDailyHoroscopeDataFromDatabase.
     */
    val LiveDataZodiac: LiveData<Daily?>
        get() = databaseDailyLiveData

    val LiveDataWeekly: LiveData<Weekly?>
        get() = databaseWeeklyLiveData

    val LiveDataYearly: LiveData<Yearly?>
        get() = databaseYearlyLiveData

    /**
     * If horoscopeDao is unset or findDaily returns null, the !! throws and the catch posts null,
     * so observers see null both for a missing row and for a failed query.
     */
    fun getDailyHoroscopeDataFromDatabase(sign: Int, day: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Get daily horoscope from the local database
            try {
                databaseDailyLiveData.postValue(horoscopeDao?.findDaily(sign, day)!!)
            } catch (e: Exception) {
                databaseDailyLiveData.postValue(null)
            }
        }
    }

    /**
     * With no !!, a null DAO or a missing row posts null directly, and any exception from the
     * query also posts null.
     */
    fun getWeeklyHoroscopeDataFromDatabase(sign: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Get weekly horoscope from the local database
            try {
                databaseWeeklyLiveData.postValue(horoscopeDao?.findWeekly(sign))
            } catch (e: Exception) {
                databaseWeeklyLiveData.postValue(null)
            }
        }
    }

    /**
     * Behaves like the daily read: a null DAO, a missing row and a query error all end in null.
     */
    fun getYearHoroscopeDataFromDatabase(sign: Int, year: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Get year horoscope from the local database
            try {
                databaseYearlyLiveData.postValue(horoscopeDao?.findYearly(sign, year)!!)
            } catch (e: Exception) {
                databaseYearlyLiveData.postValue(null)
            }
        }
    }

    /**
     * postValue is used because this runs on an IO thread; if several values are posted before the
     * main thread runs, observers receive only the latest.
     */
    fun getMonthlyHoroScopeData(request: GetMonthHoroscopeRequest) {

        viewModelScope.launch(Dispatchers.IO) {
            // Get Month wise horoscope info from remote
            try {
                val response = safeApiResultMonthHoroscopeInfo{
                    // The headers are built inside the lambda, so the token timestamps are taken
                    // when the request is sent.
                    izodiacApi.fetchAllMonthHoroscope(createAuthHeaders(), request)
                }
                AppController.getInstance().logger.writeDebugLog(TAG, "in getMonthlyHoroScopeData response--$response")
                // The helper returns a nullable response, so Success can wrap null when the API
                // returns no body object.
                monthlyLiveData.postValue(NetworkResult.Success(response))

            } catch (e: Exception) {

                // You can also create an extension function and move this try/catch
                // logic implementation in it, which accepts the callback methods
                // as lambdas and invoke them at specific cases i.e. success, error
                monthlyLiveData.postValue(NetworkResult.Error(e.message.toString()))

            }
        }
    }

    /**
     * Sends the sign number as is and posts the result into yearlyLiveData.
     */
    fun getPredictionData(sign: Int) {

        viewModelScope.launch(Dispatchers.IO) {
            // Get horoscope prediction from remote
            try {
                val response = safeApiResultPredictionInfo{
                    izodiacApi.fetchPrediction(createAuthHeaders(), sign)
                }
                AppController.getInstance().logger.writeDebugLog(TAG, "in getYearlyHoroScopeData response--$response")
                yearlyLiveData.postValue(NetworkResult.Success(response))

            } catch (e: Exception) {

                // You can also create an extension function and move this try/catch
                // logic implementation in it, which accepts the callback methods
                // as lambdas and invoke them at specific cases i.e. success, error
                yearlyLiveData.postValue(NetworkResult.Error(e.message.toString()))

            }
        }
    }

    /**
     * Follows the same Success/Error pattern as getMonthlyHoroScopeData, but into the
     * star-projected weeklyLiveData.
     */
    fun getWeeklyHoroScopeData(request: GetWeekLyHoroscopeRequest) {

        viewModelScope.launch(Dispatchers.IO) {
            // Get weekly horoscope info from remote
            try {
                val response = safeApiResultWeekHoroscopeInfo{
                    izodiacApi.fetchWeeklyZodiacData(createAuthHeaders(), request)
                }
                AppController.getInstance().logger.writeDebugLog(TAG, "in getMonthlyHoroScopeData response--$response")
                weeklyLiveData.postValue(NetworkResult.Success<Any>(response))

            } catch (e: Exception) {

                // You can also create an extension function and move this try/catch
                // logic implementation in it, which accepts the callback methods
                // as lambdas and invoke them at specific cases i.e. success, error
                weeklyLiveData.postValue(NetworkResult.Error<Any>(e.message.toString()))

            }
        }
    }

    /**
     * Builds a JWT from a JSON header and a JSON claims payload, base64url-encodes each, joins
     * them with a dot and appends a signature from JWTEncoder.hmacSha256Sign. It returns the token
     * as an Authorization Bearer header together with a JSON Content-Type. If signing throws, the
     * token is sent with only its two encoded segments.
     */
    fun createAuthHeaders(): HashMap<String, String> {
        var headersMap = HashMap<String, String>()
        val jwt = Jwt()
        val jsonObject = JSONObject()
        try {
            // issued-at and not-before are shifted back by 5:30 hours (plus 5 seconds for issued-at)
            val iat = ((System.currentTimeMillis() - 19805000L) / 1000).toInt()
            val nbf = ((System.currentTimeMillis() - 19800000L) / 1000).toInt()

            // set expiration after 18:30 hours
            val expirationTime = ((System.currentTimeMillis() + 66600000L) / 1000).toInt()

            // Issuer and audience are fixed strings, so every token differs only in its time
            // claims.
            jsonObject.put("iss", "Horoscopelogy")
            jsonObject.put("iat", iat)
            jsonObject.put("nbf", nbf)
            jsonObject.put("exp", expirationTime)
            jsonObject.put("aud", "Public")
            jsonObject.put("email", "#email")
            println("getHash jsonObject $jsonObject")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // If a put threw, the payload holds only the claims added before the exception.
        val payload = "$jsonObject"
        val jsonObject1 = JSONObject()
        //Define JWT Header
        try {
            // JSONObject keys are case-sensitive, so "Alg" and "alg" are kept as two separate
            // entries in the header.
            jsonObject1.put("Typ", "JWT")
            jsonObject1.put("Alg", "HS256")
            jsonObject1.put("alg", "HS256")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var JWTHeader = "$jsonObject1"
        println("Seriallized Data without ----  $JWTHeader")
        val encodedHeader = JWTEncoder.base64UrlEncode(JWTHeader)
        println("Seriallized Data without ----  $payload")

        //Encode Data to create Token
        var strjwt = encodedHeader + "." + JWTEncoder.base64UrlEncode(payload)
        println("EncodeToken strjwt:---  $strjwt")

        try {
            // The signature covers the text "encodedHeader.encodedPayload" as built just above,
            // before the third segment is added.
            strjwt = strjwt + "." + JWTEncoder.hmacSha256Sign(strjwt)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val authToken = "Bearer $strjwt"
        headersMap.put("Authorization", "$authToken")
        headersMap.put("Content-Type", "application/json")


        return headersMap
    }

    /**
     * Runs the call, logs success only when the result is non-null and returns it unchanged.
     * Exceptions from the call are not caught here; they reach the caller's catch, which posts an
     * Error. The other four helpers differ only in their log text.
     */
    suspend fun <T : Any> safeApiResultDailyHoroscopeInfo(call: suspend () -> HoroScopeResponse<T>?): HoroScopeResponse<T> ? {
        val response = call.invoke()
        if (response != null) {
            val logger: Logger = AppController.getInstance().logger
            logger.writeDebugLog(TAG, "in safeApiResultDailyHoroscopeInfo response--success")
        }
        return response
    }

    suspend fun <T : Any> safeApiResultMonthHoroscopeInfo(call: suspend () -> HoroScopeResponse<T>?): HoroScopeResponse<T> ? {
        val response = call.invoke()
        if (response != null) {
            val logger: Logger = AppController.getInstance().logger
            logger.writeDebugLog(TAG, "in safeApiResultMonthHoroscopeInfo response--success")
        }
        return response
    }

    suspend fun <T : Any> safeApiResultPredictionInfo(call: suspend () -> HoroScopeResponse<T>?): HoroScopeResponse<T> ? {
        val response = call.invoke()
        if (response != null) {
            val logger: Logger = AppController.getInstance().logger
            logger.writeDebugLog(TAG, "in safeApiResultPredictionInfo response--success")
        }
        return response
    }

    suspend fun <T : Any> safeApiResultWeekHoroscopeInfo(call: suspend () -> HoroScopeResponse<T>?): HoroScopeResponse<T> ? {
        val response = call.invoke()
        if (response != null) {
            val logger: Logger = AppController.getInstance().logger
            logger.writeDebugLog(TAG, "in safeApiResultWeekHoroscopeInfo response--success")
        }
        return response
    }

    suspend fun <T : Any> safeApiResultYearHoroscopeInfo(call: suspend () -> HoroScopeResponse<T>?): HoroScopeResponse<T> ? {
        val response = call.invoke()
        if (response != null) {
            val logger: Logger = AppController.getInstance().logger
            logger.writeDebugLog(TAG, "in safeApiResultYearHoroscopeInfo response--success")
        }
        return response
    }

    /**
     * Runs on the private Default scope rather than viewModelScope, so onCleared's cancel stops an
     * in-flight request.
     */
    fun getDailyHoroScopeData(getDailyHoroScopeRequest: GetDailyHoroscopeRequest) {
        scope.launch {
            try {
                val apiResultDailyHoroscopeInfo =
                    safeApiResultDailyHoroscopeInfo {
                        apiInterface.fetchAllDailyHoroscope(
                            createAuthHeaders(),
                            getDailyHoroScopeRequest
                        )
                    }

                val logger: Logger = AppController.getInstance().logger
                logger.writeDebugLog(TAG, "in getDailyHoroScopeData response--$apiResultDailyHoroscopeInfo")

                // As with the other fetches, Success may wrap a null response.
                dailyLiveData.postValue(NetworkResult.Success<Any>(apiResultDailyHoroscopeInfo))
            } catch (e: java.lang.Exception) {
                dailyLiveData.postValue(NetworkResult.Error<Any>(e.message.toString()))
            }
        }
    }

    // The yearly result is posted to yearlyHoroscopeLiveData by loadYearlyHoroScopeData
    fun getYearlyHoroScopeData(getyearHoroScopeRequest: GetYearlyHoroscopeRequest) {
        // Hands this view model to loadYearlyHoroScopeData on the private scope, so clearing the
        // view model cancels it.
        scope.launch {
            loadYearlyHoroScopeData(this@ViewModelView, getyearHoroScopeRequest)
        }
    }

    /**
     * Launched on GlobalScope, so clearing the view model does not stop this job and it may
     * outlive the view model.
     */
    fun getmonthHoroscopeDataFromDatabase(monthNumber: Int, year: Int) {
        GlobalScope.launch {
            loadMonthHoroscopeFromDatabase(this@ViewModelView, monthNumber, year)
        }
    }

    /**
     * filterIsInstance drops nulls and any element of another type; for example, [a, null, "x"]
     * becomes [a], where a is a DailyHoroScopeResponse.
     */
    fun insertDailyHoroscopeData( listOfDaily: List<Any?>, isUpdate : Boolean) {
        GlobalScope.launch {
            // The package-qualified name selects the top-level function, because the unqualified
            // name would resolve to this member function.
            com.valmedor.horoscope.viewmodel.insertDailyHoroscopeData(listOfDaily.filterIsInstance<DailyHoroScopeResponse>(), isUpdate, this@ViewModelView)
        }
    }

    fun insertYearlyHoroscopeData( listOfYearly: List<Any?>, isUpdate : Boolean) {
        GlobalScope.launch {
            com.valmedor.horoscope.viewmodel.insertYearlyHoroscopeData(listOfYearly.filterIsInstance<YearlyHoroScopeResponse>(), isUpdate, this@ViewModelView)
        }
    }

    fun insertMonthlyHoroscopeData(listOfMonthly: List<Any?>, isUpdate : Boolean) {
        GlobalScope.launch {
            com.valmedor.horoscope.viewmodel.insertMonthlyHoroscopeData(listOfMonthly.filterIsInstance<MonthHoroScopeResponse>(), isUpdate, this@ViewModelView)
        }
    }

    fun insertWeeklyHoroscopeData(listOfWeekly: List<Any?>, isUpdate : Boolean) {
        GlobalScope.launch {
            com.valmedor.horoscope.viewmodel.insertWeeklyHoroscopeData(listOfWeekly.filterIsInstance<WeeklyHoroscopeResponse>(), isUpdate, this@ViewModelView)
        }
    }

    /**
     * Must be called before the database reads. It reads the lateinit property and treats
     * UninitializedPropertyAccessException as "not yet built".
     */
    fun initDatabase(context: BaseActivity) {
        // the shared database is a lateinit property, so its state is probed by reading it
        val isDatabaseInitialized = try {
            Database.horoscopeDb
            true
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
        if (!isDatabaseInitialized) {
            synchronized(Database::class.java) {
                // The database file is named "Horoscope". fallbackToDestructiveMigration makes
                // Room drop and recreate the tables when the schema version changes without a
                // migration, so stored horoscopes are lost.
                Database.horoscopeDb =
                    Room.databaseBuilder(context, Database::class.java, "Horoscope")
                        .fallbackToDestructiveMigration()
                        .build()
            }
        }
        // Runs on every call, whether the database was built just now or earlier, so each view
        // model gets its DAO from the shared database.
        horoscopeDao = Database.horoscopeDb.horoscopeDao()
    }

    companion object {
        /**
         * BackendHostInterceptor is added before the logging interceptor, so the logger sees
         * requests after the host interceptor has run. Every timeout is 60 seconds, and Gson
         * converts request and response bodies.
         */
        private fun createApiInterface(): ApiInterface {
            val client = OkHttpClient.Builder().addInterceptor(com.valmedor.di.BackendHostInterceptor)
                .addInterceptor(NetworkModule.loggingInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()

            val builder = Retrofit.Builder().client(client)
            // Retrofit requires a base URL that ends with a slash, and relative endpoint paths in
            // ApiInterface resolve against it.
            builder.baseUrl("https://api.sample-host.example/api/Horoscope/")
            builder.addConverterFactory(GsonConverterFactory.create())
            val retrofit = builder.build()
            return retrofit.create(ApiInterface::class.java)
        }
    }
}
