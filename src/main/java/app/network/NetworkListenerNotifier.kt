/*
 * Runnable that walks the elements of observer.b by kind: 0 casts each element to
 * LegacyYouTubePlayerView$3 and calls a(), and any other value only touches each element.
 */
package app.network

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.NetworkObserver
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.`LegacyYouTubePlayerView$3`

class NetworkListenerNotifier(
    val observer: NetworkObserver,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // A ClassCastException stops the loop at the first element of another type.
                for (listener in observer.b) {
                    (listener as `LegacyYouTubePlayerView$3`).a()
                }
            }

            else -> {
                for (listener in observer.b) {
                    // The listener's callback for this event does nothing; only the null check remains.
                    listener.javaClass
                }
            }
        }
    }

}
