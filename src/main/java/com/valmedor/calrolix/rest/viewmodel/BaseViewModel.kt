/*
 * Gives kundli view models one Retrofit service, built when the model is created, plus LiveData
 * holders that loaders fill with NetworkResult values. Each safeCall wrapper runs a suspend call
 * through logged, which writes a log line only for a non-null result. Two of the wrappers also
 * raise a flag on the calrolix AppController. buildAuthHeaders assembles a newly signed bearer
 * token each time it is called, with time claims taken from the clock at that moment. It adds a
 * culture header when the saved culture code asks for one.
 */
package com.valmedor.calrolix.rest.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmedor.AppController
import com.valmedor.calrolix.jwtclass.JWTEncoder
import com.valmedor.calrolix.jwtclass.Jwt
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.model.SearchCityInfoDetails
import com.valmedor.calrolix.model.calrolixResultBasicModel.KundaliInfoDetails
import com.valmedor.calrolix.model.calrolixResultPanchangModel.PanchangInfoDetails
import com.valmedor.calrolix.model.calrolixResultPrastharashtakModel.PrastharashtakInfoDetails
import com.valmedor.calrolix.model.matchCalrolixResult.ReturnValue
import com.valmedor.calrolix.model.saveCalrolixModel.SavedInfo
import com.valmedor.calrolix.model.vimshottaridoshamodel.VimshottariInfoDetails
import com.valmedor.calrolix.model.yoginidoshamodel.YoginiInfoDetails
import com.valmedor.calrolix.rest.apiclient.ApiInterface
import com.valmedor.calrolix.rest.networkutils.NetworkModule
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import com.valmedor.subhmuhurat.model.GetChoghadiyaResponse
import com.valmedor.subhmuhurat.model.GetGowriPanchangamResponse
import com.valmedor.subhmuhurat.model.GetHoraResponse
import com.valmedor.subhmuhurat.model.GetRahuKaalResponse
import com.valmedor.tormedor.model.TormeDorResponse
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.vratandupwaas.model.VratAndUpwaasResponse
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Shared state of the kundli view models: the Retrofit service, the LiveData fields the loaders
 * post NetworkResult values to, the safeCall wrappers and the auth headers.
 */
open class BaseViewModel : ViewModel() {

    /**
     * TAG is the simple name of ApiViewModel in every subclass, so all log lines from these
     * wrappers share that tag.
     */
    val TAG: String = ApiViewModel::class.java.simpleName
    val tag: String get() = TAG

    /**
     * The generic type of each field, not its name, fixes what a loader may post to it and what an
     * observer receives from it.
     */
    val horaData = MutableLiveData<NetworkResult<KundaliResponse<ArrayList<SearchCityInfoDetails>>>>()
    val gowriData = MutableLiveData<NetworkResult<KundaliResponse<ReturnValue>>>()
    val prastharaData = MutableLiveData<NetworkResult<KundaliResponse<Boolean>>>()
    val matchResultData = MutableLiveData<NetworkResult<KundaliResponse<ArrayList<SavedInfo>>>>()
    val savedCalrolixData = MutableLiveData<NetworkResult<KundaliResponse<YoginiInfoDetails>>>()
    val panchangData = MutableLiveData<NetworkResult<KundaliResponse<VimshottariInfoDetails>>>()
    val cityData = MutableLiveData<NetworkResult<KundaliResponse<ArrayList<Long>>>>()
    val tormeDorData = MutableLiveData<NetworkResult<KundaliResponse<PanchangInfoDetails>>>()
    val choghadiyaData = MutableLiveData<NetworkResult<KundaliResponse<KundaliInfoDetails>>>()
    val rahuKaalData = MutableLiveData<NetworkResult<KundaliResponse<PrastharashtakInfoDetails>>>()
    val vimshottariSubData = MutableLiveData<NetworkResult<KundaliResponse<GetChoghadiyaResponse>>>()
    val yoginiData = MutableLiveData<NetworkResult<KundaliResponse<GetHoraResponse>>>()
    val basicCalrolixData = MutableLiveData<NetworkResult<KundaliResponse<GetGowriPanchangamResponse>>>()
    val vratData = MutableLiveData<NetworkResult<KundaliResponse<GetRahuKaalResponse>>>()
    val vimshottariData = MutableLiveData<NetworkResult<TormeDorResponse>>()
    val deleteData = MutableLiveData<NetworkResult<KundaliResponse<VratAndUpwaasResponse>>>()

    /**
     * Interceptors run in the order they are added, so the host interceptor sees each request
     * before the logging interceptor records it. Connect, read and write each time out after 30
     * seconds.
     */
    val apiInterface: ApiInterface = run {
        val retrofit = Retrofit.Builder()
            .client(
                OkHttpClient.Builder().addInterceptor(com.valmedor.di.BackendHostInterceptor)
                    .addInterceptor(NetworkModule.loggingInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build()
            )
            .baseUrl("https://api.calrolix-service.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // The service is created once per view model instance and shared by all its loaders.
        retrofit.create(ApiInterface::class.java)
    }

    // Each wrapper runs the call, logs a non-null result and passes it through
    private suspend fun <T> logged(message: String, apiCall: suspend () -> T): T {
        // An exception thrown by apiCall is not caught here: it reaches the caller and no log line
        // is written.
        val data = apiCall()
        if (data != null) {
            AppController.getInstance().logger.writeLog(tag, message)
        }
        return data
    }

    /**
     * Wrappers that log the generic "success" message leave entries that differ in neither tag nor
     * text.
     */
    suspend fun <T> safeCallChoghadiya(apiCall: suspend () -> T): T = logged("success", apiCall)
    suspend fun <T> safeApiGetVratAndUpwaasResult(apiCall: suspend () -> T): T = logged("success", apiCall)
    suspend fun <T> safeCallHora(apiCall: suspend () -> T): T = logged("success", apiCall)
    suspend fun <T> safeCallDeleteTransaction(apiCall: suspend () -> T): T =
        logged("safeApiResultDeleteTransaction response--success", apiCall)

    /**
     * The initialized flag is set only after a non-null result; a null result leaves the flag as
     * it was.
     */
    suspend fun <T> safeCallCalrolixInfo(apiCall: suspend () -> T): T {
        val data = logged("safeApiResultCalrolixInfo response--success", apiCall)
        if (data != null) {
            com.valmedor.calrolix.custom.AppController.initialized = true
        }
        return data
    }

    /**
     * Same pattern as safeCallCalrolixInfo, but this one sets the active flag.
     */
    suspend fun <T> safeCallMatch(apiCall: suspend () -> T): T {
        val data = logged("safeApiResultMatch response--success", apiCall)
        if (data != null) {
            com.valmedor.calrolix.custom.AppController.active = true
        }
        return data
    }

    suspend fun <T> safeCallPanchang(apiCall: suspend () -> T): T = logged("safeApiResultPanchang response--success", apiCall)
    suspend fun <T> safeCallPrastharashtak(apiCall: suspend () -> T): T =
        logged("safeApiResultPrastharashtak response--success", apiCall)
    suspend fun <T> safeCallSavedCalrolix(apiCall: suspend () -> T): T =
        logged("safeApiResultSavedCalrolix response--success", apiCall)
    suspend fun <T> safeCallVimshottariDosh(apiCall: suspend () -> T): T =
        logged("safeApiResultVimshottariDosh response--success", apiCall)
    suspend fun <T> safeCallVimshottariSub(apiCall: suspend () -> T): T =
        logged("safeApiResultVimshottariSub response--success", apiCall)
    suspend fun <T> safeCallYoginiDosh(apiCall: suspend () -> T): T =
        logged("safeApiResultYoginiDosh response--success", apiCall)
    suspend fun <T> safeCallSearch(apiCall: suspend () -> T): T = logged("safeApiSearch response--success", apiCall)
    suspend fun <T> safeCallTormeDor(apiCall: suspend () -> T): T = logged("success", apiCall)
    suspend fun <T> safeCallGowriPanchangam(apiCall: suspend () -> T): T = logged("success", apiCall)
    suspend fun <T> safeCallRahuKaal(apiCall: suspend () -> T): T = logged("success", apiCall)

    // Request headers carrying a locally signed JWT and the optional culture
    fun buildAuthHeaders(context: Context): Map<String, String> {
        // A new map is built on each call, so a caller may change it without affecting later
        // headers.
        val headerMap: MutableMap<String, String> = HashMap()
        val jwt = Jwt()
        val jwtObj = JSONObject()
        try {
            val currentTime = System.currentTimeMillis()
            // seconds, shifted back by 5h30m (iat a further 5 s)
            val iat = ((currentTime - (5 * 60 * 60 + 30 * 60) * 1000 - 5000) / 1000).toInt()
            val nbf = ((currentTime - (5 * 60 * 60 + 30 * 60) * 1000) / 1000).toInt()
            // exp lies ahead of the clock by 18h30m, which is 66,600 s. For a clock of T ms: nbf =
            // T/1000 − 19,800, iat = nbf − 5 and exp = T/1000 + 66,600.
            val exp = ((currentTime + (18 * 60 * 60 * 1000 + 30 * 60 * 1000)) / 1000).toInt()
            jwtObj.put("iss", "Horoscopelogy")
            jwtObj.put("iat", iat)
            jwtObj.put("nbf", nbf)
            jwtObj.put("exp", exp)
            jwtObj.put("aud", "Public")
            // If a JSONException is thrown, only its trace is printed, and the payload keeps the
            // claims put so far.
            jwtObj.put("email", "#email")


            println("getHash jsonObject $jwtObj")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Concatenating with a string serializes the JSONObject through toString, giving compact
        // JSON text for the payload (and below, for the header).
        val jobD = "" + jwtObj
        val jwtEncoder = JWTEncoder()
        val header = JSONObject()
        try {
            header.put("Typ", "JWT")
            header.put("Alg", "HS256")
            header.put("alg", "HS256")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val headerstr = "" + header
        println("Seriallized Data without ----  $headerstr")
        println("Seriallized Data without ----  $jobD")
        // The token is base64url(header) + "." + base64url(payload). The HMAC-SHA256 signature
        // that JWTEncoder computes over that joined string is then appended after another ".".
        var strjwt = JWTEncoder.base64UrlEncode(headerstr) + "." + JWTEncoder.base64UrlEncode(jobD)
        println("EncodeToken strjwt:---  $strjwt")
        try {
            val signature = JWTEncoder.hmacSha256Sign(strjwt)
            strjwt = "$strjwt.$signature"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Content-Type is application/json for every request that uses this map.
        headerMap["Authorization"] = "Bearer $strjwt"
        headerMap["Content-Type"] = "application/json"

        // Only culture code 2 adds the culture value hi-IN; any other value sends no culture
        // header.
        if (SharedPrefUtil(context).getGenericInt("CULTURE_CODE") == 2) {
            headerMap["culture"] = "hi-IN"
        }
        return headerMap
    }
}
