/*
 * Makes a Deferred drive a CallbackToFutureAdapter future: when the Deferred completes, a handler
 * holding the completer settles the future, and the returned string names it.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred

class a<T>(val a: Deferred<T>) : CallbackToFutureAdapter.Resolver<T> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<T>): Any {
        a.invokeOnCompletion(`CoroutineAdapterKt$asListenableFuture$1$1`(completer, a))
        return "Deferred.asListenableFuture"
    }
}
