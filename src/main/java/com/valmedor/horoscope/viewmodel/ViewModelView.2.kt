package com.valmedor.horoscope.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.Room
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.horoscope.apiclient.ApiInterface
import com.valmedor.horoscope.database.Database
import com.valmedor.horoscope.database.dao.HoroscopeDao
import com.valmedor.horoscope.jwtclass.JWTEncoder
import com.valmedor.horoscope.jwtclass.Jwt
import com.valmedor.horoscope.model.HoroScopeResponse
import com.valmedor.horoscope.model.request.GetDailyHoroscopeRequest
import com.valmedor.horoscope.model.request.GetMonthHoroscopeRequest
import com.valmedor.horoscope.model.request.GetWeekLyHoroscopeRequest
import com.valmedor.horoscope.model.request.GetYearlyHoroscopeRequest
import com.valmedor.horoscope.networkutils.NetworkModule
import com.valmedor.horoscope.networkutils.NetworkResult
import com.valmedor.util.Logger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ViewModelView : ViewModel() {
    private val TAG = ViewModelView::class.java.simpleName

    val dailyLiveData = MutableLiveData<Any>()

    val monthlyLiveData = MutableLiveData<Any>()

    val predictionLiveData = MutableLiveData<Any>()

    val weeklyLiveData = MutableLiveData<Any>()

    val yearlyLiveData = MutableLiveData<Any>()

    private val scope = CoroutineScope(Job() + Dispatchers.Default)

    val apiInterface : ApiInterface

    init {
        val client = OkHttpClient.Builder()
            .addInterceptor(NetworkModule.loggingInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()

        val builder = Retrofit.Builder().client(client)
        builder.baseUrl("https://api.sample-host.example/api/Horoscope/")
        builder.addConverterFactory(GsonConverterFactory.create())
        val retrofit = builder.build()
        apiInterface = retrofit.create(ApiInterface::class.java)
    }

    private fun createAuthHeaders(viewModelView: ViewModelView): HashMap<String, String> {
        var headersMap = HashMap<String, String>()
        val jwt = Jwt()
        val jsonObject = JSONObject()
        try {
            // issued-at and not-before are shifted back by 5:30 hours (plus 5 seconds for issued-at)
            val iat = ((System.currentTimeMillis() - 19805000L) / 1000.0f).toInt()
            val nbf = ((System.currentTimeMillis() - 19800000L) / 1000.0f).toInt()

            // set expiration after 18:30 hours
            val expirationTime = ((System.currentTimeMillis() + 66600000L) / 1000.0f).toInt()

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

        val payload = "$jsonObject"
        val JWTEncoder = JWTEncoder()
        val jsonObject1 = JSONObject()
        //Define JWT Header
        try {
            jsonObject1.put("Typ", "JWT")
            jsonObject1.put("Alg", "HS256")
            jsonObject1.put("alg", "HS256")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var JWTHeader = "$jsonObject1"
        println("Seriallized Data without ----  $JWTHeader")
        val encodedHeader = JWTEncoder.encodeBase64Url(JWTHeader)
        println("Seriallized Data without ----  $payload")

        //Encode Data to create Token
        var strjwt = encodedHeader + "." + JWTEncoder.encodeBase64Url(payload)
        println("EncodeToken strjwt:---  $strjwt")

        try {
            strjwt = strjwt + "." + JWTEncoder.hmacSha256Base64Url(strjwt)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val authToken = "Bearer $strjwt"
        headersMap.put("Authorization", "$authToken")
        headersMap.put("Content-Type", "application/json")


        return headersMap
    }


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

    fun getDailyHoroScopeData(getDailyHoroScopeRequest: GetDailyHoroscopeRequest) {
        scope.launch {
            try {
                val apiResultDailyHoroscopeInfo =
                    safeApiResultDailyHoroscopeInfo {
                        apiInterface.fetchAllDailyHoroscope(
                            createAuthHeaders(this@ViewModelView),
                            getDailyHoroScopeRequest
                        )
                    }

                val logger: Logger = AppController.getInstance().logger
                logger.writeDebugLog(TAG, "in getDailyHoroScopeData response--$apiResultDailyHoroscopeInfo")

                dailyLiveData.postValue(NetworkResult.Success(apiResultDailyHoroscopeInfo))
            } catch (e: java.lang.Exception) {
                dailyLiveData.postValue(NetworkResult.Error(e.message.toString()))
            }
        }
    }

    fun getMonthlyHoroScopeData(getmonthHoroScopeRequest: GetMonthHoroscopeRequest) {
        scope.launch {
            try {
                val apiResultMonthHoroscopeInfo =
                    safeApiResultMonthHoroscopeInfo {
                        apiInterface.fetchAllMonthlyHoroscope(
                            createAuthHeaders(this@ViewModelView),
                            getmonthHoroScopeRequest
                        )
                    }

                val logger: Logger = AppController.getInstance().logger
                logger.writeDebugLog(TAG, "in getMonthlyHoroScopeData response--$apiResultMonthHoroscopeInfo")

                monthlyLiveData.postValue(NetworkResult.Success(apiResultMonthHoroscopeInfo))
            } catch (e: java.lang.Exception) {
                monthlyLiveData.postValue(NetworkResult.Error(e.message.toString()))
            }
        }
    }

    fun getPredictionData(userId: Int) {
        scope.launch {
            try {
                val apiResultPredictionInfo =
                    safeApiResultPredictionInfo {
                        apiInterface.fetchPredictionData(
                            createAuthHeaders(this@ViewModelView),
                            userId
                        )
                    }

                val logger: Logger = AppController.getInstance().logger
                logger.writeDebugLog(TAG, "in getPredictionData response--$apiResultPredictionInfo")

                predictionLiveData.postValue(NetworkResult.Success(apiResultPredictionInfo))
            } catch (e: java.lang.Exception) {
                predictionLiveData.postValue(NetworkResult.Error(e.message.toString()))
            }
        }
    }

    fun getWeeklyHoroScopeData(getWeekLyHoroscopeRequest: GetWeekLyHoroscopeRequest) {
        scope.launch {
            try {
                val apiResultWeekHoroscopeInfo =
                    safeApiResultWeekHoroscopeInfo {
                        apiInterface.fetchAllWeeklyHoroscope(
                            createAuthHeaders(this@ViewModelView),
                            getWeekLyHoroscopeRequest
                        )
                    }

                val logger: Logger = AppController.getInstance().logger
                logger.writeDebugLog(TAG, "in getWeeklyHoroScopeData response--$apiResultWeekHoroscopeInfo")

                weeklyLiveData.postValue(NetworkResult.Success(apiResultWeekHoroscopeInfo))
            } catch (e: java.lang.Exception) {
                weeklyLiveData.postValue(NetworkResult.Error(e.message.toString()))
            }
        }
    }

    fun getYearlyHoroScopeData(getyearHoroScopeRequest: GetYearlyHoroscopeRequest) {
        scope.launch {
            try {
                val apiResultYearHoroscopeInfo =
                    safeApiResultYearHoroscopeInfo {
                        apiInterface.fetchAllYearlyHoroscope(
                            createAuthHeaders(this@ViewModelView),
                            getyearHoroScopeRequest
                        )
                    }

                val logger: Logger = AppController.getInstance().logger
                logger.writeDebugLog(TAG, "in getYearlyHoroScopeData response--$apiResultYearHoroscopeInfo")

                yearlyLiveData.postValue(NetworkResult.Success(apiResultYearHoroscopeInfo))
            } catch (e: java.lang.Exception) {
                yearlyLiveData.postValue(NetworkResult.Error(e.message.toString()))
            }
        }
    }

    // Live Data From Database
    val databaseMonthlyLiveData = MutableLiveData<Any>()

    val databaseWeeklyLiveData = MutableLiveData<Any>()

    val databasePredictionLiveData = MutableLiveData<Any>()

    val databaseYearlyLiveData = MutableLiveData<Any>()

    // Database
    var horoscopeDao: HoroscopeDao? = null

    fun getDailyHoroscopeDataFromDatabase(year: Int, month: Int) {
        GlobalScope.launch {
            loadDailyHoroscopeFromDatabase(this@ViewModelView, year, month)
        }
    }

    fun getmonthHoroscopeDataFromDatabase(year: Int, month: Int) {
        GlobalScope.launch {
            loadMonthHoroscopeFromDatabase(this@ViewModelView, year, month)
        }
    }

    fun getWeeklyHoroscopeDataFromDatabase(sign: Int) {
        GlobalScope.launch {
            loadWeeklyHoroscopeFromDatabase(this@ViewModelView, sign)
        }
    }

    fun getYearHoroscopeDataFromDatabase(year: Int, sign: Int) {
        GlobalScope.launch {
            loadYearHoroscopeFromDatabase(this@ViewModelView, year, sign)
        }
    }

    fun insertDailyHoroscopeData( listOfDaily: List<Any>, isUpdate : Boolean) {
        GlobalScope.launch {
            saveDailyHoroscopeData(listOfDaily,  isUpdate, this@ViewModelView)
        }
    }

    fun insertDatabaseYearly( listOfYearly: List<Any>, isUpdate : Boolean) {
        GlobalScope.launch {
            saveYearlyHoroscopeData(listOfYearly, isUpdate, this@ViewModelView)
        }
    }

    fun insertMonthlyHoroscopeData(listOfDaily: List<Any>, isUpdate : Boolean) {
        GlobalScope.launch {
            saveMonthlyHoroscopeData(listOfDaily, isUpdate, this@ViewModelView)
        }
    }

    fun insertWeeklyHoroscopeData(listOfWeekly: List<Any>, isUpdate : Boolean) {
        GlobalScope.launch {
            saveWeeklyHoroscopeData(listOfWeekly, isUpdate, this@ViewModelView)
        }
    }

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
                Database.horoscopeDb =
                    Room.databaseBuilder(context, Database::class.java, "Horoscope")
                        .fallbackToDestructiveMigration()
                        .build()
            }
        }
        horoscopeDao = Database.horoscopeDb.horoscopeDao()
    }
}
