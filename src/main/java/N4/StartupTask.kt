package N4

import com.facebook.FacebookSdk
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Callable

/**
 * taskKind picks the work. Kinds 0 to 2 resolve the same host, 3 returns the SDK cache directory,
 * and any other value returns null.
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
        return FacebookSdk.getCacheDir()
      }
      else -> {
        return null
      }
    }
  }
}
