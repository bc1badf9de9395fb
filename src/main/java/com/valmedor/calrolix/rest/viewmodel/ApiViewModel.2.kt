package com.valmedor.calrolix.rest.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmedor.AppController
import com.valmedor.calrolix.jwtclass.JWTEncoder
import com.valmedor.calrolix.jwtclass.Jwt
import com.valmedor.calrolix.kundliactivities.JanamCalrolixResultActivity
import com.valmedor.calrolix.kundliactivities.MatchCalrolixResultActivity
import com.valmedor.calrolix.kundliactivities.SelectCityActivity
import com.valmedor.calrolix.model.GetDataRequest
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.model.calrolixResultBasicModel.GetBasicCalrolixInfoRequest
import com.valmedor.calrolix.model.calrolixResultPanchangModel.GetTopPanchangDataRequest
import com.valmedor.calrolix.model.matchCalrolixResult.MatchCalrolixResultRequest
import com.valmedor.calrolix.model.vimshottaridoshamodel.VimshottariSubDoshaRequest
import com.valmedor.calrolix.rest.apiclient.ApiInterface
import com.valmedor.calrolix.rest.networkutils.NetworkModule
import com.valmedor.tormedor.activity.TormeDorActivity
import com.valmedor.tormedor.model.RahuKaalRequest
import com.valmedor.tormedor.model.TormeDorResponse
import com.valmedor.tormedor.model.TodayRequest
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.vratandupwaas.activity.VratAndUpwaasActivity
import com.valmedor.vratandupwaas.model.VratAndUpwaasRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiViewModel : ViewModel() {

    private val tag = ApiViewModel::class.java.simpleName
    val choghadiyaData = MutableLiveData<KundaliResponse>()
    val tormeDorData = MutableLiveData<TormeDorResponse>()
    val matchResultData = MutableLiveData<KundaliResponse>()
    val prastharaData = MutableLiveData<KundaliResponse>()
    val rahuKaalData = MutableLiveData<KundaliResponse>()
    val savedCalrolixData = MutableLiveData<KundaliResponse>()
    val panchangData = MutableLiveData<KundaliResponse>()
    val cityData = MutableLiveData<KundaliResponse>()
    val gowriData = MutableLiveData<KundaliResponse>()
    val horaData = MutableLiveData<KundaliResponse>()
    val vimshottariData = MutableLiveData<KundaliResponse>()
    val vimshottariSubData = MutableLiveData<KundaliResponse>()
    val yoginiData = MutableLiveData<KundaliResponse>()
    val basicCalrolixData = MutableLiveData<KundaliResponse>()
    val vratData = MutableLiveData<KundaliResponse>()
    val deleteData = MutableLiveData<KundaliResponse>()
    private val scope = CoroutineScope(Job() + Dispatchers.Default)

    fun getTormeDorResponse(context: TormeDorActivity, todayRequest: TodayRequest) {
        scope.launch {
            val response = safeApiTormeDorResult(this@ApiViewModel) {
                apiInterface.getTormeDor(buildAuthHeaders(this@ApiViewModel, context), todayRequest)
            }
            tormeDorData.postValue(response)
        }
    }

    fun getMatchResultResponse(context: MatchCalrolixResultActivity, matchCalrolixResultRequest: MatchCalrolixResultRequest) {
        scope.launch {
            val response = safeApiResultMatch(this@ApiViewModel) {
                apiInterface.getMatchCalrolixResult(buildAuthHeaders(this@ApiViewModel, context), matchCalrolixResultRequest)
            }
            matchResultData.postValue(response)
        }
    }


    fun getPrastharaAndAshtakvargaResult(context: JanamCalrolixResultActivity, getTopPrastharashtakvaragaRequest: GetDataRequest) {
        scope.launch {
            val response = safeApiResultPrastharashtak(this@ApiViewModel) {
                apiInterface.getTopPrastharashtak(buildAuthHeaders(this@ApiViewModel, context), getTopPrastharashtakvaragaRequest)
            }
            prastharaData.postValue(response)
        }
    }

    fun getRahuKaalResponse(context: Context, rahuKaalRequest: RahuKaalRequest) {
        scope.launch {
            val response = safeApigetRahuKaalResult(this@ApiViewModel) {
                apiInterface.getRahuKaal(buildAuthHeaders(this@ApiViewModel, context), rahuKaalRequest)
            }
            rahuKaalData.postValue(response)
        }
    }


    fun getSavedCalrolixResult(calrolixId: Int, context: Context) {
        scope.launch {
            val response = safeApiResultSavedCalrolix(this@ApiViewModel) {
                apiInterface.getSavedCalrolix(buildAuthHeaders(this@ApiViewModel, context), calrolixId)
            }
            savedCalrolixData.postValue(response)
        }
    }

    fun getCalrolixResultPanchangData(context: Context, getTopPanchangDataRequest: GetTopPanchangDataRequest) {
        scope.launch {
            val response = safeApiResultPanchang(this@ApiViewModel) {
                apiInterface.getCalrolixTopPanchangData(buildAuthHeaders(this@ApiViewModel, context), getTopPanchangDataRequest)
            }
            panchangData.postValue(response)
        }
    }

    fun getCity(context: SelectCityActivity, cityPrefixChar: String) {
        scope.launch {
            val response = safeApiSearch(this@ApiViewModel) {
                apiInterface.getPlaceDetails(buildAuthHeaders(this@ApiViewModel, context), cityPrefixChar)
            }
            cityData.postValue(response)
        }
    }

    fun getGowriPanchangamResponse(context: Context, todayRequest: TodayRequest) {
        scope.launch {
            val response = safeApigetGowriPanchangamResult(this@ApiViewModel) {
                apiInterface.getGowriPanchangam(buildAuthHeaders(this@ApiViewModel, context), todayRequest)
            }
            gowriData.postValue(response)
        }
    }

    fun getHoraResponse(context: Context, todayRequest: TodayRequest) {
        scope.launch {
            val response = safeApiHoraResult(this@ApiViewModel) {
                apiInterface.gethora(buildAuthHeaders(this@ApiViewModel, context), todayRequest)
            }
            horaData.postValue(response)
        }
    }

    fun getVimshottariDoshaResult(context: Context, getDataRequest: GetDataRequest) {
        scope.launch {
            val response = safeApiResultVimshottariDosh(this@ApiViewModel) {
                apiInterface.getVimshottariDoshaResult(buildAuthHeaders(this@ApiViewModel, context), getDataRequest)
            }
            vimshottariData.postValue(response)
        }
    }

    fun getVimshottariSubDoshaResult(context: Context, vimshottariSubDoshaRequest: VimshottariSubDoshaRequest) {
        scope.launch {
            val response = safeApiResultVimshottariSub(this@ApiViewModel) {
                apiInterface.getVimshottariSubDoshaResult(buildAuthHeaders(this@ApiViewModel, context), vimshottariSubDoshaRequest)
            }
            vimshottariSubData.postValue(response)
        }
    }


    fun getYoginiDoshaResult(context: Context, getDataRequest: GetDataRequest) {
        scope.launch {
            val response = safeApiResultYoginiDosh(this@ApiViewModel) {
                apiInterface.getYoginiDoshaResult(buildAuthHeaders(this@ApiViewModel, context), getDataRequest)
            }
            yoginiData.postValue(response)
        }
    }

    fun getBasicCalrolixResultData(context: Context, getBasicCalrolixInfoRequest: GetBasicCalrolixInfoRequest) {
        scope.launch {
            val response = safeApiResultCalrolixInfo(this@ApiViewModel) {
                apiInterface.getBasicCalrolixInfo(buildAuthHeaders(this@ApiViewModel, context), getBasicCalrolixInfoRequest)
            }
            basicCalrolixData.postValue(response)
        }
    }

    fun getVratAndUpwaasResponse(context: VratAndUpwaasActivity, url: String, vratAndUpwaasRequest: VratAndUpwaasRequest) {
        scope.launch {
            val response = safeApiGetVratAndUpwaasResult(this@ApiViewModel) {
                apiInterface.getVratAndUpwaasResponse(url, buildAuthHeaders(this@ApiViewModel, context), vratAndUpwaasRequest)
            }
            vratData.postValue(response)
        }
    }

    fun deleteTransactionResult(transactionId: Int, context: Context) {
        scope.launch {
            val response = safeApiResultDeleteTransaction(this@ApiViewModel) {
                apiInterface.deleteTransactionHistory(buildAuthHeaders(this@ApiViewModel, context), transactionId)
            }
            deleteData.postValue(response)
        }
    }

    fun getChoghadiyaResponse(context: Context, todayRequest: TodayRequest) {
        scope.launch {
            val response = safeApiChoghadiyaResult(this@ApiViewModel) {
                apiInterface.getChoghadiya(buildAuthHeaders(this@ApiViewModel, context), todayRequest)
            }
            choghadiyaData.postValue(response)
        }
    }

    companion object {
        // Each wrapper runs the call, logs a non-null result and passes it through
        private suspend inline fun safeApiChoghadiyaResult(
            viewModel: ApiViewModel,
            crossinline apiCall: suspend () -> KundaliResponse?):KundaliResponse? {
            val data = apiCall()
            if (data != null) {
                AppController.getInstance().logger.writeLog(viewModel.tag, "success")
            }
            return data
        }

        private suspend inline fun safeApiGetVratAndUpwaasResult(
            viewModel: ApiViewModel,
            crossinline apiCall: suspend () -> KundaliResponse?):KundaliResponse? {
            val data = apiCall()
            if (data != null) {
                viewModel.run { AppController.getInstance().logger.writeLog(tag, "success") }
            }
            return data
        }

        private suspend inline fun safeApiHoraResult(
            viewModel: ApiViewModel,
            crossinline apiCall: suspend () -> KundaliResponse?):KundaliResponse? {
            val data = apiCall()
            if (data != null) {
                AppController.getInstance().logger.writeLog(viewModel.tag, "success")
            }
            return data
        }

        private suspend inline fun safeApiResultDeleteTransaction(
            viewModel: ApiViewModel,
            crossinline apiCall: suspend () -> KundaliResponse?):KundaliResponse? {
            val data = apiCall()
            if (data != null) {
                AppController.getInstance().logger.writeLog(viewModel.tag, "safeApiResultDeleteTransaction response--success")
            }
            return data
        }

        private suspend inline fun safeApiResultCalrolixInfo(
            viewModel: ApiViewModel,
            crossinline apiCall: suspend () -> KundaliResponse?):KundaliResponse? {
            val data = apiCall()
            if (data != null) {
                AppController.getInstance().logger.writeLog(viewModel.tag, "safeApiResultCalrolixInfo response--success")
                com.valmedor.calrolix.custom.AppController.initialized = true
            }
            return data
        }

        private suspend inline fun safeApiResultMatch(
            viewModel: ApiViewModel,
            crossinline apiCall: suspend () -> KundaliResponse?):KundaliResponse? {
            val data = apiCall()
            if (data != null) {
                AppController.getInstance().logger.writeLog(viewModel.tag, "safeApiResultMatch response--success")
                com.valmedor.calrolix.custom.AppController.active = true
            }
            return data
        }

        private suspend inline fun safeApiResultPanchang(
            viewModel: ApiViewModel,
            crossinline apiCall: suspend () -> KundaliResponse?):KundaliResponse? {
            val data = apiCall()
            if (data != null) {
                AppController.getInstance().logger.writeLog(viewModel.tag, "safeApiResultPanchang response--success")
            }
            return data
        }

        private suspend inline fun safeApiResultPrastharashtak(
            viewModel: ApiViewModel,
            crossinline apiCall: suspend () -> KundaliResponse?):KundaliResponse? {
            val data = apiCall()
            if (data != null) {
                AppController.getInstance().logger.writeLog(viewModel.tag, "safeApiResultPrastharashtak response--success")
            }
            return data
        }

        private suspend inline fun safeApiResultSavedCalrolix(
            viewModel: ApiViewModel,
            crossinline apiCall: suspend () -> KundaliResponse?):KundaliResponse? {
            val data = apiCall()
            if (data != null) {
                AppController.getInstance().logger.writeLog(viewModel.tag, "safeApiResultSavedCalrolix response--success")
            }
            return data
        }

        private suspend inline fun safeApiResultVimshottariDosh(
            viewModel: ApiViewModel,
            crossinline apiCall: suspend () -> KundaliResponse?):KundaliResponse? {
            val data = apiCall()
            if (data != null) {
                AppController.getInstance().logger.writeLog(viewModel.tag, "safeApiResultVimshottariDosh response--success")
            }
            return data
        }

        private suspend inline fun safeApiResultVimshottariSub(
            viewModel: ApiViewModel,
            crossinline apiCall: suspend () -> KundaliResponse?):KundaliResponse? {
            val data = apiCall()
            if (data != null) {
                AppController.getInstance().logger.writeLog(viewModel.tag, "safeApiResultVimshottariSub response--success")
            }
            return data
        }

        private suspend inline fun safeApiResultYoginiDosh(
            viewModel: ApiViewModel,
            crossinline apiCall: suspend () -> KundaliResponse?):KundaliResponse? {
            val data = apiCall()
            if (data != null) {
                AppController.getInstance().logger.writeLog(viewModel.tag, "safeApiResultYoginiDosh response--success")
            }
            return data
        }

        private suspend inline fun safeApiSearch(
            viewModel: ApiViewModel,
            crossinline apiCall: suspend () -> KundaliResponse?):KundaliResponse? {
            val data = apiCall()
            if (data != null) {
                AppController.getInstance().logger.writeLog(viewModel.tag, "safeApiSearch response--success")
            }
            return data
        }

        private suspend inline fun safeApiTormeDorResult(
            viewModel: ApiViewModel,
            crossinline apiCall: suspend () -> TormeDorResponse?):TormeDorResponse? {
            val data = apiCall()
            if (data != null) {
                AppController.getInstance().logger.writeLog(viewModel.tag, "success")
            }
            return data
        }

        private suspend inline fun safeApigetGowriPanchangamResult(
            viewModel: ApiViewModel,
            crossinline apiCall: suspend () -> KundaliResponse?):KundaliResponse? {
            val data = apiCall()
            if (data != null) {
                AppController.getInstance().logger.writeLog(viewModel.tag, "success")
            }
            return data
        }

        private suspend inline fun safeApigetRahuKaalResult(
            viewModel: ApiViewModel,
            crossinline apiCall: suspend () -> KundaliResponse?):KundaliResponse? {
            val data = apiCall()
            if (data != null) {
                AppController.getInstance().logger.writeLog(viewModel.tag, "success")
            }
            return data
        }

        // Request headers carrying a locally signed JWT and the optional culture
        fun buildAuthHeaders(model: ApiViewModel, context: Context): Map<String, String> {
            val headerMap: MutableMap<String, String> = HashMap()
            val jwt = Jwt()
            val jwtObj = JSONObject()
            try {
                val currentTime = System.currentTimeMillis()
                // seconds, shifted back by 5h30m (iat a further 5 s)
                val iat = ((currentTime - (5 * 60 * 60 + 30 * 60) * 1000 - 5000).toFloat() / 1000).toInt()
                val nbf = ((currentTime - (5 * 60 * 60 + 30 * 60) * 1000).toFloat() / 1000).toInt()
                val exp = ((currentTime + (18 * 60 * 60 * 1000 + 30 * 60 * 1000)).toFloat() / 1000).toInt()
                jwtObj.put("iss", "Horoscopelogy")
                jwtObj.put("iat", iat)
                jwtObj.put("nbf", nbf)
                jwtObj.put("exp", exp)
                jwtObj.put("aud", "Public")
                jwtObj.put("email", "#email")


                println("getHash jsonObject $jwtObj")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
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
            var strjwt = JWTEncoder.base64UrlEncode(headerstr) + "." + JWTEncoder.base64UrlEncode(jobD)
            println("EncodeToken strjwt:---  $strjwt")
            try {
                val signature = JWTEncoder.hmacSha256Sign(strjwt)
                strjwt = "$strjwt.$signature"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            headerMap["Authorization"] = "Bearer $strjwt"
            headerMap["Content-Type"] = "application/json"

            if (SharedPrefUtil(context).getGenericInt("CULTURE_CODE") == 2) {
                headerMap["culture"] = "hi-IN"
            }
            return headerMap
        }
    }

    private val apiInterface = run {
        val retrofit = Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(NetworkModule.loggingInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build()
            )
            .baseUrl("https://api.calrolix-service.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        retrofit.create(ApiInterface::class.java)
    }
}
