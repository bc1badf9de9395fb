package N4

import android.content.pm.PackageManager
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.facebook.ProfileManager
import com.facebook.UserSettingsManager
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.FlushReason
import com.facebook.appevents.InternalAppEventsLogger
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.valmedor.valmedor.AppEventLogTask
import org.json.JSONException
import org.json.JSONObject
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable

/**
 * taskKind picks the work. Kinds 0 to 2 resolve the same host, 3 returns the SDK cache directory,
 * and any other value runs the startup restore and returns null.
 */
class StartupTask(val taskKind: Int) : Callable<Any?> {
  override fun call(): Any? {
    when (taskKind) {
      0 -> {
        var x: InetAddress? = null
        try {
          // An UnknownHostException is swallowed, so a failed lookup returns null instead of
          // throwing out of call().
          x = InetAddress.getByName("google.com")
        } catch (e: UnknownHostException) {
        }
        return x
      }
      1 -> {
        var x: InetAddress? = null
        try {
          x = InetAddress.getByName("google.com")
        } catch (e: UnknownHostException) {
        }
        return x
      }
      2 -> {
        var x: InetAddress? = null
        try {
          x = InetAddress.getByName("google.com")
        } catch (e: UnknownHostException) {
        }
        return x
      }
      3 -> {
        val x = FacebookSdk.j
        return x.getCacheDir()
      }
      else -> {
        // Restore the cached access token and profile, then log app activation and flush events
        val accessTokenManager = AccessTokenManager.f.a()
        val sharedPreferences = accessTokenManager.b.a
        var accessToken: AccessToken? = null
        // The token is restored only if the key exists, its value is non-null and it parses as
        // JSON. Malformed JSON is treated the same as a missing token.
        if (sharedPreferences.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
          val cachedToken = sharedPreferences.getString(
            "com.facebook.AccessTokenManager.CachedAccessToken",
            null
          )
          if (cachedToken != null) {
            accessToken = try {
              AccessToken.Companion.a(JSONObject(cachedToken))
            } catch (e: JSONException) {
              null
            }
          }
        }
        if (accessToken != null) {
          // Only a successfully parsed token is handed to the manager.
          accessTokenManager.c(accessToken, false)
        }
        val profileManager = ProfileManager.d.a()
        val cachedProfile = profileManager.b.a.getString(
          "com.facebook.ProfileManager.CachedProfile",
          null
        )
        var profile: Profile? = null
        // As with the token, a missing or unparsable cached profile leaves profile null and
        // nothing is restored.
        if (cachedProfile != null) {
          profile = try {
            Profile(JSONObject(cachedProfile))
          } catch (e: JSONException) {
            null
          }
        }
        if (profile != null) {
          profileManager.a(profile, false)
        }
        if (AccessToken.Companion.c()) {
          if (ProfileManager.d.a().c == null) {
            Profile.Companion.a()
          }
        }
        val context = FacebookSdk.a()
        val applicationId = FacebookSdk.e
        if (UserSettingsManager.c()) {
          val logger = AppEventsLoggerImpl(context, applicationId)
          val executor = checkNotNull(AppEventsLoggerImpl.b())
          executor.execute(AppEventLogTask(16, context, logger))
        }
        // Any Throwable other than NameNotFoundException goes to CrashShieldHandler.a instead of
        // propagating, so the flush below still runs.
        if (!CrashShieldHandler.b(UserSettingsManager::class.java)) {
          try {
            val appContext = FacebookSdk.a()
            val ai = appContext.getPackageManager().getApplicationInfo(
              appContext.getPackageName(), PackageManager.GET_META_DATA
            )
            val metaData = ai.metaData
            // metaData is null when the manifest declares none, and an absent flag defaults to
            // false. The event is logged only when the flag is explicitly true.
            if (metaData != null && metaData.getBoolean(
                "com.facebook.sdk.AutoAppLinkEnabled", false
              )
            ) {
              val logger = InternalAppEventsLogger(appContext)
              val bundle = Bundle()
              // The warning is only attached to the bundle. The event is still logged without it.
              if (!Utility.x()) {
                bundle.putString(
                  "SchemeWarning",
                  "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest"
                )
              }
              if (UserSettingsManager.c()) {
                logger.a.e("fb_auto_applink", bundle)
              }
            }
          } catch (e: PackageManager.NameNotFoundException) {
          } catch (t: Throwable) {
            CrashShieldHandler.a(UserSettingsManager::class.java, t)
          }
        }
        val context2 =
          FacebookSdk.a().getApplicationContext()
        val flushState =
          AppEventsLogger.Companion.c(context2).a
        // Flush failures are reported to CrashShieldHandler rather than thrown out of call().
        if (!CrashShieldHandler.b(flushState)) {
          try {
            AppEventQueue.c(FlushReason.EXPLICIT)
          } catch (t: Throwable) {
            CrashShieldHandler.a(flushState, t)
          }
        }
        return null
      }
    }
  }
}
