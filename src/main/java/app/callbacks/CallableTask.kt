/*
 * Runs one of eleven deferred operations chosen by an integer selector, with two untyped arguments
 * whose meaning depends on that selector. The constructor only stores the three values, and call
 * switches on the selector, casts the arguments and runs the matching branch. Branches that
 * compute something return it, while the rest return null. Any selector outside 0 to 10 falls to
 * the network branch.
 */
package app.callbacks

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.StorageHelper
import com.clevertap.android.sdk.bitmap.BitmapDownloadRequest
import com.clevertap.android.sdk.bitmap.BitmapDownloadRequestHandlerWithTimeLimit
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.clevertap.android.sdk.network.NetworkManager
import com.clevertap.android.sdk.task.CTExecutorFactory
import com.facebook.internal.LockOnGetVariable
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import java.io.InputStream
import java.util.concurrent.Callable
import java.util.zip.ZipInputStream
import org.json.JSONObject
import tasks.DeferredValue

/** Runs one of several deferred SDK operations, selected by [type]. */
class CallableTask(
    private val type: Int,
    private val obj1: Any?,
    private val obj2: Any?
) : Callable<Any?> {
    /**
     * Arguments are cast without checks, hence the suppression, so a mismatched pair fails with
     * ClassCastException when call runs, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        when (type) {
            0 -> {
                (obj1 as LockOnGetVariable<Any?>).let {
                    try {
                        it.a = (obj2 as DeferredValue).call()
                    } finally {
                        // Inside finally so b is counted down even when call throws, releasing any
                        // waiter on it; the exception still propagates and a is left unassigned.
                        it.b?.countDown()
                    }
                }
                return null
            }

            1 -> {
                val lottieAnimationView = obj1 as LottieAnimationView
                val r = lottieAnimationView.r
                val assetName = obj2 as String
                // With r set, the name is also passed prefixed: "anim.json" becomes
                // "asset_anim.json". Otherwise the third argument is null.
                return if (r) {
                    LottieCompositionFactory.b(
                        lottieAnimationView.getContext(),
                        assetName,
                        "asset_$assetName"
                    )
                } else LottieCompositionFactory.b(
                    lottieAnimationView.getContext(),
                    assetName, null
                )
            }

            2 -> {
                return LottieCompositionFactory.d(obj1 as InputStream, obj2 as String)
            }

            // Same as branch 2 but reads a zip stream, passing null first.
            3 ->
                return LottieCompositionFactory.g(null, obj1 as ZipInputStream, obj2 as String)

            4 ->
                (obj1 as CleverTapAPI).let {
                    // Only acts when H is set, the field branch 5 stores as isDefaultInstance;
                    // otherwise call returns null.
                    if ((obj2 as CleverTapInstanceConfig).H) {
                        // Hands the work, named "Manifest Validation", to the executor obtained
                        // for it.b.a instead of running it directly.
                        CTExecutorFactory.a(it.b.a).b()
                            .c("Manifest Validation", com.clevertap.android.sdk.c(it))
                    }
                }

            5 -> {
                (obj1 as CleverTapInstanceConfig).let { config ->
                    val jsonObject = JSONObject()
                    // Any exception from a put or toString yields null, so a partly built object
                    // is never stored.
                    val toJson: String? = try {
                        jsonObject.put("accountId", config.a)
                        jsonObject.put("accountToken", config.c)
                        jsonObject.put("accountRegion", config.b)
                        jsonObject.put("proxyDomain", config.d)
                        jsonObject.put("spikyProxyDomain", config.e)
                        jsonObject.put("customHandshakeDomain", config.f)
                        jsonObject.put("fcmSenderId", config.w)
                        jsonObject.put("analyticsOnly", config.m)
                        jsonObject.put("isDefaultInstance", config.H)
                        jsonObject.put("useGoogleAdId", config.Z)
                        jsonObject.put("disableAppLaunchedEvent", config.u)
                        jsonObject.put("personalization", config.Q)
                        jsonObject.put("debugLevel", config.t)
                        jsonObject.put("createdPostAppLaunch", config.s)
                        jsonObject.put("sslPinning", config.Y)
                        jsonObject.put("backgroundSync", config.n)
                        jsonObject.put("getEnableCustomCleverTapId", config.v)
                        jsonObject.put("packageName", config.M)
                        jsonObject.put("beta", config.r)
                        jsonObject.put("encryptionLevel", config.b0)
                        jsonObject.put("allowedPushTypes", config.f())
                        jsonObject.toString()
                    } catch (e: Throwable) {
                        e.cause
                        Logger.i()
                        null
                    }
                    // A null result is only logged; otherwise the JSON is written under the name
                    // StorageHelper.m derives from the config and "instance", with obj2 as the
                    // Context.
                    if (toJson == null) {
                        Logger.g()
                    } else {
                        val m = StorageHelper.m(config, "instance")
                        StorageHelper.k(obj2 as Context, m, toJson)
                    }
                }
            }

            6 -> {
                // Marks the inbox message as read unless it already is
                val api = obj1 as CleverTapAPI
                val inboxMessage = obj2 as CTInboxMessage
                Logger.a()
                val messageId = inboxMessage.t
                Logger.a()
                // The lookup by id t holds this lock; a null controller is logged as an
                // uninitialized inbox and ends the branch.
                val lock = api.b.h.b
                val message = synchronized(lock) {
                    val controller = api.b.j.e
                    if (controller != null) {
                        val dao = controller.c(messageId)
                        // The stored entry is rebuilt from dao.c() and only its s flag is read;
                        // the caller's inboxMessage is what gets passed on.
                        if (dao != null) CTInboxMessage(dao.c()) else null
                    } else {
                        api.g()
                        api.e()
                        Logger.d("Notification Inbox not initialized")
                        null
                    }
                }
                if (message != null && !message.s) {
                    val controller = api.b.j.e
                    if (controller != null) {
                        controller.e(inboxMessage)
                    } else {
                        api.g()
                        api.e()
                        Logger.d("Notification Inbox not initialized")
                    }
                    // Runs whenever the stored copy was unread, even if the controller, re-read
                    // outside the lock, was null.
                    api.b.f.k(false, inboxMessage, null)
                }
            }

            7 -> {
                val handler = obj1 as BitmapDownloadRequestHandlerWithTimeLimit
                return handler.a.a(obj2 as BitmapDownloadRequest)
            }

            // Branches 8 to 10 pass the instance and argument to a static helper and return its
            // result; 9 and 10 accept a null argument.
            8 ->
                return UserMetadata.a(obj1 as UserMetadata, obj2 as List<Nothing>)

            9 -> return FirebaseRemoteConfig.a(obj1 as FirebaseRemoteConfig, obj2 as FirebaseRemoteConfigSettings?)
            10 -> return ConfigCacheClient.b(obj1 as ConfigCacheClient, obj2 as ConfigContainer?)

            else -> {
                (obj1 as NetworkManager)
                    .h.a(obj2 as Context?)
            }
        }
        // Reached by branches 4, 5, 6 and the fallback, which runs NetworkManager's h.a with obj2,
        // possibly null.
        return null
    }
}
