/*
 * Serves two roles from one set of captured fields. As a resolver, it queues a traced job,
 * together with the future's completer, on a serial executor. As a Tasks continuation, it hands
 * the finished task to a config fetch handler. Each role reads the fields as different types, so
 * using an instance in the wrong role throws ClassCastException.
 */
package app.flags

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import androidx.work.Tracer
import androidx.work.impl.utils.SerialExecutorImpl

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

import java.util.Date

/**
 * Holds captured values used either as a traced background job resolver
 * or as a remote config fetch continuation.
 */
class ResolverContinuation(
  @JvmField val fetch: Any?,
  @JvmField val activate: Any?,
  @JvmField val traceLabel: Any?,
  @JvmField val operation: Any?,
  @JvmField val configsFetchedTemplate: Any?,
) : CallbackToFutureAdapter.Resolver<Any?>, Continuation<Any?, Any?> {
  override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
    val block = operation as Function0<*>
    val executorService = configsFetchedTemplate as MutableLiveData<*>
    ((fetch as SerialExecutorImpl)).execute(
      TracedTask(activate as Tracer, traceLabel as String, block, executorService, completer),
    )
    // The completer is passed on to the queued task instead of being set here, and Unit only
    // labels the future.
    return Unit
  }

  override fun then(task: Task<Any?>): Any? {
    val date = operation as Date
    val task2 = traceLabel as Task<*>
    val handler = fetch as ConfigFetchHandler?
    val task3 = activate as Task<*>
    val map = configsFetchedTemplate as Map<*, *>
    // Note the order: activate is passed before traceLabel, and the finished task goes last.
    return ConfigFetchHandler.a(handler, task3, task2, date, map, task)
  }
}
