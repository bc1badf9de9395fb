/*
 * A Runnable defers one of three calls, chosen by dispatchKind: moving a MySessionFrag tab bar,
 * delivering a DRM session-acquired event, or passing a value to a DeviceProfileWriter. target,
 * index and payload take a different meaning for each kind, and each branch casts them to the
 * types it needs.
 */
package app.callbacks2

import androidx.profileinstaller.DeviceProfileWriter
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.material.tabs.TabLayout
import com.valmedor.fragments.MySessionFrag
import java.io.Serializable

public class DispatchRunnable(
    val target: Any?,
    val index: Int,
    val dispatchKind: Int,
    val payload: Any?
) : Runnable {

    /**
     * This constructor fixes dispatchKind to 1 and stores the listener as payload.
     */
    constructor(
        dispatcher: DrmSessionEventListener.EventDispatcher,
        listener: DrmSessionEventListener,
        index: Int
    ) : this(dispatcher, index, 1, listener)

    override fun run() {
        when (dispatchKind) {
            // Scroll to and select a session tab
            0 -> {
                val binding = target as MySessionFrag
                val tabLayout = binding.binding
                // The scroll position is set without animation before the payload tab is handed to
                // tabs.m.
                tabLayout.tabs.setScrollPosition(index, 0.0f, false)
                val tabLayout2 = binding.binding
                val tabs = tabLayout2.tabs
                tabs.m(payload as TabLayout.Tab?, true)
            }

            // DRM session acquired event
            1 -> {
                val binding = target as DrmSessionEventListener.EventDispatcher
                val helperList = binding.windowIndex
                val drmListener = payload as DrmSessionEventListener
                val adBreakIndex = index.toInt()
                val eventArgs = binding.mediaPeriodId
                // The window index and media period id are read from the dispatcher when the
                // runnable executes, not when it is built.
                drmListener.onDrmSessionAcquired(helperList, eventArgs, adBreakIndex)
            }

            // Profile installer result
            else -> {
                val binding = target as DeviceProfileWriter
                binding.b.a(index, payload as Serializable?)
            }
        }
    }
}
