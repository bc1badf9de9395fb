/*
 * Gives each new thread the same name and daemon flag; threads are returned unstarted.
 */
package threads

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    val name: String,
    val daemon: Boolean,
) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, name).also { it.isDaemon = daemon }
    }
}
