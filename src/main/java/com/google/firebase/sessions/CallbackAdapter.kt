/*
 * Adapts a single target object to many unrelated callback interfaces: each override casts target
 * to the type it expects and forwards the call, and the variant number chooses which target type
 * the e, f and x overrides assume. The largest path is b, which reads a model file, rebuilds its
 * named float tensors, renames them through Model.n, builds a Model and then passes it to every
 * waiting task handler. Only target and variant are shared, and both are fixed at construction.
 * Callers must pair each variant with a target of the matching type, or the casts throw
 * ClassCastException.
 */
package com.google.firebase.sessions

import android.view.Display
import android.view.View
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.clevertap.android.sdk.inbox.CTInboxController
import com.clevertap.android.sdk.task.OnSuccessListener
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.MTensor
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.ml.Utils
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.android.datatransport.Transformer
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.database.DatabaseReference
import com.valmedor.AppController
import com.valmedor.activities.newdesign.MyDealsActivity
import com.valmedor.activities.newdesign.MySessionsActivity
import com.valmedor.garlanix.service.FetchAnswerOneTimeWorker
import com.valmedor.garlanix.service.GarlaNixAnswerCallback
import com.valmedor.interfaces.AsyncCompleteListener
import com.valmedor.recommendservicebyastro.MallRecommendedFrag
import com.valmedor.recommendservicebyastro.PujaRecommendFrag
import com.valmedor.remedies.GemsSearchActivity
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.subhmuhurat.activity.SubhMuhuratActivity
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Logger
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog
import com.valmedor.zegocloud.ZegoLiveSessionFragment
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback
import io.reactivex.rxjava3.functions.Action
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import okhttp3.AsyncDns
import okhttp3.Call
import okhttp3.Dns
import okhttp3.EventListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every override uses target only as the one type it casts to, so an adapter built for one
 * callback must not be registered for another interface.
 */
class CallbackAdapter(val target: Any, val variant: Int) : Transformer<Any?, Any?>, CallbackToFutureAdapter.Resolver<Any?>, AsyncCompleteListener,
    SwipeRefreshLayout.OnRefreshListener, OnSuccessListener<Any?>, TabLayoutMediator.TabConfigurationStrategy, IZegoMediaPlayerLoadResourceCallback, Dns, FeatureManager.Callback, Action,
    AccessibilityViewCommand, ObserverHandle, FileDownloadTask.Callback, EventListener.Factory {
    /**
     * Wraps a two-argument function as a Lambda target and fixes the variant at 16, which none of
     * the variant checks here tests for.
     */
    constructor(function: Function2<*, *, *>) : this(
        function as Lambda<*>,
        16
    )

    /**
     * Returns the drag handle's own a() result as the accessibility command's result.
     */
    override fun a(view: View): Boolean {
        return (target as BottomSheetDragHandleView).a()
    }

    /**
     * Forwards each event to EventGDTLogger.a together with the logger held as target.
     */
    override fun apply(event: Any?): Any? {
        return EventGDTLogger.a(target as EventGDTLogger, event as SessionEvent)
    }

    /**
     * The file layout is a 4-byte little-endian JSON length, then that JSON (tensor names mapped
     * to dimension arrays), then little-endian float32 data for each tensor, back to back in
     * sorted name order.
     */
    override fun b(file: File) {
        // Target is the list of task handlers waiting for this model. Each one is started once the
        // model is built.
        val slaves = target as ArrayList<ModelManager.TaskHandler>
        var map: HashMap<String, MTensor>? = null
        // If CrashShieldHandler.b reports Utils, the method returns at once, so no handler is
        // notified.
        if (CrashShieldHandler.b(Utils::class.java)) {
            return
        }
        // Any failed check or exception sets map to null, and that makes the method return before
        // building a Model.
        run {
            try {
                try {
                    val `in`: InputStream = FileInputStream(file)
                    // available() is taken as the whole file length, and readFully then reads that
                    // many bytes into keyBytes.
                    val len: Int = `in`.available()
                    val styleIn = DataInputStream(`in`)
                    val keyBytes = ByteArray(len)
                    styleIn.readFully(keyBytes)
                    styleIn.close()
                    var offset = 0
                    // A file shorter than 4 bytes cannot hold the length prefix.
                    if (len < 4) {
                        map = null
                        return@run
                    }
                    // read json length
                    val buffer: ByteBuffer = ByteBuffer.wrap(keyBytes, 0, 4)
                    offset += 4
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonStrLen = buffer.int
                    // Example: len 100 with jsonStrLen 60 passes, since 4 + 60 ≤ 100. With
                    // jsonStrLen 97 it fails, since 4 + 97 > 100.
                    if (len < offset + jsonStrLen) {
                        map = null
                        return@run
                    }
                    // read string json
                    var jsonStr = String(keyBytes, offset, jsonStrLen, Charsets.UTF_8)
                    offset += jsonStrLen
                    // parse json
                    val jsonObject = JSONObject(jsonStr)
                    // The names are sorted so that each tensor's bytes are read in the same order
                    // they were written, whatever order the JSON object returns them in.
                    val keys: JSONArray = jsonObject.names()
                    val keySize = keys.length()
                    val array = arrayOfNulls<String>(keySize)
                    for (i in 0 until keySize) {
                        array[i] = keys.getString(i)
                    }
                    if (keySize > 1) {
                        Arrays.sort(array)
                    }
                    val weights: HashMap<String, MTensor> =
                        HashMap()
                    // parse weight
                    for (i in 0 until keySize) {
                        // Each float takes 4 bytes, so a tensor with dims [2, 3] has size 6 and
                        // uses 24 bytes starting at offset.
                        val key: String = array[i] ?: continue
                        val tensorArray = jsonObject.getJSONArray(key)
                        val dims = IntArray(tensorArray.length())
                        var size = 1
                        for (indexDim in dims.indices) {
                            dims[indexDim] = tensorArray.getInt(indexDim)
                            size *= dims[indexDim]
                        }
                        // If the tensor needs bytes past the end of the file, the model is
                        // rejected.
                        val newOffset: Int = offset + size * 4
                        if (len < newOffset) {
                            // a tensor that does not fit in the file invalidates the whole model
                            map = null
                            return@run
                        }
                        val weightBuffer = ByteBuffer.wrap(keyBytes, offset, size * 4)
                        weightBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val weight = MTensor(dims)
                        val floatBuffer = weightBuffer.asFloatBuffer()
                        // Copies size floats into the tensor's backing array c, starting at index
                        // 0.
                        floatBuffer[weight.c, 0, size]
                        weights[key] = weight
                        // The next tensor starts right after this one's bytes.
                        offset = newOffset
                    }
                    map = weights
                } catch (e: Exception) {
                    map = null
                }
            } catch (t: Throwable) {
                CrashShieldHandler.a(Utils::class.java, t)
            }
        }
        // A null map, whether from a failed check or an exception, ends the method here with no
        // Model and no handler calls.
        val weights: HashMap<String, MTensor> =
            map
                ?: return
        // wrap keys
        val ori2NewKeyMapping = HashMap<String, MTensor>()
        // Model.n gives renamed keys for some tensors. It is treated as null when
        // CrashShieldHandler.b flags Model or when reading it throws.
        val keyMapping: Map<String, String>? = if (!CrashShieldHandler.b(Model::class.java)) {
            try {
                Model.n
            } catch (t: Throwable) {
                CrashShieldHandler.a(Model::class.java, t)
                null
            }
        } else {
            null
        }
        for (entry in weights.entries) {
            val oldKey = entry.key
            // A mapped key replaces the original one. If a name is present in the mapping but maps
            // to null, the whole method returns and no Model is built.
            val newKey: String = if (keyMapping!!.containsKey(oldKey)) {
                val key = keyMapping[oldKey]
                    ?: return
                key
            } else {
                oldKey
            }
            ori2NewKeyMapping[newKey] = entry.value
        }
        // If the Model constructor throws, the handlers are not started.
        val model: Model = try {
            Model(ori2NewKeyMapping)
        } catch (e: Exception) {
            return
        }
        for (slave in slaves) {
            // Example: a = "X" and d = 3 give the key "X_3_rule", which is passed along with the
            // handler's c.
            val spKey =
                StringBuilder().append(slave.a).append('_').append(slave.d).append("_rule").toString()
            // Each handler gets its own MultiCallback of kind 19 that holds both the handler and
            // the shared model.
            val multiCallback =
                TaskCallbacks.MultiCallback(19, slave, model)

            ModelManager.TaskHandler.Companion.b(slave.c, spKey, multiCallback)
        }
    }

    override fun onSessionEvent(result: Any?) {
        // Passes the loaded result to the fragment held as target.
        ZegoLiveSessionFragment.onPsychicSuffixLoaded(target as ZegoLiveSessionFragment, result)
    }

    /**
     * Every call gets back the same listener object, so all calls share one listener.
     */
    override fun create(call: Call): EventListener {
        val result = target as EventListener
        return result
    }

    /**
     * Sets the frame-release helper's k to the nanoseconds per display refresh and l to 80% of
     * that.
     */
    fun updateFrameRate(display: Display?) {
        val handler = target as VideoFrameReleaseHelper
        if (display != null) {
            // Example: at 60 Hz, 1E09 / 60 truncates to 16666666. Then l = 16666666 * 80 / 100 =
            // 13333332.
            handler.k =
                (1E09 / display.refreshRate).toLong()
            handler.l =
                handler.k * 80L / 100L
        } else {
            Log.f()
            // The display has been reported to be null. Fall back to unknown refresh rate.
            handler.k = -9223372036854775807L
            handler.l = -9223372036854775807L
        }
    }

    override fun dispose() {
        val function = target as Lambda<*>
        // The update is done while holding SnapshotKt.c, so other code that locks on c sees h
        // either before or after the function is removed.
        synchronized(SnapshotKt.c) { // unregister this observer
            SnapshotKt.h = SnapshotKt.h.minus(function)
            Unit
        }
    }

    /**
     * Variant 1 uses the GarlaNix worker and any other variant uses the ask-a-question worker. The
     * steps are the same in both except for the API method and the callback type.
     */
    override fun e(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (variant) {
            1 -> {
                val worker = target as  FetchAnswerOneTimeWorker
                val sessionID =
                    worker.inputData.b("extra_param_chat_session_id")
                val questionID =
                    worker.inputData.b("extra_param_chat_question_id")
                // fetch the answer to this question from the API
                Logger.writeLog(
                    worker.logTag,
                    "sessionID: " + sessionID + AppController.getInstance().logger
                )
                Logger.writeLog(
                    worker.logTag,
                    "questionID: " + questionID + AppController.getInstance().logger
                )
                // A question ID of 0 starts no request. The completer is handed to a callback only
                // when a request is sent.
                if (questionID != 0) {
                    val retrofit = RetrofitFactory.createRetrofit(
                        worker.appContext, "https://streamapi.example/api/"
                    )
                    val apiInterface = retrofit.b(ApiInterface::class.java) as ApiInterface
                    val callAnswer = apiInterface.getGarlaNixAnswerForQuestion(sessionID, questionID)
                    // The callback gets the worker, the completer and the question ID, so
                    // completing the future is left to it.
                    callAnswer.y( GarlaNixAnswerCallback(worker, completer, questionID))
                }
                return Unit
            }
            else ->{
                // This branch uses the worker's context, where variant 1 uses appContext.
                val worker = target as  com.valmedor.askaquestion.service.FetchAnswerOneTimeWorker
                val sessionID =
                    worker.inputData.b("extra_param_chat_session_id")
                val questionID =
                    worker.inputData.b("extra_param_chat_question_id")
                // fetch the answer to this question from the API
                Logger.writeLog(
                    worker.logTag,
                    "sessionID: " + sessionID + AppController.getInstance().logger
                )
                Logger.writeLog(
                    worker.logTag,
                    "questionID: " + questionID + AppController.getInstance().logger
                )
                if (questionID != 0) {
                    val retrofit = RetrofitFactory.createRetrofit(
                        worker.context, "https://streamapi.example/api/"
                    )
                    val apiInterface = retrofit.b(ApiInterface::class.java) as ApiInterface
                    val callAnswer = apiInterface.getAnswerForQuestion(sessionID, questionID)
                    callAnswer.y( com.valmedor.askaquestion.service.AskAQuestionAnswerCallback(worker, completer, questionID))
                }
                return Unit
            }
        }
    }

    /**
     * Sets each tab's text by its position. Variant 8 is the deals screen, variant 9 the sessions
     * screen, and any other variant the muhurat screen.
     */
    override fun f(tab: TabLayout.Tab, position: Int) {
        when (variant) {
            8 -> {
                val activity = target as  MyDealsActivity
                // Position 0 gets the purchase label and any other position gets consumed.
                tab.b(
                    if (position == 0) activity.resources.getString(R.string.purchase) else activity.resources.getString(
                        R.string.consumed
                    )
                )
            }
            9 -> {
                val activity = target as  MySessionsActivity
                // Positions 0 and 1 are chat and call. Every later position gets the live sessions
                // label.
                tab.b(
                    when (position) {
                        0 -> activity.resources.getString(R.string.chat)
                        1 -> activity.resources.getString(R.string.call)
                        else -> activity.resources.getString(R.string.live_sessions)
                    }
                )
            }
            else -> {
                val context = target as  SubhMuhuratActivity
                // Positions above 3 get no text.
                when (position) {
                    0 -> tab.b(context.getString(R.string.str_choghadiya))
                    1 -> tab.b(context.getString(R.string.str_shubha_hora))
                    2 -> tab.b(context.getString(R.string.str_gowri_panchangam))
                    3 -> tab.b(context.getString(R.string.str_rahu_kaal_panchang))
                }
            }
        }
    }

    /**
     * Does nothing when enabled is false. Parse errors from ErrorReportData are caught and
     * ignored.
     */
    override fun i(enabled: Boolean) {
        val errorText = target as String
        if (enabled) {
            try {
                val errorReportData = ErrorReportData(errorText)
                // A report is written, keyed by a, only when both b and c are non-null.
                if (errorReportData.b != null && errorReportData.c != null) {
                    InstrumentUtility.g(errorReportData.a, errorReportData.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // Passes the hostname and the held array of AsyncDns resolvers to AsyncDns.Companion.a,
        // which produces the address list.
        return AsyncDns.Companion.a(target as Array<AsyncDns>, hostname)
    }

    override fun onLoadResourceCallback(errorCode: Int) {
        // Playback starts only on error code 0. Any other code is ignored.
        if(errorCode == 0) {
           (target as ZegoMediaPlayer).start()
        }
    }

    override fun onSuccess(result: Any?) {
        (target as CTInboxController).g.javaClass
    }

    /**
     * Deletes the value at the database location held as target.
     */
    override fun run() {
        (target as DatabaseReference).removeValue()
    }

    /**
     * The refresh handler clears the swipe refresh spinner in every branch, so the gesture always
     * ends.
     */
    override fun x() {
        when (variant) {
            3 -> {
                val frag = target as  MallRecommendedFrag
                // Calls c() on the recommended gems adapter before the spinner is stopped.
                frag.recommendedGemsAdapter.c()
                val binding = frag.binding
                binding.swipeRefreshLayout.setRefreshing(false)
            }
            4->{
                val frag = target as  PujaRecommendFrag
                val pujaAdapter = frag.recommendedPujaAdapter
                pujaAdapter.c()
                val binding = frag.binding
                binding.swipeRefreshLayout.setRefreshing(false)
            }
            else -> {
                val gemsSearchActivity = target as  GemsSearchActivity
                // With a network, this only resets page to 1. Without one, it shows the
                // no-internet dialog instead.
                if (isNetworkAvailable(gemsSearchActivity)) {
                    gemsSearchActivity.page = 1
                    gemsSearchActivity.binding.swipeRefreshLayout.setRefreshing(false)
                } else {
                    gemsSearchActivity.showTitledMessageDialog(
                        gemsSearchActivity.getString(R.string.no_internet_title),
                        gemsSearchActivity.getString(R.string.no_internet_desc)
                    )
                    gemsSearchActivity.binding.swipeRefreshLayout.setRefreshing(false)
                }
            }
        }
    }
}
