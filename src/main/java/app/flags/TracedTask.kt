/*
 * Runs one of two jobs, picked by which public constructor built it; both constructors feed one
 * private constructor whose untyped slots run() casts back by mode. Mode 0 invokes a block inside
 * an optional trace section and hands success or the thrown error to a live data holder and a
 * completer. Mode 1 reads a JSON document over HTTP, stores the value for the kid in a shared
 * reference, then signals a condition so a thread blocked on it can continue.
 */
package app.flags

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import androidx.tracing.Trace
import androidx.work.Operation
import androidx.work.Tracer
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Mode 0 runs a traced work operation and reports its state;
 * mode 1 fetches an OpenID key by its kid and wakes the waiting thread.
 */
class TracedTask private constructor(
    private val mode: Int,
    private val target: Any,
    private val key: String,
    private val action: Any,
    private val holder: Any,
    private val signal: Any
) : Runnable {

    /**
     * Mode 0 slots: tracer goes in target, key is the section name, block goes in action, liveData
     * in holder and completer in signal.
     */
    constructor(
        tracer: Tracer,
        key: String,
        block: Function0<*>,
        liveData: MutableLiveData<Operation.State>,
        completer: CallbackToFutureAdapter.Completer<Operation.State.SUCCESS>
    ) : this(0, tracer, key, block, liveData, completer)

    /**
     * Mode 1 stores kid in key and result in action, so the slot order differs from the parameter
     * order; run() relies on exactly this mapping when it casts.
     */
    constructor(
        openIdKeyUrl: URL,
        result: Ref.ObjectRef<String>,
        kid: String,
        lock: ReentrantLock,
        condition: Condition
    ) : this(1, openIdKeyUrl, kid, result, lock, condition)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (mode) {
            0 -> {
                val block = action as Function0<*>
                val liveData = holder as MutableLiveData<Operation.State>
                val completer = signal as CallbackToFutureAdapter.Completer<Operation.State.SUCCESS>
                // Trace.d() is read once so that the section is ended in finally exactly when it
                // was begun, even if anything inside throws.
                val enabled = Trace.d()
                try {
                    if (enabled) {
                        android.os.Trace.beginSection(Trace.e(key))
                    }
                    try {
                        block.invoke()
                        val success = Operation.SUCCESS
                        liveData.j(success)
                        completer.a(success)
                    } catch (t: Throwable) {
                        liveData.j(Operation.State.FAILURE(t))
                        completer.c(t)
                    }
                } finally {
                    if (enabled) {
                        android.os.Trace.endSection()
                    }
                }
            }

            else -> {
                val openIdKeyUrl = target as URL
                val result = action as Ref.ObjectRef<String>
                val lock = holder as ReentrantLock
                val condition = signal as Condition
                val connection = openIdKeyUrl.openConnection() as HttpURLConnection
                try {
                    val inputStream = connection.inputStream
                    val response = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192).readText()
                    connection.inputStream.close()
                    // optString yields an empty string instead of throwing when the kid is absent,
                    // so for {"k1":"v"} and kid k2 the result becomes empty rather than staying
                    // unset.
                    result.element = JSONObject(response).optString(key)
                } catch (e: Exception) {
                    // a failed lookup leaves the result unset
                } finally {
                    connection.disconnect()
                    // Signalling in finally wakes the waiting thread after success and failure
                    // alike; the lock must be held to call signal on its condition.
                    lock.withLock {
                        condition.signal()
                    }
                }
            }
        }
    }

}
