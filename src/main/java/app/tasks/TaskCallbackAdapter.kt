/*
 * One class serves four callback interfaces, reusing its three untyped constructor slots with a
 * different meaning for each. For loadImage they hold a MainActivity, an Items and an image view.
 * For attachCompleter they hold a SerialExecutorImpl, a return value and a Function0. For execute
 * they hold a DefaultScheduler, a TransportContext and an EventInternal. then uses classKey to
 * choose between the remote-config and realtime-client helpers. Each instance must be built with
 * the slot types its callback casts to, or that callback throws ClassCastException.
 */
package app.tasks

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.DirectExecutor
import androidx.work.impl.utils.SerialExecutorImpl
import app.flags.DispatchRunnable
import app.flags.FlagSetter
import app.ui.AppUiHelpers
import com.bumptech.glide.Glide
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.valmedor.activities.MainActivity
import com.valmedor.interfaces.AsyncCompleteListener
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0

class TaskCallbackAdapter(val activity: Any?, val url: Any?, val imageView: Any?, val classKey: Int) :
    Continuation<Any?, Any?>,
    AsyncCompleteListener, CallbackToFutureAdapter.Resolver<Any?>, SynchronizationGuard.CriticalSection<Any?> {
    override fun loadImage(result: Any?) {
        val mContext = activity as MainActivity
        val sharedPrefUtil = SharedPrefUtil(mContext)
        val prefReference = sharedPrefUtil.getGenericString("CDN_PREFIX")
        if (result != null) {
            // The URL joins the stored CDN_PREFIX preference, the result text and the item's ep
            // via concat3. A null result loads nothing.
            val imageUrl = AppUiHelpers.concat3(prefReference, result.toString(), (url as Items).ep)
            Glide.e(mContext.applicationContext)
                .o(imageUrl)
                .n(R.drawable.photo_placeholder_new).h(R.drawable.photo_placeholder_new)
                .F(imageView as ShapeableImageView?)
        }

    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The same AtomicBoolean is given to FlagSetter and DispatchRunnable, so both share one
        // flag. FlagSetter is added as a listener only when completer.c is non-null.
        val completedFlag = AtomicBoolean(false)
        val firstTask = FlagSetter(completedFlag, 0)
        val myExecutor = DirectExecutor.INSTANCE
        val ca = completer.c
        if (ca != null) {
            ca.addListener(firstTask, myExecutor)
        }
        val ma = completer
        val operation = imageView as Function0<*>
        val mExecutor = activity as SerialExecutorImpl
        val mp = DispatchRunnable(completedFlag, ma, operation, 0)


        mExecutor.execute(mp)

        val string = url as String
        // The url slot, cast to String, is returned as the resolver's result, which
        // CallbackToFutureAdapter uses as the future's debug label.
        return string
    }


    override fun execute(): Any? {
        val defaultScheduler = activity as DefaultScheduler
        val eventStore = defaultScheduler.d as SQLiteEventStore
        val transportContext = url as TransportContext
        // The event is handed to the event store before the job scheduler call. The critical
        // section then returns null as its result.
        eventStore.f(
            transportContext,
            imageView as EventInternal
        )
        (defaultScheduler.a as JobInfoScheduler).a(transportContext, 1, false)

        return null

    }

    override fun then(task: Task<Any?>): Any? {
        // classKey 3 passes the two stored tasks plus the finished one to FirebaseRemoteConfig.h.
        // Every other key passes them to ConfigRealtimeHttpClient.b.
        if (this.classKey == 3) {
            return FirebaseRemoteConfig.h(
                activity as FirebaseRemoteConfig?,
                url as Task<*>, imageView as Task<*>, task
            )
        }
        return ConfigRealtimeHttpClient.b(
            activity as ConfigRealtimeHttpClient?,
            url as Task<*>, imageView as Task<*>, task
        )
    }

}
