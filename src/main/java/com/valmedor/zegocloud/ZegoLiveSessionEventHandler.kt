package com.valmedor.zegocloud

/**
 * UI-thread step of [ZegoLiveSessionFragmentSetEventHandler1.onRoomOnlineUserCountUpdate]: shows the
 * room's online count on the fragment.
 */
object ZegoLiveSessionEventHandler {
    @JvmStatic
    fun handleEvent(fragment: ZegoLiveSessionFragment, count: Int) {
        fragment.updateAndShowViewerCount(count)
    }
}
