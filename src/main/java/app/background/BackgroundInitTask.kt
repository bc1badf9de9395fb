/*
 * Runs one of nine startup jobs, chosen by the integer value and applied to the target object,
 * which each case casts to the type it needs. Cases 0, 4, 5 and 6 return the result of a library
 * call, and every other case works through side effects and returns null. Cases 1 and 2 share the
 * static CTPreferenceCache.c: case 1 loads it from storage and case 2 writes it back. Case 7
 * creates, checks and sorts push providers into the collections of the PushProviders it receives.
 * Any value outside 0 to 7 saves a VarCache.
 */
package app.background

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.IdGeneratorKt
import com.clevertap.android.sdk.CTPreferenceCache
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.StorageHelper
import com.clevertap.android.sdk.pushnotification.CTPushProvider
import com.clevertap.android.sdk.pushnotification.CTPushProviderListener
import com.clevertap.android.sdk.pushnotification.PushProviders
import com.clevertap.android.sdk.pushnotification.PushType
import com.clevertap.android.sdk.variables.CTVariables
import com.clevertap.android.sdk.variables.JsonUtil
import com.clevertap.android.sdk.variables.VarCache
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.valmedor.communication.activities.SwitchedSupplier
import org.json.JSONException
import java.io.IOException
import java.util.concurrent.Callable

/**
 * As a Callable, it can be submitted to an ExecutorService, with the chosen job's result coming
 * back through the Future. The caller must pair value with a target of the matching type, or call
 * throws ClassCastException.
 */
class BackgroundInitTask(private val target: Any, private val value: Int) : Callable<Any?>  {

    @Throws(IOException::class)
    override fun call(): Any? =
        when(value) {
            0 -> IdGeneratorKt.a((target as IdGenerator).a, "next_alarm_manager_id")
            1 -> {
                // The default of true means a store that has never held "firstTimeRequest" sets
                // the cached flag to true.
                CTPreferenceCache.c = StorageHelper.e((target as Context))
                    .getBoolean("firstTimeRequest", true)
                null
            }
            2 -> {
                val context = target as FragmentActivity
                val firstTimeRequest = CTPreferenceCache.c
                // Mode 0 is Context.MODE_PRIVATE. The value written is whatever
                // CTPreferenceCache.c holds when this case runs, so running it before case 1
                // writes the field's earlier value.
                val edit = context.getSharedPreferences("WizRocket", 0).edit()
                    .putBoolean("firstTimeRequest", firstTimeRequest)
                // commit writes synchronously. Any Throwable it raises is caught and only logged,
                // so a failed write never reaches the caller.
                try {
                    edit.commit()
                } catch (e: Throwable) {
                    Logger.i()
                }
                null
            }
            3 -> {
                val cleverTapVariables = target as CTVariables
                Logger.b()
                // The SwitchedSupplier built with argument 21 is handed to cleverTapVariables.f.b,
                // and the case returns null.
                val productConfigListener = SwitchedSupplier(21)
                cleverTapVariables.f.b(productConfigListener)
                null
            }
            4 -> {
                FirebaseInstallations.a(target as FirebaseInstallations)
            }
            // Cases 4, 5 and 6 return the library call's result directly as the result of call.
            5 -> {
                (target as RemoteConfigComponent).getDefault()
            }
            6 -> {
                (target as ConfigStorageClient).read()
            }
            7 -> {
                val pushProviders = target as PushProviders
                val arrayList: ArrayList<CTPushProvider> = ArrayList()
                // Each element is cast to PushType, and its a field is used as the class name
                // loaded by Class.forName.
                for (supportedProvider in pushProviders.a_2) {
                    val className: String = (supportedProvider as PushType).a
                    var cTPushProvider: CTPushProvider? = null
                    try {
                        // getConstructor only finds a public constructor taking a listener, a
                        // Context and a CleverTapInstanceConfig. pushProviders fills the listener
                        // slot, g the Context slot and f the config slot.
                        val constructor: java.lang.reflect.Constructor<out Any?> =
                            (Class.forName(className) as Class<CTPushProvider>).getConstructor(
                                CTPushProviderListener::class.java,
                                Context::class.java,
                                CleverTapInstanceConfig::class.java
                            )
                        cTPushProvider = constructor.newInstance(
                            pushProviders,
                            pushProviders.g,
                            pushProviders.f
                        ) as CTPushProvider
                        pushProviders.f.i("PushProvider", "Found provider:$className")
                    } catch (e: InstantiationException) {
                        pushProviders.f.i(
                            "PushProvider",
                            "Unable to create provider InstantiationException$className"
                        )
                    } catch (e: IllegalAccessException) {
                        pushProviders.f.i(
                            "PushProvider",
                            "Unable to create provider IllegalAccessException$className"
                        )
                    } catch (e: ClassNotFoundException) {
                        pushProviders.f.i(
                            "PushProvider",
                            "Unable to create provider ClassNotFoundException$className"
                        )
                    } catch (e: Exception) {
                        pushProviders.f.i("PushProvider", "Unable to create provider " + className + " Exception:" + e.javaClass.getName())
                    }
                    // cTPushProvider stays null after any caught failure, so only providers that
                    // were actually constructed reach arrayList.
                    if (cTPushProvider != null) {
                        arrayList.add(cTPushProvider)
                    }
                }
                if (arrayList.isEmpty()) {
                    pushProviders.f.i("PushProvider", "No push providers found!. Make sure to install at least one push provider")
                } else {
                    // A provider whose minSDKSupportVersionCode is above 70301 is rejected. For
                    // example, one reporting 70400 is logged as invalid and skipped, while one
                    // reporting 70301 goes on to the next checks.
                    val i = 70301
                    val it: java.util.Iterator<CTPushProvider> = arrayList.iterator()
                    // The checks run in order (version, then isSupported, then isAvailable), and
                    // only a provider that passes all three is added to pushProviders.b.
                    while (it.hasNext()) {
                        val next = it.next()
                        if (i < next.minSDKSupportVersionCode()) {
                            pushProviders.f.i(
                                "PushProvider",
                                "Provider: %s version %s does not match the SDK version %s. Make sure all CleverTap dependencies are the same version."
                            )
                            pushProviders.f.i(
                                "PushProvider",
                                "Invalid Provider: " + next.javaClass
                            )
                        } else if (!next.isSupported()) {
                            pushProviders.f.i(
                                "PushProvider",
                                "Unsupported Provider: " + next.javaClass
                            )
                        } else if (next.isAvailable()) {
                            pushProviders.f.i(
                                "PushProvider",
                                "Available Provider: " + next.javaClass
                            )
                            pushProviders.b.add(next)
                        } else {
                            pushProviders.f.i(
                                "PushProvider",
                                "Unavailable Provider: " + next.javaClass
                            )
                        }
                    }
                }
                // Push types not served by an available provider remain in c
                pushProviders.c.addAll(pushProviders.a_2)
                // Example: a_2 holds two types, one whose class is not found and one that is
                // created, supported and available. Then b ends with one provider, and c keeps
                // only the missing type, provided getPushType returns a value equal to the element
                // in c.
                val it2: java.util.Iterator<CTPushProvider> = pushProviders.b.iterator()
                while (it2.hasNext()) {
                    pushProviders.c.remove(it2.next().getPushType())
                }
                null
            }
            else -> {
                // Every value other than 0 to 7, negative ones included, lands here and expects a
                // VarCache target.
                val varCache = target as VarCache
                Logger.b()
                var str: String? = null
                // If d is null, or JsonUtil.d throws JSONException, str stays null and null is
                // what gets written below.
                if (varCache.d != null) {
                    val d = varCache.d
                    try {
                        str = JsonUtil.d(d).toString()
                    } catch (e: JSONException) {
                        java.util.Objects.toString(d)
                        Logger.i()
                    }
                }
                Logger.b()
                // The key comes from StorageHelper.m with varCache.h and "variablesKey", and
                // StorageHelper.k writes str into varCache.f. Any Throwable from the write is
                // caught, so call still returns null.
                val key: String = StorageHelper.m(varCache.h, "variablesKey")
                try {
                    StorageHelper.k(varCache.f, key, str)
                } catch (e: Throwable) {
                    val cleverTapAPI = CleverTapAPI.c
                    CleverTapAPI.LogLevel.INFO.intValue()
                }
                null
            }
        }
}
