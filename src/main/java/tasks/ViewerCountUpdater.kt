package tasks

import com.valmedor.activities.JoinGroupPujaActivity

/**
 * Shows a live room's viewer count on the UI thread. kind 1 is the group puja screen.
 */
class ViewerCountUpdater(private val count: Long, private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as JoinGroupPujaActivity).updateAndShowViewerCount(count)
        }
    }
}
